package com.calvivik.m.utils;

import com.calvivik.m.AppContext;

import java.io.File;

/**
 * The app's file locations (under its external files folder) and the weekday names that the
 * timeline rows index by Time.weekDay (0 = Sunday).
 */
public class ConfigData {
    public static final String[] WEEKSTRS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static final String SD_CARD_PATH = AppContext.getContext().getExternalFilesDir(null).getAbsolutePath();
    public static final String DATA_PATH = SD_CARD_PATH + File.separator + "jdzyj" + File.separator + "data";
    public static final String PORTRAITPATH = DATA_PATH + File.separator + "portrait";
    public static final String CACHE_PATH = DATA_PATH + File.separator + "cache";
}
