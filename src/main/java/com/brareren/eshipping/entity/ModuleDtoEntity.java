/*
 * Jackson wrapper whose data field carries a single ModuleEntity, which is null when the response
 * has no data object; unknown properties are ignored.
 */
package com.brareren.eshipping.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModuleDtoEntity extends BaseBean {

    private ModuleEntity data;

    public ModuleEntity getData() {
        return data;
    }

    public void setData(ModuleEntity data) {
        this.data = data;
    }
}
