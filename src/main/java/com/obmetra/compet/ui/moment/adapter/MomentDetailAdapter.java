/*
 * Shows a detail screen as a fixed five-row RecyclerView. Row 0 holds the video's tags, prices,
 * title, counts, like button and a nested teacher list. Row 1 holds a nested lesson catalogue, row
 * 2 an HTML summary with a horizontal recommendation list, row 3 the comment count with a nested
 * comment list, and row 4 a bottom block whose height depends on the comment total. setNewData
 * stores all screen state in fields and redraws every row. The smaller update methods change one
 * field and call notifyItemChanged with a string payload, which the three-argument
 * onBindViewHolder matches to refresh only the affected views. Like toggles and the see-all tap go
 * back to the screen through the onItem callback.
 */
package com.obmetra.compet.ui.moment.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.like.LikeButton;
import com.like.OnLikeListener;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.LessonListBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.MomentDetailBean;
import com.obmetra.compet.ui.moment.entity.VideoDetailInfoBean;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.view.goodview.GoodView;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MomentDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType ties each type to one fixed position, so these constants also name the rows:
     * ONE is position 0, TWO is 1, THREE is 2, FOUR is 3 and FIVE is 4.
     */
    public static final int HOLDER_ONE = 1;//简介样式
    public static final int HOLDER_TWO = 2;//目录样式
    public static final int HOLDER_THREE = 3;//推荐课程样式
    public static final int HOLDER_FOUR = 4;//评论样式
    public static final int HOLDER_FIVE = 5;//底部样式
    /**
     * This is shared with the nested catalogue adapter. It must be non-null before setHighLight
     * runs, because that method writes the video time into it.
     */
    private VideoDetailInfoBean videoDetailInfoBean;
    private List<MomentDetailBean.DataBean.TeacherBean> teachers;
    /**
     * This only decides whether the see-all link shows in row 1. It is stored apart from
     * courseCatalogues, so it does not have to match that list's size.
     */
    private int catalogueSize;
    private List<LessonListBean> courseCatalogues;
    private Context context;
    private Activity mActivity;
    /**
     * Index of the highlighted catalogue entry, passed to the catalogue adapter on every bind. It
     * starts at 0 until setNewData or setHighLight changes it.
     */
    private int selectPosition = 0;
    private List<MomentDetailBean.DataBean.RecommendCourseBean> courseRecommend;
    private String summary;
    /**
     * Total comment count, kept separate from comment.size(). Comparing the two shows whether
     * every comment is loaded, and this value alone picks the empty-state layout of rows 3 and 4.
     */
    private int total_num;
    /**
     * The adapter keeps this list by reference and also hands it to the nested comment adapter.
     * loadMore and setNewAddCommentData change it in place.
     */
    private List<CommentBean> comment;
    /**
     * May stay null; every holder callback checks it before calling.
     */
    private onItem onItem;
    private GoodView goodView;

    public MomentDetailAdapter(Activity mActivity, Context context, GoodView goodView) {
        this.context = context;
        this.goodView = goodView;
        this.mActivity = mActivity;
    }

    /**
     * Replaces all row data at once and redraws all five rows with a full bind. Call it before any
     * other update method, since loadMore, setNewAddCommentData and setHighLight dereference
     * fields it sets.
     */
    public void setNewData(VideoDetailInfoBean videoDetailInfoBean,
                           List<MomentDetailBean.DataBean.TeacherBean> teachers,
                           int catalogueSize,
                           List<LessonListBean> courseCatalogues,
                           List<MomentDetailBean.DataBean.RecommendCourseBean> courseRecommend,
                           String summary,
                           int total_num,
                           List<CommentBean> comment,
                           int selectPosition
    ) {
        this.videoDetailInfoBean = videoDetailInfoBean;
        this.teachers = teachers;
        this.catalogueSize = catalogueSize;
        this.courseCatalogues = courseCatalogues;
        this.courseRecommend = courseRecommend;
        this.summary = summary;
        this.total_num = total_num;
        this.comment = comment;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of comments to the list setNewData supplied, so that list must accept
     * additions. total_num is unchanged, which lets row 3 compare it with the growing list size.
     * The redraw covers all five rows.
     */
    public void loadMore(List<CommentBean> comment) {
        this.comment.addAll(comment);
        notifyDataSetChanged();
    }

    public List<CommentBean> getCommentList() {
        return comment;
    }

    /**
     * Only a HolderTwo reacts to this payload, so the call changes the screen only when position
     * is 1. Besides reloading the catalogue, the payload branch always hides the see-all link.
     */
    public void setNewCatalogueData(int position,List<LessonListBean> courseCatalogues) {
        this.courseCatalogues = courseCatalogues;
        notifyItemChanged(position,"刷新须臾详情页目录数据");
    }

    /**
     * Redraws rows 3 and 4 without changing any field. getCommentList returns the same list object
     * the adapter binds, so changes made through it reach the screen this way.
     */
    public void notifyAddChildComment(){
        notifyItemChanged(3,"刷新须臾详情页增加评论数据");
        notifyItemChanged(4,"刷新须臾详情页评论底部数据");
    }

    /**
     * Puts the new comment first and raises the total. For example, with a total of 4 and 4
     * loaded, both become 5, so row 3 hides the top block and shows the bottom block because the
     * total equals the list size.
     */
    public void setNewAddCommentData(CommentBean comment) {
        this.comment.add(0, comment);
        total_num++;
        notifyItemChanged(3,"刷新须臾详情页增加评论数据");
        notifyItemChanged(4,"刷新须臾详情页评论底部数据");
    }

    /**
     * Lowers only the total; no entry is removed from the comment list. For example, going from 1
     * to 0 hides both blocks in row 3 and stretches row 4 to full height.
     */
    public void setNewReduceCommentData() {
        total_num--;
        notifyItemChanged(3,"刷新须臾详情页减少评论数据");
        notifyItemChanged(4,"刷新须臾详情页评论底部数据");
    }

    public List<LessonListBean> getCatalogueList() {
        return courseCatalogues;
    }

    /**
     * Updates the highlighted entry in row 1 and the time shown in row 0 together, each through
     * its own payload. Neither row is fully rebound.
     */
    public void setHighLight(int selectPosition,String videoTime) {
        this.selectPosition = selectPosition;
        videoDetailInfoBean.setVideoTime(videoTime);
        notifyItemChanged(1,"刷新须臾详情页目录高亮数据");
        notifyItemChanged(0,"刷新须臾详情页时长");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HOLDER_ONE:
                view = inflater.inflate(R.layout.item_moment_brief_introduce, parent, false);
                return new HolderOne(view);
            case HOLDER_TWO:
                view = inflater.inflate(R.layout.item_moment_catalogue, parent, false);
                return new HolderTwo(view);
            case HOLDER_THREE:
                view = inflater.inflate(R.layout.item_moment_recommend, parent, false);
                return new HolderThree(view);
            case HOLDER_FOUR:
                view = inflater.inflate(R.layout.item_moment_comment, parent, false);
                return new HolderFour(view);
            case HOLDER_FIVE:
                view = inflater.inflate(R.layout.item_moment_bottom, parent, false);
                return new HolderFive(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if(payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }else if(payloads.get(0).equals("刷新须臾详情页点赞数据")){
            // Refreshes only the like count and like state of row 0. The rest of that row keeps
            // its earlier bind.
            if (holder instanceof HolderOne) {
                HolderOne holderOne = (HolderOne) holder;
                holderOne.tv_like_count.setText(videoDetailInfoBean.getVideoLikeCount()+"");
                holderOne.iv_like.setLiked(videoDetailInfoBean.isFavorite());
            }
        }else if(payloads.get(0).equals("刷新须臾详情页时长")){
            // Rewrites only the time text, which setHighLight has just stored in the shared bean.
            if (holder instanceof HolderOne) {
                HolderOne holderOne = (HolderOne) holder;
                holderOne.tv_time.setText(videoDetailInfoBean.getVideoTime());
            }
        } else if(payloads.get(0).equals("刷新须臾详情页目录数据")){
            if (holder instanceof HolderTwo) {
                HolderTwo holderTwo = (HolderTwo) holder;
                // In this branch the see-all link is hidden whatever catalogueSize is, unlike the
                // full bind, which checks the range.
                holderTwo.tv_look_all.setVisibility(View.GONE);
                // The nested adapter is missing if this holder never had a full bind, so it is
                // built here the same way the full bind builds it.
                if (holderTwo.momentCatalogueAdapter == null) {
                    holderTwo.momentCatalogueAdapter = new MomentCatalogueAdapter(mActivity,context, videoDetailInfoBean, courseCatalogues,selectPosition);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    holderTwo.rv_catalogue_list.setLayoutManager(linearLayoutManager);
                    holderTwo.rv_catalogue_list.setAdapter(holderTwo.momentCatalogueAdapter);
                } else {
                    holderTwo.momentCatalogueAdapter.setNewData(videoDetailInfoBean, courseCatalogues,selectPosition);
                }
            }
        }else if(payloads.get(0).equals("刷新须臾详情页目录高亮数据")){
            // Same catalogue refresh as the payload above, but the see-all link keeps its current
            // visibility.
            if (holder instanceof HolderTwo) {
                HolderTwo holderTwo = (HolderTwo) holder;
                if (holderTwo.momentCatalogueAdapter == null) {
                    holderTwo.momentCatalogueAdapter = new MomentCatalogueAdapter(mActivity,context, videoDetailInfoBean, courseCatalogues,selectPosition);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    holderTwo.rv_catalogue_list.setLayoutManager(linearLayoutManager);
                    holderTwo.rv_catalogue_list.setAdapter(holderTwo.momentCatalogueAdapter);
                } else {
                    holderTwo.momentCatalogueAdapter.setNewData(videoDetailInfoBean, courseCatalogues,selectPosition);
                }
            }
        }else if(payloads.get(0).equals("刷新须臾详情页增加评论数据")){
            if (holder instanceof HolderFour) {
                HolderFour holderFour = (HolderFour) holder;
                // Shows the total inside full-width parentheses; a total of 12 appears as （12）.
                holderFour.tv_comment_count.setText("（" + total_num + "）");
                // When the nested adapter is built here, ll_top and ll_bottom keep their layout
                // defaults. The visibility rules below run only when the adapter already exists.
                if (holderFour.momentChildAdapter == null) {
                    holderFour.momentChildAdapter = new MomentChildAdapter(mActivity,context, comment,goodView);
                    // LinearLayoutManager's own default gives comment items wrapped width. This
                    // override gives items without their own params full width and wrapped height.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                        @Override
                        public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                        }
                    };
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    holderFour.rv_comment_list.setLayoutManager(linearLayoutManager);
                    holderFour.rv_comment_list.setAdapter(holderFour.momentChildAdapter);
                } else {
                    holderFour.momentChildAdapter.setNewData(comment,goodView);
                    // With 5 or more comments the top block is hidden, and the bottom block shows
                    // only once every comment is loaded. With a total of 7 and 5 loaded it is
                    // hidden; with 7 loaded it shows. A total of 0 or less hides both blocks, and
                    // 1 to 4 shows both.
                    if (total_num >= 5) {
                        holderFour.ll_top.setVisibility(View.GONE);
                        if (total_num == getCommentList().size()) {
                            holderFour.ll_bottom.setVisibility(View.VISIBLE);
                        } else {
                            holderFour.ll_bottom.setVisibility(View.GONE);
                        }
                    }else if(total_num <= 0){
                        holderFour.ll_top.setVisibility(View.GONE);
                        holderFour.ll_bottom.setVisibility(View.GONE);
                    }else {
                        holderFour.ll_top.setVisibility(View.VISIBLE);
                        holderFour.ll_bottom.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else if(payloads.get(0).equals("刷新须臾详情页减少评论数据")){
            // The list itself did not change on a decrease, so only the count and block visibility
            // are redone here. The nested comment adapter is left alone.
            if (holder instanceof HolderFour) {
                HolderFour holderFour = (HolderFour) holder;
                holderFour.tv_comment_count.setText("（" + total_num + "）");
                if (total_num >= 5) {
                    holderFour.ll_top.setVisibility(View.GONE);
                    if (total_num == getCommentList().size()) {
                        holderFour.ll_bottom.setVisibility(View.VISIBLE);
                    } else {
                        holderFour.ll_bottom.setVisibility(View.GONE);
                    }
                }else if(total_num <= 0){
                    holderFour.ll_top.setVisibility(View.GONE);
                    holderFour.ll_bottom.setVisibility(View.GONE);
                }else {
                    holderFour.ll_top.setVisibility(View.VISIBLE);
                    holderFour.ll_bottom.setVisibility(View.VISIBLE);
                }
            }
        }else if(payloads.get(0).equals("刷新须臾详情页评论底部数据")){
            if (holder instanceof HolderFive) {
                HolderFive holderFive = (HolderFive) holder;
                ViewGroup.LayoutParams layoutParams = holderFive.rl_bottom.getLayoutParams();
                // A total of 0 or less makes the bottom block fill the row, as an empty state. Any
                // positive total collapses it to height 0.
                if (total_num <= 0) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    holderFive.rl_bottom.setLayoutParams(layoutParams);
                } else {
                    layoutParams.height = 0;
                    holderFive.rl_bottom.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HolderOne) {
            if (videoDetailInfoBean != null) {
                // Only the first two tags can show. An empty list hides both labels, one tag fills
                // only the first label, and two or more fill both. getVideoTags must not return
                // null.
                if (videoDetailInfoBean.getVideoTags().size() <= 0) {
                    ((HolderOne) holder).tv_label_one.setVisibility(View.GONE);
                    ((HolderOne) holder).tv_label_two.setVisibility(View.GONE);
                } else if (videoDetailInfoBean.getVideoTags().size() == 1) {
                    ((HolderOne) holder).tv_label_one.setVisibility(View.VISIBLE);
                    ((HolderOne) holder).tv_label_two.setVisibility(View.GONE);
                    ((HolderOne) holder).tv_label_one.setText(videoDetailInfoBean.getVideoTags().get(0));
                } else {
                    ((HolderOne) holder).tv_label_one.setVisibility(View.VISIBLE);
                    ((HolderOne) holder).tv_label_two.setVisibility(View.VISIBLE);
                    ((HolderOne) holder).tv_label_one.setText(videoDetailInfoBean.getVideoTags().get(0));
                    ((HolderOne) holder).tv_label_two.setText(videoDetailInfoBean.getVideoTags().get(1));
                }

                ((HolderOne) holder).tv_original_price.setText("¥" + videoDetailInfoBean.getVideoOriginPrice());
                //添加删除线
                ((HolderOne) holder).tv_original_price.getPaint().setFlags(((HolderOne) holder).tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The real price is a string parsed as a float. "0.00" shows the free label, and
                // "9.90" shows the pay layout with the formatted price. A null or non-numeric
                // string throws during binding.
                if (Float.parseFloat(videoDetailInfoBean.getVideoRealPrice()) > 0) {
                    ((HolderOne) holder).ll_pay.setVisibility(View.VISIBLE);
                    ((HolderOne) holder).tv_free.setVisibility(View.GONE);
                    ((HolderOne) holder).tv_real_price.setText(StringUtils.changTVsize(videoDetailInfoBean.getVideoRealPrice()));
                } else {
                    ((HolderOne) holder).ll_pay.setVisibility(View.GONE);
                    ((HolderOne) holder).tv_free.setVisibility(View.VISIBLE);
                }
                ((HolderOne) holder).tv_title.setText(videoDetailInfoBean.getVideoTitle());
                ((HolderOne) holder).tv_browse_count.setText(videoDetailInfoBean.getVideoBrowseCount());
                ((HolderOne) holder).tv_time.setText(videoDetailInfoBean.getVideoTime());
                ((HolderOne) holder).tv_like_count.setText(videoDetailInfoBean.getVideoLikeCount() + "");
                ((HolderOne) holder).iv_like.setLiked(videoDetailInfoBean.isFavorite());

                // Each holder builds its teacher adapter once and then feeds it new data, so a
                // recycled holder reuses its nested list.
                if (((HolderOne) holder).momentTeacherAdapter == null) {
                    ((HolderOne) holder).momentTeacherAdapter = new MomentTeacherAdapter(mActivity,context, teachers);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    ((HolderOne) holder).rv_teacher_list.setLayoutManager(linearLayoutManager);
                    ((HolderOne) holder).rv_teacher_list.setAdapter(((HolderOne) holder).momentTeacherAdapter);
                } else {
                    ((HolderOne) holder).momentTeacherAdapter.setNewData(teachers);
                }
            }
        } else if (holder instanceof HolderTwo) {
            // The see-all link is hidden for sizes 0 to 3 and shown for 4 or more. Because the
            // range starts at 0, a negative size also shows it.
            if (catalogueSize >= 0 && catalogueSize <= 3) {
                ((HolderTwo) holder).tv_look_all.setVisibility(View.GONE);
            } else {
                ((HolderTwo) holder).tv_look_all.setVisibility(View.VISIBLE);
            }
            // As with row 0, the nested adapter is built once per holder. Later binds pass it the
            // current highlight index and catalogue.
            if (((HolderTwo) holder).momentCatalogueAdapter == null) {
                ((HolderTwo) holder).momentCatalogueAdapter = new MomentCatalogueAdapter(mActivity,context, videoDetailInfoBean, courseCatalogues,selectPosition);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                ((HolderTwo) holder).rv_catalogue_list.setLayoutManager(linearLayoutManager);
                ((HolderTwo) holder).rv_catalogue_list.setAdapter(((HolderTwo) holder).momentCatalogueAdapter);
            } else {
                ((HolderTwo) holder).momentCatalogueAdapter.setNewData(videoDetailInfoBean, courseCatalogues,selectPosition);
            }
        } else if (holder instanceof HolderThree) {
            // TextUtils.isEmpty covers both a null summary and an empty string, and either one
            // hides the HTML view.
            if(TextUtils.isEmpty(summary)){
                ((HolderThree) holder).htv_bookIntroduce.setVisibility(View.GONE);
            }else {
                ((HolderThree) holder).htv_bookIntroduce.setVisibility(View.VISIBLE);
                ((HolderThree) holder).htv_bookIntroduce.setHtml(summary,
                        new HtmlHttpImageGetter(((HolderThree) holder).htv_bookIntroduce, null, true));
            }
            // The recommendation list gets its adapter once per holder; later binds only swap its
            // data.
            if (((HolderThree) holder).momentRecommendAdapter == null) {
                ((HolderThree) holder).momentRecommendAdapter = new MomentRecommendAdapter(mActivity,context, courseRecommend);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                // Recommendations scroll sideways, unlike the other nested lists, which are
                // vertical.
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                ((HolderThree) holder).tv_recommend_list.setLayoutManager(linearLayoutManager);
                ((HolderThree) holder).tv_recommend_list.setAdapter(((HolderThree) holder).momentRecommendAdapter);
            } else {
                ((HolderThree) holder).momentRecommendAdapter.setNewData(courseRecommend);
            }
        } else if (holder instanceof HolderFour) {
            ((HolderFour) holder).tv_comment_count.setText("（" + total_num + "）");
            // On the first bind of a holder only the adapter is created. The block visibility
            // rules in the else branch apply from the second bind on.
            if (((HolderFour) holder).momentChildAdapter == null) {
                ((HolderFour) holder).momentChildAdapter = new MomentChildAdapter(mActivity,context, comment,goodView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                    }
                };
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                ((HolderFour) holder).rv_comment_list.setLayoutManager(linearLayoutManager);
                ((HolderFour) holder).rv_comment_list.setAdapter(((HolderFour) holder).momentChildAdapter);
            } else {
                ((HolderFour) holder).momentChildAdapter.setNewData(comment,goodView);
                // Same rule as the add-comment payload. For example, with a total of 3 both blocks
                // show whatever the loaded count is.
                if (total_num >= 5) {
                    ((HolderFour) holder).ll_top.setVisibility(View.GONE);
                    if (total_num == getCommentList().size()) {
                        ((HolderFour) holder).ll_bottom.setVisibility(View.VISIBLE);
                    } else {
                        ((HolderFour) holder).ll_bottom.setVisibility(View.GONE);
                    }
                }else if(total_num <= 0){
                    ((HolderFour) holder).ll_top.setVisibility(View.GONE);
                    ((HolderFour) holder).ll_bottom.setVisibility(View.GONE);
                }else {
                    ((HolderFour) holder).ll_top.setVisibility(View.VISIBLE);
                    ((HolderFour) holder).ll_bottom.setVisibility(View.VISIBLE);
                }
            }
        } else if (holder instanceof HolderFive) {
            // Reuses the row's existing layout params and only changes the height, so width and
            // margins stay as inflated.
            ViewGroup.LayoutParams layoutParams = ((HolderFive) holder).rl_bottom.getLayoutParams();
            if (total_num <= 0) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                ((HolderFive) holder).rl_bottom.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = 0;
                ((HolderFive) holder).rl_bottom.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five whatever data is present. Row 0 skips its bind while the bean
        // is still null.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Position alone picks the row type. Any position from 4 upward maps to the bottom row,
        // although only position 4 exists.
        if (position == 0) {
            return HOLDER_ONE;
        } else if (position == 1) {
            return HOLDER_TWO;
        } else if (position == 2) {
            return HOLDER_THREE;
        }else if(position == 3) {
            return HOLDER_FOUR;
        }else {
            return HOLDER_FIVE;
        }
    }

    /**
     * Passing null is allowed; the holders then ignore taps and like toggles.
     */
    public void setOnItemClick(onItem onItem){
        this.onItem = onItem;
    }

    /**
     * Holder for row 0. It is its own like listener and turns like and unlike events into onItem
     * calls.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements OnLikeListener {
        private TextView tv_label_one;
        private TextView tv_label_two;
        private TextView tv_original_price;
        private TextView tv_real_price;
        private TextView tv_free;
        private LinearLayout ll_pay;
        private TextView tv_title;
        private TextView tv_browse_count;
        private TextView tv_time;
        private LikeButton iv_like;
        private TextView tv_like_count;
        private MomentTeacherAdapter momentTeacherAdapter;
        private RecyclerView rv_teacher_list;

        public HolderOne(@NonNull View itemView) {
            super(itemView);
            tv_label_one = itemView.findViewById(R.id.tv_label_one);
            tv_label_two = itemView.findViewById(R.id.tv_label_two);
            tv_original_price = itemView.findViewById(R.id.tv_original_price);
            tv_real_price = itemView.findViewById(R.id.tv_real_price);
            ll_pay = itemView.findViewById(R.id.ll_pay);
            tv_free = itemView.findViewById(R.id.tv_free);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_browse_count = itemView.findViewById(R.id.tv_browse_count);
            tv_time = itemView.findViewById(R.id.tv_time);
            iv_like = itemView.findViewById(R.id.iv_like);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            rv_teacher_list = itemView.findViewById(R.id.rv_teacher_list);

            // Registered once when the holder is made, so it survives rebinds. The holder reads
            // onItem from the outer adapter at event time.
            iv_like.setOnLikeListener(this);
        }

        @Override
        public void liked(LikeButton likeButton) {
            if(onItem != null){
                // getAdapterPosition is 0 for this row, or NO_POSITION (-1) while the holder is
                // not bound.
                onItem.setLikeItem(getAdapterPosition());
            }
        }

        @Override
        public void unLiked(LikeButton likeButton) {
            if(onItem != null){
                onItem.setUnLikeItem(getAdapterPosition());
            }
        }
    }

    /**
     * Holder for row 1. It keeps the nested catalogue adapter so both bind paths can reuse it.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MomentCatalogueAdapter momentCatalogueAdapter;
        private RecyclerView rv_catalogue_list;
        private TextView tv_look_all;

        public HolderTwo(@NonNull View itemView) {
            super(itemView);
            rv_catalogue_list = itemView.findViewById(R.id.rv_catalogue_list);
            tv_look_all = itemView.findViewById(R.id.tv_look_all);
            // Only the see-all text is clickable here; taps inside the nested catalogue are
            // handled by that list's own adapter.
            tv_look_all.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onItem != null){
                // Passes the tapped view as well as the row position, so the receiver can anchor
                // UI to it.
                onItem.setOnSeeAllItem(v,getAdapterPosition());
            }
        }
    }

    /**
     * Holder for row 2, holding the HTML summary view and the horizontal recommendation list.
     */
    public class HolderThree extends RecyclerView.ViewHolder {
        private MomentRecommendAdapter momentRecommendAdapter;
        private HtmlTextView htv_bookIntroduce;
        private RecyclerView tv_recommend_list;
        private LinearLayout ll_introduce;

        public HolderThree(@NonNull View itemView) {
            super(itemView);
            ll_introduce = itemView.findViewById(R.id.ll_introduce);
            tv_recommend_list = itemView.findViewById(R.id.tv_recommend_list);
            htv_bookIntroduce = itemView.findViewById(R.id.htv_bookIntroduce);
        }
    }

    /**
     * Holder for row 3. ll_top and ll_bottom are the blocks whose visibility follows the comment
     * total.
     */
    public class HolderFour extends RecyclerView.ViewHolder {
        private TextView tv_comment_count;
        private RecyclerView rv_comment_list;
        private MomentChildAdapter momentChildAdapter;
        private LinearLayout ll_top;
        private LinearLayout ll_bottom;

        public HolderFour(@NonNull View itemView) {
            super(itemView);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            rv_comment_list = itemView.findViewById(R.id.rv_comment_list);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            ll_top = itemView.findViewById(R.id.ll_top);
        }
    }

    /**
     * Holder for row 4. Only the height of its root layout changes, between full height and zero.
     */
    public class HolderFive extends RecyclerView.ViewHolder {
        private RelativeLayout rl_bottom;

        public HolderFive(@NonNull View itemView) {
            super(itemView);
            rl_bottom = itemView.findViewById(R.id.rl_bottom);
        }
    }

    /**
     * Callbacks from the detail rows to the screen. Each one gets the adapter position of the row
     * that raised it.
     */
    public interface onItem{
        void setOnSeeAllItem(View v, int position);

        void setLikeItem(int position);

        void setUnLikeItem(int position);
    }
}
