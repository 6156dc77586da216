/*
 * Binds one course per row of a BaseQuickAdapter list: the title, the learner count followed by
 * 人学习, a price label, and a cover image loaded through GlideLoadUtils with a placeholder resource.
 * Clicks on ll_item are registered as child clicks, so they reach whatever item-child listener the
 * owner sets.
 */
package com.obmetra.compet.ui.college.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class LessonChildAdapter extends BaseQuickAdapter<CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean, BaseViewHolder> {


    public LessonChildAdapter(int layoutResId, @Nullable List<CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeLessonBean.DataBean.CategoryCoursesBean.CoursesBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_learn_count, item.getStudentNum() + "人学习")
                .addOnClickListener(R.id.ll_item);
        // getMaxCoursePrice is a string that must parse as a float, or parseFloat throws. A value
        // of "0" or "-1" shows 免费 in green, while "99.9" shows ¥99.9 in red, built from the
        // original string rather than the parsed number.
        if (Float.parseFloat(item.getMaxCoursePrice()) <= 0) {
            helper.setText(R.id.tv_price, "免费")
                    .setTextColor(R.id.tv_price, Color.parseColor("#22BFA7"));
        } else {
            helper.setText(R.id.tv_price, "¥" + item.getMaxCoursePrice())
                    .setTextColor(R.id.tv_price, Color.parseColor("#E83D2C"));
        }


        GlideLoadUtils.getInstance().glideLoadImage(mContext,
                item.getCover(), (ImageView) helper.getView(R.id.iv_image), R.mipmap.place_lesson_image);
    }


}
