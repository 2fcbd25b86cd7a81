/*
 * Launch screen. It finishes at once when it is not the root of its task. Otherwise it asks for
 * consent to the user agreement and privacy policy until a stored flag records agreement. Only
 * after that does it set up the SDKs and route: to the intro pager on the very first launch, or
 * after 3 seconds to the main screen when the saved user has a token, a nonzero id and a
 * registered company, else to login after logging out.
 */
package com.calvivik.m.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.AppContext;
import com.calvivik.m.cloud.downloader.DownloadService;
import com.calvivik.m.cloud.downloader.config.Config;
import com.calvivik.m.commons.widgets.view.EBTDialog;
import com.calvivik.m.data.bean.UserInfo;
import com.calvivik.m.jpush.JPushUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tendcloud.tenddata.TCAgent;

import app.core.base.ApiManager;
import app.core.base.lib.helper.PreferenceUtils;
import app.core.base.util.IntentUtils;
import app.core.base.util.StartupInitializer;
import app.core.base.util.channel.ChannelUtil;

public class IndexActivity extends FragmentActivity {

    /**
     * Opened from the "phone" preferences file; holds the firststart flag read by
     * checkFirstLaunch.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /** The delayed start of main or login; removed when the activity goes before it runs. */
    private Runnable openNext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the task root the app already has a running task, so it
        // finishes without showing the consent dialog or routing again.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        showPrivacyDialog();
    }

    /**
     * Tied to the exit dialog's right button; finishing this launch screen ends the flow, as no
     * other activity has been started.
     */
    private void onExitClick(View view){
        finish();
    }

    /**
     * The consent dialog's decline button does not exit directly; it opens a confirmation whose
     * left button, labelled to view again, only dismisses that confirmation.
     */
    private void onViewAgainClick(View view){
        showExitDialog("再次查看");
    }

    /**
     * Stores agreement before continuing, so later launches skip the dialog in showPrivacyDialog.
     */
    private void onAgreeClick(EBTDialog dialog,View view){
        dialog.dismiss();
        PreferenceUtils.putBoolean(AppContext.getContext(), "isShownPrivicy", true);
        checkFirstLaunch();
    }

    /**
     * Runs only from checkFirstLaunch, which runs only after consent, so no SDK here starts before
     * the user agrees.
     */
    public final void initSdks(){
        com.calvivik.m.data.middle.AppContext.setmContext(AppContext.getContext());
        Config config = new Config();
        DownloadService.getDownloadManager(this.getApplicationContext(),config);
        initX5();
        JPushUtil.init(this);
        TCAgent.init(this.getApplicationContext());
        TCAgent.setReportUncaughtExceptions(true); // 是否上报捕获到的未捕获的异常
        ApiManager.getInstance().init(); // 初始化请求中心
        StartupInitializer.init(AppContext.getContext());
        initChannel();
    }

    public final void checkFirstLaunch(){
        initSdks();
        // Mode 0 is private mode.
        preferences = getSharedPreferences("phone", 0);
        // A missing key defaults to true, so a fresh install counts as the first start; commit
        // writes the false flag synchronously before leaving for the pager.
        if (preferences.getBoolean("firststart", true)) {
            //第一次启动应用
            preferencesEditor = preferences.edit();
            preferencesEditor.putBoolean("firststart", false);
            preferencesEditor.commit();
            Intent intent = new Intent();
            intent.setClass(IndexActivity.this,IndexViewPagerActivity.class);
            startActivity(intent);
            finish();
        } else {
            // The runnable is stored so onDestroy can cancel it; it fires 3000 ms later on the
            // main thread.
            getWindow().getDecorView().postDelayed(openNext = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    UserInfo userInfo = AppContext.getUserInfo();
                    // All three must hold: a non-empty access token, a nonzero user id and a
                    // registered company; any one missing sends the user to login.
                    if(!TextUtils.isEmpty(userInfo.getAccessToken())&&userInfo.getUserId()!=0&&userInfo.isRegisterCompany()){
                        intent.setClass(IndexActivity.this, MainActivity.class);
                    }else {
                        // Clears the saved login state before login, so a partly valid session is
                        // not kept.
                        AppContext.logout(IndexActivity.this);
                        intent.setClass(IndexActivity.this, LoginActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
            }, 3000);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps a destroyed activity from starting the next screen 3
        // seconds later.
        getWindow().getDecorView().removeCallbacks(openNext);
    }

    public final void initChannel(){
        String channel = ChannelUtil.getChannel();
        AppContext.setChannel(channel);
    }

    public final void initX5(){
        // Allows the X5 core to download over mobile data as well as wifi; the init callbacks
        // below do nothing.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(this.getApplicationContext(), cb);
    }

    /**
     * Exit confirmation that back cannot cancel: the right button finishes the activity and the
     * left button, with caller-given text, only dismisses.
     */
    public final void showExitDialog(String leftBtnText){
        EBTDialog ebtDialog1 = new EBTDialog();
        ebtDialog1.setMessage("您确定要退出"+getResources().getString(R.string.app_name)+"吗？");
        ebtDialog1.setButtonTextColor(Color.parseColor("#FF5A91FF"));
        ebtDialog1.setBackCancelable(false);
        ebtDialog1.setRightButton("退出",(view)->{

            onExitClick(view);
        });
        ebtDialog1.setLeftButton(leftBtnText,(view)->{
            ebtDialog1.dismiss();
        });
        ebtDialog1.show(getSupportFragmentManager(),"ebtDialog1");

    }

    /**
     * Skips straight to checkFirstLaunch once agreement is stored. Otherwise it shows a consent
     * dialog that neither back nor an outside tap can cancel, and then styles its message so the
     * two agreement titles are blue, tappable links.
     */
    public final void showPrivacyDialog(){
        if(PreferenceUtils.getBoolean(AppContext.getContext(), "isShownPrivicy", false)){
            checkFirstLaunch();
        }else {
            View messageView = LayoutInflater.from(this).inflate(R.layout.layout_privicy, null);
            TextView txtMessage = messageView.findViewById(R.id.txt_message);
            EBTDialog ebtDialog1 = new EBTDialog();
            ebtDialog1.setTitle("用户协议及隐私政策");
            ebtDialog1.setCustomView(messageView);
            ebtDialog1.setButtonTextColor(Color.parseColor("#FF5A91FF"));
            ebtDialog1.setBackCancelable(false);
            ebtDialog1.setOutsideCancelable(false);
            ebtDialog1.setRightButton("不同意并退出",(view)->{
                onViewAgainClick(view);
            });
            ebtDialog1.setLeftButton("同意",(view)->{
                onAgreeClick(ebtDialog1,view);
            });
            ebtDialog1.show(getSupportFragmentManager(), getClass().getSimpleName());
            String private_tips = getResources().getString(R.string.privacy_tips);
            // The app name inside the tips is swapped for the current one before searching, so the
            // link offsets are measured in the text that is actually shown.
            String tips = private_tips.replace("经代展业家", getString(R.string.app_name));
            String service_protecol = getResources().getString(R.string.service_protecol);
            String privacy_protecol = getResources().getString(R.string.privacy_protecol);
            // Both link titles must occur in the tips text; indexOf gives -1 otherwise, and
            // setSpan rejects a negative start.
            int index1 = tips.indexOf(service_protecol);
            int index2 = tips.indexOf(privacy_protecol);
            SpannableString spannableString = new SpannableString(tips);
            // Sets the whole text to 14 dip; the true argument makes the size density-independent.
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, tips.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5A91FF")), index1, index1 + service_protecol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5A91FF")), index2, index2 + privacy_protecol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), index1, index1 + service_protecol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(14, true), index2, index2 + privacy_protecol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Each clickable span opens its agreement page in a web intent, and updateDrawState
            // removes the default underline so only the blue colour marks the link.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    IndexActivity.this.startActivity(IntentUtils.getWebIntent("https://m.sample-agency.example/statistics/serviceAgreement"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);

                }
            }, index1, index1 + service_protecol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    IndexActivity.this.startActivity(IntentUtils.getWebIntent("https://m.sample-agency.example/statistics/privacyGuidelines"));

                }

                @Override
                public void updateDrawState(TextPaint ds) {

                        ds.setUnderlineText(false);

                }
            }, index2, index2 + privacy_protecol.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // LinkMovementMethod is what passes taps on the text to the ClickableSpans; without it
            // the links would not respond.
            txtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            txtMessage.setText(spannableString);


        }
    }
}
