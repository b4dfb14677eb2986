/*
 * Calls the market service built by dgCreate to list goods, show one item, create an order and
 * read its payment information and result. Every reply goes through io2main and an RxApiSubscriber
 * to one screen, from MarketActivity through GoodsDetailActivity and GoodsConfirmActivity to
 * GoodsPayActivity. Four of the five calls read the token from UserSpf.getToken2() when they run;
 * createMarketOrder takes the token from its caller instead.
 */
package com.galnodor.eirless.model.market;

import com.solvedor.base.IBaseView;
import com.solvedor.config.UserSpf;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IMarketService;
import com.galnodor.eirless.entity.market.MarketDetailEntity;
import com.galnodor.eirless.entity.market.MarketEntity;
import com.galnodor.eirless.entity.market.MarketOrderDetailEntity;
import com.galnodor.eirless.entity.market.MarketPayInfoEntity;
import com.galnodor.eirless.view.activity.market.GoodsConfirmActivity;
import com.galnodor.eirless.view.activity.market.GoodsDetailActivity;
import com.galnodor.eirless.view.activity.market.GoodsPayActivity;
import com.galnodor.eirless.view.activity.market.MarketActivity;

/**
 * The market's calls; each carries the second token.
 */
public class MarketModel {

    private static MarketModel instance;

    /**
     * Created on the first call and reused afterwards.
     */
    public static MarketModel getInstance() {
        if (instance == null) instance = new MarketModel();
        return instance;
    }

    /**
     * Builds the service with dgCreate, not create, on every call.
     */
    private IMarketService api() {
        return RetrofitUtil.dgCreate(IMarketService.class);
    }

    public void queryMarketList(IBaseView view, int pageNo, int pageSize) {
        // The token is read at call time, so a token saved later takes effect from the next call.
        api().queryMarketList(PMap.get().p("pageNo", pageNo).p("pageSize", pageSize).p("token", UserSpf.getToken2()))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<MarketEntity>(view, MarketEntity.class) {
                    @Override
                    public void _onNext(MarketEntity entity) {
                        if (view instanceof MarketActivity) ((MarketActivity) view).queryMarketList2View(entity);
                    }
                });
    }

    public void queryMarketDetail(IBaseView view, String id) {
        api().queryMarketDetail(PMap.get().p("id", id).p("token", UserSpf.getToken2()))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<MarketDetailEntity>(view, MarketDetailEntity.class) {
                    @Override
                    public void _onNext(MarketDetailEntity entity) {
                        if (view instanceof GoodsDetailActivity) ((GoodsDetailActivity) view).queryMarketDetail2View(entity);
                    }
                });
    }

    /**
     * Here the token comes from the caller, not from UserSpf; buyCount goes out as a boxed int.
     */
    public void createMarketOrder(IBaseView view, String mbrId, String productId, int buyCount, String token) {
        api().createMarketOrder(PMap.get().p("mbrId", mbrId).p("productId", productId).p("buyCount", buyCount).p("token", token))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<MarketOrderDetailEntity>(view, MarketOrderDetailEntity.class) {
                    @Override
                    public void _onNext(MarketOrderDetailEntity entity) {
                        if (view instanceof GoodsConfirmActivity) ((GoodsConfirmActivity) view).createMarketOrder2View(entity);
                    }
                });
    }

    public void queryPayInfo(IBaseView view, String mbrId, String orderNo) {
        api().queryPayInfo(PMap.get().p("mbrId", mbrId).p("orderNo", orderNo).p("token", UserSpf.getToken2()))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<MarketPayInfoEntity>(view, MarketPayInfoEntity.class) {
                    @Override
                    public void _onNext(MarketPayInfoEntity entity) {
                        if (view instanceof GoodsPayActivity) ((GoodsPayActivity) view).queryPayInfo2View(entity);
                    }
                });
    }

    /**
     * Shares GoodsPayActivity with queryPayInfo but calls a separate callback, and parses the
     * reply as MarketOrderDetailEntity.
     */
    public void queryPayResult(IBaseView view, String mbrId, String orderNo) {
        api().queryPayResult(PMap.get().p("mbrId", mbrId).p("orderNo", orderNo).p("token", UserSpf.getToken2()))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<MarketOrderDetailEntity>(view, MarketOrderDetailEntity.class) {
                    @Override
                    public void _onNext(MarketOrderDetailEntity entity) {
                        if (view instanceof GoodsPayActivity) ((GoodsPayActivity) view).queryPayResult2View(entity);
                    }
                });
    }
}
