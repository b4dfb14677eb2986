/*
 * Decodes a protocol's title and body text from the server reply. Both stay null if absent,
 * unknown keys are skipped, and the body is kept exactly as received.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** The transport service protocol's text (system/getProtocolContent). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProtocolContentEntity extends BaseBean {

    private String title;
    private String protocol;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}
