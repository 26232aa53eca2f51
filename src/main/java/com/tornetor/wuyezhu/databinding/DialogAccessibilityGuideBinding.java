/*
 * Wraps a layout whose FrameLayout root holds a LinearLayout card and seven TextViews, exposing
 * each view as a final field. inflate creates the view tree and passes it to bind, which looks up
 * each child by id in a fixed order. The binding is built only when every child is found. The root
 * itself also serves as the dim field, so rootView and dim are the same view.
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

public final class DialogAccessibilityGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnGo;

  @NonNull
  public final LinearLayout card;

  /**
   * This is the same object as rootView: bind casts the root instead of looking it up by id.
   */
  @NonNull
  public final FrameLayout dim;

  @NonNull
  public final TextView para1;

  @NonNull
  public final TextView para2;

  @NonNull
  public final TextView para3;

  @NonNull
  public final TextView title;

  public DialogAccessibilityGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView btnGo, @NonNull LinearLayout card, @NonNull FrameLayout dim,
      @NonNull TextView para1, @NonNull TextView para2, @NonNull TextView para3,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGo = btnGo;
    this.card = card;
    this.dim = dim;
    this.para1 = para1;
    this.para2 = para2;
    this.para3 = para3;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccessibilityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccessibilityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching happens once, below, so the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.nipkm, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccessibilityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.dfbv;
      // findChildViewById searches below rootView. A null result means this id is absent from the
      // inflated layout.
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.jxtn;
      TextView btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ugvoiqbc;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a FrameLayout fails here with a
      // ClassCastException rather than the missing-view error.
      FrameLayout dim = (FrameLayout) rootView;

      id = R.id.vzkubyla;
      TextView para1 = ViewBindings.findChildViewById(rootView, id);
      if (para1 == null) {
        break missingId;
      }

      id = R.id.vourgqfe;
      TextView para2 = ViewBindings.findChildViewById(rootView, id);
      if (para2 == null) {
        break missingId;
      }

      id = R.id.fmmtuboq;
      TextView para3 = ViewBindings.findChildViewById(rootView, id);
      if (para3 == null) {
        break missingId;
      }

      id = R.id.kayajjnh;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAccessibilityGuideBinding((FrameLayout) rootView, btnClose, btnGo, card, dim,
          para1, para2, para3, title);
    }
    // This point is reached only through a break, with id holding the first failed lookup. For
    // example, if para1 is found but para2 is not, id is R.id.vourgqfe and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
