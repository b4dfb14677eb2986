/*
 * Singleton wrapper over the survey service. Each of its three calls returns a Flowable, so
 * nothing runs until a caller subscribes. The question and result calls send a parameter map. The
 * submit call passes the QuestionResultDto object itself instead of a map.
 */
package com.galnodor.dugui.model;

import com.galnodor.dugui.api.ISurveyService;
import com.galnodor.dugui.entity.QuestionResultDto;
import com.galnodor.dugui.entity.SurveyEntity;
import com.solvedor.base.BaseBean;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;

import io.reactivex.Flowable;

/**
 * Trade surveys: the questions, submitting the answers and reading them back.
 */
public class SurveyModel {

    private static SurveyModel instance;

    private SurveyModel() {
    }

    /**
     * Lazily creates the single instance on first use.
     */
    public static SurveyModel getInstance() {
        if (instance == null) {
            instance = new SurveyModel();
        }
        return instance;
    }

    /**
     * Asks for the questions of one survey, keyed by its integer sequence number.
     */
    public Flowable<SurveyEntity> getSurveyQuestion(int surveySeq) {
        PMap<String, Object> map = PMap.get0().p("surveySeq", surveySeq);
        return RetrofitUtil.dgCreate(ISurveyService.class)
                .getSurveyQuestion(map)
                .compose(TransformerHelper.req2main(SurveyEntity.class));
    }

    /**
     * The dto is passed straight to the service; this method does not read or check its fields.
     */
    public Flowable<BaseBean> submitSurvey(QuestionResultDto dto) {
        return RetrofitUtil.dgCreate(ISurveyService.class)
                .submitSurvey(dto)
                .compose(TransformerHelper.req2main(BaseBean.class));
    }

    /**
     * Answers are looked up by the pair of survey number and business number, so the same survey
     * can have a separate result for each business record.
     */
    public Flowable<SurveyEntity> getSurveyResult(int surveySeq, String businessNo) {
        PMap<String, Object> map = PMap.get0()
                .p("surveySeq", surveySeq)
                .p("businessNo", businessNo);
        return RetrofitUtil.dgCreate(ISurveyService.class)
                .getSurveyResult(map)
                .compose(TransformerHelper.req2main(SurveyEntity.class));
    }
}
