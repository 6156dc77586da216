/*
 * Builds the home feed of followed content in a RecyclerView with two row layouts. getItemViewType
 * maps items of type "course" to HolderTwo, a lesson row with a cover image, and every other item
 * to HolderOne, a text row. Both holders store the row position as the tag on ll_item during
 * binding and read it back on click to find the item and open the matching detail screen.
 * setNewData replaces the list and loadMore appends to it, so setNewData must have supplied a list
 * before loadMore is called.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.HomeLessonCoverView;

import java.util.List;

/**
 * @function : 你关注的;
 */

public class HomeCareListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HomeCareBean.DataBean.ListBean> data;
    private String day_message;

    /**
     * Stores the message and the list reference; the list object passed here is later grown in
     * place by loadMore.
     */
    public void setNewData(List<HomeCareBean.DataBean.ListBean> data, String day_message) {
        this.day_message = day_message;
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so the list given to setNewData is modified too; if setNewData
     * never ran the list is null and addAll throws a NullPointerException. Every row is redrawn,
     * not only the new ones.
     */
    public void loadMore(List<HomeCareBean.DataBean.ListBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;

    /**
     * Leaves the list null, so getItemCount reports 0 until setNewData supplies one.
     */
    public HomeCareListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        //不同类型的Holder
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the two codes from getItemViewType reach this switch, so one of the two holders is
        // always created.
        switch (viewType) {

            case HOLDER_ONE:
                //普通条目
                View viewOne = inflater.inflate(R.layout.item_home_care_list_one, parent, false);
                holder = new HolderOne(viewOne);
                break;

            case HOLDER_TWO:
                //课程条目
                View viewTwo = inflater.inflate(R.layout.item_home_care_list_two, parent, false);
                holder = new HolderTwo(viewTwo);
                break;


        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by its view type, decides which fields are bound.
        if (holder instanceof HolderOne) {
            HomeCareBean.DataBean.ListBean listBean = data.get(position);
            GlideLoadUtils.getInstance().glideLoadCircleImage(context, listBean.getAvatar(), ((HolderOne) holder).ivHead, R.mipmap.icon_place_head);
            ((HolderOne) holder).tvName.setText(listBean.getReal_name());
            ((HolderOne) holder).tvTimeAndStatus.setText(listBean.getCreate_time() + " " + listBean.getSource());
            ((HolderOne) holder).tvTitle.setText(listBean.getTitle());
            // Journal, thread and goods items show their own content, hidden when it is empty;
            // every other type, such as contest or active, shows the registration period instead,
            // e.g. start "a" and end "b" give "报名时间：a-b". Visibility is set in every branch so a
            // recycled row never stays hidden by mistake.
            if (listBean.getType().equals("journal")||listBean.getType().equals("thread")||listBean.getType().equals("goods")){
                if (listBean.getContent().equals("")){
                    ((HolderOne) holder).tvContent.setVisibility(View.GONE);
                }else {
                    ((HolderOne) holder).tvContent.setVisibility(View.VISIBLE);
                }
                ((HolderOne) holder).tvContent.setText(listBean.getContent());
            }else {
                ((HolderOne) holder).tvContent.setVisibility(View.VISIBLE);
                ((HolderOne) holder).tvContent.setText("报名时间：" +listBean.getRegist_start_time() + "-" + listBean.getRegist_end_time());
            }

            ((HolderOne) holder).ll_item.setTag(position);


        } else if (holder instanceof HolderTwo) {
            // Course rows show avatar, name, time and source as HolderOne does, plus the lesson
            // cover loaded from pic_url.
            HomeCareBean.DataBean.ListBean listBean = data.get(position);
            GlideLoadUtils.getInstance().glideLoadCircleImage(context, listBean.getAvatar(), ((HolderTwo) holder).ivHead, R.mipmap.icon_place_head);
            GlideLoadUtils.getInstance().glideLoadImage(context, listBean.getPic_url(), ((HolderTwo) holder).iv_image, R.mipmap.place_lesson_image);
            ((HolderTwo) holder).tvName.setText(listBean.getReal_name());
            ((HolderTwo) holder).tvTimeAndStatus.setText(listBean.getCreate_time() + " " + listBean.getSource());
            ((HolderTwo) holder).tvTitle.setText(listBean.getTitle());
            ((HolderTwo) holder).ll_item.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Reads the type of the item at this position; "course" is the only value that picks the
        // lesson layout.
        if (data.get(position).getType().equals("course")) {
            return HOLDER_TWO;
        } else {
            return HOLDER_ONE;
        }

    }


    /**
     * Holder for course items; tapping opens the lesson detail screen.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_item;
        private ImageView ivHead;//头像
        private TextView tvName;
        private TextView tvTimeAndStatus;//文章发布时间 状态
        private HomeLessonCoverView iv_image;//课程封面
        private TextView tvTitle;//标题


        public HolderTwo(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTimeAndStatus = (TextView) itemView.findViewById(R.id.tv_time_and_status);
            iv_image = (HomeLessonCoverView) itemView.findViewById(R.id.iv_image);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ll_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Quick repeated taps reported by NoFastClickUtils are ignored before any lookup or
            // navigation.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
//跳转课程详情
            int pos = (int) v.getTag();
            HomeCareBean.DataBean.ListBean listBean = data.get(pos);

            // The course id is handed over through LoginUtil.setCourseId rather than an intent
            // extra, so it is set before startActivity and the intent carries no extras.
            Intent intent = new Intent(context, CollegeLessonDetailActivity.class);
            String typeId = listBean.getType_id();
            LoginUtil.setCourseId(typeId);
            context.startActivity(intent);


        }
    }


    /**
     * Holder for every non-course item; its click handler chooses the destination from the item
     * type.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout ll_item;
        private ImageView ivHead;//头像
        private TextView tvName;//名字
        private TextView tvTimeAndStatus;//文章发布时间 状态
        private TextView tvTitle;//标题
        private TextView tvContent;//内容


        public HolderOne(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTimeAndStatus = (TextView) itemView.findViewById(R.id.tv_time_and_status);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            ll_item.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Quick repeated taps reported by NoFastClickUtils are ignored before any lookup or
            // navigation.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }

//跳转相应的页面
            int pos = (int) v.getTag();
            HomeCareBean.DataBean.ListBean listBean = data.get(pos);
            String type = listBean.getType();
            String typeId = listBean.getType_id();


            // Each known type opens its own detail activity with typeId under a type-specific key:
            // contest as "c_id", active as "a_id", journal as "journal_id", thread as "thread_id"
            // and goods as "intent_goodsId". Any other type matches no branch and the tap does
            // nothing.
            if (type.equals("contest")) {
                Intent intent = new Intent(context, CompeteDetailActivity.class);
                intent.putExtra("c_id", typeId);
                context.startActivity(intent);
            } else if (type.equals("active")) {
                Intent intent = new Intent(context, ActiveDetailActivity.class);
                intent.putExtra("a_id", typeId);
                context.startActivity(intent);
            } else if (type.equals("journal")) {
                Intent intent = new Intent(context, ArticleDetailActivity.class);
                intent.putExtra("journal_id", typeId);
                context.startActivity(intent);
            } else if (type.equals("thread")) {
                Intent intent = new Intent(context, QuestionDetailActivity.class);
                intent.putExtra("thread_id", typeId);
                context.startActivity(intent);
            }else if (type.equals("goods")){
                Intent intent =new Intent(context , CollegeBookDetailActivity.class);
                intent.putExtra("intent_goodsId",typeId);
                context.startActivity( intent);
            }


        }
    }

}
