/*
 * Reads device and app identity through the application-wide context from
 * AppContext.getInstance(). Sources are the ANDROID_ID setting, telephony and Wi-Fi identifiers,
 * Build fields and the package's version info. getDeviceInfo bundles several of these into one
 * JSON string, and getUid supplies the salt that EBTFilePathHelper mixes into its file names.
 * Several lookups catch their exceptions and fall back to an empty string or a default instead of
 * throwing.
 */
package com.calvivik.m.data.middle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

import org.json.JSONException;

public class EBTGetAdviceInfo {
    public static String getAndroidId() {
        // Read from Settings.Secure on every call; nothing is cached here.
        String Secure_ANDROID_ID = Settings.Secure.getString(AppContext.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return Secure_ANDROID_ID;
    }

    public static String getVersionName() {
        try {
            PackageManager manager = AppContext.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppContext.getInstance().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getVersionCode() {
        try {
            PackageManager manager = AppContext.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppContext.getInstance().getPackageName(), 0);
            int code = info.versionCode;

            // The int code becomes text, so 12 becomes "12". On failure this method returns "",
            // whereas getApkVersionKey returns "0".
            return code + "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Whatever this returns is built into every salted name in EBTFilePathHelper. Changing its
     * source makes previously stored files unreachable under the new names.
     */
    public static String getUid() {
        return getAndroidId();
    }

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本
     *
     * @return
     */
    public static String getSystemVersion() {
        // Prefixes the release string, so a release of "10" gives "Android-10".
        return "Android-" + Build.VERSION.RELEASE;
    }

    /**
     * 获取版本号(内部识别号)
     */
    public static String getApkVersionKey() {
        Context context = AppContext.getInstance();
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            // On failure versionCode stays 0, so the caller gets "0" rather than "".
            versionCode = pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode + "";
    }

    /**
     * 获取版本号
     */
    public static String getAppVersionName() {
        String verName = "";
        try {
            verName = AppContext.getInstance().getPackageManager().getPackageInfo(AppContext.getInstance().getPackageName(), 0).versionName;
            // Never returns null: a null or empty versionName and an exception all produce "".
            if (verName != null && verName.length() > 0)
                return verName;
            else
                return "";
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return verName;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId() {
        // Tries three sources in order: the telephony device id, then ANDROID_ID, then a random
        // UUID. Each later source is used only while the result is still null or empty. A lookup
        // that throws is logged and treated as empty.
        String result = "";
        try {

            TelephonyManager tm = (TelephonyManager) AppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                result = tm.getDeviceId();
            }
        } catch (Exception e) {
            Log.e("deviceId", e.getMessage());
        }

        if(TextUtils.isEmpty(result)){
            try {
                result = Settings.Secure.getString(AppContext.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                Log.e("deviceId", e.getMessage());
            }
        }

        if(TextUtils.isEmpty(result)){
            // A new UUID is generated on each call, so when both platform ids are empty, two calls
            // return different values.
            result = UUID.randomUUID().toString();
        }

        return result;
    }

    /**
     * 获取手机品牌
     *
     * @return
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取设备mac地址
     *
     * @return
     */
    public static String getMacAddress() {
        String macAddress = "";
        // Stays "" only when the Wi-Fi service is unavailable; otherwise it holds whatever the
        // connection info reports.
        final WifiManager wifiMgr = (WifiManager) AppContext.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null != wifiMgr)
            macAddress = wifiMgr.getConnectionInfo().getMacAddress();
        return macAddress;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceInfo() throws JSONException {
        // Builds {"equipment":[...]} holding seven {"name","value"} objects in a fixed order:
        // DeviceSN, DeviceMac, Brand, Manufacturer, DevModel, OsName, EbtApkVersion. result refers
        // to the same object as equParentObj, so putting into result fills the object that is
        // returned.
        org.json.JSONArray equParent = null;
        org.json.JSONObject result = null;
        org.json.JSONObject equParentObj = new org.json.JSONObject();
        org.json.JSONObject equObj = null;
        org.json.JSONObject macAddressObj = null;
        org.json.JSONObject equBrandObj = null;
        org.json.JSONObject equManufacturerObj = null;
        org.json.JSONObject equModelObj = null;
        org.json.JSONObject equOSVersionObj = null;
        org.json.JSONObject equApkVerObj = null;
        equParent = new org.json.JSONArray();
        final Context context = AppContext.getInstance();
        result = equParentObj;

        // getDeviceId never yields an empty value here, because it ends with a UUID fallback.
        String dsn = getDeviceId();
        final WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // mac is null when the Wi-Fi service is absent. org.json drops a key put with a null
        // value, so the DeviceMac entry then carries only its name.
        String mac = wifiMgr != null ? wifiMgr.getConnectionInfo().getMacAddress() : null;

        equObj = new org.json.JSONObject();
        equObj.put("name", "DeviceSN");
        equObj.put("value", dsn);
        equParent.put(equObj);

        macAddressObj = new org.json.JSONObject();
        macAddressObj.put("name", "DeviceMac");
        macAddressObj.put("value", mac);
        equParent.put(macAddressObj);

        equBrandObj = new org.json.JSONObject();
        equBrandObj.put("name", "Brand");
        equBrandObj.put("value", android.os.Build.BRAND);
        equParent.put(equBrandObj);

        // 硬件制造商
        equManufacturerObj = new org.json.JSONObject();
        equManufacturerObj.put("name", "Manufacturer");
        equManufacturerObj.put("value", android.os.Build.MANUFACTURER);
        equParent.put(equManufacturerObj);

        equModelObj = new org.json.JSONObject();
        equModelObj.put("name", "DevModel");
        equModelObj.put("value", android.os.Build.MODEL);
        equParent.put(equModelObj);

        equOSVersionObj = new org.json.JSONObject();
        equOSVersionObj.put("name", "OsName");
        equOSVersionObj.put("value", android.os.Build.VERSION.RELEASE);
        equParent.put(equOSVersionObj);

        // APK版本号
        equApkVerObj = new org.json.JSONObject();
        equApkVerObj.put("name", "EbtApkVersion");
        // getAppVersionName returns "" rather than null, so this entry keeps its value key.
        equApkVerObj.put("value", getAppVersionName());
        equParent.put(equApkVerObj);

        result.put("equipment", equParent);

        return result.toString();
    }


    public static String getMetadata(Context context, String metadataName) {
        try {
            // GET_META_DATA is needed for metaData to be filled. A missing key or a non-string
            // value gives null from getString, while no metadata bundle or an unknown package
            // gives "".
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if(bundle != null){
                return bundle.getString(metadataName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

}
