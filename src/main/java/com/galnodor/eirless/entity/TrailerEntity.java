/*
 * Maps a response carrying totalCount and a dataset list of trailer records. Each record holds
 * member and trailer identifiers, a trailer number, member name and mobile, and a choseRecId
 * string, plus two booleans, check and often. Jackson binds everything by accessor name and
 * ignores unknown keys. totalCount and the list size are taken as sent, with nothing here relating
 * them.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TrailerEntity extends BaseBean implements Serializable {

    /**
     * A primitive int that stays 0 when absent; it is not derived from dataset and may differ from
     * its size.
     */
    private int totalCount;
    private ArrayList<DatasetBean> dataset;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * These underscore fields keep their underscores in the accessors, so they bind to JSON
         * keys such as mbr_id and trailer_no.
         */
        private String mbr_id;
        private String trailer_id;
        /**
         * Primitive booleans read through isCheck and isOften, so Jackson maps them to the keys
         * check and often and leaves them false when absent. Either can also be changed after
         * binding through its setter.
         */
        private boolean check;
        private boolean often;
        private String trailer_no;
        private String mbr_name;
        private String mbr_mobile;
        /**
         * A camelCase name among underscore neighbours, so its JSON key is choseRecId, not an
         * underscore form.
         */
        private String choseRecId;

        public String getTrailer_no() { return trailer_no; }
        public void setTrailer_no(String trailer_no) { this.trailer_no = trailer_no; }
        public String getMbr_name() { return mbr_name; }
        public void setMbr_name(String mbr_name) { this.mbr_name = mbr_name; }
        public String getMbr_mobile() { return mbr_mobile; }
        public void setMbr_mobile(String mbr_mobile) { this.mbr_mobile = mbr_mobile; }
        public String getChoseRecId() { return choseRecId; }
        public void setChoseRecId(String choseRecId) { this.choseRecId = choseRecId; }

        public String getMbr_id() {
            return mbr_id;
        }

        public void setMbr_id(String mbr_id) {
            this.mbr_id = mbr_id;
        }

        public String getTrailer_id() {
            return trailer_id;
        }

        public void setTrailer_id(String trailer_id) {
            this.trailer_id = trailer_id;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public boolean isOften() {
            return often;
        }

        public void setOften(boolean often) {
            this.often = often;
        }
    }
}
