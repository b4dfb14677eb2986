/*
 * Query parameters for a paged bill lookup: member id, shipping-company sequence, page number and
 * page size.
 */
package com.galnodor.eirless.entity.req;

import java.io.Serializable;

/**
 * Unlike the other request classes here it carries no JsonIgnoreProperties annotation; pageNo and
 * pageSize are ints, so they read 0 until set, never null.
 */
public class QueryAccepttedBill implements Serializable {
    private String mbrId;
    private String shipCompanySeq;
    private int pageNo;
    private int pageSize;
    public String getMbrId() { return mbrId; }
    public void setMbrId(String mbrId) { this.mbrId = mbrId; }
    public String getShipCompanySeq() { return shipCompanySeq; }
    public void setShipCompanySeq(String shipCompanySeq) { this.shipCompanySeq = shipCompanySeq; }
    public int getPageNo() { return pageNo; }
    public void setPageNo(int pageNo) { this.pageNo = pageNo; }
    public int getPageSize() { return pageSize; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
