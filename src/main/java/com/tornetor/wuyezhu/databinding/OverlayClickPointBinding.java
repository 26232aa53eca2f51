/*
 * Wraps a layout whose root view is itself a TextView, exposing it both as the root and as
 * clickPointLabel. inflate inflates the layout and passes the root to bind. Unlike ID-based
 * bindings, bind does no child lookup and only checks for null before casting.
 */
package com.tornetor.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornetor.wuyezhu.R;

public final class OverlayClickPointBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView clickPointLabel;

  public OverlayClickPointBinding(@NonNull TextView rootView, @NonNull TextView clickPointLabel) {
    this.rootView = rootView;
    this.clickPointLabel = clickPointLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayClickPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayClickPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; a non-null parent only supplies layout parameters.
    // Attaching below requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.kdtfhq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayClickPointBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root view itself, so both fields reference the same object. The cast throws
    // ClassCastException if the root is not a TextView.
    TextView clickPointLabel = (TextView) rootView;

    return new OverlayClickPointBinding((TextView) rootView, clickPointLabel);
  }
}
