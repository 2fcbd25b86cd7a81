package app.core.base.config;

import com.calvivik.m.data.middle.EBTGetAdviceInfo;

/** The installed app's version name (read by EBTGetAdviceInfo). */
public class AppVersion {
    public static String getVersionName() {
        return EBTGetAdviceInfo.getVersionName();
    }
}
