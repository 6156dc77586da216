/*
 * Shows the result page of one essay question: the stem in an upper pager and, in a lower pager,
 * the candidate's answer in a read-only rich editor, the correct answer, the text analysis and,
 * when allowed, a video analysis cover. initView reads the paper data and test-paper settings from
 * the arguments, builds one page for each pager and hands both pagers to the drag helper with the
 * seek-bar handle. Colours follow dark or light mode when the view is built. applyCustomTheme sets
 * them again whenever a theme-changed event arrives while the fragment is registered, from onStart
 * until onDestroyView. Tapping the video cover opens a player screen with the video URL.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BasePagerAdapter;
import com.obmetra.compet.ui.exam.activity.VideoAnalysisActivity;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.event.ExamResultThemeChangedEvent;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.EssayAnswerDisplayHelper;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.drag.DragViewUtil;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.yyp.editor.RichEditor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the click listener, and only the video cover is routed to onClick.
 */
public class EssayQuestionResultFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Each list holds the single page view given to its pager's adapter: the stem for the upper
     * pager, the answer area for the lower one.
     */
    private List<View> mainViews;
    private List<View> childViews;
    @BindView(R.id.rl_main_view)
    RelativeLayout rl_main_view;
    @BindView(R.id.vp_main_question)
    ViewPager vp_main_question;
    @BindView(R.id.iv_seek_bar)
    ImageView iv_seek_bar;
    @BindView(R.id.vp_child_question)
    ViewPager vp_child_question;

    /**
     * Kept as fields because the theme methods recolour and resize them after initView returns.
     * They stay null if initView stopped early, which those methods check before use.
     */
    private LinearLayout llInputContainer;
    private RichEditor et_answer;
    private ResultBean resultBean;
    /**
     * Starts empty, so the correct-answer view loads an empty page when the question's answer list
     * has no entries.
     */
    private String trueAnswer = "";
    private PaperDataBean paperDataBean;
    private TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper;

    public EssayQuestionResultFragment() {
    }

    /**
     * initView needs both arguments and shows nothing without them, so this constructor must be
     * used before the view is created.
     */
    public EssayQuestionResultFragment(PaperDataBean paperDataBean, TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper) {
        this.paperDataBean = paperDataBean;
        this.activityTestpaper = activityTestpaper;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("activityTestpaper", activityTestpaper);
        setArguments(args);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_essay_question_result;
    }

    @Override
    protected void initView(View view) {
        // Arguments override the fields, so a page rebuilt by the system gets the same data as one
        // made through the two-argument constructor.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            activityTestpaper = (TestPaperResultBean.DataBean.ActivityTestpaperBean) getArguments().getSerializable("activityTestpaper");
        }
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            return;
        }
        iv_seek_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mainViews = new ArrayList<>();
        childViews = new ArrayList<>();
        //问题
        View questionView = LayoutInflater.from(getActivity()).inflate(R.layout.view_main_essay_question, null);
        WebViewFontScaleText wfs_question = questionView.findViewById(R.id.wfs_question);
        wfs_question.setEnableTextMark(true);
        //开启字体切换
        wfs_question.setCustomFont();
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);

        // Only the first result entry is read; it holds the candidate's answer shown in the editor
        // below.
        resultBean = paperDataBean.getResult().get(0);
        //答案
        View answerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_child_essay_question_result, null);
        WebViewFontScaleText wfs_true_answer = answerView.findViewById(R.id.wfs_true_answer);
        LinearLayout ll_answer_analysis = answerView.findViewById(R.id.ll_answer_analysis);
        WebViewFontScaleText wfs_answer_analysis = answerView.findViewById(R.id.wfs_answer_analysis);
        LinearLayout ll_video_analysis = answerView.findViewById(R.id.ll_video_analysis);
        RelativeLayout rl_video_play = answerView.findViewById(R.id.rl_video_play);
        ImageView iv_video_cover = answerView.findViewById(R.id.iv_video_cover);
        rl_video_play.setOnClickListener(this);

        llInputContainer = answerView.findViewById(R.id.ll_input_container);
        et_answer = answerView.findViewById(R.id.et_answer);
        et_answer.setEditorFontSize(14);
        // 按深色/浅色模式设置字体和背景颜色
        boolean isDarkMode = DarkModeUtils.isDarkMode(getActivity());
        int bgColor = isDarkMode ? Color.parseColor("#2a2a2a") : Color.parseColor("#ffffff");
        int fontColor = isDarkMode ? Color.parseColor("#e0e0e0") : Color.parseColor("#3e4750");
        
        et_answer.setEditorFontColor(fontColor);
        et_answer.setBackgroundColor(bgColor);
        
        // 通过 JavaScript 设置 RichEditor 内部编辑区的背景颜色
        et_answer.post(new Runnable() {
            @Override
            public void run() {
                String js = "javascript:RE.editor.style.backgroundColor = '" + 
                    String.format("#%06X", (0xFFFFFF & bgColor)) + "';";
                et_answer.evaluateJavascript(js, null);
            }
        });
        
        et_answer.setPadding(5, 5, 5, 5);
        et_answer.setAlignLeft();
        // Editing is turned off, so the editor only displays the candidate's answer.
        et_answer.setEdit(false);
        // With a non-empty text answer, its first entry is loaded as HTML; otherwise the editor is
        // set to empty HTML.
        if (resultBean.hasNonEmptyTextAnswer()) {
            et_answer.setHtml(resultBean.getAnswer().get(0));
        } else {
            et_answer.setHtml("");
        }
        // Sizes the editor and its container from the loaded content now. The same call runs again
        // once the lower pager has handled its queued work after the adapters are set.
        EssayAnswerDisplayHelper.adjustReadOnlyEditorHeight(et_answer, llInputContainer);
        mainViews.add(questionView);
        childViews.add(answerView);
        //题干填充
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(mainViews);
        vp_main_question.setAdapter(pagerAdapter);
        //答案填充
        BasePagerAdapter pagerAdapter2 = new BasePagerAdapter(childViews);
        vp_child_question.setAdapter(pagerAdapter2);
        // Called after both adapters are set, so the drag helper receives pagers that already hold
        // their pages.
        DragViewUtil.registerDragAction(iv_seek_bar, rl_main_view, vp_main_question, vp_child_question);
        vp_child_question.post(new Runnable() {
            @Override
            public void run() {
                EssayAnswerDisplayHelper.adjustReadOnlyEditorHeight(et_answer, llInputContainer);
            }
        });
        // The container border and the lower-pager theme are applied now and again after 150 ms
        // and 350 ms. Only the 350 ms pass checks that the activity still exists and is not
        // finishing.
        restoreEssayInputContainerStyle();
        applyBottomDragThemeForBottomDrag();
        vp_child_question.postDelayed(new Runnable() {
            @Override
            public void run() {
                restoreEssayInputContainerStyle();
                applyBottomDragThemeForBottomDrag();
            }
        }, 150L);
        vp_child_question.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    restoreEssayInputContainerStyle();
                    applyBottomDragThemeForBottomDrag();
                }
            }
        }, 350L);

        // Only the first correct-answer entry is shown; with an empty list, trueAnswer keeps its
        // empty starting value.
        if (!paperDataBean.getAnswer().isEmpty()) {
            trueAnswer = paperDataBean.getAnswer().get(0);
        }

        wfs_true_answer.loadDataWithBaseURL(null, trueAnswer, "text/html", "utf-8", null);

        // The helper decides from the test-paper's analysis setting whether the text analysis
        // block appears.
        ExamAnalysisUiHelper.bindTextAnalysis(
                ll_answer_analysis,
                wfs_answer_analysis,
                getActivity(),
                paperDataBean,
                activityTestpaper.getIsShowAnalysis());
        // A setting of 0 hides the video block. Any other value shows it only when this question
        // has a non-empty video URL; for example, setting 1 with an empty URL still hides it.
        if (activityTestpaper.getIsShowVideoAnalysis() == 0) {
            ll_video_analysis.setVisibility(View.GONE);

        } else { // 开启视频解析时，还需判断该题是否有视频解析
            if (paperDataBean.getVideoAnalysisUrl().isEmpty()) {
                ll_video_analysis.setVisibility(View.GONE);
            } else {
                ll_video_analysis.setVisibility(View.VISIBLE);
                // The cover is loaded from the video URL with a frame query appended. It is drawn
                // with corner radius 12 and shows the placeholder image until the load finishes.
                GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), paperDataBean.getVideoAnalysisUrl() + "?vframe/jpg/offset/1",
                        iv_video_cover, R.mipmap.place_lesson_image, 12);
            }
        }
    }

    /**
     * Colours the lower pager and swaps the seek-bar image for the current mode. It returns
     * unchanged if there is no activity or the pager field is null, which can happen when a
     * delayed call runs late.
     */
    private void applyBottomDragThemeForBottomDrag() {
        if (getActivity() == null || vp_child_question == null) {
            return;
        }

        boolean isDarkMode = DarkModeUtils.isDarkMode(getActivity());
        int bgColor = isDarkMode ? 0xFF2A2A2A : 0xFFF7F7F7;
        vp_child_question.setBackgroundColor(bgColor);

        if (iv_seek_bar != null) {
            // The background is removed so only the mode-specific image shows, scaled to fit.
            iv_seek_bar.setBackground(null);
            iv_seek_bar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_seek_bar.setImageResource(DarkModeUtils.isDarkMode(getActivity())
                    ? R.mipmap.bg_seek_bar_night : R.mipmap.bg_seek_bar);
        }
    }

    /**
     * Resets the answer container's border drawable. It does nothing until initView has found the
     * container.
     */
    private void restoreEssayInputContainerStyle() {
        if (llInputContainer != null) {
            llInputContainer.setBackgroundResource(R.drawable.bg_border4_3e4750_and_ffffff_solid);
        }
    }

    /**
     * Recolours the page for the current mode. The page colour goes on the root, the main layout
     * and both pagers, and the card colour on the upper pager's pages; the answer editor is
     * recoloured last.
     */
    private void applyCustomTheme() {
        if (getActivity() == null) return;

        boolean isDarkMode = DarkModeUtils.isDarkMode(getActivity());
        int pageBg = isDarkMode ? 0xFF2A2A2A : 0xFFF7F7F7;
        int cardBg = isDarkMode ? 0xFF1E1E1E : 0xFFFFFFFF;

        View root = getView();
        if (root != null) {
            root.setBackgroundColor(pageBg);
        }
        if (rl_main_view != null) {
            rl_main_view.setBackgroundColor(pageBg);
        }
        if (vp_main_question != null) {
            vp_main_question.setBackgroundColor(pageBg);
            // Only two levels are walked: each page view and its direct children get the card
            // colour, and deeper views keep their own.
            for (int i = 0; i < vp_main_question.getChildCount(); i++) {
                View child = vp_main_question.getChildAt(i);
                if (child != null) {
                    child.setBackgroundColor(cardBg);
                    if (child instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) child;
                        for (int j = 0; j < group.getChildCount(); j++) {
                            View subChild = group.getChildAt(j);
                            if (subChild != null) {
                                subChild.setBackgroundColor(cardBg);
                            }
                        }
                    }
                }
            }
        }
        if (vp_child_question != null) {
            vp_child_question.setBackgroundColor(pageBg);
        }
        
        restoreEssayInputContainerStyle();
        
        if (iv_seek_bar != null) {
            iv_seek_bar.setBackground(null);
            iv_seek_bar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_seek_bar.setImageResource(DarkModeUtils.isDarkMode(getActivity())
                    ? R.mipmap.bg_seek_bar_night : R.mipmap.bg_seek_bar);
        }
        // Null when initView returned early for missing data, so the editor part is skipped.
        if (et_answer != null) {
            // 更新输入框颜色
            int bgColor = isDarkMode ? Color.parseColor("#2a2a2a") : Color.parseColor("#ffffff");
            int fontColor = isDarkMode ? Color.parseColor("#e0e0e0") : Color.parseColor("#3e4750");
            et_answer.setEditorFontColor(fontColor);
            et_answer.setBackgroundColor(bgColor);
            // 通过 JavaScript 设置 RichEditor 内部编辑区的背景颜色
            et_answer.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the posted task runs later, when the field may have
                    // changed.
                    if (et_answer != null) {
                        String js = "javascript:RE.editor.style.backgroundColor = '" + 
                            String.format("#%06X", (0xFFFFFF & bgColor)) + "';";
                        et_answer.evaluateJavascript(js, null);
                    }
                }
            });
            // Resized after recolouring, in the same way as in initView.
            EssayAnswerDisplayHelper.adjustReadOnlyEditorHeight(et_answer, llInputContainer);
        }
    }

    @Override
    protected void initData() {
        
    }

    /**
     * Delivered on the main thread, so the views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamResultThemeChanged(ExamResultThemeChangedEvent event) {
        applyCustomTheme();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs on every return to the foreground and EventBus refuses to
        // register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views go away, so theme events no longer reach applyCustomTheme
        // once the view is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Only the video cover uses this listener. It opens the player screen with the question's
        // video URL under the key intent_url.
        switch (v.getId()) {
            case R.id.rl_video_play:
                Intent intent = new Intent(getActivity(), VideoAnalysisActivity.class);
                intent.putExtra("intent_url", paperDataBean.getVideoAnalysisUrl());
                startActivity(intent);
                break;
        }
    }

}
