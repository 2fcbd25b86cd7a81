/*
 * Carries the id of an edited policy so that related screens can update.
 */
package com.calvivik.m.customer.event;

/**
 * 当保单编辑后，驱动更新相关界面
 */
public class PolicyUpdateEvent {
    public int policyId;

    public PolicyUpdateEvent(int policyId, String note) {
        this.policyId = policyId;
    }
}
