/*
 * Holds a server reply whose data part carries a token, a password-set flag and a notify text.
 * Unknown JSON keys are skipped at both levels, so extra fields in a reply do not make parsing
 * fail.
 */
package com.brareren.eshipping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;

/**
 * A sign-in or module access token (login, accept-protocol, access-module, quick login).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccessTokenEntity extends BaseBean {

    /**
     * Null when the reply has no data object. Anything needing the token reads it through here and
     * must check for null.
     */
    private DatasetBean data;

    public DatasetBean getData() {
        return data;
    }

    public void setData(DatasetBean data) {
        this.data = data;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String token;
        /**
         * As a primitive boolean, this is false when the key is absent from the reply.
         */
        private boolean passwordSet;
        private String notify;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public boolean isPasswordSet() {
            return passwordSet;
        }

        public void setPasswordSet(boolean passwordSet) {
            this.passwordSet = passwordSet;
        }

        public String getNotify() {
            return notify;
        }

        public void setNotify(String notify) {
            this.notify = notify;
        }
    }
}
