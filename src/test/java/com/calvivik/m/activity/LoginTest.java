/*
 * Robolectric tests for LoginActivity against the test backend, which is reset before each test. A
 * certified agent is saved, gets a push alias and tags, and lands on MainActivity; logout then
 * clears all of that. An uncertified agent is saved without push data and sent to the
 * certification web page. Empty fields are refused without a request, and a wrong password shows
 * the server's message.
 */
package com.calvivik.m.activity;

import com.calvivik.m.Await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calvivik.m.AppContext;
import com.calvivik.m.TestBackend;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login and logout against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Backend backend;
    private LoginActivity login;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void submit(String account, String password) throws InterruptedException {
        login.account.setText(account);
        login.password.setText(password);
        login.findViewById(com.chenganda.cms.R.id.btn_login).performClick();
        // Either outcome ends the wait, so each test then asserts which one happened.
        Await.until(() -> login.error.getText().length() > 0 || login.isFinishing());
    }

    @Test
    public void loginSavesTheSessionSetsPushTagsAndOpensHome() throws Exception {
        submit("agent01", "pass1234");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("token-1001", AppContext.getUserInfo().getAccessToken());
        assertEquals("1001", JPushInterface.getAlias());
        // A set compare: exactly these four tags, in any order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("BR_12_3", "AGENT_1001", "COMPANY_12", "APP_ZYJ")), JPushInterface.getTags());

        // Logs out on the same activity to check that the session, alias and tags are all undone.
        AppContext.logout(login);
        assertFalse(AppContext.getUserInfo().isLogined());
        assertEquals("", JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().isEmpty());
    }

    @Test
    public void anUncertifiedAgentIsSavedWithoutPushTagsAndLandsOnTheCertificationPage() throws Exception {
        // Clears any session first, so the empty alias and tag checks reflect only agent02's
        // login.
        AppContext.logout(login);
        submit("agent02", "pass5678");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebBaseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebBaseActivity.TYPE_AUTHENTICATION, next.getIntExtra("web_type_fragment", 0));
        // The certification link must start with the test backend's base url, the one set through
        // app.base.url.
        assertTrue(next.getStringExtra("web_type_link").startsWith(backend.baseUrl()));
        assertEquals("token-1002", AppContext.getUserInfo().getAccessToken());
        assertEquals("", JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().isEmpty());

        // Backing out of the certification page must send GET /user/authenticate, as read from the
        // backend's request log.
        Robolectric.buildActivity(WebBaseActivity.class, next).setup().get().onBackPressed();
        Await.until(() -> backend.log.contains("GET /user/authenticate"));
    }

    @Test
    public void anEmptyFieldIsRefusedWithoutARequest() throws Exception {
        // Each empty field gets its own message, and neither attempt may send POST /user/login.
        submit("agent01", "");
        assertEquals("请输入密码", login.error.getText().toString());
        submit("", "pass1234");
        assertEquals("请输入账号", login.error.getText().toString());
        assertFalse(backend.log.contains("POST /user/login"));
    }

    @Test
    public void aWrongPasswordShowsTheServersError() throws Exception {
        submit("agent01", "nope");
        // The server's message is shown as it comes; nothing starts and no session is saved.
        assertEquals("密码错误", login.error.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppContext.getUserInfo().isLogined());
    }
}
