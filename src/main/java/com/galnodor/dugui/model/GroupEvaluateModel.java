/*
 * Singleton wrapper over the group service. Three of its methods subscribe to their own requests
 * and pass each result back by calling a method on the view. That happens only when the view is a
 * GroupActivity; any other IBaseView gets no result callback. submitApplyToGroup instead returns a
 * Flowable, so the caller chooses when to subscribe and how to handle the reply.
 */
package com.galnodor.dugui.model;

import com.galnodor.dugui.api.IGroupService;
import com.galnodor.dugui.entity.GroupEntity;
import com.galnodor.dugui.view.activity.group.GroupActivity;
import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;

import io.reactivex.Flowable;

/**
 * Driver groups: the lists and joining one.
 */
public class GroupEvaluateModel {

    private static GroupEvaluateModel instance;

    private GroupEvaluateModel() {
    }

    /**
     * The first call creates the instance; later calls return that same instance.
     */
    public static GroupEvaluateModel getInstance() {
        if (instance == null) {
            instance = new GroupEvaluateModel();
        }
        return instance;
    }

    //所有群组
    public void getDriverGroupList(IBaseView baseView) {
        // io2main and RxApiSubscriber both get the view passed in, while the result itself goes
        // only to getDriverGroupList2View.
        RetrofitUtil.dgCreate(IGroupService.class)
                .getDriverGroupList(PMap.get0())
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<GroupEntity>(baseView, GroupEntity.class) {
                    @Override
                    public void _onNext(GroupEntity entity) {
                        // The instanceof guard makes a non-GroupActivity caller a silent no-op
                        // rather than a ClassCastException.
                        if (baseView instanceof GroupActivity) {
                            ((GroupActivity) baseView).getDriverGroupList2View(entity);
                        }
                    }
                });
    }

    //我加入的群组
    public void getMyGroupList(IBaseView baseView) {
        // Same path as the full list, except that the result lands in getMyGroupList2View.
        RetrofitUtil.dgCreate(IGroupService.class)
                .getMyGroupList(PMap.get0())
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<GroupEntity>(baseView, GroupEntity.class) {
                    @Override
                    public void _onNext(GroupEntity entity) {
                        if (baseView instanceof GroupActivity) {
                            ((GroupActivity) baseView).getMyGroupList2View(entity);
                        }
                    }
                });
    }

    //司机是否可以申请加入群组，message 为申请提示
    public void checkApplyToGroup(IBaseView baseView) {
        // The reply is a plain BaseBean. Whether applying is allowed, and the hint text, come back
        // in its code and message, unparsed here.
        RetrofitUtil.dgCreate(IGroupService.class)
                .checkApplyToGroup(PMap.get0())
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<BaseBean>(baseView, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean bean) {
                        if (baseView instanceof GroupActivity) {
                            ((GroupActivity) baseView).checkApplyToGroup2View(bean);
                        }
                    }
                });
    }

    //申请加入群组
    public Flowable<BaseBean> submitApplyToGroup(String groupSeq, String applyReason) {
        // groupSeq picks the group. applyReason may be null or empty and is put into the map as
        // given.
        PMap<String, Object> map = PMap.get0()
                .p("groupSeq", groupSeq)
                .p("applyReason", applyReason);//验证信息，可为空
        // Nothing is sent until the returned Flowable is subscribed, and each subscription sends
        // the request again.
        return RetrofitUtil.dgCreate(IGroupService.class)
                .submitApplyToGroup(map)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }
}
