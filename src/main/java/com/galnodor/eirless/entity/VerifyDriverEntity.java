/*
 * Holds a deserialized verification response whose single dataset row carries ids, cost values and
 * a list of attached files. certificateNo, ownerSeq and each attachment's attachFilename are kept
 * exactly as received. Each is decrypted with AESUtils.DeCode and a key written into the code
 * every time its getter runs. Every other getter returns its stored value unchanged, and unknown
 * JSON keys are skipped at all three levels.
 */
package com.galnodor.eirless.entity;

import com.solvedor.base.BaseBean;
import com.solvedor.util.AESUtils;
import com.solvedor.util.StringUtil;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VerifyDriverEntity extends BaseBean implements Serializable {

    /**
     * A single object rather than a list, and null when the payload omits dataset.
     */
    private DatasetBean dataset;

    public DatasetBean getDataset() {
        return dataset;
    }

    public void setDataset(DatasetBean dataset) {
        this.dataset = dataset;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        private String taskId;
        private String eirDetailSeq;
        private String eirBillId;
        private String certificateNo;
        /**
         * Costs arrive as Strings. Nothing here parses them, so callers must convert them before
         * any arithmetic.
         */
        private String costAmount;
        private String serviceCost;
        private String sealCost;
        private String isAuth;
        private String ownerSeq;
        private String dateStatus;
        private String photo_account;
        private String can_modify;
        /**
         * The accessors are isIsSelect and setIsSelect, so Jackson binds this flag to the JSON key
         * isSelect.
         */
        private boolean isSelect;
        /**
         * Null when the payload omits attachFiles. The getter hands out this same list, not a
         * copy.
         */
        private ArrayList<AttachFilesBean> attachFiles;

        public String getCan_modify() {
            return can_modify;
        }

        public void setCan_modify(String can_modify) {
            this.can_modify = can_modify;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(String isAuth) {
            this.isAuth = isAuth;
        }

        public String getEirBillId() {
            return eirBillId;
        }

        public void setEirBillId(String eirBillId) {
            this.eirBillId = eirBillId;
        }

        public String getPhoto_account() {
            return photo_account;
        }

        public void setPhoto_account(String photo_account) {
            this.photo_account = photo_account;
        }

        // Stored encrypted; decrypted on read
        public String getOwnerSeq() {
            // An empty stored value is returned as is, so DeCode never sees it. Any other value is
            // decrypted again on every call, with no cached result.
            if (StringUtil.isEmpty(ownerSeq)) {
                return ownerSeq;
            }
            return AESUtils.DeCode(ownerSeq, "YOUR_AES_KEY_HERE");
        }

        /**
         * Stores the argument unchanged, so the getter expects it to be in the encrypted form.
         */
        public void setOwnerSeq(String ownerSeq) {
            this.ownerSeq = ownerSeq;
        }

        /**
         * Jackson serialization reads through this getter, so JSON written from this object
         * carries the decrypted value. The field, and Java serialization with it, keep the
         * encrypted one.
         */
        public String getCertificateNo() {
            if (StringUtil.isEmpty(certificateNo)) {
                return certificateNo;
            }
            return AESUtils.DeCode(certificateNo, "YOUR_AES_KEY_HERE");
        }

        public void setCertificateNo(String certificateNo) {
            this.certificateNo = certificateNo;
        }

        public String getDateStatus() {
            return dateStatus;
        }

        public void setDateStatus(String dateStatus) {
            this.dateStatus = dateStatus;
        }

        public String getEirDetailSeq() {
            return eirDetailSeq;
        }

        public void setEirDetailSeq(String eirDetailSeq) {
            this.eirDetailSeq = eirDetailSeq;
        }

        public String getCostAmount() {
            return costAmount;
        }

        public void setCostAmount(String costAmount) {
            this.costAmount = costAmount;
        }

        public String getSealCost() {
            return sealCost;
        }

        public void setSealCost(String sealCost) {
            this.sealCost = sealCost;
        }

        public String getServiceCost() {
            return serviceCost;
        }

        public void setServiceCost(String serviceCost) {
            this.serviceCost = serviceCost;
        }

        public boolean isIsSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean select) {
            isSelect = select;
        }

        public ArrayList<AttachFilesBean> getAttachFiles() {
            return attachFiles;
        }

        public void setAttachFiles(ArrayList<AttachFilesBean> attachFiles) {
            this.attachFiles = attachFiles;
        }

        /**
         * Repeated here because the annotations on the enclosing classes do not apply to this
         * nested class.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AttachFilesBean implements Serializable {

            private String attachFilename;
            private String attachType;
            private String attachId;

            public String getAttachId() {
                return attachId;
            }

            public void setAttachId(String attachId) {
                this.attachId = attachId;
            }

            public String getAttachType() {
                return attachType;
            }

            public void setAttachType(String attachType) {
                this.attachType = attachType;
            }

            /**
             * Only the file name is decrypted, while attachId and attachType come back as
             * received. An empty name skips DeCode just as the other decrypting getters do.
             */
            public String getAttachFilename() {
                if (StringUtil.isEmpty(attachFilename)) {
                    return attachFilename;
                }
                return AESUtils.DeCode(attachFilename, "YOUR_AES_KEY_HERE");
            }

            public void setAttachFilename(String attachFilename) {
                this.attachFilename = attachFilename;
            }
        }
    }
}
