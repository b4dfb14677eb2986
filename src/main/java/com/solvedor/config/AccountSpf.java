/*
 * Stores per-account flags in a preferences file named after the user id. init must run first;
 * until it does, the getter returns false and the setter drops the value.
 */
package com.solvedor.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvedor.base.MyApp;

/**
 * Settings kept per account (one SharedPreferences file for each user id).
 */
public class AccountSpf {

    private static SharedPreferences sp;

    public static void init(String userId) {
        sp = MyApp.getAppContext().getSharedPreferences("AccountSpf_" + userId, Context.MODE_PRIVATE);
    }

    public static boolean isShowDriverPreSignDialog() {
        return sp != null && sp.getBoolean("showDriverPreSignDialog", false);
    }

    public static void setShowDriverPreSignDialog(boolean shown) {
        // apply makes the value visible in memory at once but may write it to disk later.
        if (sp != null) sp.edit().putBoolean("showDriverPreSignDialog", shown).apply();
    }
}
