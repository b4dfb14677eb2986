package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galnodor.eirless.view.activity.TermsActivity;

import java.util.Map;

/**
 * The routes of group "eirless": path -> page.
 */
public class ARouter$$Group$$eirless implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/eirless/terms", RouteMeta.build(RouteType.ACTIVITY, TermsActivity.class, "/eirless/terms", "eirless", null, -1, -2147483648));
  }
}
