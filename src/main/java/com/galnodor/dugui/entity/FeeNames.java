/*
 * Decodes three independent lists of fee names from one reply. Jackson binds each list by its
 * setter name, and any list missing from the reply is left null rather than empty.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.util.List;

/** The fee names of a trade's fee list (driver/getFeeNames). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeeNames extends BaseBean {

    /**
     * Nothing here checks that names in additionalFeeNames or editableFeeNames also appear in
     * feeNames, or that the three lists are free of duplicates.
     */
    private List<String> feeNames;
    private List<String> additionalFeeNames;
    private List<String> editableFeeNames;

    public List<String> getFeeNames() {
        return feeNames;
    }

    public void setFeeNames(List<String> feeNames) {
        this.feeNames = feeNames;
    }

    public List<String> getAdditionalFeeNames() {
        return additionalFeeNames;
    }

    public void setAdditionalFeeNames(List<String> additionalFeeNames) {
        this.additionalFeeNames = additionalFeeNames;
    }

    public List<String> getEditableFeeNames() {
        return editableFeeNames;
    }

    public void setEditableFeeNames(List<String> editableFeeNames) {
        this.editableFeeNames = editableFeeNames;
    }
}
