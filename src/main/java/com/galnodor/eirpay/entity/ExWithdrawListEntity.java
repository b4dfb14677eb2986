/*
 * Holds one page of withdrawal records as an int count and a list of summary beans with id,
 * amount, status, application time and direction. These beans lack the fee, net money, arrival
 * time and incomes of the detail bean. Because they are a different type, passing one as the
 * result screen's extra fails its instanceof check and hides the figures.
 */
package com.galnodor.eirpay.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/** One page of withdrawals (driver/getExWithdrawalList). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExWithdrawListEntity extends BaseBean {

    /**
     * An int, so it reads 0 when the JSON leaves it out.
     */
    private int totalCount;
    /**
     * Null rather than empty when the JSON leaves it out; check before iterating.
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

        /**
         * Text id, the same property name as in the detail bean.
         */
        private String withdrawId;
        private BigDecimal amount;
        private String status;
        /**
         * Raw server text; nothing parses it here.
         */
        private String applyDatetime;
        private String direction;

        public String getWithdrawId() {
            return withdrawId;
        }

        public void setWithdrawId(String withdrawId) {
            this.withdrawId = withdrawId;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApplyDatetime() {
            return applyDatetime;
        }

        public void setApplyDatetime(String applyDatetime) {
            this.applyDatetime = applyDatetime;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }
    }
}
