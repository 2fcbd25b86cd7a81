/*
 * Carries the changed customer image path, set directly since there is no constructor.
 */
package com.calvivik.m.customer.event;

/**
 * CustomerCardWechat微信提取的客户图像改变，通知微信发送界面的客户图像
 */
public class EventWechatImgChange {
    public String imgPath;
}
