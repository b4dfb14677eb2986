/*
 * Extends IBaseView with one callback delivering a DriverIdNoPicEntity.
 */
package com.galnodor.eirless.view.intfc;

import com.galnodor.eirless.entity.DriverIdNoPicEntity;
import com.solvedor.base.IBaseView;

public interface IMyIdNoPicView extends IBaseView {
    void queryIdNoPic2View(DriverIdNoPicEntity entity);
}
