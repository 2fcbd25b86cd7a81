package com.calvivik.m.utils.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "EbtJsBridge" JavaScript bridge of the card page: the page hands over its data (editCardUrl,
 * shareUrl, ...) as a JSON object, which the edit and share actions read from getResultMap().
 */
public class JsObject {
    protected final Context context;
    private final Map<String, Object> resultMap = Collections.synchronizedMap(new HashMap<>());

    public JsObject(Context context) {
        this.context = context;
    }

    /** Keeps every key of the page's JSON object; a later value replaces an earlier one. */
    @JavascriptInterface
    public void setResult(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            resultMap.put(key, object.get(key));
        }
    }

    public Map<String, Object> getResultMap() {
        return resultMap;
    }
}
