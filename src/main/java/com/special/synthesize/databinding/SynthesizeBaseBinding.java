package com.special.synthesize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.special.synthesize.R;

/**
 * Binding of the shared base layout. Its only bound view is the ViewStub that a screen's own
 * layout is put into.
 */
public abstract class SynthesizeBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.databinding.ViewStubProxy synthesizeStub;

  protected SynthesizeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.databinding.ViewStubProxy synthesizeStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.synthesizeStub = synthesizeStub;
  }

  @NonNull
  public static SynthesizeBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. attachToRoot has its usual LayoutInflater meaning.
    return ViewDataBinding.<SynthesizeBaseBinding>inflateInternal(inflater, R.layout.synthesize_base, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SynthesizeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated synthesize_base view.
   */
  public static SynthesizeBaseBinding bind(@NonNull View view) {
    return (SynthesizeBaseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.synthesize_base);
  }
}
