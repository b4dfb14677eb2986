package com.galnodor.dugui.view.intfc;

import android.view.View;
import android.widget.PopupWindow;

import com.galnodor.dugui.entity.ProtocolContentEntity;
import com.solvedor.base.BaseBean;
import com.solvedor.base.IBaseView;

/**
 * The dugui home screen: the protocol check and the sort popup.
 */
public interface IDuGuiHomeView extends IBaseView {

    void getProtocolContent2View(ProtocolContentEntity entity);

    void acceptProtocol2View(BaseBean baseBean);

    void showPopuwWindow(PopupWindow popupView, View dropDownView);
}
