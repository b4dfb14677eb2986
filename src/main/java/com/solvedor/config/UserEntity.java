/*
 * Models the signed-in user as Jackson reads it. The top level holds a list of dataset entries
 * plus a token and a password, and each entry pairs a member record with a verification flag.
 * Unknown JSON fields are skipped at every level, so replies with extra fields still parse.
 * Callers reach the member through getMemberInfoBean, which looks only at the first dataset entry.
 * The role checks on the member compare string flags with "1", so a null or any other value counts
 * as not held.
 */
package com.solvedor.config;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.solvedor.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The eirless user: its member info and the roles it holds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserEntity extends BaseBean {

    /**
     * Jackson leaves this null when the JSON has no dataset field, and getMemberInfoBean treats
     * null and an empty list alike as having no member.
     */
    private ArrayList<DatasetBean> dataset;
    private String token;
    private String password;

    public ArrayList<DatasetBean> getDataset() {
        return dataset;
    }

    public void setDataset(ArrayList<DatasetBean> dataset) {
        this.dataset = dataset;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @JsonIgnore
    public DatasetBean.MemberInfoBean getMemberInfoBean() {
        // Only the first entry counts, and later entries are never read here. Example: a list of
        // two entries yields the first entry's memberInfo, while an empty list yields null instead
        // of throwing IndexOutOfBoundsException.
        return dataset == null || dataset.isEmpty() ? null : dataset.get(0).getMemberInfo();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DatasetBean implements Serializable {

        private MemberInfoBean memberInfo;
        private String revIdCardIsVerify;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        public String getRevIdCardIsVerify() {
            return revIdCardIsVerify;
        }

        public void setRevIdCardIsVerify(String revIdCardIsVerify) {
            this.revIdCardIsVerify = revIdCardIsVerify;
        }

        /**
         * realName "1": certified driver; realName1 "0": certification under review. bindEir "1":
         * dispatcher of an EIR company; isFleet other than "0": fleet manager.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MemberInfoBean implements Serializable {
            private String id;
            private String loginName;
            private String memberName;
            private String securityMobile;
            private String realName;
            private String realName1;
            private String idNo;
            private String bindEir;
            private String eirUser;
            private String isFleet;
            private String opCompany;
            private String opCompanySeq;
            private String defaultTrailer;

            @JsonIgnore
            public boolean isAuthDriver() {
                // Putting the constant first makes a null realName give false instead of throwing.
                // Only the exact string "1" counts, so "0", "" and " 1" all give false.
                return "1".equals(realName);
            }

            @JsonIgnore
            public boolean isAuthManager() {
                // This is the same null-safe test on bindEir, and UserSpf.updateRole reads it as
                // role 1.
                return "1".equals(bindEir);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLoginName() {
                return loginName;
            }

            public void setLoginName(String loginName) {
                this.loginName = loginName;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getSecurityMobile() {
                return securityMobile;
            }

            public void setSecurityMobile(String securityMobile) {
                this.securityMobile = securityMobile;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getRealName1() {
                return realName1;
            }

            public void setRealName1(String realName1) {
                this.realName1 = realName1;
            }

            public String getIdNo() {
                return idNo;
            }

            public void setIdNo(String idNo) {
                this.idNo = idNo;
            }

            public String getBindEir() {
                return bindEir;
            }

            public void setBindEir(String bindEir) {
                this.bindEir = bindEir;
            }

            public String getEirUser() {
                return eirUser;
            }

            public void setEirUser(String eirUser) {
                this.eirUser = eirUser;
            }

            public String getIsFleet() {
                return isFleet;
            }

            public void setIsFleet(String isFleet) {
                this.isFleet = isFleet;
            }

            public String getOpCompany() {
                return opCompany;
            }

            public void setOpCompany(String opCompany) {
                this.opCompany = opCompany;
            }

            public String getOpCompanySeq() {
                return opCompanySeq;
            }

            public void setOpCompanySeq(String opCompanySeq) {
                this.opCompanySeq = opCompanySeq;
            }

            public String getDefaultTrailer() {
                return defaultTrailer;
            }

            public void setDefaultTrailer(String defaultTrailer) {
                this.defaultTrailer = defaultTrailer;
            }
        }
    }
}
