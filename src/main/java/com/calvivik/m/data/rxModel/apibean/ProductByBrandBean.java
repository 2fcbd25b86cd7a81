/*
 * Holds one product listed under a company, with its list of tags held in the nested
 * ExtendJsonBean type. Each field is private and copied in and out by a setter and getter pair
 * with no checks. The list getter returns the same list object that was set, so changes made
 * through it show in this bean.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.util.List;

public class ProductByBrandBean {

    private String companyName;
    private String companyShortName;
    /**
     * The boolean isMain is read through isIsMain and written through setIsMain, so code matching
     * accessors by name must use those exact names.
     */
    private boolean isMain;
    private String name;
    private int productId;
    private String description;
    /**
     * Stays null until setExtendJson is called, so callers iterating it must check for null as
     * well as for an empty list.
     */
    private List<ExtendJsonBean> extendJson;
    private String shortName;
    private String thumbnail;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public String getDescription() {
        return description;
    }

    public List<ExtendJsonBean> getExtendJson() {
        return extendJson;
    }

    public String getName() {
        return name;
    }

    public int getProductId() {
        return productId;
    }

    public String getShortName() {
        return shortName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isIsMain() {
        return isMain;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtendJson(List<ExtendJsonBean> extendJson) {
        this.extendJson = extendJson;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Holds one tag as seven plain strings, each with a getter and setter and no parsing. Nothing
     * here compares tagstarttime with tagendtime or interprets any of the values, so a time-window
     * check or any conversion is up to the caller.
     */
    public static class ExtendJsonBean {

        private String backcolor;
        private String forecolor;
        private String producttagid;
        private String tagendtime;
        private String tagname;
        private String tagstarttime;
        private String tagurl;

        public String getBackcolor() {
            return backcolor;
        }

        public String getForecolor() {
            return forecolor;
        }

        public String getProducttagid() {
            return producttagid;
        }

        public String getTagendtime() {
            return tagendtime;
        }

        public String getTagname() {
            return tagname;
        }

        public String getTagstarttime() {
            return tagstarttime;
        }

        public String getTagurl() {
            return tagurl;
        }

        public void setBackcolor(String backcolor) {
            this.backcolor = backcolor;
        }

        public void setForecolor(String forecolor) {
            this.forecolor = forecolor;
        }

        public void setProducttagid(String producttagid) {
            this.producttagid = producttagid;
        }

        public void setTagendtime(String tagendtime) {
            this.tagendtime = tagendtime;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public void setTagstarttime(String tagstarttime) {
            this.tagstarttime = tagstarttime;
        }

        public void setTagurl(String tagurl) {
            this.tagurl = tagurl;
        }
    }
}
