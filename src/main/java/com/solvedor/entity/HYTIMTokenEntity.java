/*
 * Jackson model of the chat token reply, nested from data to ResultBean (a success flag plus a
 * DataBean) to the token itself. UserSpf stores DataBean as imTokenData. DataBean also builds the
 * chat page address: it copies itself, optionally adds a target user and greeting to the copy,
 * serializes the copy to JSON and URL-encodes it as the p query value. Because the copy is changed
 * and not the original, the object's own fields are the same after each call.
 */
package com.solvedor.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import com.solvedor.config.ServerConfig;
import com.solvedor.util.JsonUtil;
import com.solvedor.util.StringUtil;

import java.io.Serializable;

/**
 * The chat system's token (phy-hyt-api/mbr/access-im-token).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HYTIMTokenEntity extends BaseBean {

    private ResultBean data;

    public ResultBean getData() {
        return data;
    }

    public void setData(ResultBean data) {
        this.data = data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ResultBean implements Serializable {
        private boolean success;
        private DataBean data;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable, Cloneable {
        private String token;
        private UserBean target;
        private String greetMessage;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserBean getTarget() {
            return target;
        }

        public void setTarget(UserBean target) {
            this.target = target;
        }

        public String getGreetMessage() {
            return greetMessage;
        }

        public void setGreetMessage(String greetMessage) {
            this.greetMessage = greetMessage;
        }

        /**
         * This is a shallow copy, so target and the strings are shared with the original. That is
         * why createImHttpUrl sets a new UserBean instead of editing the shared one.
         */
        @Override
        public DataBean clone() {
            try {
                return (DataBean) super.clone();
            } catch (CloneNotSupportedException e) {
                // This branch cannot happen, because the class implements Cloneable;
                // AssertionError marks it as impossible.
                throw new AssertionError(e);
            }
        }

        /** The chat page's address, with this token (and a chat partner, when uid and uname are given) as its "p" value. */
        public String createImHttpUrl(String uid, String uname, String sayHi) {
            // Working on a copy means a partner set for one call does not carry into later calls
            // on the same object.
            DataBean p = clone();
            // Both uid and uname must be non-empty. Otherwise the copy keeps whatever target and
            // greeting this object already had, and sayHi is ignored.
            if (StringUtil.isNotEmpty(uid) && StringUtil.isNotEmpty(uname)) {
                UserBean ub = new UserBean();
                ub.setUsername(uname);
                ub.setAppid(uid);
                p.setTarget(ub);
                p.setGreetMessage(sayHi);
            }
            // The whole copy, token included, becomes one URL-encoded JSON value. How null fields
            // appear in that JSON depends on JsonUtil's mapper.
            return ServerConfig.IM_HTML_URL + "?p=" + StringUtil.URLEncode(JsonUtil.object2Json(p));
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserBean implements Serializable {
        private String username;
        private String appid;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }
    }
}
