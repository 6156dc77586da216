/*
 * Displays a list of selectable labels with at most one highlighted, namely the row at
 * selectPosition. The caller fills the list through setNewData and moves the highlight through
 * setSelection, normally after the onItemTwo callback reports which row was tapped. Clicking alone
 * never changes the selection. Binding writes each visible bean's select flag to match its
 * highlight, and getSelection needs data to be set because it reads data.size().
 */
package com.obmetra.compet.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.CompleteLabelBean;

import java.util.List;

public class FilterTwoAdapter extends RecyclerView.Adapter<FilterTwoAdapter.Holder> implements View.OnClickListener{
    private List<CompleteLabelBean> data;
    /**
     * Defaults to 0, so the first label is highlighted until setSelection is called. An index with
     * no matching row highlights nothing.
     */
    private int selectPosition;

    /**
     * Redraws all rows so that both the old and the new highlighted label refresh.
     */
    public void setSelection(int p){
        selectPosition = p;
        notifyDataSetChanged();
    }


    /**
     * Gives the id of the bean at selectPosition, or an empty string if that index is outside the
     * list.
     */
    public String getSelection(){
        if (selectPosition >= 0 && selectPosition < data.size()) return data.get(selectPosition).getId();
        return "";
    }

    public void setNewData(List<CompleteLabelBean> list){
        data = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so dialog_item_label's root does not receive layout params
        // from the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_item_label,  null);
        Holder holder = new Holder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CompleteLabelBean bean = data.get(position);
        holder.tv_label.setText(bean.getName());
        // Keeps the bean flag in step with the view's selected state. For example, with
        // selectPosition 0, row 0 gets true for both and row 3 gets false for both.
        if (position==-1){
            bean.setSelect(false);
            holder.tv_label.setSelected(false);
        }else if (position == selectPosition){
            bean.setSelect(true);
            holder.tv_label.setSelected(true);
        }else {
            bean.setSelect(false);
            holder.tv_label.setSelected(false);
        }
        // Read back as the position passed to onItemTwo.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return data ==null ?0 :data.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemTwo !=null){
            // Hands the tapped row view and its index to the listener, which may then call
            // setSelection.
            onItemTwo.setOnItemTwo(v,(int)v.getTag());
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView tv_label;
        public Holder(View itemView) {
            super(itemView);
            tv_label=itemView.findViewById(R.id.tv_label);
        }
    }

    private onItemTwo onItemTwo;
    public interface onItemTwo {
        void setOnItemTwo(View view, int pos);
    }
    public void setOnItemTwoClick(onItemTwo onItemTwo){
        this.onItemTwo=onItemTwo;
    }
}
