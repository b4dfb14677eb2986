/*
 * Holds a current time string, a minutes value and a list of integer arrays read from JSON.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class YardAppointTimeEntity extends BaseBean implements Serializable {
    private String currSystemTime;
    /**
     * An int, so an absent key reads as 0 minutes.
     */
    private int declareCtrlMin;
    /**
     * The class does not fix each Integer array's length or meaning, so readers must check an
     * array's size before indexing into it.
     */
    private List<Integer[]> timeList;
    public String getCurrSystemTime() { return currSystemTime; }
    public void setCurrSystemTime(String currSystemTime) { this.currSystemTime = currSystemTime; }
    public int getDeclareCtrlMin() { return declareCtrlMin; }
    public void setDeclareCtrlMin(int declareCtrlMin) { this.declareCtrlMin = declareCtrlMin; }
    public List<Integer[]> getTimeList() { return timeList; }
    public void setTimeList(List<Integer[]> timeList) { this.timeList = timeList; }
}
