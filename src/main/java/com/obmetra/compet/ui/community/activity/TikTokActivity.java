/*
 * Plays a vertically paged list of short videos, one at a time. The "intent_source" extra picks
 * one presenter request, and the matching view callback swaps the result into mVideoList, hands it
 * to the pager adapter and posts startPlay(0). A single VideoView moves into whichever page is
 * selected, preloading pauses while the pager scrolls, and a one-second dwell on a page posts a
 * look record. Adapter controls (speed, share, like, comment, more/delete, profile) act on
 * mVideoList.get(mCurPos). A bottom dialog shows the uploader's profile and a paged grid of works;
 * tapping a work opens another instance of this screen for result 2, and a deletion reported back
 * removes that work from the grid.
 */
package com.obmetra.compet.ui.community.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.adapter.TikTokAdapter;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassBean;
import com.obmetra.compet.ui.community.util.DkUtils;
import com.obmetra.compet.ui.community.util.VerticalViewPager;
import com.obmetra.compet.ui.community.util.cache.PreloadManager;
import com.obmetra.compet.ui.community.util.cache.ProxyVideoCacheManager;
import com.obmetra.compet.ui.community.widget.controller.TikTokController;
import com.obmetra.compet.ui.community.widget.render.TikTokRenderViewFactory;
import com.obmetra.compet.ui.college.view.DeleteDialog;
import com.obmetra.compet.ui.community.widget.view.SpeedBean;
import com.obmetra.compet.ui.community.widget.view.SpeedDialog;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.adapter.MyWorksAdapter;
import com.obmetra.compet.ui.mine.adapter.OtherUserCenterInterestAdapter;
import com.obmetra.compet.ui.mine.entity.CommunityOtherCenterBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.publish.entity.DraftsBoxBean;
import com.obmetra.compet.ui.publish.entity.SaveDraftsBean;
import com.obmetra.compet.ui.publish.mvp.contract.IContract;
import com.obmetra.compet.ui.publish.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.DKShareDialog;
import com.obmetra.compet.view.TikTokCommentDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.L;

/**
 * 视频界面
 */
public class TikTokActivity extends BaseTikTokActivity<VideoView> implements IContract.IView, DKShareDialog.OnItem, SpeedDialog.onItem, TikTokAdapter.OnControlItem, View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener,MyWorksAdapter.onItem {

    private TikTokAdapter mTiktok2Adapter;
    private VerticalViewPager mViewPager;
    /**
     * Holds the videos shown by the pager, with indexes equal to pager positions. Each list
     * callback replaces the whole list rather than appending to it.
     */
    private List<TikTokBean> mVideoList;
    /**
     * Index of the page that holds the VideoView. Only startPlay sets it, after the player is
     * attached, so every control callback reads the video actually on screen. It starts at 0.
     */
    private int mCurPos;
    private PreloadManager mPreloadManager;
    private Intent intent;
    private Dialog dialog;
    private TikTokController mController;
    private IContract.IPresenter iPresenter;
    /**
     * Offset and page size for the first list request. With a limit of 1000, one request is meant
     * to fill the pager.
     */
    private int start = 0;
    /**
     * Used only by the search source (6), which pages by number instead of by offset.
     */
    private int page = 1;
    private int limit = 1000;
    private String mVideoId;
    private String other_id = "";
    private int mType;
    private SpeedDialog speedDialog;
    private List<SpeedBean> speedList;
    /**
     * Set by setOnSpeedItem just before the speed dialog opens. setOnSppedItem relies on that
     * order, because it has no other player handle.
     */
    private ControlWrapper mControlWrapper;
    private String shareUrl;
    private DKShareDialog shareDialog;
    private UMImage shareImage;
    private String shareContent;
    private DeleteDialog deleteDialog;
    private CommonDialog commonDialog;
    /**
     * Profile of the uploader last loaded into the dialog. It stays null until the first profile
     * response, and the dialog buttons return early while it is null.
     */
    private CommunityOtherCenterBean.DataBean.UserInfoBean user_info;
    private LinearLayout llInfo;
    private ImageView ivUserHeadIcon;
    private TextView tvNickName;
    private TextView tvSign;
    private ImageView ivUserSex;
    private TextView tvEnergyGrade;
    private TextView tvSchool;
    private LinearLayout llCare;
    private FrameLayout flAddCare;
    private TextView tvCancelCare;
    private ImageView ivExpandInterest;
    private LinearLayout llInterest;
    private RecyclerView rvInterest;
    private LinearLayout llInterestEmpty;
    private TextView tv_video_count;
    /**
     * Total count of works from the profile response. Load-more compares the grid size against it
     * to decide when to stop.
     */
    private int videoTotal;
    private PullToRefreshRecyclerView rv_video;
    private MyWorksAdapter myWorksAdapter;
    private LinearLayout llLoadingView;
    /**
     * Inflated once and reused as the content of each new Dialog built by showPopupWindow.
     */
    private View mDialogView;
    private int mSource;
    private String mContent = "";
    private FrameLayout flExpandInterest;
    /**
     * Toggled by the expand button: 0 hides the interest row, 1 shows it.
     */
    private int expandType = 0;//0缩起 1展开
    /**
     * Offset-based paging for the works grid, 12 items per page. A fresh profile load resets
     * videoStart to 0, and each load-more adds 12, so it goes 0, 12, 24.
     */
    private int videoStart = 0;
    private int videoLimit = 12;
    /**
     * Empty anchor id sent with every grid load-more request.
     */
    private String start_works_id = "";
    private OtherUserCenterInterestAdapter otherUserCenterInterestAdapter;
    /**
     * Bound to the main looper, so the record runnable runs on the UI thread and can share
     * pendingRecordRunnable with the page listener without locking.
     */
    private final Handler recordHandler = new Handler(Looper.getMainLooper());
    /**
     * The only pending look-record task, or null. Starting a new timer always cancels the old one
     * first.
     */
    private Runnable pendingRecordRunnable;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tik_tok;
    }

    @Override
    protected void initView() {
        super.initView();
        // Stays empty until one of the list callbacks replaces it.
        mVideoList = new ArrayList<>();
        intent = getIntent();
        mVideoId = intent.getStringExtra("intent_video_id");
        other_id = intent.getStringExtra("intent_other_id");
        mType = intent.getIntExtra("intent_type", 0);
        mSource = intent.getIntExtra("intent_source", 0);
        mContent = intent.getStringExtra("intent_content");
        // The pager and player are built before the dialogs and the request. mPreloadManager is
        // assigned after the pager listener is set, but the listener only reads it on scroll
        // events, which come later.
        initViewPager();
        initVideoView();
        initData();
        mPreloadManager = PreloadManager.getInstance(this);
        iPresenter = new PresenterImpl(this);
        // Each source issues exactly one request, and its callback fills the pager. Sources 3 and
        // 4 share getLikeWork, 5 and 7 share getHotSearchVideoList, and 6 searches community
        // content by page number with the user token. Any other value sends nothing, so the pager
        // stays empty.
        if (mSource == 0) {
            iPresenter.getShortVideoList(mVideoId, mType, start, limit);
        } else if (mSource == 1) {
            iPresenter.getMyWorksList(mVideoId, other_id, start, limit, "");
        } else if (mSource == 2) {
            iPresenter.getMyLikeCommunityData(mVideoId, start, limit);
        } else if (mSource == 3) {
            iPresenter.getLikeWork(mVideoId);
        } else if (mSource == 4) {
            iPresenter.getLikeWork(mVideoId);
        } else if (mSource == 5) {
            iPresenter.getHotSearchVideoList(mVideoId, start, limit);
        }else if (mSource == 6) {
            iPresenter.getSearchResultList(page, limit,mContent,"community",mVideoId,LoginUtil.getSaikrApiToken());
        }else if (mSource == 7) {
            iPresenter.getHotSearchVideoList(mVideoId, start, limit);
        }
    }

    private void initData() {
        // Must run before the speed dialog below receives speedList, or the dialog would get a
        // null list.
        initDialogData();
        initDialog();
        // Confirm step for deleting the current work. The positive button sends the delete, drops
        // the page from the adapter, returns result 1 carrying the deleted id, and finishes.
        commonDialog = new CommonDialog(this)
                .builder()
                .setCancelable(true)
                .setTitle("确定删除该作品吗？")
                .setMessage(null)
                .setNegativeButton("取消",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                .setPositiveButton("确认",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TikTokBean model = mVideoList.get(mCurPos);
                                iPresenter.deleteWork(model.getId());
                                mTiktok2Adapter.deleteData(mCurPos);
                                // Reuses the launching intent as the result data. Its video id is
                                // overwritten with the deleted work's id, which the caller's
                                // onActivityResult reads back.
                                intent.putExtra("intent_video_id", model.getId());
                                setResult(1,intent);
                                finish();
                            }
                        });
        //倍速
        speedDialog = new SpeedDialog(this).builder()
                .setCancelable(true)
                .setData(speedList);
        // Marks index 1 ("正常", normal speed) as selected at start, matching case 1 of
        // setOnSppedItem.
        speedDialog.setSpeed(1);
        speedDialog.setOnItemClick(this);
        //分享
        shareDialog = new DKShareDialog(this, this)
                .setData(0);
        shareDialog.setOnItemClick(this);
        //more
        deleteDialog = new DeleteDialog(this).builder()
                .setCancelable(true)
                .setDeleteButton("删除作品", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonDialog.show();
                    }
                });
    }

    private void initVideoView() {
        // A single player serves every page. Looping makes a finished video restart instead of
        // stopping on its last frame.
        mVideoView = new VideoView(this);
        mVideoView.setLooping(true);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mController = new TikTokController(this);
        // The controller is attached once. startPlay then adds each page's own view to it as a
        // control component.
        mVideoView.setVideoController(mController);
    }

    private void initViewPager() {
        mViewPager = findViewById(R.id.vvp);
        // Keeps up to four pages on each side of the current one attached, so startPlay can
        // usually find the target page among the pager's children.
        mViewPager.setOffscreenPageLimit(4);
        mTiktok2Adapter = new TikTokAdapter(mSource);
        mViewPager.setAdapter(mTiktok2Adapter);
        mTiktok2Adapter.setOnControlItemClick(this);
        mViewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // True while the user scrolls back toward a lower index. mCurItem records the page
            // where the drag began.
            private boolean mIsReverseScroll;
            private int mCurItem;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled reports the leftmost visible page. Dragging forward from page 5
                // reports 5 and is ignored. Dragging back toward 4 reports 4, and 4 < 5 marks the
                // scroll as reverse.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips pages already playing. When a list first loads, mCurPos is already 0, so
                // setCurrentItem(0) plays nothing here, and the callbacks start page 0 explicitly
                // instead.
                if (position == mCurPos) return;
                //滑离前一条时取消延迟记录
                cancelPendingRecordTimer();
                startPlay(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Captures the starting page when a drag begins, for the reverse-scroll check.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = mViewPager.getCurrentItem();
                }
                // Preloading runs only while the pager is idle. During a drag or settle it pauses
                // around mCurPos in the scroll direction.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }

    /**
     * 开始播放
     *
     * @param position 位置索引
     */
    private void startPlay(int position) {
        // Searches only the attached children. Each child's tag is its ViewHolder, which knows its
        // adapter position. If no child matches, nothing plays and mCurPos keeps its old value.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = mViewPager.getChildAt(i);

            TikTokAdapter.ViewHolder viewHolder = (TikTokAdapter.ViewHolder) itemView.getTag();
            if (viewHolder.mPosition != position) continue;
            // The player is released and detached from its old page first. A View can have only
            // one parent, so adding it to the new container while still attached would throw.
            mVideoView.release();
            DkUtils.removeViewFormParent(mVideoView);
            mVideoView.setEnableAudioFocus(true);
            TikTokBean tiktokBean = mVideoList.get(position);
            // The stored works URL is passed through the preload manager, and the player uses the
            // URL it returns.
            String playUrl = mPreloadManager.getPlayUrl(tiktokBean.getWorks_url());
            L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
            mVideoView.setUrl(playUrl);
            mController.addControlComponent(viewHolder.mTikTokView, true);
            // Inserting at index 0 draws the video beneath the page's other children, so the
            // page's controls stay on top.
            viewHolder.container.addView(mVideoView, 0);
            mVideoView.start();
            // Updated only after the new video is attached and started, so adapter callbacks never
            // point at a page without a player.
            mCurPos = position;
            fireAddLookRecordTimer(position);
            break;
        }
    }

    private void cancelPendingRecordTimer() {
        // The null check makes repeated calls harmless, since they come from page changes, new
        // timers and onDestroy.
        if (pendingRecordRunnable != null) {
            recordHandler.removeCallbacks(pendingRecordRunnable);
            pendingRecordRunnable = null;
        }
    }

    /**
     * 停留当前短视频>1s 上报记录
     */
    private void fireAddLookRecordTimer(int position) {
        // An index outside the list, a null bean or an empty id posts nothing.
        if (mVideoList == null || position < 0 || position >= mVideoList.size()) return;
        TikTokBean currentBean = mVideoList.get(position);
        // The id is captured now, so the delayed task reports this video even if mVideoList is
        // replaced within the second.
        final String videoId = currentBean != null ? currentBean.getId() : null;
        if (TextUtils.isEmpty(videoId)) return;
        cancelPendingRecordTimer();

        pendingRecordRunnable = new Runnable() {
            @Override
            public void run() {
                requestAddLookRecordWithVideoId(videoId);
                // Cleared after running, so a later cancel has nothing to remove.
                pendingRecordRunnable = null;
            }
        };
        // Fires after 1000 ms unless onPageSelected, a newer timer or onDestroy cancels it first.
        recordHandler.postDelayed(pendingRecordRunnable, 1000);
    }

    private void requestAddLookRecordWithVideoId(String videoId) {
        // Logged-out users and missing tokens send nothing.
        if (!LoginUtil.isLogin()) return;
        String token = LoginUtil.getSaikrApiToken();
        if (TextUtils.isEmpty(token)) return;
        // Sends 2 as the record type, the same value setOnLookCountItem passes as
        // "intent_look_type". Both callbacks are empty, so a failed report is neither shown nor
        // retried.
        RetrofitUtil.getInstance().addLookRecord(ApiConstants.BASE_APIV4_URL, 2, videoId, token, new NetCallBack<String>() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the pending record task from running after the screen is gone.
        // Preload tasks and the video cache are cleared as well.
        cancelPendingRecordTimer();
        mPreloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(this);
    }

    //初始化倍速数据
    private void initDialogData() {
        // The order of these entries must match the cases of setOnSppedItem: 0→0.5x, 1→1x, 2→1.5x,
        // 3→2.0x.
        speedList = new ArrayList<>();
        speedList.add(new SpeedBean("0.5倍"));
        speedList.add(new SpeedBean("正常"));
        speedList.add(new SpeedBean("1.5x"));
        speedList.add(new SpeedBean("2.0x"));
    }

    //选中倍速
    @Override
    public void setOnSppedItem(int position) {
        // Each case sets the player speed through the wrapper saved by setOnSpeedItem, marks the
        // same index as selected, and closes the dialog. Positions outside 0–3 change nothing.
        switch (position) {
            case 0:
                mControlWrapper.setSpeed(0.5f);
                speedDialog.setSpeed(0);
                speedDialog.cancel();
                break;
            case 1:
                mControlWrapper.setSpeed(1f);
                speedDialog.setSpeed(1);
                speedDialog.cancel();
                break;
            case 2:
                mControlWrapper.setSpeed(1.5f);
                speedDialog.setSpeed(2);
                speedDialog.cancel();
                break;
            case 3:
                mControlWrapper.setSpeed(2.0f);
                speedDialog.setSpeed(3);
                speedDialog.cancel();
                break;
        }
    }

    //点击倍速赋值当前倍速
    @Override
    public void setOnSpeedItem(ControlWrapper controlWrapper) {
        // Stores the wrapper before the dialog opens, so the later choice has a player to act on.
        mControlWrapper = controlWrapper;
        speedDialog.show();
    }

    //返回
    @Override
    public void setOnBackItem() {
        finish();
    }

    //更多 弹出删除
    @Override
    public void setOnMoreItem() {
        deleteDialog.show();
    }

    //分享
    @Override
    public void setOnShareItem(TextView textView) {
        // Builds the share link from the share URL constant plus the video id, uses the cover as
        // the image, and adds a fixed caption. The TextView goes to the dialog so a completed
        // share can update its count.
        TikTokBean model = mVideoList.get(mCurPos);
        shareUrl = ApiConstants.BASE_API_SHORT_VIDEO_SHARE_URL + model.getId();
        if (model != null) {
            shareImage = new UMImage(this, model.getCover());
        } else {
            shareImage = new UMImage(this, R.mipmap.icon_logo);
        }
        shareContent = "这个视频不错，一起看看~";
        shareDialog.setInformation(model.getIntroduction(), shareContent, shareImage, shareUrl);
        shareDialog.setShareText(textView);
        shareDialog.show();
    }

    //点赞
    @Override
    public void setOnLikeItem(TextView textView) {
        // Logged-out users are sent to login and the vote is left unchanged.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
        } else {
            TikTokBean model = mVideoList.get(mCurPos);
            int num = model.getVote_count();
            // The vote toggles locally before the request is sent. With vote_count 10 and has_vote
            // 1, the count becomes 9, has_vote becomes 0, and 2 (unlike) is sent. The reverse case
            // sends 1. goShortVideoLike ignores its result, so the local state stays as set
            // whether or not the request succeeds.
            if (model.getHas_vote() == 1) {
                num--;
                model.setHas_vote(0);
                model.setVote_count(num);
                textView.setSelected(false);
                iPresenter.goShortVideoLike(2, model.getId());
            } else {
                num++;
                model.setHas_vote(1);
                model.setVote_count(num);
                textView.setSelected(true);
                iPresenter.goShortVideoLike(1, model.getId());
            }
            // The count is passed through TimeStampUtils.formatNum before it is displayed.
            textView.setText(TimeStampUtils.formatNum(num + "",false));
        }
    }

    //评论
    @Override
    public void setOnCommentItem() {
        // Opens comments for the video now playing.
        TikTokBean tikTokBean = mVideoList.get(mCurPos);
        new TikTokCommentDialog(this, this).setData(tikTokBean).show();
    }

    //跳转
    @Override
    public void setOnWatchLink() {
        // Opens the video's skip URL in H5Activity, tagged with the "tikTokLink" source.
        TikTokBean model = mVideoList.get(mCurPos);
        Intent intent1 = new Intent(TikTokActivity.this, H5Activity.class);
        intent1.putExtra("intent_source", "tikTokLink");
        intent1.putExtra("intent_href", model.getSkip_url());
        startActivity(intent1);
    }

    //个人中心
    @Override
    public void setOnCenterDialog() {
        // The dialog opens at once, then the profile request goes out. getCommunityOtherUserInfo
        // hides the loading view and fills in the contents.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
        } else {
            showPopupWindow();
            TikTokBean tikTokBean = mVideoList.get(mCurPos);
            iPresenter.getCommunityOtherUserInfo(tikTokBean.getUid());
        }
    }

    //观看记录
    @Override
    public void setOnLookCountItem(int count) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
        } else {
            // Despite its name, count is a list index. It is range-checked before use, and a bean
            // without an id is ignored.
            if (mVideoList != null && count >= 0 && count < mVideoList.size()) {
                TikTokBean bean = mVideoList.get(count);
                if (bean != null && !TextUtils.isEmpty(bean.getId())) {
                    // Other users get a toast unless the video's square-number flag is "1". The
                    // author always gets through to the record list.
                    if(bean.getIs_my_self() != 1&&!Objects.equals(bean.getIs_app_show_square_num(), "1")){
                        ToastsUtils.toast(this, "仅作者可见");
                        return;
                    }
                    Intent intent = new Intent(this, LookRecordActivity.class);
                    intent.putExtra("intent_look_type", "2");
                    intent.putExtra("intent_look_type_id", bean.getId());
                    startActivity(intent);
                }
            }
        }

    }


    private void initDialog() {
        // Both layouts are inflated once with no parent. The header becomes the first item of the
        // works grid, and the fields keep the references that the profile callbacks fill later.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_community_user_center_head, null);
        llInfo = headView.findViewById(R.id.ll_info);
        ivUserHeadIcon = (ImageView) headView.findViewById(R.id.iv_user_head_icon);
        tvNickName = (TextView) headView.findViewById(R.id.tv_nickName);
        ivUserSex = (ImageView) headView.findViewById(R.id.iv_user_sex);
        tvSchool = (TextView) headView.findViewById(R.id.tv_school);
        tvEnergyGrade = (TextView) headView.findViewById(R.id.tv_energy_grade);
        tvSign = (TextView) headView.findViewById(R.id.tv_sign);
        llCare = headView.findViewById(R.id.ll_care);
        flAddCare = headView.findViewById(R.id.fl_add_care);
        tvCancelCare = headView.findViewById(R.id.tv_cancel_care);
        flExpandInterest = headView.findViewById(R.id.fl_expand_interest);
        ivExpandInterest = (ImageView) headView.findViewById(R.id.iv_expand_interest);
        llInterest = headView.findViewById(R.id.ll_interest);
        rvInterest = (RecyclerView) headView.findViewById(R.id.rv_interest);
        llInterestEmpty = headView.findViewById(R.id.ll_interest_empty);
        tv_video_count = headView.findViewById(R.id.tv_video_count);
        mDialogView = LayoutInflater.from(this).inflate(R.layout.layout_community_user_center, null);
        rv_video = (PullToRefreshRecyclerView) mDialogView.findViewById(R.id.rv_video);
        llLoadingView = mDialogView.findViewById(R.id.ll_loading_view);
        rv_video.addHeaderView(headView);

        // Interested users scroll in a single horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvInterest.setLayoutManager(manager);
        otherUserCenterInterestAdapter = new OtherUserCenterInterestAdapter(this, this);
        rvInterest.setAdapter(otherUserCenterInterestAdapter);

        // Works appear in three columns below the header.
        GridLayoutManager manager1 = new GridLayoutManager(this, 3);
        rv_video.setLayoutManager(manager1);
        myWorksAdapter = new MyWorksAdapter(this);
        rv_video.setAdapter(myWorksAdapter);
        myWorksAdapter.setOnItemClick(this);

        // Load-more calls onRecyclerViewLoadMore. The refresh callback is empty, so
        // pull-to-refresh reloads nothing.
        rv_video.setLoadMoreEnabled(true);
        rv_video.setRefreshAndLoadMoreListener(this);
        llInfo.setOnClickListener(this);
        flAddCare.setOnClickListener(this);
        tvCancelCare.setOnClickListener(this);
        flExpandInterest.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every profile action except expand is gated by login, and returns early while user_info
        // is still null.
        switch (view.getId()) {
            case R.id.ll_info:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                } else {
                    if (user_info == null) {
                        return;
                    }
                    Intent intent = new Intent(this, OtherUserCenterActivity.class);
                    intent.putExtra("user_id", user_info.getUid());
                    startActivity(intent);
                }
                break;
            case R.id.fl_add_care:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                } else {
                    if (user_info == null) {
                        return;
                    }
                    // Following yourself is refused with a toast. Otherwise the request goes out,
                    // and the buttons change only in goCareUser when the code is 0.
                    if (LoginUtil.getUserId().equals(user_info.getUid())) {
                        ToastsUtils.toastCenter(this, "不能关注自己哦~");
                    } else {
                        iPresenter.goCareUser(user_info.getUid());
                    }
                }
                break;
            case R.id.tv_cancel_care:
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                } else {
                    if (user_info == null) {
                        return;
                    }
                    // Same self check as following. The buttons switch back only in cancelCareUser
                    // when the code is 0.
                    if (LoginUtil.getUserId().equals(user_info.getUid())) {
                        ToastsUtils.toastCenter(this, "不能关注自己哦~");
                    } else {
                        iPresenter.cancelCareUser(user_info.getUid());
                    }
                }
                break;
            case R.id.fl_expand_interest:
                // Switches both the arrow icon and the interest row's visibility, then flips
                // expandType.
                if (expandType == 0) {
                    ivExpandInterest.setImageResource(R.mipmap.icon_arrow_black_top);
                    llInterest.setVisibility(View.VISIBLE);
                    expandType = 1;
                } else {
                    ivExpandInterest.setImageResource(R.mipmap.icon_arrow_black_bottom);
                    llInterest.setVisibility(View.GONE);
                    expandType = 0;
                }
                break;
            case R.id.tv_energy_grade:
                Intent intent = new Intent(this, GradeRuleActivity.class);
                intent.putExtra("intent_user_id", other_id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    private void showPopupWindow() {
        // A new Dialog is built on each open, but it reuses the same content view.
        dialog = new Dialog(this, R.style.download_dialog);

        // Detaches the content view from the previous dialog first, because a View cannot be added
        // to a second parent.
        if (mDialogView.getParent() != null) {
            ViewGroup vg = (ViewGroup) mDialogView.getParent();
            vg.removeView(mDialogView);
        }
        dialog.setContentView(mDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The vertical offset equals the full display height and sets the distance from the
        // bottom, per the note on this line. Width fills the screen and height wraps the content.
        lp.y = getResources().getDisplayMetrics().heightPixels;   //设置Dialog距离底部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度填满
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //设置窗口高度为包裹内容
        dialog.onWindowAttributesChanged(lp);

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so its share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Request 2 comes from setOnItem, and result 1 from the delete confirmation in the child
        // screen. In that case data is the child's intent, holding the deleted id to drop from the
        // grid.
        if (requestCode == 2 && resultCode == 1) {
            String id = data.getStringExtra("intent_video_id");
            myWorksAdapter.deleteWork(id);
        }

    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Stops once the grid holds videoTotal items. With a total of 30, requests go out at
        // offsets 12 and 24, and the no-more footer appears when the grid reaches 30.
        if (myWorksAdapter.getListSize() >= videoTotal) {
            rv_video.setNoMoreDate(true, "- 没有更多了 -");
        } else {
            videoStart += videoLimit;
            // The response lands in getMyWorksList with videoStart non-zero, so only the grid
            // grows.
            iPresenter.getMyWorksList(start_works_id,user_info.getUid(), videoStart, videoLimit,"");
        }
    }

    /**
     * The callbacks with empty bodies below drop their results.
     */
    @Override
    public void getError(String error) {

    }

    @Override
    public void generateCard() {

    }

    @Override
    public void deleteDetail() {

    }

    @Override
    public void getClassList(int code, String msg, List<ClassBean.DataBean> data, String draftsId) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String upToken, String fileDomain, String upKey, String url, int position) {

    }

    @Override
    public void publishVideo(int code, String msg) {

    }

    @Override
    public void publishQuestion(int code, String msg, String threadId) {

    }

    @Override
    public void publishArticle(int code, String msg, String journalId) {

    }

    @Override
    public void deleteDrafts(int code, String msg) {

    }

    @Override
    public void savePicture() {

    }

    @Override
    public void saveDrafts(int code, String msg, String draftsId, String content, String updateTime) {

    }

    @Override
    public void getDraftsBoxList(int code, String msg, List<DraftsBoxBean.DataBean.ListBean> list, int totalPage) {

    }

    @Override
    public void getDraftsDetail(int code, String msg, String draftsId, SaveDraftsBean saveDraftsBean) {

    }

    @Override
    public void publishTopic(int code, String msg, TopicBean topicBean) {

    }

    @Override
    public void getTopicList(int code, String msg, List<TopicClassBean.DataBean.TopicListBean> topicListBeans, String draftsId) {

    }

    @Override
    public void playShortVideo(int code, String msg, TikTokBean bean) {

    }
    @Override
    public void getSearchResultList(int code, String msg, List<TikTokBean> list) {
        // Here success is code 200, while the other list callbacks check 0.
        if (code == 200) {
            mVideoList = list;
            // Replaces the list, jumps to page 0 and posts startPlay(0), so the child scan runs
            // after the adapter change is handled. onPageSelected would not fire for page 0, since
            // mCurPos already starts at 0.
            mTiktok2Adapter.setNewData(mVideoList);
            mViewPager.setCurrentItem(0);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay(0);
                }
            });
        }
    }
    @Override
    public void getMyLikeCommunityData(int code, String msg, int total, List<TikTokBean> list) {
        // The same replace-and-play sequence for liked community videos. Total is unused.
        if (code == 0) {
            mVideoList = list;
            mTiktok2Adapter.setNewData(mVideoList);
            mViewPager.setCurrentItem(0);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay(0);
                }
            });
        }
    }

    @Override
    public void addShareCount(int code, String msg, TextView tv) {
        // Runs for any response code. The current video's share count goes up by one, say 7 to 8,
        // and the TextView passed from the share dialog shows the formatted number.
        TikTokBean tikTokBean = mVideoList.get(mCurPos);
        int num = tikTokBean.getShare_count() + 1;
        tikTokBean.setShare_count(+num);
        tv.setText(TimeStampUtils.formatNum(num + "",false));
    }
    @Override
    public void getShortVideoList(int code, String msg, int total, List<TikTokBean> data) {
        // The same replace-and-play sequence for the default feed, which is filtered by mType.
        if (code == 0) {
            mVideoList = data;
            mTiktok2Adapter.setNewData(mVideoList);
            mViewPager.setCurrentItem(0);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay(0);
                }
            });
        }
    }
    @Override
    public void getHotSearchVideoList(int code, String msg, int total, List<TikTokBean> list) {
        // The same replace-and-play sequence, shared by sources 5 and 7.
        if (code == 0) {
            mVideoList = list;
            mTiktok2Adapter.setNewData(mVideoList);
            mViewPager.setCurrentItem(0);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay(0);
                }
            });
        }
    }

    @Override
    public void setOnReport(String msg) {

    }

    @Override
    public void setUnInterest(String msg) {

    }


    @Override
    public void getShortVideoToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getMyWorksList(int code, String msg, int total, List<TikTokBean> list) {
        // Serves two requesters: the source-1 first load, with videoStart 0, and grid load-more,
        // with a non-zero offset. A first load fills the grid keyed by other_id, and a later page
        // is appended.
        if (code == 0) {
            if (videoStart == 0) {
                mVideoList = list;
                myWorksAdapter.setNewData(mVideoList, other_id);
            } else {
                myWorksAdapter.loadMore(list);
            }
            // An exact match with total shows the no-more footer.
            if (myWorksAdapter.getListSize() == total) {
                rv_video.setNoMoreDate(true, "- 没有更多了 -");
            }
            // A fresh load also replaces the pager list with that response and restarts at page
            // 0. Load-more pages only extend the grid.
            if (videoStart != 0) return;
            mTiktok2Adapter.setNewData(mVideoList);
            mViewPager.setCurrentItem(0);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay(0);
                }
            });
        }
    }

    @Override
    public void getLikeWork(int code, String msg, int total, List<TikTokBean> list) {
        // On failure there is nothing to play, so the message is shown and the screen closes.
        if (code == 0) {
            mVideoList = list;
            mTiktok2Adapter.setNewData(mVideoList);
            mViewPager.setCurrentItem(0);
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay(0);
                }
            });
        } else {
            ToastsUtils.toastCenter(this, msg);
            finish();
        }
    }

    @Override
    public void deleteWork(int code, String msg) {
        // Only failures are shown. On success the screen has already finished from the confirm
        // dialog.
        if (code != 0) {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getShortComment(int code, String msg) {

    }

    @Override
    public void getCommunityOtherUserInfo(int code, String msg, CommunityOtherCenterBean.DataBean.UserInfoBean bean, List<InterestedUserBean> interestedUserBeans, List<TikTokBean> myWorksList, int total) {
        // The loading view hides whatever the outcome. user_info and videoTotal are stored before
        // the code check.
        isLoadingViewVisible(View.GONE);
        user_info = bean;
        videoTotal = total;
        if (code == 0) {
            if (bean != null) {
                tvNickName.setText(bean.getNick_name());
                tvSign.setText(bean.getSignature());
                if (!TextUtils.isEmpty(bean.getUnivs_name())) {
                    tvSchool.setText(bean.getUnivs_name());
                    tvSchool.setVisibility(View.VISIBLE);
                } else {
                    tvSchool.setVisibility(View.GONE);
                }
                tvEnergyGrade.setText(bean.getLevel_name());
                otherUserCenterInterestAdapter.setNewList(interestedUserBeans);
                // An empty interest list shows the placeholder instead of the row.
                if (interestedUserBeans.size() != 0) {
                    llInterestEmpty.setVisibility(View.GONE);
                    rvInterest.setVisibility(View.VISIBLE);
                } else {
                    llInterestEmpty.setVisibility(View.VISIBLE);
                    rvInterest.setVisibility(View.GONE);
                }
                tv_video_count.setText("视频 " + total);
                if (myWorksList.size() == 0) {
                    rv_video.setVisibility(View.GONE);
                } else {
                    rv_video.setVisibility(View.VISIBLE);
                }
                // Fills the grid with this user's first page and resets the offset, so the next
                // load-more asks from 12.
                myWorksAdapter.setNewData(myWorksList, bean.getUid());
                videoStart = 0;
                // If the first page already holds every work, no more pages are requested.
                if (myWorksList.size() == total) {
                    rv_video.setNoMoreDate(true, "- 没有更多了 -");
                }
                // Role "2" gets a different placeholder avatar while the image loads.
                if("2".equals(bean.getRole_id())){
                    GlideLoadUtils.getInstance().glideLoadCircleImage(this, bean.getAvatar(), ivUserHeadIcon,R.mipmap.place_flag_head);
                }else{
                    GlideLoadUtils.getInstance().glideLoadCircleImage(this, bean.getAvatar(), ivUserHeadIcon,R.mipmap.icon_place_head);
                }

                // "0" hides the gender icon and "1" and "2" pick an icon. Any other value leaves
                // the previous state untouched.
                if("0".equals(bean.getSex())){
                    ivUserSex.setVisibility(View.GONE);
                }else if("1".equals(bean.getSex())){
                    ivUserSex.setVisibility(View.VISIBLE);
                    ivUserSex.setImageResource(R.mipmap.icon_man);
                }else if("2".equals(bean.getSex())){
                    ivUserSex.setVisibility(View.VISIBLE);
                    ivUserSex.setImageResource(R.mipmap.icon_woman);
                }

                // The follow controls appear only on other users' profiles. follow_status 0 shows
                // the follow button, and any other value shows unfollow.
                if (!LoginUtil.getUserId().equals(bean.getUid())) {
                    llCare.setVisibility(View.VISIBLE);
                    if (bean.getFollow_status() == 0) {
                        flAddCare.setVisibility(View.VISIBLE);
                        tvCancelCare.setVisibility(View.GONE);
                    } else {
                        flAddCare.setVisibility(View.GONE);
                        tvCancelCare.setVisibility(View.VISIBLE);
                    }
                } else {
                    llCare.setVisibility(View.GONE);
                }
            }
        } else {
            // On failure the dialog closes, since it would otherwise stay empty.
            if (dialog != null) {
                dialog.cancel();
            }
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void goCareUser(int code, String msg) {
        // On success the buttons swap and follow_status is updated, so user_info matches what the
        // dialog shows.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "关注成功");
            flAddCare.setVisibility(View.GONE);
            tvCancelCare.setVisibility(View.VISIBLE);
            user_info.setFollow_status(1);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void cancelCareUser(int code, String msg) {
        // Mirrors goCareUser, setting follow_status back to 0.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "已取消关注");
            flAddCare.setVisibility(View.VISIBLE);
            tvCancelCare.setVisibility(View.GONE);
            user_info.setFollow_status(0);
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void getVideoInfo(String skipUrl, int rotate, String width, String height, int duration, int position) {

    }

    @Override
    public void postShortVideoError(int code, String msg) {

    }

    @Override
    public void publishArticleAndQuestionGroupData(int code, String msg, List<String> list) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    /**
     * 分享平台点击
     *
     * @param textView
     */
    @Override
    public void setOnShareDialogItem(TextView textView) {
        // Reports a share of the video now playing. addShareCount then updates the count in this
        // TextView.
        TikTokBean tikTokBean = mVideoList.get(mCurPos);
        iPresenter.addShareCount(tikTokBean.getId(),textView);
    }

    @Override
    public void setCopyLink(TextView textView) {
        // Copying the link counts as a share in the same way.
        TikTokBean tikTokBean = mVideoList.get(mCurPos);
        iPresenter.addShareCount(tikTokBean.getId(),textView);
    }

    /**
     * 其他用户个人主页加载框
     *
     * @param visibility
     */
    private void isLoadingViewVisible(int visibility) {
        // The null guard allows calls that arrive before initDialog has run.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    @Override
    public void setOnItem(View v, int position, TikTokBean bean) {
        // Ignores rapid repeat taps so the same work is not opened twice.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        // Bumps the view count locally and redraws only that grid cell.
        bean.setLook_count(bean.getLook_count() + 1);
        myWorksAdapter.notifyData(position);

        // Opens another instance of this screen as source 1, which loads this uploader's works
        // anchored at the tapped id. Request 2 pairs with onActivityResult.
        Intent intent = new Intent(this, TikTokActivity.class);
        intent.putExtra("intent_video_id", bean.getId());
        intent.putExtra("intent_other_id", user_info.getUid());
        intent.putExtra("intent_source", 1);
        startActivityForResult(intent, 2);
    }

    @Override
    public void setOnLongItem(View v, int position, TikTokBean bean) {
    }
}
