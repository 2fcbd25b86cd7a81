/*
 * Looks the app's own package up with its meta-data on each call and caches nothing.
 */
package app.core.base.util.channel;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.calvivik.m.AppContext;

/** The install channel, from the manifest's CHANNEL meta-data ("official" when absent). */
public class ChannelUtil {
    public static String getChannel() {
        try {
            ApplicationInfo info = AppContext.getContext().getPackageManager()
                    .getApplicationInfo(AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without meta-data leaves metaData null, and a missing key gives null;
            // both fall to the default.
            String channel = info.metaData == null ? null : info.metaData.getString("CHANNEL");
            return channel == null ? "official" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup exception also falls back to the default.
            return "official";
        }
    }
}
