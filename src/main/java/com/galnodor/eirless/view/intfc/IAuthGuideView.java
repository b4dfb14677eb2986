/*
 * Extends IBaseView with a single callback receiving a VerifyDriverEntity.
 */
package com.galnodor.eirless.view.intfc;

import com.galnodor.eirless.entity.VerifyDriverEntity;
import com.solvedor.base.IBaseView;

public interface IAuthGuideView extends IBaseView {
    void verifyDriver2View(VerifyDriverEntity verifyDriverEntity);
}
