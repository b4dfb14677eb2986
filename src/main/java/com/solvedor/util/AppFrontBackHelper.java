/*
 * Turns activity start and stop callbacks into app-level front and back events by counting started
 * activities in one helper. The count going from 0 to 1 fires onFront before the per-activity
 * start callback, and reaching 0 fires onBack after the per-activity stop callback. Each register
 * call adds another callback that shares the same count, so a helper should be registered once.
 */
package com.solvedor.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the front or goes to the back, from the count of started activities.
 */
public class AppFrontBackHelper {

    /**
     * Activities started but not yet stopped. Moving between two screens of the app starts the
     * next one before stopping the last, so the count stays above 0 and no back event fires.
     */
    private int activityStartCount;

    public void register(Application application, OnAppStatusListener listener) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityStartCount++;
                if (activityStartCount == 1) listener.onFront();
                listener.onActivityStarted(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStartCount--;
                listener.onActivityStopped(activity);
                if (activityStartCount == 0) listener.onBack();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public interface OnAppStatusListener {
        void onFront();

        void onBack();

        void onActivityStarted(Activity activity);

        void onActivityStopped(Activity activity);
    }
}
