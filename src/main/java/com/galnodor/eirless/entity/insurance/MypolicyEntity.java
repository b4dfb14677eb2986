/*
 * Holds one page of policy results: the total page count, the current page number and a list of
 * ResultBean rows. Each row has an int sequence, a policy number, a container number, a policy
 * date, a money amount and a status name.
 */
package com.galnodor.eirless.entity.insurance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MypolicyEntity extends BaseBean implements Serializable {
    /**
     * Both paging values are ints, so missing keys read as 0. With both at 0, a pageNo < totalPage
     * test reports no further page.
     */
    private int totalPage;
    private int pageNo;
    /**
     * Null when result is absent, which differs from an empty JSON array, which gives an empty
     * list.
     */
    private List<ResultBean> result;
    public int getTotalPage() { return totalPage; }
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public List<ResultBean> getResult() { return result; }
    public void setResult(List<ResultBean> result) { this.result = result; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {
        /**
         * An int, so a missing insuranceSeq key gives 0.
         */
        private int insuranceSeq;
        private String policyNo;
        private String contaNo;
        private String policyDate;
        /**
         * The money amount is a string, so parse it before any sum.
         */
        private String insuranceMoney;
        private String billStatusName;
        public int getInsuranceSeq() { return insuranceSeq; }
        public void setInsuranceSeq(int insuranceSeq) { this.insuranceSeq = insuranceSeq; }
        public String getPolicyNo() { return policyNo; }
        public void setPolicyNo(String policyNo) { this.policyNo = policyNo; }
        public String getContaNo() { return contaNo; }
        public void setContaNo(String contaNo) { this.contaNo = contaNo; }
        public String getPolicyDate() { return policyDate; }
        public void setPolicyDate(String policyDate) { this.policyDate = policyDate; }
        public String getInsuranceMoney() { return insuranceMoney; }
        public void setInsuranceMoney(String insuranceMoney) { this.insuranceMoney = insuranceMoney; }
        public String getBillStatusName() { return billStatusName; }
        public void setBillStatusName(String billStatusName) { this.billStatusName = billStatusName; }
    }
}
