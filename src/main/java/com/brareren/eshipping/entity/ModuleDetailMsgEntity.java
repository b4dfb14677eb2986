/*
 * Parses one page of a module's messages: data holds a total count and the page's items, each item
 * using MsgDataEntity.DataBean so message rows share one type with the top-messages response.
 */
package com.brareren.eshipping.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of one module's messages (msg/module-code/{moduleCode}).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModuleDetailMsgEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DataBean implements Serializable {
        /**
         * Set from the response as is; nothing here ties it to list.size().
         */
        private int total;
        private ArrayList<MsgDataEntity.DataBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public ArrayList<MsgDataEntity.DataBean> getList() {
            return list;
        }

        public void setList(ArrayList<MsgDataEntity.DataBean> list) {
            this.list = list;
        }
    }
}
