/*
 * Holds a user's account details, access token and key strings as an observable data-binding
 * object, with nested CompanyInfo and ValidateInfo holders for company and verification data. A
 * new instance starts cleared through clearUserInfo. The set method merges another copy in without
 * wiping fields that copy lacks. isLogined and isRegisterCompany derive status from the stored
 * fields. Only setValidateStatus raises a property-change notification; every other setter just
 * assigns.
 */
package com.calvivik.m.data.bean;

import android.text.TextUtils;

/**
 * 用户信息
 */
public class UserInfo extends android.databinding.BaseObservable {

    /**
     * isLogined needs this to be non-zero, while set copies it from another instance only when it
     * is above 0.
     */
    private int userId;
    private String userName;
    private String password;
    private String token;
    private String result;
    private String phone;
    private String email;
    private String bindName;
    private String bindType;
    private CardInfo cardInfo;
    private CompanyInfo companyInfo;
    private ValidateInfo validateInfo;
    private int validateStatus;   //0：未验证     1：验证通过   2:验证不通过
    private String eBaoAccount;

    /**
     * clearUserInfo resets both key strings to empty, and set never copies them.
     */
    private String userPublicKey;
    private String userPrivateKey;


    /**
     * Resets to a logged-out state: userId and validateStatus become 0; userName, password, token
     * and both keys become empty strings; and the rest become null. phone is set empty first and
     * then null, so it ends null. Calling setValidateStatus here also fires its change
     * notification, and isLogined returns false afterwards because the token is empty.
     */
    public void clearUserInfo(){
        setUserId(0);
        setPassword("");
        setUserName("");
        setPhone("");
        setAccessToken("");
        setCompanyInfo(null);
        setValidateStatus(0);
        setUserPublicKey("");
        setUserPrivateKey("");

        setBindName(null);
        setBindType(null);
        seteBaoAccount(null);
        setEmail(null);
        setPhone(null);
        setResult(null);
        setCardInfo(null);
        setValidateInfo(null);
    }

    //公司信息
    public static class CompanyInfo{

        /**
         * Company details are held by reference in UserInfo.companyInfo; isRegisterCompany checks
         * only that such an object exists, not any of its fields. companyID and category are ints,
         * so unset values read 0.
         */
        private String companyName;
        private String logoUrl;
        private String miniLogoUrl;
        private String nameForZyj;
        private int companyID;
        private int category;

        public int getCategory() {
            return category;
        }

        public int getCompanyID() {
            return companyID;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMiniLogoUrl() {
            return miniLogoUrl;
        }

        public String getNameForZyj() {
            return nameForZyj;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setCompanyID(int companyID) {
            this.companyID = companyID;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMiniLogoUrl(String miniLogoUrl) {
            this.miniLogoUrl = miniLogoUrl;
        }

        public void setNameForZyj(String nameForZyj) {
            this.nameForZyj = nameForZyj;
        }
    }

    /**
     * Verification details kept alongside validateStatus. Its phone is separate from UserInfo's
     * own phone, and set replaces the whole object rather than merging its fields. The int ids
     * default to 0.
     */
    public static class ValidateInfo{
        private int agentId;
        private int branchId;
        private String idcard;//证件编号
        private String phone;//手机号码
        private String  companyFullName;
        private int companyId;
        private String companyName;
        private String agentName;
        private String certificateCode;//营销员证编号
        private String erpEmployeeNo;

        public int getAgentId() {
            return agentId;
        }

        public String getAgentName() {
            return agentName;
        }

        public int getBranchId() {
            return branchId;
        }

        public String getCertificateCode() {
            return certificateCode;
        }

        public String getCompanyFullName() {
            return companyFullName;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getErpEmployeeNo() {
            return erpEmployeeNo;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getPhone() {
            return phone;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public void setBranchId(int branchId) {
            this.branchId = branchId;
        }

        public void setCertificateCode(String certificateCode) {
            this.certificateCode = certificateCode;
        }

        public void setCompanyFullName(String companyFullName) {
            this.companyFullName = companyFullName;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setErpEmployeeNo(String erpEmployeeNo) {
            this.erpEmployeeNo = erpEmployeeNo;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Calling clearUserInfo here gives a new instance empty-string credentials and fires one
     * validateStatus notification before any listener can have been added.
     */
    public UserInfo() {
        super();
        clearUserInfo();
    }

    /**
     * Merges another instance in field by field. Strings are copied only when non-empty, objects
     * only when non-null, and userId only when above 0, so a partial update keeps existing values.
     * email, result, eBaoAccount and the keys are never copied. Objects are taken by reference, so
     * both instances then share one CompanyInfo, CardInfo or ValidateInfo. Example: merging a copy
     * with userId 0 and token "abc" keeps the current id and replaces the token. A null argument
     * throws NullPointerException at the first getter.
     */
    public void set(UserInfo other){
        if(other.getUserId() > 0)
            setUserId(other.getUserId());
        if(!TextUtils.isEmpty(other.getUserName()))
            setUserName(other.getUserName());
        if(!TextUtils.isEmpty(other.getPassword()))
            setPassword(other.getPassword());
        if(!TextUtils.isEmpty(other.getAccessToken()))
            setAccessToken(other.getAccessToken());
        if(other.getCompanyInfo() != null)
            setCompanyInfo(other.getCompanyInfo());
        if (!TextUtils.isEmpty(other.getPhone()))
            setPhone(other.getPhone());

        if (!TextUtils.isEmpty(other.getBindName()))
            setBindName(other.getBindName());
        if (!TextUtils.isEmpty(other.getBindType()))
            setBindType(other.getBindType());
        if (other.getCardInfo() != null)
            setCardInfo(other.getCardInfo());
        if (other.getValidateInfo()  != null)
            setValidateInfo(other.getValidateInfo());
        // This copy is unconditional, so an incoming 0 overwrites a status of 1 and makes
        // isRegisterCompany false.
        setValidateStatus(other.getValidateStatus());
    }

    public String getAccessToken() {
        return token;
    }

    public String getBindName(){
        return bindName;
    }

    public String getBindType() {
        return bindType;
    }

    public CardInfo getCardInfo() {
        return cardInfo;
    }

    public CompanyInfo getCompanyInfo(){
        return companyInfo;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getResult() {
        return result;
    }

    public ValidateInfo getValidateInfo() {
        return validateInfo;
    }

    public int getValidateStatus() {
        return validateStatus;
    }

    public String geteBaoAccount() {
        return eBaoAccount;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * True only when userId is non-zero and the token is neither null nor empty; TextUtils.isEmpty
     * covers both.
     */
    public boolean isLogined(){
        return userId != 0 && !TextUtils.isEmpty(getAccessToken());
    }

    public String getUserPrivateKey() {
        return userPrivateKey;
    }

    public String getUserPublicKey() {
        return userPublicKey;
    }

    /**
     * True only for validateStatus 1 with a non-null companyInfo. A status of 1 without company
     * data gives false, and so does company data with status 0 or 2.
     */
    public boolean isRegisterCompany() {
        return (getValidateStatus() == 1 && companyInfo != null);
    }

    public void setAccessToken(String token) {
        this.token = token;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setCompanyInfo(CompanyInfo companyInfo) {
        this.companyInfo = companyInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPrivateKey(String userPrivateKey) {
        this.userPrivateKey = userPrivateKey;
    }

    public void setUserPublicKey(String userPublicKey) {
        this.userPublicKey = userPublicKey;
    }

    public void setValidateInfo(ValidateInfo validateInfo) {
        this.validateInfo = validateInfo;
    }

    public void setValidateStatus(int validateStatus) {
        this.validateStatus = validateStatus;
        // binding id of the validateStatus property
        notifyPropertyChanged(3);
    }

    public void seteBaoAccount(String eBaoAccount) {
        this.eBaoAccount = eBaoAccount;
    }
}
