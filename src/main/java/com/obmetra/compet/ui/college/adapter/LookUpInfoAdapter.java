/*
 * Lists a book order's certificate fields, each shown as a labelled text value or as a labelled
 * image. getItemViewType maps each bean's type to HOLDER_ONE or HOLDER_TWO, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then fills the label with the field name plus a
 * colon. It adds either the text value or an image that Glide loads from the bean's URL.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.BookOrderDetailBean;

import java.util.List;

public class LookUpInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean> list;
    private Context context;
    /**
     * Public view-type codes; getItemViewType returns only these two.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;

    public LookUpInfoAdapter(Context context, List<BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HOLDER_ONE:
                View view_one = inflater.inflate(R.layout.sk_item_up_three, parent, false);
                return new HolderOne(view_one);

            case HOLDER_TWO:
                View view = inflater.inflate(R.layout.sk_item_up_four, parent, false);
                return new HolderTwo(view);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean bean = list.get(position);
        if (holder instanceof HolderOne) {
            ((HolderOne) holder).tv_title.setText(bean.getField_name()+"：");
            ((HolderOne) holder).tv_content.setText(bean.getData());
        }

        // The Glide request is bound to the adapter's context and to the row's ImageView, so
        // binding a recycled row replaces the earlier request for that view.
        if (holder instanceof HolderTwo) {
            ((HolderTwo) holder).tv_title.setText(bean.getField_name()+"：");

            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(bean.getData_url());
            // A new options object on each bind applies 6-pixel rounded corners; the same image
            // shows while loading, when the URL is null (fallback) and when loading fails (error).
            RequestOptions options = new RequestOptions();
            requestBuilder
                    .apply(options.bitmapTransform(new RoundedCorners(6)).placeholder(R.mipmap.place_question_image)
                            .fallback(R.mipmap.place_question_image)
                            .error(R.mipmap.place_question_image))
                    .into(((HolderTwo) holder).iv_image);
        }
    }

    public class HolderOne extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_content;

        public HolderOne(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    public class HolderTwo extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private ImageView iv_image;

        public HolderTwo(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        BookOrderDetailBean.DataBean.GoodsListBean.CertificateInfoBean bean = list.get(position);
        // text and any unknown type both become plain text rows, and only image uses the image
        // layout; getType must not return null because equals is called on it.
        if (bean.getType().equals("text")) {
            return HOLDER_ONE;
        } else if (bean.getType().equals("image")) {
            return HOLDER_TWO;
        } else {
            return HOLDER_ONE;
        }

    }
}
