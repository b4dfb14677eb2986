package com.galnodor.dugui.rxevent;

import com.solvedor.base.BaseBean;

/**
 * RxBus event (code 17): a container report was saved, voided or restored; the lists reload.
 */
public class EditContainerTranzReportStatusEvent {

    private BaseBean result;

    public EditContainerTranzReportStatusEvent(BaseBean result) {
        this.result = result;
    }

    public BaseBean getResult() {
        return result;
    }
}
