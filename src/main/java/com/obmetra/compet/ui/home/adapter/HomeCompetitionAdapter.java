/*
 * Hot-competition list on the home page. Each row shows the contest name, its registration window
 * as start-end, a status badge styled by label_type and a cover image. The adapter handles row
 * clicks itself: the bind-time position in the view tag selects the contest, an analytics event is
 * logged and CompeteDetailActivity opens with the contest id as "c_id". The list is fixed at
 * construction because there is no setter.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.CommonImageView;

import java.util.List;

public class HomeCompetitionAdapter extends RecyclerView.Adapter<HomeCompetitionAdapter.Holder> implements View.OnClickListener {
    private List<HomeDataBean.DataBean.HotWatchBean> competeList;
    private Context context;
    /**
     * The list reference is kept for the adapter's whole life; any change made to it must be
     * followed by a notify call from the caller.
     */
    public HomeCompetitionAdapter(List<HomeDataBean.DataBean.HotWatchBean> competeList, Context context) {
        this.competeList=competeList;
        this.context=context;
    }

    @Override
    public HomeCompetitionAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row root's layout_*
        // attributes while letting RecyclerView attach the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_competition_list, parent, false);
        Holder holder = new Holder(view);
        view.setOnClickListener(this);
        return holder;
    }

    public class Holder extends RecyclerView.ViewHolder {

        private CommonImageView iv_image;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_status;
        public Holder(View itemView) {
            super(itemView);
            iv_image = (CommonImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }


    }

    @Override
    public void onBindViewHolder(HomeCompetitionAdapter.Holder holder, int position) {
        HomeDataBean.DataBean.HotWatchBean hotWatchBean= competeList.get(position);
        holder.tv_title.setText(hotWatchBean.getContest_name());
        // The start and end strings are joined with a hyphen as they come, so their format comes
        // from the bean.
        holder.tv_time.setText(hotWatchBean.getRegist_start_time()+"-"+hotWatchBean.getRegist_end_time());
        // getLabel_type must be non-null. "top" uses the orange style and "enter" the red one,
        // while "new" and any other value share the e9fff5 background and the same text colour.
        if(hotWatchBean.getLabel_type().equals("top")){
            holder.tv_status.setTextColor(Color.parseColor("#FF960D"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_orange_solid);
        }else if(hotWatchBean.getLabel_type().equals("enter")){
            holder.tv_status.setTextColor(Color.parseColor("#E83D2C"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_red_solid);
        }else if(hotWatchBean.getLabel_type().equals("new")){
            holder.tv_status.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_e9fff5_solid);
        }else {
            holder.tv_status.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_e9fff5_solid);
        }
        // The text is set even when the badge will be hidden, so a later non-empty label only
        // needs the visibility change below.
        holder.tv_status.setText(hotWatchBean.getLabel());
        // An empty label hides the badge. Both branches set visibility because recycled holders
        // may carry the previous state.
        if(hotWatchBean.getLabel().equals("")){
            holder.tv_status.setVisibility(View.GONE);
        }else{
            holder.tv_status.setVisibility(View.VISIBLE);
        }
        GlideLoadUtils.getInstance().glideLoadImage(context, hotWatchBean.getImg_url(),holder.iv_image,R.mipmap.place_lesson_image);
        // The tag is what onClick uses to find the contest, so it must be refreshed on every bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return competeList == null ? 0 : competeList.size();
    }

    @Override
    public void onClick(View view) {
        // Taps that NoFastClickUtils reports as too fast are ignored before anything is logged or
        // started.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        MobclickAgent.onEvent(context, "home_all_competition_onclick");
        Intent intent = new Intent(context, CompeteDetailActivity.class);
        // The tag is cast to Integer and unboxed to index the list; the contest id travels as
        // "c_id".
        intent.putExtra("c_id",competeList.get((Integer) view.getTag()).getContest_id());
        context.startActivity(intent);
    }
}
