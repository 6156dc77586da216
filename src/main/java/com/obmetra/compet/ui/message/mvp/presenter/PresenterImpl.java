/*
 * Turns JSON responses from the message, grade, certificate-check and address endpoints into typed
 * values and hands them to one view. Each public method passes its arguments to the model together
 * with a new anonymous NetCallBack. On success, that callback reads code and msg with org.json.
 * For the endpoints that return data, it runs Gson over the same string only when code marks
 * success, then calls the matching view method. The message and grade endpoints treat code 0 as
 * success, and the Neccs-named endpoints treat code 200 as success. Each method uses only the two
 * fields, so none of them depends on another having run first.
 */
package com.obmetra.compet.ui.message.mvp.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.home.entity.NeccsYearsBean;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.ui.message.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.message.entity.GradeHotSearchBean;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;
import com.obmetra.compet.ui.message.entity.LikeSearchBean;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.ui.message.entity.MessageCareBean;
import com.obmetra.compet.ui.message.entity.MessageCommentBean;
import com.obmetra.compet.ui.message.entity.MyGradeBean;
import com.obmetra.compet.ui.message.entity.SearchChildBean;
import com.obmetra.compet.ui.message.entity.ShareMyGradeBean;
import com.obmetra.compet.ui.message.entity.VerifyHotSearchBean;
import com.obmetra.compet.ui.message.entity.VerifyResultBean;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.model.IModel;
import com.obmetra.compet.ui.message.mvp.model.ModelImpl;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：
 * 完成Model和View的相互绑定。实现Model的结果回调
 */
public class PresenterImpl implements IContract.IPresenter {
    /**
     * The view that receives every parsed result. It is set once in the constructor and never
     * reassigned or cleared here, so each callback calls into the view that was passed at
     * construction.
     */
    IContract.IView iView;
    /**
     * The model that sends each request. The presenter keeps no request state of its own; every
     * method hands the model a fresh callback that carries whatever it needs to report back.
     */
    IModel iModel;

    /**
     * No method checks iView before calling it, so the view passed here must be non-null or the
     * first callback that reaches the view throws NullPointerException.
     */
    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        // The model is built here rather than passed in, so a presenter cannot be given a
        // different IModel implementation without changing this line.
        iModel = new ModelImpl();
    }

    @Override
    public void getGradeHotSearch(String start_time, String end_time) {
    }

    /**
     * Marks like, comment or follow messages as read. The type argument is captured by the
     * callback and echoed to the view, so the view can tell which category the returned code and
     * msg belong to.
     */
    @Override
    public void readLikeCommentCareMessage(int type) {
        iModel.readLikeCommentCareMessage(type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Each callback in this class gives the raw body to LogcatUtil.d with an
                // endpoint-specific tag before parsing. The body therefore reaches the logger even
                // when parsing fails afterward.
                LogcatUtil.d("消息-点赞/评论/关注 已读P", s);
                // An empty body produces no view call at all. The view hears back on the success
                // path only when the string parses and the required keys are present.
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // getInt and getString throw JSONException if code or msg is missing or
                        // has the wrong type. The catch below only prints the stack trace, so in
                        // that case the view is never called.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.readLikeCommentCareMessage(code, msg, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("消息-点赞/评论/关注 已读P", s);
            }
        });
    }

    /**
     * Follows a user. The view receives only code and msg with no payload, so it has to judge the
     * outcome from code itself.
     */
    @Override
    public void goCareUser(String user_id) {
        iModel.goCareUser(user_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("去关注P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.goCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("去关注P", s);
                // Transport or server failures arrive as a raw string. They go straight to
                // getError without any parsing, so the view sees exactly what the network layer
                // reported.
                iView.getError(s);
            }
        });
    }

    /**
     * Unfollows a user. The success path returns only code and msg, in the same way as goCareUser.
     */
    @Override
    public void cancelCareUser(String user_id) {
        iModel.cancelCareUser(user_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("取消关注用户P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.cancelCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("取消关注用户P", s);
            }
        });
    }

    /**
     * Loads the hot-search entries for certificate checks. There are no arguments; the result is a
     * list of VerifyHotSearchBean.DataBean.
     */
    @Override
    public void getVerifyHotSearch() {
        iModel.getVerifyHotSearch(new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("热门查询P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // list stays null unless code is 0. Any non-success response therefore
                        // reaches the view as null rather than an empty list.
                        List<VerifyHotSearchBean.DataBean> list = null;
                        if (code == 0) {
                            // The same string is parsed a second time, by Gson, into the full
                            // bean, and only its data list is kept. A Gson JsonSyntaxException is
                            // unchecked, so it leaves onSuccess instead of landing in the
                            // JSONException catch.
                            VerifyHotSearchBean bean = new Gson().fromJson(s, VerifyHotSearchBean.class);

                            list = bean.getData();
                        }
                        iView.getVerifyHotSearch(code, msg, list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("热门查询P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Checks a certificate. source, id, certType and certNumber are forwarded to the model
     * unchanged, with no blank or format checks here.
     */
    @Override
    public void getVerifyResult(String source, String id, String certType, String certNumber) {
        iModel.getVerifyResult(source, id, certType, certNumber, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("证书验证P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // data stays null for any non-zero code. A failed lookup therefore reaches
                        // the view as code, msg and null, and the view must check code before
                        // using data.
                        VerifyResultBean.DataBean data = null;
                        if (code == 0) {
                            VerifyResultBean bean = new Gson().fromJson(s, VerifyResultBean.class);
                            data = bean.getData();
                        }
                        iView.getVerifyResult(code, msg, data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("证书验证P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Fetches the list of downloadable documents. It uses the same code-0 gate as the other list
     * endpoints: datas is null for every other code.
     */
    @Override
    public void documentDownload() {
        iModel.documentDownload(new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("资料下载P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<DocumentDownloadBean.DataBean> datas = null;
                        if (code == 0) {
                            DocumentDownloadBean bean = new Gson().fromJson(s, DocumentDownloadBean.class);
                            datas = bean.getData();
                        }
                        iView.documentDownload(code, msg, datas);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("资料下载P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Loads the user's grade for a source and id. When the grade data reports a PDF order, it also
     * builds that order by hand from the raw JSON tree and passes both objects to the view in one
     * call.
     */
    @Override
    public void myGrade(String source, String id) {
        iModel.myGrade(source, id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("我的成绩P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        MyGradeBean.DataBean data = null;
                        // myOrderBookBean is built only when is_pdf_order_get is true. Otherwise
                        // the view receives null for it, even when code is 0 and data is present.
                        MyOrderBookBean myOrderBookBean = null;
                        if (code == 0) {
                            MyGradeBean bean = new Gson().fromJson(s, MyGradeBean.class);
                            data = bean.getData();
                            // The order is not taken from the Gson bean. It is read from
                            // jsonObject, the org.json tree built from the same string, so the two
                            // objects describe one response.
                            boolean isOrder = bean.getData().isIs_pdf_order_get();
                            if (isOrder) {
                                // A missing data or pdf_order_detail object, or any missing order
                                // field below, throws JSONException. That drops the whole
                                // callback, including the grade data that was already parsed.
                                JSONObject order = jsonObject.getJSONObject("data").getJSONObject("pdf_order_detail");
                                String orderId = order.getString("order_id");
                                String orderSn = order.getString("order_sn");
                                String price = order.getString("pay_price");
                                String payStatus = order.getString("pay_status");
                                String delivery = order.getString("delivery_status");
                                String createdTime = order.getString("create_time");
                                // good_num is read directly as an int. pay_status and
                                // delivery_status are read as strings and converted afterward with
                                // Integer.parseInt.
                                int goodsNum = order.getInt("good_num");
                                JSONArray jsonArray = order.getJSONArray("goods_list");
                                List<ShoppingCarBean> list = new ArrayList<>();
                                // Each goods_list entry becomes one ShoppingCarBean, in array
                                // order. An empty array gives an empty list, never null.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject list1 = jsonArray.getJSONObject(i);
                                    String goodsId = list1.getString("goods_id");
                                    String img = list1.getString("img_url");
                                    String goodsName = list1.getString("goods_name");
                                    String goodsPrice = list1.getString("sale_price");
                                    String buyCount = list1.getString("buy_count");
                                    // buy_count must hold decimal integer text. For example, "3"
                                    // becomes the int 3 passed as the last constructor argument,
                                    // while text such as "3.0" makes Integer.parseInt throw
                                    // NumberFormatException, which is not a JSONException.
                                    ShoppingCarBean bean1 = new ShoppingCarBean(goodsId, img, goodsName, goodsPrice, Integer.parseInt(buyCount));
                                    list.add(bean1);
                                }
                                // Arguments go in the order orderId, orderSn, price, parsed
                                // pay_status, parsed delivery_status, goodsNum, list, createdTime.
                                // For example, pay_status "1", delivery_status "0", good_num 2 and
                                // two goods entries give 1, 0, 2 and a two-element list.
                                // createdTime is placed last even though it was read before the
                                // goods.
                                myOrderBookBean = new MyOrderBookBean(orderId, orderSn, price, Integer.parseInt(payStatus), Integer.parseInt(delivery), goodsNum, list, createdTime);
                            }
                        }
                        iView.myGrade(code, msg, data, myOrderBookBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("我的成绩P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Fetches share data for a member's grade. source and memberId go to the model as given.
     */
    @Override
    public void shareMyGrade(String source, String memberId) {
        iModel.shareMyGrade(source, memberId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("分享战绩P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        ShareMyGradeBean.DataBean bean = null;
                        if (code == 0) {
                            ShareMyGradeBean shareMyGradeBean = new Gson().fromJson(s, ShareMyGradeBean.class);
                            bean = shareMyGradeBean.getData();
                        }
                        // bean is null unless code is 0. The view gets code and msg in every case,
                        // and a payload only on success.
                        iView.shareMyGrade(code, msg, bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("分享战绩P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Loads the grade hot-search terms with no arguments. The list is the data array of
     * GradeHotSearchBean, and it is null for any code other than 0.
     */
    @Override
    public void getGradeHotSearch() {
        iModel.getGradeHotSearch(new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("热门搜索P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<GradeHotSearchBean.DataBean> list = null;
                        if (code == 0) {
                            GradeHotSearchBean bean1 = new Gson().fromJson(s, GradeHotSearchBean.class);
                            list = bean1.getData();
                        }

                        iView.getGradeHotSearch(code, msg, list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("热门搜索P", s);
                iView.getError(s);
            }
        });
    }

    @Override
    public void likeSearch(String source, String keyword, int page) {
        iModel.likeSearch(source, keyword, page, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("模糊搜索P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // totalPage starts at 0 and list at null. A non-zero code therefore
                        // reaches the view as zero pages and no rows, which the view can tell
                        // apart from an empty successful page only by code.
                        int totalPage = 0;
                        List<SearchChildBean> list = null;
                        if (code == 0) {
                            // On success, the paging total and the row list come from the same
                            // DataBean. totalPage is whatever the server reports and is not
                            // derived from page here.
                            LikeSearchBean likeSearchBean = new Gson().fromJson(s, LikeSearchBean.class);
                            LikeSearchBean.DataBean bean = likeSearchBean.getData();
                            totalPage = bean.getTotal_page();
                            list = bean.getList();
                        }
                        // keyword is passed back with the result, so the view can match a response
                        // to the query that produced it.
                        iView.likeSearch(code, msg, totalPage, list, keyword);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("模糊搜索P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Requests one page of comment messages. page and limit pass through unchanged, and the counts
     * the view receives come from the response rather than being computed from limit.
     */
    @Override
    public void getMessageCommentList(int page, int limit) {
        iModel.getMessageCommentList(page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取消息评论列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int totalPage = 0;
                        int total = 0;
                        List<MessageCommentBean.DataBean.ListBean> list = null;
                        if (code == 0) {
                            MessageCommentBean mcb = new Gson().fromJson(s, MessageCommentBean.class);
                            MessageCommentBean.DataBean bean = mcb.getData();
                            list = bean.getList();
                            totalPage = bean.getTotal_page();
                            // total and totalPage are copied as separate values. For example, 45
                            // comments with a limit of 20 might come back as total 45 and
                            // total_page 3, but this method does no such arithmetic itself.
                            total = bean.getTotal();
                        }
                        // The view arguments are code, msg, totalPage, list, total, so the list
                        // sits between the two counts and both counts are 0 when code is not 0.
                        iView.getMessageCommentList(code, msg, totalPage, list, total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("获取消息评论列表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Requests one page of follow messages. It has the same shape as getMessageCommentList but
     * uses MessageCareBean, and it passes code, msg, totalPage, list, total to the view.
     */
    @Override
    public void getMessageCareList(int page, int limit) {
        iModel.getMessageCareList(page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取消息关注列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int totalPage = 0;
                        int total = 0;
                        List<MessageCareBean.DataBean.ListBean> list = null;
                        if (code == 0) {
                            MessageCareBean bean = new Gson().fromJson(s, MessageCareBean.class);
                            MessageCareBean.DataBean mcbBean = bean.getData();
                            list = mcbBean.getList();
                            totalPage = mcbBean.getTotal_page();
                            total = mcbBean.getTotal();
                        }
                        iView.getMessageCareList(code, msg, totalPage, list, total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("获取消息关注列表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Parses the response as MessageBean and passes the view its notice list, page count, custom
     * info and VIP custom image URL. version, page and limit are forwarded to the model untouched.
     */
    @Override
    public void getLikeMessageList(String version, int page, int limit) {
        iModel.getLikeMessageList(version, page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取消息点赞列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        MessageBean.DataBean.CustomInfoBean customInfoBean = null;
                        List<MessageBean.DataBean.NoticeBean> list = null;
                        int totalPage = 0;
                        // All four outputs default to null or 0. A non-zero code therefore sends
                        // only code and msg with empty values, and customImg stays null rather
                        // than an empty string.
                        String customImg = null;
                        if (code == 0) {
                            MessageBean messageBean = new Gson().fromJson(s, MessageBean.class);
                            MessageBean.DataBean bean = messageBean.getData();
                            list = bean.getNotice();
                            totalPage = bean.getTotal_page();
                            customInfoBean = bean.getCustom_info();
                            customImg = bean.getVip_custom_img_url();
                        }
                        iView.getLikeMessageList(code, msg, totalPage, list, customInfoBean, customImg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("获取消息点赞列表P", s);
                iView.getError(s);
            }
        });
    }

    @Override
    public void deleteMessage(String id) {
        iModel.deleteMessage(id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("删除某条消息P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        jsonObject.getString("message");
                        if (code == 0) {
                            jsonObject.getJSONObject("data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("删除某条消息P", s);
                iView.getError(s);
            }
        });
    }

    @Override
    public void readMessage(String id) {
        iModel.readMessage(id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("读一条消息P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        jsonObject.getString("message");
                        if (code == 0) {
                            jsonObject.getJSONObject("data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("读一条消息P", s);
                iView.getError(s);
            }
        });
    }

    @Override
    public void readAllMessage() {
        iModel.readAllMessage(new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("全部设为已读P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        jsonObject.getString("message");
                        if (code == 0) {
                            jsonObject.getJSONObject("data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("全部设为已读P", s);
                iView.getError(s);
            }
        });
    }

    @Override
    public void getMessageCount() {
        iModel.getMessageCount(new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("未读消息数和提示文字P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Every output has a default of an empty string or 0. When code is not 0,
                        // the view still receives non-null strings and zero counts instead of
                        // nulls.
                        String voteMsg = "";
                        String noticeMsg = "";
                        String careMsg = "";
                        String noticeTime = "";
                        String commentMsg = "";
                        int voteNum = 0;
                        int noticeNum = 0;
                        int careNum = 0;
                        int commentNum = 0;
                        int num = 0;
                        if (code == 0) {
                            // With code 0, all ten data fields are required. One missing key
                            // throws JSONException, and the view receives nothing at all rather
                            // than a partial update.
                            JSONObject data = jsonObject.getJSONObject("data");
                            voteMsg = data.getString("vote_msg");
                            voteNum = data.getInt("vote_num");
                            commentMsg = data.getString("comment_msg");
                            commentNum = data.getInt("comment_num");
                            careMsg = data.getString("user_follow_msg");
                            careNum = data.getInt("user_follow_num");
                            noticeMsg = data.getString("notice_msg");
                            noticeNum = data.getInt("notice_num");
                            noticeTime = data.getString("notice_time");
                            // num is read as its own field. It is not computed here from the four
                            // per-category counts, so it is whatever the server sends.
                            num = data.getInt("num");
                        }

                        // The view's parameter order differs from the order the fields are read.
                        // It is code, msg, voteMsg, noticeMsg, num, voteNum, noticeNum,
                        // noticeTime, commentMsg, commentNum, careMsg, careNum, so the follow pair
                        // comes last.
                        iView.getMessageCount(code, msg, voteMsg, noticeMsg, num, voteNum,
                                noticeNum, noticeTime, commentMsg, commentNum, careMsg, careNum);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("未读消息数和提示文字P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Reads DKLikeBean and passes the view only the list and the total count, with no page count.
     * The first argument is named start and is forwarded to the model as given.
     */
    @Override
    public void getMessageLikeList(int start, int limit) {
        iModel.getMessageLikeList(start, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("消息点赞列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total = 0;
                        List<DKLikeBean.DataBean.ListBean> list = null;
                        if (code == 0) {
                            DKLikeBean bean = new Gson().fromJson(s, DKLikeBean.class);
                            DKLikeBean.DataBean data = bean.getData();
                            list = data.getList();
                            // total defaults to 0 and list to null when code is not 0, matching
                            // the other list endpoints in this class.
                            total = data.getTotal();
                        }

                        iView.getMessageLikeList(code, msg, list, total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("消息点赞列表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Loads the grade-rule data for a user. It collects the rule list, user energy, the level list
     * and five VIP strings from one DataBean.
     */
    @Override
    public void getGradeRuleList(String userId) {
        iModel.getGradeRuleList(userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("等级规则P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<GradeRuleBean.DataBean.ListBean> list = null;
                        GradeRuleBean.DataBean.UserEnergyBean userEnergy = null;
                        List<GradeRuleBean.DataBean.LevelsBean> levels = null;
                        // The eight payload outputs all start null. With code 0 they are copied
                        // from one DataBean; otherwise the view receives code and msg with every
                        // payload argument null.
                        String myVipEndTimeStr = null;
                        String myVipLevel = null;
                        String endTime = null;
                        String expired = null;
                        String level = null;
                        if (code == 0) {
                            GradeRuleBean bean = new Gson().fromJson(s, GradeRuleBean.class);
                            GradeRuleBean.DataBean dataBean = bean.getData();
                            list = dataBean.getList();
                            userEnergy = dataBean.getUser_energy();
                            levels = dataBean.getLevels();
                            myVipEndTimeStr = dataBean.getMy_vip_end_time_str();
                            myVipLevel = dataBean.getMy_vip_level();
                            endTime = dataBean.getMy_vip_end_time();
                            expired = dataBean.getMy_vip_expired();
                            level = dataBean.getUser_vip_level();
                        }

                        // The view arguments follow the read order: list, userEnergy, levels, then
                        // myVipEndTimeStr, myVipLevel, endTime, expired and level.
                        iView.getGradeRuleList(code, msg, list, userEnergy, levels, myVipEndTimeStr, myVipLevel, endTime, expired, level);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("等级规则P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Loads the selectable years for the Neccs grade query. From here on the endpoints treat code
     * 200 as success, so a code of 0 from them is handled as failure and yields null data.
     */
    @Override
    public void getNeccsYear() {
        iModel.getNeccsYear(new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("年份P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        NeccsYearsBean bean = null;
                        if (code == 200) {
                            bean = new Gson().fromJson(s, NeccsYearsBean.class);
                        }

                        // Only this Neccs method unwraps the bean and passes getData(). The
                        // ternary avoids calling getData() on the null bean that any code other
                        // than 200 leaves behind.
                        iView.getNeccsYear(code, msg, bean == null ? null : bean.getData());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("年份P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Fetches the address for the given token, which goes to the model without any check here.
     */
    @Override
    public void getAddress(String token) {
        iModel.getAddress(token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("NeccsP", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // The whole NeccsAddressBean is passed, not just its data, so the view
                        // unwraps it. It is null for any code other than 200.
                        NeccsAddressBean bean = null;
                        if (code == 200) {
                            bean = new Gson().fromJson(s, NeccsAddressBean.class);
                        }

                        iView.getAddress(code, msg, bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("年份P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Searches Neccs grades by year, school, student number and name. All four strings are
     * forwarded as given, with no trimming or blank checks here.
     */
    @Override
    public void neccsGradeSearch(String year, String school, String sNumber, String name) {
        iModel.neccsGradeSearch(year, school, sNumber, name, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("NeccsP", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        NeccsGradeBean bean = null;
                        if (code == 200) {
                            bean = new Gson().fromJson(s, NeccsGradeBean.class);
                        }

                        // The view receives the full NeccsGradeBean, or null when code is not 200,
                        // along with code and msg in both cases.
                        iView.neccsGradeSearch(code, msg, bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("NeccsP", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Fetches the goods for an id and token. The whole NeccsGoodsBean goes to the view on code
     * 200, and null goes with any other code.
     */
    @Override
    public void getNeccsGoods(String id, String token) {
        iModel.getNeccsGoods(id, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("NeccsP", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        NeccsGoodsBean bean = null;
                        if (code == 200) {
                            bean = new Gson().fromJson(s, NeccsGoodsBean.class);
                        }

                        iView.getNeccsGoods(code, msg, bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("NeccsP", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Asks whether the item for id may be bought. The view gets no payload, so any yes or no
     * answer has to be read from code or msg.
     */
    @Override
    public void isCanBuy(String id, String token) {
        iModel.isCanBuy(id, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("NeccsP", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.isCanBuy(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("NeccsP", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Confirms an order for id with the chosen goods. goodsIds arrives as one String and is
     * forwarded without being split or validated here.
     */
    @Override
    public void confirmGoodsData(String id, String goodsIds, String token) {
        iModel.confirmGoodsData(id, goodsIds, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("NeccsP", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        NeccsConfirmInfoBean bean = null;
                        if (code == 200) {
                            bean = new Gson().fromJson(s, NeccsConfirmInfoBean.class);
                        }

                        // The view receives a NeccsConfirmInfoBean only for code 200. For any
                        // other code it receives null plus the server's code and msg.
                        iView.confirmGoodsData(code, msg, bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("NeccsP", s);
                iView.getError(s);
            }
        });
    }

    /**
     * This presenter method calls the model's getNeccscertData, whose name differs only in letter
     * case, so a search for one name does not find the other.
     */
    @Override
    public void getNeccsCertData(String id, String token) {
        iModel.getNeccscertData(id, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("NeccsP", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        NeccsCertsBean bean = null;
                        if (code == 200) {
                            bean = new Gson().fromJson(s, NeccsCertsBean.class);
                        }

                        // The whole NeccsCertsBean goes to the view, or null when code is not 200.
                        iView.getNeccsCertData(code, msg, bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("NeccsP", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Adds an address. All five inputs are forwarded unchanged. The response is parsed into the
     * same NeccsAddressBean type as getAddress, so after adding, the view receives an address
     * bean, or null when code is not 200.
     */
    @Override
    public void addAddress(String userName, String phone, String address, String detailAddress, String token) {
        iModel.addAddress(userName, phone, address, detailAddress, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("NeccsP", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        NeccsAddressBean bean = null;
                        if (code == 200) {
                            bean = new Gson().fromJson(s, NeccsAddressBean.class);
                        }

                        iView.addAddress(code, msg, bean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("NeccsP", s);
                iView.getError(s);
            }
        });
    }


}
