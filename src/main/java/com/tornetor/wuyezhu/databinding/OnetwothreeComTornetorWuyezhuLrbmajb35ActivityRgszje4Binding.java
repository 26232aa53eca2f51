/*
 * Inflates a layout resource and holds its LinearLayout root and a single TextView in final
 * fields, so callers reach both without repeated lookups. Both inflate overloads end in bind,
 * which can also wrap a view tree inflated elsewhere.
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

public final class OnetwothreeComTornetorWuyezhuLrbmajb35ActivityRgszje4Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public OnetwothreeComTornetorWuyezhuLrbmajb35ActivityRgszje4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuLrbmajb35ActivityRgszje4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuLrbmajb35ActivityRgszje4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout params are built for it
    // without adding it; attachment happens below only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.basdmjw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuLrbmajb35ActivityRgszje4Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.igfkdueb;
      // Searches rootView's descendants for the id; on null the labelled break skips the return,
      // leaving id set for the error message.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new OnetwothreeComTornetorWuyezhuLrbmajb35ActivityRgszje4Binding((LinearLayout) rootView,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
