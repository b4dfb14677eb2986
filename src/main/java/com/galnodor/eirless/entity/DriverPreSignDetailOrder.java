package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The bill allowed for pre-declaring, in dataset as one row shaped like a DriverPreSignOrder row.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DriverPreSignDetailOrder extends BaseBean implements Serializable {

    private DriverPreSignOrder.DatasetBean dataset;

    public DriverPreSignOrder.DatasetBean getDataset() {
        return dataset;
    }

    public void setDataset(DriverPreSignOrder.DatasetBean dataset) {
        this.dataset = dataset;
    }
}
