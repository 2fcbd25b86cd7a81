/*
 * Builds the app's storage paths once, during class initialization, under the external files
 * directory; every path is EBT_ROOT_PATH plus File.separator and a name.
 */
package com.calvivik.m.data.middle;

import java.io.File;

public class ConfigData {
    static public final String APP_ROOT_NAME ="jdzyj";

    /**
     * Evaluated when ConfigData is first used, so AppContext.setmContext must already have run;
     * otherwise getInstance returns null and class initialization fails.
     */
    static public final String SD_CARD_PATH =  AppContext.getInstance().getExternalFilesDir(null).getAbsolutePath();

    /**
     * For a files directory of /x this is /x/jdzyj, making DB_DATA_PATH /x/jdzyj/ebt.db.
     */
    static public final String EBT_ROOT_PATH = SD_CARD_PATH + File.separator + APP_ROOT_NAME;

    static public final String DB_DATA_PATH = EBT_ROOT_PATH + File.separator + "ebt.db";

    static public final String WIKI_DATA_PATH = EBT_ROOT_PATH + File.separator + "wikibrand";

    static public final String ENGINE_PATH  = EBT_ROOT_PATH + File.separator + "engine_dex.jar";

    static public final File OPTIMIZEDDEXOUTPUTPATH = new File(ENGINE_PATH);
    static public final String ENGINE_NAME = "engine_dex.jar";

    static public final String PMS_ENGINE_PATH  = EBT_ROOT_PATH + File.separator + "PMSEngine_dex.jar";
    static public final String PMS_ENGINE_NAME = "PMSEngine_dex.jar";

    static public final String EBT_CARD_PATH = EBT_ROOT_PATH + File.separator + "res" + File.separator +"card";
    static public final String EBT_HELPER_PATH = EBT_ROOT_PATH + File.separator + "res" + File.separator +"helper";

    // 客户附件
    static public final String EBT_CUSTOMER_ATTACHMENT = EBT_ROOT_PATH + File.separator + "customer_attachment";

}
