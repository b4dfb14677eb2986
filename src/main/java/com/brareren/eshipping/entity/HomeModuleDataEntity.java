/*
 * Carries the home screen's module list from JSON and also serves as an event payload. The int
 * constructor sets eventCode, for example HOME_MODULE_EVENT_UPDATE, and leaves data null.
 */
package com.brareren.eshipping.entity;

import com.solvedor.base.BaseBean;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 * app首页的应用组
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeModuleDataEntity extends BaseBean {
    /**
     * 常用模块更新事件
     */
    public static final int HOME_MODULE_EVENT_UPDATE = 0x1001;

    private ArrayList<ModuleEntity> data;
    /**
     * Stays 0 with the no-arg constructor, or when Jackson finds no eventCode property.
     */
    private int eventCode;

    public ArrayList<ModuleEntity> getData() {
        return data;
    }

    public void setData(ArrayList<ModuleEntity> data) {
        this.data = data;
    }

    public HomeModuleDataEntity() {
    }

    public HomeModuleDataEntity(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }
}
