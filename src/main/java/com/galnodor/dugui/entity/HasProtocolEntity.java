package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** Whether the driver has accepted the transport service protocol (driver/hasProtocol.do): "1" accepted. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HasProtocolEntity extends BaseBean {

    private String hasProtocol;

    public String getHasProtocol() {
        return hasProtocol;
    }

    public void setHasProtocol(String hasProtocol) {
        this.hasProtocol = hasProtocol;
    }
}
