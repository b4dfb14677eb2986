/*
 * Keeps the signed-in user's data in a private SharedPreferences file named UserSpf, storing
 * objects as JSON strings. The preferences handle opens lazily: every accessor goes through sp(),
 * which calls init on first use, and init also reloads the cached UserEntity. The user entity and
 * the phone list are held in static fields and written through on each set, so their getters
 * return the cached objects; every other value is read from preferences on each call. Writes use
 * apply(), so they reach disk asynchronously. clearAll wipes everything except the client id and
 * the treaty value.
 */
package com.solvedor.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvedor.base.MyApp;
import com.solvedor.entity.HYTIMTokenEntity;
import com.solvedor.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in user's data, kept in SharedPreferences.
 */
public class UserSpf {

    /**
     * This stays null until sp() first calls init.
     */
    private static SharedPreferences sp;
    /**
     * getUserEntity returns this in-memory copy and never rereads preferences, so it is only as
     * fresh as the last init or setUserEntity.
     */
    private static UserEntity userEntity;
    /**
     * Null here means the list has not been read yet, not that it is empty; getPhoneList loads it
     * on demand.
     */
    private static ArrayList<String> phoneList;

    public static void init() {
        sp = MyApp.getAppContext().getSharedPreferences("UserSpf", Context.MODE_PRIVATE);
        // sp is already assigned at this point, so the sp() call inside readJson does not recurse
        // back into init.
        userEntity = readJson("userEntity", UserEntity.class);
        // Resetting it makes the next getPhoneList reload the list from preferences.
        phoneList = null;
    }

    private static SharedPreferences sp() {
        if (sp == null) init();
        return sp;
    }

    private static <T> T readJson(String key, Class<T> cls) {
        String json = sp().getString(key, "");
        // A missing key reads as "" and gives null without parsing. Any other text is handed to
        // JsonUtil, so its handling of malformed JSON decides the result.
        return json.isEmpty() ? null : JsonUtil.json2Object(json, cls);
    }

    private static void putJson(String key, Object value) {
        // A null value is stored as "", which readJson reads back as null, so null survives a
        // round trip.
        sp().edit().putString(key, value == null ? "" : JsonUtil.object2Json(value)).apply();
    }

    public static void clearAll() {
        // The client id and treaty are read before clear() and put back in the same edit.
        // SharedPreferences applies clear() first, so these two survive while role, tokens and
        // every other key are removed.
        String clientid = getClientid();
        int treaty = getTreaty();
        sp().edit().clear().putString("clientid", clientid).putInt("treaty", treaty).apply();
        // The caches are dropped as well; otherwise getUserEntity would still return the
        // signed-out user.
        userEntity = null;
        phoneList = null;
    }

    public static String getBearerAuthorization() {
        return sp().getString("bearerAuthorization", "");
    }

    public static void setBearerAuthorization(String token) {
        sp().edit().putString("bearerAuthorization", token).apply();
    }

    public static ESUserInfoEntity.DatasetBean getEsUserEntity() {
        return readJson("esUserEntity", ESUserInfoEntity.DatasetBean.class);
    }

    public static void setEsUserEntity(ESUserInfoEntity.DatasetBean entity) {
        putJson("esUserEntity", entity);
    }

    public static UserEntity getUserEntity() {
        return userEntity;
    }

    public static void setUserEntity(UserEntity entity) {
        userEntity = entity;
        // The cache and preferences change together. A null entity clears both, since it is stored
        // as "".
        putJson("userEntity", entity);
    }

    public static UserEntity.DatasetBean.MemberInfoBean getMemberInfoBean() {
        return userEntity == null ? null : userEntity.getMemberInfoBean();
    }

    public static int getRole() {
        // The default is 0 when no role was ever set. updateRole indexes a three-element array
        // with this value, so it must stay within 0 to 2.
        return sp().getInt("role", 0);
    }

    public static void setRole(int role) {
        sp().edit().putInt("role", role).apply();
    }

    /**
     * Keeps the current role while the user still holds it, else takes the first one held:
     * 0 driver, 1 dispatcher (EIR bound), 2 fleet.
     */
    public static void updateRole() {
        UserEntity.DatasetBean.MemberInfoBean member = getMemberInfoBean();
        if (member == null) return;
        // held[i] is true when role i is held. For the fleet slot, a null isFleet or "0" means not
        // held, while "" or any other text counts as held.
        boolean[] held = {member.isAuthDriver(), member.isAuthManager(),
                member.getIsFleet() != null && !"0".equals(member.getIsFleet())};
        // The stored role must be 0, 1 or 2, because it indexes held directly. Example: role 1
        // with bindEir "1" returns here without writing anything.
        if (held[getRole()]) return;
        for (int role = 0; role < held.length; role++) {
            if (held[role]) {
                setRole(role);
                return;
            }
        }
        // When no role is held at all, the role falls back to 0 even though isAuthDriver is false.
        setRole(0);
    }

    public static String getToken2() {
        return sp().getString("token2", "");
    }

    public static void setToken2(String token) {
        sp().edit().putString("token2", token).apply();
    }

    public static String getKayouToken(String moduleCode) {
        Object token = getKayouData(moduleCode, "accessToken");
        // Example: stored {"accessToken":"abc"} gives "abc". A numeric token such as 123 comes
        // back as "123" through String.valueOf, and an absent key gives null.
        return token == null ? null : String.valueOf(token);
    }

    public static Object getKayouData(String moduleCode, String key) {
        String json = sp().getString("kayou_" + moduleCode, "");
        if (json.isEmpty()) return null;
        // Each module's data is one JSON object under the key "kayou_" plus moduleCode, and the
        // whole object is parsed on every call.
        return JsonUtil.json2Object(json, Map.class).get(key);
    }

    public static void setKayoutData(String moduleCode, Map data) {
        String json = sp().getString("kayou_" + moduleCode, "");
        // The new data is merged in rather than replacing the old: keys in data overwrite stored
        // ones, and stored keys missing from data remain. Example: stored {a:1,b:2} plus {b:3}
        // saves {a:1,b:3}. A null data rewrites the stored map unchanged.
        Map<String, Object> all = json.isEmpty() ? new HashMap<>() : JsonUtil.json2Object(json, Map.class);
        if (data != null) all.putAll(data);
        putJson("kayou_" + moduleCode, all);
    }

    public static HYTIMTokenEntity.DataBean getImTokenData() {
        return readJson("imTokenData", HYTIMTokenEntity.DataBean.class);
    }

    public static void setImTokenData(HYTIMTokenEntity.DataBean data) {
        putJson("imTokenData", data);
    }

    public static String getClientid() {
        return sp().getString("clientid", "");
    }

    public static void setClientid(String clientid) {
        sp().edit().putString("clientid", clientid).apply();
    }

    public static int getTreaty() {
        return sp().getInt("treaty", 0);
    }

    public static void setTreaty(int treaty) {
        sp().edit().putInt("treaty", treaty).apply();
    }

    public static void setAppTermEntity(AppTermsEntity.DataBean entity) {
        putJson("appTermEntity", entity);
    }

    public static void setAds(String ads) {
        sp().edit().putString("ads", ads).apply();
    }

    public static String getLastLoginDate() {
        return sp().getString("lastLoginDate", "");
    }

    public static void setLastLoginDate(String date) {
        sp().edit().putString("lastLoginDate", date).apply();
    }

    public static String getCheckVipRemainingDate() {
        return sp().getString("checkVipRemainingDate", "");
    }

    public static void setCheckVipRemainingDate(String date) {
        sp().edit().putString("checkVipRemainingDate", date).apply();
    }

    public static ArrayList<String> getPhoneList() {
        // The first call reads the stored list, or starts an empty one when none is stored. Later
        // calls return that same object, so callers who add to it change the cache but not
        // preferences until setPhoneList runs.
        if (phoneList == null) {
            phoneList = readJson("phoneList", ArrayList.class);
            if (phoneList == null) phoneList = new ArrayList<>();
        }
        return phoneList;
    }

    public static void setPhoneList(ArrayList<String> list) {
        // A null list is cached as null, so the next getPhoneList reloads, finds "" and returns a
        // new empty list.
        phoneList = list;
        putJson("phoneList", list);
    }
}
