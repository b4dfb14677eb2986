/*
 * Maps a response nested two levels deep: data holds a DataBean whose urls list pairs each name
 * with a url string. Every level ignores unknown keys, and every class is Serializable, so the
 * whole tree can be Java-serialized.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ThirdUrlEntity extends BaseBean implements Serializable {
    /**
     * Null when data is absent, and urls inside it may also be null, so both need checks before
     * iterating.
     */
    private DataBean data;
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private ArrayList<UrlsBean> urls;
        public ArrayList<UrlsBean> getUrls() { return urls; }
        public void setUrls(ArrayList<UrlsBean> urls) { this.urls = urls; }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class UrlsBean implements Serializable {
            private String name;
            private String url;
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }
    }
}
