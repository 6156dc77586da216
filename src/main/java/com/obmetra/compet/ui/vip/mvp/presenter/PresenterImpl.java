/*
 * Connects the VIP view to the network model: each request method calls IModel with a String
 * callback, and that callback turns the JSON reply into the arguments of the matching IView
 * method. Every success path follows one pattern: skip empty text, read code and a message field,
 * and read the data fields only when code is 0, leaving them null otherwise. Network failures go
 * to IView.getError, while a JSONException is only printed and the view gets no callback. The
 * presenter keeps no per-request state beyond its two fields, so calls are independent of one
 * another.
 */
package com.obmetra.compet.ui.vip.mvp.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.vip.entity.BuyRecordBean;
import com.obmetra.compet.ui.vip.entity.RenewVipBean;
import com.obmetra.compet.ui.vip.entity.VIPLevelBean;
import com.obmetra.compet.ui.vip.mvp.contract.IContract;
import com.obmetra.compet.ui.vip.mvp.model.IModel;
import com.obmetra.compet.ui.vip.mvp.model.ModelImpl;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PresenterImpl implements IContract.IPresenter {
    /**
     * Set to a new ModelImpl in the constructor, so every request in this class goes through that
     * implementation.
     */
    IModel iModel;
    /**
     * Receives every result and error; within this class it is assigned only in the constructor.
     */
    IContract.IView iView;

    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        iModel = new ModelImpl();
    }

    @Override
    public void getUserVipLevel(String payId) {
        // Passing NetCallBack<String> fixes T as String, so the callback gets the raw reply text
        // to parse itself.
        iModel.getUserVipLevel(payId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取当前用户会员等级P", result);
                // An empty reply produces no view call at all, neither a result nor getError.
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt and getString throw JSONException when the key is missing, which
                        // jumps to the catch and skips the view call entirely.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        String myVipLevel = null; //会员等级
                        String myVipEndTimeStr = null;//会员截止时间|字符串
                        String myVipEndTime = null;//会员截止时间|时间戳
                        String payStatus = null; //支付状态
                        String saikr_api_token = null;//接口token
                        // For any code other than 0 the five fields stay null; for example, a
                        // reply with code 1 reaches the view as (1, message, null, null, null,
                        // null, null).
                        if (code == 0) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            myVipLevel = jsonData.getString("my_vip_level");
                            myVipEndTimeStr = jsonData.getString("my_vip_end_time_str");
                            myVipEndTime = jsonData.getString("my_vip_end_time");
                            // The token is read before pay_status but passed to the view last, and
                            // a missing key here aborts the whole callback.
                            saikr_api_token = jsonData.getString("saikr_api_token");
                            payStatus = jsonData.getString("pay_status");
                        }
                        // Reached for both zero and non-zero codes, so the view cannot treat this
                        // call alone as success.
                        iView.getUserVipLevel(code, msg, myVipLevel, myVipEndTimeStr, myVipEndTime, payStatus, saikr_api_token);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogcatUtil.d("获取当前用户会员等级P", errorMsg);
                // A network failure carries no code, and getUserVipLevel is not called on the view
                // in this case.
                iView.getError(errorMsg);
            }
        });
    }

    @Override
    public void renewVip(String vipLevel) {
        iModel.renewVip(vipLevel, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("续费会员P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // This reply's text is read from the msg key rather than message as in
                        // getUserVipLevel, so a reply carrying only message throws here and the
                        // view gets nothing.
                        String msg = jsonObject.getString("msg");
                        //赋值变量
                        RenewVipBean.DataBean.LevelBean level = null;
                        List<RenewVipBean.DataBean.RulesBean> rulesBeans = null;
                        String my_vip_level = null; //会员等级
                        String my_vip_end_time_str = null;//会员截止时间|字符串
                        String my_vip_end_time = null;//会员截止时间|时间戳
                        if (code == 0) {
                            // The code check uses JSONObject, then the whole reply is parsed again
                            // with Gson so the nested level and rules arrive as typed beans.
                            RenewVipBean bean1 = new Gson().fromJson(result, RenewVipBean.class);
                            RenewVipBean.DataBean dataBean = bean1.getData();
                            //等级，规则，当前会员等级，会员截止时间字符串，会员截止时间
                            level = dataBean.getLevel();
                            // Gson leaves a field null when the reply lacks it, so rulesBeans can
                            // be null even when code is 0.
                            rulesBeans = dataBean.getRules();
                            my_vip_level = dataBean.getMy_vip_level();
                            my_vip_end_time_str = dataBean.getMy_vip_end_time_str();
                            my_vip_end_time = dataBean.getMy_vip_end_time();
                        }
                        iView.renewVip(code, msg, level, rulesBeans, my_vip_level, my_vip_end_time_str, my_vip_end_time);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogcatUtil.d("续费会员P", errorMsg);
                iView.getError(errorMsg);
            }
        });
    }

    @Override
    public void getVIPLevelList() {
        iModel.getVIPLevelList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("会员等级列表P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // Like renewVip, this reads msg, not message.
                        String msg = jsonObject.getString("msg");
                        //赋值变量
                        List<VIPLevelBean.DataBean.EquityBean> golden = null;
                        List<VIPLevelBean.DataBean.EquityBean> silver = null;
                        List<VIPLevelBean.DataBean.EquityBean> green = null;
                        List<VIPLevelBean.DataBean.VipUserListBean> vip_user_list = null;
                        String wechatCode = null;
                        // The three tier lists, the user list and wechatCode are set together only
                        // on code 0; otherwise all five reach the view as null.
                        if (code == 0) {
                            VIPLevelBean vipLevelBean = new Gson().fromJson(result, VIPLevelBean.class);
                            VIPLevelBean.DataBean dataBean = vipLevelBean.getData();
                            golden = dataBean.getGolden();
                            silver = dataBean.getSilver();
                            green = dataBean.getGreen();
                            vip_user_list = dataBean.getVip_user_list();
                            wechatCode = dataBean.getWechat_code();
                        }
                        iView.getVIPLevelList(code, msg, golden, silver, green, vip_user_list, wechatCode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogcatUtil.d("会员等级列表P", errorMsg);
                iView.getError(errorMsg);
            }
        });
    }

    @Override
    public void getBuyRecord() {
        iModel.getBuyRecord(new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("购买记录P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // This reply uses the message key, like getUserVipLevel and the order
                        // methods.
                        String msg = jsonObject.getString("message");
                        //赋值变量
                        List<BuyRecordBean.DataBean.ListBean> list = null;
                        if (code == 0) {
                            BuyRecordBean buyRecordBean = new Gson().fromJson(result, BuyRecordBean.class);
                            BuyRecordBean.DataBean dataBean = buyRecordBean.getData();
                            // Only the list inside data is forwarded; if data has no list, the
                            // view gets null despite code 0.
                            list = dataBean.getList();
                        }
                        iView.getBuyRecord(code, msg, list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogcatUtil.d("购买记录P", errorMsg);
                iView.getError(errorMsg);
            }
        });
    }

    @Override
    public void vipCreateOrder(String body) {
        iModel.vipCreateOrder(body, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("创建会员订单P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        //赋值变量
                        String payId = null;
                        if (code == 0) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            // On code 0 the view receives only this pay_id; a non-zero code sends
                            // a null payId.
                            payId = jsonData.getString("pay_id");
                        }
                        iView.vipCreateOrder(code, msg, payId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogcatUtil.d("创建会员订单P", errorMsg);
                iView.getError(errorMsg);
            }
        });
    }

    @Override
    public void vipPayOrder(String payType, String payId) {
        iModel.vipPayOrder(payType, payId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("vip支付P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        //赋值变量-4个
                        String pay_id = null;
                        String pay_type = null;
                        String alipayOrder = null;
                        WeChatBean weChatBean = null;
                        if (code == 0) {
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            pay_id = jsonData.getString("pay_id");
                            pay_type = jsonData.getString("pay_type");
                            // pay_type picks the payment form: "1" fills only alipayOrder from
                            // alipay_order, and "2" builds only a WeChatBean from wxpay_order. Any
                            // other value leaves both null while pay_id and pay_type are still
                            // passed on.
                            if (pay_type.equals("1")) {
                                alipayOrder = jsonData.getString("alipay_order");
                            } else if (pay_type.equals("2")) {
                                JSONObject wxpay_order = jsonData.getJSONObject("wxpay_order");
                                // The seven wxpay_order keys are read in the order the WeChatBean
                                // constructor takes them; if any one is missing, the whole reply
                                // is dropped in the catch.
                                weChatBean = new WeChatBean(wxpay_order.getString("appid"),
                                        wxpay_order.getString("partnerid"),
                                        wxpay_order.getString("prepayid"),
                                        wxpay_order.getString("package"),
                                        wxpay_order.getString("noncestr"),
                                        wxpay_order.getString("timestamp"),
                                        wxpay_order.getString("sign"));
                            }
                        }
                        // The argument order differs from the read order: alipayOrder, pay_id,
                        // weChatBean, then pay_type, matching IView.vipPayOrder.
                        iView.vipPayOrder(code, msg, alipayOrder, pay_id, weChatBean,pay_type);
                    } catch (JSONException e) {
                        // Only this method also logs the parse error; the view still gets no
                        // callback.
                        LogcatUtil.d("vip支付P", "e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                LogcatUtil.d("vip支付P", errorMsg);
                // A payment request that fails at the network level reaches the view only through
                // getError, with no payId or payType attached.
                iView.getError(errorMsg);
            }
        });
    }

}
