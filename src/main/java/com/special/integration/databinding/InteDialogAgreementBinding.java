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
 * Holds the three TextViews of inte_dialog_agreement; the Impl subclass fills them.
 */
public abstract class InteDialogAgreementBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hyCont;

  @NonNull
  public final android.widget.TextView bwlComitText;

  @NonNull
  public final android.widget.TextView bwlComitTextCancle;

  protected InteDialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView hyCont, android.widget.TextView bwlComitText, android.widget.TextView bwlComitTextCancle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hyCont = hyCont;
    this.bwlComitText = bwlComitText;
    this.bwlComitTextCancle = bwlComitTextCancle;
  }

  @NonNull
  public static InteDialogAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating through data binding returns the Impl subclass for this layout.
    return ViewDataBinding.<InteDialogAgreementBinding>inflateInternal(inflater, R.layout.inte_dialog_agreement, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InteDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static InteDialogAgreementBinding bind(@NonNull View view) {
    // The binding is found by this layout's id, so view should be that layout's root.
    return (InteDialogAgreementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.inte_dialog_agreement);
  }
}
