/*
 * Carries a tracking event: an activity name plus a nested DataBean that records which module and
 * event happened, with optional free-form business JSON text. DataBean stamps each new instance
 * with its own id, an MD5 of a random UUID joined to the current time in milliseconds. setEnter or
 * setQuit then fill the event code and name from the module name already set.
 */
package com.solvedor.entity;

import com.solvedor.base.BaseBean;
import com.solvedor.util.Md5;
import com.solvedor.util.StringUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.UUID;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HYTTrackEntity extends BaseBean {

    /**
     * Integer event ids kept as constants; no instance field of this class stores them.
     */
    public static final int APP_EVENT_FORGROUND = 0x3900;
    public static final int APP_EVENT_BACKGROUND = 0x3901;
    public static final int APP_EVENT_ACTIVITY_STARTED = 0x3801;
    public static final int APP_EVENT_ACTIVITY_STOPPED = 0x3802;
    public static final int APP_EVENT_COMMON = 0x4001;


    private DataBean data;
    private String activityName;

    public HYTTrackEntity() {
    }

    public HYTTrackEntity(String activityName) {
        this.activityName = activityName;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean {

        /**
         * Computed by the field initializer on every construction path, including the no-arg one
         * Jackson uses; a JSON "id" key then overwrites it through setId.
         */
        private String id = Md5.getMD5(UUID.randomUUID() + "-" + new Date().getTime());
        private String moduleCode;
        private String eventCode;
        private String eventName;
        private String bizJson;

        public DataBean() {
        }

        public DataBean(String moduleCode, String moduleName) {
            this();
            this.moduleCode = moduleCode;
            this.moduleName = moduleName;
        }

        public DataBean(String moduleCode, String eventCode, String eventName, String bizJson) {
            this();
            this.moduleCode = moduleCode;
            this.eventCode = eventCode;
            this.eventName = eventName;
            this.bizJson = bizJson;
        }

        /**
         * Reads moduleName at call time, so set it first, as the two-argument constructor does;
         * changing moduleName afterwards leaves eventName stale. The name is the fixed prefix
         * followed by whatever StringUtil.isEmpty returns for moduleName with "" as its second
         * argument.
         */
        public void setEnter() {
            this.eventCode = "enter";
            this.eventName = "进入" + StringUtil.isEmpty(moduleName, "");
        }

        public void setQuit() {
            this.eventCode = "quit";
            this.eventName = "退出" + StringUtil.isEmpty(moduleName, "");
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        /**
         * Declared after the methods that use it; field order has no effect on behaviour.
         */
        private String moduleName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public String getEventCode() {
            return eventCode;
        }

        public void setEventCode(String eventCode) {
            this.eventCode = eventCode;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getBizJson() {
            return bizJson;
        }

        public void setBizJson(String bizJson) {
            this.bizJson = bizJson;
        }
    }
}
