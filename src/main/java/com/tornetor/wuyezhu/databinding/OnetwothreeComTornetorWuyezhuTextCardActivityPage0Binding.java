/*
 * Wraps a view tree inflated from one layout, keeping its LinearLayout root and the one TextView
 * this class requires. Both inflate overloads build the tree and pass it to bind, which finds the
 * TextView by id and creates the binding. getRoot returns that root, so callers can place it on
 * screen.
 */
package com.tornetor.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetor.wuyezhu.R;

public final class OnetwothreeComTornetorWuyezhuTextCardActivityPage0Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OnetwothreeComTornetorWuyezhuTextCardActivityPage0Binding(
      @NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuTextCardActivityPage0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuTextCardActivityPage0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, because attaching is hard-coded to false
    // here; the attach below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kvxno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuTextCardActivityPage0Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zwacx;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      // When the lookup returns null, the break skips the return, and the code after the labeled
      // block reports the missing view.
      if (textView == null) {
        break missingId;
      }

      return new OnetwothreeComTornetorWuyezhuTextCardActivityPage0Binding((LinearLayout) rootView,
          textView);
    }
    // The numeric id is turned into its resource name so the exception message names the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
