/*
 * Lists the downloadable attachments of an exam detail: each MaterialBean shows its title and a
 * size text that TimeStampUtils formats from its byte count. Only the download button is
 * clickable, and a tap hands the whole MaterialBean of that row to the registered listener. Data
 * arrives through setNewData, which replaces the list reference and redraws every row.
 */
package com.obmetra.compet.ui.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.List;

/**
 * 类名称：考试详情的附件下载适配器
 */

public class AttachDownloadAdapter extends RecyclerView.Adapter<AttachDownloadAdapter.ViewHolder> {

    private Context mContext;
    private List<DocumentDownloadBean.DataBean.MaterialBean> documentBeans;

    private OnItem onItem;

    public AttachDownloadAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Passing null empties the list, since getItemCount treats null as zero rows.
     */
    public void setNewData(List<DocumentDownloadBean.DataBean.MaterialBean> documentBeans) {
        this.documentBeans = documentBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_download, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DocumentDownloadBean.DataBean.MaterialBean documentBean = documentBeans.get(position);
        holder.tv_download_title.setText(documentBean.getTitle());
        holder.tv_document_size.setText(TimeStampUtils.formatKMGByBytes(documentBean.getFileSize()));
        // The row position in the tag lets the one shared click handler find its bean without
        // keeping a reference per row.
        holder.tv_download.setTag(position);
    }

    @Override
    public int getItemCount() {
        return documentBeans == null ? 0 : documentBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_download_title;
        private TextView tv_download;
        private TextView tv_document_size;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_download_title = (TextView) itemView.findViewById(R.id.tv_download_title);
            tv_download = (TextView) itemView.findViewById(R.id.tv_download);
            tv_document_size = (TextView) itemView.findViewById(R.id.tv_document_size);
            tv_download.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read before the view id is checked; only tv_download has this
            // listener, so the id check matches for every click received here.
            int position = (int) v.getTag();
            if (v.getId() == R.id.tv_download) {
                if (onItem != null) {
                    // The bean is read from the list at click time, not captured during binding.
                    onItem.setOnItem(documentBeans.get(position));
                }
            }
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem(DocumentDownloadBean.DataBean.MaterialBean documentBean);
    }
}
