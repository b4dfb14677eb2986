/*
 * Holds what was reported at one node of a trade, as Jackson reads it. It has the node's code, a
 * report with container and seal numbers, weights and picture fields, and an audit status with its
 * message. Unknown properties are skipped at every level. Each nested part stays null when the
 * reply leaves it out, so callers must check nodereport and exportAuditFeeback before reading
 * them. All values, weights included, are kept as strings, and none is parsed or checked here.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;

/** What was reported at one node of an export trade (driver/getTranzContainerNodeDetails). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TranzContainerNodeDetails extends BaseBean {

    /**
     * The code is a string, not a number, so comparisons against node codes must use equals and
     * allow for null.
     */
    private String currentNodeCode;
    private NodereportBean nodereport;
    /**
     * Jackson takes the property name from the getter, so it reads the key exportAuditFeeback
     * spelled exactly as here. A key spelled any other way is silently skipped by ignoreUnknown
     * and leaves this field null; parsing does not fail.
     */
    private ExportAuditFeebackBean exportAuditFeeback;

    public String getCurrentNodeCode() {
        return currentNodeCode;
    }

    public void setCurrentNodeCode(String currentNodeCode) {
        this.currentNodeCode = currentNodeCode;
    }

    public NodereportBean getNodereport() {
        return nodereport;
    }

    public void setNodereport(NodereportBean nodereport) {
        this.nodereport = nodereport;
    }

    public ExportAuditFeebackBean getExportAuditFeeback() {
        return exportAuditFeeback;
    }

    public void setExportAuditFeeback(ExportAuditFeebackBean exportAuditFeeback) {
        this.exportAuditFeeback = exportAuditFeeback;
    }

    /**
     * This is the report made at the node. Like the other nested beans it implements Serializable,
     * so a report can be Java-serialized on its own, and every field in it is a String.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NodereportBean implements Serializable {

        private String contNo;
        private String sealNo;
        /**
         * Weights are kept as the text sent, with no unit or number check. A caller doing
         * arithmetic must parse them and handle null or blank values.
         */
        private String contWeight;
        private String cargoWeight;
        private String returnName;
        /**
         * Picture fields hold the strings exactly as sent; nothing here parses, splits or
         * validates them.
         */
        private String picContdoor;
        private String picSeal;
        /**
         * A TookTime string sits beside picSeal, picOther, picFactory and the three loading
         * pictures. picContdoor, picPound and picReturn have no such partner in this class, so
         * code that shows a time for every picture must allow for those three.
         */
        private String picSealTookTime;
        private String picOther;
        private String picOtherTookTime;
        private String picFactory;
        private String picFactoryTookTime;
        private String picBeforeLoading;
        private String picBeforeLoadingTookTime;
        private String picBeingLoading;
        private String picBeingLoadingTookTime;
        private String picAfterLoading;
        private String picAfterLoadingTookTime;
        private String picPound;
        private String picReturn;

        public String getContNo() {
            return contNo;
        }

        public void setContNo(String contNo) {
            this.contNo = contNo;
        }

        public String getSealNo() {
            return sealNo;
        }

        public void setSealNo(String sealNo) {
            this.sealNo = sealNo;
        }

        public String getContWeight() {
            return contWeight;
        }

        public void setContWeight(String contWeight) {
            this.contWeight = contWeight;
        }

        public String getCargoWeight() {
            return cargoWeight;
        }

        public void setCargoWeight(String cargoWeight) {
            this.cargoWeight = cargoWeight;
        }

        public String getReturnName() {
            return returnName;
        }

        public void setReturnName(String returnName) {
            this.returnName = returnName;
        }

        public String getPicContdoor() {
            return picContdoor;
        }

        public void setPicContdoor(String picContdoor) {
            this.picContdoor = picContdoor;
        }

        public String getPicSeal() {
            return picSeal;
        }

        public void setPicSeal(String picSeal) {
            this.picSeal = picSeal;
        }

        public String getPicSealTookTime() {
            return picSealTookTime;
        }

        public void setPicSealTookTime(String picSealTookTime) {
            this.picSealTookTime = picSealTookTime;
        }

        public String getPicOther() {
            return picOther;
        }

        public void setPicOther(String picOther) {
            this.picOther = picOther;
        }

        public String getPicOtherTookTime() {
            return picOtherTookTime;
        }

        public void setPicOtherTookTime(String picOtherTookTime) {
            this.picOtherTookTime = picOtherTookTime;
        }

        public String getPicFactory() {
            return picFactory;
        }

        public void setPicFactory(String picFactory) {
            this.picFactory = picFactory;
        }

        public String getPicFactoryTookTime() {
            return picFactoryTookTime;
        }

        public void setPicFactoryTookTime(String picFactoryTookTime) {
            this.picFactoryTookTime = picFactoryTookTime;
        }

        public String getPicBeforeLoading() {
            return picBeforeLoading;
        }

        public void setPicBeforeLoading(String picBeforeLoading) {
            this.picBeforeLoading = picBeforeLoading;
        }

        public String getPicBeforeLoadingTookTime() {
            return picBeforeLoadingTookTime;
        }

        public void setPicBeforeLoadingTookTime(String picBeforeLoadingTookTime) {
            this.picBeforeLoadingTookTime = picBeforeLoadingTookTime;
        }

        public String getPicBeingLoading() {
            return picBeingLoading;
        }

        public void setPicBeingLoading(String picBeingLoading) {
            this.picBeingLoading = picBeingLoading;
        }

        public String getPicBeingLoadingTookTime() {
            return picBeingLoadingTookTime;
        }

        public void setPicBeingLoadingTookTime(String picBeingLoadingTookTime) {
            this.picBeingLoadingTookTime = picBeingLoadingTookTime;
        }

        public String getPicAfterLoading() {
            return picAfterLoading;
        }

        public void setPicAfterLoading(String picAfterLoading) {
            this.picAfterLoading = picAfterLoading;
        }

        public String getPicAfterLoadingTookTime() {
            return picAfterLoadingTookTime;
        }

        public void setPicAfterLoadingTookTime(String picAfterLoadingTookTime) {
            this.picAfterLoadingTookTime = picAfterLoadingTookTime;
        }

        public String getPicPound() {
            return picPound;
        }

        public void setPicPound(String picPound) {
            this.picPound = picPound;
        }

        public String getPicReturn() {
            return picReturn;
        }

        public void setPicReturn(String picReturn) {
            this.picReturn = picReturn;
        }
    }

    /** The container feedback's audit state. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ExportAuditFeebackBean implements Serializable {

        /**
         * The status is a string, not an enum, so any value the server sends is kept. Code that
         * branches on it must handle unknown values and null.
         */
        private String status;
        private String message;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
