/*
 * Wraps the response to an SMS code request and keeps only the countdown value under data.
 */
package com.brareren.eshipping.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 移动设置请求验证码后需要返回的信息
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SmsAuthCode2Entity extends BaseBean {


    /**
     * countdown : 0
     */
    private DatasetBean data;

    public DatasetBean getData() {
        return data;
    }

    public void setData(DatasetBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean {
        /**
         * A boxed Integer, so it stays null when the key is absent. Unboxing it straight into an
         * int would then throw NullPointerException.
         */
        private Integer countdown;

        public Integer getCountdown() {
            return countdown;
        }

        public void setCountdown(Integer countdown) {
            this.countdown = countdown;
        }
    }

}
