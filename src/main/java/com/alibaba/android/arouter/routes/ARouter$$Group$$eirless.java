/*
 * Maps the fourteen paths of the "eirless" group to their activities. Most task pages share a tra_
 * prefix, one uses dis_, and the rest are single words. One path, /eirless/tra_accept/detail, is
 * nested one level deeper but still lands in this group, because only its first segment picks the
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galnodor.eirless.view.activity.DriverStepRsvActivity;
import com.galnodor.eirless.view.activity.EirlessWebAppActivity;
import com.galnodor.eirless.view.activity.IndexActivity;
import com.galnodor.eirless.view.activity.KayouWebAppActivity;
import com.galnodor.eirless.view.activity.ManagerEirListActivity;
import com.galnodor.eirless.view.activity.PortYardAppointmentActivity;
import com.galnodor.eirless.view.activity.PreReturnJobActivity;
import com.galnodor.eirless.view.activity.QrcodeCheckActivity;
import com.galnodor.eirless.view.activity.ReceiveOrderActivity;
import com.galnodor.eirless.view.activity.ReceiveOrderDetailActivity;
import com.galnodor.eirless.view.activity.ReportedContainerBusinessActivity;
import com.galnodor.eirless.view.activity.TermsActivity;
import com.galnodor.eirless.view.activity.insurance.InsuranceActivity;
import com.galnodor.eirless.view.activity.yftx.FreightAgreementActivity;

import java.util.Map;

/**
 * The routes of group "eirless": path -> page.
 */
public class ARouter$$Group$$eirless implements IRouteGroup {
  /**
   * Every entry is an ACTIVITY route with no parameter-type map, priority -1 and the same extra
   * value. Adding a page means one more put with its own path and class.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/eirless/index", RouteMeta.build(RouteType.ACTIVITY, IndexActivity.class, "/eirless/index", "eirless", null, -1, -2147483648));
    atlas.put("/eirless/terms", RouteMeta.build(RouteType.ACTIVITY, TermsActivity.class, "/eirless/terms", "eirless", null, -1, -2147483648));
    // Both /eirless/html5 and /eirless/kayou start web-app activities. The only difference between
    // them here is the class each one starts.
    atlas.put("/eirless/html5", RouteMeta.build(RouteType.ACTIVITY, EirlessWebAppActivity.class, "/eirless/html5", "eirless", null, -1, -2147483648));
    atlas.put("/eirless/kayou", RouteMeta.build(RouteType.ACTIVITY, KayouWebAppActivity.class, "/eirless/kayou", "eirless", null, -1, -2147483648));
    atlas.put("/eirless/insurance", RouteMeta.build(RouteType.ACTIVITY, InsuranceActivity.class, "/eirless/insurance", "eirless", null, -1, -2147483648));
    // The path text gives no hint of the class: /eirless/fin starts FreightAgreementActivity from
    // the yftx package. Callers must use these exact strings.
    atlas.put("/eirless/fin", RouteMeta.build(RouteType.ACTIVITY, FreightAgreementActivity.class, "/eirless/fin", "eirless", null, -1, -2147483648));
    atlas.put("/eirless/tra_qrcode", RouteMeta.build(RouteType.ACTIVITY, QrcodeCheckActivity.class, "/eirless/tra_qrcode", "eirless", null, -1, -2147483648));
    atlas.put("/eirless/tra_accept", RouteMeta.build(RouteType.ACTIVITY, ReceiveOrderActivity.class, "/eirless/tra_accept", "eirless", null, -1, -2147483648));
    // Lookup matches the whole path string, not a prefix. /eirless/tra_accept and
    // /eirless/tra_accept/detail are separate keys, and each starts its own activity.
    atlas.put("/eirless/tra_accept/detail", RouteMeta.build(RouteType.ACTIVITY, ReceiveOrderDetailActivity.class, "/eirless/tra_accept/detail", "eirless", null, -1, -2147483648));
    atlas.put("/eirless/tra_appoint", RouteMeta.build(RouteType.ACTIVITY, PortYardAppointmentActivity.class, "/eirless/tra_appoint", "eirless", null, -1, -2147483648));
    atlas.put("/eirless/tra_report_conta", RouteMeta.build(RouteType.ACTIVITY, ReportedContainerBusinessActivity.class, "/eirless/tra_report_conta", "eirless", null, -1, -2147483648));
    atlas.put("/eirless/tra_return_job", RouteMeta.build(RouteType.ACTIVITY, PreReturnJobActivity.class, "/eirless/tra_return_job", "eirless", null, -1, -2147483648));
    // This is the only entry with the dis_ prefix. It starts ManagerEirListActivity.
    atlas.put("/eirless/dis_assign", RouteMeta.build(RouteType.ACTIVITY, ManagerEirListActivity.class, "/eirless/dis_assign", "eirless", null, -1, -2147483648));
    atlas.put("/eirless/tra_steprsv", RouteMeta.build(RouteType.ACTIVITY, DriverStepRsvActivity.class, "/eirless/tra_steprsv", "eirless", null, -1, -2147483648));
  }
}
