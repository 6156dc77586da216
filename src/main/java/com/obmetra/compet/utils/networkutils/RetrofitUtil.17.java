package com.obmetra.compet.utils.networkutils;
import com.obmetra.compet.api.ApiService;
import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Each method builds the service for its url and runs the request on the io scheduler. It hands
 * the raw response body to netCallBack as a String on the Android main thread, and failures reach
 * netCallBack.onError as a message string.
 */
public class RetrofitUtil implements NetWorkUtils {

    private ApiService apiServices;
    /**
     * Static, so every RetrofitUtil instance shares this one map. Only the methods that call
     * initMap first pass it as the request map.
     */
    private static Map<String,String> map;

    @Override
    public <T> void goodCountAdd(String url, String goodId, int count, int position ,NetCallBack<T> netCallBack) {

        // apiServices is read right after this call and is assigned nowhere in these methods, so
        // this call has to come before the request.
        useRetrofit (url );
        // Runs before the request because map is passed as the first argument of the call below.
        initMap ();

        // In RxJava 1, subscribeOn applies to the source wherever it sits in the chain. The
        // request therefore still runs on io, while observeOn moves onNext and onError to the main
        // thread, so netCallBack may touch views.
        apiServices.goodCountAdd ( map,goodId,count,position )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    // The response comes as a single onNext, so completion has nothing left to do.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        // getMessage can be null, and then that null is passed on unchanged to
                        // netCallBack.onError.
                        if (e.getMessage () != null) {
                            // Only a failed host lookup is swapped for a fixed hint to check the
                            // phone's connection. Every other message goes through as it is.
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "商品数量增加R" ,"e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() reads the whole body into memory and can be consumed only
                            // once, so the result is kept in a local that the log below reuses.
                            String string = responseBody.string ( );
                            // The cast is unchecked: T is erased, so it never fails here. A caller
                            // whose T is not String gets a ClassCastException where it uses the
                            // value instead.
                            netCallBack.onSuccess ( ( T ) string );

                            // Runs only after onSuccess returns, so an exception thrown from the
                            // callback skips this log.
                            LogcatUtil.d ( "goodCountAdd-请求详情" ,
                                    "方法名: goodCountAdd" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            // If reading the body fails, only the stack trace is printed, and
                            // netCallBack receives neither onSuccess nor onError for this request.
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Same flow as goodCountAdd, with page sent after the shared map.
     */
    @Override
    public <T> void getCareBookList(String url, String page, NetCallBack<T> netCallBack) {

        useRetrofit (url );
        initMap ();

        apiServices.getCareBookList ( map,page )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "我关注的图书列表R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getCareBookList-请求详情" ,
                                    "方法名: getCareBookList" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Takes no map, so initMap is not called; the three strings go to the service as given.
     */
    @Override
    public <T> void bookPayOrder(String url, String pageSize, String pageNumber, String isStudent, NetCallBack<T> netCallBack) {

        useRetrofit (url );

        apiServices.bookPayOrder (pageSize,pageNumber,isStudent )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "书籍支付订单R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "bookPayOrder-请求详情" ,
                                    "方法名: bookPayOrder" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Takes no map, so initMap is not called; orderId and refundReason go to the service as given.
     */
    @Override
    public <T> void cancelOrder(String url, String orderId, String refundReason, NetCallBack<T> netCallBack) {

        useRetrofit (url );

        apiServices.cancelOrder (orderId,refundReason )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "申请退款R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "cancelOrder-请求详情" ,
                                    "方法名: cancelOrder" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Takes no map, so initMap is not called; orderId and remark go to the service as given.
     */
    @Override
    public <T> void cancelUnpaidOrder(String url, String orderId, String remark, NetCallBack<T> netCallBack) {

        useRetrofit (url );

        apiServices.cancelUnpaidOrder (orderId,remark )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "取消未支付订单R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "cancelUnpaidOrder-请求详情" ,
                                    "方法名: cancelUnpaidOrder" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * The shared map is the only thing sent, so initMap must run before the request.
     */
    @Override
    public <T> void getShoppingCart(String url, NetCallBack<T> netCallBack) {

        useRetrofit (url );
        initMap ();

        apiServices.getShoppingCart ( map )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "购物车列表R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getShoppingCart-请求详情" ,
                                    "方法名: getShoppingCart" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Same shape as careBook: the shared map first, then bookId.
     */
    @Override
    public <T> void cancelCareBook(String url, String bookId, NetCallBack<T> netCallBack) {

        useRetrofit (url );
        initMap ();

        apiServices.cancelCareBook ( map,bookId )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "取消关注 图书R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "cancelCareBook-请求详情" ,
                                    "方法名: cancelCareBook" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Same shape as cancelCareBook: the shared map first, then bookId.
     */
    @Override
    public <T> void careBook(String url, String bookId, NetCallBack<T> netCallBack) {

        useRetrofit (url );
        initMap ();

        apiServices.careBook ( map,bookId )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "关注 图书R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "careBook-请求详情" ,
                                    "方法名: careBook" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * Takes no map, so initMap is not called; only isStudent is sent.
     */
    @Override
    public <T> void getQuestionBank(String url, String isStudent, NetCallBack<T> netCallBack) {

        useRetrofit (url );

        apiServices.getQuestionBank (isStudent )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "学院题库列表失败R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getQuestionBank-请求详情" ,
                                    "方法名: getQuestionBank" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * useHeaderRetrofit is used so that token goes with the request. No map is built here.
     */
    @Override
    public <T> void saveQuestionLabel(String url, String token,String jsonStr, NetCallBack<T> netCallBack) {

        useHeaderRetrofit (url,token );

        // jsonStr is sent unchanged as the request body, marked as UTF-8 JSON. Nothing from map
        // goes into it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        apiServices.saveQuestionLabel ( body )
                .observeOn ( AndroidSchedulers.mainThread( ))
                .subscribeOn ( Schedulers.io( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "failed" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "saveQuestionLabel-请求详情" ,
                                    "方法名: saveQuestionLabel" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * 获取一级二级三级分类数据，token 为空时不带请求头
     */
    @Override
    public <T> void getSectionData(String url, String token, NetCallBack<T> netCallBack) {

        // Only null picks the service without the header. An empty token string still goes through
        // useHeaderRetrofit.
        if (token==null){
            useRetrofit (url );
        }else {
            useHeaderRetrofit ( url, token );
        }

        // The call takes no arguments, so url and the token choice above are all that shape the
        // request.
        apiServices.getSectionData ( )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "获取一级二级三级分类数据失败R" ,"e:"+e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getSectionData-请求详情" ,
                                    "方法名: getSectionData" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }

                } );
    }

    /**
     * 获取我的学习题库列表
     */
    @Override
    public <T> void getMyLearnQuestion(String url,String userId,int pageNumber,String pageSize, NetCallBack<T> netCallBack) {

        // pageNumber is an int while pageSize stays a String. Both go to the service as given,
        // with no range check.
        useRetrofit (url );

        apiServices.getMyLearnQuestion ( userId,pageNumber,pageSize )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "我的学习题库列表失败R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getMyLearnQuestion-请求详情" ,
                                    "方法名: getMyLearnQuestion" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * 首页的子题库列表
     */
    @Override
    public <T> void getChildQuestion(String url,String pid,String userId, String pageSize, int pageNumber, NetCallBack<T> netCallBack) {

        // pageSize comes before pageNumber in this call, the reverse of getMyLearnQuestion, so
        // keep each call's own order when editing either.
        useRetrofit (url );

        apiServices.getChildQuestion ( pid,userId,pageSize,pageNumber )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "首页子题库列表失败R" ,"e:"+e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getChildQuestion-请求详情" ,
                                    "方法名: getChildQuestion" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }

    /**
     * 我收藏的题
     */
    @Override
    public <T> void getMyCollectQuestion(String url,String userId, int pageNumber, NetCallBack<T> netCallBack) {

        // Only userId and the page number are sent; no page size is passed.
        useRetrofit (url );

        apiServices.getMyCollectQuestion (userId,pageNumber )
                .observeOn ( AndroidSchedulers.mainThread ( ) )
                .subscribeOn ( Schedulers.io ( ) )
                .subscribe ( new Observer <ResponseBody> ( ) {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage ();
                        if (e.getMessage () != null) {
                            if (e.getMessage ().contains ( "Unable to resolve host" )) {
                                error = "网络好像不太给力\n请确保你的手机已经联网";
                            }
                        }
                        netCallBack.onError (error );

                        LogcatUtil.d ( "收藏的题失败R" ,"e:"+e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String string = responseBody.string ( );
                            netCallBack.onSuccess ( ( T ) string );

                            LogcatUtil.d ( "getMyCollectQuestion-请求详情" ,
                                    "方法名: getMyCollectQuestion" +
                                            "\n请求地址: "+ url +
                                            "\n请求参数: "+map+
                                            "\n响应数据: "+string );

                        } catch (IOException e) {
                            e.printStackTrace ( );
                        }
                    }
                } );
    }
}
