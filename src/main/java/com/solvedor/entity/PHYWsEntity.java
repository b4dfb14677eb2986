/*
 * Models typed incoming messages: the base class holds only msgType, and two subclasses add
 * payloads, SessionListEntity a list of SessionItemEntity rows and MsgNoticeEntity a single
 * notice. SessionListEntity derives summary values from its rows: the newest message text, with
 * image file names swapped for a placeholder, and the unread total across all sessions. Nothing
 * here chooses a subclass from msgType; the three constants name the type values that pair with
 * them by name.
 */
package com.solvedor.entity;

import com.solvedor.util.DateUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PHYWsEntity implements Serializable {

    private String msgType;

    public static String MSG_TYPE_SESSION_LIST = "session_list";

    public static String MSG_TYPE_CHECK = "check";

    public static String MSG_TYPE_MSG_NOTICE = "session_pull_msg_notice";

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public static class SessionListEntity extends PHYWsEntity {

        private ArrayList<SessionItemEntity> chatSessionList;

        public ArrayList<SessionItemEntity> getChatSessionList() {
            return chatSessionList;
        }

        public void setChatSessionList(ArrayList<SessionItemEntity> chatSessionList) {
            this.chatSessionList = chatSessionList;
        }

        /**
         * Scans every row and keeps the msg of the one whose parsed msgCreateTime is strictly
         * greater than any seen before, so on equal times the earlier row wins, and if no
         * timestamp exceeds 0 the result stays "". Requires chatSessionList to be non-null.
         */
        public String getLatestMsg() {
            String str = "";
            long latest = 0;
            for (SessionItemEntity item : chatSessionList) {
                long createTmp = DateUtil.getTimestamp(item.msgCreateTime, null);
                if (createTmp > latest) {
                    latest = createTmp;
                    str = item.msg;
                }
            }

            // image messages are shown as a placeholder
            String[] params = str.split("\\.");
            if (params.length > 0) {
                // Example: "a/b/photo.PNG" splits into ["a/b/photo", "PNG"]; the last piece
                // matches png ignoring case, so the text becomes the placeholder. A message
                // without a dot yields one piece, the whole string, which is then compared as the
                // suffix.
                String suffix = params[params.length - 1];
                if (suffix.equalsIgnoreCase("jpg") || suffix.equalsIgnoreCase("png")) {
                    str = "[图片]";
                }
            }
            return str;
        }

        /**
         * Adds the unReadNum of each row; an empty list gives 0, and chatSessionList must be set.
         */
        public int getUnReadCount() {
            int total = 0;
            for (SessionItemEntity item : chatSessionList) {
                total += item.unReadNum;
            }

            return total;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SessionItemEntity implements Serializable {
        private String sessionId;
        private String fromUser;
        private String toUser;
        private String createTime;
        private String title;
        private int unReadNum;
        private String msgId;
        private String msgUid;
        private String msg;
        private String msgType;
        /**
         * Timestamp text converted by DateUtil.getTimestamp, with null as the second argument,
         * when finding the newest message.
         */
        private String msgCreateTime;
        private String sendUser;
        private String sendUsername;

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getFromUser() {
            return fromUser;
        }

        public void setFromUser(String fromUser) {
            this.fromUser = fromUser;
        }

        public String getToUser() {
            return toUser;
        }

        public void setToUser(String toUser) {
            this.toUser = toUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getMsgUid() {
            return msgUid;
        }

        public void setMsgUid(String msgUid) {
            this.msgUid = msgUid;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getMsgType() {
            return msgType;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public String getMsgCreateTime() {
            return msgCreateTime;
        }

        public void setMsgCreateTime(String msgCreateTime) {
            this.msgCreateTime = msgCreateTime;
        }

        public String getSendUser() {
            return sendUser;
        }

        public void setSendUser(String sendUser) {
            this.sendUser = sendUser;
        }

        public String getSendUsername() {
            return sendUsername;
        }

        public void setSendUsername(String sendUsername) {
            this.sendUsername = sendUsername;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MsgNoticeEntity extends PHYWsEntity {
        /**
         * Int event ids held as static constants, not serialized fields of the notice.
         */
        public static final int IM_NOTIFACATION_EVENT = 0xCCB2;
        public static final int IM_WS_CONNECT_RESUME = 0xCCBB;
        private String msg;

        private int unReadNum;

        /**
         * Typed int here while SessionItemEntity keeps sessionId as a String, so matching a notice
         * to a session row needs a conversion.
         */
        private int sessionId;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        public int getSessionId() {
            return sessionId;
        }

        public void setSessionId(int sessionId) {
            this.sessionId = sessionId;
        }
    }
}
