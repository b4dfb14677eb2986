/*
 * Extends IBaseView with callbacks for an SmsAuthCodeTimeEntity of time left, an SmsAuthCodeEntity
 * for a reset, and the ResultEntity of checking the code.
 */
package com.galnodor.eirless.view.intfc;

import com.galnodor.eirless.entity.ResultEntity;
import com.galnodor.eirless.entity.SmsAuthCodeEntity;
import com.galnodor.eirless.entity.SmsAuthCodeTimeEntity;
import com.solvedor.base.IBaseView;

public interface IReSetPwdView extends IBaseView {
    void getSmsAuthCodeLeftTime2View(SmsAuthCodeTimeEntity entity);
    void getSmsAuthCodeReset2View(SmsAuthCodeEntity entity);
    void checkSmsAuthCode2View(ResultEntity resultEntity);
}
