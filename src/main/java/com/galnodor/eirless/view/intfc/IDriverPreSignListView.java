/*
 * Extends IBaseView with one callback delivering a DriverPreSignListEntity of bill quantities per
 * port.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.DriverPreSignListEntity;

public interface IDriverPreSignListView extends IBaseView {
    void queryBillQuantityOfPort2View(DriverPreSignListEntity driverPreSignListEntity);
}
