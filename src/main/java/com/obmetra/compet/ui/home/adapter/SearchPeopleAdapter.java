/*
 * Binds a page of user search results to RecyclerView rows. setNewData replaces the list and the
 * search keyword, loadMore appends a further page, and onBindViewHolder fills each row from the
 * item at its position. Each bind stores the row position as the tag of the row, the follow button
 * and the grade icon, and the Holder's click handler reads that tag back to look up the item in
 * the shared list. Row and follow taps go to the listener set through setOnItemClick, while a
 * grade icon tap opens GradeRuleActivity directly. loadMore appends to the list given by
 * setNewData, so setNewData must run first.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页搜索用户结果适配器
 */
public class SearchPeopleAdapter extends RecyclerView.Adapter<SearchPeopleAdapter.Holder> {
    /**
     * Used both for image loading and for starting the grade rule activity from a click.
     */
    private Context context;

    /**
     * Search keyword that is highlighted inside each user's name at bind time.
     */
    private String content;
    /**
     * The list passed to setNewData is kept as is, so loadMore appends into the caller's list;
     * while it is null, getItemCount reports 0 rows.
     */
    private List<SearchPeopleBean.DataBean.ListBean> data;

    /**
     * Null-safe trim that lets the builders treat missing and blank fields alike: both null and "
     * " become "".
     */
    private static String trimToEmpty(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * 学校、入学年份、专业，以空格连接；无学校时返回空串
     */
    private static String buildSchoolLine(SearchPeopleBean.DataBean.ListBean bean) {
        // The university is required, so a blank university hides the whole line even when a year
        // or major is present.
        String university = trimToEmpty(bean.getUnivs_name());
        if (university.isEmpty()) {
            return "";
        }
        // Only non-empty parts are collected, so the result never has doubled or trailing spaces;
        // for example "U", "" and "M" give "U M".
        List<String> parts = new ArrayList<>();
        parts.add(university);
        String beginDate = trimToEmpty(bean.getBegin_date());
        String major = trimToEmpty(bean.getMajor());
        if (!beginDate.isEmpty()) {
            parts.add(beginDate);
        }
        if (!major.isEmpty()) {
            parts.add(major);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.size(); i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(parts.get(i));
        }
        return sb.toString();
    }

    /** lastlogin 为空时显示占位文案 */
    private static String buildActiveTime(SearchPeopleBean.DataBean.ListBean bean) {
        // Trimmed first, so a whitespace-only value counts as missing and the placeholder is used.
        String ll = trimToEmpty(bean.getLastlogin());
        if (!ll.isEmpty()) {
            return ll;
        }
        return "近期活跃";
    }

    /**
     * Callback for row and follow-button taps; both receive the tapped view, its adapter position
     * and the matching bean.
     */
    public interface onItem {
        void setOnItem(View v, int position, SearchPeopleBean.DataBean.ListBean bean);

        void setOnCareItem(View v, int position, SearchPeopleBean.DataBean.ListBean bean);
    }

    /**
     * Stays null until setOnItemClick is called, and row and follow taps are ignored while it is
     * null.
     */
    private onItem onItem;

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    public SearchPeopleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces both the list and the keyword, then redraws every row; the new keyword only takes
     * effect on the binds this triggers.
     */
    public void setNewData(List<SearchPeopleBean.DataBean.ListBean> data, String content) {
        this.data = data;
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    public SearchPeopleAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_people_row, parent, false);
        SearchPeopleAdapter.Holder row = new SearchPeopleAdapter.Holder(itemLayoutView);
        return row;
    }

    @Override
    public void onBindViewHolder(SearchPeopleAdapter.Holder holder, int position) {
        SearchPeopleBean.DataBean.ListBean data = this.data.get(position);
        //0没关注1关注
        if (data.getIs_follow() == 1) {
            holder.tv_add_care.setSelected(false);
            holder.tv_add_care.setText("已关注");
        } else {
            holder.tv_add_care.setSelected(true);
            holder.tv_add_care.setText("关注Ta");
        }
        GlideLoadUtils.getInstance()
                .glideLoadCircleImage(context, data.getAvatar(),
                        holder.iv_head, R.mipmap.icon_place_head);
        // A VIP tier takes precedence over the ordinary level. A non-null vip_level other than "0"
        // picks both the name colour and a tier badge. Otherwise the name is reset to the default
        // colour and the badge is chosen from level "0" to "9".
        if (data.getVip_level() != null && !"0".equals(data.getVip_level())) {
            //vip
            if (data.getVip_level().equals("1")) {
                holder.tv_name.setTextColor(Color.parseColor("#005D3E"));
                holder.iv_energy.setImageResource(R.mipmap.grade_bronze);
            } else if (data.getVip_level().equals("2")) {
                holder.tv_name.setTextColor(Color.parseColor("#7E93D4"));
                holder.iv_energy.setImageResource(R.mipmap.grade_silver);
            } else if (data.getVip_level().equals("3")) {
                holder.tv_name.setTextColor(Color.parseColor("#D4AA79"));
                holder.iv_energy.setImageResource(R.mipmap.grade_gold);
            }
        } else {
            holder.tv_name.setTextColor(Color.parseColor("#1A1A1A"));
            if (data.getLevel().equals("0")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_zero);
            } else if (data.getLevel().equals("1")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_one);
            } else if (data.getLevel().equals("2")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_two);
            } else if (data.getLevel().equals("3")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_three);
            } else if (data.getLevel().equals("4")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_four);
            } else if (data.getLevel().equals("5")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_five);
            } else if (data.getLevel().equals("6")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_six);
            } else if (data.getLevel().equals("7")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_seven);
            } else if (data.getLevel().equals("8")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_eight);
            } else if (data.getLevel().equals("9")) {
                holder.iv_energy.setImageResource(R.mipmap.grade_nine);
            }
        }
        // Builds a span over the real name that marks the keyword in the highlight colour,
        // replacing the colour-only setup above with the final text.
        SpannableString s_title = TimeStampUtils.matcherSearchText(Color.parseColor("#22BFA7"),
                data.getReal_name(), content);
        holder.tv_name.setText(s_title);
        // For example, uid 123 is shown as "UID: 123".
        holder.tv_uid_badge.setText("UID: " + data.getUid());
        String schoolLine = buildSchoolLine(data);
        // When the line is empty, the view is hidden and its text is cleared, so a recycled row
        // does not keep the previous user's school.
        if (!TextUtils.isEmpty(schoolLine)) {
            holder.tv_school_major.setVisibility(View.VISIBLE);
            holder.tv_school_major.setText(schoolLine);
        } else {
            holder.tv_school_major.setVisibility(View.GONE);
            holder.tv_school_major.setText(null);
        }
        String activeText = buildActiveTime(data);
        // Always visible, because buildActiveTime returns either the login text or the
        // placeholder.
        holder.ll_lastlogin_badge.setVisibility(View.VISIBLE);
        holder.tv_lastlogin.setText(activeText);
        // Checked on the raw field because activeText is never empty: the placeholder is drawn in
        // the lighter #CCCCCC, and a real login value in #999999.
        holder.tv_lastlogin.setTextColor(Color.parseColor(
                TextUtils.isEmpty(trimToEmpty(data.getLastlogin())) ? "#CCCCCC" : "#999999"));
        // A null sex is treated as "0"; only "1" and "2" show the gender badge, and every other
        // value hides it.
        String gender = data.getSex() != null ? data.getSex() : "0";
        if ("1".equals(gender)) {
            holder.fl_gender_badge.setVisibility(View.VISIBLE);
            holder.iv_gender.setImageResource(R.drawable.male);
        } else if ("2".equals(gender)) {
            holder.fl_gender_badge.setVisibility(View.VISIBLE);
            holder.iv_gender.setImageResource(R.drawable.female);
        } else {
            holder.fl_gender_badge.setVisibility(View.GONE);
        }
        // These tags record the position at bind time; onClick reads them back to index into data.
        holder.rl_item.setTag(position);//实现子控件的点击
        holder.tv_add_care.setTag(position);//实现子控件的点击
        holder.iv_energy.setTag(position);//实现子控件的点击
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Caches the row's child views and acts as the single click listener for its three tappable
     * views.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private ImageView iv_head;//头像
        private TextView tv_name;//用户昵称
        private TextView tv_uid_badge;//UID
        private TextView tv_school_major;//学校·专业
        private TextView tv_lastlogin;
        private LinearLayout ll_lastlogin_badge;

        private TextView tv_add_care;//加关注
        private ImageView iv_energy;

        private FrameLayout fl_gender_badge;
        private ImageView iv_gender;

        public Holder(View view) {
            super(view);
            rl_item = view.findViewById(R.id.rl_item);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_uid_badge = view.findViewById(R.id.tv_uid_badge);
            tv_school_major = view.findViewById(R.id.tv_school_major);
            tv_lastlogin = view.findViewById(R.id.tv_lastlogin);
            ll_lastlogin_badge = view.findViewById(R.id.ll_lastlogin_badge);
            tv_add_care = view.findViewById(R.id.tv_add_care);
            iv_energy = view.findViewById(R.id.iv_energy);
            fl_gender_badge = view.findViewById(R.id.fl_gender_badge);
            iv_gender = view.findViewById(R.id.iv_gender);
            // All three views share this listener, and onClick tells them apart by view id.
            rl_item.setOnClickListener(this);
            tv_add_care.setOnClickListener(this);
            iv_energy.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The fast-click guard and the listener null check apply to the row and follow taps
            // only.
            switch (v.getId()) {
                case R.id.rl_item:
                    if (NoFastClickUtils.isFastClick()) return;
                    if (onItem == null) return;
                    onItem.setOnItem(v, (int) v.getTag(), data.get((int) v.getTag()));
                    break;
                case R.id.tv_add_care:
                    if (NoFastClickUtils.isFastClick()) return;
                    if (onItem == null) return;
                    onItem.setOnCareItem(v, (int) v.getTag(), data.get((int) v.getTag()));
                    break;
                case R.id.iv_energy:
                    // Starts GradeRuleActivity with the tapped user's uid under "intent_user_id",
                    // without going through the onItem listener.
                    Intent gradeRuleIntent = new Intent(context, GradeRuleActivity.class);
                    gradeRuleIntent.putExtra("intent_user_id", data.get((int) v.getTag()).getUid());
                    context.startActivity(gradeRuleIntent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Appends the next page to the existing list and refreshes every row.
     */
    public void loadMore(List<SearchPeopleBean.DataBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
}
