/*
 * Runs one HTTP request off the main thread and delivers the outcome to an HttpCallback.
 * doInBackground calls HttpUtil.openUrl2 with the url, the method name and the first Bundle, or
 * null when there is none. It returns a map that holds either the response data or an exception,
 * tagged with a result type. onPostExecute parses the body as a JSON envelope. A "code" of 0 goes
 * to onRequestSucceed, any other code goes to onRequestFailed plus an app-wide error toast, and
 * parse or transport errors go to onRequestException.
 */
package com.obmetra.compet.utils.networkutils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obmetra.compet.api.SKApp;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpAsyncTask extends AsyncTask<Bundle, Void, HashMap<String, Object>> {
    private static final String TAG = "HttpAsyncTask";

    /**
     * Keys of the result map that doInBackground fills and onPostExecute reads.
     */
    public static final String RESULT_TYPE = "ResultType";
    public static final String RESULT_VALUE = "ResultValue";

    /**
     * Values stored under RESULT_TYPE; with EXCEPTION, RESULT_VALUE holds an Exception, and with
     * NORMAL, a HttpUtil.ResponseData.
     */
    public static final int RESULT_TYPE_EXCEPTION = 0;
    public static final int RESULT_TYPE_NORMAL = 1;

    private static final int DEFAULT_RETRY_COUNT = 1;

    private Context context;
    private String url;
    private String methodname;
    private HttpCallback callback;
    /**
     * Bound to the main looper. onPostExecute already runs on the main thread, so posting here
     * only defers the callback to a later turn of the message loop.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private static int curResponseId = -1;

    public HttpAsyncTask(Context context, String url, String methodname, HttpCallback callback) {

        this.context = context;
        this.url = url;
        this.methodname = methodname;
        this.callback = callback;
    }

    /**
     * Returns the class-wide value shared by every task, which starts at -1.
     */
    public static int getCurResponseId() {
        return curResponseId;
    }

    @Override
    protected void onPostExecute(final HashMap<String, Object> result) {
        // A cancelled task makes no callback call at all.
        if (!this.isCancelled()) {

            handler.post(()->{
                if (callback != null) {
                    if (((Integer) result.get(RESULT_TYPE)) == RESULT_TYPE_NORMAL) {
                        try {
                            HttpUtil.ResponseData respData = (HttpUtil.ResponseData) result.get(RESULT_VALUE);
                            // doInBackground only tags a result NORMAL when the data is non-null,
                            // so on that path this check passes.
                            if (respData != null) {
                                JSONObject respJSON = new JSONObject(respData.respString);
                                // getInt throws when "code" is missing, which sends the response
                                // to onRequestException. For example, {"code":0} with no "data"
                                // calls onRequestSucceed with an empty object.
                                if(respJSON.getInt("code")==0){
                                    if(respJSON.has("data")){
                                        // getJSONObject throws if "data" is not an object, for
                                        // example an array or null, and the catch below handles
                                        // it.
                                        callback.onRequestSucceed(respJSON.getJSONObject("data"));
                                    }else{
                                        callback.onRequestSucceed(new JSONObject());
                                    }
                                }else{
                                    // "msg" is read before the call, so a missing "msg" skips
                                    // onRequestFailed and ends in onRequestException instead.
                                    callback.onRequestFailed(respJSON.getInt("code"),respJSON.getString("msg"));
                                    SKApp.getInstance().showRequestErrorToast(respJSON.getInt("code"),respJSON.getString("msg"));
                                }
                            }
                        } catch (Exception e) {
                            callback.onRequestException(e);
                            Log.d("问答详情解析异常",e.getMessage());
                            e.printStackTrace();
                        }
                    }else {
                        callback.onRequestException((Exception) result.get(RESULT_VALUE));
                        // Transport errors always show the same network hint with code 1, whatever
                        // exception occurred.
                        SKApp.getInstance().showRequestErrorToast(1,"请检查网络设置");
                    }
                }
            });
        }
    }

    @Override
    protected HashMap<String, Object> doInBackground(Bundle... param) {
        HashMap<String, Object> result = new HashMap<>();
        HttpUtil.ResponseData respData = null;

        if (this.isCancelled()) {
            return result;
        }

        if (this.isCancelled()) {
            return result;
        }

        try {
            // Only the first Bundle is sent; any further ones are ignored.
            if (param != null && param.length > 0) {
                respData = HttpUtil.openUrl2(context, url, methodname, param[0]);
            } else {
                respData = HttpUtil.openUrl2(context, url, methodname, null);
            }
            // A null response is reported as a generic exception rather than as a success with no
            // data.
            if (respData == null) {
                result.put(RESULT_TYPE, RESULT_TYPE_EXCEPTION);
                result.put(RESULT_VALUE, new Exception("fail"));
            } else {
                result.put(RESULT_TYPE, RESULT_TYPE_NORMAL);
                result.put(RESULT_VALUE, respData);
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            result.put(RESULT_TYPE, RESULT_TYPE_EXCEPTION);
            result.put(RESULT_VALUE, e);
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            result.put(RESULT_TYPE, RESULT_TYPE_EXCEPTION);
            result.put(RESULT_VALUE, e);

        } catch (IOException e) {
            e.printStackTrace();
            result.put(RESULT_TYPE, RESULT_TYPE_EXCEPTION);
            result.put(RESULT_VALUE, e);
        } catch (Exception e) {
            Log.e(TAG, e.getClass().toString());
            e.printStackTrace();
            result.put(RESULT_TYPE, RESULT_TYPE_EXCEPTION);
            result.put(RESULT_VALUE, e);
        }

        return result;
    }

    public interface HttpCallback {
        void onRequestSucceed(JSONObject object) throws JSONException;

        void onRequestFailed(int errCode, String errStr);

        void onRequestException(Exception e);
    }
}
