/*
 * Picks one way to apply with an insurer from a PolicyRedirect, trying each way in turn and
 * stopping at the first one that is set. The order is the installed app's launch, the web page,
 * the download link, a dialog naming the WeChat account, and finally a toast.
 */
package app.main.core.policy.redirect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.calvivik.m.policy.bean.PolicyRedirect;

import app.core.base.util.IntentUtils;
import app.main.core.common.helper.DialogHelper;
import base.common.core.lib.util.AppLogger;

/**
 * Opens where an insurer takes online applications (a brand's insureUrl): its Android app when
 * installed, else its web page, else the app's download page, else tells where to find it on
 * WeChat.
 */
public class InsureRedirectHelper {
    public static void openRedirect(Context context, FragmentManager fragmentManager, String rawJson, PolicyRedirect redirect) {
        // Logs the raw answer as JSON before any choice is made.
        AppLogger.json(rawJson);
        PolicyRedirect.AndroidAppBean app = redirect.getAndroidApp();
        if (app != null && !TextUtils.isEmpty(app.getPackageName())) {
            // The package manager returns no launch intent when the app is not installed or has no
            // launcher entry, so the chain goes on to the web page.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launch != null) {
                context.startActivity(launch);
                return;
            }
        }
        if (redirect.getH5() != null && !TextUtils.isEmpty(redirect.getH5().getUrl())) {
            context.startActivity(IntentUtils.getWebIntent(redirect.getH5().getUrl()));
        } else if (app != null && !TextUtils.isEmpty(app.getDownloadUrl())) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getDownloadUrl())));
        } else if (redirect.getWechat() != null && !TextUtils.isEmpty(redirect.getWechat().getName())) {
            final EBTDialog dialog = new EBTDialog();
            dialog.setTitle("微信投保");
            dialog.setMessage("请在微信中搜索“" + redirect.getWechat().getName() + "”投保");
            dialog.setPositiveButton("知道了", v -> dialog.dismiss());
            // The dialog is shown through the given fragment manager, tagged with this class's
            // simple name.
            dialog.show(fragmentManager, InsureRedirectHelper.class.getSimpleName());
        } else {
            DialogHelper.showMessage("暂无投保渠道！");
        }
    }
}
