/*
 * Records one operation on a proposal: the proposal's numeric id and name, an operation name, and
 * a creation time kept as text.
 */
package com.calvivik.m.data.bean;

public class ProposalOperation {
    private java.lang.Long id;
    /**
     * The fields start with capitals, but the accessors use standard names such as getProposalId,
     * so bean tools see proposalId, proposalName, oprName and createTime. ProposalId is a
     * primitive long and reads 0 until it is set.
     */
    private long ProposalId;
    private String ProposalName;
    private String OprName;
    /**
     * The time is a String, so its format is whatever the caller supplies, and no parsing happens
     * here.
     */
    private String CreateTime;

    public ProposalOperation() {
    }

    public String getCreateTime() {
        return this.CreateTime;
    }

    public Long getId() {
        return this.id;
    }

    public String getOprName() {
        return this.OprName;
    }

    public long getProposalId() {
        return this.ProposalId;
    }

    public String getProposalName() {
        return this.ProposalName;
    }

    public void setCreateTime(String createTime) {
        this.CreateTime = createTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOprName(String oprName) {
        this.OprName = oprName;
    }

    public void setProposalId(long proposalId) {
        this.ProposalId = proposalId;
    }

    public void setProposalName(String proposalName) {
        this.ProposalName = proposalName;
    }

    public ProposalOperation(Long id) {
        this.id = id;
    }

    public ProposalOperation(Long id, long proposalId, String proposalName, String oprName, String createTime) {
        this.id = id;
        ProposalId = proposalId;
        ProposalName = proposalName;
        OprName = oprName;
        CreateTime = createTime;
    }
}
