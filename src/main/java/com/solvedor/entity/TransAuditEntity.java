/*
 * Wraps an audit status reply: a BaseBean subclass holding one DatasetBean, with unknown JSON keys
 * ignored at both levels. The nested bean only stores values and does no mapping between status
 * codes and their text.
 */
package com.solvedor.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TransAuditEntity extends BaseBean {

    private DatasetBean dataset;

    public DatasetBean getDataset() {
        return dataset;
    }

    public void setDataset(DatasetBean dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        private String vhclAuditStatus;
        private String vhclAuditStatusCn;
        private String personAuditStatus;
        private String personAuditStatusCn;

        public String getVhclAuditStatus() {
            return vhclAuditStatus;
        }

        public void setVhclAuditStatus(String vhclAuditStatus) {
            this.vhclAuditStatus = vhclAuditStatus;
        }

        public String getVhclAuditStatusCn() {
            return vhclAuditStatusCn;
        }

        public void setVhclAuditStatusCn(String vhclAuditStatusCn) {
            this.vhclAuditStatusCn = vhclAuditStatusCn;
        }

        public String getPersonAuditStatus() {
            return personAuditStatus;
        }

        public void setPersonAuditStatus(String personAuditStatus) {
            this.personAuditStatus = personAuditStatus;
        }

        public String getPersonAuditStatusCn() {
            return personAuditStatusCn;
        }

        public void setPersonAuditStatusCn(String personAuditStatusCn) {
            this.personAuditStatusCn = personAuditStatusCn;
        }
    }
}
