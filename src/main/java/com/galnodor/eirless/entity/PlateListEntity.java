/*
 * Holds a Jackson-bound response whose dataset is a list of DatasetBean records. Each record has
 * an id, frame number, two weights, a plate colour and number, and an isActive flag. Unknown JSON
 * keys are skipped at both levels instead of failing the read.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlateListEntity extends BaseBean implements Serializable {

    /**
     * Left null when the payload has no dataset key, so callers must check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    private ArrayList<DatasetBean> dataset;

    public ArrayList<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String isActive;
        /**
         * A primitive int, so a response without plateId leaves it at 0, which cannot be told
         * apart from a real id of zero.
         */
        private int plateId;
        private String frameNo;
        /**
         * Both weights stay as text; nothing here parses them or checks units, so any conversion
         * and its failure handling belong to the caller.
         */
        private String carHeadWeight;
        private String frameWeight;

        public int getPlateId() { return plateId; }
        public void setPlateId(int plateId) { this.plateId = plateId; }
        public String getFrameNo() { return frameNo; }
        public void setFrameNo(String frameNo) { this.frameNo = frameNo; }
        public String getCarHeadWeight() { return carHeadWeight; }
        public void setCarHeadWeight(String carHeadWeight) { this.carHeadWeight = carHeadWeight; }
        public String getFrameWeight() { return frameWeight; }
        public void setFrameWeight(String frameWeight) { this.frameWeight = frameWeight; }
        private String plateColor;
        private String plateNum;

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getPlateColor() {
            return plateColor;
        }

        public void setPlateColor(String plateColor) {
            this.plateColor = plateColor;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public void setPlateNum(String plateNum) {
            this.plateNum = plateNum;
        }
    }
}
