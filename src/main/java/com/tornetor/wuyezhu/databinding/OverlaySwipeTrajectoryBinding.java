/*
 * Binds a layout whose FrameLayout root contains a SwipeLineView and two TextView markers, all
 * three required. inflate inflates the layout and defers to bind, which can also take a root
 * inflated elsewhere. bind finds the three children by ID in a fixed order: line, marker A, then
 * marker B. It builds the binding only once all three are present. The first missing child stops
 * the search and raises a NullPointerException naming that child's resource.
 */
package com.tornetor.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetor.wuyezhu.R;
import com.tornetor.wuyezhu.service.SwipeLineView;

public final class OverlaySwipeTrajectoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeLineView swipeLine;

  @NonNull
  public final TextView swipeMarkerA;

  @NonNull
  public final TextView swipeMarkerB;

  public OverlaySwipeTrajectoryBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeLineView swipeLine, @NonNull TextView swipeMarkerA,
      @NonNull TextView swipeMarkerB) {
    this.rootView = rootView;
    this.swipeLine = swipeLine;
    this.swipeMarkerA = swipeMarkerA;
    this.swipeMarkerB = swipeMarkerB;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlaySwipeTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlaySwipeTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only informs layout parameters. With
    // attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.ftidyh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlaySwipeTrajectoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it holds the ID that
    // failed. For example, if the line is found but marker A is absent, the message names marker
    // A's ID and marker B is never searched for.
    missingId: {
      id = R.id.qcbwdep;
      SwipeLineView swipeLine = ViewBindings.findChildViewById(rootView, id);
      if (swipeLine == null) {
        break missingId;
      }

      id = R.id.dbpmepqk;
      TextView swipeMarkerA = ViewBindings.findChildViewById(rootView, id);
      if (swipeMarkerA == null) {
        break missingId;
      }

      id = R.id.ylzxxi;
      TextView swipeMarkerB = ViewBindings.findChildViewById(rootView, id);
      if (swipeMarkerB == null) {
        break missingId;
      }

      // All three children were found by this point. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new OverlaySwipeTrajectoryBinding((FrameLayout) rootView, swipeLine, swipeMarkerA,
          swipeMarkerB);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
