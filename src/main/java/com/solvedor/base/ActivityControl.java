/*
 * Keeps a static, ordered list of open activities, with the most recently added one last, and
 * finishes chosen ones on request. Every finishing path goes through removeActivity. It drops the
 * activity from the list and finishes it unless it is already finishing or changing configuration.
 * Loops that finish several activities iterate over a copy, because removeActivity edits the list
 * while they run.
 */
package com.solvedor.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, kept by BaseActivity.
 */
public class ActivityControl {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Removing first keeps each activity in the list at most once and moves a re-added one to
        // the top.
        activities.remove(activity);
        activities.add(activity);
    }

    /** Finishes the activity (when still open) and drops it from the stack. */
    public static void removeActivity(Activity activity) {
        if (activity == null) return;
        activities.remove(activity);
        if (!activity.isFinishing() && !activity.isChangingConfigurations()) activity.finish();
    }

    /** Finishes every open activity of the class. */
    public static void removeActivitys(String className) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().getName().equals(className)) removeActivity(activity);
        }
    }

    /** Finishes the activities above the given one. */
    public static void removeUntil(Activity activity) {
        int index = activities.indexOf(activity);
        if (index < 0) return;
        // For example, with the list A, B, C, D and activity B, index is 1, so C and D are
        // finished and B stays.
        for (Activity above : new ArrayList<>(activities.subList(index + 1, activities.size()))) {
            removeActivity(above);
        }
    }

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static Activity getActivity(String className) {
        for (Activity activity : activities) {
            // Either the full class name or the simple name matches, and the first match from the
            // bottom of the stack is returned.
            if (activity.getClass().getName().equals(className) || activity.getClass().getSimpleName().equals(className)) {
                return activity;
            }
        }
        return null;
    }

    public static void removeAllActivity() {
        removeAllActivity(null);
    }

    public static void removeAllActivity(Activity keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) removeActivity(activity);
        }
    }

    /** Closes every screen but the two given ones. */
    public static void removeAllActivity(Activity keep, Activity keep2) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep && activity != keep2) removeActivity(activity);
        }
    }
}
