/*
 * Reports app foreground and background events and page-view events to a tracking endpoint through
 * AppUserModel.trackingEvent. After initTracker stores the lifecycle context and registers the
 * singleton on RxBus, the bus handlers turn app events and mapped page events into DataBean
 * requests. Those requests go into serialList and are sent one at a time. runSerialRequest sends
 * the head and sets isSerialRequesting, and a reply whose id matches a queued request removes it
 * and sends the next. Common events are sent straight away and never enter the queue.
 */
package com.brareren.eshipping.service;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import com.solvedor.base.ActivityControl;
import com.solvedor.base.BaseActivity;
import com.solvedor.base.ITrackBiz;
import com.solvedor.entity.HYTTrackEntity;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;
import com.brareren.eshipping.model.AppUserModel;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import gorden.rxbus2.RxBus;
import gorden.rxbus2.Subscribe;
import gorden.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

public class HYTEventTracker {

    private static HYTEventTracker instance;

    /**
     * Lifecycle owner for every tracking call, so it must be set by initTracker before
     * pushTrackReq runs. Pending calls are disposed when it reaches ON_DESTROY.
     */
    private BaseActivity mContext;

    /**
     * Keys are simple class names, the text after the last dot of an activity name. Values are
     * templates that activityReq copies and never sends directly.
     */
    private static HashMap<String, HYTTrackEntity.DataBean> TRACK_ACTIVITY_MAP = new HashMap<>();

    /**
     * Simple names of pages whose enter and quit events are dropped unless the page supplies a
     * non-empty bizJson.
     */
    private static ArrayList<String> DELAY_TRACK_LIST = new ArrayList<>();

    /**
     * FIFO of requests waiting for a reply. While isSerialRequesting is true, the head is the
     * request in flight. A failed head stays here and is sent again by the next runSerialRequest.
     */
    private ArrayList<HYTTrackEntity.DataBean> serialList = new ArrayList<>();

    private boolean isSerialRequesting;

    /**
     * The static tables are filled only once, on the first call, while the class lock is held.
     */
    public static synchronized HYTEventTracker getInstance() {
        if (instance == null) {
            instance = new HYTEventTracker();
            TRACK_ACTIVITY_MAP.put("ExportBusinessDetailListActivity", new HYTTrackEntity.DataBean("/bem/export_detail", "出口业务详情"));
            TRACK_ACTIVITY_MAP.put("ExportRecordActivity", new HYTTrackEntity.DataBean("/bem/export_order", "出口订单列表"));
            TRACK_ACTIVITY_MAP.put("ExportOrderDetailActivity", new HYTTrackEntity.DataBean("/bem/export_order_detail", "出口订单详情"));
            TRACK_ACTIVITY_MAP.put("ArkFeedbackActivity", new HYTTrackEntity.DataBean("/bem/export_order_feedback", "出口作业反馈"));
            TRACK_ACTIVITY_MAP.put("ExpensesListActivity", new HYTTrackEntity.DataBean("/bem/export_order_expense", "出口收取运费"));
            TRACK_ACTIVITY_MAP.put("EntryFeeActivity", new HYTTrackEntity.DataBean("/bem/export_order_expense_item", "出口运费项目"));

            // 存储需要获取业务参数之后再上报的页面
            DELAY_TRACK_LIST.add("ExportCargoActivity");
        }
        return instance;
    }

    public void initTracker(BaseActivity mContext) {
        instance.mContext = mContext;
        RxBus.get().register(instance);
    }

    /**
     * Stops bus delivery only; requests already queued or in flight are left as they are.
     */
    public void uninstall() {
        RxBus.get().unRegister(instance);
    }

    @Subscribe(code = 14592, threadMode = ThreadMode.MAIN)
    public void onAppForground(HYTTrackEntity entity) {
        // App-level events carry no page data, so the incoming entity is ignored and a fixed
        // record is queued.
        HYTTrackEntity.DataBean appReq = new HYTTrackEntity.DataBean("APP", "active", "打开APP", null);
        serialList.add(appReq);
        runSerialRequest();
    }

    @Subscribe(code = 14593, threadMode = ThreadMode.MAIN)
    public void onAppBackground(HYTTrackEntity entity) {
        HYTTrackEntity.DataBean appReq = new HYTTrackEntity.DataBean("APP", "inactive", "退出APP", null);
        serialList.add(appReq);
        runSerialRequest();
    }

    /**
     * Returns true when a page must wait for business data. Example: "com.a.ExportCargoActivity"
     * splits on dots, and the last part "ExportCargoActivity" is in DELAY_TRACK_LIST, so the
     * result is true. An empty name splits to one empty part, which also gives true.
     */
    private boolean delayReportAfterBizJsonLoaded(String activityName) {
        String shortName;
        String[] nameArray = activityName.split("\\.");
        if (nameArray.length > 0) {
            shortName = nameArray[nameArray.length - 1];
        } else {
            shortName = null;
        }
        if (StringUtil.isEmpty(shortName)) return true;
        return DELAY_TRACK_LIST.contains(shortName);
    }

    @Subscribe(code = 14337, threadMode = ThreadMode.MAIN)
    public void handleActivityEnter(HYTTrackEntity entity) {
        HYTTrackEntity.DataBean req = activityReq(entity.getActivityName(), true);
        if (req == null) return;
        // A listed page is reported only when bizJson is present. An event without it is dropped,
        // not held back for later.
        if (delayReportAfterBizJsonLoaded(entity.getActivityName())) {
            if (StringUtil.isEmpty(req.getBizJson())) {
                return;
            }
        }
        serialList.add(req);
        runSerialRequest();
    }

    @Subscribe(code = 14338, threadMode = ThreadMode.MAIN)
    public void handleActivityQuit(HYTTrackEntity entity) {
        HYTTrackEntity.DataBean req = activityReq(entity.getActivityName(), false);
        if (req == null) return;
        if (delayReportAfterBizJsonLoaded(entity.getActivityName())) {
            if (StringUtil.isEmpty(req.getBizJson())) {
                return;
            }
        }
        serialList.add(req);
        runSerialRequest();
    }

    @Subscribe(code = 16385, threadMode = ThreadMode.MAIN)
    public void handleCommonTrackEvent(HYTTrackEntity entity) {
        // Sent at once, outside queue order, so it can go out while a queued request is still in
        // flight.
        pushTrackReq(entity.getData());
    }

    /**
     * Returns a new event for the mapped page, so an event still queued keeps its own enter or
     * quit and id. Unmapped pages give null and are not reported.
     */
    private HYTTrackEntity.DataBean activityReq(String activityName, boolean isEnter) {
        String shortName;
        String[] nameArray = activityName.split("\\.");
        if (nameArray.length > 0) {
            shortName = nameArray[nameArray.length - 1];
        } else {
            shortName = null;
        }
        if (StringUtil.isEmpty(shortName)) return null;
        HYTTrackEntity.DataBean req = TRACK_ACTIVITY_MAP.get(shortName);
        if (req == null) {
            return null;
        }
        // Only the module code and name are carried over from the template. bizJson is read from
        // the live activity below.
        req = new HYTTrackEntity.DataBean(req.getModuleCode(), req.getModuleName());

        // The full activity name is resolved to a live instance. If none is found, or it does not
        // implement ITrackBiz, the request is sent without bizJson.
        Activity activity = ActivityControl.getActivity(activityName);
        if (activity instanceof ITrackBiz) {
            Object bizObj = ((ITrackBiz) activity).bizJson();
            if (bizObj != null) {
                // A conversion failure is only logged, and the request still goes out without
                // bizJson.
                try {
                    String bizJson;
                    // A String is taken as the JSON text itself; any other object is serialized.
                    if (bizObj instanceof String) {
                        bizJson = (String) bizObj;
                    } else {
                        bizJson = JsonUtil.object2Json(bizObj);
                    }
                    req.setBizJson(bizJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (isEnter) {
            req.setEnter();
        } else {
            req.setQuit();
        }
        return req;
    }

    private void runSerialRequest() {
        // Does nothing while a request is in flight. The head is picked up by the next call after
        // finishReq or a failure clears the flag.
        if (isSerialRequesting) return;
        if (serialList.size() > 0) {
            // The head is not removed here. It leaves the list only in finishReq, when a reply
            // carries its id.
            HYTTrackEntity.DataBean req = serialList.get(0);
            pushTrackReq(req);
            isSerialRequesting = true;
        }
    }

    /**
     * The flag is cleared only when the id is queued, so a reply to a common event leaves the
     * head request in flight.
     */
    private void finishReq(String id) {
        int index = -1;
        for (int i = 0; i < serialList.size(); i++) {
            HYTTrackEntity.DataBean req = serialList.get(i);
            if (id.equals(req.getId())) {
                index = i;
                break;
            }
        }
        if (index > -1) {
            isSerialRequesting = false;
            serialList.remove(index);
            // Sending the next request right after the removal keeps the queue draining without
            // waiting for another bus event.
            runSerialRequest();
        }
    }

    public void pushTrackReq(HYTTrackEntity.DataBean data) {
        AppUserModel.trackingEvent(data)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mContext, Lifecycle.Event.ON_DESTROY)))
                .subscribe(entity -> {
                    // Matching uses the id echoed in the reply data, not the data object that was
                    // sent.
                    if (entity.getData() != null) finishReq(entity.getData().getId());
                }, throwable -> {
                    // The data is compared by reference, so only a failure of the queued head
                    // clears the flag. The head stays queued and is retried when the next event
                    // calls runSerialRequest. A failed common event changes nothing.
                    if (!serialList.isEmpty() && serialList.get(0) == data) isSerialRequesting = false;
                });
    }
}
