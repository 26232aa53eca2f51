/*
 * Wraps R.layout.bvhlhond as a LinearLayout root plus one TextView reachable through final fields.
 * inflate builds the tree and passes the root to bind, which can also be called on a tree inflated
 * elsewhere. bind resolves R.id.pcqfqo once and throws when it is absent, so a constructed binding
 * always holds non-null views.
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

public final class OnetwothreeComTornetorWuyezhuFydcff5ActivityKuhwra0Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OnetwothreeComTornetorWuyezhuFydcff5ActivityKuhwra0Binding(@NonNull LinearLayout rootView,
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
  public static OnetwothreeComTornetorWuyezhuFydcff5ActivityKuhwra0Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuFydcff5ActivityKuhwra0Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent. bind below
    // therefore always receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.bvhlhond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuFydcff5ActivityKuhwra0Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pcqfqo;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new OnetwothreeComTornetorWuyezhuFydcff5ActivityKuhwra0Binding((LinearLayout) rootView,
          textView);
    }
    // getResourceName converts the int id into a readable name for the message. The failure
    // surfaces as a NullPointerException thrown from bind, never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
