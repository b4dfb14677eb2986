/*
 * Decodes a single int switch. Because status is primitive, a reply without it leaves 0, which
 * cannot be told apart from off.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** A switch: 1 on, 0 off. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IncomeDetailSwitchStatus extends BaseBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
