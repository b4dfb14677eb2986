package com.solvedor.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * An eirless server answer whose dataset is a list of T.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseDataset<T> extends BaseBean {

    private List<T> dataset;

    public List<T> getDataset() {
        return dataset;
    }

    public void setDataset(List<T> dataset) {
        this.dataset = dataset;
    }
}
