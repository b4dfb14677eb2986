/*
 * Reads a password-status response whose data object carries two booleans, passwordSet and
 * registered, into DatasetBean.
 */
package com.brareren.eshipping.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PwdStatusEntity extends BaseBean {

    /**
     * data : {"passwordSet":false,"registered":false}
     */
    private DatasetBean data;

    /**
     * Null when the response has no data object, so check it before calling isPasswordSet.
     */
    public DatasetBean getData() {
        return data;
    }

    public void setData(DatasetBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        /**
         * passwordSet : false
         * registered : false
         */

        private boolean passwordSet;
        /**
         * Primitive booleans, so a missing key reads as false, the same as an explicit false;
         * callers cannot tell the two apart.
         */
        private boolean registered;

        public boolean isPasswordSet() {
            return passwordSet;
        }

        public void setPasswordSet(boolean passwordSet) {
            this.passwordSet = passwordSet;
        }

        public boolean isRegistered() {
            return registered;
        }

        public void setRegistered(boolean registered) {
            this.registered = registered;
        }

    }
}
