/*
 * Holds a bill number, a total price, a generation time, an int validity value and a nested
 * DataBean of payment parameters, all read from JSON. DataBean keeps every parameter as a string,
 * the timestamp included, so callers get them as text and convert them themselves.
 */
package com.galnodor.eirless.entity.insurance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceBillInfoEntity extends BaseBean implements Serializable {
    private String billNum;
    private String totalPrice;
    private String generateInsuranceTime;
    /**
     * An int, so a missing validTime reads as 0. This class does not fix its unit.
     */
    private int validTime;
    /**
     * Null when the JSON has no data key, so the payment fields can be reached only after a null
     * check.
     */
    private DataBean data;
    public String getBillNum() { return billNum; }
    public void setBillNum(String billNum) { this.billNum = billNum; }
    public String getTotalPrice() { return totalPrice; }
    public void setTotalPrice(String totalPrice) { this.totalPrice = totalPrice; }
    public String getGenerateInsuranceTime() { return generateInsuranceTime; }
    public void setGenerateInsuranceTime(String generateInsuranceTime) { this.generateInsuranceTime = generateInsuranceTime; }
    public int getValidTime() { return validTime; }
    public void setValidTime(int validTime) { this.validTime = validTime; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String timestamp;
        private String noncestr;
        /**
         * Named packageX because package is a Java keyword and cannot be a field name. The
         * annotations on its getter and setter map it to the JSON key package in both directions.
         */
        private String packageX;
        /**
         * The sign value is held as given, and nothing here checks it against the other fields.
         */
        private String sign;
        public String getAppid() { return appid; }
        public void setAppid(String appid) { this.appid = appid; }
        public String getPartnerid() { return partnerid; }
        public void setPartnerid(String partnerid) { this.partnerid = partnerid; }
        public String getPrepayid() { return prepayid; }
        public void setPrepayid(String prepayid) { this.prepayid = prepayid; }
        public String getTimestamp() { return timestamp; }
        public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
        public String getNoncestr() { return noncestr; }
        public void setNoncestr(String noncestr) { this.noncestr = noncestr; }
        @JsonProperty("package") public String getPackageX() { return packageX; }
        @JsonProperty("package") public void setPackageX(String packageX) { this.packageX = packageX; }
        public String getSign() { return sign; }
        public void setSign(String sign) { this.sign = sign; }
    }
}
