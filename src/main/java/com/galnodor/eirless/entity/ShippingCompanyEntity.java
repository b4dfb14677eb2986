/*
 * Maps a list response where each entry pairs a companySeq string with a companyNameCn string.
 * Jackson fills both by property name and ignores extra keys.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ShippingCompanyEntity extends BaseBean implements Serializable {

    /**
     * Null when dataset is absent. Entries keep the order of the JSON array, since Jackson fills
     * the list in sequence.
     */
    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() { return dataset; }
    public void setDataset(List<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String companySeq;
        private String companyNameCn;

        public String getCompanySeq() { return companySeq; }
        public void setCompanySeq(String companySeq) { this.companySeq = companySeq; }
        public String getCompanyNameCn() { return companyNameCn; }
        public void setCompanyNameCn(String companyNameCn) { this.companyNameCn = companyNameCn; }
    }
}
