/*
 * Extends IBaseView with two TrailerEntity callbacks, one for the often-selected list and one for
 * a search.
 */
package com.galnodor.eirless.view.intfc;

import com.galnodor.eirless.entity.TrailerEntity;
import com.solvedor.base.IBaseView;

public interface IMtcDispatchOrderByDriverView extends IBaseView {
    void queryOftenSelect_Trailer2View(TrailerEntity entity);
    void queryOftenSelect_SeachTrailer2View(TrailerEntity entity);
}
