package app.core.base.lib.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.chenganda.cms.R;

/** Connectivity test and the user-facing message for a failed request. */
public class ErrorHandler {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Shows the network message when offline, else the error's own message. */
    public static void handle(Context context, Throwable e) {
        String msg = !isNetworkAvailable(context) || e == null || e.getMessage() == null
                ? context.getString(R.string.network_fail) : e.getMessage();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void handleError(Context context, Throwable e) {
        handle(context, e);
    }
}
