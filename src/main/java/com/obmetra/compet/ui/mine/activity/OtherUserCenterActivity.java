/*
 * Shows another user's public profile for the "user_id" extra, closing at once if that extra is
 * absent. initData asks the presenter for the profile, and the answer comes back through
 * getOtherUserInfo, which fills the header, builds the tab pages and sets the follow row. If that
 * answer reports a stale key, getAesKey stores a new key and asks again. Follow, unfollow and
 * blacklist actions go through the same presenter; their callbacks edit the cached user_info,
 * redraw the follow row and post EventBus or IM sync updates. On exit the latest follow and
 * blacklist flags are returned to the caller on the launching intent with result code 2.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.umeng.socialize.UMShareAPI;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
import com.obmetra.compet.im.IMManager;
import com.obmetra.compet.im.event.UserFollowStateEvent;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.customview.tablayout.TextBoldTabLayout;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.GetLikeDialog;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.adapter.OtherUserCenterInterestAdapter;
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
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.fragment.ApplyFragment;
import com.obmetra.compet.ui.mine.fragment.CollectFragment;
import com.obmetra.compet.ui.mine.fragment.PublishFragment;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.JoinBlackListDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view for the shared mine contract, so it must implement every IView
 * callback even though only a few do anything here. It also listens to app bar offsets to fade in
 * the compact top bar as the header collapses.
 */
public class OtherUserCenterActivity extends BaseActivity implements IContract.IView, AppBarLayout.OnOffsetChangedListener, NestedScrollView.OnScrollChangeListener {

    @BindView(R.id.iv_user_head_icon)
    ImageView ivUserHeadIcon;
    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.tv_uid)
    TextView tvUid;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_energy)
    ImageView ivEnergy;
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.tv_energy_grade)
    TextView tvEnergyGrade;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_ip)
    TextView tvIp;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_care_count)
    TextView tvCareCount;
    @BindView(R.id.iv_expand_interest)
    ImageView ivExpandInterest;
    @BindView(R.id.fl_expand_interest)
    FrameLayout flExpandInterest;
    @BindView(R.id.rv_interest)
    RecyclerView rvInterest;
    @BindView(R.id.ll_interest)
    LinearLayout llInterest;
    @BindView(R.id.ll_interest_empty)
    LinearLayout llInterestEmpty;
    @BindView(R.id.iv_banner)
    AppCompatImageView ivBanner;
    @BindView(R.id.tl_tabTitle)
    TextBoldTabLayout tlTabTitle;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.v_top_view)
    View vTopView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_cancel_care)
    TextView tvCancelCare;
    @BindView(R.id.fl_add_care)
    FrameLayout flAddCare;
    @BindView(R.id.fl_private_chat)
    FrameLayout flPrivateChat;
    @BindView(R.id.ll_care)
    LinearLayout llCare;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Id of the profile being viewed, read once from the launch intent; every request and every
     * child page is keyed by it.
     */
    private String user_id;
    private IContract.IPresenter iPresenter;
    /**
     * Interest panel state: 0 means llInterest is hidden and the arrow points down, 1 means shown
     * with the arrow up; only the fl_expand_interest click flips it.
     */
    private int expandType = 0;
    private OtherUserCenterInterestAdapter otherUserCenterInterestAdapter;
    private BaseTabPagerStateAdapter baseTabPagerAdapter;
    private List<Fragment> mFragment;
    private List<String> mTabTitle;
    /**
     * Offset at which the top bar becomes fully opaque, worked out once after the first layout; it
     * stays 0 until then.
     */
    private int mHeight;
    /**
     * Profile from the last getOtherUserInfo answer; null before the first answer and after a
     * reply without data, which is why most click handlers check it first.
     */
    private OtherCenterBean.UserInfoBean user_info;
    private ClipboardManager mClipboardManager;
    /**
     * The launching intent, kept so finishActivity can add the follow and blacklist flags to it
     * and hand it back with setResult.
     */
    private Intent intent;
    /**
     * Tag naming the screen that opened this one; after a follow change it is matched against two
     * fixed strings to pick which RefreshEvent to post, and getStringExtra leaves it null when the
     * caller passed none.
     */
    private String source = "";
    private GetLikeDialog getLikeDialog;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_other_user_center;
    }

    @Override
    protected void initView() {
        // Both extras are read before anything else, because the null check below must end the
        // activity before any view listener or presenter is set up.
        intent = getIntent();
        user_id = intent.getStringExtra("user_id");
        source = intent.getStringExtra("source");
        if (user_id == null) {
            finish();
            return;
        }
        // Heights are only known after layout, so the fade threshold is computed in a one-shot
        // global layout listener. It removes itself on the first call so later layouts don't shift
        // the threshold. For example, an app bar of 1200px and a top bar of 150px give 1200 - 150
        // - 400 = 650.
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = appBar.getHeight() - llTop.getHeight() - 400;
            }
        });
        // The presenter holds this activity as its view, so all network answers arrive as the
        // IView callbacks below.
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Clipboard service kept for the copy-UID click.
        mClipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // Energy dialog built once for this user and reused by every ll_energy click; only its
        // title and message change per click.
        getLikeDialog = new GetLikeDialog(this).builder().isShowSeeGrade(1, user_id).setCancelable(true);
        // Horizontal list for the interest row; its adapter gets data only when the profile answer
        // arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvInterest.setLayoutManager(linearLayoutManager);
        otherUserCenterInterestAdapter = new OtherUserCenterInterestAdapter(this, OtherUserCenterActivity.this);
        rvInterest.setAdapter(otherUserCenterInterestAdapter);
        // 已登录时按需刷新IM签名，完成后连接IM
        if (LoginUtil.isLogin()) {
            LoginUtil.refreshUserSigIfNeeded(LoginUtil::connectIMIfLoggedIn);
        }
        // First profile request; the answer, or a key refresh first, comes back through
        // getOtherUserInfo.
        iPresenter.getOtherUserInfo(user_id);
    }

    /**
     * 把用户关注信息携带个前页
     */
    private void finishActivity() {
        // No profile was loaded, so there is no follow or blacklist state to report and the screen
        // closes without setting a result.
        if (user_info == null) {
            finish();
            return;
        }
        //关注
        intent.putExtra("is_care", user_info.getFollow_status());
        //是否把他/她加入黑名单
        intent.putExtra("is_black", user_info.getBlack_status());

        // Result code 2 with the original intent, so the caller gets its own extras back plus
        // is_care and is_black.
        OtherUserCenterActivity.this.setResult(2, intent);

        finish();
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Returns 1 when logged in and 0 otherwise; the 0 case also opens the login screen, so callers
     * only need to return early.
     */
    private int isLogin() {
        int isLogin = 0;
        if (LoginUtil.isLogin()) {
            isLogin = 1;
        } else {
            LoginUtil.goActivityLogin(OtherUserCenterActivity.this, OtherUserCenterActivity.this);
        }
        return isLogin;
    }

    @OnClick({R.id.iv_turn, R.id.iv_more, R.id.ll_care_count, R.id.ll_fans_count, R.id.fl_expand_interest, R.id.iv_empty_turn, R.id.iv_top_turn, R.id.iv_top_more, R.id.tv_cancel_care, R.id.fl_add_care, R.id.fl_private_chat, R.id.tv_error,R.id.ll_energy, R.id.iv_energy, R.id.tv_energy_grade, R.id.tv_uid, R.id.tv_ip})
    public void onViewClicked(View view) {
        // This local intent shadows the field, so starting other screens never touches the launch
        // intent that finishActivity sends back.
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_turn: // Toolbar 左侧返回按钮
            case R.id.iv_empty_turn: // 无权限空状态返回按钮
            case R.id.iv_top_turn: // 沉浸式顶部返回按钮
                finishActivity();
                break;
            case R.id.iv_more: // Toolbar 右侧更多按钮
            case R.id.iv_top_more: // 沉浸式顶部更多按钮
                joinOrRemoveBlackListDialog();
                break;

            // Follow list and fan list both need a login; the user id passed on is the viewed
            // user's, not the current user's.
            case R.id.ll_care_count:
                if (isLogin() == 0) return;
                intent = new Intent(this, CareActivity.class);
                intent.putExtra("user_id", user_id);
                startActivity(intent);
                break;
            case R.id.ll_fans_count:
                if (isLogin() == 0) return;
                intent = new Intent(this, FansActivity.class);
                intent.putExtra("user_id", user_id);
                startActivity(intent);
                break;
            // Toggles the interest panel and its arrow icon together, keeping expandType in step
            // with what is shown.
            case R.id.fl_expand_interest:
                if (expandType == 0) {
                    ivExpandInterest.setImageResource(R.mipmap.icon_arrow_black_top);
                    llInterest.setVisibility(View.VISIBLE);
                    expandType = 1;
                } else {
                    ivExpandInterest.setImageResource(R.mipmap.icon_arrow_black_bottom);
                    llInterest.setVisibility(View.GONE);
                    expandType = 0;
                }
                break;
            // This button means unfollow while not blacklisted. Otherwise it asks for confirmation
            // and sends "0", which the blacklist callback treats as removal. Clicks before the
            // profile loads do nothing.
            case R.id.tv_cancel_care:
                if (isLogin() == 0) return;
                if (user_info != null) {
                    // Compares the current login id with the viewed id so a user can't unfollow or
                    // unblock their own profile.
                    if (!LoginUtil.getUserId().equals(user_id)) {
                        if (user_info.getBlack_status() == 0) {
                            iPresenter.cancelCareUser(user_id);
                        } else {
                            new CommonDialog(OtherUserCenterActivity.this).builder().setCancelable(true).setTitle("移出黑名单").setMessage("移除黑名单后，对方可以关注和评论你。").setCancelable(true).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    iPresenter.joinOrRemoveBlackList(LoginUtil.getSaikrApiToken(), "0", user_id);//启动数据请求，通过参数
                                }
                            }).show();
                        }
                    } else {
                        ToastsUtils.toastCenter(this, "不能关注自己哦~");
                    }
                }
                break;
            // Follow request; the row only changes once goCareUser reports success.
            case R.id.fl_add_care:
                if (isLogin() == 0) return;
                if (user_info != null) {
                    if (!LoginUtil.getUserId().equals(user_id)) {
                        iPresenter.goCareUser(user_id);
                    } else {
                        ToastsUtils.toastCenter(this, "不能关注自己哦~");
                    }
                }
                break;
            // Chat opens with the cached nickname and avatar, so it needs a loaded profile as well
            // as a login.
            case R.id.fl_private_chat:
                if (isLogin() == 0) return;
                if (user_info != null) {
                    IMManager.getInstance().openChat(this, user_id, user_info.getNick_name(), user_info.getAvatar());
                }
                break;
            // Retry swaps the error view for the loading view and repeats the profile request; the
            // answer again lands in getOtherUserInfo.
            case R.id.tv_error: // 错误状态重试
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getOtherUserInfo(user_id);
                break;
            // show_energy is compared as the text "0": exactly "0" shows the no-energy message,
            // any other value is shown with the energy label appended.
            case R.id.ll_energy:// 查看对方的能量值
                if (user_info == null) break;
                if (!user_info.getShow_energy().equals("0")) {
                    getLikeDialog.setTitle(null).setMessage(user_info.getShow_energy() + "能量值").show();
                } else {
                    getLikeDialog.setTitle("非常抱歉").setMessage("还未收到能量值").show();
                }

                break;
            // Icon and grade label both open the grade rules for this user's uid.
            case R.id.iv_energy:
            case R.id.tv_energy_grade:
                if (user_info == null) break;
                intent = new Intent(this, GradeRuleActivity.class);
                intent.putExtra("intent_user_id", user_info.getUid());
                startActivity(intent);
                break;
            // Copies the uid without the "UID：" prefix shown in tvUid.
            case R.id.tv_uid:  // 复制UID
                if (user_info == null) break;
                ClipData mClipData = ClipData.newPlainText("copyOrderCode", user_info.getUid());
                mClipboardManager.setPrimaryClip(mClipData);
                ToastsUtils.toastCenter(OtherUserCenterActivity.this, "已成功复制示例平台UID");
                break;
            case R.id.tv_ip:  // 显示IP属地说明
                showIpLocationDialog();
                break;
        }
    }

    /**
     * The menu dialog is built fresh on each click with the current profile, so it can show add or
     * remove to match the present blacklist state.
     */
    private void joinOrRemoveBlackListDialog() {
        if (user_info == null) return;
        JoinBlackListDialog mJoinBlackListDialog = new JoinBlackListDialog(this);
        mJoinBlackListDialog.setData(user_info);
        // black_status is read when the item is tapped, not when the menu opens, so it follows any
        // change that lands in between; "1" adds to the blacklist and "0" removes, and the answer
        // arrives in joinOrRemoveBlackList.
        mJoinBlackListDialog.setOnItemClick(new JoinBlackListDialog.OnJoinOrRemoveBlackList() {
            @Override
            public void setOnJoinOrRemoveBlackList() {
                if (user_info.getBlack_status() == 0) {
                    new CommonDialog(OtherUserCenterActivity.this).builder().setCancelable(true).setTitle("确定要将Ta加入黑名单？").setMessage("加入黑名单后，关注关系将被解除，对方不能再关注和评论你。但仍可查看你的公开信息。").setCancelable(true).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iPresenter.joinOrRemoveBlackList(LoginUtil.getSaikrApiToken(), "1", user_id);//启动数据请求，通过参数
                        }
                    }).show();
                } else {
                    new CommonDialog(OtherUserCenterActivity.this).builder().setCancelable(true).setTitle("移出黑名单").setMessage("移除黑名单后，对方可以关注和评论你。").setCancelable(true).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iPresenter.joinOrRemoveBlackList(LoginUtil.getSaikrApiToken(), "0", user_id);//启动数据请求，通过参数
                        }
                    }).show();
                }
            }
        });
        mJoinBlackListDialog.show();
    }

    /**
     * 显示IP属地说明Dialog
     */
    private void showIpLocationDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("IP属地说明")
                .setMessage("为维护网络安全，保障良好生态和社区的真实性，根据网络运营商数据，展示用户IP属地信息。")
                .setPositiveButton("知道了", null)
                .create();
        
        // The styling below is applied after show(); each view lookup is null-checked, so a dialog
        // layout without a title, message or button just keeps its default look.
        dialog.show();
        
        // 设置标题样式
        TextView titleView = dialog.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setTextColor(Color.parseColor("#0E101C")); // 深色文字
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17); // 17sp
        }
        
        // 设置内容样式
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setTextColor(Color.parseColor("#666666")); // 灰色文字
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12); // 12sp
        }
        
        // 设置按钮样式
        Button positiveButton = dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextColor(Color.parseColor("#22BFA7")); // 品牌主色
            
            // 让按钮居中显示
            // AlertDialog的按钮容器在系统内部，需要通过父容器调整
            View buttonParent = (View) positiveButton.getParent();
            if (buttonParent != null) {
                if (buttonParent instanceof LinearLayout) {
                    // 如果父容器是LinearLayout，设置为居中
                    ((LinearLayout) buttonParent).setGravity(Gravity.CENTER_HORIZONTAL);
                } else if (buttonParent instanceof FrameLayout) {
                    // 如果父容器是FrameLayout，需要特殊处理
                    FrameLayout frameParent = (FrameLayout) buttonParent;
                    // 获取按钮的LayoutParams并设置gravity为居中
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) positiveButton.getLayoutParams();
                    if (params != null) {
                        params.gravity = Gravity.CENTER_HORIZONTAL;
                        positiveButton.setLayoutParams(params);
                    }
                }
            }
        }
    }

    /**
     * 是否显示加载界面
     */
    private void isLoadingViewVisible(int visible) {
        // Null-checked because it can be called from callbacks and clicks whatever the view state.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    /**
     * 加载失败
     */
    @Override
    public void getError(String error) {
        // Swaps loading for error and shows the presenter's message; tv_error retries from here.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText(error);
    }

    /**
     * 加入或移除黑名单
     */
    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {
        // This callback treats 200 as success, while the follow callbacks treat 0 as success; any
        // other code only shows the server message.
        if (code == 200) {
            // blackStatus echoes the value that was sent: "1" means the user was blacklisted,
            // anything else is treated as removal. Both branches set follow_status to 0, so after
            // unblocking the row shows the plain follow button.
            if (blackStatus.equals("1")) {
                user_info.setBlack_status(1);
                //拉黑后强制解除关注按钮
                user_info.setFollow_status(0);
                // The IM blacklist is kept in step with the server list, so chat follows the same
                // block state.
                IMManager.getInstance().syncIMBlacklist(user_id, true);
            } else {
                user_info.setBlack_status(0);
                //取消拉黑后关注按钮恢复为正常状态
                user_info.setFollow_status(0);
                IMManager.getInstance().syncIMBlacklist(user_id, false);
            }
            // Redraws the follow row from the edited user_info instead of fetching the profile
            // again.
            updateFollowActionRow();
        } else {
            ToastsUtils.toastCenter(OtherUserCenterActivity.this, message);
        }
    }

    /**
     * 关注或私聊区，按对方 {@code follow_status} / 拉黑状态切换展示：
     * <ul>
     *     <li>未关注：全宽「加关注」</li>
     *     <li>已关注：「已关注」固定宽度，私聊占满剩余宽度</li>
     *     <li>已拉黑：整行「已拉黑」</li>
     * </ul>
     */
    private void updateFollowActionRow() {
        // No row is shown without a profile or when the profile is the logged-in user's own.
        if (user_info == null || LoginUtil.getUserId().equals(user_info.getUid())) {
            llCare.setVisibility(View.GONE);
            return;
        }
        llCare.setVisibility(View.VISIBLE);
        // Blacklisted: a single full-width disabled label; chat and follow are hidden.
        if (user_info.getBlack_status() == 1) {
            flPrivateChat.setVisibility(View.GONE);
            flAddCare.setVisibility(View.GONE);
            tvCancelCare.setVisibility(View.VISIBLE);
            tvCancelCare.setText("已拉黑");
            tvCancelCare.setEnabled(false);
            applyFollowActionButtonLayout(tvCancelCare, true);
            return;
        }
        // Turns the button back on, since an earlier blacklisted state may have disabled it.
        tvCancelCare.setEnabled(true);
        boolean followed = user_info.getFollow_status() == 1;
        flPrivateChat.setVisibility(followed ? View.VISIBLE : View.GONE);
        // Followed: a fixed-width "已关注" button on the left, with private chat filling the rest of
        // the row.
        if (followed) {
            flAddCare.setVisibility(View.GONE);
            tvCancelCare.setVisibility(View.VISIBLE);
            tvCancelCare.setText("已关注");
            applyFollowActionButtonLayout(tvCancelCare, false);
            applyFollowActionButtonLayout(flPrivateChat, true);
        } else {
            // Not followed: only the follow button, stretched across the row.
            flAddCare.setVisibility(View.VISIBLE);
            tvCancelCare.setVisibility(View.GONE);
            applyFollowActionButtonLayout(flAddCare, true);
        }
    }

    /**
     * Expects a LinearLayout parent, since the params are cast to LinearLayout.LayoutParams. Full
     * width uses width 0 with weight 1 to take the leftover space. Otherwise it uses a fixed width
     * and a right margin, both from dimension resources, and weight 0.
     */
    private void applyFollowActionButtonLayout(View v, boolean fullWidth) {
        if (v == null) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
        if (fullWidth) {
            lp.width = 0;
            lp.weight = 1f;
            lp.rightMargin = 0;
        } else {
            lp.width = getResources().getDimensionPixelSize(R.dimen.dp_176);
            lp.weight = 0f;
            lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        }
        v.setLayoutParams(lp);
    }

    /**
     * Reply to the key refresh started by code 477; the new key and iv are stored in LoginUtil
     * before the profile request is repeated, so the retry uses them.
     */
    @Override
    public void getAesKey(String key, String iv) {
        LoginUtil.setAES_KEY(key);
        LoginUtil.setAES_IV(iv);

        iPresenter.getOtherUserInfo(user_id);
    }

    @Override
    public void goCareUser(int code, String msg) {
        // 0 is success. The follow flag is set locally, the row redrawn, an event posted for IM
        // follow sync, and for two known sources a RefreshEvent asks the caller's screen to
        // reload. The server message is shown as a toast either way.
        if (code == 0) {
            ToastsUtils.toastCenter(this, msg);
            user_info.setFollow_status(1);
            updateFollowActionRow();
            // 关注成功通知IM同步关注状态
            if (user_info != null && !TextUtils.isEmpty(user_info.getUid())) {
                EventBus.getDefault().post(new UserFollowStateEvent(user_info.getUid(), true));
            }
            // 判断该个人中心是从哪个界面跳转过来的
            if (source != null) {
                if (source.equals("短视频详情页进个人中心")) {
                    EventBus.getDefault().post(new RefreshEvent("刷新须臾详情"));
                } else if (source.equals("首页推荐主办方进个人中心")) {
                    EventBus.getDefault().post(new RefreshEvent("刷新首页精选详情"));
                }
            }
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void cancelCareUser(int code, String msg) {
        // Mirror of goCareUser for unfollowing: on code 0 the flag is cleared, the row redrawn,
        // the IM follow event posted with false, and the same two sources get their refresh
        // events.
        if (code == 0) {
            ToastsUtils.toastCenter(this, msg);
            user_info.setFollow_status(0);
            updateFollowActionRow();
            // 取消关注通知IM同步关注状态
            if (user_info != null && !TextUtils.isEmpty(user_info.getUid())) {
                EventBus.getDefault().post(new UserFollowStateEvent(user_info.getUid(), false));
            }
            // 判断该个人中心是从哪个界面跳转过来的
            if (source != null) {
                if (source.equals("短视频详情页进个人中心")) {
                    EventBus.getDefault().post(new RefreshEvent("刷新须臾详情"));
                } else if (source.equals("首页推荐主办方进个人中心")) {
                    EventBus.getDefault().post(new RefreshEvent("刷新首页精选详情"));
                }
            }
        }
    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {
        if (code == 477) {// 企业自定义错误码，code=477，重新获取密钥。
            iPresenter.getAesKey();
        } else {
            // Stored before the code is checked, so any non-477 answer replaces the cached
            // profile, even one that carries no data.
            this.user_info = userInfo;

            isLoadingViewVisible(View.GONE);

            // Code 931 shows the empty-state layout, whose back button is iv_empty_turn, and
            // leaves the header unfilled.
            if (code == 931) {
                rlEmpty.setVisibility(View.VISIBLE);
            } else if (code == 0) {
                isErrorViewVisible(View.GONE);

                if (userInfo != null) {
                    tvNickName.setText(userInfo.getNick_name());
                    tvUid.setText("UID：" + userInfo.getUid());
                    tvSign.setText(userInfo.getSignature());
                    tvEnergy.setText(userInfo.getShow_energy());
                    // Appending an empty string turns the count into text, so an int count is
                    // never taken as a string resource id by setText.
                    tvFansCount.setText(userInfo.getFans() + "");
                    tvCareCount.setText(userInfo.getFollows() + "");
                    
                    // IP属地显示：有IP时显示，没有IP时隐藏
                    if (userInfo.getIp_address() != null) {
                        tvIp.setText("IP属地：" + userInfo.getIp_address());
                        tvIp.setVisibility(View.VISIBLE);
                    } else {
                        tvIp.setVisibility(View.GONE);
                    }

                    // vip_level "0" to "3" picks the name color, grade badge and banner skin; any
                    // other value leaves whatever styling the layout or an earlier answer set.
                    if (userInfo.getVip_level().equals("0")) {
                        tvNickName.setTextColor(Color.parseColor("#161823"));
                        ivEnergy.setVisibility(View.GONE);
                        ivBanner.setBackgroundResource(R.drawable.bg_image_skin);
                    } else if (userInfo.getVip_level().equals("1")) {
                        tvNickName.setTextColor(Color.parseColor("#005D3E"));
                        ivEnergy.setVisibility(View.VISIBLE);
                        ivEnergy.setImageResource(R.mipmap.grade_bronze);
                        ivBanner.setBackgroundResource(R.drawable.bg_image_bronze_skin);
                    } else if (userInfo.getVip_level().equals("2")) {
                        tvNickName.setTextColor(Color.parseColor("#7E93D4"));
                        ivEnergy.setVisibility(View.VISIBLE);
                        ivEnergy.setImageResource(R.mipmap.grade_silver);
                        ivBanner.setBackgroundResource(R.drawable.bg_image_silver_skin);
                    } else if (userInfo.getVip_level().equals("3")) {
                        tvNickName.setTextColor(Color.parseColor("#D4AA79"));
                        ivEnergy.setVisibility(View.VISIBLE);
                        ivEnergy.setImageResource(R.mipmap.grade_gold);
                        ivBanner.setBackgroundResource(R.drawable.bg_image_gold_skin);
                    }

                    // School line is the university name, followed by the major after a space when
                    // one is set, and is hidden when no university is given.
                    if (!TextUtils.isEmpty(userInfo.getUnivs_name())) {
                        if (!TextUtils.isEmpty(userInfo.getMajor())) {
                            tvSchool.setText(userInfo.getUnivs_name() + " " + userInfo.getMajor());
                        } else {
                            tvSchool.setText(userInfo.getUnivs_name());
                        }
                        tvSchool.setVisibility(View.VISIBLE);
                    } else {
                        tvSchool.setVisibility(View.GONE);
                        tvSchool.setText("未设置");
                    }

                    tvEnergyGrade.setText(userInfo.getLevel_name());
                    // interestedUser must be non-null here, since its size is read right after.
                    otherUserCenterInterestAdapter.setNewList(interestedUser);
                    if (interestedUser.size() != 0) {
                        llInterestEmpty.setVisibility(View.GONE);
                        rvInterest.setVisibility(View.VISIBLE);
                    } else {
                        llInterestEmpty.setVisibility(View.VISIBLE);
                        rvInterest.setVisibility(View.GONE);
                    }

                    tvTopTitle.setText(userInfo.getNick_name());

                    // The offset listener is only attached once a profile is shown, so the top bar
                    // stays hidden before data arrives.
                    appBar.addOnOffsetChangedListener(this);

                    // Tab titles and pages are rebuilt on every successful answer; titles and
                    // fragments are added in the same order, so index i of each list belongs to
                    // the same tab.
                    mTabTitle = new ArrayList<>();
                    mFragment = new ArrayList<>();

                    //如果等于2
                    if ("2".equals(userInfo.getRole_id())) {
                        GlideLoadUtils.getInstance().glideLoadCircleImage(this, userInfo.getAvatar(), ivUserHeadIcon, R.mipmap.place_flag_head);
                    } else {
                        GlideLoadUtils.getInstance().glideLoadCircleImage(this, userInfo.getAvatar(), ivUserHeadIcon, R.mipmap.icon_place_head);
                        mTabTitle.add("报名 " + userInfo.getEnter_count());
                        // 报名页：传入昵称、用户ID和是否展示赛事
                        mFragment.add(new ApplyFragment(userInfo.getNick_name() ,user_id,userInfo.getIs_show_contest()));
                    }

                    mTabTitle.add("发布 " + userInfo.getMy_publish());
                    mTabTitle.add("收藏 " + userInfo.getMy_collect());
                    // 添加发布和收藏页面
                    mFragment.add(new PublishFragment(userInfo.getNick_name(),user_id,userInfo.getRole_id()));
                    mFragment.add(new CollectFragment(userInfo.getNick_name(),user_id));
                    baseTabPagerAdapter = new BaseTabPagerStateAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
                    vpPager.setAdapter(baseTabPagerAdapter);
                    tlTabTitle.setupWithViewPager(vpPager);
                    // A limit of 2 keeps all pages of a three-tab pager alive from any position,
                    // so switching tabs doesn't rebuild them.
                    vpPager.setOffscreenPageLimit(2);

                    // Sex "0" hides the icon, "1" and "2" pick the man or woman icon, and any
                    // other value leaves the icon as it was.
                    if ("0".equals(userInfo.getSex())) {
                        ivUserSex.setVisibility(View.GONE);
                    } else if ("1".equals(userInfo.getSex())) {
                        ivUserSex.setVisibility(View.VISIBLE);
                        ivUserSex.setImageResource(R.mipmap.icon_man);
                    } else if ("2".equals(userInfo.getSex())) {
                        ivUserSex.setVisibility(View.VISIBLE);
                        ivUserSex.setImageResource(R.mipmap.icon_woman);
                    }
                    // The expand toggle only appears when there are interest entries to show.
                    if (interestedUser.size() != 0) {
                        flExpandInterest.setVisibility(View.VISIBLE);
                    } else {
                        flExpandInterest.setVisibility(View.GONE);
                    }
                    
                    // Drawn last, after user_info holds this answer, so the follow row matches the
                    // new profile.
                    updateFollowActionRow();
                }
            } else {
                // Any other code shows the error view and the server message both as a toast and
                // in the error text.
                isErrorViewVisible(View.VISIBLE);
                ToastsUtils.toastCenter(OtherUserCenterActivity.this, msg);
                tvErrorMessage.setText(msg);
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // verticalOffset is 0 when fully expanded and turns negative as the app bar collapses, so
        // its absolute value is how far it has scrolled.
        int t = Math.abs(i);
        Log.d("OtherUserActivity1", "i:" + t);
        // For the first 476px of collapse the top bar is fully transparent and hidden, leaving the
        // header's own back and more buttons in use.
        if (t <= 476) {
            llTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
            vTopView.setBackgroundColor(Color.argb(0, 228, 228, 228));
            tvTopTitle.setTextColor(Color.argb(0, 51, 51, 51));
            llTop.setVisibility(View.GONE);
        } else if (t > 476 && t < mHeight) {
            llTop.setVisibility(View.VISIBLE);
            float f = (float) t / mHeight;
            // 按滑动比例计算透明度
            float j = 255 * f;
            llTop.setBackgroundColor(Color.argb((int) j, 255, 255, 255));
            vTopView.setBackgroundColor(Color.argb((int) j, 228, 228, 228));
            tvTopTitle.setTextColor(Color.argb((int) j, 51, 51, 51));
            ivTopTurn.setImageAlpha((int) j);
            LogcatUtil.d("高度", "t:" + t + "=======" + (255 - mHeight));
        } else if (t >= mHeight) {
            llTop.setVisibility(View.VISIBLE);
            llTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
            vTopView.setBackgroundColor(Color.argb(255, 228, 228, 228));
            tvTopTitle.setTextColor(Color.argb(255, 51, 51, 51));
        }
    }

    /**
     * 是否显示加载失败界面
     */
    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMShareAPI share SDK, which needs them to finish share
        // or login flows started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission result is checked; when it is denied, a non-cancelable dialog
        // shows the message mapped to the request code and offers the app settings page.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this).builder().setTitle(null).setMessage(PermissionDialogUtil.getMapValue(requestCode)).setCancelable(false).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 去设置页面
                    PermissionDialogUtil.goToAppSetting(OtherUserCenterActivity.this);
                }
            }).show();
        }
    }

    /**
     * From here on, the IContract.IView callbacks have empty bodies; this screen only reacts to
     * the profile, key, follow, blacklist and error callbacks above.
     */
    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {
    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {
    }

    @Override
    public void goTopicLike(int code, String message) {
    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {
    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {
    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {
    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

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
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {
    }

    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void setContestShow(int code, String message) {
    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {
    }

}
