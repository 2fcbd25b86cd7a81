/*
 * Routes the JPush events that MyReceiver forwards. A custom message becomes a JPushResult, which
 * goes to JPushUtil's listeners. A notification click starts the app if it isn't running.
 * Otherwise the click's extra JSON is read: a "topic" key marks an agent status change that may
 * reopen MainActivity, and anything else is opened as a message item and then marked read on the
 * server.
 */
package com.calvivik.m.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvivik.m.AppContext;
import com.calvivik.m.activity.MainActivity;
import com.calvivik.m.msgnote.bean.TypeMsgItems;

import app.core.base.ApiManager;
import app.download.util.JsonUtils;
import base.common.core.lib.util.AppLogger;
import base.common.core.lib.util.AppUtils;
import base.common.core.ui.web.TraceLauncher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class DoJPush {

    public static final int JPush_Type_Notification = 0;
    public static final int JPush_Type_Message = 1;
    public static final int JPush_Type_Click = 2;
    public static final int JPush_Type_RegisterID = 3;

    /**
     * Only the message and click codes have branches; the notification and registration codes
     * leave the switch having done nothing. Both branches rebuild the result from the bundle with
     * JPushData.getJPushResult.
     */
    public static void doJPushReceived(int type, Bundle extras) {
        switch (type) {
            case JPush_Type_Message:
                JPushResult result = JPushData.getJPushResult(extras);
                // getJPushResult(Bundle) never sets pushType, so message results get it here.
                result.pushType = JPush_Type_Message;

                JPushUtil.updateJPushListeners(result);
                break;
            case JPush_Type_Click:
                doJPushNotificationClick(JPushData.getJPushResult(extras));
                break;
        }
    }

    /**
     * 处理通知栏点击事件
     *
     * @param result
     */
    public static void doJPushNotificationClick(JPushResult result) {
        // If the app isn't running, the click only starts it, and the payload is not read at all.
        if (!AppUtils.isAppRunning("com.chenganda.cms")) {
            startApp();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(result.extra);
                if (jsonObject.has("topic")) {
                    agentStatusValidate(jsonObject);
                } else {
                    gotoMsgDetail(result.extra);
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    /**
     * Acts only when the topic is TOPIC_CHANGEAGENTVALIDATESTATUS and dataJson.status is 1; any
     * other topic or status does nothing. A missing key throws JSONException, which
     * doJPushNotificationClick catches and logs.
     */
    private static void agentStatusValidate(JSONObject jsonObject) throws JSONException {
        //角色状态改变
        String topic = jsonObject.getString("topic");
        if (topic.equals(JPushUtil.TOPIC_CHANGEAGENTVALIDATESTATUS)) {//ChangeAgentValidateStatus
            int status = jsonObject.getJSONObject("dataJson").getInt("status");
            if (status == 1) {//认证成功
                Intent mainIntent = new Intent(AppContext.getContext(), MainActivity.class);
                // NEW_TASK is required when starting an activity from the application context, and
                // CLEAR_TASK removes the task's existing activities first.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppContext.getContext().startActivity(mainIntent);
            }
        }
    }

    private static void gotoMsgDetail(String jsonString) {
        try {
            // Only jumpMode 2 acts: the title and URL go to TraceLauncher, then readMsg reports
            // the item read. Any exception is printed and the click is dropped.
            TypeMsgItems.TypeMsg item = JsonUtils.fromJson(jsonString, TypeMsgItems.TypeMsg.class);
            // 1：weex 2：webView
            if (item.getJumpMode() == 2) {
                TraceLauncher.launch(AppContext.getContext(), false, item.getTitle(), item.getUrl(), false, true);
                readMsg(item);
            } else if (item.getJumpMode() == 1) {
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget. The request runs on the io scheduler and its result is observed on the main
     * thread. Success only logs the send flag, and the subscription is not kept.
     */
    public static void readMsg(TypeMsgItems.TypeMsg msg) {
        ApiManager.getApi().readMsg(msg.getId(), msg.getSendFlag())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tHttpResponse -> {
                    AppLogger.logDebug(msg.getSendFlag() + " is readed");
                }, Throwable::printStackTrace);
    }

    private static void startApp() {
        Context context = AppContext.getContext();

        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.chenganda.cms");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        context.startActivity(intent);
    }

}
