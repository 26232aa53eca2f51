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
 * Holds flContent and tvMark from inte_activity_main; the Impl subclass fills them.
 */
public abstract class InteActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContent;

  @NonNull
  public final android.widget.TextView tvMark;

  protected InteActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flContent, android.widget.TextView tvMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tvMark = tvMark;
  }

  @NonNull
  public static InteActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through data binding returns the Impl subclass for this layout.
    return ViewDataBinding.<InteActivityMainBinding>inflateInternal(inflater, R.layout.inte_activity_main, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InteActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static InteActivityMainBinding bind(@NonNull View view) {
    // The binding is found by this layout's id, so view should be that layout's root.
    return (InteActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.inte_activity_main);
  }
}
