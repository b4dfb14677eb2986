/*
 * Extends IBaseView with callbacks for a PlateListEntity and for a real-name authentication
 * ResultEntity.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.PlateListEntity;
import com.galnodor.eirless.entity.ResultEntity;

public interface IDriverAuthView extends IBaseView {
    void queryPlateList2View(PlateListEntity plateListEntity);
    void realNameAuth2View(ResultEntity resultEntity);
}
