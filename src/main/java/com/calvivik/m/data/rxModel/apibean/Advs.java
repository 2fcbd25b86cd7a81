/*
 * Holds a list of Adv entries read from the JSON key "data". Each entry carries a cover, a link, a
 * sort value, a category, a visibility value and two validity strings. Gson fills the fields
 * through their @SerializedName keys, and the accessors only read and write them, with no checks.
 */
package com.calvivik.m.data.rxModel.apibean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Advs {

    /**
     * The annotation ties this field to the "data" key, whatever the Java field is called. If the
     * key is absent, the list stays null rather than empty.
     */
    @SerializedName("data")
    private List<Adv> data;

    public List<Adv> getData() {
        return data;
    }

    public void setData(List<Adv> data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create it without an enclosing Advs instance. Every numeric field is a
     * boxed Integer, so a missing JSON value leaves null instead of 0, and callers that unbox one
     * must check for null first.
     */
    public static class Adv {
        @SerializedName("advertisementCover")
        private String advertisementCover;
        @SerializedName("advertisementCoverId")
        private String advertisementCoverId;
        @SerializedName("advertisementLink")
        private String advertisementLink;
        @SerializedName("advertisementSort")
        private Integer advertisementSort;
        @SerializedName("category")
        private Integer category;
        /**
         * Declared as Object, so Gson picks the runtime type from the JSON. A string stays a
         * String, a number becomes a Double under the default policy, and an object becomes a map.
         */
        @SerializedName("companyId")
        private Object companyId;
        @SerializedName("id")
        private Integer id;
        @SerializedName("isShow")
        private Integer isShow;
        /**
         * Both validity bounds are kept as raw strings; nothing here parses or compares them.
         */
        @SerializedName("validityDateEnd")
        private String validityDateEnd;
        @SerializedName("validityDateStart")
        private String validityDateStart;

        public String getAdvertisementCover() {
            return advertisementCover;
        }

        public String getAdvertisementCoverId() {
            return advertisementCoverId;
        }

        public String getAdvertisementLink() {
            return advertisementLink;
        }

        public Integer getAdvertisementSort() {
            return advertisementSort;
        }

        public Integer getCategory() {
            return category;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsShow() {
            return isShow;
        }

        public String getValidityDateEnd() {
            return validityDateEnd;
        }

        public String getValidityDateStart() {
            return validityDateStart;
        }

        public void setAdvertisementCover(String advertisementCover) {
            this.advertisementCover = advertisementCover;
        }

        public void setAdvertisementCoverId(String advertisementCoverId) {
            this.advertisementCoverId = advertisementCoverId;
        }

        public void setAdvertisementLink(String advertisementLink) {
            this.advertisementLink = advertisementLink;
        }

        public void setAdvertisementSort(Integer advertisementSort) {
            this.advertisementSort = advertisementSort;
        }

        public void setCategory(Integer category) {
            this.category = category;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsShow(Integer isShow) {
            this.isShow = isShow;
        }

        public void setValidityDateEnd(String validityDateEnd) {
            this.validityDateEnd = validityDateEnd;
        }

        public void setValidityDateStart(String validityDateStart) {
            this.validityDateStart = validityDateStart;
        }
    }
}
