/*
 * Renders the lesson catalogue for one video detail and picks one of four row layouts for each
 * lesson. The choice depends on publish status, play type, live end time, the free flag and
 * whether the course is bought. The selected index is highlighted in every layout. Taps do not go
 * to a listener: each holder posts a RefreshEvent on the default EventBus carrying an action
 * string and the row's adapter position, and whatever subscribes reacts to it. setNewData swaps
 * the bean, the list and the selection together and then redraws every row.
 */
package com.obmetra.compet.ui.moment.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.obmetra.compet.ui.college.entity.LessonListBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.moment.entity.VideoDetailInfoBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述: 短视频目录适配器
 */
public class MomentCatalogueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType: ONE is the free try-look video row, TWO the
     * plain play row and the default, THREE the live row whose end has not passed, and FOUR the
     * file download row.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;
    public static final int HOLDER_FOUR = 4;
    private Context context;
    private Activity mActivity;
    private List<LessonListBean> catalogueList;
    /**
     * Only its isBuy flag is read, and only for published video lessons in getItemViewType, so it
     * must be non-null whenever the list holds such a lesson.
     */
    private VideoDetailInfoBean videoDetailInfoBean;
    /**
     * Index of the row drawn in the highlight colour; it is compared with the list position, so it
     * has to be replaced through setNewData whenever the list changes order.
     */
    private int selectPosition;

    public MomentCatalogueAdapter(Activity mActivity, Context context, VideoDetailInfoBean videoDetailInfoBean, List<LessonListBean> catalogueList, int selectPosition) {
        this.mActivity = mActivity;
        this.context = context;
        this.catalogueList = catalogueList;
        this.videoDetailInfoBean = videoDetailInfoBean;
        this.selectPosition = selectPosition;
    }

    //来自外部设置新数据
    public void setNewData(VideoDetailInfoBean videoDetailInfoBean, List<LessonListBean> catalogueList, int selectPosition) {
        // All three values are replaced before a single full redraw because a row's view type
        // depends on both the list and the bean's bought flag.
        this.catalogueList = catalogueList;
        this.videoDetailInfoBean = videoDetailInfoBean;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // Each code maps to its own layout and holder class; the switch covers every value
        // getItemViewType returns, so the trailing null is not reached.
        switch (viewType) {
            case HOLDER_ONE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_moment_catalogue_list_one, parent, false);
                return new HolderOne(view);
            case HOLDER_TWO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_moment_catalogue_list_two, parent, false);
                return new HolderTwo(view);
            case HOLDER_THREE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_moment_catalogue_list_three, parent, false);
                return new HolderThree(view);
            case HOLDER_FOUR:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_moment_catalogue_list_four, parent, false);
                return new HolderFour(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class already encodes the row type, so the branches below differ only in
        // which views they fill; each sets the title from getSubTitle and colours it by comparing
        // the position with selectPosition.
        LessonListBean catalogueBean = catalogueList.get(position);
        if (holder instanceof HolderOne) {
            HolderOne holderOne = (HolderOne) holder;
            holderOne.iv_catalogue_type_left.setImageResource(R.mipmap.icon_moment_catalogue_video);
            holderOne.tv_catalogue_title.setText(catalogueBean.getSubTitle());
            if (position == selectPosition) {
                holderOne.tv_catalogue_title.setTextColor(Color.parseColor("#22BFA7"));
            } else {
                holderOne.tv_catalogue_title.setTextColor(Color.parseColor("#333333"));
            }
        } else if (holder instanceof HolderTwo) {
            HolderTwo holderTwo = (HolderTwo) holder;
            holderTwo.iv_catalogue_type_left.setImageResource(R.mipmap.icon_moment_catalogue_video);
            holderTwo.tv_catalogue_title.setText(catalogueBean.getSubTitle());
            if (position == selectPosition) {
                holderTwo.tv_catalogue_title.setTextColor(Color.parseColor("#22BFA7"));
            } else {
                holderTwo.tv_catalogue_title.setTextColor(Color.parseColor("#333333"));
            }
        } else if (holder instanceof HolderThree) {
            HolderThree holderThree = (HolderThree) holder;
            holderThree.iv_catalogue_type_left.setImageResource(R.mipmap.icon_moment_catalogue_video);
            holderThree.tv_catalogue_title.setText(catalogueBean.getSubTitle());
            // Shows the start time formatted by YearMonDay and the end time formatted by
            // TimeMinute, joined by a dash after a fixed prefix.
            holderThree.tv_live_time.setText("直播时间：" + TimeStampUtils.YearMonDay(catalogueBean.getStartTime()) + "-" + TimeStampUtils.TimeMinute(catalogueBean.getEndTime()));
            if (position == selectPosition) {
                holderThree.tv_catalogue_title.setTextColor(Color.parseColor("#22BFA7"));
            } else {
                holderThree.tv_catalogue_title.setTextColor(Color.parseColor("#333333"));
            }
        } else if (holder instanceof HolderFour) {
            HolderFour holderFour = (HolderFour) holder;
            holderFour.iv_pdf_type_left.setImageResource(R.mipmap.icon_moment_catalogue_file);
            holderFour.tv_pdf_title.setText(catalogueBean.getSubTitle());
            if (position == selectPosition) {
                holderFour.tv_pdf_title.setTextColor(Color.parseColor("#22BFA7"));
            } else {
                holderFour.tv_pdf_title.setTextColor(Color.parseColor("#333333"));
            }
        }
        // This tag is set for every row type, but the holders' click handlers read
        // getAdapterPosition instead of the tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return catalogueList == null ? 0 : catalogueList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unpublished lessons and unknown play types fall through to HOLDER_TWO. Example: a
        // published video lesson with isFree equal to "1" in a course that has not been bought
        // yields HOLDER_ONE. The same lesson after purchase yields HOLDER_TWO, because the bought
        // flag is checked before the free flag.
        LessonListBean catalogueBean = catalogueList.get(position);
        if (catalogueBean.getPublishStatus().equals("published")) {
            if (catalogueBean.getPlayType().equals("live")) {
                // This value is the end time minus the current time, both taken from
                // TimeStampUtils. A negative result means the end lies before now, so the lesson
                // gets the plain play row. Zero or more gives the live row with its schedule.
                long startTime = TimeStampUtils.toLong(catalogueBean.getEndTime()) - TimeStampUtils.getLongTime();
                if (startTime < 0) {
                    return HOLDER_TWO;
                } else {
                    return HOLDER_THREE;
                }
            } else if (catalogueBean.getPlayType().equals("video")) {
                // Once the course is bought, every published video lesson is a plain play row with
                // no try-look option.
                if (videoDetailInfoBean.isBuy()) {
                    return HOLDER_TWO;
                } else {
                    if (catalogueBean.getIsFree().equals("1")) {
                        return HOLDER_ONE;
                    } else {
                        return HOLDER_TWO;
                    }
                }
            } else if (catalogueBean.getPlayType().equals("download")) {
                return HOLDER_FOUR;
            }
        }
        // Reached by unpublished lessons and by published ones whose play type matches none of the
        // three compared strings.
        return HOLDER_TWO;
    }

    /**
     * Try-look row: a tap on its try-look area posts a RefreshEvent with the try-look action text
     * and the row position.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_catalogue_type_left;
        private TextView tv_catalogue_title;
        private TextView iv_catalogue_type_try_see;
        private LinearLayout ll_try_look;

        public HolderOne(@NonNull View view) {
            super(view);
            iv_catalogue_type_left = (ImageView) view.findViewById(R.id.iv_catalogue_type_left);
            tv_catalogue_title = (TextView) view.findViewById(R.id.tv_catalogue_title);
            iv_catalogue_type_try_see = (TextView) view.findViewById(R.id.iv_catalogue_type_try_see);
            ll_try_look = (LinearLayout) view.findViewById(R.id.ll_try_look);
            ll_try_look.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_try_look:
                    // getAdapterPosition follows moves made since the last bind, but it returns
                    // RecyclerView.NO_POSITION (-1) while an update is pending or after the row is
                    // removed, and that value is posted unchanged.
                    EventBus.getDefault().post(new RefreshEvent("短视频试看", getAdapterPosition()));
                    break;
            }
        }
    }


    /**
     * Plain play row and the default type; a tap on its play area posts the play action with the
     * row position.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_catalogue_type_left;
        private TextView tv_catalogue_title;
        private ImageView iv_catalogue_type_right_play;
        private LinearLayout ll_play;

        public HolderTwo(@NonNull View view) {
            super(view);
            iv_catalogue_type_left = (ImageView) view.findViewById(R.id.iv_catalogue_type_left);
            tv_catalogue_title = (TextView) view.findViewById(R.id.tv_catalogue_title);
            iv_catalogue_type_right_play = (ImageView) view.findViewById(R.id.iv_catalogue_type_right_play);
            ll_play = (LinearLayout) view.findViewById(R.id.ll_play);
            ll_play.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_play:
                    EventBus.getDefault().post(new RefreshEvent("短视频播放", getAdapterPosition()));
                    break;
            }
        }
    }

    /**
     * Live row for sessions whose end has not passed; a tap on its RelativeLayout container posts
     * the live play action with the row position.
     */
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_catalogue_type_left;
        private TextView tv_catalogue_title;
        private TextView tv_live_time;
        private RelativeLayout ll_live;

        public HolderThree(@NonNull View view) {
            super(view);
            iv_catalogue_type_left = (ImageView) view.findViewById(R.id.iv_catalogue_type_left);
            tv_catalogue_title = (TextView) view.findViewById(R.id.tv_catalogue_title);
            tv_live_time = (TextView) view.findViewById(R.id.tv_live_time);
            ll_live = (RelativeLayout) view.findViewById(R.id.ll_live);
            ll_live.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_live:
                    EventBus.getDefault().post(new RefreshEvent("短视频直播播放", getAdapterPosition()));
                    break;
            }
        }
    }

    /**
     * Download row for lessons whose play type is download; a tap on its download area posts the
     * file download action with the row position.
     */
    public class HolderFour extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_pdf_type_left;
        private TextView tv_pdf_title;
        private ImageView iv_pdf_type_right_download;
        private LinearLayout ll_download;

        public HolderFour(@NonNull View view) {
            super(view);
            iv_pdf_type_left = (ImageView) view.findViewById(R.id.iv_pdf_type_left);
            tv_pdf_title = (TextView) view.findViewById(R.id.tv_pdf_title);
            iv_pdf_type_right_download = (ImageView) view.findViewById(R.id.iv_pdf_type_right_download);
            ll_download = (LinearLayout) view.findViewById(R.id.ll_download);
            ll_download.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_download:
                    EventBus.getDefault().post(new RefreshEvent("短视频PDF文件下载", getAdapterPosition()));
                    break;
            }
        }
    }

}
