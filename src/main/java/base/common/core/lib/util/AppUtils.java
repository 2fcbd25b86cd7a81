/*
 * Looks through the process list from ActivityManager. A process counts as the app when its name
 * equals the package name. A null list counts as no processes.
 */
package base.common.core.lib.util;

import android.app.ActivityManager;
import android.content.Context;

import com.calvivik.m.AppContext;

import java.util.List;

/** Whether the app runs, and whether it is out of sight. */
public class AppUtils {
    public static boolean isAppRunning(String packageName) {
        List<ActivityManager.RunningAppProcessInfo> processes = processes(AppContext.getContext());
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                // Matches only a process whose name is exactly the package name.
                if (p.processName.equals(packageName)) return true;
            }
        }
        return false;
    }

    public static boolean isAppInBackground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = processes(context);
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo p : processes) {
                if (p.processName.equals(context.getPackageName())) {
                    // Any importance other than IMPORTANCE_FOREGROUND, visible included, counts as
                    // background.
                    return p.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // When the app's process is not in the list, it counts as background.
        return true;
    }

    private static List<ActivityManager.RunningAppProcessInfo> processes(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
    }
}
