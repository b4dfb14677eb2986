/*
 * Defines the message item type, DataBean, and a response wrapper whose data is a JSON array of
 * those items. ModuleDetailMsgEntity reuses DataBean for its page items, so a change to its fields
 * affects both responses.
 */
package com.brareren.eshipping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Messages (msg/get-top-two, and the items of a message page).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgDataEntity extends BaseBean {

    /**
     * Null when the response has no data array; an empty array gives an empty list.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }


    /**
     * Serializable, and all its fields are strings, so an item can be written with Java
     * serialization as is.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private String id;
        private String appCode;
        private String msgTitle;
        private String msgContent;
        private String msgLink;
        /**
         * Raw text from the server; no parsing into a date happens here.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getMsgLink() {
            return msgLink;
        }

        public void setMsgLink(String msgLink) {
            this.msgLink = msgLink;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
