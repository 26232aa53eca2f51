/*
 * Fills the router's path-to-metadata map with the seven routes of group "abb": four fragments and
 * three activities. Each key keeps the path's mixed case, while the metadata stores it lowercased.
 * Every entry passes null parameter types, with -1 and Integer.MIN_VALUE as the last two build
 * arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tornetor.wuyezhu.layer.home.ClickGuideActivity;
import com.tornetor.wuyezhu.layer.home.ConciseSettingsActivity;
import com.tornetor.wuyezhu.layer.home.HomeFragment;
import com.tornetor.wuyezhu.layer.main.MainFragment;
import com.tornetor.wuyezhu.layer.me.MeFragment;
import com.tornetor.wuyezhu.layer.record.RecordDetailActivity;
import com.tornetor.wuyezhu.layer.record.RecordFragment;

import java.util.Map;

/**
 * loadInto receives the map to fill; Map.put replaces any entry already held under the same path
 * key.
 */
public class ARouter$$Group$$ABB implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.FRAGMENT marks this class as a fragment destination, unlike the ACTIVITY entries
    // below.
    atlas.put("/ABB/Blayer/Main", RouteMeta.build(RouteType.FRAGMENT, MainFragment.class, "/abb/blayer/main", "abb", null, -1, Integer.MIN_VALUE));
    atlas.put("/ABB/Clayer/ClickGuide", RouteMeta.build(RouteType.ACTIVITY, ClickGuideActivity.class, "/abb/clayer/clickguide", "abb", null, -1, Integer.MIN_VALUE));
    atlas.put("/ABB/Clayer/ConciseSettings", RouteMeta.build(RouteType.ACTIVITY, ConciseSettingsActivity.class, "/abb/clayer/concisesettings", "abb", null, -1, Integer.MIN_VALUE));
    atlas.put("/ABB/Clayer/Home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/abb/clayer/home", "abb", null, -1, Integer.MIN_VALUE));
    atlas.put("/ABB/Clayer/Me", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/abb/clayer/me", "abb", null, -1, Integer.MIN_VALUE));
    atlas.put("/ABB/Clayer/Record", RouteMeta.build(RouteType.FRAGMENT, RecordFragment.class, "/abb/clayer/record", "abb", null, -1, Integer.MIN_VALUE));
    atlas.put("/ABB/Clayer/RecordDetail", RouteMeta.build(RouteType.ACTIVITY, RecordDetailActivity.class, "/abb/clayer/recorddetail", "abb", null, -1, Integer.MIN_VALUE));
  }
}
