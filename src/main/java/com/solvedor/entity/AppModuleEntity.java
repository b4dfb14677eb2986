/*
 * Holds one app module entry as a serializable bean whose fields are read and written only through
 * plain getters and setters, with no logic between them. The class-level Jackson setting lets JSON
 * with extra keys still bind. Besides its own code, name and URLs, an entry carries its parent's
 * code, name and URL, a display order, icon data, per-platform version strings and two click-event
 * ids.
 */
package com.solvedor.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppModuleEntity implements Serializable {

    /**
     * Package-private unlike the other fields, but Jackson still binds it as "orderNum" through
     * its public getter and setter; nothing in this class sorts by it.
     */
    int orderNum;

    protected String id;
    // 模块URL
    protected String moduleUrl;
    // 模块代码
    protected String moduleCode;
    // 模块名称
    protected String moduleName;

    protected String iconUrl;

    /**
     * Exposed through isFixed(), so Jackson names this property "fixed"; the same naming holds for
     * addedShortcut below.
     */
    protected boolean fixed;

    protected boolean addedShortcut;

    protected String iconLable;

    /**
     * Kept as a String rather than a boolean, so callers must compare its text themselves; because
     * the getter is getIsHtml5Module, the JSON key is "isHtml5Module".
     */
    protected String isHtml5Module;

    protected String html5Url;

    protected String describe;

    /**
     * The three parent fields are stored exactly as given; nothing here checks that they match
     * another module entry.
     */
    protected String parentModuleCode;

    protected String parentModuleName;

    protected String parentModuleUrl;

    /**
     * Static int ids that are not bean properties, so they take no part in JSON binding or in any
     * instance's state.
     */
    public static final int MODULE_CLICK_EVENT = 0x1200;

    public static final int MSG_BANNER_CLICK_EVENT = 0x1201;

    /**
     * Version requirements are held as raw strings; this class does no parsing or comparison of
     * them.
     */
    protected String availableIosVersion;

    protected String availableAndroidVersion;

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isAddedShortcut() {
        return addedShortcut;
    }

    public void setAddedShortcut(boolean addedShortcut) {
        this.addedShortcut = addedShortcut;
    }

    public String getIconLable() {
        return iconLable;
    }

    public void setIconLable(String iconLable) {
        this.iconLable = iconLable;
    }

    public String getIsHtml5Module() {
        return isHtml5Module;
    }

    public void setIsHtml5Module(String isHtml5Module) {
        this.isHtml5Module = isHtml5Module;
    }

    public String getHtml5Url() {
        return html5Url;
    }

    public void setHtml5Url(String html5Url) {
        this.html5Url = html5Url;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getParentModuleCode() {
        return parentModuleCode;
    }

    public void setParentModuleCode(String parentModuleCode) {
        this.parentModuleCode = parentModuleCode;
    }

    public String getParentModuleName() {
        return parentModuleName;
    }

    public void setParentModuleName(String parentModuleName) {
        this.parentModuleName = parentModuleName;
    }

    public String getParentModuleUrl() {
        return parentModuleUrl;
    }

    public void setParentModuleUrl(String parentModuleUrl) {
        this.parentModuleUrl = parentModuleUrl;
    }

    public String getAvailableIosVersion() {
        return availableIosVersion;
    }

    public void setAvailableIosVersion(String availableIosVersion) {
        this.availableIosVersion = availableIosVersion;
    }

    public String getAvailableAndroidVersion() {
        return availableAndroidVersion;
    }

    public void setAvailableAndroidVersion(String availableAndroidVersion) {
        this.availableAndroidVersion = availableAndroidVersion;
    }
}
