package com.calvivik.m.customer.entity;

import java.io.Serializable;

/** An electronic policy document (name, path, id): AttachmentBean under this name. */
public class Attachment extends AttachmentBean implements Serializable {
}
