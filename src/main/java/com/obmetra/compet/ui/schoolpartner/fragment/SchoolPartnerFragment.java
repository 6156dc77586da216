/*
 * Drives the campus partner tab: a horizontal strip of suggested users sits above a list of chat
 * conversations, and both are reloaded each time the fragment becomes visible. Resume, unhide and
 * login-related RefreshEvents all go through scheduleAppear, which posts a single appearRunnable.
 * That runnable either clears both lists when logged out, or loads the suggestions and, after the
 * user signature is refreshed and IM is connected, the conversation rows. A scroll host reports
 * collapse progress from 0 to 1, which shrinks and fades the strip title and is forwarded to the
 * card adapter. Follow results are kept in sessionFollowedIds so reloads keep them, and they are
 * broadcast over EventBus to other pages.
 */
package com.obmetra.compet.ui.schoolpartner.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.im.IMManager;
import com.obmetra.compet.im.SaikrChatLauncher;
import com.obmetra.compet.im.event.IMPrivatePreviewRefreshEvent;
import com.obmetra.compet.im.event.UserFollowStateEvent;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.schoolpartner.SchoolPartnerInterestDismissStore;
import com.obmetra.compet.ui.schoolpartner.SchoolPartnerPushBannerHelper;
import com.obmetra.compet.ui.schoolpartner.SchoolPartnerRepository;
import com.obmetra.compet.ui.schoolpartner.activity.SchoolPartnerFriendsActivity;
import com.obmetra.compet.ui.schoolpartner.activity.SchoolPartnerUserSearchActivity;
import com.obmetra.compet.ui.schoolpartner.adapter.SchoolPartnerConversationAdapter;
import com.obmetra.compet.ui.schoolpartner.adapter.SchoolPartnerInterestAdapter;
import com.obmetra.compet.ui.schoolpartner.model.SchoolPartnerConversationRow;
import com.obmetra.compet.ui.schoolpartner.model.SchoolPartnerInterestUser;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.SchoolPartnerScrollHost;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 校园搭子：
 * - 未登录：清空会话与感兴趣列表；登录后才拉取会话与感兴趣列表
 * - 会话超过 8 条且感兴趣列表非空时，感兴趣自动收起（仅自动一次）
 */
public class SchoolPartnerFragment extends BaseFragment
        implements SchoolPartnerScrollHost.OnInterestCollapseProgressListener,
        SchoolPartnerInterestAdapter.OnInterestActionListener {

    @BindView(R.id.rv_conversation_placeholder)
    RecyclerView rvConversation;
    @BindView(R.id.tv_interest_title)
    TextView tvInterestTitle;
    @BindView(R.id.ll_interest_strip)
    LinearLayout llInterestStrip;
    @BindView(R.id.rv_interest)
    RecyclerView rvInterest;
    @BindView(R.id.scroll_host_school_partner)
    SchoolPartnerScrollHost scrollHostSchoolPartner;
    @BindView(R.id.ll_push_banner)
    View llPushBanner;
    @BindView(R.id.ll_conversation_empty)
    View llConversationEmpty;

    /**
     * Passed to the interest adapter when it is built; later contents come through the adapter's
     * replaceData and removeUser.
     */
    private final List<SchoolPartnerInterestUser> interestUsers = new ArrayList<>();
    private SchoolPartnerConversationAdapter conversationAdapter;
    private SchoolPartnerInterestAdapter interestAdapter;

    // ── 感兴趣模块：渐进渐出动画所需状态 ──
    /** 感兴趣文案基准高度（px，只在 initView 中读取一次）。 */
    private int titleBaseHeightPx;
    /** 标题原始 topMargin。 */
    private int titleBaseTopMarginPx;
    /** 标题原始 bottomMargin。 */
    private int titleBaseBottomMarginPx;
    /** 上一次收到的进度值，用于过滤微小变化避免重复写入。 */
    private float lastInterestProgress = -1f;

    /** 本次会话内的关注结果，刷新列表时覆盖接口返回的关注状态。 */
    private final Set<String> sessionFollowedIds = new HashSet<>();

    /**
     * Set once the automatic collapse has been queued, so later conversation reloads never
     * collapse the strip again; it is reset only when a login-related refresh finds the user
     * logged out.
     */
    private boolean didApplyInitialAutoCollapse;

    /**
     * Collapse needs strictly more rows than this: 9 conversations trigger it, 8 do not.
     */
    private static final int AUTO_COLLAPSE_CONVERSATION_THRESHOLD = 8;

    @Override
    protected void initData() {
        // EventBus throws when the same subscriber registers twice, so the check keeps a repeated
        // call harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(View rootView) {
        // Each tap or dismiss on a card comes back through this fragment's
        // OnInterestActionListener methods.
        interestAdapter = new SchoolPartnerInterestAdapter(requireContext(), interestUsers);
        interestAdapter.setOnInterestActionListener(this);
        rvInterest.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        rvInterest.setAdapter(interestAdapter);
        rvInterest.setHasFixedSize(true);
        // With no item animator, the frequent progress rebinds and card removals apply without
        // change animations.
        rvInterest.setItemAnimator(null);

        conversationAdapter = new SchoolPartnerConversationAdapter();
        // Tapping a row hands its conversation straight to the chat launcher.
        conversationAdapter.setOnConversationClickListener(SaikrChatLauncher::startChatActivity);
        rvConversation.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvConversation.setAdapter(conversationAdapter);
        // The list's own size may change with its row count, so fixed size stays off.
        rvConversation.setHasFixedSize(false);

        // ── 感兴趣模块：缓存标题原始尺寸，供进度驱动时快速换算 ──
        LinearLayout.LayoutParams interestTitleLp =
                (LinearLayout.LayoutParams) tvInterestTitle.getLayoutParams();
        // Uses the layout's explicit height when positive; wrap_content and match_parent are
        // negative constants, so they fall back to the dimension resource and progress scaling
        // always has a concrete base.
        titleBaseHeightPx = interestTitleLp.height > 0
                ? interestTitleLp.height
                : getResources().getDimensionPixelSize(R.dimen.school_partner_interest_title_height);
        // Negative layout margins are clamped to zero so scaled targets never go below zero.
        titleBaseTopMarginPx = Math.max(0, interestTitleLp.topMargin);
        titleBaseBottomMarginPx = Math.max(0, interestTitleLp.bottomMargin);

        // 滚动宿主订阅折叠进度，驱动"感兴趣"模块渐进渐出
        scrollHostSchoolPartner.setOnInterestCollapseProgressListener(this);

        // The banner's click opens the app's notification settings.
        SchoolPartnerPushBannerHelper.bind(llPushBanner,
                v -> PermissionDialogUtil.goToAppSettingNotice(requireContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleAppear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            scheduleAppear();
        }
    }

    /**
     * Returns before the view exists; otherwise it asks for notification permission if needed and
     * queues one reload for the next main-loop pass.
     */
    private void scheduleAppear() {
        View root = getView();
        if (root == null) {
            return;
        }
        SchoolPartnerPushBannerHelper.requestNotificationPermissionIfNeeded(requireActivity());
        // Dropping any pending run first merges resume, unhide and refresh events from the same
        // pass into a single reload.
        root.removeCallbacks(appearRunnable);
        root.post(appearRunnable);
    }

    private void refreshPushBanner() {
        SchoolPartnerPushBannerHelper.refreshVisibility(llPushBanner);
    }

    private final Runnable appearRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips work when the fragment is detached or hidden, so a hidden tab does no loading.
            if (!isAdded() || isHidden()) {
                return;
            }
            refreshPushBanner();
            // Logged out: both lists are emptied and the conversation empty state is shown instead
            // of fetching.
            if (!LoginUtil.isLogin()) {
                interestAdapter.replaceData(new ArrayList<>());
                conversationAdapter.setRows(new ArrayList<>());
                updateInterestStripVisibility(false);
                updateConversationEmptyVisibility();
                return;
            }
            // The two loads run independently; either callback may finish first.
            loadInterestList();
            loadConversationList();
        }
    };

    @Override
    public void onDestroyView() {
        // Cancels a queued reload before the views are torn down.
        View root = getView();
        if (root != null) {
            root.removeCallbacks(appearRunnable);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMPrivatePreviewRefresh(IMPrivatePreviewRefreshEvent event) {
        // Any preview refresh reloads the whole conversation list, including the signature refresh
        // and IM connect.
        loadConversationList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserFollowStateChanged(UserFollowStateEvent event) {
        // Follow changes from any page land here, including this fragment's own post in
        // handleFollowResponse, and update both the session set and the matching card.
        if (event == null || TextUtils.isEmpty(event.userId) || interestAdapter == null) {
            return;
        }
        if (event.followed) {
            sessionFollowedIds.add(event.userId);
        } else {
            sessionFollowedIds.remove(event.userId);
        }
        interestAdapter.updateFollowState(event.userId, event.followed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        if (event == null || TextUtils.isEmpty(event.getMessage())) {
            return;
        }
        String msg = event.getMessage();
        // 登录状态变化后延后一帧重新加载列表
        if (msg.contains("登录") || "刷新个人中心".equals(msg)) {
            // On logout, dismissed-card records, session follow results and the one-shot collapse
            // flag are reset, so the next account starts fresh.
            if (!LoginUtil.isLogin()) {
                SchoolPartnerInterestDismissStore.clearForAccountChange();
                // 未登录态不需要保留本次会话结果，避免账号切换时残留。
                sessionFollowedIds.clear();
                didApplyInitialAutoCollapse = false;
            }
            scheduleAppear();
        }
    }

    /** 拉取「可能认识」列表并刷进横条。 */
    private void loadInterestList() {
        SchoolPartnerRepository.getInstance().fetchMaybeKnowList(users -> {
            // The callback can arrive after the fragment is detached, so it stops before touching
            // views.
            if (!isAdded()) {
                return;
            }
            // 本次会话内主动关注的用户以本地状态为准。
            if (users != null && !sessionFollowedIds.isEmpty()) {
                for (SchoolPartnerInterestUser user : users) {
                    if (user != null && sessionFollowedIds.contains(user.userId)) {
                        user.followed = true;
                    }
                }
            }
            interestAdapter.replaceData(users);
            // A null list counts as empty and hides the whole strip.
            boolean hasInterest = users != null && !users.isEmpty();
            updateInterestStripVisibility(hasInterest);
        });
    }

    private void updateInterestStripVisibility(boolean hasInterest) {
        // The null check covers calls made after unbind cleared the bound views.
        if (llInterestStrip != null) {
            llInterestStrip.setVisibility(hasInterest ? View.VISIBLE : View.GONE);
        }
    }

    /** 按需刷新签名并连接 IM 后拉取会话列表。 */
    private void loadConversationList() {
        // The IM connect and conversation fetch run only inside the signature-refresh callback, so
        // they always follow it.
        LoginUtil.refreshUserSigIfNeeded(() -> {
            if (!isAdded()) {
                return;
            }
            LoginUtil.connectIMIfLoggedIn();
            fetchConversationRows();
        });
    }

    /** 拉取会话并组装行数据。 */
    private void fetchConversationRows() {
        // Each non-null conversation becomes a row. The title falls back to the conversation id
        // when empty. The subtitle is the formatted last-message preview, else the draft text,
        // else empty; for example, no last message plus draft "hi" gives subtitle "hi".
        IMManager.getInstance().fetchConversationList(conversations -> {
            if (!isAdded()) {
                return;
            }
            List<SchoolPartnerConversationRow> rows = new ArrayList<>();
            for (ConversationInfo conversationInfo : conversations) {
                if (conversationInfo == null) {
                    continue;
                }
                String title = TextUtils.isEmpty(conversationInfo.getTitle())
                        ? conversationInfo.getId() : conversationInfo.getTitle();
                String subtitle = "";
                if (conversationInfo.getLastMessage() != null) {
                    subtitle = IMManager.formattedPreviewText(conversationInfo.getLastMessage());
                }
                if (TextUtils.isEmpty(subtitle) && conversationInfo.getDraft() != null
                        && !TextUtils.isEmpty(conversationInfo.getDraft().getDraftText())) {
                    subtitle = conversationInfo.getDraft().getDraftText();
                }
                String timeText = IMManager.formatConversationTime(conversationInfo.getLastMessageTime());
                rows.add(new SchoolPartnerConversationRow(
                        conversationInfo, title, subtitle, timeText, conversationInfo.getUnRead()));
            }
            // The new rows replace the old ones before the empty state and auto-collapse check
            // read the count.
            conversationAdapter.setRows(rows);
            updateConversationEmptyVisibility();
            maybeAutoCollapseInterest(rows.size());
        });
    }

    /** 按会话数量切换会话列表与空态区域。 */
    private void updateConversationEmptyVisibility() {
        // Reads the adapter's count, so it is also correct right after the logged-out clear.
        boolean empty = conversationAdapter.getRowCount() == 0;
        if (rvConversation != null) {
            rvConversation.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if (llConversationEmpty != null) {
            llConversationEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 会话超过 8 条且感兴趣列表非空时，自动收起感兴趣（仅一次）。
     */
    private void maybeAutoCollapseInterest(int conversationSize) {
        // The flag is set before posting, so a second load arriving before the post runs cannot
        // queue another collapse.
        if (didApplyInitialAutoCollapse || scrollHostSchoolPartner == null) {
            return;
        }
        if (conversationSize <= AUTO_COLLAPSE_CONVERSATION_THRESHOLD) {
            return;
        }
        // The strip must already hold cards; if conversations load first, this call does nothing
        // and a later conversation load can still trigger it.
        if (interestAdapter == null || interestAdapter.getDataSize() == 0) {
            return;
        }
        didApplyInitialAutoCollapse = true;
        // Deferred to a later main-loop pass and rechecked, since the fragment or host may be gone
        // by then.
        scrollHostSchoolPartner.post(() -> {
            if (!isAdded() || scrollHostSchoolPartner == null) {
                return;
            }
            scrollHostSchoolPartner.collapseFully();
        });
    }

    /**
     * 滚动宿主回调：0 = "可能认识"完全展开，1 = 完全折叠。
     * 按进度更新卡片折叠状态，并同步缩小标题。
     */
    @Override
    public void onInterestCollapseProgress(float progress) {
        // Clamps to the range 0 to 1 and drops changes under 0.001: 0.5004 after 0.5 is ignored.
        // The initial -1 makes the first call always apply.
        float p = Math.max(0f, Math.min(1f, progress));
        if (lastInterestProgress >= 0f && Math.abs(p - lastInterestProgress) < 0.001f) {
            return;
        }
        lastInterestProgress = p;
        // 标题高度/边距同步变小
        applyInterestTitleProgress(p);
        if (interestAdapter != null && rvInterest != null) {
            interestAdapter.updateCollapseProgress(p);
            // 压制 layout pass，保证同帧内多卡 payload rebind 不互相触发布局
            rvInterest.suppressLayout(true);
            try {
                interestAdapter.applyCollapseProgressToVisibleHolders(rvInterest);
            } finally {
                rvInterest.suppressLayout(false);
            }
        }
    }

    /**
     * 把标题高度/margin 跟着进度缩小到 0，并同步调整透明度。
     */
    private void applyInterestTitleProgress(float progress) {
        // Scales size by k = 1 - p. With a 40 px base height and 12 px top margin, p = 0.25 gives
        // k = 0.75, so height 30 and margin 9; p = 1 gives all zeros and alpha 0. Layout params
        // are reassigned only when a value actually changed, which avoids relayout for identical
        // frames.
        float p = Math.max(0f, Math.min(1f, progress));
        float k = 1f - p;
        int targetH = Math.max(0, Math.round(titleBaseHeightPx * k));
        int targetTopMargin = Math.max(0, Math.round(titleBaseTopMarginPx * k));
        int targetBottomMargin = Math.max(0, Math.round(titleBaseBottomMarginPx * k));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvInterestTitle.getLayoutParams();
        boolean sizeChanged = lp.height != targetH
                || lp.topMargin != targetTopMargin
                || lp.bottomMargin != targetBottomMargin;
        if (sizeChanged) {
            lp.height = targetH;
            lp.topMargin = targetTopMargin;
            lp.bottomMargin = targetBottomMargin;
            tvInterestTitle.setLayoutParams(lp);
        }
        // 文字联动淡出
        tvInterestTitle.setAlpha(k);
        // Translation and visibility are reset each time, so the title is shown by size and alpha
        // alone.
        tvInterestTitle.setTranslationY(0f);
        if (tvInterestTitle.getVisibility() != View.VISIBLE) {
            tvInterestTitle.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_contacts})
    public void onToolbarIconClicked(View view) {
        // When logged out, both icons lead to the login flow instead.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, requireContext());
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.iv_search) {
            startActivity(new Intent(requireContext(), SchoolPartnerUserSearchActivity.class));
        } else if (viewId == R.id.iv_contacts) {
            startActivity(new Intent(requireContext(), SchoolPartnerFriendsActivity.class));
        }
    }

    /**
     * 卡片点击回调：跳转到对方个人中心（{@link OtherUserCenterActivity}）。
     */
    @Override
    public void onCardClick(SchoolPartnerInterestUser user) {
        // Opens the other user's profile, passing the id under the extra key user_id.
        if (user == null || TextUtils.isEmpty(user.userId)) {
            return;
        }
        Intent intent = new Intent(requireContext(), OtherUserCenterActivity.class);
        intent.putExtra("user_id", user.userId);
        startActivity(intent);
    }

    /** 关闭按钮回调：本地记录已关闭并从列表中移除。 */
    @Override
    public void onDismissClick(SchoolPartnerInterestUser user) {
        if (user == null || TextUtils.isEmpty(user.userId)) {
            return;
        }
        // Recorded in the dismiss store, then removed from the adapter; removing the last card
        // hides the strip.
        SchoolPartnerInterestDismissStore.dismiss(user.userId);
        interestAdapter.removeUser(user.userId);
        updateInterestStripVisibility(interestAdapter.getDataSize() > 0);
    }

    /**
     * 关注按钮回调：{@code followed=true} 时直接打开单聊，否则调用关注接口。
     */
    @Override
    public void onFollowClick(SchoolPartnerInterestUser user) {
        // Rapid repeat taps are dropped, and a card for the logged-in account shows a toast
        // instead of following.
        if (user == null || TextUtils.isEmpty(user.userId) || NoFastClickUtils.isFastClick()) {
            return;
        }
        if (TextUtils.equals(user.userId, LoginUtil.getUserId())) {
            ToastsUtils.toastCenter(requireContext(), "不能关注自己哦");
            return;
        }
        // An already-followed card acts as a message button.
        if (user.followed) {
            IMManager.getInstance().openChat(user.userId, user.nickname, user.avatarUrl);
            return;
        }
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, user.userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // Only the follow path exists here, so isFollow is always true.
                handleFollowResponse(user.userId, response, true);
            }

            @Override
            public void onError(String msg) {
                // Network errors only show the server message; no follow state changes.
                if (isAdded() && !TextUtils.isEmpty(msg)) {
                    ToastsUtils.toastCenter(requireContext(), msg);
                }
            }
        });
    }

    /** 关注/取关接口响应统一处理；成功后局部刷新按钮并广播跨页同步事件。 */
    private void handleFollowResponse(String userId, String response, boolean isFollow) {
        // Code 0 adds or removes the id in the session set, updates the card and posts
        // UserFollowStateEvent, which this fragment also receives and applies again without
        // effect. Any other code toasts the server message, and an unparseable body changes
        // nothing.
        if (!isAdded() || TextUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            int code = json.optInt("code");
            String msg = json.optString("msg");
            if (code == 0) {
                if (isFollow) {
                    sessionFollowedIds.add(userId);
                    // 关注成功时提示
                    ToastsUtils.toastCenter(requireContext(), "关注成功");
                } else {
                    sessionFollowedIds.remove(userId);
                }
                interestAdapter.updateFollowState(userId, isFollow);
                EventBus.getDefault().post(new UserFollowStateEvent(userId, isFollow));
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    ToastsUtils.toastCenter(requireContext(), msg);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getFragmentLayout() {
        // Layout inflated by BaseFragment; it must contain every view bound by
        // SchoolPartnerFragment_ViewBinding.
        return R.layout.fragment_school_partner;
    }
}
