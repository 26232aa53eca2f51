package com.special.integration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.special.integration.R;

/**
 * Holds the five views of inte_activity_feedback that have ids; sjh and edittext are the two
 * EditTexts.
 */
public abstract class InteActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView lxfs;

  @NonNull
  public final android.widget.EditText sjh;

  @NonNull
  public final android.widget.EditText edittext;

  @NonNull
  public final android.widget.TextView num;

  @NonNull
  public final android.widget.TextView enter;

  protected InteActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView lxfs, android.widget.EditText sjh, android.widget.EditText edittext, android.widget.TextView num, android.widget.TextView enter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lxfs = lxfs;
    this.sjh = sjh;
    this.edittext = edittext;
    this.num = num;
    this.enter = enter;
  }

  @NonNull
  public static InteActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through data binding returns the Impl subclass for this layout.
    return ViewDataBinding.<InteActivityFeedbackBinding>inflateInternal(inflater, R.layout.inte_activity_feedback, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InteActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static InteActivityFeedbackBinding bind(@NonNull View view) {
    // The binding is found by this layout's id, so view should be the root inflated from
    // inte_activity_feedback.
    return (InteActivityFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.inte_activity_feedback);
  }
}
