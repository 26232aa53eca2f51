/*
 * Holds the views of a layout whose FrameLayout root contains a card, a container LinearLayout and
 * two TextViews. inflate builds the tree, then bind either returns a fully populated binding or
 * throws a NullPointerException naming the first absent id. The dim field is the root itself, so
 * any change made through dim is made to the root.
 */
package com.tornetor.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetor.wuyezhu.R;

public final class DialogConciseSheetListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout card;

  @NonNull
  public final LinearLayout container;

  /**
   * This is not a separate view: it is the root cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout dim;

  @NonNull
  public final TextView ok;

  public DialogConciseSheetListBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout card, @NonNull LinearLayout container, @NonNull FrameLayout dim,
      @NonNull TextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.card = card;
    this.container = container;
    this.dim = dim;
    this.ok = ok;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConciseSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConciseSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done below, so the returned view is
    // always the inflated root.
    View root = inflater.inflate(R.layout.ucothw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConciseSheetListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.hrld;
      // Lookups run in field order and stop at the first null, so once one view is missing the
      // later ones are never searched.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.uxyqsejf;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.xyjbon;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      FrameLayout dim = (FrameLayout) rootView;

      id = R.id.dxxtvo;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // All four lookups succeeded here; rootView and dim are the same instance.
      return new DialogConciseSheetListBinding((FrameLayout) rootView, cancel, card, container, dim,
          ok);
    }
    // For example, if cancel and card are found but container is missing, id was last set to
    // R.id.xyjbon and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
