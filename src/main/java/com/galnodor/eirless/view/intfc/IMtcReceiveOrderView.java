/*
 * Extends IBaseView with one callback delivering a ReceiveOrderEntity of receivable orders.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.ReceiveOrderEntity;

public interface IMtcReceiveOrderView extends IBaseView {
    void queryMtcReceiveAbleOrder2View(ReceiveOrderEntity receiveOrderEntity);
}
