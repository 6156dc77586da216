/*
 * Shows a vertical list of lessons handed in from outside and, when a row is tapped, stores that
 * lesson's default course id through LoginUtil and opens the lesson detail screen. setNewData must
 * run before initView, because the adapter is built once from the list held at that moment. The
 * fragment is the adapter's click callback, so taps come back into setOnItem.
 */
package com.obmetra.compet.ui.home.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.home.adapter.HomeLessonAdapter;
import com.obmetra.compet.ui.home.entity.HomeLessonBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

/**
 * @ClassName HomeChildLessonFragment
 * @Description 课程
 **/
public class HomeChildLessonFragment extends BaseFragment implements HomeLessonAdapter.onItem {
    private List<HomeLessonBean> lessonList;

    @BindView(R.id.rv_lesson_list)
    RecyclerView rvLessonList;

    /**
     * Only replaces the field; an adapter already built in initView still holds the earlier list.
     */
    public void setNewData(List<HomeLessonBean> lessonList) {
        this.lessonList = lessonList;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvLessonList.setLayoutManager(manager);
        // The adapter receives the list reference as it stands now.
        HomeLessonAdapter adapter = new HomeLessonAdapter(getActivity(), lessonList);
        rvLessonList.setAdapter(adapter);
        adapter.setOnItemClick(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_home_child_lesson;
    }

    @Override
    public void setOnItem(View view, int position) {
        if (!NoFastClickUtils.isFastClick(800)) {
            // The position argument is not used; the row index comes from the view's tag, cast to
            // int, so the tag must be an Integer index into lessonList.
            LoginUtil.setCourseId(lessonList.get((int) (view.getTag())).getDefaultCourseId());
            Log.d("RecommendGradeOneAdapt", lessonList.get((int) (view.getTag())).getDefaultCourseId());
            startActivity(new Intent(getActivity(), CollegeLessonDetailActivity.class));
        }
    }
}
