/*
 * Drives a fixed two-row search panel: row 0 shows saved search-history labels in a flow layout,
 * and row 1 hosts a horizontal nested RecyclerView of hot-search entries. Callers push data
 * through setHistoryData and setHotData. Each of these refreshes only its own row with a string
 * payload, which the payload-aware onBindViewHolder uses to rebuild just that row. Taps on history
 * labels and on hot entries both reach the single onItem listener, history with two arguments and
 * hot entries with three. Clearing history goes through a confirmation dialog that empties the
 * list, calls deleteAll on the DAO and refreshes row 0.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.entity.LabelBean;
import com.obmetra.compet.ui.enter.entity.LabelBeanDao;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.view.AutoFlowLayout;

import java.util.List;

public class SearchLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SearchClassHotAdapter.onItem {
    /**
     * View type for row 0; getItemViewType maps position 0 here and every other position to
     * HOLDER_TWO.
     */
    private final int HOLDER_ONE = 1;
    private final int HOLDER_TWO = 2;
    private Context context;
    /**
     * Kept by reference, so the clear-history dialog's clear() also empties the list the caller
     * passed to setHistoryData.
     */
    private List<LabelBean> mHistoryLabelList;
    private List<HotSearchClassBean.DataBean.ListBean> mHotLabelList;
    /**
     * Only used for deleteAll when the user confirms clearing history.
     */
    private LabelBeanDao dao;

    public SearchLabelAdapter(Context context, LabelBeanDao dao) {
        this.context = context;
        this.dao = dao;
    }

    public void setHistoryData(List<LabelBean> mHistoryLabelList) {
        this.mHistoryLabelList = mHistoryLabelList;
        // Position 0 is always the history row. The payload string must equal the one tested in
        // the payload bind, or that bind matches neither branch and the row is left unchanged.
        notifyItemChanged(0, "刷新历史搜索记录");
    }

    public void setHotData(List<HotSearchClassBean.DataBean.ListBean> mHotLabelList) {
        this.mHotLabelList = mHotLabelList;
        // Position 1 is always the hot-search row, refreshed with its own payload string.
        notifyItemChanged(1, "刷新热门搜索记录");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType other than the two constants, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HOLDER_ONE:
                view = inflater.inflate(R.layout.item_search_one, parent, false);
                holder = new HolderOne(view);
                break;
            case HOLDER_TWO:
                view = inflater.inflate(R.layout.item_search_two, parent, false);
                holder = new HolderTwo(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind, such as the first bind, so the two-argument
        // overload does the work.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is checked. Each position is notified with its own string, so
            // one string identifies which row to rebuild.
            if (payloads.get(0).equals("刷新历史搜索记录")) {
                if (holder instanceof HolderOne) {
                    HolderOne holderOne = (HolderOne) holder;
                    // Old label views are removed first so repeated refreshes do not stack
                    // duplicate labels.
                    holderOne.afl_history_label.clearViews();
                    // A null list leaves the row's visibility as it was; an empty list hides both
                    // the header and the labels.
                    if (mHistoryLabelList != null) {
                        if (mHistoryLabelList.size() <= 0) {
                            holderOne.rl_history.setVisibility(View.GONE);
                            holderOne.afl_history_label.setVisibility(View.GONE);
                        } else {
                            holderOne.rl_history.setVisibility(View.VISIBLE);
                            holderOne.afl_history_label.setVisibility(View.VISIBLE);
                            holderOne.tv_history_title.setText("搜索历史");
                            // Labels are added in list order, so a flow-layout index equals the
                            // index into mHistoryLabelList, which onItemClick relies on.
                            for (int i = 0; i < mHistoryLabelList.size(); i++) {
                                View view = LayoutInflater.from(context).inflate(R.layout.item_label, null);
                                TextView tv_label_name = view.findViewById(R.id.tv_label_name);
                                tv_label_name.setText(mHistoryLabelList.get(i).getLabelName());
                                holderOne.afl_history_label.addView(view);
                            }
                        }
                    }
                }
            } else if (payloads.get(0).equals("刷新热门搜索记录")) {
                if (holder instanceof HolderTwo) {
                    // A null hot list leaves row 1 untouched until setHotData supplies data.
                    if (mHotLabelList == null) {
                        return;
                    } else {
                        final HolderTwo holderTwo = (HolderTwo) holder;
                        // The nested adapter and its horizontal layout manager are created once
                        // per holder. Later binds only push new data through setNewData and
                        // re-register this adapter as the click target.
                        if (holderTwo.searchClassHotAdapter == null) {
                            holderTwo.searchClassHotAdapter = new SearchClassHotAdapter(context, mHotLabelList);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            holderTwo.rv_hot_search.setLayoutManager(layoutManager);
                            holderTwo.rv_hot_search.setAdapter(holderTwo.searchClassHotAdapter);
                            holderTwo.searchClassHotAdapter.setOnItemClick(this);
                        } else {
                            holderTwo.searchClassHotAdapter.setNewData(mHotLabelList);
                            holderTwo.searchClassHotAdapter.setOnItemClick(this);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Same row-building logic as the payload path above, so a change to either row must be
        // made in both methods.
        if (holder instanceof HolderOne) {
            HolderOne holderOne = (HolderOne) holder;
            holderOne.afl_history_label.clearViews();
            if (mHistoryLabelList != null) {
                if (mHistoryLabelList.size() <= 0) {
                    holderOne.rl_history.setVisibility(View.GONE);
                    holderOne.afl_history_label.setVisibility(View.GONE);
                } else {
                    holderOne.rl_history.setVisibility(View.VISIBLE);
                    holderOne.afl_history_label.setVisibility(View.VISIBLE);
                    holderOne.tv_history_title.setText("搜索历史");
                    for (int i = 0; i < mHistoryLabelList.size(); i++) {
                        View view = LayoutInflater.from(context).inflate(R.layout.item_label, null);
                        TextView tv_label_name = view.findViewById(R.id.tv_label_name);
                        tv_label_name.setText(mHistoryLabelList.get(i).getLabelName());
                        holderOne.afl_history_label.addView(view);
                    }
                }
            }
        } else if (holder instanceof HolderTwo) {
            if (mHotLabelList == null) {
                return;
            } else {
                final HolderTwo holderTwo = (HolderTwo) holder;
                if (holderTwo.searchClassHotAdapter == null) {
                    holderTwo.searchClassHotAdapter = new SearchClassHotAdapter(context, mHotLabelList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holderTwo.rv_hot_search.setLayoutManager(layoutManager);
                    holderTwo.rv_hot_search.setAdapter(holderTwo.searchClassHotAdapter);
                    holderTwo.searchClassHotAdapter.setOnItemClick(this);
                } else {
                    holderTwo.searchClassHotAdapter.setNewData(mHotLabelList);
                    holderTwo.searchClassHotAdapter.setOnItemClick(this);
                }
            }
        }
    }

    /**
     * One listener receives both history-label taps and the hot-search taps forwarded from the
     * nested adapter.
     */
    public void setOnItemClick(onItem listener) {
        this.onItem = listener;
    }

    private onItem onItem;

    @Override
    public void setOnItem(View view, String data, String chid) {
        if (onItem != null) {
            onItem.setOnItem(view, data, chid);
        }
    }

    @Override
    public int getItemCount() {
        // Always two rows, whatever the data. An empty history row is hidden with GONE rather than
        // removed.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        switch (position) {
            case 0:
                type = HOLDER_ONE;
                break;
            default:
                type = HOLDER_TWO;
                break;
        }
        return type;
    }

    /**
     * The two-argument form carries a history label name, and the three-argument form carries a
     * hot-search entry forwarded from the nested adapter.
     */
    public interface onItem {
        void setOnItem(View view, String data);

        void setOnItem(View view, String data, String chid);
    }

    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener, AutoFlowLayout.OnItemClickListener {
        private TextView tv_history_title;
        private ImageView iv_delete;
        private RelativeLayout rl_history;
        private AutoFlowLayout afl_history_label;

        public HolderOne(@NonNull View itemView) {
            super(itemView);
            tv_history_title = itemView.findViewById(R.id.tv_history_title);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            rl_history = itemView.findViewById(R.id.rl_history);
            afl_history_label = itemView.findViewById(R.id.afl_history_label);

            iv_delete.setOnClickListener(this);
            afl_history_label.setOnItemClickListener(this);
        }

        @Override
        public void onClick(View v) {
            CommonDialog commonDialog = new CommonDialog(context)
                    .builder()
                    .setTitle("提示")
                    .setMessage("确认清空全部历史记录？")
                    .setCancelable(true)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            afl_history_label.clearViews();
                            mHistoryLabelList.clear();
                            dao.deleteAll();
                            notifyItemChanged(0, "刷新历史搜索记录");
                        }
                    });
            commonDialog.show();
        }

        @Override
        public void onItemClick(int position, View view) {
            if (onItem != null) {
                onItem.setOnItem(view, mHistoryLabelList.get(position).getLabelName());
            }
        }
    }

    /**
     * The nested hot-search adapter is cached on the holder so rebinding this row reuses it
     * instead of building a new one.
     */
    public class HolderTwo extends RecyclerView.ViewHolder {
        private RecyclerView rv_hot_search;
        private SearchClassHotAdapter searchClassHotAdapter;

        public HolderTwo(@NonNull View itemView) {
            super(itemView);
            rv_hot_search = itemView.findViewById(R.id.rv_hot_search);
        }
    }
}
