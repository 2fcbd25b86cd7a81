/*
 * Holds one feedback question with a composite id made of category and key, a display value, a
 * delete flag and a sort number.
 */
package com.calvivik.m.data.bean;

public class FeedbackQuestion{

    private IDBean id;
    private String value;
    /**
     * delete and sortNo are ints, so each defaults to 0 when never set.
     */
    private int delete;
    private int sortNo;

    public int getDelete() {
        return delete;
    }

    public IDBean getId() {
        return id;
    }

    public int getSortNo() {
        return sortNo;
    }

    public String getValue() {
        return value;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public void setId(IDBean id) {
        this.id = id;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * IDBean is a non-static inner class, so creating one with new needs an enclosing
     * FeedbackQuestion, as in question.new IDBean().
     */
    public class IDBean {

        private String category;
        private String key;

        public String getCategory() {
            return category;
        }

        public String getKey() {
            return key;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
