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
 * Holds the views of activity_concise_settings: a type, a frequency and a loop row, each with its
 * own value text, and the confirm button.
 */
public abstract class ActivityConciseSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout conciseRowType;

  @NonNull
  public final android.widget.TextView conciseTypeValue;

  @NonNull
  public final android.widget.LinearLayout conciseRowFreq;

  @NonNull
  public final android.widget.TextView conciseFreqValue;

  @NonNull
  public final android.widget.LinearLayout conciseRowLoop;

  @NonNull
  public final android.widget.TextView conciseLoopValue;

  @NonNull
  public final android.widget.TextView conciseBtnConfirm;

  /**
   * The argument order matches the indices 1 to 7 in ActivityConciseSettingsBindingImpl.
   * Reordering one without the other puts each view in the wrong field.
   */
  protected ActivityConciseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout conciseRowType, android.widget.TextView conciseTypeValue, android.widget.LinearLayout conciseRowFreq, android.widget.TextView conciseFreqValue, android.widget.LinearLayout conciseRowLoop, android.widget.TextView conciseLoopValue, android.widget.TextView conciseBtnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conciseRowType = conciseRowType;
    this.conciseTypeValue = conciseTypeValue;
    this.conciseRowFreq = conciseRowFreq;
    this.conciseFreqValue = conciseFreqValue;
    this.conciseRowLoop = conciseRowLoop;
    this.conciseLoopValue = conciseLoopValue;
    this.conciseBtnConfirm = conciseBtnConfirm;
  }

  @NonNull
  public static ActivityConciseSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityConciseSettingsBinding>inflateInternal(inflater, R.layout.activity_concise_settings, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConciseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller places binding.root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityConciseSettingsBinding bind(@NonNull View view) {
    // The view must be the root of an activity_concise_settings layout.
    return (ActivityConciseSettingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_concise_settings);
  }
}
