/*
 * Builds the signed-in user's personal center screen: an eight-entry shortcut grid, a banner
 * carousel, profile counts, VIP card styling and account-cancellation or VIP-expiry countdowns.
 * onResume either resets the header to a signed-out look or asks the presenter for user info. The
 * presenter answers through getUserInfo, which caches user_info, the VIP fields and custom_info
 * that the click handlers read later, so most handlers return early until a successful answer has
 * arrived. Pull-to-refresh, a matching RefreshEvent, a new AES key and a VIP reaching expiry all
 * request user info again. Two Handler runnables tick once a second until their deadline passes,
 * and onDestroy removes them.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.activity.DiscountActivity;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.AITipsDialog;
import com.obmetra.compet.ui.college.view.GetLikeDialog;
import com.obmetra.compet.ui.college.view.LinkUsExclusiveDialog;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.SelectUserRoleActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.home.activity.H5TourActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.home.activity.TourActivity;
import com.obmetra.compet.ui.message.activity.FeedBackActivity;
import com.obmetra.compet.ui.message.activity.MessageActivity;
import com.obmetra.compet.ui.mine.activity.AccountCancelActivity;
import com.obmetra.compet.ui.mine.activity.ChangeRecodeActivity;
import com.obmetra.compet.ui.mine.activity.FansActivity;
import com.obmetra.compet.ui.mine.activity.MyApplyActivity;
import com.obmetra.compet.ui.mine.activity.MyCareActivity;
import com.obmetra.compet.ui.mine.activity.MyCertificateActivity;
import com.obmetra.compet.ui.mine.activity.MyCollectionActivity;
import com.obmetra.compet.ui.mine.activity.MyLikeActivity;
import com.obmetra.compet.ui.mine.activity.MyOrderActivity;
import com.obmetra.compet.ui.mine.activity.MyPublishActivity;
import com.obmetra.compet.ui.mine.activity.MyWalletActivity;
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
import com.obmetra.compet.ui.mine.activity.SetActivity;
import com.obmetra.compet.ui.mine.activity.UserInfoActivity;
import com.obmetra.compet.ui.mine.adapter.CenterAdapter;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.ui.mine.entity.CenterBean;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.MineBannerBean;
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
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.view.CustomerSelectDialog;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.ui.vip.activity.OpenVIPActivity;
import com.obmetra.compet.ui.vip.view.AIChangeDialog;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class MyCenter_Fragment extends BaseFragment implements AITipsDialog.OnItem, AIChangeDialog.OnItem, IContract.IView, SwipeRefreshLayout.OnRefreshListener, CenterAdapter.onItem, XBanner.OnItemClickListener {

    /**
     * Copies the visibility of MainActivity's red dot each time onResume runs, so the two message
     * indicators stay in step.
     */
    @BindView(R.id.iv_message_status)
    ImageView iv_message_status;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;//昵称
    @BindView(R.id.tv_school_and_energy)
    TextView tvSchoolAndEnergy;//学校
    @BindView(R.id.tv_tel)
    TextView tvTel;//电话
    @BindView(R.id.iv_sex)
    ImageView ivSex;//性别
    @BindView(R.id.rl_AI_helper)
    RelativeLayout rlAIHelper;//AI助手
    @BindView(R.id.rl_AI_equity)
    RelativeLayout rlAIEquity;//AI更新权益
    @BindView(R.id.iv_user_head_icon)
    ImageView ivUserHeadIcon;//图标
    @BindView(R.id.iv_vip_icon)
    ImageView ivVipIcon;//vip图标
    @BindView(R.id.tv_vip_deadline_time)
    TextView tvVipDeadlineTime;//vip有效期
    @BindView(R.id.tv_open_or_renew_vip)
    TextView tvOpenOrRenewVip;//开通vip
    @BindView(R.id.tv_my_works_num)
    TextView tvMyWorksNum;//我的作品数量
    @BindView(R.id.tv_certificate_num)
    TextView tvCertificateNum;//我的证书数量
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;//我的粉丝数量
    @BindView(R.id.tv_care_count)
    TextView tvCareCount;//我的关注点数量
    @BindView(R.id.tv_get_like_count)
    TextView tvGetLikeCount;//收到的点赞数量
    /**
     * Sized in initView to the screen width and 0.32 of that width in height; with a 1080-pixel
     * screen that is 1080 by 345, because 345.6 is cast down to an int.
     */
    @BindView(R.id.fb_banner)
    XBanner fbBanner;
    /**
     * Shows the eight entries from mList in four columns, so they form two rows; the layout
     * manager turns off vertical scrolling.
     */
    @BindView(R.id.rv_setting)
    PullToRefreshRecyclerView rvSetting;
    /**
     * Made visible only when a successful answer carries cancel_days other than "0", which means
     * an account cancellation is pending.
     */
    @BindView(R.id.rl_undo)
    RelativeLayout rlUndo;
    /**
     * Hidden by runnable once the cancellation deadline has passed, so the user can no longer open
     * the undo screen from here.
     */
    @BindView(R.id.tv_undo)
    TextView tvUndo;
    @BindView(R.id.tv_days)
    TextView tvDays;
    /**
     * Profile block; shown on a successful answer and hidden by initUserInfo when nobody is signed
     * in.
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.info)
    RelativeLayout info;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    /**
     * The spinner is stopped in getUserInfo for every result code except 477, which first asks for
     * a new key and only stops the spinner on the retried request.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.iv_vip_price)
    ImageView ivVipPrice;
    /**
     * Grade icon; depending on the user's level it shows a VIP tier badge, a grade from zero to
     * nine, or nothing.
     */
    @BindView(R.id.iv_energy)
    ImageView ivEnergy;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.iv_complete)
    ImageView iv_complete;

    /**
     * Labels double as the keys that setOnItem switches on, so changing a label text here also
     * means changing the matching case there.
     */
    private List<CenterBean> mList;
    private CenterAdapter centerAdapter;

    /**
     * Rebuilt from the server list on every successful answer; loadBanner and onItemClick index
     * into it with the carousel position, so it must hold exactly what was handed to fbBanner.
     */
    private List<MineBannerBean> mFlyBanner;

    /**
     * Created in initView with this fragment as its view; every user-info request goes through it
     * and comes back to getUserInfo.
     */
    private IContract.IPresenter iPresenter;

    //倒计时用
    private Handler handler = new Handler();
    //VIP倒计时（小于等于24小时显示）
    private Handler handler1 = new Handler();
    //客服弹窗用
    private MyCenterBean.CustomInfoBean custom_info;
    /**
     * Not cancelable by the user; it is shown while an AI equity change is pending and closed by
     * closeDialog when aiEquityChange reports back.
     */
    private CommonLoadingDialog loadingDialog;
    /**
     * "0" means no current VIP and "1" to "3" are the tiers checked below; it is only set in
     * getUserInfo and stays null before the first answer.
     */
    private String my_vip_level;
    /**
     * When the level is "0", tells which tier has lapsed ("0" for none); it picks the renewal card
     * look and is passed to aiTipsDialog.
     */
    private String my_vip_expired;
    /**
     * Read again by runnable1 on every tick, so a later answer that changes it also changes the
     * running countdown.
     */
    private String my_vip_end_time;
    /**
     * Null until the first answer; the click handlers check it before reading the user id, role,
     * links or vote count.
     */
    private MyCenterBean.UserInfoBean user_info;
    /**
     * 获取点赞数
     */
    private GetLikeDialog getLikeDialog;
    /**
     * Filled with the signed-in user id under "name" and the avatar under "avatar" on each
     * successful answer.
     */
    private HashMap<String, String> clientInfo;//自定义消息

    /**
     * Overwritten by every answer, even with null; initUserInfo then falls back to its own default
     * text when it finds null.
     */
    private String vip_remind;
    /**
     * Handed with the VIP level to LinkUsExclusiveDialog, which is used only for tiers "2" and
     * "3".
     */
    private String vip_custom_img_url;

    private AITipsDialog aiTipsDialog;//AI权益提示弹框
    private AIChangeDialog aiChangeDialog;//AI权益更新弹框
    /**
     * A value of 1 makes the support entry open a choice between two support channels; any other
     * value goes straight to the single default channel.
     */
    private int is_show_neccs_custom;//是否展示neccs客服
    private String neccs_custom_url;
    /**
     * Not used on this screen except to be passed to SetActivity as an extra.
     */
    private int is_app_calendar_remind;//是否管理us日历

    /**
     * Created by initWxData in initData; goMiniProject reads it, so a mini-program launch before
     * initData has run would find it null.
     */
    private IWXAPI api; //与微信交互的接口

    //刷新用户数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        // Only this exact message triggers a reload; other RefreshEvent messages are ignored, and
        // ThreadMode.MAIN lets the later view updates run on the UI thread.
        if (event.getMessage().equals("刷新个人中心")) {
            iPresenter.getUserInfo(SKApp.getInstance().getVersionName());
        }
    }

    @Override
    protected void initView(View rootView) {
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initView from failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        clientInfo = new HashMap<>();
        mFlyBanner = new ArrayList<>();

        // Insertion order fixes the grid position: with four columns, the first four entries fill
        // the top row and the last four the bottom row.
        mList = new ArrayList<>();
        mList.add(new CenterBean(R.mipmap.icon_center_join, "报名"));
        mList.add(new CenterBean(R.mipmap.icon_center_collect, "收藏"));
        mList.add(new CenterBean(R.mipmap.icon_center_like, "点赞"));
        mList.add(new CenterBean(R.mipmap.icon_center_order, "订单"));
        mList.add(new CenterBean(R.mipmap.icon_center_wallet, "钱包"));
        mList.add(new CenterBean(R.mipmap.icon_center_discount, "优惠券"));
        mList.add(new CenterBean(R.mipmap.icon_center_set, "设置"));
        mList.add(new CenterBean(R.mipmap.icon_center_service, "客服"));
        //点赞、收藏网格布局
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rvSetting.setLayoutManager(manager);
        centerAdapter = new CenterAdapter(getActivity(), mList);
        rvSetting.setAdapter(centerAdapter);
        centerAdapter.setOnItemClick(this);

        fbBanner.setPageTransformer(Transformer.Default);
        // Height is 0.32 times the width, cast down to whole pixels; for example a 720-pixel width
        // gives 230.
        LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(ScreenUtils.getWidth(getActivity()), (int) (ScreenUtils.getWidth(getActivity()) * 0.32));
        fbBanner.setLayoutParams(linear);
        // setBannerData sets the listener again each time it loads new data.
        fbBanner.setOnItemClickListener(this);

        // Must exist before onResume, onRefresh or an event calls getUserInfo on it.
        iPresenter = new PresenterImpl(this);

        srlRefresh.setColorSchemeResources(R.color.sk_green);
        // Swipe-down calls onRefresh, which issues the same request as onResume.
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        /**
         * 微信用
         */
        initWxData();
        // Kept for setOnCopyChange, which puts the AI change code on the clipboard.
        mClipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);

        // setCancelable(false) keeps the user from dismissing the spinner while an AI equity
        // change request is in flight.
        loadingDialog = new CommonLoadingDialog(getActivity()).builderString().setCancelable(false);

        aiTipsDialog = new AITipsDialog(getActivity()).builder().setCancelable(true);
        // This fragment receives the dialog's actions through AITipsDialog.OnItem, namely
        // setOnOpenOrRenewVIP and setWatchHistory.
        aiTipsDialog.setOnItemClick(this);

        aiChangeDialog = new AIChangeDialog(getActivity()).builder().setCancelable(true);
        // The change dialog reports back through setOnCopyChange and setWatchHistory on this
        // fragment.
        aiChangeDialog.setOnItemClick(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.mine_fragment_layout;
    }


    /**
     * 未登录界面清空
     */
    private void initUserInfo() {
        // Called from onResume when no user is signed in; it hides every part tied to account data
        // and resets the header to its signed-out defaults.
        llInfo.setVisibility(View.GONE);
        llBanner.setVisibility(View.GONE);
        ivEnergy.setVisibility(View.GONE);
        tvSchoolAndEnergy.setVisibility(View.GONE);
        rlBackground.setVisibility(View.GONE);
        ivBackground.setVisibility(View.GONE);
        iv_complete.setVisibility(View.GONE);

        // Resets the VIP card to the same gold "open VIP" look that getUserInfo uses for a user
        // who has no VIP and no lapsed tier.
        rlOpenVip.setBackgroundResource(R.mipmap.bg_open_gold_vip);
        ivVipIcon.setImageResource(R.mipmap.icon_open_vip);
        // The fallback is kept in the field, so later signed-out resets reuse it until an answer
        // replaces it.
        if (vip_remind == null) {
            vip_remind = "立享赛氪8大超级权益";
        }
        tvVipDeadlineTime.setText(vip_remind);
        tvVipDeadlineTime.setTextColor(Color.parseColor("#B48256"));
        tvOpenOrRenewVip.setBackgroundResource(R.drawable.bg_vip_gold);
        tvOpenOrRenewVip.setText("限时抢购");
        tvOpenOrRenewVip.setTextColor(Color.parseColor("#6F3100"));
        ivVipPrice.setVisibility(View.VISIBLE);

        // Replaces the nickname with a sign-in prompt and the grey default colour, which also
        // undoes any tier colour set by an earlier answer.
        tvNickName.setText("请登录");
        tvNickName.setTextColor(Color.parseColor("#333333"));
        ivSex.setVisibility(View.GONE);
        tvTel.setText("");
        tvTel.setVisibility(View.GONE);
        // Shows the placeholder head image in place of the last user's avatar.
        GlideLoadUtils.getInstance().glideLoadCircleImage(getActivity(), ivUserHeadIcon, R.mipmap.icon_place_head);
        // Counters are blanked rather than set to zero, so no numbers appear for a signed-out
        // user; the certificate counter is left as it was.
        tvMyWorksNum.setText("");
        tvFansNum.setText("");
        tvCareCount.setText("");
        tvGetLikeCount.setText("");
    }


    /**
     * ButterKnife sends clicks on every listed view here, and the switch dispatches on the view
     * id.
     */
    @OnClick({R.id.fl_message, R.id.info, R.id.iv_complete, R.id.tv_open_or_renew_vip, R.id.ll_my_works, R.id.ll_certificate, R.id.ll_fans, R.id.ll_care,
            R.id.ll_likes, R.id.rl_AI_helper, R.id.tv_undo, R.id.rl_AI_equity, R.id.iv_energy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Needs only a loaded user_info, with no sign-in check, because the grade rules screen
            // is opened for that user's uid.
            case R.id.iv_energy://能量值
                if (user_info == null) {
                    return;
                }
                Intent intent_energy=new Intent(getActivity(), GradeRuleActivity.class);
                intent_energy.putExtra("intent_user_id",user_info.getUid());
                startActivity(intent_energy);
                break;
            // Opens role selection in "complete" mode with the cached role id; the badge is only
            // shown when getUserInfo finds the profile needs completing.
            case R.id.iv_complete://完善用户角色
                Intent intent=new Intent(getActivity(), SelectUserRoleActivity.class);
                intent.putExtra("intent_source","complete");
                intent.putExtra("intent_role_id",LoginUtil.getRole_id());
                startActivity(intent);
                break;
            case R.id.info:
                // isLogin returns 0 after starting the login flow, so the handler simply stops and
                // the user comes back through onResume.
                if (isLogin() == 0) {
                    return;
                }
                if (user_info == null) {
                    return;
                }
                Intent intent_userInfo = new Intent(getActivity(), UserInfoActivity.class);
                intent_userInfo.putExtra("role_id", user_info.getRole_id());
                startActivity(intent_userInfo);
                break;
            case R.id.fl_message://消息
                if (isLogin() == 0) {
                    return;
                }
                Intent intent_message = new Intent(getActivity(), MessageActivity.class);
                // Request code 2 is the one onActivityResult checks to update the message dot in
                // MainActivity.
                startActivityForResult(intent_message, 2);
                break;
            case R.id.tv_open_or_renew_vip://开通VIP或者续费VIP
                if (isLogin() == 0) {
                    return;
                }
                if (user_info == null) {
                    return;
                }
                // The VIP screen opened depends on whether my_vip_level is "0"; see
                // setOnOpenOrRenewVIP.
                setOnOpenOrRenewVIP();
                break;
            case R.id.ll_my_works://我的作品
                if (isLogin() == 0) {
                    return;
                }
                if (user_info == null) {
                    return;
                }
                Intent intent_publish = new Intent(getActivity(), MyPublishActivity.class);
                intent_publish.putExtra("otherId", LoginUtil.getUserId());
                startActivity(intent_publish);
                break;
            case R.id.ll_certificate://我的证书
                // Opens the certificate list without sign-in or user_info checks.
                Intent intent_certificate = new Intent(getActivity(), MyCertificateActivity.class);
                startActivity(intent_certificate);
                break;
            case R.id.ll_fans://我的粉丝
                if (isLogin() == 0) {
                    return;
                }
                if (user_info == null) {
                    return;
                }
                Intent intent_fans = new Intent(getActivity(), FansActivity.class);
                // The fans screen gets the user id from the server answer, while the works and
                // follow screens use the id stored by LoginUtil.
                intent_fans.putExtra("user_id", user_info.getUid());
                startActivity(intent_fans);
                break;
            case R.id.ll_care://我的关注
                if (isLogin() == 0) {
                    return;
                }
                if (user_info == null) {
                    return;
                }
                Intent intent_care = new Intent(getActivity(), MyCareActivity.class);
                intent_care.putExtra("otherId", LoginUtil.getUserId());
                intent_care.putExtra("intent_source", "我的关注");
                startActivity(intent_care);
                break;
            case R.id.ll_likes://收到的赞
                if (user_info == null) {
                    return;
                }
                // The count is compared as text; for "12" the dialog reads "12个赞" under the
                // congratulation title, and "0" shows the no-likes message instead.
                if (!user_info.getVote_count().equals("0")) {
                    getLikeDialog.setTitle("恭喜获得").setMessage(user_info.getVote_count() + "个赞").show();
                } else {
                    getLikeDialog.setTitle("非常抱歉").setMessage("还未收到点赞").show();
                }
                break;
            case R.id.rl_AI_helper://AI助手
                if (isLogin() == 0) {
                    return;
                }
                if (user_info == null) {
                    return;
                }
                // Passes the H5 URL as the mini-program path and the appid as the mini-program
                // user name, matching goMiniProject's parameter order.
                goMiniProject(user_info.getH5_url(), user_info.getAppid());
                break;
            case R.id.rl_AI_equity://AI权益变更
                if (isLogin() == 0) {
                    return;
                }
                if (user_info == null) {
                    return;
                }
                // Without a current VIP only the tips dialog is shown; otherwise the change is
                // requested and the spinner stays up until the aiEquityChange callback closes it.
                if (my_vip_level.equals("0")) {
                    aiTipsDialog.setVIPExpired(my_vip_expired).show();
                } else {
                    iPresenter.aiEquityChange();
                    loadingDialog.show();
                }
                break;
            case R.id.tv_undo://撤销注销
                if (user_info == null) {
                    return;
                }
                // Passes the raw cancel_days value, the same value runnable reads as a deadline
                // timestamp.
                Intent intent_cancel = new Intent(getActivity(), AccountCancelActivity.class);
                intent_cancel.putExtra("intent_time", user_info.getCancel_days());
                startActivity(intent_cancel);
                break;
        }
    }

    /**
     * 判断是否登录
     *
     * @return
     */
    private int isLogin() {
        // Returns 1 when signed in; otherwise it opens login from this fragment and returns 0,
        // which every caller treats as "stop here".
        if (LoginUtil.isLogin()) {
            return 1;
        } else {
            LoginUtil.goFragmentLogin(this, getActivity());
            return 0;
        }
    }

    @Override
    public void setOnItem(View view, String name) {
        // Called by CenterAdapter with the label of the tapped entry, so each case must match a
        // label in mList word for word.
        switch (name) {
            case "客服"://客服赛氪专属权益和neccs客服
                if (isLogin() == 0) {
                    return;
                }
                // With both support channels on, a selection dialog lets the user pick; index 1 is
                // the default channel and any other index is the second channel.
                if (is_show_neccs_custom == 1) {//赛氪和neccs客服都展示
                    CustomerSelectDialog customerDialog = new CustomerSelectDialog(getActivity()).builder().setCancelable(true);
                    customerDialog.setOnSelectListener(new CustomerSelectDialog.OnSelectListener() {
                        @Override
                        public void onSelect(int index) {
                            if (index == 1) {//赛氪客服
                                // Tiers "2" and "3" get a dedicated support dialog with its own QR
                                // image; lower tiers are sent to the WeChat support link.
                                if (my_vip_level.equals("2") || my_vip_level.equals("3")) {
                                    new LinkUsExclusiveDialog(getActivity())
                                            .builder()
                                            .setCancelable(true)
                                            .setErCode(my_vip_level, vip_custom_img_url)
                                            .show();
                                } else {
                                    //跳转微信客服
                                    if (custom_info.getCustom_wx_link().startsWith("weixin://")) {
                                        Intent intent_custom = new Intent(Intent.ACTION_VIEW, Uri.parse(custom_info.getCustom_wx_link()));
                                        intent_custom.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent_custom);
                                    }
                                }
                            } else {
                                //跳转neccs客服
                                if (custom_info.getNeccs_wx_link().startsWith("weixin://")) {
                                    Intent intent_custom = new Intent(Intent.ACTION_VIEW, Uri.parse(custom_info.getNeccs_wx_link()));
                                    intent_custom.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent_custom);
                                }
                            }
                        }
                    });
                    // The dialog is built anew each time the entry is tapped, so the listener
                    // always sees the fields current at that moment.
                    customerDialog.show();
                } else {
                    //只有赛氪客服
                    if (my_vip_level != null && (my_vip_level.equals("2") || my_vip_level.equals("3"))) {
                        new LinkUsExclusiveDialog(getActivity())
                                .builder()
                                .setCancelable(true)
                                .setErCode(my_vip_level, vip_custom_img_url)
                                .show();
                    } else {
                        //跳转微信客服
                        if (custom_info != null && custom_info.getCustom_wx_link().startsWith("weixin://")) {
                            Intent intent_custom = new Intent(Intent.ACTION_VIEW, Uri.parse(custom_info.getCustom_wx_link()));
                            intent_custom.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent_custom);
                        }
                    }
                }
                break;
            case "设置":
                // Settings is open to signed-out users; it receives the calendar reminder flag
                // from the last answer, or 0 before any answer.
                Intent intent_set = new Intent(getActivity(), SetActivity.class);
                intent_set.putExtra("intent_is_app_calendar_remind", is_app_calendar_remind);
                startActivity(intent_set);
                break;
            case "钱包":
                if (isLogin() == 0) {
                    return;
                }
                if (user_info == null) {
                    return;
                }
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case "优惠券":
                if (isLogin() == 0) {
                    return;
                }
                Intent intent_discount = new Intent(getActivity(), DiscountActivity.class);
                // An empty default course id with status code 1 opens the general coupon list
                // instead of coupons for one course.
                intent_discount.putExtra("intent_defaultCourseId", "");
                intent_discount.putExtra("intent_statusCode", 1);
                startActivity(intent_discount);
                break;
            case "订单":
                if (isLogin() == 0) {
                    return;
                }
                startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case "点赞":
                if (isLogin() == 0) {
                    return;
                }
                startActivity(new Intent(getActivity(), MyLikeActivity.class));
                break;
            case "收藏":
                if (isLogin() == 0) {
                    return;
                }
                Intent intent_collect = new Intent(getActivity(), MyCollectionActivity.class);
                // The collection, apply and works screens all receive the user id stored by
                // LoginUtil under the "otherId" key.
                intent_collect.putExtra("otherId", LoginUtil.getUserId());
                startActivity(intent_collect);
                break;
            case "报名":
                if (isLogin() == 0) {
                    return;
                }
                Intent intent = new Intent(getActivity(), MyApplyActivity.class);
                intent.putExtra("otherId", LoginUtil.getUserId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Issues the same request as onResume; the spinner is stopped when getUserInfo runs.
        iPresenter.getUserInfo(SKApp.getInstance().getVersionName());
    }


    /**
     * VIP card container; its background switches between the gold, silver and bronze looks by
     * current or lapsed tier.
     */
    @BindView(R.id.rl_open_vip)
    RelativeLayout rlOpenVip;

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner,
                            MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired,
                            String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {
        // Code 477 means the payload could not be decrypted; the key is fetched again, getAesKey
        // stores it and repeats this request, and no field or view changes on this pass.
        if (code == 477) {//AES加密异常
            iPresenter.getAesKey();
            return;
        }
        //用户信息
        user_info = userInfo;
        //客服信息
        custom_info = customInfo;
        this.vip_custom_img_url = vipCustomImgUrl;
        //VIP等级
        this.my_vip_level = myVipLevel;
        this.my_vip_expired = myVipExpired;
        this.my_vip_end_time = myVipEndTime;
        this.vip_remind = vipRemind;
        this.is_show_neccs_custom = isShowNeccsCustom;
        this.neccs_custom_url = neccsCustomUrl;
        this.is_app_calendar_remind = isAppCalendarRemind;

        srlRefresh.setRefreshing(false);
        switch (code) {
            // Codes 1003 and 1001 both sign the user out locally and hide the cancellation banner;
            // the AI rows follow the aiShow parameter.
            case 1003:
            case 1001://用户未登录、登录效验异常
                LoginUtil.logoutNoLogin(getContext(), getActivity());
                rlUndo.setVisibility(View.GONE);
                if (aiShow) {
                    rlAIHelper.setVisibility(View.VISIBLE);
                    rlAIEquity.setVisibility(View.VISIBLE);
                } else {
                    rlAIHelper.setVisibility(View.GONE);
                    rlAIEquity.setVisibility(View.GONE);
                }
                break;
            case 0:
                // Success path: the profile and banner blocks are shown, and every view below is
                // filled from user_info and the VIP parameters.
                llInfo.setVisibility(View.VISIBLE);
                llBanner.setVisibility(View.VISIBLE);
                // The completion badge appears only when the server asks for more details and the
                // role id is "1"; any other combination hides it.
                if (user_info.getIs_show_replenish() == 1 && "1".equals(user_info.getRole_id())) {
                    iv_complete.setVisibility(View.VISIBLE);
                } else {
                    iv_complete.setVisibility(View.GONE);
                }

                // Rebuilt on every success so the "see grade" link in the dialog points at the
                // current user's uid.
                getLikeDialog = new GetLikeDialog(getActivity()).builder().isShowSeeGrade(0, user_info.getUid()).setCancelable(true);

                // "0" means no cancellation is pending; any other value shows the banner and
                // starts runnable's one-second countdown.
                if (user_info.getCancel_days().equals("0")) {
                    rlUndo.setVisibility(View.GONE);
                } else {
                    rlUndo.setVisibility(View.VISIBLE);
                    handler.post(runnable);
                }
                // Keyed by the signed-in user id and avatar for use elsewhere.
                clientInfo.put("name", LoginUtil.getUserId());
                clientInfo.put("avatar", user_info.getAvatar());
                // Role, VIP level and VIP end time are saved in LoginUtil so other screens can
                // read them without another request.
                LoginUtil.setRole_id(user_info.getRole_id());
                LoginUtil.setMyVipLevel(myVipLevel);
                LoginUtil.setMyVipEndTime(myVipEndTime);
                GlideLoadUtils.getInstance().glideLoadCircleImage(getActivity(), user_info.getAvatar(), ivUserHeadIcon, R.mipmap.icon_place_head);//头像
                tvNickName.setText(user_info.getReal_name());//昵称
                // An empty school name shows the "not set" text, and the energy value follows in
                // both cases.
                if (!user_info.getUnivs_name().equals("")) {
                    tvSchoolAndEnergy.setText(user_info.getUnivs_name() + " | 能量值：" + user_info.getShow_energy());//所在学校
                } else {
                    tvSchoolAndEnergy.setText("未设置 | 能量值：" + user_info.getShow_energy());//所在学校
                }
                // The phone number wins over the email; with neither present the line is hidden.
                if (!TextUtils.isEmpty(user_info.getTel())) {
                    tvTel.setText("注册手机号：" + user_info.getTel());//手机号
                    tvTel.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(user_info.getEmail())) {
                    tvTel.setVisibility(View.VISIBLE);
                    tvTel.setText("注册邮箱：" + user_info.getEmail());//邮箱
                } else {
                    tvTel.setVisibility(View.GONE);
                }
                // On success the AI rows follow the user's own flag rather than the aiShow
                // parameter used by the failure branches.
                if (user_info.isAi_show()) {
                    rlAIHelper.setVisibility(View.VISIBLE);
                    rlAIEquity.setVisibility(View.VISIBLE);
                } else {
                    rlAIHelper.setVisibility(View.GONE);
                    rlAIEquity.setVisibility(View.GONE);
                }
                //显示用户皮肤
                if (!user_info.getVip_level().equals("0")) {
                    ivEnergy.setVisibility(View.VISIBLE);
                    tvSchoolAndEnergy.setVisibility(View.VISIBLE);
                    rlBackground.setVisibility(View.VISIBLE);
                    ivBackground.setVisibility(View.VISIBLE);
                    // Each tier sets a nickname colour, grade badge, skin image and background; a
                    // vip_level outside "1" to "3" shows the skin views with whatever images they
                    // held before.
                    if (user_info.getVip_level().equals("1")) {//青铜等级
                        tvNickName.setTextColor(Color.parseColor("#005D3E"));
                        ivEnergy.setImageResource(R.mipmap.grade_bronze);
                        ivBackground.setImageResource(R.mipmap.image_bronze_skin);
                        rlBackground.setBackgroundResource(R.drawable.bg_bronze_skin);
                    } else if (user_info.getVip_level().equals("2")) {//白银等级
                        tvNickName.setTextColor(Color.parseColor("#7E93D4"));
                        ivEnergy.setImageResource(R.mipmap.grade_silver);
                        ivBackground.setImageResource(R.mipmap.image_silver_skin);
                        rlBackground.setBackgroundResource(R.drawable.bg_silver_skin);
                    } else if (user_info.getVip_level().equals("3")) {//黄金等级
                        tvNickName.setTextColor(Color.parseColor("#D4AA79"));
                        ivEnergy.setImageResource(R.mipmap.grade_gold);
                        ivBackground.setImageResource(R.mipmap.image_gold_skin);
                        rlBackground.setBackgroundResource(R.drawable.bg_gold_skin);
                    }
                } else {//默认等级
                    rlBackground.setVisibility(View.GONE);
                    ivBackground.setVisibility(View.GONE);
                    tvNickName.setTextColor(Color.parseColor("#333333"));
                    // Level "-1" hides the grade icon and the school line; "0" to "9" each map to
                    // a grade icon, and any other value leaves the previous icon in place.
                    if (user_info.getLevel().equals("-1")) {
                        ivEnergy.setVisibility(View.GONE);
                        tvSchoolAndEnergy.setVisibility(View.GONE);
                    } else {
                        ivEnergy.setVisibility(View.VISIBLE);
                        tvSchoolAndEnergy.setVisibility(View.VISIBLE);
                        if (user_info.getLevel().equals("0")) {
                            ivEnergy.setImageResource(R.mipmap.grade_zero);
                        } else if (user_info.getLevel().equals("1")) {
                            ivEnergy.setImageResource(R.mipmap.grade_one);
                        } else if (user_info.getLevel().equals("2")) {
                            ivEnergy.setImageResource(R.mipmap.grade_two);
                        } else if (user_info.getLevel().equals("3")) {
                            ivEnergy.setImageResource(R.mipmap.grade_three);
                        } else if (user_info.getLevel().equals("4")) {
                            ivEnergy.setImageResource(R.mipmap.grade_four);
                        } else if (user_info.getLevel().equals("5")) {
                            ivEnergy.setImageResource(R.mipmap.grade_five);
                        } else if (user_info.getLevel().equals("6")) {
                            ivEnergy.setImageResource(R.mipmap.grade_six);
                        } else if (user_info.getLevel().equals("7")) {
                            ivEnergy.setImageResource(R.mipmap.grade_seven);
                        } else if (user_info.getLevel().equals("8")) {
                            ivEnergy.setImageResource(R.mipmap.grade_eight);
                        } else if (user_info.getLevel().equals("9")) {
                            ivEnergy.setImageResource(R.mipmap.grade_nine);
                        }
                    }
                }
                //banner
                setBannerData(banner);
                // Appending an empty string turns each counter into text whatever type the getter
                // returns; the certificate count arrives as a separate text parameter.
                tvMyWorksNum.setText(user_info.getMy_publish() + "");//我的作品
                tvFansNum.setText(user_info.getFans() + "");//我的粉丝
                tvCertificateNum.setText(certificateNum);//我的证书
                tvCareCount.setText(user_info.getFollows() + "");//我的关注
                tvGetLikeCount.setText(user_info.getVote_count() + "");//获赞数
                ivSex.setVisibility(View.VISIBLE);
                // Only "1" shows the male icon; any other value, including null, shows the female
                // icon.
                if ("1".equals(user_info.getSex())) {
                    ivSex.setBackgroundResource(R.drawable.icon_male);
                } else {
                    ivSex.setBackgroundResource(R.drawable.icon_female);
                }
                //VIP过期显示
                if (myVipLevel.equals("0")) {//当前无vip
                    if (myVipExpired.equals("0")) {//vip无过期
                        rlOpenVip.setBackgroundResource(R.mipmap.bg_open_gold_vip);
                        ivVipIcon.setImageResource(R.mipmap.icon_open_vip);
                        tvVipDeadlineTime.setText(vipRemind);
                        tvVipDeadlineTime.setTextColor(Color.parseColor("#B48256"));
                        tvOpenOrRenewVip.setBackgroundResource(R.drawable.bg_vip_gold);
                        tvOpenOrRenewVip.setText("限时抢购");
                        tvOpenOrRenewVip.setTextColor(Color.parseColor("#6F3100"));
                        ivVipPrice.setVisibility(View.VISIBLE);
                    } else if (myVipExpired.equals("1")) {//vip1过期
                        rlOpenVip.setBackgroundResource(R.mipmap.bg_open_bronze_vip);
                        ivVipIcon.setImageResource(R.mipmap.icon_open_bronze_vip);
                        tvVipDeadlineTime.setText("会员已到期");
                        tvVipDeadlineTime.setTextColor(Color.parseColor("#86C7C2"));
                        tvOpenOrRenewVip.setBackgroundResource(R.drawable.bg_vip_bronze);
                        tvOpenOrRenewVip.setText("立即续费");
                        tvOpenOrRenewVip.setTextColor(Color.parseColor("#005D3E"));
                        ivVipPrice.setVisibility(View.GONE);
                    } else if (myVipExpired.equals("2")) {//vip2过期
                        rlOpenVip.setBackgroundResource(R.mipmap.bg_open_silver_vip);
                        ivVipIcon.setImageResource(R.mipmap.icon_open_silver_vip);
                        tvVipDeadlineTime.setText("会员已到期");
                        tvVipDeadlineTime.setTextColor(Color.parseColor("#7A8FB9"));
                        tvOpenOrRenewVip.setBackgroundResource(R.drawable.bg_vip_silver);
                        tvOpenOrRenewVip.setText("立即续费");
                        tvOpenOrRenewVip.setTextColor(Color.parseColor("#303C53"));
                        ivVipPrice.setVisibility(View.GONE);
                    } else if (myVipExpired.equals("3")) {//vip3过期
                        rlOpenVip.setBackgroundResource(R.mipmap.bg_open_gold_vip);
                        ivVipIcon.setImageResource(R.mipmap.icon_open_gold_vip);
                        tvVipDeadlineTime.setText("会员已到期");
                        tvVipDeadlineTime.setTextColor(Color.parseColor("#B48256"));
                        tvOpenOrRenewVip.setBackgroundResource(R.drawable.bg_vip_gold);
                        tvOpenOrRenewVip.setText("立即续费");
                        tvOpenOrRenewVip.setTextColor(Color.parseColor("#6F3100"));
                        ivVipPrice.setVisibility(View.GONE);
                    }
                } else if (myVipLevel.equals("1")) {//当前青铜vip
                    // Current bronze VIP: the card turns bronze and the button offers renewal; the
                    // deadline text comes from the countdown check below.
                    rlOpenVip.setBackgroundResource(R.mipmap.bg_open_bronze_vip);
                    ivVipIcon.setImageResource(R.mipmap.icon_open_bronze_vip);
                    tvVipDeadlineTime.setTextColor(Color.parseColor("#86C7C2"));
                    tvOpenOrRenewVip.setBackgroundResource(R.drawable.bg_vip_bronze);
                    tvOpenOrRenewVip.setText("立即续费");
                    tvOpenOrRenewVip.setTextColor(Color.parseColor("#005D3E"));
                    // The threshold is 24 * 3600 = 86400, so the end time and the current time are
                    // compared in seconds. For example, an end time 3600 seconds away is under a
                    // day, so runnable1 shows a live countdown. With two days left, myVipEndTimeStr is
                    // shown once.
                    if ((TimeStampUtils.toLong(myVipEndTime) - TimeStampUtils.getLongTime()) <= 24 * 3600) {
                        handler1.post(runnable1);
                    } else {
                        tvVipDeadlineTime.setText(myVipEndTimeStr);
                    }
                    ivVipPrice.setVisibility(View.GONE);
                } else if (myVipLevel.equals("2")) {//当前白银vip
                    // Silver tier uses the same one-day threshold as bronze: runnable1 counts down
                    // when at most 24 * 3600 remains, otherwise the preformatted end-time text is
                    // shown once.
                    rlOpenVip.setBackgroundResource(R.mipmap.bg_open_silver_vip);
                    ivVipIcon.setImageResource(R.mipmap.icon_open_silver_vip);
                    tvVipDeadlineTime.setTextColor(Color.parseColor("#7A8FB9"));
                    tvOpenOrRenewVip.setBackgroundResource(R.drawable.bg_vip_silver);
                    tvOpenOrRenewVip.setText("立即续费");
                    tvOpenOrRenewVip.setTextColor(Color.parseColor("#303C53"));
                    if ((TimeStampUtils.toLong(myVipEndTime) - TimeStampUtils.getLongTime()) <= 24 * 3600) {
                        handler1.post(runnable1);
                    } else {
                        tvVipDeadlineTime.setText(myVipEndTimeStr);
                    }
                    ivVipPrice.setVisibility(View.GONE);
                } else if (myVipLevel.equals("3")) {//当前黄金vip
                    // Gold tier follows the same countdown rule as the other two tiers, with gold
                    // colours and background.
                    rlOpenVip.setBackgroundResource(R.mipmap.bg_open_gold_vip);
                    ivVipIcon.setImageResource(R.mipmap.icon_open_gold_vip);
                    tvVipDeadlineTime.setTextColor(Color.parseColor("#B48256"));
                    tvOpenOrRenewVip.setBackgroundResource(R.drawable.bg_vip_gold);
                    tvOpenOrRenewVip.setText("立即续费");
                    tvOpenOrRenewVip.setTextColor(Color.parseColor("#6F3100"));
                    if ((TimeStampUtils.toLong(myVipEndTime) - TimeStampUtils.getLongTime()) <= 24 * 3600) {
                        handler1.post(runnable1);
                    } else {
                        tvVipDeadlineTime.setText(myVipEndTimeStr);
                    }
                    ivVipPrice.setVisibility(View.GONE);
                }
                //保存赛事展示情况
                LoginUtil.setIsShowContest(user_info.getIs_show_contest());
                //保存动态广场隐藏实名信息状态
                LoginUtil.setIsAppShowSquareNum(user_info.getIs_app_show_square_num());
                //保存个人成长是否用小程序查看、0小程序看 1app看
                LoginUtil.setIsAppRecordLook(user_info.getIs_app_record_look());
                //保存个人中心“学习”模块展示情况
                LoginUtil.setIsAppShowSchool(user_info.getIs_app_show_school());
                break;
            default:
                // Any other code hides the phone line and the cancellation banner, sets the AI
                // rows from aiShow and shows the server message as a toast.
                tvTel.setVisibility(View.GONE);
                rlUndo.setVisibility(View.GONE);
                if (aiShow) {
                    rlAIHelper.setVisibility(View.VISIBLE);
                    rlAIEquity.setVisibility(View.VISIBLE);
                } else {
                    rlAIHelper.setVisibility(View.GONE);
                    rlAIEquity.setVisibility(View.GONE);
                }
                ToastsUtils.toastCenter(getActivity(), message);
                break;
        }
    }


    @Override
    public void onResume() {
        // Each return to the screen restarts the carousel, copies MainActivity's red dot state,
        // and either resets to signed-out or reloads user info.
        super.onResume();
        //开始轮播
        fbBanner.startAutoPlay();
        //赛氪消息红点
        iv_message_status.setVisibility(((MainActivity) getActivity()).ivRedDot.getVisibility());

        // A signed-out user never triggers a request; initUserInfo only resets the views locally.
        if (LoginUtil.isLogin() == false) {
            initUserInfo();
        } else {
            iPresenter.getUserInfo(SKApp.getInstance().getVersionName());
        }
    }

    @Override
    public void onStop() {
        // The carousel is stopped while the screen is not visible and restarted in onResume.
        super.onStop();
        //停止轮播
        fbBanner.stopAutoPlay();
    }

    /**
     * Copies each server banner into a MineBannerBean, so three banners become positions 0 to 2 in
     * both mFlyBanner and the carousel.
     */
    private void setBannerData(List<MyCenterBean.BannerBean> bannerList) {
        mFlyBanner.clear();
        for (int j = 0; j < bannerList.size(); j++) {
            MyCenterBean.BannerBean bannerBean = bannerList.get(j);
            mFlyBanner.add(new MineBannerBean(bannerBean.getSource_type(), bannerBean.getSource_id(), bannerBean.getImg_url(), bannerBean.getTitle(), bannerBean.getSummary(), bannerBean.getUrl()));
        }
        fbBanner.setBannerData(mFlyBanner);
        fbBanner.setOnItemClickListener(this);

        // Each page image is loaded from mFlyBanner at the same position, with a placeholder image
        // and rounded corners of radius 10.
        fbBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), mFlyBanner.get(position).getImg_url(), (ImageView) view, R.mipmap.place_lesson_image, 10);
            }
        });
    }

    /**
     * The banner's source_type string picks the destination; for example "10" opens the contest
     * detail screen with source_id as c_id, and an unknown type shows a "coming soon" toast.
     */
    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // Records an analytics event for every banner tap before any routing.
        MobclickAgent.onEvent(getActivity(), "my_center_banner_onclick");
        if ("2".equals(mFlyBanner.get(position).getSource_type())) {//社区问题
            Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
            intent.putExtra("thread_id", mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("3".equals(mFlyBanner.get(position).getSource_type())) {//论文
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            intent.putExtra("journal_id", mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("4".equals(mFlyBanner.get(position).getSource_type())) {//活动
            Intent intent = new Intent(getActivity(), ActiveDetailActivity.class);
            intent.putExtra("a_id", mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("10".equals(mFlyBanner.get(position).getSource_type())) {//赛事
            Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
            intent.putExtra("c_id", mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("101".equals(mFlyBanner.get(position).getSource_type())) {//H5链接
            // H5 links containing the app redirect path are opened as in-app pages by
            // WebRedirectAppPageUtils; other links open in the web view with source "banner".
            if (mFlyBanner.get(position).getUrl().contains("redirect_app_page/index")) {
                WebRedirectAppPageUtils.jumpToAPPActivity(getActivity(), getActivity(), mFlyBanner.get(position).getUrl());
            } else {
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", mFlyBanner.get(position).getUrl());
                intent.putExtra("intent_source", "banner");
                startActivity(intent);
            }
        } else if ("12".equals(mFlyBanner.get(position).getSource_type())) {//图书详情
            Intent intent = new Intent(getActivity(), CollegeBookDetailActivity.class);
            intent.putExtra("intent_goodsId", mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("13".equals(mFlyBanner.get(position).getSource_type())) {//课程详情
            Intent intent = new Intent(getActivity(), CollegeLessonDetailActivity.class);
            // The course id is handed over through LoginUtil instead of an intent extra, so it
            // must be set before the activity starts.
            LoginUtil.setCourseId(mFlyBanner.get(position).getSource_id());
            startActivity(intent);
        } else if ("16".equals(mFlyBanner.get(position).getSource_type())) {//意见反馈
            // Feedback is the only banner destination that requires sign-in; a signed-out user is
            // sent to login instead.
            if (!LoginUtil.isLogin()) {
                LoginUtil.goFragmentLogin(this, getActivity());
                return;
            }
            startActivity(new Intent(getActivity(), FeedBackActivity.class));
        } else if ("17".equals(mFlyBanner.get(position).getSource_type())) {//原生新人引导页
            startActivity(new Intent(getActivity(), TourActivity.class));
        } else if ("18".equals(mFlyBanner.get(position).getSource_type())) {//H5跳转引导页
            Intent intent = new Intent(getActivity(), H5TourActivity.class);
            // Builds the guide URL through HttpUtil.getRequestURL with no extra parameters before
            // the H5 guide page loads it.
            intent.putExtra("url", HttpUtil.getRequestURL(mFlyBanner.get(position).getUrl(), null));
            startActivity(intent);
        } else {
            ToastsUtils.toastCenter(getActivity(), "敬请期待，努力研发ing");
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and removes both pending runnables so no countdown tick
        // touches the views after destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (handler1 != null && runnable1 != null) {
            handler1.removeCallbacks(runnable1);
        }
    }

    /**
     * 帐号注销倒计时，每秒刷新剩余时间
     */
    private Runnable runnable = new Runnable() {
        // Reads cancel_days as a deadline timestamp on each tick and compares it with
        // TimeStampUtils.getLongTime, then either shows the remaining time or the final message.
        @Override
        public void run() {
            if (user_info != null) {
                long cancel_day = TimeStampUtils.toLong(user_info.getCancel_days());
                long now_day = TimeStampUtils.getLongTime();

                long diff = cancel_day - now_day;
                // Once the deadline has passed, the undo button is hidden, the "cancellation in
                // progress" text is shown and the loop stops by not posting again.
                if (diff <= 0) {
                    tvUndo.setVisibility(View.GONE);
                    tvDays.setText("帐号正在注销中，请耐心等待…");
                    handler.removeCallbacks(runnable);
                } else {
                    tvUndo.setVisibility(View.VISIBLE);
                    // The remaining time is formatted by TimeStampUtils.formatDayHourMinSecond and
                    // wrapped in an orange font tag that Html.fromHtml turns into coloured text.
                    tvDays.setText(Html.fromHtml("已申请帐号注销，剩<font color='#FA6400'>" + TimeStampUtils.formatDayHourMinSecond(diff) + "</font>永久注销"));
                    // Reposts itself one second later, so the loop runs until the deadline passes,
                    // user_info is null on a tick, or onDestroy removes it.
                    handler.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * 当vip的有效期满24小时则添明具体事件，当vip的有效期小于24小时则添加设置到点显示会员到期
     */
    private Runnable runnable1 = new Runnable() {
        // Ticks once a second while a current VIP has at most one day left, showing the hours and
        // minutes remaining.
        @Override
        public void run() {
            if (user_info != null) {
                long vip_end_day = TimeStampUtils.toLong(my_vip_end_time);
                long now_day = TimeStampUtils.getLongTime();

                long diff = vip_end_day - now_day;
                // At expiry the card shows "会员已到期" and user info is requested again, so the next
                // answer restyles the card for the lapsed tier.
                if (diff <= 0) {
                    tvVipDeadlineTime.setText("会员已到期");
                    //刷新用户数据
                    iPresenter.getUserInfo(SKApp.getInstance().getVersionName());
                    // Stops the loop; the new answer restarts it only if the level is still a paid
                    // tier with at most a day left.
                    handler1.removeCallbacks(runnable1);
                } else {
                    // formatHourMin renders the difference, and the text is redrawn every second
                    // until it reaches zero.
                    tvVipDeadlineTime.setText("有效期剩" + TimeStampUtils.formatHourMin(diff));
                    handler1.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * Among the view callbacks, this screen reacts only to getUserInfo, getAesKey and
     * aiEquityChange; this and the other empty callbacks do nothing here.
     */
    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getAesKey(String key, String iv) {
        // Stores the new key and IV in LoginUtil, then repeats the user-info request that failed
        // with code 477.
        LoginUtil.setAES_KEY(key);
        LoginUtil.setAES_IV(iv);
        iPresenter.getUserInfo(SKApp.getInstance().getVersionName());
    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getError(String error) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {

    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {
        // The spinner shown by the AI equity click is closed whatever the result.
        closeDialog();
        if (code == 0) {
            // On success the change dialog shows the code for the current VIP level; its copy and
            // history actions come back through setOnCopyChange and setWatchHistory.
            aiChangeDialog.setLevel(my_vip_level, changeCode).show();
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce,
                          List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }


    //授权后拉起指定小程序
    public void initWxData() {
        // Builds the WeChat API handle with the app id string; goMiniProject uses it to launch
        // mini programs.
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
    }

    public void goMiniProject(String path, String userName) {
        // Without WeChat installed nothing is sent and a toast asks the user to install it.
        if (api.isWXAppInstalled()) {// 判断手机上是否安装微信
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = userName; // 填小程序原始id
            req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // Type 0 selects the release build of the mini program, as the inline note lists.
            req.miniprogramType = 0;//可选打开 开发版(1.)，体验版(2.)和正式版(0.)，默认为正式版；
            api.sendReq(req);
        } else {
            //用户没有安装微信
            Toast.makeText(getActivity(), "请安装微信app后开启", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setOnOpenOrRenewVIP() {
        // No VIP opens the purchase screen with source 1 and request code 1; a current VIP opens
        // it with source 2 without waiting for a result. onActivityResult acts only on request
        // code 2.
        if (my_vip_level.equals("0")) {//当前无vip
            Intent intent = new Intent(getActivity(), OpenVIPActivity.class);
            intent.putExtra("intent_vipLevel", my_vip_level);
            intent.putExtra("intent_source", 1);
            startActivityForResult(intent, 1);
        } else {//当前是vip
            Intent intent = new Intent(getActivity(), OpenVIPActivity.class);
            intent.putExtra("intent_vipLevel", my_vip_level);
            intent.putExtra("intent_source", 2);
            startActivity(intent);
        }
    }

    /**
     * Set in initData from the activity's clipboard service.
     */
    private ClipboardManager mClipboardManager;

    @Override
    public void setOnCopyChange(String copyChangeCode) {
        // Puts the change code on the clipboard as plain text, confirms with a toast, then opens
        // the AI mini program with the cached user's H5 path and appid.
        ClipData clip = ClipData.newPlainText("copyChangeCode", copyChangeCode);
        // 通过 ClipboardManager 设置剪贴板
        mClipboardManager.setPrimaryClip(clip);
        ToastsUtils.toastCenter(getActivity(), "复制成功");
        goMiniProject(user_info.getH5_url(), user_info.getAppid());
    }

    @Override
    public void setWatchHistory() {
        // Opens the change-record screen with the mini-program path and appid, then cancels
        // whichever AI dialog is still showing.
        Intent intent = new Intent(getActivity(), ChangeRecodeActivity.class);
        intent.putExtra("intent_h5_url", user_info.getH5_url());
        intent.putExtra("intent_appId", user_info.getAppid());
        startActivity(intent);
        if (aiChangeDialog.isShow()) {
            aiChangeDialog.cancel();
        }
        if (aiTipsDialog.isShow()) {
            aiTipsDialog.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the message screen's result code 2: an intent_source of 0 hides the message
        // dot in MainActivity, and any other value shows it.
        if (requestCode == 2 && resultCode == 2) {
            if (data.getIntExtra("intent_source", 0) == 0) {
                ((MainActivity) getActivity()).goneMessage();
            } else {
                ((MainActivity) getActivity()).visibleMessage();
            }
        }
    }

    /**
     * 关闭加载动画
     */
    private void closeDialog() {
        // Checks for null because loadingDialog is only created in initData.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}
