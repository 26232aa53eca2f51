package com.tornetor.wuyezhu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornetor.wuyezhu.R;

/**
 * Holds the ten views of activity_record_detail: the back button, the title, the name row with its
 * text and edit button, two check boxes with a hint text, and the step list with its empty text.
 */
public abstract class ActivityRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView detailBtnBack;

  @NonNull
  public final android.widget.CheckBox detailCbLoop;

  @NonNull
  public final android.widget.CheckBox detailCbShowAnchors;

  @NonNull
  public final android.widget.TextView detailEmptySteps;

  @NonNull
  public final android.widget.TextView detailBtnEditName;

  @NonNull
  public final android.widget.LinearLayout detailNameRow;

  /**
   * The step list. Its adapter and layout manager are left to the screen that uses this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView detailRecyclerSteps;

  @NonNull
  public final android.widget.TextView detailTitle;

  @NonNull
  public final android.widget.TextView detailTvLoopHint;

  @NonNull
  public final android.widget.TextView detailTvName;

  /**
   * The argument order is the order in which the views are filled from the layout's indices.
   * Reordering these parameters without the caller swaps views between fields.
   */
  protected ActivityRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView detailBtnBack, android.widget.CheckBox detailCbLoop, android.widget.CheckBox detailCbShowAnchors, android.widget.TextView detailEmptySteps, android.widget.TextView detailBtnEditName, android.widget.LinearLayout detailNameRow, androidx.recyclerview.widget.RecyclerView detailRecyclerSteps, android.widget.TextView detailTitle, android.widget.TextView detailTvLoopHint, android.widget.TextView detailTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailBtnBack = detailBtnBack;
    this.detailCbLoop = detailCbLoop;
    this.detailCbShowAnchors = detailCbShowAnchors;
    this.detailEmptySteps = detailEmptySteps;
    this.detailBtnEditName = detailBtnEditName;
    this.detailNameRow = detailNameRow;
    this.detailRecyclerSteps = detailRecyclerSteps;
    this.detailTitle = detailTitle;
    this.detailTvLoopHint = detailTvLoopHint;
    this.detailTvName = detailTvName;
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityRecordDetailBinding>inflateInternal(inflater, R.layout.activity_record_detail, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller places binding.root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityRecordDetailBinding bind(@NonNull View view) {
    // The view must be the root of an activity_record_detail layout.
    return (ActivityRecordDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_record_detail);
  }
}
