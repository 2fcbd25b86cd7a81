/*
 * Shows a message as a short toast on the application context, so no activity is needed.
 */
package app.main.core.common.helper;

import android.widget.Toast;

import com.calvivik.m.AppContext;

/** Short messages to the user. */
public class DialogHelper {
    public static void showMessage(String message) {
        Toast.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
