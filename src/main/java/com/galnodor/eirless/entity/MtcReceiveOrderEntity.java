/*
 * Maps a paged JSON response whose rows carry only a bill id. totalCount is a primitive that reads
 * 0 when absent, and ignoreUnknown drops every other row property.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MtcReceiveOrderEntity extends BaseBean implements Serializable {
    private int totalCount;
    private ArrayList<DatasetBean> dataset;
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public ArrayList<DatasetBean> getDataset() { return dataset; }
    public void setDataset(ArrayList<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * Jackson names this property eirBillId from the accessors, so a row must use that exact
         * capitalisation for the field to be filled.
         */
        private String eirBillId;
        public String getEirBillId() { return eirBillId; }
        public void setEirBillId(String eirBillId) { this.eirBillId = eirBillId; }
    }
}
