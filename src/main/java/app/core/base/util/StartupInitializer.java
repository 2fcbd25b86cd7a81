package app.core.base.util;

import android.content.Context;

import com.calvivik.m.utils.ConfigData;

import java.io.File;

/** Start-up work after consent: makes the app's data folders. */
public class StartupInitializer {
    public static void init(Context context) {
        for (String dir : new String[]{ConfigData.DATA_PATH, ConfigData.PORTRAITPATH, ConfigData.CACHE_PATH}) {
            new File(dir).mkdirs();
        }
    }
}
