/*
 * Binds each teacher of a lesson detail into a BaseQuickAdapter row: name and description text,
 * plus a circular avatar loaded through GlideLoadUtils with a default head drawable.
 */
package com.obmetra.compet.ui.college.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.LessonDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class LessonTeachersAdapter extends BaseQuickAdapter<LessonDetailBean.DataBean.TeacherBean, BaseViewHolder> {
    public LessonTeachersAdapter(int layoutResId, @Nullable List<LessonDetailBean.DataBean.TeacherBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonDetailBean.DataBean.TeacherBean item) {

        helper.setText(R.id.tv_teacher_name, item.getNickname())
                .setText(R.id.tv_teacher_describe, item.getContent());
        ImageView iv_head_image = helper.getView(R.id.iv_teacher_head);
        GlideLoadUtils.getInstance().glideLoadCircleImage(mContext,
                item.getMediumAvatar(), iv_head_image, R.drawable.icon_place_head);

    }
}
