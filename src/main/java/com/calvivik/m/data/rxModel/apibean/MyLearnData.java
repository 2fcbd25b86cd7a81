/*
 * Holds an agent's study summary: id, name, image, collected count, two link strings, a
 * consecutive-day count and studyTimeSata. Values are stored and returned unchanged, with nothing
 * derived from them.
 */
package com.calvivik.m.data.rxModel.apibean;

public class MyLearnData {

    /**
     * Every numeric field here is a boxed Integer, so an unset value is null. Unboxing one into an
     * int, for example in arithmetic, throws NullPointerException.
     */
    private Integer agentId;
    private String agentName;
    private Integer collectedCount;
    /**
     * collectionUrl and historyUrl are kept as plain strings with no checks on their form.
     */
    private String collectionUrl;
    private String historyUrl;
    private String image;
    /**
     * Each counter is set on its own; nothing here relates studyContinuousDays to the other
     * values.
     */
    private Integer studyContinuousDays;
    private Integer studyTimeSata;

    public Integer getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public Integer getCollectedCount() {
        return collectedCount;
    }

    public String getCollectionUrl() {
        return collectionUrl;
    }

    public String getHistoryUrl() {
        return historyUrl;
    }

    public String getImage() {
        return image;
    }

    public Integer getStudyContinuousDays() {
        return studyContinuousDays;
    }

    public Integer getStudyTimeSata() {
        return studyTimeSata;
    }

    public void setAgentId(Integer agentId) {
        this.agentId = agentId;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setCollectedCount(Integer collectedCount) {
        this.collectedCount = collectedCount;
    }

    public void setCollectionUrl(String collectionUrl) {
        this.collectionUrl = collectionUrl;
    }

    public void setHistoryUrl(String historyUrl) {
        this.historyUrl = historyUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setStudyContinuousDays(Integer studyContinuousDays) {
        this.studyContinuousDays = studyContinuousDays;
    }

    public void setStudyTimeSata(Integer studyTimeSata) {
        this.studyTimeSata = studyTimeSata;
    }
}
