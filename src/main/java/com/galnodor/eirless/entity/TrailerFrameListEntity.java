/*
 * Holds a list of trailer frame entries read from JSON. The outer class carries the dataset list,
 * and each DatasetBean carries one frame's number, weight and default flag, all as strings.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON keys are skipped instead of failing the read, and each DatasetBean has its own copy
 * of this rule.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrailerFrameListEntity extends BaseBean implements Serializable {
    private List<DatasetBean> dataset;
    public List<DatasetBean> getDataset() { return dataset; }
    public void setDataset(List<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String frameNo;
        /**
         * The weight is text, so any arithmetic on it needs parsing first.
         */
        private String frameWeight;
        private String isDefault;
        public String getFrameNo() { return frameNo; }
        public void setFrameNo(String frameNo) { this.frameNo = frameNo; }
        public String getFrameWeight() { return frameWeight; }
        public void setFrameWeight(String frameWeight) { this.frameWeight = frameWeight; }
        public String getIsDefault() { return isDefault; }
        public void setIsDefault(String isDefault) { this.isDefault = isDefault; }
    }
}
