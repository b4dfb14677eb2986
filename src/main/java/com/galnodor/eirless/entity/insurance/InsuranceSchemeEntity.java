/*
 * Wraps one insurance scheme read from JSON under insuranceScheme. The scheme holds a company
 * code, an int type sequence, a BigDecimal premium, an agreement flag and six URL strings for
 * instruction, contract, agreement and scheme pages.
 */
package com.galnodor.eirless.entity.insurance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.math.BigDecimal;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceSchemeEntity extends BaseBean implements Serializable {
    /**
     * Null when the key is absent, so callers must check it before reading the premium or any
     * link.
     */
    private InsuranceSchemeBean insuranceScheme;
    public InsuranceSchemeBean getInsuranceScheme() { return insuranceScheme; }
    public void setInsuranceScheme(InsuranceSchemeBean insuranceScheme) { this.insuranceScheme = insuranceScheme; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InsuranceSchemeBean implements Serializable {
        private String insuranceCompanyCode;
        /**
         * An int here, while InsuranceEntity.ResultBean holds insuranceTypeSeq as a String. Moving
         * a value between the two needs String.valueOf or Integer.parseInt.
         */
        private int insuranceTypeSeq;
        /**
         * BigDecimal keeps decimal amounts exact, so a JSON value of 12.5 is held as 12.5 rather
         * than a nearby double. Compare premiums with compareTo, because equals treats 12.5 and
         * 12.50 as different.
         */
        private BigDecimal premium;
        /**
         * The agreement flag is a string, and this class does not fix its accepted values.
         */
        private String signagreement;
        /**
         * The URL fields are kept as given with no parsing or checks, so a missing key leaves that
         * link null.
         */
        private String buyInstructionUrl;
        private String appGenInstructionUrl;
        private String appInsuranceInstructionUrl;
        private String insuranceContractUrl;
        private String agreementUrl;
        private String insuranceSchemeInfoUrl;
        public String getInsuranceCompanyCode() { return insuranceCompanyCode; }
        public void setInsuranceCompanyCode(String insuranceCompanyCode) { this.insuranceCompanyCode = insuranceCompanyCode; }
        public int getInsuranceTypeSeq() { return insuranceTypeSeq; }
        public void setInsuranceTypeSeq(int insuranceTypeSeq) { this.insuranceTypeSeq = insuranceTypeSeq; }
        public BigDecimal getPremium() { return premium; }
        public void setPremium(BigDecimal premium) { this.premium = premium; }
        public String getSignagreement() { return signagreement; }
        public void setSignagreement(String signagreement) { this.signagreement = signagreement; }
        public String getBuyInstructionUrl() { return buyInstructionUrl; }
        public void setBuyInstructionUrl(String buyInstructionUrl) { this.buyInstructionUrl = buyInstructionUrl; }
        public String getAppGenInstructionUrl() { return appGenInstructionUrl; }
        public void setAppGenInstructionUrl(String appGenInstructionUrl) { this.appGenInstructionUrl = appGenInstructionUrl; }
        public String getAppInsuranceInstructionUrl() { return appInsuranceInstructionUrl; }
        public void setAppInsuranceInstructionUrl(String appInsuranceInstructionUrl) { this.appInsuranceInstructionUrl = appInsuranceInstructionUrl; }
        public String getInsuranceContractUrl() { return insuranceContractUrl; }
        public void setInsuranceContractUrl(String insuranceContractUrl) { this.insuranceContractUrl = insuranceContractUrl; }
        public String getAgreementUrl() { return agreementUrl; }
        public void setAgreementUrl(String agreementUrl) { this.agreementUrl = agreementUrl; }
        public String getInsuranceSchemeInfoUrl() { return insuranceSchemeInfoUrl; }
        public void setInsuranceSchemeInfoUrl(String insuranceSchemeInfoUrl) { this.insuranceSchemeInfoUrl = insuranceSchemeInfoUrl; }
    }
}
