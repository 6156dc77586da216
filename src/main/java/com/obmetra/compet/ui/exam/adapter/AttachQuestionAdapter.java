/*
 * Shows the attachments chosen for an exam question, each with its name and a delete icon. The
 * adapter edits the list it was given: addNewData appends, and the delete icon removes the tapped
 * row and then tells the listener that the list changed. setLocked hides and disables the delete
 * icons and also blocks clicks, so a locked list cannot be edited from the UI.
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
import com.obmetra.compet.utils.commonutils.FontUtils;

import java.util.List;

/**
 * 类名称：考试的题目附件
 */

public class AttachQuestionAdapter extends RecyclerView.Adapter<AttachQuestionAdapter.ViewHolder> {

    private Context mContext;
    private List<DocumentBean> documentBeans;
    private OnItem onItem;
    private boolean locked;

    public AttachQuestionAdapter(Context context) {
        this.mContext = context;
    }

    public void setNewData(List<DocumentBean> documentBeans) {
        this.documentBeans = documentBeans;
        notifyDataSetChanged();
    }

    /**
     * Needs a list from setNewData first, since it appends to that same list object, which the
     * caller also sees.
     */
    public void addNewData(DocumentBean documentBean) {
        documentBeans.add(documentBean);
        notifyDataSetChanged();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attach_question, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DocumentBean documentBean = documentBeans.get(position);
        holder.tv_upload_title.setText(documentBean.getName());
        FontUtils.setFixedFont(holder.tv_upload_title);
        holder.iv_delete_upload.setTag(position);
        // Both visibility and enabled state follow locked, and onClick checks the flag again, so a
        // click that arrives after locking deletes nothing.
        holder.iv_delete_upload.setVisibility(locked ? View.GONE : View.VISIBLE);
        holder.iv_delete_upload.setEnabled(!locked);
    }

    @Override
    public int getItemCount() {
        return documentBeans == null ? 0 : documentBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_upload_title;
        private ImageView iv_delete_upload;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_upload_title = (TextView) itemView.findViewById(R.id.tv_upload_title);
            iv_delete_upload = (ImageView) itemView.findViewById(R.id.iv_delete_upload);
            iv_delete_upload.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (locked) {
                return;
            }
            int position = (int) v.getTag();
            if (v.getId() == R.id.iv_delete_upload) {
                // Removal uses the tag position, and the full refresh that follows rebinds every
                // tag; a single-item removal notice would leave later rows with stale tags.
                // Example: deleting row 1 of 3 turns the old row 2 into row 1 with tag 1.
                documentBeans.remove(position);
                notifyDataSetChanged();
                if (onItem != null) {
                    onItem.setOnItem();
                }
            }
        }
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public interface OnItem {
        void setOnItem();
    }
}
