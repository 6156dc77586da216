/*
 * Pages full-screen video items in a ViewPager. While a page exists, its cover is loaded with
 * Glide and a preload task is registered for its video URL. Destroyed page views go into
 * mViewPool, and instantiateItem takes them back before inflating any new one, so views are reused
 * across positions. Each page carries a ViewHolder as its view tag, which destroyItem reads to
 * cancel the matching preload task.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.util.cache.PreloadManager;
import com.obmetra.compet.ui.community.widget.component.TikTokView;

import java.util.ArrayList;
import java.util.List;

//抖音列表适配器
public class PreviewAdapter extends PagerAdapter {
    private List<TikTokBean> mVideoBeans;
    private List<View> mViewPool = new ArrayList<>();
    public OnControlItem onControlItem;

    public void setNewData(List<TikTokBean> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView;
        // Reuses the oldest pooled view first. A new ViewHolder is built even for a reused view,
        // and its constructor replaces the view's tag and its iv_turn click listener.
        if (mViewPool.size() > 0) {
            itemView = mViewPool.remove(0);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.dk_item_preview, container, false);
        }
        ViewHolder viewHolder = new ViewHolder(itemView);
        //预加载设置，加载封面
        TikTokBean bean = mVideoBeans.get(position);
        // The preload task is registered with the works URL and the page position. The same URL is
        // kept on the holder so that destroyItem can remove the task.
        PreloadManager.getInstance(context).addPreloadTask(bean.getWorks_url(), position);
        Glide.with(context).load(bean.getCover()).into(viewHolder.iv_thumb);
        viewHolder.mPosition = position;
        viewHolder.mWorksUrl = bean.getWorks_url();
        // The view is both added to the container and returned as the page key, which
        // isViewFromObject compares by identity.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // This uses the works URL kept on the page's holder, so it does not depend on the current
        // list still containing that position when the page is destroyed.
        ViewHolder viewHolder = (ViewHolder) itemView.getTag();
        PreloadManager.getInstance(container.getContext()).removePreloadTask(viewHolder.mWorksUrl);
        mViewPool.add(itemView);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the notifyDataSetChanged in setNewData destroy and
        // re-instantiate all live pages, so they bind from the new list.
        return POSITION_NONE;
    }

    public void setOnControlItemClick(OnControlItem onControlItem) {
        this.onControlItem = onControlItem;
    }


    public interface OnControlItem {
        void setOnBackItem();
    }

    public class ViewHolder implements View.OnClickListener {
        public TikTokView mTikTokView;
        public ImageView iv_thumb, iv_turn;
        public int mPosition;
        public String mWorksUrl;
        public FrameLayout container;


        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            iv_turn = itemView.findViewById(R.id.iv_turn);
            iv_thumb = mTikTokView.findViewById(R.id.iv_thumb);
            container = itemView.findViewById(R.id.container);
            iv_turn.setOnClickListener(this);
            itemView.setTag(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_turn:
                    // Only iv_turn is wired to this handler, and the tap is forwarded only if a
                    // control listener is set.
                    if (onControlItem != null) onControlItem.setOnBackItem();
                    break;
            }
        }
    }


}
