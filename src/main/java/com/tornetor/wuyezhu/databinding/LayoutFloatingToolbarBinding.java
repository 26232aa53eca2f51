/*
 * Holds typed references to the views of a floating-toolbar layout whose root is a FrameLayout. A
 * caller either inflates the layout through one of the two inflate overloads, which both end in
 * bind, or passes an already inflated tree straight to bind. bind looks up each of the eleven
 * required children by id and builds an instance only when all of them are found. The first
 * missing child stops the lookups and raises an exception naming its resource id. Every field is
 * final and set once in the constructor, so an instance never changes which views it points at.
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

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing this class's fields.
 */
public final class LayoutFloatingToolbarBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to FrameLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout homeButton;

  @NonNull
  public final LinearLayout minimizeButton;

  @NonNull
  public final LinearLayout recordButton;

  @NonNull
  public final LinearLayout saveButton;

  @NonNull
  public final LinearLayout showButton;

  @NonNull
  public final LinearLayout startButton;

  /**
   * expandChip and showLabel are TextViews while the other children are LinearLayouts; the
   * declared type is what each generic lookup in bind is cast to.
   */
  @NonNull
  public final TextView expandChip;

  @NonNull
  public final TextView showLabel;

  @NonNull
  public final LinearLayout toolbarPanel;

  /**
   * Stores the views as given without any checks; bind is the path that guarantees each one was
   * actually found under the root.
   */
  public LayoutFloatingToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addButton, @NonNull LinearLayout deleteButton,
      @NonNull LinearLayout homeButton, @NonNull LinearLayout minimizeButton,
      @NonNull LinearLayout recordButton, @NonNull LinearLayout saveButton,
      @NonNull LinearLayout showButton, @NonNull LinearLayout startButton,
      @NonNull TextView expandChip, @NonNull TextView showLabel,
      @NonNull LinearLayout toolbarPanel) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.homeButton = homeButton;
    this.minimizeButton = minimizeButton;
    this.recordButton = recordButton;
    this.saveButton = saveButton;
    this.showButton = showButton;
    this.startButton = startButton;
    this.expandChip = expandChip;
    this.showLabel = showLabel;
    this.toolbarPanel = toolbarPanel;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers need no cast to use container
   * methods on the root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the root's own layout attributes have
   * no container to resolve against.
   */
  @NonNull
  public static LayoutFloatingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added by hand below instead. Passing attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.yatfzk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the lookups see the finished tree.
    return bind(root);
  }

  @NonNull
  public static LayoutFloatingToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup either continues or breaks out to the error path after the block, and reaching
    // the return means every view was found. Lookups run in field order, so if deleteButton and
    // homeButton are both missing, only deleteButton is reported.
    missingId: {
      id = R.id.ntcy;
      LinearLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.otblrn;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.zqqga;
      LinearLayout homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.bxrir;
      LinearLayout minimizeButton = ViewBindings.findChildViewById(rootView, id);
      if (minimizeButton == null) {
        break missingId;
      }

      id = R.id.iuwmred;
      LinearLayout recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.onhbcxrd;
      LinearLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.ebuvngsh;
      LinearLayout showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.qakfzxm;
      LinearLayout startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.ncax;
      TextView expandChip = ViewBindings.findChildViewById(rootView, id);
      if (expandChip == null) {
        break missingId;
      }

      id = R.id.xgbrtsg;
      TextView showLabel = ViewBindings.findChildViewById(rootView, id);
      if (showLabel == null) {
        break missingId;
      }

      id = R.id.ldwywb;
      LinearLayout toolbarPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPanel == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type would fail the cast.
      return new LayoutFloatingToolbarBinding((FrameLayout) rootView, addButton, deleteButton,
          homeButton, minimizeButton, recordButton, saveButton, showButton, startButton, expandChip,
          showLabel, toolbarPanel);
    }
    // Reached only by a break; id still holds the id of the lookup that failed, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
