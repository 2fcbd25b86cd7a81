package app.core.base.util;

import android.content.Intent;

import com.calvivik.m.AppContext;
import com.calvivik.m.activity.WebBaseActivity;

import base.common.core.ui.web.TraceLauncher;

/** Intents to the app's own screens. */
public class IntentUtils {
    /** The plain web page for a link, titled by the page itself. */
    public static Intent getWebIntent(String url) {
        Intent intent = new Intent(AppContext.getContext(), WebBaseActivity.class);
        intent.putExtra("web_type_fragment", TraceLauncher.WEB_PAGE);
        intent.putExtra("web_type_link", url);
        return intent;
    }
}
