/*
 * Wraps a single MarketEntity.ResultBean under data, reusing the list item type so that a detail
 * response has the same fields as a list row.
 */
package com.galnodor.eirless.entity.market;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketDetailEntity extends BaseBean implements Serializable {
    private MarketEntity.ResultBean data;
    public MarketEntity.ResultBean getData() { return data; }
    public void setData(MarketEntity.ResultBean data) { this.data = data; }
}
