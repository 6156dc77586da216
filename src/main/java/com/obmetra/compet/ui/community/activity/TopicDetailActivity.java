/*
 * Shows one topic's header (cover, title, counts, description, background and follow button) above
 * a two-tab pager of newest and hottest posts, and fades a compact top bar in as the app bar
 * collapses. The header is filled only when the topic arrives through setOnItem, the
 * TopicNewFragment.OnItem callback. Until then topicDetail is null: the follow button does nothing
 * and publishing sends no title. A follow change is drawn at once and sent through the presenter,
 * and its careTopic reply undoes the change on failure. Leaving through either back icon or system
 * back returns the current follow flag as result code 2.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.kerchin.widget.huati.TopicListBean;
import com.umeng.socialize.UMShareAPI;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.TextChangeTabLayout;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.FindBean;
import com.obmetra.compet.ui.community.entity.LessonExcelBean;
import com.obmetra.compet.ui.community.entity.LiveChildBean;
import com.obmetra.compet.ui.community.entity.ReportBean;
import com.obmetra.compet.ui.community.entity.ShortCommentBean;
import com.obmetra.compet.ui.community.entity.ShortVideoCommentBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassListBean;
import com.obmetra.compet.ui.community.entity.TopicDetailBean;
import com.obmetra.compet.ui.community.fragment.TopicHotFragment;
import com.obmetra.compet.ui.community.fragment.TopicNewFragment;
import com.obmetra.compet.ui.community.mvp.contract.IContract;
import com.obmetra.compet.ui.community.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.community.utils.CustomTopicHelper;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.publish.activity.PublishTopicActivity;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.view.CareTopicDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
        NestedScrollView.OnScrollChangeListener, TopicNewFragment.OnItem, IContract.IView {
    @BindView(R.id.iv_top_turn)
    ImageView ivTopTurn;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_share)
    ImageView ivTopShare;
    @BindView(R.id.v_top_view)
    View vTopView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tl_tabTitle)
    TextChangeTabLayout tlTabTitle;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.iv_topic_cover)
    ImageView ivTopicCover;
    @BindView(R.id.ll_topic_title_block)
    LinearLayout llTopicTitleBlock;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_topic_read_join_count)
    TextView tvTopicReadJoinCount;
    @BindView(R.id.tv_topic_detail)
    TextView tvTopicDetail;
    @BindView(R.id.tv_topic_care)
    TextView tvTopicCare;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    /**
     * Collapse offset, in pixels, at which the top bar becomes fully opaque. It stays zero until
     * the first layout pass sets it in initView.
     */
    private int mHeight;
    /**
     * Topic id from the "intent_topic_id" extra. It is handed to both tab fragments and to the
     * publish screen.
     */
    private String topicId;
    /**
     * The launching intent, reused in finishActivity to carry the follow flag back as the result.
     */
    private Intent intent;
    private List<String> mTabTitle;
    private List<Fragment> mFragment;
    private BaseTabPagerStateAdapter baseTabPagerAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * The topic loaded through setOnItem. It stays null until then, which the care click and
     * finishActivity both check.
     */
    private TopicDetailBean.DataBean.TopicListBean topicDetail;

    private String vote_count;
    private String comment_count;
    private int position;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initData() {
        ivTopShare.setVisibility(View.GONE);

        // Registers onOffsetChanged so the top bar reacts to every collapse step.
        appBar.addOnOffsetChangedListener(this);
        mTabTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        mTabTitle.add("最新");
        mTabTitle.add("最热");
        // Both fragments are built with topicId as it stands at this point; topicId is assigned
        // from the intent in initView.
        mFragment.add(new TopicNewFragment(topicId));
        mFragment.add(new TopicHotFragment(topicId));
        baseTabPagerAdapter = new BaseTabPagerStateAdapter(getSupportFragmentManager(), mTabTitle, mFragment);
        vpPager.setAdapter(baseTabPagerAdapter);

        tlTabTitle.setupWithViewPager(vpPager);

        // A limit of 2 keeps both tabs alive while switching between them.
        vpPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        intent = getIntent();
        topicId = intent.getStringExtra("intent_topic_id");
        // mHeight needs real measured heights, so it is computed on the first global layout, and
        // the listener removes itself first so it runs only once. Example: an app bar of 1200 px
        // and a top bar of 150 px give 1200 - 150 - 400 = 650.
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = appBar.getHeight() - llTop.getHeight() - 400;

            }
        });
    }

    @OnClick({R.id.iv_top_turn, R.id.iv_turn, R.id.ll_publish_topic, R.id.tv_topic_care})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finishActivity();
                break;
            // Both back icons share one exit path, so the follow state is returned either way.
            case R.id.iv_turn:
                finishActivity();
                break;
            case R.id.ll_publish_topic:
                // The title extra is added only once the topic has loaded. Request code 2 is what
                // onActivityResult matches to post the refresh event.
                Intent createTopic = new Intent(this, PublishTopicActivity.class);
                createTopic.putExtra("intent_topic_id", topicId);
                if (topicDetail != null) {
                    createTopic.putExtra("intent_topic_title", topicDetail.getTitle());
                }
                createTopic.putExtra("intent_source", 0);
                createTopic.putExtra("intent_jump_source", "topicDetail");
                startActivityForResult(createTopic, 2);
                break;
            case R.id.tv_topic_care:
                // If the user is not logged in, this sends them to the login screen and stops. A
                // click before the topic has loaded is also ignored.
                int onLoginClick = isLogin();
                if (onLoginClick == 0 || topicDetail == null) {
                  return;
                }
                // Following is applied at once, on screen and in topicDetail, and then sent;
                // careTopic reverts it if the request fails.
                if (topicDetail.getIs_follow() == 0) {
                    topicDetail.setIs_follow(1);
                    updateCareAppearance(true, CustomTopicHelper.isEmptyResource(topicDetail.getBack_img()));
                    iPresenter.careTopic(topicDetail.getTopic_id(), 1);
                } else {
                    // Unfollowing asks first, and the state changes only when the dialog confirms.
                    CareTopicDialog careTopicDialog = new CareTopicDialog(this, "不再关注“" + topicDetail.getTitle() + "”?");
                    careTopicDialog.setOnItemClick(new CareTopicDialog.OnCareItem() {
                        @Override
                        public void setOnCareItem() {
                            topicDetail.setIs_follow(0);
                            updateCareAppearance(false, CustomTopicHelper.isEmptyResource(topicDetail.getBack_img()));
                            iPresenter.careTopic(topicDetail.getTopic_id(), 0);
                        }
                    });
                    careTopicDialog.show();
                }
                break;
        }
    }

    /**
     * @return 0-未登录
     */
    private int isLogin() {
        // Returns 1 when logged in. Otherwise it opens the login screen and returns 0, the value
        // the care click tests.
        if (LoginUtil.isLogin()) {
            return 1;
        } else {
            LoginUtil.goActivityLogin(this, this);
            return 0;
        }
    }

    /**
     * Does nothing once the
     * view has been released.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

    }

    /**
     * The offset is zero when fully expanded and goes negative as the app bar collapses, so its
     * absolute value is the collapsed distance in pixels.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        //滑动时会被调用
        i = Math.abs(i);
        Log.d("OtherUserActivity1", "i:" + i);
        // Up to 248 px the top bar is hidden, and its background, divider and title are fully
        // transparent.
        if (i <= 248) {
            llTop.setBackgroundColor(Color.argb(0, 255, 255, 255));
            vTopView.setBackgroundColor(Color.argb(0, 228, 228, 228));
            tvTopTitle.setTextColor(Color.argb(0, 51, 51, 51));
            llTop.setVisibility(View.GONE);
        } else {
            // Between 248 px and mHeight the bar fades in by the share of mHeight covered: with
            // mHeight 650 and i 325, alpha is 325/650*255 = 127.5, cast to 127. Only this band
            // sets the two icons' alpha. If mHeight is 248 or less, the band is empty and the bar
            // jumps straight to opaque.
            if (i > 248 && i < mHeight) {
                llTop.setVisibility(View.VISIBLE);
                float alpha_value = ((float) i / (float) mHeight) * 255;
                LogcatUtil.d("高度", "t:" + i + "=======" + (255 - mHeight));
                llTop.setBackgroundColor(Color.argb((int) alpha_value, 255, 255, 255));
                vTopView.setBackgroundColor(Color.argb((int) alpha_value, 228, 228, 228));
                tvTopTitle.setTextColor(Color.argb((int) alpha_value, 51, 51, 51));
                ivTopTurn.setImageAlpha((int) alpha_value);
                ivTopShare.setImageAlpha((int) alpha_value);
            } else {
                // From mHeight on, the bar is opaque, and the icons keep the alpha last set in the
                // fading band.
                if (i >= mHeight) {
                    llTop.setVisibility(View.VISIBLE);
                    llTop.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    vTopView.setBackgroundColor(Color.argb(255, 228, 228, 228));
                    tvTopTitle.setTextColor(Color.argb(255, 51, 51, 51));
                }
            }
        }
    }

    /**
     * Receives the loaded topic, fills the whole header from it, and stores the bean for the
     * follow and exit paths.
     */
    @Override
    public void setOnItem(TopicDetailBean.DataBean.TopicListBean bean) {
        isLoadingViewVisible(View.GONE);
        topicDetail = bean;
        boolean backImgEmpty = CustomTopicHelper.isEmptyResource(bean.getBack_img());
        boolean hasBackgroundImg = !backImgEmpty;
        boolean iconEmpty = CustomTopicHelper.isEmptyResource(bean.getIcon());
        boolean hasIcon = !iconEmpty;
        // With no background image the header uses its default look: the title is built with the
        // link-icon flag, the counts get a wider top margin, and the follow button is drawn in
        // code.
        boolean needAddLinkIcon = !hasBackgroundImg;

        // The cover is shown only when there is an icon. Otherwise it is hidden and its drawable
        // cleared, so an earlier image does not linger if this runs again.
        if (hasIcon) {
            ivTopicCover.setVisibility(View.VISIBLE);
            Glide.with(this).load(bean.getIcon())
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(20))
                            .placeholder(R.mipmap.place_book_image)
                            .fallback(R.mipmap.place_book_image)
                            .error(R.mipmap.place_book_image))
                    .into(ivTopicCover);
        } else {
            ivTopicCover.setVisibility(View.GONE);
            ivTopicCover.setImageDrawable(null);
        }
        // The title block sits to the right of the cover only while the cover is visible;
        // otherwise the rule is removed so it no longer depends on the hidden cover.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) llTopicTitleBlock.getLayoutParams();
        if (hasIcon) {
            titleParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_topic_cover);
        } else {
            titleParams.removeRule(RelativeLayout.RIGHT_OF);
        }
        llTopicTitleBlock.setLayoutParams(titleParams);

        // The same display title feeds the collapsed top bar and the header.
        String topicTitle = CustomTopicHelper.displayTopicTitle(bean.getTitle(), needAddLinkIcon);
        tvTopTitle.setText(topicTitle);
        tvTopicTitle.setText(topicTitle);
        // Beside a cover the title is cut to one line with an ellipsis. Without a cover it may
        // wrap over any number of lines.
        if (hasIcon) {
            tvTopicTitle.setMaxLines(1);
            tvTopicTitle.setSingleLine(true);
            tvTopicTitle.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            tvTopicTitle.setSingleLine(false);
            tvTopicTitle.setMaxLines(Integer.MAX_VALUE);
            tvTopicTitle.setEllipsize(null);
            tvTopicTitle.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        }
        LinearLayout.LayoutParams countParams = (LinearLayout.LayoutParams) tvTopicReadJoinCount.getLayoutParams();
        // The top margin is 11 dp without a background image and 1 dp with one.
        countParams.topMargin = dp(needAddLinkIcon ? 11 : 1);
        tvTopicReadJoinCount.setLayoutParams(countParams);
        tvTopicReadJoinCount.setText(bean.getLook_count() + "阅读 " + bean.getJoin_count() + "参与");
        tvTopicDetail.setText(bean.getContent());

        // With a background image all header text turns white over it. Without one the bundled
        // drawable is shown with grey text, and full opacity is restored on the counts and the
        // detail.
        ivBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (hasBackgroundImg) {
            Glide.with(this).load(bean.getBack_img())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.bg_topic)
                            .fallback(R.drawable.bg_topic)
                            .error(R.drawable.bg_topic))
                    .into(ivBackground);
            tvTopicTitle.setTextColor(Color.WHITE);
            tvTopicReadJoinCount.setTextColor(Color.WHITE);
            tvTopicDetail.setTextColor(Color.WHITE);
        } else {
            ivBackground.setImageResource(R.drawable.topic_bg);
            tvTopicTitle.setTextColor(Color.parseColor("#333333"));
            tvTopicReadJoinCount.setTextColor(Color.parseColor("#999999"));
            tvTopicReadJoinCount.setAlpha(1f);
            tvTopicDetail.setTextColor(Color.parseColor("#666666"));
            tvTopicDetail.setAlpha(1f);
        }
        // The follow button shows followed only when is_follow is 1, and uses the default style
        // when there is no background image.
        updateCareAppearance(bean.getIs_follow() == 1, needAddLinkIcon);
    }

    /**
     * Sets the follow button's label and look. The selected state is true only when the topic is
     * not followed.
     */
    private void updateCareAppearance(boolean careEnabled, boolean isDefaultStyle) {
        if (careEnabled) {
            tvTopicCare.setText("已关注");
            tvTopicCare.setSelected(false);
        } else {
            tvTopicCare.setText("+关注");
            tvTopicCare.setSelected(true);
        }

        // Over a background image the button uses its selector resources and the method stops
        // here.
        if (!isDefaultStyle) {
            tvTopicCare.setBackgroundResource(R.drawable.sk_selector_topic_care_button);
            tvTopicCare.setTextColor(getResources().getColorStateList(R.drawable.color_white_and_green));
            return;
        }

        // The default style draws its own rounded button: followed is white text on #CCCCCC, and
        // not followed is #22BFA7 text on white. Each has a 1 dp stroke in the text colour and 13
        // dp corners.
        int textColor = careEnabled ? Color.WHITE : Color.parseColor("#22BFA7");
        int bgColor = careEnabled ? Color.parseColor("#CCCCCC") : Color.WHITE;
        tvTopicCare.setTextColor(textColor);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(13));
        background.setColor(bgColor);
        background.setStroke(dp(1), textColor);
        tvTopicCare.setBackground(background);
    }

    /**
     * Converts dp to whole pixels using the screen density, rounded to the nearest value; at
     * density 3, dp(13) gives 39.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the share SDK so its own callbacks can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the publish screen, and result code 1 from it posts a RefreshEvent.
        if (resultCode == 1 && requestCode == 2) {
            EventBus.getDefault().post(new RefreshEvent("刷新话题详情-最新和最热"));
        }

    }
    private void finishActivity(){
        // Before the topic loads there is no follow flag to return, so the screen closes without
        // setting a result.
        if(topicDetail==null){
            finish();
            return;
        }
        // The follow flag goes back on the launching intent under "is_follow", with result code 2.
        intent.putExtra("is_follow",topicDetail.getIs_follow());
        setResult(2,intent);
        finish();
    }

    /**
     * System back takes the same path as the back icons, so the caller still receives the follow
     * flag.
     */
    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * The empty IView callbacks leave these presenter results unused; careTopic is the only one
     * that acts on its result.
     */
    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    /**
     * This is the presenter's reply to the follow request sent from the care click.
     */
    @Override
    public void careTopic(int statusCode, String message){
        // Request failed: revert the optimistic follow state
        if(statusCode!=0){
            // Flips is_follow back to the value it had before the click and redraws the button.
            // topicDetail is set here, because this class sends a follow request only after the
            // topic has loaded.
            if(topicDetail.getIs_follow() == 0){
                topicDetail.setIs_follow(1);
                updateCareAppearance(true, CustomTopicHelper.isEmptyResource(topicDetail.getBack_img()));
            }else {
                topicDetail.setIs_follow(0);
                updateCareAppearance(false, CustomTopicHelper.isEmptyResource(topicDetail.getBack_img()));
            }
        }
    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    /**
     * Only the first result is checked. A denial opens a dialog that cannot be cancelled, whose
     * message is looked up by request code, with a button that leads to the app's system settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.builder()
                    .setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        // Cancel runs no extra code.
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("去设置", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionDialogUtil.goToAppSetting(TopicDetailActivity.this);
                }
            }).show();
        }
    }


    @Override
    public void getError(String error) {

    }
}
