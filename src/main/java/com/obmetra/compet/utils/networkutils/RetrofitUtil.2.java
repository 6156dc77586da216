package com.obmetra.compet.utils.networkutils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.Map;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every request method below follows one pattern. It points the service at url, subscribes on the
 * io scheduler, delivers on the Android main thread, and hands the raw response body to callBack
 * as a String. T is never used to parse anything, so onSuccess always receives text.
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * Each request method uses this only after calling useRetrofit(url).
     */
    private ApiService apiServices;
    /**
     * Static, so one map is shared by all instances and all requests. The request logs print its
     * current contents, not the arguments of the call being logged.
     */
    private static Map<String,String> map;

    @Override
    public <T> void reportShortComment(String url, String uuid, String content, String userID, String targetUserID,final NetCallBack<T> callBack) {

        // Stays ahead of the apiServices call on the next line, in the same order in every method
        // here.
        useRetrofit(url);
        // subscribeOn(Schedulers.io()) moves the subscription, and so the network call, off the
        // caller's thread wherever it sits in the chain. observeOn(mainThread()) runs onNext and
        // onError on the Android main thread, so callBack may touch views.
        apiServices.reportShortComment(uuid,content,userID,targetUserID).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            // Left empty because the single response is handled in onNext and completion carries
            // nothing more.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a message containing "Unable to resolve host" is swapped for the fixed
                // user-facing text asking the user to check the phone's network connection. Every
                // other message reaches callBack unchanged.
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                // The log gets the whole Throwable, including its class, while callBack only gets
                // the message text.
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    // string() reads the whole body into memory and can be consumed only once per
                    // ResponseBody. onSuccess runs only after this read succeeds.
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    // Written after onSuccess returns, so an exception thrown inside the callback
                    // skips this log line.
                    LogcatUtil.d("reportShortComment-请求详情",
                            "方法名: reportShortComment" +
                            "\n请求地址: "+url +
                            "\n请求参数: " + map +
                            "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    // On a read failure only the stack trace is printed, and callBack receives
                    // neither onSuccess nor onError for this request.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as reportShortComment; contentOwner, content and commentId go to the service in
     * that order.
     */
    @Override
    public <T> void blockShortComment(String url, String contentOwner, String content, String commentId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.blockShortComment(contentOwner,content,commentId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("blockShortComment-请求详情",
                            "方法名: blockShortComment" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern; userId is passed before commentId.
     */
    @Override
    public <T> void deleteShortComment(String url, String userId, String commentId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.deleteShortComment(userId,commentId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("deleteShortComment-请求详情",
                            "方法名: deleteShortComment" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern, with adId as the only request argument.
     */
    @Override
    public <T> void clickAd(String url, String adId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.clickAd(adId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("clickAd-请求详情",
                            "方法名: clickAd" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern with no request arguments; only url varies between calls.
     */
    @Override
    public <T> void getGuideAd(String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getGuideAd().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("getGuideAd-请求详情",
                            "方法名: getGuideAd" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getLinkUs(String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getLinkUs().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("getLinkUs-请求详情",
                            "方法名: getLinkUs" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getSeeMore(String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getSeeMore().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("getSeeMore-请求详情",
                            "方法名: getSeeMore" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getAboutInfo(String url, String type, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getAboutInfo(type).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    // This log prints the actual type argument instead of the shared map, unlike
                    // the other methods.
                    LogcatUtil.d("getAboutInfo-请求详情",
                            "方法名: getAboutInfo" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + "type="+type +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getInternship(String url, int page, int pageSize, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // page and pageSize go to the service as given, with no bounds check here.
        apiServices.getInternship(page,pageSize).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("getInternship-请求详情",
                            "方法名: getInternship" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * userId is passed before jobID, matching the service method's parameter order.
     */
    @Override
    public <T> void getJobDetail(String url, String userId, String jobID, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getJobDetail(userId,jobID).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("getJobDetail-请求详情",
                            "方法名: getJobDetail" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getCompanyDetail(String url, String companyId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getCompanyDetail(companyId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("getCompanyDetail-请求详情",
                            "方法名: getCompanyDetail" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * value1 is passed first and userId second.
     */
    @Override
    public <T> void sendCV(String url, String value1, String userId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.sendCV(value1,userId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("sendCV-请求详情",
                            "方法名: sendCV" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * userId, compId and userType go to the service in that order.
     */
    @Override
    public <T> void recordNeccsInfo(String url, String userId, String compId, String userType, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.recordNeccsInfo(userId,compId,userType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    LogcatUtil.d("recordNeccsInfo-请求详情",
                            "方法名: recordNeccsInfo" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The interface form always asks for the exam result. Homework results need the overload with
     * the flag set to true.
     */
    @Override
    public <T> void getExamResult(String url, String table, String id, final NetCallBack<T> callBack) {
        getExamResult(url, table, id, false, callBack);
    }

    /**
     * The flag only chooses the endpoint. table and id go to either call in the same order, and
     * response handling is identical for both.
     */
    public <T> void getExamResult(String url, String table, String id, boolean isHomewrok, final NetCallBack<T> callBack) {
        useRetrofit(url);
        Observable<ResponseBody> result;
        if (isHomewrok)
            result = apiServices.getHomeworkResult(table,id);
        else
            result = apiServices.getExamResult(table, id);
        result.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    // The label stays getExamResult even when the homework endpoint was called.
                    LogcatUtil.d("getExamResult-请求详情",
                            "方法名: getExamResult" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * table and id land in the jobId and userId parameters of the overload by position.
     */
    @Override
    public <T> void getExamInfo(String url, String table, String id, final NetCallBack<T> callBack) {
        getExamInfo(url, table, id, false, callBack);
    }

    /**
     * true calls getHomeworkInfo, false calls getExamInfo. Both receive jobId first, then userId.
     */
    public <T> void getExamInfo(String url, String jobId, String userId, boolean isHomework, final NetCallBack<T> callBack) {
        useRetrofit(url);
        Observable<ResponseBody> result;
        if (isHomework)
            result = apiServices.getHomeworkInfo(jobId,userId);
        else
            result = apiServices.getExamInfo(jobId, userId);
        result.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                String s  = e.getMessage();
                if (s.contains("Unable to resolve host")){
                    s = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(s);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                String respInfo = "";
                try {
                    respInfo = responseBody.string();
                    callBack.onSuccess(respInfo);
                    // The label stays getExamInfo even when the homework endpoint was called.
                    LogcatUtil.d("getExamInfo-请求详情",
                            "方法名: getExamInfo" +
                                    "\n请求地址: "+url +
                                    "\n请求参数: " + map +
                                    "\n响应数据: " +respInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Delegates to the five-argument startExam with the homework flag false, as getExamResult and
     * getExamInfo do.
     */
    @Override
    public <T> void startExam(String url, String table, String toString, final NetCallBack<T> callBack) {
        startExam(url, table, toString, false, callBack);
    }
}
