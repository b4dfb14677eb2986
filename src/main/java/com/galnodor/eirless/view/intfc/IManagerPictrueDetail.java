/*
 * Extends IBaseView with one callback for a BaseBean update result.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;

public interface IManagerPictrueDetail extends IBaseView {
    void updateEir2View(BaseBean baseBean);
}
