package com.obmetra.compet.utils.networkutils;

import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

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
 * NetWorkUtils backed by Retrofit and RxJava. Each method builds its parameters, fires one request
 * and reports to the NetCallBack exactly once per response or error, except where noted.
 */
public class RetrofitUtil implements NetWorkUtils {

    /**
     * All nine filters are put into the map even when they are null or empty; page and limit are
     * sent as decimal strings, e.g. page 2 becomes "2".
     */
    @Override
    public <T> void getActiveList(String url, int page, int limit, String active_time, String active_way, String sort, String is_free, String city_name, String active_type, String during_time, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        map.put("active_time", active_time);
        map.put("active_way", active_way);
        map.put("sort", sort);
        map.put("is_free", is_free);
        map.put("city_name", city_name);
        map.put("active_type", active_type);
        map.put("during_time", during_time);
        // subscribeOn applies to the upstream subscription wherever it sits in the chain, so the
        // request runs on the io scheduler, and observeOn moves onNext and onError onto the
        // Android main thread. The callback can therefore touch views directly.
        apiServices.getActiveList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                // "Unable to resolve host" is the text of the exception thrown when DNS lookup
                // fails, usually because the device is offline. It matches anywhere in the message
                // and is swapped for a user-facing no-network hint; every other message is passed
                // through unchanged.
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    // string() reads the whole body into memory and consumes it, so the body can
                    // be read only once; the text is reused for the log below.
                    String new_message = body.string();
                    // The raw response text goes to the callback unparsed, whatever T is; the log
                    // line runs only after onSuccess returns.
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("getActiveList-请求详情", "方法名: getActiveList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    // If reading the body fails, the callback gets neither onSuccess nor onError;
                    // only the stack trace is printed.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getActiveBanner(String url, String from, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("from", from);
        apiServices.getActiveBanner(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("getActiveBanner-请求详情", "方法名: getActiveBanner" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * page and limit go to the service as direct arguments rather than through the shared map, so
     * the map logged in onNext is not what this request sent.
     */
    @Override
    public <T> void getArticleList(String url, int page, int limit, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getArticleList(page, limit).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("getArticleList-请求详情", "方法名: getArticleList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same shape as getArticleList, against the getMoreArticleList endpoint.
     */
    @Override
    public <T> void getMoreArticleList(String url, int page, int limit, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getMoreArticleList(page, limit).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("getMoreArticleList-请求详情", "方法名: getMoreArticleList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getQuestionAnswerList(String url, int page, int limit, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        apiServices.getQuestionAnswerList(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("getQuestionAnswerList-请求详情", "方法名: getQuestionAnswerList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * type and version are sent as given, with no check for null or empty values.
     */
    @Override
    public <T> void getIsShowDialog(String url, String type, String version, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("type", type);
        map.put("version", version);
        apiServices.getIsShowDialog(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("getIsShowDialog-请求详情", "方法名: getIsShowDialog" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The common parameters in map and the form body built from postMap are sent together; the
     * flag goes as a decimal string, e.g. 1 becomes "1".
     */
    @Override
    public <T> void setContestShow(String url, int is_contest_show, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> postMap = new HashMap<>();
        postMap.put("is_contest_show", String.valueOf(is_contest_show));
        Map<String, RequestBody> bodyMap;
        bodyMap = generateRequestBody(postMap);
        apiServices.setContestShow(map, bodyMap).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("setContestShow-请求详情", "方法名: setContestShow" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Which field is written depends on index; show is sent as its decimal string under that one
     * field name.
     */
    @Override
    public <T> void setSettingShow(String url, int index, int show, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        Map<String, String> postMap = new HashMap<>();
        // index 1: school, 2: square number, 3: record look; anything else sends nothing
        if (index == 1) {
            postMap.put("is_app_show_school", String.valueOf(show));
        } else if (index == 2) {
            postMap.put("is_app_show_square_num", String.valueOf(show));
        } else if (index == 3) {
            postMap.put("is_app_record_look", String.valueOf(show));
        } else {
            // An index outside 1 to 3 returns here before any request is built, so the callback
            // never gets onSuccess or onError for that call.
            return;
        }
        Map<String, RequestBody> bodyMap;
        bodyMap = generateRequestBody(postMap);
        Observable<ResponseBody> observable;
        if (index == 1) {
            // The token is read from LoginUtil at call time, so a request made before login or
            // after logout carries whatever value LoginUtil holds then.
            observable = apiServices.setShoolShow(LoginUtil.getSaikrApiToken(), map, bodyMap);
        } else if (index == 2) {
            observable = apiServices.setSquareNumShow(LoginUtil.getSaikrApiToken(), map, bodyMap);
        } else {
            observable = apiServices.setRecordLookShow(LoginUtil.getSaikrApiToken(), map, bodyMap);
        }
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    String method;
                    // Must stay in step with the index branches above so the log tag names the
                    // endpoint that was actually called.
                    if (index == 1) {
                        method = "setShoolShow";
                    } else if (index == 2) {
                        method = "setSquareNumShow";
                    } else {
                        method = "setRecordLookShow";
                    }
                    LogcatUtil.d(method + "-请求详情", "方法名: " + method + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the header-carrying client with the given cookies; the request itself takes no
     * parameters.
     */
    @Override
    public <T> void getInterestLabelList(String url, String cookies, final NetCallBack<T> callBack) {
        useHeaderRetrofit(url, cookies);
        apiServices.getInterestLabelList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("getInterestLabelList-请求详情", "方法名: getInterestLabelList" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void saveInterestLabel(String url, String json, String cookies, final NetCallBack<T> callBack) {
        useHeaderRetrofit(url, cookies);
        // The json string is sent byte for byte as a UTF-8 JSON body; it is not checked or
        // re-encoded here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiServices.saveInterestLabel(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("saveInterestLabel-请求详情", "方法名: saveInterestLabel" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getMomentData(String url, int tid, String cookies, final NetCallBack<T> callBack) {
        // A null cookie string falls back to the plain client, so this endpoint also works without
        // a logged-in session.
        if (cookies != null) {
            useHeaderRetrofit(url, cookies);
        } else {
            useRetrofit(url);
        }
        apiServices.getMomentData(tid).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("getMomentData-请求详情", "方法名: getMomentData" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void goLike(String url, String tid, String type, String cookies, final NetCallBack<T> callBack) {
        useHeaderRetrofit(url, cookies);
        apiServices.goLike(tid, type).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("goLike-请求详情", "方法名: goLike" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void getShortVideoDetail(String url, String video_id, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        // video_id is passed on its own next to the map, which holds only what initMap put there.
        apiServices.getShortVideoDetail(map, video_id).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("getShortVideoDetail-请求详情", "方法名: getShortVideoDetail" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * list_len is sent as a decimal string next to the target user id touid.
     */
    @Override
    public <T> void goCareUser(String url, String touid, int list_len, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("touid", touid);
        map.put("list_len", String.valueOf(list_len));
        apiServices.goCareUser(map).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ResponseBody>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String error_massage = e.getMessage();
                if (e.getMessage().contains("Unable to resolve host")) {
                    error_massage = "网络好像不太给力\n请确保你的手机已经联网";
                }
                callBack.onError(error_massage);
                LogcatUtil.d("failed", "e:" + e);
            }

            @Override
            public void onNext(ResponseBody body) {
                try {
                    String new_message = body.string();
                    callBack.onSuccess(new_message);
                    LogcatUtil.d("goCareUser-请求详情", "方法名: goCareUser" + "\n请求地址: " + url + "\n请求参数: " + map + "\n响应数据: " + new_message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The parameter map is static, so every RetrofitUtil instance and every request shares one map
     * object; the logging in each onNext reads it when the response arrives, not when the request
     * was built.
     */
    private static Map<String, String> map;
    private ApiService apiServices;

}
