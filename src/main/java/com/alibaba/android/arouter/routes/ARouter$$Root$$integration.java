package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the integration module's routes: the Irp group (welcome, main, excessive, web, feedback,
 * about). ARouter's scan finds every ARouter$$Root$$ class, one per module.
 */
public class ARouter$$Root$$integration implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must match the first path segment of each route in the group, since that segment
    // names the group to load when one of its routes is first used.
    routes.put("Irp", ARouter$$Group$$Irp.class);
  }
}
