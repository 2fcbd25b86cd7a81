package com.calvivik.m.customer.net.json;

/**
 * One customer dynamic (a proposal sent to or read by a customer): when (activeTime, seconds or
 * milliseconds), which kind (activeType, 1 sent, 2 read), whose, whether the row shows its date,
 * and the proposal it is about.
 */
public class CustomerDynamicJson {
    public static final int TYPE_PROPOSAL_SEND = 1;
    public static final int TYPE_PROPOSAL_READ = 2;

    public long activeTime;
    public int activeType;
    public Boolean showDate;
    public String customerId;
    public String customerName;
    public ActiveObject objectFromActiveJson;

    public static class ActiveObject {
        /** Seconds the customer spent on the proposal. */
        public Long traceTime;
        public String proposalId;
        public String proposalName;
        public String proposalUrl;
        public String traceUrl;
    }
}
