/*
 * Extends IBaseView with a FleetListEntity callback and BaseBean results of dispatching to a fleet
 * and re-dispatching.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.galnodor.eirless.entity.FleetListEntity;
import com.solvedor.base.IBaseView;

public interface IManagerSelectMtcView extends IBaseView {
    void queryFleetList2View(FleetListEntity entity);
    void dispatchOrderToFleet2View(BaseBean entity);
    void reDispatchOrder2View(BaseBean entity);
}
