/*
 * Presenter for the personal-center screens: each public method hands its arguments to the model
 * together with an anonymous NetCallBack, and that callback turns the JSON reply into arguments
 * for a view method, usually the one of the same name, or for getError. Most replies carry a
 * status code plus text, but the success code is 0 for most endpoints and 200 for a few, and the
 * text sits under "msg" or "message" depending on the endpoint, so each method reads the keys its
 * own server sends. Payload values are filled only on the success code; otherwise the view gets
 * the code and text with null or zero values and has to branch on the code itself. An empty reply
 * produces no view call, parse failures are mostly only printed, and network errors go to getError
 * in most methods but are only logged in some. The two user-info methods decrypt their payload
 * with the AES key and IV held by LoginUtil, while getAesKey hands a freshly decrypted key and IV
 * to the view.
 */
package com.obmetra.compet.ui.mine.mvp.presenter;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.WorksUrlBean;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.MyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteTwoBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCareCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.ui.mine.entity.MyCollectArticleBean;
import com.obmetra.compet.ui.mine.entity.MyCollectQuestionBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.entity.MyPublishActiveBean;
import com.obmetra.compet.ui.mine.entity.MyPublishArticleBean;
import com.obmetra.compet.ui.mine.entity.MyPublishCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyPublishQuestionBean;
import com.obmetra.compet.ui.mine.entity.PublishTopicListBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.model.IModel;
import com.obmetra.compet.ui.mine.mvp.model.ModelImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.AESUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.RSAUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PresenterImpl implements IContract.IPresenter {

    /**
     * Target of all parsed results and errors. In this class it is assigned only by the
     * constructor, and no callback checks it for null before calling it.
     */
    IContract.IView iView;
    /**
     * Performs the actual requests; each model call takes the NetCallBack built here, and this
     * class implements both its onSuccess and onError.
     */
    IModel iModel;

    /**
     * The view is the only dependency passed in; the model is always a new ModelImpl created here,
     * so a different model cannot be supplied through this constructor.
     */
    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        this.iModel = new ModelImpl();
    }

    /**
     * Fetches one page of blocked users. This endpoint signals success with code 200, not the 0
     * most other methods here expect, and puts its text under "msg".
     */
    @Override
    public void getBlackList(String token, int pageIndex, int pageSize) {
        iModel.getBlackList(token, pageIndex, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取黑名单列表P", data);
                // onSuccess relies on data being non-null, since isEmpty is called on it directly;
                // an empty reply ends the callback with no view call at all.
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // getInt throws when "code" is missing or cannot be read as a number,
                        // which lands in the catch below and reports through getError.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<BlackListBean.DataBean.ListBean> mList = null;
                        int total_page = 0;
                        // Only on 200 is the body mapped; any other code leaves mList null and
                        // total_page at 0.
                        if (code == 200) {
                            Gson gson = new Gson();
                            // Gson maps the whole body, so the bean's nested names have to match
                            // the reply. Gson's own parse errors are unchecked and are not caught
                            // by the JSONException handler below.
                            BlackListBean bean = gson.fromJson(data, BlackListBean.class);
                            BlackListBean.DataBean dataBean = bean.getData();
                            mList = dataBean.getList();
                            total_page = dataBean.getTotal_page();
                        }
                        // Called for success and failure codes alike, so the view decides from
                        // code whether list and page count are meaningful.
                        iView.getBlackList(code, msg, total_page, mList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network failures are logged and then forwarded, so the view sees one getError
                // per failed request.
                LogcatUtil.d("获取黑名单列表P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * Blocks or unblocks a user. blackStatus is sent to the server and also echoed back to the view with
     * the result.
     */
    @Override
    public void joinOrRemoveBlackList(String token, String blackStatus, String userId) {
        // The token, the status and the user id reach the model in that order; blackStatus is also
        // kept by the callback so the view learns which action this reply answers.
        iModel.joinOrRemoveBlackList(token, blackStatus, userId, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("拉黑、取消拉黑用户P", data);
                // Nothing is sent to the view when the body is empty.
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // Only code and msg are read; any further data in the reply is ignored.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The view receives the original blackStatus, not a value from the response.
                        iView.joinOrRemoveBlackList(code, msg, blackStatus);
                    } catch (JSONException e) {
                        // A body that is not valid JSON, or lacks code or msg, is reported through
                        // getError.
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors reach the view through getError, without the blackStatus that a
                // parsed reply would carry.
                LogcatUtil.d("拉黑、取消拉黑用户P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * Creates a coin order from orderJson. payWay is not sent to the server. It is only handed
     * back to the view together with the new pay_id.
     */
    @Override
    public void coinCreateOrder(String orderJson, String payWay) {
        // orderJson goes to the model as one string; this class does not parse or check it before
        // sending.
        iModel.coinCreateOrder(orderJson, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("氪币创建订单P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // This endpoint uses code 0 for success and puts its text under "message"
                        // rather than "msg".
                        String msg = jsonObject.getString("message");
                        String pay_id = null;
                        // pay_id is read only when code is 0. Example:
                        // {"code":0,"message":"ok","data":{"pay_id":"p1"}} yields
                        // coinCreateOrder(0, "ok", payWay, "p1"); a code of 1 yields pay_id null.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // getString requires the key, so a success reply without data.pay_id
                            // throws and goes to getError instead of the view's order callback.
                            pay_id = dataObject.getString("pay_id");
                        }
                        // payWay comes from the caller, not the reply, which lets the next step
                        // choose a payment channel without the server repeating it.
                        iView.coinCreateOrder(code, msg, payWay, pay_id);
                    } catch (JSONException e) {
                        // Parse failures are reported through getError with the exception message.
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("氪币创建订单P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void coinPayOrder(String payType, String payId) {
        // payType and payId are sent to the server; the channel branch below follows the pay_type
        // the reply returns, not the payType argument.
        iModel.coinPayOrder(payType, payId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("氪币订单支付P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        String payId = null;
                        String pay_type = null;
                        WeChatBean weChatBean = null;
                        String aliOrder = null;
                        // All four output values stay null unless code is 0, so a failure reply
                        // gives the view only code and msg.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            payId = dataObject.getString("pay_id");
                            // pay_type is compared as text, so only the exact strings "1" and "2"
                            // select a branch.
                            pay_type = dataObject.getString("pay_type");
                            // Branch "1" fills only aliOrder from data.alipay_order; weChatBean
                            // stays null.
                            if (pay_type.equals("1")) {
                                aliOrder = dataObject.getString("alipay_order");
                            } else if (pay_type.equals("2")) {
                                // Branch "2" reads data.wxpay_order; all seven fields below are
                                // required, and one missing key throws and sends the whole reply
                                // to getError.
                                JSONObject weChatOrder = dataObject.getJSONObject("wxpay_order");
                                String appid = weChatOrder.getString("appid");
                                String partnerid = weChatOrder.getString("partnerid");
                                String prepayid = weChatOrder.getString("prepayid");
                                // package is a Java keyword, so the value is held in package1.
                                String package1 = weChatOrder.getString("package");
                                String noncestr = weChatOrder.getString("noncestr");
                                String timestamp = weChatOrder.getString("timestamp");
                                String sign = weChatOrder.getString("sign");
                                // The constructor takes the seven values in the order they are
                                // read here; keep both in step when adding a field.
                                weChatBean = new WeChatBean(appid, partnerid, prepayid, package1, noncestr, timestamp, sign);
                            }
                        }
                        // For any other pay_type both aliOrder and weChatBean stay null while
                        // payId and pay_type are still passed, so the view must cope with a
                        // success code that carries no order.
                        iView.coinPayOrder(code, msg, aliOrder, payId, weChatBean, pay_type);
                    } catch (JSONException e) {
                        // Parse failures, including missing wxpay_order fields, reach getError.
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("氪币订单支付P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void workInsertCoin(String contestId, int coinAmount, String type) {
        // contestId, coinAmount and type are forwarded unchanged; a zero or negative coinAmount is
        // not rejected here and goes to the server as given.
        iModel.workInsertCoin(contestId, coinAmount, type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("作品投币P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Text for this endpoint sits under "msg".
                        String msg = jsonObject.getString("msg");
                        // Only code and msg reach the view; it learns the new coin state from
                        // another request, if at all.
                        iView.workInsertCoin(code, msg);
                    } catch (JSONException e) {
                        // A malformed reply is only printed, so the view gets no callback for it.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("作品投币P", error);
                // Network errors are forwarded to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyCoin() {
        // Loads the coin balance page: balance, price list, text lists, payment method, Q&A and a
        // price value, all from one reply.
        iModel.getMyCoin(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我的氪币P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // This endpoint puts its text under "message" and uses code 0 for success.
                        String msg = jsonObject.getString("message");
                        String coin_amount = null;
                        List<MyCoinBean.DataBean.PricesBean> prices = null;
                        List<String> introduce = null;
                        List<String> purpose = null;
                        MyCoinBean.DataBean.MethodBean method = null;
                        List<MyCoinBean.DataBean.QaBean> qa = null;
                        // pre_price is a double and defaults to 0, which is also what the view
                        // sees on any failure code.
                        double pre_price = 0;
                        // On code 0 one Gson pass maps the whole body and each value is copied out
                        // of its data object.
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyCoinBean myCoinBean = gson.fromJson(data, MyCoinBean.class);
                            MyCoinBean.DataBean dataBean = myCoinBean.getData();
                            coin_amount = dataBean.getCoin_amount();
                            prices = dataBean.getPrices();
                            introduce = dataBean.getIntroduce();
                            purpose = dataBean.getPurpose();
                            method = dataBean.getMethod();
                            qa = dataBean.getQa();
                            pre_price = dataBean.getPre_price();
                        }
                        // On failure codes the view receives nulls for every object and 0 for
                        // pre_price, so it must branch on code before using them.
                        iView.getMyCoin(code, msg, coin_amount, prices, introduce, purpose, method, qa, pre_price);
                    } catch (JSONException e) {
                        // JSON errors are only printed; the view is not told.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我的氪币P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getCoinUseRecord(int pageNumber, int pageSize) {
        // pageNumber and pageSize go to the model as given; paging state is kept by the caller,
        // not here.
        iModel.getCoinUseRecord(pageNumber, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("氪币使用记录P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // This endpoint uses "msg" for its text but 0 for success.
                        String msg = jsonObject.getString("msg");
                        int total_page = 0;
                        int total = 0;
                        List<CoinUseRecordBean.DataBean.ListBean> mList = null;
                        // On code 0 the list, total count and page count come from the data
                        // object; otherwise they stay null, 0 and 0.
                        if (code == 0) {
                            Gson gson = new Gson();
                            CoinUseRecordBean bean = gson.fromJson(data, CoinUseRecordBean.class);
                            CoinUseRecordBean.DataBean dataBean = bean.getData();
                            total_page = dataBean.getTotal_page();
                            total = dataBean.getTotal();
                            mList = dataBean.getList();
                        }
                        // The view receives the list first, then total, then total_page, which is
                        // a different order from the reads above.
                        iView.getCoinUseRecord(code, msg, mList, total, total_page);
                    } catch (JSONException e) {
                        // Malformed replies are printed only.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("氪币使用记录P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void aiEquityChange() {
        // Requests an AI entitlement exchange and returns the code string the server issues for
        // it.
        iModel.aiEquityChange(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("AI权益兑换P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // The reply text sits under "msg".
                        String msg = jsonObject.getString("msg");
                        String codeStr = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // optString does not throw on a missing key as getString would, so a
                            // success reply without data.code still reaches the view with an empty
                            // codeStr rather than null.
                            codeStr = dataObject.optString("code");
                        }
                        // codeStr is null only when code is not 0.
                        iView.aiEquityChange(code, msg, codeStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are only logged here; the view gets neither aiEquityChange nor
                // getError.
                LogcatUtil.d("AI权益兑换P", error);
            }
        });
    }

    @Override
    public void aiChangeRecord() {
        // Loads the AI exchange history; no paging arguments are sent.
        iModel.aiChangeRecord(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("AI兑换记录P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<ChangeRecodeBean.DataBean.ListBean> mList = null;
                        // On code 0 the list is mapped by Gson from data.list; on other codes it
                        // stays null.
                        if (code == 0) {
                            Gson gson = new Gson();
                            ChangeRecodeBean bean = gson.fromJson(data, ChangeRecodeBean.class);
                            ChangeRecodeBean.DataBean dataBean = bean.getData();
                            mList = dataBean.getList();
                        }
                        // The view gets code, msg and the list, with no page count.
                        iView.aiChangeRecord(code, msg, mList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are only logged; the view is not told.
                LogcatUtil.d("AI兑换记录P", error);
            }
        });
    }

    @Override
    public void uninterestedTopic(String topicId) {
        // Marks a post as not interesting by its id; only code and msg come back.
        iModel.uninterestedTopic(topicId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("动态不感兴趣P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.uninterestedTopic(code, msg);
                    } catch (JSONException e) {
                        // A malformed reply is printed only.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are only logged, so the view gets no call for them.
                LogcatUtil.d("动态不感兴趣P", error);
            }
        });
    }

    @Override
    public void walletDetail(int pageNumber, int pageSize) {
        // Loads one page of wallet history; the two numbers are forwarded as given.
        iModel.walletDetail(pageNumber, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("钱包明细P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<WalletDetailBean.DataBean.WalletHistory> walletHistory = null;
                        int total_page = 0;
                        // Success is code 0 with text under "msg".
                        if (code == 0) {
                            Gson gson = new Gson();
                            WalletDetailBean bean = gson.fromJson(data, WalletDetailBean.class);
                            WalletDetailBean.DataBean dataBean = bean.getData();
                            // The list comes from data.history, not data.list as in most paged
                            // replies here.
                            walletHistory = dataBean.getHistory();
                            total_page = dataBean.getTotal_page();
                        }
                        // The view gets the history list and total_page; the list is null on
                        // failure codes.
                        iView.walletDetail(code, msg, walletHistory, total_page);
                    } catch (JSONException e) {
                        // Parse failures are printed only.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("钱包明细P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void bindAlipay(String account, String alipayName) {
        // The account and the account holder's name are forwarded in that order; neither is
        // checked here.
        iModel.bindAlipay(account, alipayName, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("绑定支付宝P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back, so the view keeps its own copy of what it
                        // bound.
                        iView.bindAlipay(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("绑定支付宝P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void unBindAlipay() {
        // Removes the bound account; no arguments are needed.
        iModel.unBindAlipay(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("解绑支付宝P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg are returned.
                        iView.unBindAlipay(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("解绑支付宝P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Requests a wallet top-up order for payFee. Success is code 0 with text under msg.
     */
    @Override
    public void rechargeWallet(String payFee) {
        // payFee is sent as a string; the amount the server confirms comes back separately below.
        iModel.rechargeWallet(payFee, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("钱包充值P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String remark = null;
                        String order_number = null;
                        // The view receives the amount the server put on the order.
                        String pay_fee = null;
                        String notice_url = null;
                        // The four order values stay null unless code is 0.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // They live under data.order; each is read with getString, so one
                            // missing key throws and the reply goes to getError.
                            JSONObject orderObject = dataObject.getJSONObject("order");
                            remark = orderObject.getString("remark");
                            order_number = orderObject.getString("order_number");
                            pay_fee = orderObject.getString("pay_fee");
                            notice_url = orderObject.getString("notice_url");
                        }
                        // Both the returned amount and the order number go to the view, which uses
                        // them for the next payment step.
                        iView.rechargeWallet(code, msg, remark, order_number, pay_fee, notice_url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse failures are reported through getError.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("钱包充值P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void withdrawWallet(String money) {
        // money goes out as a string; no range or format check happens here.
        iModel.withdrawWallet(money, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("钱包提现P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back.
                        iView.withdrawWallet(code, msg);
                    } catch (JSONException e) {
                        // Parse failures are printed only.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("钱包提现P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Raises a share count. tvBackgroundShareCount is not touched here; it is carried through to the view
     * callback with the result.
     */
    @Override
    public void addBackgroundShareCount(String topicId, TextView tvBackgroundShareCount) {
        // Only topicId goes to the model; the TextView is kept by the callback and handed back
        // with the result.
        iModel.addBackgroundShareCount(topicId, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("增加广场分享数量P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The view receives the same TextView instance that was passed in, so it
                        // can update that widget once the count is raised.
                        iView.addBackgroundShareCount(code, msg, tvBackgroundShareCount);
                    } catch (JSONException e) {
                        // A malformed reply is printed only and the TextView is left as it was.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("增加广场分享数量P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Checks for a newer app version. type and version go to the server. The local version
     * below shadows the parameter and holds the version the server reports.
     */
    @Override
    public void versionUpdate(String type, String version) {
        // The callback's locals below shadow both parameters, so inside onSuccess type and version
        // always mean reply values.
        iModel.versionUpdate(type, version, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("版本更新P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Text sits under "message"; success is code 0.
                        String msg = jsonObject.getString("message");
                        String version = null;
                        String bak_url = null;
                        String note = null;
                        // This int type shadows the String parameter of the same name and holds
                        // the reply's list.type.
                        int type = 0;
                        int status = 0;
                        String is_online = null;
                        String url = null;
                        if (code == 0) {
                            // The path is data.is_open_update.list; each object on the path is
                            // required, so a success reply without it throws and the view hears
                            // nothing.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONObject updateObject = dataObject.getJSONObject("is_open_update");
                            JSONObject listObject = updateObject.getJSONObject("list");
                            // Inside list the opt readers are used, so missing keys give empty
                            // text or 0 instead of throwing. Example: a list without "status"
                            // yields status 0, and one without "url" yields an empty url.
                            version = listObject.optString("version");
                            bak_url = listObject.optString("bak_url");
                            note = listObject.optString("note");
                            type = listObject.optInt("type");
                            status = listObject.optInt("status");
                            is_online = listObject.optString("is_online");
                            url = listObject.optString("url");
                        }
                        // Argument order differs from the reads: status goes last, after url.
                        iView.versionUpdate(code, msg, version, bak_url, note, type, is_online, url, status);
                    } catch (JSONException e) {
                        // Parse failures are printed only.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("版本更新P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyCertificateList(String version) {
        // version is forwarded to the model; the reply is mapped as a whole by Gson.
        iModel.getMyCertificateList(version, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("证书列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // This endpoint uses "message" for its text and 0 for success.
                        String msg = jsonObject.getString("message");
                        List<MyCertificateBean.DataBean.ContestListBean> contest_list = null;
                        List<MyCertificateBean.DataBean.ActiveListBean> active_list = null;
                        int contest_cert_num = 0;
                        int active_cert_num = 0;
                        int totalNum = 0;
                        String avatar = null;
                        String real_name = null;
                        // On code 0 both certificate lists, their counts, the total, the avatar
                        // and the real name are copied from the data object; the counts stay 0
                        // otherwise.
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyCertificateBean bean = gson.fromJson(data, MyCertificateBean.class);
                            MyCertificateBean.DataBean dataBean = bean.getData();
                            contest_list = dataBean.getContest_list();
                            contest_cert_num = dataBean.getContest_cert_num();
                            active_list = dataBean.getActive_list();
                            active_cert_num = dataBean.getActive_cert_num();
                            totalNum = dataBean.getTotal_num();
                            avatar = dataBean.getAvatar();
                            real_name = dataBean.getReal_name();
                        }
                        // Nine values go to the view in list, count, list, count order, followed
                        // by total, avatar and name.
                        iView.getMyCertificateList(code, msg, contest_list, contest_cert_num,
                                active_list, active_cert_num, totalNum, avatar, real_name);
                    } catch (JSONException e) {
                        // Malformed replies are printed only.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("证书列表P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyWallet() {
        // Loads the wallet summary: balance, bound account, account name and a refund value.
        iModel.getMyWallet(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我的钱包P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String balance = null;
                        String alipay = null;
                        String alipay_name = null;
                        String pay_refund = null;
                        // On code 0 the four strings are read from data with getString, so each
                        // one is required.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            balance = dataObject.getString("balance");
                            alipay = dataObject.getString("alipay");
                            alipay_name = dataObject.getString("alipay_name");
                            pay_refund = dataObject.getString("pay_refund");
                        }
                        // Values are passed as strings; any numeric handling of the balance
                        // happens in the view.
                        iView.getMyWallet(code, msg, balance, alipay, alipay_name, pay_refund);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse failures, including a missing wallet field, are reported through
                        // getError.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我的钱包P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getAesKey() {
        // This reply has no code field; it carries an encrypted key and a key_index at the top
        // level.
        iModel.getAesKey(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取aeskey及偏移量P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String key = jsonObject.getString("key");
                        // key_index picks which bundled private key decrypts the key.
                        String key_index = jsonObject.getString("key_index");
                        String decrypt = "";
                        // Three values are recognised, each naming a private key read from the app
                        // assets and used to RSA-decrypt key.
                        if (key_index.equals("one")) {
                            decrypt = RSAUtils.decrypt(key, StringUtils.getFromAssets("private_key_one"));
                        } else if (key_index.equals("two")) {
                            decrypt = RSAUtils.decrypt(key, StringUtils.getFromAssets("private_key_two"));
                        } else if (key_index.equals("three")) {
                            decrypt = RSAUtils.decrypt(key, StringUtils.getFromAssets("private_key_three"));
                        }
                        // The decrypted text has to be a JSON object with aes_key and iv; both are
                        // required.
                        JSONObject jsonObject1 = new JSONObject(decrypt);
                        String aes_key = jsonObject1.getString("aes_key");
                        String iv = jsonObject1.getString("iv");
                        // The view receives both raw strings. This class does not store them;
                        // getUserInfo and getOtherUserInfo read their key and IV from LoginUtil
                        // instead.
                        iView.getAesKey(aes_key, iv);
                    } catch (Exception e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are only logged; the view gets no call.
                LogcatUtil.d("获取aeskey及偏移量P", error);
            }
        });
    }

    @Override
    public void deleteTopic(String topicId) {
        // Deletes a post by id; only code and msg come back.
        iModel.deleteTopic(topicId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("删除动态P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.deleteTopic(code, msg);
                    } catch (JSONException e) {
                        // A malformed reply is printed only.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("删除动态P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void goTopicLike(int type, String topicId) {
        // type and topicId go to the model; type selects like or unlike there and is not echoed
        // back to the view.
        iModel.goTopicLike(type, topicId, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("点赞/取消点赞P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The view gets only code and msg, not a new like count.
                        iView.goTopicLike(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("点赞/取消点赞P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getVideoInfo(String url) {
        // Reads size, rotation and duration of a media file; the reply has no code field and is a
        // probe-style object with streams and format.
        iModel.getVideoInfo(url, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取视频信息P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // streams is required; a reply without it throws, and the view hears
                        // nothing.
                        JSONArray streams = jsonObject.getJSONArray("streams");
                        String width1 = null;
                        String height1 = null;
                        int stravelEasy1 = 0;
                        // Only the first stream is examined; width and height are read only when
                        // its codec_type is "video", so a file whose first stream is audio leaves
                        // both null.
                        if (streams.length() > 0) {
                            JSONObject stream1 = streams.getJSONObject(0);
                            String codec_type1 = stream1.getString("codec_type");
                            if (codec_type1.equals("video")) {
                                width1 = stream1.getString("width");
                                height1 = stream1.getString("height");
                            }

                            // Rotation comes from the first stream's first side-data entry whether
                            // or not that stream is video; optInt gives 0 when there is no
                            // rotation key.
                            JSONArray side_data_list = stream1.optJSONArray("side_data_list");
                            if (side_data_list != null && side_data_list.length() > 0) {
                                JSONObject side_data_list_object = side_data_list.getJSONObject(0);
                                stravelEasy1 = side_data_list_object.optInt("rotation");
                            }
                        }

                        // durationRes stays 0 when format is missing.
                        int durationRes = 0;
                        JSONObject format = jsonObject.optJSONObject("format");
                        if (format != null) {
                            // optDouble gives NaN for a missing duration, and Math.round(NaN) is
                            // 0.
                            double duration = format.optDouble("duration");
                            long round = Math.round(duration);
                            // Whole seconds, rounded half up. Example: 12.6 becomes 13 and 12.4
                            // becomes 12.
                            durationRes = (int) round;
                        }
                        // Argument order is rotation, width, height, then duration; width and
                        // height stay strings.
                        iView.getVideoInfo(stravelEasy1, width1, height1, durationRes);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network errors are neither logged nor sent to the view.
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Unlike the other methods, this one accepts a null body, treats 0 or 200 as success, reads
     * text from "msg" or "message", and routes each outcome, network errors included, through the
     * view's getHonor with -1 as the local failure code, never through getError.
     */
    @Override
    public void getHonor() {
        iModel.getHonor(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取获奖经历P", data);
                // The shared fallback is an immutable empty list, so the view must not add to what
                // it receives on failure.
                List<HonorBean.DataBean.HonorListBean> mList = Collections.emptyList();
                if (data == null || data.isEmpty()) {
                    // A null or empty body becomes code -1 with a fixed failure text.
                    iView.getHonor(-1, "数据为空", mList);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // parseApiCode tolerates a missing or unreadable code and returns -1 for it.
                    int code = parseApiCode(jsonObject);
                    String msg = jsonObject.optString("msg");
                    // optString yields empty text when "msg" is absent, which triggers the
                    // fallback. Example: {"code":0,"message":"ok"} gives msg "ok".
                    if (msg.isEmpty()) {
                        msg = jsonObject.optString("message");
                    }
                    List<HonorBean.DataBean.HonorListBean> honorList = null;
                    // Both 0 and 200 count as success here.
                    if (code == 0 || code == 200) {
                        HonorBean honorBean = new Gson().fromJson(data, HonorBean.class);
                        // Each level is null-checked, so a success reply without data or
                        // honor_list yields the empty list rather than null.
                        HonorBean.DataBean dataBean = honorBean == null ? null : honorBean.getData();
                        honorList = dataBean == null || dataBean.getHonor_list() == null
                                ? mList
                                : dataBean.getHonor_list();
                    }
                    // honorList stays null for codes other than 0 and 200, whereas parse failures
                    // below pass the empty list.
                    iView.getHonor(code, msg, honorList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // JSON failures become code -1 with a fixed parse-failure text.
                    iView.getHonor(-1, "数据解析失败", mList);
                } catch (Exception e) {
                    e.printStackTrace();
                    iView.getHonor(-1, e.getMessage() == null ? "请求异常" : e.getMessage(), mList);
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取获奖经历P", error);
                // A null error text is replaced by a fixed network-error text; the explicit type
                // witness gives the empty list the element type the view expects.
                iView.getHonor(-1, error == null ? "网络错误" : error, Collections.<HonorBean.DataBean.HonorListBean>emptyList());
            }
        });
    }

    /**
     * Reads "code" without throwing. An absent or JSON-null code gives -1; otherwise getInt is
     * tried, and if that fails the text form is parsed.
     */
    private static int parseApiCode(JSONObject jsonObject) {
        if (!jsonObject.has("code") || jsonObject.isNull("code")) {
            return -1;
        }
        try {
            // Numeric codes return here. Example: {"code":200} gives 200.
            return jsonObject.getInt("code");
        } catch (JSONException e) {
            try {
                // Reached when getInt cannot read the value. Example: {"code":"abc"} fails both
                // here and in getInt, so the method returns -1.
                return Integer.parseInt(jsonObject.optString("code", "-1"));
            } catch (NumberFormatException ignored) {
                // -1 is also what a server could send as a real code, so callers cannot tell the
                // two apart.
                return -1;
            }
        }
    }

    @Override
    public void getEducation() {
        // Loads the education entries; no arguments are sent.
        iModel.getEducation(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取教育经历P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<EducationBean.DataBean.EduListBean> mList = null;
                        // On code 0 the list comes from data.edu_list; otherwise it stays null.
                        if (code == 0) {
                            EducationBean educationBean = new Gson().fromJson(data, EducationBean.class);
                            EducationBean.DataBean dataBean = educationBean.getData();
                            mList = dataBean.getEdu_list();
                        }
                        // The view gets code, msg and the list.
                        iView.getEducation(code, msg, mList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are only logged; the view is not told.
                LogcatUtil.d("获取教育经历P", error);
            }
        });
    }

    /**
     * Updates one award entry. contestLevel is passed through to the model.
     */
    @Override
    public void editHonor(String contestLevel, String contestName, String honorId, String imgUrl, String ranking) {
        // All five values go to the model in the order received; honorId identifies which entry is
        // changed.
        iModel.editHonor(contestLevel, contestName, honorId, imgUrl, ranking, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("编辑获奖经历P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // code is still required; a reply without it throws and the view hears
                        // nothing.
                        int code = jsonObject.getInt("code");
                        // Text comes from "msg" when present, else from "message", else empty.
                        // Unlike getHonor, a "msg" that is present but empty is kept as is.
                        String msg = jsonObject.optString("msg", jsonObject.optString("message", ""));
                        iView.editHonor(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("编辑获奖经历P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void deleteHonor(String honorId) {
        // Deletes one award entry by id.
        iModel.deleteHonor(honorId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("删除获奖经历P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Same text fallback as editHonor: "msg", then "message", then empty.
                        String msg = jsonObject.optString("msg", jsonObject.optString("message", ""));
                        iView.deleteHonor(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("删除获奖经历P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Updates one education entry. school is passed to the model with the other fields.
     */
    @Override
    public void editEducation(String enter_year, String edu_level, String education_id, String leave_year, String major,
                              String school_id, String school) {
        // The seven values go to the model in the same order as the parameters.
        iModel.editEducation(enter_year, edu_level, education_id, leave_year, major, school_id, school, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("编辑教育经历P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Unlike the award methods, this one requires "msg" and does not fall back
                        // to "message".
                        String msg = jsonObject.getString("msg");
                        iView.editEducation(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("编辑教育经历P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Saves the profile fields. The arguments are
     * passed through unchanged.
     */
    @Override
    public void centerCompleteUserInfo(String realName, String sex, String role, String
            school, String major, String signature, String avatarPath) {
        // The seven profile values go to the model in parameter order; avatarPath is passed as
        // given.
        iModel.centerCompleteUserInfo(realName, sex, role, school, major, signature, avatarPath, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("个人中心完善用户信息P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back; the view has to reload the profile to see
                        // server-side values.
                        iView.centerCompleteUserInfo(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("个人中心完善用户信息P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void deleteEducation(String eduId) {
        // Deletes one education entry by id.
        iModel.deleteEducation(eduId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("删除教育经历P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back.
                        iView.deleteEducation(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("删除教育经历P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void findNewFriend(int page) {
        // Loads suggested users for one page; no page size is sent.
        iModel.findNewFriend(page, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("发现新朋友P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<FindNewFriendBean.DataBean.RecFriendsBean> recFriends = null;
                        // On code 0 the list comes from data.rec_friends.
                        if (code == 0) {
                            FindNewFriendBean newFriendBean = new Gson().fromJson(data, FindNewFriendBean.class);
                            FindNewFriendBean.DataBean dataBean = newFriendBean.getData();
                            recFriends = dataBean.getRec_friends();
                        }
                        // The list is null on failure codes.
                        iView.findNewFriend(code, msg, recFriends);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are only logged.
                LogcatUtil.d("发现新朋友P", error);
            }
        });
    }

    @Override
    public void undoCancelAccount() {
        // Withdraws a pending account closure; no arguments are sent.
        iModel.undoCancelAccount(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("取消注销帐号", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back.
                        iView.undoCancelAccount(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("取消注销帐号", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void cancelAccount() {
        // Requests account closure; the reply says how many days remain before it takes effect.
        iModel.cancelAccount(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("注销帐号", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String cancel_days = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // cancel_days is passed as a string and is null on failure codes.
                            cancel_days = dataObject.getString("cancel_days");
                        }
                        iView.cancelAccount(code, msg, cancel_days);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("注销帐号", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getSecurityCenterStatus() {
        // Loads the account security state and packs it into one AuthenticationBean.
        iModel.getSecurityCenterStatus(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("帐号安全中心P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // nick_name is not read from the reply, so the bean gets the value
                        // assigned here.
                        String nick_name = "";
                        AuthenticationBean authenticationBean = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // The fields live under data.user_security_info; each is read with a
                            // throwing getter, so one missing key sends the reply to the catch and
                            // the view hears nothing.
                            JSONObject securityObject = dataObject.getJSONObject("user_security_info");
                            String uid = securityObject.getString("uid");
                            String tel = securityObject.getString("tel");
                            String email = securityObject.getString("email");
                            // The two bind flags are ints, while is_set_password below is a
                            // boolean.
                            int is_tel_bind = securityObject.getInt("is_tel_bind");
                            int is_email_bind = securityObject.getInt("is_email_bind");
                            String cancel_days = securityObject.getString("cancel_days");
                            boolean is_set_password = securityObject.getBoolean("is_set_password");
                            int set_password = 0;
                            // The boolean is turned into an int flag for the bean. Example: true
                            // becomes 1, false stays 0.
                            if (is_set_password) {
                                set_password = 1;
                            }
                            // Constructor order differs from the reads: nick_name goes second, and
                            // email follows is_tel_bind.
                            authenticationBean = new AuthenticationBean(uid, nick_name, tel, is_tel_bind,
                                    email, is_email_bind, set_password, cancel_days);
                        }
                        // The bean is null on failure codes.
                        iView.getSecurityCenterStatus(code, msg, authenticationBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("帐号安全中心P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * Requests a verification code. Only code and msg come back.
     */
    @Override
    public void getVerifyCode(String fromCode, String account) {
        // fromCode and account go to the model; fromCode is passed as given and not checked here.
        iModel.getVerifyCode(fromCode, account, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取验证码P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back; the code itself is delivered outside this
                        // reply.
                        iView.getVerifyCode(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取登录验证码P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getPasswordVerify(String password) {
        // The password is handed to the model as received; this class does not log it, though the
        // reply is logged.
        iModel.getPasswordVerify(password, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("密码验证P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back.
                        iView.getPasswordVerify(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("密码验证P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void resetBindGetVerifyCode(String fromCode, String phone, String areaCode) {
        // fromCode, phone and areaCode are forwarded in that order.
        iModel.resetBindGetVerifyCode(fromCode, phone, areaCode, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("重新绑定邮箱、手机号获取验证码P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back.
                        iView.resetBindGetVerifyCode(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("重新绑定邮箱、手机号获取验证码P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Confirms a rebinding. bundle and areaCode go only to the model, and the view gets code and msg.
     */
    @Override
    public void resetBindVerify(String updateCode, String account, String verify, Bundle bundle, String areaCode) {
        // updateCode, account and verify are forwarded with the bundle and areaCode.
        iModel.resetBindVerify(updateCode, account, verify, bundle, areaCode, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("重新绑定邮箱、手机号P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg reach the view.
                        iView.resetBindVerify(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("重新绑定邮箱、手机号P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void goAuthentication(String fromCode, String account, String messageCode) {
        // Checks identity with the account and the code the user entered; fromCode tells the model
        // which flow this belongs to.
        iModel.goAuthentication(fromCode, account, messageCode, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("身份验证P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back.
                        iView.goAuthentication(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("身份验证P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Follows a user by userId.
     */
    @Override
    public void goCareUser(String userId) {
        // The model receives only userId.
        iModel.goCareUser(userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("去关注P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The view gets only code and msg and has to update any follow state
                        // itself.
                        iView.goCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("去关注P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Unfollows a user by userId. Network errors are only logged.
     */
    @Override
    public void cancelCareUser(String userId) {
        // The model receives only userId.
        iModel.cancelCareUser(userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("取消关注用户P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The view gets only code and msg.
                        iView.cancelCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("取消关注用户P", error);
            }
        });
    }

    /**
     * Lists the users that userId follows. Items are built by hand from follow_list, and every
     * field read is required. One malformed entry throws and drops the whole page, and the view
     * gets no callback.
     */
    @Override
    public void getCarePeopleList(int currentPage, int pageSize, String userId) {
        // currentPage, pageSize and userId go to the model in that order.
        iModel.getCarePeopleList(currentPage, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取我关注的人列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Success is code 0 with text under "msg".
                        String msg = jsonObject.getString("msg");
                        List<FansOrCareBean> mList = null;
                        int total_page = 0;
                        int total_num = 0;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray follow_list = dataObject.getJSONArray("follow_list");
                            // Both page numbers are required ints inside data.
                            total_page = dataObject.getInt("total_page");
                            total_num = dataObject.getInt("total_num");
                            // The list is created only on code 0, so the view gets null for
                            // failure codes and an empty list for a successful reply with no
                            // entries.
                            mList = new ArrayList<>();
                            for (int i = 0; i < follow_list.length(); i++) {
                                JSONObject listObject = follow_list.getJSONObject(i);
                                String uid = listObject.getString("uid");
                                String avatar = listObject.getString("avatar");
                                String sex = listObject.getString("sex");
                                String nick_name = listObject.getString("nick_name");
                                String univs_id = listObject.getString("univs_id");
                                String univs_name = listObject.getString("univs_name");
                                String major = listObject.getString("major");
                                // is_follow is the only int per entry; the rest are read as
                                // strings.
                                int is_follow = listObject.getInt("is_follow");
                                String level = listObject.getString("level");
                                String vip_level = listObject.getString("vip_level");
                                String level_name = listObject.getString("level_name");
                                String show_energy = listObject.getString("show_energy");
                                // Constructor order differs from the reads: vip_level is read
                                // before level_name but passed last, after show_energy.
                                FansOrCareBean bean = new FansOrCareBean(uid, avatar, sex, nick_name,
                                        univs_id, univs_name, major, is_follow, level, level_name, show_energy, vip_level);
                                mList.add(bean);
                            }
                        }
                        // Arguments: code, msg, list, total_page, total_num.
                        iView.getCarePeopleList(code, msg, mList, total_page, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取我关注的人列表P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Lists the followers of userId. The mapping matches getCarePeopleList but reads fans_list,
     * so the two should change together.
     */
    @Override
    public void getFansList(int currentPage, int pageSize, String userId) {
        // Paging arguments and userId are forwarded as given.
        iModel.getFansList(currentPage, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取粉丝列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<FansOrCareBean> mList = null;
                        int total_page = 0;
                        int total_num = 0;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // The only difference from getCarePeopleList is the array name
                            // fans_list.
                            JSONArray fans_list = dataObject.getJSONArray("fans_list");
                            total_page = dataObject.getInt("total_page");
                            total_num = dataObject.getInt("total_num");
                            mList = new ArrayList<>();
                            // Entries keep the server's order; each one is required to have all
                            // twelve keys.
                            for (int i = 0; i < fans_list.length(); i++) {
                                JSONObject fansObject = fans_list.getJSONObject(i);
                                String uid = fansObject.getString("uid");
                                String avatar = fansObject.getString("avatar");
                                String sex = fansObject.getString("sex");
                                String nick_name = fansObject.getString("nick_name");
                                String univs_id = fansObject.getString("univs_id");
                                String univs_name = fansObject.getString("univs_name");
                                String major = fansObject.getString("major");
                                int is_follow = fansObject.getInt("is_follow");
                                String level = fansObject.getString("level");
                                String vip_level = fansObject.getString("vip_level");
                                String level_name = fansObject.getString("level_name");
                                String show_energy = fansObject.getString("show_energy");

                                // Same constructor order as in getCarePeopleList, with vip_level
                                // last.
                                FansOrCareBean bean = new FansOrCareBean(uid, avatar, sex, nick_name, univs_id,
                                        univs_name, major, is_follow, level, level_name, show_energy, vip_level);
                                mList.add(bean);
                            }
                        }
                        // The list is null on failure codes.
                        iView.getFansList(code, msg, mList, total_page, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取粉丝列表P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Saves a recorded exam video. Text is under message.
     */
    @Override
    public void saveVideo(String data, String token) {
        // The outer data is the payload sent to the model; inside onSuccess the parameter of the
        // same name is the reply.
        iModel.saveVideo(data, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("保存考试录屏视频P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // This endpoint uses "message"; success is code 0.
                        String message = jsonObject.getString("message");
                        // Only code and message reach the view.
                        iView.saveVideo(code, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("保存考试录屏视频P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Records a screen switch. type is not sent to the server. It goes only to the
     * view, together with the current and maximum counts.
     */
    @Override
    public void saveCutScreen(int type, String data, String token) {
        // Only data and token reach the model.
        iModel.saveCutScreen(data, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("保存切屏记录P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Text sits under "message".
                        String message = jsonObject.getString("message");
                        int screen_num = 0;
                        int max_screen_num = 0;
                        // Both counts stay 0 unless code is 0.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            screen_num = dataObject.getInt("screen_num");
                            // Both are required ints in data; a missing one throws and the view
                            // hears nothing.
                            max_screen_num = dataObject.getInt("max_screen_num");
                        }
                        // The view receives the current count, the maximum and the caller's type,
                        // so it can compare the two counts itself.
                        iView.saveCutScreen(code, message, screen_num, max_screen_num, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("保存切屏记录P", error);
                // Network errors go to getError without the type.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getCutScreenCount(int type, String data, String token) {
        // Same request shape as saveCutScreen but only reads the counts; data and token are
        // forwarded, type is kept for the reply.
        iModel.getCutScreenCount(data, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取切屏次数P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        int screen_num = 0;
                        int max_screen_num = 0;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Both counts are required on code 0.
                            screen_num = dataObject.getInt("screen_num");
                            max_screen_num = dataObject.getInt("max_screen_num");
                        }
                        // type is echoed back last, as in saveCutScreen.
                        iView.getCutScreenCount(code, message, screen_num, max_screen_num, type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取切屏次数P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getBuyLessons(String relation, int limit, String userId, String token) {
        // relation, limit, userId and token go to the model unchanged.
        iModel.getBuyLessons(relation, limit, userId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我的学习课程P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Text sits under "message".
                        String message = jsonObject.getString("message");
                        // The list starts empty, so failure codes deliver an empty list rather
                        // than null.
                        List<MyBuyLessonBean> mList = new ArrayList<>();
                        if (code == 0) {
                            // In this reply data is an array, not an object.
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject obj = dataArray.getJSONObject(i);
                                String id = obj.getString("id");
                                String middlePicture = obj.getString("middlePicture");
                                String title = obj.getString("title");
                                // This local type holds each lesson's own type.
                                String type = obj.getString("type");
                                // learnprogress is an int; every other per-lesson value is a
                                // string.
                                int learnprogress = obj.getInt("learnprogress");
                                String bannerCover = obj.getString("bannerCover");
                                // Constructor order differs from the reads: title comes before
                                // middlePicture, and type follows learnprogress.
                                MyBuyLessonBean bean = new MyBuyLessonBean(id, title, middlePicture, learnprogress, type, bannerCover);
                                mList.add(bean);
                            }
                        }
                        // The view receives code, message and the list.
                        iView.getBuyLessons(code, message, mList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我的学习课程P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Lists liked courses for token. Success is code 0 with text under message. The list starts
     * empty, so failure codes pass an empty list, not null.
     */
    @Override
    public void getMyLikeMomentData(int page, String token) {
        iModel.getMyLikeMomentData(page, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我的喜欢P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        int total_page = 0;
                        int total_num = 0;
                        List<MomentBean> mList = new ArrayList<>();
                        // Both page values and the list are read only on code 0.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            total_page = dataObject.getInt("total_page");
                            total_num = dataObject.getInt("total_num");
                            // The list lives under data.list; each entry must have id,
                            // defaultCourseId, cover, courseLiveStatus, tags, title and teachers.
                            JSONArray listArray = dataObject.getJSONArray("list");
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                String id = obj.getString("id");
                                String defaultCourseId = obj.getString("defaultCourseId");
                                String cover = obj.getString("cover");
                                String courseLiveStatus = obj.getString("courseLiveStatus");
                                JSONArray tags = obj.getJSONArray("tags");
                                // Only the first tag is kept; a course with no tags gets empty
                                // text.
                                String ke_cheng = "";
                                if (tags.length() > 0) {
                                    ke_cheng = tags.getString(0);
                                }
                                String title = obj.getString("title");
                                JSONArray teachers = obj.getJSONArray("teachers");
                                // These four stay at null, null, 0 and false for a course without
                                // teachers.
                                String avatar = null;
                                String nickname = null;
                                int favoriteCount = 0;
                                boolean is_favorite = false;
                                // favoriteCount and is_favorite come from the course object itself
                                // but are read only when at least one teacher exists.
                                if (teachers.length() > 0) {
                                    JSONObject teachersObj = teachers.getJSONObject(0);
                                    // The first teacher's large avatar and nickname are used;
                                    // further teachers are ignored.
                                    avatar = teachersObj.getString("largeAvatar");
                                    nickname = teachersObj.getString("nickname");
                                    favoriteCount = obj.getInt("favoriteCount");
                                    is_favorite = obj.getBoolean("is_favorite");
                                }
                                MomentBean bean = new MomentBean(id, defaultCourseId, cover, courseLiveStatus, ke_cheng,
                                        title, avatar, nickname, favoriteCount, is_favorite);
                                mList.add(bean);
                            }
                        }
                        // Argument order is code, message, total_page, list, total_num.
                        iView.getMyLikeMomentData(code, message, total_page, mList, total_num);
                    } catch (JSONException e) {
                        // One malformed entry throws and drops the whole page without a view call.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我的喜欢P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Likes or unlikes a course. likeType, courseId and token go to the server, while position and momentBean
     * are only echoed back. Only code is read from the response.
     */
    @Override
    public void goLike(String likeType, String courseId, String token, int position, MomentBean momentBean) {
        // Only likeType, courseId and token reach the model; position and momentBean stay in the
        // callback.
        iModel.goLike(likeType, courseId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("点赞和取消点赞P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // This is the only value read; the reply's text is ignored.
                        int code = jsonObject.getInt("code");
                        // The view gets back the same position and bean so it can update that row.
                        iView.goLike(code, position, momentBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are only logged; the row is not reverted by this class.
                LogcatUtil.d("点赞和取消点赞P", error);
            }
        });
    }

    /**
     * Lists teaching courses for uid, mapped item for item like getMyLikeMomentData. A
     * change to the item mapping belongs in both methods.
     */
    @Override
    public void getMyTeacher(int page, String uid, String token) {
        iModel.getMyTeacher(page, uid, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取我的或他的教学数据P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Text sits under "message".
                        String message = jsonObject.getString("message");
                        int total_page = 0;
                        List<MomentBean> mList = new ArrayList<>();
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Only total_page is read; this reply's total_num is not passed on.
                            total_page = dataObject.getInt("total_page");
                            JSONArray listArray = dataObject.getJSONArray("list");
                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject obj = listArray.getJSONObject(i);
                                String id = obj.getString("id");
                                String defaultCourseId = obj.getString("defaultCourseId");
                                String cover = obj.getString("cover");
                                String courseLiveStatus = obj.getString("courseLiveStatus");
                                JSONArray tags = obj.getJSONArray("tags");
                                // First tag only, or empty text when there are none.
                                String ke_cheng = "";
                                if (tags.length() > 0) {
                                    ke_cheng = tags.getString(0);
                                }
                                String title = obj.getString("title");
                                JSONArray teachers = obj.getJSONArray("teachers");
                                String avatar = null;
                                String nickname = null;
                                int favoriteCount = 0;
                                boolean is_favorite = false;
                                // As in getMyLikeMomentData, the favorite values are read only
                                // when a teacher exists.
                                if (teachers.length() > 0) {
                                    JSONObject teachersObj = teachers.getJSONObject(0);
                                    avatar = teachersObj.getString("largeAvatar");
                                    nickname = teachersObj.getString("nickname");
                                    favoriteCount = obj.getInt("favoriteCount");
                                    is_favorite = obj.getBoolean("is_favorite");
                                }
                                MomentBean bean = new MomentBean(id, defaultCourseId, cover, courseLiveStatus, ke_cheng,
                                        title, avatar, nickname, favoriteCount, is_favorite);
                                mList.add(bean);
                            }
                        }
                        // Argument order is code, message, total_page, list.
                        iView.getMyTeacher(code, message, total_page, mList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取我的或他的教学数据P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void myLessonOrder(String lessonType, int pageNumber, int pageSize, String token) {
        // lessonType, paging values and token are forwarded.
        iModel.myLessonOrder(lessonType, pageNumber, pageSize, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("课程订单列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Text sits under "message".
                        String msg = jsonObject.getString("message");
                        int total = 0;
                        List<MyOrderLessonBean.DataBean.OrdersBean> orderList = null;
                        // On code 0 Gson maps the body; orders and total come from data.
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyOrderLessonBean bean = gson.fromJson(data, MyOrderLessonBean.class);
                            MyOrderLessonBean.DataBean dataBean = bean.getData();
                            orderList = dataBean.getOrders();
                            // total is a count of orders, not a page count, so paging is derived
                            // by the view.
                            total = dataBean.getTotal();

                        }
                        // The order list is null on failure codes.
                        iView.myLessonOrder(code, msg, orderList, total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("课程订单列表P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Requests an Alipay order string. ordersBean is only echoed back with the result.
     */
    @Override
    public void payAliOrder(String orderId, String token, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {
        // Only orderId and token reach the model; ordersBean is kept for the reply.
        iModel.payAliOrder(orderId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("支付订单P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Text sits under "message".
                        String msg = jsonObject.getString("message");
                        String alipayOrder = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // data.alipay_order is required on code 0; it is a ready-made order
                            // string for the client payment step.
                            alipayOrder = dataObject.getString("alipay_order");
                        }
                        // The view receives the order string together with the same ordersBean
                        // that was passed in.
                        iView.payAliOrder(code, msg, alipayOrder, ordersBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("支付订单P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void payWXOrder(String orderId, String token) {
        // Fetches the signed payment parameters for a course order.
        iModel.payWXOrder(orderId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("课程微信支付订单P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Text sits under "message".
                        String msg = jsonObject.getString("message");
                        WeChatBean weChatBean = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // All seven fields under data.wxpay_order are required; one missing
                            // key throws and the view hears nothing.
                            JSONObject orderObject = dataObject.getJSONObject("wxpay_order");
                            String appid = orderObject.getString("appid");
                            String partnerid = orderObject.getString("partnerid");
                            String prepayid = orderObject.getString("prepayid");
                            // package is a Java keyword, so this value is held in packagestr.
                            String packagestr = orderObject.getString("package");
                            String noncestr = orderObject.getString("noncestr");
                            String timestamp = orderObject.getString("timestamp");
                            String sign = orderObject.getString("sign");
                            // Constructor order matches the read order, as in coinPayOrder.
                            weChatBean = new WeChatBean(appid, partnerid, prepayid, packagestr, noncestr, timestamp, sign);
                        }
                        // weChatBean is null on failure codes.
                        iView.payWXOrder(code, msg, weChatBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // The parse error is also logged under the same tag, but the view is not
                        // told.
                        LogcatUtil.d("课程微信支付订单P", e.toString());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("课程微信支付订单P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void discountConversion(String code, String token) {
        // The coupon code and token go to the model.
        iModel.discountConversion(code, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("优惠券兑换P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // This local code shadows the coupon code argument; inside onSuccess it is
                        // the reply status.
                        int code = jsonObject.getInt("code");
                        // No top-level text is read; msg stays null on any failure code.
                        String msg = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // On code 0 data.useable decides the text, and both useable and, for
                            // "no", message are required.
                            String useable = dataObject.getString("useable");
                            // Example: useable "no" with message set passes that message; any
                            // other useable value, such as "yes", gives the fixed success text.
                            if (useable.equals("no")) {
                                msg = dataObject.getString("message");
                            } else {
                                msg = "兑换成功";
                            }
                        }
                        // A code of 0 can therefore still mean the coupon was refused; the view
                        // has to read msg to tell.
                        iView.discountConversion(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("优惠券兑换P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void discountCouponList(String courseId, String token) {
        // Loads coupons usable for a course; courseId and token are forwarded.
        iModel.discountCouponList(courseId, token, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("优惠券列表P", data);
                if (!data.isEmpty()) {
                    // There is no try block and no code check: the body is mapped by Gson
                    // directly, and only its data list reaches the view.
                    Gson gson = new Gson();
                    DiscountListBean discountBean = gson.fromJson(data, DiscountListBean.class);
                    // The list is whatever the reply's data holds, which may be null; code and
                    // text are not passed on.
                    List<DiscountListBean.DataBean> mDataList = discountBean.getData();
                    iView.discountCouponList(mDataList);
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("优惠券列表P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyCollectQuestion(String token, int pageNumber) {
        // token and pageNumber are forwarded; no page size is sent.
        iModel.getMyCollectQuestion(token, pageNumber, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我的收藏题库列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total_page = 0;
                        List<QuestionBankCollectBean.DataBean.FavoritesBean> mList = null;
                        // This endpoint signals success with 200.
                        if (code == 200) {
                            Gson gson = new Gson();
                            QuestionBankCollectBean bean = gson.fromJson(data, QuestionBankCollectBean.class);
                            QuestionBankCollectBean.DataBean dataBean = bean.getData();
                            total_page = dataBean.getTotal_page();
                            // The list comes from data.favorites.
                            mList = dataBean.getFavorites();
                        }
                        // Arguments: code, msg, total_page, list.
                        iView.getMyCollectQuestion(code, msg, total_page, mList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我的收藏题库列表P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyCollectQuestionDetail(String token, int page, String courseSetId) {
        // token, page and courseSetId go to the model in that order.
        iModel.getMyCollectQuestionDetail(token, page, courseSetId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我的收藏题库详情列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean = null;
                        List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> mList = null;
                        // Success is 200 here.
                        if (code == 200) {
                            Gson gson = new Gson();
                            QuestionBankCollectDetailBean bean = gson.fromJson(data, QuestionBankCollectDetailBean.class);
                            QuestionBankCollectDetailBean.DataBean dataBean = bean.getData();
                            // Course info and the paper list come from the same data object.
                            courseInfoBean = dataBean.getCourseInfo();
                            mList = dataBean.getTestpapers();
                        }
                        // Both are null on failure codes.
                        iView.getMyCollectQuestionDetail(code, msg, courseInfoBean, mList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我的收藏题库详情列表P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyLearnQuestion(String token, int page, String userId) {
        // token, page and userId are forwarded.
        iModel.getMyLearnQuestion(token, page, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我的学习题库列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total_page = 0;
                        // The list starts empty, so failure codes deliver an empty list rather
                        // than null.
                        List<QuestionBankBean> beanList = new ArrayList<>();
                        // Success is 200 here.
                        if (code == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            total_page = dataObject.getInt("total_page");
                            // Entries come from data.courses; seven keys each are required.
                            JSONArray coursesArray = dataObject.getJSONArray("courses");
                            for (int i = 0; i < coursesArray.length(); i++) {
                                JSONObject obj = coursesArray.getJSONObject(i);
                                String id = obj.getString("id");
                                String title = obj.getString("title");
                                String defaultCourseId = obj.getString("defaultCourseId");
                                String subtitle = obj.getString("subtitle");
                                String subjects = obj.getString("subjects");
                                String cover = obj.getString("cover");
                                // Unlike the moment mappers above, every tag is copied in order,
                                // not just the first.
                                List<String> tagList = new ArrayList<>();
                                JSONArray tagsArray = obj.getJSONArray("tags");
                                for (int j = 0; j < tagsArray.length(); j++) {
                                    String tag = tagsArray.getString(j);
                                    tagList.add(tag);
                                }
                                // Constructor order matches the read order.
                                QuestionBankBean bean = new QuestionBankBean(id, title, defaultCourseId, subtitle, subjects, cover, tagList);
                                beanList.add(bean);
                            }
                        }
                        // Arguments: code, msg, total_page, list.
                        iView.getMyLearnQuestion(code, msg, total_page, beanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我的学习题库列表P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getQiNiuToken(String type) {
        // type is forwarded to the model; the reply carries what an upload needs.
        iModel.getQiNiuToken(type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("意见反馈获取七牛云tokenP", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String up_token = null;
                        String file_domain = null;
                        String up_key = null;
                        // The three upload values are read only on code 0, each required.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            up_token = dataObject.getString("up_token");
                            file_domain = dataObject.getString("file_domain");
                            up_key = dataObject.getString("up_key");
                        }
                        // All three are null on failure codes.
                        iView.getQiNiuToken(code, msg, up_token, file_domain, up_key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("意见反馈获取七牛云tokenP", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getVideoQiNiuToken(String type) {
        // Same reply shape as getQiNiuToken, delivered to a separate view method.
        iModel.getVideoQiNiuToken(type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取七牛云Video的tokenP", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String up_token = null;
                        String file_domain = null;
                        String up_key = null;
                        // On code 0 the three upload values are required.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            up_token = dataObject.getString("up_token");
                            file_domain = dataObject.getString("file_domain");
                            up_key = dataObject.getString("up_key");
                        }
                        // The view gets them through getVideoQiNiuToken.
                        iView.getVideoQiNiuToken(code, msg, up_token, file_domain, up_key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("意见反馈获取七牛云tokenP", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getFeedBackList() {
        // Loads past feedback entries; no arguments are sent.
        iModel.getFeedBackList(new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取意见反馈列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<FeedBackBean.DataBean> mList = null;
                        // On code 0 the list is the data array mapped by Gson.
                        if (code == 0) {
                            Gson gson = new Gson();
                            FeedBackBean bean = gson.fromJson(data, FeedBackBean.class);
                            mList = bean.getData();
                        }
                        // The list is null on failure codes.
                        iView.getFeedBackList(code, msg, mList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取意见反馈列表P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void postFeedback(String feedback, String selectObjectType, String contactInfo, String
            upLoadImages, String videoUrl) {
        // The five strings go to the model in parameter order; images and video arrive as
        // already-built strings.
        iModel.postFeedback(feedback, selectObjectType, contactInfo, upLoadImages, videoUrl, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("意见反馈P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back.
                        iView.postFeedback(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("意见反馈P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void postContestReport(String contestId, String name, String phone, String email, String comment, String materials) {
        // Sends a report with its contact details and materials to the model.
        iModel.postContestReport(contestId, name, phone, email, comment, materials, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("竞赛举报P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The result is delivered through the view's postFeedback, so that one
                        // callback handles both feedback and reports.
                        iView.postFeedback(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("竞赛举报P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void postContestReport(String contestId, String json, String token) {
        // Variant that sends the report as one json string with a token instead of separate
        // fields.
        iModel.postContestReport(contestId, json, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("竞赛举报P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The result also goes to postFeedback.
                        iView.postFeedback(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("竞赛举报P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }


    /**
     * Loads the signed-in user's center page; version is forwarded. On code 0 the payload is
     * AES-encrypted and decrypted here.
     */
    @Override
    public void getUserInfo(String version) {
        iModel.getUserInfo(version, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The raw reply is not logged here; the decrypted text is logged below instead.
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        MyCenterBean.AdverBean adverBean = null;
                        MyCenterBean.UserInfoBean userInfoBean = null;
                        List<MyCenterBean.BannerBean> banner = null;
                        MyCenterBean.CustomInfoBean custom_info = null;
                        String my_vip_level = null;
                        String my_vip_end_time_str = null;
                        String vip_remind = null;
                        String my_vip_expired = null;
                        String my_vip_end_time = null;
                        String vip_custom_img_url = null;
                        String certificate_num = null;
                        boolean ai_show = false;
                        String neccs_custom_url = null;
                        int is_show_neccs_custom = 0;
                        int is_app_calendar_remind = 0;
                        // On code 0, data is an encrypted string, not an object.
                        if (code == 0) {
                            String user_info = jsonObject.getString("data");

                            String decrypt = null;
                            try {
                                // Decryption uses the key and IV held by LoginUtil with UTF-8
                                // text; if they are not set yet, decryption fails here.
                                decrypt = AESUtils.decrypt(user_info, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A decryption failure is logged and decrypt stays null.
                                LogcatUtil.d("请求失败", e.getMessage());
                            }
                            LogcatUtil.d("获取用户信息P", decrypt);
                            // Without decrypted text the view gets getError and getUserInfo is not
                            // called at all.
                            if (decrypt == null) {
                                iView.getError("数据解析失败");
                                return;
                            }

                            Gson gson = new Gson();
                            // The decrypted JSON is mapped in one Gson pass; the values below are
                            // copied from that bean.
                            MyCenterBean bean = gson.fromJson(decrypt, MyCenterBean.class);
                            adverBean = bean.getAdver();
                            userInfoBean = bean.getUser_info();
                            // The user signature, which may arrive as userSig or user_sig, is
                            // handed to LoginUtil before the view is called.
                            if (userInfoBean != null) {
                                LoginUtil.saveUserSigFromFields(userInfoBean.getUserSig(), userInfoBean.getUser_sig());
                            }
                            banner = bean.getBanner();
                            custom_info = bean.getCustom_info();
                            my_vip_level = bean.getMy_vip_level();
                            my_vip_end_time_str = bean.getMy_vip_end_time_str();
                            vip_remind = bean.getVip_remind();
                            my_vip_expired = bean.getMy_vip_expired();
                            my_vip_end_time = bean.getMy_vip_end_time();
                            vip_custom_img_url = bean.getVip_custom_img_url();
                            certificate_num = bean.getCertificate_num();
                            is_show_neccs_custom = bean.getIs_show_neccs_custom();
                            neccs_custom_url = bean.getNeccs_custom_url();
                            is_app_calendar_remind = bean.getIs_app_calendar_remind();
                        } else {
                            // getJSONObject requires data to be an object here, so a failure reply
                            // without it throws and the view hears nothing.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            ai_show = dataObject.optBoolean("ai_show");
                        }
                        // Seventeen arguments; ai_show sits between vip_custom_img_url and
                        // certificate_num, so keep this order in step with the view.
                        iView.getUserInfo(code, msg, adverBean, userInfoBean, banner, custom_info,
                                my_vip_level, my_vip_end_time_str, vip_remind, my_vip_expired, my_vip_end_time,
                                vip_custom_img_url, ai_show, certificate_num, is_show_neccs_custom, neccs_custom_url, is_app_calendar_remind);
                    } catch (JSONException e) {
                        // Parse failures are printed only.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取用户信息P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getOtherUserInfo(String userId) {
        // Loads another user's profile and the list of related users; the payload is AES-encrypted
        // like getUserInfo's.
        iModel.getOtherUserInfo(userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取他人用户信息P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        OtherCenterBean.UserInfoBean user_info = null;
                        List<InterestedUserBean> interested_user = null;
                        // data is read before code is checked, so it must be present even on
                        // failure codes.
                        String entryString = jsonObject.getString("data");
                        String decrypt = null;
                        try {
                            // Decryption is tried whatever the code; its result is used only when
                            // code is 0.
                            decrypt = AESUtils.decrypt(entryString, "utf-8", LoginUtil.getAES_KEY(), LoginUtil.getAES_IV());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogcatUtil.d("请求失败", e.getMessage());
                        }
                        if (code == 0) {
                            // On code 0 a failed decryption leads to getError, and
                            // getOtherUserInfo is not called.
                            if (decrypt == null) {
                                iView.getError("数据解析失败");
                                return;
                            }
                            Gson gson = new Gson();
                            // The decrypted JSON is mapped by Gson into the profile and the
                            // related user list.
                            OtherCenterBean bean = gson.fromJson(decrypt, OtherCenterBean.class);
                            user_info = bean.getUser_info();
                            interested_user = bean.getInterested_user();
                        }
                        // Both values are null on failure codes.
                        iView.getOtherUserInfo(code, msg, user_info, interested_user);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取他人用户信息P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getInterestLabelList(String token) {
        // Loads the interest labels with their selected state.
        iModel.getInterestLabelList(token, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取兴趣标签P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Text sits under "message".
                        String message = jsonObject.getString("message");
                        String isOpen = null;
                        List<InterestLabelBean.DataBean.ListBean> ListBean = null;
                        // mSet will hold the positions of labels already marked selected, for
                        // restoring the checked state in the view.
                        Set<Integer> mSet = null;
                        if (code == 0) {
                            mSet = new HashSet<>();
                            Gson gson = new Gson();
                            InterestLabelBean bean = gson.fromJson(data, InterestLabelBean.class);
                            InterestLabelBean.DataBean dataBean = bean.getData();
                            isOpen = dataBean.getIsOpen();
                            ListBean = dataBean.getList();
                            // Example: labels [A unselected, B selected, C selected] give the set
                            // {1, 2}.
                            for (int i = 0; i < ListBean.size(); i++) {
                                boolean isSelected = ListBean.get(i).isIsSelected();
                                if (isSelected) {
                                    mSet.add(i);
                                }
                            }
                        }
                        // On failure codes isOpen, the list and the set are all null.
                        iView.getInterestLabelList(code, message, isOpen, ListBean, mSet);
                    } catch (JSONException e) {
                        // Parse failures are printed only.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取兴趣标签P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void saveInterestLabel(String labelStr, String token) {
        // labelStr is sent as already built by the caller; this class does not split or check it.
        iModel.saveInterestLabel(labelStr, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("保存兴趣标签P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        // data must be an array even on failure codes; otherwise the reply throws
                        // and the view hears nothing.
                        JSONArray data1 = jsonObject.getJSONArray("data");
                        // The view gets the array's length rather than its contents.
                        iView.saveInterestLabel(code, message, data1.length());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are only logged.
                LogcatUtil.d("保存兴趣标签P", error);
            }
        });
    }

    @Override
    public void getOtherApplyActive(int page, int pageSize, String userId) {
        // Loads activities another user joined; page, pageSize and userId are forwarded.
        iModel.getOtherApplyActive(page, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("Ta报名的活动P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total_page = 0;
                        int total_num = 0;
                        List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives = null;
                        // On code 0 page count, total and list come from data via Gson.
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyApplyActiveBean myApplyActiveBean = gson.fromJson(data, MyApplyActiveBean.class);
                            MyApplyActiveBean.DataBean dataBean = myApplyActiveBean.getData();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                            enter_actives = dataBean.getEnter_actives();
                        }
                        // Argument order is code, msg, total_page, list, total_num.
                        iView.getOtherApplyActive(code, msg, total_page, enter_actives, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("Ta报名的活动P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Lists the signed-in user's joined activities. Network errors reach the view through getError.
     */
    @Override
    public void getMyApplyActive(String type, int page, int pageSize) {
        // type, page and pageSize are forwarded; no user id is needed.
        iModel.getMyApplyActive(type, page, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我报名的活动P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total_page = 0;
                        int total_num = 0;
                        List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives = null;
                        // Same bean and field mapping as getOtherApplyActive.
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyApplyActiveBean myApplyActiveBean = gson.fromJson(data, MyApplyActiveBean.class);
                            MyApplyActiveBean.DataBean dataBean = myApplyActiveBean.getData();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                            enter_actives = dataBean.getEnter_actives();
                        }
                        // The list is null on failure codes.
                        iView.getMyApplyActive(code, msg, total_page, enter_actives, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("Ta报名的活动P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * Lists followed activities for userId. The list is null when code is not 0.
     */
    @Override
    public void getMyCareActive(int page, int pageSize, String userId) {
        // Paging values and userId are forwarded.
        iModel.getMyCareActive(page, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我关注的活动P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total_page = 0;
                        int total_num = 0;
                        List<MyApplyActiveBean.DataBean.EnterActivesBean> follow_actives = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            // The reply maps to MyActiveBean, but its list holds the same element
                            // type as the joined-activity lists, so the view can reuse one item
                            // type.
                            MyActiveBean myActiveBean = gson.fromJson(data, MyActiveBean.class);
                            MyActiveBean.DataBean dataBean = myActiveBean.getData();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                            // Entries come from data.follow_actives.
                            follow_actives = dataBean.getFollow_actives();
                        }
                        // Argument order matches the other activity lists: code, msg, total_page,
                        // list, total_num.
                        iView.getMyCareActive(code, msg, total_page, follow_actives, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我关注的活动P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyPublishActive(int page, int pageSize, String userId) {
        // Loads activities the user published; paging values and userId are forwarded.
        iModel.getMyPublishActive(page, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我发布的活动P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<MyApplyActiveBean.DataBean.EnterActivesBean> enter_actives = null;
                        int total_page = 0;
                        int total_num = 0;
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyPublishActiveBean myPublishActiveBean = gson.fromJson(data, MyPublishActiveBean.class);
                            // MyPublishActiveBean also holds entries of the joined-activity
                            // element type.
                            MyPublishActiveBean.DataBean dataBean = myPublishActiveBean.getData();
                            enter_actives = dataBean.getEnter_actives();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                        }
                        // The list is null on failure codes.
                        iView.getMyPublishActive(code, msg, total_page, enter_actives, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我发布的活动P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyPublishTopic(int page, int pageSize, String userId, String showAll) {
        // page, pageSize, userId and showAll are forwarded in that order.
        iModel.getMyPublishTopic(page, pageSize, userId, showAll, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我发布的话题P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<TopicBean> worksControl = null;
                        int total_page = 0;
                        int total_num = 0;
                        // On code 0 the list entries are converted into TopicBean, the type the
                        // view's post list uses.
                        if (code == 0) {
                            Gson gson = new Gson();
                            PublishTopicListBean publishTopicListBean = gson.fromJson(data, PublishTopicListBean.class);
                            PublishTopicListBean.DataBean dataBean = publishTopicListBean.getData();
                            List<PublishTopicListBean.DataBean.ListBean> worksControl1 = dataBean.getList();
                            // Each ListBean is copied field by field; a field added to ListBean
                            // has to be copied here as well to reach the view.
                            worksControl = new ArrayList<>();
                            for (int j = 0; j < worksControl1.size(); j++) {
                                PublishTopicListBean.DataBean.ListBean listBean = worksControl1.get(j);
                                TopicBean topicBean = new TopicBean();
                                topicBean.setId(listBean.getId());
                                topicBean.setUid(listBean.getUid());
                                topicBean.setReal_name(listBean.getReal_name());
                                topicBean.setAvatar(listBean.getAvatar());
                                topicBean.setUnivs_name(listBean.getUnivs_name());
                                topicBean.setMajor(listBean.getMajor());
                                topicBean.setLevel(listBean.getLevel());
                                topicBean.setVip_level(listBean.getVip_level());
                                topicBean.setLevel_name(listBean.getLevel_name());
                                topicBean.setShow_energy(listBean.getShow_energy());
                                topicBean.setTopic_id(listBean.getTopic_id());
                                topicBean.setTopic(listBean.getTopic());
                                topicBean.setLocation(listBean.getLocation());
                                topicBean.setContent(listBean.getContent());
                                topicBean.setCustom_topic_list(listBean.getCustom_topic_list());
                                topicBean.setCreate_time(listBean.getCreate_time());
                                topicBean.setVote_count(listBean.getVote_count());
                                topicBean.setComment_count(listBean.getComment_count());
                                topicBean.setHas_vote(listBean.getHas_vote());
                                topicBean.setIs_follow(listBean.getIs_follow());
                                topicBean.setShare_url(listBean.getShare_url());
                                topicBean.setShare_img_url(listBean.getShare_img_url());
                                topicBean.setShare_count(listBean.getShare_count());
                                topicBean.setWorks_type(listBean.getWorks_type());
                                topicBean.setComment_list(listBean.getComment_list());
                                topicBean.setHas_coin(listBean.getHas_coin());
                                topicBean.setCoin_count(listBean.getCoin_count());
                                topicBean.setIs_valid(listBean.getIs_valid());
                                topicBean.setIs_valid_reason(listBean.getIs_valid_reason());
                                topicBean.setIp(listBean.getIp());
                                topicBean.setIp_address(listBean.getIp_address());
                                // The media list is built fresh for each post; a null works_url
                                // gives an empty list, not null.
                                List<GroundChildBean> imgUrlList = new ArrayList<>();
                                if (listBean.getWorks_url() != null) {
                                    for (int k = 0; k < listBean.getWorks_url().size(); k++) {
                                        WorksUrlBean worksUrlBean = listBean.getWorks_url().get(k);
                                        // Each work item becomes a child with url, width and
                                        // height, in the server's order.
                                        GroundChildBean child = new GroundChildBean(worksUrlBean.getUrl(), worksUrlBean.getWidth(), worksUrlBean.getHeight());
                                        imgUrlList.add(child);
                                    }
                                }
                                topicBean.setImgUrlList(imgUrlList);
                                worksControl.add(topicBean);
                            }
                            // Page totals are read after the loop from the same data object.
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                        }
                        // The converted list is null on failure codes and empty when the page has
                        // no posts.
                        iView.getMyPublishTopic(code, msg, worksControl, total_page, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我发布的话题P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getOtherApplyCompete(int page, int pageSize, String userId) {
        // Loads contests another user entered; the list element type is NewContest.
        iModel.getOtherApplyCompete(page, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("Ta报名的竞赛P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<NewContest> enter_actives = null;
                        int total_page = 0;
                        int total_num = 0;
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyApplyCompeteBean myApplyCompeteBean = gson.fromJson(data, MyApplyCompeteBean.class);
                            MyApplyCompeteBean.DataBean dataBean = myApplyCompeteBean.getData();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                            // Entries come from data.enter_contests.
                            enter_actives = dataBean.getEnter_contests();
                        }
                        // Argument order is code, msg, total_page, list, total_num.
                        iView.getOtherApplyCompete(code, msg, total_page, enter_actives, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("Ta报名的竞赛P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyApplyCompete(String type, int page, int pageSize) {
        // type, page and pageSize are forwarded.
        iModel.getMyApplyCompete(type, page, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我报名的竞赛P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> enter_actives = null;
                        int total_page = 0;
                        int total_num = 0;
                        if (code == 0) {
                            Gson gson = new Gson();
                            // This uses MyApplyCompeteTwoBean, whose element type differs from the
                            // NewContest list getOtherApplyCompete returns.
                            MyApplyCompeteTwoBean myApplyActiveBean = gson.fromJson(data, MyApplyCompeteTwoBean.class);
                            MyApplyCompeteTwoBean.DataBean dataBean = myApplyActiveBean.getData();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                            enter_actives = dataBean.getEnter_contests();
                        }
                        // The list is null on failure codes.
                        iView.getMyApplyCompete(code, msg, total_page, enter_actives, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("Ta报名的竞赛P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Lists followed contests for userId. Network errors reach the view through getError.
     */
    @Override
    public void getMyCareCompete(int page, int pageSize, String userId) {
        iModel.getMyCareCompete(page, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我关注的竞赛P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<NewContest> follow_contests = null;
                        int total_page = 0;
                        int total_num = 0;
                        // On code 0 the list of NewContest comes from data.follow_contests.
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyCareCompeteBean myActiveBean = gson.fromJson(data, MyCareCompeteBean.class);
                            MyCareCompeteBean.DataBean dataBean = myActiveBean.getData();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                            follow_contests = dataBean.getFollow_contests();
                        }
                        // Argument order is code, msg, total_page, list, total_num.
                        iView.getMyCareCompete(code, msg, total_page, follow_contests, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我关注的竞赛P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyPublishCompete(int page, int pageSize, String userId) {
        // Paging values and userId are forwarded.
        iModel.getMyPublishCompete(page, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我发布的竞赛P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<NewContest> publish_contests = null;
                        int total_page = 0;
                        int total_num = 0;
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyPublishCompeteBean myPublishCompeteBean = gson.fromJson(data, MyPublishCompeteBean.class);
                            MyPublishCompeteBean.DataBean dataBean = myPublishCompeteBean.getData();
                            // Entries come from data.publish_contests as NewContest.
                            publish_contests = dataBean.getPublish_contests();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                        }
                        // The list is null on failure codes.
                        iView.getMyPublishCompete(code, msg, total_page, publish_contests, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我发布的竞赛P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void saveUserInfo(String key, String value) {
        // Saves one profile value identified by key; several changes need several calls.
        iModel.saveUserInfo(key, value, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("保存用户信息P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg come back.
                        iView.saveUserInfo(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Network errors are only logged.
                LogcatUtil.d("保存用户信息P", error);
            }
        });
    }

    @Override
    public void myCollectArticle(int pageNumber, int pageSize, String userId) {
        // Loads saved articles for userId; paging values are forwarded.
        iModel.myCollectArticle(pageNumber, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我收藏的文章P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<MyCollectArticleBean.DataBean.JournalListBean> journal_list = null;
                        int total_page = 0;
                        int total_num = 0;
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyCollectArticleBean myCollectArticleBean = gson.fromJson(data, MyCollectArticleBean.class);
                            MyCollectArticleBean.DataBean dataBean = myCollectArticleBean.getData();
                            // Entries come from data.journal_list.
                            journal_list = dataBean.getJournal_list();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                        }
                        // Argument order is code, msg, list, total_page, total_num, with the list
                        // before the counts.
                        iView.myCollectArticle(code, msg, journal_list, total_page, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我收藏的文章P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void myCollectQuestion(int pageNumber, int pageSize, String userId) {
        // Loads saved Q&A threads for userId.
        iModel.myCollectQuestion(pageNumber, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我收藏的问答P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<MyCollectQuestionBean.DataBean.ThreadListBean> thread_list = null;
                        int total_page = 0;
                        int total_num = 0;
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyCollectQuestionBean myCollectQuestionBean = gson.fromJson(data, MyCollectQuestionBean.class);
                            MyCollectQuestionBean.DataBean dataBean = myCollectQuestionBean.getData();
                            // Entries come from data.thread_list.
                            thread_list = dataBean.getThread_list();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                        }
                        // The list is null on failure codes.
                        iView.myCollectQuestion(code, msg, thread_list, total_page, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我收藏的问答P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void myPublishArticle(int pageNumber, int pageSize, String userId) {
        // Loads articles the user published.
        iModel.myPublishArticle(pageNumber, pageSize, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我发布的文章P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<MyPublishArticleBean.DataBean.JournalsBean> thread_list = null;
                        int total_page = 0;
                        int total_num = 0;
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyPublishArticleBean myCollectQuestionBean = gson.fromJson(data, MyPublishArticleBean.class);
                            MyPublishArticleBean.DataBean dataBean = myCollectQuestionBean.getData();
                            // Entries come from data.journals, held here in a local named
                            // thread_list.
                            thread_list = dataBean.getJournals();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                        }
                        // Argument order is code, msg, list, total_page, total_num.
                        iView.myPublishArticle(code, msg, thread_list, total_page, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我发布的文章P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void myPublishQuestion(int pageNumber, int pageSize, String userId) {
        // Loads Q&A threads the user published.
        iModel.myPublishQuestion(pageNumber, pageSize, userId, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我发布的问答P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<MyPublishQuestionBean.DataBean.ListBean> thread_list = null;
                        int total_page = 0;
                        int total_num = 0;
                        if (code == 0) {
                            Gson gson = new Gson();
                            MyPublishQuestionBean myCollectQuestionBean = gson.fromJson(data, MyPublishQuestionBean.class);
                            MyPublishQuestionBean.DataBean dataBean = myCollectQuestionBean.getData();
                            // Entries come from data.list.
                            thread_list = dataBean.getList();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                        }
                        // The list is null on failure codes.
                        iView.myPublishQuestion(code, msg, thread_list, total_page, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我发布的问答P", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    @Override
    public void setContestShow(int isAllowContest) {
        // isAllowContest is forwarded as an int flag.
        iModel.setContestShow(isAllowContest, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("ContestShowP", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // This endpoint uses "message", unlike the neighbouring setSettingShow,
                        // which reads "msg".
                        String message = jsonObject.getString("message");
                        // Only code and message come back.
                        iView.setContestShow(code, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("ContestShowP", error);
                // Network errors go to getError.
                iView.getError(error);
            }
        });
    }

    /**
     * Sets a visibility switch. type is echoed to the view ahead of code and msg.
     */
    @Override
    public void setSettingShow(int type, int isOpen) {
        // type and isOpen go to the model; type stays in the callback for the reply.
        iModel.setSettingShow(type, isOpen, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("SettingShowP", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // Text sits under "msg".
                        String msg = jsonObject.getString("msg");
                        iView.setSettingShow(type, code, msg);
                    } catch (JSONException e) {
                        // Parse failures are printed only, so the view gets no call for that type.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("SettingShowP", error);
                // Network errors go to getError without the type.
                iView.getError(error);
            }
        });
    }
}
