/*
 * Describes one page view as a page and the page it was reached from, each given as a page and a
 * page name. The constructor sets all four strings, and setters can change them later; no argument
 * is checked, so nulls are stored as given.
 */
package com.calvivik.m.policy.bean;

public class ReqPageViewRecord {

    private String page;
    private String pageName;
    private String fromPage;
    private String fromPageName;

    public ReqPageViewRecord(String page, String pageName, String fromPage, String fromPageName) {
        this.page = page;
        this.pageName = pageName;
        this.fromPage = fromPage;
        this.fromPageName = fromPageName;
    }

    public String getFromPage() {
        return fromPage;
    }

    public String getFromPageName() {
        return fromPageName;
    }

    public String getPage() {
        return page;
    }

    public String getPageName() {
        return pageName;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setFromPageName(String fromPageName) {
        this.fromPageName = fromPageName;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }
}
