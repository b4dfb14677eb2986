/*
 * Registers the three routes of the "hyt" group. All three activities come from the app's own view
 * package: one account page and two web-app pages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brareren.eshipping.view.activity.CoAccountActivity;
import com.brareren.eshipping.view.activity.EIRWebAppActivity;
import com.brareren.eshipping.view.activity.IMWebAppActivity;

import java.util.Map;

/**
 * The routes of group "hyt": path -> page.
 */
public class ARouter$$Group$$hyt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each path is a full key. /hyt/company_bind starts CoAccountActivity, and no other path in
    // this group reaches that class.
    atlas.put("/hyt/company_bind", RouteMeta.build(RouteType.ACTIVITY, CoAccountActivity.class, "/hyt/company_bind", "hyt", null, -1, -2147483648));
    atlas.put("/hyt/im", RouteMeta.build(RouteType.ACTIVITY, IMWebAppActivity.class, "/hyt/im", "hyt", null, -1, -2147483648));
    // The path and the class name do not match: /hyt/business starts EIRWebAppActivity. This entry
    // is the only place the two are linked.
    atlas.put("/hyt/business", RouteMeta.build(RouteType.ACTIVITY, EIRWebAppActivity.class, "/hyt/business", "hyt", null, -1, -2147483648));
  }
}
