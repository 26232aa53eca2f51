package com.tornetor.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetor.wuyezhu.R;

public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView recordTvSelect;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recordRecycler;

  @NonNull
  public final android.widget.TextView recordTvEmpty;

  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView recordTvSelect, androidx.recyclerview.widget.RecyclerView recordRecycler, android.widget.TextView recordTvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordTvSelect = recordTvSelect;
    this.recordRecycler = recordRecycler;
    this.recordTvEmpty = recordTvEmpty;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRecordBinding bind(@NonNull View view) {
    return (FragmentRecordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_record);
  }
}
