package com.galnodor.dugui.view.intfc;

import com.galnodor.dugui.entity.TakeOrderBean;
import com.solvedor.base.IBaseView;

/**
 * A dugui order's screen in the dugui list flow: the take result.
 */
public interface IDuguiInfoView extends IBaseView {

    void tvCarriage2View(TakeOrderBean bean);
}
