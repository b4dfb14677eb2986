/*
 * Extends IBaseView with one callback receiving a FeiZaiEntity looked up by bill id.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.FeiZaiEntity;

public interface IFeiZaiView extends IBaseView {
    void queryDCBFeizaiByBillId(FeiZaiEntity feiZaiEntity);
}
