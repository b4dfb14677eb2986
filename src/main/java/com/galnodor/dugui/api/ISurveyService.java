/*
 * Retrofit endpoints for surveys, each answering through an RxJava Flowable. Questions and a
 * submitted survey's results both come back as SurveyEntity, while answers are posted as a
 * QuestionResultDto body.
 */
package com.galnodor.dugui.api;

import com.galnodor.dugui.entity.QuestionResultDto;
import com.galnodor.dugui.entity.SurveyEntity;
import com.solvedor.base.BaseBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ISurveyService {

    //调查问卷题目
    @GET("survey/getSurveyQuestion")
    Flowable<SurveyEntity> getSurveyQuestion(@QueryMap Map<String, Object> params);

    //提交调查问卷，JSON请求体
    @POST("survey/submitSurvey")
    Flowable<BaseBean> submitSurvey(@Body QuestionResultDto dto);

    //查看已提交的问卷
    @GET("survey/getSurveyResult")
    Flowable<SurveyEntity> getSurveyResult(@QueryMap Map<String, Object> params);
}
