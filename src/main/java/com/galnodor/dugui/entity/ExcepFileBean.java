/*
 * Decodes the server path returned for an upload into tempFilePath, which stays null if the reply
 * lacks it; unknown keys are ignored.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

/** An uploaded file's server path (TrailerService!excepFileUpload.do). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExcepFileBean extends BaseBean {

    private String tempFilePath;

    public String getTempFilePath() {
        return tempFilePath;
    }

    public void setTempFilePath(String tempFilePath) {
        this.tempFilePath = tempFilePath;
    }
}
