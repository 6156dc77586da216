/*
 * Feeds a RecyclerView with TopicBean posts and picks one of three row layouts for each: a
 * nine-grid of images, one large image, or a video cover. The host fills the list with setNewData,
 * then grows or edits it through loadMore, addData, the remove methods and notifyNewData, and each
 * of these ends with a full notifyDataSetChanged so every visible row rebinds. onBindViewHolder
 * writes the author, counters, badges, topic tag, time and a nested comment list into the holder,
 * and stores the row position as the tag of each clickable view. On a click the holders read that
 * tag back, drop rapid repeat taps through NoFastClickUtils, and either start an activity
 * themselves or pass the TopicBean to the OnItem listener.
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

public class SearchBackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host activity, used for Glide requests, for building Intents and calling startActivity, for
     * preview dialogs and as the context of each nested comment adapter.
     */
    private FragmentActivity mContext;
    /**
     * Passed unchanged into every BackgroundCommentAdapter this adapter creates; the row binding
     * here never reads it directly.
     */
    private Fragment mFragment;
    /**
     * Backing list, held by reference rather than copied, so the caller's list and this adapter
     * share the same items. It stays null until setNewData runs. getItemCount treats null as
     * empty, but every other method that reads it needs setNewData to have been called first.
     */
    private List<TopicBean> mTopicBeanList;
    /**
     * Listener for the row actions that the host handles. It may stay null; each click path checks
     * for null before calling it, so an adapter with no listener ignores those taps.
     */
    private OnItem onItem;
    /**
     * Display mode chosen by the constructor; the initializer value is always overwritten there.
     * In onBindViewHolder, 0 hides the topic tag and delete button, 1 shows the tag when the post
     * has a topic, and 2 also shows delete unless source is "other".
     */
    private int type = 1;
    /**
     * Checked only when type is 2: exactly "other" hides the delete button. The three-argument
     * constructor leaves it empty, so that case shows delete.
     */
    private String source = "";
    /**
     * Search term handed to every ExpandTextView.setContent call. Both setNewData and loadMore
     * overwrite it, and because each does a full refresh, every visible row rebinds with the
     * newest keyword.
     */
    private String keyword = "";

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; each code
     * maps to exactly one layout and one holder class.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;

    /**
     * 实例化ImageView的九宫格处理类
     */
    private NineGridImageViewAdapter<GroundChildBean> mAdapter = new NineGridImageViewAdapter<GroundChildBean>() {
        // Loads each grid cell from the item's URL. The same placeholder drawable covers the three
        // Glide cases: still loading, null model and failed load.
        @Override
        protected void onDisplayImage(Context context,
                                      ImageView imageView,
                                      GroundChildBean img) {
            // Glide ties the request to the context passed in by the grid view and cancels the
            // earlier load when the ImageView is reused for another image.
            Glide.with(context)
                    .load(img.getUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.place_book_image)
                            .fallback(R.mipmap.place_book_image)
                            .error(R.mipmap.place_book_image)
                    )
                    .into(imageView);

        }

        // Delegates to the library's default cell view; override this to change how grid cells are
        // built.
        @Override
        protected ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }

        // Left empty because taps on grid images are handled by the ItemImageClickListener that
        // each HolderOne installs in its constructor.
        @Override
        protected void onItemImageClick(Context context,
                                        ImageView imageView,
                                        int index,
                                        List<GroundChildBean> list) {

        }
    };

    /**
     * Leaves source empty, so with type 2 the delete button is shown.
     */
    public SearchBackgroundAdapter(FragmentActivity mContext, Fragment mFragment, int type) {
        this.mContext = mContext;
        this.mFragment = mFragment;
        this.type = type;
    }

    /**
     * Use this form when delete must be hidden for type 2: pass "other" as source.
     */
    public SearchBackgroundAdapter(FragmentActivity mContext, Fragment mFragment, int type, String source) {
        this.mContext = mContext;
        this.mFragment = mFragment;
        this.type = type;
        this.source = source;
    }

    /**
     * Inserts at the front, so the new post shows as the first row. Every row after it moves down
     * one place, and the full refresh that follows re-tags all visible positions to match.
     */
    public void addData(TopicBean data) {
        mTopicBeanList.add(0, data);
        this.notifyDataSetChanged();
    }

    /**
     * Removes by index. The full refresh rebinds rows so their position tags stay in step with the
     * shorter list. An index out of range throws from List.remove.
     */
    public void deleteData(int position) {
        mTopicBeanList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to the given bean under TopicBean.equals; if none matches,
     * the list is unchanged but the refresh still runs.
     */
    public void removeData(TopicBean bean) {
        mTopicBeanList.remove(bean);
        notifyDataSetChanged();
    }

    /**
     * Does the same work as deleteData(int). An int argument selects this index overload and not
     * removeData(TopicBean).
     */
    public void removeData(int position) {
        mTopicBeanList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference outright; the caller's list becomes the backing store, and
     * passing null makes getItemCount report zero rows.
     */
    public void setNewData(List<TopicBean> data, String keyword) {
        this.mTopicBeanList = data;
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Appends the next page in place, so the list must already be set. A full refresh is used
     * instead of a range insert, so rows already on screen also rebind.
     */
    public void loadMore(List<TopicBean> list, String keyword) {
        mTopicBeanList.addAll(list);
        this.keyword = keyword;
        this.notifyDataSetChanged();
    }

    /**
     * Copies the latest counters and state into the stored bean after an action elsewhere, for
     * example returning from a detail screen, and then redraws. The position must still index the
     * same post, so call this before any insert or remove that would shift it.
     */
    public void notifyNewData(int position, int hasCoin, String coin, int hasVote, String vote, String comment, int isCare, List<CommentListBean> commentListBeans) {
        TopicBean topicBean = mTopicBeanList.get(position);
        topicBean.setHas_coin(hasCoin);
        topicBean.setCoin_count(coin);
        topicBean.setHas_vote(hasVote);
        topicBean.setVote_count(vote);
        topicBean.setComment_count(comment);
        topicBean.setIs_follow(isCare);
        topicBean.setComment_list(commentListBeans);
        notifyDataSetChanged();
    }


    /**
     * Null-safe so the RecyclerView can lay out before setNewData is ever called.
     */
    @Override
    public int getItemCount() {
        return mTopicBeanList == null ? 0 : mTopicBeanList.size();
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the row itself. For any
     * viewType other than the three codes the switch sets nothing and the method returns null, but
     * getItemViewType only produces those three.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View root;
        switch (viewType) {
            case HOLDER_ONE:
                root = from.inflate(R.layout.item_ground_one_list, parent, false);
                holder = new HolderOne(root);
                break;
            case HOLDER_TWO:
                root = from.inflate(R.layout.item_ground_two_list, parent, false);
                holder = new HolderTwo(root);
                break;
            case HOLDER_THREE:
                root = from.inflate(R.layout.item_ground_three_list, parent, false);
                holder = new HolderThree(root);
                break;
        }
        return holder;
    }

    /**
     * Chooses the layout from the post kind and its image count.
     */
    @Override
    public int getItemViewType(int position) {
        TopicBean topicBean = mTopicBeanList.get(position);
        int type = topicBean.getWorks_type();
        // The local type shadows the adapter's type field and holds the post's works_type.
        // Example: works_type 0 with 1 image gives HOLDER_TWO; works_type 0 with 3 images, or with
        // none, gives HOLDER_ONE; works_type 1 gives HOLDER_THREE.
        if (type == 0) {
            // For picture posts the image list must be non-null here, or size() throws before any
            // row is made.
            if (topicBean.getImgUrlList().size() == 1) {
                return HOLDER_TWO;
            } else {
                return HOLDER_ONE;
            }

        } else {
            // Every non-zero works_type goes to the video layout, which later reads the first
            // entry of the image list as the clip URL.
            return HOLDER_THREE;
        }
    }

    /**
     * Holders are recycled, so each branch sets every view state that can vary between posts; a
     * state that a branch set once and never resets would carry over to the next post bound to
     * that holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Looked up by the position being bound; the same index is stored below as the click tag.
        TopicBean topicBean = mTopicBeanList.get(position);
        // The instanceof chain mirrors getItemViewType: HolderOne rows are multi-image or
        // image-less posts.
        if (holder instanceof HolderOne) {
            // Loads the avatar as a circle through the project helper and falls back to the head
            // placeholder.
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderOne) holder).iv_head, R.mipmap.icon_place_head);
            ((HolderOne) holder).tv_name.setText(topicBean.getReal_name());
            // Only this layout appends the major; when it is null only the university name is
            // shown, so "null" never reaches the text.
            if (topicBean.getMajor() != null) {
                ((HolderOne) holder).tv_school.setText(topicBean.getUnivs_name() + " " + topicBean.getMajor());
            } else {
                ((HolderOne) holder).tv_school.setText(topicBean.getUnivs_name());
            }
            ((HolderOne) holder).tv_content.setContent(topicBean.getContent(), keyword, position, topicBean.getCustom_topic_list());
            // A post the viewer has liked always shows its count in the selected state; an unliked
            // post with count "0" shows a fixed prompt label in place of the number.
            if (topicBean.getHas_vote() == 1) {
                ((HolderOne) holder).tv_like.setSelected(true);
                ((HolderOne) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
            } else {
                ((HolderOne) holder).tv_like.setSelected(false);
                // Compares against the string "0", so a count of, say, "00" would go through
                // formatNum instead of showing the prompt.
                if (topicBean.getVote_count().equals("0")) {
                    ((HolderOne) holder).tv_like.setText("抢首赞");
                } else {
                    ((HolderOne) holder).tv_like.setText(TimeStampUtils.formatNum(topicBean.getVote_count(), false));
                }
            }
            // Same zero check for comments: "0" gives a fixed label, any other value goes through
            // formatNum.
            if (topicBean.getComment_count().equals("0")) {
                ((HolderOne) holder).tv_comment.setText("抢首评");
            } else {
                ((HolderOne) holder).tv_comment.setText(TimeStampUtils.formatNum(topicBean.getComment_count(), false));
            }
            // With no shares, a fixed share label replaces the number.
            if (topicBean.getShare_count().equals("0")) {
                ((HolderOne) holder).tv_share.setText("分享");
            } else {
                ((HolderOne) holder).tv_share.setText(TimeStampUtils.formatNum(topicBean.getShare_count(), false));
            }
            // The follow button is hidden once the viewer already follows the author (is_follow
            // 1); any other value shows it.
            if (topicBean.getIs_follow() == 1) {
                ((HolderOne) holder).tv_care.setVisibility(View.GONE);
            } else {
                ((HolderOne) holder).tv_care.setVisibility(View.VISIBLE);
            }
            // The coin button's selected state marks whether the viewer has given coins; unlike
            // likes, the count is shown even when it is zero.
            if (topicBean.getHas_coin() == 1) {
                ((HolderOne) holder).tv_coin.setSelected(true);
            } else {
                ((HolderOne) holder).tv_coin.setSelected(false);
            }
            ((HolderOne) holder).tv_coin.setText(TimeStampUtils.formatNum(topicBean.getCoin_count(), false));
            // A non-zero vip_level takes precedence over the ordinary level: the badge is shown
            // and, for "1", "2" or "3", the name colour and badge image are chosen from that tier.
            if (!topicBean.getVip_level().equals("0")) {
                ((HolderOne) holder).iv_energy.setVisibility(View.VISIBLE);
                // Only these three values set a colour and image; any other non-zero vip value
                // makes the badge visible without changing either.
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
                // Non-VIP authors get the default name colour; level "-1" hides the badge
                // entirely, otherwise it is shown.
                if (topicBean.getLevel().equals("-1")) {
                    ((HolderOne) holder).iv_energy.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).iv_energy.setVisibility(View.VISIBLE);
                    // Maps level strings "0" to "9" to one badge image each; a value outside that
                    // set keeps whatever image the holder last displayed.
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

            // Applies the constructor's type: 0 never shows the topic tag or delete button. Types
            // 0 and 1 also force the like button visible, while 2 does not touch it. Any other
            // value changes none of these three views.
            if (type == 0) {
                ((HolderOne) holder).tv_top_topic.setVisibility(View.GONE);
                ((HolderOne) holder).tv_delete.setVisibility(View.GONE);
                ((HolderOne) holder).tv_like.setVisibility(View.VISIBLE);
            } else if (type == 1) {
                // An empty topic string hides the tag; a null topic would throw here, so the bean
                // is expected to hold "" when there is no topic.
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
                // Delete is offered in type 2 only when source is anything but "other".
                if (source.equals("other")) {
                    ((HolderOne) holder).tv_delete.setVisibility(View.GONE);
                } else {
                    ((HolderOne) holder).tv_delete.setVisibility(View.VISIBLE);
                }
            }
            ((HolderOne) holder).tv_top_topic.setText("#" + topicBean.getTopic());
            // Shows creation time, with the IP location added after a single space when present; a
            // null location shows the time alone.
            if (topicBean.getIp_address() == null) {
                ((HolderOne) holder).tv_time_and_location.setText(topicBean.getCreate_time());
            } else {
                ((HolderOne) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());
            }
            // Hides the comment preview block for both a null and an empty list, so the nested
            // adapter is only built when there is something to show.
            if (topicBean.getComment_list()==null) {
                ((HolderOne) holder).ll_comment.setVisibility(View.GONE);
            } else if (topicBean.getComment_list().size() == 0) {
                ((HolderOne) holder).ll_comment.setVisibility(View.GONE);
            } else {
                ((HolderOne) holder).ll_comment.setVisibility(View.VISIBLE);
                // The nested adapter and its layout manager are made once per holder and reused.
                // On later binds only the data is swapped in with setNewData, which avoids a new
                // adapter for each rebind while scrolling.
                if (((HolderOne) holder).backgroundCommentAdapter == null) {
                    ((HolderOne) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                    // A vertical LinearLayoutManager stacks the preview comments one under
                    // another.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    ((HolderOne) holder).rv_comment_list.setLayoutManager(layoutManager);
                    ((HolderOne) holder).rv_comment_list.setAdapter(((HolderOne) holder).backgroundCommentAdapter);
                } else {
                    ((HolderOne) holder).backgroundCommentAdapter.setNewData(topicBean.getComment_list());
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

            // Same binding order as the multi-image branch; this layout shows only the university
            // name, without the major.
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderTwo) holder).iv_head, R.mipmap.icon_place_head);
            ((HolderTwo) holder).tv_name.setText(topicBean.getReal_name());
            ((HolderTwo) holder).tv_school.setText(topicBean.getUnivs_name());
            ((HolderTwo) holder).tv_content.setContent(topicBean.getContent(), keyword, position, topicBean.getCustom_topic_list());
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
            // Shows the only image in the large single-image view, with rounded corners of radius
            // 6 applied as a bitmap transform. getItemViewType sends only one-image picture posts
            // here, so get(0) exists.
            Glide.with(mContext)
                    .load(topicBean.getImgUrlList().get(0).getUrl())
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(6))
                            .placeholder(R.mipmap.place_book_image)
                            .fallback(R.mipmap.place_book_image)
                            .error(R.mipmap.place_book_image))
                    .into(((HolderTwo) holder).iv_single_image);
            // Same visibility rules from type and source as in the multi-image branch.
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
            if (topicBean.getIp_address() == null) {
                ((HolderTwo) holder).tv_time_and_location.setText(topicBean.getCreate_time());
            } else {
                ((HolderTwo) holder).tv_time_and_location.setText(topicBean.getCreate_time() + " " + topicBean.getIp_address());
            }
            // Same lazy, reusable nested comment adapter as in the multi-image branch.
            if (topicBean.getComment_list()==null) {
                ((HolderTwo) holder).ll_comment.setVisibility(View.GONE);
            } else if (topicBean.getComment_list().size() == 0) {
                ((HolderTwo) holder).ll_comment.setVisibility(View.GONE);
            } else {
                ((HolderTwo) holder).ll_comment.setVisibility(View.VISIBLE);
                if (((HolderTwo) holder).backgroundCommentAdapter == null) {
                    ((HolderTwo) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    ((HolderTwo) holder).rv_comment_list.setLayoutManager(layoutManager);
                    ((HolderTwo) holder).rv_comment_list.setAdapter(((HolderTwo) holder).backgroundCommentAdapter);
                } else {
                    ((HolderTwo) holder).backgroundCommentAdapter.setNewData(topicBean.getComment_list());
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

            // Video rows: the same author, counter and badge binding as the image layouts,
            // followed by a video cover in place of images.
            GlideLoadUtils.getInstance().glideLoadCircleImage(mContext, topicBean.getAvatar(), ((HolderThree) holder).iv_head, R.mipmap.icon_place_head);
            ((HolderThree) holder).tv_name.setText(topicBean.getReal_name());
            ((HolderThree) holder).tv_school.setText(topicBean.getUnivs_name());
            ((HolderThree) holder).tv_content.setContent(topicBean.getContent(), keyword, position, topicBean.getCustom_topic_list());
            // Like-state binding is the same as in the image rows.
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
            // video cover is the first frame of the clip
            Glide.with(mContext)
                    .load(topicBean.getImgUrlList().get(0).getUrl() + "?vframe/jpg/offset/1")
                    .apply(RequestOptions
                            .bitmapTransform(new RoundedCorners(6))
                            .placeholder(R.mipmap.place_find_topic_image)
                            .fallback(R.mipmap.place_find_topic_image)
                            .error(R.mipmap.place_find_topic_image))
                    .into(((HolderThree) holder).iv_video_cover);
            // Same type and source handling as the other two layouts.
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
                // Type 2 hides delete only when source is "other".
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
            // The nested comment adapter is created on first use and refreshed with setNewData
            // afterwards.
            if (topicBean.getComment_list()==null) {
                ((HolderThree) holder).ll_comment.setVisibility(View.GONE);
            } else if (topicBean.getComment_list().size() == 0) {
                ((HolderThree) holder).ll_comment.setVisibility(View.GONE);
            } else {
                ((HolderThree) holder).ll_comment.setVisibility(View.VISIBLE);
                // Each holder owns its own BackgroundCommentAdapter, so a recycled video row
                // reuses the comment adapter it built for an earlier post.
                if (((HolderThree) holder).backgroundCommentAdapter == null) {
                    ((HolderThree) holder).backgroundCommentAdapter = new BackgroundCommentAdapter(topicBean.getComment_list(), mContext, mFragment);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    ((HolderThree) holder).rv_comment_list.setLayoutManager(layoutManager);
                    ((HolderThree) holder).rv_comment_list.setAdapter(((HolderThree) holder).backgroundCommentAdapter);
                } else {
                    ((HolderThree) holder).backgroundCommentAdapter.setNewData(topicBean.getComment_list());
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
     * Row for multi-image or image-less posts. It is an inner class, so it reads the adapter's
     * list, listener, grid adapter and context directly. It receives both ordinary view clicks and
     * content taps from ExpandTextView.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandTextView.OnContentItem {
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
        /**
         * Starts null and is filled in by onBindViewHolder the first time this holder binds a post
         * that has comments.
         */
        private BackgroundCommentAdapter backgroundCommentAdapter;
        private TextView tv_watch_all;
        private ImageView iv_review;

        /**
         * Looks up all child views once and registers this holder as their click listener. Each
         * handler later finds its post through the position tag that onBindViewHolder sets, so the
         * constructor needs no data.
         */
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
            iv_review = itemView.findViewById(R.id.iv_review);
            iv_energy.setOnClickListener(this);
            // Content taps arrive through setOnContentItem with the position that was passed to
            // setContent at bind time.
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
            // Every HolderOne shares the single grid adapter held by the outer adapter; it only
            // loads images, so sharing it keeps no per-row state.
            rv_nine_list.setAdapter(mAdapter);
            // A tap on a grid image opens the preview dialog on the tapped index within that
            // post's image list.
            rv_nine_list.setItemImageClickListener(new ItemImageClickListener<GroundChildBean>() {
                @Override
                public void onItemImageClick(Context context, ImageView imageView, int index, List<GroundChildBean> list) {
                    new PicturePreviewDialog(mContext, list, index).show();
                }
            });
        }

        /**
         * Dispatches by view id. The position tag set during binding picks the post; because every
         * data change refreshes the whole list, the tags are rewritten before the positions they
         * hold go stale.
         */
        @Override
        public void onClick(View v) {
            // Unboxes the Integer tag; a clickable view that had never been bound would have no
            // tag and throw here.
            int pos = (int) v.getTag();
            TopicBean topicBean = mTopicBeanList.get(pos);
            Intent intent;
            switch (v.getId()) {
                case R.id.fl_head:
                    // Each guarded case returns early when NoFastClickUtils reports a rapid
                    // repeat, so one double tap does not fire two callbacks or start two
                    // activities.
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
                case R.id.tv_like:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnLikeItem(topicBean);
                    }
                    break;
                case R.id.tv_comment:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(pos, topicBean);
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
                case R.id.tv_coin:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnCoinItem(tv_coin, topicBean);
                    }
                    break;
                case R.id.tv_top_topic:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Opens the topic page directly, without the listener, passing the post's
                    // topic id under "intent_topic_id".
                    intent = new Intent(mContext, TopicDetailActivity.class);
                    intent.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_delete:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDeleteItem(pos, topicBean);
                    }
                    break;
                // The "watch all" link and the comment button both report setOnDiscussItem with
                // the same position and bean.
                case R.id.tv_watch_all:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(pos, topicBean);
                    }
                    break;
                // Tapping the badge opens the grade rules screen for the author's uid, sent as
                // "intent_user_id".
                case R.id.iv_energy:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    intent = new Intent(mContext, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", topicBean.getUid());
                    mContext.startActivity(intent);
                    break;
            }
        }

        /**
         * Called by ExpandTextView with the position it was given in setContent, and reported to
         * the host as setOnCommentItem.
         */
        @Override
        public void setOnContentItem(int pos) {
            TopicBean topicBean = mTopicBeanList.get(pos);
            if (onItem != null) {
                onItem.setOnCommentItem(pos, topicBean);
            }
        }
    }

    /**
     * Row for picture posts with exactly one image. It handles the same actions as HolderOne, plus
     * a tap on the single image.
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
        private TextView tv_comment;
        private TextView tv_share;
        private TextView tv_like;
        private TextView tv_coin;
        private ImageView iv_energy;
        private TextView tv_delete;
        private LinearLayout ll_comment;
        private RecyclerView rv_comment_list;
        private BackgroundCommentAdapter backgroundCommentAdapter;
        private TextView tv_watch_all;

        /**
         * Binds the same action views as HolderOne; fl_single_image is the extra tap target for
         * the large picture.
         */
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
            tv_comment = itemView.findViewById(R.id.tv_comment);
            tv_share = itemView.findViewById(R.id.tv_share);
            tv_like = itemView.findViewById(R.id.tv_like);
            tv_coin = itemView.findViewById(R.id.tv_coin);
            iv_energy = itemView.findViewById(R.id.iv_energy);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            tv_watch_all = itemView.findViewById(R.id.tv_watch_all);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            iv_energy.setOnClickListener(this);
            tv_content.setOnItemClick(this);
            tv_comment.setOnClickListener(this);
            tv_share.setOnClickListener(this);
            tv_like.setOnClickListener(this);
            tv_coin.setOnClickListener(this);
            tv_top_topic.setOnClickListener(this);
            fl_single_image.setOnClickListener(this);
            tv_care.setOnClickListener(this);
            fl_head.setOnClickListener(this);
            tv_delete.setOnClickListener(this);
            tv_watch_all.setOnClickListener(this);
        }

        /**
         * Same dispatch as HolderOne's onClick, with one extra case for the single image.
         */
        @Override
        public void onClick(View v) {
            Intent intent;
            int pos = (int) v.getTag();
            TopicBean topicBean = mTopicBeanList.get(pos);
            switch (v.getId()) {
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
                case R.id.tv_like:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnLikeItem(topicBean);
                    }
                    break;
                case R.id.tv_comment:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(pos, topicBean);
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
                case R.id.tv_coin:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnCoinItem(tv_coin, topicBean);
                    }
                    break;
                case R.id.tv_top_topic:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    intent = new Intent(mContext, TopicDetailActivity.class);
                    intent.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_delete:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDeleteItem(pos, topicBean);
                    }
                    break;
                case R.id.tv_watch_all:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(pos, topicBean);
                    }
                    break;
                // Opens the preview dialog on index 0 of the post's image list; unlike the other
                // cases, this one has no fast-click guard.
                case R.id.fl_single_image:
                    new PicturePreviewDialog(mContext, topicBean.getImgUrlList(), 0).show();
                    break;
                case R.id.iv_energy:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    intent = new Intent(mContext, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", topicBean.getUid());
                    mContext.startActivity(intent);
                    break;
            }
        }

        @Override
        public void setOnContentItem(int pos) {
            TopicBean topicBean = mTopicBeanList.get(pos);
            if (onItem != null) {
                onItem.setOnCommentItem(pos, topicBean);
            }
        }
    }

    /**
     * Row for non-picture posts. The rl_video tap target opens the clip; the other actions are the
     * same as in the image rows.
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
        private BackgroundCommentAdapter backgroundCommentAdapter;
        private TextView tv_watch_all;

        /**
         * Wires the same action views as the other holders, plus the video container.
         */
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
         * Same dispatch as the image holders, with an extra case that opens the video player.
         */
        @Override
        public void onClick(View v) {
            Intent intent;
            int pos = (int) v.getTag();
            TopicBean topicBean = mTopicBeanList.get(pos);
            switch (v.getId()) {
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
                case R.id.tv_like:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnLikeItem(topicBean);
                    }
                    break;
                case R.id.tv_comment:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(pos, topicBean);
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
                case R.id.tv_coin:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnCoinItem(tv_coin, topicBean);
                    }
                    break;
                case R.id.tv_top_topic:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    intent = new Intent(mContext, TopicDetailActivity.class);
                    intent.putExtra("intent_topic_id", topicBean.getTopic_id());
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_delete:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDeleteItem(pos, topicBean);
                    }
                    break;
                case R.id.tv_watch_all:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    if (onItem != null) {
                        onItem.setOnDiscussItem(pos, topicBean);
                    }
                    break;
                // Passes the first list entry's URL itself, not the cover-frame URL, as
                // "intent_url" to PreviewActivity; this case has no fast-click guard.
                case R.id.rl_video:
                    intent = new Intent(mContext, PreviewActivity.class);
                    intent.putExtra("intent_url", topicBean.getImgUrlList().get(0).getUrl());
                    mContext.startActivity(intent);
                    break;
                case R.id.iv_energy:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    intent = new Intent(mContext, GradeRuleActivity.class);
                    intent.putExtra("intent_user_id", topicBean.getUid());
                    mContext.startActivity(intent);
                    break;
            }
        }

        /**
         * Reports content taps on video rows as setOnCommentItem, as the other holders do.
         */
        @Override
        public void setOnContentItem(int pos) {
            TopicBean topicBean = mTopicBeanList.get(pos);
            if (onItem != null) {
                onItem.setOnCommentItem(pos, topicBean);
            }
        }
    }

    /**
     * Callbacks for the row actions that the host handles. The adapter passes the bound TopicBean,
     * plus the position for calls that may need to update or remove that row.
     */
    public interface OnItem {
        void setOnCareItem(TopicBean topicBean);

        void setOnLikeItem(TopicBean topicBean);

        void setOnDiscussItem(int pos, TopicBean topicBean);

        void setOnCommentItem(int pos, TopicBean topicBean);

        /**
         * The share button view is passed along with the bean, so the host can work with the view
         * that was tapped.
         */
        void setOnShareItem(TopicBean topicBean, TextView tv_share);

        /**
         * The coin button view comes first here, then the bean, which is the reverse of the share
         * callback's order.
         */
        void setOnCoinItem(TextView tv_coin, TopicBean topicBean);

        void setOnDeleteItem(int pos, TopicBean topicBean);

        void setOnOtherCenter(TopicBean topicBean);
    }

    /**
     * Until this is called, taps that go through the listener do nothing; topic, badge, image and
     * video taps still work because they never use it.
     */
    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
