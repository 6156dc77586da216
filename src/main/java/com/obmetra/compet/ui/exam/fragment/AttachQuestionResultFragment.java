/*
 * Shows the graded view of an attachment-type exam question: the question stem as HTML, the first
 * attached file for download, the written answer, any uploaded answer documents, a text analysis
 * and an optional video analysis. Data comes from the four-argument constructor, which also copies
 * it into the argument Bundle. initView reads it back, builds the presenter and fills the upper
 * part. initData then fills the upload list and analysis, relying on the resultBean that initView
 * set. Tapping download asks the presenter for a link, and the reply arrives through
 * attachDownload, which opens it with the file name saved in initView.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.activity.OfficeBrowserActivity;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.exam.activity.VideoAnalysisActivity;
import com.obmetra.compet.ui.exam.adapter.AttachQuestionResultAdapter;
import com.obmetra.compet.ui.exam.entity.AttachBean;
import com.obmetra.compet.ui.exam.entity.DocumentBean;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.PaperInfoBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * As IContract.IView it receives presenter replies, of which only getError and attachDownload do
 * anything here. As AttachQuestionResultAdapter.OnItem it opens documents tapped in the upload
 * list.
 */
public class AttachQuestionResultFragment extends BaseFragment implements IContract.IView, AttachQuestionResultAdapter.OnItem {

    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    @BindView(R.id.ll_download_document)
    LinearLayout ll_download_document;
    @BindView(R.id.tv_download_title)
    TextView tv_download_title;
    @BindView(R.id.tv_document_size)
    TextView tv_document_size;
    @BindView(R.id.ll_answer)
    LinearLayout ll_answer;
    @BindView(R.id.tv_answer)
    TextView tv_answer;
    @BindView(R.id.ll_answer_upload)
    LinearLayout ll_answer_upload;
    @BindView(R.id.rv_answer_upload_list)
    RecyclerView rv_answer_upload_list;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    @BindView(R.id.wfs_answer_analysis)
    WebViewFontScaleText wfs_answer_analysis;
    @BindView(R.id.ll_video_analysis)
    LinearLayout ll_video_analysis;
    @BindView(R.id.iv_video_cover)
    ImageView iv_video_cover;

    private PaperDataBean paperDataBean;
    private PaperInfoBean paperInfo;
    private IContract.IPresenter iPresenter;
    /**
     * Set in initView only when the first attachment lists at least one file. attachDownload reads
     * its name, so it is expected to be set whenever a download succeeds.
     */
    private TestPaperBean.DataBean.FileInfoBean fileInfoBean;
    /**
     * Non-cancelable loading dialog, built in initView after the data check.
     */
    private CommonLoadingDialog loadingDialog;
    /**
     * First entry of paperDataBean's result list, chosen in initView and read again in initData.
     */
    private ResultBean resultBean;
    private String result_id;
    private TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper;

    /**
     * initView and initData read the data passed to the four-argument constructor. With this
     * constructor those fields are null, and the page stays empty.
     */
    public AttachQuestionResultFragment() {
    }

    /**
     * putSerializable accepts only Serializable values, so PaperDataBean, PaperInfoBean and the
     * settings class must all implement it for this to compile.
     */
    public AttachQuestionResultFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfo, String result_id, TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper) {
        this.paperDataBean = paperDataBean;
        this.paperInfo = paperInfo;
        this.result_id = result_id;
        this.activityTestpaper = activityTestpaper;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("paperInfo", paperInfo);
        args.putString("result_id", result_id);
        args.putSerializable("activityTestpaper", activityTestpaper);
        setArguments(args);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_attach_question_result;
    }

    @Override
    protected void initView(View view) {
        // Arguments win over the fields. After this class's own constructor they hold the same
        // objects, and after the system recreates the fragment through the empty constructor they
        // are the only source.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            paperInfo = (PaperInfoBean) getArguments().getSerializable("paperInfo");
            result_id = getArguments().getString("result_id");
            activityTestpaper = (TestPaperResultBean.DataBean.ActivityTestpaperBean) getArguments().getSerializable("activityTestpaper");
        }
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            ll_download_document.setVisibility(View.GONE);
            return;
        }
        // Built only after the data check, so iPresenter stays null when the page has no data.
        iPresenter = new PresenterImpl(this);
        loadingDialog = new CommonLoadingDialog(getActivity())
                .builderString()
                .setCancelable(false);

        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        // The stem HTML is loaded with no base URL, so relative links in it have nothing to
        // resolve against.
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);
        // Only the first attachment counts. For example, an attachment with isNeedAnswer 1 and two
        // files shows the answer row and the download row for the first file, with its byte size
        // formatted by formatKMGByBytes. An empty attachment list hides the download row and
        // leaves ll_answer as the layout set it.
        if (paperDataBean.getAttach().size() > 0) {
            AttachBean attachBean = paperDataBean.getAttach().get(0);
            if (attachBean.getIsNeedAnswer() == 1) {
                ll_answer.setVisibility(View.VISIBLE);
            } else {
                ll_answer.setVisibility(View.GONE);
            }
            List<TestPaperBean.DataBean.FileInfoBean> fileInfo = attachBean.getFile_info();
            if (fileInfo.size() > 0) {
                ll_download_document.setVisibility(View.VISIBLE);
                fileInfoBean = fileInfo.get(0);
                tv_download_title.setText(fileInfoBean.getName());
                tv_document_size.setText(TimeStampUtils.formatKMGByBytes(fileInfoBean.getSize()));
            } else {
                ll_download_document.setVisibility(View.GONE);
            }
        } else {
            ll_download_document.setVisibility(View.GONE);
        }
        // Expects at least one result entry; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        resultBean = paperDataBean.getResult().get(0);
        // Only the first answer string is shown, parsed from HTML; with no answers, tv_answer
        // keeps its layout text.
        if (resultBean.getAnswer().size() > 0) {
            tv_answer.setText(Html.fromHtml(resultBean.getAnswer().get(0)));
        }
    }

    @Override
    protected void initData() {
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            ll_video_analysis.setVisibility(View.GONE);
            return;
        }
        // An empty document list hides the upload section; otherwise the list is shown and taps
        // come back through setOnItem.
        if (resultBean.getDocument().size() == 0) {
            ll_answer_upload.setVisibility(View.GONE);
        } else {
            ll_answer_upload.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rv_answer_upload_list.setLayoutManager(linearLayoutManager);
            AttachQuestionResultAdapter attachQuestionResultAdapter = new AttachQuestionResultAdapter(getActivity(), resultBean.getDocument());
            rv_answer_upload_list.setAdapter(attachQuestionResultAdapter);
            attachQuestionResultAdapter.setOnItemClick(this);
        }
        // 解析
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis, wfs_answer_analysis, getActivity(), paperDataBean, activityTestpaper.getIsShowAnalysis());
        // 0 hides the video row; any other value shows it only if the video URL is non-empty.
        // getVideoAnalysisUrl must not be null, since equals is called on it.
        if (activityTestpaper.getIsShowVideoAnalysis() == 0) {
            ll_video_analysis.setVisibility(View.GONE);
        } else {
            if (paperDataBean.getVideoAnalysisUrl().equals("")) {
                ll_video_analysis.setVisibility(View.GONE);
            } else {
                ll_video_analysis.setVisibility(View.VISIBLE);
                // The cover is loaded from the video URL plus a fixed query suffix, with a
                // placeholder image and a radius argument of 12.
                GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), paperDataBean.getVideoAnalysisUrl() + "?vframe/jpg/offset/1", iv_video_cover, R.mipmap.place_lesson_image, 12);
            }
        }
    }

    @OnClick({R.id.tv_download_app, R.id.rl_video_play})
    public void onViewClicked(View view) {
        // Both ids are wired through @OnClick; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_download_app:
                // Sends the result id, the question id and the login token. Nothing opens here;
                // the link arrives later in attachDownload.
                iPresenter.attachDownload(result_id, paperDataBean.getId(), LoginUtil.getSaikrApiToken());
                break;
            case R.id.rl_video_play:
                //解析
                Intent intent = new Intent(getActivity(), VideoAnalysisActivity.class);
                // Passes the raw video URL, not the cover URL with its suffix.
                intent.putExtra("intent_url", paperDataBean.getVideoAnalysisUrl());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getError(String message) {
        // Replies can arrive after the fragment has left its activity; with no activity there is
        // no context for a toast, so the message is dropped.
        if (getActivity() == null) return;
        ToastsUtils.toastCenter(getActivity(), message);
    }

    @Override
    public void attachDownload(int code, String message, String webUrl) {
        if (getActivity() == null) return;
        // Example: code 200 with link L opens OfficeBrowserActivity with L and the first file's
        // name from fileInfoBean; any other code only toasts the message.
        if (code == 200) {
            Intent intent = new Intent(getActivity(), OfficeBrowserActivity.class);
            intent.putExtra("intent_office_file_url", webUrl);
            intent.putExtra("intent_office_file_name", fileInfoBean.getName());
            startActivity(intent);
        } else {
            ToastsUtils.toastCenter(getActivity(), message);
        }
    }

    /**
     * Left empty: this page calls only attachDownload on the presenter, so these other replies
     * have nothing to update here.
     */
    @Override
    public void attachDownloadDetail(int code, String message, List<DocumentDownloadBean.DataBean.MaterialBean> materialList) {

    }

    @Override
    public void attachDownloadDetailDownload(int code, String message, String webUrl, String realName) {

    }


    @Override
    public void setOnItem(DocumentBean documentBean) {
        // Opens the tapped document's own download URL directly, with no presenter round-trip.
        Intent intent = new Intent(getActivity(), OfficeBrowserActivity.class);
        intent.putExtra("intent_office_file_url", documentBean.getDownload_url());
        intent.putExtra("intent_office_file_name", documentBean.getName());
        startActivity(intent);
    }

    @Override
    public void getExamInfo(int code, String message, ExamInfoBean.DataBean dataBean) {

    }

    @Override
    public void getTestPaperInfo(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void startExam(int code, String message, TestPaperBean.DataBean dataBean, List<SheetBean> sheetList, List<String> cacheAnswerList) {

    }

    @Override
    public void unCollectQuestionBank(int code, String message) {

    }

    @Override
    public void collectQuestionBank(int code, String message) {

    }

    @Override
    public void submitTestPaper(int code, String message, String doTimes, double redoInterval, int isShowScore) {

    }

    @Override
    public void getTestPaperResult(int code, String message) {

    }

    @Override
    public void saveQuestionCutScreen(int code, String message, int screenNum, int maxScreenNum) {

    }

    @Override
    public void saveResult(int code, String message) {

    }

    @Override
    public void getExamResult(int code, String message, TestPaperResultBean.DataBean data, List<SheetBean> sheetList) {


    }

    @Override
    public void getMyCollectQuestion(int code, String message, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getQNTokenPrivate(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNTokenPublic(int code, String message, String token, String qnUrl) {

    }

    @Override
    public void getQNVideoToken(int code, String message, String token, String qnUrl, String key) {

    }

    @Override
    public void getVideoInfo(int duration) {

    }


    private void closeDialog() {
        // Null when initView returned early for missing data, since the dialog is built only after
        // that check.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }
}
