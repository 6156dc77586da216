/*
 * Displays one square post with its author header, media, counters and a paged comment list, and
 * lets the viewer like it, tip coins, follow the author, share, comment, edit or delete it.
 * initView reads the intent extras and builds the list header. initData relies on the headView and
 * iPresenter that initView creates, so initView must run first. Presenter results arrive through
 * the IView callbacks: getBackgroundDetail feeds bindBackgroundDetail, which fills the header and
 * requests comment page 1, and getBackgroundDiscussList then replaces or extends the adapter's
 * data. The shared topicBean is read by most handlers, which change it locally before the server
 * replies. finishActivity returns the updated counters to the caller.
 */
package com.obmetra.compet.ui.community.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kerchin.widget.huati.TopicListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.base.BaseFindPagerAdapter;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.adapter.BackgroundDetailAdapter;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.FindBean;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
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
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.activity.InputCommentDialog;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.publish.activity.PublishTopicActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.BackgroundShareDialog;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.ExpandTextView;
import com.obmetra.compet.view.InsertCoinDialog;
import com.obmetra.compet.view.PicturePreviewDialog;
import com.obmetra.compet.view.goodview.GoodView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance acts as the presenter's view, the click handler for header views, the pager
 * listener, the refresh and load-more listener, and the callback target for both share dialogs,
 * the adapter and the image pager adapter.
 */
public class BackgroundDetailActivity extends BaseActivity implements IContract.IView,
        OnRefreshListener, View.OnClickListener, BackgroundDetailAdapter.OnItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, PullToRefreshRecyclerView.OnUpPullListener, DKShareDialog.OnItem, BackgroundShareDialog.OnItem, ViewPager.OnPageChangeListener, BaseFindPagerAdapter.OnClickPreviewItem {
    /**
     * Outer pull-to-refresh container. Its pull reloads the whole post through onRefresh, while
     * rvList handles only load-more for comments.
     */
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Comment list with headView as its header row, so adapter position 0 is the header and 1 is
     * the first row below it.
     */
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_name)
    LinearLayout ll_name;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.iv_energy)
    ImageView iv_energy;
    /**
     * Comment counter. It shows a placeholder text when the count string is "0", otherwise a
     * formatted count.
     */
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;
    /**
     * Coin counter. Its selected state mirrors topicBean's has_coin flag.
     */
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Tapping this inside the error overlay retries the detail request.
     */
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_bottom_discuss)
    TextView tvBottomDiscuss;
    /**
     * Loading and error overlays are toggled only through isLoadingViewVisible and
     * isErrorViewVisible, which skip the call when the view is null.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.fl_head)
    FrameLayout fl_head;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;

    /**
     * Holds the post and its comments. It is created in initData and is read again in
     * finishActivity to return the comment list.
     */
    private BackgroundDetailAdapter backgroundDetailAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created in initView. Every server call from this screen goes through it, and its replies
     * come back through the IView methods below.
     */
    private IContract.IPresenter iPresenter;
    @BindView(R.id.tv_care)
    TextView tv_care;
    /**
     * Owner-only delete and edit actions sit inside llOwnerAction, whose visibility is set by
     * updateOwnerBottomBar.
     */
    @BindView(R.id.tv_owner_delete)
    TextView tvOwnerDelete;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_owner_action)
    LinearLayout llOwnerAction;

    private Intent intent;
    /**
     * Post id sent with every detail, comment, share and delete request. If it is empty,
     * bindPreviewTopicFallback may fill it from the preview bean.
     */
    private String square_id;
    /**
     * Passed with each comment-list request. It triggers a one-time scroll on the first page and
     * is cleared when the post is re-bound with isRefresh true.
     */
    private String start_comment_id;//指定查看某个评论id
    /**
     * A non-zero value makes the first successful comment page scroll to the row below the header
     * once, after which it is reset to 0.
     */
    private int source = 0;

    /**
     * The currently bound post. It stays null until the first bind, so handlers that dereference
     * it assume a bind has happened.
     */
    private TopicBean topicBean;
    /**
     * Post passed in by the caller. It is shown at once when its is_valid is 0, and otherwise is
     * used only as a fallback when the detail request fails or returns nothing.
     */
    private TopicBean previewTopicBean;
    private TextView tv_title;
    private ExpandTextView tv_content;
    private RelativeLayout rl_preview, rl_video;
    private ImageView place_image_min, place_image_max, iv_video_cover, iv_player;
    private ViewPager viewpager;
    private TextView tv_num_points;
    private LinearLayout points, ll_look_count;
    private TextView tv_time_and_location;
    private TextView tv_look_count;
    private TextView tv_top_topic;
    private TextView tv_delete;
    /**
     * Header row built from item_background_one_list. All header view fields above are looked up
     * inside it.
     */
    private View headView;

    /**
     * shareDialog1 is built once in initData. shareDialog2 is rebuilt on every share tap, so
     * generateCard and savePicture rely on the share button having been tapped first.
     */
    private DKShareDialog shareDialog1;
    private BackgroundShareDialog shareDialog2;

    /**
     * Draft state for the comment input. The saved content is restored only when the dialog
     * reopens for the same target id; any other id clears it.
     */
    private String currentCommentId = "";
    private String currentCommentContent = "";

    private InputCommentDialog inputCommentDialog;
    private CommonLoadingDialog loadingDialog;
    private GoodView goodView;

    /**
     * First-level comment currently being replied to. It is set by the reply events, and
     * addBackgroundCommentReplay inserts the new reply into its child list.
     */
    private CommentBean mCommentBean;

    //page（第几页），limit（每页多少条）
    private int page = 1;
    /**
     * Page numbers start at 1, so page 1 replaces the adapter's data and higher pages append.
     */
    private int limit = 10;

    /**
     * Page count from the latest comment-list reply. A value of 0 means there are no comments and
     * the load-more footer is hidden.
     */
    private int totalPager;
    /**
     * Item index in the caller's list, echoed back in every result intent so the caller can update
     * or remove that row.
     */
    private int position;//下标
    /**
     * Captured in onRefresh so that refreshUI can finish the outer refresh animation when a reply
     * arrives.
     */
    private RefreshLayout refreshlayout;
    /**
     * Index of the currently highlighted page dot. It is kept across binds and seeds the counter
     * text in bindBackgroundDetail.
     */
    private int prePosition = 0;

    /**
     * Request code for the edit screen. A RESULT_OK reply to it reloads the post in
     * onActivityResult.
     */
    private static final int REQUEST_EDIT_TOPIC = 1002;
    private InsertCoinDialog insertCoinDialog;

    /**
     * Runs on the main thread and dispatches on the exact message string. Messages that match no
     * branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String message = event.getMessage();
        if (message.equals("回复广场1级评论")) {
            //回复广场1级评论
            mCommentBean = event.getCommentBean();
            // The comment's own id becomes the reply target, and its post id is passed as the
            // square id.
            showCommentWindow(mCommentBean.getSquare_id(), mCommentBean.getComment_id(), 0, "回复 " + mCommentBean.getNick_name() + "：");
        } else if (message.equals("回复广场2级评论")) {
            //回复广场2级评论
            mCommentBean = event.getCommentBean();
            // Passes the event's from-id and to-uid through the square-id and target-id slots.
            // mCommentBean is still replaced so that the new reply is inserted under this event's
            // comment.
            showCommentWindow(event.getFromId(), event.getToUid(), 0, "回复 " + event.getToNickName() + "：");
        } else if (message.equals("删除广场1级评论")) {
            //删除广场1级评论
            int commentCount = event.getCommentSize();
            // The adapter removes the deleted count. When no comments remain, totalPager is set to
            // 0 and the footer is hidden, so load-more makes no further requests.
            backgroundDetailAdapter.setNewReduceCommentData(commentCount);
            if (backgroundDetailAdapter.getCommentCount() == 0) {
                totalPager = 0;
                rvList.setNoMoreDateNoBottom(true);
            }
        } else if (message.equals("删除广场2级评论")) {
            //删除广场2级评论
            backgroundDetailAdapter.notifyReduceChildComment();
        } else if (message.equals("登录后刷新广场详情")) {
            // Reloads the post after login with isRefresh false, so start_comment_id is kept and
            // the anchored comment is still requested.
            iPresenter.getBackgroundDetail(square_id, false);
        }
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy. Without it, none of the reply or delete events
        // above would reach this screen.
        EventBus.getDefault().register(this);
        intent = getIntent();
        square_id = intent.getStringExtra("intent_square_id");
        start_comment_id = intent.getStringExtra("intent_comment_id");
        source = intent.getIntExtra("intent_source", 0);
        position = intent.getIntExtra("intent_position", 0);
        // The extra is kept only if it is a TopicBean. A null value or any other Serializable
        // leaves previewTopicBean null, and the detail request is always made.
        Serializable preview = intent.getSerializableExtra("intent_data_bean");
        if (preview instanceof TopicBean) {
            previewTopicBean = (TopicBean) preview;
        }

        //初始化头部
        headView = LayoutInflater.from(this).inflate(R.layout.item_background_one_list, null);
        tv_title = headView.findViewById(R.id.tv_title);
        tv_content = (ExpandTextView) headView.findViewById(R.id.tv_content);
        rl_preview = (RelativeLayout) headView.findViewById(R.id.rl_preview);
        place_image_min = (ImageView) headView.findViewById(R.id.place_image_min);
        place_image_max = (ImageView) headView.findViewById(R.id.place_image_max);
        viewpager = (ViewPager) headView.findViewById(R.id.viewpager);
        tv_num_points = (TextView) headView.findViewById(R.id.tv_num_points);
        points = (LinearLayout) headView.findViewById(R.id.points);

        rl_video = (RelativeLayout) headView.findViewById(R.id.rl_video);
        iv_video_cover = (ImageView) headView.findViewById(R.id.iv_video_cover);
        iv_player = (ImageView) headView.findViewById(R.id.iv_player);

        tv_time_and_location = headView.findViewById(R.id.tv_time_and_location);
        tv_look_count = headView.findViewById(R.id.tv_look_count);
        ll_look_count = headView.findViewById(R.id.ll_look_count);
        tv_top_topic = headView.findViewById(R.id.tv_top_topic);
        tv_delete = headView.findViewById(R.id.tv_delete);
        // Starts hidden. Owner deletion is offered through tvOwnerDelete in the bottom bar, which
        // asks for confirmation first.
        tv_delete.setVisibility(View.GONE);
        tv_top_topic.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        rl_video.setOnClickListener(this);

        //======查看记录======
        ll_look_count.setOnClickListener(this);

        // Page changes move the highlighted dot and update the "n/total" counter in
        // onPageScrolled.
        viewpager.addOnPageChangeListener(this);

        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        goodView = new GoodView(this);
        goodView.setImage(R.mipmap.icon_comment_like_select);

        // Non-cancelable. It is shown while a delete request runs and closed by closeDialog in
        // deleteTopic.
        loadingDialog = new CommonLoadingDialog(this).builder()
                .setCancelable(false);

        linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        backgroundDetailAdapter = new BackgroundDetailAdapter(this, this, goodView);
        rvList.setAdapter(backgroundDetailAdapter);
        backgroundDetailAdapter.setOnItemClick(this);
        rvList.addHeaderView(headView);
        srlRefresh.setOnRefreshListener(this);
        // Refresh comes only from srlRefresh, while load-more comes only from rvList. This is why
        // pull refresh is disabled on the inner list.
        srlRefresh.setEnableLoadmoreWhenContentNotFull(true);
        rvList.setPullRefreshEnabled(false);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        rvList.setOnUpPullListener(this);

        shareDialog1 = new DKShareDialog(this, this).setData(4);
        shareDialog1.setOnItemClick(this);
        // A preview with is_valid 0 is bound directly, with no detail request.
        // bindBackgroundDetail still requests comment page 1 in both branches.
        if (previewTopicBean != null && previewTopicBean.getIs_valid() == 0) {
            bindBackgroundDetail(previewTopicBean, false);
        } else {
            iPresenter.getBackgroundDetail(square_id, false);
        }
    }

    /**
     * Reached only after bindBackgroundDetail has set a pager adapter with at least one image. The
     * modulo keeps the index inside the list. For example, with 3 images, i = 4 gives 1, the text
     * becomes "2/3", dot 1 is highlighted and the previous dot is reset.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {
        i = i % topicBean.getImgUrlList().size();
        tv_num_points.setText((i + 1) + "/" + topicBean.getImgUrlList().size());

        // Un-highlights the previously highlighted dot, highlights the new one, and records it as
        // prePosition.
        if (points != null) {
            if (points.getChildAt(prePosition) != null)
                points.getChildAt(prePosition).setBackgroundResource(R.drawable.sk_shape_d8d8d8_circle);
            if (points.getChildAt(i) != null)
                points.getChildAt(i).setBackgroundResource(R.drawable.sk_shape_22bfa7_circle);
            prePosition = i;
        }
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onRecyclerViewUpPull(float count) {

    }

    @Override
    public void setOnReport(String id) {
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("intent_source", "动态举报");
        intent.putExtra("intent_id", id);
        intent.putExtra("intent_type", "square");
        startActivity(intent);
    }

    @Override
    public void setUnInterest(String id) {
        // The reply arrives in uninterestedTopic, which closes the screen on success.
        iPresenter.uninterestedTopic(id);
    }

    /**
     * Sharing and copying the link both count as one share. The passed TextView is updated in
     * addBackgroundShareCount once the server accepts the count.
     */
    @Override
    public void setOnShareDialogItem(TextView tvShareCount) {
        iPresenter.addBackgroundShareCount(topicBean.getId(), tvShareCount);
    }

    @Override
    public void setCopyLink(TextView tvShareCount) {
        iPresenter.addBackgroundShareCount(topicBean.getId(), tvShareCount);
    }

    @Override
    public void savePicture() {
        int per = PermissionDialogUtil.requestStoragePermission(this, "\"星课\"想访问您的相册，用于帮助您进行保存图片到本地服务");
        if (per == 0)
            return;
        shareDialog2.saveCardPicture();
    }

    @Override
    public void generateCard() {
        shareDialog1.cancel();
        shareDialog2.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(this).builder().setTitle(null)
                    .setMessage(PermissionDialogUtil.getMapValue(requestCode))
                    .setCancelable(false)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionDialogUtil.goToAppSetting(BackgroundDetailActivity.this);
                        }
                    }).show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_look_count:
                //跳转查看记录页面
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // The view records open for the post's author or when the post's show flag is "1".
                // Everyone else sees a toast.
                if (topicBean.getIs_my_self() == 1 || topicBean.getIs_app_show_square_num().equals("1")) {
                    if (!TextUtils.isEmpty(square_id)) {
                        Intent intent = new Intent(BackgroundDetailActivity.this, LookRecordActivity.class);
                        intent.putExtra("intent_look_type", "1");
                        intent.putExtra("intent_look_type_id", square_id);
                        startActivity(intent);
                    }
                } else {
                    ToastsUtils.toast(this, "仅作者可见");
                }

                break;
            case R.id.rl_video://播放视频
                Intent intent2 = new Intent(this, PreviewActivity.class);
                // Plays the first media URL, which for a video post is the video itself.
                intent2.putExtra("intent_url", topicBean.getImgUrlList().get(0).getUrl());
                startActivity(intent2);
                break;
            case R.id.tv_top_topic://话题
                if (NoFastClickUtils.isFastClick())
                    return;
                Intent intent1 = new Intent(this, TopicDetailActivity.class);
                intent1.putExtra("intent_topic_id", topicBean.getTopic_id());
                startActivity(intent1);
                break;
            case R.id.tv_delete:
                //删除文章
                if (NoFastClickUtils.isFastClick())
                    return;
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // The header delete sends the request without confirmation. The loading dialog
                // stays up until deleteTopic closes it.
                iPresenter.deleteTopic(square_id);
                loadingDialog.show();
                break;
        }
    }

    @OnClick({R.id.tv_bottom_discuss, R.id.iv_top_turn, R.id.tv_like, R.id.tv_share, R.id.tv_coin,
            R.id.tv_comment, R.id.tv_error, R.id.fl_head, R.id.tv_care, R.id.iv_energy, R.id.tv_edit, R.id.tv_owner_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_discuss:
                if (NoFastClickUtils.isFastClick())
                    return;
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // Target id "-1" is passed on to addBackgroundComment through the publish
                // callback, starting a top-level comment.
                showCommentWindow(square_id, "-1", 1, "发表一下你的感悟吧~");
                break;
            case R.id.iv_top_turn:
                // The back arrow follows the same path as the system back key, so the caller
                // always receives the updated counters.
                finishActivity();
                break;
            case R.id.tv_edit://编辑
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                goEditTopic();
                break;
            case R.id.fl_head://头像
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                Intent intent1 = new Intent(this, OtherUserCenterActivity.class);
                intent1.putExtra("user_id", topicBean.getUid());
                // Opened with request code 1. onActivityResult reacts only to REQUEST_EDIT_TOPIC,
                // so this result only reaches the share SDK.
                startActivityForResult(intent1, 1);
                break;
            case R.id.tv_care:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // Follow state flips locally before the reply. goCareUser and cancelCareUser
                // restore it on failure. A selected state here means "not following".
                if (topicBean.getIs_follow() == 1) {
                    iPresenter.cancelCareUser(topicBean.getUid());
                    topicBean.setIs_follow(0);
                    tv_care.setSelected(true);
                    tv_care.setText("+关注");
                } else {
                    iPresenter.goCareUser(topicBean.getUid());
                    topicBean.setIs_follow(1);
                    tv_care.setSelected(false);
                    tv_care.setText("已关注");
                }
                break;
            case R.id.tv_like:
                if (NoFastClickUtils.isFastClick())
                    return;
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // The count is parsed here, and normalizeDetailTopicBean guarantees it is not
                // null. Unliking 5 gives "4". Unliking 1 gives "0", which shows the first-like
                // placeholder instead of a number.
                int count = Integer.parseInt(topicBean.getVote_count());
                if (topicBean.getHas_vote() == 1) {
                    iPresenter.goTopicLike(2, topicBean.getId());
                    topicBean.setHas_vote(0);
                    topicBean.setVote_count("" + (count - 1));
                    tvLike.setSelected(false);
                    if (topicBean.getVote_count().equals("0"))
                        tvLike.setText("抢首赞");
                    else
                        tvLike.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
                } else {
                    iPresenter.goTopicLike(1, topicBean.getId());
                    topicBean.setHas_vote(1);
                    // Liking adds one. For example, "0" becomes "1" and the button turns selected.
                    topicBean.setVote_count("" + (Integer.parseInt(topicBean.getVote_count()) + 1));
                    tvLike.setSelected(true);
                    tvLike.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
                }
                break;
            case R.id.tv_coin:
                if (NoFastClickUtils.isFastClick())
                    return;
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // A new dialog is made on each tap. On success, the coin count increases by the
                // inserted amount; for example, "12" plus 2 becomes "14", and has_coin becomes 1.
                insertCoinDialog = new InsertCoinDialog(BackgroundDetailActivity.this);
                insertCoinDialog.setData(topicBean.getId());
                insertCoinDialog.setOnItemClick(new InsertCoinDialog.OnInsertSuccess() {
                    @Override
                    public void setOnInsertSuccess(int coinNum) {
                        topicBean.setHas_coin(1);
                        int count = Integer.parseInt(topicBean.getCoin_count()) + coinNum;
                        topicBean.setCoin_count(count + "");
                        tvCoin.setSelected(true);
                        tvCoin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));
                    }
                });
                insertCoinDialog.show();
                break;
            case R.id.tv_comment:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                showCommentWindow(square_id, "-1", 1, "发表一下你的感悟吧~");
                break;
            case R.id.tv_owner_delete://删除
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                // The owner's delete goes through a confirmation dialog, unlike the header delete.
                showDeleteConfirmDialog();
                break;
            case R.id.tv_share:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                UMImage image;
                String url = "";
                // Uses the first media URL as the share image and falls back to the app logo when
                // the list is empty or the URL is blank.
                if(topicBean.getImgUrlList().size() > 0)
                    url = topicBean.getImgUrlList().get(0).getUrl();
                if (!TextUtils.isEmpty(url)){
                    image = new UMImage(this, url);
                }else{
                    image = new UMImage(this, R.mipmap.icon_logo);
                }

                shareDialog1.setInformation(topicBean.getShowContent(), topicBean.getShowContent(), image, topicBean.getShare_url());
                shareDialog1.setShareText(tvShare);
                shareDialog1.setTopicId(topicBean.getUid(), topicBean.getId());
                shareDialog1.show();

                // The card dialog is rebuilt from the current topicBean each time, so generateCard
                // shows up-to-date counts.
                shareDialog2 = new BackgroundShareDialog(this, this).setData();
                shareDialog2.setInformation(topicBean);
                shareDialog2.setShareText(tvShare);
                shareDialog2.setOnItemClick(this);
                break;
            case R.id.iv_energy:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                // Opens the grade rules page for the post's author.
                Intent intent2 = new Intent(this, GradeRuleActivity.class);
                intent2.putExtra("intent_user_id", topicBean.getUid());
                startActivity(intent2);
                break;
            case R.id.tv_error:
                //加载失败时，点击重新加载
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getBackgroundDetail(square_id, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(String error) {
        // When a load-more failed beyond page 1, page is rolled back so the next load-more asks
        // for the same page. The full error overlay is shown in every case.
        LogcatUtil.d("请求失败", error);
        if (rvList != null && rvList.isLoading() && page > 1) {
            page--;
        }
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText(error);
    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {
        // On success, the screen returns result 3 with the row position so the caller can drop the
        // row, then closes.
        if (statusCode == 0) {
            Intent intent = getIntent();
            intent.putExtra("intent_position", position);
            setResult(3, intent);
            finish();
            ToastsUtils.toastCenter(this, "将减少该类型内容推荐");
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    /**
     * On success the local share count is incremented and written to the view passed by the
     * dialog. A failure only shows the message.
     */
    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {
        if (statusCode != 0) {
            ToastsUtils.toastCenter(this, message);
            return;
        }
        // For example, a share count of "9" becomes 10 and is shown through formatNum. The count
        // string is never null after normalizeDetailTopicBean.
        int count = Integer.parseInt(topicBean.getShare_count()) + 1;
        topicBean.setShare_count(String.valueOf(count));
        textView.setText(TimeStampUtils.formatNum(count + "", false));
    }

    @Override
    public void getBackgroundDiscussList(int statusCode, String message, int totalPage, List<CommentBean> list, int lastCommentHasDel, int totalNum) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;

            // The server reports that the anchored comment was deleted. The list is still shown,
            // and only a toast is added.
            if (lastCommentHasDel == 1)
                ToastsUtils.toastCenter(this, "该评论已删除");
            // Page 1 resets the adapter with the post and this page of comments, including the
            // anchor id. Later pages append.
            if (page == 1) {
                backgroundDetailAdapter.setNewData(topicBean, list, start_comment_id);
            } else {
                backgroundDetailAdapter.loadMore(list);
            }
            // totalPage 0 means no comments, so the footer is hidden entirely. A single page shows
            // the "no more" footer right away.
            if (totalPage == 0) {
                rvList.setNoMoreDateNoBottom(true);
            } else {
                if (totalPage == 1)
                    rvList.setNoMoreDate(true);
            }
            // Scrolls to adapter row 1, just below the header, with a -10 offset. stackFromEnd is
            // switched on only around this scroll and then turned off again.
            if (start_comment_id != null && page == 1) {
                linearLayoutManager.setStackFromEnd(true);
                linearLayoutManager.scrollToPositionWithOffset(1, -10);
                linearLayoutManager.setStackFromEnd(false);
            }
            // Same scroll for a non-zero source, which is cleared so that later pages do not
            // scroll again.
            if (source != 0) {
                linearLayoutManager.setStackFromEnd(true);
                linearLayoutManager.scrollToPositionWithOffset(1, -10);
                source = 0;
                linearLayoutManager.setStackFromEnd(false);
            }
        } else {
            // A failed load-more gives its page back, so the next load-more asks for it again.
            if (page > 1)
                page--;
            if (topicBean == null)
                isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void deleteDetail() {

    }

    @Override
    public void addBackgroundComment(int statusCode, String message, CommentBean commentBean) {
        if (statusCode == 0) {
            // Resets to page 1 and reloads the list, and also adds the new comment to the adapter
            // straight away. The page-1 reply then replaces the adapter data.
            page = 1;
            iPresenter.getBackgroundDiscussList(square_id, start_comment_id, page, limit);
            backgroundDetailAdapter.setNewAddCommentData(commentBean);
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void addBackgroundCommentReplay(int statusCode, String message, CommentChildBean commentChildBean) {
        if (statusCode == 0) {
            // mCommentBean must have been set by a reply event. The new reply goes to index 0 of
            // its child list, and a null list is replaced by a new one.
            List<CommentChildBean> list = this.mCommentBean.getCommentChildBeans();
            if (list == null)
                list = new ArrayList<>();
            list.add(0, commentChildBean);
            this.mCommentBean.setCommentChildBeans(list);
            backgroundDetailAdapter.notifyAddChildComment();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void goCareUser(int statusCode, String message) {
        // The message is shown in both cases. On failure, the optimistic follow is undone: not
        // following, selected, "+follow" text.
        if (statusCode == 0) {
            ToastsUtils.toastCenter(this, message);
        } else {
            ToastsUtils.toastCenter(this, message);
            topicBean.setIs_follow(0);
            tv_care.setSelected(true);
            tv_care.setText("+关注");
        }
    }

    @Override
    public void cancelCareUser(int statusCode, String message) {
        // On failure, the optimistic unfollow is undone and the button goes back to the following
        // state.
        if (statusCode == 0) {
            ToastsUtils.toastCenter(this, message);
        } else {
            ToastsUtils.toastCenter(this, message);
            topicBean.setIs_follow(1);
            tv_care.setSelected(false);
            tv_care.setText("已关注");
        }
    }

    @Override
    public void getBackgroundDetail(int statusCode, String message, List<TopicBean> list, boolean isRefresh) {
        // Status 502 logs the user out, opens login and closes this screen.
        if (statusCode == 502) {
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
            finish();
        } else {
            if (statusCode == 0) {
                isErrorViewVisible(View.GONE);
                // An empty success reply first tries the preview bean. If that is not usable, a
                // toast is shown and the screen closes.
                if (list == null || list.size() == 0) {
                    if (bindPreviewTopicFallback(false)) {
                        return;
                    }
                    ToastsUtils.toastCenter(BackgroundDetailActivity.this, message);
                    finish();
                } else {
                    // Only the first post in the list is bound.
                    TopicBean topicBean = list.get(0);
                    bindBackgroundDetail(topicBean, isRefresh);
                }
            } else {
                // A failed reply also falls back to the preview bean. Without one, the error
                // overlay shows the server message.
                if (bindPreviewTopicFallback(false)) {
                    return;
                }
                ToastsUtils.toastCenter(this, message);
                refreshUI();
                isLoadingViewVisible(View.GONE);
                isErrorViewVisible(View.VISIBLE);
                tvErrorMessage.setText(message);
            }
        }
    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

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
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    /**
     * Returns false when there is no preview, or when both ids are non-empty and different. An
     * empty square_id adopts the preview's id so that later requests carry it. Both callers pass
     * false for isRefresh.
     */
    private boolean bindPreviewTopicFallback(boolean isRefresh) {
        if (previewTopicBean == null) {
            return false;
        }
        if (!TextUtils.isEmpty(square_id)
                && !TextUtils.isEmpty(previewTopicBean.getId())
                && !square_id.equals(previewTopicBean.getId())) {
            return false;
        }
        if (TextUtils.isEmpty(square_id)) {
            square_id = previewTopicBean.getId();
        }
        bindBackgroundDetail(previewTopicBean, isRefresh);
        return true;
    }

    /**
     * Normalizes the bean, stores it as topicBean, fills every header view and counter, updates
     * the owner bar, and then requests comment page 1. Each call resets page to 1.
     */
    private void bindBackgroundDetail(TopicBean topicBean, boolean isRefresh) {
        topicBean = normalizeDetailTopicBean(topicBean);
        this.topicBean = topicBean;
        GlideLoadUtils.getInstance().glideLoadCircleImage(this, topicBean.getAvatar(), iv_head, R.mipmap.icon_place_head);
        tv_name.setText(topicBean.getReal_name());
        String univsName = topicBean.getUnivs_name();
        String major = topicBean.getMajor();
        // Joins school and major on two lines only when both are non-empty. For example, school
        // "A" and major "B" give "A\nB", while a school alone is shown as is.
        if (univsName != null && !univsName.isEmpty() && major != null && !major.isEmpty()) {
            univsName += "\n" + major;
        }
        // Without a school line, the name block is centred vertically next to the avatar.
        // Otherwise it is aligned to the top of fl_head. Each branch clears the rule the other
        // branch adds.
        if (TextUtils.isEmpty(univsName)) {
            tv_school.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_name.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_TOP, 0);
            lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            ll_name.setLayoutParams(lp);
        } else {
            tv_school.setVisibility(View.VISIBLE);
            tv_school.setText(univsName);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ll_name.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            lp.addRule(RelativeLayout.ALIGN_TOP, R.id.fl_head);
            ll_name.setLayoutParams(lp);
        }
        if (!TextUtils.isEmpty(topicBean.getTitle())) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(topicBean.getTitle());
        } else {
            tv_title.setVisibility(View.GONE);
        }
        String content = topicBean.getShowContent();
        if (!TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.VISIBLE);
            // Passes the caller's row position and the post's custom topic list along with the
            // text.
            tv_content.setFullContent(content, position, topicBean.getCustom_topic_list());
        } else {
            tv_content.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(topicBean.getTopic())) {
            tv_top_topic.setVisibility(View.GONE);
        } else {
            tv_top_topic.setVisibility(View.VISIBLE);
            tv_top_topic.setText("#" + topicBean.getTopic());
        }
        // Appends the IP location after the creation time only when one is present.
        if (TextUtils.isEmpty(topicBean.getIp_address())) {
            tv_time_and_location.setText(topicBean.getCreate_time());
        } else {
            tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());
        }
        // The view count falls back to "0" when empty, so the row stays visible whenever its view
        // exists.
        if (tv_look_count != null) {
            String look_count = topicBean.getLook_count();
            if (!TextUtils.isEmpty(look_count)) {
                tv_look_count.setText(look_count + "浏览");
                tv_look_count.setVisibility(View.VISIBLE);
            } else {
                tv_look_count.setText("0" + "浏览");
                tv_look_count.setVisibility(View.VISIBLE);
            }
            ll_look_count.setVisibility(View.VISIBLE);
        } else {
            ll_look_count.setVisibility(View.GONE);
        }
        // works_type 0 is treated as an image post. Every other value shows the first media entry
        // as a video with a cover frame.
        if (topicBean.getWorks_type() == 0) {
            if (topicBean.getImgUrlList() == null || topicBean.getImgUrlList().isEmpty()) {
                rl_preview.setVisibility(View.GONE);
                rl_video.setVisibility(View.GONE);
            } else {
                rl_preview.setVisibility(View.VISIBLE);
                rl_video.setVisibility(View.GONE);
                // A new pager adapter is created on each bind. Its taps open the image preview
                // through setOnClickPreviewItem.
                BaseFindPagerAdapter pagerAdapter = new BaseFindPagerAdapter(this, topicBean.getImgUrlList());
                viewpager.setAdapter(pagerAdapter);
                pagerAdapter.setOnClickPreviewClick(this);
                if (topicBean.getImgUrlList().size() <= 1) {
                    points.setVisibility(View.GONE);
                    tv_num_points.setVisibility(View.GONE);
                } else {
                    points.setVisibility(View.VISIBLE);
                    tv_num_points.setVisibility(View.VISIBLE);
                }
                // Picks the image with the smallest integer width/height ratio and sizes the
                // placeholder from that image's ratio. For example, 600x900 gives 0.67, which is
                // at most 1.339, so the tall placeholder is used. 1600x900 gives 1.78, so the
                // short one is used.
                int position = getMaxHeightPosition(topicBean.getImgUrlList());
                double a = safePositiveInt(topicBean.getImgUrlList().get(position).getWidth(), 1);
                double b = safePositiveInt(topicBean.getImgUrlList().get(position).getHeight(), 1);
                if ((a * 1.0) / (b * 1.0) > 1.339) {
                    // The chosen placeholder is INVISIBLE rather than GONE, so it still takes up
                    // layout space while its image loads.
                    place_image_min.setVisibility(View.INVISIBLE);
                    place_image_max.setVisibility(View.GONE);
                    GlideLoadUtils.getInstance().glideLoadImage(this, topicBean.getImgUrlList().get(position).getUrl(), place_image_min, R.mipmap.place_find_topic_image);
                } else {
                    place_image_min.setVisibility(View.GONE);
                    place_image_max.setVisibility(View.INVISIBLE);
                    GlideLoadUtils.getInstance().glideLoadImage(this, topicBean.getImgUrlList().get(position).getUrl(), place_image_max, R.mipmap.place_find_topic_image);
                }
                // Dots are rebuilt on each bind, one per image: 15x15 px, with a 10 px left
                // margin, all starting un-highlighted.
                points.removeAllViews();
                for (int i = 0; i < topicBean.getImgUrlList().size(); i++) {
                    ImageView point = new ImageView(this);
                    point.setBackgroundResource(R.drawable.sk_shape_d8d8d8_circle);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
                    layoutParams.leftMargin = 10;
                    point.setLayoutParams(layoutParams);
                    points.addView(point);
                }
                // The counter starts from prePosition, which may still hold a value from an
                // earlier bind.
                tv_num_points.setText((prePosition + 1) + "/" + topicBean.getImgUrlList().size());
            }
        } else {
            if (topicBean.getImgUrlList() == null || topicBean.getImgUrlList().isEmpty()) {
                rl_preview.setVisibility(View.GONE);
                rl_video.setVisibility(View.GONE);
            } else {
                rl_preview.setVisibility(View.GONE);
                rl_video.setVisibility(View.VISIBLE);
                // The cover is loaded from the first media URL with a fixed query suffix appended.
                // Corners are rounded to 6 px, and the same placeholder is used while loading, for
                // a null URL and on error.
                Glide.with(this)
                        .load(topicBean.getImgUrlList().get(0).getUrl() + "?vframe/jpg/offset/1")
                        .apply(new RequestOptions().transform(new RoundedCorners(6))
                                .placeholder(R.mipmap.place_find_topic_image)
                                .fallback(R.mipmap.place_find_topic_image)
                                .error(R.mipmap.place_find_topic_image))
                        .into(iv_video_cover);
            }
        }
        // The selected state is inverted: selected means "not following", matching the handlers in
        // onViewClicked and the presenter callbacks.
        if (topicBean.getIs_follow() == 1) {
            tv_care.setSelected(false);
            tv_care.setText("已关注");
        } else {
            tv_care.setSelected(true);
            tv_care.setText("+关注");
        }
        //等级
        if (!"0".equals(topicBean.getVip_level())) {
            iv_energy.setVisibility(View.VISIBLE);
            if ("1".equals(topicBean.getVip_level())) {
                tv_name.setTextColor(Color.parseColor("#005D3E"));
                iv_energy.setImageResource(R.mipmap.grade_bronze);
            }
            if ("2".equals(topicBean.getVip_level())) {
                tv_name.setTextColor(Color.parseColor("#7E93D4"));
                iv_energy.setImageResource(R.mipmap.grade_silver);
            }
            if ("3".equals(topicBean.getVip_level())) {
                tv_name.setTextColor(Color.parseColor("#D4AA79"));
                iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {
            tv_name.setTextColor(Color.parseColor("#000000"));
            // Without VIP, "-1" (the default for a null level) hides the badge, and "0" to "9"
            // each select a grade image.
            if ("-1".equals(topicBean.getLevel())) {
                iv_energy.setVisibility(View.GONE);
            } else {
                iv_energy.setVisibility(View.VISIBLE);
                if ("0".equals(topicBean.getLevel())) {
                    iv_energy.setImageResource(R.mipmap.grade_zero);
                }
                if ("1".equals(topicBean.getLevel())) {
                    iv_energy.setImageResource(R.mipmap.grade_one);
                }
                if ("2".equals(topicBean.getLevel())) {
                    iv_energy.setImageResource(R.mipmap.grade_two);
                }
                if ("3".equals(topicBean.getLevel())) {
                    iv_energy.setImageResource(R.mipmap.grade_three);
                }
                if ("4".equals(topicBean.getLevel())) {
                    iv_energy.setImageResource(R.mipmap.grade_four);
                }
                if ("5".equals(topicBean.getLevel())) {
                    iv_energy.setImageResource(R.mipmap.grade_five);
                }
                if ("6".equals(topicBean.getLevel())) {
                    iv_energy.setImageResource(R.mipmap.grade_six);
                }
                if ("7".equals(topicBean.getLevel())) {
                    iv_energy.setImageResource(R.mipmap.grade_seven);
                }
                if ("8".equals(topicBean.getLevel())) {
                    iv_energy.setImageResource(R.mipmap.grade_eight);
                }
                if ("9".equals(topicBean.getLevel())) {
                    iv_energy.setImageResource(R.mipmap.grade_nine);
                }
            }
        }
        if (topicBean.getHas_vote() == 1)
            tvLike.setSelected(true);
        else
            tvLike.setSelected(false);
        // A "0" count shows a placeholder text instead of a number. The comment and share counters
        // below follow the same rule.
        if ("0".equals(topicBean.getVote_count())) {
            tvLike.setText("抢首赞");
        } else {
            tvLike.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
        }
        if (topicBean.getHas_coin() == 1)
            tvCoin.setSelected(true);
        else
            tvCoin.setSelected(false);
        tvCoin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));

        if ("0".equals(topicBean.getComment_count())) {
            tvComment.setText("抢首评");
        } else {
            tvComment.setText(TimeStampUtils.formatNum(topicBean.getComment_count(), false));
        }
        if ("0".equals(topicBean.getShare_count())) {
            tvShare.setText("分享");
        } else {
            tvShare.setText(TimeStampUtils.formatNum(topicBean.getShare_count(), false));
        }
        // Runs after topicBean is set, because ownership is read from it.
        updateOwnerBottomBar();

        // A refresh clears the anchor comment, so the reloaded list is no longer tied to it.
        page = 1;
        if (isRefresh) {
            start_comment_id = null;
        }
        // A post with is_valid 0 is shown at once with an empty comment list and hidden overlays.
        // Otherwise the overlays stay until the comment reply arrives.
        if (topicBean.getIs_valid() == 0) {
            backgroundDetailAdapter.setNewData(topicBean, new ArrayList<>(), start_comment_id);
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.GONE);
        }
        iPresenter.getBackgroundDiscussList(square_id, start_comment_id, page, limit);
    }

    /**
     * Replaces nulls so that later parseInt and equals calls work: counts become "0", VIP level
     * "0", level "-1", topic "", the image list becomes an empty list, and blank widths and
     * heights become "0". A null bean is returned as null.
     */
    private TopicBean normalizeDetailTopicBean(TopicBean topicBean) {
        if (topicBean == null) {
            return null;
        }
        if (topicBean.getVip_level() == null) {
            topicBean.setVip_level("0");
        }
        if (topicBean.getLevel() == null) {
            topicBean.setLevel("-1");
        }
        if (topicBean.getTopic() == null) {
            topicBean.setTopic("");
        }
        if (topicBean.getVote_count() == null) {
            topicBean.setVote_count("0");
        }
        if (topicBean.getComment_count() == null) {
            topicBean.setComment_count("0");
        }
        if (topicBean.getShare_count() == null) {
            topicBean.setShare_count("0");
        }
        if (topicBean.getCoin_count() == null) {
            topicBean.setCoin_count("0");
        }
        if (topicBean.getImgUrlList() == null) {
            topicBean.setImgUrlList(new ArrayList<GroundChildBean>());
        }
        for (GroundChildBean item : topicBean.getImgUrlList()) {
            if (item == null) {
                continue;
            }
            if (TextUtils.isEmpty(item.getWidth())) {
                item.setWidth("0");
            }
            if (TextUtils.isEmpty(item.getHeight())) {
                item.setHeight("0");
            }
        }
        return topicBean;
    }

    /**
     * Returns 0 for a null or empty list. Sizes are forced positive, so a "0" width or height
     * counts as 1. For example, sizes 1200x600 (ratio 2) and 600x900 (ratio 0) give index 1. A tie
     * keeps the earlier index.
     */
    private int getMaxHeightPosition(List<GroundChildBean> imgUrlList) {
        int radio = Integer.MAX_VALUE;
        int position = 0;
        if (imgUrlList == null || imgUrlList.size() == 0)
            return position;
        for (int i = 0; i < imgUrlList.size(); i++) {
            GroundChildBean bean = imgUrlList.get(i);
            int width = safePositiveInt(bean.getWidth(), 1);
            int height = safePositiveInt(bean.getHeight(), 1);
            int n = width / height;
            if (radio > n) {
                radio = n;
                position = i;
            }
        }
        return position;
    }

    /**
     * Returns the parsed value only when it is above 0. For example, "720" gives 720, while "0",
     * "-3", "abc" and an empty string (which makes parseInt throw) all give the fallback.
     */
    private int safePositiveInt(String value, int fallback) {
        try {
            int parsed = Integer.parseInt(TextUtils.isEmpty(value) ? "" : value);
            return parsed > 0 ? parsed : fallback;
        } catch (Exception ignored) {
            return fallback;
        }
    }


    @Override
    public void deleteTopic(int statusCode, String message) {
        closeDialog();
        if (statusCode == 0) {
            ToastsUtils.toastCenter(getApplicationContext(), "动态删除成功");
            Intent intent = getIntent();
            intent.putExtra("intent_position", position);
            setResult(3, intent);
            finish();
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void setOnClickPreviewItem(int position) {
        new PicturePreviewDialog(BackgroundDetailActivity.this, topicBean.getImgUrlList(), position).show();
    }

    private void isLoadingViewVisible(int isVisible) {
        if (llLoadingView != null)
            llLoadingView.setVisibility(isVisible);
    }

    private void isErrorViewVisible(int isVisible) {
        if (llErrorView != null)
            llErrorView.setVisibility(isVisible);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_background_detail;
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * If no post was ever bound, the screen closes without setting a result. Otherwise it returns
     * result 1 with the like, coin, comment and follow state plus the adapter's comment list.
     */
    private void finishActivity() {
        if (topicBean == null) {
            finish();
            return;
        }
        Intent intent = getIntent();
        intent.putExtra("intent_position", position);
        intent.putExtra("has_coin", topicBean.getHas_coin());
        intent.putExtra("coin_count", topicBean.getCoin_count());
        intent.putExtra("has_vote", topicBean.getHas_vote());
        intent.putExtra("vote_count", topicBean.getVote_count());
        intent.putExtra("comment_count", topicBean.getComment_count());
        intent.putExtra("is_follow", topicBean.getIs_follow());
        if (backgroundDetailAdapter != null) {
            intent.putExtra("comment_list", (Serializable) backgroundDetailAdapter.getCommentData());
        }
        setResult(1, intent);
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshlayout = refreshLayout;
        page = 1;
        source = 0;
        iPresenter.getBackgroundDetail(square_id, true);
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    /**
     * page is incremented before the check. For example, with totalPager 3, page 1 becomes 2 and
     * is requested, while page 3 becomes 4 and only shows "no more".
     */
    @Override
    public void onRecyclerViewLoadMore() {
        if (totalPager == 0) {
            rvList.setNoMoreDateNoBottom(true);
        } else {
            if (++page > totalPager) {
                rvList.setNoMoreDate(true);
            } else {
                iPresenter.getBackgroundDiscussList(square_id, start_comment_id, page, limit);
            }
        }
    }

    private void closeDialog() {
        if (loadingDialog != null)
            loadingDialog.cancel();
    }

    /**
     * 弹出发表评论dialog
     */
    private void showCommentWindow(String square_id, String id, int position, String hint) {
        if (!currentCommentId.equals(id)) {
            currentCommentContent = "";
        }
        currentCommentId = id;
        int mode = DisplayUtils.isNavigationBarExist(this) ? R.style.commentDialogStyle1 : R.style.commentDialogStyle;
        inputCommentDialog = new InputCommentDialog(this, this, mode, position, hint, currentCommentContent);
        inputCommentDialog.setOnItemClick(new InputCommentDialog.onEventItem() {
            @Override
            public void setOnReplayItem(String content) {
                if (NoFastClickUtils.isFastClick())
                    return;
                if (!TextUtils.isEmpty(content)) {
                    iPresenter.addBackgroundCommentReplay(square_id, content, id);
                    inputCommentDialog.dismiss();
                    // After sending, the target id is reset to "", so the next open with any
                    // non-empty id clears the stored draft.
                    currentCommentId = "";
                } else
                    ToastsUtils.toastCenter(BackgroundDetailActivity.this, "请输入内容~");
            }

            @Override
            public void setOnPublishItem(String content) {
                if (NoFastClickUtils.isFastClick())
                    return;
                if (!TextUtils.isEmpty(content)) {
                    iPresenter.addBackgroundComment(square_id, content, id);
                    inputCommentDialog.dismiss();
                    currentCommentId = "";
                } else
                    ToastsUtils.toastCenter(BackgroundDetailActivity.this, "请输入内容~");
            }

            @Override
            public void setOnDismissItem(String currentCommentContent) {
                // Stores the unsent text on dismiss so that reopening for the same target restores
                // it.
                BackgroundDetailActivity.this.currentCommentContent = currentCommentContent;
            }
        });
        inputCommentDialog.show();
    }

    /**
     * Ends whichever state rvList is in (load-more first, otherwise refresh), then finishes the
     * outer refresh if it is running. rvList is null after onDestroy, hence the checks.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
        if (refreshlayout != null && refreshlayout.isRefreshing()) {
            if (rvList != null) {
                rvList.refreshComplete();
            }
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void onPublishDiscuss() {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        showCommentWindow(square_id, "-1", 1, "发表一下你的感悟吧~");
    }

    @Override
    protected void onDestroy() {
        // rvList is destroyed and set to null here, which is why refreshUI and getError check it
        // before use.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so that share flows can complete. A successful
        // edit reloads the post as a refresh.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_TOPIC && resultCode == RESULT_OK) {
            iPresenter.getBackgroundDetail(square_id, true);
        }
    }

    /**
     * Owner if the post is flagged as the viewer's own, or if its uid equals the logged-in user
     * id. Not logged in, or no post bound, means not owner.
     */
    private boolean isOwnerPost() {
        if (topicBean == null || !LoginUtil.isLogin()) {
            return false;
        }
        if (topicBean.getIs_my_self() == 1) {
            return true;
        }
        return !TextUtils.isEmpty(topicBean.getUid()) && topicBean.getUid().equals(LoginUtil.getUserId());
    }

    private void updateOwnerBottomBar() {
        boolean isOwnerPost = isOwnerPost();
        if (tvBottomDiscuss != null) {
            // The owner sees the edit and delete bar. The discuss input becomes INVISIBLE, so it
            // still takes up its space.
            tvBottomDiscuss.setVisibility(isOwnerPost ? View.INVISIBLE : View.VISIBLE);
        }
        if (llOwnerAction != null) {
            llOwnerAction.setVisibility(isOwnerPost ? View.VISIBLE : View.GONE);
        }
    }

    private void goEditTopic() {
        if (topicBean == null) {
            return;
        }
        Intent intent = new Intent(this, PublishTopicActivity.class);
        // The edit screen receives the whole bound post. Its RESULT_OK reply triggers a refresh in
        // onActivityResult.
        intent.putExtra("intent_jump_source", "backgroundDetail");
        intent.putExtra("intent_data_bean", topicBean);
        startActivityForResult(intent, REQUEST_EDIT_TOPIC);
    }

    private void showDeleteConfirmDialog() {
        // Full-width, centred, cancelable confirmation dialog. Confirming closes it, sends the
        // delete request and shows the loading dialog until deleteTopic replies.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_square_delete_confirm, null);
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                iPresenter.deleteTopic(square_id);
                loadingDialog.show();
            }
        });
        dialog.show();
    }
}
