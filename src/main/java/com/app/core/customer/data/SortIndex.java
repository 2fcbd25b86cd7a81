package com.app.core.customer.data;

/** The customer list's sections, in list order: '#' then 'A' to 'Z'. */
public class SortIndex {
    public static final char[] keys = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
}
