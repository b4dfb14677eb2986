/*
 * Reads a JSON dataset list of companies, each row carrying company_name_cn, owner_seq and
 * sealRules as strings.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyEntity extends BaseBean implements Serializable {

    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * Jackson takes property names from the getters, so getCompany_name_cn binds the key
         * company_name_cn. Renaming a getter changes the JSON key it reads.
         */
        private String company_name_cn;
        private String owner_seq;
        /**
         * sealRules is unparsed text here; EirEntity rows carry a key with the same name.
         */
        private String sealRules;

        public String getCompany_name_cn() {
            return company_name_cn;
        }

        public void setCompany_name_cn(String company_name_cn) {
            this.company_name_cn = company_name_cn;
        }

        public String getOwner_seq() {
            return owner_seq;
        }

        public void setOwner_seq(String owner_seq) {
            this.owner_seq = owner_seq;
        }

        public String getSealRules() {
            return sealRules;
        }

        public void setSealRules(String sealRules) {
            this.sealRules = sealRules;
        }
    }
}
