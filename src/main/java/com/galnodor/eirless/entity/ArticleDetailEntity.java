/*
 * Holds one article read from JSON: a data object with id, title, content and gmtCreate, each kept
 * as the string received. Keys that match no property are skipped at both levels, and data stays
 * null when its key is absent.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ArticleDetailEntity extends BaseBean implements Serializable {
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Static so that Jackson can build it without an outer instance; gmtCreate is plain text and
     * is never parsed into a date here.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String content;
        private String gmtCreate;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getGmtCreate() { return gmtCreate; }
        public void setGmtCreate(String gmtCreate) { this.gmtCreate = gmtCreate; }
    }
}
