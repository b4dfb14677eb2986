/*
 * Holds one settlement fee summary read from JSON: bank name and account plus three amount fields.
 * Each amount is kept as the raw response string, so nothing is parsed or rounded here and callers
 * that compute with amounts must convert them. Any field whose property is absent reads null.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FreightSettleFeeEntity extends BaseBean implements Serializable {
    private String bankName;
    private String bankAccount;
    /**
     * The three amounts are independent fields; nothing in this class checks that they are
     * consistent with one another.
     */
    private String actualArrAmount;
    private String settleAmountCount;
    private String bankFee;
    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }
    public String getBankAccount() { return bankAccount; }
    public void setBankAccount(String bankAccount) { this.bankAccount = bankAccount; }
    public String getActualArrAmount() { return actualArrAmount; }
    public void setActualArrAmount(String actualArrAmount) { this.actualArrAmount = actualArrAmount; }
    public String getSettleAmountCount() { return settleAmountCount; }
    public void setSettleAmountCount(String settleAmountCount) { this.settleAmountCount = settleAmountCount; }
    public String getBankFee() { return bankFee; }
    public void setBankFee(String bankFee) { this.bankFee = bankFee; }
}
