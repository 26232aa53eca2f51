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
 * Holds only the webView from inte_activity_web; the Impl subclass fills it.
 */
public abstract class InteActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final android.webkit.WebView webView;

  protected InteActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static InteActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through data binding returns the Impl subclass for this layout.
    return ViewDataBinding.<InteActivityWebBinding>inflateInternal(inflater, R.layout.inte_activity_web, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InteActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static InteActivityWebBinding bind(@NonNull View view) {
    // The binding is found by this layout's id, so view should be that layout's root.
    return (InteActivityWebBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.inte_activity_web);
  }
}
