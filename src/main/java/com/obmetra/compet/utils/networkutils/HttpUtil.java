/*
 * Builds signed request URLs and common request parameters, sends requests with Apache HttpClient,
 * and reads the response bodies. The getRequestURL variants encode a Bundle with encodeUrl, add
 * time, appid, an optional uid, an md5 token and the app version name, and then join them to the
 * path. getHttpUtilInfo puts the same signing values into a shared bean. openUrl2 checks
 * connectivity, builds a GET query (also with encodeUrl) or a POST form, and executes it. It
 * passes 200 responses to readHttpResponse, which unzips gzip bodies. Login state comes from
 * LoginUtil, and clearIncompleteLoginStateIfNeeded is called before each signing.
 */
package com.obmetra.compet.utils.networkutils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.ui.college.entity.HttpUtilInfoBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 网络请求工具类
 * <p/>
 * 请求参数中附带 time（系统毫秒时间）、appid、uid，
 * token 为签名串加上 time、uid 和 utoken 后的 md5 值
 */
public class HttpUtil {
    private static final String TAG = "HttpUtil";

    /**
     * A single shared bean that getHttpUtilInfo creates once and overwrites on every call, so
     * every caller receives the same instance.
     */
    private static HttpUtilInfoBean httpUtilInfoBean;


    /**
     * Result of openUrl2: the response body text and the length of the encoded GET query, which
     * stays 0 for POST.
     */
    public static class ResponseData {
        public String respString;
        public int reqSize;


        public ResponseData(String respString, int reqSize) {
            this.respString = respString;
            this.reqSize = reqSize;
        }
    }


    /**
     * Returns null without sending when a context is given and no active network is available, and
     * also returns null when the status is not 200. IOExceptions from executing the request or
     * reading the body propagate to the caller. method is compared case-sensitively with "GET" and
     * "POST".
     */
    public static ResponseData openUrl2(Context context, String url,
                                        String method, Bundle params) throws MalformedURLException,
            IOException {

        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo == null || !networkInfo.isAvailable()) {
                    return null;
                }
            }
        }

        // Works on a copy of the caller's bundle.
        if (params != null) {
            params = new Bundle(params);
        }
        // 这两个参数限制服务器时间的
        HttpParams httpParameters = new BasicHttpParams();
        // Set the timeout in milliseconds until a connection is established.
        int timeoutConnection = 10000;
        HttpConnectionParams.setConnectionTimeout(httpParameters,
                timeoutConnection); // 连接超时
        // Set the default socket timeout (SO_TIMEOUT)
        // in milliseconds which is the timeout for waiting for data.
        int timeoutSocket = 10000;
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);// 读取超时

        // A new client is built for each call, and its connection manager is shut down in the
        // finally block, so no connections are shared between calls.
        HttpClient client = new DefaultHttpClient(httpParameters);

        HttpRequestBase request = null;
        int reqSize = 0;
        if (method.equals("GET")) {
            String query = encodeUrl(params);
            reqSize += query.length();
            if (url.indexOf("?") == -1 && query.length() > 0) {
                url += "?";
            } else if (query.length() > 0) {
                url += "&";
            }
            url += query;
            Log.d(TAG, "request url = " + url);
            request = new HttpGet(url);
            // 可以自己决定是否要求返回压缩
            request.addHeader("Accept-Encoding", "gzip");
        } else if (method.equals("POST")) {
            List<NameValuePair> list = new ArrayList<NameValuePair>();
            request = new HttpPost(url);
            // Only String values become form fields; String[] and other types are dropped here,
            // unlike the GET path. With no params, the POST is sent without a body.
            if (params != null && !params.isEmpty()) {
                for (String key : params.keySet()) {
                    Object obj = params.get(key);
                    if (!(obj instanceof String)) {
                        continue;
                    }
                    list.add(new BasicNameValuePair(key, (String) obj));
                }
                UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list,
                        "utf-8");
                ((HttpPost) request).setEntity(entity);
            }
        }
        try {
            // The body is read here, inside the try, because the finally block shuts down the
            // connection manager afterwards.
            HttpResponse response = client.execute(request);
            int code = response.getStatusLine().getStatusCode();
            String respStr = "";
            // Only status 200 counts as success; any other code, including other 2xx codes, is
            // logged and returns null.
            if (code == HttpStatus.SC_OK) {
                respStr = readHttpResponse(response);
            } else {
                Log.d(TAG, "Http response error. status code : " + code);
                return null;
            }
            ResponseData ret = new ResponseData(respStr, reqSize);
            return ret;
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Joins String and String[] entries as key=value pairs separated by "&" and skips values of
     * any other type; a null bundle gives "". Keys and values go through URLEncoder's one-argument
     * form, and pairs follow the order of the bundle's key set.
     */
    public static String encodeUrl(Bundle parameters) {
        if (parameters == null)
            return "";
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String key : parameters.keySet()) {
            Object obj = parameters.get(key);
            if (!(obj instanceof String) && !(obj instanceof String[])) {
                continue;
            }
            // Array elements are joined by an encoded comma: ["a","b"] under key k gives
            // "k=a%2Cb", and an empty array gives "k=".
            if (obj instanceof String[]) {
                if (first)
                    first = false;
                else
                    sb.append("&");
                sb.append(URLEncoder.encode(key) + "=");
                String[] array = parameters.getStringArray(key);
                for (int i = 0; i < array.length; i++) {
                    if (i == 0)
                        sb.append(URLEncoder.encode(array[0]));
                    else
                        sb.append(URLEncoder.encode("," + array[i]));
                }
            } else {
                if (first)
                    first = false;
                else
                    sb.append("&");
                sb.append(URLEncoder.encode(key) + "="
                        + URLEncoder.encode(parameters.getString(key)));
            }
        }
        return sb.toString();
    }

    /**
     * Returns the whole body decoded with the platform default charset. An IOException is printed
     * and rethrown, while any other exception is printed and the method returns "".
     */
    public static String readHttpResponse(HttpResponse response)
            throws IllegalStateException, IOException {
        String result;

        HttpEntity entity = response.getEntity();

        InputStream inputStream = null;
        ByteArrayOutputStream content = null;

        try {
            inputStream = entity.getContent();
            content = new ByteArrayOutputStream();
            // 服务器返回 gzip 压缩时进行解压
            Header header = response
                    .getFirstHeader("Content-Encoding");
            // Matches "gzip" anywhere in the Content-Encoding value, case-insensitively.
            if (header != null && header.getValue().toLowerCase().indexOf("gzip") > -1) {
                inputStream = new GZIPInputStream(inputStream);
            }

            // Read response into a buffered stream
            int readBytes = 0;
            // Copies the body in 512-byte chunks until read returns -1.
            byte[] sBuffer = new byte[512];
            while ((readBytes = inputStream.read(sBuffer)) != -1) {
                content.write(sBuffer, 0, readBytes);
            }
            // Return result from buffered stream
            result = new String(content.toByteArray());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            if (e instanceof IOException) {
                throw (IOException) e;
            }
        } finally {
            // Failures while closing are only printed, so they do not replace the result or an
            // exception already thrown.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (content != null) {
                    content.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";

    }

    /**
     * 获得请求的URL
     * 比如请求的是User，则getRequestURL("User", params);
     *
     * @param itemName 每个请求的名字
     * @return 全部的URL
     */
    public static String getRequestURL(String itemName, Bundle params) {
        // The caller's params are encoded first but appended last, after the signed parameters.
        String parames = encodeUrl(params);

        // Called before getUserId and isLogin below, so both read the login state left after this
        // call.
        LoginUtil.clearIncompleteLoginStateIfNeeded();
        long time = System.currentTimeMillis();
        String userId = "";
        // A "uid" in params takes priority over the stored user id; because it is a String, it is
        // also sent again among the encoded params.
        if (params != null && params.getString("uid") != null) {
            userId = params.getString("uid");
        } else {
            userId = LoginUtil.getUserId();
        }

        String param;
        // When logged in, the token is md5(appid + salt + time + uid + utoken) and uid is sent;
        // otherwise the token is md5(appid + salt + time) and no uid is sent. The parts are
        // concatenated as strings without separators, e.g. time 1000 signs "1004" + salt + "1000".
        if (LoginUtil.isLogin()) {
            param = "time=" + time + "&appid=" + 1004 + "&uid=" + userId;
            String tokenAfterMD5 = md5(1004 + "YOUR_TOKEN_SALT" + (time) + userId + LoginUtil.getUtoken());
            param += "&token=" + tokenAfterMD5;
        } else {
            param = "time=" + time + "&appid=" + 1004;
            String tokenAfterMD5 = md5(1004 + "YOUR_TOKEN_SALT" + (time));
            param += "&token=" + tokenAfterMD5;
        }

        //设置版本号
        param += "&v=" + getAppVersionName(SKApp.getInstance());


        // A path with "?" not at its end gets "&", a path ending in "?" gets nothing, and a path
        // without "?" gets "?". Example: "j/ml?" yields BASE_API_URL +
        // "j/ml?time=…&appid=1004&token=…&v=…".
        if (itemName.contains("?")) {
            if (itemName.lastIndexOf("?") != itemName.length() - 1) {
                itemName = ApiConstants.BASE_API_URL + itemName + "&" + param;
            } else {
                itemName = ApiConstants.BASE_API_URL + itemName + param;
            }
        } else {
            itemName = ApiConstants.BASE_API_URL + itemName + "?" + param;
        }
        if (!parames.equals("")) {
            String url = itemName + "&" + parames;
            LogcatUtil.d("请求的URL", url);
            return url;
        } else {
            LogcatUtil.d("请求的URL", itemName);
            return itemName;
        }

    }

    /**
     * The path is the version folder followed by the item, as in getRequestURL("v4/", "j/ml?", params).
     */
    public static String getRequestURL(String version, String itemName, Bundle params) {
        // Concatenates version and itemName with no separator, so any slash must already be in
        // version.
        return getRequestURL(version + itemName, params);
    }

    /**
     * 获得请求的URL，不拼接 BASE_API_URL
     *
     * @param itemName 完整的请求地址
     * @return 全部的URL
     */
    public static String getRequestURLUseHttp(String itemName, Bundle params) {
        // Builds and signs parameters exactly as getRequestURL does, and only the BASE_API_URL
        // prefix differs, so a change to signing must be made in both methods.
        String parames = encodeUrl(params);

        LoginUtil.clearIncompleteLoginStateIfNeeded();
        long time = System.currentTimeMillis();
        String userId = "";
        if (params != null && params.getString("uid") != null) {
            userId = params.getString("uid");
        } else {
            userId = LoginUtil.getUserId();
        }

        String param;
        if (LoginUtil.isLogin()) {
            param = "time=" + time + "&appid=" + 1004 + "&uid=" + userId;
            String tokenAfterMD5 = md5(1004 + "YOUR_TOKEN_SALT" + (time) + userId + LoginUtil.getUtoken());
            param += "&token=" + tokenAfterMD5;
        } else {
            param = "time=" + time + "&appid=" + 1004;
            String tokenAfterMD5 = md5(1004 + "YOUR_TOKEN_SALT" + (time));
            param += "&token=" + tokenAfterMD5;
        }

        //设置版本号
        param += "&v=" + getAppVersionName(SKApp.getInstance());


        if (itemName.contains("?")) {
            if (itemName.lastIndexOf("?") != itemName.length() - 1) {
                itemName = itemName + "&" + param;
            } else {
                itemName = itemName + param;
            }
        } else {
            itemName = itemName + "?" + param;
        }
        if (!parames.equals("")) {
            String url = itemName + "&" + parames;
            LogcatUtil.d("请求的URL", url);
            return url;
        } else {
            LogcatUtil.d("请求的URL", itemName);
            return itemName;
        }

    }

    /**
     * 获取请求公共参数：time、appid、uid、token
     */
    public static HttpUtilInfoBean getHttpUtilInfo() {
        // Created lazily once; later calls overwrite its fields, so a caller holding an earlier
        // result sees the new values.
        if (httpUtilInfoBean == null) {
            httpUtilInfoBean = new HttpUtilInfoBean();
        }

        LoginUtil.clearIncompleteLoginStateIfNeeded();
        long time = System.currentTimeMillis();
        // Unlike the URL builders, uid here always comes from LoginUtil and is set on the bean
        // even when the user is not logged in.
        String userId = LoginUtil.getUserId();

        String tokenAfterMD5;
        if (LoginUtil.isLogin()) {

            tokenAfterMD5 = md5(1004 + "YOUR_TOKEN_SALT" + (time) + userId + LoginUtil.getUtoken());

        } else {

            tokenAfterMD5 = md5(1004 + "YOUR_TOKEN_SALT" + (time));

        }

        httpUtilInfoBean.setTime(String.valueOf(time));
        httpUtilInfoBean.setAppid(1004);
        httpUtilInfoBean.setUid(userId);
        httpUtilInfoBean.setToken(tokenAfterMD5);

        return httpUtilInfoBean;
    }

    /**
     * 获取app版本号
     */
    public static String getAppVersionName(Context context) {
        // Returns "" when the version name is null or empty, or when the lookup throws (including
        // for a null context), so the v parameter can be empty.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Returns the lowercase hex of the MD5 of the string's UTF-8 bytes, which is always 32
     * characters.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(
                    string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads bytes below 0x10, so byte 0x0a gives "0a" rather than "a". Masking with b &
            // 0xFF maps negative bytes, e.g. -1 becomes "ff".
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }


}
