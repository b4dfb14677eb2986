/*
 * Carries a title and content pair read from JSON. Both are plain strings with no checks or
 * defaults, so either is null when its key is missing.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WdrawalNoticeEntity extends BaseBean implements Serializable {
    private String title;
    private String content;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
