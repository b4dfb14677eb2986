/*
 * Jackson model of the membership-grade response: BaseBean's code and message, plus a data object
 * with the current grade number, its description and the days the grade has left. Unknown
 * properties are ignored at both levels.
 */
package com.solvedor.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;

/**
 * The account's membership grade (phy-hyt-api/mbr/access-membership).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESUserGradeInfoEntity extends BaseBean {

    private DatasetBean data;

    public DatasetBean getData() {
        return data;
    }

    public void setData(DatasetBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * The int fields read 0 when missing from the JSON, so an absent grade looks the same as
         * grade 0.
         */
        private int currGrade;
        private int gradeRemainingDays;
        private String currGradeDesc;

        public int getCurrGrade() {
            return currGrade;
        }

        public void setCurrGrade(int currGrade) {
            this.currGrade = currGrade;
        }

        public int getGradeRemainingDays() {
            return gradeRemainingDays;
        }

        public void setGradeRemainingDays(int gradeRemainingDays) {
            this.gradeRemainingDays = gradeRemainingDays;
        }

        public String getCurrGradeDesc() {
            return currGradeDesc;
        }

        public void setCurrGradeDesc(String currGradeDesc) {
            this.currGradeDesc = currGradeDesc;
        }
    }
}
