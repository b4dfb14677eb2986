/*
 * Maps a response listing records of rsvTime, rsvResult and remark, all kept as raw strings.
 * Unknown keys are ignored at both levels.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StepRsvOrderResultEntity extends BaseBean implements Serializable {
    /**
     * Null when the response has no dataset key; callers must check before iterating.
     */
    private List<DatasetBean> dataset;
    public List<DatasetBean> getDataset() { return dataset; }
    public void setDataset(List<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * Time and result stay as unparsed text; callers decide how to read or compare them.
         */
        private String rsvTime;
        private String rsvResult;
        private String remark;
        public String getRsvTime() { return rsvTime; }
        public void setRsvTime(String rsvTime) { this.rsvTime = rsvTime; }
        public String getRsvResult() { return rsvResult; }
        public void setRsvResult(String rsvResult) { this.rsvResult = rsvResult; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
    }
}
