package com.calvivik.m.msgnote.bean;

/** A page of the message centre's messages of one type. */
public class TypeMsgItems {
    /** One message: where it leads (jumpMode 1 an in-app page, 2 a web page) and its read key. */
    public static class TypeMsg {
        private int id;
        private String title;
        private String url;
        private int jumpMode;
        private String sendFlag;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getJumpMode() {
            return jumpMode;
        }

        public String getSendFlag() {
            return sendFlag;
        }
    }
}
