/*
 * Shows teachers with avatar, name, signature and a follow button, and lets a logged-in user open
 * a teacher's profile or follow and unfollow from the row. Clicks go to the Holder, which checks
 * login and then calls goCare or cancelCare depending on the bean's current follow flag. When the
 * server answers with code 0, the callback flips the flag on the shared TeacherBean and posts
 * notifyItemChanged with a payload. That payload routes to the three-argument onBindViewHolder, so
 * only the button is redrawn, and the teachers list and its beans are shared between binding and
 * the network callbacks.
 */
package com.obmetra.compet.ui.moment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.moment.entity.MomentDetailBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 老师列表
 */
public class MomentTeacherAdapter extends RecyclerView.Adapter<MomentTeacherAdapter.Holder> {

    private Context context;
    private Activity mActivity;
    private List<MomentDetailBean.DataBean.TeacherBean> teachers;

    public MomentTeacherAdapter(Activity mActivity, Context context, List<MomentDetailBean.DataBean.TeacherBean> teachers) {
        this.context = context;
        this.mActivity = mActivity;
        this.teachers = teachers;
    }

    /**
     * Replaces the list reference and redraws every row; a null list shows nothing since
     * getItemCount returns 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setNewData(List<MomentDetailBean.DataBean.TeacherBean> teachers) {
        this.teachers = teachers;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent and attachToRoot false, so the XML root's layout params apply
        // while RecyclerView does the attaching.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_moment_teacher_list, parent, false);
        Holder holder = new Holder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            //刷新关注/取关按钮
            MomentDetailBean.DataBean.TeacherBean teacherBean = teachers.get(position);
            // The same three properties as in the full bind are set in both branches, so a reused
            // holder never keeps the other state's selection, text or color.
            if (teacherBean.isIs_follow()) {
                holder.tv_teacher_add_care.setSelected(true);
                holder.tv_teacher_add_care.setText("已关注");
                holder.tv_teacher_add_care.setTextColor(Color.parseColor("#22BFA7"));
            } else {
                holder.tv_teacher_add_care.setText("+ 关注");
                holder.tv_teacher_add_care.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_teacher_add_care.setSelected(false);
            }
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MomentDetailBean.DataBean.TeacherBean teacherBean = teachers.get(position);
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, teacherBean.getLargeAvatar(), holder.iv_teacher_head, R.mipmap.icon_place_head);
        holder.tv_teacher_name.setText(teacherBean.getNickname());
        // A null or empty signature gets a fixed placeholder text instead of a blank line.
        if (!TextUtils.isEmpty(teacherBean.getSignature())) {
            holder.tv_teacher_describe.setText(teacherBean.getSignature());
        } else {
            holder.tv_teacher_describe.setText("暂未设置~");
        }
        // Every property is set in both branches because holders are recycled between teachers.
        if (teacherBean.isIs_follow()) {
            holder.tv_teacher_add_care.setSelected(true);
            holder.tv_teacher_add_care.setText("已关注");
            holder.tv_teacher_add_care.setTextColor(Color.parseColor("#22BFA7"));
        } else {
            holder.tv_teacher_add_care.setText("+ 关注");
            holder.tv_teacher_add_care.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_teacher_add_care.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return teachers == null ? 0 : teachers.size();
    }

    /**
     * Listens only to the avatar and the follow button; the rest of the row does nothing on tap.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_teacher_head;
        private TextView tv_teacher_name;
        private TextView tv_teacher_describe;
        private TextView tv_teacher_add_care;

        public Holder(View itemView) {
            super(itemView);

            iv_teacher_head = itemView.findViewById(R.id.iv_teacher_head);
            tv_teacher_name = itemView.findViewById(R.id.tv_teacher_name);
            tv_teacher_describe = itemView.findViewById(R.id.tv_teacher_describe);
            tv_teacher_add_care = itemView.findViewById(R.id.tv_teacher_add_care);
            iv_teacher_head.setOnClickListener(this);
            tv_teacher_add_care.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The bean is looked up by the holder's adapter position at click time, not from a
            // stored tag, and both click paths use it.
            MomentDetailBean.DataBean.TeacherBean teacherBean = teachers.get(getAdapterPosition());
            switch (v.getId()) {
                case R.id.iv_teacher_head:
                    // A logged-out user tapping either control is sent to login instead, with
                    // mActivity and context handed to LoginUtil.
                    if (LoginUtil.isLogin()) {
                        Intent intent = new Intent(context, OtherUserCenterActivity.class);
                        // The profile screen receives the value of getSaikr_id plus a fixed source
                        // label naming the short-video detail page.
                        intent.putExtra("user_id", teacherBean.getSaikr_id());
                        intent.putExtra("source", "短视频详情页进个人中心");
                        context.startActivity(intent);
                    } else {
                        LoginUtil.goActivityLogin(mActivity, context);
                    }
                    break;
                case R.id.tv_teacher_add_care:
                    // Only the follow button is throttled by NoFastClickUtils; avatar taps are
                    // not.
                    if (!NoFastClickUtils.isFastClick()) {
                        if (LoginUtil.isLogin()) {
                            //如果已关注则取消关注，反之
                            if (teacherBean.isIs_follow()) {
                                // The current flag is passed along so the callback can store its
                                // opposite; a followed teacher (true) goes to cancelCare and
                                // becomes false on success.
                                cancelCare(teacherBean, teacherBean.isIs_follow(), teacherBean.getSaikr_id());
                            } else {
                                goCare(teacherBean, teacherBean.isIs_follow(), teacherBean.getSaikr_id());
                            }
                        } else {
                            LoginUtil.goActivityLogin(mActivity, context);
                        }
                    }
                    break;
            }
        }

        /**
         * Sends the follow request for user_id; is_care is the flag at tap time, and the bean
         * changes only when the reply parses and its code is 0.
         */
        private void goCare(MomentDetailBean.DataBean.TeacherBean teacherBean, boolean is_care, String user_id) {
            RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, user_id, new NetCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    LogcatUtil.d("关注P", response);
                    // Empty bodies are ignored, and a body that is not JSON or lacks an integer
                    // code ends in the catch, so in both cases the flag and button stay as they
                    // were.
                    if (!response.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // Stores the opposite of the tap-time flag rather than toggling
                                // the current one, so the result is the state the request asked
                                // for.
                                teacherBean.setIs_follow(!is_care);
                                // The row is found from the bean itself when the response arrives,
                                // not from the holder. The payload limits the redraw to the button.
                                int index = teachers == null ? -1 : teachers.indexOf(teacherBean);
                                if (index >= 0) {
                                    notifyItemChanged(index, "刷新关注数据");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    LogcatUtil.d("关注P", errorMsg);
                }
            });
        }

        /**
         * Works like goCare but calls the unfollow endpoint, with the same parsing, flag update
         * and partial redraw.
         */
        private void cancelCare(MomentDetailBean.DataBean.TeacherBean teacherBean, boolean is_care, String
                user_id) {
            RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, user_id, new NetCallBack<String>() {
                @Override
                public void onSuccess(String response) {
                    LogcatUtil.d("取消关注P", response);
                    if (!response.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                teacherBean.setIs_follow(!is_care);
                                // Same lookup as in goCare: if the bean is no longer in the list,
                                // for example after setNewData, index is -1 and no row is
                                // notified.
                                int index = teachers == null ? -1 : teachers.indexOf(teacherBean);
                                if (index >= 0) {
                                    notifyItemChanged(index, "刷新关注数据");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    LogcatUtil.d("取消关注P", errorMsg);
                }
            });
        }
    }
}
