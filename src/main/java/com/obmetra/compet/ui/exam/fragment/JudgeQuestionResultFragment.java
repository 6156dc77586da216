/*
 * Shows the graded result of one true/false question: the stem as HTML in a web view, the choices
 * in a list that does not scroll, the correct and the user's answers as letters, a text analysis,
 * and an optional video analysis. initView reads back the two data beans and sets up the views and
 * colours. initData then fills in the answers and the analysis panels, and does so only when both
 * beans are present. The page follows light or dark mode in three ways: it repaints after setup at
 * several delays, it keeps the stem card white before each draw in light mode, and it repaints on
 * each ExamResultThemeChangedEvent from EventBus, which is registered in onStart and dropped in
 * onDestroyView. An AudioFocusManager takes audio focus during setup, and its playback is stopped
 * when the page pauses or is hidden.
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
import com.obmetra.compet.ui.exam.adapter.JudgeQuestionResultAdapter;
import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.event.ExamResultThemeChangedEvent;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.utils.commonutils.AudioFocusManager;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JudgeQuestionResultFragment extends BaseFragment {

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
     * Both answers start as empty strings, so the answer line shows blank bold parts when an
     * answer list is empty or no choice matches.
     */
    private String trueAnswer = "";
    private String myAnswer = "";
    /**
     * Set by the constructor or read back from the arguments; if either is null, initView and
     * initData stop early.
     */
    private PaperDataBean paperDataBean;
    private TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper;
    /**
     * Created only when data is present; the null checks in onPause and setUserVisibleHint cover
     * the empty page.
     */
    private AudioFocusManager audioFocusManager;
    /**
     * Kept so onDestroyView can remove the same listener instance it added.
     */
    private ViewTreeObserver.OnPreDrawListener stemKeepWhitePreDrawListener;
    /**
     * The system calls this constructor when it re-creates the fragment, and initView then
     * restores the data from the saved arguments.
     */
    public JudgeQuestionResultFragment() {

    }

    /**
     * initView and initData need both paperDataBean and activityTestpaper; the no-arg constructor
     * without arguments leaves them null, and the page then stays empty.
     */
    public JudgeQuestionResultFragment(PaperDataBean paperDataBean, TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper) {
        this.paperDataBean = paperDataBean;
        this.activityTestpaper = activityTestpaper;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("activityTestpaper", activityTestpaper);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        // Saved arguments take precedence over the constructor fields, so a re-created instance
        // gets the same beans back.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            activityTestpaper = (TestPaperResultBean.DataBean.ActivityTestpaperBean) getArguments().getSerializable("activityTestpaper");
        }
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            return;
        }
        audioFocusManager = new AudioFocusManager();
        audioFocusManager.requestTheAudioFocus(getActivity());

        // Vertical scrolling is turned off for the choice list only.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_choice_list.setLayoutManager(layoutManager);
        JudgeQuestionResultAdapter judgeQuestionAdapter = new JudgeQuestionResultAdapter(getActivity());
        rv_choice_list.setAdapter(judgeQuestionAdapter);

        // 初始化问题
        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        // 设置 webView 透明
        wfs_question.setBackgroundColor(Color.TRANSPARENT);
        // The stem is HTML and is loaded with a null base URL, so relative references in it have
        // nothing to resolve against.
        String QuestionData = paperDataBean.getPaperStem();
        wfs_question.loadDataWithBaseURL(null, QuestionData, "text/html", "utf-8", null);

        judgeQuestionAdapter.setNewData(paperDataBean);

        // The theme is applied now and again on the next frame and after 100, 300 and 350 ms. Each
        // call recomputes the colours from the current mode, so repeating it is harmless.
        applyFullPageTheme();
        if (getView() != null) {
            getView().post(this::applyFullPageTheme);
            getView().postDelayed(this::applyFullPageTheme, 350);
            getView().postDelayed(this::applyFullPageTheme, 100);
            getView().postDelayed(this::applyFullPageTheme, 300);

            // In light mode this sets a new white, rounded background on the stem's parent before
            // every draw, replacing whatever was set there before; in dark mode it does nothing.
            // Returning true lets the draw go ahead.
            stemKeepWhitePreDrawListener = () -> {
                if (getActivity() != null && !DarkModeUtils.isDarkMode(getActivity())
                        && wfs_question != null && wfs_question.getParent() instanceof View) {
                    View parent = (View) wfs_question.getParent();
                    GradientDrawable _bg = new GradientDrawable();
                    _bg.setShape(GradientDrawable.RECTANGLE);
                    _bg.setColor(Color.WHITE);
                    _bg.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                    parent.setBackground(_bg);
                }
                return true;
            };
            getView().getViewTreeObserver().addOnPreDrawListener(stemKeepWhitePreDrawListener);
        }
    }

    /**
     * Paints the fragment root and its first child in the page colour, then paints the stem's
     * parent: flat near-black in dark mode, or a white card rounded by dp_10 in light mode. It
     * finishes with the option area.
     */
    private void applyFullPageTheme() {
        if (getActivity() == null) return;
        boolean dark = DarkModeUtils.isDarkMode(getActivity());
        int bgColor = dark ? 0xFF2A2A2A : 0xFFF7F7F7;

        if (getView() != null) {
            getView().setBackgroundColor(bgColor);
            if (getView() instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) getView();
                // Only the first child is repainted; deeper views keep their own backgrounds.
                if (vg.getChildCount() > 0) {
                    View root = vg.getChildAt(0);
                    if (root != null) {
                        root.setBackgroundColor(bgColor);
                    }
                }
            }
        }
        if (wfs_question != null && wfs_question.getParent() instanceof View) {
            View parent = (View) wfs_question.getParent();
            if (dark) {
                parent.setBackgroundColor(0xFF1E1E1E);
            } else {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.RECTANGLE);
                bg.setColor(Color.WHITE);
                bg.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                parent.setBackground(bg);
            }
        }
        applyOptionAreaBackground();
    }
    
    /**
     * 应用选项区域背景色
     */
    private void applyOptionAreaBackground() {
        if (getActivity() == null) return;
        boolean isDark = DarkModeUtils.isDarkMode(getActivity());
        // These are the same two colours as the page background, so the option area matches the
        // page.
        int optionAreaBg = isDark ? 0xFF2A2A2A : 0xFFF7F7F7;
        if (rv_choice_list != null) {
            rv_choice_list.setBackgroundColor(optionAreaBg);
        }
        if (rv_choice_list != null && rv_choice_list.getParent() instanceof View) {
            ((View) rv_choice_list.getParent()).setBackgroundColor(optionAreaBg);
        }
    }

    @Override
    protected void initData() {
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            // On an empty page only the video panel is hidden; the other views are left as laid
            // out.
            ll_video_analysis.setVisibility(View.GONE);
            return;
        }
        // 根据接口数据 order 查找对应的选项字母
        if (paperDataBean.getAnswer().size() > 0) {
            trueAnswer = resolveJudgeAnswerLetter(paperDataBean.getAnswer().get(0));
        }
        // The user's answer is taken from the first ResultBean.
        ResultBean resultBean = paperDataBean.getResult().get(0);
        if (resultBean.getAnswer().size() > 0) {
            myAnswer = resolveJudgeAnswerLetter(resultBean.getAnswer().get(0));
        }

        // tv_true_answer
        tv_true_answer.setText(Html.fromHtml("正确答案是 <b>" + trueAnswer + "</b>，您的回答是 <b>" + myAnswer + "</b>"));

        // 答案解析
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis, wfs_answer_analysis, getActivity(), paperDataBean, activityTestpaper.getIsShowAnalysis());

        // 视频解析
        if (activityTestpaper.getIsShowVideoAnalysis() == 0) {
            // The flag value 0 hides the video panel whatever the URL is; any other value shows
            // the panel when the URL is not empty.
            ll_video_analysis.setVisibility(View.GONE);
        } else {
            if (paperDataBean.getVideoAnalysisUrl().equals("")) {
                ll_video_analysis.setVisibility(View.GONE);
            } else {
                ll_video_analysis.setVisibility(View.VISIBLE);
                // The cover image is the video URL with a fixed query suffix added, shown with a
                // corner radius of 12 and a placeholder while it loads.
                GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), paperDataBean.getVideoAnalysisUrl() + "?vframe/jpg/offset/1", iv_video_cover, R.mipmap.place_lesson_image, 12);
            }
        }
    }

    /**
     * 根据 order 值在选项列表中查找对应选项并返回字母标签，找不到时返回空串
     */
    private String resolveJudgeAnswerLetter(String orderValue) {
        if (orderValue == null || orderValue.isEmpty()) {
            return "";
        }
        List<ChoiceBean> choices = paperDataBean.getChoice();
        if (choices != null && !choices.isEmpty()) {
            for (int i = 0; i < choices.size(); i++) {
                if (orderValue.equals(choices.get(i).getOrder())) {
                    return StringUtils.intChangeAlpha(i);
                }
            }
        }
        return "";
    }

    @OnClick({R.id.rl_video_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_play:
                // 视频播放
                Intent intent = new Intent(getActivity(), VideoAnalysisActivity.class);
                // The player receives the same URL that initData tested, under the key
                // "intent_url".
                intent.putExtra("intent_url", paperDataBean.getVideoAnalysisUrl());
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can touch views directly. The video panel then gets a
     * dark card colour in dark mode and white in light mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamResultThemeChanged(ExamResultThemeChangedEvent event) {
        if (getActivity() == null) {
            return;
        }
        applyFullPageTheme();

        int backgroundColor = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF1E1E1E : Color.WHITE;
        if (ll_video_analysis != null) {
            ll_video_analysis.setBackgroundColor(backgroundColor);
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_judge_question_result;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so the check prevents registering
        // twice. Unregistering happens only in onDestroyView, so events still arrive while the
        // fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before super.onDestroyView so that getView still returns the
        // view whose observer holds it.
        View v = getView();
        if (v != null && stemKeepWhitePreDrawListener != null) {
            v.getViewTreeObserver().removeOnPreDrawListener(stemKeepWhitePreDrawListener);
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
        // In a pager, leaving this page stops any playback.
        if (!isVisibleToUser) {
            if (audioFocusManager != null) audioFocusManager.stopPlayVoice();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioFocusManager != null) audioFocusManager.stopPlayVoice();
    }
}
