package com.galnodor.eirless.api;

import com.solvedor.base.BaseBean;
import com.galnodor.eirless.entity.MsgEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user's messages.
 */
public interface ICmnMsgService {

    //*消息列表
    @FormUrlEncoded
    @POST("CmnMsgService!getUserMsg.do")
    Flowable<MsgEntity> getUserMsg(@FieldMap Map<String, Object> tMap);

    //*标记已读
    @FormUrlEncoded
    @POST("CmnMsgService!updateMsgReadStatus.do")
    Flowable<BaseBean> updateMsgReadStatus(@FieldMap Map<String, Object> tMap);

    //*删除消息
    @FormUrlEncoded
    @POST("CmnMsgService!deleteUserMsg.do")
    Flowable<BaseBean> deleteUserMsg(@FieldMap Map<String, Object> tMap);
}
