/*
 * Imitates the JPush SDK in memory with no push server: alias and tags live in static fields, and
 * local notifications go straight to the NotificationManager.
 */
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Stand-in for the JPush push SDK (a vendor service that can't be had here). It keeps the alias,
 * tags and registration id in memory, answers the tag/alias callbacks at once, and posts local
 * notifications through Android's NotificationManager (a tap sends ACTION_NOTIFICATION_OPENED).
 * The broadcast actions and extras carry the SDK's names, so the app's receiver can be driven
 * with ordinary broadcasts.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String CHANNEL = "jpush";
    private static final Pattern VALID = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_@!#$&*+=.|-]{1,40}$");
    private static boolean initialised;
    private static String alias = "";
    private static Set<String> tags = Collections.emptySet();

    /**
     * Ignores the flag, unlike the SDK, which switches its debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    /**
     * Only sets the flag getRegistrationID reads; the SDK's init starts its push service.
     */
    public static void init(Context context) {
        initialised = true;
    }

    public static String getRegistrationID(Context context) {
        // A hex hash of the package name, not an id issued by the push server.
        return initialised ? Integer.toHexString(context.getPackageName().hashCode()) : "";
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        int code = newAlias == null ? 6001 : 0;
        if (code == 0) alias = newAlias;
        // Runs the callback at once on the calling thread; the SDK answers after a server round
        // trip.
        if (callback != null) callback.gotResult(code, alias, tags);
    }

    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        int code = newTags == null ? 6001 : 0;
        if (code == 0) tags = new LinkedHashSet<>(newTags);
        if (callback != null) callback.gotResult(code, alias, tags);
    }

    /** Drops the tags the push service would refuse: empty ones and those with other characters. */
    public static Set<String> filterValidTags(Set<String> given) {
        Set<String> valid = new LinkedHashSet<>();
        for (String tag : given) {
            if (tag != null && VALID.matcher(tag).matches()) valid.add(tag);
        }
        return valid;
    }

    public static String getAlias() {
        return alias;
    }

    public static Set<String> getTags() {
        return tags;
    }

    public static void addLocalNotification(Context context, JPushLocalNotification ln) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        NotificationCompat.Builder b = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(ln.getTitle())
                .setContentText(ln.getContent());
        b.getExtras().putString(EXTRA_EXTRA, ln.getExtras());
        // A tap reaches the app's receiver as the SDK's "notification opened" broadcast.
        Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName())
                .putExtra(EXTRA_NOTIFICATION_ID, (int) ln.getNotificationId())
                .putExtra(EXTRA_EXTRA, ln.getExtras());
        b.setContentIntent(PendingIntent.getBroadcast(context, (int) ln.getNotificationId(), opened,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).setAutoCancel(true);
        nm.notify((int) ln.getNotificationId(), b.build());
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public static void clearNotificationById(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
