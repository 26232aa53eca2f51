package com.tornetor.wuyezhu;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.special.integration.databinding.InteActivityAboutusBindingImpl;
import com.special.integration.databinding.InteActivityFeedbackBindingImpl;
import com.special.integration.databinding.InteActivityMainBindingImpl;
import com.special.integration.databinding.InteActivitySplashBindingImpl;
import com.special.integration.databinding.InteActivityWebBindingImpl;
import com.special.integration.databinding.InteActivityWelcomeBindingImpl;
import com.special.integration.databinding.InteDialogAgreementBindingImpl;
import com.special.synthesize.databinding.SynthesizeBaseBindingImpl;
import com.tornetor.wuyezhu.databinding.ActivityRecordDetailBindingImpl;
import com.tornetor.wuyezhu.databinding.ActivityClickGuideBindingImpl;
import com.tornetor.wuyezhu.databinding.ActivityConciseSettingsBindingImpl;
import com.tornetor.wuyezhu.databinding.FragmentHomeBindingImpl;
import com.tornetor.wuyezhu.databinding.FragmentMainBindingImpl;
import com.tornetor.wuyezhu.databinding.FragmentProfileBindingImpl;
import com.tornetor.wuyezhu.databinding.FragmentRecordBindingImpl;

/**
 * The app's data binding layouts, from layout id to binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.synthesize_base) {
      return new SynthesizeBaseBindingImpl(component, view);
    }
    if (layoutId == R.layout.inte_activity_feedback) {
      return new InteActivityFeedbackBindingImpl(component, view);
    }
    if (layoutId == R.layout.inte_activity_web) {
      return new InteActivityWebBindingImpl(component, view);
    }
    if (layoutId == R.layout.inte_activity_aboutus) {
      return new InteActivityAboutusBindingImpl(component, view);
    }
    if (layoutId == R.layout.inte_activity_main) {
      return new InteActivityMainBindingImpl(component, view);
    }
    if (layoutId == R.layout.inte_activity_welcome) {
      return new InteActivityWelcomeBindingImpl(component, view);
    }
    if (layoutId == R.layout.inte_activity_splash) {
      return new InteActivitySplashBindingImpl(component, view);
    }
    if (layoutId == R.layout.inte_dialog_agreement) {
      return new InteDialogAgreementBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_main) {
      return new FragmentMainBindingImpl(component, view);
    }
    // Layout names and binding class names need not match. A layout is matched by its id only.
    if (layoutId == R.layout.tydylp) {
      return new FragmentProfileBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_record) {
      return new FragmentRecordBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_record_detail) {
      return new ActivityRecordDetailBindingImpl(component, view);
    }
    if (layoutId == R.layout.skkzgew) {
      return new FragmentHomeBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_concise_settings) {
      return new ActivityConciseSettingsBindingImpl(component, view);
    }
    if (layoutId == R.layout.activity_click_guide) {
      return new ActivityClickGuideBindingImpl(component, view);
    }
    // A layout id not listed here gets no binding. Any new data binding layout must be added
    // above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so the result is always null.
    return null;
  }

  /**
   * The layouts carry no "layout/<name>_0" tags here, so no tag names a layout.
   */
  @Override
  public int getLayoutId(String tag) {
    // With no tags, every tag maps to 0.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0, the "_all" id, has a name. Every other id gives null.
    return id == 0 ? "_all" : null;
  }
}
