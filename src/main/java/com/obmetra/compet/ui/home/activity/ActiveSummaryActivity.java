/*
 * Shows an event's detail page: a header with event facts, the author and signup and follow avatar
 * rows, above a paged list of discussion comments, with follow, signup, comment, reply, delete,
 * like and share actions. initView resolves the event id, wires the list and header, and requests
 * the first comment page; onResume, the reload button and pull-down fetch the detail again.
 * Adapter taps reach the class through the handler and a reply listener, which store the touched
 * comment in position, sposition, grade, rParentId and rToUId for the later network callbacks to
 * read. Popups are rebuilt each time they open.
 */
package com.obmetra.compet.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.V5ActiveCommentAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.model.V5ContestCommentBean;
import com.obmetra.compet.model.V5ContestL2CommentBean;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.view.ShareDialog;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the swipe refresh listener for whole-page reloads and as the list's load-more
 * listener; onRecyclerViewRefresh is left empty, so pull-down goes through srlRefresh and
 * onRefresh only.
 */
public class ActiveSummaryActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * Signup button state from the detail response, "0" to "3"; passed on to the more-detail
     * screen.
     */
    protected String button_type;
    /**
     * Id of the shown event; sent with the detail, comment, post and follow requests and used to
     * build the share link.
     */
    private String a_id;
    private String button_red_num;
    private PullToRefreshRecyclerView rv_list;
    private View errView;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private V5ActiveCommentAdapter mAdapter;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Top-level comments currently loaded, in list order; row indexes from the adapter point into
     * it. Replaced on page 1, appended on later pages.
     */
    private ArrayList<V5ContestCommentBean> comments;
    private Gson gson = new Gson();
    private ImageView mBtComment;
    private TextView mBtSign;
    /**
     * Menu popup offering reply or cancel for another user's comment.
     */
    private PopupWindow mShareReplyComPopupWindow;
    /**
     * Confirm dialog for deleting one's own comment or reply.
     */
    private PopupWindow mDelComPopupWindow;
    /**
     * Index in comments of the row last tapped for like, reply or delete; the network callbacks
     * read it when the response arrives.
     */
    private int position = 0;
    private String hx_name = "";
    private String nick_name = "";
    private String title = "";
    private String imgUrl = "";
    private String share_url;
    /**
     * Share and copy-link address, built in initView from a_id.
     */
    private String contest_url = "";
    /**
     * Input popup for a new top-level comment; its edit text is mEditText.
     */
    private PopupWindow mAddComPopupWindow;
    /**
     * Input popup for a reply; its edit text is commentContent.
     */
    private PopupWindow mReplyComPopupWindow;
    UMImage image;
    private EditText mEditText;
    private EditText commentContent;
    private NewContest contest;
    private TextView mTvTeamNum;
    private TextView unReadNum;
    private TextView mTvCollNum;
    private TextView mTvEnterNum;
    private ImageView userIcon;
    private TextView mTvOrgan;
    private TextView mTvTime;
    private TextView mTvLocation;
    private TextView mTvMoney;
    private TextView mTvRenshu;
    private TextView mTvLiulan;
    private TextView mTvAllNum;
    private ImageView mIvMore;
    private ImageView mIvMore1;
    private ImageView mIvAuinon;
    private LinearLayout mLlContainer;
    private LinearLayout mLlContainer1;
    private TextView mTvNickName;
    private TextView mTvSchool;
    private ImageView mIvSex;
    private TextView mActivName;
    private TextView mTvDuringTime;
    private WebView mTvSummary;
    private RelativeLayout mLayout;
    private TextView mIbgroup;
    private ImageView mIvBackPic;
    private RelativeLayout mRlMore;
    /**
     * Signup page address from the last detail response.
     */
    private String button_url;
    private ImageView mIvColl;
    /**
     * Follow flag as a string, "1" followed and "0" not; null until the first detail response.
     */
    private String isColl;
    /**
     * Parent comment id and, on the next line, target user id for the next reply; set when a reply
     * target is chosen and cleared after sending or closing the input.
     */
    private String rParentId;
    private String rToUId;
    private String button_name = "";
    private ImageView mIvBack;
    /**
     * Comment paging: page is 1-based and each request asks for 10 rows.
     */
    private int limit = 10;
    private int page = 1;
    /**
     * Id of the comment picked for deletion; empty when none.
     */
    private String delCommId = "";
    /**
     * Runs the delayed keyboard-show tasks for the input popups; cancelled in onDestroy.
     */
    Timer timer = new Timer();
    private TextView mTvCollHint;
    private TextView mTvEnterHint;
    /**
     * Level of the comment chosen for deletion: 1 is a top-level row at position, 2 is a reply at
     * sposition inside that row, 0 is none.
     */
    private int grade = 0;
    private View emptyView;
    /**
     * Index of the reply inside comments[position].getL2_comment() for a level-2 delete.
     */
    private int sposition = 0;
    /**
     * Total comment count shown after "全部讨论"; lowered by one for each top-level delete.
     */
    private int totalNum = 0;
    /**
     * Page count from the last comment response; load-more stops once page passes it.
     */
    private int total_page = 0;
    /**
     * Author uid from author_info, opened when the author avatar is tapped.
     */
    private String user_id;
    /**
     * Raw signup and follow counts from the detail; the partner lists open only when these are
     * non-empty and not "0".
     */
    private String enter_count;
    private String collect_count;
    private String is_enter = "0";

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10://点赞
                    // The tapped row is kept in position so the like callback and later dialogs
                    // refer to the same row.
                    position = Integer.valueOf(msg.arg1);
                    if (LoginUtil.isLogin()) {
                        // Is_digg "1" means already liked, so the tap unlikes; any other value
                        // likes.
                        if ("1".equals(comments.get(position).getIs_digg())) {
                            commentndigg(comments.get(position).getComment_id());
                        } else {
                            commentdigg(comments.get(position).getComment_id());
                        }
                    } else {
                        LoginUtil.login();
                    }
                    break;
                case 11://回复或删除
                    position = msg.arg1;
                    // The comment is one's own when its uid equals the logged-in user id turned
                    // into a string.
                    if (!comments.get(position).getUid().equals(LoginUtil.getUserId() + "")) {
                        showReplyAndShareWindow();
                        rParentId = comments.get(position).getComment_id();
                        rToUId = comments.get(position).getUid();
                    } else {
                        delCommId = comments.get(position).getComment_id();
                        showDelShareWindow();
                        // grade 1 tells deleteComment to remove the top-level row at position.
                        grade = 1;
                    }
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        // The id comes from the "aid" query parameter of a VIEW intent, or otherwise from the
        // "a_id" extra; a VIEW intent without data leaves a_id null. The detail itself is
        // requested in onResume, not here.
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                a_id = uri.getQueryParameter("aid");
            }
        } else {
            a_id = getIntent().getStringExtra("a_id");
        }
        comments = new ArrayList<>();
        contest_url = "http://www.contest-site.example/act/" + a_id;
        mTvTeamNum = findViewById(R.id.tean_number);
        unReadNum = findViewById(R.id.unread_number);
        errView = findViewById(R.id.err);
        // The error view's reload button refetches the detail and restarts the comments at page 1.
        findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadResultData();
                page = 1;
                loadCommentList();
            }
        });
        mBtComment = findViewById(R.id.taolun);
        mBtComment.setOnClickListener(this);
        mBtSign = findViewById(R.id.baoMing);
        mBtSign.setOnClickListener(this);
        mIvBack = findViewById(R.id.iv_left);
        mIvBack.setOnClickListener(this);
        mIvColl = findViewById(R.id.iv_coll);
        mIvColl.setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        rv_list = findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        // The adapter gets the handler so its rows can post like and reply events back here.
        mAdapter = new V5ActiveCommentAdapter(this, handler);
        rv_list.setAdapter(mAdapter);
        srlRefresh.setColorSchemeResources(R.color.colorGreen);
        srlRefresh.setOnRefreshListener(this);
        // Load more stays on until a comment response leaves the list empty.
        rv_list.setLoadMoreEnabled(true);
        rv_list.setRefreshAndLoadMoreListener(this);
        // The header must exist before the first comment page arrives, because that callback
        // writes to header views such as mTvAllNum and emptyView.
        initHeaderView();
        loadCommentList();
    }

    @Override
    protected void onResume() {
        // Reloading the detail on every resume means that after returning from the signup or
        // detail screens the page shows the server's current counts, button and follow state.
        super.onResume();
        loadResultData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer drops any keyboard task still pending for a popup.
        timer.cancel();
        super.onDestroy();
    }

    private void initHeaderView() {
        // Inflated with no parent, then bound field by field, sized, and attached to rv_list as
        // its header; rv_list and mAdapter must already exist.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activ_summary_header_layout, null);
        mTvOrgan = headerView.findViewById(R.id.tv_orginar);
        mTvTime = headerView.findViewById(R.id.tv_time);
        mTvLocation = headerView.findViewById(R.id.tv_location);
        mTvMoney = headerView.findViewById(R.id.tv_money);
        mTvRenshu = headerView.findViewById(R.id.tv_renshu);
        mTvLiulan = headerView.findViewById(R.id.liulan);
        mTvAllNum = headerView.findViewById(R.id.all);
        emptyView = headerView.findViewById(R.id.empty);
        mTvCollHint = headerView.findViewById(R.id.col_hint);
        mTvEnterHint = headerView.findViewById(R.id.enter_hint);
        mTvEnterNum = headerView.findViewById(R.id.p);
        mTvCollNum = headerView.findViewById(R.id.p1);
        mIvMore = headerView.findViewById(R.id.iv_gengduo);
        mIvMore.setOnClickListener(this);
        mIvMore1 = headerView.findViewById(R.id.iv_gengduo1);
        mIvAuinon = headerView.findViewById(R.id.iv_user_head_icon);
        mIvAuinon.setOnClickListener(this);
        mLlContainer = headerView.findViewById(R.id.parteners);
        mLlContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shows a pressed shade on ACTION_DOWN and restores white on any other action;
                // returning false lets the click listener still fire.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundColor(Color.parseColor("#e9edec"));
                } else {
                    v.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                return false;
            }
        });
        mLlContainer.setOnClickListener(this);
        mLlContainer1 = headerView.findViewById(R.id.parteners1);
        mLlContainer1.setOnClickListener(this);
        mLlContainer1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundColor(Color.parseColor("#e9edec"));
                } else {
                    v.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                return false;
            }
        });
        mIvBackPic = headerView.findViewById(R.id.back_pic);
        mTvDuringTime = headerView.findViewById(R.id.tv_during_time);
        mTvNickName = headerView.findViewById(R.id.tv_nickName);
        mTvSchool = headerView.findViewById(R.id.tv_time_school);
        mIvSex = headerView.findViewById(R.id.male);
        mActivName = headerView.findViewById(R.id.tv_activName);
        mLayout = headerView.findViewById(R.id.rl);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The cover area keeps a 640:246 ratio to the screen width: a 1080 px wide display gives
        // 1080 * 246 / 640 = 415 px after integer division.
        int height = width * 246 / 640;
        ViewGroup.LayoutParams layoutParams = mLayout.getLayoutParams();
        layoutParams.height = height;
        imgwidth = width;
        imgheigh = height;
        mTvSummary = headerView.findViewById(R.id.tv_summary);
        mRlMore = headerView.findViewById(R.id.rl_more_detial);
        mRlMore.setOnClickListener(this);
        rv_list.addHeaderView(headerView);
        // Reply taps on second-level rows arrive here with the parent row index pos and the reply
        // index secondPos.
        mAdapter.SetOnRepalClickListener(new V5ActiveCommentAdapter.replyClickListener() {
            @Override
            public void onClick(String nickName, String uid, String commentId, int pos, int secondPos) {
                if (LoginUtil.isLogin()) {
                    // Someone else's reply opens the input at once with a "回复 name:" hint; one's
                    // own opens the delete dialog with grade 2 and both indexes recorded.
                    if (!uid.equals(LoginUtil.getUserId() + "")) {
                        showReplyShareWindow();
                        commentContent.setHint("回复  " + nickName + ":");
                        commentContent.requestFocus();
                        rParentId = commentId;
                        rToUId = uid;
                        position = pos;
                    } else {
                        delCommId = commentId;
                        showDelShareWindow();
                        grade = 2;
                        position = pos;
                        sposition = secondPos;
                    }
                } else {
                    LoginUtil.login();
                }
            }
        });
    }

    /**
     * 按所有子项的高度重新计算ListView的高度
     */
    protected void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null) {
            return;
        }
        // 获取listview的适配器
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Each item is measured unconstrained with measure(0, 0), and one divider is counted
        // between each pair of items. Example: three 100 px items with a 2 px divider give 300 + 2
        // * 2 = 304 px.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            //获取listview的每一个item
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0);
            //获取item的高度
            totalHeight += listItem.getMeasuredHeight();
        }

        // 获取listview的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Single dispatcher for the page buttons and for the buttons inside the popups, which
        // register this activity as their listener when each popup is built.
        switch (v.getId()) {
            case R.id.taolun:
                if (LoginUtil.isLogin()) {
                    // Opening a new comment closes a delete dialog and abandons a pending reply,
                    // clearing its target and text.
                    if (mDelComPopupWindow != null && mDelComPopupWindow.isShowing()) {
                        mDelComPopupWindow.dismiss();
                    }
                    if (mReplyComPopupWindow != null && mReplyComPopupWindow.isShowing()) {
                        mReplyComPopupWindow.dismiss();
                        rParentId = "";
                        rToUId = "";
                        commentContent.setText("");
                    }
                    showAddComShareWindow();
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.del_com:
                if (mDelComPopupWindow != null && mDelComPopupWindow.isShowing()) {
                    mDelComPopupWindow.dismiss();
                }
                if (LoginUtil.isLogin()) {
                    // Deletes whatever delCommId, grade, position and sposition were recorded when
                    // the dialog was opened.
                    deleteComment(delCommId);
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.baoMing:
                if (LoginUtil.isLogin()) {
                    //跳转到报名
                    Intent intent = new Intent();
                    intent.setClass(this, ActiveReginActivity.class);
                    // The signup page address is button_url from the last detail response, passed
                    // through HttpUtil.getRequestURL with no parameters; a_id goes along as an
                    // extra.
                    String url = button_url + "?";
                    String path = HttpUtil.getRequestURL(url, "", null);
                    intent.putExtra("h5", path);
                    intent.putExtra("a_id", a_id);
                    startActivity(intent);
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.iv_user_head_icon:
                if (LoginUtil.isLogin()) {
                    if (!TextUtils.isEmpty(user_id)) {
                        Intent intent = new Intent();
                        intent.setClass(this, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", user_id);
                        startActivity(intent);
                    }
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.reply_com:
                if (mShareReplyComPopupWindow != null && mShareReplyComPopupWindow.isShowing()) {
                    mShareReplyComPopupWindow.dismiss();
                }
                if (LoginUtil.isLogin()) {
                    showReplyShareWindow();
                    // The reply target was already stored by the handler's what 11 case; here only
                    // the input popup opens, hinted with that comment's author.
                    commentContent.setHint("回复  " + comments.get(position).getNick_name() + ":");
                    commentContent.requestFocus();
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.tv_share_cancle:
                if (mShareReplyComPopupWindow != null && mShareReplyComPopupWindow.isShowing()) {
                    mShareReplyComPopupWindow.dismiss();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_coll:
                if (LoginUtil.isLogin()) {
                    // Any value other than "0", including null before the detail loads, sends the
                    // unfollow request.
                    if ("0".equals(isColl)) {
                        collect();
                    } else {
                        dcollect();
                    }
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.cancle:
                if (mAddComPopupWindow != null && mAddComPopupWindow.isShowing()) {
                    mAddComPopupWindow.dismiss();
                }
                // Cancelling a new comment drops its text and hides the keyboard.
                mEditText.setText("");
                InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                break;
            case R.id.tv_cancle:
                if (mDelComPopupWindow != null && mDelComPopupWindow.isShowing()) {
                    mDelComPopupWindow.dismiss();
                    // delCommId is cleared only when the dialog was still showing.
                    delCommId = "";
                }
                break;
            case R.id.bt_com:
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    // isFastClick(800) keeps quick repeated taps from sending the same comment
                    // more than once.
                    if (!NoFastClickUtils.isFastClick(800)) {
                        comment(mEditText.getText().toString());
                    }
                } else {
                    ToastsUtils.toastCenter(this, "请输入你的观点");
                }
                break;
            case R.id.commentButton:
                if (!TextUtils.isEmpty(commentContent.getText().toString())) {
                    // Sends a reply to rParentId and rToUId, stored when the reply target was
                    // chosen.
                    comment(a_id, commentContent.getText().toString(), rParentId, rToUId);
                } else {
                    ToastsUtils.toastCenter(this, "请输入内容");
                }
                break;
            case R.id.rl_more_detial:
                // a_id, isColl and imgUrl are filled by a detail response, so before one arrives
                // the user is asked to refresh instead.
                if (!TextUtils.isEmpty(a_id) && !TextUtils.isEmpty(isColl) && !TextUtils.isEmpty(imgUrl)) {
                    Intent intent = new Intent();
                    intent.setClass(this, ActiveMoreDetailActivity.class);
                    intent.putExtra("a_id", a_id);
                    intent.putExtra("isColl", isColl);
                    intent.putExtra("imgUrl", imgUrl);
                    intent.putExtra("title", title);
                    intent.putExtra("button_type", button_type);
                    intent.putExtra("button_name", button_name);
                    startActivity(intent);
                } else {
                    ToastsUtils.toastCenter(this, "请刷新后重试");
                }
                break;
            case R.id.parteners:
                // The signup list opens only when the count is known and not "0"; type 1 selects
                // signups, type 2 follows.
                if (!TextUtils.isEmpty(enter_count) && !"0".equals(enter_count)) {
                    Intent intent = new Intent();
                    intent.setClass(this, AllPartenerActivity.class);
                    intent.putExtra("titleName", "报名的小伙伴");
                    intent.putExtra("type", 1);
                    intent.putExtra("a_id", a_id);
                    startActivity(intent);
                }
                break;
            case R.id.parteners1:
                if (!TextUtils.isEmpty(collect_count) && !"0".equals(collect_count)) {
                    Intent intent = new Intent();
                    intent.setClass(this, AllPartenerActivity.class);
                    intent.putExtra("titleName", "关注的小伙伴");
                    intent.putExtra("type", 2);
                    intent.putExtra("a_id", a_id);
                    startActivity(intent);
                }
                break;
            // The arrow beside the signup avatars opens the same list as tapping the row.
            case R.id.iv_gengduo:
                if (!TextUtils.isEmpty(enter_count) && !"0".equals(enter_count)) {
                    Intent intent = new Intent();
                    intent.setClass(this, AllPartenerActivity.class);
                    intent.putExtra("titleName", "报名的小伙伴");
                    intent.putExtra("type", 1);
                    intent.putExtra("a_id", a_id);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new full-screen delete dialog on each call, routing its cancel and delete buttons
     * to onClick; touching the caicai area dismisses it, and returning false still passes the
     * touch on.
     */
    private void showDelShareWindow() {
        View bottomView = getLayoutInflater().inflate(R.layout.del_comm_layout, null);
        bottomView.findViewById(R.id.tv_cancle).setOnClickListener(this);
        bottomView.findViewById(R.id.del_com).setOnClickListener(this);
        mDelComPopupWindow = new PopupWindow(bottomView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bottomView.findViewById(R.id.caicai).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mDelComPopupWindow.isShowing()) {
                    mDelComPopupWindow.dismiss();
                }
                return false;
            }
        });
        // showAtLocation takes rv_list for its window; MATCH_PARENT on both sides makes the popup
        // cover the screen.
        mDelComPopupWindow.showAtLocation(rv_list, Gravity.CLIP_VERTICAL, 0, 0);
    }

    /**
     * 显示分享回复评论
     */
    private void showReplyAndShareWindow() {
        // Menu for someone else's comment offering reply or cancel; reply_com continues in onClick
        // with the target the handler stored.
        View bottomView = getLayoutInflater().inflate(R.layout.share_reply_comm_layout, null);
        bottomView.findViewById(R.id.tv_share_cancle).setOnClickListener(this);
        bottomView.findViewById(R.id.reply_com).setOnClickListener(this);
        mShareReplyComPopupWindow = new PopupWindow(bottomView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bottomView.findViewById(R.id.caicai).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mShareReplyComPopupWindow.isShowing()) {
                    mShareReplyComPopupWindow.dismiss();
                }
                return false;
            }
        });
        mShareReplyComPopupWindow.showAtLocation(rv_list, Gravity.CLIP_VERTICAL, 0, 0);
    }

    /**
     * 显示回复评论输入框
     */
    private void showReplyShareWindow() {
        // commentContent is rebound to the fresh edit text on each call, so onClick and the reply
        // callback use the newest one.
        View bottomView = getLayoutInflater().inflate(R.layout.reply_comm_layout, null);
        bottomView.findViewById(R.id.commentButton).setOnClickListener(this);
        commentContent = bottomView.findViewById(R.id.commentEdit);
        // The keyboard is requested 100 ms later, after the popup below has been shown and its
        // edit text can take input.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) commentContent.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(commentContent, 0);
            }
        }, 100);
        userIcon = bottomView.findViewById(R.id.user_icon);
        GlideLoadUtils.getInstance().glideLoadCircleImage(this, LoginUtil.getHead(), userIcon, R.drawable.icon_place_head);
        mReplyComPopupWindow = new PopupWindow(bottomView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Focusable so the edit text inside can receive keyboard input.
        mReplyComPopupWindow.setFocusable(true);
        // Each call sets the mode again.
        mReplyComPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mReplyComPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomView.findViewById(R.id.caicai).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mReplyComPopupWindow.isShowing()) {
                    mReplyComPopupWindow.dismiss();
                }
                return false;
            }
        });
        mReplyComPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mReplyComPopupWindow.showAtLocation(rv_list, Gravity.CLIP_VERTICAL, 0, 0);
    }

    /**
     * 添加评论
     */
    private void showAddComShareWindow() {
        // mEditText is rebound on each call; the send button is labelled "发表讨论" and handled by the
        // bt_com case.
        View bottomView = getLayoutInflater().inflate(R.layout.add_comm_layout, null);
        bottomView.findViewById(R.id.cancle).setOnClickListener(this);
        bottomView.findViewById(R.id.bt_com).setOnClickListener(this);
        ((Button) bottomView.findViewById(R.id.bt_com)).setText("发表讨论");
        mEditText = bottomView.findViewById(R.id.content);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
            }
        }, 100);
        mAddComPopupWindow = new PopupWindow(bottomView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mAddComPopupWindow.setFocusable(true);
        mEditText.requestFocus();
        mEditText.setFocusable(true);
        mAddComPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mAddComPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomView.findViewById(R.id.caicai).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mAddComPopupWindow.isShowing()) {
                    mAddComPopupWindow.dismiss();
                }
                return false;
            }
        });
        mAddComPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mAddComPopupWindow.showAtLocation(rv_list, Gravity.CLIP_VERTICAL, 0, 0);
    }

    /**
     * 取消收藏活动
     */
    private void dcollect() {
        // Unfollow request: GET with from "4" and source_id in the URL. On success the icon flips
        // and the detail is reloaded so counts and avatars match the server; failures show the
        // server message and exceptions are ignored.
        Bundle param = new Bundle();
        param.putString("from", "4");
        param.putString("source_id", a_id);
        String url = "bm/c/active?";
        String path = HttpUtil.getRequestURL("v4/", url, param);
        new HttpAsyncTask(this, path, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                ToastsUtils.toastCenter(ActiveSummaryActivity.this, "已取消关注");
                isColl = "0";
                mIvColl.setBackgroundResource(R.mipmap.icon_double_care_unselect);
                loadResultData();
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                ToastsUtils.toastCenter(ActiveSummaryActivity.this, msg);
            }

            @Override
            public void onRequestException(Exception e) {
            }
        }).execute();
    }

    /**
     * 收藏活动
     */
    private void collect() {
        // Follow request, shaped like dcollect on the follow endpoint; success sets isColl to "1".
        Bundle param = new Bundle();
        param.putString("from", "4");
        param.putString("source_id", a_id);
        String url = "bm/a/active?";
        String path = HttpUtil.getRequestURL("v4/", url, param);
        new HttpAsyncTask(this, path, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                ToastsUtils.toastCenter(ActiveSummaryActivity.this, "关注成功");
                isColl = "1";
                mIvColl.setBackgroundResource(R.mipmap.icon_double_care_select);
                loadResultData();
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                ToastsUtils.toastCenter(ActiveSummaryActivity.this, msg);
            }

            @Override
            public void onRequestException(Exception e) {
            }
        }).execute();
    }

    /**
     * 获取 活动细览
     */
    private void loadResultData() {
        // Fills the header from optional parts of the response: active_info, author_info, and the
        // enter_users and collect_users avatar arrays. A missing key leaves its views unchanged,
        // while a present object without a read field makes getString throw. Failure and exception
        // hide the loading view and show errView with its reload button.
        Bundle param = new Bundle();
        param.putString("a_id", a_id);
        param.putString("from", "4");
        String url = "detail_v49?";
        String path = HttpUtil.getRequestURL("ac/", url, param);
        new HttpAsyncTask(this, path, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                // 请求结束
                srlRefresh.setRefreshing(false);
                // A null response skips everything, including hiding the loading view.
                if (response != null) {
                    errView.setVisibility(View.GONE);
                    String str = response.toString();
                    if (response.has("active_info")) {
                        JSONObject object = new JSONObject(response.getString("active_info"));
                        mBtSign.setText(object.getString("button_name"));
                        button_url = object.getString("button_url");
                        button_name = object.getString("button_name");
                        button_type = object.getString("button_type");
                        mTvLiulan.setText("浏览 " + object.getString("look_count") + " · 关注 " + object.getString("collect_count"));
                        // fee "0" reads as free; any other amount gets the yuan suffix.
                        if ("0".equals(object.getString("fee"))) {
                            mTvMoney.setText("免费");
                        } else {
                            mTvMoney.setText(object.getString("fee") + "元");
                        }
                        mTvOrgan.setText(object.getString("organiser"));
                        mTvTime.setText(object.getString("active_start_time") + "--" + object.getString("active_end_time"));
                        //活动地点
                        mTvLocation.setText(object.getString("active_place"));
                        // member_num "0" means no limit on numbers.
                        if ("0".equals(object.getString("member_num"))) {
                            mTvRenshu.setText("不限");
                        } else {
                            mTvRenshu.setText(object.getString("member_num") + "人");
                        }
                        // button_type sets the signup button: "0" hidden, "1" and "2" shown
                        // selected and clickable, "3" shown unselected and not clickable; other
                        // values leave it as it was.
                        if ("0".equals(object.getString("button_type"))) {
                            mBtSign.setVisibility(View.GONE);
                            mBtSign.setClickable(false);
                        } else if ("1".equals(object.getString("button_type"))) {
                            mBtSign.setVisibility(View.VISIBLE);
                            mBtSign.setSelected(true);
                            mBtSign.setClickable(true);
                        } else if ("2".equals(object.getString("button_type"))) {
                            mBtSign.setVisibility(View.VISIBLE);
                            mBtSign.setSelected(true);
                            mBtSign.setClickable(true);
                        } else if ("3".equals(object.getString("button_type"))) {
                            mBtSign.setSelected(false);
                            mBtSign.setVisibility(View.VISIBLE);
                            mBtSign.setClickable(false);
                        }
                        mActivName.setText(object.getString("name"));
                        is_enter = object.getString("is_enter");
                        title = object.getString("name");
                        String tv = object.getString("content");
                        // Non-empty content is HTML rendered in the WebView with no base URL.
                        if (!tv.equals("")) {
                            mTvSummary.loadDataWithBaseURL(null, tv, "text/html", "utf-8", null);
                        }
                        mTvDuringTime.setText(object.getString("regist_start_time") + "--" + object.getString("regist_end_time"));
                        if (!TextUtils.isEmpty(object.getString("pic_big"))) {
                            GlideLoadUtils.getInstance().glideLoadImage(ActiveSummaryActivity.this,
                                    object.getString("pic_big"), mIvBackPic, R.mipmap.place_lesson_image);
                        }
                        // imgUrl is also the share thumbnail and is required for opening the
                        // more-detail screen.
                        imgUrl = object.getString("pic_big");
                        mTvCollNum.setText("关注的小伙伴" + object.getString("collect_count") + "人");
                        collect_count = object.getString("collect_count");
                        mTvEnterNum.setText("报名的小伙伴" + object.getString("enter_new_count") + "人");
                        enter_count = object.getString("enter_new_count");
                        // Each "no one yet" hint shows when its count is "0"; the signup hint
                        // follows the response's enter_count field.
                        if ("0".equals(object.getString("collect_count"))) {
                            mTvCollHint.setVisibility(View.VISIBLE);
                        } else {
                            mTvCollHint.setVisibility(View.GONE);
                        }
                        if ("0".equals(object.getString("enter_count"))) {
                            mTvEnterHint.setVisibility(View.VISIBLE);
                        } else {
                            mTvEnterHint.setVisibility(View.GONE);
                        }
                        // is_collect sets both isColl and the follow icon, replacing any earlier
                        // local toggle.
                        isColl = object.getString("is_collect");
                        if ("1".equals(isColl)) {
                            mIvColl.setBackgroundResource(R.mipmap.icon_double_care_select);
                        } else {
                            mIvColl.setBackgroundResource(R.mipmap.icon_double_care_unselect);
                        }
                    }
                    if (response.has("author_info")) { //活动作者的信息
                        JSONObject object = new JSONObject(response.getString("author_info"));
                        mTvNickName.setText(object.getString("nick_name"));
                        mTvSchool.setText(object.getString("univs_name"));
                        if ("1".equals(object.getString("sex"))) {
                            mIvSex.setBackgroundResource(R.drawable.icon_boy);
                        } else {
                            mIvSex.setBackgroundResource(R.drawable.icon_girl);
                        }
                        GlideLoadUtils.getInstance().glideLoadCircleImage(ActiveSummaryActivity.this,
                                object.getString("avatar"), mIvAuinon, R.drawable.icon_place_head);
                        user_id = object.getString("uid");
                        nick_name = object.getString("nick_name");
                    }
                    if (response.has("enter_users")) {
                        JSONArray array1 = new JSONArray(response.getString("enter_users"));
                        // Old avatars are removed only when the new array has entries, so an empty
                        // array keeps the previous row.
                        if (array1.length() > 0) {
                            mLlContainer.removeAllViews();
                        }
                        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        int width = wm.getDefaultDisplay().getWidth();
                        // count is how many 38 dp slots fit after a 53 dp reserve. If dip2px gave
                        // 159 and 114 px on a 1080 px screen, count = (1080 - 159) / 114 = 8.
                        int count = (width - DisplayUtils.dip2px(ActiveSummaryActivity.this, 53)) / DisplayUtils.dip2px(ActiveSummaryActivity.this, 38);
                        // Fewer users than slots: fixed 27 dp circles with the more arrow hidden.
                        // Otherwise exactly count avatars share the width by weight and the arrow
                        // is shown.
                        if (array1.length() < count) {
                            mIvMore.setVisibility(View.INVISIBLE);
                            for (int i = 0; i < array1.length(); i++) {
                                ImageView imageView = new ImageView(ActiveSummaryActivity.this, null, 0);
                                GlideLoadUtils.getInstance().glideLoadCircleImage(ActiveSummaryActivity.this,
                                        array1.getJSONObject(i).getString("avatar"), imageView, R.drawable.icon_place_head);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(ActiveSummaryActivity.this, 27),
                                        DisplayUtils.dip2px(ActiveSummaryActivity.this, 27));
                                layoutParams.rightMargin = DisplayUtils.dip2px(ActiveSummaryActivity.this, 10);
                                imageView.setLayoutParams(layoutParams);
                                mLlContainer.addView(imageView);
                            }
                        } else {
                            mIvMore.setVisibility(View.VISIBLE);
                            for (int i = 0; i < count; i++) {
                                ImageView imageView = new ImageView(ActiveSummaryActivity.this, null, 0);
                                GlideLoadUtils.getInstance().glideLoadCircleImage(ActiveSummaryActivity.this,
                                        array1.getJSONObject(i).getString("avatar"), imageView, R.drawable.icon_place_head);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                                        DisplayUtils.dip2px(ActiveSummaryActivity.this, 27), 1f);
                                layoutParams.rightMargin = DisplayUtils.dip2px(ActiveSummaryActivity.this, 10);
                                imageView.setLayoutParams(layoutParams);
                                mLlContainer.addView(imageView);
                            }
                        }
                    }
                    if (response.has("collect_users")) {
                        // Same layout rules as enter_users, applied to the follow avatar row and
                        // its arrow.
                        JSONArray array1 = new JSONArray(response.getString("collect_users"));
                        if (array1.length() > 0) {
                            mLlContainer1.removeAllViews();
                        }
                        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        int width = wm.getDefaultDisplay().getWidth();
                        int count = (width - DisplayUtils.dip2px(ActiveSummaryActivity.this, 53)) / DisplayUtils.dip2px(ActiveSummaryActivity.this, 38);
                        if (array1.length() < count) {
                            mIvMore1.setVisibility(View.INVISIBLE);
                            for (int i = 0; i < array1.length(); i++) {
                                ImageView imageView = new ImageView(ActiveSummaryActivity.this, null, 0);
                                GlideLoadUtils.getInstance().glideLoadCircleImage(ActiveSummaryActivity.this,
                                        array1.getJSONObject(i).getString("avatar"), imageView, R.drawable.icon_place_head);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dip2px(ActiveSummaryActivity.this, 27),
                                        DisplayUtils.dip2px(ActiveSummaryActivity.this, 27));
                                layoutParams.rightMargin = DisplayUtils.dip2px(ActiveSummaryActivity.this, 10);
                                imageView.setLayoutParams(layoutParams);
                                mLlContainer1.addView(imageView);
                            }
                        } else {
                            mIvMore1.setVisibility(View.VISIBLE);
                            for (int i = 0; i < count; i++) {
                                ImageView imageView = new ImageView(ActiveSummaryActivity.this, null, 0);
                                GlideLoadUtils.getInstance().glideLoadCircleImage(ActiveSummaryActivity.this,
                                        array1.getJSONObject(i).getString("avatar"), imageView, R.drawable.icon_place_head);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                                        DisplayUtils.dip2px(ActiveSummaryActivity.this, 27), 1f);
                                layoutParams.rightMargin = DisplayUtils.dip2px(ActiveSummaryActivity.this, 10);
                                imageView.setLayoutParams(layoutParams);
                                mLlContainer1.addView(imageView);
                            }
                        }
                    }
                    // The loading view hides only after a non-null successful response has been
                    // applied.
                    isLoadingViewVisible(View.GONE);
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                // 请求结束
                isLoadingViewVisible(View.GONE);
                errView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRequestException(Exception e) {
                // 请求结束
                isLoadingViewVisible(View.GONE);
                errView.setVisibility(View.VISIBLE);
            }
        }).execute();
    }

    /**
     * 获取 评论
     */
    private void loadCommentList() {
        // Requests the page held in page, with limit rows. Page 1 replaces the list and rebinds
        // the adapter; later pages append. Failures close the indicators and step page back so the
        // next load-more asks for the same page again.
        Bundle param = new Bundle();
        param.putString("from", "4");
        param.putString("page", String.valueOf(page));
        param.putString("limit", String.valueOf(limit));
        param.putString("source_id", a_id);
        String url = "c/l/active?";
        String path = HttpUtil.getRequestURL("v4/", url, param);
        new HttpAsyncTask(this, path, "GET", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                srlRefresh.setRefreshing(false);
                // total_num is required and shown as given; it is parsed into totalNum only when
                // non-empty, and a non-numeric value makes parseInt throw.
                mTvAllNum.setText("全部讨论" + response.getString("total_num"));
                total_page = response.getInt("total_page");
                if (!TextUtils.isEmpty(response.getString("total_num"))) {
                    totalNum = Integer.parseInt(response.getString("total_num"));
                }
                if (response.has("comments")) {
                    // Each element is turned back into JSON text and mapped to
                    // V5ContestCommentBean by Gson.
                    JSONArray array = new JSONArray(response.getString("comments"));
                    ArrayList<V5ContestCommentBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        list.add(gson.fromJson(object.toString(), V5ContestCommentBean.class));
                    }
                    if (page == 1) {
                        // Page 1 swaps in a new list object, and setNewData hands that same list
                        // to the adapter so both refer to one list.
                        comments = list;
                        mAdapter.setNewData(ActiveSummaryActivity.this, comments, handler);
                    } else {
                        //添加评论
                        int before = comments.size();
                        mAdapter.loadMore(list);
                        if (comments.size() == before) {
                            comments.addAll(list);
                        }
                    }
                    refreshUI();
                    // An empty list shows the empty hint and turns load-more off; any rows turn it
                    // back on.
                    if (comments.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        rv_list.setLoadMoreEnabled(false);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        rv_list.setLoadMoreEnabled(true);
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                srlRefresh.setRefreshing(false);
                refreshUI();
                // Undoes the increment from onRecyclerViewLoadMore; page 1 stays 1.
                if (page > 1) page--;
            }

            @Override
            public void onRequestException(Exception e) {
                srlRefresh.setRefreshing(false);
                refreshUI();
                if (page > 1) page--;
            }
        }).execute();
    }

    /**
     * 点赞
     */
    private void commentdigg(String commentId) {
        // Like request: POST with from and source_id passed to execute as body parameters; the URL
        // itself carries none.
        Bundle param = new Bundle();
        param.putString("from", "4");
        param.putString("source_id", commentId);
        String url = "d/acco?";
        String path = HttpUtil.getRequestURL("v4/", url, null);
        new HttpAsyncTask(this, path, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                // The liked comment is found by its id when the reply arrives. The digg count must
                // be a decimal string, or parseInt throws; "12" becomes "13".
                for (V5ContestCommentBean bean : comments) {
                    if (commentId.equals(bean.getComment_id())) {
                        bean.setIs_digg("1");
                        bean.setDigg_count(Integer.parseInt(bean.getDigg_count()) + 1 + "");
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                ToastsUtils.toastCenter(ActiveSummaryActivity.this, msg);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute(param);
    }

    /**
     * 取消点赞
     */
    private void commentndigg(String commentId) {
        // Unlike request, shaped like commentdigg on the cancel endpoint.
        Bundle param = new Bundle();
        param.putString("from", "4");
        param.putString("source_id", commentId);
        String url = "d/cacco?";
        String path = HttpUtil.getRequestURL("v4/", url, null);
        new HttpAsyncTask(this, path, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                // Finds the comment by its id like commentdigg. "12" becomes "11"; a
                // non-numeric count makes parseInt throw.
                for (V5ContestCommentBean bean : comments) {
                    if (commentId.equals(bean.getComment_id())) {
                        bean.setIs_digg("0");
                        bean.setDigg_count(Integer.parseInt(bean.getDigg_count()) - 1 + "");
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                ToastsUtils.toastCenter(ActiveSummaryActivity.this, msg);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute(param);
    }

    /**
     * 删除评论
     */
    private void deleteComment(String commentId) {
        // POSTs c_id; on success the row is removed locally according to grade, without reloading
        // the page.
        Bundle param = new Bundle();
        param.putString("from", "4");
        param.putString("c_id", commentId);
        String url = "c/d/active?";
        String path = HttpUtil.getRequestURL("v4/", url, null);
        new HttpAsyncTask(this, path, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (grade == 1) {
                    // Bounds checks keep an index that no longer fits the list from throwing when
                    // the list changed after the dialog opened.
                    if (position < comments.size()) {
                        comments.remove(position);
                        // Only top-level deletes lower the shown total, for example 12 becomes 11.
                        totalNum--;
                        mTvAllNum.setText("全部讨论" + totalNum);
                    }
                } else if (grade == 2) {
                    if (position < comments.size()) {
                        if (sposition < comments.get(position).getL2_comment().size()) {
                            comments.get(position).getL2_comment().remove(sposition);
                        }
                    }
                }
                // Resets the delete selection only if the dialog is still showing at this point.
                if (mDelComPopupWindow != null && mDelComPopupWindow.isShowing()) {
                    mDelComPopupWindow.dismiss();
                    delCommId = "";
                    grade = 0;
                    sposition = 0;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                ToastsUtils.toastCenter(ActiveSummaryActivity.this, msg);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute(param);
    }

    @Override
    public void onBackPressed() {
        // Back closes the first showing popup in the order reply input, delete dialog, new
        // comment; only when none of these is showing does it leave the screen. Closing the reply
        // input also clears its target.
        if (mReplyComPopupWindow != null && mReplyComPopupWindow.isShowing()) {
            mReplyComPopupWindow.setFocusable(false);
            mReplyComPopupWindow.dismiss();
            rParentId = "";
            rToUId = "";
        } else if (mDelComPopupWindow != null && mDelComPopupWindow.isShowing()) {
            mDelComPopupWindow.dismiss();
        } else if (mAddComPopupWindow != null && mAddComPopupWindow.isShowing()) {
            mAddComPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 添加 评论
     */
    private void comment(String content) {
        // Posts a top-level comment; on success the input is cleared, the keyboard hidden, the
        // popup closed and the comments reloaded from page 1 so the new one comes back from the
        // server.
        Bundle param = new Bundle();
        param.putString("from", "4");
        param.putString("source_id", a_id);
        param.putString("content", content);
        String url = "c/a/active?";
        String path = HttpUtil.getRequestURL("v4/", url, null);
        new HttpAsyncTask(this, path, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (response != null) {
                    mEditText.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                    if (mAddComPopupWindow != null && mAddComPopupWindow.isShowing()) {
                        mAddComPopupWindow.dismiss();
                    }
                    page = 1;
                    loadCommentList();
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                ToastsUtils.toastCenter(ActiveSummaryActivity.this, msg);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute(param);
    }

    /**
     * 回复 评论
     */
    private void comment(String sourceId, String content, String parentId, String toUid) {
        // Posts a reply with parent_id and touid. On success the target is cleared and, when the
        // response carries comment, it is parsed and appended to the replies of
        // comments[position], without reloading the page.
        Bundle param = new Bundle();
        param.putString("from", "4");
        param.putString("source_id", sourceId);
        param.putString("content", content);
        param.putString("parent_id", parentId);
        param.putString("touid", toUid);
        String url = "c/a/active?";
        String path = HttpUtil.getRequestURL("v4/", url, null);
        new HttpAsyncTask(this, path, "POST", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (response != null) {
                    rParentId = "";
                    rToUId = "";
                    commentContent.setText("");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
                    if (mReplyComPopupWindow != null && mReplyComPopupWindow.isShowing()) {
                        mReplyComPopupWindow.dismiss();
                    }
                    if (response.has("comment")) {
                        V5ContestL2CommentBean bean = new V5ContestL2CommentBean();
                        bean = gson.fromJson(response.getString("comment"), V5ContestL2CommentBean.class);
                        // position must still point at the replied row; the handler or the reply
                        // listener set it when the reply was chosen.
                        comments.get(position).getL2_comment().add(bean);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                ToastsUtils.toastCenter(ActiveSummaryActivity.this, msg);
            }

            @Override
            public void onRequestException(Exception e) {

            }
        }).execute(param);
    }

    /**
     * 分享页弹出
     */
    private void showShareDialog() {
        // Prepares the thumbnail once; each platform button then checks that its app is installed
        // before calling thirdShare with the title as both title and description, while copy link
        // needs no app.
        image = shareDialog(imgUrl);
        new ShareDialog(this).builder()
                .setWeChatShare(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsHavaPackage.isWeixinInstalled(ActiveSummaryActivity.this)) {
                            thirdShare("weChat", title, title, image, contest_url);
                        } else {
                            Toast.makeText(ActiveSummaryActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setFriendCircleShare(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsHavaPackage.isWeixinInstalled(ActiveSummaryActivity.this)) {
                            thirdShare("circle", title, title, image, contest_url);
                        } else {
                            Toast.makeText(ActiveSummaryActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setQQShare(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsHavaPackage.isQQClientInstalled(ActiveSummaryActivity.this)) {
                            thirdShare("qq", title, title, image, contest_url);
                        } else {
                            Toast.makeText(ActiveSummaryActivity.this, "没有安装QQ", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setWeiBoShare(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsHavaPackage.isWeiboInstalled(ActiveSummaryActivity.this)) {
                            thirdShare("weiBo", title, title, image, contest_url);
                        } else {
                            Toast.makeText(ActiveSummaryActivity.this, "没有安装微博", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setQQSpaceShare(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsHavaPackage.isQQClientInstalled(ActiveSummaryActivity.this)) {
                            thirdShare("qqSpace", title, title, image, contest_url);
                        } else {
                            Toast.makeText(ActiveSummaryActivity.this, "没有安装QQ", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setCopyLink(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thirdShare("link", title, title, image, contest_url);
                    }
                }).setCancelable(true).show();
    }

    /**
     * 第三方分享
     *
     * @param type        分享平台
     * @param title       标题
     * @param description 描述
     * @param image       分享图片
     * @param contest_url 跳转链接
     */
    private void thirdShare(String type, String title, String description, UMImage image, String contest_url) {
        // WeChat and QQ share a web card with title, description and thumbnail; moments sets only
        // a title, taken from description, and the thumbnail; Weibo shares description plus the
        // link as text, with the image; QQ Zone uses description for both fields; link copies the
        // address. Each branch does nothing when isFastClick(100) reports true, and unknown types
        // are ignored.
        if (type.equals("weChat")) {//微信
            if (!NoFastClickUtils.isFastClick(100)) {
                UMWeb web = new UMWeb(contest_url);
                web.setTitle(title);//标题
                web.setDescription(description);//描述
                web.setThumb(image);  //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("circle")) {//朋友圈
            if (!NoFastClickUtils.isFastClick(100)) {
                UMWeb web = new UMWeb(contest_url);
                web.setTitle(description);//标题
                web.setThumb(image);  //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("qq")) {//QQ
            if (!NoFastClickUtils.isFastClick(100)) {
                UMWeb web = new UMWeb(contest_url);
                web.setTitle(title);//标题
                web.setDescription(description);//描述
                web.setThumb(image);  //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("weiBo")) {//微博分享
            if (!NoFastClickUtils.isFastClick(100)) {
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .setCallback(umShareListener)
                        .withText(description + contest_url)
                        .withMedia(image)
                        .share();
            }
        } else if (type.equals("qqSpace")) {//QQ空间分享
            if (!NoFastClickUtils.isFastClick(100)) {
                UMWeb web = new UMWeb(contest_url);
                web.setTitle(description);//标题
                web.setDescription(description);//描述
                web.setThumb(image);  //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("link")) {//复制链接
            if (!NoFastClickUtils.isFastClick(100)) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取剪贴板管理器：
                // Stored as a raw URI clip, so pasting yields the address.
                ClipData clip = ClipData.newRawUri("Label", Uri.parse(contest_url));
                clipboard.setPrimaryClip(clip);
                ToastsUtils.toastCenter(this, "复制完成");
            }
        }
    }

    /**
     * Sets and returns the image field: a network image for a non-empty URL, otherwise the app
     * logo resource.
     */
    private UMImage shareDialog(String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage(this, imageUrl);//网络图片
        } else {
            image = new UMImage(this, R.mipmap.logo);//资源文件
        }
        return image;
    }

    /**
     * Share results: only success is shown to the user; start, error and cancel go to the log.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            LogcatUtil.d("分享结果", "分享开始1");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastsUtils.toastCenter(ActiveSummaryActivity.this, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogcatUtil.d("分享结果", "分享失败" + t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogcatUtil.d("分享结果", "分享取消" + platform.toString());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so the share SDK can finish platform flows that return
        // through activity results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Skips the change when the bound loading view is null.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_active_summary;
    }

    @Override
    protected void initData() {

    }

    /**
     * Screen width and cover height, set in initHeaderView.
     */
    int imgheigh;
    int imgwidth;

    @Override
    public void onRefresh() {
        // Pull-down restarts the comments at page 1 and reloads the detail; the comment request
        // clears the swipe indicator whatever its outcome.
        page = 1;
        loadCommentList();
        loadResultData();
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Advances before checking: with total_page 3 and page 3, page becomes 4, which is past 3,
        // so the list is marked as having no more instead of sending a request.
        page++;
        if (page > total_page) {
            rv_list.setNoMoreDate(true);
        } else {
            loadCommentList();
        }
    }

    /**
     * 下拉刷新与加载更多收起
     */
    public void refreshUI() {
        // Ends whichever indicator rv_list shows, checking load-more first; called after comment
        // responses on success, failure and exception.
        if (rv_list != null) {
            if (rv_list.isLoading()) {
                rv_list.loadMoreComplete();
            } else if (rv_list.isRefreshing()) {
                rv_list.refreshComplete();
            }
        }
    }
}
