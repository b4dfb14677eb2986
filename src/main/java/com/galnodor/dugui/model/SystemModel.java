/*
 * Singleton that fetches a protocol text from the system service and delivers it by calling
 * getProtocolContent2View on whichever of three known screen types asked for it. The caller
 * chooses the protocol by the type string. A caller of any other type gets no result callback.
 */
package com.galnodor.dugui.model;

import com.galnodor.dugui.api.ISystemService;
import com.galnodor.dugui.entity.ProtocolContentEntity;
import com.galnodor.dugui.view.activity.CargoActivity;
import com.galnodor.dugui.view.activity.export.ExportCargoActivity;
import com.galnodor.dugui.view.intfc.IDuGuiHomeView;
import com.solvedor.base.IBaseView;
import com.solvedor.http.RetrofitUtil;
import com.solvedor.rx.RxApiSubscriber;
import com.solvedor.rx.TransformerHelper;
import com.solvedor.util.PMap;

/**
 * System texts of the transaction server.
 */
public class SystemModel {

    private static SystemModel instance;

    private SystemModel() {
    }

    /**
     * Creates the instance on first use and reuses it after that.
     */
    public static SystemModel getInstance() {
        if (instance == null) {
            instance = new SystemModel();
        }
        return instance;
    }

    //获取协议内容
    public void getProtocolContent(IBaseView baseView, String type) {
        // type is sent unchanged; CargoActivity passes "APP".
        PMap<String, Object> map = PMap.get0()
                .p("type", type);//APP
        RetrofitUtil.dgCreate(ISystemService.class)
                .getProtocolContent(map)
                .compose(TransformerHelper.io2main(baseView))
                .subscribe(new RxApiSubscriber<ProtocolContentEntity>(baseView, ProtocolContentEntity.class) {
                    @Override
                    public void _onNext(ProtocolContentEntity entity) {
                        // The checks run in order and only the first match is called, so a view
                        // matching more than one type is served by the earliest branch.
                        if (baseView instanceof IDuGuiHomeView) {
                            ((IDuGuiHomeView) baseView).getProtocolContent2View(entity);
                        } else if (baseView instanceof ExportCargoActivity) {
                            ((ExportCargoActivity) baseView).getProtocolContent2View(entity);
                        } else if (baseView instanceof CargoActivity) {
                            ((CargoActivity) baseView).getProtocolContent2View(entity);
                        }
                    }
                });
    }
}
