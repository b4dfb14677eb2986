/*
 * Request body pairing an id with a list of insurance bill rows typed as
 * InsuranceEntity.ResultBean; Jackson skips unknown JSON properties when reading it.
 */
package com.galnodor.eirless.entity.req;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.galnodor.eirless.entity.insurance.InsuranceEntity;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DddInsuranceBillInfoReq implements Serializable {
    private String id;
    /**
     * Null until set; the declared ArrayList type ties callers to that list class rather than any
     * List.
     */
    private ArrayList<InsuranceEntity.ResultBean> billDetail;
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public ArrayList<InsuranceEntity.ResultBean> getBillDetail() { return billDetail; }
    public void setBillDetail(ArrayList<InsuranceEntity.ResultBean> billDetail) { this.billDetail = billDetail; }
}
