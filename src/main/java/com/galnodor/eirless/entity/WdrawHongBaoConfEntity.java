/*
 * Holds two string values read from JSON: whether a red packet was received, and an amount.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WdrawHongBaoConfEntity extends BaseBean implements Serializable {
    private String hasRecRedPacket;
    /**
     * The amount stays text, so it must be parsed before any sum or comparison.
     */
    private String amount;
    public String getHasRecRedPacket() { return hasRecRedPacket; }
    public void setHasRecRedPacket(String hasRecRedPacket) { this.hasRecRedPacket = hasRecRedPacket; }
    public String getAmount() { return amount; }
    public void setAmount(String amount) { this.amount = amount; }
}
