/*
 * Turns JPush payloads into JPushResult objects, either from a received Bundle or from a JSON
 * string such as the one parseJson builds from a Bundle. Both paths copy the same six fields when
 * their keys are present, and both parse the message text into a JPushMsg through getMsgNew. The
 * cn.jpush.android.* constants are the Bundle and JSON keys read here, and the SERVER_DATA_*
 * constants name fields inside the message JSON.
 */
package com.calvivik.m.jpush;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushData {
    /*** 消息id ***/
    public static final String JPUSH_DATA_MSG_ID = "cn.jpush.android.MSG_ID";
    /*** 推动事件的唯一标识 ***/
    public static final String JPUSH_DATA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    /*** Registration Id ***/
    public static final String JPUSH_DATA_REGISTERID = "cn.jpush.android.REGISTRATION_ID";
    public static final String JPUSH_DATA_TITLE = "cn.jpush.android.TITLE";
    /*** message ***/
    public static final String JPUSH_DATA_MESSAGE = "cn.jpush.android.MESSAGE";
    /*** 内容格式类型 ***/
    public static final String JPUSH_DATA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    /*** 推送通知 ***/
    public static final String JPUSH_DATA_ALERT = "cn.jpush.android.ALERT";
    /*** 额外信息 ***/
    public static final String JPUSH_DATA_EXTRA = "cn.jpush.android.EXTRA";
    /*** AppKey ***/
    public static final String JPUSH_DATA_APPKEY = "cn.jpush.android.APPKEY";
    /*** 通知内容标题 ***/
    public static final String JPUSH_DATA_NOTIFICATION_CONTENT_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    /**
     * Key of the nested object that getMsgNew stores as JPushMsg.dataJson.
     */
    public static final String SERVER_DATA_MESSAGE = "data";
    public static final String SERVER_DATA_TOPIC = "topic";//主题
    public static final String SERVER_DATA_AGENT_ID = "agentId";
    public static final String SERVER_DATA_ACTION = "action";//动作

    /**
     * 将JsonString转换成JPushResult格式
     *
     * @param data
     * @return
     */
    public static JPushResult getJPushResult(String data) {
        // Returns null when data is not a JSON object, such as an array or plain text. The has()
        // checks keep absent keys' fields null, because optString alone would turn them into "".
        try {
            JPushResult result = new JPushResult();
            JSONObject json = new JSONObject(data);
            if (json.has(JPUSH_DATA_TITLE))
                result.title = json.optString(JPUSH_DATA_TITLE);
            if (json.has(JPUSH_DATA_MESSAGE))
                result.message = getMsgNew(json.optString(JPUSH_DATA_MESSAGE));
            if (json.has(JPUSH_DATA_CONTENT_TYPE))
                result.contentType = json.optString(JPUSH_DATA_CONTENT_TYPE);
            if (json.has(JPUSH_DATA_APPKEY))
                result.appKey = json.optString(JPUSH_DATA_APPKEY);
            if (json.has(JPUSH_DATA_MSG_ID))
                result.msgId = json.optString(JPUSH_DATA_MSG_ID);
            if (json.has(JPUSH_DATA_EXTRA))
                result.extra = json.optString(JPUSH_DATA_EXTRA);
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for null or empty text. Text that is not JSON still returns an empty JPushMsg.
     * topic, agentId and action come from the payload's keys of those names, dataJson from its
     * "data" object; absent ones stay null.
     */
    public static JPushMsg getMsgNew(String extras) {
        if (TextUtils.isEmpty(extras)) {
            return null;
        }
        JPushMsg jPushMsg = new JPushMsg();
        try {
            JSONObject extraJson = new JSONObject(extras);
            // optString with a null fallback keeps absent keys null and turns non-string values
            // into text; for example, "agentId": 12 gives "12". optJSONObject also yields null
            // when "data" is present but not an object.
            jPushMsg.topic = extraJson.optString(SERVER_DATA_TOPIC, null);
            jPushMsg.agentId = extraJson.optString(SERVER_DATA_AGENT_ID, null);
            jPushMsg.action = extraJson.optString(SERVER_DATA_ACTION, null);
            jPushMsg.dataJson = extraJson.optJSONObject(SERVER_DATA_MESSAGE);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jPushMsg;
    }

    /**
     * 包含了JPush自定义的key和固定key的map转换成JsonString
     *
     * @param bundle
     * @return
     */
    public static String parseJson(Bundle bundle) {
        // A null bundle gives null rather than "{}".
        if (bundle == null)
            return null;
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            // Null or empty keys are skipped, and null values are stored as "" so every kept key
            // appears in the output. For example, {title: "Hi", extra: null} becomes
            // {"title":"Hi","extra":""}; key order is not fixed.
            if (key != null && !"".equals(key)) {
                try {
                    json.put(key, bundle.get(key) != null ? bundle.get(key) : "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return json.toString();
    }

    /**
     * 将bundle中的数据计算生成JPushResult格式数据
     *
     * @param bundle
     * @return
     */
    public static JPushResult getJPushResult(Bundle bundle) {
        // Only a null bundle gives null; a bundle with none of the known keys gives an empty
        // result.
        if (bundle == null)
            return null;
        JPushResult result = new JPushResult();
        if (bundle.containsKey(JPUSH_DATA_TITLE))
            result.title = bundle.getString(JPUSH_DATA_TITLE);
        if (bundle.containsKey(JPUSH_DATA_MESSAGE)) {
            result.message = getMsgNew(bundle.getString(JPUSH_DATA_MESSAGE));
        }

        if (bundle.containsKey(JPUSH_DATA_CONTENT_TYPE))
            result.contentType = bundle.getString(JPUSH_DATA_CONTENT_TYPE);
        if (bundle.containsKey(JPUSH_DATA_EXTRA))
            result.extra = bundle.getString(JPUSH_DATA_EXTRA);
        if (bundle.containsKey(JPUSH_DATA_APPKEY))
            result.appKey = bundle.getString(JPUSH_DATA_APPKEY);
        if (bundle.containsKey(JPUSH_DATA_MSG_ID))
            result.msgId = bundle.getString(JPUSH_DATA_MSG_ID);
        return result;
    }
}
