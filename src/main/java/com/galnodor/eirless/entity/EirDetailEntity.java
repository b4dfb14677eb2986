package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The bill detail comes in dataset as one object, in the shape of an EirEntity row.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EirDetailEntity extends BaseBean implements Serializable {

    @JsonProperty("dataset")
    private EirEntity.DatasetBean datasetBean;

    public EirEntity.DatasetBean getDatasetBean() {
        return datasetBean;
    }

    public void setDatasetBean(EirEntity.DatasetBean datasetBean) {
        this.datasetBean = datasetBean;
    }
}
