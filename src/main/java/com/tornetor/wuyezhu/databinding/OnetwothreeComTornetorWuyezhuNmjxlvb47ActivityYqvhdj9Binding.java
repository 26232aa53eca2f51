/*
 * Holds the inflated layout R.layout.uhbe, whose root is a LinearLayout, together with its
 * TextView with id R.id.komqtgod. The inflate overloads inflate the layout and hand the root to
 * bind, which resolves the TextView and constructs the binding, or throws when the view is absent.
 * Callers then use rootView, textView or getRoot.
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

public final class OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYqvhdj9Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYqvhdj9Binding(@NonNull LinearLayout rootView,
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
  public static OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYqvhdj9Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYqvhdj9Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and with attach false this call returns the
    // layout root, so attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.uhbe, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException at this
      // point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYqvhdj9Binding bind(
      @NonNull View rootView) {
    // Leaves the block when the required view is missing.
    int id;
    missingId: {
      id = R.id.komqtgod;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new OnetwothreeComTornetorWuyezhuNmjxlvb47ActivityYqvhdj9Binding((LinearLayout) rootView,
          textView);
    }
    // Execution reaches here only after the break, where the missing id is resolved to its
    // resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
