/*
 * Extends IBaseView with two TrailerEntity callbacks, for the often-selected list and a search,
 * and BaseBean results of dispatch and re-dispatch.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.galnodor.eirless.entity.TrailerEntity;
import com.solvedor.base.IBaseView;

public interface IManagerSelectDrivertView extends IBaseView {
    void queryOftenSelect_Trailer2View(TrailerEntity entity);
    void queryOftenSelect_SeachTrailer2View(TrailerEntity entity);
    void dispatchOrder2View(BaseBean entity);
    void reDispatchOrder2View(BaseBean entity);
}
