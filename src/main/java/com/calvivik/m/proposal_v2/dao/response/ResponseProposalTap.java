package com.calvivik.m.proposal_v2.dao.response;

/** A proposal in the agent's folders: status 0 is still a draft, 1 is made (viewUrl set). */
public class ResponseProposalTap {
    public String tapId;
    public String customerId;
    public String pickNum;
    public String proposalName;
    public String applicantName;
    public int status;
    public String previewUrl;
    public String viewUrl;
    public String createTime;
}
