/*
 * Extends IBaseView with BaseBean results of accepting and refusing an order.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;

public interface IMtcReceiveOrderDetailView extends IBaseView {
    void acceptOrder2View(BaseBean baseBean);
    void refuseOrder2View(BaseBean baseBean);
}
