/*
 * Derives every service address from one host string, read from resources when the class first
 * loads. MyApp's context must therefore exist before any field here is touched.
 */
package com.solvedor.config;

import com.solvedor.R;
import com.solvedor.base.MyApp;

/**
 * Server addresses. Every host comes from the one setting {@code server_host} (res/values/config.xml).
 */
public class ServerConfig {

    /**
     * Service paths are appended with no separator, so the host must end with a slash; the host
     * plus "eirless/" gives EIR_SERVER_URL.
     */
    private static final String HOST = MyApp.getAppContext().getString(R.string.server_host);

    //航运通服务
    public static final String APP_SERVER_URL = HOST;
    //eirless服务
    public static final String EIR_SERVER_URL = HOST + "eirless/";
    //交易服务
    public static final String DG_SERVER_URL = HOST + "dugui/";
    //文章服务
    public static final String BULL_SERVER_URL = HOST + "bull/";
    //提现服务
    public static final String WITHDRAWAL_SERVER_URL = HOST + "pyb/";

    public static final String COMMON_EIR_PICTRUE = EIR_SERVER_URL + "image/";
    public static final String COMMON_EIR_PICTRUE_FORMAT = EIR_SERVER_URL + "image/eir/%s.jpg";
    public static final String DUGUI_IMAGE_URL = DG_SERVER_URL + "image/";
    public static final String DUGUI_OPEN_URL = DG_SERVER_URL + "open/";
    public static final String PYB_HTML_URL = HOST + "h5/pyb/";
    public static final String HYT_H5_HOST = HOST + "h5/hyt/#/";
    public static final String EIRLESS_H5_HOST = HOST + "h5/eirless/#/";
    public static final String IM_HTML_URL = HOST + "h5/im/index.html";
    public static final String IM_WS_SERVER = HOST.replaceFirst("^http", "ws") + "im/ws";

    //最新安装包地址，由版本检查更新
    public static String APK_URL = "";
}
