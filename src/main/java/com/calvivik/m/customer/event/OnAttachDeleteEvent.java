/*
 * Carries the list of deleted attachments; the constructor keeps the given list reference rather
 * than a copy.
 */
package com.calvivik.m.customer.event;

import com.calvivik.m.customer.entity.Attachment;

import java.util.List;

/**
 * 附件被删除
 */
public class OnAttachDeleteEvent {
    public List<Attachment> attachments;

    public OnAttachDeleteEvent(List<Attachment> attachments) {
        this.attachments = attachments;
    }
}
