/*
 * Plain data holder that a JSON object is mapped onto: one top-level object with four optional
 * nested objects, each made of string fields and accessors. Nothing here validates values, so any
 * nested object or string that the JSON omits stays null.
 */
package com.calvivik.m.policy.bean;

/**
 * BrandListViewV3 builds this with JsonUtils.fromJson from a brand's insureUrl string. It then
 * passes it to InsureRedirectHelper.openRedirect together with that raw string. The four members
 * are separate redirect targets, one per platform or channel. Renaming fields or setters may
 * change which JSON keys fill them.
 */
public class PolicyRedirect {

    /**
     * Each of these four members is null unless the JSON supplies a matching object, so a reader
     * can get any subset of them set, including none.
     */
    private AndroidAppBean androidApp;
    private H5Bean h5;
    private IOSAppBean iOSApp;
    private WechatBean wechat;

    public AndroidAppBean getAndroidApp() {
        return androidApp;
    }

    public H5Bean getH5() {
        return h5;
    }

    public IOSAppBean getIOSApp() {
        return iOSApp;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public void setAndroidApp(AndroidAppBean androidApp) {
        this.androidApp = androidApp;
    }

    public void setH5(H5Bean h5) {
        this.h5 = h5;
    }

    public void setIOSApp(IOSAppBean iOSApp) {
        this.iOSApp = iOSApp;
    }

    public void setWechat(WechatBean wechat) {
        this.wechat = wechat;
    }

    /**
     * Holds name, qrurl and url as independent strings; nothing here checks that any of them is
     * present or well formed.
     */
    public static class WechatBean {

        private String name;
        private String qrurl;
        private String url;

        public String getName() {
            return name;
        }

        public String getQrurl() {
            return qrurl;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQrurl(String qrurl) {
            this.qrurl = qrurl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Has the same four fields as AndroidAppBean but is a separate type, so a change to one is not
     * reflected in the other, and each platform's JSON is mapped on its own.
     */
    public static class IOSAppBean {

        private String activePage;
        private String appName;
        private String downloadUrl;
        private String packageName;

        public String getActivePage() {
            return activePage;
        }

        public String getAppName() {
            return appName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setActivePage(String activePage) {
            this.activePage = activePage;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }

    /**
     * Carries only url, with no app name, package or download address alongside it.
     */
    public static class H5Bean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * packageName, activePage and downloadUrl are kept as raw strings; nothing here checks that
     * the package exists or that a download address is set.
     */
    public static class AndroidAppBean {

        private String activePage;
        private String appName;
        private String downloadUrl;
        private String packageName;

        public String getActivePage() {
            return activePage;
        }

        public String getAppName() {
            return appName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setActivePage(String activePage) {
            this.activePage = activePage;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
