package com.solvedor.config;

/**
 * App-wide values: countdowns in seconds and the screen brightness for showing codes.
 */
public class AppConstant {

    //启动广告倒计时
    public static int TIME_LAUNCH_AD = 0;
    //重置密码验证码倒计时
    public static int TIME_RESET_PWD = 0;
    //展示二维码时的屏幕亮度
    public static final int Light = 255;
}
