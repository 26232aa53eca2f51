/*
 * Wraps the layout R.layout.wxfdf, whose root is a LinearLayout, and exposes its TextView with id
 * R.id.anzl. The inflate overloads inflate the layout and call bind on its root, and bind locates
 * the TextView before constructing the binding. Callers then access the views through the two
 * public final fields or getRoot.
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

public final class OnetwothreeComTornetorWuyezhuOgwyfrb43ActivityFssgdc2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OnetwothreeComTornetorWuyezhuOgwyfrb43ActivityFssgdc2Binding(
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
  public static OnetwothreeComTornetorWuyezhuOgwyfrb43ActivityFssgdc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuOgwyfrb43ActivityFssgdc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false applies its layout parameters and returns the inflated
    // root, so only the addView below joins the view to the parent.
    View root = inflater.inflate(R.layout.wxfdf, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuOgwyfrb43ActivityFssgdc2Binding bind(
      @NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.anzl;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // If the layout's root is any type other than LinearLayout, this cast throws
      // ClassCastException.
      return new OnetwothreeComTornetorWuyezhuOgwyfrb43ActivityFssgdc2Binding((LinearLayout) rootView,
          textView);
    }
    // The break is the only way here, and the resource name of the failed id is built into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
