/*
 * Extends IBaseView with callbacks for a PlateListEntity and for BaseBean results of deleting a
 * plate and changing the current one.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.PlateListEntity;

public interface IManagePlateView extends IBaseView {
    void queryPlateList2View(PlateListEntity plateListEntity);
    void deletePlate2View(BaseBean baseBean);
    void changeCurrentPlate2View(BaseBean baseBean);
}
