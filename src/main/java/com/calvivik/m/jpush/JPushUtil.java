/*
 * Wraps the JPush SDK. init starts the SDK and the listener list, login and logout set or clear
 * the device's alias and tags, and incoming custom messages fan out through updateJPushListeners.
 * Each dispatch first runs notifyAuthentication. For agent status messages it posts a local
 * notification, and when the status is not 1 it logs the user out and may open LoginActivity. The
 * listeners live in one static list shared by all callers, created lazily and set to null by
 * clearJPushReceivedListeners.
 */
package com.calvivik.m.jpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.jpush.android.data.JPushLocalNotification;

import com.chenganda.cms.R;
import com.calvivik.m.AppContext;
import com.calvivik.m.activity.LoginActivity;
import com.calvivik.m.data.bean.UserInfo;

import base.common.core.lib.util.AppLogger;
import base.common.core.lib.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPushUtil {
    public interface OnJPushReceivedListener {
        void onJPushReceived(JPushResult result);
    }

    public static final String TOPIC_BUSINESSOPPORTUNITY = "BusinessOpportunity";
    public static final String TOPIC_CHANGEAGENTVALIDATESTATUS = "ChangeAgentValidateStatus";

    /**
     * The alias set on logout in place of the logged-in user's alias.
     */
    private static final String defaultCoveredAlis = "";

    /**
     * Null until init or registerJPushReceivedListener creates it, and null again after
     * clearJPushReceivedListeners. updateJPushListeners skips dispatch while it is null.
     */
    public static List<OnJPushReceivedListener> mJPushListeners;

    public static void init(Context context) {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);

        initJPushReceivedListeners();
    }

    public static void initJPushReceivedListeners() {
        if (mJPushListeners == null)
            mJPushListeners = new ArrayList<>();
    }

    public static void registerJPushReceivedListener(OnJPushReceivedListener lis) {
        initJPushReceivedListeners();

        // Null listeners and ones already in the list are ignored, so a listener registered twice
        // is notified only once.
        if (lis != null && !mJPushListeners.contains(lis))
            mJPushListeners.add(lis);
    }

    public static void unregisterJPushReceivedListener(OnJPushReceivedListener lis) {
        if (mJPushListeners == null)
            return;

        if (lis != null && mJPushListeners.contains(lis))
            mJPushListeners.remove(lis);
    }

    public static void clearJPushReceivedListeners() {
        if (mJPushListeners == null)
            return;

        for (OnJPushReceivedListener lis : mJPushListeners) {
            //置空引用
            lis = null;
        }

        // Once the list is nulled, the next register call builds a fresh one; until then, messages
        // reach no listener.
        mJPushListeners.clear();
        mJPushListeners = null;
    }

    public static void updateJPushListeners(JPushResult result) {

        // The authentication check runs first, whether or not any listener is registered.
        // Listeners are then called in registration order on the caller's thread.
        notifyAuthentication(result);

        if (mJPushListeners == null)
            return;

        for (OnJPushReceivedListener lis : mJPushListeners) {
            if (lis != null)
                lis.onJPushReceived(result);
        }
    }

    public static void resetAlisAndTagsWhenLogout(Context context) {
        //reset alis
        setAlis(context, defaultCoveredAlis, new TagAliasCallback() {

            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                if (responseCode != 0) {
                    AppLogger.error("setAlis", getAlisErrorMessage(responseCode));
                } else {
                    AppLogger.info("resetAlis", "注销JPush别名成功！");
                }
            }
        });

        //reset tags
        setJpushTags(context, "", "", "", "");
    }

    public static void setAlisAndTagsWhenLogin(Context context, String alis) {
        //set alis
        setAlis(context, alis, new TagAliasCallback() {

            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                if (responseCode != 0) {
                    AppLogger.error("setAlis", getAlisErrorMessage(responseCode));
                } else {
                    AppLogger.info("setAlis", "设置JPush别名成功！当前别名为： " + alis);
                }
            }
        });

        //set tags
        UserInfo userInfo = AppContext.getUserInfo();
        // The tags come from the user: user 42 in company 7, branch 3 gives BR_7_3, AGENT_42,
        // COMPANY_7 and APP_ZYJ. Without validateInfo the branch tag is "". The user info and
        // company info must be non-null here, or this throws after the alias call has already been
        // made.
        int agentId = userInfo.getUserId();
        int companyId = userInfo.getCompanyInfo().getCompanyID();
        UserInfo.ValidateInfo validateInfo = userInfo.getValidateInfo();
        AppLogger.logError("validateInfo=" + validateInfo);
        String branchTag = validateInfo == null ? "" : "BR_" + companyId + "_" + validateInfo.getBranchId();
        String agentTag = "AGENT_" + agentId;
        String companyTag = "COMPANY_" + companyId;
        String appTag = "APP_ZYJ";

        setJpushTags(context, branchTag, agentTag, companyTag, appTag);

    }

    private static void setJpushTags(Context context, String branchTag, String agentTag, String companyTag, String appTag) {
        Set<String> allTasks = new HashSet<>();

        allTasks.add(branchTag);
        allTasks.add(agentTag);
        allTasks.add(companyTag);
        allTasks.add(appTag);

        setTags(context, allTasks, new TagAliasCallback() {

            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                if (responseCode != 0) {
                    AppLogger.error("setTags", getAlisErrorMessage(responseCode));
                } else {
                    AppLogger.info("setTags", "设置JPush Tag成功！");
                }
            }
        });
    }

    private static String getAlisErrorMessage(int responseCode) {
        // A linear scan for responseCode in JPushError.ALIS_CODE; if a code appears more than
        // once, the last match wins. The text at the same index of ALIS_MESSAGE is used, and an
        // unknown code gives the generic failure text.
        int codeIndex = -1;
        for (int i = 0; i < JPushError.ALIS_CODE.length; ++i) {
            if (responseCode == JPushError.ALIS_CODE[i]) {
                codeIndex = i;
            }
        }

        if (codeIndex == -1)
            return "设置Alis/Tags失败";

        StringBuilder coverErrorMsg = new StringBuilder();
        coverErrorMsg.append("设置Alis/Tags发生异常，错误码： ").append(JPushError.ALIS_CODE[codeIndex])
                .append(", 错误信息： ").append(JPushError.ALIS_MESSAGE[codeIndex]).append(",").append(JPushError.ALIS_COMMAND);

        return coverErrorMsg.toString();
    }

    public static void setAlis(Context context, String alis, TagAliasCallback callback) {
        JPushInterface.setAlias(context, alis, callback);
    }

    public static boolean isValidTagAndAlias(String tagOrAlias) {
        // Accepts only CJK ideographs U+4E00 to U+9FA5, digits, ASCII letters, underscore and
        // hyphen. {0,} also lets the empty string match. The pattern is compiled again on every
        // call.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(tagOrAlias);
        return m.matches();
    }


    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        // Tags pass through the SDK's own filter before they are set.
        tags = filterValidTags(tags);
        JPushInterface.setTags(context, tags, callback);
    }

    private static Set<String> filterValidTags(Set<String> tags) {
        return JPushInterface.filterValidTags(tags);
    }

    public static String getRegisterID(Context context) {
        return JPushInterface.getRegistrationID(context);
    }

    public static JPushResult getJPushResult(String data) {
        return JPushData.getJPushResult(data);
    }

    /**
     * Unlike the rest of the class these are instance methods, so calling them needs a JPushUtil
     * object.
     */
    public void clearAllNotifications(Context context) {
        JPushInterface.clearAllNotifications(context);
    }

    public void clearNotificationById(Context context, int notificationId) {
        JPushInterface.clearNotificationById(context, notificationId);
    }

    /**
     * 角色认证消息通知
     *
     * @param result
     */
    private static void notifyAuthentication(JPushResult result) {
        try {
            //只处理角色认证校验的消息
            String topic = result.message.topic;

            if (TextUtils.isEmpty(topic) || !topic.equals(TOPIC_CHANGEAGENTVALIDATESTATUS)) return;


            Context ctx = AppContext.getContext();
            int status = result.message.dataJson.getInt("status");

            JPushLocalNotification ln = new JPushLocalNotification();
            // Using the current time as the id gives each local notification its own id.
            ln.setNotificationId(System.currentTimeMillis());
            ln.setTitle(ctx.getResources().getString(R.string.app_name));
            ln.setContent(status == 1 ? "您已成功认证公司模式,点击查看" : "您的认证已失效，如有疑问，请联系业管老师");

            // The extras are JPushMsg.toString JSON, whose topic and dataJson keys are the ones
            // DoJPush.agentStatusValidate reads.
            ln.setExtras(result.message.toString());
            JPushInterface.addLocalNotification(AppContext.getContext(), ln);

            // Any status other than 1 logs out at once. The background check and the LoginActivity
            // start then run on an io scheduler thread, where NEW_TASK with CLEAR_TASK replaces
            // whatever task was open. Errors in that chain are logged.
            if (status != 1) {
                AppContext.logout(ctx);
                Observable.just("")
                        .map(
                                (v) ->
                                        AppUtils.isAppInBackground(AppContext.getContext())
                        )
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                (inBackground) -> {
                                    // inBackground is true while the app is in the background, and then
                                    // nothing is launched.
                                    if (!inBackground) {
                                        Intent loginIntent = new Intent(AppContext.getContext(), LoginActivity.class);
                                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        AppContext.getContext().startActivity(loginIntent);
                                    }
                                },
                                (e) -> {
                                    AppLogger.logError(e.getMessage());
                                }
                        );
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
