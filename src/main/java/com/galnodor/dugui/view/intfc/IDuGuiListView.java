package com.galnodor.dugui.view.intfc;

import com.galnodor.dugui.entity.PrintBillsEntity;
import com.solvedor.base.IBaseView;

/**
 * A page of dugui orders.
 */
public interface IDuGuiListView extends IBaseView {

    void queryPrintBills2View(PrintBillsEntity entity);
}
