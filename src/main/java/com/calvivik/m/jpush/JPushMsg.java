/*
 * Carries the four fields that getMsgNew extracts. Its toString turns them back into JSON, which
 * notifyAuthentication attaches to its local notification.
 */
package com.calvivik.m.jpush;

import base.common.core.lib.util.AppLogger;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Parsed push message body: topic, agent id, action and the "data" object (JPushData.getMsgNew).
 */
public class JPushMsg implements Serializable {

    public String agentId;
    public String topic;
    public String action;
    public JSONObject dataJson;


    public JPushMsg() {

    }

    @Override
    public String toString() {
        // JSONObject.put removes the key for a null value, so unset fields are left out; with only
        // topic set the result is {"topic":"..."}. Any exception is logged and null is returned.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("agentId", agentId);
            jsonObject.put("topic", topic);
            jsonObject.put("action", action);
            jsonObject.put("dataJson", dataJson);

            return jsonObject.toString();
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        return null;
    }
}
