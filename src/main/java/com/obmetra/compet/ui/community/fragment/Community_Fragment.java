/*
 * Builds the community screen: a two-tab ViewPager (关注 and 发现), a collapsible filter bar with
 * location, school and major slots, and a bottom publish dialog. Tapping a slot opens a selection
 * activity for result, and onActivityResult writes the choice into filterManager.
 * onSquareFilterChanged then redraws the slots, recolors the filter icon and posts RefreshEvents
 * to both lists. MainActivity calls back through OnCommunityClickItem, and single and double taps
 * become EventBus events chosen by mPosition, which onPageSelected keeps current. filterManager is
 * assigned in initView, and every filter method reads it.
 */
package com.obmetra.compet.ui.community.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.TextAndColorChangeTabLayout;
import com.obmetra.compet.ui.community.activity.CommunityProvinceListActivity;
import com.obmetra.compet.ui.community.model.CommunitySquareFilterManager;
import com.obmetra.compet.ui.community.view.CommunityFilterSlotView;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.activity.SelectMajorActivity;
import com.obmetra.compet.ui.enter.activity.SelectSchoolActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.SearchActivity;
import com.obmetra.compet.ui.mine.activity.MyPublishActivity;
import com.obmetra.compet.ui.publish.activity.PublishArticleAndQuestionActivity;
import com.obmetra.compet.ui.publish.activity.PublishTopicActivity;
import com.obmetra.compet.ui.publish.activity.PublishVideoActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the pager's page listener to track the selected tab, as MainActivity's callback for taps
 * on the community entry, and as the click listener for the publish dialog's channel views.
 */
public class Community_Fragment extends BaseFragment implements ViewPager.OnPageChangeListener, MainActivity.OnCommunityClickItem, View.OnClickListener {


    @BindView(R.id.tl_tabTitle)
    TextAndColorChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    /**
     * Built in initData over mTitle and mFragment, which must stay in the same index order so each
     * title matches its fragment.
     */
    BaseTabPagerAdapter baseTabPagerAdapter;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    /*发布dialog*/
    private View mDialogView;
    /*发布频道*/
    private LinearLayout ll_publish_video, ll_publish_hot_topic, ll_publish_article, ll_publish_question;
    private ImageView iv_publish_close;
    private Dialog dialog;
    private List<String> mTitle;
    private List<Fragment> mFragment;
    /**
     * Index of the selected tab (0 is 关注, 1 is 发现), written only by onPageSelected; the single and
     * double tap callbacks read it to pick which list's event to post.
     */
    private int mPosition;

    /** 关注列表默认筛选图标颜色（未选中自定义条件） */
    private static final int COLOR_FILTER_NORMAL = Color.parseColor("#999999");
    /** 关注列表筛选图标颜色（已选中任意自定义条件） */
    private static final int COLOR_FILTER_SELECTED = Color.parseColor("#22BFA7");

    /**
     * Request codes that let onActivityResult tell the three filter pickers apart; each is
     * accepted only with its own result code (30, 10 and 20).
     */
    private static final int REQUEST_FILTER_PROVINCE = 100;
    private static final int REQUEST_FILTER_SCHOOL = 101;
    private static final int REQUEST_FILTER_MAJOR = 102;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter_bar)
    LinearLayout llFilterBar;
    @BindView(R.id.slot_location)
    CommunityFilterSlotView slotLocation;
    @BindView(R.id.slot_school)
    CommunityFilterSlotView slotSchool;
    @BindView(R.id.slot_major)
    CommunityFilterSlotView slotMajor;

    /**
     * Starts false and is flipped only by toggleFilterBar, which drives llFilterBar's visibility
     * from it.
     */
    private boolean isFilterBarExpanded;
    private CommunitySquareFilterManager filterManager;


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView(View viewRoot) {
        // Must be assigned before setupFilterBar runs, because the icon tint and the slot sync
        // both read it.
        filterManager = CommunitySquareFilterManager.getInstance();
        setupFilterBar();
        initDialog();
    }

    @Override
    protected void initData() {
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        mTitle.add("关注");
        mTitle.add("发现");
        mFragment.add(new DynamicCare_Fragment());
        mFragment.add(new Find_Fragment());
        // Uses the child fragment manager so the two tab fragments are nested under this
        // fragment's lifecycle.
        baseTabPagerAdapter = new BaseTabPagerAdapter(getChildFragmentManager(), mTitle, mFragment);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpViewPager);
        // Registered before setCurrentItem, so a non-zero starting tab fires onPageSelected and
        // mPosition matches it; with 0 no change fires, but mPosition is already 0.
        vpViewPager.addOnPageChangeListener(this);
        vpViewPager.setCurrentItem(ApiConstants.POSITION);
        ((MainActivity) getActivity()).setOnCommunityItemClick(this);
    }

    /**
     * 初始化社区筛选栏
     */
    private void setupFilterBar() {
        updateFilterIconTint();
        slotLocation.setPlaceholderTitle("地区");
        slotSchool.setPlaceholderTitle("学校");
        slotMajor.setPlaceholderTitle("专业");
        // One listener serves all three slots and tells them apart by reference comparison against
        // the bound slot fields.
        CommunityFilterSlotView.OnSlotActionListener slotListener = new CommunityFilterSlotView.OnSlotActionListener() {
            @Override
            public void onSlotClick(CommunityFilterSlotView slot) {
                if (slot == slotLocation) {
                    startActivityForResult(new Intent(getActivity(), CommunityProvinceListActivity.class), REQUEST_FILTER_PROVINCE);
                } else if (slot == slotSchool) {
                    Intent intent = new Intent(getActivity(), SelectSchoolActivity.class);
                    String su = filterManager.getUnivsName();
                    // Passes the current school name so the picker can show it, with null replaced
                    // by an empty string.
                    intent.putExtra("intent_university_name", su == null ? "" : su);
                    startActivityForResult(intent, REQUEST_FILTER_SCHOOL);
                } else if (slot == slotMajor) {
                    Intent intent = new Intent(getActivity(), SelectMajorActivity.class);
                    String sm = filterManager.getMajor();
                    intent.putExtra("intent_major_name", sm == null ? "" : sm);
                    startActivityForResult(intent, REQUEST_FILTER_MAJOR);
                }
            }

            @Override
            public void onCloseClick(CommunityFilterSlotView slot) {
                // Closing a slot passes null for that condition only, then refreshes through the
                // same path a picker result uses.
                if (slot == slotLocation) {
                    filterManager.setLocation(null);
                } else if (slot == slotSchool) {
                    filterManager.setUnivsName(null);
                } else if (slot == slotMajor) {
                    filterManager.setMajor(null);
                }
                onSquareFilterChanged();
            }
        };
        slotLocation.setOnSlotActionListener(slotListener);
        slotSchool.setOnSlotActionListener(slotListener);
        slotMajor.setOnSlotActionListener(slotListener);
        // Fills the slots from the manager at startup without animation, so filters chosen earlier
        // show at once.
        syncFilterSlotsFromManager(false);
    }

    /**
     * 展开/收起筛选栏
     */
    private void toggleFilterBar() {
        isFilterBarExpanded = !isFilterBarExpanded;
        llFilterBar.setVisibility(isFilterBarExpanded ? View.VISIBLE : View.GONE);
        updateFilterIconTint();
        if (isFilterBarExpanded) {
            // A bar that has just become visible is usually not measured yet, so this call
            // typically reposts itself until it has a width.
            layoutFilterSlots(true);
        }
    }

    /**
     * 根据是否选中自定义筛选条件，更新筛选图标颜色
     */
    private void updateFilterIconTint() {
        // Guards against the bound icon being null, since unbinding sets ivFilter to null.
        if (ivFilter == null) {
            return;
        }
        // The icon turns green when any filter is set and gray otherwise.
        int color = filterManager.hasAnyFilter() ? COLOR_FILTER_SELECTED
                : COLOR_FILTER_NORMAL;
        ivFilter.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * 从管理器同步地区/学校/专业展示
     */
    private void syncFilterSlotsFromManager(boolean animate) {
        // Text is set first so that refreshStyle and the width layout see the new tag or empty
        // state of each slot.
        slotLocation.setSelectedText(filterManager.getLocation());
        slotSchool.setSelectedText(filterManager.getUnivsName());
        slotMajor.setSelectedText(filterManager.getMajor());
        slotLocation.refreshStyle(animate);
        slotSchool.refreshStyle(animate);
        slotMajor.refreshStyle(animate);
        layoutFilterSlots(animate);
    }

    /**
     * 按展示模式分配栏位宽度：
     * 空态三子栏等分；已选内容子栏按内容宽度，空栏占剩余宽度均分
     */
    private void layoutFilterSlots(final boolean animate) {
        // A width of 0 means the bar is not laid out yet, for example when it is GONE or before
        // the first pass. The method reposts itself to the bar's message queue and retries until a
        // real width is available.
        if (llFilterBar == null || llFilterBar.getWidth() == 0) {
            if (llFilterBar != null) {
                llFilterBar.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutFilterSlots(animate);
                    }
                });
            }
            return;
        }
        int contentWidth = llFilterBar.getWidth()
                - llFilterBar.getPaddingLeft()
                - llFilterBar.getPaddingRight();
        // Three slots have two gaps between them, so two gap widths are taken off the usable
        // width.
        int gap = getResources().getDimensionPixelSize(R.dimen.dp_10);
        int totalGap = gap * 2;
        int available = contentWidth - totalGap;

        CommunityFilterSlotView[] slots = new CommunityFilterSlotView[]{
                slotLocation, slotSchool, slotMajor};
        int[] tagWidths = new int[3];
        int tagWidthSum = 0;
        int emptyCount = 0;
        // Tag-style slots keep their preferred content width, and empty slots are counted so they
        // can share what is left.
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].isTagStyle()) {
                tagWidths[i] = slots[i].preferredTagContentWidth();
                tagWidthSum += tagWidths[i];
            } else {
                emptyCount++;
            }
        }

        int emptyWidth = 0;
        if (emptyCount > 0) {
            // For example, with 640 px available and only location filled at 200 px, each of the
            // two empty slots gets (640 - 200) / 2 = 220 px. If the tags already exceed the
            // available width, the share is clamped to 0.
            emptyWidth = Math.max((available - tagWidthSum) / emptyCount, 0);
        }

        for (int i = 0; i < slots.length; i++) {
            int targetWidth = slots[i].isTagStyle() ? tagWidths[i] : emptyWidth;
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)
                    slots[i].getLayoutParams();
            lp.width = Math.max(targetWidth, 0);
            // Weight is cleared so the fixed pixel width is used and not overridden by layout
            // weight.
            lp.weight = 0;
            // Only the first two slots get a right margin, which gives exactly the two gaps
            // reserved above.
            lp.rightMargin = i < 2 ? gap : 0;
            slots[i].setLayoutParams(lp);
            if (animate) {
                slots[i].animate().setDuration(280L).start();
            }
        }
    }

    /**
     * 社区筛选条件变更后通知关注与发现列表刷新
     */
    private void onSquareFilterChanged() {
        // Posts refreshes for both lists whatever the current tab is, because the filter applies
        // to both.
        syncFilterSlotsFromManager(true);
        updateFilterIconTint();
        EventBus.getDefault().post(new RefreshEvent("刷新社区-关注"));
        EventBus.getDefault().post(new RefreshEvent("刷新社区-发现"));
    }

    @OnClick({R.id.iv_search, R.id.iv_publish, R.id.iv_filter})
    public void onViewClicked(View view) {
        // Each branch drops repeated taps through NoFastClickUtils before acting.
        switch (view.getId()) {
            case R.id.iv_search:
                //搜索页面
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("intent_source", "community");
                startActivity(intent);
                break;
            case R.id.iv_filter:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                toggleFilterBar();
                break;
            case R.id.iv_publish:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                MobclickAgent.onEvent(getActivity(), "release_onclick");
                //发布弹窗  登录进入 未登录 提示登录
                if (LoginUtil.isLogin()) {
                    showDLPopupWindow();
                } else {
                    LoginUtil.goFragmentLogin(this, getActivity());
                }
                break;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        // The analytics event is sent only when the 发现 tab is selected.
        if (position == 1) {
            MobclickAgent.onEvent(getActivity(), "community_find_enter");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 首页单击实现 RecyclerView置顶
     */
    @Override
    public void setOnCommunitySingleClick() {
        // A single tap asks the visible list to scroll to the top, chosen by mPosition.
        if (mPosition == 0) {
            EventBus.getDefault().post(new RefreshEvent("社区关注列表置顶"));
        } else if (mPosition == 1) {
            EventBus.getDefault().post(new RefreshEvent("社区发现列表置顶"));
        }
    }

    @Override
    public void setOnCommunityDoubleClick() {
        // A double tap asks the visible list to refresh.
        if (mPosition == 0) {
            EventBus.getDefault().post(new RefreshEvent("刷新社区关注列表"));
        } else if (mPosition == 1) {
            EventBus.getDefault().post(new RefreshEvent("刷新社区发现列表"));
        }
    }

    /**
     * 主页返回选中动态项
     */
    @Override
    public void setSelectCommunityPosition(int communityPosition) {
        // Updates the tab layout directly as well as the pager, so the tab highlight follows the
        // selection made from the main page.
        tlTabTitle.onPageSelected(communityPosition);
        vpViewPager.setCurrentItem(communityPosition);
    }

    /**
     * 初始化Dialog
     */
    private void initDialog() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated once with no parent and reused for every dialog shown afterwards.
        mDialogView = inflater.inflate(R.layout.sk_publish_dialog, null);
        ll_publish_video = mDialogView.findViewById(R.id.ll_publish_video);
        ll_publish_hot_topic = mDialogView.findViewById(R.id.ll_publish_hot_topic);
        ll_publish_article = mDialogView.findViewById(R.id.ll_publish_article);
        ll_publish_question = mDialogView.findViewById(R.id.ll_publish_question);
        iv_publish_close = mDialogView.findViewById(R.id.iv_publish_close);
        // 频道点击事件
        ll_publish_video.setOnClickListener(this);
        ll_publish_hot_topic.setOnClickListener(this);
        ll_publish_article.setOnClickListener(this);
        ll_publish_question.setOnClickListener(this);
        iv_publish_close.setOnClickListener(this);
    }

    /**
     * 发布弹窗
     */
    private void showDLPopupWindow() {
        // A new Dialog is created on each show, while the content view is shared between them.
        dialog = new Dialog(getActivity(), R.style.download_dialog);
        //将布局设置给Dialog
        if (mDialogView.getParent() != null) {
            ViewGroup parent = (ViewGroup) mDialogView.getParent();
            parent.removeView(mDialogView);
        }
        dialog.setContentView(mDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = dialog.getWindow();//获取Dialog所在的窗体
        dialogWindow.setWindowAnimations(R.style.dialogAnim);//设置Dialog动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//设置dialog的x坐标
        lp.y = getResources().getDisplayMetrics().heightPixels;//设置dialog的y坐标 Y:屏幕高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog的宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;//设置dialog的高度
        // Applies the edited position and size attributes to the dialog window.
        dialog.onWindowAttributesChanged(lp);//将属性设置给窗体
        //点击外部关闭弹窗
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Video and topic are started for result with request codes 2 and 3, which
        // onActivityResult handles. Article and question start with no result expected. Every
        // branch dismisses the dialog.
        switch (v.getId()) {
            case R.id.ll_publish_video:
                //发布小视频
                MobclickAgent.onEvent(getActivity(), "release_video_onclick");
                Intent intentVideo = new Intent(getActivity(), PublishVideoActivity.class);
                intentVideo.putExtra("intent_jump_source", "community");
                startActivityForResult(intentVideo, 2);
                dialog.dismiss();
                break;
            case R.id.ll_publish_hot_topic:
                //发布热门话题
                Intent intentTopic = new Intent(getActivity(), PublishTopicActivity.class);
                intentTopic.putExtra("intent_source", 0);
                intentTopic.putExtra("intent_jump_source", "community");
                startActivityForResult(intentTopic, 3);
                dialog.dismiss();
                break;
            case R.id.ll_publish_article:
                //发布文章
                MobclickAgent.onEvent(getActivity(), "release_blog_onclick");
                Intent intent = new Intent(getActivity(), PublishArticleAndQuestionActivity.class);
                intent.putExtra("intent_source", "article");
                intent.putExtra("intent_jump_source", "community");
                startActivity(intent);
                dialog.dismiss();
                break;
            case R.id.ll_publish_question:
                //发布提问
                MobclickAgent.onEvent(getActivity(), "release_consult_onclick");
                Intent intentQuestion = new Intent(getActivity(), PublishArticleAndQuestionActivity.class);
                intentQuestion.putExtra("intent_source", "question");
                intentQuestion.putExtra("intent_jump_source", "community");
                startActivity(intentQuestion);
                dialog.dismiss();
                break;
            case R.id.iv_publish_close:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter results are checked first and each one returns, so they never reach the
        // result code 1 branch below.
        if (requestCode == REQUEST_FILTER_PROVINCE && resultCode == 30 && data != null) {
            String province = data.getStringExtra("intent_filter_location");
            // An empty province becomes null so it counts as no filter; school and major names are
            // stored as returned.
            filterManager.setLocation(TextUtils.isEmpty(province) ? null : province);
            onSquareFilterChanged();
            return;
        }
        if (requestCode == REQUEST_FILTER_SCHOOL && resultCode == 10 && data != null) {
            String univsName = data.getStringExtra("intent_university_name");
            filterManager.setUnivsName(univsName);
            onSquareFilterChanged();
            return;
        }
        if (requestCode == REQUEST_FILTER_MAJOR && resultCode == 20 && data != null) {
            String major = data.getStringExtra("intent_major_name");
            filterManager.setMajor(major);
            onSquareFilterChanged();
            return;
        }
        // Result code 1 from the video or topic publisher opens the current user's published list
        // for that content type.
        if (resultCode == 1) {
            switch (requestCode) {
                //发送视频
                case 2:
                    //小视频资讯
                    Intent intentVideo = new Intent(getActivity(), MyPublishActivity.class);
                    intentVideo.putExtra("otherId", LoginUtil.getUserId());
                    intentVideo.putExtra("intent_source", "video");
                    startActivity(intentVideo);
                    break;
                //发送话题
                case 3:
                    Intent intentTopic = new Intent(getActivity(), MyPublishActivity.class);
                    intentTopic.putExtra("otherId", LoginUtil.getUserId());
                    intentTopic.putExtra("intent_source", "topic");
                    startActivity(intentTopic);
                    break;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dialog is null if the publish dialog was never shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
