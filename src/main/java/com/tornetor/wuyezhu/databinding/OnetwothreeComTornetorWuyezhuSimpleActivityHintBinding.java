/*
 * Binds the layout R.layout.lqddvioy. The inflate overloads produce the root view, and bind finds
 * the TextView R.id.zyvgwegi beneath it to build a holder for both. The holder keeps only these
 * two references, set once in the constructor.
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

public final class OnetwothreeComTornetorWuyezhuSimpleActivityHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field holds the view found by R.id.zyvgwegi. The holder exists only when that lookup
   * returned a view.
   */
  @NonNull
  public final TextView textView;

  public OnetwothreeComTornetorWuyezhuSimpleActivityHintBinding(@NonNull LinearLayout rootView,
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
  public static OnetwothreeComTornetorWuyezhuSimpleActivityHintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuSimpleActivityHintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the view is not attached here. With
    // attachToParent true, addView below adds it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lqddvioy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuSimpleActivityHintBinding bind(@NonNull View rootView) {
    // Leaving the block means the required view is missing.
    int id;
    missingId: {
      id = R.id.zyvgwegi;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The unchecked cast makes a layout root other than LinearLayout fail with
      // ClassCastException.
      return new OnetwothreeComTornetorWuyezhuSimpleActivityHintBinding((LinearLayout) rootView,
          textView);
    }
    // The failing id is resolved to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
