package com.solvedor.entity;

import com.solvedor.base.BaseBean;

import java.util.Map;

/**
 * A recording's upload result handed to a partner page: the server's reply as data.
 */
public class KayouResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private final Map<String, Object> response;

        public DataBean(Map<String, Object> response) {
            this.response = response;
        }

        public Map<String, Object> getResponse() {
            return response;
        }
    }
}
