/*
 * A serializable bean of share data: a title, text content, four URL strings, a content type and
 * two int codes, with plain getters and setters; Jackson skips JSON properties it does not know.
 */
package com.galnodor.eirless.wxapi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WXShareEntity implements Serializable {
    private String title;
    private String content;
    private String url;
    private String shareUrl;
    private String picUrl;
    private String thumbUrl;
    private String contentType;
    /**
     * An int, so it reads 0 when the JSON leaves it out; no range is checked here.
     */
    private int type;
    /**
     * Same as type: 0 when absent, with no range check.
     */
    private int WXScene;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public String getPicUrl() { return picUrl; }
    public void setPicUrl(String picUrl) { this.picUrl = picUrl; }
    public String getThumbUrl() { return thumbUrl; }
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    /**
     * With default Jackson naming, this getter and setter pair maps to the JSON property
     * "wxscene", because Jackson lower-cases the leading run of capitals; the private field itself
     * is not picked up.
     */
    public int getWXScene() { return WXScene; }
    public void setWXScene(int WXScene) { this.WXScene = WXScene; }
}
