/*
 * Exposes the views of a layout whose FrameLayout root holds a LinearLayout card and four
 * TextViews. inflate creates the tree and always goes through bind, which resolves five ids in
 * order and throws on the first one missing. The root serves as both rootView and dim.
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

public final class DialogOverlayPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final LinearLayout card;

  /**
   * Alias of rootView, set by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout dim;

  @NonNull
  public final TextView title;

  public DialogOverlayPermissionGuideBinding(@NonNull FrameLayout rootView,
      @NonNull TextView body, @NonNull TextView btnClose, @NonNull TextView btnGo,
      @NonNull LinearLayout card, @NonNull FrameLayout dim, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.btnClose = btnClose;
    this.btnGo = btnGo;
    this.card = card;
    this.dim = dim;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverlayPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlayPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The view is attached below, and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.kxxircna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverlayPermissionGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.jwyfdzwh;
      // Checked first, so if several views are missing, body's id is the one reported.
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.sfiyo;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.yxdrik;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.fllb;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws a ClassCastException here instead of the
      // missing-view exception.
      FrameLayout dim = (FrameLayout) rootView;

      id = R.id.tbvtby;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All five lookups succeeded, and the root is passed twice: once as rootView and once as
      // dim.
      return new DialogOverlayPermissionGuideBinding((FrameLayout) rootView, body, btnClose, btnGo,
          card, dim, title);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name.
    // For example, if only title is absent, the message names R.id.tbvtby.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
