/*
 * Fills the path-to-metadata map with the six activity routes of group "irp". Each key keeps its
 * mixed case, and the stored path is lowercased. Most entries carry no parameter types, but two
 * pass a map from parameter name to type code.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.special.integration.layer.alayer.excessive.ExcessiveActivity;
import com.special.integration.layer.alayer.main.MainActivity;
import com.special.integration.layer.alayer.welcome.WelcomeActivity;
import com.special.integration.layer.dlayer.aboutus.AboutUsActivity;
import com.special.integration.layer.dlayer.feedback.FeedBackActivity;
import com.special.integration.layer.dlayer.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$Irp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace initializer builds an anonymous HashMap subclass with one key, isWelcome,
    // mapped to type code 8. A fresh map is made each time loadInto runs.
    atlas.put("/Irp/Alayer/Excessive", RouteMeta.build(RouteType.ACTIVITY, ExcessiveActivity.class, "/irp/alayer/excessive", "irp", new HashMap<String, Integer>() {{put("isWelcome", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/Irp/Alayer/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/irp/alayer/main", "irp", null, -1, Integer.MIN_VALUE));
    atlas.put("/Irp/Alayer/Welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/irp/alayer/welcome", "irp", null, -1, Integer.MIN_VALUE));
    atlas.put("/Irp/RDLAYER/Aboutus", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/irp/rdlayer/aboutus", "irp", null, -1, Integer.MIN_VALUE));
    atlas.put("/Irp/RDLAYER/FeedBack", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/irp/rdlayer/feedback", "irp", null, -1, Integer.MIN_VALUE));
    // This map holds two keys, title and content, both with type code 8.
    atlas.put("/Irp/RDLAYER/Web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/irp/rdlayer/web", "irp", new HashMap<String, Integer>() {{put("title", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
  }
}
