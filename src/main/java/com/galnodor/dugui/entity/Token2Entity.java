/*
 * Holds the single token string from the login reply, read by Jackson with unknown properties
 * skipped. It is null when the reply has none.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** The transaction server's token (app/driver/login). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Token2Entity extends BaseBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
