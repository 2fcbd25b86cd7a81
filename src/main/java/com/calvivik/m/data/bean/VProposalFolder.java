/*
 * Holds one folder record with its proposal details: parent link, name, send state, thumbnail,
 * agent and proposal ids, push data, dates, deletion and expiry flags, product count, amount and a
 * relations string. It only stores values. Dates stay text, and no flag or count is checked
 * against any other field. Fields mix primitives, which default to 0, and boxed types, which
 * default to null.
 */
package com.calvivik.m.data.bean;

public class VProposalFolder {

    /**
     * id is a nullable Long, while parentId is a primitive long, so an unset parent reads as 0
     * rather than null.
     */
    private Long id;
    private long parentId;
    private String folderName;
    private int hasSend;
    private String thumbnail;
    /**
     * agentId, proposalId, type and pushAccounter are Integer and may be null; unboxing any of
     * them into int while null throws NullPointerException.
     */
    private Integer agentId;
    private Integer proposalId;
    private Integer type;
    private Integer pushAccounter;
    private String proposalLink;
    /**
     * lastPushTime and lastPushTime2 are independent strings; nothing here keeps them in step or
     * orders them.
     */
    private String lastPushTime;
    private String lastPushTime2;
    private String updateDate;
    private String createDate;
    /**
     * ProposalTag, DeletedFlag, ExpireFlag, ExpireDate, Amount and Relations start with a capital
     * letter. Their setters take parameters of the same name, so the this. prefix is what makes
     * each assignment reach the field rather than the parameter.
     */
    private String ProposalTag;
    private Integer DeletedFlag;
    private Integer ExpireFlag;
    private String ExpireDate;
    /**
     * productCount is stored as given and is not counted from any list of products.
     */
    private int productCount;
    /**
     * Amount is a boxed Double and is null until set, so arithmetic on it needs a null check
     * before unboxing.
     */
    private Double Amount;
    private String Relations;

    public VProposalFolder() {
    }

    public Integer getAgentId() {
        return agentId;
    }

    public Double getAmount() {
        return Amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Integer getDeletedFlag() {
        return DeletedFlag;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public Integer getExpireFlag() {
        return ExpireFlag;
    }

    public String getFolderName() {
        return folderName;
    }

    /**
     * hasSend is a primitive int and reads 0 when never set.
     */
    public int getHasSend() {
        return hasSend;
    }

    public Long getId() {
        return id;
    }

    public String getLastPushTime() {
        return lastPushTime;
    }

    public String getLastPushTime2() {
        return lastPushTime2;
    }

    public long getParentId() {
        return parentId;
    }

    public int getProductCount() {
        return productCount;
    }

    public Integer getProposalId() {
        return proposalId;
    }

    public String getProposalLink() {
        return proposalLink;
    }

    public String getProposalTag() {
        return ProposalTag;
    }

    public Integer getPushAccounter() {
        return pushAccounter;
    }

    public String getRelations() {
        return Relations;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getType() {
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setAmount(Double Amount) {
        this.Amount = Amount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDeletedFlag(Integer DeletedFlag) {
        this.DeletedFlag = DeletedFlag;
    }

    public void setExpireDate(String ExpireDate) {
        this.ExpireDate = ExpireDate;
    }

    public void setExpireFlag(Integer ExpireFlag) {
        this.ExpireFlag = ExpireFlag;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setHasSend(int hasSend) {
        this.hasSend = hasSend;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastPushTime(String lastPushTime) {
        this.lastPushTime = lastPushTime;
    }

    public void setLastPushTime2(String lastPushTime2) {
        this.lastPushTime2 = lastPushTime2;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProposalId(Integer proposalId) {
        this.proposalId = proposalId;
    }

    public void setProposalLink(String proposalLink) {
        this.proposalLink = proposalLink;
    }

    public void setProposalTag(String ProposalTag) {
        this.ProposalTag = ProposalTag;
    }

    public void setPushAccounter(Integer pushAccounter) {
        this.pushAccounter = pushAccounter;
    }

    public void setRelations(String Relations) {
        this.Relations = Relations;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Sets only id; primitives stay 0 and every other field stays null.
     */
    public VProposalFolder(Long id) {
        this.id = id;
    }

    /**
     * Assigns all 21 fields in declaration order with no checks, so nulls and empty strings pass
     * straight through.
     */
    public VProposalFolder(Long id, long parentId, String folderName, int hasSend, String thumbnail, Integer agentId, Integer proposalId, Integer type, Integer pushAccounter, String proposalLink, String lastPushTime, String lastPushTime2, String updateDate, String createDate, String ProposalTag, Integer DeletedFlag, Integer ExpireFlag, String ExpireDate, int productCount, Double Amount, String Relations) {
        this.id = id;
        this.parentId = parentId;
        this.folderName = folderName;
        this.hasSend = hasSend;
        this.thumbnail = thumbnail;
        this.agentId = agentId;
        this.proposalId = proposalId;
        this.type = type;
        this.pushAccounter = pushAccounter;
        this.proposalLink = proposalLink;
        this.lastPushTime = lastPushTime;
        this.lastPushTime2 = lastPushTime2;
        this.updateDate = updateDate;
        this.createDate = createDate;
        this.ProposalTag = ProposalTag;
        this.DeletedFlag = DeletedFlag;
        this.ExpireFlag = ExpireFlag;
        this.ExpireDate = ExpireDate;
        this.productCount = productCount;
        this.Amount = Amount;
        this.Relations = Relations;
    }
}
