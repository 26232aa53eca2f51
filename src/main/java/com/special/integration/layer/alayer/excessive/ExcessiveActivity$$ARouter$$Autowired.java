package com.special.integration.layer.alayer.excessive;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Autowired injector for ExcessiveActivity; ARouter.inject finds it by the activity's class name
 * and copies the isWelcome extra the route declares into its field.
 */
public class ExcessiveActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ExcessiveActivity substitute = (ExcessiveActivity)target;
    substitute.isWelcome = substitute.getIntent().getExtras() == null ? substitute.isWelcome : substitute.getIntent().getExtras().getString("isWelcome", substitute.isWelcome);
  }
}
