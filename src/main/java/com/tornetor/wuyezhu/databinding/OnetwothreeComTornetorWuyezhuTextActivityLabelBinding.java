/*
 * Binds a layout made of a LinearLayout root and a single required TextView, exposing both as
 * typed fields. The one-argument inflate delegates to the three-argument form, which inflates the
 * layout and passes its root to bind. bind does the lookup by ID and either returns a new binding
 * or throws. Callers with a view inflated elsewhere can call bind directly.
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

public final class OnetwothreeComTornetorWuyezhuTextActivityLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OnetwothreeComTornetorWuyezhuTextActivityLabelBinding(@NonNull LinearLayout rootView,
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
  public static OnetwothreeComTornetorWuyezhuTextActivityLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuTextActivityLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; a non-null parent only provides layout
    // parameters. When attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.gwaeof, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuTextActivityLabelBinding bind(
      @NonNull View rootView) {
    int id;
    // If the TextView is not found, control jumps past the return to the throw. id keeps the ID
    // that failed so the error can name it.
    missingId: {
      id = R.id.tysues;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the bound layout's root is not a
      // LinearLayout.
      return new OnetwothreeComTornetorWuyezhuTextActivityLabelBinding((LinearLayout) rootView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
