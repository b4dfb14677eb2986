/*
 * Reads a JSON list of article rows, each with id, title and img as strings, and adds a static
 * helper that looks up one key inside a title-style string.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ArticleListEntity extends BaseBean implements Serializable {
    private List<DataBean> data;
    /** Value of key in a "k=v;k2=v2" setting string (a banner's title). */
    public static String getAdsValue(String title, String key) {
        if (title == null) return null;
        // Pairs are split on ";" and then on the first "=" only, so "k=v;k2=a=b" with key "k2"
        // yields "a=b". The first matching pair wins and pieces without "=" are skipped. Keys
        // match exactly with no trimming, so " k2" does not match "k2".
        for (String s : title.split(";")) {
            String[] kv = s.split("=", 2);
            if (kv.length == 2 && kv[0].equals(key)) return kv[1];
        }
        // Reached when no pair carries the key, which includes a null key.
        return null;
    }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String img;
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getImg() { return img; }
        public void setImg(String img) { this.img = img; }
    }
}
