/*
 * Registers the one route of the "eirpay" group, so a navigation to /eirpay/wallet starts
 * EirPayHomeActivity. The group holds no other path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galnodor.eirpay.view.activity.EirPayHomeActivity;

import java.util.Map;

/**
 * The routes of group "eirpay": path -> page.
 */
public class ARouter$$Group$$eirpay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/eirpay/wallet", RouteMeta.build(RouteType.ACTIVITY, EirPayHomeActivity.class, "/eirpay/wallet", "eirpay", null, -1, -2147483648));
  }
}
