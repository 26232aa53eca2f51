/*
 * Binds a layout whose FrameLayout root contains a card, a LinearLayout row and six TextViews,
 * four of them named as pills and two as sheet actions. bind checks eight ids in field order and
 * builds the binding only if each one resolves. Otherwise it throws a NullPointerException naming
 * the first missing id. The sheetDim field is not a looked-up child but the root view itself, so
 * it always equals rootView.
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

public final class DialogConciseSheetTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView pillClick;

  @NonNull
  public final TextView pillDouble;

  @NonNull
  public final TextView pillLong;

  @NonNull
  public final TextView pillSlide;

  @NonNull
  public final TextView sheetCancel;

  @NonNull
  public final LinearLayout sheetCard;

  /**
   * Same instance as rootView, assigned by a cast in bind.
   */
  @NonNull
  public final FrameLayout sheetDim;

  @NonNull
  public final TextView sheetOk;

  /**
   * Found by its own id, separately from the four pill views. bind does not check that the pills
   * are children of this row.
   */
  @NonNull
  public final LinearLayout typePills;

  public DialogConciseSheetTypeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView pillClick, @NonNull TextView pillDouble, @NonNull TextView pillLong,
      @NonNull TextView pillSlide, @NonNull TextView sheetCancel,
      @NonNull LinearLayout sheetCard, @NonNull FrameLayout sheetDim,
      @NonNull TextView sheetOk, @NonNull LinearLayout typePills) {
    this.rootView = rootView;
    this.pillClick = pillClick;
    this.pillDouble = pillDouble;
    this.pillLong = pillLong;
    this.pillSlide = pillSlide;
    this.sheetCancel = sheetCancel;
    this.sheetCard = sheetCard;
    this.sheetDim = sheetDim;
    this.sheetOk = sheetOk;
    this.typePills = typePills;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConciseSheetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container, and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConciseSheetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params and the inflated root
    // is what bind receives.
    View root = inflater.inflate(R.layout.uxsj, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConciseSheetTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.dhgsg;
      // Each step assigns id before searching, so the error path below knows which lookup failed.
      TextView pillClick = ViewBindings.findChildViewById(rootView, id);
      if (pillClick == null) {
        break missingId;
      }

      id = R.id.zsvrfom;
      TextView pillDouble = ViewBindings.findChildViewById(rootView, id);
      if (pillDouble == null) {
        break missingId;
      }

      id = R.id.bwsdqxur;
      TextView pillLong = ViewBindings.findChildViewById(rootView, id);
      if (pillLong == null) {
        break missingId;
      }

      id = R.id.irggc;
      TextView pillSlide = ViewBindings.findChildViewById(rootView, id);
      if (pillSlide == null) {
        break missingId;
      }

      id = R.id.gcgjv;
      TextView sheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (sheetCancel == null) {
        break missingId;
      }

      id = R.id.arfer;
      LinearLayout sheetCard = ViewBindings.findChildViewById(rootView, id);
      if (sheetCard == null) {
        break missingId;
      }

      // Cast rather than looked up. A root that is not a FrameLayout throws a ClassCastException
      // before sheetOk is ever checked.
      FrameLayout sheetDim = (FrameLayout) rootView;

      id = R.id.eiga;
      TextView sheetOk = ViewBindings.findChildViewById(rootView, id);
      if (sheetOk == null) {
        break missingId;
      }

      id = R.id.atevir;
      LinearLayout typePills = ViewBindings.findChildViewById(rootView, id);
      if (typePills == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views.
      return new DialogConciseSheetTypeBinding((FrameLayout) rootView, pillClick, pillDouble,
          pillLong, pillSlide, sheetCancel, sheetCard, sheetDim, sheetOk, typePills);
    }
    // For example, if pillClick and pillDouble are found but pillLong is missing, id is left at
    // R.id.bwsdqxur, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
