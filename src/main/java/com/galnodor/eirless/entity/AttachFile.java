/*
 * A single attachment name read from JSON; unlike the top-level entities it does not extend
 * BaseBean and carries only attachFilename.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AttachFile implements Serializable {

    private String attachFilename;

    public String getAttachFilename() {
        return attachFilename;
    }

    public void setAttachFilename(String attachFilename) {
        this.attachFilename = attachFilename;
    }
}
