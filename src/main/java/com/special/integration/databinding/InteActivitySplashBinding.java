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
 * Holds only flContent from inte_activity_splash; the Impl subclass fills it.
 */
public abstract class InteActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flContent;

  protected InteActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static InteActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through data binding returns the Impl subclass for this layout.
    return ViewDataBinding.<InteActivitySplashBinding>inflateInternal(inflater, R.layout.inte_activity_splash, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InteActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static InteActivitySplashBinding bind(@NonNull View view) {
    // The binding is found by this layout's id, so view should be that layout's root.
    return (InteActivitySplashBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.inte_activity_splash);
  }
}
