/*
 * Shows recommended users with avatar, name, energy value, level badge and a follow button. The
 * viewer can open a user's center, open the grade rules, follow or unfollow, or drop a row.
 * onBindViewHolder stores row positions as view tags, and Holder.onClick reads them back to find
 * the InterestedUserBean. Following is optimistic: the click flips is_follow and the button at
 * once, then onCare or onCancelCare sends the request. Their callbacks set the flag back and
 * refresh the list when the server answers with a non-zero code or the request fails. Codes 1001
 * and 1003 also clear the login and open the login screen.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心感兴趣的人
 */
public class OtherUserCenterInterestAdapter extends RecyclerView.Adapter<OtherUserCenterInterestAdapter.Holder> {
    /**
     * Used for image loading, toasts, login redirects and starting screens.
     */
    private Context context;
    private List<InterestedUserBean> interested_user;
    /**
     * Passed with context to LoginUtil.goActivityLogin when a login is needed.
     */
    private Activity activity;

    public OtherUserCenterInterestAdapter(Activity activity, Context context) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Stores the caller's list directly, so the close button and removeAndLoadMore remove from
     * that same list.
     */
    public void setNewList(List<InterestedUserBean> interested_user) {
        this.interested_user = interested_user;
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to item, then redraws all rows. No further items are fetched
     * here.
     */
    public void removeAndLoadMore(InterestedUserBean item) {
        interested_user.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_other_center_people_list, null);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only the last row shows ll_no_more, so with five users the footer appears under position
        // 4 alone. Every other bind hides it again, which matters because views are recycled.
        if (isFoot(position)) {
            holder.ll_no_more.setVisibility(View.VISIBLE);
        } else {
            holder.ll_no_more.setVisibility(View.GONE);
        }
        InterestedUserBean item = interested_user.get(position);
        holder.tvTitle.setText(item.getReal_name());
        holder.tv_energy.setText("能量值：" + item.getShow_energy());
        /**
         * 2：主办方
         */
        if ("2".equals(item.getRole_id())) {
            // Role "2" uses place_flag_head as the avatar placeholder, and every other role uses
            // icon_place_head.
            GlideLoadUtils.getInstance().glideLoadCircleImage(context, item.getAvatar(), holder.ivHead, R.mipmap.place_flag_head);
        } else {
            GlideLoadUtils.getInstance().glideLoadCircleImage(context, item.getAvatar(), holder.ivHead, R.mipmap.icon_place_head);
        }
        // An is_follow of 0 means not followed: the button is selected and invites following. Any
        // other value shows the followed text with the button unselected.
        if (item.getIs_follow() == 0) {
            holder.tvCare.setSelected(true);
            holder.tvCare.setText("关注Ta");
        } else {
            holder.tvCare.setSelected(false);
            holder.tvCare.setText("已关注");
        }

        // A vip_level other than "0" colours the name and picks the bronze, silver or gold badge
        // for "1", "2" or "3". With vip_level "0" the name is black and the badge follows level
        // "0" to "9". Any other level falls back to grade_zero, so vip "0" with level "4" shows
        // grade_four.
        if (!item.getVip_level().equals("0")) {
            if (item.getVip_level().equals("1")) {
                holder.tvTitle.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if (item.getVip_level().equals("2")) {
                holder.tvTitle.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if (item.getVip_level().equals("3")) {
                holder.tvTitle.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#000000"));
            if (item.getLevel().equals("0")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            } else if (item.getLevel().equals("1")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_one);
            } else if (item.getLevel().equals("2")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_two);
            } else if (item.getLevel().equals("3")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_three);
            } else if (item.getLevel().equals("4")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_four);
            } else if (item.getLevel().equals("5")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_five);
            } else if (item.getLevel().equals("6")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_six);
            } else if (item.getLevel().equals("7")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_seven);
            } else if (item.getLevel().equals("8")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_eight);
            } else if (item.getLevel().equals("9")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_nine);
            } else {
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            }
        }

        // Each clickable view carries its row position so onClick can look up the bean. The tags
        // are rewritten on every bind, including the full rebind after a removal.
        holder.tvCare.setTag(position);
        holder.rlListItem.setTag(position);
        holder.iv_energy.setTag(position);
        holder.iv_close.setTag(position);
    }

    @Override
    public int getItemCount() {
        return interested_user == null ? 0 : interested_user.size();
    }

    /**
     * Sends a follow request for the item's uid, after the click handler has already shown the
     * user as followed. A parsed reply always toasts the server msg. Code 0 keeps the followed
     * state. Code 1001 or 1003 resets is_follow to 0, clears the login and opens the login screen.
     * Any other non-zero code only resets it. An empty body or unparsable JSON changes nothing, so
     * the row stays shown as followed.
     */
    private void onCare(InterestedUserBean item) {
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, item.getUid(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String httpEntity) {
                LogcatUtil.d("关注主办方P", httpEntity);
                if (!httpEntity.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpEntity);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        ToastsUtils.toastCenter(context, msg);
                        if (code == 1003 || code == 1001) {//未登录
                            item.setIs_follow(0);
                            notifyDataSetChanged();
                            LoginUtil.logoutNoLogin(context);
                            LoginUtil.goActivityLogin(activity, context);
                        } else if (code != 0) {
                            item.setIs_follow(0);
                            notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String statusCode) {
                // A network error is logged, and the row goes back to not followed.
                LogcatUtil.d("关注主办方P", statusCode);
                item.setIs_follow(0);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Works like onCare but for unfollowing. The click has already set is_follow to 0, and every
     * failure path here sets it back to 1, so the button shows followed again after the refresh.
     */
    private void onCancelCare(InterestedUserBean item) {
        RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, item.getUid(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String httpEntity) {
                LogcatUtil.d("取消关注感兴趣P", httpEntity);
                if (!httpEntity.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpEntity);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        ToastsUtils.toastCenter(context, msg);
                        if (code == 1003 || code == 1001) {//未登录
                            item.setIs_follow(1);
                            notifyDataSetChanged();
                            LoginUtil.logoutNoLogin(context);
                            LoginUtil.goActivityLogin(activity, context);
                        } else if (code != 0) {
                            item.setIs_follow(1);
                            notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String statusCode) {
                // A request error restores the followed flag and rebinds every row.
                LogcatUtil.d("关注主办方P", statusCode);
                item.setIs_follow(1);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 根据位置判断是否是footView
     */
    private boolean isFoot(int pos) {
        // With three users, only position 2 counts as the footer row.
        return pos == getItemCount() - 1;
    }

    /**
     * Listens for clicks on the row, the badge, the follow button and the close icon, and
     * dispatches on view id.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rlListItem;
        private RelativeLayout rvHead;
        private ImageView ivHead;
        private TextView tvTitle;
        private TextView tv_energy;
        private TextView tvCare;
        private ImageView iv_close, iv_energy;
        private LinearLayout ll_no_more;


        public Holder(View itemView) {
            super(itemView);
            rlListItem = itemView.findViewById(R.id.rl_list_item);
            ll_no_more = itemView.findViewById(R.id.ll_no_more);
            rvHead = itemView.findViewById(R.id.rv_head);
            ivHead = itemView.findViewById(R.id.iv_head);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tv_energy = itemView.findViewById(R.id.tv_energy);
            tvCare = itemView.findViewById(R.id.tv_care);
            iv_close = itemView.findViewById(R.id.iv_close);
            tvCare.setOnClickListener(this);
            rlListItem.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
            iv_close.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // A logged-out viewer is sent to login instead. Otherwise the user's uid and a
                // fixed source label go to OtherUserCenterActivity.
                case R.id.rl_list_item://点击进入个人中心
                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(activity, context);
                    } else {
                        int position = (int) v.getTag();
                        InterestedUserBean item = interested_user.get(position);
                        Intent intent = new Intent(context, OtherUserCenterActivity.class);
                        intent.putExtra("user_id", item.getUid());
                        intent.putExtra("source", "首页推荐主办方进个人中心");
                        context.startActivity(intent);
                    }
                    break;
                // Opening the grade rules has no login check and passes the user's uid as
                // intent_user_id.
                case R.id.iv_energy://点击进入等级规则界面

                    int iv_pos = (int) v.getTag();
                    InterestedUserBean item = interested_user.get(iv_pos);
                    Intent intent = new Intent(context, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", item.getUid());
                    context.startActivity(intent);
                    break;
                case R.id.tv_care://关注
                    // Taps that NoFastClickUtils reports as fast are dropped before the login
                    // check is reached.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }

                    if (!LoginUtil.isLogin()) {
                        LoginUtil.goActivityLogin(activity, context);
                    } else {
                        int pos = (int) v.getTag();
                        InterestedUserBean item1 = interested_user.get(pos);
                        // The request is started first, and the local flag and button are flipped
                        // right after without waiting for the reply. tvCare here is this holder's
                        // own button, which is the view that was tapped. If the server rejects the
                        // change, the callback restores the old flag, and notifyDataSetChanged
                        // rebinds the button from it.
                        if (item1.getIs_follow() == 0) {
                            onCare(item1);
                            item1.setIs_follow(1);
                            tvCare.setSelected(false);
                            tvCare.setText("已关注");
                        } else {
                            onCancelCare(item1);
                            item1.setIs_follow(0);
                            tvCare.setSelected(true);
                            tvCare.setText("关注Ta");
                        }
                    }
                    break;
                // Closing a row removes it from the local list only, with no request sent. The
                // full refresh rebinds the remaining rows, so the position tags of later rows each
                // move down by one.
                case R.id.iv_close:
                    int iv_pos1 = (int) v.getTag();
                    InterestedUserBean item2 = interested_user.get(iv_pos1);
                    interested_user.remove(item2);
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
