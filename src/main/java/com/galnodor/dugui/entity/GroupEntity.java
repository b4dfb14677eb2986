/*
 * Decodes a list of driver groups from the server reply. Each entry carries the group key, its
 * title and remark, a member count and the caller's apply state. Unknown keys are skipped at both
 * levels.
 */
package com.galnodor.dugui.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/** Driver groups (group/getDriverGroupList, group/getMyGroupList). */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GroupEntity extends BaseBean {

    /**
     * Null when the reply has no dataset key; the getter hands back this same list rather than a
     * copy.
     */
    private List<DatasetBean> dataset;

    public List<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(List<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    /** A group; applyStatus "1" joined, "2" applied, otherwise not joined. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        /**
         * Because this is a boxed Long, a missing or null groupSeq stays null instead of 0, so
         * unboxing it without a check throws NullPointerException.
         */
        private Long groupSeq;
        private String title;
        private String remark;
        /**
         * A primitive int, so a count missing from the reply reads as 0, the same as an empty
         * group.
         */
        private int memberCount;
        private String applyStatus;

        public Long getGroupSeq() {
            return groupSeq;
        }

        public void setGroupSeq(Long groupSeq) {
            this.groupSeq = groupSeq;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }
    }
}
