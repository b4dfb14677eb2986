package com.galnodor.eirless.common;

import com.solvedor.config.AppConstant;

import java.util.concurrent.TimeUnit;

import com.galnodor.eirless.rxevent.CountdownEvent;

import gorden.rxbus2.RxBus;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * Counts seconds down for a screen: every second the screen's counter in AppConstant (code 2:
 * TIME_RESET_PWD, else TIME_LAUNCH_AD) drops by one and a CountdownEvent goes out on that code.
 */
public class CountdownUtil {

    private static CountdownUtil instance;
    private Disposable running;

    public static CountdownUtil getInstance() {
        if (instance == null) instance = new CountdownUtil();
        return instance;
    }

    public void startCountdown(int code, int seconds) {
        if (running != null) running.dispose();
        set(code, seconds);
        running = Flowable.interval(1, TimeUnit.SECONDS).take(seconds).subscribe(i -> {
            set(code, seconds - 1 - i.intValue());
            RxBus.get().send(code, new CountdownEvent());
        });
    }

    private void set(int code, int value) {
        if (code == 2) AppConstant.TIME_RESET_PWD = value;
        else AppConstant.TIME_LAUNCH_AD = value;
    }
}
