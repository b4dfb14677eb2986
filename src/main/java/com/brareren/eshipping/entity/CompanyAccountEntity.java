/*
 * Parses a response whose data is a JSON array, one DataBean per company account with its app
 * code, user ID and an integer status.
 */
package com.brareren.eshipping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The company accounts and whether each is bound (mbr/get-binding-company-account).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyAccountEntity extends BaseBean {

    /**
     * A list at the top level, unlike the single-object data of most other entities here, so
     * callers index or iterate it; null when data is absent.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private String appCode;
        private String userId;
        /**
         * Defaults to 0 when the property is missing.
         */
        private int activeStatus;

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(int activeStatus) {
            this.activeStatus = activeStatus;
        }
    }
}
