/*
 * Holds a list of name and value pairs read from JSON, with each ListBean carrying a paramName
 * string and a paramValue string. Finding a setting means scanning the list for the matching name.
 */
package com.galnodor.eirless.entity.insurance;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InsuranceStatus extends BaseBean implements Serializable {
    /**
     * Duplicate names are kept in the order sent, so a scan that stops at the first match sees the
     * earliest entry.
     */
    private List<ListBean> list;
    public List<ListBean> getList() { return list; }
    public void setList(List<ListBean> list) { this.list = list; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ListBean implements Serializable {
        private String paramName;
        private String paramValue;
        public String getParamName() { return paramName; }
        public void setParamName(String paramName) { this.paramName = paramName; }
        public String getParamValue() { return paramValue; }
        public void setParamValue(String paramValue) { this.paramValue = paramValue; }
    }
}
