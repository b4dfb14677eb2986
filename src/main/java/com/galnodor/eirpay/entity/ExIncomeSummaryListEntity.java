/*
 * Holds one page of income records, with BaseBean's code and message. Each record has a
 * certificate number, an income type string, a BigDecimal amount and a date-time kept as raw text.
 */
package com.galnodor.eirpay.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/** One page of income records (driver/getIncomeDetails). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExIncomeSummaryListEntity extends BaseBean {

    /**
     * An int, so it stays 0 when the JSON leaves it out.
     */
    private int totalCount;
    /**
     * Null, not empty, when the JSON leaves it out, so check it before iterating; Jackson fills an
     * ArrayList because that is the declared type.
     */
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

        private String certificateNo;
        private String incomeType;
        /**
         * BigDecimal keeps the sent scale: 12.50 stays 12.50 with scale 2 rather than becoming
         * 12.5.
         */
        private BigDecimal amount;
        /**
         * Kept as the server's text; no parsing or time-zone handling happens here.
         */
        private String incomeDatetime;

        public String getCertificateNo() {
            return certificateNo;
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getIncomeType() {
            return incomeType;
        }

        public void setIncomeType(String incomeType) {
            this.incomeType = incomeType;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getIncomeDatetime() {
            return incomeDatetime;
        }

        public void setIncomeDatetime(String incomeDatetime) {
            this.incomeDatetime = incomeDatetime;
        }
    }
}
