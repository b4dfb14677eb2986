/*
 * Retrofit endpoints for driver groups, each returning an RxJava Flowable. The two group lists and
 * the join check send their parameters in the query string. The join request is posted
 * form-encoded, so its map entries travel in the body as fields.
 */
package com.galnodor.dugui.api;

import com.galnodor.dugui.entity.GroupEntity;
import com.solvedor.base.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IGroupService {

    //所有群组
    @GET("group/getDriverGroupList")
    Flowable<GroupEntity> getDriverGroupList(@QueryMap Map<String, Object> params);

    //我加入的群组
    @GET("group/getMyGroupList")
    Flowable<GroupEntity> getMyGroupList(@QueryMap Map<String, Object> params);

    //是否可以申请加入群组
    @GET("group/checkApplyToGroup")
    Flowable<BaseBean> checkApplyToGroup(@QueryMap Map<String, Object> params);

    //申请加入群组
    @FormUrlEncoded
    @POST("group/submitApplyToGroup")
    Flowable<BaseBean> submitApplyToGroup(@FieldMap Map<String, Object> params);
}
