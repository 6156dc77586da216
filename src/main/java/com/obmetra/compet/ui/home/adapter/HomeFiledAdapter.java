/*
 * Shows the home page's row of field entries, where each item is just an image resource id and a
 * tap opens one of four screens chosen by the item's position. Binding sets the image and tags the
 * row view with its position. onClick is the adapter itself, so it reads that tag and switches on
 * it: 0 opens CompetitionActivity, 1 opens ActiveActivity, 2 opens LessonActivity and 3 opens
 * BookActivity. The order of fieldList therefore decides which image leads to which screen.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.activity.ActiveActivity;
import com.obmetra.compet.ui.home.activity.BookActivity;
import com.obmetra.compet.ui.home.activity.CompetitionActivity;
import com.obmetra.compet.ui.home.activity.LessonActivity;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.view.HomeRoundFieldImageView;

import java.util.List;

public class HomeFiledAdapter extends RecyclerView.Adapter<HomeFiledAdapter.Holder> implements View.OnClickListener {
    private Context context;
    /**
     * Each Integer is a drawable resource id, and its index decides the target screen in onClick,
     * so reordering this list changes what each image opens.
     */
    private List<Integer> fieldList;

    public HomeFiledAdapter(List<Integer> fieldList, Context context) {
        this.fieldList = fieldList;
        this.context = context;
    }

    /**
     * 替换列表数据并刷新
     */
    public void setNewList(List<Integer> newsList) {
        // The new list replaces the old one by reference, and every visible row is rebound; the
        // position-to-screen mapping in onClick stays fixed whatever the list holds.
        fieldList = newsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_field_list, parent, false);
        Holder holder = new Holder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // The resource goes in as the view's background through setBackgroundResource, not as an
        // image source.
        holder.iv_itemTop.setBackgroundResource(fieldList.get(position));
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be created before the data arrives.
        return fieldList == null ? 0 : fieldList.size();
    }

    @Override
    public void onClick(View v) {
        // A tap that NoFastClickUtils reports as fast within 800 ends here without starting any
        // screen.
        if (NoFastClickUtils.isFastClick(800)) {
            return;
        }
        Intent intent;
        // The tag is the position from the last bind; an index of 4 or more matches no case, so
        // such a tap starts nothing.
        switch ((int) v.getTag()) {
            case 0:
                intent = new Intent(context, CompetitionActivity.class);
                context.startActivity(intent);
                break;
            case 1:
                intent = new Intent(context, ActiveActivity.class);
                context.startActivity(intent);
                break;
            case 2:
                intent = new Intent(context, LessonActivity.class);
                context.startActivity(intent);
                break;
            case 3:
                intent = new Intent(context, BookActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private HomeRoundFieldImageView iv_itemTop;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv_itemTop = itemView.findViewById(R.id.iv_itemTop);
        }
    }
}
