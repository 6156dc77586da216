package com.obmetra.compet.utils.networkutils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements NetWorkUtils over Retrofit and RxJava. Every request method follows the same pattern:
 * call useRetrofit(url), pick an ApiService call, run it on the io scheduler, and deliver the raw
 * response text or an error message to the NetCallBack on the Android main thread.
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * apiServices is never assigned in these request methods. Each method therefore calls
     * useRetrofit(url) before the first apiServices call.
     */
    private ApiService apiServices;
    /**
     * Static, so one map is shared by every RetrofitUtil instance and every request in flight.
     * Only openChest, drawLottery and drawLotteryInfo call initMap and send it. The other methods
     * only print its current value in their logs.
     */
    private static Map<String, String> map;

    /**
     * 立即开考
     *
     * @param isHomework 为 true 时走作业接口
     */
    public <T> void startExam(String url, String examClass, String subjectType, boolean isHomework, final NetCallBack<T> cb) {
        // Must stay ahead of the apiServices call below, as in every other request method.
        useRetrofit(url);
        Observable<ResponseBody> observable;
        // The homework endpoint takes exactly the same arguments as the exam endpoint. Only the
        // target call changes.
        if (isHomework) {
            observable = apiServices.startHomework(examClass, subjectType);
        } else {
            observable = apiServices.startExam(examClass, subjectType);
        }
        // In RxJava 1 the position of subscribeOn in the chain does not matter. The call is always
        // subscribed on the io scheduler, while observeOn moves onNext, onError and onCompleted
        // onto the main thread. This lets cb touch views directly. The same ordering is used by
        // every method below.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        // A failed host lookup produces a message starting with "Unable to resolve
                        // host". That message is replaced with a user-facing hint to check the
                        // connection. Every other error passes its own message through unchanged.
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // OkHttp's string() reads the whole body into memory and closes it, so
                            // the body can be consumed only once. The text is kept in a local and
                            // reused for both the callback and the log.
                            String string = responseBody.string();
                            // cb always receives the raw body text as a String. The type parameter
                            // T is never used in this class.
                            cb.onSuccess(string);
                            // This log runs after onSuccess, so it is skipped if the callback
                            // throws. It prints the full response body, and the shared static map
                            // is printed as the request parameters even though this request does
                            // not send it.
                            LogcatUtil.d("startExam" + "-请求详情", "方法名: " + "startExam" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 获取试卷信息
     *
     * @param recordId 答题记录
     */
    @Override
    public <T> void getTestPaperInfo(String url, String recordId, String subjectType, final NetCallBack<T> cb) {
        // This is the NetWorkUtils entry point. It always takes the exam path by forwarding
        // isHomework as false.
        getTestPaperInfo(url, recordId, subjectType, false, cb);
    }

    /**
     * 获取试卷信息
     *
     * @param recordId 答题记录
     */
    public <T> void getTestPaperInfo(String url, String recordId, String paperId, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        Observable<ResponseBody> observable;
        if (isHomework) {
            observable = apiServices.getHomeworkResultInfo(recordId, paperId);
        } else {
            observable = apiServices.getTestPaperInfo(recordId, paperId);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("getTestPaperInfo" + "-请求详情", "方法名: " + "getTestPaperInfo" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 答题接口
     *
     * @param recordId       答题记录
     * @param testPaperInfo  以 JSON 提交的答题内容
     * @param questionNumber 题目编号
     */
    @Override
    public <T> void saveResult(String url, String recordId, String testPaperInfo, String questionNumber, final NetCallBack<T> cb) {
        // This is the NetWorkUtils entry point. It always saves through the exam endpoint by
        // passing isHomework false.
        saveResult(url, recordId, testPaperInfo, questionNumber, false, cb);
    }

    /**
     * 答题接口
     *
     * @param recordId       答题记录
     * @param testPaperInfo  以 JSON 提交的答题内容
     * @param questionNumber 题目编号
     */
    public <T> void saveResult(String url, String recordId, String testPaperInfo, String questionNumber, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        // testPaperInfo is sent verbatim as the request body, so it must already be JSON text. The
        // charset in the media type makes OkHttp encode the string as UTF-8.
        RequestBody requestBody = RequestBody
                .create(
                        MediaType.parse("application/json; charset=utf-8")
                        , testPaperInfo);
        Observable<ResponseBody> observable;
        // Both endpoints receive the same recordId, JSON body and questionNumber. Only the
        // endpoint differs.
        if (isHomework) {
            observable = apiServices.saveHomeworkAnswer(recordId, requestBody, questionNumber);
        } else {
            observable = apiServices.saveResult(recordId, requestBody, questionNumber);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        // This tag is shared with submitTestPaper, so failures from both methods
                        // appear under the same log tag.
                        LogcatUtil.d("书籍创建订单R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("saveResult" + "-请求详情", "方法名: " + "saveResult" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 交卷
     *
     * @param questionNumber 题目编号
     */
    @Override
    public <T> void submitTestPaper(String url, String recordId, String testPaperInfo, String questionNumber, final NetCallBack<T> cb) {
        // This is the NetWorkUtils entry point. It always submits to the exam endpoint by passing
        // isHomework false.
        submitTestPaper(url, recordId, testPaperInfo, questionNumber, false, cb);
    }

    /**
     * 交卷
     *
     * @param questionNumber 题目编号
     */
    public <T> void submitTestPaper(String url, String recordId, String testPaperInfo, String questionNumber, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        // As in saveResult, the answer sheet goes out as a UTF-8 JSON body built from the
        // testPaperInfo string.
        RequestBody requestBody = RequestBody
                .create(
                        MediaType.parse("application/json; charset=utf-8")
                        , testPaperInfo);
        Observable<ResponseBody> observable;
        if (isHomework) {
            observable = apiServices.submitHomework(recordId, requestBody, questionNumber);
        } else {
            observable = apiServices.submitTestPaper(recordId, requestBody, questionNumber);
        }

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("书籍创建订单R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("submitTestPaper" + "-请求详情", "方法名: " + "submitTestPaper" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * This is the NetWorkUtils entry point. It forwards to the overload below with isHomework
     * false.
     */
    @Override
    public <T> void getQNVideoToken(String url, String recordId, String questionNumber, final NetCallBack<T> cb) {
        getQNVideoToken(url, recordId, questionNumber, false, cb);
    }

    public <T> void getQNVideoToken(String url, String recordId, String questionNumber, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        Observable<ResponseBody> observable;
        // With isHomework true the token is fetched from getHomeworkMonitorToken with the same
        // recordId and questionNumber.
        if (isHomework) {
            observable = apiServices.getHomeworkMonitorToken(recordId, questionNumber);
        } else {
            observable = apiServices.getQNVideoToken(recordId, questionNumber);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("getQNVideoToken" + "-请求详情", "方法名: " + "getQNVideoToken" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * There is no homework variant here. Every caller goes through getQNTokenPublic with paperIds
     * and examType.
     */
    @Override
    public <T> void getQNTokenPublic(String url, String paperIds, String examType, final NetCallBack<T> cb) {
        useRetrofit(url);
        apiServices.getQNTokenPublic(paperIds, examType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("getQNTokenPublic" + "-请求详情", "方法名: " + "getQNTokenPublic" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public <T> void getTestPaperResult(String url, String recordId, String questionNumber, final NetCallBack<T> cb) {
        // This is the NetWorkUtils entry point. It fetches the exam result by passing isHomework
        // false.
        getTestPaperResult(url, recordId, questionNumber, false, cb);
    }

    public <T> void getTestPaperResult(String url, String recordId, String questionNumber, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        Observable<ResponseBody> observable;
        if (isHomework) {
            observable = apiServices.getHomeworkResult(recordId, questionNumber);
        } else {
            observable = apiServices.getTestPaperResult(recordId, questionNumber);
        }

        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("getTestPaperResult" + "-请求详情", "方法名: " + "getTestPaperResult" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * 保存截屏
     */
    @Override
    public <T> void saveQuestionCutScreen(String url, String recordId, String screenData, final NetCallBack<T> cb) {
        // This is the NetWorkUtils entry point. It stores the screen data through the exam
        // endpoint by passing isHomework false.
        saveQuestionCutScreen(url, recordId, screenData, false, cb);
    }

    /**
     * 保存截屏
     */
    public <T> void saveQuestionCutScreen(String url, String recordId, String screenData, boolean isHomework, final NetCallBack<T> cb) {
        useRetrofit(url);
        Observable<ResponseBody> observable;
        if (isHomework) {
            // screenData is passed as the second argument to either endpoint without any
            // conversion.
            observable = apiServices.saveHomeworkScreen(recordId, screenData);
        } else {
            observable = apiServices.saveQuestionCutScreen(recordId, screenData);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("saveQuestionCutScreen" + "-请求详情", "方法名: " + "saveQuestionCutScreen" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 附件下载
     */
    @Override
    public <T> void attachDownload(String url, String recordId, String subjectType, String attachType, final NetCallBack<T> cb) {
        // Despite the name, the response is read fully into a String and handed to cb. Nothing is
        // written to a file here.
        useRetrofit(url);
        apiServices.attachDownload(recordId, subjectType, attachType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("attachDownload" + "-请求详情", "方法名: " + "attachDownload" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 附件下载详情
     */
    @Override
    public <T> void attachDownloadDetail(String url, String recordId, String attachType, final NetCallBack<T> cb) {
        useRetrofit(url);
        apiServices.attachDownloadDetail(recordId, attachType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("attachDownloadDetail" + "-请求详情", "方法名: " + "attachDownloadDetail" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public <T> void attachDownloadDetailDownload(String url, String result, String date, final NetCallBack<T> cb) {
        useRetrofit(url);
        // result and date are passed straight through to the service call in the same order. Like
        // the other methods, the body comes back as text.
        apiServices.attachDownloadDetailDownload(result, date)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("attachDownloadDetailDownload" + "-请求详情", "方法名: " + "attachDownloadDetailDownload" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 抽奖开宝箱
     */
    @Override
    public <T> void openChest(String url, String id, final NetCallBack<T> cb) {
        useRetrofit(url);
        // initMap() must run before RetrofitUtil.map is read on the next lines. The same ordering
        // applies in drawLottery and drawLotteryInfo.
        initMap();
        // This local map shadows the static field of the same name. It holds only the two form
        // fields from=4 and id. RetrofitUtil.map is passed separately as the first argument to
        // openChest.
        Map<String, String> map = new HashMap<>();
        map.put("from", "4");
        map.put("id", id);
        // The local form fields are turned into a map of RequestBody values by generateRequestBody
        // and sent as the second argument of openChest.
        Map<String, RequestBody> stringRequestBodyMap = generateRequestBody(map);
        apiServices.openChest(RetrofitUtil.map, stringRequestBodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            // RetrofitUtil.map must stay qualified here. Inside this anonymous
                            // class a plain map would resolve to the local from/id map above, and
                            // the log would show different parameters.
                            LogcatUtil.d("openChest" + "-请求详情", "方法名: " + "openChest" + "\n请求地址: " + url + "\n请求参数: " + RetrofitUtil.map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 点击抽奖
     */
    @Override
    public <T> void drawLottery(String url, final NetCallBack<T> cb) {
        useRetrofit(url);
        initMap();
        // The shared static map is the only argument sent. Because it is static, a concurrent
        // initMap from another request can change what this call reads.
        apiServices.drawLottery(RetrofitUtil.map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            // Here map refers to the static field, because no local variable
                            // shadows it in this method.
                            LogcatUtil.d("drawLottery" + "-请求详情", "方法名: " + "drawLottery" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 抽奖信息
     */
    @Override
    public <T> void drawLotteryInfo(String url, final NetCallBack<T> cb) {
        useRetrofit(url);
        initMap();
        apiServices.drawLotteryInfo(RetrofitUtil.map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage();
                        if (errorMsg.contains("Unable to resolve host")) {
                            errorMsg = "网络好像不太给力\n请确保你的手机已经联网";
                        }
                        cb.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string();
                            cb.onSuccess(string);
                            LogcatUtil.d("drawLotteryInfo" + "-请求详情", "方法名: " + "drawLotteryInfo" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
