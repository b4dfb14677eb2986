/*
 * Maps a paged partner list response: a totalCount and a dataset of partners, each with partnerId,
 * partnerName and partnerUcode plus a check flag. The rows follow the same pattern as
 * FleetListEntity's, a selection boolean beside the data fields, but the two are separate types.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartnerListEntity extends BaseBean implements Serializable {
    /**
     * Primitive int: a response without totalCount yields 0, and nothing here checks the count
     * against the dataset size.
     */
    private int totalCount;
    private ArrayList<DatasetBean> dataset;
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public ArrayList<DatasetBean> getDataset() { return dataset; }
    public void setDataset(ArrayList<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String partnerId;
        private String partnerName;
        private String partnerUcode;
        /**
         * Jackson maps isCheck and setCheck to a property named check; rows start false and stay
         * false unless the JSON or a caller sets them.
         */
        private boolean check;
        public String getPartnerId() { return partnerId; }
        public void setPartnerId(String partnerId) { this.partnerId = partnerId; }
        public String getPartnerName() { return partnerName; }
        public void setPartnerName(String partnerName) { this.partnerName = partnerName; }
        public String getPartnerUcode() { return partnerUcode; }
        public void setPartnerUcode(String partnerUcode) { this.partnerUcode = partnerUcode; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
