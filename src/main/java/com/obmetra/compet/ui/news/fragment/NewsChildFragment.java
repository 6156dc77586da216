/*
 * Shows one news column as a pull-to-refresh, paged list, with a banner header only when column_id
 * is "0". initView builds the empty view and the header, wires the list and banner listeners and
 * registers with EventBus; initData then asks the presenter for page 1, and replies arrive through
 * getNewList or getError. The page field is shared by refresh, load-more and the error retry: it
 * is reset to 1, advanced before a load-more request, and stepped back when a later page fails.
 * refreshUI stops whichever spinner started the request, and banner taps read the mFlyBanner list
 * kept from the last successful reply.
 */
package com.obmetra.compet.ui.news.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.home.entity.NewBean;
import com.obmetra.compet.ui.news.activity.HomeNewsActivity;
import com.obmetra.compet.ui.news.adapter.HomeNewsAdapter;
import com.obmetra.compet.ui.news.entity.HomeNewClassBean;
import com.obmetra.compet.ui.news.entity.HomeNewDetailBean;
import com.obmetra.compet.ui.news.mvp.contract.IContract;
import com.obmetra.compet.ui.news.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.WebRedirectAppPageUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ScreenUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsChildFragment extends BaseFragment implements IContract.IView, XBanner.OnItemClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    private LinearLayout ll_empty;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Page requested most recently; 1 means a full reload that replaces the adapter data instead
     * of appending to it.
     */
    private int page = 1;
    private int limit = 10;
    private String column_id;
    private IContract.IPresenter iPresenter;
    /**
     * Page count from the last successful reply; load-more stops asking once page passes it.
     */
    private int totalPager;
    private View headerLayout;
    private XBanner fb_banner;
    /**
     * Banner items from the last successful reply, read by onItemClick to resolve a tapped
     * position.
     */
    private List<BannerBean> mFlyBanner;

    /**
     * Leaves column_id null, so the header stays hidden and null is passed to the presenter as the
     * column.
     */
    public NewsChildFragment() {
    }

    /**
     * column_id picks the column the presenter loads; the value "0" also turns on the banner
     * header and parent-driven refresh.
     */
    public NewsChildFragment(String column_id) {
        this.column_id = column_id;
    }

    /**
     * Runs on the main thread for each RefreshEvent: one message scrolls the list to the top,
     * another starts the list's auto refresh, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        String message = event.getMessage();
        if (message.equals("首页新闻列表置顶")) {
            rvList.scrollToPosition(0);
        } else if (message.equals("刷新首页新闻列表")) {
            rvList.setAutoRefresh();
        }
    }

    @Override
    protected void initView(View view) {
        // EventBus throws if the same subscriber registers twice, so a repeated initView must skip
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        iPresenter = new PresenterImpl(this);
        // Inflated without a parent so it can be handed to the list as its empty view further
        // down.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        ll_empty = (LinearLayout) emptyLayout.findViewById(R.id.ll_empty);
        iv_emptyImage = (ImageView) emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = (TextView) emptyLayout.findViewById(R.id.tv_emptyContent);
        ll_empty.setBackgroundColor(Color.parseColor("#f7f7f7"));
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂时还没有内容，敬请期待~");
        headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_item_news_head, null);
        fb_banner = (XBanner) headerLayout.findViewById(R.id.fb_banner);
        // Banner is full screen width and 0.3466 of that tall: a 1080-pixel width gives (int)
        // 374.328 = 374 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getWidth(getActivity()), (int) (ScreenUtils.getWidth(getActivity()) * 0.3466));
        fb_banner.setLayoutParams(params);
        // Only column "0" attaches the header; other columns inflate it but keep it hidden and
        // never add it to the list.
        if (column_id != null && column_id.equals("0")) {
            rvList.addHeaderView(headerLayout);
        }else {
            headerLayout.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        homeNewsAdapter = new HomeNewsAdapter(getActivity());
        rvList.setAdapter(homeNewsAdapter);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        fb_banner.setOnItemClickListener(this);

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_news_child_list;
    }

    @Override
    protected void initData() {
        // First request for page 1; the reply lands in getNewList or getError.
        iPresenter.getNewList(page, limit, column_id,LoginUtil.getSaikrApiToken());
    }

    @OnClick(R.id.tv_error)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error://刷新页面信息
                // Retry from the error view swaps it for the loading view and restarts from page
                // 1.
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page=1;
                iPresenter.getNewList(page, limit, column_id,LoginUtil.getSaikrApiToken());
                break;
        }
    }


    @Override
    public void getNewClass(int code, List<HomeNewClassBean.DataBean.TopColumnsBean> list) {

    }

    @Override
    public void getNewDetail(int code, String msg, HomeNewDetailBean.DataBean homeNewDetailBean) {

    }


    @Override
    public void getError(String errorReason) {
        // A failed request steps a load-more's page back and ends the refresh or load-more
        // spinner; the error view is left as it is.
        if (page > 1) {
            page--;
        }
        refreshUI();
        Log.d("请求失败",errorReason);
    }

    /**
     * Hides the loading view and stops any spinner before deciding between re-login, success and a
     * server message.
     */
    @Override
    public void getNewList(int code, String msg, List<NewBean> list, int total_page, List<BannerBean> mFlyBanner) {
        isLoadingViewVisible(View.GONE);
        refreshUI();
        // 1201 means the user must log in: the session is cleared, the login screen opened, and
        // page 1 requested again with whatever token LoginUtil now returns.
        if (code == 1201) {
            //需要登录
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(this,getActivity());
            ToastsUtils.toastCenter(getActivity(), msg);
            page = 1;
            iPresenter.getNewList(page, limit, column_id, LoginUtil.getSaikrApiToken());
        } else if (code == 200) {
            isErrorViewVisible(View.GONE);
            this.totalPager = total_page;
            this.mFlyBanner = mFlyBanner;
            // Page 1 replaces the list and rebuilds the banner; later pages are appended.
            if (page == 1) {
                homeNewsAdapter.setNewData(list);
                if (mFlyBanner.size() > 0) {
                    headerLayout.setVisibility(View.VISIBLE);
                    fb_banner.setBannerData(R.layout.sk_item_news_child, mFlyBanner);
                    fb_banner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            ImageView iv_Cover = view.findViewById(R.id.iv_cover);
                            TextView tv_title = view.findViewById(R.id.tv_title);
                            // mFlyBanner here is this method's parameter, the same list handed to
                            // setBannerData, so position indexes the items being shown.
                            GlideLoadUtils.getInstance().glideLoadRadiusImage(getActivity(), mFlyBanner.get(position).getImage(), iv_Cover, R.mipmap.place_book_image, 20);
                            tv_title.setText(mFlyBanner.get(position).getName());
                        }

                    });
                } else {
                    headerLayout.setVisibility(View.GONE);
                }
            } else {
                homeNewsAdapter.loadMore(list);
            }
            // Only a one-page total marks the end here; longer lists reach their end in
            // onRecyclerViewLoadMore.
            if (total_page == 1) {
                // 设置为到底了状态
                rvList.setNoMoreDate(true);
            }
        }else{
            // Any other code rolls back a failed load-more so the next scroll asks for the same
            // page again.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), msg);
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        MobclickAgent.onEvent(getActivity(), "home_blog_enter");
        if (column_id != null && column_id.equals("0")) {
            ((Home_News_Fragment) getParentFragment()).refresh();
        } else {
            page = 1;
            iPresenter.getNewList(page, limit, column_id, LoginUtil.getSaikrApiToken());
        }

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is advanced before the check: with totalPager 3 and page 3, page becomes 4, no
        // request is sent and the list shows its end state.
        page++;
        if (page > totalPager) {
            // 设置为到底了状态
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getNewList(page, limit, column_id, LoginUtil.getSaikrApiToken());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // rvList is destroyed and nulled so refreshUI and later replies skip it.
        EventBus.getDefault().unregister(this);
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Stops whichever spinner is running, checking load-more first; does nothing when neither is
     * active or rvList is already null.
     */
    public void refreshUI() {
        if (rvList != null) {
            if (rvList.isLoading()) {
                rvList.loadMoreComplete();
            } else if (rvList.isRefreshing()) {
                rvList.refreshComplete();
            }
        }

    }

    /**
     * The null check covers calls made after the bound views have been cleared.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }


    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // The bounds check covers taps that arrive before the first successful reply or after a
        // reply with fewer items.
        if (null != mFlyBanner && position >= 0 && position < mFlyBanner.size()) {
            BannerBean bannerBean = mFlyBanner.get(position);
            String link = bannerBean.getImg_link();
            if (!TextUtils.isEmpty(link)) {
                // Links carrying either redirect marker go to the in-app router; any other link
                // opens in H5Activity tagged with the source "banner".
                if (link.contains("redirect_app_page") || link.contains("redirect_outside_page")) {
                    WebRedirectAppPageUtils.jumpToOutActivity(getActivity(), getActivity(), link);
                } else {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", link);
                    intent.putExtra("intent_source", "banner");
                    startActivity(intent);
                }
            } else {
                // With no link, the news id falls back from new_id to id when new_id is empty or
                // "0", and nothing opens if both are unusable.
                String blogId = bannerBean.getNew_id();
                if (TextUtils.isEmpty(blogId) || "0".equals(blogId)) {
                    blogId = bannerBean.getId();
                }
                if (!TextUtils.isEmpty(blogId) && !"0".equals(blogId)) {
                    Intent intent = new Intent(getActivity(), HomeNewsActivity.class);
                    intent.putExtra("intent_news_id", blogId);
                    startActivity(intent);
                }
            }
        }
    }

}
