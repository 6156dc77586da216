/*
 * Feeds a RecyclerView feed of mixed items from one list, choosing one of four row layouts from
 * each item's type string. getItemViewType maps the type to a holder constant, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills avatar, name, cover and like state for
 * that row. Each bind stores the row position as a tag on the clickable views. The holders' click
 * handlers read that tag back to look the item up in the shared list and hand it to the registered
 * onItem listener. New vote results come in through notifyNewData, which writes them into the item
 * and rebinds.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.FindBean;
import com.obmetra.compet.ui.community.utils.CustomTopicHelper;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.FindTopicImageView;
import com.obmetra.compet.view.LessonImageView;
import com.obmetra.compet.view.RoundImageView;

import java.util.List;

public class FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The four view-type ids returned by getItemViewType and switched on in onCreateViewHolder;
     * they must stay distinct.
     */
    public final static int HOLDER_ONE = 1;
    public final static int HOLDER_TWO = 2;
    public final static int HOLDER_THREE = 3;
    public final static int HOLDER_FOUR = 4;
    /**
     * Listener for row and like clicks; while it is null, every click handler does nothing.
     */
    private onItem onItem;
    /**
     * Backing list shared by binding and click handling; holders index it with the position stored
     * in view tags, so it must not change without a notify call.
     */
    private List<FindBean.DataBean.TrendasListBean.ListBean> mFindList;
    private Context context;

    /**
     * The stored context is used for image loading and custom topic binding on every bind.
     */
    public FindAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so later loadMore, refreshData and removeData change that
     * same list object.
     */
    public void setNewData(List<FindBean.DataBean.TrendasListBean.ListBean> mFindList) {
        this.mFindList = mFindList;
        notifyDataSetChanged();
    }

    /**
     * Uses a full rebind rather than notifyItemRemoved so every later row gets its position tag
     * rewritten; otherwise tags below the removed row would point one item too far.
     */
    public void removeData(int position) {
        mFindList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Stores the new vote flag and count on the item at position, then rebinds so the like text
     * and selected state reflect them; as read in onBindViewHolder, has_vote 0 means not voted and
     * anything else means voted.
     */
    public void notifyNewData(int position, int has_vote, int vote_count) {
        FindBean.DataBean.TrendasListBean.ListBean item = mFindList.get(position);
        item.setHas_vote(has_vote);
        item.setVote_count(vote_count);
        notifyDataSetChanged();
    }



    /**
     * Sends a payload with the change notice; since onBindViewHolder with payloads is not
     * overridden here, RecyclerView's default falls back to the full bind for that row.
     */
    public void notifyData(int position) {
        notifyItemChanged(position, "刷新点赞消息");
    }

    /**
     * Unlike getItemCount, this reads the list directly and needs setNewData to have been called
     * first.
     */
    public int getListSize() {
        return mFindList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Each case pairs a view type with its layout and holder class; getItemViewType yields
        // only these four values.
        switch (viewType) {
            case HOLDER_ONE:
                //自定义布局
                View one = layoutInflater.inflate(R.layout.sk_item_find_one_list, parent, false);
                //自定义ViewHolder
                HolderOne holderOne = new HolderOne(one);
                return holderOne;
            case HOLDER_TWO:
                View two = layoutInflater.inflate(R.layout.sk_item_find_two_list, parent, false);
                HolderTwo holderTwo = new HolderTwo(two);
                return holderTwo;
            case HOLDER_THREE:
                View three = layoutInflater.inflate(R.layout.sk_item_find_three_list, parent, false);
                HolderThree holderThree = new HolderThree(three);
                return holderThree;
            case HOLDER_FOUR:
                View four = layoutInflater.inflate(R.layout.sk_item_find_four_list, parent, false);
                HolderFour holderFour = new HolderFour(four);
                return holderFour;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // All four branches read the same item shape; which fields are used depends on the holder
        // class picked from the item's type.
        FindBean.DataBean.TrendasListBean.ListBean item = mFindList.get(position);
        if (holder instanceof HolderOne) {
            HolderOne holderOne = (HolderOne) holder;

            // 正文、自定义话题绑定，点击正文时外层 ll_moment 仍可响应
            CustomTopicHelper.bindContentAllowParentClick(
                    holderOne.tv_title, item.getContent(), item.getCustom_topic_list(), context);
            holderOne.tv_name.setText(item.getReal_name());
            // Picks between two cover views by the image's aspect ratio. A missing size or zero
            // height keeps the normal cover, and width over height below 0.75 switches to the crop
            // view. For example, 600 by 1000 gives 0.6 and shows the crop view, while 750 by 1000
            // gives exactly 0.75 and keeps the normal one.
            if (item.getWidth().equals("") || item.getHeight().equals("")) {

                holderOne.iv_topic_cover.setVisibility(View.VISIBLE);
                holderOne.iv_topic_cover_crop.setVisibility(View.GONE);
            } else {
                // The zero-height check keeps the ratio below from being computed with a zero
                // divisor.
                if (Integer.parseInt(item.getHeight()) == 0) {
                    holderOne.iv_topic_cover.setVisibility(View.VISIBLE);
                    holderOne.iv_topic_cover_crop.setVisibility(View.GONE);
                } else {
                    if (((double) Integer.parseInt(item.getWidth()) / Integer.parseInt(item.getHeight())) < 0.75) {
                        holderOne.iv_topic_cover.setVisibility(View.GONE);
                        holderOne.iv_topic_cover_crop.setVisibility(View.VISIBLE);
                    } else {
                        holderOne.iv_topic_cover.setVisibility(View.VISIBLE);
                        holderOne.iv_topic_cover_crop.setVisibility(View.GONE);
                    }
                }

            }

            // Both cover views are loaded with the same image whichever one is visible, so
            // toggling visibility on a later bind needs no reload.
            GlideLoadUtils.getInstance().glideLoadCircleImage(context, item.getAvatar(), holderOne.iv_head, R.mipmap.icon_place_head);
            GlideLoadUtils.getInstance().glideLoadImage(context, item.getCover(), holderOne.iv_topic_cover, R.mipmap.place_find_topic_image);
            GlideLoadUtils.getInstance().glideLoadImage(context, item.getCover(), holderOne.iv_topic_cover_crop, R.mipmap.place_find_topic_image);

            // The selected state drives the like button's look; any nonzero has_vote counts as
            // voted.
            if (item.getHas_vote() == 0) {//未点赞
                holderOne.tv_like_count.setSelected(false);
            } else {
                holderOne.tv_like_count.setSelected(true);
            }
            // A count of zero shows a fixed prompt instead of a number; other counts are passed to
            // formatNum as a string.
            if (item.getVote_count() == 0) {//无点赞
                holderOne.tv_like_count.setText("抢首赞");
            } else {
                holderOne.tv_like_count.setText(TimeStampUtils.formatNum(item.getVote_count() + "", false));
            }
            // The school line is hidden when the name is null or empty and made visible again
            // otherwise, because a recycled row may still carry the hidden state.
            if (TextUtils.isEmpty(item.getUnivs_name())) {
                holderOne.tv_school.setVisibility(View.GONE);
            } else {
                holderOne.tv_school.setVisibility(View.VISIBLE);
                holderOne.tv_school.setText(item.getUnivs_name());
            }


            // The click handlers read these tags as the item's index in mFindList, so they must be
            // reset on every bind.
            holderOne.ll_moment.setTag(position);
            holderOne.tv_like_count.setTag(position);
        } else if (holder instanceof HolderTwo) {
            HolderTwo holderTwo = (HolderTwo) holder;
            // Course rows show the title rather than the content and have no like button, so only
            // the row tag is set.
            holderTwo.tv_title.setText(item.getTitle());
            holderTwo.tv_name.setText(item.getReal_name());
            GlideLoadUtils.getInstance().glideLoadCircleImage(context, item.getAvatar(), holderTwo.iv_head, R.mipmap.icon_place_head);
            GlideLoadUtils.getInstance().glideLoadImage(context, item.getCover(), holderTwo.iv_lesson_image, R.mipmap.place_lesson_image);

            holderTwo.ll_moment.setTag(position);
        } else if (holder instanceof HolderThree) {
            HolderThree holderThree = (HolderThree) holder;
            holderThree.tv_title.setText(item.getContent());
            holderThree.tv_name.setText(item.getReal_name());
            // Set explicitly on every bind; the fourth layout's cover uses FIT_XY instead.
            holderThree.iv_find_moment_cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideLoadUtils.getInstance().glideLoadCircleImage(context, item.getAvatar(), holderThree.iv_head, R.mipmap.icon_place_head);
            GlideLoadUtils.getInstance().glideLoadImage(context, item.getCover(), holderThree.iv_find_moment_cover, R.mipmap.place_book_image);
            if (item.getHas_vote() == 0) {//未点赞
                holderThree.tv_like_count.setSelected(false);
            } else {
                holderThree.tv_like_count.setSelected(true);
            }
            if (item.getVote_count() == 0) {//无点赞
                holderThree.tv_like_count.setText("抢首赞");
            } else {
                holderThree.tv_like_count.setText(TimeStampUtils.formatNum(item.getVote_count() + "", false));
            }
            if (TextUtils.isEmpty(item.getUnivs_name())) {
                holderThree.tv_school.setVisibility(View.GONE);
            } else {
                holderThree.tv_school.setVisibility(View.VISIBLE);
                holderThree.tv_school.setText(item.getUnivs_name());
            }

            holderThree.ll_moment.setTag(position);
            holderThree.tv_like_count.setTag(position);
        } else if (holder instanceof HolderFour) {
            HolderFour holderFour = (HolderFour) holder;
            holderFour.tv_title.setText(item.getTitle());
            holderFour.tv_name.setText(item.getReal_name());
            // The live badge shows only when the status equals the fixed live text exactly; any
            // other value hides it.
            if (item.getVideoLiveStatus().equals("直播中")) {
                holderFour.tv_live.setVisibility(View.VISIBLE);
            } else {
                holderFour.tv_live.setVisibility(View.GONE);
            }
            // Only the first label is shown; an empty label list hides the label view.
            if (item.getVideoLabel().size() == 0) {
                holderFour.tv_video_type.setVisibility(View.GONE);

            } else {
                holderFour.tv_video_type.setVisibility(View.VISIBLE);
                holderFour.tv_video_type.setText(item.getVideoLabel().get(0));
            }
            holderFour.iv_find_moment_cover.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideLoadUtils.getInstance().glideLoadCircleImage(context, item.getAvatar(), holderFour.iv_head, R.mipmap.icon_place_head);
            GlideLoadUtils.getInstance().glideLoadImage(context, item.getCover(), holderFour.iv_find_moment_cover, R.mipmap.place_book_image);
            if (item.getHas_vote() == 0) {//未点赞
                holderFour.tv_like_count.setSelected(false);
            } else {
                holderFour.tv_like_count.setSelected(true);
            }
            if (item.getVote_count() == 0) {//无点赞
                holderFour.tv_like_count.setText("抢首赞");
            } else {
                holderFour.tv_like_count.setText(TimeStampUtils.formatNum(item.getVote_count() + "", false));
            }

            holderFour.ll_moment.setTag(position);
            holderFour.tv_like_count.setTag(position);
        }

    }


    @Override
    public int getItemCount() {
        // Returns 0 before any list is set, so the RecyclerView can be attached before data
        // arrives.
        return mFindList == null ? 0 : mFindList.size();
    }

    /**
     * Handlers check the listener for null on each click, so it can be set or replaced at any
     * time.
     */
    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * 添加数据
     */
    public void loadMore(List<FindBean.DataBean.TrendasListBean.ListBean> list) {
        // Appends to the held list and rebinds everything, so the new rows get tags that continue
        // from the old size.
        mFindList.addAll(list);
        notifyDataSetChanged();

    }

    /**
     * 刷新数据
     */
    public void refreshData(List<FindBean.DataBean.TrendasListBean.ListBean> list) {
        // Empties and refills the list object held since setNewData instead of replacing the
        // reference, so any other holder of that list sees the change too.
        mFindList.clear();
        mFindList.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public int getItemViewType(int position) {
        FindBean.DataBean.TrendasListBean.ListBean item = mFindList.get(position);
        // Only "square", "course" and "video" have their own layouts; every other type string
        // falls through to HOLDER_FOUR.
        String type = item.getType();

        if (type.equals("square")) {
            return HOLDER_ONE;
        } else if (type.equals("course")) {
            return HOLDER_TWO;
        } else if (type.equals("video")) {
            return HOLDER_THREE;
        }else {
            return HOLDER_FOUR;
        }



    }

    /**
     * Row for "square" items: a cover chosen by aspect ratio, content text with custom topics,
     * author, school and a like button.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private FindTopicImageView iv_topic_cover;
        private FindTopicImageView iv_topic_cover_crop;
        private TextView tv_title;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_like_count;
        private TextView tv_school;
        private LinearLayout ll_moment;

        public HolderOne(View view) {
            super(view);
            ll_moment = view.findViewById(R.id.ll_moment);
            iv_topic_cover = view.findViewById(R.id.iv_topic_cover);
            iv_topic_cover_crop = view.findViewById(R.id.iv_topic_cover_crop);
            tv_title = view.findViewById(R.id.tv_title);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_like_count = view.findViewById(R.id.tv_like_count);
            tv_school = view.findViewById(R.id.tv_school);

            // Both listeners are this holder; onClick tells them apart by view id.
            ll_moment.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            int tag;
            switch (v.getId()) {
                case R.id.ll_moment:
                    // The tag is the position written in onBindViewHolder, so it is only as
                    // current as the last bind.
                    tag = (int) v.getTag();
                    if (onItem != null) {
                        onItem.setOnItem(v, tag, mFindList.get((int) v.getTag()));
                    }
                    break;

                case R.id.tv_like_count:
                    tag = (int) v.getTag();
                    FindBean.DataBean.TrendasListBean.ListBean listBean = mFindList.get(tag);
                    // Like dispatch depends on the item's type. Square items go to setOnLikeItem
                    // without a position. Video items go to setLikeItem or setUnLikeItem depending
                    // on the current has_vote. All other types go to onMomentLikeItem. For
                    // example, a video item with has_vote 1 at position 3 calls setUnLikeItem(3,
                    // item).
                    if (listBean.getType().equals("square")) {
                        if (onItem != null) {
                            onItem.setOnLikeItem(listBean);

                        }
                    } else if (listBean.getType().equals("video")) {
                        if (listBean.getHas_vote() == 0) {
                            if (onItem != null) {
                                onItem.setLikeItem(tag, listBean);

                            }
                        } else {
                            if (onItem != null) {
                                onItem.setUnLikeItem(tag, listBean);

                            }

                        }

                    } else {
                        if (onItem != null) {
                            onItem.onMomentLikeItem(listBean);
                        }


                    }

                    break;
            }
        }
    }

    /**
     * Course row with cover, title and author only; the whole row is the single click target.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LessonImageView iv_lesson_image;
        private TextView tv_title;
        private ImageView iv_head;
        private TextView tv_name;
        private LinearLayout ll_moment;

        public HolderTwo(View view) {
            super(view);
            ll_moment = view.findViewById(R.id.ll_moment);
            iv_lesson_image = view.findViewById(R.id.iv_lesson_image);
            tv_title = view.findViewById(R.id.tv_title);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);

            ll_moment.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            int tag;
            switch (v.getId()) {
                case R.id.ll_moment:
                    tag = (int) v.getTag();
                    if (onItem != null) {
                        onItem.setOnItem(v, tag, mFindList.get((int) v.getTag()));
                    }
                    break;
            }

        }
    }

    /**
     * Row for "video" items with a rounded cover; its click handling repeats HolderOne's,
     * including the per-type like dispatch.
     */
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundImageView iv_find_moment_cover;
        private TextView tv_title;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_like_count;
        private TextView tv_school;
        private LinearLayout ll_moment;

        public HolderThree(View view) {
            super(view);
            ll_moment = view.findViewById(R.id.ll_moment);
            iv_find_moment_cover = view.findViewById(R.id.iv_find_moment_cover);
            tv_title = view.findViewById(R.id.tv_title);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_like_count = view.findViewById(R.id.tv_like_count);
            tv_school = view.findViewById(R.id.tv_school);

            ll_moment.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int tag;
            switch (v.getId()) {
                case R.id.ll_moment:
                    tag = (int) v.getTag();
                    if (onItem != null) {
                        onItem.setOnItem(v, tag, mFindList.get((int) v.getTag()));
                    }
                    break;

                case R.id.tv_like_count:
                    // As in HolderOne, only the video branch passes the tagged position to the
                    // listener.
                    tag = (int) v.getTag();
                    FindBean.DataBean.TrendasListBean.ListBean listBean = mFindList.get(tag);
                    if (listBean.getType().equals("square")) {
                        if (onItem != null) {
                            onItem.setOnLikeItem(listBean);

                        }
                    } else if (listBean.getType().equals("video")) {
                        if (listBean.getHas_vote() == 0) {
                            if (onItem != null) {
                                onItem.setLikeItem(tag, listBean);

                            }
                        } else {
                            if (onItem != null) {
                                onItem.setUnLikeItem(tag, listBean);

                            }

                        }

                    } else {
                        if (onItem != null) {
                            onItem.onMomentLikeItem(listBean);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Row for all remaining types, adding a live badge and a first-label tag. Because this holder
     * only binds items of other types, its like clicks reach onMomentLikeItem.
     */
    public class HolderFour extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RoundImageView iv_find_moment_cover;
        private TextView tv_title;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_like_count;
        private TextView tv_live;
        private TextView tv_video_type;
        private LinearLayout ll_moment;

        public HolderFour(View view) {
            super(view);
            ll_moment = view.findViewById(R.id.ll_moment);
            iv_find_moment_cover = view.findViewById(R.id.iv_find_moment_cover);
            tv_title = view.findViewById(R.id.tv_title);
            iv_head = view.findViewById(R.id.iv_head);
            tv_name = view.findViewById(R.id.tv_name);
            tv_like_count = view.findViewById(R.id.tv_like_count);
            tv_live = view.findViewById(R.id.tv_live);
            tv_video_type = view.findViewById(R.id.tv_video_type);

            ll_moment.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int tag;
            switch (v.getId()) {
                case R.id.ll_moment:
                    tag = (int) v.getTag();
                    if (onItem != null) {
                        onItem.setOnItem(v, tag, mFindList.get((int) v.getTag()));
                    }
                    break;

                case R.id.tv_like_count:
                    tag = (int) v.getTag();
                    FindBean.DataBean.TrendasListBean.ListBean listBean = mFindList.get(tag);
                    if (listBean.getType().equals("square")) {
                        if (onItem != null) {
                            onItem.setOnLikeItem(listBean);

                        }
                    } else if (listBean.getType().equals("video")) {
                        if (listBean.getHas_vote() == 0) {
                            if (onItem != null) {
                                onItem.setLikeItem(tag, listBean);

                            }
                        } else {
                            if (onItem != null) {
                                onItem.setUnLikeItem(tag, listBean);

                            }

                        }

                    } else {
                        if (onItem != null) {
                            onItem.onMomentLikeItem(listBean);
                        }
                    }
                    break;
            }
        }
    }




    /**
     * Callbacks a host implements to receive row clicks and the three kinds of like action;
     * position arguments are the tagged list indexes.
     */
    public interface onItem {
        void setOnItem(View view, int position, FindBean.DataBean.TrendasListBean.ListBean item);

        void setOnLikeItem(FindBean.DataBean.TrendasListBean.ListBean item);
        void setLikeItem(int position, FindBean.DataBean.TrendasListBean.ListBean item);
        void setUnLikeItem(int position, FindBean.DataBean.TrendasListBean.ListBean item);
        void onMomentLikeItem(FindBean.DataBean.TrendasListBean.ListBean item);

    }

}
