/*
 * Top-level course page made of a category sidebar list and a vertical pager that holds one
 * LessonChildFragment per category, both filled from a single lesson presenter request. initData,
 * a RefreshEvent and the error view's retry text each call getCollegeLesson on the presenter,
 * which answers through getCollegeLesson or getError. A successful answer gives the sidebar
 * adapter the category list and sets a fresh pager adapter over the same list. Sidebar taps and
 * pager swipes update each other through setOnItem and onPageSelected, which keeps the highlighted
 * category in step with the visible page. Only those two answer callbacks act on results; the
 * other contract methods are empty here.
 */
package com.obmetra.compet.ui.college.fragment;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.adapter.LessonGradeAdapter;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.lesson.contract.IContract;
import com.obmetra.compet.ui.college.mvp.lesson.presenter.PresenterImpl;
import com.obmetra.compet.ui.community.util.VerticalViewPager;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonFragment extends BaseFragment implements IContract.IView, LessonGradeAdapter.OnItem, ViewPager.OnPageChangeListener {
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;

    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    @BindView(R.id.rv_class_one)
    RecyclerView rvClassOne;
    @BindView(R.id.vp_pager)
    VerticalViewPager vpPager;

    /**
     * Sidebar adapter; its selected position follows the pager's current page.
     */
    private LessonGradeAdapter lessonOneAdapter;

    private IContract.IPresenter iPresenter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    /**
     * Handles only the refresh message. It logs an analytics event, shows the loading view and
     * asks the presenter again, and the answer rebuilds the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.getMessage().equals("刷新学习课程列表")) {
            //刷新学习课程列表
            MobclickAgent.onEvent(getActivity(), "home_course_enter");
            isLoadingViewVisible(View.VISIBLE);
            iPresenter.getCollegeLesson();
        }
    }

    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = (ImageView) emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = (TextView) emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_lesson);
        tv_emptyContent.setText("暂无相关课程~");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvClassOne.setLayoutManager(manager);
        lessonOneAdapter = new LessonGradeAdapter(getActivity());
        rvClassOne.setAdapter(lessonOneAdapter);

        lessonOneAdapter.setOnItemClick(this);
        // Page changes reach onPageSelected, which moves the sidebar highlight.
        vpPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        iPresenter.getCollegeLesson();
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_lesson;
    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void getLessonDetail(int code, String msg, LessonTaskBean lastLessonTaskBean, LessonDetailInfoBean lessonDetailInfoBean, List<LessonTaskBean> lessonTaskBeanList) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> couponCodeBeanList) {

    }

    @Override
    public void createOrder(int code, String msg, String orderSn, String createdTime) {

    }


    @Override
    public void payAliOrder(int code, String msg, String alipayInfo) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }


    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void lessonReplayUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {

    }

    @Override
    public void getLiveUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {

    }


    /**
     * Failure without a result code. The loading view gives way to the error view, whose retry
     * text repeats the request; the message is only logged.
     */
    @Override
    public void getError(String errorMsg) {
        Log.d("请求失败", errorMsg);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }


    /**
     * Hides both status views first. Success, which this contract marks with code 0, then fills
     * the sidebar and replaces the pager adapter. Any other code shows the error view with msg as
     * its text and also shows it as a centered toast.
     */
    @Override
    public void getCollegeLesson(int code, String msg, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeanList) {
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        // This contract treats code 0 as success.
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            lessonOneAdapter.setNewList(categoryCoursesBeanList);

            // A state pager adapter builds pages on demand and keeps only saved state for pages
            // out of use. Each getItem makes a new LessonChildFragment with its index and the
            // shared list, so index 2 shows the third category's courses. The count follows the
            // list size, so the list must not be null.
            FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {

                @Override
                public int getCount() {
                    return categoryCoursesBeanList.size();
                }

                @Override
                public Fragment getItem(int position) {
                    return new LessonChildFragment(position, categoryCoursesBeanList);
                }
            };
            // A new adapter is set on each success, replacing the pages built from the previous
            // list.
            vpPager.setAdapter(fragmentPagerAdapter);
        } else {
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);
            ToastsUtils.toastCenter(getActivity(), msg);

        }
    }


    @Override
    public void lessonProgress(int code, String msg, String progress, String status) {

    }

    public void updateAddress(int status, String msg, String coin, String isAuth) {

    }

    /**
     * Only the retry text is wired here. It shows the loading view and repeats the request, and
     * the error view stays up until the answer hides it.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                //刷新数据
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getCollegeLesson();
                break;
        }
    }

    /**
     * The null checks skip the change once the binding has cleared the views, for example when an
     * answer arrives after unbind.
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

    /**
     * Sidebar tap: highlights the row and moves the pager. The move may then report onPageSelected
     * with the same position, which sets the same highlight again.
     */
    @Override
    public void setOnItem(int position, List<CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean> coursesBeans) {
        lessonOneAdapter.setSelectPosition(position);
        vpPager.setCurrentItem(position);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Swipe side of the sync. It sets the highlight without moving the pager, so the two callbacks
     * do not loop.
     */
    @Override
    public void onPageSelected(int position) {
        //刷新侧边栏
        lessonOneAdapter.setSelectPosition(position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Balances the EventBus registration made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
