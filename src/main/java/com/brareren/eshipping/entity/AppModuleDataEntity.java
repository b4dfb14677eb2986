/*
 * Jackson wrapper whose data field holds the list of module groups; unknown JSON properties are
 * skipped instead of failing the parse.
 */
package com.brareren.eshipping.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppModuleDataEntity extends BaseBean {

    private ArrayList<ModuleGroupEntity> data;

    public ArrayList<ModuleGroupEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ModuleGroupEntity> data) {
        this.data = data;
    }
}
