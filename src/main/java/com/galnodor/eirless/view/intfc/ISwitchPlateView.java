/*
 * Extends IBaseView with a PlateListEntity callback and a change result that also carries the
 * chosen DatasetBean plate.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.PlateListEntity;

public interface ISwitchPlateView extends IBaseView {
    void queryPlateList2View(PlateListEntity plateListEntity);
    void changeCurrentPlate2View(BaseBean baseBean, PlateListEntity.DatasetBean plateBean);
}
