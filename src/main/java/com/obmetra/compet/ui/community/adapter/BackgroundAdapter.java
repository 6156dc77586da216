/*
 * Binds a list of TopicBean posts to a RecyclerView and picks one of three row layouts per post:
 * an image grid, a single image, or a video cover. The host replaces or edits the shared
 * mTopicBeanList through setNewData, loadMore, addData, the remove methods and notifyNewData, and
 * each of these ends with notifyDataSetChanged so every visible row is bound again.
 * onBindViewHolder fills the author header, level badge, counters, preview comments and review
 * state, and the list type and source decide which controls appear. It also writes the row
 * position into the clickable views' tags. The holders read those tags on click, drop rapid
 * repeats through NoFastClickUtils, and then either start an activity or dialog themselves or pass
 * the TopicBean to the OnItem callbacks set by setOnItemClick.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.obmetra.compet.ui.publish.activity.PublishTopicActivity;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.view.ExpandTextView;
import com.obmetra.compet.view.PicturePreviewDialog;

import java.util.List;

/**
 * The holder classes are inner, non-static classes, so their click handlers read mTopicBeanList,
 * type, mContext and onItem straight from this adapter instance. Any change to those fields is
 * seen by clicks on rows that are already bound.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. 1 builds the
     * grid row, 2 the single-image row and 3 the video row, so both methods must agree if a value
     * changes.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;
    /**
     * Used for Glide loads, nested layout managers, preview dialogs and every startActivity call
     * made from the rows.
     */
    private FragmentActivity mContext;
    /**
     * Passed only to the nested BackgroundCommentAdapter instances created during binding.
     */
    private Fragment mFragment;
    /**
     * Decides visibility and click gating. With 0, the topic, delete, review and edit controls are
     * hidden. With 1, the topic tag shows when one is present. With 2, the delete control, review
     * marker and edit control are added, and pending posts are gated. Both constructors overwrite
     * the initial 1.
     */
    private int type = 1;// 0-登记簿bg 1-发现topic 2-个人中心我的发布
    private List<TopicBean> mTopicBeanList;
    /**
     * Null until setOnItemClick runs. Every use in this class checks for null first, so clicks
     * made before a callback is set only skip the host notification.
     */
    private OnItem onItem;
    /**
     * Read only when type is 2. The exact value "other" hides tv_delete, and any other value shows
     * it.
     */
    private String source = "";//记录设置是其他人动态还是我的动态

    /**
     * Leaves source at its initial value, which is not "other", so in type 2 the delete control is
     * shown on every row.
     */
    public BackgroundAdapter(FragmentActivity context, Fragment fragment, int type) {
        this.mContext = context;
        this.mFragment = fragment;
        this.type = type;
    }

    /**
     * Lets a type 2 list hide the delete control: passing "other" makes binding set tv_delete to
     * GONE on each row.
     */
    public BackgroundAdapter(FragmentActivity context, Fragment fragment, int type, String source) {
        this.mContext = context;
        this.mFragment = fragment;
        this.type = type;
        this.source = source;
    }

    /**
     * Inserts at index 0 so the new post becomes the first row. mTopicBeanList is null until
     * setNewData runs, so that call must come first. The full rebind also rewrites the position
     * tags of every row shifted down by the insert.
     */
    public void addData(TopicBean topicBean) {
        mTopicBeanList.add(0, topicBean);
        notifyDataSetChanged();
    }

    /**
     * Removes by index. The index must lie in 0..size-1, or List.remove throws
     * IndexOutOfBoundsException. A full rebind is needed because clickable views keep their
     * position in tags, and every later row moves up by one.
     */
    public void deleteData(int position) {
        mTopicBeanList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element that matches through equals. If nothing matches, the list stays
     * unchanged, but all rows are still rebound.
     */
    public void removeData(TopicBean topicBean) {
        mTopicBeanList.remove(topicBean);
        notifyDataSetChanged();
    }

    /**
     * Same effect as deleteData: remove by index, then rebind all rows so the position tags follow
     * the new indices.
     */
    public void removeData(int position) {
        mTopicBeanList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later addData, loadMore and remove
     * calls change that same list. Passing null makes getItemCount report zero.
     */
    public void setNewData(List<TopicBean> topicBeanList) {
        this.mTopicBeanList = topicBeanList;
        notifyDataSetChanged();
    }

    /**
     * Appends the new page after the current rows; rows already present keep their indices. It
     * needs a list from setNewData, because mTopicBeanList starts out null.
     */
    public void loadMore(List<TopicBean> topicBeanList) {
        mTopicBeanList.addAll(topicBeanList);
        notifyDataSetChanged();
    }

    /**
     * Overwrites the interaction fields of the post at position in place, so the next bind shows
     * its new like, coin, comment and follow state and its new preview comments. The counts stay
     * strings, as binding compares them with "0" and passes them to TimeStampUtils.formatNum.
     */
    public void notifyNewData(int position, int has_coin, String coin_count, int has_vote, String vote_count, String comment_count, int is_follow, List<CommentListBean> comment_list) {
        TopicBean topicBean = mTopicBeanList.get(position);
        topicBean.setHas_coin(has_coin);
        topicBean.setCoin_count(coin_count);
        topicBean.setHas_vote(has_vote);
        topicBean.setVote_count(vote_count);
        topicBean.setComment_count(comment_count);
        topicBean.setIs_follow(is_follow);
        topicBean.setComment_list(comment_list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so the RecyclerView can be attached and laid out before
        // setNewData has run.
        int count = mTopicBeanList == null ? 0 : mTopicBeanList.size();
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each case inflates its row layout with attachToRoot false, because RecyclerView attaches
        // the returned item view itself.
        switch (viewType) {
            case HOLDER_ONE: {//九宫格
                View rootView = inflater.inflate(R.layout.item_ground_one_list, parent, false);
                return new HolderOne(rootView);
            }
            case HOLDER_TWO: {//单图
                View rootView = inflater.inflate(R.layout.item_ground_two_list, parent, false);
                return new HolderTwo(rootView);
            }
            case HOLDER_THREE: {//视频
                View rootView = inflater.inflate(R.layout.item_ground_three_list, parent, false);
                return new HolderThree(rootView);
            }
        }
        // Reached only for a viewType other than 1, 2 or 3, and getItemViewType never returns one.
        return null;
    }

    @Override
    public int getItemViewType(int position) {// 根据位置返回ViewHolder类型
        // A post with works_type 0 and exactly one image gets HOLDER_TWO. works_type 0 with any
        // other count, for example three images or none, gets the grid. Any non-zero works_type
        // gets the video row. getImgUrlList must not be null when works_type is 0.
        TopicBean topicBean = mTopicBeanList.get(position);
        if (topicBean.getWorks_type() == 0) {
            if (topicBean.getImgUrlList().size() == 1) {
                return HOLDER_TWO;
            } else {
                return HOLDER_ONE;
            }
        } else {
            return HOLDER_THREE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {//填充数据
        // One branch per holder class. Each branch fills the same header, counters, badge, status
        // and comment views, and the single-image and video branches also load one picture.
        // Visibility and selection are set on both sides of each condition, because a recycled
        // holder would otherwise keep the state of the post it showed last.
        TopicBean topicBean = mTopicBeanList.get(position);
        if (holder instanceof HolderOne) {//九宫格
            // Loads the author avatar as a circle through GlideLoadUtils, with icon_place_head as
            // the placeholder resource.
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderOne) holder).iv_head, R.mipmap.icon_place_head);
            ((HolderOne) holder).tv_name.setText(topicBean.getReal_name());//用户名
            // With no school name, ll_name is centred vertically beside fl_head. With one, ll_name
            // is aligned to the top of fl_head instead, through setLlNameVerticalCenter.
            if (TextUtils.isEmpty(topicBean.getUnivs_name())) {
                ((HolderOne) holder).tv_school.setVisibility(View.GONE);
                setLlNameVerticalCenter(((HolderOne) holder).ll_name, ((HolderOne) holder).fl_head, true);
            } else {
                ((HolderOne) holder).tv_school.setVisibility(View.VISIBLE);
                ((HolderOne) holder).tv_school.setText(topicBean.getUnivs_name());//学校名称
                setLlNameVerticalCenter(((HolderOne) holder).ll_name, ((HolderOne) holder).fl_head, false);
            }
            ((HolderOne) holder).tv_content.setContent(topicBean.getContent(), position, topicBean.getCustom_topic_list());//内容
            // A liked post shows its formatted count, even a zero one. An unliked post whose count
            // is exactly the string "0" shows the first-like prompt instead. Selection is set in
            // both branches, so a recycled row never keeps the previous post's like state.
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
            // Exact comparison with "0" picks the first-comment prompt. Any other string, for
            // example "12", goes through TimeStampUtils.formatNum with false as its second
            // argument.
            if (topicBean.getComment_count().equals("0")) {
                ((HolderOne) holder).tv_comment.setText("抢首评");
            } else {
                ((HolderOne) holder).tv_comment.setText(TimeStampUtils.formatNum(topicBean.getComment_count(), false));
            }
            // A share count of "0" shows the plain share label in place of a number.
            if (topicBean.getShare_count().equals("0")) {
                ((HolderOne) holder).tv_share.setText("分享");
            } else {
                ((HolderOne) holder).tv_share.setText(TimeStampUtils.formatNum(topicBean.getShare_count(), false));
            }
            // The follow control is hidden when the author is already followed, or when the post's
            // uid equals LoginUtil.getUserId(). Because of the second check, no follow control
            // appears on the user's own posts.
            if (topicBean.getIs_follow() == 1) {//已关注
                ((HolderOne) holder).tv_care.setVisibility(View.GONE);
            } else {//未关注，关注中
                if (topicBean.getUid().equals(LoginUtil.getUserId())) {
                    ((HolderOne) holder).tv_care.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).tv_care.setVisibility(View.VISIBLE);
                }
            }

            // The coin state only toggles selection. The count text below is written in both
            // states, so a zero coin count is shown as formatNum renders it rather than as a
            // prompt.
            if (topicBean.getHas_coin() == 1) {//是否投币0=未投，1=已投
                ((HolderOne) holder).tv_coin.setSelected(true);
            } else {
                ((HolderOne) holder).tv_coin.setSelected(false);
            }
            ((HolderOne) holder).tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));//投币数
            // A vip_level other than "0" shows the badge, and the values "1" to "3" each set both
            // a name colour and the matching badge image. In the else branch the name colour goes
            // back to black before the plain level is checked. This clears a VIP colour left by
            // the post this recycled row showed before.
            if (!topicBean.getVip_level().equals("0")) {//身份认证，vip
                ((HolderOne) holder).iv_energy.setVisibility(View.VISIBLE);//显示能量
                if (topicBean.getVip_level().equals("1")) {
                    ((HolderOne) holder).tv_name.setTextColor(Color.parseColor("#005D3E"));//铜名字颜色
                    ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_bronze);//铜能量
                } else if (topicBean.getVip_level().equals("2")) {
                    ((HolderOne) holder).tv_name.setTextColor(Color.parseColor("#7E93D4"));//银名字颜色
                    ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_silver);//银能量
                } else if (topicBean.getVip_level().equals("3")) {
                    ((HolderOne) holder).tv_name.setTextColor(Color.parseColor("#D4AA79"));//金名字颜色
                    ((HolderOne) holder).iv_energy.setImageResource(R.mipmap.grade_gold);//金能量
                }
            } else {
                ((HolderOne) holder).tv_name.setTextColor(Color.parseColor("#000000"));//黑色名字颜色
                // Level "-1" hides the badge completely; the other levels show it and choose the
                // image below.
                if (topicBean.getLevel().equals("-1")) {
                    ((HolderOne) holder).iv_energy.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).iv_energy.setVisibility(View.VISIBLE);//显示能量
                    // Levels "0" to "9" map one-to-one onto the grade badge images, compared as
                    // exact strings.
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

            // rv_nine_list has just received the post's whole image list for the grid. Rows of
            // type 0 never show the topic, delete, review or edit controls, but always show likes.
            if (type == 0) {//登记簿
                ((HolderOne) holder).tv_top_topic.setVisibility(View.GONE);//头部话题
                ((HolderOne) holder).tv_delete.setVisibility(View.GONE);//删除动态
                ((HolderOne) holder).tv_like.setVisibility(View.VISIBLE);//点赞
                ((HolderOne) holder).iv_review.setVisibility(View.GONE);//审核
                ((HolderOne) holder).tv_alert.setVisibility(View.GONE);//编辑
            } else if (type == 1) {//发现一级页面
                // Type 1 shows the topic tag only for a non-empty topic string. The text itself,
                // prefixed with "#", is set after the type branches for every type.
                if (topicBean.getTopic().equals("")) {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.GONE);//头部话题
                } else {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.VISIBLE);//头部话题
                }
                ((HolderOne) holder).tv_delete.setVisibility(View.GONE);//删除动态
                ((HolderOne) holder).tv_like.setVisibility(View.VISIBLE);//点赞
                ((HolderOne) holder).iv_review.setVisibility(View.GONE);//审核
                ((HolderOne) holder).tv_alert.setVisibility(View.GONE);//编辑
            } else if (type == 2) {//个人中心我的发布
                // Type 2 uses the same topic rule as type 1 before adding the delete and review
                // controls.
                if (topicBean.getTopic().equals("")) {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.GONE);//头部话题
                } else {
                    ((HolderOne) holder).tv_top_topic.setVisibility(View.VISIBLE);//头部话题
                }
                // Delete is hidden only when the adapter was built with source "other".
                if (source.equals("other")) {
                    ((HolderOne) holder).tv_delete.setVisibility(View.GONE);//删除动态
                } else {
                    ((HolderOne) holder).tv_delete.setVisibility(View.VISIBLE);//删除动态
                }

                // is_valid 1 hides the review marker and the edit control. 0 shows the reviewing
                // icon without edit. -1 shows the failed icon plus tv_alert, whose listener
                // reopens the post in PublishTopicActivity.
                if (topicBean.getIs_valid() == 1) {//有效
                    ((HolderOne) holder).iv_review.setVisibility(View.GONE);//审核
                    ((HolderOne) holder).tv_alert.setVisibility(View.GONE);//编辑
                } else if (topicBean.getIs_valid() == 0) {//审核中
                    ((HolderOne) holder).iv_review.setVisibility(View.VISIBLE);//审核
                    ((HolderOne) holder).iv_review.setImageResource(R.mipmap.icon_review);//动态审核中
                    ((HolderOne) holder).tv_alert.setVisibility(View.GONE);//编辑
                } else if (topicBean.getIs_valid() == -1) {//审核失败
                    ((HolderOne) holder).iv_review.setVisibility(View.VISIBLE);//审核
                    ((HolderOne) holder).iv_review.setImageResource(R.mipmap.icon_failed);//动态审核失败
                    ((HolderOne) holder).tv_alert.setVisibility(View.VISIBLE);//编辑
                }
            }

            ((HolderOne) holder).tv_top_topic.setText("#" + topicBean.getTopic());
            // Shows the publish time alone, or the publish time, a single space and the IP
            // location when that field is not null.
            if (topicBean.getIp_address() == null) {
                ((HolderOne) holder).tv_time_and_location.setText(topicBean.getCreate_time());//发布时间
            } else {
                ((HolderOne) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());//发布时间，ip属地
            }
            //评论
            if (topicBean.getComment_list() == null) {
                ((HolderOne) holder).ll_comment.setVisibility(View.GONE);
            } else {
                // The preview block is hidden for both a null and an empty comment list, so the
                // nested RecyclerView is filled only when at least one comment exists.
                if (topicBean.getComment_list().size() == 0) {
                    ((HolderOne) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).ll_comment.setVisibility(View.VISIBLE);
                    // The nested comment adapter and its LinearLayoutManager are created on this
                    // holder's first bind that has comments, and the holder keeps them. Later
                    // binds, including binds of another post after recycling, only swap the data
                    // through setNewData.
                    if (((HolderOne) holder).backgroundCommentAdapter == null) {
                        ((HolderOne) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        ((HolderOne) holder).rv_comment_list.setLayoutManager(layoutManager);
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
            ((HolderOne) holder).tv_alert.setTag(position);
        } else if (holder instanceof HolderTwo) {//单图
            // The header, counters and badges follow the same rules as the grid row. Only the
            // school line differs, because it can add the major.
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderTwo) holder).iv_head, R.mipmap.icon_place_head);
            ((HolderTwo) holder).tv_name.setText(topicBean.getReal_name());//用户名
            // Same centring rule for ll_name as the grid row: centred without a school,
            // top-aligned with one.
            if (TextUtils.isEmpty(topicBean.getUnivs_name())) {
                ((HolderTwo) holder).tv_school.setVisibility(View.GONE);
                setLlNameVerticalCenter(((HolderTwo) holder).ll_name, ((HolderTwo) holder).fl_head, true);
            } else {
                ((HolderTwo) holder).tv_school.setVisibility(View.VISIBLE);
                // When major is not null, it follows the school after one space, so school "A"
                // with major "B" reads "A B". The grid row shows the school alone.
                if (topicBean.getMajor() != null) {
                    ((HolderTwo) holder).tv_school.setText(topicBean.getUnivs_name() + " " + topicBean.getMajor());//学校名称
                } else {
                    ((HolderTwo) holder).tv_school.setText(topicBean.getUnivs_name());//学校名称
                }
                setLlNameVerticalCenter(((HolderTwo) holder).ll_name, ((HolderTwo) holder).fl_head, false);
            }
            ((HolderTwo) holder).tv_content.setContent(topicBean.getContent(), position, topicBean.getCustom_topic_list());//内容
            // Like, comment, share, follow and coin texts follow the same "0" and selection rules
            // as the grid row.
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
            if (topicBean.getIs_follow() == 1) {//已关注
                ((HolderTwo) holder).tv_care.setVisibility(View.GONE);
            } else {//未关注，关注中
                if (topicBean.getUid().equals(LoginUtil.getUserId())) {
                    ((HolderTwo) holder).tv_care.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).tv_care.setVisibility(View.VISIBLE);
                }
            }
            if (topicBean.getHas_coin() == 1) {//是否投币0=未投，1=已投
                ((HolderTwo) holder).tv_coin.setSelected(true);
            } else {
                ((HolderTwo) holder).tv_coin.setSelected(false);
            }
            ((HolderTwo) holder).tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));//投币数
            // Same VIP and plain-level badge mapping as the grid row, including the reset of the
            // name colour to black for non-VIP authors.
            if (!topicBean.getVip_level().equals("0")) {//身份认证，vip
                ((HolderTwo) holder).iv_energy.setVisibility(View.VISIBLE);//显示能量
                if (topicBean.getVip_level().equals("1")) {
                    ((HolderTwo) holder).tv_name.setTextColor(Color.parseColor("#005D3E"));//铜名字颜色
                    ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_bronze);//铜能量
                } else if (topicBean.getVip_level().equals("2")) {
                    ((HolderTwo) holder).tv_name.setTextColor(Color.parseColor("#7E93D4"));//银名字颜色
                    ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_silver);//银能量
                } else if (topicBean.getVip_level().equals("3")) {
                    ((HolderTwo) holder).tv_name.setTextColor(Color.parseColor("#D4AA79"));//金名字颜色
                    ((HolderTwo) holder).iv_energy.setImageResource(R.mipmap.grade_gold);//金能量
                }
            } else {
                ((HolderTwo) holder).tv_name.setTextColor(Color.parseColor("#000000"));//黑色名字颜色
                if (topicBean.getLevel().equals("-1")) {
                    ((HolderTwo) holder).iv_energy.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).iv_energy.setVisibility(View.VISIBLE);//显示能量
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
            // getItemViewType sends only posts with exactly one image here, so index 0 is present.
            // Glide shows place_book_image while loading, for a null URL and on error, and rounds
            // the corners with a radius of 6 pixels.
            Glide.with(mContext).load(topicBean.getImgUrlList().get(0).getUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(6)).placeholder(R.mipmap.place_book_image).fallback(R.mipmap.place_book_image).error(R.mipmap.place_book_image)).into(((HolderTwo) holder).iv_single_image);

            // The visibility rules per list type match the grid row.
            if (type == 0) {//登记簿
                ((HolderTwo) holder).tv_top_topic.setVisibility(View.GONE);//头部话题
                ((HolderTwo) holder).tv_delete.setVisibility(View.GONE);//删除动态
                ((HolderTwo) holder).tv_like.setVisibility(View.VISIBLE);//点赞
                ((HolderTwo) holder).iv_review.setVisibility(View.GONE);//审核
                ((HolderTwo) holder).tv_alert.setVisibility(View.GONE);//编辑
            } else if (type == 1) {//发现一级页面
                if (topicBean.getTopic().equals("")) {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.GONE);//头部话题
                } else {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.VISIBLE);//头部话题
                }
                ((HolderTwo) holder).tv_delete.setVisibility(View.GONE);//删除动态
                ((HolderTwo) holder).tv_like.setVisibility(View.VISIBLE);//点赞
                ((HolderTwo) holder).iv_review.setVisibility(View.GONE);//审核
                ((HolderTwo) holder).tv_alert.setVisibility(View.GONE);//编辑
            } else if (type == 2) {//个人中心我的发布
                if (topicBean.getTopic().equals("")) {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.GONE);//头部话题
                } else {
                    ((HolderTwo) holder).tv_top_topic.setVisibility(View.VISIBLE);//头部话题
                }
                // Delete visibility again depends only on whether source equals "other".
                if (source.equals("other")) {
                    ((HolderTwo) holder).tv_delete.setVisibility(View.GONE);//删除动态
                } else {
                    ((HolderTwo) holder).tv_delete.setVisibility(View.VISIBLE);//删除动态
                }
                // The review marker and edit control follow the same is_valid mapping as the grid
                // row.
                if (topicBean.getIs_valid() == 1) {//有效
                    ((HolderTwo) holder).iv_review.setVisibility(View.GONE);//审核
                    ((HolderTwo) holder).tv_alert.setVisibility(View.GONE);//编辑
                } else if (topicBean.getIs_valid() == 0) {//审核中
                    ((HolderTwo) holder).iv_review.setVisibility(View.VISIBLE);//审核
                    ((HolderTwo) holder).iv_review.setImageResource(R.mipmap.icon_review);//动态审核中
                    ((HolderTwo) holder).tv_alert.setVisibility(View.GONE);//编辑
                } else if (topicBean.getIs_valid() == -1) {//审核失败
                    ((HolderTwo) holder).iv_review.setVisibility(View.VISIBLE);//审核
                    ((HolderTwo) holder).iv_review.setImageResource(R.mipmap.icon_failed);//动态审核失败
                    ((HolderTwo) holder).tv_alert.setVisibility(View.VISIBLE);//编辑
                }
            }

            ((HolderTwo) holder).tv_top_topic.setText("#" + topicBean.getTopic());
            // Time and optional IP location are joined with one space, as in the grid row.
            if (topicBean.getIp_address() == null) {
                ((HolderTwo) holder).tv_time_and_location.setText(topicBean.getCreate_time());//发布时间
            } else {
                ((HolderTwo) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());//发布时间，ip属地
            }
            //评论
            if (topicBean.getComment_list() == null) {
                ((HolderTwo) holder).ll_comment.setVisibility(View.GONE);
            } else {
                // A null or empty comment list hides the preview block.
                if (topicBean.getComment_list().size() == 0) {
                    ((HolderTwo) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((HolderTwo) holder).ll_comment.setVisibility(View.VISIBLE);
                    // Same lazy set-up of the nested comment adapter, kept in this single-image
                    // holder.
                    if (((HolderTwo) holder).backgroundCommentAdapter == null) {
                        ((HolderTwo) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        ((HolderTwo) holder).rv_comment_list.setLayoutManager(layoutManager);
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
            ((HolderTwo) holder).tv_alert.setTag(position);
        } else if (holder instanceof HolderThree) {//视频
            // Video rows share the single-image row's header logic, including the major suffix on
            // the school line.
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderThree) holder).iv_head, R.mipmap.icon_place_head);
            ((HolderThree) holder).tv_name.setText(topicBean.getReal_name());//用户名
            if (TextUtils.isEmpty(topicBean.getUnivs_name())) {
                ((HolderThree) holder).tv_school.setVisibility(View.GONE);
                setLlNameVerticalCenter(((HolderThree) holder).ll_name, ((HolderThree) holder).fl_head, true);
            } else {
                ((HolderThree) holder).tv_school.setVisibility(View.VISIBLE);
                // A non-null major is appended after one space; otherwise only the school name is
                // shown.
                if (topicBean.getMajor() != null) {
                    ((HolderThree) holder).tv_school.setText(topicBean.getUnivs_name() + " " + topicBean.getMajor());//学校名称
                } else {
                    ((HolderThree) holder).tv_school.setText(topicBean.getUnivs_name());//学校名称
                }
                setLlNameVerticalCenter(((HolderThree) holder).ll_name, ((HolderThree) holder).fl_head, false);
            }
            ((HolderThree) holder).tv_content.setContent(topicBean.getContent(), position, topicBean.getCustom_topic_list());//内容
            // The counters and the follow control follow the same rules as the other two rows.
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
            if (topicBean.getIs_follow() == 1) {//已关注
                ((HolderThree) holder).tv_care.setVisibility(View.GONE);
            } else {//未关注，关注中
                if (topicBean.getUid().equals(LoginUtil.getUserId())) {
                    ((HolderThree) holder).tv_care.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).tv_care.setVisibility(View.VISIBLE);
                }
            }
            if (topicBean.getHas_coin() == 1) {//是否投币0=未投，1=已投
                ((HolderThree) holder).tv_coin.setSelected(true);
            } else {
                ((HolderThree) holder).tv_coin.setSelected(false);
            }
            ((HolderThree) holder).tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));//投币数
            // The badge mapping is the same as in the other rows; only the three VIP values set a
            // coloured name.
            if (!topicBean.getVip_level().equals("0")) {//身份认证，vip
                ((HolderThree) holder).iv_energy.setVisibility(View.VISIBLE);//显示能量
                if (topicBean.getVip_level().equals("1")) {
                    ((HolderThree) holder).tv_name.setTextColor(Color.parseColor("#005D3E"));//铜名字颜色
                    ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_bronze);//铜能量
                } else if (topicBean.getVip_level().equals("2")) {
                    ((HolderThree) holder).tv_name.setTextColor(Color.parseColor("#7E93D4"));//银名字颜色
                    ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_silver);//银能量
                } else if (topicBean.getVip_level().equals("3")) {
                    ((HolderThree) holder).tv_name.setTextColor(Color.parseColor("#D4AA79"));//金名字颜色
                    ((HolderThree) holder).iv_energy.setImageResource(R.mipmap.grade_gold);//金能量
                }
            } else {
                ((HolderThree) holder).tv_name.setTextColor(Color.parseColor("#000000"));//黑色名字颜色
                if (topicBean.getLevel().equals("-1")) {
                    ((HolderThree) holder).iv_energy.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).iv_energy.setVisibility(View.VISIBLE);//显示能量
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
            // The cover is loaded from the first media URL with a fixed query suffix appended. The
            // rl_video click passes the plain URL to PreviewActivity. The list must hold at least
            // one entry, and place_find_topic_image covers loading, a null URL and errors.
            Glide.with(mContext).load(topicBean.getImgUrlList().get(0).getUrl() + "?vframe/jpg/offset/1").apply(RequestOptions.bitmapTransform(new RoundedCorners(6)).placeholder(R.mipmap.place_find_topic_image).fallback(R.mipmap.place_find_topic_image).error(R.mipmap.place_find_topic_image)).into(((HolderThree) holder).iv_video_cover);

            // The visibility rules per list type are the same as for the image rows.
            if (type == 0) {//登记簿
                ((HolderThree) holder).tv_top_topic.setVisibility(View.GONE);//头部话题
                ((HolderThree) holder).tv_delete.setVisibility(View.GONE);//删除动态
                ((HolderThree) holder).tv_like.setVisibility(View.VISIBLE);//点赞
                ((HolderThree) holder).iv_review.setVisibility(View.GONE);//审核
                ((HolderThree) holder).tv_alert.setVisibility(View.GONE);//编辑
            } else if (type == 1) {//发现一级页面
                if (topicBean.getTopic().equals("")) {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.GONE);//头部话题
                } else {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.VISIBLE);//头部话题
                }
                ((HolderThree) holder).tv_delete.setVisibility(View.GONE);//删除动态
                ((HolderThree) holder).tv_like.setVisibility(View.VISIBLE);//点赞
                ((HolderThree) holder).iv_review.setVisibility(View.GONE);//审核
                ((HolderThree) holder).tv_alert.setVisibility(View.GONE);//编辑
            } else if (type == 2) {//个人中心我的发布
                if (topicBean.getTopic().equals("")) {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.GONE);//头部话题
                } else {
                    ((HolderThree) holder).tv_top_topic.setVisibility(View.VISIBLE);//头部话题
                }
                // Here too, only the source value "other" hides tv_delete.
                if (source.equals("other")) {
                    ((HolderThree) holder).tv_delete.setVisibility(View.GONE);//删除动态
                } else {
                    ((HolderThree) holder).tv_delete.setVisibility(View.VISIBLE);//删除动态
                }
                // Same is_valid mapping: only a failed post, -1, shows the edit control.
                if (topicBean.getIs_valid() == 1) {//有效
                    ((HolderThree) holder).iv_review.setVisibility(View.GONE);//审核
                    ((HolderThree) holder).tv_alert.setVisibility(View.GONE);//编辑
                } else if (topicBean.getIs_valid() == 0) {//审核中
                    ((HolderThree) holder).iv_review.setVisibility(View.VISIBLE);//审核
                    ((HolderThree) holder).iv_review.setImageResource(R.mipmap.icon_review);//动态审核中
                    ((HolderThree) holder).tv_alert.setVisibility(View.GONE);//编辑
                } else if (topicBean.getIs_valid() == -1) {//审核失败
                    ((HolderThree) holder).iv_review.setVisibility(View.VISIBLE);//审核
                    ((HolderThree) holder).iv_review.setImageResource(R.mipmap.icon_failed);//动态审核失败
                    ((HolderThree) holder).tv_alert.setVisibility(View.VISIBLE);//编辑
                }
            }

            ((HolderThree) holder).tv_top_topic.setText("#" + topicBean.getTopic());
            // Time and optional IP location are formatted the same way as in the other rows.
            if (topicBean.getIp_address() == null) {
                ((HolderThree) holder).tv_time_and_location.setText(topicBean.getCreate_time());//发布时间
            } else {
                ((HolderThree) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());//发布时间，ip属地
            }
            //评论
            if (topicBean.getComment_list() == null) {
                ((HolderThree) holder).ll_comment.setVisibility(View.GONE);
            } else {
                // An empty comment list hides the block exactly as a null one does.
                if (topicBean.getComment_list().size() == 0) {
                    ((HolderThree) holder).ll_comment.setVisibility(View.GONE);
                } else {
                    ((HolderThree) holder).ll_comment.setVisibility(View.VISIBLE);
                    // The nested comment adapter is created once per video holder and only gets
                    // new data afterwards.
                    if (((HolderThree) holder).backgroundCommentAdapter == null) {
                        ((HolderThree) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        ((HolderThree) holder).rv_comment_list.setLayoutManager(layoutManager);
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
            ((HolderThree) holder).tv_alert.setTag(position);
        }
    }

    //设置ll_name相对位置
    private void setLlNameVerticalCenter(LinearLayout llName, View view, boolean mark) {
        // Returns without change when the row layout lacks either view, so a layout without
        // ll_name or fl_head still binds.
        if (llName == null || view == null) {
            return;
        }
        // The cast requires ll_name's parent to be a RelativeLayout; any other parent type makes
        // this cast throw ClassCastException.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) llName.getLayoutParams();
        // Each branch removes the opposite rule, because RelativeLayout rules build up on the same
        // params object. A recycled row may still carry the rule set for the post it showed
        // before.
        if (mark) {
            //垂直居中
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
        } else {
            // ALIGN_TOP refers to the anchor by id, so fl_head needs an id in the layout for the
            // alignment to apply.
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, view.getId());
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        }
        // Setting the params again makes the view request a new layout, so the changed rules take
        // effect on this pass.
        llName.setLayoutParams(layoutParams);
    }

    /**
     * One drawing adapter shared by every grid holder through setAdapter. It decides how each
     * GroundChildBean is shown in a grid cell.
     */
    private NineGridImageViewAdapter<GroundChildBean> mAdapter = new NineGridImageViewAdapter<GroundChildBean>() {
        @Override
        protected void onDisplayImage(Context context, ImageView imageView, GroundChildBean t) {
            // Loads each grid image from its URL and shows place_book_image while loading, for a
            // null URL and on error.
            Glide.with(context).load(t.getUrl()).apply(new RequestOptions().placeholder(R.mipmap.place_book_image).fallback(R.mipmap.place_book_image).error(R.mipmap.place_book_image)).into(imageView);
        }

        @Override
        protected void onItemImageClick(Context context, ImageView imageView, int index, List<GroundChildBean> list) {
        }

        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }
    };

    /**
     * Stores the host callback. Clicks that open dialogs or activities still work before this is
     * called; only the OnItem notifications are skipped.
     */
    public void setOnItemClick(final OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Holder for grid rows. Its listeners find the post through the position tag written in
     * onBindViewHolder, except the whole-row click, which uses the adapter position.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandTextView.OnContentItem {//九宫格
        private NineGridImageView<GroundChildBean> rv_nine_list;
        private FrameLayout fl_head;
        private LinearLayout ll_name;
        private ImageView iv_head;
        private TextView tv_name, tv_school, tv_care;
        private ExpandTextView tv_content;
        private TextView tv_top_topic, tv_time_and_location, tv_delete;
        private TextView tv_comment, tv_share, tv_like, tv_coin;
        private ImageView iv_energy, iv_review;
        private LinearLayout ll_comment;
        private RecyclerView rv_comment_list;
        private TextView tv_watch_all, tv_alert;
        /**
         * Created on the first bind that has comments and reused from then on; null until then.
         */
        private BackgroundCommentAdapter backgroundCommentAdapter;

        /**
         * Looks up every child view once, makes this holder the click listener for most of them,
         * gives tv_alert its own listener and registers the whole row through bindItemClick.
         */
        public HolderOne(View view) {
            super(view);
            rv_nine_list = (NineGridImageView) view.findViewById(R.id.rv_nine_list);
            fl_head = (FrameLayout) view.findViewById(R.id.fl_head);
            ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_school = (TextView) view.findViewById(R.id.tv_school);
            tv_care = (TextView) view.findViewById(R.id.tv_care);
            tv_content = (ExpandTextView) view.findViewById(R.id.tv_content);
            tv_top_topic = (TextView) view.findViewById(R.id.tv_top_topic);
            tv_time_and_location = (TextView) view.findViewById(R.id.tv_time_and_location);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            tv_share = (TextView) view.findViewById(R.id.tv_share);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            tv_coin = (TextView) view.findViewById(R.id.tv_coin);
            iv_energy = (ImageView) view.findViewById(R.id.iv_energy);
            ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
            rv_comment_list = (RecyclerView) view.findViewById(R.id.rv_comment_list);
            tv_watch_all = (TextView) view.findViewById(R.id.tv_watch_all);
            tv_alert = (TextView) view.findViewById(R.id.tv_alert);
            iv_review = (ImageView) view.findViewById(R.id.iv_review);
            // Each view registered here is told apart in onClick by its view id.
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
            // tv_alert is handled here instead of in onClick. It checks for a fast click first,
            // then opens PublishTopicActivity with the whole TopicBean as an extra, so TopicBean
            // must be a type that putExtra accepts.
            tv_alert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoFastClickUtils.isFastClick()) return;
                    int position = (int) v.getTag();
                    TopicBean topicBean = mTopicBeanList.get(position);
                    //跳转自定义编辑页
                    Intent intent = new Intent(mContext, PublishTopicActivity.class);
                    // The key and value must match the ones PublishTopicActivity reads.
                    intent.putExtra("intent_jump_source", "myPublish");
                    intent.putExtra("intent_data_bean", topicBean);
                    mContext.startActivity(intent);
                }
            });
            // Taps on the row outside the child controls go through bindItemClick, which reads the
            // holder's adapter position instead of a tag.
            bindItemClick(HolderOne.this);
            // The grid uses the shared mAdapter for drawing and a separate listener for taps on
            // single images.
            rv_nine_list.setAdapter(mAdapter);
            rv_nine_list.setItemImageClickListener(new ItemImageClickListener<GroundChildBean>() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<GroundChildBean> list) {
                    // Opens the preview dialog with the whole image list and the index of the
                    // tapped image.
                    PicturePreviewDialog picturePreviewDialog = new PicturePreviewDialog(mContext, list, index);
                    picturePreviewDialog.show();
                }
            });
        }

        @Override
        public void onClick(View view) {
            // The tag set during binding gives the position. Every mutator rebinds with
            // notifyDataSetChanged, so tags follow the current indices after inserts and removals.
            // The position and post are read before the fast-click check.
            int position = (int) view.getTag();
            TopicBean topicBean = mTopicBeanList.get(position);
            if (NoFastClickUtils.isFastClick()) return;
            switch (view.getId()) {
                case R.id.fl_head://跳转个人中心
                    // Opening the author's profile is left to the host, and no review-state gate
                    // applies.
                    if (onItem != null) onItem.setOnOtherCenter(topicBean);
                    break;
                case R.id.iv_energy://跳转能量规则页面
                    // A badge tap always opens GradeRuleActivity with the author's uid, whatever
                    // the post's review state.
                    Intent intent = new Intent(mContext, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", topicBean.getUid());
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_comment://评论
                    // Because && binds tighter than ||, this returns for any list type when
                    // is_valid is -1, but for is_valid 0 only in type 2. The same gate guards
                    // like, coin, share, watch-all, topic and follow.
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnDiscussItem(position, topicBean);
                    break;
                case R.id.tv_like://点赞取消点赞
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnLikeItem(topicBean);
                    break;
                case R.id.tv_coin://投币取消投币
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    // The coin TextView is passed along with the post.
                    if (onItem != null) onItem.setOnCoinItem(tv_coin, topicBean);
                    break;
                case R.id.tv_share://分享
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    // The share TextView is passed along with the post.
                    if (onItem != null) onItem.setOnShareItem(topicBean, tv_share);
                    break;
                case R.id.tv_watch_all://查看全部评论
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    // Watch-all goes to the same host callback as tv_comment, with the same
                    // position and post.
                    if (onItem != null) onItem.setOnDiscussItem(position, topicBean);
                    break;
                case R.id.tv_top_topic://跳转话题
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    // A topic tap opens TopicDetailActivity by topic id inside the adapter and
                    // does not go through OnItem.
                    Intent topic_intent = new Intent(mContext, TopicDetailActivity.class);
                    topic_intent.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(topic_intent);
                    break;
                case R.id.tv_care://关注
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnCareItem(topicBean);
                    break;
                case R.id.tv_delete://删除动态
                    // Delete has no review-state gate, so pending and failed posts can be removed
                    // too. The host gets the position, which it can pass to deleteData or
                    // removeData.
                    if (onItem != null) onItem.setOnDeleteItem(position, topicBean);
                    break;
            }
        }

        @Override
        public void setOnContentItem(int position) {//点击事件
            TopicBean topicBean = mTopicBeanList.get(position);
            if (onItem != null) onItem.setOnCommentItem(position, topicBean);
        }
    }

    /**
     * Holder for single-image rows. It keeps the grid holder's click rules and adds
     * fl_single_image, which previews the picture.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandTextView.OnContentItem {//单图
        private ImageView iv_single_image;
        private FrameLayout fl_single_image, fl_head;
        private LinearLayout ll_name;
        private ImageView iv_head;
        private TextView tv_name, tv_school, tv_care;
        private ExpandTextView tv_content;
        private TextView tv_top_topic, tv_time_and_location, tv_delete;
        private TextView tv_comment, tv_share, tv_like, tv_coin;
        private ImageView iv_energy, iv_review;
        private LinearLayout ll_comment;
        private RecyclerView rv_comment_list;
        private TextView tv_watch_all, tv_alert;
        private BackgroundCommentAdapter backgroundCommentAdapter;

        public HolderTwo(View view) {
            super(view);
            fl_single_image = (FrameLayout) view.findViewById(R.id.fl_single_image);
            iv_single_image = (ImageView) view.findViewById(R.id.iv_single_image);
            fl_head = (FrameLayout) view.findViewById(R.id.fl_head);
            ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_school = (TextView) view.findViewById(R.id.tv_school);
            tv_care = (TextView) view.findViewById(R.id.tv_care);
            tv_content = (ExpandTextView) view.findViewById(R.id.tv_content);
            tv_top_topic = (TextView) view.findViewById(R.id.tv_top_topic);
            tv_time_and_location = (TextView) view.findViewById(R.id.tv_time_and_location);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            tv_share = (TextView) view.findViewById(R.id.tv_share);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            tv_coin = (TextView) view.findViewById(R.id.tv_coin);
            iv_energy = (ImageView) view.findViewById(R.id.iv_energy);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
            rv_comment_list = (RecyclerView) view.findViewById(R.id.rv_comment_list);
            tv_watch_all = (TextView) view.findViewById(R.id.tv_watch_all);
            tv_alert = (TextView) view.findViewById(R.id.tv_alert);
            iv_review = (ImageView) view.findViewById(R.id.iv_review);
            // Same edit listener as the grid holder: it checks for a fast click, then opens
            // PublishTopicActivity with the post from the tagged position.
            tv_alert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoFastClickUtils.isFastClick()) return;
                    int position = (int) v.getTag();
                    TopicBean topicBean = mTopicBeanList.get(position);
                    //跳转自定义编辑页
                    Intent intent = new Intent(mContext, PublishTopicActivity.class);
                    intent.putExtra("intent_jump_source", "myPublish");
                    intent.putExtra("intent_data_bean", topicBean);
                    mContext.startActivity(intent);
                }
            });
            iv_energy.setOnClickListener(this);
            tv_content.setOnItemClick(this);
            tv_comment.setOnClickListener(this);
            tv_share.setOnClickListener(this);
            tv_like.setOnClickListener(this);
            tv_coin.setOnClickListener(this);
            tv_top_topic.setOnClickListener(this);
            // The image frame is handled in onClick, where pending and failed posts are treated
            // specially.
            fl_single_image.setOnClickListener(this);
            tv_care.setOnClickListener(this);
            fl_head.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
            tv_watch_all.setOnClickListener(this);
            // The whole-row tap is registered in the same way as for the other holders.
            bindItemClick(HolderTwo.this);
        }

        @Override
        public void onClick(View view) {
            // The position tag was written in onBindViewHolder, and the post is fetched before the
            // fast-click check.
            int position = (int) view.getTag();
            TopicBean topicBean = mTopicBeanList.get(position);
            if (NoFastClickUtils.isFastClick()) return;
            switch (view.getId()) {
                case R.id.fl_head://跳转个人中心
                    if (onItem != null) onItem.setOnOtherCenter(topicBean);
                    break;
                case R.id.iv_energy://跳转能量规则页面
                    Intent intent = new Intent(mContext, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", topicBean.getUid());
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_comment://评论
                    // The && and || grouping blocks failed posts in every list type and pending
                    // posts only in type 2.
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnDiscussItem(position, topicBean);
                    break;
                case R.id.tv_like://点赞取消点赞
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnLikeItem(topicBean);
                    break;
                case R.id.tv_coin://投币取消投币
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnCoinItem(tv_coin, topicBean);
                    break;
                case R.id.tv_share://分享
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnShareItem(topicBean, tv_share);
                    break;
                case R.id.fl_single_image://预览图片
                    // The image checks are separate, and each applies only to type 2: outside type
                    // 2 the image always previews, and in type 2 a failed post does nothing.
                    if (type == 2 && topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    // In type 2, a tap on a pending post's image acts as a row tap and goes to
                    // setOnCommentItem instead of the preview.
                    if (type == 2 && topicBean.getIs_valid() == 0) {
                        if (onItem != null) onItem.setOnCommentItem(position, topicBean);
                        return;
                    }
                    // Otherwise the preview dialog opens at index 0 with the post's image list.
                    PicturePreviewDialog picturePreviewDialog = new PicturePreviewDialog(mContext, topicBean.getImgUrlList(), 0);
                    picturePreviewDialog.show();
                    break;
                case R.id.tv_watch_all://查看全部评论
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnDiscussItem(position, topicBean);
                    break;
                case R.id.tv_top_topic://跳转话题
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    Intent topic_intent = new Intent(mContext, TopicDetailActivity.class);
                    topic_intent.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(topic_intent);
                    break;
                case R.id.tv_care://关注
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnCareItem(topicBean);
                    break;
                case R.id.tv_delete://删除动态
                    if (onItem != null) onItem.setOnDeleteItem(position, topicBean);
                    break;
            }
        }

        @Override
        public void setOnContentItem(int position) {//点击事件
            // Reports a content tap as an item click at the position ExpandTextView received.
            TopicBean topicBean = mTopicBeanList.get(position);
            if (onItem != null) onItem.setOnCommentItem(position, topicBean);
        }
    }

    /**
     * Holder for video rows. It keeps the shared click rules and adds rl_video, which opens the
     * video.
     */
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandTextView.OnContentItem {//视频
        private ImageView iv_video_cover;
        private RelativeLayout rl_video;
        private FrameLayout fl_head;
        private LinearLayout ll_name;
        private ImageView iv_head;
        private TextView tv_name, tv_school, tv_care;
        private ExpandTextView tv_content;
        private TextView tv_top_topic, tv_time_and_location, tv_delete;
        private TextView tv_comment, tv_share, tv_like, tv_coin;
        private ImageView iv_energy, iv_review;
        private LinearLayout ll_comment;
        private RecyclerView rv_comment_list;
        private TextView tv_watch_all, tv_alert;
        private BackgroundCommentAdapter backgroundCommentAdapter;

        public HolderThree(View view) {
            super(view);
            rl_video = (RelativeLayout) view.findViewById(R.id.rl_video);
            iv_video_cover = (ImageView) view.findViewById(R.id.iv_video_cover);
            fl_head = (FrameLayout) view.findViewById(R.id.fl_head);
            ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_school = (TextView) view.findViewById(R.id.tv_school);
            tv_care = (TextView) view.findViewById(R.id.tv_care);
            tv_content = (ExpandTextView) view.findViewById(R.id.tv_content);
            tv_top_topic = (TextView) view.findViewById(R.id.tv_top_topic);
            tv_time_and_location = (TextView) view.findViewById(R.id.tv_time_and_location);
            tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            tv_comment = (TextView) view.findViewById(R.id.tv_comment);
            tv_share = (TextView) view.findViewById(R.id.tv_share);
            tv_like = (TextView) view.findViewById(R.id.tv_like);
            tv_coin = (TextView) view.findViewById(R.id.tv_coin);
            iv_energy = (ImageView) view.findViewById(R.id.iv_energy);
            ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
            rv_comment_list = (RecyclerView) view.findViewById(R.id.rv_comment_list);
            tv_watch_all = (TextView) view.findViewById(R.id.tv_watch_all);
            tv_alert = (TextView) view.findViewById(R.id.tv_alert);
            iv_review = (ImageView) view.findViewById(R.id.iv_review);
            iv_energy.setOnClickListener(this);
            tv_content.setOnItemClick(this);
            tv_comment.setOnClickListener(this);
            tv_share.setOnClickListener(this);
            tv_like.setOnClickListener(this);
            tv_coin.setOnClickListener(this);
            tv_top_topic.setOnClickListener(this);
            // The video area is handled in onClick, where the same pending and failed rules as the
            // single image apply.
            rl_video.setOnClickListener(this);
            tv_care.setOnClickListener(this);
            fl_head.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
            tv_watch_all.setOnClickListener(this);
            // Registers the whole-row tap before tv_alert gets its listener; the order between
            // them does not matter, since they are different views.
            bindItemClick(HolderThree.this);
            // Opens the same edit screen as the other holders, with the post from the tagged
            // position.
            tv_alert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoFastClickUtils.isFastClick()) return;
                    int position = (int) v.getTag();
                    TopicBean topicBean = mTopicBeanList.get(position);
                    //跳转自定义编辑页
                    Intent intent = new Intent(mContext, PublishTopicActivity.class);
                    intent.putExtra("intent_jump_source", "myPublish");
                    intent.putExtra("intent_data_bean", topicBean);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public void onClick(View view) {
            // The position comes from the view tag written during binding.
            int position = (int) view.getTag();
            TopicBean topicBean = mTopicBeanList.get(position);
            if (NoFastClickUtils.isFastClick()) return;
            switch (view.getId()) {
                case R.id.fl_head://跳转个人中心
                    if (onItem != null) onItem.setOnOtherCenter(topicBean);
                    break;
                case R.id.iv_energy://跳转能量规则页面
                    Intent intent = new Intent(mContext, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", topicBean.getUid());
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_comment://评论
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnDiscussItem(position, topicBean);
                    break;
                case R.id.tv_like://点赞取消点赞
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnLikeItem(topicBean);
                    break;
                case R.id.tv_coin://投币取消投币
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnCoinItem(tv_coin, topicBean);
                    break;
                case R.id.tv_share://分享
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnShareItem(topicBean, tv_share);
                    break;
                case R.id.rl_video://跳转视频
                    // In type 2 a failed post ignores the tap; outside type 2 the video always
                    // opens.
                    if (type == 2 && topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    // In type 2 a pending post's video tap is reported as a row tap, not played.
                    if (type == 2 && topicBean.getIs_valid() == 0) {
                        if (onItem != null) onItem.setOnCommentItem(position, topicBean);
                        return;
                    }
                    // PreviewActivity receives the plain first media URL, without the query suffix
                    // used for the cover image.
                    Intent video_intent = new Intent(mContext, PreviewActivity.class);
                    video_intent.putExtra("intent_url", topicBean.getImgUrlList().get(0).getUrl());
                    mContext.startActivity(video_intent);
                    break;
                case R.id.tv_watch_all://查看全部评论
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnDiscussItem(position, topicBean);
                    break;
                case R.id.tv_top_topic://跳转话题
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    Intent topic_intent = new Intent(mContext, TopicDetailActivity.class);
                    topic_intent.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(topic_intent);
                    break;
                case R.id.tv_care://关注
                    if (type == 2 && topicBean.getIs_valid() == 0 ||
                            topicBean.getIs_valid() == -1) {//无效参数
                        return;
                    }
                    if (onItem != null) onItem.setOnCareItem(topicBean);
                    break;
                case R.id.tv_delete://删除动态
                    if (onItem != null) onItem.setOnDeleteItem(position, topicBean);
                    break;
            }
        }

        @Override
        public void setOnContentItem(int position) {//点击事件
            // Content taps on video rows are reported as item clicks at the position
            // ExpandTextView received.
            TopicBean topicBean = mTopicBeanList.get(position);
            if (onItem != null) onItem.setOnCommentItem(position, topicBean);
        }
    }

    //Item的点击事件
    private void bindItemClick(final RecyclerView.ViewHolder holder) {
        // One whole-row click listener, set up in each holder's constructor.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before the position is read.
                if (NoFastClickUtils.isFastClick()) return;
                // getAdapterPosition takes pending adapter changes into account, unlike the tags.
                // NO_POSITION means the holder has no current position, so the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // The checks make sure an out-of-range position or a missing callback never
                // reaches get or OnItem.
                if (mTopicBeanList != null && position < mTopicBeanList.size() && onItem != null) {
                    onItem.setOnCommentItem(position, mTopicBeanList.get(position));
                }
            }
        });
    }

    /**
     * Callbacks the host implements. The adapter calls them only after setOnItemClick, and always
     * checks for null first.
     */
    public interface OnItem {
        /**
         * Called for row taps, content taps, and in type 2 for taps on a pending post's image or
         * video.
         */
        void setOnCommentItem(int position, TopicBean topicBean);//Item点击事件

        void setOnLikeItem(TopicBean topicBean);//Item点赞事件

        /**
         * Receives the row's coin view along with the post.
         */
        void setOnCoinItem(TextView tv_coin, TopicBean topicBean);//Item投币事件

        /**
         * Receives the post along with the row's share view.
         */
        void setOnShareItem(TopicBean topicBean, TextView tv_share);//Item分享事件

        void setOnCareItem(TopicBean topicBean);//Item关注事件

        void setOnOtherCenter(TopicBean topicBean);//Item跳转个人中心事件

        /**
         * Called from both tv_comment and tv_watch_all taps, with the position from the tag.
         */
        void setOnDiscussItem(int position, TopicBean topicBean);//Item查看全部评论事件

        /**
         * Called from tv_delete in any review state, together with the tagged position.
         */
        void setOnDeleteItem(int position, TopicBean topicBean);//Item删除事件
    }
}
