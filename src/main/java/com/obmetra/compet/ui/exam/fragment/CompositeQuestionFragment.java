/*
 * Shows one composite exam question as two pagers: the main pager holds a single inflated view
 * with the shared stem, and the child pager holds one question fragment for each son whose type is
 * recognised. The constructor stores its data in the arguments bundle, and initView reads it back,
 * builds both pagers, attaches the drag handle between them and moves the child pager to
 * pendingSonIndex. pendingSonIndex holds the wanted son position before the adapter exists and
 * follows the selected page after that. In a no-back exam, moving forward locks the sons already
 * passed and reports the position to the ExamActivity host. Answer-sheet and theme events arrive
 * on the main thread while the fragment is registered, from initView until onDestroy.
 */
package com.obmetra.compet.ui.exam.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BasePagerAdapter;
import com.obmetra.compet.base.BasePagerStateAdapter;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.PaperInfoBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.event.ExamThemeChangedEvent;
import com.obmetra.compet.ui.exam.noback.INoBackQuestionPage;
import com.obmetra.compet.ui.exam.noback.NoBackExamHelper;
import com.obmetra.compet.ui.exam.view.DarkModeUtils;
import com.obmetra.compet.ui.exam.view.drag.DragViewUtil;
import com.obmetra.compet.ui.exam.view.fontsize.WebViewFontScaleText;
import com.obmetra.compet.view.NoScrollViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment listens to its own child pager, and as an INoBackQuestionPage it passes lock and
 * flush requests on to its child pages.
 */
public class CompositeQuestionFragment extends BaseFragment implements ViewPager.OnPageChangeListener, INoBackQuestionPage {
    @BindView(R.id.vp_main_question)
    ViewPager vp_main_question;
    @BindView(R.id.vp_child_question)
    ViewPager vp_child_question;
    @BindView(R.id.iv_seek_bar)
    ImageView iv_seek_bar;
    @BindView(R.id.rl_main_view)
    RelativeLayout rl_main_view;
    private PaperDataBean paperDataBean;
    private PaperInfoBean paperInfo;
    private List<SheetBean> sheetBeanList;
    private String result_id;
    private List<View> mainViews;//主题文章
    private List<Fragment> childViews;//小节问题
    /**
     * After initView this holds only the sons that got a page, so its indices match childViews and
     * the child pager positions.
     */
    private List<PaperDataBean> sonsDataBean;
    private boolean isHomework;//是否是作业模式
    /**
     * Passed only to translate pages; the five-argument constructor sets it to 0.
     */
    private int isAudioOne;
    /**
     * Son position requested before the pager can take it, kept equal to the selected page once
     * onPageSelected runs.
     */
    private int pendingSonIndex;

    /**
     * No-argument form for framework recreation; it leaves every field null until initView reads
     * the arguments.
     */
    public CompositeQuestionFragment() {
    }

    public CompositeQuestionFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfo, String result_id, List<SheetBean> sheetBeanList, boolean isHomework) {
        // Same as the full constructor with isAudioOne set to 0.
        this(paperDataBean, paperInfo, result_id, sheetBeanList, isHomework, 0);
    }

    public CompositeQuestionFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfo, String result_id, List<SheetBean> sheetBeanList, boolean isHomework, int isAudioOne) {
        this.paperDataBean = paperDataBean;
        this.paperInfo = paperInfo;
        this.result_id = result_id;
        this.sheetBeanList = sheetBeanList;
        this.isHomework = isHomework;
        this.isAudioOne = isAudioOne;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("paperInfo", paperInfo);
        args.putString("result_id", result_id);
        // The cast throws ClassCastException if the list passed in is not Serializable.
        args.putSerializable("sheetBeanList", (Serializable) sheetBeanList);
        args.putBoolean("isHomework", isHomework);
        args.putInt("isAudioOne", isAudioOne);
        setArguments(args);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SheetBean sheetBean) {
        // Outside no-back mode, picking a son on the answer sheet moves the child pager to it; in
        // no-back mode the sheet cannot move the pager here.
        if (!isNoBackExam() && vp_child_question != null && vp_child_question.getVisibility() == View.VISIBLE) {
            vp_child_question.setCurrentItem(sheetBean.getSonPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamThemeChanged(ExamThemeChangedEvent event) {
        if (getActivity() == null) {
            return;
        }
        // Dark mode gives page 0xFF2A2A2A and item 0xFF1E1E1E; light mode gives 0xFFF7F7F7 and
        // white.
        int pageBackground = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF2A2A2A : 0xFFF7F7F7;
        int itemBackground = DarkModeUtils.isDarkMode(getActivity()) ? 0xFF1E1E1E : 0xFFFFFFFF;
        if (getView() != null) {
            getView().setBackgroundColor(pageBackground);
        }
        if (rl_main_view != null) {
            rl_main_view.setBackgroundColor(pageBackground);
        }
        if (iv_seek_bar != null) {
            iv_seek_bar.setBackground(null);
            iv_seek_bar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_seek_bar.setImageResource(DarkModeUtils.isDarkMode(getActivity()) ? R.mipmap.bg_seek_bar_night : R.mipmap.bg_seek_bar);
        }
        if (vp_main_question != null) {
            vp_main_question.setBackgroundColor(pageBackground);
            // Only the page views currently attached to each pager are recoloured; pages attached
            // later keep their colour until the next event or theme pass.
            for (int i = 0; i < vp_main_question.getChildCount(); i++) {
                View child = vp_main_question.getChildAt(i);
                if (child != null) {
                    child.setBackgroundColor(itemBackground);
                }
            }
        }
        if (vp_child_question != null) {
            vp_child_question.setBackgroundColor(pageBackground);
            for (int i = 0; i < vp_child_question.getChildCount(); i++) {
                View child = vp_child_question.getChildAt(i);
                if (child != null) {
                    child.setBackgroundColor(itemBackground);
                }
            }
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_composite_question;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        // After recreation this is the only source of the data; after the constructor it reloads
        // the same values.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            paperInfo = (PaperInfoBean) getArguments().getSerializable("paperInfo");
            result_id = getArguments().getString("result_id");
            sheetBeanList = (List<SheetBean>) getArguments().getSerializable("sheetBeanList");
            isHomework = getArguments().getBoolean("isHomework");
            isAudioOne = getArguments().getInt("isAudioOne");
        }
        // initView can run again for a new view while the fragment is still registered, because
        // unregistering happens only in onDestroy, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Setting any click listener makes the handle clickable, so taps on it stop there and do
        // not reach the pages underneath.
        iv_seek_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截拖拽条上的点击
            }
        });
        mainViews = new ArrayList<>();
        childViews = new ArrayList<>();
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null) {
            return;
        }
        View le_main_article = LayoutInflater.from(getActivity()).inflate(R.layout.view_main_essay_question, null);
        //问题
        WebViewFontScaleText question = le_main_article.findViewById(R.id.wfs_question);
        question.setEnableTextMark(true);
        question.setCustomFont();
        // Single-play audio follows the host activity's intent flag, not the isAudioOne field.
        if (getActivity() instanceof ExamActivity) {
            question.setAudioOnePlay(((ExamActivity) getActivity()).getIntentIsAudioOne() == 1);
        }
        if (isNoBackExam()) {
            // Runs before the stem HTML is loaded so that any change it makes to the bean shows up
            // on screen.
            NoBackExamHelper.ensureListeningAudioInStem(paperDataBean);
        }
        // A paper with no sons shows its paper stem; a paper with sons shows its own stem.
        question.loadDataWithBaseURL(null, paperDataBean.getSons() == null || paperDataBean.getSons().isEmpty() ? paperDataBean.getPaperStem() : paperDataBean.getStem(), "text/html", "utf-8", null);
        mainViews.add(le_main_article);
        //question
        if ((sonsDataBean = paperDataBean.getSons()) == null) {
            sonsDataBean = new ArrayList<>();
        }
        List<PaperDataBean> pagedSons = new ArrayList<>();
        for (int i = 0; i < sonsDataBean.size(); i++) {
            // Inside the loop this local shadows the field and refers to the son.
            PaperDataBean paperDataBean = sonsDataBean.get(i);
            // A son of an unrecognised type adds no page and is dropped. For example, sons
            // [single_choice, video, fill] give two pages, pagedSons becomes [son0, son2], and
            // pager position 1 maps to son2.
            int pagesBefore = childViews.size();
            // Type matching is exact and case-sensitive.
            if (paperDataBean.getType().equals("single_choice") || paperDataBean.getType().equals("single_choice_two")) {//单选
                childViews.add(new SingleChoiceQuestionFragment(paperDataBean, paperInfo, result_id, isHomework));
            } else if (paperDataBean.getType().equals("choice") || paperDataBean.getType().equals("uncertain_choice")) {//多选
                childViews.add(new DoubleChoiceQuestionFragment(paperDataBean, paperInfo, result_id, isHomework));
            } else if (paperDataBean.getType().equals("fill")) {//填空题
                childViews.add(new CompositeGapQuestionFragment(paperDataBean, result_id, isHomework));
            } else if (paperDataBean.getType().equals("determine") || paperDataBean.getType().equals("determine_two")) {//判断
                childViews.add(new JudgeQuestionFragment(paperDataBean, result_id));
            } else if (paperDataBean.getType().equals("essay")) {//作文题
                childViews.add(new CompositeEssayQuestionFragment(paperDataBean, result_id));
            } else if (paperDataBean.getType().equals("translate")) {//翻译题
                childViews.add(new RecordQuestionFragment(paperDataBean, paperInfo, result_id, isAudioOne));
            } else if (paperDataBean.getType().equals("attachment")) {//附件
                childViews.add(new AttachQuestionFragment(paperDataBean, paperInfo, result_id, isHomework));
            }
            if (childViews.size() > pagesBefore) {
                pagedSons.add(paperDataBean);
            }
        }
        // Only sons with a page are kept, so a pager position indexes the same son.
        sonsDataBean = pagedSons;
        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(mainViews);
        vp_main_question.setAdapter(basePagerAdapter);
        // A fresh id is given to the child pager so the ABOVE rule can point to it and keep the
        // handle directly above it; after this the view can no longer be found by
        // R.id.vp_child_question.
        int seekBarId = View.generateViewId();
        vp_child_question.setId(seekBarId);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_seek_bar.getLayoutParams();
        if (params != null) {
            params.addRule(RelativeLayout.ABOVE, seekBarId);
            iv_seek_bar.setLayoutParams(params);
        }
        if (isNoBackExam()) {
            // Stops the pager from restoring its own saved position in a no-back exam, so the
            // position comes only from pendingSonIndex.
            vp_child_question.setSaveEnabled(false);
        }
        BasePagerStateAdapter basePagerStateAdapter = new BasePagerStateAdapter(getChildFragmentManager(), childViews);
        vp_child_question.setAdapter(basePagerStateAdapter);
        // Keeps every child page alive, for example a limit of 5 for 5 pages; 1 is the floor when
        // there are no pages.
        vp_child_question.setOffscreenPageLimit(Math.max(childViews.size(), 1));
        vp_child_question.addOnPageChangeListener(this);
        if (vp_child_question instanceof NoScrollViewPager) {
            ((NoScrollViewPager) vp_child_question).setCanScroll(!isNoBackExam());
        }
        DragViewUtil.registerDragAction(iv_seek_bar, rl_main_view, vp_main_question, vp_child_question);
        // Applied once now and again on the next frame, after layout, when the host may already
        // treat this page as current; until then notifyNoBackHost returns early.
        applyPendingSonIndex();
        vp_child_question.post(new Runnable() {
            @Override
            public void run() {
                applyPendingSonIndex();
                notifyNoBackHost();
            }
        });
        // Each pass reaches only the pages attached at that moment, so the theme is applied again
        // at 150 ms and at 350 ms; the last pass is skipped if the activity is finishing.
        applyBottomDragTheme();  // 初始化时也调用一次
        if (vp_child_question != null) {
            vp_child_question.postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyBottomDragTheme();
                }
            }, 150);
            vp_child_question.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        applyBottomDragTheme();
                    }
                }
            }, 350);
        }
    }

    /**
     * False whenever the host is not an ExamActivity, including when the fragment is detached and
     * getActivity is null.
     */
    private boolean isNoBackExam() {
        return getActivity() instanceof ExamActivity && ((ExamActivity) getActivity()).isNoBackExam();
    }

    public boolean hasNextSon() {
        // With 3 sons this is true at index 1 and false at index 2.
        return getCurrentSonIndex() < getSonCount() - 1;
    }

    /**
     * For current index 0 of 3: son 0 is locked, pendingSonIndex becomes 1 and the pager animates
     * to 1. Returns false at the last son or before the view exists.
     */
    public boolean goToNextSon() {
        if (!hasNextSon() || vp_child_question == null) {
            return false;
        }
        int nextIndex = getCurrentSonIndex();
        lockSon(nextIndex);
        pendingSonIndex = nextIndex + 1;
        vp_child_question.setCurrentItem(pendingSonIndex, true);
        return true;
    }

    private int getSonCount() {
        // Falls back to the raw son list when the filtered list is empty, before initView or when
        // no son got a page; in that second case the count includes sons that have no page.
        if (sonsDataBean != null && !sonsDataBean.isEmpty()) {
            return sonsDataBean.size();
        }
        return paperDataBean == null || paperDataBean.getSons() == null ? 0 : paperDataBean.getSons().size();
    }

    public PaperDataBean getCurrentSon() {
        List<PaperDataBean> sonList = sonsDataBean;
        if (sonList == null || sonList.isEmpty()) {
            sonList = paperDataBean == null ? null : paperDataBean.getSons();
        }
        if (sonList == null || sonList.isEmpty()) {
            // A paper without sons stands for itself as the current son.
            return paperDataBean;
        }
        int index = getCurrentSonIndex();
        // An out-of-range index falls back to the first son instead of throwing.
        return index >= 0 && index < sonList.size() ? sonList.get(index) : sonList.get(0);
    }

    public int getCurrentSonIndex() {
        // Until the adapter is set, the requested position stands in for the pager's position.
        return vp_child_question == null || vp_child_question.getAdapter() == null ? pendingSonIndex : vp_child_question.getCurrentItem();
    }

    /**
     * May be called before the view exists; the early return in applyPendingSonIndex then leaves
     * the index for initView to apply.
     */
    public void restoreNoBackSonIndex(int sonIndex) {
        pendingSonIndex = sonIndex;
        applyPendingSonIndex();
    }

    private void applyPendingSonIndex() {
        if (vp_child_question == null || vp_child_question.getAdapter() == null || childViews == null || childViews.isEmpty()) {
            return;
        }
        // Clamped to the son range: 7 with 3 sons becomes 2, and -1 becomes 0.
        int targetIndex = Math.max(0, Math.min(pendingSonIndex, getSonCount() - 1));
        pendingSonIndex = targetIndex;
        if (vp_child_question.getCurrentItem() != targetIndex) {
            vp_child_question.setCurrentItem(targetIndex, false);
        }
        // In a no-back exam every page before the target is locked, so a restored position can't
        // reopen earlier answers.
        if (isNoBackExam()) {
            for (int i = 0; i < targetIndex; i++) {
                lockSon(i);
            }
        }
        notifyNoBackHost();
    }

    private void notifyNoBackHost() {
        if (!isNoBackExam() || !(getActivity() instanceof ExamActivity)) {
            return;
        }
        ExamActivity activity = (ExamActivity) getActivity();
        // Only the fragment the host reports as current may update the next button, the sheet and
        // the number, so pages kept offscreen do not overwrite them.
        if (!activity.isCurrentExamFragment(this)) {
            return;
        }
        activity.updateNoBackNextButton();
        activity.refreshNoBackSheetCurrent();
        PaperDataBean currentSon = getCurrentSon();
        if (currentSon != null && sheetBeanList != null) {
            // The text is the son's question number over the sheet size, for example "12/40".
            activity.notifyQuestionNumber(currentSon.getQuestion_number() + "/" + sheetBeanList.size());
        }
    }

    private void lockSon(int sonIndex) {
        // Out-of-range indices are ignored, and pages that are not INoBackQuestionPage cannot be
        // locked.
        if (childViews == null || sonIndex < 0 || sonIndex >= childViews.size()) {
            return;
        }
        Fragment fragment = childViews.get(sonIndex);
        if (fragment instanceof INoBackQuestionPage) {
            ((INoBackQuestionPage) fragment).lockAnswers();
        }
    }

    /**
     * Unlike onExamThemeChanged, this passes each attached child page to the activity to theme its
     * content with the page colour.
     */
    private void applyBottomDragTheme() {
        if (getActivity() == null) return;

        int bgColor = DarkModeUtils.isDarkMode(getActivity())
                ? 0xFF2A2A2A
                : 0xFFF7F7F7;

        // 给滑动区域所有 child 设背景
        if (vp_child_question != null) {
            vp_child_question.setBackgroundColor(bgColor);

            // 对每个 child 应用内容区主题
            if (getActivity() instanceof ExamActivity) {
                for (int i = 0; i < vp_child_question.getChildCount(); i++) {
                    View child = vp_child_question.getChildAt(i);
                    if (child != null) {
                        ExamActivity ea = (ExamActivity) getActivity();
                        ea.applyThemeToContentRoot(child, bgColor);
                    }
                }
            }
        }

        if (iv_seek_bar != null) {
            iv_seek_bar.setBackground(null);
            iv_seek_bar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_seek_bar.setImageResource(
                    DarkModeUtils.isDarkMode(getActivity())
                            ? R.mipmap.bg_seek_bar_night
                            : R.mipmap.bg_seek_bar
            );
        }
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions with no matching son are ignored.
        if (sonsDataBean == null || position < 0 || position >= sonsDataBean.size()) {
            return;
        }
        pendingSonIndex = position;
        PaperDataBean paperDataBean = sonsDataBean.get(position);
        // Copies the son's number into the composite's own bean so the paper carries its current
        // question number.
        this.paperDataBean.setQuestion_number(paperDataBean.getQuestion_number());
        if (!(getActivity() instanceof ExamActivity)) return;
        ExamActivity activity = (ExamActivity) getActivity();
        if (!activity.isCurrentExamFragment(this)) return;
        // The host is updated only while this fragment is its current exam page.
        int sum = sheetBeanList.size();
        activity.notifyQuestionNumber(paperDataBean.getQuestion_number() + "/" + sum);
        activity.updateCurrentQuestion(paperDataBean.getId());
        if (isNoBackExam()) {
            activity.updateNoBackNextButton();
            activity.refreshNoBackSheetCurrent();
        }
    }

    @Override
    public void lockAnswers() {
        // Locking the composite locks every child page that supports locking.
        if (childViews == null) {
            return;
        }
        for (Fragment fragment : childViews) {
            if (fragment instanceof INoBackQuestionPage) {
                ((INoBackQuestionPage) fragment).lockAnswers();
            }
        }
    }

    @Override
    public void flushPendingSave() {
        // Passes the pending-save flush to every child page that supports it.
        if (childViews == null) {
            return;
        }
        for (Fragment fragment : childViews) {
            if (fragment instanceof INoBackQuestionPage) {
                ((INoBackQuestionPage) fragment).flushPendingSave();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setEmbeddedInParentScroll(boolean embedded) {
    }

}
