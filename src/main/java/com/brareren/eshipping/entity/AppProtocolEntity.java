/*
 * Carries the agreement a module asks the user to accept, parsed by Jackson into an outer object
 * whose data holds the name, the content and the linked module.
 */
package com.brareren.eshipping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;

/**
 * The agreement a module asks the user to accept (bypass-auth/protocol/{moduleId}).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppProtocolEntity extends BaseBean {

    /**
     * Null when the response carries no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private String protocolName;
        private String protocolContent;
        /**
         * Parsed with ModuleEntity's own mapping; Java serialization of this DataBean succeeds
         * only if this field is null or holds a Serializable object.
         */
        private ModuleEntity associateModuleBean;

        public String getProtocolName() {
            return protocolName;
        }

        public void setProtocolName(String protocolName) {
            this.protocolName = protocolName;
        }

        public String getProtocolContent() {
            return protocolContent;
        }

        public void setProtocolContent(String protocolContent) {
            this.protocolContent = protocolContent;
        }

        public ModuleEntity getAssociateModuleBean() {
            return associateModuleBean;
        }

        public void setAssociateModuleBean(ModuleEntity associateModuleBean) {
            this.associateModuleBean = associateModuleBean;
        }
    }
}
