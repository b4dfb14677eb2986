/*
 * Reads a JSON dataset array into an ArrayList of rows, each with appComSeq, comShort,
 * preregistAble and qrcode as strings.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DriverPreSignListEntity extends BaseBean implements Serializable {

    /**
     * Null rather than empty when dataset is absent. The getter returns this same list, so changes
     * made through it alter the entity.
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
        private String appComSeq;
        private String comShort;
        /**
         * preregistAble is text, not a boolean, so any check on it compares strings, and no
         * default value is set.
         */
        private String preregistAble;
        /**
         * qrcode is held as received; nothing here decodes or renders it.
         */
        private String qrcode;

        public String getAppComSeq() {
            return appComSeq;
        }

        public void setAppComSeq(String appComSeq) {
            this.appComSeq = appComSeq;
        }

        public String getComShort() {
            return comShort;
        }

        public void setComShort(String comShort) {
            this.comShort = comShort;
        }

        public String getPreregistAble() {
            return preregistAble;
        }

        public void setPreregistAble(String preregistAble) {
            this.preregistAble = preregistAble;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
