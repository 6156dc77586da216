package com.obmetra.compet.push;

import android.content.Context;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.event.EventController;
import com.obmetra.compet.event.EventDispatcher;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送管理类
 */
public class PushManager {

    /**
     * Created lazily on first getInstance call and then kept for the life of the process.
     */
    private static PushManager sInstance;
    private static EventController mEventController;
    private EventDispatcher mEventDispatcher;
    private int mMsgCount = 0;
    private String mLastTitle;
    private Context context;

    /**
     * Registers the shared controller as the dispatcher's listener before the instance is
     * returned.
     */
    private PushManager() {
        mEventDispatcher = EventDispatcher.getInstance(null);
        mEventController = EventController.getInstance();
        mEventDispatcher.setListener(mEventController);
    }

    /**
     * Synchronized so two threads making the first call cannot each build an instance.
     */
    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    public int getMsgCount() {
        return mMsgCount;
    }

    public void setMsgCount(int msgCount) {
        mMsgCount = msgCount;
    }

    public void setLastTitle(String lastTitle) {
        mLastTitle = lastTitle;
    }

    public EventDispatcher getEventDispatcher() {
        return mEventDispatcher;
    }

    public static EventController getEventController(){
        return mEventController;
    }

    /**
     * 请求我的消息数量，并通过事件分发器通知
     */
    public void getMessageCount(Context context) {
        this.context=context;
        //退出登录情况下不再发送请求
        if (!LoginUtil.isLogin()) {
            return;
        }
        RetrofitUtil.getInstance()
                .getMessageCount(ApiConstants.BASE_API_URL, new NetCallBack<String>() {
                    @Override
                    public void onSuccess(String dataObj) {

                        LogcatUtil.d("\u63a8\u9001\u6211\u7684\u6d88\u606f\u63a5\u53e3\u6210\u529fP", dataObj);

                        // An empty body is skipped. A body without code, msg, data or num, or one
                        // that is not JSON, throws JSONException. That exception is only printed,
                        // so no count is stored and no event is sent.
                        if (!dataObj.isEmpty()) {
                            try {

                                JSONObject jsonObject = new JSONObject(dataObj);
                                int reCode = jsonObject.getInt("code");
                                String reMsg = jsonObject.getString("msg");

                                // Any non-zero code leaves the stored count unchanged and sends
                                // nothing.
                                if (reCode == 0) {// 成功

                                    // "data": { "num": 1 }
                                    JSONObject jsonData = jsonObject.getJSONObject("data");
                                    mMsgCount = jsonData.getInt("num");
                                    // The count is saved before dispatch, so listeners that read
                                    // LoginUtil see the new value.
                                    LoginUtil.setMsgCount(mMsgCount);

                                    // Both integer arguments carry the count. For example, num 3
                                    // sends 1001 with 3 and 3, while num 0 or a negative value
                                    // sends 1002.
                                    if (mMsgCount > 0) {
                                        getEventDispatcher()
                                                .obtainMessage(1001,
                                                        mMsgCount, mMsgCount, "").sendToTarget();
                                    } else {
                                        getEventDispatcher()
                                                .obtainMessage(1002,
                                                        mMsgCount, mMsgCount, "").sendToTarget();
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Failures are ignored, so the last stored count stays in place.
                    @Override
                    public void onError(String code) {
                    }
                });

    }

}
