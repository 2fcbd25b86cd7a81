/*
 * Tells whether a list is null or has no elements.
 */
package com.calvivik.m.proposal_v2.utils;

import java.util.List;

public class ArrayUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
