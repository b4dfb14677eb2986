/*
 * Maps a response whose single dataset object carries two strings, flag and rules. Both are taken
 * as sent with no parsing, and unknown keys are ignored.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SealCheckConfig extends BaseBean implements Serializable {
    /**
     * Null if the response lacks dataset, so flag and rules cannot be read until that is checked.
     */
    private DatasetBean dataset;
    public DatasetBean getDataset() { return dataset; }
    public void setDataset(DatasetBean dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String flag;
        private String rules;
        public String getFlag() { return flag; }
        public void setFlag(String flag) { this.flag = flag; }
        public String getRules() { return rules; }
        public void setRules(String rules) { this.rules = rules; }
    }
}
