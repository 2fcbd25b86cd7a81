/*
 * Represents a customer list entry with name, sort keys, an importContact string, last active time
 * and portrait path. Every constructor precomputes classifiedSortKey from sortKeyString through
 * SortKeyUtils.split. The first two constructors derive sortKeyChar with SortKeyHelper, and the
 * third takes it as given.
 */
package com.calvivik.m.customer.model;

import app.shared.core.customer.item.CustomerItem;
import app.shared.core.customer.sort.SortKeyHelper;
import app.shared.core.utils.SortKeyUtils;

import java.io.Serializable;

public class CustomerModel implements CustomerItem  , Serializable {

    public String uuid;
    public String name;
    public String sortKeyString;
    /**
     * Every constructor overwrites this '#' default.
     */
    public char sortKeyChar = '#';
    public String importContact;
    public Long lastActiveTime;
    /**
     * Computed once in the constructor, so later reassigning sortKeyString does not update it.
     */
    public String[] classifiedSortKey;
    public String portraitPath;

    /**
     * portraitPath stays null with this constructor.
     */
    public CustomerModel(String uuid, String name, String sortKeyString, String importContact, Long lastActiveTime) {
        this.uuid = uuid;
        this.name = name;
        this.sortKeyString = sortKeyString;
        this.importContact = importContact;
        this.sortKeyChar = SortKeyHelper.getSortKeyChar(sortKeyString);
        this.lastActiveTime = lastActiveTime;

        this.classifiedSortKey = SortKeyUtils.split(this.sortKeyString, null);
    }

    public CustomerModel(String uuid, String name, String sortKeyString, String importContact, Long lastActiveTime, String portraitPath) {
        this.uuid = uuid;
        this.name = name;
        this.sortKeyString = sortKeyString;
        this.importContact = importContact;
        this.sortKeyChar = SortKeyHelper.getSortKeyChar(sortKeyString);
        this.lastActiveTime = lastActiveTime;
        this.portraitPath = portraitPath;
        this.classifiedSortKey = SortKeyUtils.split(this.sortKeyString, null);
    }

    /**
     * Satisfies CustomerItem by returning the uuid field.
     */
    @Override
    public String getCustomerUuid() {
        return uuid;
    }




    /**
     * Takes sortKeyChar directly, so it may disagree with what SortKeyHelper would derive from
     * sortKeyString.
     */
    public CustomerModel(String uuid, String name, String sortKeyString, char sortKeyChar, String importContact, Long lastActiveTime, String portraitPath) {
        this.uuid = uuid;
        this.name = name;
        this.sortKeyString = sortKeyString;
        this.sortKeyChar = sortKeyChar;
        this.importContact = importContact;
        this.lastActiveTime = lastActiveTime;
        this.portraitPath = portraitPath;
        this.classifiedSortKey = SortKeyUtils.split(this.sortKeyString, null);
    }
}
