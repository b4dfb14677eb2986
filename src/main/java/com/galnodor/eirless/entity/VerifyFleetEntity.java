/*
 * Holds one object under dataset rather than a list. The object is a fleet check result with a
 * fleet flag, a fleet name and a remark, all strings.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VerifyFleetEntity extends BaseBean implements Serializable {
    /**
     * Null when the dataset key is absent, so getDataset() needs a check before isFleet is read.
     */
    private DatasetBean dataset;
    public DatasetBean getDataset() { return dataset; }
    public void setDataset(DatasetBean dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * The flag is a string, not a boolean, so its truth test depends on the exact text the
         * server sends.
         */
        private String isFleet;
        private String fleetName;
        private String remark;
        public String getIsFleet() { return isFleet; }
        public void setIsFleet(String isFleet) { this.isFleet = isFleet; }
        public String getFleetName() { return fleetName; }
        public void setFleetName(String fleetName) { this.fleetName = fleetName; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
    }
}
