package com.obmetra.compet.utils.networkutils;

import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;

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
 * Implements NetWorkUtils over Retrofit and RxJava 1. Each method builds its request, runs the
 * ApiService call on the io scheduler, and passes the raw response body to NetCallBack on the
 * Android main thread. T is never used to convert the body, so onSuccess always gets the body
 * text.
 */
public class RetrofitUtil implements NetWorkUtils{
    private ApiService apiServices;
    /**
     * One static map shared by every instance and every call. Each method that uses it calls
     * initMap() before putting its own keys. The onNext logs read this map as it stands when the
     * response arrives.
     */
    private static Map<String, String> map;
    //创建动态
    @Override
    public <T> void publishTopic(String ad, String data, NetCallBack<T> netCallBack) {
        // apiServices is read right after this call in every method, so useRetrofit(ad) has to
        // stay first.
        useRetrofit(ad);
        initMap();
        // The data string is sent as the JSON body exactly as given, declared as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // No keys are added after initMap(), so only what initMap() leaves in the map goes with
        // this request. subscribeOn(io) applies to the subscription wherever it sits in the chain,
        // and observeOn puts the callbacks on the main thread, so swapping the two lines changes
        // nothing.
        apiServices.publishTopic(map,requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A message containing "Unable to resolve host" is replaced by a fixed "no
                        // network" text for the user. Any other message is passed on unchanged. If
                        // getMessage() is null, onError receives null.
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("发布动态R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and can only be called
                            // once per body.
                            String result = responseBody.string();
                            // The callback runs before the log line. A runtime exception thrown by
                            // onSuccess is not caught here. RxJava 1 then routes it to onError, so
                            // the callback can see onError after onSuccess.
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("publishTopic-请求详情",
                                    "方法名: publishTopic"+
                                    "\n"+"请求地址: "+ad+
                                    "\n"+"请求参数: "+map+
                                    "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            // When reading the body fails, only the stack trace is printed.
                            // Neither onSuccess nor onError is called, so the caller gets no
                            // callback.
                            e.printStackTrace();
                        }
                    }
                });
    }
    //编辑动态
    @Override
    public <T> void editSquare(String ad, String data, NetCallBack<T> netCallBack) {
        useRetrofit(ad);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        // A missing login token is sent as an empty string, never as null.
        String saikr_api_token = LoginUtil.getSaikrApiToken() == null ? "" : LoginUtil.getSaikrApiToken();
        // This call uses no shared map, so its log line shows no parameters.
        apiServices.editSquare(saikr_api_token,requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("编辑动态R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("editSquare-请求详情",
                                    "方法名: editSquare"+
                                            "\n"+"请求地址: "+ad
                                    +"\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //点赞/取消点赞
    @Override
    public <T> void goTopicLike(String ad, int type,String id, NetCallBack<T> netCallBack) {
        useRetrofit(ad);
        initMap();
        // type is sent as its decimal text, for example 1 becomes "1".
        map.put("type", String.valueOf(type));
        map.put("id", id);
        apiServices.goTopicLike(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("点赞/取消点赞R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("goTopicLike-请求详情",
                                    "方法名: goTopicLike"+
                                            "\n"+"请求地址: "+ad+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //我发布的动态
    @Override
    public <T> void getMyPublishTopic(String ad, int page, int limit, String userId, String showAll,NetCallBack<T> netCallBack) {
        useRetrofit(ad);
        initMap();
        // Paging values go out as text. For example, page 2 with limit 10 puts "page"→"2" and
        // "limit"→"10".
        map.put("page", String.valueOf(page));
        map.put("limit", String.valueOf(limit));
        // userId and showAll are put as given, null included, since HashMap accepts null values.
        map.put("user_id", userId);
        map.put("show_all", showAll);
        apiServices.getMyPublishTopic(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("我发布的动态R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getMyPublishTopic-请求详情",
                                    "方法名: getMyPublishTopic"+
                                            "\n"+"请求地址: "+ad+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //详情
    @Override
    public <T> void getBackgroundDetail(String ad, String id, NetCallBack<T> netCallBack) {
        useRetrofit(ad);
        initMap();
        map.put("id",id);
        apiServices.getBackgroundDetail(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("点赞动态详情R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getBackgroundDetail-请求详情",
                                    "方法名: getBackgroundDetail"+
                                            "\n"+"请求地址: "+ad+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Deletes a topic by id. Same flow as the other calls: the shared map gets initMap() and then
     * only "id".
     */
    @Override
    public <T> void deleteTopic(String ad, String id, NetCallBack<T> netCallBack) {
        useRetrofit(ad);
        initMap();
        map.put("id",id);
        apiServices.deleteTopic(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("删除动态R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("deleteTopic-请求详情",
                                    "方法名: deleteTopic"+
                                            "\n"+"请求地址: "+ad+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取分类列表
    @Override
    public <T> void getClassList(String ad, NetCallBack<T> netCallBack) {
        useRetrofit(ad);
        initMap();
        // The app version name is sent as "v" with this request and the other short video calls.
        map.put("v", SKApp.getInstance().getVersionName());
        apiServices.getClassList(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("获取分类列表R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getClassList-请求详情",
                                    "方法名: getClassList"+
                                    "\n"+"请求地址: "+ad+
                                    "\n"+"请求参数: "+map+
                                    "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //获取短视频上传token
    @Override
    public <T> void getShortVideoToken(String url, NetCallBack<T> netCallBack) {
        // The parameter is named url here, but it plays the same part as ad in the methods above.
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        apiServices.getShortVideoToken(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("failed","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getShortVideoToken-请求详情",
                                    "方法名: getShortVideoToken"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //发布短视频
    @Override
    public <T> void publishVideo(String url, String id,String introduction, String worksUrl, int type, String width, String height, int duration,String skipUrl, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        // "id" is left out entirely when id is null. This is the only key that is checked before
        // being put.
        if(id!=null){
            map.put("id",id);
        }
        // The other fields are put as given, null included. Width and height stay strings, while
        // type and duration are converted from int, for example duration 15 becomes "15".
        map.put("introduction",introduction);
        map.put("works_url",worksUrl);
        map.put("type", String.valueOf(type));
        map.put("width", width);
        map.put("height", height);
        map.put("duration", String.valueOf(duration));
        map.put("skip_url", skipUrl);
        apiServices.publishVideo(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        // The log tag says feedback although this method publishes a video. Search
                        // for this tag, not the method name, when reading logs.
                        LogcatUtil.d("意见反馈R","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("publishVideo-请求详情",
                                    "方法名: publishVideo"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads a page of short videos starting at start, returning at most limit items, with
     * startWorksId also sent as start_works_id.
     */
    @Override
    public <T> void getShortVideoList(String url,String startWorksId, int type,  int start, int limit, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("type", String.valueOf(type));
        map.put("start", String.valueOf(start));
        map.put("limit", String.valueOf(limit));
        // startWorksId is put even when null, unlike id in publishVideo.
        map.put("start_works_id", startWorksId);
        apiServices.getShortVideoList(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("failed","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getShortVideoList-请求详情",
                                    "方法名: getShortVideoList"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //发现-广场
    @Override
    public <T> void getCommunityFindList(String url, int page, int limit, String saikrApiToken, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        // A local map instead of the shared static one, so the parameters sent and logged belong
        // to this call alone.
        Map<String, String> params = new HashMap<>();
        // The caller supplies the token here. Nothing replaces a null token with an empty string,
        // unlike editSquare.
        params.put("saikr_api_token", saikrApiToken);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(limit));
        // Filter parameters are added after the base keys, so any key it writes with the same name
        // replaces page, limit or the token.
        appendCommunitySquareFilterParams(params);
        apiServices.getCommunityFindList(params)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("failed","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            // 日志中不输出用户token
                            Map<String, String> logParams = new HashMap<>(params);
                            // The token is removed from a copy, so the map passed to
                            // getCommunityFindList keeps it.
                            logParams.remove("saikr_api_token");
                            // This log prints the copied parameters without the token, followed by
                            // the full response text.
                            LogcatUtil.d("getCommunityFindList-请求详情",
                                    "方法名: getCommunityFindList"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+ String.valueOf(logParams)+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hot search video list. Same paging keys as getShortVideoList, but no "type" key is sent.
     */
    @Override
    public <T> void getHotSearchVideoList(String url, String startWorksId, int start, int limit, NetCallBack<T> netCallBack) {
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        map.put("start", String.valueOf(start));
        map.put("limit", String.valueOf(limit));
        map.put("start_works_id", startWorksId);
        apiServices.getHotSearchVideoList(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("failed","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("getHotSearchVideoList-请求详情",
                                    "方法名: getHotSearchVideoList"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //播放短视频
    @Override
    public <T> void playShortVideo(String url, int type, String id, NetCallBack<T> netCallBack) {
        // Reports playback of one short video, identified by type and id, together with the app
        // version.
        useRetrofit(url);
        initMap();
        map.put("v", SKApp.getInstance().getVersionName());
        // type is converted to text, for example 2 becomes "2". id is put as given.
        map.put("type",String.valueOf(type));
        map.put("id",id);
        apiServices.playShortVideo(map)
                .observeOn(AndroidSchedulers.mainThread())//响应结果在主线程显示
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String es = e.getMessage()!=null && e.getMessage().contains("Unable to resolve host") ? "网络好像不太给力\n请确保你的手机已经联网" : e.getMessage();
                        netCallBack.onError(es);
                        LogcatUtil.d("failed","e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            netCallBack.onSuccess(result);
                            LogcatUtil.d("playShortVideo-请求详情",
                                    "方法名: playShortVideo"+
                                            "\n"+"请求地址: "+url+
                                            "\n"+"请求参数: "+map+
                                            "\n"+ "响应数据: "+result);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
