/*
 * Holds survey answers that are built for submission and can also be read back by Jackson. It does
 * not extend BaseBean; it implements Serializable directly. Each answer pairs a question key with
 * its value, and all answers are grouped under one survey key and one business number.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/** The answers to one survey, as submitted (survey/submitSurvey). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionResultDto implements Serializable {

    private String businessNo;
    /**
     * A primitive int, so a survey key that is never set reads as 0.
     */
    private int surveySeq;
    /**
     * Null until set; the getter returns this list itself, so items added through it become part
     * of this object.
     */
    private ArrayList<QuestionResultItem> resultItems;

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public int getSurveySeq() {
        return surveySeq;
    }

    public void setSurveySeq(int surveySeq) {
        this.surveySeq = surveySeq;
    }

    public ArrayList<QuestionResultItem> getResultItems() {
        return resultItems;
    }

    public void setResultItems(ArrayList<QuestionResultItem> resultItems) {
        this.resultItems = resultItems;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class QuestionResultItem implements Serializable {

        /**
         * Primitive like surveySeq, so an unset question key reads as 0, while value stays null
         * until set.
         */
        private int surveyQuestionSeq;
        private String value;

        public int getSurveyQuestionSeq() {
            return surveyQuestionSeq;
        }

        public void setSurveyQuestionSeq(int surveyQuestionSeq) {
            this.surveyQuestionSeq = surveyQuestionSeq;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
