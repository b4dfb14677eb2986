/*
 * Extends IBaseView with one callback delivering a HelpEntity.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.HelpEntity;

public interface IHelpView extends IBaseView {
    void queryHelpInfoList2View(HelpEntity helpEntity);
}
