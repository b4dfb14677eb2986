package com.galnodor.dugui.view.intfc;

import com.galnodor.dugui.entity.TakeOrderBean;
import com.solvedor.base.IBaseView;

/**
 * A recommended dugui order's screen in the pre-sign flow: the take result.
 */
public interface IAtDuguiInfoDetail extends IBaseView {

    void tvCarriage2View(TakeOrderBean bean);
}
