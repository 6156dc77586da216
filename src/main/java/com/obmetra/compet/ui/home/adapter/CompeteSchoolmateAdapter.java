/*
 * Shows alumni who have signed up as an endlessly repeating row of circular avatars with names.
 * The list arrives only through setNewList, and before that the rows exist but are left unbound.
 * Positions are wrapped onto the data with a modulo.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;

import java.util.List;

public class CompeteSchoolmateAdapter extends RecyclerView.Adapter<CompeteSchoolmateAdapter.Holder> {
    private Context context;
    private List<AlumniDataBean.AlumniListBean> teachers;
    /**
     * Cached by setNewList together with the list, which must not be null there, since its size is
     * read.
     */
    private int size;
    public CompeteSchoolmateAdapter(Context context) {
        this.context = context;
    }
    public void setNewList(List<AlumniDataBean.AlumniListBean> teachers){
        this.teachers = teachers;
        size = teachers.size();
        notifyDataSetChanged();
    }
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolmate_list, parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if(teachers==null){
            return;
        }
        if(size==0){
            return;
        }
        // The list repeats endlessly, so positions wrap around the data
        AlumniDataBean.AlumniListBean alumniListBean = teachers.get(position%size);
        // A circle crop is applied, and the same placeholder head is shown while loading, for a
        // null URL and on error.
        Glide.with(context).load(alumniListBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.icon_place_head).fallback(R.mipmap.icon_place_head).error(R.mipmap.icon_place_head)).into(holder.iv_avatar);
        holder.tv_name.setText(alumniListBean.getName()+"已报名");
        // The tag stores the raw, unwrapped position, not the data index.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Makes the row count effectively endless, so scrolling can repeat the data; binding
        // depends on the modulo above.
        return Integer.MAX_VALUE;
    }

    public class Holder extends RecyclerView.ViewHolder{
        private ImageView iv_avatar;
        private TextView tv_name;
        public Holder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

}
