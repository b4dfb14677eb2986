/*
 * Launch screen that clears cached files on a background thread, then sends the user to the main
 * screen when a bearer authorization is stored and to the phone login screen otherwise. init
 * registers the activity on RxBus and calls start straight away; start can also run from the skip
 * or ad taps and from the countdown event. The isStarted and isStartToAd flags stop the countdown
 * from starting it a second time. When the ad was tapped, start also opens the ad target read from
 * the semicolon-separated adsKV pairs.
 */
package com.brareren.eshipping.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solvedor.config.AppConstant;
import com.solvedor.config.PathConfig;
import com.solvedor.config.UserSpf;
import com.solvedor.route.ESARouterHelper;
import com.solvedor.util.StringUtil;
import com.solvedor.util.ThreadPoolManager;
import com.orhanobut.logger.Logger;
import com.galnodor.eirless.common.FileCommon;
import com.galnodor.eirless.rxevent.CountdownEvent;
import com.brareren.eshipping.MainActivity;
import com.brareren.eshipping.R;
import com.umeng.analytics.MobclickAgent;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 欢迎使用APP
 */
public class WelComeActivity extends AppCompatActivity {

    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.ivAds)
    ImageView ivAds;

    private String adsKV;
    private static final int COUNT_COUNT = 2;

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wel_come);
        mUnBinder = ButterKnife.bind(this);

        //清除图片缓存
        ThreadPoolManager.getInstance().addTask(() -> {
            // Any exception during cleanup is swallowed, so a failed delete does not stop the
            // launch.
            try {
                FileCommon.deleteFolderFile(PathConfig.CachePath.TEMP.getPath(), false);
                FileCommon.deleteFolderImage(PathConfig.getImagePath(), false);
                // The image cache is emptied only when it holds more than 300 entries: 301 clears
                // it and 300 keeps it; when listFiles returns null the check is skipped.
                File file = new File(PathConfig.CachePath.IMAGE.getPath());
                File[] files = file.listFiles();
                if (files != null && files.length > 300) {
                    FileCommon.deleteFolderFile(PathConfig.CachePath.IMAGE.getPath(), false);
                }
            } catch (Exception ex) {

            }
        });

        init();
        Logger.v("==>" + getClass().getName());
    }


    protected void init() {
        // Registration happens before start so that the countdown subscriber is active; onDestroy
        // unregisters it.
        RxBus.get().register(this);


        start();
    }


    private void ads(String kv,String path,String duration,String url) {

    }

    /**
     * Parses adsKV as key=value pairs separated by semicolons, so for url=a;id=7 the key id
     * returns 7. A pair that does not split into exactly two parts, such as id= or a=b=c, is
     * dropped, and a missing key or an empty adsKV gives null.
     */
    private String getAdsValue(String key) {
        if (TextUtils.isEmpty(adsKV)) {
            return null;
        }

        String[] arrays = adsKV.split(";");
        Map<String, String> map = new HashMap<>();
        if (arrays.length > 0) {
            for (String str : arrays) {
                String[] kv = str.split("=");
                if (kv.length == 2) {
                    map.put(kv[0], kv[1]);
                }
            }
        }
        return map.get(key);
    }


    boolean isStartToAd = false;
    boolean isStarted = false;

    @OnClick({R.id.tvSkip, R.id.rlTopAds})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvSkip:
                start();
                break;

            case R.id.rlTopAds:
                //打开广告页
                if (!isStartToAd) {
                    // The flag stops a second ad tap from running the flow twice and tells start
                    // to open the ad target.
                    isStartToAd = true;
                    start();
                }

                break;
        }
    }

    private void start() {
        // Set first so that a countdown event arriving later does not call start again.
        isStarted = true;
        if (StringUtil.isNotEmpty(UserSpf.getBearerAuthorization())) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginPhoneActivity.class));
        }

        // The ad target is chosen in this order: a url opens the article screen at that address,
        // otherwise an id opens that article, otherwise a path is routed as a local module.
        if (isStartToAd) {
            String url = getAdsValue("url");
            String id = getAdsValue("id");
            String clazz = getAdsValue("path");
            if (!TextUtils.isEmpty(url)) {
                //广告连接地址
                Intent intent = new Intent(this, ESArticleDetailActivity.class);
                intent.putExtra("httpUrl", url);
                startActivity(intent);
            } else if (StringUtil.isNotEmpty(id)) {
                //广告关联文章并打开文章
                Intent intent = new Intent(this, ESArticleDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(clazz)) {
                //本地模块
                ESARouterHelper.navigation(clazz);
            }
        }

        // The launch screen closes after handing over, so pressing back on the next screen does
        // not return here.
        finish();
    }


    @Subscribe(code = 3, threadMode = ThreadMode.MAIN)
    public void countdown(CountdownEvent countdownEvent) {
        // Starts only when AppConstant.TIME_LAUNCH_AD is zero or less and neither an ad tap nor an
        // earlier start has already run start.
        if (AppConstant.TIME_LAUNCH_AD <= 0 && !isStartToAd && !isStarted) {
            start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
        RxBus.get().unRegister(this);
        Logger.d("<==" + getClass().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page session statistics are reported to the analytics agent on every resume and every
        // pause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
