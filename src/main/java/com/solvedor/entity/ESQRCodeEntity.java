package com.solvedor.entity;

import com.solvedor.base.BaseBean;

/**
 * A scanned QR code (RxBus 66145): code "0" with its text, or "-1" when the scan gave none.
 */
public class ESQRCodeEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private final String qrcode;

        public DataBean(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getQrcode() {
            return qrcode;
        }
    }
}
