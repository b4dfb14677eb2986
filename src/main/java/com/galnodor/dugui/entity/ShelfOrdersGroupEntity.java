package com.galnodor.dugui.entity;

import java.util.ArrayList;

/**
 * One group of the export orders list: its header text and its orders.
 */
public class ShelfOrdersGroupEntity {

    private String header;
    private ArrayList<ShelfOrdersEntity.DatasetBean> list;

    public ShelfOrdersGroupEntity(String header, ArrayList<ShelfOrdersEntity.DatasetBean> list) {
        this.header = header;
        this.list = list;
    }

    public String getHeader() {
        return header;
    }

    public ArrayList<ShelfOrdersEntity.DatasetBean> getList() {
        return list;
    }
}
