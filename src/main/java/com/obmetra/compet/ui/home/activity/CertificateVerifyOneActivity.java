/*
 * Lets a user search for a contest or activity by name and then open its certificate check. On
 * start it asks the presenter for a hot-search list and shows it. Pressing enter or tapping search
 * sends a keyword search, using the type picked in a drop-down filter, and the paged results take
 * the hot list's place. Replies arrive through the IContract.IView callbacks, which hide the
 * loading view, finish any pull or load-more animation and switch which list is visible. The
 * fields page and totalPager are shared by the search, refresh and load-more paths, and page is
 * rolled back when a later page fails.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.home.adapter.CertificateVerifyHotAdapter;
import com.obmetra.compet.ui.home.adapter.FilterSortListAdapter;
import com.obmetra.compet.ui.home.adapter.MyGradeLikeAdapter;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.ui.message.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.message.entity.FilterBean;
import com.obmetra.compet.ui.message.entity.GradeHotSearchBean;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.ui.message.entity.MessageCareBean;
import com.obmetra.compet.ui.message.entity.MessageCommentBean;
import com.obmetra.compet.ui.message.entity.MyGradeBean;
import com.obmetra.compet.ui.message.entity.SearchChildBean;
import com.obmetra.compet.ui.message.entity.ShareMyGradeBean;
import com.obmetra.compet.ui.message.entity.VerifyHotSearchBean;
import com.obmetra.compet.ui.message.entity.VerifyResultBean;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.ClearEditView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter, pull-to-refresh and clear-button listener interfaces, so item taps,
 * refresh, load-more and clearing all call back into this activity.
 */
public class CertificateVerifyOneActivity extends BaseActivity implements IContract.IView, MyGradeLikeAdapter.onItem, CertificateVerifyHotAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, ClearEditView.OnClearItem {


    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    ClearEditView etSearch;
    @BindView(R.id.ll_loading_search_view)
    LinearLayout llLoadingSearchView;
    @BindView(R.id.ll_error_search_view)
    LinearLayout llErrorSearchView;
    @BindView(R.id.rv_hot_list)
    RecyclerView rvHotList;
    @BindView(R.id.rv_like_list)
    PullToRefreshRecyclerView rvLikeList;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;


    private IContract.IPresenter iPresenter;
    private CertificateVerifyHotAdapter certificateVerifyHotAdapter;
    private MyGradeLikeAdapter myGradeLikeAdapter;
    /**
     * Page number of the last result request: set to 1 by each new search, filter change or
     * refresh, and raised by one on each load-more.
     */
    private int page = 1;
    /**
     * Page count from the last successful likeSearch reply; onRecyclerViewLoadMore compares page
     * against it before requesting more.
     */
    private int totalPager;
    private View popupView;
    private RecyclerView rv_sort_list;
    /**
     * Built again on each showPopupWindow around the single popupView that initPopupWindow
     * inflates.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the selected search type; every likeSearch call reads getSelection().getType(), so
     * initPopupWindow must have run before any search.
     */
    private FilterSortListAdapter filterSortListAdapter;
    private List<FilterBean> dataList;
    /**
     * Used by the enter-key handler to hide the keyboard; initView declares a local
     * LinearLayoutManager with the same name, so only the assignment before it sets this field.
     */
    InputMethodManager manager;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_certificate_search_one;
    }


    @Override
    protected void initView() {
        tvTopTitle.setText("证书验证");

        manager = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));
        iPresenter = new PresenterImpl(this);

        // The empty layout is attached only to the result list, with its image set to the grade
        // icon.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        ImageView iv_emptyImage = (ImageView) emptyView.findViewById(R.id.iv_emptyImage);
        TextView tv_empty_content = (TextView) emptyView.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_grade);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvHotList.setLayoutManager(manager);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        rvLikeList.setLayoutManager(manager2);

        rvLikeList.setEmptyView(emptyView);

        certificateVerifyHotAdapter = new CertificateVerifyHotAdapter(this);
        rvHotList.setAdapter(certificateVerifyHotAdapter);
        certificateVerifyHotAdapter.setOnItemClick(this);
        myGradeLikeAdapter = new MyGradeLikeAdapter(this);
        rvLikeList.setAdapter(myGradeLikeAdapter);
        myGradeLikeAdapter.setOnItemClick(this);
        // Both gestures report back to this activity through onRecyclerViewRefresh and
        // onRecyclerViewLoadMore.
        rvLikeList.setPullRefreshEnabled(true);
        rvLikeList.setLoadMoreEnabled(true);
        rvLikeList.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        // search() only installs the enter-key listener. initPopupWindow creates
        // filterSortListAdapter, which every search call reads, and both loading and error views
        // start hidden.
        search();
        iPresenter.getVerifyHotSearch();
        initPopupWindow();
        isLoadingViewVisible(View.GONE);
        isErrorSearchViewVisible(View.GONE);
        etSearch.setOnClearItemClick(this);
    }


    @Override
    public void getError(String msg) {
        // The error view is shown here, and any pull or load-more indicator is completed.
        LogcatUtil.d("请求失败", msg);
        // A failed load-more gives its page back so the next attempt requests it again.
        if (rvLikeList != null && rvLikeList.isLoading() && page > 1) {
            page--;
        }
        refreshUI();
        isLoadingViewVisible(View.GONE);
        isErrorSearchViewVisible(View.VISIBLE);
    }


    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {
        isLoadingViewVisible(View.GONE);
        isHotOrLike(1);
        if (code == 0) {
            isErrorSearchViewVisible(View.GONE);
            certificateVerifyHotAdapter.setNewData(lists);
        } else {
            isErrorSearchViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {
        // onDestroy sets rvLikeList to null, so a reply that arrives after destroy does nothing
        // here.
        if (rvLikeList == null) {
            return;
        }
        isLoadingViewVisible(View.GONE);
        refreshUI();
        isHotOrLike(2);
        if (code == 0) {
            isErrorSearchViewVisible(View.GONE);
            // totalPager changes only on a successful reply.
            totalPager = totalPage;
            // Page 1 replaces the adapter data and passes keyword along; later pages append.
            if (page == 1) {
                myGradeLikeAdapter.setNewData(list, keyword);
            } else {
                myGradeLikeAdapter.loadMore(list);
            }
            // With a single page, load-more is closed right away. Multi-page results reopen it on
            // page 1 and are closed in onRecyclerViewLoadMore.
            if (totalPage == 1) {
                rvLikeList.setNoMoreDate(true);
            } else if (page == 1) {
                rvLikeList.setNoMoreDate(false);
            }
        } else {
            // A failed later page is rolled back: if page 3 fails, page becomes 2, and the next
            // load-more asks for page 3 again.
            if (page > 1) {
                page--;
            }
            isErrorSearchViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
        }
    }


    private void search() {
        // Only the enter key's ACTION_DOWN starts a search, so one key press does not search
        // twice. Returning false leaves the event unconsumed, so the edit text still gets its
        // default key handling.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //回车键事件
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
                    }
                    initSearch(etSearch.getText().toString().trim());
                }
                return false;
            }
        });
    }


    @OnClick({R.id.tv_filter, R.id.iv_top_turn, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_filter:
                // The filter popup drops down under the search bar.
                showPopupWindow(rlSearch);
                break;
            case R.id.tv_search:
                initSearch(etSearch.getText().toString().trim());
                break;
        }
    }

    private void initSearch(String s) {
        // A call is dropped when NoFastClickUtils reports a fast click, so quickly repeated taps
        // or enter presses send one request.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        // Callers pass trimmed text, so blank input switches back to the hot list and shows a
        // toast instead of searching.
        if (TextUtils.isEmpty(s)) {
            isHotOrLike(1);
            ToastsUtils.toastCenter(this, "请输入查询内容");
            return;
        }
        isLoadingViewVisible(View.VISIBLE);
        isErrorSearchViewVisible(View.GONE);
        // Setting page to 1 makes likeSearch treat the reply as a first page and replace the
        // adapter data.
        page = 1;
        iPresenter.likeSearch(filterSortListAdapter.getSelection().getType(), etSearch.getText().toString().trim(), page);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, the keyboard is hidden when HideInputUtil says the touch calls for
        // it. The event always goes on to super, so views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder windowToken) {
        // A null token makes this a no-op.
        if (windowToken != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private void isLoadingViewVisible(int i) {
        // The binding's unbind sets these view fields to null, and presenter callbacks can still
        // arrive afterwards, so each helper checks for null first.
        if (llLoadingSearchView != null) {
            llLoadingSearchView.setVisibility(i);
        }
    }

    private void isErrorSearchViewVisible(int i) {
        if (llErrorSearchView != null) {
            llErrorSearchView.setVisibility(i);
        }
    }

    private void isHotOrLike(int i) {
        if (tvTitle == null || rvHotList == null || rvLikeList == null) {
            return;
        }
        // 1 shows the hot list and its title, and 2 shows the result list and its title; any other
        // value changes nothing.
        if (i == 1) {
            tvTitle.setText("热门查询");
            rvHotList.setVisibility(View.VISIBLE);
            rvLikeList.setVisibility(View.GONE);
        } else if (i == 2) {
            tvTitle.setText("搜索结果");
            rvHotList.setVisibility(View.GONE);
            rvLikeList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnHotItem(VerifyHotSearchBean.DataBean bean) {
        // A user who is not logged in is sent to login, and the item is not opened.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        // Only items with certificate verification started open the second screen, which gets
        // source, id and name as extras. For other items a toast names the source, and sources
        // other than "contest" and "active" get no feedback.
        if (bean.isIs_start_cert_verify()) {
            Intent intent = new Intent(this, CertificateVerifyTwoActivity.class);
            intent.putExtra("source", bean.getSource());
            intent.putExtra("id", bean.getId());
            intent.putExtra("intent_title", bean.getName());
            startActivity(intent);
        } else {
            if (bean.getSource().equals("contest")) {
                ToastsUtils.toastCenter(this, "该竞赛尚未开通证书验证\n请联系客服后再试！");
            } else if (bean.getSource().equals("active")) {
                ToastsUtils.toastCenter(this, "该活动尚未开通证书验证\n请联系客服后再试！");
            }
        }
    }

    @Override
    public void setOnLikeItem(View view, SearchChildBean bean) {
        // Same login check and branching as setOnHotItem, applied to a search-result item.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        if (bean.isIs_start_cert_verify()) {
            Intent intent = new Intent(this, CertificateVerifyTwoActivity.class);
            intent.putExtra("source", bean.getSource());
            intent.putExtra("id", bean.getId());
            intent.putExtra("intent_title", bean.getName());
            startActivity(intent);
        } else {
            if (bean.getSource().equals("contest")) {
                ToastsUtils.toastCenter(this, "该竞赛尚未开通证书验证\n请联系客服后再试！");
            } else if (bean.getSource().equals("active")) {
                ToastsUtils.toastCenter(this, "该活动尚未开通证书验证\n请联系客服后再试！");
            }
        }
    }


    /**
     * 显示PopupWindow
     */
    private void showPopupWindow(RelativeLayout rl_search_bar) {
        // A new PopupWindow wraps the same popupView each time, so the list and its selection
        // carry over between openings.
        popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        // The x offset shifts the popup 35 pixels left of the search bar's left edge.
        popupWindow.showAsDropDown(rl_search_bar, -35, 0, Gravity.BOTTOM);
    }

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {
        // Each entry pairs a label, shown in tvFilter and the hint, with the type that likeSearch
        // receives as its first argument.
        dataList = new ArrayList<>();
        dataList.add(new FilterBean("竞赛", "contest"));
        dataList.add(new FilterBean("活动", "active"));
        popupView = LayoutInflater.from(this).inflate(R.layout.dialog_filter_sort_list, null);
        rv_sort_list = (RecyclerView) popupView.findViewById(R.id.rv_sort_list);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        rv_sort_list.setLayoutManager(manager1);
        filterSortListAdapter = new FilterSortListAdapter(this);
        rv_sort_list.setAdapter(filterSortListAdapter);
        filterSortListAdapter.setNewList(dataList);
        filterSortListAdapter.setOnItemClick(new FilterSortListAdapter.onItem() {
            @Override
            public void setOnItem(int position, FilterBean bean) {
                // Choosing an entry updates the label and the hint, then closes the popup. The
                // search reruns from page 1 only when the box holds text; this path skips the
                // fast-click check and the loading view that initSearch uses.
                filterSortListAdapter.setSelection(position);
                tvFilter.setText(filterSortListAdapter.getSelection().getName());
                etSearch.setHint("请输入需要查询的" + filterSortListAdapter.getSelection().getName() + "名称");
                popupWindow.dismiss();
                if (etSearch.getText().toString().trim().equals("")) {
                    return;
                }
                page = 1;
                iPresenter.likeSearch(filterSortListAdapter.getSelection().getType(), etSearch.getText().toString().trim(), page);
            }
        });
    }


    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.likeSearch(filterSortListAdapter.getSelection().getType(), etSearch.getText().toString().trim(), page);
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // page is raised before the check: with totalPager 3 and page 3, page becomes 4, which is
        // more than 3, so load-more closes and no request is sent.
        page++;
        if (page > totalPager) {
            rvLikeList.setNoMoreDate(true);
            return;
        }
        iPresenter.likeSearch(filterSortListAdapter.getSelection().getType(), etSearch.getText().toString().trim(), page);
    }


    /**
     * These callbacks are left empty; this screen only reacts to getError, getVerifyHotSearch and
     * likeSearch.
     */
    @Override
    public void deleteMessage() {

    }

    @Override
    public void readMessage() {

    }

    @Override
    public void readAllMessage() {

    }

    /**
     * Completes whichever indicator is active, with load-more checked first, and does nothing when
     * neither is running.
     */
    public void refreshUI() {
        if (rvLikeList != null) {
            if (rvLikeList.isLoading()) {
                rvLikeList.loadMoreComplete();
            } else if (rvLikeList.isRefreshing()) {
                rvLikeList.refreshComplete();
            }
        }
    }


    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

    }

    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void setOnClearItem() {
        // Clearing the box switches back to the hot list, while the result list keeps its data.
        isHotOrLike(1);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the list and sets it to null, so late presenter replies stop at the null checks
        // in likeSearch, getError and refreshUI.
        if (rvLikeList != null) {
            rvLikeList.destroy();
            rvLikeList = null;
        }
    }

}
