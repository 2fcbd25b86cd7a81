package app.download.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.AppContext;
import com.calvivik.m.data.bean.UserInfo;

import e.e.a.c_2;
import e.e.a.i_2;

public class CompanyViews {

    /**
     * Shows the company name only for users registered to a company. Otherwise the view is set to
     * GONE, so it takes no layout space.
     */
    public static void bindCompanyName(TextView tv, int logoSize) {
        UserInfo userInfo = AppContext.getCurrentUser();
        if (userInfo.isRegisterCompany()) {
            tv.setText(userInfo.getCompanyInfo().getNameForZyj());
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }

    }

    /**
     * Loads the company's mini logo only for users registered to a company. For other users the
     * icon is set to GONE instead of being left empty.
     */
    public static void bindCompanyLogo(ImageView icon, int logoSize) {
        UserInfo userInfo = AppContext.getCurrentUser();
        if (userInfo.isRegisterCompany()) {
            c_2 ir = i_2.u(AppContext.getContext())
                    .v(userInfo.getCompanyInfo().getMiniLogoUrl());
            ir.L(R.drawable.empty_photo);
            ir.K();
            ir.o(icon);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
    }
}
