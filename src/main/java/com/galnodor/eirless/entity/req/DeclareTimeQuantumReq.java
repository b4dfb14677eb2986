/*
 * Same time-slot request shape as DeclareTimeQuantumPureReq, but its detail list holds
 * DeclareTimeQuantumEntity.DeclareDayBean items directly, so a day read from that entity can be
 * sent back as it is.
 */
package com.galnodor.eirless.entity.req;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.galnodor.eirless.entity.DeclareTimeQuantumEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeclareTimeQuantumReq implements Serializable {
    private String appComSeq;
    private List<DeclareTimeQuantumEntity.DeclareDayBean> declareDetailList;
    /**
     * Builds a one-day request: createReq("S1", day) gives appComSeq "S1" and a list of size 1.
     * The singleton list is copied into an ArrayList because Collections.singletonList cannot be
     * changed, so callers can still add days afterwards.
     */
    public static DeclareTimeQuantumReq createReq(String appComSeq, DeclareTimeQuantumEntity.DeclareDayBean day) {
        DeclareTimeQuantumReq req = new DeclareTimeQuantumReq();
        req.setAppComSeq(appComSeq);
        req.setDeclareDetailList(new ArrayList<>(Collections.singletonList(day)));
        return req;
    }
    public String getAppComSeq() { return appComSeq; }
    public void setAppComSeq(String appComSeq) { this.appComSeq = appComSeq; }
    public List<DeclareTimeQuantumEntity.DeclareDayBean> getDeclareDetailList() { return declareDetailList; }
    public void setDeclareDetailList(List<DeclareTimeQuantumEntity.DeclareDayBean> declareDetailList) { this.declareDetailList = declareDetailList; }
}
