/*
 * Reads the dock's slot setup: the server time as text, two integer settings, and a list of days
 * whose slots sit under declareTimeQuantumDtoList. Each day can become a query day through
 * DeclareTimeQuantumEntity.DeclareDayBean.convertWithDayVO.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DockAppointTimeEntity extends BaseBean implements Serializable {
    /**
     * currSystemTime is stored as text and is not parsed here.
     */
    private String currSystemTime;
    /**
     * Both ints read 0 when their keys are absent, which cannot be told apart from a 0 that was
     * sent.
     */
    private int declareTimeCutSecond;
    private int declareCtrlMin;
    private List<DeclareTimeQuantumEntity.DeclareDayVOBean> declareDateTimeDtoList;
    public String getCurrSystemTime() { return currSystemTime; }
    public void setCurrSystemTime(String currSystemTime) { this.currSystemTime = currSystemTime; }
    public int getDeclareTimeCutSecond() { return declareTimeCutSecond; }
    public void setDeclareTimeCutSecond(int declareTimeCutSecond) { this.declareTimeCutSecond = declareTimeCutSecond; }
    public int getDeclareCtrlMin() { return declareCtrlMin; }
    public void setDeclareCtrlMin(int declareCtrlMin) { this.declareCtrlMin = declareCtrlMin; }
    public List<DeclareTimeQuantumEntity.DeclareDayVOBean> getDeclareDateTimeDtoList() { return declareDateTimeDtoList; }
    public void setDeclareDateTimeDtoList(List<DeclareTimeQuantumEntity.DeclareDayVOBean> declareDateTimeDtoList) { this.declareDateTimeDtoList = declareDateTimeDtoList; }
}
