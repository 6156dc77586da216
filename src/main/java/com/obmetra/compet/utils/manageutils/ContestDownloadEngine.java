/*
 * Keeps request-parameter bundles and a page counter for contest list downloads, shared app-wide
 * through a lazily created singleton, and turns HTTP failures into centered toasts. Each
 * setReq…Params call creates its bundle or reuses it, clears it, writes a "limit" entry, then
 * merges the caller's params. The recommend bundle takes its limit from countRecommend (5); the
 * hot, circle and interest bundles take countPerRequest. So setCountPerRequest must run before
 * those three setters for a new count to reach their bundles.
 */
package com.obmetra.compet.utils.manageutils;

import android.content.Context;
import android.os.Bundle;

import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ContestDownloadEngine implements HttpAsyncTask.HttpCallback {
    private int countPerRequest = 3;
    private int countRecommend = 5;
    private int page = 1;
    private Context mContext;
    /**
     * Holds the Context passed to the first getInstance call; later calls never replace it.
     */
    private static ContestDownloadEngine instance;

    private Bundle reqRecomParams = null;
    private Bundle reqHotParams = null;
    private Bundle reqCircleParams = null;
    private Bundle reqInterestParams = null;

    public enum DownloadState {
        DownloadState_first,
        DownloadState_refresh,
        DownloadState_loadmore
    }

    public interface ContestDownloadCallback {

    }

    /**
     * Synchronized so two threads calling first cannot create two engines; the ctx argument is
     * ignored once an instance exists.
     */
    public static synchronized ContestDownloadEngine getInstance(Context ctx) {
        if (instance == null) {
            instance = new ContestDownloadEngine(ctx);
        }
        return instance;
    }

    /**
     * Public, so callers can also build separate engines, each with its own bundles and page
     * counter.
     */
    public ContestDownloadEngine(Context ctx) {
        mContext = ctx;
    }

    public void setContestDownloadCallback(ContestDownloadCallback callback) {

    }

    public void setCountPerRequest(int count) {
        // Only 1 to 3 is kept; 0, -2 or 10 all become 3. Bundles built earlier keep their old
        // limit until their setter runs again.
        countPerRequest = (count > 0 && count <= 3) ? count : 3;
    }

    public void setReqRecomParams(Bundle params) {
        if (reqRecomParams == null) {
            reqRecomParams = new Bundle();
        }
        // Clearing first makes each call replace the previous params instead of adding to them.
        reqRecomParams.clear();
        reqRecomParams.putString("limit", String.valueOf(countRecommend));
        // Merged after the default, so a caller's "limit" wins: params holding "10" give a limit
        // of 10, not 3 or 5.
        if (params != null)
            reqRecomParams.putAll(params);
    }

    public void setReqHotParams(Bundle params) {
        if (reqHotParams == null) {
            reqHotParams = new Bundle();
        }
        reqHotParams.clear();
        reqHotParams.putString("limit", String.valueOf(countPerRequest));
        if (params != null)
            reqHotParams.putAll(params);
    }

    public void setReqCircleParams(Bundle params) {
        if (reqCircleParams == null) {
            reqCircleParams = new Bundle();
        }
        reqCircleParams.clear();
        reqCircleParams.putString("limit", String.valueOf(countPerRequest));
        if (params != null)
            reqCircleParams.putAll(params);
    }

    public void setReqInterestParams(Bundle params) {
        if (reqInterestParams == null) {
            reqInterestParams = new Bundle();
        }
        reqInterestParams.clear();
        reqInterestParams.putString("limit", String.valueOf(countPerRequest));
        if (params != null)
            reqInterestParams.putAll(params);
    }

    public void getNextPageData() {
        // Only advances the counter, which starts at 1, so the first call makes it 2.
        ++page;
    }

    @Override
    public void onRequestSucceed(JSONObject object) throws JSONException {

    }

    @Override
    public void onRequestFailed(int errCode, String errStr) {
        ToastsUtils.toastCenter(mContext, errStr);
    }

    @Override
    public void onRequestException(Exception e) {
        // Every exception type gets the same fixed message, whatever its cause.
        ToastsUtils.toastCenter(mContext, "网络请求失败！");
    }
}
