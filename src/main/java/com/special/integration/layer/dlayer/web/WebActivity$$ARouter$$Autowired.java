package com.special.integration.layer.dlayer.web;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Autowired injector for WebActivity; ARouter.inject finds it by the activity's class name and
 * copies the extras the route declares (title, content) into its fields.
 */
public class WebActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    WebActivity substitute = (WebActivity)target;
    // With no extras, or no such key, the field keeps its current value, so the "" default stays.
    // The same holds for content.
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.content = substitute.getIntent().getExtras() == null ? substitute.content : substitute.getIntent().getExtras().getString("content", substitute.content);
  }
}
