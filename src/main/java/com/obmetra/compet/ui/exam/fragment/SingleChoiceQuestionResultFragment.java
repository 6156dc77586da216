/*
 * Shows the result of one single-choice question: the stem as HTML in a web-based text view, the
 * options in a list that does not scroll, the correct and given answers, a text analysis and, when
 * enabled, a video-analysis cover that opens a player. The three data beans come in through the
 * constructor, are stored in the arguments bundle, and are read back in initView. initData relies
 * on the same beans. Page, stem card and option area colors are set by applyFullPageTheme, which
 * runs at once, after the first frame, after several delays, and on each
 * ExamResultThemeChangedEvent. A pre-draw listener puts back the white stem card in light mode.
 * The EventBus registration made in onStart and the listener are both removed in onDestroyView,
 * and voice playback is stopped on pause or when the page is hidden.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.exam.activity.VideoAnalysisActivity;
import com.obmetra.compet.ui.exam.adapter.SingleChoiceQuestionResultAdapter;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.PaperInfoBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.event.ExamResultThemeChangedEvent;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.utils.commonutils.AudioFocusManager;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Result page for one single-choice question. paperDataBean, paperInfo and activityTestpaper must
 * be non-null before initView and initData run; the no-arg constructor without arguments leaves
 * them null, and the page then stays empty.
 */
public class SingleChoiceQuestionResultFragment extends BaseFragment {
    /**
     * Both stay empty when the matching answer list is empty, so the label then shows an empty
     * bold part.
     */
    private String trueAnswer = "";
    private String myAnswer = "";
    private PaperDataBean paperDataBean;
    private PaperInfoBean paperInfo;
    private TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper;
    /**
     * Kept in a field so that onDestroyView can remove the same listener instance it added.
     */
    private ViewTreeObserver.OnPreDrawListener stemKeepWhitePreDrawListener;

    /**
     * putSerializable accepts only Serializable values, so all three bean types must be
     * Serializable for this to compile.
     */
    public SingleChoiceQuestionResultFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfo, TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper) {
        this.paperDataBean = paperDataBean;
        this.paperInfo = paperInfo;
        this.activityTestpaper = activityTestpaper;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("paperInfo", paperInfo);
        args.putSerializable("activityTestpaper", activityTestpaper);
        setArguments(args);
    }

    /**
     * All beans stay null here, so initView returns early and initData only hides the video block.
     */
    public SingleChoiceQuestionResultFragment() {
    }

    @BindView(R.id.wfs_question)
    WebViewFontScaleText wfs_question;
    @BindView(R.id.rv_choice_list)
    RecyclerView rv_choice_list;
    @BindView(R.id.tv_true_answer)
    TextView tv_true_answer;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    @BindView(R.id.wfs_answer_analysis)
    WebViewFontScaleText wfs_answer_analysis;
    @BindView(R.id.ll_video_analysis)
    LinearLayout ll_video_analysis;
    @BindView(R.id.iv_video_cover)
    ImageView iv_video_cover;
    /**
     * Created only after the null check in initView, so it is null on an empty page, which is why
     * every use checks for null.
     */
    private AudioFocusManager audioFocusManager;


    @Override
    protected void initView(View view) {
        // When arguments exist they replace the fields, so a page rebuilt without the
        // constructor's fields still gets its data.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            paperInfo = (PaperInfoBean) getArguments().getSerializable("paperInfo");
            activityTestpaper = (TestPaperResultBean.DataBean.ActivityTestpaperBean) getArguments().getSerializable("activityTestpaper");
        }
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            return;
        }
        audioFocusManager = new AudioFocusManager();
        audioFocusManager.requestTheAudioFocus(getActivity());

        // With vertical scrolling turned off, the option list never scrolls by itself.
        LinearLayoutManager layoutManger = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_choice_list.setLayoutManager(layoutManger);
        SingleChoiceQuestionResultAdapter mAdapter = new SingleChoiceQuestionResultAdapter(getActivity());
        rv_choice_list.setAdapter(mAdapter);

        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        wfs_question.setBackgroundColor(Color.TRANSPARENT);
        // The stem HTML is loaded with a null base URL and a null history URL, decoded as utf-8.
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);

        mAdapter.setNewData(paperInfo, paperDataBean);

        // 立即应用主题，并在首帧后及若干延时后再次应用
        applyFullPageTheme();
        // If getView() is null at this point, only the direct call above runs and no pre-draw
        // listener is added.
        if (getView() != null) {
            // Each run reads the current mode and sets the same colors again, so repeating it is
            // harmless.
            getView().post(this::applyFullPageTheme);
            getView().postDelayed(this::applyFullPageTheme, 350);
            getView().postDelayed(this::applyFullPageTheme, 100);
            getView().postDelayed(this::applyFullPageTheme, 300);
            // 每次绘制前在亮色模式下，题干卡片的背景被换掉时重设白色圆角背景（每帧都设会立刻再要一帧，永不停）
            stemKeepWhitePreDrawListener = () -> {
                // The listener acts only in light mode and only when the card background is not a
                // GradientDrawable. After one reset the check is false, so later frames set
                // nothing. In dark mode the solid card color is left alone.
                if (getActivity() != null && !DarkModeUtils.isDarkMode(getActivity()) && wfs_question != null && wfs_question.getParent() instanceof View
                        && !(((View) wfs_question.getParent()).getBackground() instanceof GradientDrawable)) {
                    View card = (View) wfs_question.getParent();
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setColor(Color.WHITE);
                    gd.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                    card.setBackground(gd);
                }
                // Returning true lets the frame draw; false would cancel it.
                return true;
            };
            getView().getViewTreeObserver().addOnPreDrawListener(stemKeepWhitePreDrawListener);
        }
    }

    /**
     * The dark mode state is read again on every call. The root and its first child get the page
     * color, and the stem card gets a solid color in dark mode or a white rectangle with dp_10
     * corner radius in light mode. The option area is then painted last.
     */
    private void applyFullPageTheme() {
        if (getActivity() == null) return;
        boolean dark = DarkModeUtils.isDarkMode(getActivity());
        int pageBg = dark ? 0xFF2A2A2A : 0xFFF7F7F7;
        View root = getView();
        if (root != null) {
            root.setBackgroundColor(pageBg);
            // 同时设置第一个子 View 的背景
            if (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0) {
                View top = ((ViewGroup) root).getChildAt(0);
                if (top != null) top.setBackgroundColor(pageBg);
            }
        }
        // 题干卡片：暗色设纯色背景，亮色设白色圆角背景
        if (wfs_question != null && wfs_question.getParent() instanceof View) {
            View qCard = (View) wfs_question.getParent();
            if (dark) {
                qCard.setBackgroundColor(0xFF1E1E1E);
            } else {
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.RECTANGLE);
                gd.setColor(Color.WHITE);
                gd.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                qCard.setBackground(gd);
            }
        }
        applyOptionAreaBackground();
    }

    private void applyOptionAreaBackground() {
        if (getActivity() == null) return;
        boolean dark = DarkModeUtils.isDarkMode(getActivity());
        // RecyclerView 及其直接父容器都使用页面底色
        int c = dark ? 0xFF2A2A2A : 0xFFF7F7F7;
        // These checks matter because the method also runs from posted callbacks and events, which
        // may fire after unbind has set the view fields to null.
        if (rv_choice_list != null) {
            rv_choice_list.setBackgroundColor(c);
        }
        if (rv_choice_list != null && rv_choice_list.getParent() instanceof View) {
            ((View) rv_choice_list.getParent()).setBackgroundColor(c);
        }
    }

    @Override
    protected void initData() {
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            ll_video_analysis.setVisibility(View.GONE);
            return;
        }
        // Only the first entry is used, and it goes through Integer.parseInt, so a non-numeric
        // entry throws NumberFormatException.
        if(paperDataBean.getAnswer().size()>0){
            trueAnswer = StringUtils.intChangeAlpha(Integer.parseInt(paperDataBean.getAnswer().get(0)));
        }
        // Needs at least one result; an empty list throws IndexOutOfBoundsException here.
        ResultBean resultBean = paperDataBean.getResult().get(0);
        if(resultBean.getAnswer().size()>0){
            myAnswer = StringUtils.intChangeAlpha(Integer.parseInt(resultBean.getAnswer().get(0)));
        }
        // Html.fromHtml turns the <b> tags into bold spans around both answers.
        tv_true_answer.setText(Html.fromHtml("正确答案是 <b>"+trueAnswer+"</b>，您的回答是 <b>"+myAnswer+"</b>"));

        // The helper gets the show-analysis flag and decides from it what the text-analysis block
        // shows.
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis, wfs_answer_analysis,
                getActivity(), paperDataBean, activityTestpaper.getIsShowAnalysis());

        // The video block is shown only when the flag is nonzero and the URL is not empty. The URL
        // must be non-null, since equals is called on it.
        if(activityTestpaper.getIsShowVideoAnalysis()==0){
            ll_video_analysis.setVisibility(View.GONE);
        }else{
            if(paperDataBean.getVideoAnalysisUrl().equals("")){
                ll_video_analysis.setVisibility(View.GONE);
            }else{
                ll_video_analysis.setVisibility(View.VISIBLE);
                // The suffix is added to the video URL to build the address loaded into
                // iv_video_cover, with a placeholder image and a radius of 12.
                String url = paperDataBean.getVideoAnalysisUrl() + "?vframe/jpg/offset/1";
                GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), url, iv_video_cover,
                        R.mipmap.place_lesson_image,12);
            }
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_single_choice_question_result;
    }



    /**
     * Passes the unmodified video URL under the key "intent_url" to VideoAnalysisActivity.
     */
    @OnClick({R.id.rl_video_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_play://视频播放
                Intent intent = new Intent(getActivity(), VideoAnalysisActivity.class);
                intent.putExtra("intent_url", paperDataBean.getVideoAnalysisUrl());
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread, so it may touch views. It repaints the page, then colors the
     * video card to match the mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamResultThemeChanged(ExamResultThemeChangedEvent event) {
        if (getActivity() == null) return;
        applyFullPageTheme();
        int cardBg = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF1E1E1E : Color.WHITE;
        if (ll_video_analysis != null) {
            ll_video_analysis.setBackgroundColor(cardBg);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart can run many times,
        // so the isRegistered check is needed. The registration is removed in onDestroyView, not
        // onStop, so events still arrive while the page is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is removed from the current view's observer before super runs, and the
        // field is cleared so it is not removed twice.
        if (getView() != null && stemKeepWhitePreDrawListener != null) {
            getView().getViewTreeObserver().removeOnPreDrawListener(stemKeepWhitePreDrawListener);
            stemKeepWhitePreDrawListener = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page, as with a pager swipe, stops playback even when onPause does not run.
        if(!isVisibleToUser){//不可见时停止播放语音
            if(audioFocusManager!=null){
                audioFocusManager.stopPlayVoice();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the host pauses, independent of visibility.
        if(audioFocusManager!=null){
            audioFocusManager.stopPlayVoice();
        }
    }
}
