/*
 * Maps one layout's view tree onto fields for its LinearLayout root and a single required
 * TextView. Callers either inflate a new tree, optionally attached to a parent, or pass an
 * existing root to bind. Both routes end in bind, which finds the TextView by id or throws.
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

public final class OnetwothreeComTornetorWuyezhuTextPanelActivityPage1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  public OnetwothreeComTornetorWuyezhuTextPanelActivityPage1Binding(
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
  public static OnetwothreeComTornetorWuyezhuTextPanelActivityPage1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuTextPanelActivityPage1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; the parent shapes layout parameters, and adding
    // the root happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.xkkbo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetwothreeComTornetorWuyezhuTextPanelActivityPage1Binding bind(
      @NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lujvutny;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      // When findChildViewById returns null, control breaks out before the constructor runs and
      // goes to the reporting code.
      if (textView == null) {
        break missingId;
      }

      return new OnetwothreeComTornetorWuyezhuTextPanelActivityPage1Binding((LinearLayout) rootView,
          textView);
    }
    // The id is converted to its resource name so the NullPointerException message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
