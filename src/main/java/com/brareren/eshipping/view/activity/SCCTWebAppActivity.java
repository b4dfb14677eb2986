/*
 * Opens a web page in a BaseWebAppActivity host and passes a phone number and plate number to it.
 * start packs the title, URL, phone and plate into the intent. init registers an
 * HttpProxyJsInterface under JS_BRIDGE_KEY so the page can call native code. On the first page
 * load, injectToken calls the page's web_loginUser function with both values as JSON.
 */
package com.brareren.eshipping.view.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solvedor.base.BaseWebAppActivity;
import com.solvedor.util.AndroidBug5497Workaround;
import com.solvedor.util.JsonUtil;
import com.galnodor.eirless.jsintf.HttpProxyJsInterface;

import java.util.HashMap;
import java.util.Map;

public class SCCTWebAppActivity extends BaseWebAppActivity {

	private static final String TAG = "SCCTWebAppActivity";
	/**
	 * js与原生方法名
	 */
	private static final String JS_BRIDGE_KEY = "phy_android_app";
	public String phone,plateNum;

	public static void start(Context context, String name, String url,String phone,String plateNum) {
		Intent starter = new Intent(context, SCCTWebAppActivity.class);
		starter.putExtra("title",name);
		starter.putExtra("httpUrl",url);
		starter.putExtra("phone",phone);
		starter.putExtra("plateNum",plateNum);
		context.startActivity(starter);
	}

	@Override
	protected void init() {
		// super.init runs first; mAgentWeb and moduleCode, used below, are inherited from
		// BaseWebAppActivity.
		super.init();

		AndroidBug5497Workaround.assistActivity(this);

		Intent intent = getIntent();
		if(null != intent) {
			// Both fields are overwritten from the extras and become null when an extra is absent.
			phone = intent.getStringExtra("phone");
			plateNum = intent.getStringExtra("plateNum");
		}


		mAgentWeb.getJsInterfaceHolder().addJavaObject(
				JS_BRIDGE_KEY, new HttpProxyJsInterface(mAgentWeb,this,moduleCode) // 提供给H5调用的js桥接
		);
	}

	@Override
	protected void pageFirstLoad() {
		super.pageFirstLoad();
		// injectToken runs only after the base class's first-load handling.
		injectToken();
	}

	private void injectToken() {
		Map<String, String> token = new HashMap<>();
		token.put("phone",phone);
		token.put("plateNum",plateNum);
		// This yields a JSON object with keys phone and plateNum; HashMap does not fix the key
		// order.
		String jsonMap = JsonUtil.object2Json(token);
		// This string is built only for the log line; the actual call below passes the JSON as
		// web_loginUser's argument.
		String injectTokenJs = "web_loginUser('" + jsonMap + "')";
		Log.d(TAG, injectTokenJs);
		mAgentWeb.getJsAccessEntrace().quickCallJs("web_loginUser",jsonMap);
	}


}
