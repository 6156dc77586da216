/*
 * Shows one video, whose URL comes from the launching intent, in a full-screen vertical pager that
 * loops it under a TikTok-style controller. A single VideoView is shared by all pages. startPlay
 * detaches it from its old parent, attaches it to the chosen page's container and starts it. The
 * page listener calls startPlay on selection and pauses or resumes the PreloadManager's preloading
 * according to the scroll state. When the activity is destroyed, preload tasks and the proxy video
 * cache are cleared.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.community.adapter.PreviewAdapter;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.util.DkUtils;
import com.obmetra.compet.ui.community.util.VerticalViewPager;
import com.obmetra.compet.ui.community.util.cache.PreloadManager;
import com.obmetra.compet.ui.community.util.cache.ProxyVideoCacheManager;
import com.obmetra.compet.ui.community.widget.controller.TikTokController;
import com.obmetra.compet.ui.community.widget.render.TikTokRenderViewFactory;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * DESC：预览视频
 */
public class PreviewActivity extends BaseTikTokActivity<VideoView> implements PreviewAdapter.OnControlItem {
    /**
     * 预加载工具类
     */
    private PreloadManager mPreloadManager;
    /**
     * 适配器
     */
    private PreviewAdapter previewAdapter;
    /**
     * 当前播放的位置
     */
    private int mCurPos;

    /**
     * Holds exactly one entry, built in initView from the intent.
     */
    private List<TikTokBean> mVideoList;

    private TikTokController mController;

    private VerticalViewPager mViewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tik_tok;
    }

    @Override
    protected void initView() {
        super.initView();
        mVideoList = new ArrayList<>();
        Intent intent = getIntent();
        String links = intent.getStringExtra("intent_url");
        // The cover URL is the video URL with a fixed query string appended.
        String coverUrl = links + "?vframe/jpg/offset/1";
        TikTokBean bean = new TikTokBean(links, coverUrl);
        mVideoList.add(bean);
        initViewPager();
        initVideoView();
        // Assigned after initViewPager. This works because the pager listener and the posted
        // startPlay(0) first use it after initView has returned.
        mPreloadManager = PreloadManager.getInstance(this);
    }

    private void initVideoView() {
        // One player is reused for every page; looping restarts the video when it ends.
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(this);
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        previewAdapter = new PreviewAdapter();
        mViewPager.setAdapter(previewAdapter);
        previewAdapter.setOnControlItemClick(this);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // State owned by the listener: the direction of the current swipe and the page that
            // was current when dragging began.
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The position is the page at or before the viewport. For example, dragging back
                // from page 3 reports position 2, which is below mCurItem, so mIsReverseScroll
                // becomes true.
                if (position == mCurItem) {
                    return;
                }
                //用来标识是否往左翻页，还是往右翻页
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the page that is already playing does not restart it.
                if (position == mCurPos) return;
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                super.onPageScrollStateChanged(state);
                //滑动中暂停预加载，静止后恢复预加载
                if (state == ViewPager.SCROLL_STATE_DRAGGING)
                    mCurItem = mViewPager.getCurrentItem();
                // Preloading resumes only when the pager is idle; dragging and settling both pause
                // it. The playing position and the swipe direction are passed to the manager.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
        // 设置数据源
        previewAdapter.setNewData(mVideoList);
        mViewPager.setCurrentItem(0);
        // The first start is posted rather than called directly, so the pager can create its page
        // views first. setCurrentItem(0) would not trigger it anyway, because mCurPos is already
        // 0. startPlay does nothing if no page matches.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(0);
            }
        });
    }

    private void startPlay(int position) {
        // Only pages the pager has created as children are searched; each holder records its
        // adapter position in mPosition.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);
            PreviewAdapter.ViewHolder viewHolder = (PreviewAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition == position) {
                // The previous playback is released and the view is removed from its old page
                // before reuse, since a view can have only one parent.
                mVideoView.release();
                DkUtils.removeViewFormParent(mVideoView);
                mVideoView.setEnableAudioFocus(true);
                TikTokBean tikTokBean = mVideoList.get(position);
                // The works URL goes through the preload manager, and the URL it returns is the
                // one played.
                String playUrl = mPreloadManager.getPlayUrl(tikTokBean.getWorks_url());
                L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
                mVideoView.setUrl(playUrl);
                mController.addControlComponent(viewHolder.mTikTokView, true);
                // The video is inserted at index 0, so the page's own overlay views stay drawn
                // above it.
                viewHolder.container.addView(mVideoView, 0);
                mVideoView.start();
                // Updated only after a match, so a position with no matching page leaves mCurPos
                // unchanged.
                mCurPos = position;
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any outstanding preloads and empties the proxy video cache.
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    @Override
    public void setOnBackItem() {
        // The adapter's back item closes the screen.
        finish();
    }
}
