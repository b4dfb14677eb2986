/*
 * Maps a JSON reply that has an integer errno and a retData list, each entry holding one word
 * string.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaiduOciEntity extends BaseBean implements Serializable {

    /**
     * A primitive int, so a reply without errno leaves it at 0, which looks the same as an
     * explicit 0.
     */
    private int errno;
    private List<RetDataBean> retData;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public List<RetDataBean> getRetData() {
        return retData;
    }

    public void setRetData(List<RetDataBean> retData) {
        this.retData = retData;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RetDataBean implements Serializable {
        private String word;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
