/*
 * Turns one route string into an ARouter navigation launched from the top activity that
 * ActivityControl reports. A string starting with "http" opens the web-app route with the URL as
 * its "httpUrl" extra. A string split by a single "httpUrl=" into two pieces passes everything
 * after that marker as the extra, whole. Any other string has its query parsed by getKVMap into
 * string extras. Both navigation overloads attach a callback that shows an upgrade-prompt toast
 * when no route matches.
 */
package com.solvedor.route;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvedor.base.ActivityControl;
import com.solvedor.util.StringUtil;
import com.solvedor.util.Toasts;

import java.util.HashMap;
import java.util.Map;

public class ESARouterHelper {


    /**
     * 跳转
     *
     * @param routePathURL http或/app/main等
     */
    public static void navigation(String routePathURL) {
        if (StringUtil.isEmpty(routePathURL)) return;
        if (routePathURL.startsWith("http")) {
            ARouter.getInstance()
                    .build(ARouterConstance.EXT_WEBAPP)
                    .withString("httpUrl", routePathURL)
                    .navigation();
            return;
        }

        if (routePathURL.contains("httpUrl=")) {
            String[] urlArr = routePathURL.split("httpUrl=");
            // An empty value after "httpUrl=", or a second "httpUrl=", gives other than two
            // pieces, so the string falls through to plain query parsing.
            if (urlArr.length == 2) {
                // For "/app/tms2?a=1&httpUrl=/p?x=1&y=2" the pieces are "/app/tms2?a=1&" and
                // "/p?x=1&y=2"; dropping the last character removes the "&", so "a" becomes an
                // extra and the web URL keeps its own "?" and "&".
                navigation(urlArr[0].substring(0, urlArr[0].length() - 1), urlArr[1]);
                return;
            }
        }

        String cleanPath = routePathURL.split("\\?", 2)[0];
        Map<String, String> kvMap = getKVMap(routePathURL);
        Postcard postcard = ARouter.getInstance()
                .build(cleanPath);
        if (kvMap != null) {
            for (Map.Entry<String, String> entry : kvMap.entrySet()) {
                postcard.withString(entry.getKey(), entry.getValue());
            }
        }
        postcard.navigation(ActivityControl.getTopActivity(), new NavCallback() {

                    @Override
                    public void onLost(Postcard postcard) {
                        Toasts.showWarningLong(ActivityControl.getTopActivity(),
                                "当前版本不支持，请升级APP到最新版本！");
                    }

                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                }
        );
    }


    /**
     * 跳转
     *
     * @param routePathURLWithoutHttpUrl 不包含httpUrl的/app/main等
     * @param httpUrl                    一般是相对路径
     */
    public static void navigation(String routePathURLWithoutHttpUrl, String httpUrl) {
        if (StringUtil.isEmpty(routePathURLWithoutHttpUrl)) return;

        String cleanPath = routePathURLWithoutHttpUrl.split("\\?", 2)[0];
        Map<String, String> kvMap = getKVMap(routePathURLWithoutHttpUrl);
        Postcard postcard = ARouter.getInstance()
                .build(cleanPath);
        if (kvMap != null) {
            for (Map.Entry<String, String> entry : kvMap.entrySet()) {
                postcard.withString(entry.getKey(), entry.getValue());
            }
        }
        if (StringUtil.isNotEmpty(httpUrl)) {
            // Added after the query extras, so it replaces any "httpUrl" key that came from the
            // query.
            postcard.withString("httpUrl", httpUrl);
        }
        postcard.navigation(ActivityControl.getTopActivity(), new NavCallback() {
                    @Override
                    public void onLost(Postcard postcard) {
                        Toasts.showWarningLong(ActivityControl.getTopActivity(),
                                "当前版本不支持，请升级APP到最新版本！");
                    }

                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                }
        );
    }


    /**
     * 获取路由参数
     */
    private static Map<String, String> getKVMap(String routePathURL) {
        // Returns null for empty input or when nothing follows the "?": "/a?" splits into one
        // piece because split drops trailing empty strings. Only the text between the first "?"
        // and any second "?" is read.
        if (TextUtils.isEmpty(routePathURL)) return null;
        String[] kvArr = routePathURL.split("\\?");
        if (kvArr.length < 2) return null;
        Map<String, String> result = new HashMap<>();
        String[] kArr = kvArr[1].split("&");
        if (kArr.length > 0) {
            for (String k : kArr) {
                String[] keyAndValue = k.split("=");
                // Pairs without exactly one "=" are skipped, so "a", "a=" and "a=b=c" add nothing;
                // a repeated key keeps its last value, and values are stored without URL decoding.
                if (keyAndValue.length == 2) {
                    result.put(keyAndValue[0], keyAndValue[1]);
                }
            }
        }
        return result;
    }


}
