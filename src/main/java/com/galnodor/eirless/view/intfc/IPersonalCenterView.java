/*
 * Extends IBaseView with callbacks for a VerifyDriverEntity, a UseFlagEntity, and BaseBean results
 * of updating the use flag and logging out.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.galnodor.eirless.entity.UseFlagEntity;
import com.galnodor.eirless.entity.VerifyDriverEntity;
import com.solvedor.base.IBaseView;

public interface IPersonalCenterView extends IBaseView {
    void verifyDriver2View(VerifyDriverEntity verifyDriverEntity);
    void queryUseFlag2View(UseFlagEntity bean);
    void updateUseFlag2View(BaseBean baseBean);
    void logout2View(BaseBean baseBean);
}
