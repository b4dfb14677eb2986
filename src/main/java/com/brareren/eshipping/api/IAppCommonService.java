/*
 * Declares shared calls for article lists and details, the terms link, the version check and raw
 * file download, each returning a Flowable of the converted response.
 */
package com.brareren.eshipping.api;

import com.solvedor.common.AppVersionEntity;
import com.solvedor.config.AppTermsEntity;
import com.brareren.eshipping.entity.ArticleDetailEntity;
import com.brareren.eshipping.entity.ArticleListEntity;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IAppCommonService {

    /**
     * 文章列表查询
     */
    @GET("app/article/list")
    Flowable<ArticleListEntity> articleList(@QueryMap Map<String, Object> params);

    /**
     * 文章详情查询接口
     */
    @GET("app/article/detail")
    Flowable<ArticleDetailEntity> articleDetail(@QueryMap Map<String, Object> params);

    /**
     * 查询协议地址
     */
    @GET("phy-hyt-api/bypass-auth/query-terms-link")
    Flowable<AppTermsEntity> treaty();

    /**
     * app版本升级
     */
    @GET("phy-hyt-api/bypass-auth/version-config")
    Flowable<AppVersionEntity> checkAppVersion(@QueryMap Map<String, Object> params);


    /**
     * 下载附件
     */
    @Streaming
    @GET
    Flowable<ResponseBody> downloadFile2(@Url String fileUrl);

}
