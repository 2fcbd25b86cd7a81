/*
 * Shared constants for the proposal screens: divider styling, the JavaScript bridge name, sex
 * codes, proposal defaults, and the local recording file with its upload path and bucket.
 */
package com.calvivik.m.proposal_v2.base;

import com.calvivik.m.utils.ConfigData;

public class Constant {
    public static final int DIVIDER_SIZE = 1;
    public static final String DIVIDER_COLOR_STRING = "#ffe2e2e2";

    public static final String JSCallInstance = "EbtJsBridge";
    public static final int SEX_MALE = 1;
    public static final int SEX_FEMALE = 0;
    /**
     * Not final, unlike most values here, so other code can reassign this string and the other
     * non-final ones at runtime.
     */
    public static String PROPOSAL_CALCULATOR_WEB_URL = "https://m.proposal-calculator.example/calculator/normal?";

    public static String PROPOSAL_TAP_UPLOAD_OSS_PATH = "tape/";
    public static final String PROPOSAL_AGE_DEFAULT = "30";
    public static final int PROPOSAL_SEX_DEFAULT = 1;
    public static final int PROPOSAL_PROFESSION_DEFAULT = 1;



    public static final int DEFAULT_AGE = 30;
    public static final int DEFAULT_PAGE_SIZE = 1000;
    public static String PROPOSAL_TAP_UPLOAD_OSS_BUCKETNAME = "cad-res";

    public static final String SP_PROPOSAL_MAIN_TIP = "MainTip";
    public static final String SP_PROPOSAL_APPLICANT_TIP = "ApplicantTip";


    public static final String outputTapFileName = "record.mp3";

    public static final String outputTapDir = ConfigData.DATA_PATH + "/record/";
    /**
     * Resolves to ConfigData.DATA_PATH followed by "/record/record.mp3".
     */
    public static final String outputTap = outputTapDir + outputTapFileName;

}
