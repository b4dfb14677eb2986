/*
 * Models a list response: a BaseBean subclass whose data field holds DataBean records, each with
 * an id, an integer export flag and five string fields. Both classes ignore unknown JSON
 * properties, so Jackson skips input fields not declared here instead of failing the whole parse.
 */
package com.brareren.eshipping.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TuoniaoAdvListEntity extends BaseBean {

    /**
     * Stays null when the input has no data key, and getData then returns that null, not an empty
     * list.
     */
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {

        private String id;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * A primitive int, so a value missing from the input reads as 0 rather than null.
         */
        private int isExport;
        private String area;
        private String suitcaseAddress;
        private String returnAddress;
        private String makeBoxTime;
        private String freight;

        public int getIsExport() {
            return isExport;
        }

        public void setIsExport(int isExport) {
            this.isExport = isExport;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSuitcaseAddress() {
            return suitcaseAddress;
        }

        public void setSuitcaseAddress(String suitcaseAddress) {
            this.suitcaseAddress = suitcaseAddress;
        }

        public String getReturnAddress() {
            return returnAddress;
        }

        public void setReturnAddress(String returnAddress) {
            this.returnAddress = returnAddress;
        }

        public String getMakeBoxTime() {
            return makeBoxTime;
        }

        public void setMakeBoxTime(String makeBoxTime) {
            this.makeBoxTime = makeBoxTime;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }
    }
}
