/*
 * Extends IBaseView with a callback for a ShippingCompanyEntity list and one for a cancel result
 * as BaseBean.
 */
package com.galnodor.eirless.view.intfc;

import com.galnodor.eirless.entity.ShippingCompanyEntity;
import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;

public interface IDelManagerEirListView extends IBaseView {
    void queryOftenSelect_Company2View(ShippingCompanyEntity entity);
    void cancelAction2View(BaseBean baseBean);
}
