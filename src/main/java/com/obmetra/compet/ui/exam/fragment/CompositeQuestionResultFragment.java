/*
 * Shows the results of a question that has one shared stem and several sub-questions. The stem is
 * rendered as HTML in the upper pager, and each sub-question becomes a result fragment in the
 * lower pager, chosen by its type string. Data comes in through the constructor and its argument
 * Bundle and is read back in initView, which also registers with EventBus; onDestroy unregisters.
 * Bus events move the lower pager to a sheet position or reapply the light or dark theme.
 * Selecting a page posts the current sub-question id.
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
import com.obmetra.compet.ui.exam.activity.ExamResultActivity;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.PaperInfoBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.event.ExamResultCurrentQuestionEvent;
import com.obmetra.compet.ui.exam.event.ExamResultThemeChangedEvent;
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
 * 类:CompositeQuestionResultFragment <br>
 * 功能描述:材料题 <br>
 */

public class CompositeQuestionResultFragment extends BaseFragment implements ViewPager.OnPageChangeListener {


    @BindView(R.id.rl_main_view)
    RelativeLayout rl_main_view;
    @BindView(R.id.vp_main_question)
    ViewPager vp_main_question;
    @BindView(R.id.iv_seek_bar)
    ImageView iv_seek_bar;
    @BindView(R.id.vp_child_question)
    ViewPager vp_child_question;

    /**
     * Parent question whose getSons supplies the sub-questions; onPageSelected overwrites its
     * question number with the one on the selected page.
     */
    private PaperDataBean paperDataBean;
    private PaperInfoBean paperInfo;

    private List<SheetBean> sheetBeanList;
    private TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper;

    private List<View> mainViews;
    private List<Fragment> childViews;

    private List<PaperDataBean> sonsDataBean;
    /**
     * Only the sons that got a page, in the same order as childViews. For sons typed [fill,
     * unknown, essay], childViews holds two fragments and pagedSons holds [son0, son2], so page 1
     * maps to son2, not son1.
     */
    private List<PaperDataBean> pagedSons;
    private String result_id;

    /**
     * When this constructor is used, every data field stays null until initView reads the
     * arguments.
     */
    public CompositeQuestionResultFragment(){

    }

    /**
     * The list passed must be a Serializable implementation such as ArrayList, or the cast into
     * the Bundle throws ClassCastException.
     */
    public CompositeQuestionResultFragment(PaperDataBean paperDataBean, PaperInfoBean paperInfo,
                                           String result_id,List<SheetBean> sheetBeanList,
                                           TestPaperResultBean.DataBean.ActivityTestpaperBean activityTestpaper) {
        this.paperDataBean = paperDataBean;
        this.paperInfo = paperInfo;
        this.result_id = result_id;
        this.sheetBeanList = sheetBeanList;
        this.activityTestpaper = activityTestpaper;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("paperDataBean", paperDataBean);
        args.putSerializable("paperInfo", paperInfo);
        args.putString("result_id", result_id);
        args.putSerializable("sheetBeanList", (Serializable) sheetBeanList);
        args.putSerializable("activityTestpaper", activityTestpaper);
        setArguments(args);
    }

    /**
     * The sheet's son position is used directly as a lower-pager index, so it must count only sons
     * that received a page. Every registered instance of this fragment receives each posted
     * SheetBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SheetBean sheetBean) {
        vp_child_question.setCurrentItem(sheetBean.getSonPosition());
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
        // Whenever arguments exist, their values replace the ones the constructor stored; with the
        // full constructor they are the same objects' serialized forms.
        if (getArguments() != null) {
            paperDataBean = (PaperDataBean) getArguments().getSerializable("paperDataBean");
            paperInfo = (PaperInfoBean) getArguments().getSerializable("paperInfo");
            result_id = getArguments().getString("result_id");
            sheetBeanList = (List<SheetBean>) getArguments().getSerializable("sheetBeanList");
            activityTestpaper = (TestPaperResultBean.DataBean.ActivityTestpaperBean) getArguments().getSerializable("activityTestpaper");
        }
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // initView running again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        iv_seek_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Made through the empty constructor without arguments, there is no data.
        if (paperDataBean == null || activityTestpaper == null) {
            return;
        }
        mainViews=new ArrayList<>();
        childViews=new ArrayList<>();
        pagedSons=new ArrayList<>();

        // The stem view is inflated without a parent and is the single page of the upper pager;
        // the HTML stem loads with no base URL.
        final View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.view_main_essay_question, null);
        WebViewFontScaleText wfs_question = (WebViewFontScaleText) view1.findViewById(R.id.wfs_question);
        wfs_question.setEnableTextMark(true);
        wfs_question.setCustomFont();
        wfs_question.loadDataWithBaseURL(null, paperDataBean.getPaperStem(), "text/html", "utf-8", null);
        mainViews.add(view1);
        // getSons must not return null, or the loop below throws NullPointerException.
        sonsDataBean = paperDataBean.getSons();

        for (int i = 0; i < sonsDataBean.size(); i++) {
            PaperDataBean son = sonsDataBean.get(i);
            // Comparing the size before and after the branches shows whether this son's type
            // produced a page; unknown types are skipped silently.
            int pagesBefore = childViews.size();
            // getType must be non-null; the matches are exact and case-sensitive.
            if (son.getType().equals("single_choice") || son.getType().equals("single_choice_two")) {//单选
                childViews.add(new SingleChoiceQuestionResultFragment(son, paperInfo, activityTestpaper));
            } else if (son.getType().equals("choice") || son.getType().equals("uncertain_choice")) {//多选
                childViews.add(new DoubleChoiceQuestionResultFragment(son, paperInfo, activityTestpaper));
            } else if (son.getType().equals("fill")) {//填空
                childViews.add(new CompositeGapQuestionResultFragment(son, activityTestpaper));
            } else if (son.getType().equals("determine") || son.getType().equals("determine_two")) {//判断
                childViews.add(new JudgeQuestionResultFragment(son, activityTestpaper));
            } else if (son.getType().equals("essay")) {//解答
                childViews.add(new CompositeEssayQuestionResultFragment(son, activityTestpaper));
            } else if (son.getType().equals("translate")) {//口语
                childViews.add(new RecordQuestionResultFragment(son, paperInfo, activityTestpaper));
            } else if (son.getType().equals("attachment")) {//附件
                childViews.add(new AttachQuestionResultFragment(son, paperInfo,
                        result_id, activityTestpaper));
            }
            if (childViews.size() > pagesBefore) {
                pagedSons.add(son);
            }
        }

        BasePagerAdapter basePagerAdapter = new BasePagerAdapter(mainViews);
        vp_main_question.setAdapter(basePagerAdapter);

        BasePagerStateAdapter basePagerStateAdapter = new BasePagerStateAdapter(getChildFragmentManager(), childViews);
        vp_child_question.setAdapter(basePagerStateAdapter);
        // Keeping as many offscreen pages as there are children keeps every child view attached,
        // so the theme loop in applyBottomDragTheme can reach all pages. ViewPager raises a limit
        // below 1 to 1 when there are no children.
        vp_child_question.setOffscreenPageLimit(childViews.size());
        if (vp_child_question instanceof NoScrollViewPager) {
            ((NoScrollViewPager) vp_child_question).setCanScroll(true);
        }
        vp_child_question.addOnPageChangeListener(this);

        // 使用DragViewUtil处理拖动
        DragViewUtil.registerDragAction(iv_seek_bar, rl_main_view, vp_main_question, vp_child_question);
        // Child fragment views attach to the pager after this point, so the theme is applied now
        // and again after 150 ms and 350 ms to reach pages attached in between.
        applyBottomDragTheme();
        vp_child_question.postDelayed(new Runnable() {
            @Override
            public void run() {
                applyBottomDragTheme();
            }
        }, 150);
        vp_child_question.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the later run skips a finishing activity; applyBottomDragTheme itself
                // returns only when the activity or pager is null.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    applyBottomDragTheme();
                }
            }
        }, 350);
    }

    /**
     * Chooses a dark or light gray by the current dark mode, paints the lower pager with it, hands
     * each attached page view to the host activity's theming when that host is ExamResultActivity,
     * and swaps the drag handle image. It touches only children attached at the moment of the
     * call.
     */
    private void applyBottomDragTheme() {
        if (getActivity() == null || vp_child_question == null) {
            return;
        }
        boolean isDark = DarkModeUtils.isDarkMode(getActivity());
        int contentBackground = isDark ? 0xFF2A2A2A : 0xFFF7F7F7;
        vp_child_question.setBackgroundColor(contentBackground);
        if (getActivity() instanceof ExamResultActivity) {
            for (int i = 0; i < vp_child_question.getChildCount(); i++) {
                View childView = vp_child_question.getChildAt(i);
                if (childView != null) {
                    ((ExamResultActivity) getActivity())
                            .applyThemeToContentRoot(childView, contentBackground);
                }
            }
        }
        if (iv_seek_bar != null) {
            // The background is cleared so only the day or night handle image shows, scaled to
            // fit.
            iv_seek_bar.setBackground(null);
            iv_seek_bar.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_seek_bar.setImageResource(isDark
                    ? R.mipmap.bg_seek_bar_night
                    : R.mipmap.bg_seek_bar);
        }
    }

    /**
     * Lets a theme change made elsewhere repaint this fragment without rebuilding its pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExamResultThemeChanged(ExamResultThemeChangedEvent event) {
        applyBottomDragTheme();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position indexes pagedSons, not sonsDataBean, so skipped sons never shift the mapping
        // between page and sub-question.
        PaperDataBean paperDataBean1 = pagedSons.get(position);
        String topicCount = paperDataBean1.getQuestion_number() + "/" + sheetBeanList.size();
        paperDataBean.setQuestion_number(paperDataBean1.getQuestion_number());
        EventBus.getDefault().post(new ExamResultCurrentQuestionEvent(paperDataBean1.getId()));
        // Essay pages are asked to readjust their read-only height each time they become the
        // selected page.
        if (position >= 0 && position < childViews.size()) {
            Fragment fragment = childViews.get(position);
            if (fragment instanceof CompositeEssayQuestionResultFragment) {
                ((CompositeEssayQuestionResultFragment) fragment).requestReadOnlyHeightAdjust();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so a destroyed fragment stops receiving sheet
        // and theme events.
        EventBus.getDefault().unregister(this);
    }
}
