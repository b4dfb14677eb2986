/*
 * Jackson wrapper whose nested DatasetBean holds one string value, MY_MENU_INVITE_NEW_SHOW, read
 * from the response's data object.
 */
package com.brareren.eshipping.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HytSysDataEntity extends BaseBean {

    private DatasetBean data;

    public DatasetBean getData() {
        return data;
    }

    public void setData(DatasetBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        /**
         * Kept as text, not a boolean, and null when absent. DatasetBean is Serializable, so it
         * can be put into an Intent or Bundle.
         */
        private String MY_MENU_INVITE_NEW_SHOW;

        public String getMY_MENU_INVITE_NEW_SHOW() {
            return MY_MENU_INVITE_NEW_SHOW;
        }

        public void setMY_MENU_INVITE_NEW_SHOW(String MY_MENU_INVITE_NEW_SHOW) {
            this.MY_MENU_INVITE_NEW_SHOW = MY_MENU_INVITE_NEW_SHOW;
        }
    }
}
