/*
 * Public fields only: title, content, imageUrl and shareUrl, with no accessors.
 */
package com.calvivik.m.data.rxModel.apibean;

public class ShareParams {
    public String title;
    public String content;
    public String imageUrl;
    public String shareUrl;
}
