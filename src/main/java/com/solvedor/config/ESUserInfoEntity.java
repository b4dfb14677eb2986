/*
 * Jackson model of the account-info response: BaseBean's code and message, plus a data object with
 * the account's id, member number, login name, update time and member grade. Unknown properties
 * are ignored at both levels, so extra server fields are skipped.
 */
package com.solvedor.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;

/**
 * The app account (phy-hyt-api/mbr/get-clien-info).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESUserInfoEntity extends BaseBean {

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
         * The string fields stay null when absent, and updateTime is kept as the server's raw text
         * rather than parsed into a date.
         */
        private String id;
        private String mbrNo;
        private String loginName;
        private String updateTime;
        /**
         * A primitive int, so a missing grade reads as 0.
         */
        private int mbrGrade;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMbrNo() {
            return mbrNo;
        }

        public void setMbrNo(String mbrNo) {
            this.mbrNo = mbrNo;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getMbrGrade() {
            return mbrGrade;
        }

        public void setMbrGrade(int mbrGrade) {
            this.mbrGrade = mbrGrade;
        }
    }
}
