package com.tornetor.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetor.wuyezhu.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleMineYjfk;

  @NonNull
  public final android.widget.TextView titleMineYsxy;

  @NonNull
  public final android.widget.TextView titleMineYhxy;

  @NonNull
  public final android.widget.TextView titleMineMy;

  @NonNull
  public final android.widget.TextView titleMineList;

  @NonNull
  public final android.widget.TextView tvVersionValue;

  @NonNull
  public final android.widget.FrameLayout gojs;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleMineYjfk, android.widget.TextView titleMineYsxy, android.widget.TextView titleMineYhxy, android.widget.TextView titleMineMy, android.widget.TextView titleMineList, android.widget.TextView tvVersionValue, android.widget.FrameLayout gojs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleMineYjfk = titleMineYjfk;
    this.titleMineYsxy = titleMineYsxy;
    this.titleMineYhxy = titleMineYhxy;
    this.titleMineMy = titleMineMy;
    this.titleMineList = titleMineList;
    this.tvVersionValue = tvVersionValue;
    this.gojs = gojs;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.tydylp, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return (FragmentProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tydylp);
  }
}
