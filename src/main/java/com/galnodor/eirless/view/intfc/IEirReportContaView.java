/*
 * Extends IBaseView with callbacks for a TrailerListEntity, an uploaded exception file with its
 * path, a report-creation BaseBean, and a BaiduOciEntity tagged with a request code.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.BaiduOciEntity;
import com.galnodor.eirless.entity.ExcepFileBean;
import com.galnodor.eirless.entity.TrailerListEntity;

public interface IEirReportContaView extends IBaseView {
    void queryTrailerList2View(TrailerListEntity trailerListEntity);
    void excepFileUpload2View(ExcepFileBean excepFileBean, String path);
    void createEirReportConta2View(BaseBean baseBean);
    void baiduPost2View(BaiduOciEntity baiduOciEntity, int requestCode);
}
