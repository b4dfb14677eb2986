package com.galnodor.eirless.api;

import com.solvedor.entity.HYTIMTokenEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 环运通接口请求
 *
 */

public interface IHYTIMService {

    //*获取环云通token
    @FormUrlEncoded
    @POST("phy-hyt-api/mbr/access-im-token")
    Flowable<HYTIMTokenEntity> accessImToken(@FieldMap Map<String, Object> tMap);
}
