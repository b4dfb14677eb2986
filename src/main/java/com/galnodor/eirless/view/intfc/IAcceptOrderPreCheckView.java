/*
 * View contract extending IBaseView with one callback that receives a ReceiveOrderPreCheckEntity
 * result.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.ReceiveOrderPreCheckEntity;

public interface IAcceptOrderPreCheckView extends IBaseView {
    void acceptOrderPreCheck2View(ReceiveOrderPreCheckEntity preCheckEntity);
}
