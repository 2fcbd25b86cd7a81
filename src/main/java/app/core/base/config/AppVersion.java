package app.core.base.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calvivik.m.AppContext;

/** The installed app's version, as the package manager reports it. */
public class AppVersion {
    public static String getVersionName() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
