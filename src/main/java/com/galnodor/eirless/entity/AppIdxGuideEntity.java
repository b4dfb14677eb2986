/*
 * Carries the reply of IUserService.isReadAppIdxGuide: besides the BaseBean fields, the
 * displayIdxGuide flag and appIdxGuidePicPath, both left as the server's strings, with unknown
 * JSON keys ignored.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppIdxGuideEntity extends BaseBean implements Serializable {
    private String displayIdxGuide;
    private String appIdxGuidePicPath;
    public String getDisplayIdxGuide() { return displayIdxGuide; }
    public void setDisplayIdxGuide(String displayIdxGuide) { this.displayIdxGuide = displayIdxGuide; }
    public String getAppIdxGuidePicPath() { return appIdxGuidePicPath; }
    public void setAppIdxGuidePicPath(String appIdxGuidePicPath) { this.appIdxGuidePicPath = appIdxGuidePicPath; }
}
