/*
 * Extends IBaseView with getters for a date type and the current hour.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;

public interface IDriverPreSignData extends IBaseView {
    String getDateType();
    float getNowHour();
}
