/*
 * Maps a list of message settings from JSON, one row per message with its msgId, msgName and
 * subscribe value. The subscribe value stays the raw response string, and this class gives it no
 * meaning. getDataset returns the stored list itself, so edits made to a row through it are
 * visible in this entity.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgConfigListEntity extends BaseBean implements Serializable {

    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() { return dataset; }
    public void setDataset(List<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String msgId;
        private String msgName;
        private String subscribe;

        public String getMsgId() { return msgId; }
        public void setMsgId(String msgId) { this.msgId = msgId; }
        public String getMsgName() { return msgName; }
        public void setMsgName(String msgName) { this.msgName = msgName; }
        public String getSubscribe() { return subscribe; }
        public void setSubscribe(String subscribe) { this.subscribe = subscribe; }
    }
}
