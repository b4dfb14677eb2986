/*
 * Holds the JSON response for the home page activity popup: Jackson fills the outer object and its
 * nested DatasetBean through the setters, and callers read the popup settings back through the
 * getters. Unknown JSON properties are skipped at both levels, so new server fields do not break
 * parsing.
 */
package com.brareren.eshipping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;

/**
 * The home page activity popup (bypass-auth/find-activity-config-by-code).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActiviConfigEntity extends BaseBean {

    /**
     * Stays null when the response has no data object, so read getData() with a null check.
     */
    private DatasetBean data;

    public DatasetBean getData() {
        return data;
    }

    public void setData(DatasetBean data) {
        this.data = data;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String id;
        /**
         * Absent properties leave popup, popupFrequency and timestamp at 0, so 0 can mean either
         * sent as 0 or missing.
         */
        private int popup;
        private String mainUrl;
        private String appUrl;
        private int popupFrequency;
        private long timestamp;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPopup() {
            return popup;
        }

        public void setPopup(int popup) {
            this.popup = popup;
        }

        public String getMainUrl() {
            return mainUrl;
        }

        public void setMainUrl(String mainUrl) {
            this.mainUrl = mainUrl;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public int getPopupFrequency() {
            return popupFrequency;
        }

        public void setPopupFrequency(int popupFrequency) {
            this.popupFrequency = popupFrequency;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }
}
