/*
 * Jackson model of the terms-notice response: BaseBean's code and message, plus a data object with
 * a title and a content. Unknown properties are ignored at both levels.
 */
package com.solvedor.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;

/**
 * The app's terms notice (phy-hyt-api/bypass-auth/query-terms-link).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppTermsEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * Both fields stay null when the server omits them, so a missing title or content reaches
         * callers as null.
         */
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
}
