package app.download.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.calvivik.m.AppContext;

import java.io.File;
import java.util.List;

/**
 * Uris for the app's files through its FileProvider (res/xml/file_paths.xml names every file by
 * its absolute path under "root"; only the uris granted to an app can be opened), and the way back
 * to a path.
 */
public class UriHelper {
    public static final String AUTHORITY = "com.chenganda.cms.fileprovider";
    private static final String ROOT_NAME = "root";

    public static Uri getUriForFile(File file) {
        return FileProvider.getUriForFile(AppContext.getContext(), AUTHORITY, file);
    }

    /** Lets every app that can handle the intent read and write the uri. */
    public static void grantPermissions(Intent intent, Context context, Uri uri) {
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo app : apps) {
            context.grantUriPermission(app.activityInfo.packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    /** A file uri's path, our FileProvider's file, or a media uri's data column; null if none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (AUTHORITY.equals(uri.getAuthority())) {
            return uri.getPath().substring(ROOT_NAME.length() + 1);
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
