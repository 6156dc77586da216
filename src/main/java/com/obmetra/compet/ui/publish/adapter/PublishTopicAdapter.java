/*
 * Shows the media picked for a new post as a grid of cells. In picture mode (upType 1) there is
 * one cell per picked path plus a trailing add cell, capped at 20 cells. In video mode (upType 2)
 * there is a single cell that is either the video cover or the add cell. setNewData replaces the
 * path list and rebuilds a parallel list of GroundChildBean previews, which the cover click hands
 * to the host; entries are removed from both lists together, so their indexes stay aligned. Cells
 * carry their adapter position in view tags, and the click handlers read those tags back to pick
 * the entry to preview or delete, reporting to the host through OnItem.
 */
package com.obmetra.compet.ui.publish.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.activity.PreviewActivity;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    //图片或视频地址集合
    private List<String> imageList;
    //预览用的图片集合
    private List<GroundChildBean> showList;
    /**
     * Host callbacks; every use checks for null first, so with none set the adapter still edits
     * its lists but reports nothing, and isCanPublish only fires if this was set before
     * setNewData.
     */
    private OnItem onItem;
    //从该位置起加载图片
    private int incPosition = -1;

    //上传类型，1图集，2视频
    private int upType = 0;

    /**
     * View types: ONE is a picked picture, TWO the add button, THREE the video cover.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;

    public PublishTopicAdapter(Context context) {
        this.context = context;
        imageList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference itself, so removals made here also change the caller's
     * list; the preview list is rebuilt to match index for index, and isCanPublish is signalled
     * only when there is at least one entry.
     */
    public void setNewData(List<String> imageList, int upType) {
        this.imageList = imageList;
        this.upType = upType;
        showList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            String imgUrl = imageList.get(i);
            GroundChildBean child = new GroundChildBean(imgUrl);
            showList.add(child);
        }
        if (showList.size() > 0 && onItem != null) {
            onItem.isCanPublish();
        }
        notifyDataSetChanged();
    }

    /**
     * Same as the two-argument form but also records incPosition, so cells before it skip
     * reloading on bind; e.g. incPosition 3 leaves cells 0 to 2 showing whatever image their view
     * already holds.
     */
    public void setNewData(int incPosition, List<String> imageList, int upType) {
        this.incPosition = incPosition;
        this.imageList = imageList;
        this.upType = upType;
        showList = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            String imgUrl = imageList.get(i);
            GroundChildBean child = new GroundChildBean(imgUrl);
            showList.add(child);
        }
        if (showList.size() > 0 && onItem != null) {
            onItem.isCanPublish();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so callers see removals made by the close buttons.
     */
    public List<String> getList() {
        return imageList;
    }

    /**
     * Out-of-range drag positions are a no-op. After removing, every cell from position to the end
     * is rebound with a payload so its tags carry the shifted position; e.g. removing index 2 of 5
     * pictures leaves a count of 5 and rebinds positions 2 to 4, the add cell included.
     */
    public void removeItemFromDrag(int position) {
        if (imageList == null) {
            return;
        }
        if (position < 0 || position >= imageList.size()) {
            return;
        }
        imageList.remove(position);
        showList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position, "payload");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // getItemViewType only yields these three constants.
        switch (viewType) {
            case HOLDER_ONE:
                View viewOne = layoutInflater.inflate(R.layout.item_topic_one_list, parent, false);
                return new HolderOne(viewOne);
            case HOLDER_TWO:
                View viewTwo = layoutInflater.inflate(R.layout.item_topic_two_list, parent, false);
                return new HolderTwo(viewTwo);
            case HOLDER_THREE:
                View viewThree = layoutInflater.inflate(R.layout.item_topic_three_list, parent, false);
                return new HolderThree(viewThree);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder hol, int position) {
        // Picture cell: reload the cover only from incPosition onward, then tag both clickable
        // views with the position so onClick can find the entry.
        if (hol instanceof HolderOne) {
            String imgUrl = imageList.get(position);
            if (position == -1) {
                GlideLoadUtils.getInstance().glideLoadRadiusImage(context, imgUrl, ((HolderOne) hol).iv_cover, R.mipmap.place_book_image, 4);
            } else {
                if (position >= incPosition) {
                    GlideLoadUtils.getInstance().glideLoadRadiusImage(context, imgUrl, ((HolderOne) hol).iv_cover, R.mipmap.place_book_image, 4);
                }
            }
            //放大
            ((HolderOne) hol).fl_cover.setTag(position);
            //删除
            ((HolderOne) hol).iv_close.setTag(position);
        } else if (hol instanceof HolderTwo) {
            ((HolderTwo) hol).iv_add.setTag(position);
        } else if (hol instanceof HolderThree) {
            // Video mode always has exactly one cell, so this is position 0 and loads the single
            // stored path as the cover.
            String imgUrl = imageList.get(position);
            GlideLoadUtils.getInstance().glideLoadRadiusImage(context, imgUrl, ((HolderThree) hol).iv_video_cover, R.drawable.bg_border10_and_black_solid, 4);
        }
    }

    @Override
    public int getItemCount() {
        // With no list there is only the add cell.
        if (imageList == null) {
            return 1;
        }
        // Picture mode: e.g. 7 pictures give 8 cells, the last being the add cell; at 20 or more
        // pictures exactly 20 cells show and no add cell remains.
        if (upType == 1) {
            if (imageList != null && imageList.size() >= 20) {
                return 20;
            } else {
                return imageList.size() + 1;
            }
        } else if (upType == 2) {
            //视频只占一格
            return 1;
        }
        // Any other upType shows one cell, which getItemViewType makes the add cell.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (imageList == null) {
            return HOLDER_TWO;
        }
        if (upType == 1) {
            if (imageList.size() >= 20) {
                return HOLDER_ONE;
            } else {
                // The first index past the pictures is the add cell.
                if (position == imageList.size()) {
                    return HOLDER_TWO;
                } else {
                    return HOLDER_ONE;
                }
            }
        } else if (upType == 2) {
            // Video mode: the one cell is the cover when a path exists, otherwise the add button.
            if (imageList.size() > 0) {
                return HOLDER_THREE;
            } else {
                return HOLDER_TWO;
            }
        }
        return HOLDER_TWO;
    }

    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        private FrameLayout fl_cover;
        private ImageView iv_cover, iv_close;

        public HolderOne(@NonNull View view) {
            super(view);
            fl_cover = view.findViewById(R.id.fl_cover);
            iv_cover = view.findViewById(R.id.iv_cover);
            iv_close = view.findViewById(R.id.iv_close);
            fl_cover.setOnClickListener(this);
            iv_close.setOnClickListener(this);
        }

        /**
         * Reads the position from the tag set in onBindViewHolder; the instanceof check skips a
         * view whose tag is not an Integer.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.fl_cover:
                    if (view.getTag() instanceof Integer) {
                        int position = (int) view.getTag();
                        if (onItem != null) {
                            onItem.setOnLookItem(position, showList);
                        }
                    }
                    break;
                case R.id.iv_close:
                    if (view.getTag() instanceof Integer) {
                        int position = (int) view.getTag();
                        // Both lists drop the same index to stay aligned, then a full refresh
                        // re-tags every cell before the host is told which index was removed.
                        imageList.remove(position);
                        showList.remove(position);
                        notifyDataSetChanged();
                        if (onItem != null) {
                            onItem.deleteTopicImage(position);
                        }
                    }
                    break;
            }
        }
    }

    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_add;

        public HolderTwo(@NonNull View view) {
            super(view);
            iv_add = view.findViewById(R.id.iv_add);
            iv_add.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            //增加图片
            if (onItem != null) {
                onItem.setOnAddItem();
            }
        }
    }

    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_video_cover, iv_close, iv_player;

        public HolderThree(@NonNull View view) {
            super(view);
            iv_video_cover = view.findViewById(R.id.iv_video_cover);
            iv_close = view.findViewById(R.id.iv_close);
            iv_player = view.findViewById(R.id.iv_player);
            iv_close.setOnClickListener(this);
            iv_player.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Returns early whenever NoFastClickUtils.isFastClick returns true, so a repeated tap
            // does nothing.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_close:
                    // With the list empty the count stays 1, but getItemViewType now turns that
                    // cell into the add button.
                    imageList.clear();
                    if (onItem != null) {
                        onItem.deleteTopicVideo();
                    }
                    notifyDataSetChanged();
                    break;
                case R.id.iv_player:
                    // Opens PreviewActivity with the video path under the intent_url extra.
                    Intent intent = new Intent(context, PreviewActivity.class);
                    intent.putExtra("intent_url", imageList.get(0));
                    context.startActivity(intent);
                    break;
            }
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    /**
     * setOnLookItem gets the tapped index with the whole preview list; deleteTopicImage receives
     * an index already removed from both lists.
     */
    public interface OnItem {
        void setOnLookItem(int position, List<GroundChildBean> showList);

        void setOnAddItem();

        void isCanPublish();

        //删除图集
        void deleteTopicImage(int position);

        //删除视频
        void deleteTopicVideo();
    }
}
