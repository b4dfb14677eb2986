/*
 * Declares Retrofit GET calls for the emergency-supply article list and detail; map entries become
 * query parameters, and no request goes out until the Flowable is subscribed.
 */
package com.galnodor.eirless.api;

import com.galnodor.eirless.entity.ArticleDetailEntity;
import com.galnodor.eirless.entity.ArticleListEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface IArticleService {
    //*应急物资列表
    @GET("/app/article/list")
    Flowable<ArticleListEntity> articleList(@QueryMap Map<String, Object> tMap);

    //*应急物资详情
    @GET("/app/article/detail")
    Flowable<ArticleDetailEntity> articleDetail(@QueryMap Map<String, Object> tMap);

}
