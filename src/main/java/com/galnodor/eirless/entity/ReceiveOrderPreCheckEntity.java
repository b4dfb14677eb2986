package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReceiveOrderPreCheckEntity extends BaseBean implements Serializable {

    /** "Y" when the pick-up terminal takes a pre-declaration after accepting. */
    private String needDeclare;
    /** A warning to confirm before accepting, if any. */
    private String warnMsg;

    public String getNeedDeclare() {
        return needDeclare;
    }

    public void setNeedDeclare(String needDeclare) {
        this.needDeclare = needDeclare;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }
}
