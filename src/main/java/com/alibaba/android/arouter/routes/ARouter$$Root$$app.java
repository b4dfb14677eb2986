package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route groups of the app (what arouter-compiler writes from @Route; one group a first path segment).
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("hyt", ARouter$$Group$$hyt.class);
    routes.put("ext", ARouter$$Group$$ext.class);
    routes.put("eirless", ARouter$$Group$$eirless.class);
    routes.put("bem", ARouter$$Group$$bem.class);
    routes.put("eirpay", ARouter$$Group$$eirpay.class);
  }
}
