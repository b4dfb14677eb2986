/*
 * Extends IBaseView with one BaseBean callback for a delete result.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;

public interface IReportContaInfoAtView extends IBaseView {
    void deleteWaitReportConta2View(BaseBean baseBean);
}
