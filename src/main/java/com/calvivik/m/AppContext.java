package com.calvivik.m;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.calvivik.m.data.bean.CardInfo;
import com.calvivik.m.data.bean.UserInfo;
import com.calvivik.m.jpush.JPushUtil;
import com.google.gson.Gson;

import java.util.Date;

/**
 * The Application: holds the app context, the signed-in user (kept in the "session" preferences so
 * that it survives a restart) and the install channel.
 */
public class AppContext extends Application {
    private static final String SESSION = "session";
    private static AppContext instance;
    private static UserInfo userInfo;
    private static String channel;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userInfo = null;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** The signed-in user, read from the saved session; an empty user when nobody is signed in. */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = session().getString("user", null);
            userInfo = json == null ? null : new Gson().fromJson(json, UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
                userInfo.clearUserInfo();
            }
        }
        return userInfo;
    }

    public static UserInfo getCurrentUser() {
        return getUserInfo();
    }

    /** Saves a signed-in user as the session. */
    public static void saveUserInfo(UserInfo user) {
        userInfo = user;
        session().edit().putString("user", new Gson().toJson(user)).apply();
    }

    /** Clears the session and the push alias and tags that the login set. */
    public static void logout(Context context) {
        getUserInfo().clearUserInfo();
        session().edit().remove("user").apply();
        JPushUtil.resetAlisAndTagsWhenLogout(context);
    }

    public static void setChannel(String newChannel) {
        channel = newChannel;
    }

    /** The current time, as the request signatures read it. */
    public static Date now() {
        return new Date();
    }

    public boolean isLogined() {
        return getUserInfo().isLogined();
    }

    public int getUserId() {
        return getUserInfo().getUserId();
    }

    public CardInfo getCardInfo() {
        return getUserInfo().getCardInfo();
    }

    private static SharedPreferences session() {
        return instance.getSharedPreferences(SESSION, Context.MODE_PRIVATE);
    }
}
