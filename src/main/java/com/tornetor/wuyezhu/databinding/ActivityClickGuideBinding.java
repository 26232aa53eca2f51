package com.tornetor.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetor.wuyezhu.R;

/**
 * Holds the two text views of activity_click_guide, found once when the layout is inflated or
 * bound.
 */
public abstract class ActivityClickGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView guideGesture;

  @NonNull
  public final android.widget.TextView guideSteps;

  protected ActivityClickGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView guideGesture, android.widget.TextView guideSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideGesture = guideGesture;
    this.guideSteps = guideSteps;
  }

  @NonNull
  public static ActivityClickGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityClickGuideBinding>inflateInternal(inflater, R.layout.activity_click_guide, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClickGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller places binding.root itself, e.g.
    // with setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an activity_click_guide layout. Its views are looked up by the
   * ids listed in ActivityClickGuideBindingImpl.
   */
  public static ActivityClickGuideBinding bind(@NonNull View view) {
    return (ActivityClickGuideBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_click_guide);
  }
}
