/*
 * Shows the result page for one choice question whose answer may hold several options: the stem as
 * HTML, the options in a non-scrolling list, the correct and the user's answer, and optional text
 * and video analysis. Data comes in through the constructor and is also stored as Serializable
 * arguments, which initView reads back before it builds the views; initData then fills in the
 * answers and the analysis. Backgrounds follow dark or light mode through applyFullPageTheme,
 * which runs at setup, on several delays and on each theme-change event; in light mode the stem
 * wrapper is also reset before every draw. Audio focus is requested at setup, and voice playback
 * stops when the page pauses or is hidden.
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
import com.obmetra.compet.ui.exam.adapter.DoubleChoiceQuestionResultAdapter;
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

public class DoubleChoiceQuestionResultFragment extends BaseFragment {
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
     * Created only when initView finds data and stays null otherwise, which is why
     * setUserVisibleHint and onPause check it.
     */
    private AudioFocusManager audioFocusManager;
    private PaperDataBean paperDataBean;
    private PaperInfoBean paperInfo;
    private TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper;
    /**
     * Both answer strings are rebuilt from scratch in initData; the empty start value keeps them
     * non-null until then.
     */
    private String trueAnswer = "";
    private String myAnswer = "";
    /**
     * Kept so that onDestroyView can remove this same instance from the view tree observer.
     */
    private ViewTreeObserver.OnPreDrawListener stemKeepWhitePreDrawListener;

    /**
     * Leaves paperDataBean, paperInfo and activityTestpaper null, so the page stays empty.
     */
    public DoubleChoiceQuestionResultFragment(){}
    /**
     * Stores the data both in fields and in the argument bundle under the keys that initView reads
     * back, so a key renamed here must also be renamed there.
     */
    public DoubleChoiceQuestionResultFragment(PaperDataBean paperDataBean,
                                PaperInfoBean paperInfo,TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper) {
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

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_double_choice_question_result;
    }

    @Override
    protected void initView(View view) {
        // Values read from the arguments replace the ones the constructor set; paperInfo is not
        // checked below and may stay null.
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
        // Vertical scrolling is turned off, so the option list never scrolls by itself inside the
        // page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_choice_list.setLayoutManager(linearLayoutManager);
        DoubleChoiceQuestionResultAdapter doubleChoiceQuestionAdapter = new DoubleChoiceQuestionResultAdapter(getActivity());
        rv_choice_list.setAdapter(doubleChoiceQuestionAdapter);
        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        // 透明背景，让父容器的背景样式能够显示
        wfs_question.setBackgroundColor(Color.TRANSPARENT);
        // Loads the stem as UTF-8 HTML with no base URL and no history URL.
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);
        doubleChoiceQuestionAdapter.setNewData(paperInfo,paperDataBean);
        // Theming runs once right away, again on the next turn of the message loop, and after 100,
        // 300 and 350 ms, so colors that change while the page settles are set again. Each pass is
        // skipped once the activity is gone.
        applyFullPageTheme();
        // getView() can still be null here; in that case neither the delayed passes nor the draw
        // listener are added.
        if (getView() != null) {
            getView().post(this::applyFullPageTheme);
            getView().postDelayed(this::applyFullPageTheme, 350);
            getView().postDelayed(this::applyFullPageTheme, 100);
            getView().postDelayed(this::applyFullPageTheme, 300);

            // 浅色模式：每次绘制前为题干容器设置白色圆角背景
            stemKeepWhitePreDrawListener = () -> {
                if (getActivity() != null && !DarkModeUtils.isDarkMode(getActivity()) && wfs_question != null && wfs_question.getParent() instanceof View) {
                    View wrap = (View) wfs_question.getParent();
                    GradientDrawable bg = new GradientDrawable();
                    bg.setShape(GradientDrawable.RECTANGLE);
                    bg.setColor(Color.WHITE);
                    bg.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                    wrap.setBackground(bg);
                }
                return true;
            };
            getView().getViewTreeObserver().addOnPreDrawListener(stemKeepWhitePreDrawListener);
        }
    }

    /**
     * The root and its first child get the page color (0xFF2A2A2A dark, 0xFFF7F7F7 light). The
     * stem's parent gets a flat 0xFF1E1E1E in dark mode or a white rounded shape in light mode,
     * and the option area is themed last. Each call overwrites the previous colors, so repeated
     * calls give the same result.
     */
    private void applyFullPageTheme() {
        if (getActivity() == null) {
            return;
        }
        boolean isDarkMode = DarkModeUtils.isDarkMode(getActivity());
        int mainBg = isDarkMode ? 0xFF2A2A2A : 0xFFF7F7F7;

        View root = getView();
        if (root != null) {
            root.setBackgroundColor(mainBg);
            // Only the first child is colored; deeper views keep their own backgrounds.
            if (root instanceof ViewGroup && ((ViewGroup) root).getChildCount() > 0) {
                View sv = ((ViewGroup) root).getChildAt(0);
                if (sv != null) {
                    sv.setBackgroundColor(mainBg);
                }
            }
        }

        if (wfs_question != null && wfs_question.getParent() instanceof View) {
            View wrap = (View) wfs_question.getParent();
            if (isDarkMode) {
                wrap.setBackgroundColor(0xFF1E1E1E);
            } else {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.RECTANGLE);
                bg.setColor(Color.WHITE);
                bg.setCornerRadius(getResources().getDimension(R.dimen.dp_10));
                wrap.setBackground(bg);
            }
        }
        applyOptionAreaBackground();
    }

    /**
     * Gives the option list and its direct parent the same page color as the root, picked from the
     * same two values by mode.
     */
    private void applyOptionAreaBackground() {
        if (getActivity() == null) {
            return;
        }
        boolean isDarkMode = DarkModeUtils.isDarkMode(getActivity());
        int mainBg = isDarkMode ? 0xFF2A2A2A : 0xFFF7F7F7;
        if (rv_choice_list != null) {
            rv_choice_list.setBackgroundColor(mainBg);
        }
        if (rv_choice_list != null && rv_choice_list.getParent() instanceof View) {
            ((View) rv_choice_list.getParent()).setBackgroundColor(mainBg);
        }
    }

    @Override
    protected void initData() {
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            // Without data, only the video section is hidden; the answer line and the text
            // analysis stay as the layout defines them.
            ll_video_analysis.setVisibility(View.GONE);
            return;
        }
        // Each answer entry must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. The converted entries are joined in list order with no separator,
        // so an empty list gives an empty string.
        trueAnswer = "";
        for (int i = 0; i < paperDataBean.getAnswer().size(); i++) {
            trueAnswer += StringUtils.intChangeAlpha(Integer.parseInt(paperDataBean.getAnswer().get(i)));
        }
        // Only the first result entry is read as the user's answer; an empty result list throws
        // IndexOutOfBoundsException.
        ResultBean resultBean = paperDataBean.getResult().get(0);
        myAnswer = "";
        for (int i = 0; i < resultBean.getAnswer().size(); i++) {
            myAnswer += StringUtils.intChangeAlpha(Integer.parseInt(resultBean.getAnswer().get(i)));
        }
        // The HTML puts both strings in bold, with the correct answer first and the user's answer
        // second.
        tv_true_answer.setText(Html.fromHtml("正确答案是 <b> " + trueAnswer + "</b>，您的回答是 <b> " + myAnswer + "</b>"));

        // Showing the text analysis is left to the helper, which is given the paper's
        // show-analysis flag.
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis, wfs_answer_analysis,
                getActivity(), paperDataBean, activityTestpaper.getIsShowAnalysis());

        // The video section shows only when this flag is non-zero and the URL is non-empty. The
        // cover image then comes from the same URL with a query appended and is drawn with a
        // placeholder and a radius of 12.
        if (activityTestpaper.getIsShowVideoAnalysis() == 0) {
            ll_video_analysis.setVisibility(View.GONE);
        } else {
            if (paperDataBean.getVideoAnalysisUrl().equals("")) {
                ll_video_analysis.setVisibility(View.GONE);
            } else {
                ll_video_analysis.setVisibility(View.VISIBLE);

                GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), paperDataBean.getVideoAnalysisUrl() + "?vframe/jpg/offset/1",
                        iv_video_cover, R.mipmap.place_lesson_image, 12);
            }
        }
    }

    /**
     * Opens the video player with the analysis URL in the intent_url extra; rl_video_play is the
     * only view bound to this method.
     */
    @OnClick({R.id.rl_video_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_video_play:
                Intent intent = new Intent(getActivity(), VideoAnalysisActivity.class);
                intent.putExtra("intent_url", paperDataBean.getVideoAnalysisUrl());
                startActivity(intent);
                break;
        }
    }

    /**
     * Delivered on the main thread. Besides theming the page, it sets the video section's
     * background to 0xFF1E1E1E in dark mode or white in light mode, a color that
     * applyFullPageTheme does not set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamResultThemeChanged(ExamResultThemeChangedEvent event) {
        if (getActivity() == null) {
            return;
        }
        applyFullPageTheme();
        int answerAreaBg = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF1E1E1E : Color.WHITE;
        if (ll_video_analysis != null) {
            ll_video_analysis.setBackgroundColor(answerAreaBg);
        }
    }

    /**
     * The isRegistered check stops a second onStart from registering again. Unregistering waits
     * until onDestroyView, so events still arrive while the page is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The listener is removed while getView() still returns the view, that is, before
     * super.onDestroyView().
     */
    @Override
    public void onDestroyView() {
        if (getView() != null && stemKeepWhitePreDrawListener != null) {
            getView().getViewTreeObserver().removeOnPreDrawListener(stemKeepWhitePreDrawListener);
            stemKeepWhitePreDrawListener = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Only hiding the page has an effect here: it stops voice playback, while becoming visible
     * starts nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (audioFocusManager != null) {
                audioFocusManager.stopPlayVoice();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioFocusManager != null) {
            audioFocusManager.stopPlayVoice();
        }
    }
}
