/*
 * Keeps typed references into the layout R.layout.pitml, namely its LinearLayout root and the
 * TextView with id R.id.hsjm. Inflation through either overload ends in bind, which searches the
 * root for the TextView and creates the instance. After that, callers use the final fields or
 * getRoot to reach the views.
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

public final class OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYsjauc2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYsjauc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYsjauc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYsjauc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent lends only its layout parameters and the call returns the
    // inflated root, which leaves attachment to the addView that follows.
    View root = inflater.inflate(R.layout.pitml, parent, false);
    if (attachToParent) {
      // A null parent makes this call throw NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYsjauc2Binding bind(
      @NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.hsjm;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYsjauc2Binding((LinearLayout) rootView,
          textView);
    }
    // Only the break leads here, and the numeric id is converted to its resource name so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
