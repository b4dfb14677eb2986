/*
 * Wraps one MarketOrderEntity.ResultBean under data, so an order detail response has exactly the
 * fields of that nested type.
 */
package com.galnodor.eirless.entity.market;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketOrderDetailEntity extends BaseBean implements Serializable {
    private MarketOrderEntity.ResultBean data;
    public MarketOrderEntity.ResultBean getData() { return data; }
    public void setData(MarketOrderEntity.ResultBean data) { this.data = data; }
}
