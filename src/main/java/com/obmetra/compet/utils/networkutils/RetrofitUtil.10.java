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
 * Implements NetWorkUtils with one method per endpoint, all built the same way: call useRetrofit
 * with the given URL, call initMap, add the endpoint's fields to the map, then subscribe. The
 * request runs on an I/O thread and the callbacks run on the main thread.
 */
public class RetrofitUtil implements NetWorkUtils {
    private ApiService apiServices;
    /**
     * Static, so every instance and every call share this one map. The onNext log lines read this
     * field when the response arrives, not when the request was built. If another call ran in
     * between, the logged parameters can differ from what this request sent.
     */
    private static Map<String, String> map;

    @Override
    public <T> void documentDownload(final String neccsUrl, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        // subscribeOn(Schedulers.io()) applies to the whole chain wherever it is placed, so the
        // HTTP call runs on an I/O thread. observeOn affects only what follows it, so onNext and
        // onError run on the Android main thread, and netCallBack may touch views directly.
        // Swapping the order of the two calls keeps this behaviour.
        apiServices.documentDownload(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        // Only a failed host lookup, whose message contains this text, is replaced
                        // by a user-facing hint that the network is weak and the phone should be
                        // online. Every other error reaches netCallBack with its raw message.
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    // Left empty because the whole result is already handed over in onNext, and a
                    // single-response call completes right after it.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {

                        try {
                            // string() reads the entire body into memory and closes it, so the
                            // body can be consumed only once. The text goes to netCallBack
                            // unparsed.
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            // Logged after onSuccess, so this line appears only once the callback
                            // has returned.
                            LogcatUtil.d("documentDownload-请求详情", "方法名: documentDownload" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sends source and id as map fields.
     */
    @Override
    public <T> void myGrade(final String neccsUrl, String source, String id, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("source", source);
        map.put("id", id);
        apiServices.myGrade(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("myGrade-请求详情", "方法名: myGrade" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Sends source and member_id. The key is spelled exactly as the parameter.
     */
    @Override
    public <T> void shareMyGrade(final String neccsUrl, String source, String member_id, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("source", source);
        map.put("member_id", member_id);
        apiServices.shareMyGrade(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("shareMyGrade-请求详情", "方法名: shareMyGrade" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Adds no fields of its own before calling getGradeHotSearch.
     */
    @Override
    public <T> void getGradeHotSearch(final String neccsUrl, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        apiServices.getGradeHotSearch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getGradeHotSearch-请求详情", "方法名: getGradeHotSearch" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The interface method is getNeccsYear, but the ApiService call it makes is getNecceYear. Both
     * names are kept as they are.
     */
    @Override
    public <T> void getNeccsYear(final String neccsUrl, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        apiServices.getNecceYear(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getNeccsYear-请求详情", "方法名: getNeccsYear" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends only the token and whatever initMap leaves in the map.
     */
    @Override
    public <T> void getAddress(String token, final String neccsUrl, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        // The token is passed to apiServices as its own argument and is never put in map, so it
        // does not appear in the logged request parameters. The same holds for every method that
        // takes a token.
        apiServices.getAddress(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getAddress-请求详情", "方法名: getAddress" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends four search fields. The argument order (year, school, sNumber, name) differs from the
     * order they are put in the map, which does not matter for a map.
     */
    @Override
    public <T> void NeccsGradeSearch(final String neccsUrl, String year, String school, String sNumber, String name,
                                     final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("school", school);
        map.put("year", year);
        // Map keys must match the names the server expects, and the Java parameter names need not.
        // Here sNumber goes out under "s_number".
        map.put("s_number", sNumber);
        map.put("name", name);
        apiServices.neccsGradeSearch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("NeccsGradeSearch-请求详情", "方法名: NeccsGradeSearch" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends id in the map and the token separately.
     */
    @Override
    public <T> void getNeccsGoods(final String neccsUrl, String id, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("id", id);
        apiServices.getNeccsGoods(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getNeccsGoods-请求详情", "方法名: getNeccsGoods" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same inputs as getNeccsGoods, sent to the isCanBuy endpoint instead.
     */
    @Override
    public <T> void isCanBuy(final String neccsUrl, String id, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("id", id);
        apiServices.isCanBuy(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("isCanBuy-请求详情", "方法名: isCanBuy" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends id and goods_ids in the map and the token separately.
     */
    public <T> void confirmGoodsData(final String neccsUrl, String id, String neccsId, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("id", id);
        // The neccsId argument is sent under the key "goods_ids", not under a name matching the
        // parameter.
        map.put("goods_ids", neccsId);
        apiServices.confirmGoodsData(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("confirmGoodsData-请求详情", "方法名: confirmGoodsData" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends id in the map and the token separately.
     */
    @Override
    public <T> void getNeccscertData(final String neccsUrl, String id, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("id", id);
        apiServices.getNeccscertData(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getNeccscertData-请求详情", "方法名: getNeccscertData" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the four address fields in the map and the token separately. A null argument is put
     * into the map as null.
     */
    @Override
    public <T> void addAddress(final String neccsUrl, String user_name, String phone,
                               String address, String detail_address, String token, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("user_name", user_name);
        map.put("phone", phone);
        map.put("address", address);
        map.put("detail_address", detail_address);
        apiServices.addAddress(token, map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("addAddress-请求详情", "方法名: addAddress" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Sends source, keyword and the page number.
     */
    @Override
    public <T> void likeSearch(final String neccsUrl, String source, String keyword, int page, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("source", source);
        map.put("keyword", keyword);
        // The map holds strings only, so page is sent as decimal text. For example, page 3 becomes
        // "3".
        map.put("page", String.valueOf(page));
        apiServices.likeSearch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("likeSearch-请求详情", "方法名: likeSearch" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Same shape as the other methods, but the URL parameter is named the_url. The log line below
     * uses that name too.
     */
    @Override
    public <T> void getChooseToken(final String the_url, final NetCallBack<T> netCallBack) {
        useRetrofit(the_url);
        initMap();
        // The Observable is only stored in a local here. Retrofit does not start the request until
        // subscribe is called below.
        Observable<ResponseBody> chooseTokenResponse = apiServices.getChooseToken(map);
        chooseTokenResponse.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getChooseToken-请求详情", "方法名: getChooseToken" +
                                    "\n" + "请求地址: " + the_url + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Sends paging fields only.
     */
    @Override
    public <T> void getHomeCareList(final String neccsUrl, int page, int limit, final NetCallBack<T> netCallBack) {
        useRetrofit(neccsUrl);
        initMap();
        map.put("page", String.valueOf(page));
        // Both numbers are converted to text. Page 1 with limit 20 goes out as "1" and "20".
        map.put("limit", String.valueOf(limit));
        apiServices.getHomeCareList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        String errorText = e.getMessage();
                        if (errorText.contains("Unable to resolve host")) {
                            errorText = "网络好像不太给力" + "\n" + "请确保你的手机已经联网";
                        }
                        netCallBack.onError(errorText);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getHomeCareList-请求详情", "方法名: getHomeCareList" +
                                    "\n" + "请求地址: " + neccsUrl + "\n" + "请求参数: " + map + "\n" + "响应数据: " + result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
