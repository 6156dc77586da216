/*
 * Shows an order's books as a row of cover images inside the nested RecyclerView of an order-list
 * row. OrderBookAdapter creates one of these per holder and swaps lists in with setNewList, which
 * rebinds every cell. Each bind loads the cover at that position and stores the position as the
 * cell's tag.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.entity.ShoppingCarBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;

import java.util.List;

public class OrderBookChildAdapter extends RecyclerView.Adapter<OrderBookChildAdapter.Holder> implements View.OnClickListener {

    private List<ShoppingCarBean> books;
    private Context context;

    public OrderBookChildAdapter(List<ShoppingCarBean> books, Context context) {
        this.books = books;
        this.context = context;
    }

    public void setNewList(List<ShoppingCarBean> books){
        this.books = books;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout params are not resolved against
        // the nested list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_book_child_item, null);
        Holder holder = new Holder(view);

        // Every cell's clicks go to this adapter's onClick, where the tag set on bind identifies
        // the cell's position.
        view.setOnClickListener(this);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        GlideLoadUtils.getInstance().glideLoadRadiusImage(context, books.get(position).getImage(), holder.iv_book, R.mipmap.place_book_image, 15);

        holder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private ImageView iv_book;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_book = itemView.findViewById(R.id.iv_book);
        }
    }

    @Override
    public void onClick(View view) {

    }
}
