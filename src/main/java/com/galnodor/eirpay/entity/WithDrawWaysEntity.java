/*
 * Holds a list of withdrawal destinations, each a bank name and an account string, along with
 * BaseBean's code and message; unknown JSON properties are skipped at both levels.
 */
package com.galnodor.eirpay.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/** Where withdrawals can go. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WithDrawWaysEntity extends BaseBean {

    /**
     * Declared as List, so Jackson fills it with an ArrayList; it is null when the JSON leaves it
     * out.
     */
    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        private String bankName;
        /**
         * A string, so leading zeros and long digit runs survive without numeric rounding.
         */
        private String bankAccount;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }
    }
}
