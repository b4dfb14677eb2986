/*
 * Extends IBaseView with one callback for a BaseBean bind result.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;

public interface IOpAtuhView extends IBaseView {
    void bindEir2View(BaseBean bean);
}
