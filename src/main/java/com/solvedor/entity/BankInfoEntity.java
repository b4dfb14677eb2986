/*
 * Jackson model of the bound-bank-card reply: a data object whose only field is an integer
 * verification flag, with unknown fields skipped.
 */
package com.solvedor.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;

/**
 * The bound bank card (phy-hyt-api/mbr/get-binding-bank-info).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BankInfoEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /** verified: 1 when the card is bound and verified. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * Being an int, a reply without this field reads as 0, which is not the verified value 1.
         */
        private int verified;

        public int getVerified() {
            return verified;
        }

        public void setVerified(int verified) {
            this.verified = verified;
        }
    }
}
