/*
 * Lists province names, one text row each, and reports the tapped name to a listener. setData
 * copies the names into the adapter's own list, so later changes to the caller's list show only
 * after setData runs again.
 */
package com.obmetra.compet.ui.community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 省份列表 Adapter
 */
public class CommunityProvinceAdapter extends RecyclerView.Adapter<CommunityProvinceAdapter.Holder> {

    /**
     * Owned by the adapter. setData replaces its contents but never the object itself.
     */
    private final List<String> provinceList = new ArrayList<>();

    private OnProvinceClickListener listener;

    public interface OnProvinceClickListener {
        void onProvinceClick(String provinceName);
    }

    public void setData(List<String> list) {
        provinceList.clear();
        // A null argument simply clears the list, giving zero rows.
        if (list != null) {
            provinceList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnProvinceClickListener(OnProvinceClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community_province, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String provinceName = provinceList.get(position);
        holder.tvProvinceName.setText(provinceName);

        // A new lambda on each bind captures this row's name, so a recycled holder reports the
        // name for its current position.
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still receives clicks.
            if (listener != null) {
                listener.onProvinceClick(provinceName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return provinceList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvProvinceName;

        Holder(@NonNull View itemView) {
            super(itemView);
            tvProvinceName = itemView.findViewById(R.id.tv_province_name);
        }
    }
}
