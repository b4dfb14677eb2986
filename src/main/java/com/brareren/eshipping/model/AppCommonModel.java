/*
 * Lazily created singleton that exposes app-wide requests on IAppCommonService: the registration
 * terms, the version check, and the article list and detail. Each method gets its service through
 * RetrofitUtil, calls one endpoint and composes TransformerHelper.req2main with the response
 * entity; the instance holds no request state.
 */
package com.brareren.eshipping.model;

import com.solvedor.common.AppVersionEntity;
import com.solvedor.config.AppTermsEntity;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;
import com.brareren.eshipping.api.IAppCommonService;
import com.brareren.eshipping.entity.ArticleDetailEntity;
import com.brareren.eshipping.entity.ArticleListEntity;

import io.reactivex.Flowable;

public class AppCommonModel {

    private static AppCommonModel instance;
    private AppCommonModel(){}

    public static AppCommonModel getInstance() {
        // The instance is built on the first call and the same one is returned on every later
        // call.
        if(instance == null){
            instance = new AppCommonModel();
        }
        return instance;
    }

    //app注册服务协议
    public Flowable<AppTermsEntity> treaty(){

        return RetrofitUtil.appCreate(IAppCommonService.class)
                .treaty()
                .compose(TransformerHelper.req2main(AppTermsEntity.class));
    }

    public Flowable<AppVersionEntity> checkAppVersion(){
        // checkAppVersion still passes an empty map because the endpoint takes one.
        PMap<String,Object> req= PMap.get();

        return RetrofitUtil.appCreate(IAppCommonService.class)
                .checkAppVersion(req)
                .compose(TransformerHelper.req2main(AppVersionEntity.class));
    }

    public Flowable<ArticleListEntity> articleList(int type) {
        PMap<String, Object> req = PMap.get()
                .p("type", type);
        // Articles are fetched through RetrofitUtil.bullCreate instead of appCreate, so they use a
        // different service factory from treaty and checkAppVersion; articleDetail does the same.
        return RetrofitUtil.bullCreate(IAppCommonService.class)
                .articleList(req)
                .compose(TransformerHelper.req2main(ArticleListEntity.class));
    }

    public Flowable<ArticleDetailEntity> articleDetail(String id) {
        PMap<String, Object> req = PMap.get()
                .p("id", id);
        return RetrofitUtil.bullCreate(IAppCommonService.class)
                .articleDetail(req)
                .compose(TransformerHelper.req2main(ArticleDetailEntity.class));
    }
}
