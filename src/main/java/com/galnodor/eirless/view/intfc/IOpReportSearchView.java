/*
 * Extends IBaseView with one callback delivering a ReportContaInfoEntity list.
 */
package com.galnodor.eirless.view.intfc;

import com.galnodor.eirless.entity.ReportContaInfoEntity;
import com.solvedor.base.IBaseView;

public interface IOpReportSearchView extends IBaseView {
    void queryReportListForOpApp2View(ReportContaInfoEntity listEntity);
}
