/*
 * Receives deep links in this app's own scheme, turns each into an action, and closes itself.
 * onCreate hands the link to parseIntent, which splits it into host, path and a query map.
 * parseSchemes then picks the action from the first path segment. A quick-login result is decoded
 * and posted on the bus under code 49, where LoginPhoneActivity listens, and welcome opens
 * WelComeActivity.
 */
package com.brareren.eshipping.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.solvedor.util.JsonUtil;
import com.brareren.eshipping.entity.AccessTokenEntity;

import gorden.rxbus2.RxBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IntentParseActivity extends AppCompatActivity {
    public static final String TAG = "IntentParseActivity";
    public static final String SCHEME = "eshipping";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        if (data != null) {
            try {
                // the query may carry a login token, so it is left out of the log
                Log.i(TAG, "url: " + data.buildUpon().clearQuery().build().toString());
                parseIntent(this, data.toString(), null);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
        }
    }

    public void parseIntent(Context context, String url, String titleBar) {
        // This is a plain prefix check: a URL not starting with the scheme text is ignored without
        // error.
        if (!url.startsWith(SCHEME)) return;
        try {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            Set<String> params = uri.getQueryParameterNames();
            Map<String, String> values = null;
            // values stays null for a link without a query string; for a repeated parameter only
            // the first value is kept, since getQueryParameter returns the first.
            if (!params.isEmpty()) {
                values = new HashMap<>();
                for(String p : params) {
                    values.put(p, uri.getQueryParameter(p));
                }
            }
            parseSchemes(context, host, path, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean parseSchemes(Context context, String host, String path, Map<String, String> queryies) {
        String[] paths = path.split("/");
        if(paths.length < 2) return false;
        String actionCode = paths[1];
        switch (actionCode) {
            case "quick_login_result":
                // The result query parameter is parsed as JSON into the token entity; code 49 is
                // the one LoginPhoneActivity.onReceiveLoginResult subscribes to.
                AccessTokenEntity entity = JsonUtil.json2Object(queryies.get("result"), AccessTokenEntity.class);
                RxBus.get().send(49, entity);
                break;
            case "welcome":
                startActivity(new Intent(this, WelComeActivity.class));
                break;
            // Unknown actions do nothing but still return true; only a path with fewer than two
            // parts returns false.
            default:
                break;
        }
        return true;
    }
}
