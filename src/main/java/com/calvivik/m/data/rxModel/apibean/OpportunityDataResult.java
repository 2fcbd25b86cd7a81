/*
 * Holds one record with an id, a type, a status, a creation time and sender text, plus a payload
 * kept as a raw Gson JsonElement whose shape is not fixed here. Three inner classes define other
 * message shapes, each with its own fields and accessors. None of them is referenced by the outer
 * fields, and nothing here converts caseObj into any of them.
 */
package com.calvivik.m.data.rxModel.apibean;

import com.google.gson.JsonElement;

public class OpportunityDataResult {

    private String createTime;
    private String fromer;
    private int id;
    /**
     * type and status are ints that read as 0 when not set.
     */
    private int type;
    /**
     * A JsonElement accepts any JSON value: object, array, primitive or JSON null. Readers must
     * check which kind it is, for example with isJsonObject(), before reading its members.
     */
    private JsonElement caseObj;
    private int status;

    public JsonElement getCaseObj() {
        return caseObj;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFromer() {
        return fromer;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setCaseObj(JsonElement caseObj) {
        this.caseObj = caseObj;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFromer(String fromer) {
        this.fromer = fromer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing instance, as in outer.new
     * ProposalMessageEntity().
     */
    public class ProposalMessageEntity {

        private String content;
        private String proposalUrl;
        /**
         * The field is spelled fromername, while its accessors use FromerName; both accessors read
         * and write this one field.
         */
        private String fromername;
        private String message;
        private String proposalName;
        /**
         * Stored as a long with no unit conversion; the value comes back exactly as set.
         */
        private long traceDuration;
        private String traceUrl;

        public void setContent(String content) {
            this.content = content;
        }

        public void setProposalUrl(String proposalUrl) {
            this.proposalUrl = proposalUrl;
        }

        public void setFromerName(String fromerName) {
            this.fromername = fromerName;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setProposalName(String proposalName) {
            this.proposalName = proposalName;
        }

        public void setTraceDuration(long traceDuration) {
            this.traceDuration = traceDuration;
        }

        public void setTraceUrl(String traceUrl) {
            this.traceUrl = traceUrl;
        }

        public String getContent() {
            return content;
        }

        public String getProposalUrl() {
            return proposalUrl;
        }

        public String getFromerName() {
            return fromername;
        }

        public String getMessage() {
            return message;
        }

        public String getProposalName() {
            return proposalName;
        }

        public long getTraceDuration() {
            return traceDuration;
        }

        public String getTraceUrl() {
            return traceUrl;
        }
    }

    /**
     * Also non-static, so each instance is tied to an OpportunityDataResult. It holds forward,
     * title and message text, plus an int agent id that reads 0 when unset.
     */
    public class CloudMessageEntity {

        private String forward;
        private int agentId;
        private String title;
        private String message;

        public int getAgentId() {
            return agentId;
        }

        public String getForward() {
            return forward;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public void setForward(String forward) {
            this.forward = forward;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Non-static as well. subtype is an int kept apart from the outer type field, and nothing here
     * checks one against the other.
     */
    public class AlertMessageEntity {
        private String message;
        private int subtype;
        private String title;
        private String url;

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSubtype(int subtype) {
            this.subtype = subtype;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMessage() {
            return message;
        }

        public int getSubtype() {
            return subtype;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }


}
