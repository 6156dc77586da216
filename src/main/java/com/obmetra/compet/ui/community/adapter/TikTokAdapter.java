/*
 * Supplies full-screen video pages to a ViewPager from a list of TikTokBean entries.
 * instantiateItem takes a page view from a pool of discarded pages or inflates a new one, binds
 * the entry's text, counts, images and visibility flags, and registers a preload task for the
 * video URL. destroyItem reverses this: it detaches the view, cancels that URL's preload task and
 * returns the view to the pool. Every page keeps its ViewHolder as the view tag, so the holder and
 * its URL can be found again later. All page controls report to the one OnControlItem listener,
 * and source selects one of two header layouts.
 */
package com.obmetra.compet.ui.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.util.cache.PreloadManager;
import com.obmetra.compet.ui.community.widget.component.TikTokProgressView;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;

public class TikTokAdapter extends PagerAdapter {
    private List<TikTokBean> mVideoBeans;
    /**
     * Page views released by destroyItem wait here for reuse; each one still carries its
     * ViewHolder as its tag.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Values 1 and 3 show the more button and hide the avatar and name area; any other value does
     * the opposite.
     */
    private int source;
    public OnControlItem onControlItem;

    public TikTokAdapter(int source) {
        this.source = source;
    }

    public void setNewData(List<TikTokBean> mVideos) {
        mVideoBeans = mVideos;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry without notifying the pager, so notifyDataSetChanged must follow before
     * the ViewPager next lays out, because the ViewPager checks that the count has not changed
     * silently.
     */
    public void deleteData(int index){
        mVideoBeans.remove(index);
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    /**
     * instantiateItem returns the page view itself as the key object, so an identity check is
     * enough.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * Returning POSITION_NONE makes the ViewPager destroy and rebuild every page on
     * notifyDataSetChanged, so pages after a deletion are rebound to their shifted entries instead
     * of keeping stale data.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View itemView = null;

        //检查是否有可重用的缓存View
        if (mViewPool.size() > 0) {
            // The first pooled view is reused and taken out of the pool so that it cannot be
            // handed out twice.
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder holder = null;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.dk_item_tik_tok, container, false);
            holder = new ViewHolder(itemView);
        } else {
            // The ViewHolder constructor stored itself as the tag, so a reused view skips all the
            // findViewById lookups.
            holder = (ViewHolder) itemView.getTag();
        }
        //给View设置数据
        TikTokBean video = mVideoBeans.get(position);
        //启动预加载任务
        PreloadManager.getInstance(context).addPreloadTask(video.getWorks_url(), position);
        // The URL is kept on the holder because destroyItem needs it to cancel the same preload
        // task.
        holder.mVideoUrl = video.getWorks_url();


        // The plain look count stays hidden on every page; the look count shown next to the time
        // is used instead when its views exist.
        holder.tv_look_count.setVisibility(View.GONE);
        if (source == 1||source==3) {
            holder.iv_more.setVisibility(View.VISIBLE);
            holder.iv_head.setVisibility(View.GONE);
            holder.ll_name_area.setVisibility(View.GONE);
        } else {
            holder.iv_more.setVisibility(View.GONE);
            holder.iv_head.setVisibility(View.VISIBLE);
            holder.ll_name_area.setVisibility(View.VISIBLE);
        }

        Glide.with(context).load(video.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .placeholder(R.mipmap.icon_place_head)
                        .fallback(R.mipmap.icon_place_head)
                        .error(R.mipmap.icon_place_head)
                )
                .into(holder.iv_head);
        Glide.with(context)
                .load(video.getCover())
                .into(holder.iv_cover);
        holder.tv_title.setText(video.getIntroduction());
        // The IP address is appended after the creation time with a single space, and only when it
        // is non-empty.
        if (!TextUtils.isEmpty(video.getIp_address()))
            holder.tv_time.setText(video.getCreate_time() + " " + video.getIp_address());
        else
            holder.tv_time.setText(video.getCreate_time());
        holder.tv_look_count.setText(TimeStampUtils.formatNum(video.getLook_count() + "", false));
        // These two views are looked up inside the progress view and may be absent, so they are
        // filled only when both were found.
        if (holder.tv_look_count_time != null && holder.ll_look_count_time != null) {
            holder.tv_look_count_time.setText(TimeStampUtils.formatNum(video.getLook_count() + "", false) + "浏览");
            holder.ll_look_count_time.setVisibility(View.VISIBLE);
        }
        holder.tv_like_count.setText(TimeStampUtils.formatNum(video.getVote_count() + "", false));
        holder.tv_comment_count.setText(TimeStampUtils.formatNum(video.getComment_count() + "", false));
        holder.tv_share_count.setText(TimeStampUtils.formatNum(video.getShare_count() + "", false));
        holder.tv_name.setText(video.getReal_name());
        // With no university name the school line is hidden and the name area is centred
        // vertically; otherwise it is aligned to the avatar's top and shows the university
        // followed by the major when one is set.
        if (TextUtils.isEmpty(video.getUnivs_name())) {
            holder.tv_school.setVisibility(View.GONE);
            setLlNameAreaVerticalCenter(holder.ll_name_area, holder.iv_head, true);
        } else {
            holder.tv_school.setVisibility(View.VISIBLE);
            if (video.getMajor() != null) {
                holder.tv_school.setText(video.getUnivs_name() + " " + video.getMajor());
            } else {
                holder.tv_school.setText(video.getUnivs_name());
            }
            setLlNameAreaVerticalCenter(holder.ll_name_area, holder.iv_head, false);
        }

        // A has_vote value of 0 leaves the like count unselected, and any other value selects it.
        if (video.getHas_vote() == 0)
            holder.tv_like_count.setSelected(false);
        else
            holder.tv_like_count.setSelected(true);

        // The link label appears only when skip_url is not the empty string.
        if (video.getSkip_url().equals(""))
            holder.tv_link.setVisibility(View.GONE);
        else
            holder.tv_link.setVisibility(View.VISIBLE);
        // The speed control appears only when the duration is greater than 30.
        if (video.getDuration() > 30)
            holder.tv_speed.setVisibility(View.VISIBLE);
        else
            holder.tv_speed.setVisibility(View.GONE);

        // The look-count click passes this position to setOnLookCountItem.
        holder.mPosition = position;
        container.addView(itemView);
        return itemView;
    }

    /**
     * Switches the name area between centred in its parent and aligned to the avatar's top. Each
     * branch also removes the opposite rule, because pooled views keep the rules from their
     * previous binding and both rules would otherwise apply at once. The parent must be a
     * RelativeLayout for the cast to hold.
     */
    private void setLlNameAreaVerticalCenter(LinearLayout content, View head, boolean isCenter) {
        if (content == null || head == null) {
            return;
        }
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) content.getLayoutParams();
        //更新规则
        if (isCenter) {
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            param.removeRule(RelativeLayout.ALIGN_TOP);
        } else {
            param.addRule(RelativeLayout.ALIGN_TOP, head.getId());
            param.removeRule(RelativeLayout.CENTER_VERTICAL);
        }
        content.setLayoutParams(param);
    }

    /**
     * The view is detached first, then its preload task is cancelled through the URL on its
     * holder, and only then is it pooled for the next instantiateItem.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        //释放掉该位置的预加载任务
        ViewHolder holder = (ViewHolder) itemView.getTag();
        PreloadManager.getInstance(container.getContext()).removePreloadTask(holder.mVideoUrl);
        //将废弃的View缓存
        mViewPool.add(itemView);
    }

    /**
     * Holds the views of one page, some found inside the progress view rather than the page root.
     * It turns their clicks, and the progress view's speed callback, into calls on the adapter's
     * shared listener.
     */
    public class ViewHolder implements View.OnClickListener, TikTokProgressView.OnControlItem {
        public FrameLayout container;
        public TikTokProgressView mTikTokView;
        public ImageView iv_cover, iv_turn, iv_head,iv_more;
        public TextView tv_title, tv_time, tv_link, tv_look_count,
                tv_school, tv_name;
        private TextView tv_share_count, tv_like_count, tv_comment_count, tv_speed, tv_look_count_time;
        public LinearLayout ll_name_area;
        private LinearLayout ll_look_count_time;

        /**
         * The position this page was last bound to, set at the end of instantiateItem.
         */
        public int mPosition;

        /**
         * The video url this holder is currently bound to.
         */
        String mVideoUrl;

        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            iv_turn = itemView.findViewById(R.id.iv_turn);
            iv_more=itemView.findViewById(R.id.iv_more);
            tv_look_count = itemView.findViewById(R.id.tv_look_count);
            iv_head = itemView.findViewById(R.id.iv_head);
            ll_name_area = itemView.findViewById(R.id.ll_name_area);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_school = itemView.findViewById(R.id.tv_school);
            tv_title = mTikTokView.findViewById(R.id.tv_title);
            tv_time = mTikTokView.findViewById(R.id.tv_time);
            tv_link = mTikTokView.findViewById(R.id.tv_link);
            iv_cover = mTikTokView.findViewById(R.id.iv_cover);
            container = itemView.findViewById(R.id.container);
            tv_share_count = itemView.findViewById(R.id.tv_share_count);
            tv_like_count = itemView.findViewById(R.id.tv_like_count);
            tv_comment_count = itemView.findViewById(R.id.tv_comment_count);
            tv_speed = itemView.findViewById(R.id.tv_speed);
            ll_look_count_time = mTikTokView.findViewById(R.id.ll_look_count_time);
            tv_look_count_time = mTikTokView.findViewById(R.id.tv_look_count_time);


            iv_turn.setOnClickListener(this);
            iv_more.setOnClickListener(this);
            tv_share_count.setOnClickListener(this);
            tv_like_count.setOnClickListener(this);
            tv_comment_count.setOnClickListener(this);
            mTikTokView.setOnSpeedItemClick(this);
            tv_link.setOnClickListener(this);
            iv_head.setOnClickListener(this);
            if (ll_look_count_time != null)
                ll_look_count_time.setOnClickListener(this);

            // instantiateItem reuse and destroyItem both depend on this tag to get the holder back
            // from the view.
            itemView.setTag(this);
        }

        /**
         * Clicks are dispatched by view id, and a missing listener makes every branch a no-op; the
         * like and share branches pass their own TextView, and the look-count branch passes the
         * bound position.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_turn:
                    if (onControlItem != null)
                        onControlItem.setOnBackItem();
                    break;
                case R.id.iv_more:
                    if (onControlItem != null)
                        onControlItem.setOnMoreItem();
                    break;
                case R.id.tv_share_count:
                    if (onControlItem != null)
                        onControlItem.setOnShareItem(tv_share_count);
                    break;
                case R.id.tv_like_count:
                    if (onControlItem != null)
                        onControlItem.setOnLikeItem(tv_like_count);
                    break;
                case R.id.tv_comment_count:
                    if (onControlItem != null)
                        onControlItem.setOnCommentItem();
                    break;
                case R.id.tv_link:
                    if (onControlItem != null)
                        onControlItem.setOnWatchLink();
                    break;
                case R.id.iv_head:
                    if (onControlItem != null)
                        onControlItem.setOnCenterDialog();
                    break;
                case R.id.ll_look_count_time:
                    if (onControlItem != null)
                        onControlItem.setOnLookCountItem(mPosition);
                    break;
                default:
                    break;
            }
        }

        /**
         * Passes the progress view's ControlWrapper on to the adapter's listener without a null
         * check, unlike onClick.
         */
        @Override
        public void setOnSpeedItem(ControlWrapper controlWrapper) {
            onControlItem.setOnSpeedItem(controlWrapper);
        }
    }


    /**
     * A single implementation is shared by all pages, and only setOnLookCountItem receives a
     * position; the other callbacks do not say which page fired them.
     */
    public interface OnControlItem {
        void setOnBackItem();

        void setOnMoreItem();

        void setOnWatchLink();

        void setOnShareItem(TextView tv_share_count);

        void setOnLikeItem(TextView tv_like_count);

        void setOnCommentItem();

        void setOnLookCountItem(int mPosition);

        void setOnSpeedItem(ControlWrapper controlWrapper);

        void setOnCenterDialog();
    }

    /**
     * Replaces the listener for every page at once, since each holder reads the adapter's field at
     * click time.
     */
    public void setOnControlItemClick(OnControlItem onControlItem) {
        this.onControlItem = onControlItem;
    }
}
