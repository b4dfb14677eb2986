/*
 * Extends IBaseView with a PartnerListEntity callback and BaseBean results of dispatching to a
 * partner and re-dispatching.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.galnodor.eirless.entity.PartnerListEntity;
import com.solvedor.base.IBaseView;

public interface IManagerSelectPartnerView extends IBaseView {
    void queryPartnerList2View(PartnerListEntity partnerListEntity);
    void dispatchOrderToPartner2View(BaseBean baseBean);
    void reDispatchOrder2View(BaseBean baseBean);
}
