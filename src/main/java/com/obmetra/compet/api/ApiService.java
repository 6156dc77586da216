/*
 * Declares the Retrofit contract for the app's backend: each abstract method maps one HTTP call
 * (verb, relative path, path segments, query values and body) and returns an RxJava 1 Observable
 * of the raw ResponseBody, so the Retrofit instance that creates this interface needs an RxJava
 * call adapter. Relative paths resolve against that instance's base URL; the one method taking an
 * @Url argument replaces the path with whatever address the caller passes. Endpoints take caller
 * data in two ways: a token passed as the saikr_api_token query value, or a QueryMap whose keys
 * the caller fills in, and multipart calls pair that map with a PartMap of RequestBody parts. No
 * response is parsed here, so every caller has to read and close the ResponseBody itself. Several
 * methods share a path and differ only in the extra query values they send, as the three
 * getSearchResultList overloads do.
 */
package com.obmetra.compet.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口类
 */

public interface ApiService {
    //登录模块

    //一键登录
    @Multipart
    @POST("v7/u/one_click")
    Observable<ResponseBody> quickLogin(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //上传AES密钥，获取https秘钥
    @GET("seclib/global_aes")
    Observable<ResponseBody> getAesKey(@QueryMap Map<String, String> params);

    //获取公钥
    @GET("seclib/get_public_key")
    Observable<ResponseBody> getHttpsKey(@QueryMap Map<String, String> params);

    //完善用户信息
    @Multipart
    @POST("v5/u/edit_user_info")
    Observable<ResponseBody> centerCompleteUserInfo(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //获取新版滑动验证码
    @GET("fontsChallenge/image")
    Observable<ResponseBody> getSlide();;

    //验证新版滑动验证码
    @POST("fontsChallenge/verify")
    Observable<ResponseBody> verifySlide(@Body RequestBody body);

    //上报图标击点
    @GET("api/v1/home/clickScreen")
    Observable<ResponseBody> clickAd(@Query("screen_id") String screen_id);

    //获取引导页广告
    @GET("api/v1/home/screen_new")
    Observable<ResponseBody> getGuideAd();


    //注册模块
    //获取验证码
    @POST("v5/u/gsc")
    Observable<ResponseBody> getVerifyCode(@QueryMap Map<String, String> params);

    //注册
    @Multipart
    @POST("v7/u/phone_reg")
    Observable<ResponseBody> completeUserInfo(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //完善等级信息
    @Multipart
    @POST("v7/u/scl")
    Observable<ResponseBody> completeLevelInfo(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //用户名校验
    @Multipart
    @POST("api/v1/account/checkUserName")
    Observable<ResponseBody> checkUserName(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //手机号是否已存在
    @Multipart
    @POST("api/v1/account/checkUserPhone")
    Observable<ResponseBody> checkPhoneExist(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //获取重置验证码
    @GET("user/make_check_code")
    Observable<ResponseBody> getResetVerifyCode(@QueryMap Map<String, String> params);

//登录模块完

    //验证码登录
    @Multipart
    @POST("v7/u/phone_login")
    Observable<ResponseBody> phoneVerifyCodeLogin(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //绑定手机号
    @GET("v7/u/bpn")
    Observable<ResponseBody> bindPhone(@QueryMap Map<String, String> params);

    //验证旧手机号
    @POST("v5/u/uus")
    Observable<ResponseBody> resetBindVerify(@QueryMap Map<String, String> params);

    //获取绑定新手机验证码
    @POST("v5/u/gsn")
    Observable<ResponseBody> resetBindGetVerifyCode(@QueryMap Map<String, String> params);

    //验证新手机号
    @Multipart
    @POST("api/v1/account/changeNewPhone")
    Observable<ResponseBody> changeNewPhone(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);


    //首页模块接口

    //订单中心模块

    //激活码，优惠码兑换
    @POST("api/v1/neccs/confirmGoodsData")
    Observable<ResponseBody> confirmGoodsData(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);
    //获取证书激活码
    @POST("api/v1/neccs/goods")
    Observable<ResponseBody> getNeccsGoods(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);

    //获取证书信息
    @POST("api/v1/neccs/certData")
    Observable<ResponseBody> getNeccscertData(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);


    //确认证书信息
    @POST("api/v1/neccs/confirmCertData")
    Observable<ResponseBody> recordNeccsInfo(@Query("saikr_api_token") String saikrApiToken, @Query("goods_ids") String goods_ids, @Query("id") String id);

    //全国英语四六级查询
    @POST("api/v1/neccs/result")
    Observable<ResponseBody> neccsGradeSearch(@QueryMap Map<String, String> params);

    //获取全国英语四六级年份列表
    @GET("api/v1/neccs/year")
    Observable<ResponseBody> getNecceYear(@QueryMap Map<String, String> params);

    //验证激活/优惠码
    @POST("api/v1/neccs/isCanBuy")
    Observable<ResponseBody> isCanBuy(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);


    //新闻列表
    @GET("api/v1/news/lists")
    Observable<ResponseBody> getNewList(@Query("page") int page, @Query("limit") int limit, @Query("column_id") String column_id, @Query("saikr_api_token") String saikrApiToken);

    //通告新闻详情
    @GET("api/v1/article/detail/{id}")
    Observable<ResponseBody> getNoticeOrNewsDetail(@Path("id") String id, @Query("saikr_api_token") String saikrApiToken);
    //查询分中心列表
    @GET("api/v1/organizer/lists")
    Observable<ResponseBody> organizerRecommendList (@Query("page") int page, @Query("limit") int limit);

    //获取关注
    @GET("api/v1/organizer/myFocus")
    Observable<ResponseBody> organizerCareList(@Query("page") int page, @Query("limit") int limit, @Query("saikr_api_token") String saikrApiToken);

        /************************************教辅*************************************************/
    //在售书籍
        @GET("books")
        Observable<ResponseBody> getCollegeBook(@QueryMap Map<String, String> params, @Query("page") int page, @Query("limit") int limit, @Query("level_one") String level_one);
    //加入购物车
    @GET("cart_one_add")
    Observable<ResponseBody> goodCountAdd(@QueryMap Map<String, String> params,@Query("goods_id") String goods_id, @Query("amount") int amount, @Query("type") int type);
    //删除物品
    @POST("cart_one_delete")
    Observable<ResponseBody> goodDelete(@QueryMap Map<String, String> params, @Body RequestBody body);

    //一级分类
    @GET("classify/set_classify")
    Observable<ResponseBody> getBookClass(@QueryMap Map<String, String> params);


    //书籍详情
    @GET("goods")
    Observable<ResponseBody> getCollegeBookDetail(@QueryMap Map<String, String> params, @Query("goods_id") String goods_id);

    //购物车列表
    @GET("cart/cart")
    Observable<ResponseBody> getShoppingCart(@QueryMap Map<String, String> params);

    //获取赛事队伍信息
    @GET("")
    Observable<ResponseBody> competeTeamInfo(@Url String url, @QueryMap Map<String, String> params);

    //获取地址
    @GET("api/v1/address/getAddress")
    Observable<ResponseBody> getAddress(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);


    //收藏，关注书籍
    @GET("education/collect/add/goods")
    Observable<ResponseBody>careBook (@QueryMap Map<String, String> params, @Query("goods_id") String user_id);

    /**
     * Sends a GET to the cancel path and is the counterpart of careBook just above, which uses the
     * same path with "add" in place of "cancel"; both send their String argument as the goods_id
     * query value, whatever the parameter is called. Retrofit appends values in parameter order: a
     * map {"a":"1"} and "42" give education/collect/cancel/goods?a=1&goods_id=42. A null second
     * argument drops goods_id from the URL, while a null map, or a null key or value inside it,
     * makes Retrofit throw before sending. A goods_id key in the map is sent as well, giving a
     * second goods_id value rather than replacing it.
     */
    @GET("education/collect/cancel/goods")
    Observable<ResponseBody>cancelCareBook (@QueryMap Map<String, String>params, @Query("goods_id") String user_id);
    //获取关注书籍列表
    @GET("collect/my_collect")
    Observable<ResponseBody> getCareBookList(@QueryMap Map<String, String> params, @Query("user_id") String user_id);
    //专栏
    @GET("api/v2/get_course_list")
    Observable<ResponseBody>getCollegeLesson();
    //获取章节试题解析需支付金额
    @GET("api/course/questionInfo")
    Observable<ResponseBody>createQuestionBankParseOrderDetail(@Query("courseId") String courseId);


    //业务模块业务模块


    /************************************************** 订单中心 **********************************************************/
    //创建订单
    @Multipart
    @POST("api/v1/order/questionOrderCreate/{id}")
    Observable<ResponseBody> createQuestionBankOrder(@Path("id") String courseId,@Part("pay_type") int pay_type,@Part("ces") String ces, @Query("saikr_api_token") String saikrApiToken);
    //转为订单
    @GET("api/v1/order/question/{courseId}")
    Observable<ResponseBody> createQuestionBankOrderDetail(@Path("courseId") String courseId, @Query("saikr_api_token") String saikrApiToken);
    //继续支付
    @GET("api/v1/order/continuePay")
    Observable<ResponseBody> questionBankOrderContinuePay(@Query("saikr_api_token") String saikrApiToken, @Query("sn") String sn, @Query("pay_type") int pay_type);
    //通过code 获取可用优惠券列表
    @GET("api/couponlist")
    Observable<ResponseBody> discountCouponList(@Query("courseId") String courseId);
    //转化优惠码
    @GET("api/convert_coupon")
    Observable<ResponseBody> discountConversion(@Query("code") String code);
    //免费试用
    @GET("api/v1/order/freeOrder/{id}")
    Observable<ResponseBody> createQuestionBankFreeOrder(@Path("id") String id, @Query("ces") String ces, @Query("saikr_api_token") String saikrApiToken);

    //我的订单
    @GET("api/v5/my/orders")
    Observable<ResponseBody> myOrder(@Query("targetType") String targetType, @Query("start") int start, @Query("limit") int limit);

    //题库订单列表
    @GET("api/v5/my/orders")
    Observable<ResponseBody> questionOrderList(@Query("targetType") String targetType, @Query("start") int start, @Query("limit") int limit);

    //获取教辅订单列表
    @GET("api/v1/goodsOrder/lists")
    Observable<ResponseBody> getOrderList(@Query("page") int page, @Query("limit") int limt, @Query("saikr_api_token") String saikrApiToken);
    //获取教辅订单详情
    @GET("api/v1/goodsOrder/detail/{id}")
    Observable<ResponseBody> getBookOrderDetail(@Path("id") String id, @Query("saikr_api_token") String saikrApiToken);
    //教辅取消订单
    @GET("api/v1/goodsOrder/cancelOrder/{orderId}")
    Observable<ResponseBody> cancelUnpaidOrder(@Path("orderId") String orderId, @Query("saikr_api_token") String saikrApiToken);
    //教辅申请退款
    @POST("api/v1/goodsOrder/refundApply/{orderId}")
    Observable<ResponseBody>cancelOrder(@Path("orderId") String orderId, @Query("saikr_api_token") String saikrApiToken);

    //物流详情获取
    @GET("api/v1/goodsOrder/express/{order_id}")
    Observable<ResponseBody> getLogisticsInfo(@Path("order_id") String orderId, @Query("saikr_api_token") String saikrApiToken);

    //重发物流详情获取
    @GET("api/v1/goodsOrder/extraExpress/{order_id}")
    Observable<ResponseBody> getReissueLogisticsInfo(@Path("order_id") String orderId, @Query("saikr_api_token") String saikrApiToken);
    //教辅下单
    @POST("api/v1/goodsOrder/createOrder")
    Observable<ResponseBody> bookCreateOrder(@Body RequestBody body, @Query("saikr_api_token") String saikrApiToken);
    //教辅收货信息上传
    @Multipart
    @POST("api/v1/goodsOrder/saveInfo/{orderId}/{goodId}")
    Observable<ResponseBody> uploadBookOrderIdentityInfo(@Path("orderId") String orderId, @Path("goodId") String goodId, @PartMap Map<String, RequestBody> params, @Query("saikr_api_token") String saikrApiToken);
    //教辅支付
    @POST("api/v1/orderPay/goodsPay/{pay_id}")
    Observable<ResponseBody> bookPayOrder(@Path("pay_id") String payId, @Query("pay_type_id") String payTypeId, @Query("saikr_api_token") String saikrApiToken);

    //收藏文章
    @GET("bm/a/journal")
    Observable<ResponseBody> collectArticle(@QueryMap Map<String, String> params);

    //收藏问答
    @GET("v4/bm/a/thread")
    Observable<ResponseBody> collectQuestion(@QueryMap Map<String, String> params);



    //题库分类
    @GET("api/v1/question/category")
    Observable<ResponseBody> getQuestionBankClass(@Query("saikr_api_token") String saikrApiToken);

    //题库信息
    @GET("api/v1/question/info")
    Observable<ResponseBody> getQuestionBank(@Query("saikr_api_token") String saikrApiToken);

    //题库详情
    @GET("api/v1/question/detail/{question_id}")
    Observable<ResponseBody> getQuestionBankDetail(@Path("question_id") String questionId, @Query("saikr_api_token") String saikrApiToken);

    //我做过/正在做的题
    @GET("api/v1/question/my_do_question")
    Observable<ResponseBody> getQuestionDoingOrDid(@Query("saikr_api_token") String saikrApiToken, @Query("type") String type, @Query("page") int page);

    //我学习的题库
    @GET("api/v1/my/question")
    Observable<ResponseBody> getMyLearnQuestion(@Query("saikr_api_token") String saikrApiToken, @Query("page") int page, @Query("user_id") String userId);

    //新版收藏
    @GET("api/v1/question/favorite")
    Observable<ResponseBody> collectQuestionBank(@Query("saikr_api_token") String saikrApiToken, @Query("paper_id") String paperId, @Query("question_id") String question_id);

    //取消收藏 非收藏数据
    @GET("api/v1/question/unFavorite")
    Observable<ResponseBody> unCollectQuestionBank(@Query("saikr_api_token") String saikrApiToken, @Query("paper_id") String paperId, @Query("question_id") String question_id);

    //读取收藏
    @GET("api/v1/question/collect_question")
    Observable<ResponseBody> getMyCollectQuestion(@Query("saikr_api_token") String saikrApiToken, @Query("page") int page);

    /**
     * Reads one entry from the saved-question list that getMyCollectQuestion above returns page by
     * page; the courseSetId argument becomes a path segment, which Retrofit URL-encodes, so "1/2"
     * arrives as 1%2F2 and stays a single segment. A null courseSetId makes Retrofit throw before
     * any request is sent, unlike the token, which is simply left out of the URL when null. The
     * token is sent as the saikr_api_token query value, the same way as on the other
     * api/v1/question endpoints in this interface.
     */
    @GET("api/v1/question/collect_question_detail/{courseSetId}")
    Observable<ResponseBody> getMyCollectQuestionDetail(@Path("courseSetId") String courseSetId, @Query("saikr_api_token") String saikrApiToken);


    /**
     * Pairs with collectArticle, whose path has the same shape with "a" in place of "c"; neither
     * path has a version prefix. Everything, including the id of the article, has to travel in the
     * map, because the method has no other argument. Being a GET, it sends no body, so the whole
     * change is carried in the URL query. A null map, or a null key or value in it, makes Retrofit
     * throw when the request is built.
     */
    @GET("bm/c/journal")
    Observable<ResponseBody> unCollectArticle(@QueryMap Map<String, String> params);

    /**
     * Pairs with collectQuestion, whose path has the same shape with "a" in place of "c"; unlike
     * the article pair, both paths carry the v4 prefix, so moving one of them to another prefix
     * would split the pair. All identifiers go in the query map, and a null entry in that map
     * makes Retrofit fail before anything is sent.
     */
    @GET("v4/bm/c/thread")
    Observable<ResponseBody> unCollectQuestion(@QueryMap Map<String, String> params);

    /**
     * Lists saved questions on the older path scheme, apart from getMyCollectQuestion, which reads
     * saved question-bank items from api/v1 with an explicit page argument. Here the method has no
     * paging argument, so any page or limit value has to be put into the map by the caller. The
     * raw body comes back unparsed for the caller to decode and close.
     */
    @GET("v4/c/gf/thread")
    Observable<ResponseBody> myCollectQuestion(@QueryMap Map<String, String> params);

    /**
     * Lists saved articles; only the last path segment separates it from getQuestionDiscussList,
     * which uses v4/c/l/thread, so a slip in that segment points this call at the question comment
     * list instead. As with the other map-only GETs, every filter and page value comes from the
     * caller's map, and Retrofit adds the map entries to the URL in the map's own iteration order.
     */
    @GET("v4/c/l/journal")
    Observable<ResponseBody> myCollectArticle(@QueryMap Map<String, String> params);


    //专栏视频
   //获取用户是否点赞
    @GET("api/video/courses/favorite")
    Observable<ResponseBody> goLike(@Query("type") String type, @Query("courseSetId") String courseSetId);
    //技术解析获取章节列表
    @GET("api/task_detail")
    Observable<ResponseBody> interpretExamStatus(@Query("courseId") String courseId, @Query("taskId") String taskId);

    //获取客观题，主观题试题
    @GET("api/v2/task/start")
    Observable<ResponseBody> interpretExamQuestion(@Query("courseId") String courseId, @Query("taskId") String taskId);

    //获取qntoken获取私有空间权限
    @POST("upload/prtokenScope")
    Observable<ResponseBody> getQNTokenPrivate(@Query("saikr_api_token") String saikrToken, @Body RequestBody requestBody);

    //获取qntoken获取公有空间权限
    @POST("upload/pbtokenScope")
    Observable<ResponseBody> getQNTokenPublic(@Query("saikr_api_token") String saikrToken, @Query("key") String key);

    //获取监考token
    @GET("api/v1/task/testpaper/getMonitorToken/{id}")
    Observable<ResponseBody> getQNVideoToken(@Path("id") String id, @Query("saikr_api_token") String saikrToken);

    //提交解析题答案
    @POST("api/v2/task/save_answer")
    Observable<ResponseBody> interpretSubmitResult(@Body RequestBody body);


    //提交纸笔作业
    @POST("api/question_video")
    Observable<ResponseBody> saveVideo(@Body RequestBody body);

    //提交截屏图片获取保留哪些图片
    @POST("api/get_screen")
    Observable<ResponseBody> getCutScreenCount(@Body RequestBody body);

    //提交截屏图片地址
    @POST("api/save_screen")
    Observable<ResponseBody> saveCutScreen(@Body RequestBody body);





    /*****************网校部分***********************/
    //获取当前用户购买的课程
    @GET("api/me/courses")
    Observable<ResponseBody> getBuyLessons(@Query("relation") String relation, @Query("limit") int limit, @Query("user_id") String user_id);
    //课程详情
    @GET("api/v1/course/detail/{id}")
    Observable<ResponseBody> getLessonDetail(@Path("id") String id, @Query("saikr_api_token") String saikrApiToken, @Query("v") String versionCode);
    //获取课程code 在刷新学习时间时使用
    @Headers("Content-Type:application/json")
    @POST("api/task/trigger")
    Observable<ResponseBody> lessonProgress(@Body RequestBody body);
    //创建订单
    @Headers("Content-Type:application/json")
    @POST("api/course/create_order")
    Observable<ResponseBody> createOrder(@Body RequestBody body);
    //购买课程
    @Headers("Content-Type:application/json")
    @POST("api/course/buy")
    Observable<ResponseBody> buyLessons(@Body RequestBody body);

    //获取直播地址
    @Multipart
    @POST("api/lessons/get_live_url")
    Observable<ResponseBody> getLiveUrl(@PartMap Map<String, RequestBody> params);

    //获取回放地址
    @Multipart
    @POST("api/lessons/get_replay_url")
    Observable<ResponseBody> lessonReplayUrl(@PartMap Map<String, RequestBody> params);

    //支付宝支付
    @GET("api/course/order_alipay")
    Observable<ResponseBody> payAliOrder(@Query("sn") String sn);
    //微信支付
    @GET("api/course/order_wxpay")
    Observable<ResponseBody> payWXOrder(@Query("sn") String sn);
    //课程题目
    @Headers("Content-Type:application/json")
    @POST("api/course/questionPay")
    Observable<ResponseBody> payQuestionOrder(@Body RequestBody body);

    /******************************************** 网校 课程 *************************************************************/
    //分页获取当前用户购买的课程视频
    @GET("api/video/courses")
    Observable<ResponseBody> getMomentData(@Query("page") int page);
    //获取当前用户点赞的视频
    @GET("api/me/video/courses")
    Observable<ResponseBody> getMyLikeMomentData(@Query("page") int page);
    //我的老师
    @GET("api/teacher/teaching")
    Observable<ResponseBody> getMyTeacher(@Query("page") int page, @Query("uid") String uid);
    /******************************************** 考试动态 资讯信息 *************************************************************/

    //关注用户
    @GET("v5/fl/ua")
    Observable<ResponseBody> goCareUser(@QueryMap Map<String, String> params);
    //取消关注用户
    @GET("v5/fl/ud")
    Observable<ResponseBody> cancelCareUser(@QueryMap Map<String, String> params, @Query("touid") String touid);
    //获取关注用户列表
    @GET("v5/fl/l")
    Observable<ResponseBody> getCarePeopleList(@QueryMap Map<String, String> params);

    //获取用户粉丝列表
    @GET("v5/fn/l")
    Observable<ResponseBody> getFansList(@QueryMap Map<String, String> params);

    //发现新朋友
    @GET("v5/u/newf")
    Observable<ResponseBody> findNewFriend(@QueryMap Map<String, String> params, @Query("page") int page);

    //可能认识的人
    @GET("api/v1/userInfo/maybeKnowList")
    Observable<ResponseBody> getMaybeKnowList(@Query("saikr_api_token") String saikrApiToken);

    //互相关注列表
    @GET("api/v1/userInfo/mutualFollowList")
    Observable<ResponseBody> getMutualFollowList(@Query("saikr_api_token") String saikrApiToken, @Query("uid") String uid, @Query("page") int page, @Query("limit") int limit);

    //黑名单列表
    @GET("api/v1/userInfo/blackList")
    Observable<ResponseBody> getBlackList(@Query("saikr_api_token") String saikrApiToken, @Query("page") int page, @Query("limit") int limit);

    //加入或移出黑名单
    @POST("api/v1/userInfo/black")
    Observable<ResponseBody> joinOrRemoveBlackList(@Query("saikr_api_token") String saikrApiToken, @Query("type") String type, @Query("user_id") String userId);

    //获取考试问题答案
    @GET("api/v1/task/testpaper/info/{id}")
    Observable<ResponseBody> getExamInfo(@Path("id") String sa, @Query("saikr_api_token") String saikrToken);
    //获取考试作业结果
    @GET("api/v1/task/testpaper/resultDetail/{id}")
    Observable<ResponseBody> getExamResult(@Path("id") String sa, @Query("saikr_api_token") String saikrToken);
    //试卷批阅信息
    @GET("api/v1/task/testpaper/resultInfo/{id}")
    Observable<ResponseBody> getTestPaperInfo(@Path("id") String id, @Query("saikr_api_token") String saikrToken);
    //试卷结果详情
    @GET("api/v1/task/testpaper/resultDetail/{id}")
    Observable<ResponseBody> getTestPaperResult(@Path("id") String id, @Query("saikr_api_token") String saikrToken);
    //开始考试
    @GET("api/v1/task/testpaper/start/{id}")
    Observable<ResponseBody> startExam(@Path("id") String sa, @Query("saikr_api_token") String saikrToken);
    //提交答案
    @POST("api/v1/task/testpaper/submit/{id}")
    Observable<ResponseBody> submitTestPaper(@Path("id") String sa, @Body RequestBody body, @Query("saikr_api_token") String saikrToken);
    //保存答案
    @POST("api/v1/task/testpaper/saveAnswer/{id}")
    Observable<ResponseBody> saveResult(@Path("id") String sa, @Body RequestBody body, @Query("saikr_api_token") String saikrToken);
    //保存截屏照片地址
    @GET("api/v1/task/testpaper/saveScreen/{id}")
    Observable<ResponseBody> saveQuestionCutScreen(@Path("id") String sa, @Query("saikr_api_token") String saikrToken);
    //上传获取监考token
    @GET("v1/task/testpaper/getMonitorToken/{id}")
    Observable<ResponseBody>getUploadInvigilateQiNiuToken(@Path("id") String sa, @Query("saikr_api_token") String saikrToken);



    //证书查询热搜
    @GET("cert_verify/hot_search")
    Observable<ResponseBody> getVerifyHotSearch(@QueryMap Map<String, String> params);


    //证书查询结果
    @Multipart
    @POST("cert_verify/result")
    Observable<ResponseBody> getVerifyResult(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);







    //获取视频多媒体
    @GET("video/get_qiniu_key")
    Observable<ResponseBody> getVideoQiNiuToken(@QueryMap Map<String, String> params, @Query("type") String type);
    //抽奖记录
    @GET("v8/user_sign/lottery_record")
    Observable<ResponseBody> getLotteryRecord(@QueryMap Map<String, String> params);

    //看广告加奖
    @GET("v8/user_sign/look_add_prize")
    Observable<ResponseBody> seeAdAddPrize(@QueryMap Map<String, String> params);
/*************************经验值等级、成长值等级台词*****************************/

    //获取等级规则
    @GET("v8/talent/userLevel")
    Observable<ResponseBody> getGradeRuleList(@QueryMap Map<String, String> params);

    //消息公告页面
    @GET("community/voteList")
    Observable<ResponseBody> getMessageLikeList(@QueryMap Map<String, String> params);
    /**
     * Belongs with getMessageLikeList above and getMessageCommentList below: the three fetch the
     * follow, like and comment notice lists from the same community path group, getMessageCount
     * reads the unread totals and readLikeCommentCareMessage marks all of them read. All of these
     * take only a query map, so the list type is chosen by the path alone and any paging values
     * must come through the map.
     */
    @GET("community/follow_notice_list")
    Observable<ResponseBody> getMessageCareList(@QueryMap Map<String, String> params);
    /**
     * Fetches the comment notices for the same message screen; its path differs from the follow
     * list only in the first word of the last segment. The reply is returned raw, so the caller
     * has to parse the list out of the body and close it, even when it ignores the content.
     */
    @GET("community/comment_notice_list")
    Observable<ResponseBody> getMessageCommentList(@QueryMap Map<String, String> params);

    //消息未读数据
    @GET("community/msgNotRead")
    Observable<ResponseBody> getMessageCount(@QueryMap Map<String, String> params);

    //点赞、评论、关注消息全部已读
    @GET("community/all_read")
    Observable<ResponseBody> readLikeCommentCareMessage(@QueryMap Map<String, String> params);

    //获取亲友关注列表
    @GET("api/v1/square/trendsList")
    Observable<ResponseBody> getCommunityFindList(@QueryMap Map<String, String> params);

    //获取问答话题
    @GET("square/topic_list")
    Observable<ResponseBody> getTopicList(@QueryMap Map<String, String> params);
    //问答、话题关注/取消关注
    @GET("square/topic_follow")
    Observable<ResponseBody> careTopic(@QueryMap Map<String, String> params);
    //全部话题列表
    @GET("square/topic_new_list")
    Observable<ResponseBody> allTopicList(@QueryMap Map<String, String> params);
    //发布问答、分享、话题
    @POST("square/create")
    Observable<ResponseBody> publishTopic(@QueryMap Map<String, String> params, @Body RequestBody params1);
    //编辑广场内容
    @POST("api/v1/square/editSquare")
    Observable<ResponseBody> editSquare(@Query("saikr_api_token") String saikrApiToken, @Body RequestBody body);
    //删除问答、话题
    @GET("square/del")
    Observable<ResponseBody> deleteTopic(@QueryMap Map<String, String> params);
    //获取话题详情
    @GET("square/topic")
    Observable<ResponseBody> getTopicDetail(@QueryMap Map<String, String> params);
    //添加问答分享量
    @GET("square/share")
    Observable<ResponseBody> addBackgroundShareCount(@QueryMap Map<String, String> params);
    //添加问答、话题评论
    @Multipart
    @POST("square/create_comment")
    Observable<ResponseBody> addBackgroundComment(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> params1);
    //删除问答、话题评论
    @GET("square/delComment")
    Observable<ResponseBody> deleteBackgroundComment(@QueryMap Map<String, String> params);
    //问答、话题评论点赞
    @GET("square/digg")
    Observable<ResponseBody> likeBackgroundComment(@QueryMap Map<String, String> params);
    //问答、话题评论取消点赞
    @GET("square/cancelDigg")
    Observable<ResponseBody> cancelLikeBackgroundComment(@QueryMap Map<String, String> params);

    //草稿箱列表
    @GET("api/v1/square/draftbox")
    Observable<ResponseBody> getDraftsBoxList(@Query("page") int page, @Query("limit") int limit, @Query("saikr_api_token") String saikrApiToken);
    //草稿详情
    @GET("api/v1/square/draftboxDetail/{id}")
    Observable<ResponseBody> getDraftsDetail(@Path("id") String id, @Query("saikr_api_token") String saikrApiToken);
    //保存草稿
    @POST("api/v1/square/draftboxAdd/{id}")
    Observable<ResponseBody> saveDrafts(@Path("id") String id, @Body RequestBody body, @Query("saikr_api_token") String saikrApiToken);
    //删除草稿
    @POST("api/v1/square/draftboxDel/{id}")
    Observable<ResponseBody> deleteDrafts(@Path("id") String id, @Query("saikr_api_token") String saikrApiToken);

    //添加浏览记录
    @POST("api/v1/square/addLookRecord")
    Observable<ResponseBody> addLookRecord(@Query("type") int type, @Query("type_id") String typeId, @Query("saikr_api_token") String saikrApiToken);
    //浏览记录列表
    @GET("api/v1/square/showLooks")
    Observable<ResponseBody> getSquareLookList(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);

    //获取新闻分类
    @GET("api/v1/news/category")
    Observable<ResponseBody> getNewClass();

    //新闻详情
    @GET("api/v1/news/detail/{id}")
    Observable<ResponseBody> getNewDetail(@Path("id") String sa, @Query("saikr_api_token") String saikrToken);
    //开始作业
    @GET("api/v1/task/homework/start/{id}")
    Observable<ResponseBody> startHomework(@Path("id") String id, @Query("saikr_api_token") String saikrToken);
    //保存作业答案
    @POST("api/v1/task/homework/saveAnswer/{id}")
    Observable<ResponseBody> saveHomeworkAnswer(@Path("id") String id, @Body RequestBody body, @Query("saikr_api_token") String saikrToken);
    //保存作业答题截屏
    @GET("api/v1/task/homework/saveScreen/{id}")
    Observable<ResponseBody> saveHomeworkScreen(@Path("id") String id, @Query("saikr_api_token") String saikrToken);
    //获取上传监考token
    @GET("api/v1/task/homework/getMonitorToken/{id}")
    Observable<ResponseBody> getHomeworkMonitorToken(@Path("id") String id, @Query("saikr_api_token") String saikrToken);
    //提交作业结果
    @POST("api/v1/task/homework/submit/{id}")
    Observable<ResponseBody> submitHomework(@Path("id") String id, @Body RequestBody body, @Query("saikr_api_token") String saikrToken);
    //作业结果详情
    @GET("api/v1/task/homework/resultDetail/{id}")
    Observable<ResponseBody> getHomeworkResult(@Path("id") String id, @Query("saikr_api_token") String saikrToken);
    //作业批阅信息
    @GET("api/v1/task/homework/resultInfo/{id}")
    Observable<ResponseBody> getHomeworkResultInfo(@Path("id") String id, @Query("saikr_api_token") String saikrToken);
    //作业预览信息
    @GET("api/v1/task/homework/info/{id}")
    Observable<ResponseBody> getHomeworkInfo(@Path("id") String id, @Query("saikr_api_token") String saikrToken);
    //文档下载
    @GET("api/v1/task/downloadFile/{id}")
    Observable<ResponseBody> attachDownloadDetailDownload(@Path("id") String id, @Query("saikr_api_token") String saikrToken);
    //作业文档列表
    @GET("api/v1/task/downloadMaterial/{taskId}")
    Observable<ResponseBody> attachDownloadDetail(@Path("taskId") String taskId, @Query("saikr_api_token") String saikrToken);
    //题库附件下载
    @GET("api/v1/task/questionAttachDownload/{testPaperId}/{questionId}")
    Observable<ResponseBody> attachDownload(@Path("testPaperId") String testPaperId, @Path("questionId") String questionId, @Query("saikr_api_token") String saikrToken);

    //资料下载
    @GET("material/download")
    Observable<ResponseBody> documentDownload(@QueryMap Map<String, String> params);

    //问答，话题点赞
    @GET("square/vote")
    Observable<ResponseBody> goTopicLike(@QueryMap Map<String, String> params);
    //问答话题评论列表
    @GET("square/comment_list")
    Observable<ResponseBody> getBackgroundDiscussList(@QueryMap Map<String, String> params);
    //问答话题我关注的列表
    @GET("square/focus_list")
    Observable<ResponseBody> getDynamicCareList(@QueryMap Map<String, String> params);
    //问答话题详情
    @GET("square/detail")
    Observable<ResponseBody> getBackgroundDetail(@QueryMap Map<String, String> params);
    //问答话题我发布的
    @GET("square/my_square")
    Observable<ResponseBody> getMyPublishTopic(@QueryMap Map<String, String> params);

    //获取专栏视频地址
    @GET("v51/course/detail")
    Observable<ResponseBody> getShortVideoDetail(@QueryMap Map<String, String> params,@Query("courseId") String courseId);
    //获取直播
    @GET("v8/live/index")
    Observable<ResponseBody> getLiveList(@QueryMap Map<String, String> params);
    //增加直播观看数
    @GET("v8/live/add_num")
    Observable<ResponseBody> addLiveLookNum(@QueryMap Map<String, String> params);

    //背景广场
    @GET("v1/square/list")
    Observable<ResponseBody> getBackgroundList(@QueryMap Map<String, String> params);
    //赛事列表
    @GET("v51/ct/list")
    Observable<ResponseBody> getCompetitionList(@QueryMap Map<String, String> params);
    //赛事学科列表
    @GET("api/v1/contest/subject")
    Observable<ResponseBody> getCompetitionSubjectList(@QueryMap Map<String, String> params);
    //赛事详情
    @GET("api/v1/contest/detail/{id}")
    Observable<ResponseBody> getCompeteDetail(@Path("id") String id, @Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);
    //赛事举报
    @POST("api/v1/contest/report/{contestId}")
    Observable<ResponseBody> postContestReport(@Path("contestId") String contestId, @Query("saikr_api_token") String saikrApiToken, @Body RequestBody body);
    //是否为队伍成员
    @GET("api/v1/team/isMember/{id}/{team_id}")
    Observable<ResponseBody> isTeamMember(@Path("id") String id, @Path("team_id") String teamId, @Query("saikr_api_token") String saikrApiToken);
    //同意移出队伍成员
    @POST("api/v1/team/agreeRemove/{id}/{team_id}")
    Observable<ResponseBody> removeTeamMember(@Path("id") String id, @Path("team_id") String teamId, @Query("saikr_api_token") String saikrApiToken);
    //活动列表
    @GET("v5/ac/lists")
    Observable<ResponseBody> getActiveList(@QueryMap Map<String, String> params);
    //活动详情
    @GET("api/v1/active/detail/{id}")
    Observable<ResponseBody> getActiveDetail(@Path("id") String id, @Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);

    //提交问答话题评论屏蔽
    @GET("square/uninterested")
    Observable<ResponseBody> uninterestedTopic(@QueryMap Map<String, String> params);

    //添加课程评论
    @Multipart
    @POST("v4/course/cca")
    Observable<ResponseBody> addMomentComment(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> params1);
    //点赞评论
    @GET("v4/course/dcc")
    Observable<ResponseBody> likeMomentComment(@QueryMap Map<String, String> params, @Query("source_id") String courseId);
    //取消点赞评论
    @GET("v4/course/cdcc")
    Observable<ResponseBody> cancelLikeMomentComment(@QueryMap Map<String, String> params, @Query("source_id") String courseId);
    //课程评论
    @GET("v4/course/ccl")
    Observable<ResponseBody> getMomentCommentList(@QueryMap Map<String, String> params, @Query("c_id") String courseId);
    //删除课程评论
    @GET("v4/course/ccd")
    Observable<ResponseBody> deleteComment(@QueryMap Map<String, String> params, @Query("comment_id") String courseId);

    //获取短视频上传token
    @GET("video/get_qiniu_community_key")
    Observable<ResponseBody> getShortVideoToken(@QueryMap Map<String, String> params);
    //我的作品
    @GET("community/myWorkList")
    Observable<ResponseBody> getMyWorksList(@QueryMap Map<String, String> params);
    //分类列表
    @GET("community/classify")
    Observable<ResponseBody> getClassList(@QueryMap Map<String, String> params);
    //提交短视频失败回调
    @GET("community/saveError")
    Observable<ResponseBody> postShortVideoError(@QueryMap Map<String, String> params);
    //推荐列表
    @GET("community/workList")
    Observable<ResponseBody> getShortVideoList(@QueryMap Map<String, String> params);
    //热门短视频
    @GET("community/hotWorkList")
    Observable<ResponseBody> getHotSearchVideoList(@QueryMap Map<String, String> params);
    //播放短视频
    @GET("community/work")
    Observable<ResponseBody> playShortVideo(@QueryMap Map<String, String> params);
    //获取作品
    @GET("community/work")
    Observable<ResponseBody> getLikeWork(@QueryMap Map<String, String> params);
    //点赞，取消点赞
    @GET("community/vote")
    Observable<ResponseBody> goShortVideoLike(@QueryMap Map<String, String> params);
    //发布短视频
    @GET("community/saveWork")
    Observable<ResponseBody> publishVideo(@QueryMap Map<String, String> params);
    //点赞过的作品
    @GET("community/myVoteList")
    Observable<ResponseBody> getMyLikeCommunityData(@QueryMap Map<String, String> params);
    //删除自己的短视频
    @GET("community/delMyWork")
    Observable<ResponseBody> deleteWork(@QueryMap Map<String, String> params);
    //分享短视频
    @GET("community/share")
    Observable<ResponseBody> addShareCount(@QueryMap Map<String, String> params);
    //用户举报原因
    @GET("r/report_list")
    Observable<ResponseBody>getReportList(@QueryMap Map<String, String> params);
    //提交用户举报信息
    @POST("r/a/report")
    Observable<ResponseBody>postReportInfo(@QueryMap Map<String, String> params, @Body RequestBody body);
    //作品投币
    @Multipart
    @POST("v8/coin/support")
    Observable<ResponseBody> workInsertCoin(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //短视频评论列表
    @GET("api/v1/square/videoComments/{id}")
    Observable<ResponseBody> getShortComment(@Path("id") String id, @Query("page") int page, @Query("limit") int limit, @Query("top_id") String topId, @Query("saikr_api_token") String saikrToken);
    //发布短视频评论
    @POST("api/v1/square/createVideoComment/{id}")
    Observable<ResponseBody> publishShortComment(@Path("id") String id, @Query("content") String content, @Query("to_comment_id") String toCommentId, @Query("saikr_api_token") String saikrToken);
    //删除短视频评论
    @POST("api/v1/square/delComment/{id}")
    Observable<ResponseBody> deleteShortComment(@Path("id") String id, @Query("saikr_api_token") String saikrToken);
    //置顶短视频评论
    @POST("api/v1/square/topComment/{id}")
    Observable<ResponseBody> topShortComment(@Path("id") String id, @Query("is_top") int isTop, @Query("saikr_api_token") String saikrToken);
    //举报短视频评论
    @POST("api/v1/square/reportComment/{id}")
    Observable<ResponseBody> reportShortComment(@Path("id") String id, @Query("reason") String reason, @Query("reason_detail") String reasonDetail, @Query("saikr_api_token") String saikrToken);
    //屏蔽短视频评论
    @POST("api/v1/square/blockComment/{id}")
    Observable<ResponseBody> blockShortComment(@Path("id") String id, @Query("touid") String touid, @Query("saikr_api_token") String saikrToken);





    //获取设备指纹token
    @GET("sliderChallenge/fingerprint")
    Observable<ResponseBody> getDeviceToken();
    //行业
    @GET("api/homepage/get_category")
    Observable<ResponseBody> getSectionData();
    //获取用户兴趣标签列表
    @GET("api/homepage/get_tag")
    Observable<ResponseBody> getInterestLabelList();
    //获取考试热搜
    @GET("search_score/hot")
    Observable<ResponseBody> getGradeHotSearch(@QueryMap Map<String, String> params);
    //查询成绩
    @GET("search_score/result")
    Observable<ResponseBody> likeSearch(@QueryMap Map<String, String> params);
    //查询成绩分享
    @GET("search_score/share")
    Observable<ResponseBody> shareMyGrade(@QueryMap Map<String, String> params);
    //查询成绩详情
    @GET("search_score/my_score")
    Observable<ResponseBody> myGrade(@QueryMap Map<String, String> params);

    //实名认证
    @POST("api/v1/userInfo/tencentRealnameOrder")
    @Multipart
    Observable<ResponseBody>tencentRealnameOrder(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //记录人脸检测失败
    @POST("api/v1/account/lifeCheckError")
    @Multipart
    Observable<ResponseBody>recordCheckFaceError(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //获取客服设置信息
    @GET("get_settings")
    Observable<ResponseBody>getIsShowDialog(@QueryMap Map<String, String> params);
    //赛事活动支付
    @Multipart
    @POST("order_pay/pay")
    Observable<ResponseBody>payCompeteAndActive(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //关注赛事
    @GET("c/af")
    Observable<ResponseBody>careCompete(@QueryMap Map<String, String> params);
    //取消关注赛事
    @GET("c/caf")
    Observable<ResponseBody>cancelCareCompete(@QueryMap Map<String, String> params);
    //实名认证
    @Multipart
    @POST("api/v1/userInfo/faceRealNameAuth")
    Observable<ResponseBody>faceRealNameAuth(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //客服获取登录方式
    @Multipart
    @POST("api/v1/smsSend/sendPhoneCode")
    Observable<ResponseBody>getLoginVerifyCode(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //保存用户资料
    @Multipart
    @POST("v4/u/s")
    Observable<ResponseBody>saveUserInfo(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //获取教育经历
    @GET("v5/u/ee")
    Observable<ResponseBody> getEducation(@QueryMap Map<String, String> params);

    //编辑教育经历
    @GET("v5/u/eee")
    Observable<ResponseBody> editEducation(@QueryMap Map<String, String> params);

    //删除教育经历
    @GET("v5/u/dee")
    Observable<ResponseBody> deleteEducation(@QueryMap Map<String, String> params);

    //获取荣誉
    @GET("api/v1/u/we")
    Observable<ResponseBody> getHonor(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);

    //编辑荣誉
    @POST("api/v1/u/ewe")
    Observable<ResponseBody> editHonor(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);

    //删除荣誉
    @POST("api/v1/u/dwe")
    Observable<ResponseBody> deleteHonor(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);

    //添加学校
    @Multipart
    @POST("school/create")
    Observable<ResponseBody>addNewSchool(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //添加专业
    @Multipart
    @POST("school/add_major")
    Observable<ResponseBody>addNewMajor(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //组织获取验证码
    @Multipart
    @POST("v6/u/send_code")
    Observable<ResponseBody>getHelpOrganizationVerifyCode(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

//申请帮助机构
    @Multipart
    @POST("contest_organizer/create")
    Observable<ResponseBody>applyHelpOrganization(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //申请活动帮助机构
    @Multipart
    @POST("active_organizer/create")
    Observable<ResponseBody>applyActiveHelpOrganization(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //点击自己参与赛事的以结束按钮
    @GET("v6/myc/not_continue")
    Observable<ResponseBody>cancelApplyCompete(@QueryMap Map<String, String> params);

    //点击自己参与活动的以结束按钮
    @GET("v6/mya/not_continue")
    Observable<ResponseBody>cancelApplyActive(@QueryMap Map<String, String> params);

    //我参与的活动
    @GET("v5/mya/et")
    Observable<ResponseBody>getMyApplyActive(@QueryMap Map<String, String> params);

    //我发布的活动
    @GET("v5/mya/pb")
    Observable<ResponseBody>getMyPublishActive(@QueryMap Map<String, String> params);

    //我参与的赛事
    @GET("v6/myc/et")
    Observable<ResponseBody>getMyApplyCompete(@QueryMap Map<String, String> params);

    //我发布的赛事
    @GET("v5/myc/pb")
    Observable<ResponseBody>getMyPublishCompete(@QueryMap Map<String, String> params);

    //他人参与的赛事
    @GET("v51/myc/et")
    Observable<ResponseBody>getOtherApplyCompete(@QueryMap Map<String, String> params);

    //他人参与的活动
    @GET("v5/mya/et")
    Observable<ResponseBody>getOtherApplyActive(@QueryMap Map<String, String> params);

    //我关注的赛事
    @GET("v51/myc/fl")
    Observable<ResponseBody>getMyCareCompete(@QueryMap Map<String, String> params);

    //我关注的活动
    @GET("v5/mya/fl")
    Observable<ResponseBody>getMyCareActive(@QueryMap Map<String, String> params);

    //一起参加的好友列表
    @GET("myac/el")
    Observable<ResponseBody> getJoinFriendList(@QueryMap Map<String, String> params);

    //约谈账户充值
    @Multipart
    @POST("wallet/ali_r")
    Observable<ResponseBody>rechargeWallet(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);
    //工会/约谈/悬赏 中心
    @GET("wallet/info")
    Observable<ResponseBody>getMyWallet(@QueryMap Map<String, String> params);

    //收支明细
    @GET("wallet/history")
    Observable<ResponseBody>walletDetail(@QueryMap Map<String, String> params);

    //获取解绑信息
    @GET("v5/u/csc")
    Observable<ResponseBody> goAuthentication(@QueryMap Map<String, String> params);





    //验证安全中心状态
    @GET("v5/u/bsi")
    Observable<ResponseBody> getSecurityCenterStatus(@QueryMap Map<String, String> params);


    //账号验证/获取校验rsa加密信息
    @POST("v5/u/cup")
    Observable<ResponseBody> getPasswordVerify(@QueryMap Map<String, String> params);

    /**
     * Sends a GET to the v6 token path with nothing but the caller's map, between the v5
     * account-verification POST above and the password login below. The token comes back inside
     * the raw body, so the caller has to parse it out before it can use it in any later request. A
     * null map, or a null key or value in it, makes Retrofit throw an IllegalArgumentException
     * when the call is built, before anything reaches the network.
     */
    @GET("v6/u/get_choose_token")
    Observable<ResponseBody> getChooseToken(@QueryMap Map<String, String> params);


    //绑定账号密码登录
    @GET("v7/u/login")
    Observable<ResponseBody> accountPasswordLogin(@QueryMap Map<String, String> params);

    //获取首页数据
    @GET("api/v1/home/index")
    Observable<ResponseBody> getHomeData(@Query("saikr_api_token") String saikrApiToken, @Query("v") String versionCode);


    //获取动态信息
    @GET("u/trend")
    Observable<ResponseBody> getHomeCareList(@QueryMap Map<String, String> params);

    //联系我们
    @GET("about/contact")
    Observable<ResponseBody> getLinkUs();

    //查看更多
    @GET("about/aboutus")
    Observable<ResponseBody> getSeeMore();

    //获取关于我们信息
    @GET("about/info")
    Observable<ResponseBody> getAboutInfo(@Query("type") String type);


    //获取考试热搜列表
    @GET("api/v1/search/hot_word")
    Observable<ResponseBody> getHotLabel(@QueryMap Map<String, String> params);

    //获取猜你想搜标签列表
    @GET("api/v1/search/hot_word_connect")
    Observable<ResponseBody> getLikeSearch(@QueryMap Map<String, String> params);


    //学校搜索
    @GET("school/get_univs")
    Observable<ResponseBody> getSearchSchoolData(@QueryMap Map<String, String> params);

    //搜索学校
    @GET("api/v1/search/school")
    Observable<ResponseBody> searchSchool(@QueryMap Map<String, String> params);

    //专业搜索
    @GET("school/get_major")
    Observable<ResponseBody> getSearchMajorData(@QueryMap Map<String, String> params);

    //热门搜索
    @GET("api/v1/home/hotList")
    Observable<ResponseBody> getHotSearchData(@Query("type") String type);

    //发布问答、文字、视频页面分类id获取
    @GET("v4/Thread/getGroupList")
    Observable<ResponseBody> publishArticleAndQuestionGroupData(@QueryMap Map<String, String> params);

    //搜索回显
    @GET("api/v1/search/info")
    Observable<ResponseBody> getSearchResultList(@Query("saikr_api_token") String saikrApiToken, @Query("page") int page, @Query("limit") int limit, @Query("kw") String kw, @Query("source") String source);

    //三合一赛事搜搜
    @GET("api/v1/search/info")
    Observable<ResponseBody> getSearchResultList(@Query("saikr_api_token") String saikrApiToken, @Query("page") int page, @Query("limit") int limit, @Query("kw") String kw, @Query("source") String source, @Query("start_works_id") String start_works_id);

    //搜索结果条件过滤
    @GET("api/v1/search/info")
    Observable<ResponseBody> getSearchResultList(@Query("saikr_api_token") String saikrApiToken, @Query("page") int page, @Query("limit") int limit, @Query("kw") String kw, @Query("source") String source, @Query("sex") Integer sex, @Query("univs_name") String univs_name, @Query("major") String major);


    //手机号/密码重置
    @Multipart
    @POST("v7/u/reset_pwd")
    Observable<ResponseBody> resetPassword(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> fileMap);

    //上传手机信息
    @GET("u/sdt")
    Observable<ResponseBody> uploadDeviceToken(@QueryMap Map<String, String> params);


    //获取七牛云token 验证  新
    @GET("image/get_qiniu_key")
    Observable<ResponseBody> getQiNiuToken(@QueryMap Map<String, String> params, @Query("type") String type);



    //活动轮播图
    @GET("ac/slide")
    Observable<ResponseBody> getActiveBanner(@QueryMap Map<String, String> params);

    //获取城市信息
    @GET("ac/hot_citys")
    Observable<ResponseBody> getCityData(@QueryMap Map<String, String> params);

    //问答列表
    @GET("v5/thread/list")
    Observable<ResponseBody> getQuestionAnswerList(@QueryMap Map<String, String> params);
    //反馈类型
    @GET("f/type")
    Observable<ResponseBody> getFeedBackList(@QueryMap Map<String, String> params);
    //提交反馈
    @POST("f/a")
    Observable<ResponseBody> postFeedback(@QueryMap Map<String, String> params);

    //发布问答
    @Multipart
    @POST("v5/thread/pub")
    Observable<ResponseBody> publishQuestion(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //发布文章
    @Multipart
    @POST("v5/journal/pub")
    Observable<ResponseBody> publishArticle(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //问答详情
    @GET("v5/Thread/detail")
    Observable<ResponseBody> getQuestionDetail(@QueryMap Map<String, String> params);

    //文章详情
    @GET("v5/j/detail")
    Observable<ResponseBody> getArticleDetail(@QueryMap Map<String, String> params);

    //获取分类数据
    @GET("v4/c/gc")
    Observable<ResponseBody> getCategoryData(@QueryMap Map<String, String> params);

    //提交问答一级评论内容
    @GET("v4/c/a/thread")
    Observable<ResponseBody> addQuestionComment(@QueryMap Map<String, String> params);

    //提交赛事一级评论内容
    @Multipart
    @POST("v4/c/cca")
    Observable<ResponseBody> addCompeteComment(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //提交文章一级评论内容
    @GET("v4/c/a/journal")
    Observable<ResponseBody> addArticleComment(@QueryMap Map<String, String> params);

    //提交活动一级评论内容
    @Multipart
    @POST("v5/c/a/active")
    Observable<ResponseBody> addActiveComment(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);


    //删除问答评论
    @GET("v4/c/d/thread")
    Observable<ResponseBody> deleteQuestionComment(@QueryMap Map<String, String> params);

    //删除赛事评论
    @GET("v4/c/ccd")
    Observable<ResponseBody> deleteCompeteComment(@QueryMap Map<String, String> params);

    //删除文章评论
    @GET("v4/c/d/journal")
    Observable<ResponseBody> deleteArticleComment(@QueryMap Map<String, String> params);

    //删除活动评论
    @GET("v4/c/d/active")
    Observable<ResponseBody> deleteActiveComment(@QueryMap Map<String, String> params);

    //问答热门评论
    @GET("v4/c/l/thread")
    Observable<ResponseBody> getQuestionDiscussList(@QueryMap Map<String, String> params);

    //文章热门评论
    @GET("v4/co/l/journal")
    Observable<ResponseBody> getArticleDiscussList(@QueryMap Map<String, String> params);

    //赛事热门评论
    @GET("v4/c/ccl")
    Observable<ResponseBody> getCompeteDiscussList(@QueryMap Map<String, String> params);

    //活动热门评论
    @GET("v5/c/l/active")
    Observable<ResponseBody> getActiveDiscussList(@QueryMap Map<String, String> params);

    //赛事精彩评论
    @GET("v4/c/cbc")
    Observable<ResponseBody> getCompeteWonderfulCommentList(@QueryMap Map<String, String> params);

    //活动精彩评论
    @GET("v5/c/b/active")
    Observable<ResponseBody> getActiveWonderfulCommentList(@QueryMap Map<String, String> params);

    //赛事评论详情
    @GET("v4/c/ccde")
    Observable<ResponseBody> getCompeteCommentDetailData(@QueryMap Map<String, String> params);

    //活动评论详情
    @GET("v5/c/d/active")
    Observable<ResponseBody> getActiveCommentDetailData(@QueryMap Map<String, String> params);

    //删除赛事精彩评论
    @GET("v4/c/ccdas")
    Observable<ResponseBody> deleteBannedCompeteComment(@QueryMap Map<String, String> params);

    //问答评论点赞
    @GET("v4/d/tc")
    Observable<ResponseBody> likeQuestionComment(@QueryMap Map<String, String> params);

    //赛事评论点赞
    @GET("v4/c/dcc")
    Observable<ResponseBody> likeCompeteComment(@QueryMap Map<String, String> params);

    //文章评论点赞
    @GET("v4/d/jc")
    Observable<ResponseBody> likeArticleComment(@QueryMap Map<String, String> params);

    //活动评论点赞
    @GET("v4/d/acco")
    Observable<ResponseBody> likeActiveComment(@QueryMap Map<String, String> params);

    //问答评论取消点赞
    @GET("v4/d/ctc")
    Observable<ResponseBody> cancelLikeQuestionComment(@QueryMap Map<String, String> params);

    //赛事评论取消点赞
    @GET("v4/c/cdcc")
    Observable<ResponseBody> cancelLikeCompeteComment(@QueryMap Map<String, String> params);

    //文章评论取消点赞
    @GET("v4/d/cjc")
    Observable<ResponseBody> cancelLikeArticleComment(@QueryMap Map<String, String> params);

    //活动评论取消点赞
    @GET("v4/d/cacco")
    Observable<ResponseBody> cancelLikeActiveComment(@QueryMap Map<String, String> params);


    //删除问答
    @GET("v4/t/del")
    Observable<ResponseBody> deleteQuestion(@QueryMap Map<String, String> params);

    //删除文章
    @GET("v4/j/del")
    Observable<ResponseBody> deleteArticle(@QueryMap Map<String, String> params);

    //我发布的问答
    @GET("v4/mt/pl")
    Observable<ResponseBody> myPublishQuestion(@QueryMap Map<String, String> params);

    //我发布的文章
    @GET("v4/j/ml")
    Observable<ResponseBody> myPublishArticle(@QueryMap Map<String, String> params);

    //点赞消息列表
    @GET("v43/notice/list")
    Observable<ResponseBody> getLikeMessageList(@QueryMap Map<String, String> params);

    //消息设为已读
    @GET("v4/notice/vn")
    Observable<ResponseBody> readMessage(@QueryMap Map<String, String> params);

    //全部消息设为已读
    @GET("v4/notice/readall")
    Observable<ResponseBody> readAllMessage(@QueryMap Map<String, String> params);

    //删除消息
    @GET("v4/notice/dn")
    Observable<ResponseBody> deleteMessage(@QueryMap Map<String, String> params);

    //用户详情
    @GET("v6/c/p")
    Observable<ResponseBody> getCommunityOtherUserInfo(@QueryMap Map<String, String> params);

    //他人用户信息
    @GET("v7/o/p")
    Observable<ResponseBody> getOtherUserInfo(@QueryMap Map<String, String> params);

    //课程表列表
    @GET("class_user_card/card_list")
    Observable<ResponseBody> getLessonExcelList(@QueryMap Map<String, String> params);
    //保存课程表
    @Multipart
    @POST("class_user_card/save_card")
    Observable<ResponseBody> saveLessonExcel(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);
    //关注活动
    @GET("v4/bm/a/active")
    Observable<ResponseBody> careActive(@QueryMap Map<String, String> params);
    //取消关注活动
    @GET("v4/bm/c/active")
    Observable<ResponseBody> cancelCareActive(@QueryMap Map<String, String> params);

    //兴趣标签选择
    @Headers("Content-Type:application/json")
    @POST("api/homepage/save_tag")
    Observable<ResponseBody> saveInterestLabel(@Body RequestBody body);
    //问题标签选择
    @POST("api/homepage/save_user_category")
    Observable<ResponseBody> saveQuestionLabel(@Body RequestBody body);

    //更新地址
    @Multipart
    @POST("g/add_address")
    Observable<ResponseBody> updateAddress(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //新增地址

    @POST("api/v1/address/addAddress")
    Observable<ResponseBody> addAddress(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);
    //订单修改地址
    @Multipart
    @POST("g/update_address")
    Observable<ResponseBody> orderUpdateAddress(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);




    //获取保利威配置
    @GET("polyv/config")
    Observable<ResponseBody> getPolyvSecret();

    //获取题库列表
    @GET("api/v1/question/index")
    Observable<ResponseBody> getChildQuestion(@Query("saikr_api_token") String saikrApiToken, @Query("sort") String sort, @Query("category_code") String category_code, @Query("page") int page);

    //获取用户会员等级
    @GET("vip/vip_reload")
    Observable<ResponseBody> getUserVipLevel(@QueryMap Map<String, String> params);

    //会员续费
    @GET("vip/level_one")
    Observable<ResponseBody> renewVip(@QueryMap Map<String, String> params);

    //会员购买记录
    @GET("vip/buy_list")
    Observable<ResponseBody> getBuyRecord(@QueryMap Map<String, String> params);

    //会员下单
    @POST("vip/create_order")
    Observable<ResponseBody> vipCreateOrder(@QueryMap Map<String, String> params, @Body RequestBody body);

    //获取用户信息
    @GET("v7/u/p")
    Observable<ResponseBody> getUserInfo(@QueryMap Map<String, String> params, @Query("v") String versionCode);


    //获取等级权益列表
    @GET("v8/vip/levels_group")
    Observable<ResponseBody> getVIPLevelList(@QueryMap Map<String, String> params);

    //权益兑换
    @GET("v8/vip/ai_exchange")
    Observable<ResponseBody> aiEquityChange(@QueryMap Map<String, String> params);

    //兑换记录
    @GET("v8/vip/ai_record")
    Observable<ResponseBody> aiChangeRecord(@QueryMap Map<String, String> params);

    //首页图标
    @GET("v8/app/index_icon")
    Observable<ResponseBody> getKongMore(@QueryMap Map<String, String> params);

    //测一测列表
    @GET("v8/home/test")
    Observable<ResponseBody> getTakeATestList(@QueryMap Map<String, String> params);

    //用户注销
    @GET("v6/u/cancel")
    Observable<ResponseBody> cancelAccount(@QueryMap Map<String, String> params);

    //撤销注销
    @GET("v6/u/revoke")
    Observable<ResponseBody> undoCancelAccount(@QueryMap Map<String, String> params);

    //签到
    @GET("v8/user_sign/sign")
    Observable<ResponseBody> goSign(@QueryMap Map<String, String> params);

    //获取签到信息（金币）
    @GET("v8/user_sign/index")
    Observable<ResponseBody> getSignInfo(@QueryMap Map<String, String> params);

    //金币明细
    @GET("v8/coin/record")
    Observable<ResponseBody> getCoinUseRecord(@QueryMap Map<String, String> params);

    //我的勋章
    @GET("v9/honor/certificate")
    Observable<ResponseBody> getMyCertificateList(@QueryMap Map<String, String> params, @Query("v") String code);

    //抽奖信息保存
    @GET("v8/user_sign/lottery_info")
    Observable<ResponseBody> drawLotteryInfo(@QueryMap Map<String, String> params);

    //抽奖
    @GET("v8/user_sign/lottery")
    Observable<ResponseBody> drawLottery(@QueryMap Map<String, String> params);

    //登录送金币
    @GET("v8/coin/login_coin")
    Observable<ResponseBody> loginSendCoin(@QueryMap Map<String, String> params);

    //看广告获取金币
    @GET("v8/user_sign/get_coin_other")
    Observable<ResponseBody> seeAdGetCoin(@QueryMap Map<String, String> params);

    //金币加奖
    @GET("v8/user_sign/coin_add_prize")
    Observable<ResponseBody> coinBuyAddPrize(@QueryMap Map<String, String> params);

    //金币下单
    @POST("v8/coin/create_order")
    Observable<ResponseBody> coinCreateOrder(@QueryMap Map<String, String> params, @Body RequestBody body);

    //金币订单支付
    @GET("order_pay/coin_pay")
    Observable<ResponseBody> coinPayOrder(@QueryMap Map<String, String> params, @Query("pay_type_id") String id, @Query("pay_id") String payId);

    //我的金币
    @GET("v8/coin/my_coin")
    Observable<ResponseBody> getMyCoin(@QueryMap Map<String, String> params);

    //会员订单支付
    @GET("continue_pay/vip_pay")
    Observable<ResponseBody> vipPayOrder(@QueryMap Map<String, String> params, @Query("pay_type_id") String id, @Query("pay_id") String payId);

    //文章推荐列表
    @GET("api/v1/journal/lists")
    Observable<ResponseBody> getArticleList(@Query("page") int page, @Query("limit") int limit);

    //文章更多列表
    @GET("api/v1/journal/homeLists")
    Observable<ResponseBody> getMoreArticleList(@Query("page") int page, @Query("limit") int limit);

    //更换手机号时校验
    @Multipart
    @POST("api/v1/account/checkNewPhone")
    Observable<ResponseBody> checkNewPhone(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //获取账号赛事
    @Multipart
    @POST("api/v1/account/contests")
    Observable<ResponseBody> getAccountContests(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //岗位详情
    @GET("api/v1/practice/detail/{id}")
    Observable<ResponseBody> getJobDetail(@Path("id") String id, @Query("saikr_api_token") String saikrApiToken);

    //公司详情
    @GET("api/v1/practice/company/{id}")
    Observable<ResponseBody> getCompanyDetail(@Path("id") String id);

    //投递简历
    @POST("api/v1/practice/sendResume/{id}")
    Observable<ResponseBody> sendCV(@Path("id") String id, @Query("saikr_api_token") String saikrApiToken);

    //实习岗位
    @GET("api/v1/holiday/practice")
    Observable<ResponseBody> getInternship(@Query("page") int page, @Query("limit") int limit);

    //研学首页聚合数据
    @GET("studyTour/home/aggregation")
    Observable<ResponseBody> getTourData();

    //研学列表
    @GET("studyTour/home/study")
    Observable<ResponseBody> getTourList();

    //旅行列表
    @GET("studyTour/home/travel")
    Observable<ResponseBody> getTravelList();

    //酒店列表
    @GET("studyTour/home/hotel")
    Observable<ResponseBody> getHotelList();

    //交流群列表
    @GET("information_list")
    Observable<ResponseBody> getCommunicationGroupList(@QueryMap Map<String, String> params);

    //发送在线心跳
    @POST("api/v1/userInfo/onlineHeartbeat")
    Observable<ResponseBody> sendOnlineHeartbeat(@Query("saikr_api_token") String saikrApiToken);

    //记录位置
    @POST("api/v1/u/recordLocation")
    Observable<ResponseBody> recordLocation(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params);

    //附近学校
    @GET("thirdapi/bd_map")
    Observable<ResponseBody>getNearSchoolData(@QueryMap Map<String, String> params);

    //消息推送数量
    @GET("wallet/history")
    Observable<ResponseBody> pushMessageCount(@QueryMap Map<String, String> params);

    //微信绑定二维码
    @GET("wechat/wechat_img_url")
    Observable<ResponseBody>weChatBind(@QueryMap Map<String, String> params, @Query("action") String REGISTER);

    //提现申请
    @Multipart
    @POST("wallet/out")
    Observable<ResponseBody>withdrawWallet(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //开宝箱
    @Multipart
    @POST("v8/user_sign/get_chest")
    Observable<ResponseBody>openChest(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //第三方登录
    @GET("v7/u/tln")
    Observable<ResponseBody>thirdLogin(@QueryMap Map<String, String> params);

    //绑定支付宝
    @Multipart
    @POST("v4/set/alipay")
    Observable<ResponseBody>bindAlipay(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //解绑支付宝
    @Multipart
    @POST("v4/unset/alipay")
    Observable<ResponseBody> unBindAlipay(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //上报诊断信息
    @Headers("X-Diagnostics-Schema-Version:1.0")
    @POST("api/v1/diagnostics/report")
    Observable<ResponseBody>uploadDiagnostics(@Body RequestBody body);

    //短视频评论点赞
    @POST("api/v1/square/diggComment/{id}")
    Observable<ResponseBody> likeShortComment(@Path("id") String id, @Query("type") int type, @Query("is_digg") int is_digg, @Query("saikr_api_token") String saikrToken);

    //设置全部赛事日历提醒
    @POST("api/v1/setting/startContestRemind")
    Observable<ResponseBody> setAllCompeteCalendarRemind(@Query("is_app_calendar_remind") int isAppCalendarRemind, @Query("saikr_api_token") String saikrApiToken);

    //设置赛事日历提醒
    @POST("api/v1/setting/contestRemind")
    Observable<ResponseBody> setCompeteCalendarRemind(@Query("contest_id") String contestId, @Query("type") int type, @Query("int") int remindInt, @Query("saikr_api_token") String saikrApiToken);

    //设置赛事展示
    @Multipart
    @POST("v7/set_contest_show")
    Observable<ResponseBody> setContestShow(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //设置浏览记录展示
    @Multipart
    @POST("api/v1/setting/recordLook")
    Observable<ResponseBody> setRecordLookShow(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //设置学校展示
    @Multipart
    @POST("api/v1/setting/showSchool")
    Observable<ResponseBody> setShoolShow(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

    //设置广场数量展示
    @Multipart
    @POST("api/v1/setting/showSquareNum")
    Observable<ResponseBody> setSquareNumShow(@Query("saikr_api_token") String saikrApiToken, @QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> map);

}
