/*
 * Renders service-area cards with a title, a description, a button label and a fixed brand text,
 * and hides the bottom view on the last card. Binding tags the button with the row position, and
 * onClick reads that tag back. The card's title alone decides the target: three fixed titles open
 * the competition, lesson and job screens, and a fourth opens a web page in a browser. Any other
 * title does nothing.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.CompetitionActivity;
import com.obmetra.compet.ui.home.activity.JobActivity;
import com.obmetra.compet.ui.home.activity.LessonActivity;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

// 服务区的 条目Adapter
public class HomeServiceListAdapter extends RecyclerView.Adapter<HomeServiceListAdapter.Holder> {

    private Context context;
    private List<HomeDataBean.DataBean.ServerListBean.ListBean> list;

    public HomeServiceListAdapter(List<HomeDataBean.DataBean.ServerListBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Replaces the reference and redraws all cards; null gives an empty list through getItemCount.
     */
    public void setNewData(List<HomeDataBean.DataBean.ServerListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_list_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HomeDataBean.DataBean.ServerListBean.ListBean listBean = list.get(position);
        // Only the last row hides v_bottom; with 3 items, position 2 hides it and positions 0 and
        // 1 show it. Both branches are set because holders are reused.
        if(position == list.size() - 1){
            holder.v_bottom.setVisibility(View.GONE);
        }else{
            holder.v_bottom.setVisibility(View.VISIBLE);
        }
        holder.tv_status.setText(listBean.getTitle());
        holder.tv_detail.setText(listBean.getDesc());
        holder.tv_more.setText(listBean.getBtn_name());
        // Constant label, the same on every card.
        holder.tv_saikr.setText("SAIKR");

        // The bold font is created from assets on every bind and applied only to the title.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/heiti_bold.ttf");
        holder.tv_status.setTypeface(typeface);

        // Only the button is clickable, and its tag carries the position that onClick uses to
        // index list.
        holder.tv_more.setTag(position);
    }

    @Override
    public int getItemCount() {
        return  list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_more, tv_saikr, tv_detail, tv_status;
        private View v_bottom;

        public Holder(View view) {
            super(view);

            v_bottom = view.findViewById(R.id.v_bottom);
            tv_status = view.findViewById(R.id.tv_status);
            tv_saikr = view.findViewById(R.id.tv_saikr);
            tv_more = view.findViewById(R.id.tv_more);
            tv_detail = view.findViewById(R.id.tv_detail);


            tv_more.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            int position = (int) v.getTag();
            HomeDataBean.DataBean.ServerListBean.ListBean listBean = list.get(position);
            switch (v.getId()) {
                case R.id.tv_more:
                    // getTitle() must be non-null. Matching uses exact string equality, so a title
                    // that differs in any character opens nothing.
                    if(listBean.getTitle().equals("入学时")){
                        Intent joinIntent = new Intent(context, CompetitionActivity.class);
                        context.startActivity(joinIntent);

                    }else if(listBean.getTitle().equals("学习时")){
                        Intent joinIntent = new Intent(context, LessonActivity.class);
                        context.startActivity(joinIntent);
                    }else if(listBean.getTitle().equals("毕业时")){
                        Intent intent = new Intent(context, JobActivity.class);
                        context.startActivity(intent);
                    }else if(listBean.getTitle().equals("背景提升")){
                        // opens the partner site in the browser
                        String url = "https://www.future-partner.example/";
                        Uri webUri = Uri.parse(url);
                        if (webUri == null) {
                            return;
                        }

                        // ACTION_VIEW with CATEGORY_BROWSABLE hands the URI to a browser-capable
                        // app, and FLAG_ACTIVITY_NEW_TASK lets startActivity run even when context
                        // is not an Activity.
                        Intent intent = new Intent(Intent.ACTION_VIEW, webUri);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;
            }

        }
    }
}
