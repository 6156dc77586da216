/*
 * Holds a response with an integer code, a message and a data payload carrying an app id, a user
 * id, a signature string and an expiry value. Every field is read-only through getters, and no
 * setters or constructors are declared.
 */
package com.obmetra.compet.ui.home.entity;

public class IMUserSigBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int sdk_app_id;
        private String user_id;
        private String user_sig;
        private long expire;

        public int getSdkAppId() {
            return sdk_app_id;
        }

        public String getUserId() {
            return user_id;
        }

        public String getUserSig() {
            return user_sig;
        }

        public long getExpire() {
            return expire;
        }
    }
}
