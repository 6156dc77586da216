/*
 * Lists hot activities on the home screen in a RecyclerView and opens an activity's detail page
 * when its row is tapped. The adapter itself is the click listener: onCreateViewHolder attaches it
 * to each inflated row, onBindViewHolder stores the row position as that row view's tag, and
 * onClick reads the tag back to find the bean. No method here replaces the list, so the reference
 * given at construction is the one shown. Each row shows a title, registration period, image and a
 * status badge styled by the bean's label type.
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
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.CommonImageView;

import java.util.List;

/**
 * @function : 全部活动列表;
 */

public class HomeActiveAdapter extends RecyclerView.Adapter<HomeActiveAdapter.Holder> implements View.OnClickListener {

    private List<HomeDataBean.DataBean.HotActivityBean> activeList;
    private Context context;

    public HomeActiveAdapter(List<HomeDataBean.DataBean.HotActivityBean> activeList, Context context) {
        this.activeList = activeList;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取view布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_active_list, parent, false);
        Holder holder = new Holder(view);
        // Attached once per created view rather than per bind; the position it needs comes from
        // the tag refreshed on each bind.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        //绑定数据
        HomeDataBean.DataBean.HotActivityBean activeListBean = activeList.get(position);
        holder.tv_title.setText(activeListBean.getName());
        holder.tv_time.setText(activeListBean.getRegist_start_time()+"-"+activeListBean.getRegist_end_time());
        // "top" uses the orange background, "enter" the red one, and "new" or anything else the
        // e9fff5 background; every branch sets both color and background so recycled rows carry
        // over no old style.
        if (activeListBean.getLabel_type().equals("top")) {
            holder.tv_status.setTextColor(Color.parseColor("#FF960D"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_orange_solid);
        }else if (activeListBean.getLabel_type().equals("enter")) {
            holder.tv_status.setTextColor(Color.parseColor("#E83D2C"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_red_solid);
        }else if (activeListBean.getLabel_type().equals("new")) {
            holder.tv_status.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_e9fff5_solid);
        }else {
            holder.tv_status.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_status.setBackgroundResource(R.drawable.bg_border2_e9fff5_solid);
        }
        holder.tv_status.setText(activeListBean.getLabel());
        // An empty label hides the badge; any other label makes it visible again after a recycled
        // row hid it.
        if(activeListBean.getLabel().equals("")){
            holder.tv_status.setVisibility(View.GONE);
        }else {
            holder.tv_status.setVisibility(View.VISIBLE);
        }

        GlideLoadUtils.getInstance().glideLoadImage(context, activeListBean.getImg_url(), holder.iv_image, R.mipmap.image_place_topic);
        // The tag goes on itemView, the same view the listener was attached to, so v.getTag() in
        // onClick finds it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return activeList == null ? 0 : activeList.size();
    }

    @Override
    public void onClick(View v) {
        //防抖动
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        // Records an analytics event for the tap before navigating.
        MobclickAgent.onEvent(context, "home_all_activity_onclick");
        //点击 跳转活动详情
        Intent intent = new Intent(context, ActiveDetailActivity.class);
        int pos = (int) v.getTag();
        HomeDataBean.DataBean.HotActivityBean activeListBean = activeList.get(pos);
        // The detail screen receives only the activity id, under the key "a_id".
        intent.putExtra("a_id", activeListBean.getActive_id());
        context.startActivity(intent);
    }


    public class Holder extends RecyclerView.ViewHolder {
        private CommonImageView iv_image;//图片
        private TextView tv_title;//标题
        private TextView tv_time;//时间
        private TextView tv_status;//状态

        public Holder(View itemView) {
            super(itemView);
            iv_image = (CommonImageView) itemView.findViewById(R.id.iv_image);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
        }
    }
}
