package base.common.core.ui.web;

import android.content.Context;
import android.content.Intent;

import com.calvivik.m.activity.WebBaseActivity;

import common.lib.base.core.AppConfig;

/**
 * Opens web pages in the web container: plain pages (launch, openWeb) and a customer's trace page
 * (open). The arguments: whether the title stays empty, the title, the page, whether the toolbar
 * hides, and whether the page starts a new task (needed from a non-activity context).
 */
public class TraceLauncher {
    public static final int WEB_PAGE = 111;
    public static final int TRACE_PAGE = 2;

    public static void launch(Context context, boolean titleEmpty, String title, String url, boolean hideToolbar, boolean newTask) {
        start(context, WEB_PAGE, titleEmpty ? "" : title, url, hideToolbar, newTask);
    }

    public static void openWeb(Context context, boolean titleEmpty, String title, String url, boolean hideToolbar, boolean newTask) {
        launch(context, titleEmpty, title, url, hideToolbar, newTask);
    }

    /** The trace page of one customer. */
    public static void open(Context context, boolean titleEmpty, String title, String customerId, boolean hideToolbar, boolean newTask) {
        start(context, TRACE_PAGE, titleEmpty ? "" : title, AppConfig.getBaseUrl() + "trace/customer?customerId=" + customerId, hideToolbar, newTask);
    }

    private static void start(Context context, int fragment, String title, String url, boolean hideToolbar, boolean newTask) {
        Intent intent = new Intent(context, WebBaseActivity.class);
        intent.putExtra("web_type_title", title);
        intent.putExtra("web_type_fragment", fragment);
        intent.putExtra("web_type_hide_toolbar", hideToolbar);
        intent.putExtra("web_type_link", url);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
