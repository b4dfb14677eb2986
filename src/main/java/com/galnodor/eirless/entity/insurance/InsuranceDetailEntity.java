/*
 * Wraps one policy detail record read from JSON under the insuranceDetail key. InsuranceDetailBean
 * keeps every field as a string except the int insuranceNum. Its fields cover the policy itself,
 * what and where it covers, and contact data.
 */
package com.galnodor.eirless.entity.insurance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceDetailEntity extends BaseBean implements Serializable {
    /**
     * Null if the JSON lacks insuranceDetail, so every caller reaching the inner fields must check
     * it first.
     */
    private InsuranceDetailBean insuranceDetail;
    public InsuranceDetailBean getInsuranceDetail() { return insuranceDetail; }
    public void setInsuranceDetail(InsuranceDetailBean insuranceDetail) { this.insuranceDetail = insuranceDetail; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InsuranceDetailBean implements Serializable {
        private String policyNo;
        /**
         * The policy date is text, so sorting or comparing dates needs parsing first.
         */
        private String policyDate;
        private String insuranceTypeName;
        /**
         * The JSON key must be spelled insruanceCompName, because the key comes from the getter
         * name. Renaming the getter would change the key it reads.
         */
        private String insruanceCompName;
        /**
         * An int, so a missing insuranceNum reads as 0 rather than null.
         */
        private int insuranceNum;
        /**
         * The money amount is text, so it needs parsing before any arithmetic or comparison.
         */
        private String insuranceMoney;
        private String insuranceScheme;
        private String deductibleDsc;
        private String areaScope;
        /**
         * The container number is a single string, and nothing here splits or validates it.
         */
        private String contaNo;
        private String transportation;
        private String specialAgreement;
        private String businessSummary;
        private String corporation;
        /**
         * The email, officephone, uwaddress and uwpersonnelname fields are plain strings with no
         * format checks.
         */
        private String email;
        private String officephone;
        private String uwaddress;
        /**
         * Lowercase getters such as getUwpersonnelname give JSON keys in the same lowercase form,
         * so the incoming keys must match that casing.
         */
        private String uwpersonnelname;
        public String getPolicyNo() { return policyNo; }
        public void setPolicyNo(String policyNo) { this.policyNo = policyNo; }
        public String getPolicyDate() { return policyDate; }
        public void setPolicyDate(String policyDate) { this.policyDate = policyDate; }
        public String getInsuranceTypeName() { return insuranceTypeName; }
        public void setInsuranceTypeName(String insuranceTypeName) { this.insuranceTypeName = insuranceTypeName; }
        public String getInsruanceCompName() { return insruanceCompName; }
        public void setInsruanceCompName(String insruanceCompName) { this.insruanceCompName = insruanceCompName; }
        public int getInsuranceNum() { return insuranceNum; }
        public void setInsuranceNum(int insuranceNum) { this.insuranceNum = insuranceNum; }
        public String getInsuranceMoney() { return insuranceMoney; }
        public void setInsuranceMoney(String insuranceMoney) { this.insuranceMoney = insuranceMoney; }
        public String getInsuranceScheme() { return insuranceScheme; }
        public void setInsuranceScheme(String insuranceScheme) { this.insuranceScheme = insuranceScheme; }
        public String getDeductibleDsc() { return deductibleDsc; }
        public void setDeductibleDsc(String deductibleDsc) { this.deductibleDsc = deductibleDsc; }
        public String getAreaScope() { return areaScope; }
        public void setAreaScope(String areaScope) { this.areaScope = areaScope; }
        public String getContaNo() { return contaNo; }
        public void setContaNo(String contaNo) { this.contaNo = contaNo; }
        public String getTransportation() { return transportation; }
        public void setTransportation(String transportation) { this.transportation = transportation; }
        public String getSpecialAgreement() { return specialAgreement; }
        public void setSpecialAgreement(String specialAgreement) { this.specialAgreement = specialAgreement; }
        public String getBusinessSummary() { return businessSummary; }
        public void setBusinessSummary(String businessSummary) { this.businessSummary = businessSummary; }
        public String getCorporation() { return corporation; }
        public void setCorporation(String corporation) { this.corporation = corporation; }
        public String getEmail() { return email; }
        public void setEmail(String email) { this.email = email; }
        public String getOfficephone() { return officephone; }
        public void setOfficephone(String officephone) { this.officephone = officephone; }
        public String getUwaddress() { return uwaddress; }
        public void setUwaddress(String uwaddress) { this.uwaddress = uwaddress; }
        public String getUwpersonnelname() { return uwpersonnelname; }
        public void setUwpersonnelname(String uwpersonnelname) { this.uwpersonnelname = uwpersonnelname; }
    }
}
