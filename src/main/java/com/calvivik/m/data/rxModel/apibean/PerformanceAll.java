/*
 * Bundles a Count summary with a list of Status entries. Both are non-static inner classes, so
 * each instance needs an enclosing PerformanceAll. The outer class only stores and returns the two
 * references.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.util.List;

public class PerformanceAll {

    private Count count;
    /**
     * Null until set; the setter keeps the caller's list reference.
     */
    private List<Status> statusList;

    public Count getCount() {
        return count;
    }

    public void setCount(Count count) {
        this.count = count;
    }

    public List<Status> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<Status> statusList) {
        this.statusList = statusList;
    }

    public class Count {

        /**
         * Mixed types: categoryValue and issueCount are ints, while checkInCount and
         * newContractCount are Strings, so any numeric use of the latter needs parsing.
         */
        private String category;
        private int categoryValue;
        private String checkInCount;
        /**
         * Each of the three counts has a link string beside it, set independently and never
         * checked against the count.
         */
        private String checkInLink;
        /**
         * fyc and fyp are boxed Doubles, so they are null when never set, and unboxing them then
         * throws NullPointerException.
         */
        private Double fyc;
        private Double fyp;
        private int issueCount;
        private String issueLink;
        private String newContractCount;
        private String newContractLink;
        private String nlc;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getCategoryValue() {
            return categoryValue;
        }

        public void setCategoryValue(int categoryValue) {
            this.categoryValue = categoryValue;
        }

        public String getCheckInCount() {
            return checkInCount;
        }

        public void setCheckInCount(String checkInCount) {
            this.checkInCount = checkInCount;
        }

        public String getCheckInLink() {
            return checkInLink;
        }

        public void setCheckInLink(String checkInLink) {
            this.checkInLink = checkInLink;
        }

        public Double getFyc() {
            return fyc;
        }

        public void setFyc(Double fyc) {
            this.fyc = fyc;
        }

        public Double getFyp() {
            return fyp;
        }

        public void setFyp(Double fyp) {
            this.fyp = fyp;
        }

        public int getIssueCount() {
            return issueCount;
        }

        public void setIssueCount(int issueCount) {
            this.issueCount = issueCount;
        }

        public String getIssueLink() {
            return issueLink;
        }

        public void setIssueLink(String issueLink) {
            this.issueLink = issueLink;
        }

        public String getNewContractCount() {
            return newContractCount;
        }

        public void setNewContractCount(String newContractCount) {
            this.newContractCount = newContractCount;
        }

        public String getNewContractLink() {
            return newContractLink;
        }

        public void setNewContractLink(String newContractLink) {
            this.newContractLink = newContractLink;
        }

        public String getNlc() {
            return nlc;
        }

        public void setNlc(String nlc) {
            this.nlc = nlc;
        }
    }

    /**
     * Holds a code, a name and an int count for one status; count reads 0 when unset.
     */
    public class Status {

        private String code;
        private int count;
        private String name;

        /**
         * The private constructor stops code outside PerformanceAll from creating a Status
         * directly; inside it, one is made with this.new Status(). Reflection-based creation can
         * still get past it.
         */
        private Status() {}

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
