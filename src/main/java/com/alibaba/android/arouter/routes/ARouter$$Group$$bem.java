/*
 * Maps the six paths of the "bem" group to their activities. The root table sends any path whose
 * first segment is bem here, and the activity class stored for the full path is the one started.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galnodor.dugui.view.activity.CargoActivity;
import com.galnodor.dugui.view.activity.DuGuiHomeActivity;
import com.galnodor.dugui.view.activity.LoadingRecordActivity;
import com.galnodor.dugui.view.activity.export.ExportCargoActivity;
import com.galnodor.dugui.view.activity.export.ExportRecordActivity;
import com.galnodor.dugui.view.activity.group.GroupActivity;

import java.util.Map;

/**
 * The routes of group "bem": path -> page.
 */
public class ARouter$$Group$$bem implements IRouteGroup {
  /**
   * Paths and classes are tied only by these entries. For example, /bem/index starts
   * CargoActivity, so renaming either the path or the class means editing the matching put here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bem/index", RouteMeta.build(RouteType.ACTIVITY, CargoActivity.class, "/bem/index", "bem", null, -1, -2147483648));
    atlas.put("/bem/group_list", RouteMeta.build(RouteType.ACTIVITY, GroupActivity.class, "/bem/group_list", "bem", null, -1, -2147483648));
    atlas.put("/bem/export", RouteMeta.build(RouteType.ACTIVITY, ExportCargoActivity.class, "/bem/export", "bem", null, -1, -2147483648));
    atlas.put("/bem/export_order", RouteMeta.build(RouteType.ACTIVITY, ExportRecordActivity.class, "/bem/export_order", "bem", null, -1, -2147483648));
    // Both record pages have their own path: export_order starts ExportRecordActivity, and
    // dugui_order starts LoadingRecordActivity.
    atlas.put("/bem/dugui", RouteMeta.build(RouteType.ACTIVITY, DuGuiHomeActivity.class, "/bem/dugui", "bem", null, -1, -2147483648));
    atlas.put("/bem/dugui_order", RouteMeta.build(RouteType.ACTIVITY, LoadingRecordActivity.class, "/bem/dugui_order", "bem", null, -1, -2147483648));
  }
}
