/*
 * Wraps a whole book list into a single row that hosts a nested two-column grid. getItemCount is
 * fixed at one, and the first bind of a holder builds a ChildBookGradeTwoAdapter for that list
 * with a two-span GridLayoutManager. Later binds hand the current list to that inner adapter
 * instead. setNewData swaps the list and rebinds, which reaches the inner adapter through that
 * second path.
 */
package com.obmetra.compet.ui.college.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.ChildBookBean;

import java.util.List;

public class ChildBookGradeOneAdapter extends RecyclerView.Adapter<ChildBookGradeOneAdapter.Holder> {


    /**
     * Passed by reference to the inner adapter; the list is not copied here.
     */
    private List<ChildBookBean> childBooks;
    private Context context;

    public ChildBookGradeOneAdapter(List<ChildBookBean> childBooks, Context context) {
        this.childBooks = childBooks;
        this.context = context;
    }

    public void setNewData(List<ChildBookBean> childBooks) {
        this.childBooks = childBooks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_child_book_grade_one_list, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The inner adapter is created lazily, once per holder, and then reused for every later
        // bind of that holder.
        if (holder.bookTwoAdapter == null) {
            holder.bookTwoAdapter = new ChildBookGradeTwoAdapter(childBooks, context);
            // A span count of 2 lays the books out two per row.
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            holder.rv_bookList.setLayoutManager(manager);
            holder.rv_bookList.setAdapter(holder.bookTwoAdapter);
        } else {
            // Path taken after setNewData, so the inner grid shows the new list without replacing
            // its adapter.
            holder.bookTwoAdapter.setNewList(childBooks);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, even for a null or empty list; the inner adapter then reports zero
        // items.
        return 1;
    }

    public class Holder extends RecyclerView.ViewHolder {
        /**
         * Typed as PullToRefreshRecyclerView, yet used only through the plain RecyclerView calls
         * setLayoutManager and setAdapter.
         */
        private PullToRefreshRecyclerView rv_bookList;
        private ChildBookGradeTwoAdapter bookTwoAdapter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            rv_bookList = itemView.findViewById(R.id.rv_bookList);
        }
    }
}
