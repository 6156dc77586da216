/*
 * Read-only list of question attachments on a results page: each DocumentBean shows its name and a
 * download icon. The list is supplied once in the constructor and never changed here. Tapping the
 * download icon passes the DocumentBean of the tagged row to the registered listener.
 */
package com.obmetra.compet.ui.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.exam.entity.DocumentBean;

import java.util.List;

/**
 * 类名称：考试的题目附件结果页下载
 */

public class AttachQuestionResultAdapter extends RecyclerView.Adapter<AttachQuestionResultAdapter.ViewHolder> {

    private Context mContext;
    private List<DocumentBean> documentBeans;

    private OnItem onItem;

    public AttachQuestionResultAdapter(Context context, List<DocumentBean> documentBeans) {
        this.mContext = context;
        this.documentBeans = documentBeans;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_question_result, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DocumentBean documentBean = documentBeans.get(position);
        holder.tv_title.setText(documentBean.getName());
        // The row position stored in the icon's tag is how onClick finds its bean.
        holder.iv_download.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor shows as an empty list.
        return documentBeans == null ? 0 : documentBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_title;
        private ImageView iv_download;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_download = (ImageView) itemView.findViewById(R.id.iv_download);
            iv_download.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only iv_download registers this listener, so the id check passes for every click it
            // receives.
            int position = (int) v.getTag();
            if (v.getId() == R.id.iv_download) {
                if (onItem != null) {
                    // Nothing happens unless setOnItemClick has registered a listener.
                    onItem.setOnItem(documentBeans.get(position));
                }
            }
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem(DocumentBean documentBean);
    }
}
