/*
 * Maps a paged message response: unread and total counts plus a dataset of messages with id,
 * title, content, send time and read status. The counts are taken as reported; nothing here
 * recounts them from the dataset, so changing isReaded on a row leaves unReadCount unchanged.
 */
package com.galnodor.eirless.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgEntity extends BaseBean implements Serializable {
    /**
     * Both counts are primitive ints, so a response that omits either one yields 0 rather than
     * null.
     */
    private int unReadCount;
    private int totalCount;
    private ArrayList<DatasetBean> dataset;
    public int getUnReadCount() { return unReadCount; }
    public void setUnReadCount(int unReadCount) { this.unReadCount = unReadCount; }
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public ArrayList<DatasetBean> getDataset() { return dataset; }
    public void setDataset(ArrayList<DatasetBean> dataset) { this.dataset = dataset; }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {
        private String msgId;
        private String msgTitle;
        private String msgContent;
        private String sendTime;
        /**
         * Read status arrives as a string property named isReaded, not a boolean; Jackson derives
         * that name from getIsReaded.
         */
        private String isReaded;
        /**
         * Selection flag bound to the property name check; it is false until set and is filled
         * from JSON only when the response includes check.
         */
        private boolean check;
        public String getMsgId() { return msgId; }
        public void setMsgId(String msgId) { this.msgId = msgId; }
        public String getMsgTitle() { return msgTitle; }
        public void setMsgTitle(String msgTitle) { this.msgTitle = msgTitle; }
        public String getMsgContent() { return msgContent; }
        public void setMsgContent(String msgContent) { this.msgContent = msgContent; }
        public String getSendTime() { return sendTime; }
        public void setSendTime(String sendTime) { this.sendTime = sendTime; }
        public String getIsReaded() { return isReaded; }
        public void setIsReaded(String isReaded) { this.isReaded = isReaded; }
        public boolean isCheck() { return check; }
        public void setCheck(boolean check) { this.check = check; }
    }
}
