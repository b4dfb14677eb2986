/*
 * Carries one string, sealAutoScan, read from JSON; it is kept as sent and stays null when the key
 * is absent.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AutoScanEntity extends BaseBean implements Serializable {
    private String sealAutoScan;
    public String getSealAutoScan() { return sealAutoScan; }
    public void setSealAutoScan(String sealAutoScan) { this.sealAutoScan = sealAutoScan; }
}
