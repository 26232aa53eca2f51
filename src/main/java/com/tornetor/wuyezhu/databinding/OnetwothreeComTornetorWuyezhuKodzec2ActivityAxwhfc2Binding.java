/*
 * Exposes layout luogh through two final fields: its LinearLayout root and its TextView with id
 * zsekfr. The inflate overloads produce the view tree, optionally add it to a parent, and hand it
 * to bind. bind alone decides success: it returns a holder when the child is found, or throws a
 * NullPointerException naming the missing id.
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

public final class OnetwothreeComTornetorWuyezhuKodzec2ActivityAxwhfc2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OnetwothreeComTornetorWuyezhuKodzec2ActivityAxwhfc2Binding(@NonNull LinearLayout rootView,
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
  public static OnetwothreeComTornetorWuyezhuKodzec2ActivityAxwhfc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // The parentless overload leaves the new tree detached, and the caller is responsible for
    // adding getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuKodzec2ActivityAxwhfc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching lets the parent supply layout params
    // while the layout's own root is returned.
    View root = inflater.inflate(R.layout.luogh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuKodzec2ActivityAxwhfc2Binding bind(@NonNull View rootView) {
    // Leaves the labeled block when the required view is missing.
    int id;
    missingId: {
      id = R.id.zsekfr;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The unchecked cast means that binding a view whose root is not a LinearLayout throws
      // ClassCastException rather than the missing-view exception.
      return new OnetwothreeComTornetorWuyezhuKodzec2ActivityAxwhfc2Binding((LinearLayout) rootView,
          textView);
    }
    // getResourceName converts the numeric id into its full package:type/name form so that the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
