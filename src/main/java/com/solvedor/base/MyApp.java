/*
 * Application subclass that, when the process starts, configures logging and toasts, captures
 * main-thread handles and pre-initializes UMConfigure analytics. It also loads stored preferences
 * and cache, sets up Retrofit and ARouter, and forwards foreground/background and activity
 * start/stop events onto RxBus. Static getters expose the application and main-thread objects once
 * onCreate has run. Full analytics init and WXAPI setup sit in public methods that onCreate does
 * not call; initUMSDK takes effect only on its first call.
 */
package com.solvedor.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvedor.config.AccountSpf;
import com.solvedor.config.UserSpf;
import com.solvedor.entity.HYTTrackEntity;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.util.AppFrontBackHelper;
import com.solvedor.util.ApplicationUtil;
import com.solvedor.util.CacheUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import es.dmoral.toasty.Toasty;

import gorden.rxbus2.RxBus;

public class MyApp extends Application {

    /**
     * Null until initWx runs.
     */
    public IWXAPI mIwxapi;

    /**
     * Filled by initThread during onCreate; the static getters return 0 or null before that.
     */
    private static int mMainThreadId;
    private static Thread mMainThread;
    private static Handler mMainThreadHandler;
    private static Looper mMainLooper;
    private static MyApp mContext;

    /**
     * Set after the first full analytics init; later initUMSDK calls return immediately.
     */
    private boolean didInitUM;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getAppContext, and initARouter, which passes mContext, work during the
        // rest of onCreate.
        mContext = this;
        Logger.addLogAdapter(new AndroidLogAdapter());

        Toasty.Config.getInstance()
                .setTextSize(14)
                .apply();

        // 初始化 —— 线程
        initThread();

        // 友盟 -- 初始化预处理
        preInitUMSDK();

        initPrefs();
        initCache();
        RetrofitUtil.init();
        initARouter();
        initAppLifeListener();

        RxBus.get().register(this);
    }

    private void initAppLifeListener() {
        new AppFrontBackHelper().register(this, new AppFrontBackHelper.OnAppStatusListener() {

            //应用切到前台处理
            @Override
            public void onFront() {
                Log.d("MyApp", "应用切到前台处理");
                // Each event is sent with its own integer code: 14592 for foreground, 14593 for
                // background, 14337 for activity started and 14338 for activity stopped.
                // Subscribers must use the same codes. Start and stop events carry the activity's
                // class name.
                RxBus.get().send(14592, new HYTTrackEntity());
            }

            //应用切到后台处理
            @Override
            public void onBack() {
                Log.d("MyApp", "应用切到后台处理");
                RxBus.get().send(14593, new HYTTrackEntity());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                final String cn = activity.getComponentName().getClassName();
                Log.d("MyApp", "AppFrontBackHelper " + cn + " => start");
                RxBus.get().send(14337, new HYTTrackEntity(cn));
            }

            @Override
            public void onActivityStopped(Activity activity) {
                final String cn = activity.getComponentName().getClassName();
                Log.d("MyApp", "AppFrontBackHelper " + cn + " => stopped");
                RxBus.get().send(14338, new HYTTrackEntity(cn));
            }
        });
    }

    private void initARouter() {
        // Log and debug mode are turned on only when ApplicationUtil reports a debug build, and
        // both must come before ARouter.init.
        if (ApplicationUtil.isApkInDebug(mContext)) {
            ARouter.openLog();     // 打印日志
            ARouter.openDebug();   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
        }
        ARouter.init(mContext);    // 尽可能早，推荐在Application中初始化
    }

    /**
     * 友盟 -- 初始化预处理
     */
    private void preInitUMSDK() {
        /**
         * 初始化common库
         * 参数1:上下文，必须的参数，不能为空
         * 参数2:【友盟+】 AppKey
         * 参数3:【友盟+】 Channel
         * 参数4:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
         * 参数5:Push推送业务的secret
         */

        UMConfigure.setLogEnabled(false);
        // Only pre-initializes here; full collection starts when initUMSDK calls UMConfigure.init.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "PHY_CHANNEL");
    }

    /**
     * 友盟 -- 初始化SDK
     */
    public void initUMSDK() {
        if (didInitUM) return;

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "PHY_CHANNEL", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        didInitUM = true;
    }

    public void initWx() {
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        mIwxapi.registerApp("YOUR_WX_APP_ID");
    }

    private void initPrefs() {
        UserSpf.init();

        // Only when a user entity is stored does AccountSpf get initialized, keyed by that user's
        // id as a string, and a profile sign-in get recorded.
        if (UserSpf.getEsUserEntity() != null) {
            AccountSpf.init(UserSpf.getEsUserEntity().getId() + "");

            MobclickAgent.onProfileSignIn(UserSpf.getEsUserEntity().getMbrNo());
        }
    }

    public static String[] getTestDeviceInfo(Context context) {
        // Slot 0 holds the device id and slot 1 the MAC. Both stay null for a null context; if
        // only the MAC lookup throws, slot 0 may already be filled.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {

            }
        }
        return deviceInfo;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate runs, so classes in secondary dex files can
        // load.
        MultiDex.install(base);
        Logger.d("App attachBaseContext ");
    }

    private void initThread() {
        mMainThreadId = android.os.Process.myTid();
        mMainThread = Thread.currentThread();
        // The no-argument Handler binds to the calling thread's Looper. onCreate runs on the main
        // thread, so this is a main-thread handler.
        mMainThreadHandler = new Handler();
        mMainLooper = getMainLooper();
    }

    private void initCache() {
        CacheUtil.init();
    }

    public static MyApp getAppContext() {
        return mContext;
    }

    public static int getMainThreadId() {
        return mMainThreadId;
    }

    public static Thread getMainThread() {
        return mMainThread;
    }

    public static Handler getMainHandler() {
        return mMainThreadHandler;
    }

    public static Looper getMainThreadLooper() {
        return mMainLooper;
    }

    /**
     * This method is for use in emulated process environments. It will never be called on a
     * production Android device, where processes are removed by simply killing them; no user code (including this callback) is
     * executed when the process is terminated.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        ARouter.getInstance().destroy();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
