/*
 * Adds no methods of its own to IBaseView.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;

public interface IDriverPreSignFview extends IBaseView {
}
