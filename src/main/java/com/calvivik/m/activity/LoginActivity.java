/*
 * Checks the two fields locally, then sends a LoginParam through the user API on an io thread and
 * handles the answer on the main thread. The answer leads to one of three outcomes. A user who is
 * not signed in leaves the screen open with the server's message shown. A signed-in user is saved,
 * and the next screen depends on company registration. A failed call goes to ErrorHandler.
 */
package com.calvivik.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.chenganda.cms.R;
import com.calvivik.m.AppContext;
import com.calvivik.m.data.bean.UserInfo;
import com.calvivik.m.data.rxModel.apibean.LoginParam;
import com.calvivik.m.jpush.JPushUtil;

import app.core.base.ApiManager;
import app.core.base.lib.helper.ErrorHandler;
import app.core.base.ui.BaseActivity;
import common.lib.base.core.AppConfig;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sign-in with account and password. A signed-in user is saved as the session, the push alias and
 * tags are set for the agent, and home opens (the company certification page for an agent without
 * a registered company); the server's message shows when it refuses.
 */
public class LoginActivity extends BaseActivity {
    public EditText account;
    public EditText password;
    public TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        account = findViewById(R.id.et_account);
        password = findViewById(R.id.et_password);
        error = findViewById(R.id.tv_error);
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    public void login() {
        // Only the account is trimmed; spaces in the password are sent as typed.
        String name = account.getText().toString().trim();
        String pwd = password.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            // The account is checked first, so when both fields are empty the account prompt
            // shows.
            error.setText(TextUtils.isEmpty(name) ? "请输入账号" : "请输入密码");
            return;
        }
        // Clears any earlier message before the request, so a stale error does not stay on screen
        // during the new attempt.
        error.setText("");
        LoginParam param = new LoginParam();
        param.userName = name;
        param.password = pwd;
        param.requestDevice = "android";
        ApiManager.getUserApi().login(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    UserInfo user = result.getData();
                    // A missing user, or one not reported as signed in, counts as a refusal.
                    // Nothing is saved and this screen stays open.
                    if (user == null || !user.isLogined()) {
                        error.setText(result.message);
                        return;
                    }
                    // The session is saved before the next screen starts, so that screen reads
                    // this user through AppContext.getUserInfo.
                    AppContext.saveUserInfo(user);
                    Intent next = new Intent(this, MainActivity.class);
                    // Only an agent with a registered company gets the push alias, keyed by the
                    // user id as text, and goes to MainActivity. Any other agent is sent to
                    // WebBaseActivity with TYPE_AUTHENTICATION, which that activity turns into an
                    // AuthenticationFragment.
                    if (user.isRegisterCompany()) {
                        JPushUtil.setAlisAndTagsWhenLogin(this, String.valueOf(user.getUserId()));
                    } else {
                        next = new Intent(this, WebBaseActivity.class).putExtra("web_type_fragment", WebBaseActivity.TYPE_AUTHENTICATION)
                                .putExtra("web_type_link", AppConfig.getBaseUrl() + "company/authentication");
                    }
                    startActivity(next);
                    // Login is finished on success, so back from the next screen does not return
                    // to the form.
                    finish();
                }, e -> ErrorHandler.handle(this, e));
    }
}
