/*
 * Lists the home page's video courses and handles two kinds of tap on each row: opening the course
 * detail and toggling a like. A full bind fills in the title, the first teacher's name and avatar,
 * the cover, the live badge, the first tag and the like state. A bind that carries a payload
 * updates only the like count and its selected state. A like tap changes the bean first, redraws
 * that row through a payload, and then calls the server through goLike. Failure paths call
 * revertLike, which restores the earlier flag and count and redraws the bean's row by finding it
 * in the list again.
 */
package com.obmetra.compet.ui.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.plattysoft.leonids.ParticleSystem;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.enter.activity.LoginActivity;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.RefreshHomeEvent;
import com.obmetra.compet.ui.moment.activity.MomentDetailActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.RoundImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeMomentAdapter extends RecyclerView.Adapter<HomeMomentAdapter.Holder> {
    private Context context;
    /**
     * Read by binding, by Holder.onClick and by revertLike; the beans in it are changed in place
     * by like taps, and a null list gives zero rows.
     */
    private List<HomeDataBean.DataBean.VideoCourseBean> video_course;

    public HomeMomentAdapter(List<HomeDataBean.DataBean.VideoCourseBean> video_course, Context context) {
        this.video_course = video_course;
        this.context = context;
    }

    /**
     * 替换列表数据并刷新
     */
    public void setNewList(List<HomeDataBean.DataBean.VideoCourseBean> newsList) {
        // revertLike searches this field, so if the list is replaced while a like request is in
        // flight, the old bean is not found and no row is redrawn.
        video_course = newsList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_moment_list, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list means a full rebind. Any payload, such as the string sent by
        // notifyItemChanged in the like handler, takes the like-only path, and the payload's
        // contents are never inspected.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // 局部刷新：只更新点赞状态和点赞数
            HomeDataBean.DataBean.VideoCourseBean videoCourseBean = video_course.get(position);
            holder.tv_like_count.setSelected(videoCourseBean.isIs_favorite());
            // Joining with an empty string turns the int count into text; setText(int) would
            // instead treat the number as a string resource id.
            holder.tv_like_count.setText("" + videoCourseBean.getFavoriteCount());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeDataBean.DataBean.VideoCourseBean videoCourseBean = video_course.get(position);
        holder.tv_title.setText(videoCourseBean.getTitle());
        // Only the first teacher is used, both for the name here and for the avatar loaded below.
        holder.tv_name.setText(videoCourseBean.getTeachers().get(0).getNickname());
        holder.tv_like_count.setSelected(videoCourseBean.isIs_favorite());
        holder.tv_like_count.setText("" + videoCourseBean.getFavoriteCount());
        // The live badge shows only when the status string equals the live label exactly; every
        // other value hides it.
        if (videoCourseBean.getCourseLiveStatus().equals("直播中")) {
            holder.tv_live.setVisibility(View.VISIBLE);
        } else {
            holder.tv_live.setVisibility(View.GONE);
        }
        // Only the first tag is shown. An empty tag list hides the label, and the else branch
        // makes it visible again, which a recycled holder needs after it has been bound to a row
        // with no tags.
        if (videoCourseBean.getTags().size() == 0) {
            holder.tv_video_type.setVisibility(View.GONE);
        } else {
            holder.tv_video_type.setVisibility(View.VISIBLE);
            holder.tv_video_type.setText(videoCourseBean.getTags().get(0));
        }
        GlideLoadUtils.getInstance().glideLoadImage(context, videoCourseBean.getCover(), holder.iv_cover, R.mipmap.place_video_image);
        GlideLoadUtils.getInstance().glideLoadCircleImage(context, videoCourseBean.getTeachers().get(0).getLargeAvatar(), holder.iv_head, R.drawable.icon_place_head);
        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return video_course == null ? 0 : video_course.size();
    }

    /**
     * Overwritten on each like tap with the bean's state from before the toggle, then passed to
     * goLike as a parameter; this one field is shared by every holder.
     */
    private boolean is_favorite;

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_moment;
        private RoundImageView iv_cover;
        private TextView tv_live;
        private TextView tv_video_type;
        private TextView tv_title;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_like_count;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_moment = itemView.findViewById(R.id.ll_moment);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_live = itemView.findViewById(R.id.tv_live);
            tv_video_type = itemView.findViewById(R.id.tv_video_type);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            // Only the content area and the like count react to taps, and both go to this holder's
            // onClick, which tells them apart by view id.
            ll_moment.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index in the adapter, so the bean is
            // looked up when the tap happens rather than at bind time.
            HomeDataBean.DataBean.VideoCourseBean videoCourseBean = video_course.get(getAdapterPosition());
            switch (v.getId()) {
                case R.id.ll_moment:
                    if (!NoFastClickUtils.isFastClick(800)) {
                        Intent intent = new Intent(context, MomentDetailActivity.class);
                        // The course id is passed through LoginUtil.setCourseId instead of the
                        // intent; the intent carries only the like flag.
                        LoginUtil.setCourseId(videoCourseBean.getDefaultCourseId());
                        intent.putExtra("intent_isLike", videoCourseBean.isIs_favorite());
                        context.startActivity(intent);
                    }
                    break;
                case R.id.tv_like_count:
                    // Like taps use a 500 threshold with NoFastClickUtils, shorter than the 800
                    // used for opening the detail screen.
                    if (!NoFastClickUtils.isFastClick(500)) {
                        // When the user is not logged in, the tap opens LoginActivity and leaves
                        // the like state unchanged.
                        if (LoginUtil.isLogin()) {
                            int count = videoCourseBean.getFavoriteCount();
                            is_favorite = videoCourseBean.isIs_favorite();
                            // The update happens before the server replies. For example, a liked
                            // course with 10 likes becomes unliked with 9, and the row shows 9 at
                            // once; goLike gets 10 and true, so a failure restores exactly 10 and
                            // liked.
                            if (is_favorite) {
                                videoCourseBean.setIs_favorite(false);
                                videoCourseBean.setFavoriteCount(count - 1);
                                notifyItemChanged(getAdapterPosition(), "刷新点赞数据");
                                goLike(videoCourseBean, count, is_favorite, "unfavorite", videoCourseBean.getId());
                            } else {
                                // The cast needs the adapter's context to be an Activity. The
                                // system has room for 100 star particles that each live 800, and
                                // oneShot fires a burst of 40 from the like count view.
                                ParticleSystem ps = new ParticleSystem((Activity) context, 100, R.mipmap.star_green, 800);
                                ps.setSpeedRange(0.03f, 0.10f)
                                        .oneShot(tv_like_count, 40);
                                videoCourseBean.setIs_favorite(true);
                                videoCourseBean.setFavoriteCount(count + 1);
                                notifyItemChanged(getAdapterPosition(), "刷新点赞数据");
                                goLike(videoCourseBean, count, is_favorite, "favorite", videoCourseBean.getId());
                            }
                        } else {
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                        }
                    }
                    break;
            }
        }

        /**
         * videoCourseBean:传入的实体类
         * count:点赞数
         * id:传入的实体类 id
         * type：点赞还是取消点赞
         * is_favorite：是否点赞
         */
        private void goLike(HomeDataBean.DataBean.VideoCourseBean videoCourseBean, int count, boolean is_favorite, String type, String id) {
            // The type string, "favorite" or "unfavorite", names the server action and is sent
            // with the course id and the edu token. count and is_favorite are the values from
            // before the tap and are used only for reverting.
            RetrofitUtil.getInstance().goLike(com.obmetra.compet.api.ApiConstants.BASE_EDU_URL, type, id, LoginUtil.getEduToken(), new NetCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    LogcatUtil.d("点赞和取消点赞P", result);
                    if (!result.isEmpty()) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.getInt("code");
                            // Only a JSON body with code 0 posts RefreshHomeEvent. Other codes and
                            // unparsable bodies restore the state from before the tap. Empty bodies
                            // leave the local toggle as already set.
                            if (code == 0) {
                                // The bean already holds the new state, so on success nothing
                                // changes locally and only the event is posted.
                                EventBus.getDefault().post(new RefreshHomeEvent("刷新须臾数据"));
                            } else {
                                revertLike(videoCourseBean, count, is_favorite);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            revertLike(videoCourseBean, count, is_favorite);
                        }
                    }
                }

                @Override
                public void onError(String result) {
                    // Errors are logged, and the local like state goes back to its value before the tap.
                    LogcatUtil.d("点赞和取消点赞P", result);
                    revertLike(videoCourseBean, count, is_favorite);
                }
            });
        }

        /**
         * Puts back the flag and count from before the tap. It then finds the row by searching the
         * list for the bean instead of using getAdapterPosition, so the redraw lands on the bean's
         * current row even if rows moved while the request was in flight.
         */
        private void revertLike(HomeDataBean.DataBean.VideoCourseBean videoCourseBean, int count, boolean is_favorite) {
            videoCourseBean.setIs_favorite(is_favorite);
            videoCourseBean.setFavoriteCount(count);
            int position = video_course == null ? -1 : video_course.indexOf(videoCourseBean);
            if (position != -1) {
                notifyItemChanged(position, "刷新点赞数据");
            }
        }
    }
}
