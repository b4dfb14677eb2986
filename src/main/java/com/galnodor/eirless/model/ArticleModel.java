/*
 * Requests one article by id from the article server, via RetrofitUtil.bullCreate, and hands the
 * parsed ArticleDetailEntity to the screen that asked.
 */
package com.galnodor.eirless.model;

import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.galnodor.eirless.api.IArticleService;
import com.galnodor.eirless.entity.ArticleDetailEntity;
import com.galnodor.eirless.view.activity.ArticleDetailActivity;

/**
 * Articles and notices (article server).
 */
public class ArticleModel {

    private static ArticleModel instance;

    private ArticleModel() {
    }

    public static ArticleModel getInstance() {
        if (instance == null) instance = new ArticleModel();
        return instance;
    }

    /**
     * The reply is shown only when the view is an ArticleDetailActivity; for any other IBaseView
     * it is parsed and then dropped. The view is also passed to RxApiSubscriber itself.
     */
    public void articleDetail(IBaseView view, String id) {
        RetrofitUtil.bullCreate(IArticleService.class)
                .articleDetail(PMap.get().p("id", id))
                .compose(TransformerHelper.io2main())
                .subscribeWith(new RxApiSubscriber<ArticleDetailEntity>(view, ArticleDetailEntity.class) {
                    @Override
                    public void _onNext(ArticleDetailEntity entity) {
                        if (view instanceof ArticleDetailActivity) ((ArticleDetailActivity) view).articleDetail2View(entity);
                    }
                });
    }
}
