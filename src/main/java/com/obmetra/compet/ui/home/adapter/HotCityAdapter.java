/*
 * Shows a list of hot cities as clickable text labels and highlights one of them. The owner
 * supplies the cities with setNewData and the highlighted index with setSelectPosition, and each
 * call redraws every row. Each bound label carries its adapter position as a tag. The holder's
 * click handler reads that tag back, looks up the city, and passes both the index and the city to
 * the registered onItem callback.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.HotCityBean;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;

import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.Holder> {

    private List<HotCityBean.DataBean.CitysBean> data = null;
    private Context context;
    private onItem onItem;
    /**
     * A value of -1 matches no row, so no label is selected until setSelectPosition is called with
     * a real index.
     */
    private int selectPosition =-1;


    /**
     * 添加数据
     */
    public void setNewData(List<HotCityBean.DataBean.CitysBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public HotCityAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_city_list, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HotCityBean.DataBean.CitysBean bean = data.get(position);
        holder.tv_hotCity.setText(bean.getCity_name());

        // Both branches are needed because holders are recycled: a label last bound to the
        // selected row would keep its selected state unless it is cleared here.
        if(position==selectPosition){
            holder.tv_hotCity.setSelected(true);
        }else{
            holder.tv_hotCity.setSelected(false);
        }
        // Holder.onClick reads this tag back as the index into data.
        holder.tv_hotCity.setTag(position);

    }


    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_hotCity;

        public Holder(View view) {
            super(view);
            tv_hotCity = view.findViewById(R.id.tv_hotCity);
            tv_hotCity.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps that NoFastClickUtils judges too quick are dropped before the callback runs,
            // and with no listener set the tap is ignored.
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            if(onItem==null){
                return;
            }
            onItem.setOnItem((int)v.getTag(),data.get((int)v.getTag()));
        }
    }

    @Override
    public int getItemCount() {
        // Before the first setNewData the list is null, which counts as zero rows.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClick(HotCityAdapter.onItem onItem) {
        this.onItem = onItem;
    }

    public interface onItem {
        void setOnItem(int position,HotCityBean.DataBean.CitysBean citysBean);
    }
}
