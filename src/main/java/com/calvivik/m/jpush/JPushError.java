package com.calvivik.m.jpush;

/** The push service's alias and tag error codes with their meanings, index for index. */
public class JPushError {
    public static final int[] ALIS_CODE = {6001, 6002};
    public static final String[] ALIS_MESSAGE = {"无效的设置，别名或标签为空", "设置超时，建议重试"};
    public static final String ALIS_COMMAND = "请检查别名和标签后重试";
}
