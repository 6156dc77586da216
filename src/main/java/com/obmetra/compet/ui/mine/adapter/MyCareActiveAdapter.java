/*
 * Turns a list of enrolled activity entries into activity cards. Each card shows a price label, an
 * optional rounded cover, a status badge colored by time status, the title, the organiser, the
 * days left, and the view and enrollment counts. setNewData replaces the list and loadMore appends
 * to it, and both redraw every row. During bind, the row position is stored as a tag on the
 * clickable container. The holder's click handler reads that tag back to find the entry and open
 * ActiveDetailActivity with its active id.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.mine.entity.MyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.CompetitionImageView;

import java.util.List;

public class MyCareActiveAdapter extends RecyclerView.Adapter<MyCareActiveAdapter.Holder> {
    /**
     * Used both to load cover images and to start the detail screen from the holder's click
     * handler.
     */
    private Context mContext;
    /**
     * Stays null until setNewData is called, and getItemCount reports 0 in that state. loadMore
     * adds into this same list, so the list handed to setNewData must accept addAll.
     */
    private List<MyApplyActiveBean.DataBean.EnterActivesBean> data;

    public MyCareActiveAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference as given and redraws every row, not just the changed ones.
     */
    public void setNewData(List<MyApplyActiveBean.DataBean.EnterActivesBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list set by setNewData, so setNewData must have been called with a list
     * first; the whole adapter is then redrawn.
     */
    public void loadMore(List<MyApplyActiveBean.DataBean.EnterActivesBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_list_layout, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyApplyActiveBean.DataBean.EnterActivesBean bean = data.get(position);
        // The fee is a string, and only the exact value "0" counts as free. The literal is
        // compared first, so any other value, for example "25", shows "¥25" in the other color.
        if ("0".equals(bean.getFee())) {
            holder.tv_price.setText("免费报名");
            holder.tv_price.setTextColor(Color.parseColor("#22BFA7"));
        } else {
            holder.tv_price.setText("¥" + bean.getFee());
            holder.tv_price.setTextColor(Color.parseColor("#FA2400"));
        }
        // An empty cover URL hides the image view. Otherwise the image is loaded with a corner
        // radius of 10 and a placeholder shown until it arrives.
        if (bean.getPic_big().equals("")) {
            holder.iv_cover.setVisibility(View.GONE);
        } else {
            holder.iv_cover.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoadRadiusImage(mContext, bean.getPic_big(), holder.iv_cover, R.mipmap.place_lesson_image, 10);
        }
        holder.tv_active_state.setText(bean.getTime_name());
        // Status values 1 to 5 each pick the badge text color and border drawable. Only status 2
        // shows the remaining-days line; statuses 1, 3, 4 and 5 hide it.
        if (bean.getTime_status() == 1) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#0091FF"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_blue_border);
        } else if (bean.getTime_status() == 2) {
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_active_state.setTextColor(Color.parseColor("#FF2A2A"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_red_border);
        } else if (bean.getTime_status() == 3) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#22BFA7"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_green_border);
        } else if (bean.getTime_status() == 4) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#6D7278"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_gray_border);
        } else if (bean.getTime_status() == 5) {
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_active_state.setTextColor(Color.parseColor("#FA6400"));
            holder.tv_active_state.setBackgroundResource(R.drawable.bg_orange_border);
        }
        // With no status name the badge is hidden and the plain name is used as the title.
        // Otherwise the title comes from TimeStampUtils.getSpannableString, built from the badge
        // view and the name.
        if (bean.getTime_name().equals("")) {
            holder.tv_active_state.setVisibility(View.GONE);
            holder.tv_title.setText(bean.getName());
        } else {
            holder.tv_active_state.setVisibility(View.VISIBLE);
            holder.tv_title.setText(TimeStampUtils.getSpannableString(holder.tv_active_state, bean.getName()));
        }
        holder.tv_address.setText("主办方：" + bean.getOrganiser());
        // Html.fromHtml renders the day count inside a colored font span. The text is set even
        // when the line is hidden by status.
        holder.tv_time.setText(Html.fromHtml("截止剩<font color='#FF5757'> " + bean.getTime_days() + " </font>天"));
        holder.tv_look_and_coll_num.setText("浏览：" + bean.getVisit_count() + "     报名：" + bean.getEnroll_count());
        // The bound position is stored as a tag, so the shared click listener can find which entry
        // was tapped.
        holder.ll_dialog.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Declared as an inner (non-static) class so the click handler can reach the adapter's data
     * list and context.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_dialog;
        private CompetitionImageView iv_cover;
        private TextView tv_active_state, tv_title, tv_address, tv_time, tv_look_and_coll_num, tv_price;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ll_dialog = itemView.findViewById(R.id.ll_dialog);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_active_state = itemView.findViewById(R.id.tv_active_state);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_look_and_coll_num = itemView.findViewById(R.id.tv_look_and_coll_num);
            tv_price = itemView.findViewById(R.id.tv_price);
            // Only this container reacts to taps; the holder itself is the listener.
            ll_dialog.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // 防止快速点击
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // The detail screen receives the activity id under the extra key "a_id".
            Intent intent = new Intent(mContext, ActiveDetailActivity.class);
            // The tag holds a boxed Integer, and the cast unboxes it to index into the current
            // list.
            intent.putExtra("a_id", data.get((int) v.getTag()).getActive_id());
            mContext.startActivity(intent);
        }
    }
}
