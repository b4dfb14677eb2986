package com.solvedor.config;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.util.ArrayList;

/**
 * The eirless user as the app server hands it on (phy-hyt-api/eirless/get-user-info).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserEntityHytData extends BaseBean {

    private ArrayList<UserEntity.DatasetBean> data;

    public ArrayList<UserEntity.DatasetBean> getData() {
        return data;
    }

    public void setData(ArrayList<UserEntity.DatasetBean> data) {
        this.data = data;
    }
}
