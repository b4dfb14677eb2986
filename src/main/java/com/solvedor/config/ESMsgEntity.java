/*
 * Jackson model of a pushed message's JSON payload: an app code, a title and a content string,
 * with unknown properties ignored. Unlike the response models it does not extend BaseBean, so it
 * has no code or message fields.
 */
package com.solvedor.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A pushed message (its JSON payload), also sent on RxBus 52401.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ESMsgEntity {

    private String appCode;
    private String msgTitle;
    private String msgContent;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
