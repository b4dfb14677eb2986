/*
 * Process-wide singleton that holds the shortcut module list in memory, so several components read
 * and replace the same list. Nothing is saved to storage, and clearAll resets the list to null.
 */
package com.brareren.eshipping.model;

import com.brareren.eshipping.entity.ModuleEntity;

import java.util.ArrayList;

//store 中心 是在多个组件上内存存在的数据
public class ESStoreModel {

    private static ESStoreModel instance;
    private ESStoreModel(){}

    public static ESStoreModel getInstance() {
        if(instance == null){
            instance = new ESStoreModel();
        }
        return instance;
    }

    //Home中modules的修改和modules中使用排序不同时，同步
    private ArrayList<ModuleEntity> shortcutList;

    public ArrayList<ModuleEntity> getShortcutList() {
        // Returns the stored list itself, not a copy, and returns null before any set and after
        // clearAll, so callers must check for null.
        return shortcutList;
    }

    public void setShortcutList(ArrayList<ModuleEntity> list) {
        this.shortcutList = list;
    }

    public void clearAll(){
        setShortcutList(null);
    }

}
