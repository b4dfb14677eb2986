/*
 * Reads a JSON dataset list whose rows carry three strings, msgContent, msgType and
 * stopMsgContent, each kept exactly as received.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeclareDetectConfEntity extends BaseBean implements Serializable {

    /**
     * Null rather than empty when dataset is absent, so code that iterates it must check first.
     */
    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * msgContent and stopMsgContent are separate keys. A row may carry either, both or
         * neither, and no default text is filled in here.
         */
        private String msgContent;
        private String msgType;
        private String stopMsgContent;

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getStopMsgContent() {
            return stopMsgContent;
        }

        public void setStopMsgContent(String stopMsgContent) {
            this.stopMsgContent = stopMsgContent;
        }
    }
}
