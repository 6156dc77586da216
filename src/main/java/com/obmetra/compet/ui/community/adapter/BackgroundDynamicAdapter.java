/*
 * Shows a list of TopicBean posts in a RecyclerView, picking one of six row layouts for each item
 * and filling it with author details, counters, badges, media, a topic label and inline comments.
 * getItemViewType sorts each bean into a layout, onCreateViewHolder inflates that layout, and
 * onBindViewHolder fills the holder and stores the adapter position in the tag of each clickable
 * view. Holder click handlers read that tag back and look the bean up in the shared
 * mTopicBeanList. They then either start an activity directly or pass the event to the OnItem
 * callback registered through setOnItemClick. Every list change ends in notifyDataSetChanged, so
 * all tags are rewritten on the next bind.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.ninegridimageview.ItemImageClickListener;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.GradeRuleActivity;
import com.obmetra.compet.ui.community.activity.PreviewActivity;
import com.obmetra.compet.ui.community.activity.TopicDetailActivity;
import com.obmetra.compet.ui.community.entity.CommentListBean;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.adapter.BackgroundThreeAdapter;
import com.obmetra.compet.ui.home.adapter.TopicMarqueAdapter;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.BackgroundTopicImageView;
import com.obmetra.compet.view.ExpandTextView;
import com.obmetra.compet.view.PicturePreviewDialog;

import java.util.List;

/**
 * Row-type adapter for the feed. It keeps the bean list, the display mode and the callback at
 * adapter level, and the inner holders read them at click time. Because the holders are non-static
 * inner classes, they can reach mTopicBeanList, mContext and onItem directly.
 */
public class BackgroundDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes produced by getItemViewType and switched on in onCreateViewHolder. ONE binds
     * a nine-image grid, TWO a single rounded image, and THREE a video cover that opens
     * PreviewActivity.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;

    /**
     * FOUR binds a topic card with an optional banner and a user marquee, FIVE a topic card with a
     * three-column card grid plus the marquee, and SIX an empty holder that onBindViewHolder
     * leaves untouched.
     */
    public static final int HOLDER_FOUR = 4;
    public static final int HOLDER_FIVE = 5;
    public static final int HOLDER_SIX = 6;

    /**
     * Used as the Glide context, the context for layout managers and smooth scrollers, and the
     * host for startActivity and the preview dialogs.
     */
    private FragmentActivity mContext;
    /**
     * Only handed on to each BackgroundCommentAdapter that a post holder creates.
     */
    private Fragment mFragment;
    /**
     * Stored by reference in setNewData and mutated in place by addData, loadMore and the remove
     * methods, so the caller's list changes too. It stays null until setNewData is called.
     */
    private List<TopicBean> mTopicBeanList;
    /**
     * Display mode that drives the topic label and delete button in post rows. 0 hides both, 1
     * shows the topic when it is non-empty and hides delete, and 2 shows the topic when it is
     * non-empty and shows delete unless source is "other". Any other value leaves those views as
     * they were last bound.
     */
    private int type = 1;
    /**
     * Only read under type 2, where "other" hides the delete button. The three-argument
     * constructor leaves it as the empty string, so delete stays visible.
     */
    private String source = "";
    /**
     * Optional callback for taps in post rows. Every forwarding path checks it for null, so with
     * no listener those taps do nothing.
     */
    private OnItem onItem;

    /**
     * One grid adapter shared by every HolderOne instance. It only turns a GroundChildBean into an
     * image load, so sharing it carries no per-row state.
     */
    private NineGridImageViewAdapter<GroundChildBean> mAdapter = new NineGridImageViewAdapter<GroundChildBean>() {

        @Override
        protected void onDisplayImage(Context context, ImageView imageView, GroundChildBean t) {
            // Loads each grid cell from the bean's url. The same placeholder resource covers the
            // loading, null-url and failure cases, so an empty cell never shows a previous row's
            // image.
            Glide.with(context)
                    .load(t.getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.place_book_image)
                            .fallback(R.mipmap.place_book_image)//url为空的时候使用
                            .error(R.mipmap.place_book_image))//请求失败的时候使用
                    .into(imageView);
        }

        // Keeps the library's default cell view; overriding it only delegates to super.
        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }

        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int index, List<GroundChildBean> list) {

        }

    };

    /**
     * Leaves source as "" and the list null. getItemCount reports 0 until setNewData supplies a
     * list.
     */
    public BackgroundDynamicAdapter(FragmentActivity mContext, Fragment fragment, int type) {
        this.mContext = mContext;
        this.mFragment = fragment;
        this.type = type;
    }

    /**
     * Same as the three-argument constructor but also sets source. Passing "other" together with
     * type 2 hides the delete buttons.
     */
    public BackgroundDynamicAdapter(FragmentActivity mContext, Fragment fragment, int type, String resource) {
        this.mContext = mContext;
        this.mFragment = fragment;
        this.type = type;
        this.source = resource;
    }


    /**
     * Inserts the bean at index 0, so every existing item moves down one place; for example, the
     * old item 0 becomes item 1. Needs a list from setNewData that supports insertion. The full
     * refresh then rewrites every stored tag.
     */
    public void addData(TopicBean topicBean){
        mTopicBeanList.add(0,topicBean);
        notifyDataSetChanged();
    }

    /**
     * Removes by index through List.remove(int), which throws IndexOutOfBoundsException for an
     * index outside the list. Items after it move up one place, and the refresh re-tags them.
     */
    public void deleteData(int position){
        mTopicBeanList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the given bean, as List.remove(Object) does. If the bean
     * is not in the list, nothing is removed but the list is still refreshed.
     */
    public void removeData(TopicBean topicBean){
        mTopicBeanList.remove(topicBean);
        notifyDataSetChanged();
    }

    /**
     * Behaves exactly like deleteData: removal by index followed by a full refresh.
     */
    public void removeData(int position){
        mTopicBeanList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference without copying it. Passing null empties the view, because
     * getItemCount treats null as zero items.
     */
    public void setNewData(List<TopicBean> topicBooks) {
        this.mTopicBeanList = topicBooks;
        notifyDataSetChanged();
    }

    /**
     * Appends the page to the end of the current list. setNewData must have supplied a mutable
     * list first.
     */
    public void loadMore(List<TopicBean> topicBooks) {
        this.mTopicBeanList.addAll(topicBooks);
        notifyDataSetChanged();
    }

    /**
     * Writes fresh counters, flags and the comment list into the bean at the given position.
     * Because the bean object itself is updated, the new values survive any later rebind of that
     * row.
     */
    public void notifyNewData(int position, int has_coin, String coin_count, int has_vote, String vote_count, String comment_count, int isFollow, List<CommentListBean> commentList) {
        TopicBean business = mTopicBeanList.get(position);
        business.setHas_coin(has_coin);
        business.setCoin_count(coin_count);
        business.setHas_vote(has_vote);
        business.setVote_count(vote_count);
        business.setComment_count(comment_count);
        business.setIs_follow(isFollow);
        business.setComment_list(commentList);
        // A full refresh rebinds every visible row, not only the changed one, so the counters and
        // the inline comment list update together.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null-safe so the RecyclerView can query the adapter before any data has been set.
        return mTopicBeanList == null ? 0 : mTopicBeanList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Inflates with attachToRoot false so the RecyclerView attaches the row itself while the
        // parent still supplies the layout params.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Maps each code from getItemViewType to its own layout and holder class.
        switch (viewType) {
            case HOLDER_ONE:
                view = inflater.inflate(R.layout.item_ground_one_list, parent, false);
                holder = new HolderOne(view);
                break;
            case HOLDER_TWO:
                view = inflater.inflate(R.layout.item_ground_two_list, parent, false);
                holder = new HolderTwo(view);
                break;
            case HOLDER_THREE:
                view = inflater.inflate(R.layout.item_ground_three_list, parent, false);
                holder = new HolderThree(view);
                break;
            case HOLDER_FOUR:
                view = inflater.inflate(R.layout.item_ground_four_list, parent, false);
                holder = new HolderFour(view);
                break;
            case HOLDER_FIVE:
                view = inflater.inflate(R.layout.item_ground_five_list, parent, false);
                holder = new HolderFive(view);
                break;
            case HOLDER_SIX:
                // The fallback row uses a separate layout and a holder that binds nothing.
                view = inflater.inflate(R.layout.item_compete_ten_list, parent, false);
                holder = new HolderSix(view);
                break;
        }
        return holder;
    }

    /**
     * Chooses the layout from the bean's fields. Worked cases: a null bean or null type gives SIX.
     * Type "square" with works_type 0 and one image gives TWO, and with four images gives ONE.
     * Type "square" with works_type 2 gives THREE. Any other type with is_square 0 gives FOUR.
     * With is_square 1, three or more square cards give FIVE and two cards give FOUR.
     */
    @Override
    public int getItemViewType(int position) {
        TopicBean data = mTopicBeanList.get(position);
        int viewType = HOLDER_SIX;
        // A null entry gets the empty holder, so onBindViewHolder never reads fields from it.
        if (data == null) {
            return HOLDER_SIX;
        }
        if (data.getType() == null){
            return HOLDER_SIX;
        } else {
            // String comparison with the literal on the left side would also accept a null type,
            // but that case has already returned SIX above.
            if (data.getType().equals("square")) {
                if (data.getWorks_type() == 0) {
                    // Exactly one image gives the large single-image row; zero or several images
                    // go to the nine-grid row. getImgUrlList must be non-null for square posts
                    // with works_type 0.
                    if (data.getImgUrlList().size() == 1) {
                        viewType = HOLDER_TWO;
                    } else {
                        viewType = HOLDER_ONE;
                    }
                } else {
                    viewType = HOLDER_THREE;
                }
            } else {
                // Non-square items become topic cards. is_square 0 always gives the plain card,
                // whatever the card list holds.
                if (data.getIs_square() == 0){
                    viewType = HOLDER_FOUR;
                } else {
                    // The grid card is used only when there are at least three cards to fill its
                    // three-column row; otherwise the plain card is used.
                    if (data.getSquare_card_list().size() >= 3){
                        viewType = HOLDER_FIVE;
                    } else {
                        viewType = HOLDER_FOUR;
                    }
                }
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int item = position;
        // The bean is read fresh for each bind, so values changed through notifyNewData appear
        // here.
        final TopicBean topicBean = mTopicBeanList.get(item);
        // Dispatches on the holder class created in onCreateViewHolder. A HolderSix matches no
        // branch and is left as inflated.
        if (holder instanceof HolderOne) {
            // Avatar loaded as a circle, with the head placeholder for a missing or failed image.
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderOne) holder).iv_head, R.mipmap.icon_place_head);
            ((HolderOne) holder).tv_name.setText(topicBean.getReal_name());
            ((HolderOne) holder).tv_school.setText(topicBean.getUnivs_name());
            ((HolderOne) holder).tv_content.setContent(topicBean.getContent(), position, topicBean.getCustom_topic_list());
            // A liked post shows the selected state with its formatted count. An unliked post with
            // the count string "0" shows fixed prompt text instead of a number. The comparison is
            // on the string, so only exactly "0" triggers the prompt.
            if (topicBean.getHas_vote() == 1) {
                ((HolderOne) holder).tv_like.setSelected(true);
                ((HolderOne) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
            } else {
                ((HolderOne) holder).tv_like.setSelected(false);
                if (topicBean.getVote_count().equals("0")) {
                    ((HolderOne) holder).tv_like.setText("抢首赞");
                } else {
                    ((HolderOne) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
                }
            }
            // The comment counter swaps to fixed prompt text only when the count string is exactly
            // "0"; otherwise formatNum formats it.
            if (topicBean.getComment_count().equals("0")) {
                ((HolderOne) holder).tv_comment.setText("抢首评");
            } else {
                ((HolderOne) holder).tv_comment.setText(TimeStampUtils.formatNum(topicBean.getComment_count(), false));
            }
            // A zero share count shows a fixed label instead of the number.
            if (topicBean.getShare_count().equals("0")) {
                ((HolderOne) holder).tv_share.setText("分享");
            } else {
                ((HolderOne) holder).tv_share.setText(TimeStampUtils.formatNum(topicBean.getShare_count(), false));
            }

            // The follow button is hidden once the viewer follows the author (is_follow 1) and
            // shown for any other value.
            if (topicBean.getIs_follow() == 1) {
                ((HolderOne) holder).tv_care.setVisibility(View.GONE);
            } else {
                ((HolderOne) holder).tv_care.setVisibility(View.VISIBLE);
            }

            // The coin counter always shows a number, even zero. Only its selected state depends
            // on has_coin.
            if (topicBean.getHas_coin() == 1) {
                ((HolderOne) holder).tv_coin.setSelected(true);
            } else {
                ((HolderOne) holder).tv_coin.setSelected(false);
            }
            ((HolderOne) holder).tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));
            // A non-"0" vip level takes priority over the ordinary level badge. It always makes
            // the badge visible and, for levels "1" to "3", sets both the badge image and the name
            // colour.
            if (!topicBean.getVip_level().equals("0")) {
                ((HolderOne) holder).iv_energy.setVisibility(View.VISIBLE);
                // Values other than "1", "2" or "3" set neither image nor colour here, so the
                // holder keeps whatever the previous bind set.
                if (topicBean.getVip_level().equals("1")) {
                    ((HolderOne) holder).tv_name.setTextColor(Color.parseColor("#005D3E"));
                    ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_bronze);
                } else if (topicBean.getVip_level().equals("2")) {
                    ((HolderOne) holder).tv_name.setTextColor(Color.parseColor("#7E93D4"));
                    ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_silver);
                } else if (topicBean.getVip_level().equals("3")) {
                    ((HolderOne) holder).tv_name.setTextColor(Color.parseColor("#D4AA79"));
                    ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_gold);
                }
            } else {
                ((HolderOne) holder).tv_name.setTextColor(Color.parseColor("#000000"));
                // With no vip level the name colour is reset, and level "-1" hides the badge
                // completely.
                if (topicBean.getLevel().equals("-1")) {
                    ((HolderOne) holder).iv_energy.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).iv_energy.setVisibility(View.VISIBLE);
                    // Levels "0" through "9" each pick their own badge image. Any other string
                    // leaves the badge visible with its previous image.
                    if (topicBean.getLevel().equals("0")) {
                        ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_zero);
                    } else if (topicBean.getLevel().equals("1")) {
                        ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_one);
                    } else if (topicBean.getLevel().equals("2")) {
                        ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_two);
                    } else if (topicBean.getLevel().equals("3")) {
                        ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_three);
                    } else if (topicBean.getLevel().equals("4")) {
                        ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_four);
                    } else if (topicBean.getLevel().equals("5")) {
                        ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_five);
                    } else if (topicBean.getLevel().equals("6")) {
                        ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_six);
                    } else if (topicBean.getLevel().equals("7")) {
                        ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_seven);
                    } else if (topicBean.getLevel().equals("8")) {
                        ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_eight);
                    } else if (topicBean.getLevel().equals("9")) {
                        ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_nine);
                    }
                }
            }
            ((HolderOne) holder).rv_nine_list.setImagesData(topicBean.getImgUrlList());

            // Row chrome depends on the adapter-wide type. Example: type 2 with source "other" and
            // topic "news" shows the topic label and hides delete.
            if (type == 0) {
                ((HolderOne) holder).tv_top_topic.setVisibility(View.GONE);
                ((HolderOne) holder).tv_delete.setVisibility(View.GONE);
                ((HolderOne) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                // An empty topic string hides the label; the label text below is still set to "#"
                // alone.
                if (topicBean.getTopic().equals("")) {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                ((HolderOne) holder).tv_delete.setVisibility(View.GONE);
                ((HolderOne) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                if (topicBean.getTopic().equals("")) {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                // Under type 2, delete is hidden only for the "other" source; any other source
                // shows it.
                if (source.equals("other")) {
                    ((HolderOne) holder).tv_delete.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).tv_delete.setVisibility(View.VISIBLE);
                }
            }

            ((HolderOne) holder).tv_top_topic.setText("#" + topicBean.getTopic());
            // A null ip_address shows only the creation time; otherwise the time and the address
            // are joined by one space.
            if (topicBean.getIp_address() == null) {
                ((HolderOne) holder).tv_time_and_location.setText(topicBean.getCreate_time());
            } else {
                ((HolderOne) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());
            }
            // The inline comment block is hidden both for a null list and for an empty one.
            if (topicBean.getComment_list() == null) {
                ((HolderOne) holder).ll_comment.setVisibility(View.GONE);
            } else {
                if (topicBean.getComment_list().size() == 0) {
                    ((HolderOne) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).ll_comment.setVisibility(View.VISIBLE);
                    // The comment adapter and layout manager are created once per holder on the
                    // first non-empty list. Later binds of a recycled holder only swap in the new
                    // list, so no second adapter is attached.
                    if (((HolderOne) holder).backgroundCommentAdapter == null) {
                        ((HolderOne) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        ((HolderOne) holder).rv_comment_list.setLayoutManager(linearLayoutManager);
                        ((HolderOne) holder).rv_comment_list.setAdapter(((HolderOne) holder).backgroundCommentAdapter);
                    } else {
                        ((HolderOne) holder).backgroundCommentAdapter.setNewData(topicBean.getComment_list());
                    }
                }
            }
            ((HolderOne) holder).iv_energy.setTag(position);
            ((HolderOne) holder).tv_comment.setTag(position);
            ((HolderOne) holder).tv_like.setTag(position);
            ((HolderOne) holder).tv_coin.setTag(position);
            ((HolderOne) holder).tv_share.setTag(position);
            ((HolderOne) holder).tv_top_topic.setTag(position);
            ((HolderOne) holder).tv_care.setTag(position);
            ((HolderOne) holder).fl_head.setTag(position);
            ((HolderOne) holder).tv_delete.setTag(position);
            ((HolderOne) holder).tv_watch_all.setTag(position);

        } else if (holder instanceof HolderTwo) {
            // HolderTwo repeats HolderOne's header, counter, badge, topic and comment binding;
            // only the media block differs.
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderTwo) holder).iv_head, R.mipmap.icon_place_head);
            ((HolderTwo) holder).tv_name.setText(topicBean.getReal_name());
            ((HolderTwo) holder).tv_school.setText(topicBean.getUnivs_name());
            ((HolderTwo) holder).tv_content.setContent(topicBean.getContent(), position, topicBean.getCustom_topic_list());
            // Same like-counter rule as HolderOne: the selected state shows the count, and an
            // exact "0" shows fixed prompt text.
            if (topicBean.getHas_vote() == 1) {
                ((HolderTwo) holder).tv_like.setSelected(true);
                ((HolderTwo) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
            } else {
                ((HolderTwo) holder).tv_like.setSelected(false);
                if (topicBean.getVote_count().equals("0")) {
                    ((HolderTwo) holder).tv_like.setText("抢首赞");
                } else {
                    ((HolderTwo) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
                }
            }
            // Comment and share counters follow the same exact-"0" rule as in HolderOne.
            if (topicBean.getComment_count().equals("0")) {
                ((HolderTwo) holder).tv_comment.setText("抢首评");
            } else {
                ((HolderTwo) holder).tv_comment.setText(TimeStampUtils.formatNum(topicBean.getComment_count(), false));
            }
            if (topicBean.getShare_count().equals("0")) {
                ((HolderTwo) holder).tv_share.setText("分享");
            } else {
                ((HolderTwo) holder).tv_share.setText(TimeStampUtils.formatNum(topicBean.getShare_count(), false));
            }

            if (topicBean.getIs_follow() == 1) {
                ((HolderTwo) holder).tv_care.setVisibility(View.GONE);
            } else {
                ((HolderTwo) holder).tv_care.setVisibility(View.VISIBLE);
            }

            if (topicBean.getHas_coin() == 1) {
                ((HolderTwo) holder).tv_coin.setSelected(true);
            } else {
                ((HolderTwo) holder).tv_coin.setSelected(false);
            }

            ((HolderTwo) holder).tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));
            // Same vip-then-level badge selection as HolderOne. Unmatched values keep the previous
            // image and colour.
            if (!topicBean.getVip_level().equals("0")) {
                ((HolderTwo) holder).iv_energy.setVisibility(View.VISIBLE);
                if (topicBean.getVip_level().equals("1")) {
                    ((HolderTwo) holder).tv_name.setTextColor(Color.parseColor("#005D3E"));
                    ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_bronze);
                } else if (topicBean.getVip_level().equals("2")) {
                    ((HolderTwo) holder).tv_name.setTextColor(Color.parseColor("#7E93D4"));
                    ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_silver);
                } else if (topicBean.getVip_level().equals("3")) {
                    ((HolderTwo) holder).tv_name.setTextColor(Color.parseColor("#D4AA79"));
                    ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_gold);
                }
            } else {
                ((HolderTwo) holder).tv_name.setTextColor(Color.parseColor("#000000"));
                if (topicBean.getLevel().equals("-1")) {
                    ((HolderTwo) holder).iv_energy.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).iv_energy.setVisibility(View.VISIBLE);
                    if (topicBean.getLevel().equals("0")) {
                        ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_zero);
                    } else if (topicBean.getLevel().equals("1")) {
                        ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_one);
                    } else if (topicBean.getLevel().equals("2")) {
                        ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_two);
                    } else if (topicBean.getLevel().equals("3")) {
                        ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_three);
                    } else if (topicBean.getLevel().equals("4")) {
                        ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_four);
                    } else if (topicBean.getLevel().equals("5")) {
                        ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_five);
                    } else if (topicBean.getLevel().equals("6")) {
                        ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_six);
                    } else if (topicBean.getLevel().equals("7")) {
                        ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_seven);
                    } else if (topicBean.getLevel().equals("8")) {
                        ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_eight);
                    } else if (topicBean.getLevel().equals("9")) {
                        ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_nine);
                    }
                }
            }

            // getItemViewType sends only one-image square posts here, so index 0 is the only
            // image. RoundedCorners(6) rounds the corners with a 6-pixel radius.
            Glide.with(mContext)
                    .load(topicBean.getImgUrlList().get(0).getUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(6))
                            .placeholder(R.mipmap.place_book_image)
                            .fallback(R.mipmap.place_book_image)//url为空的时候使用
                            .error(R.mipmap.place_book_image))//请求失败的时候使用
                    .into(((HolderTwo) holder).iv_single_image);

            // Same type and source rules for the topic label and delete button as HolderOne.
            if (type == 0) {
                ((HolderTwo) holder).tv_top_topic.setVisibility(View.GONE);
                ((HolderTwo) holder).tv_delete.setVisibility(View.GONE);
                ((HolderTwo) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                if (topicBean.getTopic().equals("")) {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                ((HolderTwo) holder).tv_delete.setVisibility(View.GONE);
                ((HolderTwo) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                if (topicBean.getTopic().equals("")) {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                if (source.equals("other")) {
                    ((HolderTwo) holder).tv_delete.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).tv_delete.setVisibility(View.VISIBLE);
                }
            }

            ((HolderTwo) holder).tv_top_topic.setText("#" + topicBean.getTopic());
            // Time and optional ip address are joined exactly as in HolderOne.
            if (topicBean.getIp_address() == null) {
                ((HolderTwo) holder).tv_time_and_location.setText(topicBean.getCreate_time());
            } else {
                ((HolderTwo) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());
            }
            // The comment block is hidden for a null or empty list, and the comment adapter is
            // created lazily per holder.
            if (topicBean.getComment_list() == null) {
                ((HolderTwo) holder).ll_comment.setVisibility(View.GONE);
            } else {
                if (topicBean.getComment_list().size() == 0) {
                    ((HolderTwo) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).ll_comment.setVisibility(View.VISIBLE);
                    if (((HolderTwo) holder).backgroundCommentAdapter == null) {
                        ((HolderTwo) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        ((HolderTwo) holder).rv_comment_list.setLayoutManager(linearLayoutManager);
                        ((HolderTwo) holder).rv_comment_list.setAdapter(((HolderTwo) holder).backgroundCommentAdapter);
                    } else {
                        ((HolderTwo) holder).backgroundCommentAdapter.setNewData(topicBean.getComment_list());
                    }
                }
            }

            ((HolderTwo) holder).iv_energy.setTag(position);
            ((HolderTwo) holder).tv_comment.setTag(position);
            ((HolderTwo) holder).tv_like.setTag(position);
            ((HolderTwo) holder).tv_coin.setTag(position);
            ((HolderTwo) holder).tv_share.setTag(position);
            ((HolderTwo) holder).tv_top_topic.setTag(position);
            ((HolderTwo) holder).fl_single_image.setTag(position);
            ((HolderTwo) holder).tv_care.setTag(position);
            ((HolderTwo) holder).fl_head.setTag(position);
            ((HolderTwo) holder).tv_delete.setTag(position);
            ((HolderTwo) holder).tv_watch_all.setTag(position);

        } else if (holder instanceof HolderThree) {
            // HolderThree binds the same header, counters and badges as HolderOne; only the video
            // cover differs.
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderThree) holder).iv_head, R.mipmap.icon_place_head);
            ((HolderThree) holder).tv_name.setText(topicBean.getReal_name());
            ((HolderThree) holder).tv_school.setText(topicBean.getUnivs_name());
            ((HolderThree) holder).tv_content.setContent(topicBean.getContent(), position, topicBean.getCustom_topic_list());
            // Like, comment and share counters use the same exact-"0" rules as the other post
            // rows.
            if (topicBean.getHas_vote() == 1) {
                ((HolderThree) holder).tv_like.setSelected(true);
                ((HolderThree) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
            } else {
                ((HolderThree) holder).tv_like.setSelected(false);
                if (topicBean.getVote_count().equals("0")) {
                    ((HolderThree) holder).tv_like.setText("抢首赞");
                } else {
                    ((HolderThree) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
                }
            }
            if (topicBean.getComment_count().equals("0")) {
                ((HolderThree) holder).tv_comment.setText("抢首评");
            } else {
                ((HolderThree) holder).tv_comment.setText(TimeStampUtils.formatNum(topicBean.getComment_count(), false));
            }
            if (topicBean.getShare_count().equals("0")) {
                ((HolderThree) holder).tv_share.setText("分享");
            } else {
                ((HolderThree) holder).tv_share.setText(TimeStampUtils.formatNum(topicBean.getShare_count(), false));
            }


            if (topicBean.getIs_follow() == 1) {
                ((HolderThree) holder).tv_care.setVisibility(View.GONE);
            } else {
                ((HolderThree) holder).tv_care.setVisibility(View.VISIBLE);
            }

            if (topicBean.getHas_coin() == 1) {
                ((HolderThree) holder).tv_coin.setSelected(true);
            } else {
                ((HolderThree) holder).tv_coin.setSelected(false);
            }

            ((HolderThree) holder).tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));
            // Badge and name colour follow the same vip-then-level rules as the other post rows.
            if (!topicBean.getVip_level().equals("0")) {
                ((HolderThree) holder).iv_energy.setVisibility(View.VISIBLE);
                if (topicBean.getVip_level().equals("1")) {
                    ((HolderThree) holder).tv_name.setTextColor(Color.parseColor("#005D3E"));
                    ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_bronze);
                } else if (topicBean.getVip_level().equals("2")) {
                    ((HolderThree) holder).tv_name.setTextColor(Color.parseColor("#7E93D4"));
                    ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_silver);
                } else if (topicBean.getVip_level().equals("3")) {
                    ((HolderThree) holder).tv_name.setTextColor(Color.parseColor("#D4AA79"));
                    ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_gold);
                }
            } else {
                ((HolderThree) holder).tv_name.setTextColor(Color.parseColor("#000000"));
                if (topicBean.getLevel().equals("-1")) {
                    ((HolderThree) holder).iv_energy.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).iv_energy.setVisibility(View.VISIBLE);
                    if (topicBean.getLevel().equals("0")) {
                        ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_zero);
                    } else if (topicBean.getLevel().equals("1")) {
                        ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_one);
                    } else if (topicBean.getLevel().equals("2")) {
                        ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_two);
                    } else if (topicBean.getLevel().equals("3")) {
                        ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_three);
                    } else if (topicBean.getLevel().equals("4")) {
                        ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_four);
                    } else if (topicBean.getLevel().equals("5")) {
                        ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_five);
                    } else if (topicBean.getLevel().equals("6")) {
                        ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_six);
                    } else if (topicBean.getLevel().equals("7")) {
                        ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_seven);
                    } else if (topicBean.getLevel().equals("8")) {
                        ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_eight);
                    } else if (topicBean.getLevel().equals("9")) {
                        ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_nine);
                    }
                }
            }

            // The cover is loaded from the first url with a fixed suffix appended. Its placeholder
            // differs from the image rows, so a missing or failed cover shows the topic
            // placeholder.
            Glide.with(mContext)
                    .load(topicBean.getImgUrlList().get(0).getUrl() + "?vframe/jpg/offset/1")
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(6))
                            .placeholder(R.mipmap.place_find_topic_image)
                            .fallback(R.mipmap.place_find_topic_image)//url为空的时候使用
                            .error(R.mipmap.place_find_topic_image))//请求失败的时候使用
                    .into(((HolderThree) holder).iv_video_cover);

            // Same type and source rules for the topic label and delete button as the other post
            // rows.
            if (type == 0) {
                ((HolderThree) holder).tv_top_topic.setVisibility(View.GONE);
                ((HolderThree) holder).tv_delete.setVisibility(View.GONE);
                ((HolderThree) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                if (topicBean.getTopic().equals("")) {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                ((HolderThree) holder).tv_delete.setVisibility(View.GONE);
                ((HolderThree) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                if (topicBean.getTopic().equals("")) {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                if (source.equals("other")) {
                    ((HolderThree) holder).tv_delete.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).tv_delete.setVisibility(View.VISIBLE);
                }
            }

            ((HolderThree) holder).tv_top_topic.setText("#" + topicBean.getTopic());
            if (topicBean.getIp_address() == null) {
                ((HolderThree) holder).tv_time_and_location.setText(topicBean.getCreate_time());
            } else {
                ((HolderThree) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());
            }
            // Inline comments are shown and lazily wired exactly as in the other post rows.
            if (topicBean.getComment_list() == null) {
                ((HolderThree) holder).ll_comment.setVisibility(View.GONE);
            } else {
                if (topicBean.getComment_list().size() == 0) {
                    ((HolderThree) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).ll_comment.setVisibility(View.VISIBLE);
                    if (((HolderThree) holder).backgroundCommentAdapter == null) {
                        ((HolderThree) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        ((HolderThree) holder).rv_comment_list.setLayoutManager(linearLayoutManager);
                        ((HolderThree) holder).rv_comment_list.setAdapter(((HolderThree) holder).backgroundCommentAdapter);
                    } else {
                        ((HolderThree) holder).backgroundCommentAdapter.setNewData(topicBean.getComment_list());
                    }
                }
            }

            ((HolderThree) holder).iv_energy.setTag(position);
            ((HolderThree) holder).tv_comment.setTag(position);
            ((HolderThree) holder).tv_like.setTag(position);
            ((HolderThree) holder).tv_coin.setTag(position);
            ((HolderThree) holder).tv_share.setTag(position);
            ((HolderThree) holder).tv_top_topic.setTag(position);
            ((HolderThree) holder).rl_video.setTag(position);
            ((HolderThree) holder).tv_care.setTag(position);
            ((HolderThree) holder).fl_head.setTag(position);
            ((HolderThree) holder).tv_delete.setTag(position);
            ((HolderThree) holder).tv_watch_all.setTag(position);

        } else if (holder instanceof HolderFour) {
            ((HolderFour) holder).tv_topic_title.setText(Html.fromHtml("<font color='#22BFA7'># </font>" + topicBean.getTopic()));
            ((HolderFour) holder).tv_hot_value.setText(topicBean.getLook_count() + "热度");
            ((HolderFour) holder).tv_watch.setText(topicBean.getBtn_title());
            // An empty banner url hides the image view; any other value makes it visible and loads
            // it.
            if (topicBean.getBanner_img().equals("")) {
                ((HolderFour) holder).iv_topic_image.setVisibility(View.GONE);
            } else {
                ((HolderFour) holder).iv_topic_image.setVisibility(View.VISIBLE);
                // Unlike the post rows, this load sets no placeholder or error image.
                Glide.with(mContext).load(topicBean.getBanner_img()).into(((HolderFour) holder).iv_topic_image);
            }

            // The marquee shows only when the item has users. Its adapter and layout manager are
            // made on the first such bind and reused after that.
            if (topicBean.getUser_list().size() > 0) {
                ((HolderFour) holder).rv_marque.setVisibility(View.VISIBLE);
                if (((HolderFour) holder).topicMarqueAdapter == null) {
                    ((HolderFour) holder).topicMarqueAdapter = new TopicMarqueAdapter(topicBean.getUser_list(), mContext);
                    ((HolderFour) holder).linearLayoutManager = new LinearLayoutManager(mContext);
                    ((HolderFour) holder).rv_marque.setLayoutManager(((HolderFour) holder).linearLayoutManager);
                    ((HolderFour) holder).rv_marque.setAdapter(((HolderFour) holder).topicMarqueAdapter);
                } else {
                    ((HolderFour) holder).topicMarqueAdapter.setNewData(topicBean.getUser_list());
                }
            } else {
                ((HolderFour) holder).rv_marque.setVisibility(View.GONE);
            }

            ((HolderFour) holder).ll_item.setTag(position);
            ((HolderFour) holder).tv_watch.setTag(position);
        } else if (holder instanceof HolderFive) {
            ((HolderFive) holder).tv_topic_title.setText(Html.fromHtml("<font color='#22BFA7'># </font>" + topicBean.getTopic()));
            ((HolderFive) holder).tv_hot_value.setText(topicBean.getLook_count() + "热度");
            ((HolderFive) holder).tv_watch.setText(topicBean.getBtn_title());

            // The three-column card grid is wired once per holder; later binds only replace its
            // data.
            if (((HolderFive) holder).backgroundThreeAdapter == null) {
                ((HolderFive) holder).backgroundThreeAdapter = new BackgroundThreeAdapter(topicBean.getSquare_card_list(), mContext);
                // Three columns in vertical orientation, so three cards fill one row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        // Turning off vertical scrolling keeps the grid from consuming vertical
                        // scroll gestures, so they reach the enclosing list.
                        return false;
                    }
                };
                ((HolderFive) holder).rv_list.setLayoutManager(gridLayoutManager);
                ((HolderFive) holder).rv_list.setAdapter(((HolderFive) holder).backgroundThreeAdapter);
            } else {
                ((HolderFive) holder).backgroundThreeAdapter.setNewData(topicBean.getSquare_card_list());
            }

            // Same marquee handling as HolderFour: it is shown only for a non-empty user list and
            // wired once per holder.
            if (topicBean.getUser_list().size() > 0) {
                ((HolderFive) holder).rv_marque.setVisibility(View.VISIBLE);
                if (((HolderFive) holder).topicMarqueAdapter == null) {
                    ((HolderFive) holder).topicMarqueAdapter = new TopicMarqueAdapter(topicBean.getUser_list(), mContext);
                    ((HolderFive) holder).linearLayoutManager = new LinearLayoutManager(mContext);
                    ((HolderFive) holder).rv_marque.setLayoutManager(((HolderFive) holder).linearLayoutManager);
                    ((HolderFive) holder).rv_marque.setAdapter(((HolderFive) holder).topicMarqueAdapter);
                } else {
                    ((HolderFive) holder).topicMarqueAdapter.setNewData(topicBean.getUser_list());
                }
            } else {
                ((HolderFive) holder).rv_marque.setVisibility(View.GONE);
            }

            ((HolderFive) holder).ll_item.setTag(position);
            ((HolderFive) holder).tv_watch.setTag(position);
        }
    }

    /**
     * Holder for multi-image posts. It owns view references and per-row child adapters and sends
     * clicks back through the adapter's list and callback.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandTextView.OnContentItem {
        /**
         * Nine-cell image grid that displays through the shared mAdapter.
         */
        private NineGridImageView<GroundChildBean> rv_nine_list;

        private FrameLayout fl_head;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_school;
        private TextView tv_care;
        private ExpandTextView tv_content;
        private TextView tv_top_topic;
        private TextView tv_time_and_location;
        private TextView tv_delete;

        private TextView tv_comment;
        private TextView tv_share;
        private TextView tv_like;
        private TextView tv_coin;
        private ImageView iv_energy;

        private LinearLayout ll_comment;
        private RecyclerView rv_comment_list;
        private TextView tv_watch_all;
        /**
         * Null until the first non-empty comment list is bound to this holder, then reused on
         * every later bind.
         */
        private BackgroundCommentAdapter backgroundCommentAdapter;

        public HolderOne(View itemView) {
            super(itemView);
            rv_nine_list = itemView.findViewById(R.id.rv_nine_list);
            fl_head = itemView.findViewById(R.id.fl_head);
            iv_head = itemView.findViewById(R.id.iv_head);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_school = itemView.findViewById(R.id.tv_school);
            tv_care = itemView.findViewById(R.id.tv_care);

            tv_content = itemView.findViewById(R.id.tv_content);

            tv_top_topic = itemView.findViewById(R.id.tv_top_topic);
            tv_time_and_location = itemView.findViewById(R.id.tv_time_and_location);
            tv_delete = itemView.findViewById(R.id.tv_delete);

            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_share = itemView.findViewById(R.id.tv_share);
            tv_like = itemView.findViewById(R.id.tv_like);
            tv_coin = itemView.findViewById(R.id.tv_coin);
            iv_energy = itemView.findViewById(R.id.iv_energy);

            ll_comment = itemView.findViewById(R.id.ll_comment);
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            tv_watch_all = itemView.findViewById(R.id.tv_watch_all);

            // Listeners are attached once here. The position each click uses comes from tags that
            // onBindViewHolder refreshes on every bind.
            iv_energy.setOnClickListener(this);
            tv_content.setOnItemClick(this);
            tv_comment.setOnClickListener(this);
            tv_share.setOnClickListener(this);
            tv_like.setOnClickListener(this);
            tv_coin.setOnClickListener(this);
            tv_top_topic.setOnClickListener(this);
            tv_care.setOnClickListener(this);
            fl_head.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
            tv_watch_all.setOnClickListener(this);

            // Every HolderOne shares the same grid adapter instance.
            rv_nine_list.setAdapter(mAdapter);
            // A tapped grid image opens the preview dialog at that image's index over the full
            // list of this post's images.
            rv_nine_list.setItemImageClickListener(new ItemImageClickListener<GroundChildBean>() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<GroundChildBean> list) {
                    PicturePreviewDialog builder = new PicturePreviewDialog(mContext, list, index);
                    builder.show();
                }
            });
        }

        /**
         * Maps the tapped view to an action for the post whose position was stored in its tag.
         */
        @Override
        public void onClick(View v) {
            // The tag holds the position from the most recent bind, so it is only as current as
            // the last notifyDataSetChanged.
            int item = (int) v.getTag();
            TopicBean topicBean = mTopicBeanList.get(item);
            switch (v.getId()) {
                case R.id.iv_energy:
                    // A rapid repeat tap is dropped before any activity starts or callback fires;
                    // the same guard opens most cases below.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Opens the grade rules screen for the post author's uid.
                    Intent intent = new Intent(mContext, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", topicBean.getUid());
                    mContext.startActivity(intent);
                    break;
                // The avatar frame asks the callback to open the author's page.
                case R.id.fl_head:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnOtherCenter(topicBean);
                    }
                    break;
                // The follow button passes the bean so the callback can act on its author.
                case R.id.tv_care:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnCareItem(topicBean);
                    }
                    break;
                // Delete passes the index as well as the bean so the callback can remove that row,
                // for example through deleteData.
                case R.id.tv_delete:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDeleteItem(item, topicBean);
                    }
                    break;
                // "Watch all" and the comment counter both go to setOnDiscussItem with the same
                // arguments.
                case R.id.tv_watch_all:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(item, topicBean);
                    }
                    break;
                case R.id.tv_comment:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(item, topicBean);
                    }
                    break;
                case R.id.tv_like:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnLikeItem(topicBean);
                    }
                    break;
                // The coin view itself is passed so the callback receives the exact counter that
                // was tapped.
                case R.id.tv_coin:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnCoinItem(tv_coin, topicBean);
                    }
                    break;
                // The share callback takes the bean first and the view second, the reverse order
                // of the coin callback.
                case R.id.tv_share:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnShareItem(topicBean, tv_share);
                    }
                    break;
                // The topic label opens the topic detail screen for this post's topic_id.
                case R.id.tv_top_topic:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent2 = new Intent(mContext, TopicDetailActivity.class);
                    intent2.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(intent2);
                    break;
            }
        }

        /**
         * Called by ExpandTextView with the position given to setContent during bind, and
         * forwarded as a comment action.
         */
        @Override
        public void setOnContentItem(int position) {
            TopicBean topicBean = mTopicBeanList.get(position);
            if (onItem != null) {
                onItem.setOnCommentItem(position, topicBean);
            }
        }
    }

    /**
     * Holder for single-image posts. Apart from the image frame, its fields and click routes match
     * HolderOne.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandTextView.OnContentItem {
        private FrameLayout fl_single_image;
        private ImageView iv_single_image;

        private FrameLayout fl_head;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_school;
        private TextView tv_care;
        private ExpandTextView tv_content;
        private TextView tv_top_topic;
        private TextView tv_time_and_location;
        private TextView tv_delete;

        private TextView tv_comment;
        private TextView tv_share;
        private TextView tv_like;
        private TextView tv_coin;
        private ImageView iv_energy;

        private LinearLayout ll_comment;
        private RecyclerView rv_comment_list;
        private TextView tv_watch_all;
        /**
         * Created lazily on the first non-empty comment list, then reused.
         */
        private BackgroundCommentAdapter backgroundCommentAdapter;

        public HolderTwo(View itemView) {
            super(itemView);
            fl_single_image = itemView.findViewById(R.id.fl_single_image);
            iv_single_image = itemView.findViewById(R.id.iv_single_image);

            fl_head = itemView.findViewById(R.id.fl_head);
            iv_head = itemView.findViewById(R.id.iv_head);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_school = itemView.findViewById(R.id.tv_school);
            tv_care = itemView.findViewById(R.id.tv_care);

            tv_content = itemView.findViewById(R.id.tv_content);

            tv_top_topic = itemView.findViewById(R.id.tv_top_topic);
            tv_time_and_location = itemView.findViewById(R.id.tv_time_and_location);
            tv_delete = itemView.findViewById(R.id.tv_delete);

            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_share = itemView.findViewById(R.id.tv_share);
            tv_like = itemView.findViewById(R.id.tv_like);
            tv_coin = itemView.findViewById(R.id.tv_coin);
            iv_energy = itemView.findViewById(R.id.iv_energy);

            ll_comment = itemView.findViewById(R.id.ll_comment);
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            tv_watch_all = itemView.findViewById(R.id.tv_watch_all);

            iv_energy.setOnClickListener(this);
            tv_content.setOnItemClick(this);
            tv_comment.setOnClickListener(this);
            tv_share.setOnClickListener(this);
            tv_like.setOnClickListener(this);
            tv_coin.setOnClickListener(this);
            tv_top_topic.setOnClickListener(this);
            // The image frame gets its own listener so a tap on the single image opens the
            // preview.
            fl_single_image.setOnClickListener(this);
            tv_care.setOnClickListener(this);
            fl_head.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
            tv_watch_all.setOnClickListener(this);
        }

        /**
         * Same routing as HolderOne, plus the single-image preview.
         */
        @Override
        public void onClick(View v) {
            int item = (int) v.getTag();
            TopicBean topicBean = mTopicBeanList.get(item);
            switch (v.getId()) {
                case R.id.iv_energy:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", topicBean.getUid());
                    mContext.startActivity(intent);
                    break;
                case R.id.fl_head:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnOtherCenter(topicBean);
                    }
                    break;
                // Opens the preview at index 0 of the image list. This case has no fast-click
                // guard, unlike the ones around it.
                case R.id.fl_single_image:
                    PicturePreviewDialog notifyDialog = new PicturePreviewDialog(mContext, topicBean.getImgUrlList(), 0);
                    notifyDialog.show();
                    break;
                case R.id.tv_care:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnCareItem(topicBean);
                    }
                    break;
                case R.id.tv_delete:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDeleteItem(item, topicBean);
                    }
                    break;
                case R.id.tv_watch_all:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(item, topicBean);
                    }
                    break;
                case R.id.tv_comment:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(item, topicBean);
                    }
                    break;
                case R.id.tv_like:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnLikeItem(topicBean);
                    }
                    break;
                case R.id.tv_coin:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnCoinItem(tv_coin, topicBean);
                    }
                    break;
                case R.id.tv_share:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnShareItem(topicBean, tv_share);
                    }
                    break;
                case R.id.tv_top_topic:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent2 = new Intent(mContext, TopicDetailActivity.class);
                    intent2.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(intent2);
                    break;
            }
        }

        /**
         * Forwards content taps, using the position passed to setContent, to setOnCommentItem.
         */
        @Override
        public void setOnContentItem(int position) {
            TopicBean topicBean = mTopicBeanList.get(position);
            if (onItem != null) {
                onItem.setOnCommentItem(position, topicBean);
            }
        }
    }

    /**
     * Holder for video posts. The cover frame opens a player activity; the rest matches HolderOne.
     */
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandTextView.OnContentItem {
        private RelativeLayout rl_video;
        private ImageView iv_video_cover;

        private FrameLayout fl_head;
        private ImageView iv_head;
        private TextView tv_name;
        private TextView tv_school;
        private TextView tv_care;
        private ExpandTextView tv_content;
        private TextView tv_top_topic;
        private TextView tv_time_and_location;
        private TextView tv_delete;

        private TextView tv_comment;
        private TextView tv_share;
        private TextView tv_like;
        private TextView tv_coin;
        private ImageView iv_energy;

        private LinearLayout ll_comment;
        private RecyclerView rv_comment_list;
        private TextView tv_watch_all;
        private BackgroundCommentAdapter backgroundCommentAdapter;

        public HolderThree(View itemView) {
            super(itemView);
            rl_video = itemView.findViewById(R.id.rl_video);
            iv_video_cover = itemView.findViewById(R.id.iv_video_cover);

            fl_head = itemView.findViewById(R.id.fl_head);
            iv_head = itemView.findViewById(R.id.iv_head);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_school = itemView.findViewById(R.id.tv_school);
            tv_care = itemView.findViewById(R.id.tv_care);

            tv_content = itemView.findViewById(R.id.tv_content);

            tv_top_topic = itemView.findViewById(R.id.tv_top_topic);
            tv_time_and_location = itemView.findViewById(R.id.tv_time_and_location);
            tv_delete = itemView.findViewById(R.id.tv_delete);

            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_share = itemView.findViewById(R.id.tv_share);
            tv_like = itemView.findViewById(R.id.tv_like);
            tv_coin = itemView.findViewById(R.id.tv_coin);
            iv_energy = itemView.findViewById(R.id.iv_energy);

            ll_comment = itemView.findViewById(R.id.ll_comment);
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            tv_watch_all = itemView.findViewById(R.id.tv_watch_all);

            iv_energy.setOnClickListener(this);
            tv_content.setOnItemClick(this);
            tv_comment.setOnClickListener(this);
            tv_share.setOnClickListener(this);
            tv_like.setOnClickListener(this);
            tv_coin.setOnClickListener(this);
            tv_top_topic.setOnClickListener(this);
            rl_video.setOnClickListener(this);
            tv_care.setOnClickListener(this);
            fl_head.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
            tv_watch_all.setOnClickListener(this);
        }

        /**
         * Same routing as HolderOne, with the video frame as an extra target.
         */
        @Override
        public void onClick(View v) {
            int item = (int) v.getTag();
            TopicBean topicBean = mTopicBeanList.get(item);
            switch (v.getId()) {
                case R.id.iv_energy:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(mContext, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", topicBean.getUid());
                    mContext.startActivity(intent);
                    break;
                // Starts PreviewActivity with the first url, the same one the cover was built
                // from. This case has no fast-click guard.
                case R.id.rl_video:
                    Intent intent2 = new Intent(mContext, PreviewActivity.class);
                    intent2.putExtra("intent_url", topicBean.getImgUrlList().get(0).getUrl());
                    mContext.startActivity(intent2);
                    break;
                case R.id.fl_head:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnOtherCenter(topicBean);
                    }
                    break;
                case R.id.tv_care:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnCareItem(topicBean);
                    }
                    break;
                case R.id.tv_delete:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDeleteItem(item, topicBean);
                    }
                    break;
                case R.id.tv_watch_all:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(item, topicBean);
                    }
                    break;
                case R.id.tv_comment:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(item, topicBean);
                    }
                    break;
                case R.id.tv_like:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnLikeItem(topicBean);
                    }
                    break;
                case R.id.tv_coin:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnCoinItem(tv_coin, topicBean);
                    }
                    break;
                case R.id.tv_share:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnShareItem(topicBean, tv_share);
                    }
                    break;
                case R.id.tv_top_topic:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Uses a third intent variable because intent and intent2 are already declared
                    // in this switch's shared scope.
                    Intent intent3 = new Intent(mContext, TopicDetailActivity.class);
                    intent3.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(intent3);
                    break;
            }
        }

        /**
         * Content taps are forwarded as comment actions with the position given to setContent.
         */
        @Override
        public void setOnContentItem(int position) {
            TopicBean topicBean = mTopicBeanList.get(position);
            if (onItem != null) {
                onItem.setOnCommentItem(position, topicBean);
            }
        }
    }

    /**
     * Topic card holder. Besides binding, it runs a timed loop that advances its user marquee one
     * entry at a time while the row is on screen.
     */
    public class HolderFour extends RecyclerView.ViewHolder implements View.OnClickListener {

        private LinearLayout ll_item;
        private TextView tv_topic_title;
        private TextView tv_hot_value;
        private BackgroundTopicImageView iv_topic_image;
        private RecyclerView rv_marque;
        private TextView tv_watch;
        private TopicMarqueAdapter topicMarqueAdapter;

        /**
         * Created with the no-argument constructor, so it posts to the Looper of the thread that
         * built the holder.
         */
        private Handler handler = new Handler();
        /**
         * Null until a bind with a non-empty user list creates it. The runnable checks it before
         * scrolling.
         */
        private LinearLayoutManager linearLayoutManager;
        /**
         * One scroller instance, retargeted on every tick of the loop.
         */
        private LinearSmoothScroller mScroller;

        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // the marquee layout manager only exists once a user list has been bound
                if (linearLayoutManager != null) {
                    // Targets the entry after the first visible one. For example, if entry 4 is at
                    // the top, the scroller is sent to entry 5.
                    int i = linearLayoutManager.findFirstVisibleItemPosition() + 1;
                    mScroller.setTargetPosition(i);
                    // Starts the smooth scroll through the RecyclerView's current layout manager,
                    // which is the same linearLayoutManager set during bind.
                    rv_marque.getLayoutManager().startSmoothScroll(mScroller);
                }
                // The runnable reposts itself, so once started it repeats every 2500 ms whether or
                // not the holder is currently bound to a row. It is removed from the handler when
                // the item view is detached from the window.
                handler.postDelayed(runnable, 2500);
            }
        };

        public HolderFour(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_topic_title = itemView.findViewById(R.id.tv_topic_title);
            tv_hot_value = itemView.findViewById(R.id.tv_hot_value);
            iv_topic_image = itemView.findViewById(R.id.iv_topic_image);
            rv_marque = itemView.findViewById(R.id.rv_marque);
            tv_watch = itemView.findViewById(R.id.tv_watch);
            ll_item.setOnClickListener(this);
            tv_watch.setOnClickListener(this);
            // Scroller tuned for the marquee. Speed is milliseconds per pixel, so at density 3 it
            // is about 4.67 ms per pixel, and a 60-pixel move takes roughly 280 ms.
            mScroller = new LinearSmoothScroller(mContext) {
                @Override
                protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
                    return 14f / displayMetrics.density;
                }

                @Override
                protected int getVerticalSnapPreference() {
                    // SNAP_TO_START aligns the target entry with the top edge, so each tick shows
                    // exactly one new entry at the top.
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            // The loop runs while the item view is attached and stops when it is detached.
            // Rebinding a recycled holder therefore never starts a second loop.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Clearing any pending tick before posting keeps a single loop even if attach
                    // is reported again without a detach in between.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 2500);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching drops the pending tick, which ends the self-reposting chain until
                    // the view is attached again.
                    handler.removeCallbacks(runnable);
                }
            });
        }

        /**
         * Both the card and its button open the topic detail screen for the tagged item. There is
         * no fast-click guard and no callback.
         */
        @Override
        public void onClick(View v) {
            int item = (int) v.getTag();
            TopicBean topicBean = mTopicBeanList.get(item);
            Intent intent2 = new Intent(mContext, TopicDetailActivity.class);
            intent2.putExtra("intent_topic_id", topicBean.getTopic_id());
            mContext.startActivity(intent2);
        }
    }

    /**
     * Grid topic card holder. Like HolderFour, it adds a marquee loop, plus a three-column card
     * grid in place of the banner.
     */
    public class HolderFive extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Created on the first bind and then only refreshed with setNewData.
         */
        private BackgroundThreeAdapter backgroundThreeAdapter;
        private LinearLayout ll_item;
        private TextView tv_topic_title;
        private TextView tv_hot_value;
        private RecyclerView rv_list;
        private RecyclerView rv_marque;
        private TextView tv_watch;
        private TopicMarqueAdapter topicMarqueAdapter;

        /**
         * Posts the marquee ticks on the Looper of the thread that constructed the holder.
         */
        private Handler handler = new Handler();
        /**
         * Null until a bind with users creates it; until then the loop only reposts.
         */
        private LinearLayoutManager linearLayoutManager;
        private LinearSmoothScroller mScroller;

        private Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // the marquee layout manager only exists once a user list has been bound
                if (linearLayoutManager != null) {
                    // Advances the marquee by one entry: the first visible position plus one.
                    int i = linearLayoutManager.findFirstVisibleItemPosition() + 1;
                    mScroller.setTargetPosition(i);
                    rv_marque.getLayoutManager().startSmoothScroll(mScroller);
                }
                // Reposting keeps the 2500 ms cycle running until the detach listener removes it.
                handler.postDelayed(runnable, 2500);
            }
        };

        public HolderFive(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_topic_title = itemView.findViewById(R.id.tv_topic_title);
            tv_hot_value = itemView.findViewById(R.id.tv_hot_value);
            rv_list = itemView.findViewById(R.id.rv_list);
            rv_marque = itemView.findViewById(R.id.rv_marque);
            tv_watch = itemView.findViewById(R.id.tv_watch);

            ll_item.setOnClickListener(this);
            tv_watch.setOnClickListener(this);

            // Same speed and snap settings as HolderFour, so both card types scroll their marquees
            // identically.
            mScroller = new LinearSmoothScroller(mContext) {
                @Override
                protected float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
                    return 14f / displayMetrics.density;
                }

                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            // Runs while the item view is attached; rebinding does not add another loop.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Clears any pending tick before scheduling the first one, so only one chain
                    // runs per holder.
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 2500);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Stops the chain when the row leaves the window.
                    handler.removeCallbacks(runnable);
                }
            });
        }

        /**
         * Both the card and the button open the topic detail for the tagged item, without a
         * fast-click guard.
         */
        @Override
        public void onClick(View v) {
            int item = (int) v.getTag();
            TopicBean topicBean = mTopicBeanList.get(item);
            Intent intent2 = new Intent(mContext, TopicDetailActivity.class);
            intent2.putExtra("intent_topic_id", topicBean.getTopic_id());
            mContext.startActivity(intent2);
        }
    }

    /**
     * Empty holder for null beans or beans without a type; onBindViewHolder binds nothing into it.
     */
    public class HolderSix extends RecyclerView.ViewHolder {

        public HolderSix(View itemView) {
            super(itemView);

        }
    }

    /**
     * Replaces any earlier listener. Holders read the field at click time, so the change applies
     * to rows already on screen, and null turns forwarding off.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Callbacks for post-row taps that the adapter does not handle itself. Topic-card taps never
     * reach it.
     */
    public interface OnItem {
        /**
         * Fired when the expandable content text reports a tap, with that post's position.
         */
        void setOnCommentItem(int position, TopicBean business);

        /**
         * Fired by the like counter.
         */
        void setOnLikeItem(TopicBean business);

        /**
         * Fired by the coin counter, which passes itself so the receiver gets the tapped view.
         */
        void setOnCoinItem(TextView view, TopicBean business);

        /**
         * Fired by both the comment counter and the "watch all" link, with the position.
         */
        void setOnDiscussItem(int position, TopicBean business);

        /**
         * Fired by the share counter; note the bean comes before the view here.
         */
        void setOnShareItem(TopicBean business, TextView view);

        /**
         * Fired by the follow button.
         */
        void setOnCareItem(TopicBean business);

        /**
         * Fired by a tap on the avatar frame.
         */
        void setOnOtherCenter(TopicBean business);

        /**
         * Fired by the delete button, which appears only under type 2 when source is not "other".
         */
        void setOnDeleteItem(int position, TopicBean business);
    }

}
