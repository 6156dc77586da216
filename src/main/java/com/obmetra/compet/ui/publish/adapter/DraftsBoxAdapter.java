/*
 * Shows draft entries in a RecyclerView and picks one of three row layouts for each entry from its
 * draftsType. setNewData replaces the shared mFindList and loadMore appends to it.
 * onBindViewHolder, getItemViewType and every holder's click handler read entries from that same
 * list by position. Binding stores each row's position as a tag on its clickable views, and the
 * holders read it back on click. They then pass the matching entry to the onItem listener set
 * through setOnItemClick, and do nothing to it when no listener is set.
 */
package com.obmetra.compet.ui.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.utils.CustomTopicHelper;
import com.obmetra.compet.ui.publish.entity.DraftsBoxBean;
import com.obmetra.compet.ui.publish.entity.WorkUrlBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.view.FindTopicImageView;
import com.obmetra.compet.view.RoundImageView;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class DraftsBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, null until setNewData is called. The reference is stored as given, and
     * loadMore calls addAll on it, so the caller's list must allow additions.
     */
    private List<DraftsBoxBean.DataBean.ListBean> mFindList;
    /**
     * Click listener. It may stay null, and every handler checks for that before calling it.
     */
    private onItem onItem;
    /**
     * Context passed to every Glide load during binding.
     */
    private Context context;

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;

    public DraftsBoxAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row, unlike loadMore, which inserts only a range.
     */
    public void setNewData(List<DraftsBoxBean.DataBean.ListBean> mFindList) {
        this.mFindList = mFindList;
        notifyDataSetChanged();
    }

    /**
     * Reads mFindList without the null check that getItemCount has, so call it only after
     * setNewData.
     */
    public int getDataSize() {
        return mFindList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Each view type has its own layout and holder. Passing false as attachToRoot leaves
        // attaching the inflated row to RecyclerView.
        switch (viewType) {
            case HOLDER_ONE:
                view = inflater.inflate(R.layout.sk_item_drafts_one_list, viewGroup, false);
                return new HolderOne(view);
            case HOLDER_TWO:
                view = inflater.inflate(R.layout.sk_item_drafts_two_list, viewGroup, false);
                return new HolderTwo(view);
            case HOLDER_THREE:
                view = inflater.inflate(R.layout.sk_item_drafts_three_list, viewGroup, false);
                return new HolderThree(view);
        }
        // Reached only for a type other than the three constants, which getItemViewType never
        // returns.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The bind position indexes mFindList directly, and the same index is stored as a tag
        // further down.
        DraftsBoxBean.DataBean.ListBean listBean = mFindList.get(i);
        if (holder instanceof HolderOne) {
            HolderOne holderOne = (HolderOne) holder;
            holderOne.tv_title.setText(listBean.getContent());
            // The plain text is set first, then the helper gets the same view, the same content
            // and the entry's custom topic list.
            CustomTopicHelper.bindContentHighlightOnly(holderOne.tv_title,
                    listBean.getContent(),
                    listBean.getCustom_topic_list());
            List<WorkUrlBean> workUrlBeanList = listBean.getWorks_url();
            // Branches on the number of attached works: none hides both the image area and the
            // video area, one shows either an image or a video cover, and two or more shows the
            // first two images plus a count.
            if (workUrlBeanList.size() == 0) {
                holderOne.ll_cover.setVisibility(View.GONE);
                holderOne.rl_video.setVisibility(View.GONE);
            } else if (workUrlBeanList.size() == 1) {
                // A topicUpType of 1 shows the single work as an image with the second-image frame
                // hidden. Any other value treats it as a video.
                if (listBean.getTopicUpType() == 1) {
                    holderOne.ll_cover.setVisibility(View.VISIBLE);
                    holderOne.rl_video.setVisibility(View.GONE);
                    holderOne.ll_cover.setVisibility(View.VISIBLE);
                    holderOne.fl_cover.setVisibility(View.GONE);
                    GlideLoadUtils.getInstance().glideLoadImage(context, workUrlBeanList.get(0).getUrl(), holderOne.iv_cover, R.mipmap.place_find_topic_image);
                } else {
                    holderOne.ll_cover.setVisibility(View.GONE);
                    holderOne.rl_video.setVisibility(View.VISIBLE);
                    // First video frame as cover
                    Glide.with(context).load(
                            workUrlBeanList.get(0).getUrl() + "?vframe/jpg/offset/1"
                    ).apply(RequestOptions.bitmapTransform(new RoundedCorners(6)).placeholder(R.mipmap.place_find_topic_image).fallback(R
                            .mipmap.place_find_topic_image)
                            .error(R.mipmap.place_find_topic_image)).into(holderOne.iv_video_cover);
                }
            } else {
                // Several works show the first two URLs side by side. For example, 4 works put
                // work 0 in iv_cover and work 1 in iv_other_cover, and the label reads "+3".
                holderOne.ll_cover.setVisibility(View.VISIBLE);
                holderOne.fl_cover.setVisibility(View.VISIBLE);
                holderOne.rl_video.setVisibility(View.GONE);
                GlideLoadUtils.getInstance().glideLoadImage(context, workUrlBeanList.get(0).getUrl(), holderOne.iv_cover, R.mipmap.place_find_topic_image);
                GlideLoadUtils.getInstance().glideLoadImage(context, workUrlBeanList.get(1).getUrl(), holderOne.iv_other_cover, R.mipmap
                        .place_find_topic_image);
                holderOne.tv_other_cover_count.setText("+" + (workUrlBeanList.size() - 1));
            }
            holderOne.tv_time.setText(listBean.getUpdate_time_str());
            // Rebinding a recycled holder overwrites these tags, so a click always reports the
            // position last bound to that row.
            holderOne.rl_item.setTag(i);
            holderOne.iv_delete.setTag(i);
        } else if (holder instanceof HolderTwo) {
            HolderTwo holderTwo = (HolderTwo) holder;
            // This row type shows the introduction, not the content, and uses only the first work
            // as its cover.
            holderTwo.tv_title.setText(listBean.getIntroduction());
            holderTwo.tv_time.setText(listBean.getUpdate_time_str());
            List<WorkUrlBean> workUrlBeans = listBean.getWorks_url();
            if (workUrlBeans.size() == 0) {
                holderTwo.iv_cover.setVisibility(View.GONE);
                // The label is hidden and shown together with the cover, so it never appears
                // without an image.
                holderTwo.iv_label.setVisibility(View.GONE);
            } else {
                holderTwo.iv_cover.setVisibility(View.VISIBLE);
                holderTwo.iv_label.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoadImage(context, workUrlBeans.get(0).getUrl(), holderTwo.iv_cover, R.mipmap.place_find_topic_image);
            }
            holderTwo.rl_item.setTag(i);
            holderTwo.iv_delete.setTag(i);
        } else if (holder instanceof HolderThree) {
            HolderThree holderThree = (HolderThree) holder;
            holderThree.tv_title.setText(listBean.getTitle());
            holderThree.tv_time.setText(listBean.getUpdate_time_str());
            // The content is rendered as HTML, and the image getter fetches any images it
            // references into this same view.
            holderThree.tv_content.setHtml(listBean.getContent(),
                    new HtmlHttpImageGetter(holderThree.tv_content, null, true));
            holderThree.rl_item.setTag(i);
            // The content view is tagged too, because HolderThree also listens for clicks on it.
            holderThree.tv_content.setTag(i);
            holderThree.iv_delete.setTag(i);
        }

    }

    @Override
    public int getItemViewType(int position) {
        DraftsBoxBean.DataBean.ListBean listBean = mFindList.get(position);
        // A draftsType of 1 maps to HOLDER_ONE and 2 maps to HOLDER_TWO. Every other value, 0 or
        // an unknown number included, falls through to HOLDER_THREE.
        if (listBean.getDraftsType() == 1) {
            return HOLDER_ONE;
        } else if (listBean.getDraftsType() == 2) {
            return HOLDER_TWO;
        } else {
            return HOLDER_THREE;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mFindList == null ? 0 : mFindList.size();
    }

    /**
     * Replaces any earlier listener, and passing null turns click reporting off.
     */
    public void setOnItemClick(DraftsBoxAdapter.onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * Callback for row taps and delete taps. A tap passes both the position and the entry, and a
     * delete passes only the entry. The adapter does not change mFindList itself, so the caller
     * must update the list and notify the adapter if a row should go.
     */
    public interface onItem {

        void setOnClickItem(int position , DraftsBoxBean.DataBean.ListBean listBean);

        void onDeleteItem(DraftsBoxBean.DataBean.ListBean listBean);

    }

    /**
     * startPosition should be the list size before appending. For example, with 10 rows and 5 new
     * ones, pass 10, and rows 10 to 14 are inserted. Requires that setNewData has already set a
     * non-null list.
     */
    public void loadMore(int startPosition, List<DraftsBoxBean.DataBean.ListBean> moreList) {
        mFindList.addAll(moreList);
        notifyItemRangeInserted(startPosition, moreList.size());
    }


    /**
     * Holder for the image or video layout. It caches child views once per inflation, and both the
     * whole row and the delete icon send clicks to onClick.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private LinearLayout ll_cover;
        private FindTopicImageView iv_cover;
        private FrameLayout fl_cover;
        private ImageView iv_other_cover;
        private TextView tv_other_cover_count;
        private TextView tv_title;
        private ImageView iv_delete;
        private TextView tv_time;
        private RelativeLayout rl_video;
        private ImageView iv_video_cover;

        public HolderOne(View v) {
            super(v);
            rl_item = v.findViewById(R.id.rl_item);
            ll_cover = v.findViewById(R.id.ll_cover);
            iv_cover = v.findViewById(R.id.iv_cover);
            fl_cover = v.findViewById(R.id.fl_cover);
            iv_other_cover = v.findViewById(R.id.iv_other_cover);
            tv_other_cover_count = v.findViewById(R.id.tv_other_cover_count);
            tv_title = v.findViewById(R.id.tv_title);
            iv_delete = v.findViewById(R.id.iv_delete);
            tv_time = v.findViewById(R.id.tv_time);
            rl_video = v.findViewById(R.id.rl_video);
            iv_video_cover = v.findViewById(R.id.iv_video_cover);
            rl_item.setOnClickListener(this);
            iv_delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Tells the two clickable views apart by id and reads the position that
            // onBindViewHolder stored on the clicked view.
            switch (v.getId()) {
                case R.id.rl_item: {
                    // The tag holds a boxed Integer, which is unboxed here. It has been set before
                    // any click, because binding always runs before the row is shown.
                    int position = (int) v.getTag();
                    if (onItem != null) {
                        onItem.setOnClickItem(position, mFindList.get(position));
                    }
                    break;
                }
                case R.id.iv_delete: {
                    int position = (int) v.getTag();
                    // The entry is read from the list even when no listener is set, so the tag
                    // must still be a valid index.
                    DraftsBoxBean.DataBean.ListBean listBean = mFindList.get(position);
                    if (onItem != null) {
                        onItem.onDeleteItem(listBean);
                    }
                    break;
                }

            }
        }
    }

    /**
     * Holder for the single-cover layout. Its click routing matches HolderOne: a row tap opens the
     * entry and the delete icon deletes it.
     */
    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private RoundImageView iv_cover;
        private ImageView iv_label;
        private TextView tv_title;
        private ImageView iv_delete;
        private TextView tv_time;
        public HolderTwo(View v) {
            super(v);
            rl_item = v.findViewById(R.id.rl_item);
            iv_cover = v.findViewById(R.id.iv_cover);
            iv_label = v.findViewById(R.id.iv_label);
            tv_title = v.findViewById(R.id.tv_title);
            iv_delete = v.findViewById(R.id.iv_delete);
            tv_time = v.findViewById(R.id.tv_time);
            rl_item.setOnClickListener(this);
            iv_delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Same position lookup as HolderOne: the id picks open or delete, and the tag gives
            // the index.
            switch (v.getId()) {
                case R.id.rl_item: {
                    int position = (int) v.getTag();
                    if (onItem != null) {
                        onItem.setOnClickItem(position, mFindList.get(position));
                    }
                    break;
                }
                case R.id.iv_delete: {
                    int position = (int) v.getTag();
                    DraftsBoxBean.DataBean.ListBean listBean = mFindList.get(position);
                    if (onItem != null) {
                        onItem.onDeleteItem(listBean);
                    }
                    break;
                }
            }
        }
    }


    /**
     * Holder for the HTML content layout. The rendered content view is a third click target
     * alongside the row and the delete icon.
     */
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_item;
        private TextView tv_title;
        private HtmlTextView tv_content;
        private ImageView iv_delete;
        private TextView tv_time;
        public HolderThree(View v) {
            super(v);
            rl_item = v.findViewById(R.id.rl_item);
            tv_title = v.findViewById(R.id.tv_title);
            tv_content = v.findViewById(R.id.tv_content);
            iv_delete = v.findViewById(R.id.iv_delete);
            tv_time = v.findViewById(R.id.tv_time);
            rl_item.setOnClickListener(this);
            tv_content.setOnClickListener(this);
            iv_delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // rl_item and tv_content share one case, so tapping the HTML text opens the entry just
            // like tapping the row.
            switch (v.getId()) {
                case R.id.rl_item:
                case R.id.tv_content: {
                    int position = (int) v.getTag();
                    if (onItem != null) {
                        onItem.setOnClickItem(position, mFindList.get(position));
                    }
                    break;
                }
                case R.id.iv_delete: {
                    // The delete path mirrors the other holders and passes only the entry at the
                    // tagged position.
                    int position = (int) v.getTag();
                    DraftsBoxBean.DataBean.ListBean listBean = mFindList.get(position);
                    if (onItem != null) {
                        onItem.onDeleteItem(listBean);
                    }
                    break;
                }
            }
        }
    }


}
