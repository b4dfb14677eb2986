/*
 * Extends IBaseView with a BaseBean transfer result and two TrailerEntity callbacks, for the
 * often-selected list and a search.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.TrailerEntity;

public interface ITurnOrderByDriverView extends IBaseView {
    void transferOrder2View(BaseBean baseBean);
    void queryOftenSelect_Trailer2View(TrailerEntity trailerEntity);
    void queryOftenSelect_SeachTrailer2View(TrailerEntity trailerEntity);
}
