/*
 * Extends IBaseView with callbacks for an uploaded exception file with its path, a report-creation
 * BaseBean, and a BaiduOciEntity tagged with a request code.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.BaiduOciEntity;
import com.galnodor.eirless.entity.ExcepFileBean;

public interface IEirLessReportView extends IBaseView {
    void excepFileUpload2View(ExcepFileBean excepFileBean, String path);
    void createEirlessReportConta(BaseBean baseBean);
    void baiduPost2View(BaiduOciEntity baiduOciEntity, int requestCode);
}
