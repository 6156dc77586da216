/*
 * Shows the home page's quality-book list in a RecyclerView and opens a book detail screen when a
 * row is tapped. onCreateViewHolder inflates each row and registers the adapter itself as that
 * row's click listener. onBindViewHolder fills in the title, both prices and the cover, then
 * stores the row position in the view's tag. onClick reads the tag back to pick the book from
 * booksList and passes its goods id to CollegeBookDetailActivity as "intent_goodsId". setNewList
 * swaps the whole list and redraws all rows.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.activity.CollegeBookDetailActivity;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.view.RoundImageView;

import java.util.List;

public class HomeBookAdapter extends RecyclerView.Adapter<HomeBookAdapter.Holder> implements View.OnClickListener {
    private Context context;
    /**
     * Held by reference, so the caller's list is the one read during binding and clicks; a null
     * list gives zero rows through getItemCount.
     */
    private List<HomeDataBean.DataBean.QualityBooksBean> booksList;

    public HomeBookAdapter(List<HomeDataBean.DataBean.QualityBooksBean> booksList, Context context) {
        this.booksList = booksList;
        this.context = context;
    }

    /**
     * 替换列表数据并刷新
     */
    public void setNewList(List<HomeDataBean.DataBean.QualityBooksBean> newsList) {
        // The new list replaces the old one by reference, and notifyDataSetChanged rebinds every
        // visible row rather than working out which items changed.
        booksList = newsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_home_book_list, null);
        Holder holder = new Holder(view);
        // One listener, the adapter, serves every row, and it can tell rows apart only through the
        // tag that onBindViewHolder sets.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HomeDataBean.DataBean.QualityBooksBean qualityBooksBean = booksList.get(position);
        holder.tv_title.setText(qualityBooksBean.getName());

        // The sale price goes through StringUtils.changTVsize before display, while the original
        // price below is shown as plain text with a yen sign in front.
        holder.tv_price.setText(StringUtils.changTVsize(qualityBooksBean.getSale_price()));
        holder.tv_originalPrice.setText("¥" + qualityBooksBean.getFix_price());
        // Strike-through is added to the paint's flags on every bind, so recycled holders keep it.
        holder.tv_originalPrice.getPaint().setFlags(holder.tv_originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        GlideLoadUtils.getInstance().glideLoadImage(context, qualityBooksBean.getImg_url(), holder.iv_cover, R.mipmap.place_book_image);

        // onClick depends on this tag: it casts the tag back to int and uses it as the index into
        // booksList.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return booksList == null ? 0 : booksList.size();
    }

    @Override
    public void onClick(View v) {
        // A true result from NoFastClickUtils.isFastClick(800) ends the handler, so no detail
        // screen is started for that tap.
        if (NoFastClickUtils.isFastClick(800)) {
            return;
        }
        Intent intent = new Intent(context, CollegeBookDetailActivity.class);
        // The tag holds the position from the last bind; for example, a row last bound at position
        // 2 sends the goods id of booksList.get(2).
        intent.putExtra("intent_goodsId", booksList.get((int) v.getTag()).getGoods_id());
        context.startActivity(intent);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private RoundImageView iv_cover;
        private TextView tv_title;
        private TextView tv_price;
        private TextView tv_originalPrice;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_originalPrice = itemView.findViewById(R.id.tv_originalPrice);
        }
    }
}
