/*
 * Reads a JSON dataset that is a single object, not a list, with tractorNo, uniqueCode,
 * mobilePhoneNo and messageType, all kept as received strings.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ECMSEntity extends BaseBean implements Serializable {
    /**
     * Null when the dataset key is absent. The nested bean is static so that Jackson can create it
     * without an outer instance.
     */
    private DatasetBean dataset;
    public DatasetBean getDataset() { return dataset; }
    public void setDataset(DatasetBean dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String tractorNo;
        private String uniqueCode;
        /**
         * mobilePhoneNo is a string, so leading zeros or a plus sign are kept.
         */
        private String mobilePhoneNo;
        private String messageType;
        public String getTractorNo() { return tractorNo; }
        public void setTractorNo(String tractorNo) { this.tractorNo = tractorNo; }
        public String getUniqueCode() { return uniqueCode; }
        public void setUniqueCode(String uniqueCode) { this.uniqueCode = uniqueCode; }
        public String getMobilePhoneNo() { return mobilePhoneNo; }
        public void setMobilePhoneNo(String mobilePhoneNo) { this.mobilePhoneNo = mobilePhoneNo; }
        public String getMessageType() { return messageType; }
        public void setMessageType(String messageType) { this.messageType = messageType; }
    }
}
