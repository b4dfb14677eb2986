/*
 * Holds the terms notice's title and content as Jackson reads them, skipping unknown properties.
 * Either one stays null if the reply leaves it out.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** The terms notice. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TermsEntity extends BaseBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
