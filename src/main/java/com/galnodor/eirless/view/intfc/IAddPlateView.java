/*
 * Extends IBaseView with three callbacks, for adding, updating and deleting a plate, each
 * receiving a BaseBean.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;

public interface IAddPlateView extends IBaseView {
    void addPlateNum2View(BaseBean baseBean);
    void updatePlateNum2View(BaseBean baseBean);
    void deletePlate2View(BaseBean baseBean);
}
