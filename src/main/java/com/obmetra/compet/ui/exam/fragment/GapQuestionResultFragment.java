/*
 * Shows the result page for one gap question: the stem sits in a one-page ViewPager above a
 * draggable lower panel that holds the gap rows, the correct answers, the text analysis and an
 * optional video analysis. initView builds everything from the two beans, taken from the fragment
 * arguments when present, and stops early, hiding the video panel, if either bean is missing. The
 * panel colours follow dark mode once at build time and again on each ExamResultThemeChangedEvent,
 * received while the fragment is registered on EventBus between onStart and onDestroyView. Tapping
 * the video area opens VideoAnalysisActivity with the bean's video URL.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BasePagerAdapter;
import com.obmetra.compet.ui.exam.activity.VideoAnalysisActivity;
import com.obmetra.compet.ui.exam.adapter.GapQuestionResultAdapter;
import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.SaveAnswersBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.event.ExamResultThemeChangedEvent;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.ExamAnalysisUiHelper;
import com.obmetra.compet.ui.exam.view.drag.DragViewUtil;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GapQuestionResultFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rl_main_view)
    RelativeLayout rl_main_view;
    @BindView(R.id.vp_main_question)
    ViewPager vp_main_question;
    @BindView(R.id.iv_seek_bar)
    ImageView iv_seek_bar;
    @BindView(R.id.vp_child_question)
    FrameLayout vp_child_question;
    private GapQuestionResultAdapter gapQuestionAdapter;
    private List<View> mainViews;
    /**
     * Holds the numbered answer text built in initView; it stays empty when a bean is missing.
     */
    private String trueAnswer = "";
    /**
     * Both beans come from the arguments in initView, so they are null before that on the
     * no-argument path.
     */
    private PaperDataBean paperDataBean;
    private TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper;


    /**
     * Lets the system recreate the fragment. Both bean fields stay null until initView reads the
     * arguments.
     */
    public GapQuestionResultFragment() {

    }

    /**
     * 传过来的参数为该试题的实体Bean对象
     * @param paperDataBean
     */
    public GapQuestionResultFragment(PaperDataBean paperDataBean, TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper) {

        this.paperDataBean = paperDataBean;
        this.activityTestpaper=activityTestpaper;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("activityTestpaper", activityTestpaper);
        setArguments(args);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        // Without arguments the fields keep whatever the constructor set, which is null for the
        // no-argument constructor.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            activityTestpaper = (TestPaperResultBean.DataBean.ActivityTestpaperBean) getArguments().getSerializable("activityTestpaper");
        }

        iv_seek_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



        // Only one page is ever added, so the top pager shows just the stem.
        mainViews = new ArrayList<>();
        View mainView = LayoutInflater.from(getActivity()).inflate(R.layout.view_main_essay_question, null);
        WebViewFontScaleText wfs_question=mainView.findViewById(R.id.wfs_question);
        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        // A null bean gives an empty stem, which getFormattedPaperStem returns unchanged, with no
        // question number.
        wfs_question.loadDataWithBaseURL(null, getFormattedPaperStem(paperDataBean != null ? paperDataBean.getNewStem() : "",
                paperDataBean != null ? paperDataBean.getQuestion_number() : null), "text/html", "utf-8", null);
        // Inflated with no parent, so it gets its layout params only when added to
        // vp_child_question below.
        View childView = LayoutInflater.from(getActivity()).inflate(R.layout.view_child_gap_question, null);

        RecyclerView rv_gap_list=childView.findViewById(R.id.rv_gap_list);
        TextView tv_true_answer=childView.findViewById(R.id.tv_true_answer);
        //解析
        LinearLayout ll_answer_analysis =childView.findViewById(R.id.ll_answer_analysis);
        WebViewFontScaleText wfs_answer_analysis=childView.findViewById(R.id.wfs_answer_analysis);
        //视频解析
        LinearLayout ll_video_analysis = childView.findViewById(R.id.ll_video_analysis);
        RelativeLayout rl_video_play = childView.findViewById(R.id.rl_video_play);
        ImageView iv_video_cover = childView.findViewById(R.id.iv_video_cover);

        // The fragment is the listener; onClick tells views apart by id.
        rl_video_play.setOnClickListener(this);

        mainViews.add(mainView);

        BasePagerAdapter mainAdapter = new BasePagerAdapter(mainViews);
        vp_main_question.setAdapter(mainAdapter);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        vp_child_question.addView(childView, params);

        DragViewUtil.registerDragAction(iv_seek_bar, rl_main_view,  vp_main_question,vp_child_question);
        // Colours are set here once; later theme changes arrive through onExamResultThemeChanged.
        applyBottomDragTheme();

        rv_gap_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_gap_list.setNestedScrollingEnabled(false);
        gapQuestionAdapter = new GapQuestionResultAdapter(getActivity());
        rv_gap_list.setAdapter(gapQuestionAdapter);
        // The adapter is filled before the null check below, so gap rows show even when the result
        // bean is missing.
        List<ChoiceBean> choiceList = buildGapChoiceList(paperDataBean);
        gapQuestionAdapter.setNewData(choiceList);
        // Converts 300 dp to pixels: at density 2.0 the minimum height is 600 px.
        childView.setMinimumHeight((int) (300 * getResources().getDisplayMetrics().density));
        // Runs from the view's message queue after this method returns; the guard skips the
        // re-layout and refresh once the activity is gone or finishing.
        vp_child_question.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                childView.requestLayout();
                rv_gap_list.requestLayout();
                if (gapQuestionAdapter != null) {
                    gapQuestionAdapter.notifyDataSetChanged();
                }
            }
        });

        // Leaves the answer text and analysis at their layout defaults, since the code below needs
        // both beans.
        if (paperDataBean == null || activityTestpaper == null) {
            ll_video_analysis.setVisibility(View.GONE);
            return;
        }
        //获取正确答案
        List<String> answerList=paperDataBean.getAnswer();
        // Numbers each answer, and only lines before the last get a newline. ["a","b"] gives "1.
        // a\n2. b". An empty or null list gives empty text.
        trueAnswer = "";
        if (answerList!=null&&!answerList.isEmpty()){
            for (int i=0;i<answerList.size();i++){
                if (i== answerList.size()-1){
                    trueAnswer=trueAnswer+(i+1)+". "+answerList.get(i);
                }else{
                    trueAnswer = trueAnswer +(i+1)+". "+answerList.get(i)+"\n"; //非最后一行末尾加回车符
                }
            }
        }

        tv_true_answer.setText(trueAnswer);


        //赋值解析
        ExamAnalysisUiHelper.bindTextAnalysis(ll_answer_analysis,
                wfs_answer_analysis,
                getActivity(),
                paperDataBean,
                activityTestpaper.getIsShowAnalysis());


        //视频解析
        if (activityTestpaper.getIsShowVideoAnalysis() == 0) {
            ll_video_analysis.setVisibility(View.GONE);
        }else{
            if (paperDataBean.getVideoAnalysisUrl().equals("")){
                ll_video_analysis.setVisibility(View.GONE);
            }else{
                ll_video_analysis.setVisibility(View.VISIBLE);
                // The cover image URL is the video URL with a fixed query suffix, and the
                // placeholder image is shown until it loads.
                GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(),
                        paperDataBean.getVideoAnalysisUrl()+"?vframe/jpg/offset/1",iv_video_cover, R.mipmap.place_lesson_image,12);

            }
        }

    }

    /**
     * Returns an empty list for a null bean, the bean's own choice list when it has entries, and
     * otherwise rows built for review by SaveAnswersBean.
     */
    private List<ChoiceBean> buildGapChoiceList(PaperDataBean bean) {
        if (bean == null) {
            return new ArrayList<>();
        }
        List<ChoiceBean> source = bean.getChoice();
        if (source != null && !source.isEmpty()) {
            return source;
        }
        return SaveAnswersBean.buildFillChoiceListForReview(bean);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_gap_question_result;
    }

    /**
     * Returns early when there is no activity or the panel is not bound, as when the event arrives
     * before binding. Dark mode paints the panel 0xFF2A2A2A and light mode 0xFFF7F7F7, and swaps
     * the handle image to match.
     */
    private void applyBottomDragTheme() {
        if (getActivity() == null || vp_child_question == null) {
            return;
        }
        vp_child_question.setBackgroundColor(DarkModeUtils.isDarkMode(getActivity()) ? 0xFF2A2A2A : 0xFFF7F7F7);
        if (iv_seek_bar != null) {
            iv_seek_bar.setBackground(null);
            iv_seek_bar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_seek_bar.setImageResource(DarkModeUtils.isDarkMode(getActivity())
                    ? R.mipmap.bg_seek_bar_night : R.mipmap.bg_seek_bar);
        }
    }

    /**
     * Delivered on the main thread, so views can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamResultThemeChanged(ExamResultThemeChangedEvent event) {
        applyBottomDragTheme();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a repeated onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering here, not in onStop, keeps theme events coming while the fragment is
        // stopped but still has its view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        // Only the play area is handled; it sits in the video panel, which is made visible only
        // when both beans exist and the URL is not empty.
        switch (v.getId()) {
            case R.id.rl_video_play:
                Intent video=new Intent(getActivity(),VideoAnalysisActivity.class);
                video.putExtra("intent_url",paperDataBean.getVideoAnalysisUrl());
                startActivity(video);
                break;
        }
    }

    /**
     * Puts the question number and an ideographic comma before the stem. Stem "<p>Fill</p>" with
     * number "3" gives "<p>3、Fill</p>", and stem "Fill" gives "3、Fill". An empty or null stem
     * gives "" with no number, and a null number gives just the comma before the stem.
     */
    private String getFormattedPaperStem(String stem, String questionNumber) {
        if (stem == null) {
            stem = "";
        }
        if (questionNumber == null) {
            questionNumber = "";
        }
        if (stem.isEmpty()) {
            return stem;
        }
        if (stem.startsWith("<p>")) {
            return stem.replaceFirst("<p>", "<p>" + questionNumber + "\u3001");
        }
        return questionNumber + "\u3001" + stem;
    }
}
