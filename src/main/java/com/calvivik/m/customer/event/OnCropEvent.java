/*
 * Carries the path of the cropped image, set directly without a constructor.
 */
package com.calvivik.m.customer.event;

/**
 * 裁剪成功
 */
public class OnCropEvent {
    public String cropPath;
}
