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
 * Holds the views of inte_activity_aboutus that have ids; InteActivityAboutusBindingImpl fills
 * them from the inflated layout.
 */
public abstract class InteActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView appName;

  @NonNull
  public final android.widget.TextView appVersion;

  protected InteActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView appName, android.widget.TextView appVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.appVersion = appVersion;
  }

  @NonNull
  public static InteActivityAboutusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Going through data binding means the result is the Impl subclass tied to this layout, not a
    // plain view tree.
    return ViewDataBinding.<InteActivityAboutusBinding>inflateInternal(inflater, R.layout.inte_activity_aboutus, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InteActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static InteActivityAboutusBinding bind(@NonNull View view) {
    // The binding is looked up by this layout's id, so view should be the root inflated from
    // inte_activity_aboutus.
    return (InteActivityAboutusBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.inte_activity_aboutus);
  }
}
