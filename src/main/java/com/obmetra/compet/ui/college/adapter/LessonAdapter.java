/*
 * Lists the lessons of a course using three row layouts, chosen per item from publish status, play
 * type and end time: replay rows, live rows with a time range, and downloadable PDF rows. The row
 * at selectPosition has its title tinted as highlighted. setLessonAdapter replaces the list and
 * the highlight together, while setHighLight moves only the highlight; both redraw every row. Taps
 * on a row's play, live or download area are passed to the optional onItem listener together with
 * a position.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.LessonListBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

public class LessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. A view type
     * outside these three would leave onCreateViewHolder returning null.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;

    private Context context;
    private onItem listener;
    private List<LessonListBean> list;
    /**
     * Adapter position of the highlighted lesson. A value outside the list simply highlights no
     * row.
     */
    private int selectPosition;

    public LessonAdapter(Context context) {
        this.context = context;
    }

    //设置视频列表数据
    public void setLessonAdapter(List<LessonListBean> list, int selectPosition) {
        // The list is kept by reference. Later changes to it appear only after another notify
        // call.
        this.list = list;
        this.selectPosition=selectPosition;
        notifyDataSetChanged();
    }

    //设置高亮
    public void setHighLight(int selectPosition){
        this.selectPosition=selectPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case HOLDER_ONE:
                view = inflater.inflate(R.layout.sk_item_one_lesson_detail_list_, parent, false);
                viewHolder = new HolderOne(view);
                break;
            case HOLDER_TWO:
                view = inflater.inflate(R.layout.sk_item_two_lesson_detail_list_, parent, false);
                viewHolder = new HolderTwo(view);
                break;
            case HOLDER_THREE:
                view = inflater.inflate(R.layout.item_three_lesson_detail_list_, parent, false);
                viewHolder = new HolderThree(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // While list is null, getItemCount reports 0, so RecyclerView does not bind any row.
        LessonListBean bean = list.get(position);
        if (holder instanceof HolderOne) {
            HolderOne holderOne = (HolderOne) holder;
            holderOne.tv_title.setText(bean.getSubTitle());
            // Highlight rule shared by all three row types: the selected row's title is drawn in
            // the accent green, and every other title in the default dark grey.
            if(position==selectPosition){
                holderOne.tv_title.setTextColor(Color.parseColor("#22BFA7"));
            }else{
                holderOne.tv_title.setTextColor(Color.parseColor("#3f4a54"));
            }
            holder.itemView.setTag(holderOne.tv_title);

        } else if (holder instanceof HolderTwo) {
            HolderTwo holderTwo = (HolderTwo) holder;
            holderTwo.tv_title.setText(bean.getSubTitle());
            // The time range shows the start as a date and the end as a clock time, joined by "-".
            // The exact formats come from TimeStampUtils.
            holderTwo.tv_time.setText("直播时间：" + TimeStampUtils.YearMonDay(bean.getStartTime()) + "-"
                    + TimeStampUtils.TimeMinute(bean.getEndTime()));
            if(position==selectPosition){
                holderTwo.tv_title.setTextColor(Color.parseColor("#22BFA7"));
            }else{
                holderTwo.tv_title.setTextColor(Color.parseColor("#3f4a54"));
            }

        } else if (holder instanceof HolderThree) {
            HolderThree holderThree = (HolderThree) holder;
            holderThree.tv_pdf_title.setText(bean.getSubTitle());
            if(position==selectPosition){
                holderThree.tv_pdf_title.setTextColor(Color.parseColor("#22BFA7"));
            }else{
                holderThree.tv_pdf_title.setTextColor(Color.parseColor("#3f4a54"));
            }
            // The position is stored on the download area because HolderThree's click reads it
            // back from this tag instead of calling getAdapterPosition.
            holderThree.rl_pdf_download.setTag(position);

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * 设置item点击事件*/
    public void setOnItemClick(onItem onItem) {
        this.listener=onItem;
    }

    //区分不同课程
    @Override
    public int getItemViewType(int position) {
        LessonListBean bean = list.get(position);
        // Only published items are split by play type. Unpublished items, and published items with
        // any other play type, fall through to HOLDER_ONE. getPublishStatus and getPlayType must
        // be non-null because equals is called on them.
        if (bean.getPublishStatus().equals("published")) {
            if (bean.getPlayType().equals("live")) {
                // End time minus now below zero means the live session is over. For example, a
                // session that ended 5 minutes ago gives a negative value and becomes a replay
                // row. A session ending later gives zero or more and stays a live row.
                if (TimeStampUtils.toLong(bean.getEndTime()) - TimeStampUtils.getLongTime() < 0) {
                    //直播回放
                    return HOLDER_ONE;
                } else {
                    //直播
                    return HOLDER_TWO;
                }
            } else if (bean.getPlayType().equals("download")) {
                //PDF课程
                return HOLDER_THREE;

            }
        }
        return HOLDER_ONE;
    }

    //直播回放
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title;
        private RelativeLayout rl_play;

        public HolderOne(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            rl_play = view.findViewById(R.id.rl_play);
            rl_play.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at click time, so the reported position follows the
            // holder's current place in the list.
            if (listener != null) {
                listener.setOnItem(v,getAdapterPosition());
            }
        }
    }

    //直播
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_title;
        private TextView tv_time;
        private RelativeLayout rl_live_lesson;
        public HolderTwo(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            rl_live_lesson = view.findViewById(R.id.rl_live_lesson);
            rl_live_lesson.setOnClickListener(this);

        }
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.setOnItem(v,getAdapterPosition());
            }
        }

    }

    //PDF课程
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_pdf_title;
        private RelativeLayout rl_pdf_download;

        public HolderThree(View view) {
            super(view);
            tv_pdf_title = view.findViewById(R.id.tv_pdf_title);
            rl_pdf_download = view.findViewById(R.id.rl_pdf_download);
            rl_pdf_download.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Unlike the other holders, the position comes from the tag set in
                // onBindViewHolder, so it is the position the row had at its last bind.
                listener.setOnItem(v,(int)v.getTag());
            }
        }

    }

    /**
     * 设置item点击*/
    public interface onItem{
        /**
         * Receives the tapped view, which is the play, live or download area rather than the whole
         * row, and the lesson's position in the list.
         */
        void setOnItem(View view, int position);
    }

}
