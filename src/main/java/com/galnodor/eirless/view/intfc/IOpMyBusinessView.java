/*
 * Extends IBaseView with callbacks for an EirEntity order list and a ShippingCompanyEntity list.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.ShippingCompanyEntity;

public interface IOpMyBusinessView extends IBaseView {
    void queryMyOrder22View(EirEntity eirEntity);
    void queryOftenSelect_Company2View(ShippingCompanyEntity entity);
}
