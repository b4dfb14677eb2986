/*
 * Wraps a single string flag read from JSON. The flag stays text, so any test on it must match its
 * exact string form.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UseFlagEntity extends BaseBean implements Serializable {
    private String useFlag;
    public String getUseFlag() { return useFlag; }
    public void setUseFlag(String useFlag) { this.useFlag = useFlag; }
}
