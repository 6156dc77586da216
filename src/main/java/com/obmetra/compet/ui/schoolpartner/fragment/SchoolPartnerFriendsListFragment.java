/*
 * Shows one tab of a paged user list (friends, following or fans, chosen by the tab-type
 * argument), with pull-to-refresh at the top and load-more at the bottom. initView sets up the
 * adapter, the refresh layout and the recycler listeners. initData then requests page 1 through
 * the repository, and onRecyclerViewLoadMore fetches each later page by incrementing page before
 * calling loadData. Every request path shares the page field, and each callback compares it with
 * the page captured at request time so stale responses are dropped. Tapping a row opens that
 * user's profile, while the row button opens a chat on the friends tab or toggles follow state on
 * the others.
 */
package com.obmetra.compet.ui.schoolpartner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.im.IMManager;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.adapter.FansOrCareAdapter;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.schoolpartner.SchoolPartnerRepository;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SchoolPartnerFriendsListFragment extends BaseFragment
        implements FansOrCareAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, OnRefreshListener {

    /**
     * Bundle key written by newInstance and read back in initView.
     */
    private static final String ARG_TAB_TYPE = "tab_type";

    /**
     * The tab type travels in the arguments bundle rather than a field, so it survives the
     * fragment being re-created by the system.
     */
    public static SchoolPartnerFriendsListFragment newInstance(int tabType) {
        SchoolPartnerFriendsListFragment fragment = new SchoolPartnerFriendsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TAB_TYPE, tabType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    private FansOrCareAdapter adapter;
    private int tabType;
    /**
     * 1-based page of the request in flight or last loaded; a failed later page steps it back by
     * one.
     */
    private int page = 1;
    private final int limit = 20;
    /**
     * Page count last reported by the server; it only changes when the response carries a positive
     * total.
     */
    private int totalPager = 1;
    /**
     * Checked by onRecyclerViewLoadMore to decide whether another request is made at all.
     */
    private boolean hasMore = true;
    private View emptyLayout;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_school_partner_friends_list;
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            // A missing tab type reads as 0, so the fragment then behaves as the friends tab.
            tabType = getArguments().getInt(ARG_TAB_TYPE, 0);
        }
        // Inflated without a parent and handed to rvList, which shows it when the adapter has no
        // rows.
        emptyLayout = LayoutInflater.from(requireContext()).inflate(R.layout.sk_empty_layout, null);
        ImageView iv = emptyLayout.findViewById(R.id.iv_emptyImage);
        TextView tv = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv.setImageResource(R.drawable.no_people);
        // 0: friends (private message), 1: following, otherwise: fans
        if (tabType == 0) {
            tv.setText("你还没有好友哦~");
        } else if (tabType == 1) {
            tv.setText("你还没关注过任何人哦~");
        } else {
            tv.setText("你还没有粉丝哦~");
        }
        rvList.setEmptyView(emptyLayout);
        rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new FansOrCareAdapter(requireContext(), 0);
        // Only tab 0 uses private-message mode, which matches the chat branch in setAddCare.
        adapter.setPrivateMessageMode(tabType == 0);
        adapter.setHideFollowWhenSelf(true);
        adapter.setOnItemClick(this);
        rvList.setAdapter(adapter);
        srlRefresh.setOnRefreshListener(this);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        // Retry starts over from page 1 and passes reset=true so the loading overlay replaces the
        // error view.
        llErrorView.setOnClickListener(v -> {
            page = 1;
            loadData(true);
        });
    }

    @Override
    protected void initData() {
        loadData(true);
    }

    /**
     * reset=true shows the loading overlay and hides the error view. When the user is not logged
     * in, no request is made and only the pull indicator is finished.
     */
    private void loadData(boolean reset) {
        // The list is left untouched; finishing the refresh stops a pull indicator that would
        // otherwise keep spinning.
        if (!LoginUtil.isLogin()) {
            srlRefresh.finishRefresh();
            return;
        }
        // Captured so the callback can tell whether page changed while the request was out.
        final int requestPage = page;
        if (reset) {
            setLoadingVisible(true);
            setErrorVisible(false);
        }
        SchoolPartnerRepository.getInstance().fetchFriendsPage(tabType, page, limit,
                (code, msg, users, totalPage) -> {
                    // Example: load-more raises page to 3, then a pull resets it to 1; when the
                    // page-3 reply arrives, requestPage 3 differs from page 1 and it is discarded.
                    // The isAdded check keeps a detached fragment from touching views or its
                    // context.
                    if (!isAdded() || requestPage != page) {
                        return;
                    }
                    setLoadingVisible(false);
                    srlRefresh.finishRefresh();
                    if (!SchoolPartnerRepository.isApiSuccess(code)) {
                        // A failed first page shows the full error view. A failed later page ends
                        // the footer, steps page back and shows a toast, so rows stay visible.
                        if (page == 1) {
                            setErrorVisible(true);
                        } else {
                            rvList.loadMoreComplete();
                            // Example: page 2 fails, page drops back to 1, and the next scroll
                            // asks for page 2 again instead of skipping it.
                            page--;
                            if (msg != null) {
                                ToastsUtils.toastCenter(requireContext(), msg);
                            }
                        }
                        return;
                    }
                    setErrorVisible(false);
                    // A null user list is treated as an empty page.
                    List<FansOrCareBean> list = users != null ? users : new ArrayList<>();
                    // Example: totalPage 5 on page 5 gives no more pages; with no total, 20 rows
                    // (equal to limit) assume more, while 13 rows end paging.
                    if (totalPage > 0) {
                        totalPager = totalPage;
                        hasMore = page < totalPager;
                    } else {
                        hasMore = list.size() >= limit;
                    }
                    rvList.setNoMoreDate(!hasMore);
                    // Page 1 replaces all rows; later pages append, and an empty later page
                    // changes nothing.
                    if (page == 1) {
                        adapter.setNewData(list);
                    } else if (!list.isEmpty()) {
                        adapter.loadMore(list);
                    }
                });
    }

    /**
     * Both helpers check for null because unbind clears these fields while a request callback may
     * still arrive.
     */
    private void setLoadingVisible(boolean visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setErrorVisible(boolean visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Left empty; pulling from the top is handled by srlRefresh through onRefresh instead.
     */
    @Override
    public void onRecyclerViewRefresh() {
    }

    /**
     * Resets paging and clears the no-more footer before reloading. reset=false keeps the overlay
     * hidden because the refresh header already shows progress.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        hasMore = true;
        rvList.setNoMoreDate(false);
        loadData(false);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Re-asserts the end-of-list footer instead of requesting past the last page.
        if (!hasMore) {
            rvList.setNoMoreDate(true);
            return;
        }
        // Advanced before the request, so the callback's requestPage check and rollback both refer
        // to this value.
        page++;
        loadData(false);
    }

    @Override
    public void setOnItem(View view, FansOrCareBean careBean) {
        // Null rows and rapid repeat taps are ignored.
        if (careBean == null || NoFastClickUtils.isFastClick()) {
            return;
        }
        if (!LoginUtil.isLogin()) {
            // A logged-out user is sent to login instead of the profile screen.
            LoginUtil.goFragmentLogin(this, requireContext());
            return;
        }
        Intent intent = new Intent(requireContext(), OtherUserCenterActivity.class);
        intent.putExtra("user_id", careBean.getUid());
        startActivity(intent);
    }

    @Override
    public void setAddCare(View view, int type, FansOrCareBean careBean) {
        if (careBean == null || NoFastClickUtils.isFastClick()) {
            return;
        }
        // On the friends tab the button opens a chat and never changes follow state.
        if (tabType == 0) {
            IMManager.getInstance().openChat(careBean.getUid(), careBean.getNick_name(), careBean.getAvatar());
            return;
        }
        // is_follow 0 sends a follow request; any other value sends an unfollow.
        if (careBean.getIs_follow() == 0) {
            // Following yourself is refused locally with a toast, and no request is sent.
            if (TextUtils.equals(careBean.getUid(), LoginUtil.getUserId())) {
                ToastsUtils.toastCenter(requireContext(), "不能关注自己哦");
                return;
            }
            RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, careBean.getUid(),
                    new NetCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            handleFollowResponse(careBean, s, true);
                        }

                        @Override
                        public void onError(String msg) {
                            if (isAdded() && msg != null) {
                                ToastsUtils.toastCenter(requireContext(), msg);
                            }
                        }
                    });
        } else {
            RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, careBean.getUid(),
                    new NetCallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            handleFollowResponse(careBean, s, false);
                        }

                        @Override
                        public void onError(String msg) {
                            if (isAdded() && msg != null) {
                                ToastsUtils.toastCenter(requireContext(), msg);
                            }
                        }
                    });
        }
    }

    /**
     * Parses the raw reply; code 0 sets the row's follow flag and redraws the whole list so the
     * button updates. Any other code shows the server's msg if it is non-empty. Parse failures are
     * swallowed with no UI change, and nothing runs once the fragment is detached.
     */
    private void handleFollowResponse(FansOrCareBean bean, String response, boolean followed) {
        if (!isAdded() || response == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.optInt("code") == 0) {
                bean.setIs_follow(followed ? 1 : 0);
                adapter.notifyDataSetChanged();
                ToastsUtils.toastCenter(requireContext(), followed ? "关注成功" : "取消关注成功");
            } else {
                String msg = json.optString("msg");
                if (msg != null && !msg.isEmpty()) {
                    ToastsUtils.toastCenter(requireContext(), msg);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
