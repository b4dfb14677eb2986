/*
 * Maps a response whose dataset rows hold integer values, one field per action such as send,
 * cancel, change, accept and preregister, plus qrcode and eCMSFlag. Every field is a primitive
 * int, so a property missing from the JSON reads 0, the same as an explicit zero.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PendingNumEntity extends BaseBean implements Serializable {
    private List<DatasetBean> dataset;
    public List<DatasetBean> getDataset() { return dataset; }
    public void setDataset(List<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private int sendAble;
        private int cancelAble;
        private int changeAble;
        /**
         * acceptable and acceptAble are two distinct fields. Jackson matches property names
         * case-sensitively by default, so JSON acceptable fills only the first and acceptAble only
         * the second, and nothing here merges them.
         */
        private int acceptable;
        private int acceptAble;
        private int preregistAble;
        private int qrcode;
        private int eCMSFlag;
        public int getSendAble() { return sendAble; }
        public void setSendAble(int sendAble) { this.sendAble = sendAble; }
        public int getCancelAble() { return cancelAble; }
        public void setCancelAble(int cancelAble) { this.cancelAble = cancelAble; }
        public int getChangeAble() { return changeAble; }
        public void setChangeAble(int changeAble) { this.changeAble = changeAble; }
        public int getAcceptable() { return acceptable; }
        public void setAcceptable(int acceptable) { this.acceptable = acceptable; }
        public int getAcceptAble() { return acceptAble; }
        public void setAcceptAble(int acceptAble) { this.acceptAble = acceptAble; }
        public int getPreregistAble() { return preregistAble; }
        public void setPreregistAble(int preregistAble) { this.preregistAble = preregistAble; }
        public int getQrcode() { return qrcode; }
        public void setQrcode(int qrcode) { this.qrcode = qrcode; }
        /**
         * geteCMSFlag has a lower-case e right after get, so Jackson leaves the name as eCMSFlag;
         * the JSON must use that exact spelling.
         */
        public int geteCMSFlag() { return eCMSFlag; }
        public void seteCMSFlag(int eCMSFlag) { this.eCMSFlag = eCMSFlag; }
    }
}
