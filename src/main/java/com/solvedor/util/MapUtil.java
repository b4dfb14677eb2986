/*
 * Builds a route-planning deep link for one of two map apps and starts it with an explicit
 * package. The packageName argument tells which coordinate grid the points are in. The Gaode path
 * converts a BD09 destination to GCJ02 itself, while the Baidu path passes the grid on as
 * coord_type. Both routes go through start, which checks the app is installed before firing the
 * intent.
 */
package com.solvedor.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens route planning in a map app. Throws ActivityNotFoundException when that app is not installed.
 * A start of 0,0 means "from where I am". packageName is the map app's coordinate source
 * (com.autonavi.minimap: GCJ02, com.baidu.BaiduMap: BD09) and tells the app which grid the points use.
 */
public class MapUtil {

    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname, String packageName) {
        // The destination is moved from the BD09 grid to GCJ02 before it reaches the Gaode link.
        if (PN_BAIDU_MAP.equals(packageName)) {
            JZLocationConverter.LatLng d = JZLocationConverter.convert(new JZLocationConverter.LatLng(dlat, dlon), "BD09", "GCJ02");
            dlat = d.latitude;
            dlon = d.longitude;
        }
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?dev=0&t=0");
        // A start of exactly 0,0 leaves the start parameters out, so the map app chooses the
        // origin.
        if (slat != 0 || slon != 0) {
            // A null name becomes "" before Uri.encode, which also escapes characters such as &
            // that would otherwise split the query.
            uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(Uri.encode(StringUtil.isEmpty(sname, "")));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(Uri.encode(StringUtil.isEmpty(dname, "")));
        start(context, PN_GAODE_MAP, uri.toString());
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname, String packageName) {
        // Points already in Baidu's grid are sent as bd09ll; anything else is labelled gcj02.
        String coordType = PN_BAIDU_MAP.equals(packageName) ? "bd09ll" : "gcj02";
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=").append(coordType);
        if (slat != 0 || slon != 0) {
            uri.append("&origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(Uri.encode(StringUtil.isEmpty(sname, "")));
        }
        uri.append("&destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(Uri.encode(StringUtil.isEmpty(dname, "")));
        start(context, PN_BAIDU_MAP, uri.toString());
    }

    private static void start(Context context, String packageName, String uri) {
        // Fails with ActivityNotFoundException as soon as ApplicationUtil.isPackageExists reports
        // the app missing, before any intent is built.
        if (!ApplicationUtil.isPackageExists(context, packageName)) {
            throw new ActivityNotFoundException(packageName + " not installed");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        // Needed because context may be a non-Activity context, which Android only lets start an
        // activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
