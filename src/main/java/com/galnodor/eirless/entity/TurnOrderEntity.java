/*
 * Carries one page of results as a total count plus a list typed as EirEntity.DatasetBean. It
 * reuses that nested type rather than defining its own row class.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TurnOrderEntity extends BaseBean implements Serializable {
    /**
     * An int, so a missing totalCount key reads as 0.
     */
    private int totalCount;
    private List<EirEntity.DatasetBean> dataset;
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public List<EirEntity.DatasetBean> getDataset() { return dataset; }
    public void setDataset(List<EirEntity.DatasetBean> dataset) { this.dataset = dataset; }
}
