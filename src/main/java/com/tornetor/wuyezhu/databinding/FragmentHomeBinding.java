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
 * Holds the twelve views of layout skkzgew. Each field is filled by index, not by name.
 * FragmentHomeBindingImpl gives each index its view id, e.g. cardTutorial comes from R.id.uxsj at
 * index 1 and gojs from R.id.gojs at index 12.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout cardTutorial;

  @NonNull
  public final android.widget.LinearLayout cardGesture;

  @NonNull
  public final android.widget.TextView btnGestureUse;

  @NonNull
  public final android.widget.LinearLayout cardSimpleSettings;

  @NonNull
  public final android.widget.TextView btnSettingsUse;

  @NonNull
  public final android.widget.LinearLayout cardClicker;

  @NonNull
  public final android.widget.TextView tvClickerAction;

  @NonNull
  public final android.widget.TextView guideClick;

  @NonNull
  public final android.widget.TextView guideDouble;

  @NonNull
  public final android.widget.TextView guideLong;

  @NonNull
  public final android.widget.TextView guideSlide;

  @NonNull
  public final android.widget.FrameLayout gojs;

  /**
   * The parameters run in index order 1 to 12, matching sViewsWithIds in FragmentHomeBindingImpl.
   * Reordering them moves views between fields.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout cardTutorial, android.widget.LinearLayout cardGesture, android.widget.TextView btnGestureUse, android.widget.LinearLayout cardSimpleSettings, android.widget.TextView btnSettingsUse, android.widget.LinearLayout cardClicker, android.widget.TextView tvClickerAction, android.widget.TextView guideClick, android.widget.TextView guideDouble, android.widget.TextView guideLong, android.widget.TextView guideSlide, android.widget.FrameLayout gojs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTutorial = cardTutorial;
    this.cardGesture = cardGesture;
    this.btnGestureUse = btnGestureUse;
    this.cardSimpleSettings = cardSimpleSettings;
    this.btnSettingsUse = btnSettingsUse;
    this.cardClicker = cardClicker;
    this.tvClickerAction = tvClickerAction;
    this.guideClick = guideClick;
    this.guideDouble = guideDouble;
    this.guideLong = guideLong;
    this.guideSlide = guideSlide;
    this.gojs = gojs;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The layout used is R.layout.skkzgew, and bind() below must name the same one.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.skkzgew, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller places binding.root itself.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must be the root of an R.layout.skkzgew layout.
    return (FragmentHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.skkzgew);
  }
}
