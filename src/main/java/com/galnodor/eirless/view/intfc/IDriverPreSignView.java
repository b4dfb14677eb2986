/*
 * Extends IBaseView with nine callbacks for a pre-sign screen, delivering task and bill lists,
 * BaseBean outcomes of task and bill changes, and recommended bills as PrintBillsEntity.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.DriverPreSignOrder;
import com.galnodor.eirless.entity.MyTaskEntity;
import com.galnodor.dugui.entity.PrintBillsEntity;

public interface IDriverPreSignView extends IBaseView {
    void queryMyTask12View(MyTaskEntity myTaskEntity);
    void queryBillsByPortAndDrive2View(DriverPreSignOrder driverPreSignOrder);
    /**
     * Besides the BaseBean, it carries back the ids, task type, appointment window and bill entry
     * the check was made for.
     */
    void checkOneTrailer12View(BaseBean baseBean, String mbrId, String appComSeq, String orderId, String taskType, String appointTime, String appointEndTime, DriverPreSignOrder.DatasetBean eir);
    void addNewTask12View(String taskType, BaseBean baseBean);
    void add2PrePickDeclareTx2View(String taskType, BaseBean baseBean);
    void updatePresignTime2View(BaseBean baseBean);
    void delMyTask2View(BaseBean baseBean);
    void deleteMyBill2View(BaseBean baseBean);
    void recommendBill2View(PrintBillsEntity bills);
}
