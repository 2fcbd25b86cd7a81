package com.calvivik.m.proposal_v2.utils;

import app.download.util.NumberFormats;

public class EBTDataFormat {
    /** A sum without grouping, e.g. 1234.5 → "1234.5", so that it still reads back as a number. */
    public static String formatNumber(Double number) {
        return NumberFormats.formatPlain(number);
    }
}
