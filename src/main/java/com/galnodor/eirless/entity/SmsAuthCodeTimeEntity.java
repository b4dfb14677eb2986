/*
 * Carries one int, leftTime, read from the response; being primitive, it stays 0 when the key is
 * missing, the same as a real zero.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SmsAuthCodeTimeEntity extends BaseBean implements Serializable {
    private int leftTime;
    public int getLeftTime() { return leftTime; }
    public void setLeftTime(int leftTime) { this.leftTime = leftTime; }
}
