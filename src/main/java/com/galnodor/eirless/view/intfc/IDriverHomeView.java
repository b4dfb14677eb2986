/*
 * Extends IBaseView with callbacks for a PendingNumEntity count and for ECMS parameters in an
 * ECMSEntity.
 */
package com.galnodor.eirless.view.intfc;

import com.galnodor.eirless.entity.ECMSEntity;
import com.galnodor.eirless.entity.PendingNumEntity;
import com.solvedor.base.IBaseView;

public interface IDriverHomeView extends IBaseView {
    void getPendingNum2View(PendingNumEntity pendingNumEntity);
    void queryECMSParams2View(ECMSEntity ecmsEntity);
}
