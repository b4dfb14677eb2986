/*
 * Extends IBaseView with one callback delivering an ExceptionMsgEntity list.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.IBaseView;
import com.galnodor.eirless.entity.ExceptionMsgEntity;

public interface IExceptionMsgView extends IBaseView {
    void queryExceptionLis2View(ExceptionMsgEntity exceptionMsgEntity);
}
