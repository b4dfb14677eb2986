/*
 * Holds the reply to a pre-return request: Jackson fills the BaseBean fields and a dataset
 * carrying taskId, contaNo, sealNo, coustomNo and weight, all kept as strings.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

/**
 * Unknown JSON keys are skipped rather than failing the parse, here and in the nested dataset.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddPreReturnEntity extends BaseBean implements Serializable {
    private DatasetBean dataset;
    public DatasetBean getDataset() { return dataset; }
    public void setDataset(DatasetBean dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String taskId;
        private String contaNo;
        private String sealNo;
        private String coustomNo;
        private String weight;
        public String getTaskId() { return taskId; }
        public void setTaskId(String taskId) { this.taskId = taskId; }
        public String getContaNo() { return contaNo; }
        public void setContaNo(String contaNo) { this.contaNo = contaNo; }
        public String getSealNo() { return sealNo; }
        public void setSealNo(String sealNo) { this.sealNo = sealNo; }
        public String getCoustomNo() { return coustomNo; }
        public void setCoustomNo(String coustomNo) { this.coustomNo = coustomNo; }
        public String getWeight() { return weight; }
        public void setWeight(String weight) { this.weight = weight; }
    }
}
