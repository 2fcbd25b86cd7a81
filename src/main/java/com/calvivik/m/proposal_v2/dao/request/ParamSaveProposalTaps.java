package com.calvivik.m.proposal_v2.dao.request;

import java.util.List;

/** Made proposals (by pickNum) to put into a customer's proposal folder. */
public class ParamSaveProposalTaps {
    public String customerId;
    public List<String> pickNums;
}
