/*
 * Registers the one route of the "ext" group, sending /ext/webapp to BaseWebAppActivity2. That
 * class lives in the app's own activity package, not in a package named after the group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brareren.eshipping.view.activity.BaseWebAppActivity2;

import java.util.Map;

/**
 * The routes of group "ext": path -> page.
 */
public class ARouter$$Group$$ext implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ext/webapp", RouteMeta.build(RouteType.ACTIVITY, BaseWebAppActivity2.class, "/ext/webapp", "ext", null, -1, -2147483648));
  }
}
