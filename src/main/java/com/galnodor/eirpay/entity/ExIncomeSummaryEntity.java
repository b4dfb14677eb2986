/*
 * Holds the reply of the income-summary request: BaseBean supplies the code and message that
 * callers check, and dataset carries the figures. The nested bean keeps money as BigDecimal, so
 * amounts keep their exact decimal scale.
 */
package com.galnodor.eirpay.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;

/** The driver's income summary (driver/getExIncomeSummary). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExIncomeSummaryEntity extends BaseBean {

    /**
     * Null when the reply has no dataset; EirPayHomeActivity treats that the same as an error code
     * and shows the message.
     */
    private DatasetBean dataset;

    public DatasetBean getDataset() {
        return dataset;
    }

    public void setDataset(DatasetBean dataset) {
        this.dataset = dataset;
    }

    /** wxBind "1" when WeChat is bound for withdrawals. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        private BigDecimal totalIncome;
        private BigDecimal withdrawnAmount;
        /**
         * EirPayHomeActivity withdraws this whole value and only allows it when it is above zero.
         */
        private BigDecimal balance;
        /**
         * May be null; the withdraw dialog then shows "0" as the fee.
         */
        private BigDecimal withdrawCost;
        /**
         * The home screen compares it with "1" as a string, so null or any other value counts as
         * unbound and opens the unbind screen.
         */
        private String wxBind;

        public BigDecimal getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(BigDecimal totalIncome) {
            this.totalIncome = totalIncome;
        }

        public BigDecimal getWithdrawnAmount() {
            return withdrawnAmount;
        }

        public void setWithdrawnAmount(BigDecimal withdrawnAmount) {
            this.withdrawnAmount = withdrawnAmount;
        }

        public BigDecimal getBalance() {
            return balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public BigDecimal getWithdrawCost() {
            return withdrawCost;
        }

        public void setWithdrawCost(BigDecimal withdrawCost) {
            this.withdrawCost = withdrawCost;
        }

        public String getWxBind() {
            return wxBind;
        }

        public void setWxBind(String wxBind) {
            this.wxBind = wxBind;
        }
    }
}
