/*
 * Carries a notice title and message decoded from the server reply; both stay null when the reply
 * omits them, and unknown JSON keys are skipped so the decode does not fail.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** A notice for the export orders screen (driver/getExNotification). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExNotificationEntity extends BaseBean {

    private String notifyTitle;
    private String notifyMsg;

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.notifyTitle = notifyTitle;
    }

    public String getNotifyMsg() {
        return notifyMsg;
    }

    public void setNotifyMsg(String notifyMsg) {
        this.notifyMsg = notifyMsg;
    }
}
