/*
 * Shows a bottom sheet with the comments for one TikTokBean. onCreate builds the layout and an
 * edge-to-edge bottom window, wires a PullToRefreshRecyclerView to a TikTokCommentAdapter and asks
 * PresenterImpl for page 1. Replies come back through the IContract.IView callbacks:
 * getShortComment fills or appends the list, and publishShortComment updates the count and
 * reloads. The adapter calls back through TikTokCommentAdapter.OnItem to open a reply box, to
 * reload after a pin or block, or to lower the count after a delete. setData must be called before
 * the dialog is first shown, because onCreate reads the bean's id.
 */
package com.obmetra.compet.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.kerchin.widget.huati.TopicListBean;
import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.community.adapter.TikTokCommentAdapter;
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
import com.obmetra.compet.ui.community.mvp.contract.IContract;
import com.obmetra.compet.ui.community.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.activity.InputCommentDialog;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.view.KeyboardUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * The dialog is its own presenter view, click listener, load-more listener and adapter callback,
 * so every list event and server reply lands in this one object and its shared paging fields.
 */
public class TikTokCommentDialog extends AppCompatDialog implements IContract.IView,
        View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, TikTokCommentAdapter.OnItem {
    private View view;
    /**
     * Used to inflate the layouts and to show toasts from the server callbacks.
     */
    private FragmentActivity context;
    private OnItem onItem;
    /**
     * Passed to the adapter and to the reply box, and used to hide the soft keyboard after a
     * publish succeeds; it is null-checked only at that keyboard step.
     */
    private Activity activity;
    private PullToRefreshRecyclerView rv_comment;
    private TextView tv_comment_count;
    private TikTokCommentAdapter tikTokCommentAdapter;
    private ImageView iv_close;
    //默认为第一页
    private int page = 1;
    //默认查询条数
    private int limit = 10;
    /**
     * Page count from the last getShortComment reply; load-more stops once page goes past it.
     */
    private int totalPage;
    /**
     * Number shown in tv_comment_count. It is taken from each reply, raised by one per successful
     * publish and lowered by setDeleteData.
     */
    private int totalCount;
    private IContract.IPresenter iPresenter;
    /**
     * Video whose comments are listed. It is set through setData and must be non-null before
     * onCreate runs.
     */
    private TikTokBean listBean;
    private RelativeLayout rl_edit_comment;
    private TextView tv_publish_comment;
    /**
     * The most recent reply box. Each showCommentWindow call replaces it, and its callbacks
     * dismiss it once content is sent.
     */
    private InputCommentDialog inputCommentDialog;

    /**
     * The dialog uses the bottom-sheet style. The FragmentActivity inflates views and shows
     * toasts, while the plain Activity goes to the adapter, the input box and keyboard hiding.
     */
    public TikTokCommentDialog(FragmentActivity context, Activity activity) {
        super(context, R.style.AlertDialogStyleBottom);
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list shows this view in place of rows when it has no comments.
        View empyView = LayoutInflater.from(context).inflate(R.layout.sk_empty_layout, null);
        ImageView iv_emptyImage = empyView.findViewById(R.id.iv_emptyImage);
        TextView tv_emptyContent = empyView.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("还没有讨论哦，快来抢首评");
        view = LayoutInflater.from(context).inflate(R.layout.sk_view_tiktok_comment, null);
        rv_comment = view.findViewById(R.id.rv_comment);
        tv_comment_count = view.findViewById(R.id.tv_comment_count);
        iv_close = view.findViewById(R.id.iv_close);
        rv_comment = view.findViewById(R.id.rv_comment);
        rl_edit_comment = view.findViewById(R.id.rl_edit_comment);
        tv_publish_comment = view.findViewById(R.id.tv_publish_comment);

        tv_publish_comment.setOnClickListener(this);

        iv_close.setOnClickListener(this);

        rv_comment.setEmptyView(empyView);

        Window dialogWindow = getWindow();
        //设置弹出页面在底部
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Clearing the decor view's default padding lets the MATCH_PARENT width set below reach
        // both screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        //获取窗口属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //宽度填满全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //高度自适应
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        //全屏沉浸式
        WindowManager.LayoutParams lp1 = this.getWindow().getAttributes();
        // Display cutout mode only exists from API 28. Short-edge mode lets the window draw into a
        // notch.
        if (Build.VERSION.SDK_INT >= 28) {
            lp1.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        this.getWindow().setAttributes(lp1);
        // These flags lay content out behind the status and navigation bars without hiding the
        // bars. LAYOUT_STABLE keeps the insets from jumping when the bars change.
        final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        dialogWindow.getDecorView().setSystemUiVisibility(uiOptions);

        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, the transparent bar colours set on the next
        // lines have no effect.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
        //设置contentview
        setContentView(view);
        // The presenter reports back through this object's IView methods, so the callbacks below
        // run after these requests.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv_comment.setLayoutManager(manager);
        // The adapter receives listBean here, which is another reason setData has to come first.
        tikTokCommentAdapter = new TikTokCommentAdapter(activity, context, listBean);
        rv_comment.setAdapter(tikTokCommentAdapter);
        tikTokCommentAdapter.setOnItemClick(this);
        // Only load-more is active, so onRecyclerViewLoadMore drives the paging and the refresh
        // callback is left empty.
        rv_comment.setPullRefreshEnabled(false);
        rv_comment.setLoadMoreEnabled(true);
        rv_comment.setRefreshAndLoadMoreListener(this);
        setCanceledOnTouchOutside(true);
        // The first request asks for page 1 with 10 items. The reply arrives in getShortComment,
        // where page == 1 replaces the adapter data.
        iPresenter.getShortComment(listBean.getId(), page, limit, "", LoginUtil.getSaikrApiToken());
    }

    /**
     * Returns this so it can be chained before show(), e.g. new TikTokCommentDialog(a,
     * a).setData(bean).show(). Calling it after the first show only swaps the field and does not
     * fetch again.
     */
    public TikTokCommentDialog setData(TikTokBean listBean) {
        this.listBean = listBean;
        return this;
    }

    @Override
    public void onClick(View view) {
        // The publish bar opens a top-level comment box (state 1, empty target id), and the close
        // icon cancels the dialog.
        switch (view.getId()) {
            case R.id.iv_close:
                closeDialog();
                break;
            case R.id.tv_publish_comment:
                showCommentWindow(1, "");
                break;
        }
    }

    /**
     * The adapter asks for a reply, so the box opens in state 0 aimed at that comment's id.
     * publishShortComment then takes its child-refresh branch.
     */
    @Override
    public void setReplayData(ShortVideoCommentBean bean) {
        showCommentWindow(0, bean.getComment_id());
    }

    /**
     * After a pin, the first page is fetched again. Resetting page to 1 makes getShortComment
     * replace the list instead of appending to it.
     */
    @Override
    public void setTopData() {
        page = 1;
        iPresenter.getShortComment(listBean.getId(), 1, limit, "", LoginUtil.getSaikrApiToken());
    }

    @Override
    public void setDeleteData(int count) {
        // The delete count is subtracted locally, e.g. a totalCount of 120 and a count of 3 show
        // 117条评论 without a reload.
        totalCount = totalCount - count;
        tv_comment_count.setText(totalCount + "条评论");
    }

    @Override
    public void setBlockData() {
        // Same reload as setTopData, run after a block so the list and the count come fresh from
        // page 1.
        page = 1;
        iPresenter.getShortComment(listBean.getId(), 1, limit, "", LoginUtil.getSaikrApiToken());
    }

    @Override
    public void getShortComment(int statusCode, String message, String topId,
                                ShortCommentBean.DataBean bean, int current_page) {
        // The paging fields and the loading indicator are updated before the status check, so a
        // failed reply still ends the load-more spinner.
        totalPage = bean.getTotal_page();
        totalCount = bean.getCount();
        refreshUI();
        if (statusCode == 200) {
            tv_comment_count.setText(bean.getCount() + "条评论");
            // page is 1 for the first load and after any reset. Otherwise the rows are appended,
            // e.g. page 2 adds items 11–20 under the first ten.
            if (page == 1) {
                tikTokCommentAdapter.setNewData(bean.getList(), bean.getIs_manager(), bean.getIs_clock());
            } else {
                tikTokCommentAdapter.loadMore(bean.getList());
            }
            // With a single page there is nothing more to load, so the footer switches to its
            // no-more state at once.
            if (totalPage <= 1) {
                rv_comment.setNoMoreDate(true);
            }
            // An is_clock of 1 blocks posting: the publish bar shows a notice, gets a different
            // background and stops taking clicks.
            if (bean.getIs_clock() == 1) {
                //添加提示
                tv_publish_comment.setText("您已被拉黑，无法发布评论");
                rl_edit_comment.setEnabled(false);
                tv_publish_comment.setEnabled(false);
                rl_edit_comment.setBackgroundResource(R.drawable.bg_border20_b1b1b1);
            }
        } else {
            ToastsUtils.toastCenter(context, message);
        }
    }

    /**
     * Ends whichever indicator is running, checking load-more first. It does nothing if the list
     * view has not been found yet.
     */
    public void refreshUI() {
        if (rv_comment != null) {
            //上拉加载更多状态
            if (rv_comment.isLoading()) {
                rv_comment.loadMoreComplete();
            } else if (rv_comment.isRefreshing()) {
                rv_comment.refreshComplete();
            }
        }
    }

    /**
     * Pull-to-refresh is switched off in onCreate, so this stays empty.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is advanced before the check. For example, with totalPage 3, a fourth pull makes
        // page 4 and only shows the end footer. page stays above totalPage, so later pulls land in
        // the same branch until a reset sets it back to 1.
        page++;
        if (page > totalPage) {
            rv_comment.setNoMoreDate(true, "- THE END -");
        } else {
            iPresenter.getShortComment(listBean.getId(), page, limit, "", LoginUtil.getSaikrApiToken());
        }
    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId,
                                    ShortVideoCommentBean bean) {
        // toCommentId is the target given to showCommentWindow. An empty one means a new top-level
        // comment, so page 1 is reloaded to show it. A comment id means a reply, so the adapter
        // refreshes its child rows instead.
        if (statusCode == 200) {
            // The count is raised locally for replies and top-level comments alike. A top-level
            // reload then overwrites it with the server's count.
            totalCount = totalCount + 1;
            tv_comment_count.setText(totalCount + "条评论");
            if (activity != null) {
                KeyboardUtils.hideSoftKeyboard(activity);
            }
            if (toCommentId.equals("")) {
                page = 1;
                iPresenter.getShortComment(listBean.getId(), 1, limit, "", LoginUtil.getSaikrApiToken());
            } else {
                tikTokCommentAdapter.refreshChildData();
            }
        } else {
            ToastsUtils.toastCenter(context, message);
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * 关闭dialog
     */
    public void closeDialog() {
        // Calls cancel() only while the dialog is showing, so calling this on a hidden dialog does
        // nothing.
        if (this.isShowing()) {
            cancel();
        }
    }

    //动态评论弹窗
    private void showCommentWindow(int state, final String to_comment_id) {
        int styleId;
        // One of two dialog styles is picked for the input box, depending on whether the activity
        // has a navigation bar.
        if (DisplayUtils.isNavigationBarExist(activity)) {
            styleId = R.style.commentDialogStyle1;
        } else {
            styleId = R.style.commentDialogStyle;
        }
        // A new box is built on every call and receives listBean.getReal_name(). state is 1 for a
        // top-level comment and 0 for a reply.
        inputCommentDialog = new InputCommentDialog(activity, activity, styleId,
                state, listBean.getReal_name(), "");
        // The reply and publish handlers behave the same way. Both send the captured
        // to_comment_id, so the target is fixed when the box opens.
        inputCommentDialog.setOnItemClick(new InputCommentDialog.onEventItem() {
            @Override
            public void setOnReplayItem(String content) {
                // A tap that NoFastClickUtils reports as too fast returns without publishing or
                // showing a toast.
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Empty input only shows a toast and leaves the box open. Non-empty input is sent,
                // and the box closes without waiting for the server reply.
                if (!TextUtils.isEmpty(content)) {
                    iPresenter.publishShortComment(listBean.getId(), content,
                            to_comment_id, LoginUtil.getSaikrApiToken());
                    inputCommentDialog.dismiss();
                } else {
                    ToastsUtils.toastCenter(activity, "请输入内容~");
                }
            }

            @Override
            public void setOnPublishItem(String content) {
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!TextUtils.isEmpty(content)) {
                    iPresenter.publishShortComment(listBean.getId(), content,
                            to_comment_id, LoginUtil.getSaikrApiToken());
                    inputCommentDialog.dismiss();
                } else {
                    ToastsUtils.toastCenter(activity, "请输入内容~");
                }
            }

            @Override
            public void setOnDismissItem(String content) {

            }
        });
        inputCommentDialog.show();
    }

    /**
     * Callbacks for share, not-interested, report, delete, card, copy-link and save-picture
     * actions. A listener is stored through setOnItemClick.
     */
    public interface OnItem {
        void setOnShareDialogItem(TextView priety);

        void setUnInterest(String id);

        void setOnReport(String id);

        void deleteDetail();

        void generateCard();

        void setCopyLink(TextView priety);

        void savePicture();
    }

    /**
     * The remaining contract callbacks are left empty. Of the presenter replies, this dialog acts
     * only on getShortComment and publishShortComment.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {

    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {

    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }
}
