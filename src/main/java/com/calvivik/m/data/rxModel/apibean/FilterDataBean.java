/*
 * Describes one filter group: a label, a parameter key, a sort value and the list of
 * FilterDataBeanItem choices under it. FilterDataBeanItem is Serializable too, so the group
 * serializes as a whole.
 */
package com.calvivik.m.data.rxModel.apibean;

import java.io.Serializable;
import java.util.List;

public class FilterDataBean implements Serializable{

    private List<FilterDataBeanItem> item;
    private String label;
    private String paramKey;
    /**
     * Stored as given; nothing in this class orders items by it.
     */
    private int sort;

    public List<FilterDataBeanItem> getItem() {
        return item;
    }

    public String getLabel() {
        return label;
    }

    public String getParamKey() {
        return paramKey;
    }

    public int getSort() {
        return sort;
    }

    public void setItem(List<FilterDataBeanItem> item) {
        this.item = item;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

}
