/*
 * Extends IBaseView with callbacks for an EirEntity order list, a BaseBean bill-recovery result
 * and a ShippingCompanyEntity list.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.EirEntity;
import com.galnodor.eirless.entity.ShippingCompanyEntity;

public interface IDriverMyBusinessView extends IBaseView {
    void queryMyOrder22View(EirEntity eirEntity);
    void recoveryMyBill2View(BaseBean baseBean);
    void queryOftenSelect_Company2View(ShippingCompanyEntity entity);
}
