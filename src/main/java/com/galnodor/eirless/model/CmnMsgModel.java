/*
 * Serves the message centre: fetching a member's messages page by page, marking one message read
 * and deleting several. Each call builds its parameters with PMap, passes through the io2main
 * transformer and reports back through RxApiSubscriber, whose _onNext forwards the reply only when
 * the view is a MessageCenter2Fragment; any other view receives nothing.
 */
package com.galnodor.eirless.model;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.ICmnMsgService;
import com.galnodor.eirless.entity.MsgEntity;
import com.galnodor.eirless.view.fragment.MessageCenter2Fragment;

/**
 * The message centre's calls.
 */
public class CmnMsgModel {

    private static CmnMsgModel instance;

    private CmnMsgModel() {
    }

    public static CmnMsgModel getInstance() {
        if (instance == null) instance = new CmnMsgModel();
        return instance;
    }

    /**
     * pageNo and pageSize go out unchanged; the caller keeps track of which page comes next.
     */
    public void getUserMsg(IBaseView view, String mbrId, int pageNo, int pageSize) {
        RetrofitUtil.create(ICmnMsgService.class)
                .getUserMsg(PMap.get().p("mbrId", mbrId).p("pageNo", pageNo).p("pageSize", pageSize))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<MsgEntity>(view, MsgEntity.class) {
                    @Override
                    public void _onNext(MsgEntity entity) {
                        if (view instanceof MessageCenter2Fragment) ((MessageCenter2Fragment) view).getUserMsg2View(entity);
                    }
                });
    }

    /**
     * Takes one message id only; the plain BaseBean reply is passed on for the fragment to judge.
     */
    public void updateMsgReadStatus(IBaseView view, String msgId) {
        RetrofitUtil.create(ICmnMsgService.class)
                .updateMsgReadStatus(PMap.get().p("msgId", msgId))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean bean) {
                        if (view instanceof MessageCenter2Fragment) ((MessageCenter2Fragment) view).updateMsgReadStatus2View(bean);
                    }
                });
    }

    /** ids: the message ids, comma-separated. */
    public void deleteUserMsg(IBaseView view, String ids) {
        // The parameter is named ids but is sent under the key msgIds; keep that key if the
        // signature changes.
        RetrofitUtil.create(ICmnMsgService.class)
                .deleteUserMsg(PMap.get().p("msgIds", ids))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<BaseBean>(view, BaseBean.class) {
                    @Override
                    public void _onNext(BaseBean bean) {
                        if (view instanceof MessageCenter2Fragment) ((MessageCenter2Fragment) view).deleteUserMsg2View(bean);
                    }
                });
    }
}
