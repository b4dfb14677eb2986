/*
 * Maps a JSON response whose dataset lists bill records, each holding eirbillId, businessType,
 * certificateNo, contaNo, pickup and return names and requesterCompName as strings. Jackson fills
 * each row through its setters and skips unknown properties on both levels, so any field missing
 * from a row stays null.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FreightWdrawalEntity extends BaseBean implements Serializable {
    /**
     * Declared as the List interface, so Jackson picks the concrete list it creates and setDataset
     * accepts any List. getDataset returns that same list, so changes a caller makes to it show up
     * in this entity.
     */
    private List<DatasetBean> dataset;
    public List<DatasetBean> getDataset() { return dataset; }
    public void setDataset(List<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * The accessors are spelled getEirbillId and setEirbillId, so Jackson reads the JSON
         * property eirbillId with a lower-case b. A row using eirBillId, the spelling
         * MtcReceiveOrderEntity binds, would be skipped here.
         */
        private String eirbillId;
        private String businessType;
        private String certificateNo;
        private String contaNo;
        private String finalPickupName;
        private String finalReturnName;
        private String requesterCompName;
        public String getEirbillId() { return eirbillId; }
        public void setEirbillId(String eirbillId) { this.eirbillId = eirbillId; }
        public String getBusinessType() { return businessType; }
        public void setBusinessType(String businessType) { this.businessType = businessType; }
        public String getCertificateNo() { return certificateNo; }
        public void setCertificateNo(String certificateNo) { this.certificateNo = certificateNo; }
        public String getContaNo() { return contaNo; }
        public void setContaNo(String contaNo) { this.contaNo = contaNo; }
        public String getFinalPickupName() { return finalPickupName; }
        public void setFinalPickupName(String finalPickupName) { this.finalPickupName = finalPickupName; }
        public String getFinalReturnName() { return finalReturnName; }
        public void setFinalReturnName(String finalReturnName) { this.finalReturnName = finalReturnName; }
        public String getRequesterCompName() { return requesterCompName; }
        public void setRequesterCompName(String requesterCompName) { this.requesterCompName = requesterCompName; }
    }
}
