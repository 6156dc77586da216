/*
 * Shows a timetable screen with a header above a list of posts. The header either prompts the user
 * to upload a timetable image or shows the saved one, and the posts can be opened, liked and
 * unliked. Data arrives through presenter callbacks: initData, pull-to-refresh and the retry
 * button all call getLessonExcelList, whose callback fills the adapter and the header. An upload
 * runs as a chain: the picker result stores the local path and asks for a token, getQiNiuToken
 * starts a background upload, a successful upload posts message 12 to handler, handler calls
 * saveLessonExcel, and that callback closes the loading dialog. The fields upPath and topicBean
 * are shared across these steps and change meaning as the chain advances.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kerchin.widget.huati.TopicListBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.imagepicker.ImagePicker;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.adapter.LessonExcelAdapter;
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
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.mine.activity.BigPictureActivity;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.publish.entity.ErrorInfoBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.GlideLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the listener for header clicks, loading-dialog events, adapter row events and swipe
 * refresh, and initView registers each of these on this activity.
 */
public class LessonExcelActivity extends BaseActivity implements IContract.IView, View.OnClickListener,
        CommonLoadingDialog.onEventItem, LessonExcelAdapter.onItem, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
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
     * These views belong to the header layout inflated in initView, so they are looked up there
     * rather than bound by id like the fields above.
     */
    private View headView;
    private ImageView iv_picture;
    private LinearLayout ll_upload_picture;
    private LinearLayout ll_hint;
    private TextView tv_upload;
    private TextView tv_reUpload;
    private CommonLoadingDialog loadingDialog;

    /**
     * Holds the row most recently tapped, liked or unliked. goTopicLike and onActivityResult write
     * their results into it, so those results land on that row.
     */
    private LessonExcelBean.DataBean.SquareListBean.ListBean topicBean;
    private LessonExcelAdapter mAdapter;
    /**
     * Request code that routes the picker result to the album branch of onActivityResult.
     */
    private static final int REQUEST_CODE_ALBUM = 16;
    private IContract.IPresenter iPresenter;
    /**
     * Holds the saved timetable URL after a list load, the local file path after the picker
     * returns, and the uploaded URL after a successful upload. The enlarge click opens whatever it
     * holds at that moment.
     */
    private String upPath = "";

    /**
     * The handler is created on the thread that builds the activity, so a message sent from the
     * upload thread is handled there. Only a message with what 12 and a non-null string, the
     * uploaded URL, leads to saveLessonExcel.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 12) {
                String resultPostImg = (String) msg.obj;
                if (resultPostImg != null) {
                    LogcatUtil.d("七牛云返回的链接", "   " + resultPostImg);
                    iPresenter.saveLessonExcel(resultPostImg);
                }
            }
        }
    };

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_lesson_excel;
    }


    @Override
    protected void initView() {
        tvTopTitle.setText("课程表");
        // The presenter reports back to this activity through the IContract.IView callbacks below.
        iPresenter = new PresenterImpl(this);

        // Inflated with no parent and added as a list header, so the upload prompt and the preview
        // scroll with the rows.
        headView = LayoutInflater.from(this).inflate(R.layout.item_lesson_excel_top_list, null);
        ll_upload_picture = headView.findViewById(R.id.ll_upload_picture);
        tv_upload = headView.findViewById(R.id.tv_upload);
        iv_picture = headView.findViewById(R.id.iv_picture);
        ll_hint = headView.findViewById(R.id.ll_hint);
        tv_reUpload = headView.findViewById(R.id.tv_reUpload);
        tv_upload.setOnClickListener(this);
        tv_reUpload.setOnClickListener(this);
        iv_picture.setOnClickListener(this);
        rvList.addHeaderView(headView);

        // One cancelable dialog serves the whole upload: it is shown after picking, shown again
        // when the token arrives, and cancelled by the save callback or by an error.
        loadingDialog = new CommonLoadingDialog(this).builderString().setCancelable(true);
        loadingDialog.setOnItemClick(LessonExcelActivity.this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new LessonExcelAdapter(this);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClick(this);

        srlRefresh.setColorSchemeResources(R.color.colorRefresh);
        srlRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // First load. The loading view stays visible until the list callback or getError hides it.
        iPresenter.getLessonExcelList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_upload:
                // Login is checked before permissions. A zero return from the permission helper
                // ends the click without opening the picker.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                if (PermissionDialogUtil.requestCameraAndStoragePermission(this) == 0) return;
                // Picks a single image, at most one, with the camera allowed and no video. The
                // selection comes back to onActivityResult under REQUEST_CODE_ALBUM in the
                // selectItems extra.
                ImagePicker.getInstance()
                        .setTitle("所有图片")
                        .showCamera(true)                      // 显示拍照按钮
                        .showImage(true)                       // 显示图片
                        .showVideo(false)                      // 显示视频
                        .filterGif(false)                      // 过滤gif图片
                        .setSingleType(true)
                        .setMaxCount(1)                        // 设置最大选择图片数目
                        .setImageLoader(new GlideLoader())          // 设置自定义图片加载器
                        .start(LessonExcelActivity.this, false, REQUEST_CODE_ALBUM);
                break;
            // Re-upload repeats the login and permission checks and opens the same picker with the
            // same options.
            case R.id.tv_reUpload:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                if (PermissionDialogUtil.requestCameraAndStoragePermission(this) == 0) return;
                ImagePicker.getInstance()
                        .setTitle("所有图片")
                        .showCamera(true)                      // 显示拍照按钮
                        .showImage(true)                       // 显示图片
                        .showVideo(false)                      // 显示视频
                        .filterGif(false)                      // 过滤gif图片
                        .setSingleType(true)
                        .setMaxCount(1)                        // 设置最大选择图片数目
                        .setImageLoader(new GlideLoader())          // 设置自定义图片加载器
                        .start(LessonExcelActivity.this, false, REQUEST_CODE_ALBUM);
                break;
            case R.id.iv_picture:
                // upPath may be a remote URL or a local file path here, depending on which step
                // last set it.
                Intent intent = new Intent();
                intent.putExtra("imgUrl", upPath);
                intent.setClass(this, BigPictureActivity.class);
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                // Retry swaps the error view for the loading view before reloading, so progress is
                // visible while the request runs.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getLessonExcelList();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rvList is released here, and refreshUI checks it for null, so a later callback does not
        // touch it.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Callbacks with empty bodies are part of the shared view contract, and this screen ignores
     * their results.
     */
    @Override
    public void getBackgroundList(int statusCode, String message, List<TopicListBean> topicList, List<TopicBean> list, int totalPage, List<BackgroundBean.DataBean.SquareCommListBean> commList, List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void getError(String error) {
        // The loading view, the spinners and the upload dialog stop, and the error view is shown.
        isLoadingViewVisible(View.GONE);
        loadingDialog.cancel();
        refreshUI();
        if (srlRefresh != null) {
            srlRefresh.setRefreshing(false);
        }
        isErrorViewVisible(View.VISIBLE);
        LogcatUtil.d("请求失败", error);

    }

    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {
        // Ends the upload chain. The header already shows the picked image, so the list is not
        // reloaded.
        loadingDialog.cancel();
        if (statusCode == 0) {
            ToastsUtils.toastCenter(this, "上传成功");
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        srlRefresh.setRefreshing(false);
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            mAdapter.setNewData(list, topicId);
            // upPath takes the server URL, so tapping the preview enlarges the saved image.
            upPath = excelUrl;
            // excelUrl must not be null. An empty string means no timetable yet, so the upload
            // prompt is shown. Otherwise the saved image is shown with a re-upload option.
            if (excelUrl.equals("")){
                ll_upload_picture.setVisibility(View.VISIBLE);
                ll_hint.setVisibility(View.VISIBLE);
                iv_picture.setVisibility(View.GONE);
                tv_reUpload.setVisibility(View.GONE);
            }else {
                ll_upload_picture.setVisibility(View.GONE);
                ll_hint.setVisibility(View.GONE);
                iv_picture.setVisibility(View.VISIBLE);
                tv_reUpload.setVisibility(View.VISIBLE);
                Glide.with(this).load(excelUrl).into(iv_picture);
            }
        } else if (statusCode == 404) {
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText("服务器出错了~");
        } else {
            isErrorViewVisible(View.VISIBLE);
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {
    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum, int totalPage, List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {
        // Undoes the optimistic change made in setLikeItem or setUnLikeItem when the server
        // rejects it, acting on topicBean. Example: liking at count 5 showed 6 with has_vote 1; on
        // failure this branch sees has_vote 1 and restores 5 with has_vote 0. A success needs no
        // change.
        if (statusCode != 0) {
            ToastsUtils.toastCenter(this, message);
            int likeCount = Integer.parseInt(topicBean.getVote_count());
            if (topicBean.getHas_vote() == 1) {
                topicBean.setHas_vote(0);
                topicBean.setVote_count((likeCount - 1) +"");
            } else {
                topicBean.setHas_vote(1);
                topicBean.setVote_count((likeCount + 1) +"");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {
    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {

    }


    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getLiveList(int statusCode, String message, List<LiveChildBean> playingList, List<LiveChildBean> endList) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {
        // Confirms the error report sent after a failed upload. A failed report gives no message.
        if (statusCode == 0) {
            Toast.makeText(this, "上传错误信息成功", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    /**
     * token is passed as the upload token and upKey as the object key. fileDomain
     * prefixes the key to form the final URL.
     */
    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {
        if (statusCode == 0) {
            // Uploads the file at upPath, which still holds the local path stored when the picker
            // returned.
            uploadInfoToQiNiu(upPath, token, fileDomain, upKey);
            loadingDialog.show();
        } else {
            loadingDialog.cancel();
            ToastsUtils.toastCenter(this, message);
        }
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

    /**
     * Ends whichever list spinner is running. A load-more in progress is completed in preference
     * to a refresh.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) rvList.loadMoreComplete();
            else if (rvList.isRefreshing()) rvList.refreshComplete();
        }
    }

    /**
     * Both visibility helpers skip null views, so a call made after the views are cleared does
     * nothing.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) llLoadingView.setVisibility(visibility);
    }

    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) llErrorView.setVisibility(visibility);
    }


    @Override
    public void setOnItem(int position, LessonExcelBean.DataBean.SquareListBean.ListBean bean) {
        // Stored before launching with request code 1, so the detail screen's result in
        // onActivityResult updates this row.
        topicBean = bean;
        Intent intent = new Intent(this, BackgroundDetailActivity.class);
        intent.putExtra("intent_square_id", topicBean.getId());
        intent.putExtra("intent_position", position);
        startActivityForResult(intent, 1);
    }

    @Override
    public void setLikeItem(int position, LessonExcelBean.DataBean.SquareListBean.ListBean bean) {
        // Optimistic like: the flag and the count change before the server answers, and
        // goTopicLike undoes them on failure. vote_count must parse as an integer; for example "5"
        // becomes "6".
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        topicBean = bean;
        int likeCount = Integer.parseInt(topicBean.getVote_count());
        iPresenter.goTopicLike(1, topicBean.getId());
        topicBean.setHas_vote(1);
        topicBean.setVote_count((likeCount + 1)+ "");
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUnLikeItem(int position, LessonExcelBean.DataBean.SquareListBean.ListBean bean) {
        // Unlike skips the login check and mirrors setLikeItem with action 2; for example "6"
        // becomes "5".
        topicBean = bean;
        int likeCount = Integer.parseInt(topicBean.getVote_count());
        iPresenter.goTopicLike(2, topicBean.getId());
        topicBean.setHas_vote(0);
        topicBean.setVote_count((likeCount - 1)+ "");
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void setOnDismissItem() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the detail screen opened in setOnItem. Result 2 carries the follow
        // state and result 1 carries the vote state, and both are written into topicBean.
        if (resultCode == 2 && requestCode == 1) {
            int is_care = data.getIntExtra("is_care", 0);
            topicBean.setIs_follow(is_care);
            mAdapter.notifyDataSetChanged();

        } else if (resultCode == 1 && requestCode == 0x3e9) {
            // Result 1 for request 0x3e9 reloads the whole list instead of patching one row.
            iPresenter.getLessonExcelList();
        } else if (requestCode == 1 && resultCode == 1) {
            // The vote count arrives as a string and replaces the local value, so the row matches
            // the detail screen's final state.
            int hasLike = data.getIntExtra("has_vote", 0);
            String likeNum = data.getStringExtra("vote_count");
            topicBean.setHas_vote(hasLike);
            topicBean.setVote_count(likeNum);
            mAdapter.notifyDataSetChanged();

        } else if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            // Only the first path is used, which matches the picker limit of one. The header
            // switches to the local preview before the upload starts.
            ArrayList<String> images = data.getStringArrayListExtra("selectItems");
            upPath = images.get(0);
            iv_picture.setImageURI(Uri.fromFile(new File(upPath)));
            ll_upload_picture.setVisibility(View.GONE);
            ll_hint.setVisibility(View.GONE);
            iv_picture.setVisibility(View.VISIBLE);
            tv_reUpload.setVisibility(View.VISIBLE);
            // Asks for a token under classCard. The reply arrives in getQiNiuToken, which starts
            // the upload.
            iPresenter.getQiNiuToken("classCard","", 0);
            loadingDialog.setProgress("发布中").show();

        }

    }


    /**
     * Runs the upload on a new thread. Success hands the URL to handler, and failure reports the
     * error.
     */
    private void uploadInfoToQiNiu(String imagePath, String up_token, String file_domain, String up_key) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Progress is only logged.
                UploadOptions opt = new UploadOptions(null, null,
                        false,
                        new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                LogcatUtil.d("上传七牛云进度", "percent:" + percent);
                                StringUtils.doubleToString(percent);
                            }
                        }, null);

                Configuration config = new Configuration.Builder()
                        .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)  // 启用V2版本分片上传
                        .useConcurrentResumeUpload(true)    // 使用并发分片上传
                        .concurrentTaskCount(10)            // 并发任务数量
                        .build();
                // A new UploadManager is built for each upload from this configuration.
                UploadManager uploadManager = new UploadManager(config);
                uploadManager.put(imagePath, up_key, up_token,
                        new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject res) {

                                LogcatUtil.e("上传七牛云信息", key + ",\r\n " + info + ",\r\n " + res);
                                if (info.isOK()) {
                                    // The public URL joins file_domain and the returned key with
                                    // nothing between them: domain "d/" and key "k1" give "d/k1".
                                    // The domain must therefore carry its own trailing separator.
                                    upPath = file_domain + key;
                                    Message mgs = handler.obtainMessage(12, upPath);
                                    handler.sendMessage(mgs);
                                    LogcatUtil.e("上传七牛云成功", info.statusCode + info.error + "  " + upPath);
                                } else {
                                    Gson gson = new Gson();
                                    // The failure is serialized from the status code and error
                                    // text, shown in the toast, and sent to postShortVideoError,
                                    // whose callback confirms it.
                                    String data2 = gson.toJson(new ErrorInfoBean(info.statusCode, info.error));
                                    loadingDialog.cancel();
                                    ToastsUtils.toastCenter(LessonExcelActivity.this, "上传失败" + data2);
                                    iPresenter.postShortVideoError(data2);
                                    LogcatUtil.e("上传七牛云失败", data2);

                                }
                            }
                        }, opt
                );
            }
        }).start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. On a grant the helper runs again but the picker
        // is not opened here, so the user must tap upload again. On a denial, a dialog offers the
        // app settings.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PermissionDialogUtil.requestCameraAndStoragePermission(this);
            } else {
                new CommonDialog(this).builder()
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
                                PermissionDialogUtil.goToAppSetting(LessonExcelActivity.this);
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list, and the list callback or getError stops the spinner.
        iPresenter.getLessonExcelList();
    }

}
