package com.solvedor.entity;

import com.solvedor.base.BaseBean;

import java.util.HashMap;

/**
 * The data a partner page saved (getData), handed back to it.
 */
public class KayouDataBean extends BaseBean {

    private HashMap<String, Object> data;

    public HashMap<String, Object> getData() {
        return data;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }
}
