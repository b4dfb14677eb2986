/*
 * Holds the companion-app settings parsed from a server response. Jackson skips any key this class
 * does not declare, so extra server fields do not break parsing. Each value is kept as the String
 * the server sent.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** How the companion app is offered (driver/getTuoBossAppConfig); "1" means on. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TuoBossAppConfig extends BaseBean {

    /**
     * This flag and the next two are Strings, so a check for "on" must compare with "1" as text; a
     * missing key leaves the field null.
     */
    private String status;
    private String linkStatus;
    private String logoStatus;
    /**
     * The Android link and download address are stored as received, with no check on their form.
     */
    private String linkUrlAndroid;
    private String downloadUrlAndroid;
    /**
     * The two tip texts are stored unchanged for display.
     */
    private String openTips;
    private String installTips;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLinkStatus() {
        return linkStatus;
    }

    public void setLinkStatus(String linkStatus) {
        this.linkStatus = linkStatus;
    }

    public String getLogoStatus() {
        return logoStatus;
    }

    public void setLogoStatus(String logoStatus) {
        this.logoStatus = logoStatus;
    }

    public String getLinkUrlAndroid() {
        return linkUrlAndroid;
    }

    public void setLinkUrlAndroid(String linkUrlAndroid) {
        this.linkUrlAndroid = linkUrlAndroid;
    }

    public String getDownloadUrlAndroid() {
        return downloadUrlAndroid;
    }

    public void setDownloadUrlAndroid(String downloadUrlAndroid) {
        this.downloadUrlAndroid = downloadUrlAndroid;
    }

    public String getOpenTips() {
        return openTips;
    }

    public void setOpenTips(String openTips) {
        this.openTips = openTips;
    }

    public String getInstallTips() {
        return installTips;
    }

    public void setInstallTips(String installTips) {
        this.installTips = installTips;
    }
}
