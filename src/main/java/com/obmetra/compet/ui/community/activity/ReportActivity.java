/*
 * Shows a list of report reasons fetched through the presenter, lets the user pick one, and
 * forwards that choice to a second report screen. initView reads the source, id and type extras,
 * sets the title, and wires up the presenter and the adapter. initData then asks for the list. The
 * result arrives in getReportList or getError, which swap the loading and error panels. The
 * adapter reports selection changes to setOnItem, which enables or dims the next button. The next
 * button starts ReportTwoActivity for a result, and onActivityResult closes this screen when that
 * step reports result code 1.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kerchin.widget.huati.TopicListBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.community.adapter.ReportAdapter;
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
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * Serves both as the presenter's view and as the adapter's item listener, so list results and
 * selection changes both come back to this one object.
 */
public class ReportActivity extends BaseActivity implements IContract.IView, ReportAdapter.OnItem {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    /**
     * Created in initView and used by initData and by the retry click, so initView has to run
     * before either of them.
     */
    private IContract.IPresenter iPresenter;
    private ReportAdapter adapter;
    /**
     * Read from the launching intent and passed unchanged to the next screen, and source also
     * becomes the title. Each one is null if its extra was not supplied.
     */
    private String source, id, type;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        source = intent.getStringExtra("intent_source");
        id = intent.getStringExtra("intent_id");
        type = intent.getStringExtra("intent_type");
        tvTopTitle.setText(source);
        // The presenter is given this activity as its view, so its responses return through the
        // IView callbacks below.
        iPresenter = new PresenterImpl(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new ReportAdapter();
        rvList.setAdapter(adapter);
        // Registering this activity as the listener lets setOnItem react to every selection change
        // from the adapter.
        adapter.setOnItemClick(this);
    }

    @Override
    protected void initData() {
        // The request is asynchronous, and its outcome is handled in getReportList or getError.
        iPresenter.getReportList();
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                // For a retry, the error panel is hidden and the loading panel shown before the
                // list is requested again, so progress stays visible until a callback swaps the
                // panels back.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getReportList();
                break;
            case R.id.tv_next:
                Intent intent = new Intent(ReportActivity.this, ReportTwoActivity.class);
                intent.putExtra("intent_source", source);
                intent.putExtra("intent_id", id);
                // The chosen reason travels as an extra. setOnItem disables this button whenever
                // the selected position is -1.
                intent.putExtra("intent_report_bean", adapter.getSelectionBean());
                intent.putExtra("intent_type", type);
                // Request code 1 is the value that onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void getError(String error) {
        // This is a failure path with no status code. The loading panel gives way to the error
        // panel, and the message appears both in the panel and as a centred toast.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
        tvErrorMessage.setText(error);
        ToastsUtils.toastCenter(ReportActivity.this, error);
    }

    @Override
    public void getReportList(int statusCode, String message, List<ReportBean.DataBean.ReportListBean> list) {
        isLoadingViewVisible(View.GONE);
        // Status 0 means success. Any other code is shown exactly like getError, using the message
        // returned with the response.
        if (statusCode == 0) {
            isErrorViewVisible(View.GONE);
            adapter.setNewData(list);
            // Clears any earlier choice after new data arrives, so a reload never keeps a
            // selection that pointed into the old list.
            adapter.setSelection(-1);
        } else {
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            ToastsUtils.toastCenter(ReportActivity.this, message);
        }
    }

    @Override
    public void setOnItem(int position) {
        // A position of -1 means nothing is selected, so the button is disabled and drawn at half
        // opacity. Any other position, for example 0, enables it at full opacity.
        if (position == -1) {
            tvNext.setEnabled(false);
            tvNext.setAlpha(0.5f);
        } else {
            tvNext.setEnabled(true);
            tvNext.setAlpha(1.0f);
        }
    }

    /**
     * The null check keeps this from failing once unbind has cleared the bound fields.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must equal 1. Request code 1 identifies the ReportTwoActivity launch, and
        // result code 1 from it closes this screen too, so the user goes back past both steps. Any
        // other result leaves the list open for another choice.
        if (requestCode == 1 && resultCode == 1) {
            finish();
        }
    }

    /**
     * The callbacks from here down belong to the shared contract. This screen only requests the
     * report list, so they do nothing.
     */
    @Override
    public void likeShortComment(int statusCode, String message) {

    }

    @Override
    public void postReportInfo(int statusCode, String message) {

    }

    @Override
    public void getShortComment(int statusCode, String message, String topId, ShortCommentBean.DataBean bean, int page) {

    }

    @Override
    public void publishShortComment(int statusCode, String message, String toCommentId, ShortVideoCommentBean bean) {

    }

    @Override
    public void topShortComment(int statusCode, String message) {

    }

    @Override
    public void blockShortComment(int statusCode, String message) {

    }

    @Override
    public void reportShortComment(int statusCode, String message) {

    }

    @Override
    public void cancelCareUser(int statusCode, String message) {

    }

    @Override
    public void goCareUser(int statusCode, String message) {

    }

    @Override
    public void goLike(int statusCode) {

    }

    @Override
    public void getShortVideoList(int statusCode, String message, int total, List<TikTokBean> list) {

    }

    @Override
    public void goShortVideoLike(int statusCode, String message) {

    }

    @Override
    public void getTopicDetail(int statusCode, String message, TopicDetailBean.DataBean.TopicListBean topicListBean, List<TopicBean> list, int totalPage, boolean isLogin, int totalNum) {

    }

    @Override
    public void goTopicLike(int statusCode, String message) {

    }

    @Override
    public void deleteTopic(int statusCode, String message) {

    }

    @Override
    public void careTopic(int statusCode, String message) {

    }

    @Override
    public void uninterestedTopic(int statusCode, String message) {

    }

    @Override
    public void getLiveList(int statusCode, String message,
                            List<LiveChildBean> playingList,
                            List<LiveChildBean> endList) {

    }

    @Override
    public void getClassList(int statusCode, String message, List<ClassBean.DataBean> list) {

    }

    @Override
    public void getCommunityFindList(int statusCode, String message, int totalPage, List<FindBean.DataBean.TrendasListBean.ListBean> list) {

    }

    @Override
    public void allTopicList(int statusCode, String message, int totalNum,
                             int totalPage,
                             List<TopicClassListBean.DataBean.TopicListBean.ListBean> list) {

    }

    @Override
    public void getBackgroundList(int statusCode, String message,
                                  List<TopicListBean> topicList,
                                  List<TopicBean> list,
                                  int totalPage,
                                  List<BackgroundBean.DataBean.SquareCommListBean> commList,
                                  List<BackgroundBean.DataBean.SquareBannerListBean> bannerList) {

    }

    @Override
    public void getDynamicCareList(int statusCode, String message, List<TopicBean> list, int totalPage, boolean isLogin) {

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
    public void addBackgroundShareCount(int statusCode, String message, TextView textView) {

    }

    @Override
    public void getQiNiuToken(int statusCode, String message, String token, String fileDomain, String upKey, String path, int position) {

    }

    @Override
    public void postShortVideoError(int statusCode, String message) {

    }

    @Override
    public void addLiveLookNum(int statusCode, String message) {

    }

    @Override
    public void getLessonExcelList(int statusCode, String message, List<LessonExcelBean.DataBean.SquareListBean.ListBean> list, String excelUrl, String topicId) {

    }

    @Override
    public void saveLessonExcel(int statusCode, String message, String excelUrl) {

    }

}
