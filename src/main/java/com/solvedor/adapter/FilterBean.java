package com.solvedor.adapter;

import java.io.Serializable;

/**
 * One option of a filter popup: the code sent to the server and the text shown.
 */
public class FilterBean implements Serializable {

    private String code;
    private String text;

    public FilterBean(String code, String text) {
        this.code = code;
        this.text = text;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
