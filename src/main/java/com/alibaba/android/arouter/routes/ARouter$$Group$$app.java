/*
 * Registers the five pages of the "app" group, so a navigation to a path such as /app/main can be
 * resolved to the activity class it starts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.view.activity.ESArticleDetailActivity;
import com.brareren.eshipping.view.activity.SCCTWebAppActivity;
import com.brareren.eshipping.view.activity.ThirdAgreementActivity;
import com.brareren.eshipping.view.activity.TmsWebAppActivity;

import java.util.Map;

/**
 * The routes of group "app": path -> page.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Fills the caller's atlas with one RouteMeta per path. Each key repeats the path passed to
   * build, and Map.put would replace any entry already stored under the same path.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes the same trailing arguments: no parameter-type map, priority -1 and extra
    // Integer.MIN_VALUE. Only the path and the class change from line to line.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/agreement", RouteMeta.build(RouteType.ACTIVITY, ThirdAgreementActivity.class, "/app/agreement", "app", null, -1, -2147483648));
    atlas.put("/app/article", RouteMeta.build(RouteType.ACTIVITY, ESArticleDetailActivity.class, "/app/article", "app", null, -1, -2147483648));
    atlas.put("/app/tms2", RouteMeta.build(RouteType.ACTIVITY, TmsWebAppActivity.class, "/app/tms2", "app", null, -1, -2147483648));
    atlas.put("/app/scct", RouteMeta.build(RouteType.ACTIVITY, SCCTWebAppActivity.class, "/app/scct", "app", null, -1, -2147483648));
  }
}
