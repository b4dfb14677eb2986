package com.solvedor.base;

import java.util.Map;

/**
 * A native answer handed to a web page: a code, its message and the data.
 */
public class ResponseData extends BaseBean {

    private Map<String, Object> data;

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
