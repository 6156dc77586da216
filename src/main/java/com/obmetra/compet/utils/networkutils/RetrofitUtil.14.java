package com.obmetra.compet.utils.networkutils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Retrofit网络请求
 */

@SuppressWarnings("all")
public class RetrofitUtil implements NetWorkUtils {
    /**
     * Every request method uses this right after calling useRetrofit or useHeaderRetrofit.
     */
    private ApiService apiServices;
    /**
     * Static, so one map is shared by every RetrofitUtil and every request. In this class only
     * initMap fills it. Each success log prints its current contents, so methods that skip initMap
     * log whatever the last initMap call left in it.
     */
    private static Map<String, String> map;

    /**
     * 点赞学圈里面的品论
     * @param likeId
     */
    @Override
    public <T> void likeMomentComment(final String url, String likeId, final NetCallBack<T> callBack) {
        // Each request method calls this before it uses apiServices, so keep it as the first step.
        useRetrofit(url);

        // Fills the shared map before the request below passes it as its first argument.
        initMap();

        // The request runs on the io scheduler and its results are delivered on the Android main
        // thread, so callBack may update views directly. In RxJava 1 the position of subscribeOn
        // in the chain does not change which thread subscribes.
        apiServices.likeMomentComment(map, likeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    // Retrofit emits a single response before completing, and that result is
                    // already handed over in onNext, so nothing is left to do here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only a failure whose message contains "Unable to resolve host" becomes
                        // the Chinese hint asking the user to check that the phone is online; that
                        // is the message Android gives when a host name cannot be looked up. Every
                        // other message reaches the caller unchanged.
                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // string() reads the whole body and closes it, and an OkHttp body can
                            // be read only once, so the text is kept in response and reused for
                            // both the callback and the log line.
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("likeMomentComment-请求详情", "方法名: likeMomentComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            // If reading the body fails, the stack trace is printed and callBack
                            // gets neither onSuccess nor onError for this request.
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 取消学圈里面的品论
     * @param dislikeId
     */
    @Override
    public <T> void cancelLikeMomentComment(final String url, String dislikeId, final NetCallBack<T> callBack) {
        useRetrofit(url);

        initMap();

        // Same flow as likeMomentComment: the shared map first, then dislikeId.
        apiServices.cancelLikeMomentComment(map, dislikeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("cancelLikeMomentComment-请求详情", "方法名: cancelLikeMomentComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 删除学圈里面的品论
     * @param id
     */
    @Override
    public <T> void deleteComment(final String url, String id, final NetCallBack<T> callBack) {
        useRetrofit(url);

        initMap();

        // Same flow as likeMomentComment: the shared map first, then the comment id.
        apiServices.deleteComment(map, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("deleteComment-请求详情", "方法名: deleteComment\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 获取学院课程列表
     */
    @Override
    public <T> void getCollegeLesson(final String url, final NetCallBack<T> callBack) {
        useRetrofit(url);

        // No initMap and no token here, because getCollegeLesson takes no arguments.
        apiServices.getCollegeLesson()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Unlike the other requests, this one logs completion, under the same tag
                        // as its error log.
                        LogcatUtil.d("获取学院课程列表R", "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("获取学院课程列表R", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("getCollegeLesson-请求详情", "方法名: getCollegeLesson\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取课程详情
     * @param lessonId
     */
    @Override
    public <T> void getLessonDetail(final String url, String type, String lessonId, String vid, final NetCallBack<T> callBack) {
        useRetrofit(url);

        // type, lessonId and vid are forwarded unchanged, with no token and no shared map.
        apiServices.getLessonDetail(type, lessonId, vid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("getLessonDetail-请求详情", "方法名: getLessonDetail\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取保利威视的secret
     */
    @Override
    public <T> void getPolyvSecret(final String url, String token, final NetCallBack<T> callBack) {
        // The token goes to useHeaderRetrofit rather than into the request arguments, because
        // getPolyvSecret takes none.
        useHeaderRetrofit(url, token);

        apiServices.getPolyvSecret()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("getPolyvSecret-请求详情", "方法名: getPolyvSecret\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 用户确认购买课程
     * @param json
     */
    @Override
    public <T> void buyLessons(final String url, String json, String token, final NetCallBack<T> callBack) {
        useHeaderRetrofit(url, token);

        // The json string is sent as given, encoded as UTF-8 and labelled with this content type.
        // Its contents are not checked here.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        apiServices.buyLessons(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("buyLessons-请求详情", "方法名: buyLessons\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 购买商品下单
     * @param json
     */
    @Override
    public <T> void createOrder(final String url, String json, String token, final NetCallBack<T> callBack) {
        // Same flow as buyLessons: the token goes to the header client and the json becomes the
        // body.
        useHeaderRetrofit(url, token);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        apiServices.createOrder(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("createOrder-请求详情", "方法名: createOrder\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 题库下单
     * @param commodityId
     * @param type
     * @param payType
     * @param phone
     */
    @Override
    public <T> void createQuestionBankOrder(final String url, String commodityId, int type, String payType, String phone, final NetCallBack<T> callBack) {
        useRetrofit(url);

        // type is an int here, while the free order below takes it as a String. All four values
        // are forwarded unchanged.
        apiServices.createQuestionBankOrder(commodityId, type, payType, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("createQuestionBankOrder-请求详情", "方法名: createQuestionBankOrder\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 题库免费下单
     * @param commodityId
     * @param type
     * @param phone
     */
    @Override
    public <T> void createQuestionBankFreeOrder(final String url, String commodityId, String type, String phone, final NetCallBack<T> callBack) {
        useRetrofit(url);

        // Same as the paid order but without payType.
        apiServices.createQuestionBankFreeOrder(commodityId, type, phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("createQuestionBankFreeOrder-请求详情", "方法名: createQuestionBankFreeOrder\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *@descr        兑换码兑换优惠券
     *@param        code 兑换码
     */
    @Override
    public <T> void discountConversion(final String url, String code, String token, final NetCallBack<T> callBack) {
        // The token goes to useHeaderRetrofit, and the code is the only request argument.
        useHeaderRetrofit(url, token);

        apiServices.discountConversion(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("discountConversion-请求详情", "方法名: discountConversion\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *@descr        优惠券列表
     *@param        type 优惠券状态
     */
    @Override
    public <T> void discountCouponList(final String url, String type, String token, final NetCallBack<T> callBack) {
        // The token goes to useHeaderRetrofit, and the coupon status type is the only request
        // argument.
        useHeaderRetrofit(url, token);

        apiServices.discountCouponList(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            LogcatUtil.d("discountCouponList-请求详情", "方法名: discountCouponList\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *@descr        请求课程回放地址
     *@param        id
     */
    @Override
    public <T> void lessonReplayUrl(final String url, String id, String token, final NetCallBack<T> callBack) {
        useHeaderRetrofit(url, token);

        // This is a fresh local map, so the static map is not touched. The single field is named
        // "id".
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        // The api method takes a map of RequestBody parts, so the plain values are wrapped first.
        Map<String, RequestBody> bodyMap = generateRequestBody(params);

        apiServices.lessonReplayUrl(bodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            // This logs the static map, not the params built above.
                            LogcatUtil.d("lessonReplayUrl-请求详情", "方法名: lessonReplayUrl\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *@descr        请求直播地址
     *@param        id
     */
    @Override
    public <T> void getLiveUrl(final String url, String id, String token, final NetCallBack<T> callBack) {
        // Same flow as lessonReplayUrl: a one-field "id" map wrapped into RequestBody parts.
        useHeaderRetrofit(url, token);

        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        Map<String, RequestBody> bodyMap = generateRequestBody(params);

        apiServices.getLiveUrl(bodyMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        String errorMsg = e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(errorMsg);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            String response = responseBody.string();
                            callBack.onSuccess(response);
                            // Like every success log here, this prints the static map rather than
                            // the params sent.
                            LogcatUtil.d("getLiveUrl-请求详情", "方法名: getLiveUrl\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
