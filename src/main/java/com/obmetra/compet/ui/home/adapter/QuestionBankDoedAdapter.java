/*
 * Shows a screen with exactly two rows. Row 0 is a horizontal calendar strip fed by two calendar
 * lists. Row 1 is either a titled vertical list of done question banks or, when that list is null
 * or empty, a placeholder row with no bound data. setNewData supplies all three lists together and
 * loadMore appends question banks, and each call redraws both rows. Nested adapters are created
 * once per holder on its first bind; later binds hand them the current lists through their own
 * setNewData.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.college.adapter.ChildQuestionBankAdapter;
import com.obmetra.compet.ui.college.entity.CalendarBean;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.publish.adapter.CalendarAdapter;

import java.util.List;

public class QuestionBankDoedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;
    private Context context;
    /**
     * Done question banks for row 1; their presence decides between HolderTwo and HolderThree.
     */
    private List<QuestionBankBean> questionList;
    private List<CalendarBean> list;
    private List<CalendarChildBean> doingList;

    public QuestionBankDoedAdapter(Context context) {
        this.context = context;
    }

    //刷新
    public void setNewData(List<QuestionBankBean> questionList,List<CalendarBean> list,List<CalendarChildBean> doingList) {
        this.questionList = questionList;
        this.list = list;
        this.doingList = doingList;
        this.notifyDataSetChanged();
    }

    //加载更多
    public void loadMore(List<QuestionBankBean> question_list) {
        // Appends into the list given to setNewData, so that list must be non-null; the redraw can
        // switch row 1 from placeholder to list.
        questionList.addAll(question_list);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case HOLDER_ONE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_bank_one, parent, false);
                holder = new HolderOne(view);
                break;
            case HOLDER_TWO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_bank_two, parent, false);
                holder = new HolderTwo(view);
                break;
            case HOLDER_THREE:
                // The placeholder layout is inflated without any view lookups, and
                // onBindViewHolder binds nothing to it.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_ten_list, parent, false);
                holder = new HolderThree(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HolderOne) {
            HolderOne holderOne = (HolderOne) holder;
            // On first bind the calendar adapter is built with a horizontal layout manager; later
            // binds of the same holder only refresh its data.
            if (holderOne.calendarAdapter == null) {
                holderOne.calendarAdapter = new CalendarAdapter(context,list,doingList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holderOne.rv_list.setLayoutManager(linearLayoutManager);
                holderOne.rv_list.setAdapter(holderOne.calendarAdapter);
            } else {
                holderOne.calendarAdapter.setNewData(list,doingList);
            }
            if(list != null){
                // Scrolls the strip to the last calendar entry, for example position 6 for seven
                // entries; this step is skipped when the list is null.
                holderOne.rv_list.scrollToPosition(list.size() - 1);
            }
        } else if (holder instanceof HolderTwo) {
            HolderTwo holderTwo = (HolderTwo) holder;

            holderTwo.tv_title.setText("做过的题");

            // Same reuse pattern as the calendar row: build the nested vertical list once, then
            // refresh it with the current questionList.
            if (holderTwo.adapter == null) {
                holderTwo.adapter = new ChildQuestionBankAdapter(context, questionList,false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holderTwo.rv_list.setLayoutManager(linearLayoutManager);
                holderTwo.rv_list.setAdapter(holderTwo.adapter);
            } else {
                holderTwo.adapter.setNewData(questionList,false);
            }
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Position 0 is always the calendar; position 1 becomes the placeholder when questionList
        // is null or has size 0, and the question list otherwise.
        if (position == 0) {
            return HOLDER_ONE;
        } else {
            if(questionList == null){
                return HOLDER_THREE;
            }
            if(questionList.size() == 0){
                return HOLDER_THREE;
            }
            return HOLDER_TWO;
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two, whatever the lists contain.
        return 2;
    }

    public class HolderOne extends RecyclerView.ViewHolder {

        private RecyclerView rv_list;
        /**
         * Kept on the holder so rebinding reuses this adapter instead of creating a new one.
         */
        private CalendarAdapter calendarAdapter;

        public HolderOne(View itemView) {
            super(itemView);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }

    public class HolderTwo extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private RecyclerView rv_list;
        private ChildQuestionBankAdapter adapter;

        public HolderTwo(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }

    public class HolderThree extends RecyclerView.ViewHolder {

        public HolderThree(View itemView) {
            super(itemView);
        }
    }
}
