/*
 * Holds a list of plate entries read from JSON, where each DatasetBean pairs a plate id with a
 * plate number, both as strings.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrailerListEntity extends BaseBean implements Serializable {

    /**
     * Stays null when the JSON has no dataset key, so callers must check it before iterating.
     */
    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /**
     * Carries its own ignore rule because the outer class's annotation covers only the outer
     * class's properties.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String plateId;
        private String plateNum;

        public String getPlateId() {
            return plateId;
        }

        public void setPlateId(String plateId) {
            this.plateId = plateId;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }
    }
}
