package com.obmetra.compet.utils.networkutils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.Map;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>Retrofit网络解析框架工具类
 * Retrofit +RxJava
 */
public class RetrofitUtil implements NetWorkUtils {

    //Retrofit
    private ApiService apiServices;

    /**
     * Shared by every instance and every call. The map-based requests fill it just before sending,
     * and every onNext logs it. The log therefore shows whatever the most recent map-based call
     * left in it, not necessarily this request's parameters.
     */
    private static Map<String, String> map;

    /**
     * Requests the join-friend list with page, limit and a_id as map entries. Every method in this
     * class follows the same pattern: the request runs on an IO thread, and the callbacks run on
     * the main thread.
     */
    @Override
    public <T> void getJoinFriendList(final String url, int page, int limit, String aId, final NetCallBack<T> callBack) {
        // Runs before apiServices is read, so the service call below is made only after
        // useRetrofit has seen this call's url.
        useRetrofit(url);
        // Runs before the puts so the entries are written into the map that is passed to the
        // service.
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        map.put("a_id", aId);
        // subscribeOn places the network work on Schedulers.io() wherever it sits in the chain.
        // observeOn hands onNext and onError to the main thread, so the callback may touch views.
        apiServices.getJoinFriendList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    // Left empty because onNext already delivers the result. A successful request
                    // ends in onNext then onCompleted, and nothing is added here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed host lookup is replaced by a user-facing hint to check the
                        // network. Any other error passes its raw message through, and that
                        // message may be null.
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        // onError is the only failure signal the caller gets from the request
                        // itself.
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory, and the body can be read
                            // only once. The logging below therefore reuses src instead of reading
                            // the body again.
                            String src = responseBody.string();
                            // onSuccess runs before the log line. If the callback throws, the
                            // request details are not logged.
                            callBack.onSuccess(src);
                            LogcatUtil.d("getJoinFriendList-请求详情", "方法名: getJoinFriendList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            // A read failure is only printed here. The callback then receives
                            // neither onSuccess nor onError.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends page and limit as separate service arguments, not through the map. The map printed in
     * the log below does not hold them.
     */
    @Override
    public <T> void organizerRecommendList(final String url, int page, int limit, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.organizerRecommendList(page, limit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("organizerRecommendList-请求详情", "方法名: organizerRecommendList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends page, limit and userId as separate service arguments. The map is neither reset nor
     * filled here.
     */
    @Override
    public <T> void organizerCareList(final String url, int page, int limit, String userId, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.organizerCareList(page, limit, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("organizerCareList-请求详情", "方法名: organizerCareList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Paging here uses start rather than page. isFollow is sent as its decimal string under
     * is_follow, so 1 becomes "1".
     */
    @Override
    public <T> void allTopicList(final String url, int start, int limit, int isFollow, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // Called before the three puts so they land in the map handed to allTopicList.
        initMap();
        map.put("start", String.valueOf(start));
        map.put("limit", String.valueOf(limit));
        map.put("is_follow", String.valueOf(isFollow));
        apiServices.allTopicList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("allTopicList-请求详情", "方法名: allTopicList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Sends the map right after initMap, with no entries added here. The request carries whatever
     * initMap leaves in it.
     */
    @Override
    public <T> void getHotLabel(final String url, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices.getHotLabel(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("getHotLabel-请求详情", "方法名: getHotLabel"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * word is put into the map unchanged. A null word is stored as a null value in the map.
     */
    @Override
    public <T> void getLikeSearch(final String url, String word, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("word", word);
        apiServices.getLikeSearch(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("getLikeSearch-请求详情", "方法名: getLikeSearch"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only the map is sent; the category argument is not placed in it.
     */
    @Override
    public <T> void getCategoryData(final String url, String category, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        apiServices.getCategoryData(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("getCategoryData-请求详情", "方法名: getCategoryData"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * keyword is passed directly as the service argument, and the map is not touched.
     */
    @Override
    public <T> void getHotSearchData(final String url, String keyword, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getHotSearchData(keyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("getHotSearchData-请求详情", "方法名: getHotSearchData"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The basic search overload, with no category or level filters. The service takes keyword
     * first, so the argument order differs from this method's parameters.
     */
    @Override
    public <T> void getSearchResultList(final String url, int page, int limit, String from, String order, String keyword, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getSearchResultList(keyword, page, limit, from, order)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("getSearchResultList-请求详情", "方法名: getSearchResultList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The search overload that adds cLevel, univsId and cClass. cLevel is a boxed Integer and may
     * be null.
     */
    @Override
    public <T> void getSearchResultList(final String url, int page, int limit, String from, String order, String keyword, Integer cLevel, String univsId, String cClass, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // Arguments are passed positionally, keyword first and the three filters last. Reordering
        // the parameters of either side silently swaps values.
        apiServices.getSearchResultList(keyword, page, limit, from, order, cLevel, univsId, cClass)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            // All three getSearchResultList overloads log under the same tag. The
                            // overload cannot be told apart from the log alone.
                            LogcatUtil.d("getSearchResultList-请求详情", "方法名: getSearchResultList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The search overload that adds a category filter. The service receives it as the last
     * argument, after order.
     */
    @Override
    public <T> void getSearchResultList(final String url, int page, int limit, String from, String order, String category, String keyword, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getSearchResultList(keyword, page, limit, from, order, category)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("getSearchResultList-请求详情", "方法名: getSearchResultList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * homeType and tab are passed straight to the service. No map entries are involved.
     */
    @Override
    public <T> void getHomeData(final String url, String homeType, String tab, final NetCallBack<T> callBack) {
        useRetrofit(url);
        apiServices.getHomeData(homeType, tab)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("getHomeData-请求详情", "方法名: getHomeData"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Every filter goes into the shared map as a string. Numeric page, limit and isMind are
     * converted with String.valueOf, so a page of 2 becomes "2". The string filters go in as they
     * are, including null.
     */
    @Override
    public <T> void getCompetitionList(final String url, int page, int limit, String from, String cClass, String cLevel, String order, String univsId, int isMind, final NetCallBack<T> callBack) {
        useRetrofit(url);
        // Runs first so these entries go into the map that is passed to getCompetitionList.
        initMap();
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        map.put("limit", String.valueOf(limit));
        map.put("from", from);
        map.put("c_class", cClass);
        map.put("c_level", cLevel);
        map.put("order", order);
        map.put("univs_id", univsId);
        map.put("is_mind", String.valueOf(isMind));
        apiServices.getCompetitionList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("getCompetitionList-请求详情", "方法名: getCompetitionList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only from is added to the map; page and limit are not placed in it.
     */
    @Override
    public <T> void getCompetitionSubjectList(final String url, int page, int limit, String from, final NetCallBack<T> callBack) {
        useRetrofit(url);
        initMap();
        map.put("from", from);
        apiServices.getCompetitionSubjectList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = (e.getMessage() != null && e.getMessage().contains("Unable to resolve host")) ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        callBack.onError(error);
                        LogcatUtil.d("failed", "e:" + e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String src = responseBody.string();
                            callBack.onSuccess(src);
                            LogcatUtil.d("getCompetitionSubjectList-请求详情", "方法名: getCompetitionSubjectList"+ "\n请求地址: "+url+ "\n请求参数: " + map + "\n响应数据: " + src);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
