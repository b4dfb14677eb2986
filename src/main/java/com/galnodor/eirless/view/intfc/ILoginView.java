/*
 * Extends IBaseView with one callback delivering the UserEntity from a login.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.config.UserEntity;
import com.solvedor.base.IBaseView;

public interface ILoginView extends IBaseView {
    void login2View(UserEntity userEntity);
}
