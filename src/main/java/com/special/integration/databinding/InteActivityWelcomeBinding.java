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
 * Holds webView and flContent from inte_activity_welcome; the Impl subclass fills them.
 */
public abstract class InteActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webView;

  @NonNull
  public final android.widget.FrameLayout flContent;

  protected InteActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView webView, android.widget.FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.flContent = flContent;
  }

  @NonNull
  public static InteActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through data binding returns the Impl subclass for this layout.
    return ViewDataBinding.<InteActivityWelcomeBinding>inflateInternal(inflater, R.layout.inte_activity_welcome, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InteActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static InteActivityWelcomeBinding bind(@NonNull View view) {
    // The binding is found by this layout's id, so view should be that layout's root.
    return (InteActivityWelcomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.inte_activity_welcome);
  }
}
