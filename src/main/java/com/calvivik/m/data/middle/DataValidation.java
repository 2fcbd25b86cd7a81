package com.calvivik.m.data.middle;

public class DataValidation {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
