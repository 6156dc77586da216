/*
 * Shows the courses of one category, chosen by position from a category list, with a footer that
 * tells whether more categories follow. The position and list come from the constructor and are
 * also stored in the fragment arguments; initView reads them back from the arguments when present
 * and then builds the adapter over that category's courses. Tapping an item's child view stores
 * the course's default course id through LoginUtil and opens the lesson detail screen. A
 * RefreshEvent carrying the scroll-to-top message moves the list back to its first row, which is
 * why the fragment registers on EventBus in initView and unregisters in onDestroy.
 */
package com.obmetra.compet.ui.college.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.adapter.LessonChildAdapter;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习课程子列表
 */
public class LessonChildFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private LessonChildAdapter lessonTwoAdapter;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private View bottomLayout;
    private TextView tv_bottom_more, tv_bottom_no_more;

    /**
     * Category list shared with the parent page; only the entry at mSelectPosition is shown here.
     */
    private List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeans;
    private int mSelectPosition = 0;

    /**
     * Courses of the shown category; onItemChildClick indexes into it by adapter position.
     */
    private List<CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean> courses;

    public LessonChildFragment() {

    }

    public LessonChildFragment(int position, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeans) {
        this.mSelectPosition = position;
        this.categoryCoursesBeans = categoryCoursesBeans;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putInt("position", position);
        // The cast requires the list's runtime class to be Serializable, otherwise it throws
        // ClassCastException.
        args.putSerializable("categoryCourses", (Serializable) categoryCoursesBeans);
        setArguments(args);
    }

    /**
     * Delivered on the main thread, so scrolling the view here is allowed; every other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event.getMessage().equals("学习课程列表置顶")) {
            rvList.scrollToPosition(0);
        }
    }

    @Override
    protected void initView(View view) {
        // Values from the arguments replace the constructor fields, so a page rebuilt by the
        // system through the no-arg constructor still gets its category.
        if (getArguments() != null) {
            mSelectPosition = getArguments().getInt("position");
            categoryCoursesBeans = (List<CollegeLessonBean.DataBean.CategoryCoursesBean>) getArguments().getSerializable("categoryCourses");
        }
        // The check avoids a second registration when initView runs again on the same instance,
        // which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = (ImageView) emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = (TextView) emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_lesson);
        tv_emptyContent.setText("暂无相关课程~");

        bottomLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_lesson_bottom, null);
        tv_bottom_more = (TextView) bottomLayout.findViewById(R.id.tv_bottom_more);
        tv_bottom_no_more = (TextView) bottomLayout.findViewById(R.id.tv_bottom_no_more);
        // The footer text depends on whether this is the last category. With 4 categories,
        // position 3 shows the no-more text, and positions 0 to 2 show the more text.
        if (categoryCoursesBeans != null) {
            if (mSelectPosition == (categoryCoursesBeans.size() - 1)) {
                tv_bottom_more.setVisibility(View.GONE);
                tv_bottom_no_more.setVisibility(View.VISIBLE);
            } else {
                tv_bottom_more.setVisibility(View.VISIBLE);
                tv_bottom_no_more.setVisibility(View.GONE);
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        // Without categories (no-arg constructor and no arguments) the list gets a layout manager
        // but no adapter. It stays blank, and onItemChildClick is never reached.
        if (categoryCoursesBeans == null) {
            return;
        }
        // Throws if mSelectPosition is outside the list; LessonFragment creates one page per
        // index, which keeps positions in range there.
        courses = categoryCoursesBeans.get(mSelectPosition).getCourses();
        lessonTwoAdapter = new LessonChildAdapter(R.layout.sk_item_lesson_grade_two_list, courses);
        rvList.setAdapter(lessonTwoAdapter);
        // The empty view and footer belong to the adapter, so they are drawn as adapter rows and
        // not as separate views of the list.
        lessonTwoAdapter.setEmptyView(emptyLayout);
        lessonTwoAdapter.setFooterView(bottomLayout);
        lessonTwoAdapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_child_lesson;
    }


    /**
     * The position is used directly as an index into courses, which works because the adapter was
     * built over that same list. The id goes through LoginUtil, not the Intent, so the Intent
     * carries no extras.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        LoginUtil.setCourseId(courses.get(position).getDefaultCourseId());
        startActivity(new Intent(getActivity(), CollegeLessonDetailActivity.class));
    }


    /**
     * Unregisters without checking; registration happens in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
