/*
 * Shows one question thread and its paged discussion, and lets the user collect it, follow its
 * author, comment, reply, share, delete it and save images from its body. initView builds a list
 * header holding the author row, title, tags and a WebView for the HTML body. initData asks the
 * presenter for the thread detail. When that detail arrives it is stored in threadDetail, and page
 * 1 of the comments is requested. The header is filled only when that comment page comes back.
 * Paging state (page, totalPager, sort, isRefresh) is shared by the refresh, load-more, sort and
 * error callbacks. The other IContract.IView callbacks are empty here.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.kerchin.widget.jingangqu.IndexIconBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.adapter.QuestionDetailAdapter;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GroupBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.HotCityBean;
import com.obmetra.compet.ui.home.entity.HotSearchBean;
import com.obmetra.compet.ui.home.entity.HotSearchBookBean;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.ui.home.entity.HotelBean;
import com.obmetra.compet.ui.home.entity.InternShipBean;
import com.obmetra.compet.ui.home.entity.JobDetailBean;
import com.obmetra.compet.ui.home.entity.KongMoreBean;
import com.obmetra.compet.ui.home.entity.NoticeOrNewsDetailBean;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.home.entity.QuestionDetailBean;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.ui.home.entity.SearchArticleBean;
import com.obmetra.compet.ui.home.entity.SearchBookBean;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.ui.home.entity.SearchLessonBean;
import com.obmetra.compet.ui.home.entity.SearchNewsBean;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.ui.home.entity.SearchQuestionBean;
import com.obmetra.compet.ui.home.entity.SpotBean;
import com.obmetra.compet.ui.home.entity.TakeATestBean;
import com.obmetra.compet.ui.home.entity.TourBean;
import com.obmetra.compet.ui.home.entity.TravelBean;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.activity.InputCommentDialog;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.view.MyTextView;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.goodview.GoodView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问答详情页面
 */

public class QuestionDetailActivity extends BaseActivity implements IContract.IView, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, QuestionDetailAdapter.OnItem,
        View.OnClickListener, DKShareDialog.OnItem {

    /**
     * ButterKnife binds these views from the activity layout. The title text is set once in
     * initView.
     */
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * Shows the collect count, and its selected state mirrors threadDetail's is_collect flag. Set
     * from the detail response and changed at once when the user taps it.
     */
    @BindView(R.id.tv_care)
    TextView tvCare;
    /**
     * Shows the comment count. Written by the detail response and again whenever the adapter
     * reports a new total through getTotalNum.
     */
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    private DKShareDialog shareDialog;
    /**
     * Presenter that makes every network call. Its results come back through the IContract.IView
     * methods below.
     */
    private IContract.IPresenter iPresenter;
    /**
     * The launching intent. finishActivity reuses it as the result intent, so the counts put in
     * here go back to the caller.
     */
    private Intent intent;
    /**
     * Header row above the comments, inflated with no parent and added to rvList before the
     * adapter is set.
     */
    private View headView;
    private ImageView iv_head;
    private TextView tv_name;
    private ImageView iv_energy;
    private TextView tv_care_user;
    private TextView tv_compete;
    private TextView tv_create_time_count;
    private MyTextView tv_title;
    private TextView tv_labels;
    private WebView wb_content;
    private QuestionDetailAdapter questionDetailAdapter;
    /**
     * Null until the first successful detail response. Most click handlers return early while it
     * is still null, because they read the uid, source or counts from it.
     */
    private QuestionDetailBean.DataBean.ThreadDetailBean threadDetail;
    private String thread_id;
    /**
     * Id of the comment the input dialog is aimed at, or "0" for a new top-level comment. It is
     * cleared to "" after each send so the next dialog opens without the old draft.
     */
    private String currentCommentId = "";
    /**
     * Draft text saved when the dialog is dismissed. It is restored only if the dialog is reopened
     * for the same comment id.
     */
    private String currentCommentContent = "";
    private String labelString = "";
    /**
     * Page count from the last comment-list response. 0 means the thread has no comments, and
     * load-more then shows no footer.
     */
    private int totalPager;
    /**
     * page is 1-based and limit is the comments per request. Load-more increments page before
     * checking it against totalPager.
     */
    private int page = 1, limit = 10;
    /**
     * Sort key sent with every list request and passed to the adapter. Pull-to-refresh resets it
     * to "newpub", and onDiscussSort replaces it.
     */
    private String sort = "newpub";
    /**
     * Set only by onDiscussSort. It makes the next page-1 response skip rebuilding the header,
     * which has not changed, and is cleared after that response.
     */
    private boolean isRefresh = false;
    /**
     * Target user id for a reply. It is read when the reply is sent, not when the dialog opens.
     */
    private String toUid;
    private InputCommentDialog inputCommentDialog;
    private GoodView goodView;
    /**
     * Parent comment of the reply in progress. A successful reply is inserted at the front of this
     * bean's child list.
     */
    private CommentBean mCommentBean;

    /**
     * Counts passed in by the caller as strings. On back they are updated and returned so the
     * caller's list can show new values.
     */
    private String look_count;
    private String collect_count;

    /**
     * Receives app events on the main thread and routes them by message text. A first-level reply
     * targets the comment's own id and creator. A second-level reply uses the event's from id and
     * to uid. A delete tells the adapter to drop one from its count. A login event reloads the
     * thread detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String message = event.getMessage();
        if (message.equals("回复问答1级评论")) {
            CommentBean commentBean = event.getCommentBean();
            mCommentBean = commentBean;
            showCommentWindow(commentBean.getComment_id(), commentBean.getCreate_uid(), 0, "回复 " + commentBean.getNick_name() + "：");
        } else if (message.equals("回复问答2级评论")) {
            mCommentBean = event.getCommentBean();
            showCommentWindow(event.getFromId(), event.getToUid(), 0, "回复 " + event.getToNickName() + "：");
        } else if (message.equals("删除问答评论")) {
            questionDetailAdapter.setNewReduceCommentData();
        }else if (message.equals("登录后刷新问答详情")){
            iPresenter.getQuestionDetail(thread_id);
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_question_detail;
    }

    /**
     * Registers for events, reads thread_id and the two counts from the intent, builds the header
     * and its WebView, and wires the list. It must run before initData, which uses iPresenter.
     */
    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. Without the unregister, the bus would keep a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
        tvTopTitle.setText("问答详情");
        iPresenter = new PresenterImpl(this);
        intent = getIntent();
        thread_id = intent.getStringExtra("thread_id");
        look_count = intent.getStringExtra("intent_look_count");
        collect_count = intent.getStringExtra("intent_collect_count");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        goodView = new GoodView(this);
        goodView.setImage(R.mipmap.icon_comment_like_select);
        headView = LayoutInflater.from(this).inflate(R.layout.item_question_head, null);
        iv_head = headView.findViewById(R.id.iv_head);
        tv_name = headView.findViewById(R.id.tv_name);
        iv_energy = headView.findViewById(R.id.iv_energy);
        tv_care_user = headView.findViewById(R.id.tv_care_user);
        tv_compete = headView.findViewById(R.id.tv_compete);
        tv_create_time_count = headView.findViewById(R.id.tv_create_time_count);
        tv_title = headView.findViewById(R.id.tv_title);

        tv_labels = headView.findViewById(R.id.tv_labels);
        wb_content = headView.findViewById(R.id.wb_content);
        // Loads an empty page first so the WebView has a blank document before the real HTML
        // arrives in getQuestionDiscussList.
        wb_content.loadDataWithBaseURL("about:blank", "", "text/html", "utf-8", null);
        wb_content.getSettings().setJavaScriptEnabled(true);
        // Appends a marker to the default user agent so the loaded pages can tell they are running
        // inside this app.
        wb_content.getSettings().setUserAgentString(wb_content.getSettings().getUserAgentString() + " isSaikrAPPAndroid");
        wb_content.setClickable(false);
        // 长按网页中的图片时保存到本地相册
        wb_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (PermissionDialogUtil.requestStoragePermission(QuestionDetailActivity.this, "\"星竞\"想访问您的相册，用于帮助您进行保存图片到本地服务") == 1) {
                    WebView.HitTestResult result = wb_content.getHitTestResult();
                    int type = result.getType();
                    // Hit types 5 and 8 are WebView's IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE, so
                    // plain images and linked images are handled. getExtra then holds the image
                    // URL.
                    if (type == 5 || type == 8) {
                        picUrl = result.getExtra();
                        final String url = picUrl;
                        // For a data URI such as "data:image/png;base64,<payload>", splitting on
                        // commas leaves the payload at index 1. That payload is Base64-decoded
                        // into a Bitmap on the UI thread, and only the file write runs on a new
                        // thread.
                        if (url.contains("base64,")) {
                            String[] split = url.split(",");
                            picUrl = split[1];
                            byte[] decode = Base64.decode(picUrl, Base64.NO_WRAP);
                            // decodeByteArray returns null when the bytes are not an image. Below
                            // API 29, saveImage then returns without writing or toasting.
                            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                            final Bitmap decoded = bitmap;
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    saveImage("" + TimeStampUtils.getLongTime(), decoded);
                                }
                            }).start();
                        } else {
                            // Any other URL is fetched through Glide on a background thread.
                            // submit().get() blocks until the bitmap is loaded, so it must not run
                            // on the main thread. Load failures show a failure toast through
                            // toastOnUi.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Bitmap loaded = Glide.with(QuestionDetailActivity.this)
                                                .asBitmap()
                                                .load(url)
                                                .submit()
                                                .get();
                                        saveImage("" + TimeStampUtils.getLongTime(), loaded);
                                    } catch (ExecutionException e) {
                                        e.printStackTrace();
                                        toastOnUi("保存失败");
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        toastOnUi("保存失败");
                                    }
                                }
                            }).start();
                        }
                    }
                }
                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs.
                return false;
            }
        });
        // All five header views go to onClick below, separate from the ButterKnife handler used
        // for views in the activity layout.
        iv_head.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        iv_energy.setOnClickListener(this);
        tv_care_user.setOnClickListener(this);
        tv_compete.setOnClickListener(this);
        rvList.addHeaderView(headView);
        // The adapter gets this activity as its item listener and shares goodView, the like
        // animation set up above with the liked icon.
        questionDetailAdapter = new QuestionDetailAdapter(this, this, goodView);
        rvList.setAdapter(questionDetailAdapter);
        questionDetailAdapter.setOnItemClick(this);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        // Pull and load-more gestures call onRecyclerViewRefresh and onRecyclerViewLoadMore.
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Only the detail is requested here. Its callback then requests comment page 1, so the two
        // requests always run in that order.
        iPresenter.getQuestionDetail(thread_id);
        shareDialog = new DKShareDialog(this, this);
        shareDialog.setOnItemClick(this);
    }

    /**
     * Resets to page 1 and the default sort, then reloads the detail, which chains to the first
     * comment page. isRefresh stays false, so the header is rebuilt from the fresh detail.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        sort = "newpub";
        iPresenter.getQuestionDetail(thread_id);

    }

    /**
     * Example: with totalPager 3 and page 3, page becomes 4, which is greater than 3, so the "no
     * more" footer shows and no request is sent. With totalPager 0, the footer is hidden entirely.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        if (totalPager == 0) {
            rvList.setNoMoreDateNoBottom(true);
        } else {
            page++;
            if (page > totalPager) {
                rvList.setNoMoreDate(true);
            } else {
                iPresenter.getQuestionDiscussList(thread_id, page, limit, sort);
            }
        }
    }

    /**
     * Does nothing before the detail loads. The question title is used as both the share title and
     * the description, and the link is built from thread_id.
     */
    private void showShareDialog() {
        if (threadDetail == null) {
            return;
        }
        UMImage image;
        if (!TextUtils.isEmpty("")) {
            image = new UMImage(this, "");
        } else {
            image = new UMImage(this, R.mipmap.icon_logo);
        }
        String shareUrl;
        shareUrl = "http://www.share-site.example/t/" + thread_id;
        // The dialog gets mode 3 when the current user wrote the thread and mode 0 otherwise. The
        // author's mode is the one whose delete action reaches deleteDetail.
        if (threadDetail.getUid().equals(LoginUtil.getUserId())) {
            shareDialog.setData(3);
        } else {
            shareDialog.setData(0);
        }
        shareDialog.setInformation(threadDetail.getTitle(), threadDetail.getTitle(), image, shareUrl);
        shareDialog.show();
    }

    /**
     * Forwards results to the share SDK so share callbacks can complete after the share target
     * returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_top_turn, R.id.iv_top_right, R.id.tv_error, R.id.tv_care, R.id.tv_discuss, R.id.tv_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finishActivity(0);
                break;
            case R.id.iv_top_right:
                showShareDialog();
                break;
            // Retry from the error view: it swaps the error view for the loading view and restarts
            // the detail-then-list chain.
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getQuestionDetail(thread_id);
                break;
            // Collect toggle, guarded against fast repeat taps and requiring login. The count, the
            // header line and the selected state change before the server answers. Example:
            // collect_count 12 with is_collect 0 becomes 13, shown selected, then collectQuestion
            // is sent.
            case R.id.tv_care:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                } else {
                    if (threadDetail == null) {
                        return;
                    }
                    if (threadDetail.getIs_collect() == 0) {
                        threadDetail.setCollect_count(threadDetail.getCollect_count() + 1);
                        tvCare.setText(TimeStampUtils.formatNum("" + threadDetail.getCollect_count(), false));
                        // Rebuilds the whole "time, views, collects" header line so it matches the
                        // new collect count.
                        tv_create_time_count.setText(threadDetail.getCreate_time() + "  阅读 " + TimeStampUtils.formatNum("" + threadDetail.getLook_count(), false) + " · 收藏 " + TimeStampUtils.formatNum("" + threadDetail.getCollect_count(), false));

                        threadDetail.setIs_collect(1);
                        tvCare.setSelected(true);
                        iPresenter.collectQuestion(thread_id);
                    } else {
                        threadDetail.setCollect_count(threadDetail.getCollect_count() - 1);
                        tvCare.setText(TimeStampUtils.formatNum("" + threadDetail.getCollect_count(), false));
                        tv_create_time_count.setText(threadDetail.getCreate_time() + "  阅读 " + TimeStampUtils.formatNum("" + threadDetail.getLook_count(), false) + " · 收藏 " + TimeStampUtils.formatNum("" + threadDetail.getCollect_count(), false));

                        threadDetail.setIs_collect(0);
                        tvCare.setSelected(false);
                        iPresenter.unCollectQuestion(thread_id);
                    }
                }
                break;
            // Both buttons open the dialog for a top-level comment: ids "0" and edit mode 1, which
            // sends through setOnPublishItem.
            case R.id.tv_discuss:
            case R.id.tv_question:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                } else {
                    showCommentWindow("0", "0", 1, "聊聊我的想法~");
                }
                break;
        }
    }

    /**
     * Handles header taps. The avatar and name open the author's profile when logged in, the badge
     * opens the grade rules, follow sends a follow request, and the source label opens the linked
     * contest or activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                } else {
                    if (threadDetail == null) {
                        return;
                    }
                    Intent intent = new Intent(this, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", threadDetail.getUid());
                    startActivity(intent);
                }
                break;
            case R.id.tv_name:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                } else {
                    if (threadDetail == null) {
                        return;
                    }
                    Intent intent = new Intent(this, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", threadDetail.getUid());
                    startActivity(intent);
                }
                break;
            case R.id.iv_energy:
                if (NoFastClickUtils.isFastClick()) {
                    return;
                }
                if (threadDetail == null) {
                    return;
                }
                Intent intent = new Intent(this, GradeRuleActivity.class);
                intent.putExtra("intent_user_id", threadDetail.getUid());
                startActivity(intent);
                break;
            // Hides the follow button and sets is_follow before the reply comes back. goCareUser
            // shows the button again if the server rejects the follow.
            case R.id.tv_care_user:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                } else {
                    if (threadDetail == null) {
                        return;
                    }
                    iPresenter.goCareUser(threadDetail.getUid());
                    threadDetail.setIs_follow(1);
                    tv_care_user.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_compete:
                if (threadDetail == null) {
                    return;
                }
                // Source 1 opens a contest detail with extra "c_id", and source 2 opens an
                // activity detail with extra "a_id". Other source values do nothing.
                if (threadDetail.getSource() == 1) {
                    Intent intent1 = new Intent(this, CompeteDetailActivity.class);
                    intent1.putExtra("c_id", threadDetail.getSource_id());
                    startActivity(intent1);
                } else if (threadDetail.getSource() == 2) {
                    Intent intent1 = new Intent(this, ActiveDetailActivity.class);
                    intent1.putExtra("a_id", threadDetail.getSource_id());
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * 关注用户
     *
     * @param code
     * @param msg
     */
    @Override
    public void goCareUser(int code, String msg) {
        // Code 0 only shows the message. Any other code also undoes the follow that onClick
        // applied early.
        if (code == 0) {
            ToastsUtils.toastCenter(this, msg);
        } else {
            ToastsUtils.toastCenter(this, msg);
            threadDetail.setIs_follow(0);
            tv_care_user.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Code 1003 logs the user out locally and requests the detail again. Code 0 stores the thread,
     * updates the bottom-bar counts and asks for comment page 1. Any other code shows the error
     * view with the server message.
     */
    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {
        if (code == 1003) {
            isLoadingViewVisible(View.GONE);
            ToastsUtils.toastCenter(QuestionDetailActivity.this, msg);
            LoginUtil.logoutNoLogin(this, this);
            iPresenter.getQuestionDetail(thread_id);
            return;
        }
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            this.threadDetail = thread;
            page = 1;
            // The header is not filled here. It waits for the list response, so the header and the
            // first comment page appear together.
            iPresenter.getQuestionDiscussList(thread_id, page, limit, sort);
            if (thread.getIs_collect() == 1) {
                tvCare.setSelected(true);
            } else {
                tvCare.setSelected(false);
            }
            tvCare.setText(TimeStampUtils.formatNum("" + thread.getCollect_count(), false));
            tvDiscuss.setText(TimeStampUtils.formatNum("" + thread.getComment_count(), false));
        } else {
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);
        }
    }

    /**
     * 删除问答
     *
     * @param code
     * @param msg
     */
    @Override
    public void deleteQuestion(int code, String msg) {
        // On success the screen closes with code 701, which finishActivity turns into result code
        // 3 for the caller.
        if (code == 0) {
            ToastsUtils.toastCenter(this, msg);
            finishActivity(701);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * 获取讨论列表
     *
     * @param code
     * @param msg
     * @param totalNum
     * @param totalPage
     * @param questionDiscussList
     */
    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {
        // Handles every comment page. It always ends the refresh or load-more spinner first, then
        // either rebuilds the header and replaces the list (page 1) or appends to it (later
        // pages).
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            totalPager = totalPage;
            // The header is filled from threadDetail only on page 1 and only when the request did
            // not come from a sort change.
            if (page == 1) {
                if (!isRefresh) {
                    Glide.with(this).load(threadDetail.getUinfo().getAvatar())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                    .placeholder(R.mipmap.icon_place_head)
                                    .fallback(R.mipmap.icon_place_head)
                                    .error(R.mipmap.icon_place_head)).into(iv_head);
                    tv_name.setText(threadDetail.getUinfo().getNick_name());
                    if (threadDetail.getIs_follow() == 1) {
                        tv_care_user.setVisibility(View.GONE);
                    } else {
                        tv_care_user.setVisibility(View.VISIBLE);
                    }
                    // Level "-1" hides the badge. The strings "0" to "9" choose matching badge
                    // images. Any other value leaves the badge visible with its previous image.
                    if (threadDetail.getUinfo().getLevel().equals("-1")) {
                        iv_energy.setVisibility(View.GONE);
                    } else {
                        iv_energy.setVisibility(View.VISIBLE);
                        if (threadDetail.getUinfo().getLevel().equals("0")) {
                            iv_energy.setImageResource(R.mipmap.grade_zero);
                        } else if (threadDetail.getUinfo().getLevel().equals("1")) {
                            iv_energy.setImageResource(R.mipmap.grade_one);
                        } else if (threadDetail.getUinfo().getLevel().equals("2")) {
                            iv_energy.setImageResource(R.mipmap.grade_two);
                        } else if (threadDetail.getUinfo().getLevel().equals("3")) {
                            iv_energy.setImageResource(R.mipmap.grade_three);
                        } else if (threadDetail.getUinfo().getLevel().equals("4")) {
                            iv_energy.setImageResource(R.mipmap.grade_four);
                        } else if (threadDetail.getUinfo().getLevel().equals("5")) {
                            iv_energy.setImageResource(R.mipmap.grade_five);
                        } else if (threadDetail.getUinfo().getLevel().equals("6")) {
                            iv_energy.setImageResource(R.mipmap.grade_six);
                        } else if (threadDetail.getUinfo().getLevel().equals("7")) {
                            iv_energy.setImageResource(R.mipmap.grade_seven);
                        } else if (threadDetail.getUinfo().getLevel().equals("8")) {
                            iv_energy.setImageResource(R.mipmap.grade_eight);
                        } else if (threadDetail.getUinfo().getLevel().equals("9")) {
                            iv_energy.setImageResource(R.mipmap.grade_nine);
                        }
                    }


                    tv_create_time_count.setText(threadDetail.getCreate_time() + "  阅读 " + TimeStampUtils.formatNum("" + threadDetail.getLook_count(), false) + " · 收藏 " + TimeStampUtils.formatNum("" + threadDetail.getCollect_count(), false));
                    tv_title.handleText(threadDetail.getTitle(), 27);
                    // Tags are joined as hash-prefixed words with two spaces after each, so
                    // ["java","ui"] becomes "#java  #ui  ". An empty list hides the label.
                    if (threadDetail.getTags().size() == 0) {
                        tv_labels.setVisibility(View.GONE);
                    } else {
                        tv_labels.setVisibility(View.VISIBLE);
                        labelString = "";
                        for (int i = 0; i < threadDetail.getTags().size(); i++) {
                            String label = threadDetail.getTags().get(i);
                            labelString += "#" + label + "  ";
                        }
                        tv_labels.setText(labelString);
                    }
                    // An empty source name hides the contest/activity link, and onClick then has
                    // nothing to open.
                    if (threadDetail.getSource_name().equals("")) {
                        tv_compete.setVisibility(View.GONE);
                    } else {
                        tv_compete.setVisibility(View.VISIBLE);
                    }
                    tv_compete.setText(threadDetail.getSource_name());
                    // The body HTML loads with an about:blank base URL. The cache mode prefers
                    // cached resources over the network.
                    wb_content.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                    wb_content.loadDataWithBaseURL("about:blank", threadDetail.getContent(), "text/html", "utf-8", null);

                }
                // Page 1 replaces the adapter contents with the thread, the total count and the
                // list, under the current sort.
                questionDetailAdapter.setNewData(threadDetail, totalNum, questionDiscussList, sort);
                isRefresh = false;
            } else {
                questionDetailAdapter.loadMore(questionDiscussList, sort);
            }
            // One page in total shows the "no more" footer now. Zero pages hides the footer. More
            // pages are handled by load-more.
            if (totalPager == 0) {
                rvList.setNoMoreDateNoBottom(true);
            } else if (totalPager == 1) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // Undoes the load-more increment so the same page is requested again next time.
            // Example: a failure on page 3 sets page back to 2, and the next load-more asks for 3
            // again.
            if (page > 1) {
                page--;
            }
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * Empty on this screen. The shared view contract requires it.
     */
    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    /**
     * 评论问答
     *
     * @param code
     * @param msg
     * @param comment
     */
    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {
        // A new top-level comment goes to the adapter, which inserts it and reports the new total
        // through getTotalNum.
        if (code == 0) {
            questionDetailAdapter.setNewAddCommentData(comment);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * 回复二级评论
     *
     * @param code
     * @param msg
     * @param commentChildBean
     */
    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {
        // Puts the new reply at index 0 of mCommentBean's children, creating the list if it is
        // null, then tells the adapter to redraw. mCommentBean must have been set by a reply event
        // first.
        if (code == 0) {
            List<CommentChildBean> commentChildBeans = mCommentBean.getCommentChildBeans();
            if (commentChildBeans == null) {
                commentChildBeans = new ArrayList<CommentChildBean>();
            }
            commentChildBeans.add(0, commentChildBean);
            mCommentBean.setCommentChildBeans(commentChildBeans);
            questionDetailAdapter.notifyAddChildComment();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * 收藏问答
     *
     * @param code
     * @param msg
     */
    @Override
    public void collectQuestion(int code, String msg) {
    }

    /**
     * 取消收藏问答
     *
     * @param code
     * @param msg
     */
    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    /**
     * 问答评论点赞
     *
     * @param code
     * @param msg
     */
    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    /**
     * 取消问答评论点赞
     *
     * @param code
     * @param msg
     */
    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    /**
     * 删除问答评论
     *
     * @param code
     * @param msg
     */
    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

//*************************************************文章*********************************************

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    /**
     * 获取文章讨论列表
     *
     * @param code
     * @param msg
     * @param totalNum
     * @param totalPage
     * @param articleDiscussList
     */
    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    /**
     * 评论文章
     *
     * @param code
     * @param msg
     * @param comment
     */
    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    /**
     * 回复文章二级评论
     *
     * @param code
     * @param msg
     * @param commentChildBean
     */
    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    /**
     * 收藏文章
     *
     * @param code
     * @param msg
     */
    @Override
    public void collectArticle(int code, String msg) {

    }

    /**
     * 取消收藏文章
     *
     * @param code
     * @param msg
     */
    @Override
    public void unCollectArticle(int code, String msg) {

    }

    /**
     * 文章评论点赞
     *
     * @param code
     * @param msg
     */
    @Override
    public void likeArticleComment(int code, String msg) {

    }

    /**
     * 取消文章评论点赞
     *
     * @param code
     * @param msg
     */
    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    /**
     * 删除文章评论
     *
     * @param code
     * @param msg
     */
    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    //***************************************************************活动************************************************************************


    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    /**
     * This and the following empty callbacks belong to other screens that share the same view
     * contract. On this page they do nothing.
     */
    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    /**
     * 活动Banner图
     *
     * @param code
     * @param error
     * @param bannerList
     */
    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    /**
     * 征集CV
     *
     * @param code
     * @param msg
     */
    @Override
    public void sendCV(int code, String msg) {

    }

    /**
     * 获取列表数据
     *
     * @param code
     * @param msg
     * @param activeBeanList
     * @param totalNum
     * @param totalPage
     */
    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    /**
     * 分类列表
     *
     * @param code
     * @param error
     * @param classListBeanList
     */
    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {
    }

    /**
     * 城市列表
     *
     * @param code
     * @param citysBeanList
     */
    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {
    }

    /**
     * 关注活动
     *
     * @param code
     * @param msg
     */
    @Override
    public void careActive(int code, String msg) {

    }

    /**
     * 取消关注活动
     *
     * @param code
     * @param msg
     */
    @Override
    public void cancelCareActive(int code, String msg) {

    }

    /**
     * 关注活动组织者
     *
     * @param code
     * @param msg
     * @param totalPage
     * @param list
     */
    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    /**
     * 更多推荐活动组织者
     *
     * @param code
     * @param msg
     * @param totalPage
     * @param list
     */
    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    /**
     * 是否是团队成员
     *
     * @param code
     * @param msg
     * @param isMember
     */
    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    /**
     * 移除成员
     *
     * @param code
     * @param msg
     */
    @Override
    public void removeTeamMember(int code, String msg) {

    }

    /**
     * 评论活动
     *
     * @param code
     * @param msg
     * @param commentBean
     */
    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {
    }

    /**
     * 回复活动二级评论
     *
     * @param code
     * @param msg
     * @param commentChildBean
     */
    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    /**
     * 活动评论热议列表
     *
     * @param code
     * @param error
     * @param totalNum
     * @param totalPage
     * @param commentBeanList
     */
    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    /**
     * 活动评论热议详情
     *
     * @param code
     * @param msg
     * @param totalNum
     * @param commentBean
     */
    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    /**
     * Search results do not apply to this page. The method exists only to satisfy the contract.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage,
                                    int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage,int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList,
                                    List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList,
                                    List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    /**
     * 搜索活动界面的banner图
     *
     * @param code
     * @param msg
     * @param searchActiveBannerBeanList
     */
    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    //************************************************************比赛***************************************************************************

    /**
     * 比赛详情
     *
     * @param code
     * @param msg
     * @param contestDetailBean
     * @param guessLikeBeanList
     * @param organizerBean
     * @param enterDataBeanList
     */
    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    /**
     * 获取比赛讨论列表
     *
     * @param code
     * @param error
     * @param totalNum
     * @param totalPage
     * @param commentBeanList
     */
    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    /**
     * 评论比赛
     *
     * @param code
     * @param msg
     * @param comment
     */
    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    /**
     * 回复比赛二级评论
     *
     * @param code
     * @param msg
     * @param commentChildBean
     */
    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    /**
     * 关注比赛
     *
     * @param code
     * @param msg
     */
    @Override
    public void careCompete(int code, String msg) {

    }

    /**
     * 取消关注比赛
     *
     * @param code
     * @param msg
     */
    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    /**
     * 取消关注用户
     *
     * @param code
     * @param msg
     */
    @Override
    public void cancelCareUser(int code, String msg) {
    }

    /**
     * 比赛评论热议列表
     *
     * @param code
     * @param error
     * @param totalNum
     * @param totalPage
     * @param commentBeanList
     */
    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    /**
     * 比赛评论热议详情
     *
     * @param code
     * @param msg
     * @param totalNum
     * @param commentBean
     */
    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    /**
     * 比赛筛选列表
     *
     * @param code
     * @param error
     * @param list
     * @param univsId
     * @param univsName
     * @param defaultUnivsId
     * @param defaultUnivsName
     * @param totalPage
     */
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String
            defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    //*************************************************旅游************************************************************************
    /**
     * 获取主界面数据
     *
     * @param code
     * @param msg
     * @param tourBeanList
     * @param spotBeanList
     * @param travelBeanList
     * @param hotelBeanList
     */
    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    /**
     * @param code
     * @param msg
     * @param tourList
     */
    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    /**
     * @param code
     * @param msg
     * @param spotBeanList
     * @param travelBeanList
     */
    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    /**
     * @param code
     * @param msg
     * @param hotelBeanList
     */
    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    /**
     * @param code
     * @param error
     * @param hotClassList
     * @param hotBookList
     */
    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    /**
     * @param code
     * @param msg
     * @param listBeanList
     */
    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    /**
     * 获取更多文章列表
     *
     * @param code
     * @param msg
     * @param list
     * @param totalPage
     */
    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }


    /**
     * Destroys the list and nulls it. refreshUI, getError and the visibility helpers check for
     * null, so late presenter callbacks after this point skip those views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Null-safe, because presenter callbacks may arrive before the views are bound or after
     * teardown.
     */
    private void isLoadingViewVisible(int gone) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(gone);
        }
    }

    private void isErrorViewVisible(int gone) {
        if (llErrorView != null) {
            llErrorView.setVisibility(gone);
        }
    }

    /**
     * Opens the comment dialog for target c_id. The saved draft is kept only when c_id matches the
     * previous target. Example: a draft left for "0" comes back when "0" is reopened, but is
     * cleared when replying to another id. A style variant is used when a navigation bar is
     * present.
     */
    private void showCommentWindow(String c_id, String toUserId, int editMode, String hint) {
        if (!currentCommentId.equals(c_id)) {
            currentCommentContent = "";
        }
        currentCommentId = c_id;
        toUid = toUserId;
        int dialogStyle = R.style.commentDialogStyle;
        if (DisplayUtils.isNavigationBarExist(this)) {
            dialogStyle = R.style.commentDialogStyle1;
        }
        inputCommentDialog = new InputCommentDialog(this, this, dialogStyle, editMode, hint, currentCommentContent);
        inputCommentDialog.setOnItemClick(new InputCommentDialog.onEventItem() {
            @Override
            public void setOnReplayItem(String content) {
                // Reply sends thread, text, the target comment id and toUid, then clears
                // currentCommentId so a later dialog starts empty. Empty text only shows a prompt
                // and keeps the dialog open.
                if (!NoFastClickUtils.isFastClick()) {
                    if (!TextUtils.isEmpty(content)) {
                        iPresenter.addQuestionCommentReplay(thread_id, content, currentCommentId, toUid);
                        inputCommentDialog.dismiss();
                        currentCommentId = "";
                    } else {
                        ToastsUtils.toastCenter(QuestionDetailActivity.this, "请输入内容~");
                    }
                }
            }

            @Override
            public void setOnPublishItem(String content) {
                if (!NoFastClickUtils.isFastClick()) {
                    if (!TextUtils.isEmpty(content)) {
                        // Top-level comments send empty parent and target ids. The result arrives
                        // in addQuestionComment.
                        iPresenter.addQuestionComment(thread_id, content, "", "");
                        inputCommentDialog.dismiss();
                        currentCommentId = "";
                    } else {
                        ToastsUtils.toastCenter(QuestionDetailActivity.this, "请输入内容~");
                    }
                }
            }

            @Override
            public void setOnDismissItem(String content) {
                // Keeps whatever was typed when the dialog closes, so reopening it for the same
                // target restores the draft.
                currentCommentContent = content;
            }
        });
        inputCommentDialog.show();
    }


    /**
     * Share-dialog item callbacks that this page leaves empty. The dialog still shows because
     * showShareDialog sets its data.
     */
    @Override
    public void setOnReport(String type) {

    }

    @Override
    public void setUnInterest(String type) {

    }

    @Override
    public void setCopyLink(TextView tv_message) {

    }

    @Override
    public void setOnShareDialogItem(TextView textView) {

    }

    /**
     * 保存图片
     */
    private Bitmap bitmap;
    /**
     * Scratch state for the long-press save. It is overwritten on each image long press.
     */
    private String picUrl;

    @Override
    public void savePicture() {

    }

    @Override
    public void generateCard() {

    }

    /**
     * 获取小组信息
     *
     * @param code
     * @param msg
     * @param contestName
     */
    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    /**
     * Ends whichever gesture is running. Load-more is checked first, so only one completion is
     * signalled per response.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    /**
     * Network-level failure. If a load-more was in flight beyond page 1, page is rolled back as in
     * the list-error branch so the next attempt asks for the same page.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        if (rvList != null && rvList.isLoading() && page > 1) {
            page--;
        }
        refreshUI();
    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    /**
     * 校园大使申请
     */
    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    /**
     * 获取问答列表
     * @param code
     * @param msg
     * @param threadList
     * @param totalPage
     */
    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    /**
     * Called with the adapter's current comment total after adds or deletes. Zero hides the footer
     * and sets totalPager to 0 so load-more stops. Any other total shows the "no more" footer.
     */
    @Override
    public void getTotalNum(int totalNum) {
        threadDetail.setComment_count(totalNum);
        tvDiscuss.setText(TimeStampUtils.formatNum("" + threadDetail.getComment_count(), false));
        if (totalNum == 0) {
            totalPager = 0;
            rvList.setNoMoreDateNoBottom(true);
        } else {
            rvList.setNoMoreDateNoBottom(false);
            rvList.setNoMoreDate(true);
        }
    }

    /**
     * Adapter's own "publish" entry uses the same top-level dialog as the bottom bar, with a
     * different hint.
     */
    @Override
    public void onPublishDiscuss() {
        showCommentWindow("0", "0", 1, "发表一下你的感悟吧~");
    }

    /**
     * Reloads page 1 under the new sort. isRefresh makes the response replace only the comments
     * and leave the header alone.
     */
    @Override
    public void onDiscussSort(String sortType) {
        sort = sortType;
        isRefresh = true;
        page = 1;
        iPresenter.getQuestionDiscussList(thread_id, page, limit, sortType);
    }

    /**
     * Sends the delete request. deleteQuestion closes the screen on success.
     */
    @Override
    public void deleteDetail() {
        iPresenter.deleteQuestion(thread_id);

    }

    @Override
    public void deleteTopic(int code, String msg) {}


    /**
     * Back goes through finishActivity(0) so the updated counts reach the caller.
     */
    @Override
    public void onBackPressed() {
        finishActivity(0);
    }

    /**
     * Code 0 returns result 2 with the view count plus one and the current collect count. Example:
     * "41" becomes "42". If either intent count or the detail is missing, it just finishes with no
     * result. look_count must parse as an int. Code 701 returns result 3, and other codes just
     * finish.
     */
    @Override
    public void finishActivity(int code) {
        if (code == 0) {
            if (collect_count==null || look_count==null || threadDetail==null){
                finish();
                return;
            }
            int look = Integer.parseInt(look_count);
            look++;
            look_count = "" + look;
            collect_count = "" + threadDetail.getCollect_count();
            intent.putExtra("intent_collect_count", collect_count);
            intent.putExtra("intent_look_count", look_count);
            setResult(2, intent);
            finish();
        } else if (code == 701) {
            setResult(3, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Runs on the worker thread started by the long-press handler. On API 29 and above it
     * delegates to StorageCompat and toasts the outcome. Below that it writes fileName.jpg at
     * quality 100 into the shared Pictures folder, then on the UI thread toasts and asks the media
     * scanner to index the file.
     */
    public void saveImage(final String fileName, final Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= 29) {
            boolean saveSuccess = StorageCompat.saveBitmapToPictures(this, bitmap, fileName);
            toastOnUi(saveSuccess ? "保存成功" : "保存失败");
            return;
        }
        if (bitmap == null) {
            return;
        }
        final File file = new File(Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_PICTURES + File.separator);
        if (!file.exists()) {
            // mkdir creates only the last folder, so the external storage root must already exist.
            file.mkdir();
        }
        final File pictureFile = new File(file, fileName + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
            // A false result from compress is turned into an IOException so it reaches the same
            // failure toast as a write error.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw new IOException("compress failed");
            }
            fos.flush();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastsUtils.toastCenter(QuestionDetailActivity.this, "保存成功");
                    Uri uri = Uri.fromFile(pictureFile);
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                    sendBroadcast(intent);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            toastOnUi("保存失败");
        }
    }

    /**
     * Posts the toast to the main thread, because saveImage and the Glide loader call it from
     * background threads.
     */
    private void toastOnUi(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastsUtils.toastCenter(QuestionDetailActivity.this, text);
            }
        });
    }

    /**
     * If the first permission in the result was denied, shows a dialog with the message for that
     * request code. Its positive button opens the app's system settings, and its negative button
     * only closes the dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            new CommonDialog(QuestionDetailActivity.this).builder()
                    .setTitle(null)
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
                            PermissionDialogUtil.goToAppSetting(QuestionDetailActivity.this);
                        }
                    })
                    .show();
        }
    }

    /**
     * 删除文章
     *
     * @param code
     * @param msg
     */
    @Override
    public void deleteArticle(int code, String msg) {

    }

    /**
     * Empty on this screen, as required by the shared contract.
     */
    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

}
