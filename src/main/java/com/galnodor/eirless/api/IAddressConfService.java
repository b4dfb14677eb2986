package com.galnodor.eirless.api;

import com.solvedor.base.BaseBean;
import com.solvedor.base.ResponseDataset;
import com.galnodor.eirless.entity.AddressConfEntity;
import com.galnodor.eirless.entity.YardDeclareEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Addresses and yards a driver reports to.
 */
public interface IAddressConfService {

    //*存柜地址
    @FormUrlEncoded
    @POST("AddressConfService!queryFeedAddrConfList.do")
    Flowable<ResponseDataset<AddressConfEntity>> queryFeedAddrConfList(@FieldMap Map<String, Object> tMap);

    //*堆场预约的业务
    @FormUrlEncoded
    @POST("YardService!getYardDeclareCountList.do")
    Flowable<ResponseDataset<YardDeclareEntity>> getYardDeclareCountList(@FieldMap Map<String, Object> tMap);

    //*堆场改约
    @FormUrlEncoded
    @POST("YardService!updateYardAppoint.do")
    Flowable<BaseBean> updateYardAppoint(@FieldMap Map<String, Object> tMap);
}
