/*
 * Clickable, non-underlined text span that opens a policy detail web page for the policy number it
 * was built with, and reports each click as an analytics event through TCAgent.
 */
package app.download.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.calvivik.m.customer.ui.PolicyDetailWebActivity;
import com.tendcloud.tenddata.TCAgent;

import base.common.core.lib.util.AppLogger;

public class PolicyLinkSpan extends ClickableSpan {
    public int type;
    public String policyNo;
    public Context context;
    public Object payload;


    public PolicyLinkSpan(Context context, int type, String policyNo, Object payload) {
        this.type = type;
        this.policyNo = policyNo;
        this.context = context;
        this.payload = payload;

    }


    /**
     * A null or empty policy number does nothing. Otherwise the bundle sets the page title, a
     * visible toolbar and the link, which is built from the policy number, for
     * PolicyDetailWebActivity.
     */
    public final void openPolicyDetail() {
        if (TextUtils.isEmpty(policyNo)) return;
        Bundle bundle = new Bundle();
        bundle.putString("web_type_title", "保单详情");
        bundle.putInt("web_type_fragment", 1);
        bundle.putBoolean("web_type_hide_toolbar", false);
        // This second put replaces the 1 stored above, so the activity receives 5.
        bundle.putInt("web_type_fragment", 5);
        String link = "http://web.example/policy/" + policyNo + "";
        bundle.putString("web_type_link", link);

        Intent intent = new Intent(context, PolicyDetailWebActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public void onClick(View widget) {
        try {
            // Types 1 and 2 both open the policy detail; any other type only sends the click
            // event.
            switch (type) {
                case 1:
                case 2:
                    openPolicyDetail();
                    break;
                default:
                    break;

            }
            // The event is sent only when the branch above did not throw. Any exception is logged
            // here instead of reaching the text view.
            TCAgent.onEvent(context, "timeline_object_click", Integer.toString(type));
        } catch (Exception e) {
            AppLogger.error("clickspan", e);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super applies the link colour and an underline, and the underline is then turned off.
        ds.setUnderlineText(false);
    }
}
