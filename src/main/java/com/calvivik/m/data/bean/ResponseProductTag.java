/*
 * Carries one product's id together with its list of display tags. Each tag holds its colours, an
 * id, a name, a link, and start and end times, all as strings. Both classes are Serializable, hold
 * only an int, strings and a list, and have plain getters and setters.
 */
package com.calvivik.m.data.bean;

import java.io.Serializable;
import java.util.List;

public class ResponseProductTag implements Serializable {

    private int productid;
    /**
     * The list reference is stored and returned as is, so it may be null when unset, and changes
     * made through the getter reach this object.
     */
    private List<TagsBean> tags;

    public int getProductid() {
        return productid;
    }

    public void setProductid(int productid) {
        this.productid = productid;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    /**
     * Static, so instances can be created without an enclosing ResponseProductTag.
     */
    public static class TagsBean implements Serializable {

        private String backcolor;
        private String forecolor;
        private String producttagid;
        /**
         * Start and end times are kept as raw strings; nothing here parses them or checks that the
         * start comes before the end.
         */
        private String tagendtime;
        private String tagname;
        private String tagstarttime;
        private String tagurl;

        public String getBackcolor() {
            return backcolor;
        }

        public void setBackcolor(String backcolor) {
            this.backcolor = backcolor;
        }

        public String getForecolor() {
            return forecolor;
        }

        public void setForecolor(String forecolor) {
            this.forecolor = forecolor;
        }

        public String getProducttagid() {
            return producttagid;
        }

        public void setProducttagid(String producttagid) {
            this.producttagid = producttagid;
        }

        public String getTagendtime() {
            return tagendtime;
        }

        public void setTagendtime(String tagendtime) {
            this.tagendtime = tagendtime;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public String getTagstarttime() {
            return tagstarttime;
        }

        public void setTagstarttime(String tagstarttime) {
            this.tagstarttime = tagstarttime;
        }

        public String getTagurl() {
            return tagurl;
        }

        public void setTagurl(String tagurl) {
            this.tagurl = tagurl;
        }
    }
}
