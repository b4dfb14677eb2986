/*
 * Extends IBaseView with one callback delivering a ShippingCompanyEntity list.
 */
package com.galnodor.eirless.view.intfc;

import com.galnodor.eirless.entity.ShippingCompanyEntity;
import com.solvedor.base.IBaseView;

public interface IMtcManagerEirListView extends IBaseView {
    void queryOftenSelect_Company2View(ShippingCompanyEntity entity);
}
