/*
 * Shows up to four picked image paths as tiles and, while fewer than four are present, adds one
 * trailing tile for adding more. getItemCount and getItemViewType work from the list size n:
 * positions 0 to n-1 are image tiles, and position n is the add tile only when n is below four.
 * Image tiles load their path through Glide and delete their own entry when the close icon is
 * tapped. The add tile shows the count out of four and passes its click to the registered onItem
 * listener. setNewList stores the caller's list as given and getList returns that same reference,
 * so removals made here show up in the caller's list.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;

import java.util.ArrayList;
import java.util.List;

public class ReportPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> imageList;
    /**
     * View type of an image tile; getItemViewType returns it for every position below the list
     * size.
     */
    public static final int HOLDER_ONE = 1;//第一种类型
    /**
     * View type of the add tile, used only at position n when n is below four, or alone when the
     * list is null.
     */
    public static final int HOLDER_TWO = 2;//第二种类型
    private onItem onItem;

    /**
     * Callback for taps on the add tile; this adapter never adds entries itself.
     */
    public interface onItem {
        void setOnAddItem();
    }

    public ReportPictureAdapter(Context context) {
        this.context = context;
        this.imageList = new ArrayList<>();
    }

    public void setNewList(List<String> data) {
        this.imageList = data;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return imageList;
    }

    public int getListSize(){
        // A null list counts as 1, which matches the single add tile that getItemCount reports in
        // that case.
        return imageList==null?1:imageList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each view type maps to its own layout; any other value falls through to return null.
        switch (viewType) {
            case HOLDER_ONE:
                View one = inflater.inflate(R.layout.item_report_picture_list, parent, false);
                return new HolderOne(one);
            case HOLDER_TWO:
                View two = inflater.inflate(R.layout.item_report_picture_two_list, parent, false);
                return new HolderTwo(two);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The close icon is tagged with the bound position so that HolderOne.onClick knows which
        // entry to remove.
        if (holder instanceof HolderOne) {
            String entity = imageList.get(position);
            Glide.with(context)
                    .load(entity)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(4))
                            .placeholder(R.mipmap.place_question_image)
                            .fallback(R.mipmap.place_question_image)
                            .error(R.mipmap.place_question_image)
                    )
                    .into(((HolderOne) holder).iv_image);
            ((HolderOne) holder).iv_close.setTag(position);
        } else {
            ((HolderTwo) holder).tv_picture_count.setText((imageList == null ? 0 : imageList.size()) + "/4");
            ((HolderTwo) holder).rl_add_picture.setTag(position);
        }
    }


    /**
     * Example with two images: positions 0 and 1 are HOLDER_ONE and position 2 is HOLDER_TWO; with
     * four or more images every position is HOLDER_ONE.
     */
    @Override
    public int getItemViewType(int position) {//需要重写该方法设置不同的布局
        if (imageList == null) {
            return HOLDER_TWO;
        }
        if (imageList.size() >= 4) {
            return HOLDER_ONE;
        }
        return position == imageList.size() ? HOLDER_TWO : HOLDER_ONE;
    }

    /**
     * Example: n = 2 gives 3 items (two images plus the add tile), n = 4 gives 4, and n = 6 also
     * gives 4, so entries past the fourth are never shown.
     */
    @Override
    public int getItemCount() {
        if (imageList == null) {
            return 1;
        }
        return imageList.size() >= 4 ? 4 : imageList.size() + 1;
    }

    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_image, iv_close;

        public HolderOne(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_close = itemView.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(this);
        }

        /**
         * The (int) cast selects List.remove(int index) rather than remove(Object); the full
         * refresh then rebinds every tag to its new position and brings the add tile back once
         * fewer than four remain.
         */
        @Override
        public void onClick(View v) {
            imageList.remove((int) v.getTag());
            notifyDataSetChanged();
        }
    }

    public class HolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rl_add_picture;
        private TextView tv_picture_count;
        public HolderTwo(@NonNull View itemView) {
            super(itemView);
            rl_add_picture = itemView.findViewById(R.id.rl_add_picture);
            tv_picture_count = itemView.findViewById(R.id.tv_picture_count);
            rl_add_picture.setOnClickListener(this);
        }

        /**
         * Only notifies the listener; it does nothing when no listener has been set through
         * setOnItemClick.
         */
        @Override
        public void onClick(View v) {
            if (onItem != null)
                onItem.setOnAddItem();
        }
    }

    public void setOnItemClick(onItem onItem) {
        this.onItem = onItem;
    }
}
