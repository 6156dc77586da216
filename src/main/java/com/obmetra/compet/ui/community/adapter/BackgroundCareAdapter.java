/*
 * Shows a feed of TopicBean posts in a RecyclerView, using three row layouts: a multi-image grid,
 * one large image, and a video cover. getItemViewType picks the layout from works_type and the
 * image count, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills in the
 * author, level badge, counters, topic label, time line and an embedded comment list. At bind time
 * each holder stores the row position as a tag on every clickable view, and onClick reads it back
 * to fetch the TopicBean. Each click then either starts an activity or dialog directly or is
 * forwarded to the OnItem listener set through setOnItemClick. Every mutator edits mTopicBeanList
 * and redraws the whole list with notifyDataSetChanged, and setNewData must supply the list before
 * addData, loadMore, removeData or notifyNewData are used.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.ExpandTextView;
import com.obmetra.compet.view.PicturePreviewDialog;

import java.util.List;

/**
 * 介绍：关注、我的动态adapter
 */
public class BackgroundCareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every row. setNewData stores the caller's reference as is, so addData,
     * removeData and loadMore edit that same list object. It stays null until setNewData runs.
     * getItemCount treats null as an empty list, but every other method indexes the list directly.
     */
    private List<TopicBean> mTopicBeanList;
    // 图片布局
    public static final int HOLDER_ONE = 1;
    // 图片布局（一张图片）
    public static final int HOLDER_TWO = 2;
    // 视频布局
    public static final int HOLDER_THREE = 3;
    /**
     * Activity used to load images with Glide, start detail activities, show PicturePreviewDialog
     * and build each nested BackgroundCommentAdapter.
     */
    private FragmentActivity mContext;
    /**
     * Display mode read in every bind branch. 0 hides both the topic label and the delete button,
     * 1 shows the topic label only when it is non-empty and hides delete, and 2 shows a non-empty
     * topic label and shows delete unless other is "other". Both constructors overwrite the
     * default of 1.
     */
    private int type = 1;
    // 为"other"时不显示删除
    private String other = "";

    /**
     * Fragment
     */
    private Fragment mFragment;

    /**
     * Leaves other at "", so in mode 2 rows built by this constructor always show the delete
     * button.
     */
    public BackgroundCareAdapter(FragmentActivity mContext, Fragment mFragment, int type) {
        this.mContext = mContext;
        this.mFragment = mFragment;
        this.type = type;
    }

    /**
     * Passing "other" hides the delete button, but only in mode 2. Modes 0 and 1 never read this
     * field.
     */
    public BackgroundCareAdapter(FragmentActivity mContext, Fragment mFragment, int type, String other) {
        this.mContext = mContext;
        this.mFragment = mFragment;
        this.type = type;
        this.other = other;
    }

    /**
     * Inserts at index 0, so every existing post moves down one position. Throws if setNewData has
     * not yet supplied a list.
     */
    public void addData(TopicBean mData) {
        // 在列表头部添加数据
        mTopicBeanList.add(0, mData);
        // A full refresh rebinds every visible row, which also rewrites the position tags that
        // onClick reads. Without it, tags on shifted rows would still hold their old indices.
        notifyDataSetChanged();
    }

    /**
     * Removes by index, using the int overload of List.remove. An index outside 0 to size minus 1
     * makes List.remove throw IndexOutOfBoundsException before any refresh happens.
     */
    public void removeData(int position) {
        // After removal, later rows move up one index. The full refresh below rebinds them so
        // their click tags match the new indices.
        mTopicBeanList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element that equals mData, using the Object overload of List.remove. If no
     * element matches, the list is unchanged, but the refresh still runs.
     */
    public void removeData(TopicBean mData) {
        mTopicBeanList.remove(mData);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list reference rather than copying it. Passing null is allowed and simply
     * makes getItemCount report zero rows.
     */
    public void setNewData(List<TopicBean> topicBeanList) {
        this.mTopicBeanList = topicBeanList;
        //刷新
        notifyDataSetChanged();
    }

    /**
     * Appends a further page after the current rows. Because the stored reference is the caller's
     * own list, that list grows as well. A null page makes addAll throw.
     */
    public void loadMore(List<TopicBean> topicBeanList) {
        this.mTopicBeanList.addAll(topicBeanList);
        notifyDataSetChanged();
    }

    /**
     * Writes seven values supplied by the caller into the bean at the given position: favourite
     * flag and count, like flag and count, comment count, follow flag and comment list. Counts are
     * strings because bind compares them with "0" and passes them to TimeStampUtils.formatNum.
     */
    public void notifyNewData(int position, int collect, String coinCount, int vote, String voteCount, String comment_count,int is_follow,List<CommentListBean> commentList) {
        // The bean is changed in place, so anything else holding the same TopicBean object sees
        // the new values too.
        TopicBean topicBean = mTopicBeanList.get(position);
        // 收藏
        topicBean.setHas_coin(collect);
        // 收藏数量
        topicBean.setCoin_count(coinCount);
        // 点赞
        topicBean.setHas_vote(vote);
        // 点赞数量
        topicBean.setVote_count(voteCount);
        // 评论数量
        topicBean.setComment_count(comment_count);
        // 关注
        topicBean.setIs_follow(is_follow);
        // 评论
        topicBean.setComment_list(commentList);
        // Needed because only the bean changed. RecyclerView cannot detect field edits, so without
        // this call the row would keep its old counters and comments.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The null check lets the RecyclerView lay out an empty list before setNewData is first
        // called.
        return mTopicBeanList == null ? 0 : mTopicBeanList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context so the inflated rows pick up the parent's theme. Each layout
        // is inflated with attachToRoot false because RecyclerView attaches rows itself.
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        View inflateView;
        // viewType only ever takes the values returned by getItemViewType, so exactly one case
        // matches.
        switch (viewType) {
            case HOLDER_ONE:
                inflateView = inflate.inflate(R.layout.item_ground_care_one_list, parent, false);
                return new HolderOne(inflateView);
            // 单张图片
            case HOLDER_TWO:
                inflateView = inflate.inflate(R.layout.item_ground_care_two_list, parent, false);
                return new HolderTwo(inflateView);
            // 视频
            case HOLDER_THREE:
                inflateView = inflate.inflate(R.layout.item_ground_care_three_list, parent, false);
                return new HolderThree(inflateView);
        }
        // Not reached in practice, because getItemViewType returns only HOLDER_ONE, HOLDER_TWO or
        // HOLDER_THREE.
        return null;
    }


    /**
     * Decides the layout from two fields. For example, works_type 0 with three images gives
     * HOLDER_ONE, works_type 0 with one image gives HOLDER_TWO, and works_type 1 gives
     * HOLDER_THREE whatever the image count.
     */
    @Override
    public int getItemViewType(int position) {
        // 条目分类
        TopicBean topicBean = mTopicBeanList.get(position);
        // works_type 0 marks an image post, and any other value is treated as video.
        if (topicBean.getWorks_type() == 0) {
            // Exactly one image selects the large single-image layout. A list of zero or two or
            // more images falls through to the grid layout. getImgUrlList must not return null
            // here.
            if (topicBean.getImgUrlList().size() == 1) {
                return HOLDER_TWO;
            } else {
                return HOLDER_ONE;
            }
        } else {
            // For video rows, bind and click code read the video URL from element 0 of ImgUrlList,
            // so those posts need at least one entry.
            return HOLDER_THREE;
        }
    }

    /**
     * Fills a recycled holder with the post at position. All three branches set both states of
     * every toggle, the selected flag or visibility, because a recycled holder keeps whatever the
     * previous post left behind. The time line shows create_time alone when ip_address is null,
     * otherwise create_time, a space, then ip_address. The topic label always gets "#" in front,
     * and each clickable view is tagged with position for onClick.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //绑定数据
        TopicBean topicBean = mTopicBeanList.get(position);
        // Grid layout branch. It shares the header, counter, badge and comment logic with the
        // other two branches and differs only in the media section.
        if (holder instanceof HolderOne) {
            // 头像
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderOne) holder).iv_head, R.mipmap.icon_place_head);
            // 名称
            ((HolderOne) holder).tv_name.setText(topicBean.getReal_name());
            // 学校名称
            ((HolderOne) holder).tv_school.setText(topicBean.getUnivs_name());
            // 内容
            ((HolderOne) holder).tv_content.setContent(topicBean.getContent(), position, topicBean.getCustom_topic_list());
            // Like button: if the user has liked the post (has_vote 1), it is selected and shows
            // the formatted count. Otherwise it is unselected and shows "抢首赞" when vote_count is
            // "0", else the formatted count. For example, has_vote 0 with vote_count "12" gives an
            // unselected button labelled with the formatted 12.
            if (topicBean.getHas_vote() == 1) {
                ((HolderOne) holder).tv_like.setSelected(true);
                // 点赞数量
                ((HolderOne) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
            } else {
                ((HolderOne) holder).tv_like.setSelected(false);
                // 点赞数量
                if (topicBean.getVote_count().equals("0")) {
                    ((HolderOne) holder).tv_like.setText("抢首赞");
                } else {
                    ((HolderOne) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
                }
            }
            // 评论数量
            if (topicBean.getComment_count().equals("0")) {
                ((HolderOne) holder).tv_comment.setText("抢首评");
            } else {
                ((HolderOne) holder).tv_comment.setText(TimeStampUtils.formatNum(topicBean.getComment_count(), false));
            }
            // 分享数量
            if (topicBean.getShare_count().equals("0")) {
                ((HolderOne) holder).tv_share.setText("分享");
            } else {
                ((HolderOne) holder).tv_share.setText(TimeStampUtils.formatNum(topicBean.getShare_count(), false));
            }
            // The follow button disappears once is_follow is 1. Any other value, including 0,
            // shows it again, which matters when a recycled holder previously showed a followed
            // author.
            if (topicBean.getIs_follow() == 1) {
                ((HolderOne) holder).tv_care.setVisibility(View.GONE);
            } else {
                ((HolderOne) holder).tv_care.setVisibility(View.VISIBLE);
            }
            // Favourite state follows has_coin exactly like the like button. Unlike likes,
            // comments and shares, its count is always shown through formatNum, even when it is
            // "0".
            if (topicBean.getHas_coin() == 1) {
                ((HolderOne) holder).tv_coin.setSelected(true);
            } else {
                ((HolderOne) holder).tv_coin.setSelected(false);
            }
            // 收藏数量
            ((HolderOne) holder).tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));
            // 等级
            if (!topicBean.getVip_level().equals("0")) {
                ((HolderOne) holder).iv_energy.setVisibility(View.VISIBLE);
                // Vip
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
                // Reached only when vip_level is "0". A non-zero vip_level of "1", "2" or "3"
                // instead shows the badge with a bronze, silver or gold image and a matching name
                // colour. Here the name is reset to black so a recycled row does not keep a VIP
                // colour. A level of "-1" hides the badge entirely.
                if (topicBean.getLevel().equals("-1")) {
                    ((HolderOne) holder).iv_energy.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).iv_energy.setVisibility(View.VISIBLE);
                    // Maps the level strings "0" to "9" to their badge images. Any other string
                    // keeps the badge visible with whatever image it already had.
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
            // The grid draws each GroundChildBean through mAdapter, which the holder constructor
            // installed once. Here only the data changes.
            List<GroundChildBean> imageList = topicBean.getImgUrlList();
            // 图片
            ((HolderOne) holder).rv_nine_list.setImagesData(imageList);
            // Mode 0 always hides the topic label and the delete button, whatever the post
            // contains.
            if (type == 0) {
                // 圈子名称 删除
                ((HolderOne) holder).tv_top_topic.setVisibility(View.GONE);
                ((HolderOne) holder).tv_delete.setVisibility(View.GONE);
                ((HolderOne) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                // 圈子名称
                if (topicBean.getTopic().equals("")) {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                ((HolderOne) holder).tv_delete.setVisibility(View.GONE);
                ((HolderOne) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                // In mode 2 the topic label follows the same empty-string rule as mode 1. getTopic
                // must not be null, since equals is called on it.
                if (topicBean.getTopic().equals("")) {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                // Delete is shown in mode 2 unless the adapter was built with other equal to
                // "other". Mode 2 does not set the like button's visibility, so it keeps its
                // previous state.
                if (other.equals("other")) {
                    ((HolderOne) holder).tv_delete.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).tv_delete.setVisibility(View.VISIBLE);
                }
            }
            // 圈子名称
            ((HolderOne) holder).tv_top_topic.setText("#" + topicBean.getTopic());
            // 时间/地点
            if (topicBean.getIp_address() == null) {
                ((HolderOne) holder).tv_time_and_location.setText(topicBean.getCreate_time());
            } else {
                ((HolderOne) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());
            }
            // 评论
            if (topicBean.getComment_list() == null) {
                ((HolderOne) holder).ll_comment.setVisibility(View.GONE);
            } else {
                // The comment block is hidden when the list is null or empty. For example, a post
                // with two comments shows the block and hands both to the nested adapter.
                if (topicBean.getComment_list().size() == 0) {
                    ((HolderOne) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).ll_comment.setVisibility(View.VISIBLE);
                    // The nested adapter is created lazily, once per holder. Later binds of the
                    // same recycled holder only swap in the new post's comments through
                    // setNewData, which avoids rebuilding the adapter and layout manager on every
                    // scroll.
                    if (((HolderOne) holder).backgroundCommentAdapter == null) {
                        ((HolderOne) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                        // A vertical LinearLayoutManager is attached together with the adapter. It
                        // is set only on first creation, because the RecyclerView keeps both
                        // afterwards.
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
            // 头像
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderTwo) holder).iv_head, R.mipmap.icon_place_head);
            // 名称
            ((HolderTwo) holder).tv_name.setText(topicBean.getReal_name());
            // 学校名称
            if (topicBean.getMajor() != null) {
                ((HolderTwo) holder).tv_school.setText(topicBean.getUnivs_name() + " " + topicBean.getMajor());
            } else {
                ((HolderTwo) holder).tv_school.setText(topicBean.getUnivs_name());
            }
            // 内容
            ((HolderTwo) holder).tv_content.setContent(topicBean.getContent(), position, topicBean.getCustom_topic_list());
            // Above, this layout's school line adds the major when it is non-null, for example
            // univs_name, a space, then major. The other two layouts show univs_name alone. The
            // like button rules below match the grid branch.
            if (topicBean.getHas_vote() == 1) {
                ((HolderTwo) holder).tv_like.setSelected(true);
                // 点赞数量
                ((HolderTwo) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
            } else {
                ((HolderTwo) holder).tv_like.setSelected(false);
                // 点赞数量
                if (topicBean.getVote_count().equals("0")) {
                    ((HolderTwo) holder).tv_like.setText("抢首赞");
                } else {
                    ((HolderTwo) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
                }
            }
            // 评论数量
            if (topicBean.getComment_count().equals("0")) {
                ((HolderTwo) holder).tv_comment.setText("抢首评");
            } else {
                ((HolderTwo) holder).tv_comment.setText(TimeStampUtils.formatNum(topicBean.getComment_count(), false));
            }
            // 分享数量
            if (topicBean.getShare_count().equals("0")) {
                ((HolderTwo) holder).tv_share.setText("分享");
            } else {
                ((HolderTwo) holder).tv_share.setText(TimeStampUtils.formatNum(topicBean.getShare_count(), false));
            }
            // Follow button visibility depends only on is_follow being 1, as in the grid branch.
            if (topicBean.getIs_follow() == 1) {
                ((HolderTwo) holder).tv_care.setVisibility(View.GONE);
            } else {
                ((HolderTwo) holder).tv_care.setVisibility(View.VISIBLE);
            }
            // The favourite button is selected only for has_coin 1, and its count text is always
            // formatted, even for "0".
            if (topicBean.getHas_coin() == 1) {
                ((HolderTwo) holder).tv_coin.setSelected(true);
            } else {
                ((HolderTwo) holder).tv_coin.setSelected(false);
            }
            // 收藏数量
            ((HolderTwo) holder).tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));
            // 等级
            if (!topicBean.getVip_level().equals("0")) {
                ((HolderTwo) holder).iv_energy.setVisibility(View.VISIBLE);
                // Vip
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
                // Non-VIP authors get a black name. Level "-1" hides the badge, and any other
                // level shows it with the image chosen below.
                if (topicBean.getLevel().equals("-1")) {
                    ((HolderTwo) holder).iv_energy.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).iv_energy.setVisibility(View.VISIBLE);
                    // The same level-to-image chain as the grid branch. A level outside "0" to "9"
                    // leaves the previous image in place.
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
            // 图片
            Glide.with(mContext)
                    .load(topicBean.getImgUrlList().get(0).getUrl())
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(6))
                            .placeholder(R.mipmap.place_book_image)
                            .fallback(R.mipmap.place_book_image)
                            .error(R.mipmap.place_book_image)
                    ).into(((HolderTwo) holder).iv_single_image);
            // Just above, the single image is always loaded from element 0. That index exists
            // because getItemViewType chose this layout only for a one-element list. Glide rounds
            // its corners with a 6-pixel radius and uses one placeholder image for loading, null
            // and error cases. Visibility in mode 0 then follows the grid branch.
            if (type == 0) {
                // 圈子名称 删除
                ((HolderTwo) holder).tv_top_topic.setVisibility(View.GONE);
                ((HolderTwo) holder).tv_delete.setVisibility(View.GONE);
                ((HolderTwo) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                // 圈子名称
                if (topicBean.getTopic().equals("")) {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                ((HolderTwo) holder).tv_delete.setVisibility(View.GONE);
                ((HolderTwo) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                // In mode 2 the topic label is shown only for a non-empty topic string.
                if (topicBean.getTopic().equals("")) {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                // Delete is hidden only when other is exactly "other". Any other value, including
                // the default "", shows it.
                if (other.equals("other")) {
                    ((HolderTwo) holder).tv_delete.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).tv_delete.setVisibility(View.VISIBLE);
                }
            }
            // 圈子名称
            ((HolderTwo) holder).tv_top_topic.setText("#" + topicBean.getTopic());
            // 时间/地点
            if (topicBean.getIp_address() == null) {
                ((HolderTwo) holder).tv_time_and_location.setText(topicBean.getCreate_time());
            } else {
                ((HolderTwo) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());
            }
            // 评论
            if (topicBean.getComment_list() == null) {
                ((HolderTwo) holder).ll_comment.setVisibility(View.GONE);
            } else {
                // An empty comment list hides the block the same way a null list does.
                if (topicBean.getComment_list().size() == 0) {
                    ((HolderTwo) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).ll_comment.setVisibility(View.VISIBLE);
                    // Each single-image holder keeps its own nested adapter, built on first use
                    // and refreshed through setNewData afterwards.
                    if (((HolderTwo) holder).backgroundCommentAdapter == null) {
                        ((HolderTwo) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                        // The layout manager is attached once, at the same moment the nested
                        // adapter is first set.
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
            // 头像
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderThree) holder).iv_head, R.mipmap.icon_place_head);
            // 名称
            ((HolderThree) holder).tv_name.setText(topicBean.getReal_name());
            // 学校名称
            ((HolderThree) holder).tv_school.setText(topicBean.getUnivs_name());
            // 内容
            ((HolderThree) holder).tv_content.setContent(topicBean.getContent(), position, topicBean.getCustom_topic_list());
            // Video branch. Header, like button and counters follow the same rules as the image
            // branches.
            if (topicBean.getHas_vote() == 1) {
                ((HolderThree) holder).tv_like.setSelected(true);
                // 点赞数量
                ((HolderThree) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
            } else {
                ((HolderThree) holder).tv_like.setSelected(false);
                // 点赞数量
                if (topicBean.getVote_count().equals("0")) {
                    ((HolderThree) holder).tv_like.setText("抢首赞");
                } else {
                    ((HolderThree) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
                }
            }
            // 评论数量
            if (topicBean.getComment_count().equals("0")) {
                ((HolderThree) holder).tv_comment.setText("抢首评");
            } else {
                ((HolderThree) holder).tv_comment.setText(TimeStampUtils.formatNum(topicBean.getComment_count(), false));
            }
            // 分享数量
            if (topicBean.getShare_count().equals("0")) {
                ((HolderThree) holder).tv_share.setText("分享");
            } else {
                ((HolderThree) holder).tv_share.setText(TimeStampUtils.formatNum(topicBean.getShare_count(), false));
            }
            // The follow button is hidden only for is_follow 1.
            if (topicBean.getIs_follow() == 1) {
                ((HolderThree) holder).tv_care.setVisibility(View.GONE);
            } else {
                ((HolderThree) holder).tv_care.setVisibility(View.VISIBLE);
            }
            // Favourite selection follows has_coin, and its count is shown even when it is "0".
            if (topicBean.getHas_coin() == 1) {
                ((HolderThree) holder).tv_coin.setSelected(true);
            } else {
                ((HolderThree) holder).tv_coin.setSelected(false);
            }
            // 收藏数量
            ((HolderThree) holder).tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));
            // 等级
            if (!topicBean.getVip_level().equals("0")) {
                ((HolderThree) holder).iv_energy.setVisibility(View.VISIBLE);
                // Vip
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
                // Non-VIP authors: black name, and the badge is hidden only for level "-1".
                if (topicBean.getLevel().equals("-1")) {
                    ((HolderThree) holder).iv_energy.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).iv_energy.setVisibility(View.VISIBLE);
                    // Level strings "0" to "9" pick the badge image, as in the other branches.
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
            // 视频封面
            Glide.with(mContext)
                    .load(topicBean.getImgUrlList().get(0).getUrl() + "?vframe/jpg/offset/1")
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(6))
                            .placeholder(R.mipmap.place_find_topic_image)
                            .fallback(R.mipmap.place_find_topic_image)
                            .error(R.mipmap.place_find_topic_image)
                    ).into(((HolderThree) holder).iv_video_cover);
            // Just above, the cover image is loaded from the first ImgUrlList URL with a fixed
            // query suffix appended, rounded with a 6-pixel radius, with one placeholder image for
            // loading, null and error cases. Mode 0 then hides the topic label and delete button.
            if (type == 0) {
                // 圈子名称 删除
                ((HolderThree) holder).tv_top_topic.setVisibility(View.GONE);
                ((HolderThree) holder).tv_delete.setVisibility(View.GONE);
                ((HolderThree) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                // 圈子名称
                if (topicBean.getTopic().equals("")) {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                ((HolderThree) holder).tv_delete.setVisibility(View.GONE);
                ((HolderThree) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 2) {
                // In mode 2 the topic label appears only when the topic string is non-empty.
                if (topicBean.getTopic().equals("")) {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.VISIBLE);
                }
                // Delete visibility in mode 2 depends solely on the other field.
                if (other.equals("other")) {
                    ((HolderThree) holder).tv_delete.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).tv_delete.setVisibility(View.VISIBLE);
                }
            }
            // 圈子名称
            ((HolderThree) holder).tv_top_topic.setText("#" + topicBean.getTopic());
            // 时间/地点
            if (topicBean.getIp_address() == null) {
                ((HolderThree) holder).tv_time_and_location.setText(topicBean.getCreate_time());
            } else {
                ((HolderThree) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());
            }
            // 评论
            if (topicBean.getComment_list() == null) {
                ((HolderThree) holder).ll_comment.setVisibility(View.GONE);
            } else {
                // No comments, whether the list is null or empty, means the whole comment block is
                // gone.
                if (topicBean.getComment_list().size() == 0) {
                    ((HolderThree) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).ll_comment.setVisibility(View.VISIBLE);
                    // Lazy, per-holder creation of the nested comment adapter, reused through
                    // setNewData when the holder is recycled for another video post.
                    if (((HolderThree) holder).backgroundCommentAdapter == null) {
                        ((HolderThree) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                        // The layout manager is created only alongside the first adapter, so later
                        // binds do not replace it.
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
        }
    }


    /**
     * 图片布局
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandTextView.OnContentItem {
        // 图片
        private NineGridImageView<GroundChildBean> rv_nine_list;
        // 头像
        private FrameLayout fl_head;
        /**
         * Avatar image inside fl_head. The frame, not this image, receives the clicks.
         */
        private ImageView iv_head;
        /**
         * Author name. Its text colour is reset on every bind according to vip_level.
         */
        private TextView tv_name;
        /**
         * School line, bound from univs_name.
         */
        private TextView tv_school;
        // 关注
        private TextView tv_care;
        // 内容
        private ExpandTextView tv_content;
        // 圈子
        private TextView tv_top_topic;
        // 时间/地点
        private TextView tv_time_and_location;
        // 删除
        private TextView tv_delete;
        // 评论
        private TextView tv_comment;
        // 分享
        private TextView tv_share;
        // 点赞
        private TextView tv_like;
        // 收藏
        private TextView tv_coin;
        // 等级
        private ImageView iv_energy;
        // 评论
        private LinearLayout ll_comment;
        // 评论列表
        private RecyclerView rv_comment_list;
        // 查看全部
        private TextView tv_watch_all;
        // adapter
        private BackgroundCommentAdapter backgroundCommentAdapter;

        /**
         * Looks up every child view once, then registers the holder itself as the click listener
         * for each tappable view. The position tag on those views is filled later, in
         * onBindViewHolder. The grid gets the adapter-wide mAdapter. That field is initialised as
         * the adapter is constructed, before any holder exists, so it is never null here.
         */
        public HolderOne(@NonNull View itemView) {
            super(itemView);
            // 图片
            rv_nine_list = itemView.findViewById(R.id.rv_nine_list);
            // 头像
            fl_head = itemView.findViewById(R.id.fl_head);
            // Avatar image, loaded as a circle with a placeholder in onBindViewHolder.
            iv_head = itemView.findViewById(R.id.iv_head);
            // Name view, coloured per vip_level at bind time.
            tv_name = itemView.findViewById(R.id.tv_name);
            // School view.
            tv_school = itemView.findViewById(R.id.tv_school);
            // 关注
            tv_care = itemView.findViewById(R.id.tv_care);
            // 内容
            tv_content = itemView.findViewById(R.id.tv_content);
            // 圈子
            tv_top_topic = itemView.findViewById(R.id.tv_top_topic);
            // 时间/地点
            tv_time_and_location = itemView.findViewById(R.id.tv_time_and_location);
            // 删除
            tv_delete = itemView.findViewById(R.id.tv_delete);
            // 评论
            tv_comment = itemView.findViewById(R.id.tv_comment);
            // 分享
            tv_share = itemView.findViewById(R.id.tv_share);
            // 点赞
            tv_like = itemView.findViewById(R.id.tv_like);
            // 收藏
            tv_coin = itemView.findViewById(R.id.tv_coin);
            // 等级
            iv_energy = itemView.findViewById(R.id.iv_energy);
            // 评论
            ll_comment = itemView.findViewById(R.id.ll_comment);
            // 评论列表
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            // 查看全部
            tv_watch_all = itemView.findViewById(R.id.tv_watch_all);
            // 等级点击
            iv_energy.setOnClickListener(this);
            // 内容点击
            tv_content.setOnItemClick(this);
            //评论
            tv_comment.setOnClickListener(this);
            // 分享
            tv_share.setOnClickListener(this);
            // 点赞
            tv_like.setOnClickListener(this);
            // 收藏
            tv_coin.setOnClickListener(this);
            // 圈子名称
            tv_top_topic.setOnClickListener(this);
            // 关注
            tv_care.setOnClickListener(this);
            // 头像
            fl_head.setOnClickListener(this);
            // 删除
            tv_delete.setOnClickListener(this);
            // 查看全部
            tv_watch_all.setOnClickListener(this);
            // 图片adapter
            rv_nine_list.setAdapter(mAdapter);
            // 图片点击事件
            rv_nine_list.setItemImageClickListener(new ItemImageClickListener<GroundChildBean>() {
                // Called with the tapped cell's index and the full image list of this post.
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<GroundChildBean> list) {
                    // Opens the preview dialog on the whole list, starting at the tapped image.
                    // For example, tapping the third cell passes index 2.
                    new PicturePreviewDialog(mContext, list, index).show();
                }
            });
        }

        /**
         * Shared handler for every tappable view in the row. Each of those views is tagged with
         * the row position in onBindViewHolder, so the cast from getTag always finds an Integer.
         * The tag holds the position at the last bind, which stays current because every list
         * change triggers a full rebind.
         */
        @Override
        public void onClick(View v) {
            // 获取位置
            int position = (int) v.getTag();
            // 获取数据
            TopicBean topicBean = mTopicBeanList.get(position);
            // Dispatches on the view id. Every case here first returns early whenever
            // NoFastClickUtils.isFastClick() reports true, so a burst of taps acts at most once as
            // far as that helper allows.
            switch (v.getId()) {
                // The level badge opens the grade rule screen directly instead of going through
                // OnItem.
                case R.id.iv_energy:
                    // 等级
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // The author's uid travels under the key "intent_user_id", which the receiving
                    // activity has to read under the same key.
                    Intent intent = new Intent(mContext, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", topicBean.getUid());
                    // Started from the adapter's activity, so no new-task flag is needed.
                    mContext.startActivity(intent);
                    break;
                // The follow action is left entirely to the listener, which receives the bean.
                case R.id.tv_care:
                    // 关注
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // With no OnItem installed, follow taps do nothing beyond the fast-click
                    // check.
                    if (onItem != null) {
                        onItem.setOnCareItem(topicBean);
                    }
                    break;
                // The avatar frame asks the listener to open the author's profile, handing over
                // the bean.
                case R.id.fl_head:
                    // 头像/昵称
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Skipped silently when no listener is set.
                    if (onItem != null) {
                        onItem.setOnOtherCenter(topicBean);
                    }
                    break;
                // The comment counter hands both position and bean to the listener, so it can
                // later call notifyNewData with the same position.
                case R.id.tv_comment:
                    // 评论
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Without a listener, comment taps are ignored.
                    if (onItem != null) {
                        onItem.setOnDiscussItem(position, topicBean);
                    }
                    break;
                // Delete passes position and bean, matching the removeData overloads the listener
                // can use.
                case R.id.tv_delete:
                    // 删除
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // The listener decides whether to remove the row, so nothing is deleted here.
                    if (onItem != null) {
                        onItem.setOnDeleteItem(position, topicBean);
                    }
                    break;
                // Viewing all comments routes to the same setOnDiscussItem callback as the comment
                // counter.
                case R.id.tv_watch_all:
                    // 查看全部评论
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Both entry points behave identically from the listener's side.
                    if (onItem != null) {
                        onItem.setOnDiscussItem(position, topicBean);
                    }
                    break;
                // Share passes the holder's own share view along with the bean.
                case R.id.tv_share:
                    // 分享
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Ignored when no listener is registered.
                    if (onItem != null) {
                        onItem.setOnShareItem(topicBean, tv_share);
                    }
                    break;
                // Like taps pass only the bean. The position is not sent, unlike comment and
                // delete.
                case R.id.tv_like:
                    //点赞
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Null listener means the tap only passes the fast-click guard and stops.
                    if (onItem != null) {
                        onItem.setOnLikeItem(topicBean);
                    }
                    break;
                // Favourite passes the holder's tv_coin view first, then the bean. The argument
                // order is the reverse of setOnShareItem.
                case R.id.tv_coin:
                    // 收藏
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Forwarded only when a listener is set.
                    if (onItem != null) {
                        onItem.setOnCoinItem(tv_coin, topicBean);
                    }
                    break;
                // The topic label opens the topic detail screen directly.
                case R.id.tv_top_topic:
                    // 圈子名称
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // The topic id goes under the key "intent_topic_id".
                    Intent intent1 = new Intent(mContext, TopicDetailActivity.class);
                    intent1.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(intent1);
                    break;
                // Views without a case fall through without effect. In practice only the views
                // registered in the constructor reach this method.
                default:
                    break;
            }
        }

        /**
         * Called through ExpandTextView's OnContentItem callback, with a position supplied by that
         * view rather than read from a tag. onBindViewHolder passes the bound position into
         * setContent.
         */
        @Override
        public void setOnContentItem(int position) {
            // The position must be a valid index into the current list, or get throws.
            TopicBean topicBean = mTopicBeanList.get(position);
            // Content taps reach the listener as setOnCommentItem, not setOnDiscussItem.
            if (onItem != null) {
                onItem.setOnCommentItem(position, topicBean);
            }
        }
    }


    /**
     * 图片布局（一张图片）
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandTextView.OnContentItem {
        // 图片
        private FrameLayout fl_single_image;
        /**
         * Image view inside the single-image frame. Glide loads into it at bind time.
         */
        private ImageView iv_single_image;
        // 头像
        private FrameLayout fl_head;
        /**
         * Circular avatar image inside fl_head.
         */
        private ImageView iv_head;
        /**
         * Author name, recoloured on every bind.
         */
        private TextView tv_name;
        /**
         * School line. For this layout it can include the major.
         */
        private TextView tv_school;
        // 关注
        private TextView tv_care;
        // 内容
        private ExpandTextView tv_content;
        // 圈子
        private TextView tv_top_topic;
        // 时间/地点
        private TextView tv_time_and_location;
        // 删除
        private TextView tv_delete;
        // 评论
        private TextView tv_comment;
        // 分享
        private TextView tv_share;
        // 点赞
        private TextView tv_like;
        // 收藏
        private TextView tv_coin;
        // 等级
        private ImageView iv_energy;
        // 评论
        private LinearLayout ll_comment;
        // 评论列表
        private RecyclerView rv_comment_list;
        // 查看全部
        private TextView tv_watch_all;
        // adapter
        private BackgroundCommentAdapter backgroundCommentAdapter;

        /**
         * Same wiring as the grid holder, except that the single-image frame replaces the
         * nine-grid and is also registered for clicks. It has no image adapter, because the
         * picture is loaded directly in onBindViewHolder.
         */
        public HolderTwo(@NonNull View itemView) {
            super(itemView);
            // 图片
            fl_single_image = itemView.findViewById(R.id.fl_single_image);
            // Target of the rounded Glide load.
            iv_single_image = itemView.findViewById(R.id.iv_single_image);
            // 头像
            fl_head = itemView.findViewById(R.id.fl_head);
            // Avatar image loaded as a circle at bind time.
            iv_head = itemView.findViewById(R.id.iv_head);
            // Name view.
            tv_name = itemView.findViewById(R.id.tv_name);
            // School view.
            tv_school = itemView.findViewById(R.id.tv_school);
            // 关注
            tv_care = itemView.findViewById(R.id.tv_care);
            // 内容
            tv_content = itemView.findViewById(R.id.tv_content);
            // 圈子
            tv_top_topic = itemView.findViewById(R.id.tv_top_topic);
            // 时间/地点
            tv_time_and_location = itemView.findViewById(R.id.tv_time_and_location);
            // 评论
            tv_comment = itemView.findViewById(R.id.tv_comment);
            // 分享
            tv_share = itemView.findViewById(R.id.tv_share);
            // 点赞
            tv_like = itemView.findViewById(R.id.tv_like);
            // 收藏
            tv_coin = itemView.findViewById(R.id.tv_coin);
            // 等级
            iv_energy = itemView.findViewById(R.id.iv_energy);
            // 删除
            tv_delete = itemView.findViewById(R.id.tv_delete);
            // 评论
            ll_comment = itemView.findViewById(R.id.ll_comment);
            // 评论列表
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            // 查看全部
            tv_watch_all = itemView.findViewById(R.id.tv_watch_all);
            // 等级点击
            iv_energy.setOnClickListener(this);
            // 内容点击
            tv_content.setOnItemClick(this);
            //评论
            tv_comment.setOnClickListener(this);
            // 分享
            tv_share.setOnClickListener(this);
            // 点赞
            tv_like.setOnClickListener(this);
            // 收藏
            tv_coin.setOnClickListener(this);
            // 圈子名称
            tv_top_topic.setOnClickListener(this);
            // 图片
            fl_single_image.setOnClickListener(this);
            // 关注
            tv_care.setOnClickListener(this);
            // 头像
            fl_head.setOnClickListener(this);
            // 删除
            tv_delete.setOnClickListener(this);
            // 查看全部
            tv_watch_all.setOnClickListener(this);
        }

        /**
         * Reads the row position from the tag written at bind time, then looks up the post before
         * dispatching.
         */
        @Override
        public void onClick(View v) {
            // 获取位置
            int position = (int) v.getTag();
            // 获取数据
            TopicBean topicBean = mTopicBeanList.get(position);
            // The same dispatch as the grid holder, plus a case for the single-image frame.
            switch (v.getId()) {
                // The badge opens the grade rule activity for the author's uid.
                case R.id.iv_energy:
                    // 等级
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // The activity reads the uid under the key "intent_user_id".
                    Intent intent1 = new Intent(mContext, GradeRuleActivity.class);
                    intent1.putExtra("intent_user_id", topicBean.getUid());
                    // Launched from the adapter's activity context.
                    mContext.startActivity(intent1);
                    break;
                // The follow action goes to the listener.
                case R.id.tv_care:
                    // 关注
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Guarded against a missing listener.
                    if (onItem != null) {
                        onItem.setOnCareItem(topicBean);
                    }
                    break;
                // The avatar frame requests the author's profile from the listener.
                case R.id.fl_head:
                    // 头像/昵称
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Skipped without a listener.
                    if (onItem != null) {
                        onItem.setOnOtherCenter(topicBean);
                    }
                    break;
                // The comment counter forwards position and bean.
                case R.id.tv_comment:
                    // 评论
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Ignored when onItem is null.
                    if (onItem != null) {
                        onItem.setOnDiscussItem(position, topicBean);
                    }
                    break;
                // The delete request goes to the listener with position and bean.
                case R.id.tv_delete:
                    // 删除
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // The adapter itself removes nothing here.
                    if (onItem != null) {
                        onItem.setOnDeleteItem(position, topicBean);
                    }
                    break;
                // The view-all link uses the same callback as the comment counter.
                case R.id.tv_watch_all:
                    // 查看全部评论
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Only forwarded when a listener is present.
                    if (onItem != null) {
                        onItem.setOnDiscussItem(position, topicBean);
                    }
                    break;
                // Share hands the listener this holder's tv_share.
                case R.id.tv_share:
                    // 分享
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Guarded by the null check.
                    if (onItem != null) {
                        onItem.setOnShareItem(topicBean, tv_share);
                    }
                    break;
                // Like passes only the bean.
                case R.id.tv_like:
                    //点赞
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Forwarded when a listener exists.
                    if (onItem != null) {
                        onItem.setOnLikeItem(topicBean);
                    }
                    break;
                // Favourite passes tv_coin, then the bean.
                case R.id.tv_coin:
                    // 收藏
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Null-checked like the other callbacks.
                    if (onItem != null) {
                        onItem.setOnCoinItem(tv_coin, topicBean);
                    }
                    break;
                // Unlike the other cases, the image tap does not consult NoFastClickUtils. It
                // opens the preview straight away.
                case R.id.fl_single_image:
                    // 图片点击
                    new PicturePreviewDialog(mContext, topicBean.getImgUrlList(), 0).show();
                    // Index 0 is the only image in a single-image row.
                    break;
                // The topic label opens the topic detail screen with the topic id.
                case R.id.tv_top_topic:
                    // 圈子名称
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // The id is sent under the key "intent_topic_id".
                    Intent intent3 = new Intent(mContext, TopicDetailActivity.class);
                    intent3.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(intent3);
                    // Leaves the switch after starting the activity.
                    break;
                // Unmatched ids are ignored.
                default:
                    break;
            }
        }

        /**
         * Content-tap callback from ExpandTextView, forwarded as setOnCommentItem with the given
         * position.
         */
        @Override
        public void setOnContentItem(int position) {
            // Fetches the post from the current list by that position.
            TopicBean topicBean = mTopicBeanList.get(position);
            // Silently ignored without a listener.
            if (onItem != null) {
                onItem.setOnCommentItem(position, topicBean);
            }
        }
    }


    /**
     * 视频布局
     */
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandTextView.OnContentItem {
        // 视频
        private RelativeLayout rl_video;
        /**
         * Cover image for the video, filled by Glide at bind time.
         */
        private ImageView iv_video_cover;
        // 头像
        private FrameLayout fl_head;
        /**
         * Circular avatar inside fl_head.
         */
        private ImageView iv_head;
        /**
         * Name view, coloured by vip_level.
         */
        private TextView tv_name;
        /**
         * School view.
         */
        private TextView tv_school;
        // 关注
        private TextView tv_care;
        // 内容
        private ExpandTextView tv_content;
        // 圈子
        private TextView tv_top_topic;
        // 时间/地点
        private TextView tv_time_and_location;
        // 删除
        private TextView tv_delete;
        // 评论
        private TextView tv_comment;
        // 分享
        private TextView tv_share;
        // 点赞
        private TextView tv_like;
        // 收藏
        private TextView tv_coin;
        // 等级
        private ImageView iv_energy;
        // 评论
        private LinearLayout ll_comment;
        // 评论列表
        private RecyclerView rv_comment_list;
        // 查看全部
        private TextView tv_watch_all;
        // adapter
        private BackgroundCommentAdapter backgroundCommentAdapter;

        /**
         * Same wiring as the other holders, with the video container rl_video registered for
         * clicks in place of an image view.
         */
        public HolderThree(@NonNull View itemView) {
            super(itemView);
            // 视频
            rl_video = itemView.findViewById(R.id.rl_video);
            // Image view that receives the rounded cover load.
            iv_video_cover = itemView.findViewById(R.id.iv_video_cover);
            // 头像
            fl_head = itemView.findViewById(R.id.fl_head);
            // Avatar image.
            iv_head = itemView.findViewById(R.id.iv_head);
            // Name view.
            tv_name = itemView.findViewById(R.id.tv_name);
            // School view.
            tv_school = itemView.findViewById(R.id.tv_school);
            // 关注
            tv_care = itemView.findViewById(R.id.tv_care);
            // 内容
            tv_content = itemView.findViewById(R.id.tv_content);
            // 圈子
            tv_top_topic = itemView.findViewById(R.id.tv_top_topic);
            // 时间/地点
            tv_time_and_location = itemView.findViewById(R.id.tv_time_and_location);
            // 删除
            tv_delete = itemView.findViewById(R.id.tv_delete);
            // 评论
            tv_comment = itemView.findViewById(R.id.tv_comment);
            // 分享
            tv_share = itemView.findViewById(R.id.tv_share);
            // 点赞
            tv_like = itemView.findViewById(R.id.tv_like);
            // 收藏
            tv_coin = itemView.findViewById(R.id.tv_coin);
            // 等级
            iv_energy = itemView.findViewById(R.id.iv_energy);
            // 评论
            ll_comment = itemView.findViewById(R.id.ll_comment);
            // 评论列表
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            // 查看全部
            tv_watch_all = itemView.findViewById(R.id.tv_watch_all);
            // 等级点击
            iv_energy.setOnClickListener(this);
            // 内容点击
            tv_content.setOnItemClick(this);
            //评论
            tv_comment.setOnClickListener(this);
            // 分享
            tv_share.setOnClickListener(this);
            // 点赞
            tv_like.setOnClickListener(this);
            // 收藏
            tv_coin.setOnClickListener(this);
            // 圈子名称
            tv_top_topic.setOnClickListener(this);
            // 视频
            rl_video.setOnClickListener(this);
            // 关注
            tv_care.setOnClickListener(this);
            // 头像
            fl_head.setOnClickListener(this);
            // 删除
            tv_delete.setOnClickListener(this);
            // 查看全部
            tv_watch_all.setOnClickListener(this);
        }

        /**
         * The position comes from the tag set at bind time, and every view registered below is
         * tagged there.
         */
        @Override
        public void onClick(View v) {
            // 获取位置
            int position = (int) v.getTag();
            // 获取数据
            TopicBean topicBean = mTopicBeanList.get(position);
            // The same dispatch as the other holders, plus a case for playing the video.
            switch (v.getId()) {
                // The badge opens the grade rule activity with the author's uid.
                case R.id.iv_energy:
                    // 等级
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // The uid is sent as the extra "intent_user_id".
                    Intent intent1 = new Intent(mContext, GradeRuleActivity.class);
                    intent1.putExtra("intent_user_id", topicBean.getUid());
                    // Launched from the adapter's activity.
                    mContext.startActivity(intent1);
                    break;
                // The follow action goes to the listener.
                case R.id.tv_care:
                    // 关注
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Skipped if no listener is set.
                    if (onItem != null) {
                        onItem.setOnCareItem(topicBean);
                    }
                    break;
                // The avatar frame asks for the author's profile.
                case R.id.fl_head:
                    // 头像/昵称
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Null listener means no action.
                    if (onItem != null) {
                        onItem.setOnOtherCenter(topicBean);
                    }
                    break;
                // The comment counter forwards position and bean.
                case R.id.tv_comment:
                    // 评论
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Guarded by the null check.
                    if (onItem != null) {
                        onItem.setOnDiscussItem(position, topicBean);
                    }
                    break;
                // The delete request is forwarded with position and bean.
                case R.id.tv_delete:
                    // 删除
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Nothing is removed here. The listener decides.
                    if (onItem != null) {
                        onItem.setOnDeleteItem(position, topicBean);
                    }
                    break;
                // The view-all link shares the comment counter's callback.
                case R.id.tv_watch_all:
                    // 查看全部评论
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Only called when a listener exists.
                    if (onItem != null) {
                        onItem.setOnDiscussItem(position, topicBean);
                    }
                    break;
                // Share passes this holder's tv_share.
                case R.id.tv_share:
                    // 分享
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Null-checked.
                    if (onItem != null) {
                        onItem.setOnShareItem(topicBean, tv_share);
                    }
                    break;
                // Like passes only the bean.
                case R.id.tv_like:
                    //点赞
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Forwarded when set.
                    if (onItem != null) {
                        onItem.setOnLikeItem(topicBean);
                    }
                    break;
                // Favourite passes tv_coin, then the bean.
                case R.id.tv_coin:
                    // 收藏
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Guarded like the others.
                    if (onItem != null) {
                        onItem.setOnCoinItem(tv_coin, topicBean);
                    }
                    break;
                // Tapping the video area opens PreviewActivity directly, without the
                // NoFastClickUtils check the other cases use.
                case R.id.rl_video:
                    // 播放视频
                    Intent intent4 = new Intent(mContext, PreviewActivity.class);
                    // The URL travels under the key "intent_url". Element 0 exists for video rows
                    // only if the post has at least one entry.
                    intent4.putExtra("intent_url", topicBean.getImgUrlList().get(0).getUrl());
                    mContext.startActivity(intent4);
                    // Leaves the switch after starting playback.
                    break;
                // The topic label opens topic detail for the post's topic id.
                case R.id.tv_top_topic:
                    // 圈子名称
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Sent as the extra "intent_topic_id".
                    Intent intent3 = new Intent(mContext, TopicDetailActivity.class);
                    intent3.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(intent3);
                    // Done once the activity is started.
                    break;
                // Other ids fall through with no effect.
                default:
                    break;
            }
        }

        /**
         * Forwards content taps from ExpandTextView to setOnCommentItem, using the position that
         * view supplies.
         */
        @Override
        public void setOnContentItem(int position) {
            // The position must index the current list.
            TopicBean topicBean = mTopicBeanList.get(position);
            // Ignored when no listener is installed.
            if (onItem != null) {
                onItem.setOnCommentItem(position, topicBean);
            }
        }
    }


    /*
     *  实现多张图片的9宫格
     **/
    private NineGridImageViewAdapter<GroundChildBean> mAdapter = new NineGridImageViewAdapter<GroundChildBean>() {
        // Draws one grid cell with Glide. Unlike the single-image and video layouts, no
        // rounded-corner transform is applied. A single placeholder image covers loading, null URL
        // and error.
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, GroundChildBean gtb) {
            // Uses the context the grid supplies, not mContext. This one adapter instance is
            // shared by every grid holder, since it keeps no per-row state.
            Glide.with(context)
                    .load(gtb.getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.place_book_image)
                            .fallback(R.mipmap.place_book_image)
                            .error(R.mipmap.place_book_image))
                    .into(imageView);
        }

        // Cells are created by the base class unchanged. This override only delegates.
        @Override
        protected ImageView generateImageView(Context context) {
            // Returns the base class's image view as is.
            return super.generateImageView(context);
        }

        // Left empty. In HolderOne, taps on grid images open the preview through the
        // ItemImageClickListener set on each grid.
        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int index, List<GroundChildBean> list) {
        }
    };


    /**
     * 接口
     */
    public interface OnItem {
        // 头像/昵称
        void setOnOtherCenter(TopicBean topicBean);

        // 关注
        void setOnCareItem(TopicBean topicBean);

        // 点赞
        void setOnLikeItem(TopicBean topicBean);

        // 内容点击
        void setOnCommentItem(int position, TopicBean topicBean);

        // 评论
        void setOnDiscussItem(int position, TopicBean topicBean);

        // 分享
        void setOnShareItem(TopicBean topicBean, TextView textView);

        // 收藏
        void setOnCoinItem(TextView textView, TopicBean topicBean);

        // 删除
        void setOnDeleteItem(int position, TopicBean topicBean);
    }

    /**
     * Receiver for follow, profile, like, content, comment, share, favourite and delete taps. It
     * stays null until setOnItemClick is called, and every forwarding site checks for null, so
     * taps are dropped until then. Badge, topic, image and video taps never go through it.
     */
    private OnItem onItem;

    /**
     * Can be called at any time, because handlers read the field when a tap happens. Passing null
     * turns the forwarded actions off again.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
