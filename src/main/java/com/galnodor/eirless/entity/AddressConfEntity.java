/*
 * Maps one address entry from JSON, an addrSeq and its addrDetail text, ignoring keys it does not
 * declare; unlike the replies, it does not extend BaseBean.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressConfEntity implements Serializable {
    private String addrSeq;
    private String addrDetail;
    public String getAddrSeq() { return addrSeq; }
    public void setAddrSeq(String addrSeq) { this.addrSeq = addrSeq; }
    public String getAddrDetail() { return addrDetail; }
    public void setAddrDetail(String addrDetail) { this.addrDetail = addrDetail; }
}
