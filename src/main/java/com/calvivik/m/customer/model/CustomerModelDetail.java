/*
 * Holds a customer detail summary with portrait, WeChat origin flag, score, news count and last
 * activity time, tagged with one of TYPE_NEW, TYPE_PROPOSAL or TYPE_INTOUCH.
 */
package com.calvivik.m.customer.model;

import com.calvivik.m.data.DataAnnotationExcept;

import app.shared.core.customer.item.CustomerItem;

import java.io.Serializable;
import java.util.HashSet;

public class CustomerModelDetail implements CustomerItem, Serializable {

    public String customerUuid;
    public String name;
    public String portraitPath;
    public Boolean isFromWeixin;
    public Integer score;
    public Integer newsNumber;
    public Long lastActiveTime;
    /**
     * The only field marked DataAnnotationExcept; with the no-arg constructor it keeps 0, which is
     * TYPE_NEW.
     */
    @DataAnnotationExcept
    public int type = 0;//0,new;1,proposal, 2,intouch
    public static final int TYPE_NEW = 0;
    public static final int TYPE_PROPOSAL = 1;
    public static final int TYPE_INTOUCH = 2;
    /**
     * The static block fills this with the three type constants when the class loads. The
     * constructor does not check type against this set.
     */
    public static final HashSet<Integer> TYPES = new HashSet<>();
    static {
        TYPES.add(TYPE_NEW);
        TYPES.add(TYPE_PROPOSAL);
        TYPES.add(TYPE_INTOUCH);
    }


    public CustomerModelDetail() {
    }

    public CustomerModelDetail(String customerUuid, String name, String portraitPath, Boolean isFromWeixin, Integer score, Integer newsNumber, Long lastActiveTime, int type) {
        this.customerUuid = customerUuid;
        this.name = name;
        this.portraitPath = portraitPath;
        this.isFromWeixin = isFromWeixin;
        this.score = score;
        this.newsNumber = newsNumber;
        this.lastActiveTime = lastActiveTime;
        this.type = type;
    }

    @Override
    public String getCustomerUuid() {
        return customerUuid;
    }
}
