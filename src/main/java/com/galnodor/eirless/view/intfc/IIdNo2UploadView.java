/*
 * Extends IBaseView with one callback for the ResultEntity of an ID card upload.
 */
package com.galnodor.eirless.view.intfc;

import com.galnodor.eirless.entity.ResultEntity;
import com.solvedor.base.IBaseView;

public interface IIdNo2UploadView extends IBaseView {
    void uploadRevIdCardInfo2View(ResultEntity resultEntity);
}
