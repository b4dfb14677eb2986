/*
 * Extends IBaseView with one callback delivering a PendingNumEntity.
 */
package com.galnodor.eirless.view.intfc;

import com.galnodor.eirless.entity.PendingNumEntity;
import com.solvedor.base.IBaseView;

public interface IOpHomeView extends IBaseView {
    void getPendingNum2View(PendingNumEntity pendingNumEntity);
}
