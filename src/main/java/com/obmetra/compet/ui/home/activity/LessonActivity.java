/*
 * Shows course categories as a vertical list beside a vertical pager that has one page per
 * category, and keeps the two in step. initView creates the presenter, which is handed this
 * activity as its view. It also creates the list adapter and registers this activity for row taps
 * and page changes. initData asks the presenter for the categories, and getCollegeLesson or
 * getError then switches between the loading view, the error view and the content. A tap on a row
 * moves the pager, and a page change moves the list highlight, both by the same index.
 */
package com.obmetra.compet.ui.home.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.adapter.LessonGradeAdapter;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.fragment.LessonChildFragment;
import com.obmetra.compet.ui.college.mvp.lesson.contract.IContract;
import com.obmetra.compet.ui.college.mvp.lesson.presenter.PresenterImpl;
import com.obmetra.compet.ui.community.util.VerticalViewPager;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

/**
 * @Describe 课程列表
 */
public class LessonActivity extends BaseActivity implements IContract.IView, LessonGradeAdapter.OnItem, ViewPager.OnPageChangeListener {
    @BindView(R.id.rv_class_one)
    RecyclerView rvClassOne;

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;  //------加载布局
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;  //------错误占位布局

    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    @BindView(R.id.vp_pager)
    VerticalViewPager vpPager;
    /**
     * Created in initView; both initData and the retry click call through it, so it must exist
     * before either runs.
     */
    private IContract.IPresenter iPresenter;
    private LessonGradeAdapter lessonOneAdapter;
    private View emptyLayout;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_lesson;
    }

    @Override
    protected void initView() {
        tv_top_title.setText("课程");
        iPresenter = new PresenterImpl(this);
        emptyLayout = LayoutInflater.from(LessonActivity.this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_lesson);
        tv_emptyContent.setText("暂无相关课程~");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvClassOne.setLayoutManager(linearLayoutManager);
        // The adapter reports row taps back through setOnItem, which is why this activity
        // implements LessonGradeAdapter.OnItem.
        lessonOneAdapter = new LessonGradeAdapter(this);
        rvClassOne.setAdapter(lessonOneAdapter);
        lessonOneAdapter.setOnItemClick(this);
        vpPager.setOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        iPresenter.getCollegeLesson();
    }

    @Override
    public void getCollegeLesson(int code, String msg, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeanList) {
        // Both overlays are hidden before branching, so whatever the outcome, a reply clears the
        // loading view that the tv_error retry click showed.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            // On success categoryCoursesBeanList must not be null. Its size is the page count, and each row index
            // matches a page index.
            lessonOneAdapter.setNewList(categoryCoursesBeanList);
            // A new adapter is built on every successful reply, and each page receives the whole
            // list plus its own index. For example, 3 categories give 3 pages, and page 2 is a
            // LessonChildFragment built with index 2.
            vpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return categoryCoursesBeanList.size();
                }

                @Override
                public Fragment getItem(int i) {
                    return new LessonChildFragment(i, categoryCoursesBeanList);
                }
            });
        } else {
            // Any non-zero code counts as failure. msg is shown both in the error view and as a
            // centred toast, and the list and pager keep whatever they held before.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(msg);
            ToastsUtils.toastCenter(LessonActivity.this, msg);
        }
    }

    @Override
    public void getLessonDetail(int code, String msg, LessonTaskBean lastLessonTaskBean, LessonDetailInfoBean lessonDetailInfoBean, List<LessonTaskBean> lessonTaskBeanList) {

    }

    @Override
    public void createOrder(int code, String msg, String orderSn, String createdTime) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String msg, String alipayInfo) {

    }

    @Override
    public void getLiveUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {

    }

    @Override
    public void lessonProgress(int code, String msg, String progress, String status) {

    }

    @Override
    public void updateAddress(int code, String msg, String addressId) {

    }

    @Override
    public void lessonReplayUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {

    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_error:
                // Retry shows the loading view and repeats the first request. The error view stays
                // visible until getCollegeLesson hides it, and getError leaves it showing.
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getCollegeLesson();
                break;
        }
    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    /**
     * Request failure: the retry view is shown but errorMsg is only logged, so tvErrorMessage keeps its
     * earlier text.
     */
    @Override
    public void getError(String errorMsg) {
        Log.d("请求失败",errorMsg);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> couponCodeBeanList) {

    }

    /**
     * The null checks let these helpers run even after LessonActivity_ViewBinding.unbind has
     * cleared the bound layout fields.
     */
    private void isLoadingViewVisible(int visibility) {
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        if (null != llErrorView) {
            llErrorView.setVisibility(visibility);
        }
    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    /**
     * pos is the tapped row. Because the row index equals the page index, the same number selects
     * both the row and the page.
     */
    @Override
    public void setOnItem(int pos, List<CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean> childList) {
        lessonOneAdapter.setSelectPosition(pos);
        vpPager.setCurrentItem(pos);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the list highlight in step when the page is changed by swiping, not only by a row
        // tap.
        lessonOneAdapter.setSelectPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
