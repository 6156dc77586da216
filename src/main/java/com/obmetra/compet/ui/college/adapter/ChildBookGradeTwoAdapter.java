/*
 * Shows books as cards with a title, current price, struck-through original price and cover, and
 * opens the book detail screen on tap. The adapter itself is the click listener for every card.
 * Each bind stores the row position in the item view's tag, and onClick reads it back to pick the
 * book and send its goods id to CollegeBookDetailActivity. Taps that
 * NoFastClickUtils.isFastClick(800) reports as fast are dropped.
 */
package com.obmetra.compet.ui.college.adapter;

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
import com.obmetra.compet.ui.college.entity.ChildBookBean;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ShopSelfOperatedUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.view.RoundImageView;

import java.util.List;

public class ChildBookGradeTwoAdapter extends RecyclerView.Adapter<ChildBookGradeTwoAdapter.Holder> implements View.OnClickListener {

    private List<ChildBookBean> childBooks;
    private Context context;

    /**
     * The list may be null; getItemCount then reports zero.
     */
    public ChildBookGradeTwoAdapter(List<ChildBookBean> childBooks, Context context) {
        this.childBooks = childBooks;
        this.context = context;
    }

    public void setNewList(List<ChildBookBean> childBooks) {
        this.childBooks = childBooks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_child_book_grade_two_list, null);
        Holder holder = new Holder(view);
        // One listener instance serves all rows; the row is identified by the position tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChildBookBean bookBean = childBooks.get(position);

        // The title and the creator id both go to ShopSelfOperatedUtil, which fills tv_title.
        ShopSelfOperatedUtil.bindTitleWithTag(holder.tv_title, bookBean.getTitle(), bookBean.getCreate_uid());

        // The real price passes through StringUtils.changTVsize before it is displayed.
        holder.tv_price.setText(StringUtils.changTVsize(bookBean.getRealPrice()));
        // The currency sign is prepended as plain text, so an original price of 39.9 shows as
        // "¥39.9".
        holder.tv_originalPrice.setText("¥" + bookBean.getOriginalPrice());
        // OR-ing keeps the view's existing paint flags and adds strike-through; setting it again
        // on a recycled view changes nothing.
        holder.tv_originalPrice.getPaint().setFlags(holder.tv_originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The cover loads through Glide with the book placeholder resource.
        GlideLoadUtils.getInstance().glideLoadImage(context, bookBean.getImage(), holder.iv_cover, R.mipmap.place_book_image);

        // Must be reset on every bind because a recycled view can show a different position;
        // onClick depends on it.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return childBooks == null ? 0 : childBooks.size();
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

    @Override
    public void onClick(View v) {
        if (!NoFastClickUtils.isFastClick(800)) {
            Intent intent = new Intent(context, CollegeBookDetailActivity.class);
            // The tag holds the Integer stored at bind time, and the cast unboxes it.
            int position = (int) v.getTag();
            // The detail screen receives the goods id under the key "intent_goodsId".
            intent.putExtra("intent_goodsId", childBooks.get(position).getGood_Id());
            context.startActivity(intent);
        }
    }
}
