/*
 * Sends JPush action broadcasts to the application under Robolectric and checks what follows.
 * Custom messages reach the JPushUtil listeners without a notification. A
 * ChangeAgentValidateStatus message posts a notification, and with status 0 it also logs out and
 * starts LoginActivity. An opened notification starts WebBaseActivity on its url and marks the
 * message read on the backend. Payload parsing into JPushResult and JPushMsg, and the tag and
 * alias rule, are checked directly.
 */
package com.calvivik.m.jpush;

import static com.calvivik.m.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.calvivik.m.AppContext;
import com.calvivik.m.TestBackend;
import com.calvivik.m.activity.LoginActivity;
import com.calvivik.m.activity.MainActivity;
import com.calvivik.m.activity.WebBaseActivity;

import backend.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Push broadcasts through MyReceiver, the certification message and the tag rule (alias and tags: LoginTest). */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * A certification message template. %d takes the status: 0 in the lost case and 1 in the
     * granted case.
     */
    private static final String CERTIFICATION = "{\"topic\":\"ChangeAgentValidateStatus\",\"agentId\":\"1001\",\"action\":\"update\",\"data\":{\"status\":%d}}";
    private Application app;
    private Backend backend;

    @Before
    public void setUp() {
        // Each test gets a fresh backend and a signed-in user, and JPushUtil is initialised on the
        // application before any broadcast.
        backend = TestBackend.start();
        TestBackend.signIn();
        app = RuntimeEnvironment.getApplication();
        JPushUtil.init(app);
    }

    @Test
    public void customMessageReachesTheListeners() {
        List<JPushResult> heard = new ArrayList<>();
        // A method reference to add collects every result the listener is given.
        JPushUtil.OnJPushReceivedListener listener = heard::add;
        JPushUtil.registerJPushReceivedListener(listener);
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE,
                "{\"topic\":\"BusinessOpportunity\",\"agentId\":\"1001\",\"action\":\"new\",\"data\":{\"customerId\":7}}");
        // The listener is removed right away so it cannot hear broadcasts sent by other tests.
        JPushUtil.unregisterJPushReceivedListener(listener);

        assertEquals(1, heard.size());
        // A custom message is typed JPush_Type_Message, and its data object is parsed into
        // dataJson.
        assertEquals(DoJPush.JPush_Type_Message, heard.get(0).pushType);
        assertEquals("BusinessOpportunity", heard.get(0).message.topic);
        assertEquals(7, heard.get(0).message.dataJson.optInt("customerId"));
        // No notification is posted for a custom message.
        assertEquals(0, notifications().length);
    }

    @Test
    public void lostCertificationNotifiesAndLogsOut() throws Exception {
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, String.format(CERTIFICATION, 0));

        // Status 0 posts the lost-certification text as the notification body.
        assertEquals("您的认证已失效，如有疑问，请联系业管老师",
                notifications()[0].extras.getString(Notification.EXTRA_TEXT));
        // Logout has already happened when the broadcast returns, but LoginActivity is started
        // later, hence the wait.
        assertFalse(AppContext.getUserInfo().isLogined());
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login opens as a new task that clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    @Test
    public void certificationNotificationTapRestartsHome() throws Exception {
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, JPushInterface.EXTRA_MESSAGE, String.format(CERTIFICATION, 1));
        Notification notification = notifications()[0];
        assertEquals("您已成功认证公司模式,点击查看", notification.extras.getString(Notification.EXTRA_TEXT));
        // Status 1 keeps the user signed in.
        assertTrue(AppContext.getUserInfo().isLogined());

        // Sending the notification's PendingIntent and draining the looper runs what a tap would
        // run.
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    @Test
    public void messageTapOpensItsPageAndMarksItRead() throws Exception {
        // An opened-notification broadcast carries its payload under EXTRA_EXTRA, with id, title,
        // url, jumpMode and sendFlag.
        broadcast(JPushInterface.ACTION_NOTIFICATION_OPENED, JPushInterface.EXTRA_EXTRA,
                "{\"id\":501,\"title\":\"保单到期提醒\",\"url\":\"https://m.sample-agency.example/message/501\",\"jumpMode\":2,\"sendFlag\":\"S501\"}");

        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBaseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("保单到期提醒", page.getStringExtra("web_type_title"));
        assertEquals("https://m.sample-agency.example/message/501", page.getStringExtra("web_type_link"));
        // Marking the message read is an asynchronous PUT. The test waits first for the request in
        // the log, then for the read flag on the backend's first message.
        until(() -> backend.log.contains("PUT /proposal/message/center/content/read"));
        until(() -> backend.data().getAsJsonArray("messages").get(0).getAsJsonObject().get("read").getAsBoolean());
    }

    @Test
    public void tagRuleAndPayloadParsing() {
        // In these cases underscores, digits, hyphens and Chinese text are accepted, while a space
        // and a dot are refused.
        assertTrue(JPushUtil.isValidTagAndAlias("BR_12_3"));
        assertTrue(JPushUtil.isValidTagAndAlias("上海-分公司"));
        assertFalse(JPushUtil.isValidTagAndAlias("AGENT 1001"));
        assertFalse(JPushUtil.isValidTagAndAlias("a.b"));

        Bundle bundle = new Bundle();
        bundle.putString(JPushData.JPUSH_DATA_TITLE, "通知");
        bundle.putString(JPushData.JPUSH_DATA_MESSAGE, String.format(CERTIFICATION, 1));
        bundle.putString(JPushData.JPUSH_DATA_MSG_ID, "m-1");
        // parseJson copies the bundle's title, message and message id. getJPushResult then parses
        // the message text as JSON into topic, agentId, action and dataJson.
        JPushResult result = JPushUtil.getJPushResult(JPushData.parseJson(bundle));
        assertEquals("通知", result.title);
        assertEquals("m-1", result.msgId);
        // The bundle has no extra key, so extra stays null.
        assertNull(result.extra);
        assertEquals("ChangeAgentValidateStatus", result.message.topic);
        assertEquals("1001", result.message.agentId);
        assertEquals("update", result.message.action);
        assertEquals(1, result.message.dataJson.optInt("status"));

        // Text that is not JSON gives no result at all.
        assertNull(JPushData.getJPushResult("not json"));
        // Empty text gives null, while plain text still gives a JPushMsg, only with a null topic
        // and null dataJson.
        assertNull(JPushData.getMsgNew(""));
        JPushMsg plain = JPushData.getMsgNew("plain text");
        assertNull(plain.topic);
        assertNull(plain.dataJson);
    }

    private void broadcast(String action, String key, String value) {
        // The broadcast is delivered through the main looper, so idling it runs the receiver
        // before the test reads anything.
        app.sendBroadcast(new Intent(action).putExtra(key, value));
        ShadowLooper.idleMainLooper();
    }

    private Notification[] notifications() {
        // Every notification posted so far through the shadow manager. The tests read only the
        // first one.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                .toArray(new Notification[0]);
    }
}
