/*
 * Holds a single dataset value read from JSON and keeps it as one plain string, not as a list or
 * object.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CargoShareConfigEntity extends BaseBean implements Serializable {
    private String dataset;
    public String getDataset() { return dataset; }
    public void setDataset(String dataset) { this.dataset = dataset; }
}
