/*
 * Jackson model of the version-check response: BaseBean's code and message, plus a data object
 * describing the newest release. Unknown JSON properties are ignored at both levels, so extra
 * server fields do not break parsing.
 */
package com.solvedor.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;

/**
 * The newest app version (phy-hyt-api/bypass-auth/version-config).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppVersionEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * Primitive booleans default to false, so a response without enable or lastForce reads as
         * false for both.
         */
        private boolean enable;
        private String version;
        /**
         * updateUrl and upgradeInfo stay null when the JSON lacks them.
         */
        private String updateUrl;
        private String upgradeInfo;
        private boolean lastForce;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public String getUpgradeInfo() {
            return upgradeInfo;
        }

        public void setUpgradeInfo(String upgradeInfo) {
            this.upgradeInfo = upgradeInfo;
        }

        public boolean isLastForce() {
            return lastForce;
        }

        public void setLastForce(boolean lastForce) {
            this.lastForce = lastForce;
        }
    }
}
