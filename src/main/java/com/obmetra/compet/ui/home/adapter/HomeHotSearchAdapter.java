/*
 * Ranked hot-search list for one search tab. Rows show a 1-based rank and a name. The first five
 * ranks get tinted backgrounds and rank colours, and later rows return to the layout's own
 * defaults, captured when the holder is built. tabPosition, fixed at construction, decides which
 * detail screen a tap opens and which extra key carries the item id. setNewData swaps the list
 * without notifying, so the caller must trigger the refresh.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.entity.HomeHotSearchBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class HomeHotSearchAdapter  extends RecyclerView.Adapter<HomeHotSearchAdapter.Holder> {
    private Context context;
    private List<HomeHotSearchBean> data;
    /**
     * 0 opens a competition, 1 an activity, 2 an article and 3 a college book; any other value
     * makes taps do nothing.
     */
    private int tabPosition;
    public HomeHotSearchAdapter(Context context,List<HomeHotSearchBean> data, int tabPosition){
        this.context=context;
        this.data=data;
        this.tabPosition=tabPosition;
    }
    /**
     * Only the reference changes; rows update when the caller notifies the adapter.
     */
    public void setNewData(List<HomeHotSearchBean> data) {
        this.data = data;
    }
    @Override
    public HomeHotSearchAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_hot_search, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeHotSearchAdapter.Holder holder, int position) {
        HomeHotSearchBean bean= data.get(position);
        // Java evaluates this left to right, so the int sum comes first: position 4 shows "5", not
        // "41".
        holder.tv_count.setText(position+1+"");
        holder.tv_content.setText(bean.getName());
        // Ranks 1 to 3 each get their own background and colour, while ranks 4 and 5 share one
        // style.
        if(position==0){
            holder.ll_item.setBackgroundResource(R.drawable.bg_border10_ffeaea_ffefe6_solid);
            holder.tv_count.setTextColor(Color.parseColor("#FF3232"));
        }else  if(position==1){
            holder.ll_item.setBackgroundResource(R.drawable.bg_border10_ffeeea_ffede6_solid);
            holder.tv_count.setTextColor(Color.parseColor("#FF6000"));
        }else if(position==2){
            holder.ll_item.setBackgroundResource(R.drawable.bg_border10_fff2ea_fff3e6_solid);
            holder.tv_count.setTextColor(Color.parseColor("#FF9117"));
        }else if(position==3){
            holder.ll_item.setBackgroundResource(R.drawable.bg_border10_fff8ea_fff8e6_solid);
            holder.tv_count.setTextColor(Color.parseColor("#F4B437"));
        }else if(position==4){
            holder.ll_item.setBackgroundResource(R.drawable.bg_border10_fff8ea_fff8e6_solid);
            holder.tv_count.setTextColor(Color.parseColor("#F4B437"));
        }else{
            // Rows past the top five restore the captured defaults, because a recycled holder may
            // still carry a top-five style.
            holder.ll_item.setBackground(holder.defaultBackground);
            holder.tv_count.setTextColor(holder.defaultCountColors);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private TextView tv_count;
        private TextView tv_content;
        private LinearLayout ll_item;
        private Drawable defaultBackground;
        private ColorStateList defaultCountColors;

        public Holder(View itemView) {
            super(itemView);
            ll_item =  (LinearLayout)itemView.findViewById(R.id.ll_item);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            // The layout's original background and rank colours are read before any bind changes
            // them; they are the reset values for ranks 6 and up.
            defaultBackground = ll_item.getBackground();
            defaultCountColors = tv_count.getTextColors();
            ll_item.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_item:
                    // Taps that NoFastClickUtils reports as too fast are ignored before any
                    // navigation.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // getAdapterPosition gives the row's current index. Each branch sends the same
                    // item id under the extra key its target screen reads: "c_id", "a_id",
                    // "journal_id" or "intent_goodsId".
                    if(tabPosition==0){
                        Intent intent=new Intent(context, CompeteDetailActivity.class);
                        intent.putExtra("c_id",data.get(getAdapterPosition()).getId());
                        context.startActivity(intent);
                    } else if(tabPosition==1){
                        Intent intent=new Intent(context, ActiveDetailActivity.class);
                        intent.putExtra("a_id",data.get(getAdapterPosition()).getId());
                        context.startActivity(intent);
                    }else if(tabPosition==2){
                        Intent intent=new Intent(context, ArticleDetailActivity.class);
                        intent.putExtra("journal_id",data.get(getAdapterPosition()).getId());
                        context.startActivity(intent);
                    }else if(tabPosition==3){
                        Intent intent = new Intent(context, CollegeBookDetailActivity.class);
                        intent.putExtra("intent_goodsId", data.get(getAdapterPosition()).getId());
                        context.startActivity(intent);
                    }

                    break;
            }
        }

    }
}
