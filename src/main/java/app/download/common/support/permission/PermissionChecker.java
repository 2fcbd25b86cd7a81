/*
 * Creates one shared checker lazily and reports whether external-storage write access is already
 * granted, without requesting it.
 */
package app.download.common.support.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/** Tells whether the app already holds a runtime permission. */
public class PermissionChecker {
    private static PermissionChecker instance;

    /**
     * synchronized keeps two first callers from each creating an instance.
     */
    public static synchronized PermissionChecker getInstance() {
        if (instance == null) {
            instance = new PermissionChecker();
        }
        return instance;
    }

    public boolean hasStoragePermission(Activity activity) {
        // Only a granted permission gives true; denied and never-requested both give false.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
