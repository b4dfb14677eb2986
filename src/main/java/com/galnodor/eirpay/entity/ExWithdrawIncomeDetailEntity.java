/*
 * Holds the reply for one withdrawal: BaseBean's code and message plus a dataset with the
 * requested amount, the fee, the net money, status and times as strings, the direction and the
 * income records it draws on. EirPayHomeActivity passes the dataset bean to WithdrawResultActivity
 * as a Serializable intent extra. For that reason the bean and its nested IncomeBean implement
 * Serializable, and every field type they hold must stay serializable.
 */
package com.galnodor.eirpay.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/** One withdrawal (driver/getExWithdrawalDetail, driver/exWithdraw). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExWithdrawIncomeDetailEntity extends BaseBean {

    /**
     * Null when the reply has none; putting null in the intent makes the result screen fail its
     * type check and hide its figures.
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

        private String withdrawId;
        private BigDecimal amount;
        /**
         * A null or zero value counts as no fee on the result screen, which then hides both fee
         * views.
         */
        private BigDecimal withdrawCost;
        /**
         * Shown as sent; this code never derives it from amount and withdrawCost.
         */
        private BigDecimal withdrawMoney;
        /**
         * A free-form string; no set of values is defined here.
         */
        private String status;
        private String applyDatetime;
        /**
         * Displayed as given on the result screen, with no date parsing.
         */
        private String lastArriveTime;
        /**
         * Shown as plain text on the result screen.
         */
        private String direction;
        /**
         * Null when the JSON leaves the array out; Jackson builds an ArrayList for it, which keeps
         * the extra serializable.
         */
        private List<IncomeBean> incomes;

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

        public BigDecimal getWithdrawCost() {
            return withdrawCost;
        }

        public void setWithdrawCost(BigDecimal withdrawCost) {
            this.withdrawCost = withdrawCost;
        }

        public BigDecimal getWithdrawMoney() {
            return withdrawMoney;
        }

        public void setWithdrawMoney(BigDecimal withdrawMoney) {
            this.withdrawMoney = withdrawMoney;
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

        public String getLastArriveTime() {
            return lastArriveTime;
        }

        public void setLastArriveTime(String lastArriveTime) {
            this.lastArriveTime = lastArriveTime;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public List<IncomeBean> getIncomes() {
            return incomes;
        }

        public void setIncomes(List<IncomeBean> incomes) {
            this.incomes = incomes;
        }

        /**
         * One income record, as a certificate number and an amount; it is serializable because it
         * travels inside the DatasetBean extra.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class IncomeBean implements Serializable {

            private String certificateNo;
            private BigDecimal amount;

            public String getCertificateNo() {
                return certificateNo;
            }

            public void setCertificateNo(String certificateNo) {
                this.certificateNo = certificateNo;
            }

            public BigDecimal getAmount() {
                return amount;
            }

            public void setAmount(BigDecimal amount) {
                this.amount = amount;
            }
        }
    }
}
