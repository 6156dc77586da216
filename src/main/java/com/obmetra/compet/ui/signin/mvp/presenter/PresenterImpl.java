/*
 * Drives the sign-in, treasure-chest, ad-reward and lottery actions. Each public method asks the
 * model for one request and, through an anonymous NetCallBack<String>, turns the raw JSON reply
 * into a single call on the view. Each success handler logs the body, ignores an empty body, and
 * reads the integer code and text message. Only when the code is 0 does it extract the payload,
 * either directly from the data object or by mapping the whole body with Gson into an entity
 * class. Transport failures and most JSON read failures are routed to the view's getError.
 */
package com.obmetra.compet.ui.signin.mvp.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.signin.entity.DrawLotteryBean;
import com.obmetra.compet.ui.signin.entity.DrawLotteryInfoBean;
import com.obmetra.compet.ui.signin.entity.SignInBean;
import com.obmetra.compet.ui.signin.entity.WinPrizeBean;
import com.obmetra.compet.ui.signin.mvp.contract.IContract;
import com.obmetra.compet.ui.signin.mvp.model.IModel;
import com.obmetra.compet.ui.signin.mvp.model.ModelImpl;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no result state between calls; each request builds fresh local values, so overlapping
 * requests share no data inside the presenter.
 */
public class PresenterImpl implements IContract.IPresenter {

    /**
     * This view receives every result; it is set once in the constructor and never replaced here.
     */
    IContract.IView iView;
    /**
     * The constructor creates this model itself, so callers cannot supply a different one.
     */
    IModel iModel;

    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        // Each presenter builds its own ModelImpl, which holds no state and only forwards calls.
        this.iModel = new ModelImpl();
    }

    //1.签到
    @Override
    public void goSign() {
        // The callback is typed NetCallBack<String>, so the model delivers the unparsed response
        // body and all parsing happens in this class.
        iModel.goSign(new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("签到P", response);
                // An empty body produces no view callback at all, neither a result nor an error.
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt and getString throw JSONException when the key is missing, and
                        // the catch below turns that into getError.
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        int get_coin = 0;
                        // A code of 0 counts as success. Any other code still reaches the view
                        // with its message and a coin count of 0; for example, a reply with code 1
                        // yields goSign(1, message, 0).
                        if (code == 0) {
                            get_coin = jsonObject.getJSONObject("data").getInt("get_coin");
                        }
                        iView.goSign(code, message, get_coin);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse errors reach the view through the same getError path as network
                        // errors, so the view cannot tell the two apart by callback.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("签到P", error);
                // Network failures skip parsing and go straight to the view with the raw error
                // text.
                iView.getError(error);
            }
        });
    }

    //2.签到信息
    @Override
    public void getSignInfo() {
        iModel.getSignInfo(new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("签到信息P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        SignInBean.DataBean dataBean = null;
                        if (code == 0) {
                            // The body is parsed twice: JSONObject reads the code and message,
                            // then Gson maps the whole body into SignInBean and only its data part
                            // is kept.
                            dataBean = new Gson().fromJson(response,SignInBean.class).getData();
                        }
                        // dataBean is null for any non-zero code, so the view must check the code
                        // before using it.
                        iView.getSignInfo(code, message, dataBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("签到信息P", error);
                iView.getError(error);
            }
        });
    }

    //3.开启宝箱
    @Override
    public void openChest(final String id) {
        // The anonymous callback captures id, which is why it is final in the signature, and hands
        // it back to the view so the reply is tied to the chest that was requested.
        iModel.openChest(id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("开启宝箱P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        int coin_num = 0;
                        if (code == 0) {
                            // Only a success reads data.coin_num; a failed open passes 0 coins
                            // along with the same id.
                            coin_num = jsonObject.getJSONObject("data").getInt("coin_num");
                        }
                        iView.openChest(code, message, coin_num,id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("开启宝箱P", error);
                iView.getError(error);
            }
        });
    }

    //4.抽奖
    @Override
    public void drawLottery() {
        iModel.drawLottery(new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("抽奖P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        DrawLotteryBean.DataBean.PrizeResultBean prize_result = null;
                        int prize_num = 0;
                        int max_lottery_num = 0;
                        List<String> lottery_logs = null;
                        if (code == 0) {
                            // All four values come from one Gson mapping of the body into
                            // DrawLotteryBean. On a non-zero code the view gets null for the prize
                            // and the logs, and 0 for both counts.
                            DrawLotteryBean.DataBean data = new Gson().fromJson(response,DrawLotteryBean.class).getData();
                            prize_result = data.getPrize_result();
                            prize_num = data.getPrize_num();
                            lottery_logs = data.getLottery_logs();
                            max_lottery_num = data.getMax_lottery_num();
                        }
                        iView.drawLottery(code, message, prize_result, prize_num,max_lottery_num,lottery_logs);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("抽奖P", error);
                iView.getError(error);
            }
        });
    }

    //5.抽奖信息
    @Override
    public void drawLotteryInfo() {
        iModel.drawLotteryInfo(new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("抽奖页面P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        List<String> lottery_logs = null;
                        List<String> rule = null;
                        // prize_num stays 0 and both lists stay null unless the code is 0.
                        int prize_num = 0;
                        if (code == 0) {
                            // This reply is read through its own entity class,
                            // DrawLotteryInfoBean, rather than DrawLotteryBean.
                            DrawLotteryInfoBean.DataBean data = new Gson().fromJson(response,DrawLotteryInfoBean.class).getData();
                            lottery_logs = data.getLottery_logs();
                            rule = data.getRule();
                            prize_num = data.getPrize_num();
                        }
                        iView.drawLotteryInfo(code, message,lottery_logs,rule,prize_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("抽奖页面P", error);
                iView.getError(error);
            }
        });
    }


    //6.中奖纪录
    @Override
    public void getLotteryRecord(int pageIndex, int pageSize) {
        // Page index and size go to the model unchecked.
        iModel.getLotteryRecord(pageIndex, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("中奖记录P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        // This reply's text is read from the msg key rather than message as in the
                        // other handlers; a body without msg throws and is reported through
                        // getError.
                        String message = jsonObject.getString("msg");
                        List<WinPrizeBean.DataBean.ListBean> list = null;
                        int total_page = 0;
                        if (code == 0) {
                            WinPrizeBean.DataBean data = new Gson().fromJson(response,WinPrizeBean.class).getData();
                            list = data.getList();
                            // For any non-zero code, list stays null and total_page stays 0.
                            total_page = data.getTotal_page();
                        }
                        iView.getLotteryRecord(code, message, list, total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("中奖记录P", error);
                iView.getError(error);
            }
        });
    }

    //7.看广告领取氪币 类型 宝箱ID
    @Override
    public void seeAdGetCoin(String type, String chestId) {
        // type and chestId are forwarded as given. The reply carries no chest id, so unlike
        // openChest the view is not told which chest was involved.
        iModel.seeAdGetCoin(type, chestId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("看广告视频得氪币P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        int coin_amount = 0; //氪币数量
                        if (code == 0){
                            // The reward amount is read from data.coin_amount only when the code
                            // is 0.
                            coin_amount = jsonObject.getJSONObject("data").getInt("coin_amount");
                        }
                        iView.seeAdGetCoin(code, message, coin_amount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }

            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("看广告视频得氪币P", error);
                iView.getError(error);
            }
        });
    }

    //8.看广告增加抽奖次数
    @Override
    public void seeAdAddPrize() {
        iModel.seeAdAddPrize(new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("看广告视频增加抽奖次数P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        int prize_num = 0;
                        if (code == 0) {
                            // prize_num is passed on unchanged; the presenter does no arithmetic
                            // with any earlier count.
                            prize_num = jsonObject.getJSONObject("data").getInt("prize_num");
                        }
                        iView.seeAdAddPrize(code, message, prize_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }

            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("看广告视频增加抽奖次数P", error);
                iView.getError(error);
            }
        });
    }

    //9.氪币购买抽奖次数
    @Override
    public void coinBuyAddPrize() {
        iModel.coinBuyAddPrize(new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("氪币购买抽奖次数P", response);
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        int prize_num = 0;
                        if (code == 0) {
                            // optInt returns 0 when prize_num is missing or cannot be read as a
                            // number, so a success reply without it reaches the view as 0 instead
                            // of throwing; the other handlers use getInt, which throws.
                            prize_num = jsonObject.getJSONObject("data").optInt("prize_num");
                        }
                        iView.coinBuyAddPrize(code, message, prize_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("氪币购买抽奖次数P", error);
                // As in every action, network errors go to getError with the raw text.
                iView.getError(error);
            }
        });
    }

}
