/*
 * Holds one named group of modules, filled by Jackson from bizGroupName, topGroup and
 * bizModuleDtos, or built locally from a name and a list. Because ModuleEntity is also
 * Serializable, the whole group, list included, can be serialized.
 */
package com.brareren.eshipping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * app首页的应用组
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModuleGroupEntity implements Serializable {

    private String id;
    private String bizGroupName;
    private boolean topGroup;
    private ArrayList<ModuleEntity> bizModuleDtos;

    public ModuleGroupEntity() {
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list show up in
     * the group. id stays null and topGroup stays false.
     */
    public ModuleGroupEntity(String name, ArrayList<ModuleEntity> models) {
        bizGroupName = name;
        bizModuleDtos = models;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBizGroupName() {
        return bizGroupName;
    }

    public void setBizGroupName(String bizGroupName) {
        this.bizGroupName = bizGroupName;
    }

    public ArrayList<ModuleEntity> getBizModuleDtos() {
        return bizModuleDtos;
    }

    public void setBizModuleDtos(ArrayList<ModuleEntity> bizModuleDtos) {
        this.bizModuleDtos = bizModuleDtos;
    }

    public boolean isTopGroup() {
        return topGroup;
    }

    public void setTopGroup(boolean topGroup) {
        this.topGroup = topGroup;
    }
}
