/*
 * Decodes the loading-address choices offered as filters into a list of strings; the list is null,
 * not empty, when the reply omits it, and unknown keys are ignored.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.util.List;

/** The export order filters (driver/filterShelfOrderCondition). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FilterShelfOrderConditionEntity extends BaseBean {

    private List<String> loadingCargoAddrs;

    public List<String> getLoadingCargoAddrs() {
        return loadingCargoAddrs;
    }

    public void setLoadingCargoAddrs(List<String> loadingCargoAddrs) {
        this.loadingCargoAddrs = loadingCargoAddrs;
    }
}
