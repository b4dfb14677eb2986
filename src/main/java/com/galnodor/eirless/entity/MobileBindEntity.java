/*
 * Holds a phone-binding status read from JSON: needCheck and haveBind are raw strings, not
 * booleans, alongside the list of phone numbers. Each string stays null when absent, and
 * getPhoneList returns the stored list itself, not a copy.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MobileBindEntity extends BaseBean implements Serializable {
    private String needCheck;
    private String haveBind;
    private ArrayList<String> phoneList;
    public String getNeedCheck() { return needCheck; }
    public void setNeedCheck(String needCheck) { this.needCheck = needCheck; }
    public String getHaveBind() { return haveBind; }
    public void setHaveBind(String haveBind) { this.haveBind = haveBind; }
    public ArrayList<String> getPhoneList() { return phoneList; }
    public void setPhoneList(ArrayList<String> phoneList) { this.phoneList = phoneList; }
}
