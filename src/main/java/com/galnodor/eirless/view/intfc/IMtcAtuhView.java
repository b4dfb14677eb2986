/*
 * Extends IBaseView with callbacks for a VerifyFleetEntity and a fleet registration BaseBean.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.galnodor.eirless.entity.VerifyFleetEntity;
import com.solvedor.base.IBaseView;

public interface IMtcAtuhView extends IBaseView {
    void verifyFleet2View(VerifyFleetEntity entity);
    void registFleet2View(BaseBean bean);
}
