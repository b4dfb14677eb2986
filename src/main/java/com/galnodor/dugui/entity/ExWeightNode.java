/*
 * Decodes one text field from the server reply; reqFillingMsg stays null when absent, and any
 * other keys in the reply are ignored.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** Whether the weighing step must be filled in (driver/getExWeightNode). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExWeightNode extends BaseBean {

    private String reqFillingMsg;

    public String getReqFillingMsg() {
        return reqFillingMsg;
    }

    public void setReqFillingMsg(String reqFillingMsg) {
        this.reqFillingMsg = reqFillingMsg;
    }
}
