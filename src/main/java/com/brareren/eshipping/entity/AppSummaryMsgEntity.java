/*
 * Parses the message summary response: data holds one overall unread total and a list with one
 * SummaryBean per module. Jackson binds the snake_case properties through the matching setter
 * names, and unknown properties are skipped at every level.
 */
package com.brareren.eshipping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unread messages per module (msg/get-summary).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppSummaryMsgEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * Taken as sent by the server; nothing here sums the per-module unreadCount values, so the
         * two can differ.
         */
        private int total_unread_msg_count;
        /**
         * Null, not empty, when the response has no msg_sum_list, so check before iterating.
         */
        private ArrayList<SummaryBean> msg_sum_list;

        public int getTotal_unread_msg_count() {
            return total_unread_msg_count;
        }

        public void setTotal_unread_msg_count(int total_unread_msg_count) {
            this.total_unread_msg_count = total_unread_msg_count;
        }

        public ArrayList<SummaryBean> getMsg_sum_list() {
            return msg_sum_list;
        }

        public void setMsg_sum_list(ArrayList<SummaryBean> msg_sum_list) {
            this.msg_sum_list = msg_sum_list;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SummaryBean implements Serializable {
        private String moduleCode;
        private String moduleName;
        /**
         * Held as text rather than a number, so a caller must parse it, and handle null or
         * non-numeric text, before comparing or adding counts; for example "3" becomes 3 only
         * after Integer.parseInt.
         */
        private String unreadCount;
        private String latestMsg;

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(String unreadCount) {
            this.unreadCount = unreadCount;
        }

        public String getLatestMsg() {
            return latestMsg;
        }

        public void setLatestMsg(String latestMsg) {
            this.latestMsg = latestMsg;
        }
    }
}
