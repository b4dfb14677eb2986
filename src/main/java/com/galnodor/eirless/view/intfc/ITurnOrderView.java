/*
 * Extends IBaseView with callbacks for a TurnOrderEntity of accepted bills and a
 * ShippingCompanyEntity list.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.ShippingCompanyEntity;
import com.galnodor.eirless.entity.TurnOrderEntity;

public interface ITurnOrderView extends IBaseView {
    void queryAccepttedBill2View(TurnOrderEntity turnOrderEntity);
    void queryOftenSelect_Company2View(ShippingCompanyEntity entity);
}
