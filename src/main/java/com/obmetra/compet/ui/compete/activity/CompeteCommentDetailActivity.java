/*
 * Shows one contest's detail screen and its comment actions. The contest id comes from a link's
 * cid query parameter or from the c_id extra. It is handed to an embedded CompetionInfoPageView,
 * and loadData runs on every resume to set the follow icons, the bottom bar variant, the badge and
 * the sign-up buttons. One onClick switch handles the activity's own views and the views of each
 * popup inflated here, and forwards comment posting, replying and deleting to the page view
 * through doSomething codes 1, 2 and 3. The popups share the nickName, commentContent and
 * mEditText fields, so a popup must be shown before its send button reads them. Sharing builds a
 * ShareAction for the chosen target or copies the link to the clipboard.
 */
package com.obmetra.compet.ui.compete.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.H5CompeteAndActiveActivity;
import com.obmetra.compet.adapter.SelecterAdapter;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.component.dragtoplayout.DragTopLayout;
import com.obmetra.compet.component.personalcenter.CompetionInfoPageView;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.view.ShareDialog;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.IsHavaPackage;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener on its own views and on the views of each popup it
 * inflates, so the ids that onClick switches on have to be distinct across the activity layout and
 * every popup layout.
 */
public class CompeteCommentDetailActivity extends BaseActivity implements View.OnClickListener, DragTopLayout.ScrollListener {

    private TextView mTvTitle, mIbgroup, mBookShop, mTvTeamNum,unReadNum;
    private TextView mIbRegn;
    private ImageView mIvBack;
    private ImageView mIvColl, mIbTalk;
    private LinearLayout mTabContainer = null;
    private CompetionInfoPageView mCompetionInfoPageView = null;
    private PopupWindow mAddComPopupWindow;
    /**
     * Contest id, read once in initView from the cid query parameter or the c_id extra. It is sent
     * as c_id with the detail, follow and unfollow requests, and passed to the page view and the
     * sign-up page. It stays null when neither source supplies it.
     */
    private String c_id;
    private ArrayList<SelecterAdapter.SelectData> list = new ArrayList<>();
    private EditText mEditText;
    /**
     * Follow flag as the server sends it; "1" selects both follow icons. onClick sends the follow
     * request only when the value is exactly "0", and any other value, null included, sends the
     * unfollow request.
     */
    private String isColl;
    private PopupWindow mReplyComPopupWindow;
    private PopupWindow mShareCommentPopupWindow;
    /**
     * Both this and nickName are overwritten by the page view's popup callback each time it fires,
     * before any comment popup opens; nickName then fills the reply hint.
     */
    private String commentId;
    private String nickName;
    /**
     * Reply input of the most recently inflated reply popup. Each showReplyShareWindow call
     * replaces it, and the commentButton branch reads it.
     */
    private EditText commentContent;
    private PopupWindow mDelComPopupWindow;
    private PopupWindow mSharePopupWindow;
    private ImageView userIcon;
    private ImageView ivTopShare;
    /**
     * Extra passed in by the opener, forwarded to the page view and the sign-up page, and appended
     * to the detail URL.
     */
    private String par;
    private View errView;
    private PopupWindow mShareReplyComPopupWindow;
    private String Contest_id;
    private String imgUrl;
    /**
     * Link used for sharing. showShareDialog does nothing while it is empty or null, for example
     * before the first detail response arrives.
     */
    private String contest_url;
    private ImageView iv_share_common, iv_coll_common, iv_taolun_common;
    private TextView baoming_common;
    /**
     * Taken from the detail response and turned into the address of the H5 sign-up page when
     * button type "2" is tapped.
     */
    private String button_url;
    private String title;
    private LinearLayout llLoadingView;
    /**
     * One timer thread shared by the delayed keyboard tasks of the reply popup and the add-comment
     * popup; onDestroy cancels it.
     */
    Timer timer = new Timer();

    UMImage image;
    private String scan_success_result;
    /**
     * Sign-up button type from the detail response. "0" hides both buttons, "3" shows them but
     * unclickable, and "2", "5" and "6" pick a target in onClick. On the common button, "1" goes
     * straight to login.
     */
    private String Button_type;
    private RelativeLayout bottom_english, bottom_common;
    /**
     * Badge count shown on the team number view; see loadData for when it is hidden.
     */
    private String button_red_num;
    private String old_url;//竞赛h5页面的链接
    private String is_enter = "0";//是否可以参赛，0表示不能
    /**
     * Carries button_url and the contest id to ContestTeamPopDialog as a single extra; loadData
     * fills it.
     */
    private NewContest contest;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_compet_common_detail;
    }

    @Override
    protected void initData() {
    }

    /**
     * Reads the contest id, wires every clickable view to this activity and embeds the page view.
     * No request starts here; loadData runs from onResume. c_id has to be resolved before the page
     * view is built, because the constructor takes it.
     */
    @Override
    protected void initView() {
        Intent intent = getIntent();
         /*通过链接打开时，从链接中获取竞赛id*/
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            // For a VIEW intent the id comes only from the link's query. For example, a link
            // ending in ?cid=42 gives c_id "42", and a link with no cid leaves it null.
            Uri url = intent.getData();
            if (url != null) {
                c_id = url.getQueryParameter("cid");
            }
        } else {
            c_id=getIntent().getStringExtra("c_id");
        }
        // par is added unchanged to the detail request URL and passed on to H5CompeteAndActiveActivity, so it
        // must already be in query form.
        par = getIntent().getStringExtra("par");
        // Starts empty; loadData's success branch sets its button_url and contest_id.
        contest = new NewContest();
        llLoadingView = findViewById(R.id.ll_loading_view);
        mTvTeamNum = findViewById(R.id.tean_number);
        unReadNum = findViewById(R.id.unread_number);
        bottom_english = findViewById(R.id.bottom_english);
        bottom_common = findViewById(R.id.bottom_common);
        iv_share_common = findViewById(R.id.iv_share_common);
        iv_coll_common = findViewById(R.id.iv_coll_common);
        iv_taolun_common = findViewById(R.id.iv_taolun_common);
        baoming_common = findViewById(R.id.baoming_common);
        iv_share_common.setOnClickListener(this);
        iv_coll_common.setOnClickListener(this);
        iv_taolun_common.setOnClickListener(this);
        baoming_common.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tv_title_name);
        mIvBack = findViewById(R.id.iv_left);
        mIvBack.setOnClickListener(this);
        mIvColl = findViewById(R.id.iv_coll);
        mIvColl.setOnClickListener(this);
        ivTopShare = findViewById(R.id.iv_topShare);
        ivTopShare.setOnClickListener(this);
        mIbRegn = findViewById(R.id.baoming);
        mIbRegn.setOnClickListener(this);
        mBookShop = findViewById(R.id.btn_bookShop);
        mBookShop.setOnClickListener(this);
        mIbTalk = findViewById(R.id.taolun);
        mIbTalk.setOnClickListener(this);

        mTabContainer = (LinearLayout) findViewById(R.id.drag_content_view);
        // Built after c_id and par are read so that it receives their final values.
        mCompetionInfoPageView = new CompetionInfoPageView(CompeteCommentDetailActivity.this, c_id, par);
        errView = findViewById(R.id.err);
        // Retries both the detail request and the page view's own data, since either may be the
        // one that failed.
        findViewById(R.id.reload).setOnClickListener(v -> {
            loadData();
            mCompetionInfoPageView.refreshData();
        });
        // Type 1 opens the reply popup for someone else's comment, or the reply-and-cancel chooser
        // for the user's own comment. Type 2 opens the delete popup in both cases. Any other type
        // only records the name and id.
        mCompetionInfoPageView.setOnShowPopListener((type, nickName1, isOwnerComment, commentId1) -> {
            nickName = nickName1;
            commentId = commentId1;
            switch (type) {
                case 1:
                    if (!isOwnerComment) {
                        showReplyShareWindow();
                        // Runs after showReplyShareWindow because that call inflates the EditText
                        // held in commentContent; before it, the field is null or points at an
                        // older popup.
                        commentContent.setHint("回复  " + nickName1 + ":");
                    } else {
                        showReplyAndShareWindow();
                    }
                    break;
                case 2:
                    if (!isOwnerComment) {
                        showDelShareWindow(false);
                    } else {
                        showDelShareWindow(true);
                    }
                    break;
            }
        });
        mTabContainer.addView(mCompetionInfoPageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Fetches the contest detail and applies it to the title state, the bottom bars and the
     * sign-up buttons. Because it runs on every resume and on reload, the follow flag and button
     * type are re-read whenever the screen comes back, for example after login or after returning
     * from the sign-up page.
     */
    private void loadData() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        bundle.putString("c_id", c_id);
        String url = HttpUtil.getRequestURL("v51/", "ct/detail?", bundle);
        // par is joined with "&". For example, par "a=1" makes the URL end in "&a=1". An empty or
        // null par adds nothing.
        if (!TextUtils.isEmpty(par)) {
            url = url + "&" + par;
        }
        LogcatUtil.d("竞赛详情页的URL", url);
        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject json) throws JSONException {
                LogcatUtil.d("竞赛详情页返回的数据", json.toString());
                // Only a response that contains contest_detail updates the screen and hides the
                // loading view. A success response without that key leaves the views, including
                // the loading view, as they were.
                if (json.has("contest_detail")) {
                    if (errView != null) {
                        errView.setVisibility(View.GONE);
                    }
                    // getString returns the text form of a nested object as well as a plain
                    // string, so re-parsing handles both shapes. Any key read below with getString
                    // throws JSONException when it is missing.
                    JSONObject contestDetail = new JSONObject(json.getString("contest_detail"));
                    title = contestDetail.getString("contest_name");
                    isColl = contestDetail.getString("is_follow");
                    if ("1".equals(isColl)) {
                        mIvColl.setSelected(true);
                        iv_coll_common.setSelected(true);
                    } else {
                        mIvColl.setSelected(false);
                        iv_coll_common.setSelected(false);
                    }
                    // "1" shows the alternate bottom bar and the top share icon; any other value
                    // shows the common bar and hides the top share icon.
                    String is_show_recommend = contestDetail.getString("is_show_recommend");
                    if (is_show_recommend.equals("1")) {
                        bottom_english.setVisibility(View.VISIBLE);
                        bottom_common.setVisibility(View.GONE);
                        ivTopShare.setVisibility(View.VISIBLE);
                    } else {
                        bottom_english.setVisibility(View.GONE);
                        bottom_common.setVisibility(View.VISIBLE);
                        ivTopShare.setVisibility(View.GONE);
                    }
                    // The badge shows only for a non-empty value other than "0". For example, "3"
                    // shows 3, while "0" or "" uses INVISIBLE, so the view keeps its layout space.
                    button_red_num = contestDetail.getString("button_red_num");
                    if (!TextUtils.isEmpty(button_red_num) && !"0".equals(button_red_num)) {
                        mTvTeamNum.setText(button_red_num);
                        mTvTeamNum.setVisibility(View.VISIBLE);
                    } else {
                        mTvTeamNum.setVisibility(View.INVISIBLE);
                    }
                    // Kept in two places: the field is used for the H5 sign-up intent and the
                    // contest object for the team dialog.
                    button_url = contestDetail.getString("button_url");
                    contest.setButton_url(contestDetail.getString("button_url"));
                    contest.setContest_id(c_id);

                    Contest_id = contestDetail.getString("contest_id");
                    imgUrl = contestDetail.getString("pic_big");
                    contest_url = contestDetail.getString("contest_url");
                    mIbRegn.setText(contestDetail.getString("button_name"));
                    baoming_common.setText(contestDetail.getString("button_name"));
                    Button_type = contestDetail.getString("button_type");
                    /*竞赛h5链接*/
                    old_url = contestDetail.getString("old_url");

                    // Both sign-up buttons always get the same visibility, clickability and
                    // selected state, so the two bottom bars behave alike.
                    if ("0" .equals(Button_type)) {
                        mIbRegn.setVisibility(View.GONE);
                        baoming_common.setVisibility(View.GONE);
                        mIbRegn.setSelected(false);
                        baoming_common.setSelected(false);
                    } else {
                        mIbRegn.setVisibility(View.VISIBLE);
                        baoming_common.setVisibility(View.VISIBLE);
                        // Type "3" leaves the buttons visible but unclickable and unselected.
                        // Every other non-"0" type makes them clickable and selected.
                        if ("3" .equals(Button_type)) {
                            mIbRegn.setClickable(false);
                            baoming_common.setClickable(false);
                            mIbRegn.setSelected(false);
                            baoming_common.setSelected(false);

                        } else {
                            mIbRegn.setClickable(true);
                            baoming_common.setClickable(true);
                            mIbRegn.setSelected(true);
                            baoming_common.setSelected(true);
                        }
                    }
                    /*1表示可以报名，0表示不可以报名*/
                    is_enter = contestDetail.getString("is_enter");
                    isLoadingViewVisible(View.GONE);
                }

            }

            @Override
            public void onRequestFailed(int errorCode, String err) {
                if (errView != null) {
                    errView.setVisibility(View.VISIBLE);
                }
                LogcatUtil.d("竞赛详情页", "请求失败");
                isLoadingViewVisible(View.GONE);
            }

            @Override
            public void onRequestException(Exception err) {
                isLoadingViewVisible(View.GONE);
                LogcatUtil.d("竞赛详情页", "请求异常");
                if (errView != null) {
                    errView.setVisibility(View.VISIBLE);
                }
            }
        }).execute();
    }

    /**
     * Starts the analytics page on resume, paired with onPageEnd in onPause, and reloads the
     * detail so the data is current each time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Mine_Fragment");
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Mine_Fragment");
    }

    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Passes results on to UMShareAPI so the share SDK gets the results that come back from the
     * target app after a share.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Comment popup ids (reply_com, commentButton, del_com, the cancel ids and bt_com) arrive here
     * too, because each show method sets this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_topShare:
                showShareDialog(imgUrl, title, title, contest_url);
                break;
            case R.id.iv_share_common:
                showShareDialog(imgUrl, title, title, contest_url);
                break;
            case R.id.iv_coll:
                // Following and unfollowing need a logged-in user. Otherwise the tap only starts
                // login, and the icon state is updated only by the request callbacks.
                if (LoginUtil.isLogin()) {
                    if ("0".equals(isColl)) {
                        collect();
                    } else {
                        dcollect();
                    }
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.iv_coll_common:
                if (LoginUtil.isLogin()) {
                    if ("0".equals(isColl)) {
                        collect();
                    } else {
                        dcollect();
                    }
                } else {
                    LoginUtil.login();
                }
                break;
            // Tapped in the own-comment chooser. The chooser closes first, then the reply popup
            // opens and its hint is set from the nickName the callback stored.
            case R.id.reply_com:
                if (mShareReplyComPopupWindow != null && mShareReplyComPopupWindow.isShowing()) {
                    mShareReplyComPopupWindow.dismiss();
                }
                if (LoginUtil.isLogin()) {
                    showReplyShareWindow();
                    commentContent.setHint("回复  " + nickName + ":");
                    commentContent.requestFocus();
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.commentButton:
                // The reply popup closes before its text is read. commentContent still refers to
                // the same EditText, so the text survives. Code 2 sends it as a reply; empty text
                // only shows a toast.
                if (mReplyComPopupWindow != null && mReplyComPopupWindow.isShowing()) {
                    mReplyComPopupWindow.dismiss();
                }
                if (!TextUtils.isEmpty(commentContent.getText().toString())) {
                    mCompetionInfoPageView.doSomething(2, commentContent.getText().toString());
                } else {
                    ToastsUtils.toastCenter(this, "请输入内容");
                }

                break;
            case R.id.taolun:
                if (LoginUtil.isLogin()) {
                    showAddComShareWindow();
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.iv_taolun_common:
                if (LoginUtil.isLogin()) {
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
                    // Code 3 asks the page view to delete the comment; no text is needed, so an
                    // empty string is passed.
                    mCompetionInfoPageView.doSomething(3, "");
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.tv_share_cancle:
                if (mShareReplyComPopupWindow != null && mShareReplyComPopupWindow.isShowing()) {
                    mShareReplyComPopupWindow.dismiss();
                }
                break;
            case R.id.tv_cancle:
                if (mDelComPopupWindow != null && mDelComPopupWindow.isShowing()) {
                    mDelComPopupWindow.dismiss();
                }
                break;
            case R.id.cancle:
                // Besides closing the popup, the draft is cleared and the keyboard is hidden, so
                // the next popup starts empty.
                if (mAddComPopupWindow != null && mAddComPopupWindow.isShowing()) {
                    mAddComPopupWindow.dismiss();
                }
                mEditText.setText("");
                InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                break;
            case R.id.bt_com:
                // Code 1 posts a new comment. With empty text the popup stays open and a toast is
                // shown instead.
                if (!TextUtils.isEmpty(mEditText.getText().toString())) {
                    if (mAddComPopupWindow != null && mAddComPopupWindow.isShowing()) {
                        mAddComPopupWindow.dismiss();
                    }
                    mCompetionInfoPageView.doSomething(1, mEditText.getText().toString());
                } else {
                    ToastsUtils.toastCenter(this, "请输入你的观点");
                }

                break;
            case R.id.baoming:
                // Login is checked before any type. Type "5" opens old_url through an ACTION_VIEW
                // intent, but only for an http or https address; other addresses show a toast.
                // Type "2" opens the H5 sign-up page and type "6" opens the team dialog. Any other
                // type does nothing.
                if (LoginUtil.isLogin()) {
                    /*为5时跳转到h5页面*/
                    if ("5" .equals(Button_type) && !TextUtils.isEmpty(old_url)) {
                        if (old_url.startsWith("http://") || old_url.startsWith("https://")) {
                            //点击跳转到h5页面的链接
                            Intent intent1 = new Intent(Intent.ACTION_VIEW);
                            Uri url = Uri.parse(old_url);
                            intent1.setData(url);
                            startActivity(intent1);
                            LogcatUtil.d("竞赛h5链接", old_url);
                        } else {
                            ToastsUtils.toastCenter(this, "链接非法");
                        }
                    } else if ("2" .equals(Button_type)) {//跳转到报名h5页面
                        Intent intent = new Intent(this, H5CompeteAndActiveActivity.class).putExtra("intent_source", "compete");
                        // The page address is built by HttpUtil.getRequestURL from button_url with
                        // a trailing "?" and no bundle; par and c_id are passed as separate
                        // extras.
                        intent.putExtra("h5", HttpUtil.getRequestURL(button_url + "?", "", null));
                        intent.putExtra("par", par);
                        intent.putExtra("c_id", c_id);
                        startActivity(intent);
                    } else if ("6" .equals(Button_type)) {//参赛团队弹出提示框
                        Intent intentTeam = new Intent(this, ContestTeamPopDialog.class).putExtra("contest", contest);
                        startActivity(intentTeam);
                    }
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.baoming_common:
                // Does nothing until the first detail response has set the type. Type "1" then
                // goes to login without checking whether the user is logged in. The remaining
                // types follow the same routing as the baoming branch.
                if (Button_type == null) {
                    return;
                }
                if (Button_type.equals("1")) {
                    LoginUtil.login();
                    return;
                }
                if (LoginUtil.isLogin()) {
                    if ("5".equals(Button_type) && !TextUtils.isEmpty(old_url)) {
                        if (old_url.startsWith("http://") || old_url.startsWith("https://")) {
                            //点击跳转到h5页面的链接
                            Intent intent1 = new Intent(Intent.ACTION_VIEW);
                            Uri url = Uri.parse(old_url);
                            intent1.setData(url);
                            startActivity(intent1);
                            LogcatUtil.d("竞赛h5链接", old_url);
                        } else {
                            ToastsUtils.toastCenter(this, "链接非法");
                        }
                    } else if ("2".equals(Button_type)) {
                        Intent intent = new Intent(this, H5CompeteAndActiveActivity.class).putExtra("intent_source", "compete");
                        intent.putExtra("h5", HttpUtil.getRequestURL(button_url + "?", "", null));
                        intent.putExtra("par", par);
                        intent.putExtra("c_id", c_id);
                        startActivity(intent);
                    } else if ("6".equals(Button_type)) {
                        Intent intentTeam = new Intent(this, ContestTeamPopDialog.class).putExtra("contest", contest);
                        startActivity(intentTeam);
                    }
                } else {
                    LoginUtil.login();
                }
                break;
            case R.id.btn_bookShop:
                // When logged in, opens MainActivity with the continueBuy source and finishes this
                // screen, so back does not return here.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.login();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("intent_source", "continueBuy");
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Unfollow request. isColl and both icons change only on success. A failure toasts the
     * server's message, and an exception is ignored, so the state stays as it was.
     */
    private void dcollect() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        bundle.putString("c_id", c_id);
        String url = HttpUtil.getRequestURL("c/", "caf?", bundle);
        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject json) throws JSONException {
                ToastsUtils.toastCenter(CompeteCommentDetailActivity.this, "已取消关注");
                isColl = "0";
                mIvColl.setSelected(false);
                iv_coll_common.setSelected(false);
            }

            @Override
            public void onRequestFailed(int errorCode, String err) {
                ToastsUtils.toastCenter(CompeteCommentDetailActivity.this, err);
            }

            @Override
            public void onRequestException(Exception err) {

            }
        }).execute();
    }

    /**
     * Follow request, the mirror of dcollect. On success it sets isColl to "1" and selects both
     * icons; failures and exceptions are handled the same way.
     */
    private void collect() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "4");
        bundle.putString("c_id", c_id);
        String url = HttpUtil.getRequestURL("c/", "af?", bundle);
        new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject json) throws JSONException {
                ToastsUtils.toastCenter(CompeteCommentDetailActivity.this, "关注成功");
                isColl = "1";
                mIvColl.setSelected(true);
                iv_coll_common.setSelected(true);
            }

            @Override
            public void onRequestFailed(int errorCode, String err) {
                ToastsUtils.toastCenter(CompeteCommentDetailActivity.this, err);
            }

            @Override
            public void onRequestException(Exception err) {

            }
        }).execute();
    }

    /**
     * Inflates a new delete popup on every call and replaces the field. Touching the caicai area
     * dismisses it, and returning false leaves the touch unconsumed.
     */
    private void showDelShareWindow(boolean isOwn) {
        View view = getLayoutInflater().inflate(R.layout.del_comm_layout, null);

        View vv = view.findViewById(R.id.tv_cancle);
        vv.setOnClickListener(this);
        View tvDel = view.findViewById(R.id.del_com);
        tvDel.setOnClickListener(this);


        mDelComPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View vvv = view.findViewById(R.id.caicai);
        vvv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mDelComPopupWindow.isShowing()) {
                    mDelComPopupWindow.dismiss();
                }
                return false;
            }
        });
        mDelComPopupWindow.showAtLocation(mTabContainer, Gravity.CLIP_VERTICAL, 0, 0);
    }

    /**
     * Inflates a new reply popup, stores its EditText in commentContent, loads the user's head
     * image and shows the popup over the tab container.
     */
    private void showReplyShareWindow() {
        View view = getLayoutInflater().inflate(R.layout.reply_comm_layout, null);
        View tvSend = view.findViewById(R.id.commentButton);
        tvSend.setOnClickListener(this);
        commentContent = (EditText) view.findViewById(R.id.commentEdit);
        // Scheduled before the popup is shown and run 100 ms later on the timer's own thread,
        // where it asks for the keyboard on this popup's EditText.
        timer.schedule(new TimerTask() {

            @Override

            public void run() {

                InputMethodManager inputManager = (InputMethodManager) commentContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.showSoftInput(commentContent, 0);
            }

        }, 100);
        userIcon = view.findViewById(R.id.user_icon);
        GlideLoadUtils.getInstance().glideLoadCircleImage(this, LoginUtil.getHead(), userIcon, R.drawable.icon_place_head);
        mReplyComPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup window is what lets its EditText receive key input.
        mReplyComPopupWindow.setFocusable(true);
        mReplyComPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mReplyComPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View vv = view.findViewById(R.id.caicai);
        vv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mReplyComPopupWindow.isShowing()) {
                    mReplyComPopupWindow.dismiss();
                }
                return false;
            }
        });
        mReplyComPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mReplyComPopupWindow.showAtLocation(mTabContainer, Gravity.CLIP_VERTICAL, 0, 0);
    }

    /**
     * Builds the new-comment popup. Its send button labelled here posts through the bt_com branch,
     * and its cancel button clears the draft. Like the reply popup, it requests the keyboard 100
     * ms later through the shared timer.
     */
    private void showAddComShareWindow() {
        View view = getLayoutInflater().inflate(R.layout.add_comm_layout, null);
        View vv = view.findViewById(R.id.cancle);
        vv.setOnClickListener(this);
        View tvSure = view.findViewById(R.id.bt_com);
        tvSure.setOnClickListener(this);
        Button btnSend = (Button) view.findViewById(R.id.bt_com);
        btnSend.setText("发表讨论");
        btnSend.setOnClickListener(this);
        mEditText = (EditText) view.findViewById(R.id.content);
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
            }
        }, 100);
        mAddComPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mAddComPopupWindow.setFocusable(true);//获取焦点
        // Focus is requested before the popup is shown so that the delayed keyboard request
        // targets this EditText.
        mEditText.requestFocus();
        mEditText.setFocusable(true);
        mAddComPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mAddComPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View vvv = view.findViewById(R.id.caicai);
        vvv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mAddComPopupWindow.isShowing()) {
                    mAddComPopupWindow.dismiss();
                }
                return false;
            }
        });
        mAddComPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mAddComPopupWindow.showAtLocation(mTabContainer, Gravity.CLIP_VERTICAL, 0, 0);
    }

    /**
     * Chooser shown for the user's own comment, offering reply and cancel. The reply button leads
     * to the reply_com branch, which opens the reply popup.
     */
    private void showReplyAndShareWindow() {
        View view = getLayoutInflater().inflate(R.layout.share_reply_comm_layout, null);
        View vv = view.findViewById(R.id.tv_share_cancle);
        vv.setOnClickListener(this);
        View mReplyBtn = view.findViewById(R.id.reply_com);
        mReplyBtn.setOnClickListener(this);

        mShareReplyComPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View vvv = view.findViewById(R.id.caicai);
        vvv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mShareReplyComPopupWindow.isShowing()) {
                    mShareReplyComPopupWindow.dismiss();
                }
                return false;
            }
        });
        mShareReplyComPopupWindow.showAtLocation(mTabContainer, Gravity.CLIP_VERTICAL, 0, 0);
    }

    /**
     * Only a successful share shows a toast; start, error and cancel are written to the log only.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogcatUtil.d("分享结果", "分享开始1");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastsUtils.toastCenter(CompeteCommentDetailActivity.this, "分享成功");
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

    /**
     * Builds the share image once and opens the share dialog. Each app target first checks that
     * the app is installed, and copying the link needs no app. A null or empty url returns before
     * any dialog is shown.
     */
    private void showShareDialog(String imgUrl, String title, String contain, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Stored in the field because the click listeners below read image when they run, not when
        // they are created.
        image = shareDialog(imgUrl);

        new ShareDialog(this).builder()
                .setWeChatShare(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsHavaPackage.isWeixinInstalled(CompeteCommentDetailActivity.this)) {
                            thirdShare("weChat", title, contain, image, url);
                        } else {
                            Toast.makeText(CompeteCommentDetailActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setFriendCircleShare(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsHavaPackage.isWeixinInstalled(CompeteCommentDetailActivity.this)) {
                            thirdShare("circle", title, contain, image, url);
                        } else {
                            Toast.makeText(CompeteCommentDetailActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setQQShare(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsHavaPackage.isQQClientInstalled(CompeteCommentDetailActivity.this)) {
                            thirdShare("qq", title, contain, image, url);
                        } else {
                            Toast.makeText(CompeteCommentDetailActivity.this, "没有安装QQ", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setWeiBoShare(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsHavaPackage.isWeiboInstalled(CompeteCommentDetailActivity.this)) {
                            thirdShare("weiBo", title, contain, image, url);

                        } else {
                            Toast.makeText(CompeteCommentDetailActivity.this, "没有安装微博", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setQQSpaceShare(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (IsHavaPackage.isQQClientInstalled(CompeteCommentDetailActivity.this)) {
                            thirdShare("qqSpace", title, contain, image, url);
                        } else {
                            Toast.makeText(CompeteCommentDetailActivity.this, "没有安装QQ", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setCopyLink(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copying the link works without any target app, so there is no install
                        // check.
                        thirdShare("link", title, contain, image, url);
                    }
                }).setCancelable(true).show();
    }

    /**
     * 第三方分享
     *
     * @param type       分享方式
     * @param title      标题
     * @param content    描述
     * @param bitmap_img 图片
     * @param url        链接
     */
    private void thirdShare(String type, String title, String content, UMImage bitmap_img, String url) {
        // Each branch is guarded by NoFastClickUtils.isFastClick(100), so a tap it reports as too
        // quick does nothing. The circle target gets content as the title and no description, and
        // qqSpace uses content for both. An unknown type does nothing.
        if (type.equals("weChat")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setDescription(content);//描述
                web.setThumb(bitmap_img);  //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("circle")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                UMWeb web = new UMWeb(url);
                web.setTitle(content);//标题
                web.setThumb(bitmap_img);  //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("qq")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setDescription(content);//描述
                web.setThumb(bitmap_img);  //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("weiBo")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.SINA)//传入平台
                        .setCallback(umShareListener) //回调监听器
                        .withText(content + url)
                        .withMedia(bitmap_img)
                        .share();
            }
        } else if (type.equals("qqSpace")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                UMWeb web = new UMWeb(url);
                web.setTitle(content);//标题
                web.setDescription(content);//描述
                web.setThumb(bitmap_img); //缩略图
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QZONE)
                        .setCallback(umShareListener)
                        .withMedia(web)
                        .share();
            }
        } else if (type.equals("link")) {
            if (!NoFastClickUtils.isFastClick(100)) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Puts the link on the clipboard as a raw URI clip, then confirms with a toast.
                ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(url));
                cmb.setPrimaryClip(mClipData);
                ToastsUtils.toastCenter(CompeteCommentDetailActivity.this, "复制完成");
            }
        }
    }

    //生成分享用的图片，无图片地址时使用默认图标
    private UMImage shareDialog(String imgUrl) {
        // Also assigns the image field, so after showShareDialog's own assignment both refer to
        // the same object.
        if (!TextUtils.isEmpty(imgUrl)) {
            image = new UMImage(CompeteCommentDetailActivity.this, (imgUrl));
        } else {
            image = new UMImage(CompeteCommentDetailActivity.this, R.mipmap.logo);
        }
        return image;
    }

    /**
     * The null check lets the request callbacks call this safely whether or not initView has found
     * the view.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    /**
     * Required by DragTopLayout.ScrollListener; this activity ignores scroll distances.
     */
    @Override
    public void scroll(int dis, int totalRangeHeight) {

    }
}
