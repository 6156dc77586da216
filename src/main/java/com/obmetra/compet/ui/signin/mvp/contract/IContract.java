/*
 * Defines both sides of the MVP contract for the sign-in, treasure-chest and lottery screen. The
 * presenter exposes one request method per server action, and the view receives one callback per
 * action. Each callback carries the server's return code, its message and the parsed payload.
 * Every presenter method pairs with the view callback of the same name. Failures that never
 * produce a return code go to getError instead.
 */
package com.obmetra.compet.ui.signin.mvp.contract;

import com.obmetra.compet.ui.signin.entity.DrawLotteryBean;
import com.obmetra.compet.ui.signin.entity.SignInBean;
import com.obmetra.compet.ui.signin.entity.WinPrizeBean;

import java.util.List;

/**
 * <p>描述：签到接口</p>
 * <p>
 * 1.goSign()：签到
 * 2.getSignInfo()：签到信息
 * 3.openChest()：开启宝箱
 * 4.drawLottery()：抽奖
 * 5.drawLotteryInfo()：抽奖信息
 * 6.getLotteryRecord()：中奖记录
 * 7.seeAdGetCoin()：看广告领取氪币
 * 8.seeAdAddPrize()：看广告增加抽奖次数
 * 9.coinBuyAddPrize()：氪币购买抽奖次数
 * <p>
 */
public interface IContract {

    /**
     * These are the callbacks the presenter calls with each result. Apart from the chest id,
     * payload arguments hold parsed data only when the return code is 0; otherwise the presenter
     * passes null or 0.
     */
    interface IView {
        //1.签到
        void goSign(int returnCode, String message, int get_coin);

        //2.签到信息
        void getSignInfo(int returnCode, String message, SignInBean.DataBean data);

        //3.开启宝箱
        void openChest(int returnCode, String message, int coinNum, String id);

        //4.抽奖
        void drawLottery(int returnCode, String message, DrawLotteryBean.DataBean.PrizeResultBean prizeResultBean,
                         int prizeNum, int maxLotteryNum, List<String> lotteryLogs);

        //5.抽奖信息
        void drawLotteryInfo(int returnCode, String message, List<String> lotteryLogs, List<String> rule, int prizeNum);

        //6.中奖纪录
        void getLotteryRecord(int returnCode, String message, List<WinPrizeBean.DataBean.ListBean> list, int total_page);

        //7.看广告领取氪币
        void seeAdGetCoin(int returnCode, String message, int coinAmount);

        //8.看广告增加抽奖次数
        void seeAdAddPrize(int returnCode, String message, int prizeNum);

        //9.氪币购买抽奖次数
        void coinBuyAddPrize(int returnCode, String message, int prizeNum);

        //错误信息
        void getError(String error);

    }

    /**
     * These are the requests the view can trigger. Each one reports back through the matching
     * IView callback, not through a return value.
     */
    interface IPresenter {
        //1.签到
        void goSign();

        //2.签到信息
        void getSignInfo();

        //3.开启宝箱 宝箱ID
        void openChest(String id);

        //4.抽奖
        void drawLottery();

        //5.抽奖信息
        void drawLotteryInfo();

        //6.中奖纪录 页码 条数
        void getLotteryRecord(int pageIndex, int pageSize);

        //7.看广告领取氪币 类型 宝箱ID
        void seeAdGetCoin(String type, String chestId);

        //8.看广告增加抽奖次数
        void seeAdAddPrize();

        //9.氪币购买抽奖次数
        void coinBuyAddPrize();
    }
}
