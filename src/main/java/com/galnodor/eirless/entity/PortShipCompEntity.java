/*
 * Wraps a single-object response: dataset is one DatasetBean, not a list, holding only
 * portCompanyNameEn. Unknown keys are ignored at both levels.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PortShipCompEntity extends BaseBean implements Serializable {

    /**
     * Null when the response omits dataset, so reading the name needs a null check first.
     */
    private DatasetBean dataset;

    public DatasetBean getDataset() {
        return dataset;
    }

    public void setDataset(DatasetBean dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String portCompanyNameEn;

        public String getPortCompanyNameEn() {
            return portCompanyNameEn;
        }

        public void setPortCompanyNameEn(String portCompanyNameEn) {
            this.portCompanyNameEn = portCompanyNameEn;
        }
    }
}
