/*
 * Shows the downloadable materials for the task id passed in the intent, and opens a chosen file
 * in OfficeBrowserActivity. initView creates the presenter, reads the task id and sets up the
 * list, its empty view and its adapter. initData then asks the presenter for the material list,
 * which comes back through attachDownloadDetail. Tapping a row goes through setOnItem to a second
 * presenter request, whose answer arrives in attachDownloadDetailDownload and starts the browser.
 * The loading and error views and the list's pull state are switched by small helpers that
 * null-check their views.
 */
package com.obmetra.compet.ui.exam.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.activity.OfficeBrowserActivity;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.exam.adapter.AttachDownloadAdapter;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * 资料下载
 */
public class AttachDownloadActivity extends BaseActivity implements IContract.IView, AttachDownloadAdapter.OnItem {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    @BindView(R.id.rv_download_list)
    PullToRefreshRecyclerView rvList;

    /**
     * Read once from the "intent_taskId" extra in initView, and sent with every list request,
     * including retries. It is null if the extra is absent.
     */
    private String taskId;
    /**
     * Created in initView with this activity as its view, so presenter results come back through
     * the IContract.IView callbacks below. initData and the retry click rely on it being set
     * first.
     */
    private IContract.IPresenter iPresenter;

    /**
     * Inflated once and given to the list as its empty view. tv_emptyContent is reused later to
     * show a failed request's message.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private AttachDownloadAdapter attachDownloadAdapter;

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        tvTopTitle.setText("资料下载");
        taskId = getIntent().getStringExtra("intent_taskId");
        // Inflating with a null parent means layout params on the XML root are not applied at this
        // point.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_question);
        tv_emptyContent.setText("暂无相关内容");
        rvList.setEmptyView(emptyLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        attachDownloadAdapter = new AttachDownloadAdapter(this);
        rvList.setAdapter(attachDownloadAdapter);
        // Row taps come back to setOnItem on this activity.
        attachDownloadAdapter.setOnItemClick(this);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_attach_question;
    }

    @Override
    protected void initData() {
        // The loading view is hidden when attachDownloadDetail answers or getError reports a failure.
        iPresenter.attachDownloadDetail(taskId,LoginUtil.getSaikrApiToken());
    }

    /**
     * Both ids get debounced listeners in AttachDownloadActivity_ViewBinding that forward here.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            // Retry swaps the error view for the loading view and repeats the first request with
            // the same task id. The token is read again at tap time.
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.attachDownloadDetail(taskId,LoginUtil.getSaikrApiToken());
                break;
        }
    }

    /**
     * Hides the loading view and shows a toast. The error view and the pull state stay as they
     * were.
     */
    @Override
    public void getError(String message) {
        isLoadingViewVisible(View.GONE);
        ToastsUtils.toastCenter(this, message);
    }

    @Override
    public void attachDownload(int code, String message,String webUrl) {

    }

    @Override
    public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {

    }

    @Override
    public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void getVideoInfo(int duration) {

    }

    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {

    }

    @Override
    public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getTestPaperResult(int code, String message) {

    }

    @Override
    public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {

    }

    @Override
    public void collectQuestionBank(int code, String message) {

    }

    @Override
    public void unCollectQuestionBank(int code, String message) {

    }

    @Override
    public void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {

    }

    @Override
    public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {

    }

    @Override
    public void saveResult(int code, String message) {

    }

    @Override
    public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {
        // Hidden first so the loading view goes away whatever code arrives.
        isLoadingViewVisible(View.GONE);
        // Only 200 counts as success. On any other code the list keeps its previous items and the
        // message becomes the empty-view text.
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            attachDownloadAdapter.setNewData(materialList);
        } else {
            isErrorViewVisible(View.VISIBLE);
            tv_emptyContent.setText(message);
        }
        // Ends any pull-to-refresh or load-more in progress, so the list's indicator stops after
        // either outcome.
        refreshUI();
    }

    /**
     * On 200 the returned URL and file name are handed to OfficeBrowserActivity under its two
     * extra keys. On any other code only a toast is shown and the screen stays as it is.
     */
    @Override
    public void attachDownloadDetailDownload(int code, String message,String webUrl,String realName) {
        if (code == 200) {
            Intent intent = new Intent(this, OfficeBrowserActivity.class);
            intent.putExtra("intent_office_file_url", webUrl);
            intent.putExtra("intent_office_file_name", realName);
            startActivity(intent);
        } else {
            ToastsUtils.toastCenter(this, message);
        }
    }

    @Override
    public void setOnItem(DocumentDownloadBean.DataBean.MaterialBean bean) {
        // Sends the tapped material's id and title with the current token. The result arrives in
        // attachDownloadDetailDownload.
        iPresenter.attachDownloadDetailDownload(bean.getId(),bean.getTitle(),LoginUtil.getSaikrApiToken());
    }

    //刷新UI
    public void refreshUI() {
        // rvList is null once onDestroy has run, so a presenter answer that arrives after that
        // does nothing here.
        if (null != rvList) {
            // Loading is checked first, so at most one of the two states is completed per call.
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy the field is nulled, so the null check in refreshUI skips any later
        // callback.
        if (null != rvList) {
            rvList.destroy();
            rvList = null;
        }
    }


    /**
     * Both helpers null-check because unbinding clears the bound view fields.
     */
    private void isLoadingViewVisible(int status) {
        if (null != llLoadingView) {
            llLoadingView.setVisibility(status);
        }
    }

    private void isErrorViewVisible(int status) {
        if (null != llErrorView) {
            llErrorView.setVisibility(status);
        }
    }

}
