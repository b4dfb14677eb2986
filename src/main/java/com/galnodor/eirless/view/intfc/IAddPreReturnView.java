/*
 * Extends IBaseView with five result callbacks for one screen: help info, registered container
 * tasks, auto-scan data, and BaseBean outcomes for adding a task and registering container info.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.AddPreReturnEntity;
import com.galnodor.eirless.entity.AutoScanEntity;
import com.galnodor.eirless.entity.HelpEntity;

public interface IAddPreReturnView extends IBaseView {
    void queryHelpInfoList2View(HelpEntity helpEntity);
    void queryRegisterContainerTask2View(AddPreReturnEntity addPreReturnEntity);
    void addNewTask12View(BaseBean baseBean);
    void registerContainerInfo2View(BaseBean baseBean);
    void queryAutoScan2View(AutoScanEntity autoScanEntity);
}
