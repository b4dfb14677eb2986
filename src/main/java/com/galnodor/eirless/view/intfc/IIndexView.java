/*
 * Extends IBaseView with callbacks for a Token2Entity, a login UserEntity, a logout BaseBean and a
 * FleetPermissionsEntity.
 */
package com.galnodor.eirless.view.intfc;

import com.solvedor.base.BaseBean;
import com.galnodor.eirless.entity.FleetPermissionsEntity;
import com.galnodor.dugui.entity.Token2Entity;
import com.solvedor.config.UserEntity;
import com.solvedor.base.IBaseView;

public interface IIndexView extends IBaseView {
    void getToken22View(Token2Entity entity);
    void login2View(UserEntity entity);
    void logout2View(BaseBean bean);
    void queryFleetPermissions2View(FleetPermissionsEntity fleetPermissionsEntity);
}
