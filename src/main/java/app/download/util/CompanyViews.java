/*
 * Shows the current user's company name or small logo in the given view when the user has a
 * registered company, and hides the view otherwise.
 */
package app.download.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.AppContext;
import com.calvivik.m.data.bean.UserInfo;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class CompanyViews {

    public static void bindCompanyName(TextView tv, int logoSize) {
        UserInfo userInfo = AppContext.getCurrentUser();
        if (userInfo.isRegisterCompany()) {
            tv.setText(userInfo.getCompanyInfo().getNameForZyj());
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

    }

    public static void bindCompanyLogo(ImageView icon, int logoSize) {
        UserInfo userInfo = AppContext.getCurrentUser();
        if (userInfo.isRegisterCompany()) {
            // Glide is bound to the application context, so the load does not follow the hosting
            // screen's lifecycle. The placeholder shows until the logo arrives, and dontAnimate
            // skips the fade-in.
            DrawableRequestBuilder<String> ir = Glide.with(AppContext.getContext())
                    .load(userInfo.getCompanyInfo().getMiniLogoUrl());
            ir.placeholder(R.drawable.empty_photo);
            ir.dontAnimate();
            ir.into(icon);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }
}
