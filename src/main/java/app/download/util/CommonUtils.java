/*
 * Shows a toast with the given text, short unless asked for long.
 */
package app.download.util;

import android.content.Context;
import android.widget.Toast;

/** Toasts. */
public class CommonUtils {
    public static void showToast(Context context, String text, boolean isLong) {
        // The flag picks between the platform's only two toast durations.
        Toast.makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, String text) {
        showToast(context, text, false);
    }
}
