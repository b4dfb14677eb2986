/*
 * Maps a paged fleet list response: a totalCount and a dataset of fleet rows with contact name and
 * phone. Each row also carries a check flag that Jackson fills only when the JSON has a check
 * property; otherwise a caller can set it.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FleetListEntity extends BaseBean implements Serializable {
    /**
     * As a primitive, totalCount reads 0 when the JSON omits it, so an absent count and a count of
     * zero look the same.
     */
    private int totalCount;
    private ArrayList<DatasetBean> dataset;
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public ArrayList<DatasetBean> getDataset() { return dataset; }
    public void setDataset(ArrayList<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String fleetId;
        private String fleetName;
        private String contactName;
        private String contactPhone;
        /**
         * Jackson binds isCheck and setCheck to a property named check; a new row starts unchecked
         * (false).
         */
        private boolean check;
        public String getFleetId() { return fleetId; }
        public void setFleetId(String fleetId) { this.fleetId = fleetId; }
        public String getFleetName() { return fleetName; }
        public void setFleetName(String fleetName) { this.fleetName = fleetName; }
        public String getContactName() { return contactName; }
        public void setContactName(String contactName) { this.contactName = contactName; }
        public String getContactPhone() { return contactPhone; }
        public void setContactPhone(String contactPhone) { this.contactPhone = contactPhone; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
