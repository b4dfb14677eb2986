/*
 * Declares the same five callbacks as IOpMyDetailBusinessForMtcView: an EirDetailEntity, a
 * FeiZaiEntity and a DCBCheckoutEntity by bill id, and BaseBean results of cancelOrder and
 * cancelAction.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.DCBCheckoutEntity;
import com.galnodor.eirless.entity.EirDetailEntity;
import com.galnodor.eirless.entity.FeiZaiEntity;

public interface IOpMyDetailBusinessView extends IBaseView {
    void queryDetail2View(EirDetailEntity eirEntity);
    void queryDCBFeizaiByBillId(FeiZaiEntity feiZaiEntity);
    void queryDCBCheckoutByBillId2View(DCBCheckoutEntity dcbCheckoutEntity);
    void cancelOrder2View(BaseBean baseBean);
    void cancelAction2View(BaseBean baseBean);
}
