/*
 * Runs the grade-query screen, which shows a list of popular queries until the user searches and
 * then shows paged keyword results. initView wires the two lists, the presenter and the
 * clear-button callback. initData registers the Enter-key handler, asks for the popular list and
 * builds the filter popup, whose adapter selection supplies the type for every search request.
 * Every search goes through iPresenter.likeSearch with a type, a keyword and the shared page
 * field. The presenter answers through likeSearch or getError, which both read that same page
 * field to decide whether to replace, append or roll back.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Context;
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
import com.obmetra.compet.ui.home.adapter.FilterSortListAdapter;
import com.obmetra.compet.ui.home.adapter.MyGradeHotAdapter;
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
 * Receives presenter results through IContract.IView, item taps from both adapters,
 * pull-to-refresh and load-more events, and the search box's clear event. Of the view callbacks,
 * only getError, getGradeHotSearch and likeSearch have bodies.
 */
public class GradeSearchActivity extends BaseActivity implements IContract.IView, MyGradeLikeAdapter.onItem, MyGradeHotAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, ClearEditView.OnClearItem {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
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

    private MyGradeHotAdapter myGradeHotAdapter;
    private MyGradeLikeAdapter myGradeLikeAdapter;

    /**
     * 1-based number of the results page most recently requested. Search, refresh and filter
     * changes reset it to 1, load-more increments it, and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Page count reported by the last successful likeSearch. It stays 0 until a search succeeds.
     */
    private int totalPager;

    /**
     * Built once in initPopupWindow and reused as the content of each new PopupWindow that
     * showPopupWindow creates.
     */
    private View popupView;
    private PopupWindow popupWindow;
    private RecyclerView rv_sort_list;
    private List<FilterBean> dataList;
    private FilterSortListAdapter filterSortListAdapter;

    /**
     * Used by the Enter-key handler in search() to hide the keyboard before searching.
     */
    InputMethodManager manager;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_grade_search;
    }

    /**
     * Created in initView, which runs before initData, so it exists before the first request is
     * sent.
     */
    private IContract.IPresenter iPresenter;

    @Override
    protected void initView() {
        tvTopTitle.setText("成绩查询");
        iPresenter = new PresenterImpl(this);

        // The results list shows this view instead of rows when its adapter is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        ImageView iv_emptyImage = view.findViewById(R.id.iv_emptyImage);
        TextView tv_emptyContent = view.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_grade);

        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(this);
        rvHotList.setLayoutManager(hotLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GradeSearchActivity.this);
        rvLikeList.setLayoutManager(linearLayoutManager);
        rvLikeList.setEmptyView(view);
        myGradeHotAdapter = new MyGradeHotAdapter(this);
        rvHotList.setAdapter(myGradeHotAdapter);
        myGradeHotAdapter.setOnItemClick(this);

        myGradeLikeAdapter = new MyGradeLikeAdapter(this);
        rvLikeList.setAdapter(myGradeLikeAdapter);
        myGradeLikeAdapter.setOnItemClick(this);
        // Both gestures call back into onRecyclerViewRefresh and onRecyclerViewLoadMore in this
        // activity.
        rvLikeList.setPullRefreshEnabled(true);
        rvLikeList.setLoadMoreEnabled(true);
        rvLikeList.setRefreshAndLoadMoreListener(this);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        etSearch.setOnClearItemClick(this);
    }

    @Override
    protected void initData() {
        // Only attaches the Enter-key listener. No search is sent here.
        search();
        iPresenter.getGradeHotSearch();
        // Must finish before any search, because each likeSearch call reads
        // filterSortListAdapter.getSelection().
        initPopupWindow();
        isLoadingViewVisible(View.GONE);
        isErrorSearchViewVisible(View.GONE);
    }

    /**
     * The generated binding wraps each of these clicks in a debouncing listener before routing it
     * here.
     */
    @OnClick({R.id.iv_top_turn, R.id.tv_filter, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_filter:
                showPopupWindow(rlSearch);
                break;
            case R.id.tv_search:
                initSearch(etSearch.getText().toString().trim());
                break;
        }
    }

    /**
     * Shared by the search button and the Enter key. Repeated taps caught by NoFastClickUtils are
     * dropped without any feedback.
     */
    private void initSearch(String content) {

        if (NoFastClickUtils.isFastClick()){
            return;
        }


        // Input that is blank after trimming, such as "   ", switches back to the popular list and
        // shows a prompt instead of sending a request.
        if(TextUtils.isEmpty(content)){
            isHotOrLike(1);
            ToastsUtils.toastCenter(this, "请输入查询内容");
            return;
        }
        isLoadingViewVisible(View.VISIBLE);
        isErrorSearchViewVisible(View.GONE);
        // A new keyword always starts from the first page, so the result replaces whatever list is
        // shown.
        page = 1;
        iPresenter.likeSearch(filterSortListAdapter.getSelection().getType(), content, page);
    }

    /**
     * Only called while a request is outstanding. It stops the spinner, hides the loading view and
     * shows the error view.
     */
    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        // Undoes the increment made by onRecyclerViewLoadMore so the next load-more asks for the
        // same page again. For example, a failed request for page 3 sets page to 2, and the next
        // load-more asks for 3 again.
        if (rvLikeList != null && rvLikeList.isLoading() && page > 1) {
            page--;
        }
        refreshUI();
        isLoadingViewVisible(View.GONE);
        isErrorSearchViewVisible(View.VISIBLE);
    }

    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {
        isLoadingViewVisible(View.GONE);
        isHotOrLike(1);
        if (code == 0) {
            isErrorSearchViewVisible(View.GONE);
            myGradeHotAdapter.setNewData(lists);
        } else {
            isErrorSearchViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    /**
     * This callback and the other empty ones below exist only to satisfy IContract.IView. This
     * screen never acts on them.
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

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {
    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {
    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {

    }

    @Override
    public void goCareUser(int code, String msg) {
    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {
    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {
    }

    @Override
    public void cancelCareUser(int code, String msg) {
    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {
    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {
    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {
    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {
    }

    /**
     * Handles every results page, whether it came from a new search, a refresh, a filter change or
     * a load-more.
     */
    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {
        // rvLikeList is set to null in onDestroy, so a response that arrives after the screen is
        // gone is ignored.
        if (rvLikeList == null) {
            return;
        }
        isLoadingViewVisible(View.GONE);
        // Ends whichever refresh or load-more spinner started this request before the list
        // changes.
        refreshUI();
        isHotOrLike(2);
        if (code == 0) {
            isErrorSearchViewVisible(View.GONE);
            // Stored for onRecyclerViewLoadMore, which compares it with page to decide when the
            // list has ended.
            this.totalPager = totalPage;
            // Page 1 replaces the list (and its keyword), and later pages append. This relies on page
            // still holding the number that was requested.
            if (page == 1) {
                myGradeLikeAdapter.setNewData(list, keyword);
            } else {
                myGradeLikeAdapter.loadMore(list);
            }
            // Only a single-page result is marked finished here. Longer results reopen load-more on
            // page 1, and onRecyclerViewLoadMore marks the end once page passes totalPager.
            if (this.totalPager == 1) {
                rvLikeList.setNoMoreDate(true);
            } else if (page == 1) {
                rvLikeList.setNoMoreDate(false);
            }
        } else {
            // A failed search shows the server message as a toast and keeps the results list
            // visible.
            isErrorSearchViewVisible(View.GONE);
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {
    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {
    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    /**
     * Searches on the Enter key's ACTION_DOWN only, so one key press sends one request rather than
     * two.
     */
    private void search() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
                    }
                    initSearch(etSearch.getText().toString().trim());
                }
                // Returning false leaves the key event unconsumed, so the edit view still gets to
                // handle it.
                return false;
            }
        });
    }

    /**
     * A finger-down anywhere outside the focused input, as judged by HideInputUtil, closes the
     * keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        //必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(event);
    }

    /**
     * A null token, for example when nothing has focus, is ignored. HIDE_NOT_ALWAYS leaves a
     * keyboard open if the user opened it explicitly.
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * These null checks cover callbacks that arrive after the bound views have been cleared.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingSearchView != null) {
            llLoadingSearchView.setVisibility(visibility);
        }
    }

    private void isErrorSearchViewVisible(int visibility) {
        if (llErrorSearchView != null) {
            llErrorSearchView.setVisibility(visibility);
        }
    }

    /**
     * 1 shows the popular list and 2 shows the search results. Any other value, or a cleared view,
     * leaves the screen unchanged.
     */
    private void isHotOrLike(int index) {
        if (tvTitle == null || rvHotList == null || rvLikeList == null) {
            return;
        }
        if (index == 1) {
            tvTitle.setText("热门查询");
            rvHotList.setVisibility(View.VISIBLE);
            rvLikeList.setVisibility(View.GONE);
        } else if (index == 2) {
            tvTitle.setText("搜索结果");
            rvHotList.setVisibility(View.GONE);
            rvLikeList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checked in order: status "0" or an empty link shows a "coming soon" toast. Otherwise type
     * "neccs" opens the native NECCS screen, and any other type opens the link in H5Activity.
     */
    @Override
    public void setOnHotItem(GradeHotSearchBean.DataBean bean) {
        if (bean.getStatus().equals("0")) {
            ToastsUtils.toastCenter(this, "敬请期待");
        } else if(bean.getLink().equals("")){
            ToastsUtils.toastCenter(this, "敬请期待");
        } else {
            if("neccs".equals(bean.getType())){
                startActivity(new Intent(this, NeccsGradeSearchActivity.class));
            } else {
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("intent_h5_url", bean.getLink());
                intent.putExtra("intent_source", "gradeSearch");
                startActivity(intent);
            }
        }
    }

    /**
     * Signed-out users are sent to login first. For search type "neccs", the search_url opens in
     * H5Activity, or a toast appears if the URL is empty. Every other type opens MyGradeActivity
     * with the item's source and id.
     */
    @Override
    public void setOnLikeItem(View view, SearchChildBean bean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
        } else {

            if(bean.getSearch_type().equals("neccs")){
                if(bean.getSearch_url().equals("")){
                    ToastsUtils.toastCenter(this, "敬请期待");
                } else {
                    Intent intent = new Intent(this, H5Activity.class);
                    intent.putExtra("intent_h5_url", bean.getSearch_url());
                    intent.putExtra("intent_source", "gradeSearch");
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(GradeSearchActivity.this, MyGradeActivity.class);
                intent.putExtra("source", bean.getSource());
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }

        }
    }

    /**
     * Creates a new window around the shared popupView each time. Focusable plus outside-touchable
     * lets a tap outside dismiss it. It is shown just under the search bar, shifted 28 px to the
     * left.
     */
    private void showPopupWindow(RelativeLayout view) {
        popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        popupWindow.showAsDropDown(view, -28, 0, Gravity.BOTTOM);
    }

    /**
     * Builds the two filter options, each a display name plus the type string sent to the server.
     * It also sets the selection handler that the popup list uses.
     */
    private void initPopupWindow() {
        dataList = new ArrayList<>();
        dataList.add(new FilterBean("竞赛", "contest"));
        dataList.add(new FilterBean("活动", "active"));

        popupView = LayoutInflater.from(this).inflate(R.layout.dialog_filter_sort_list, null);
        rv_sort_list = popupView.findViewById(R.id.rv_sort_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_sort_list.setLayoutManager(linearLayoutManager);
        filterSortListAdapter = new FilterSortListAdapter(this);
        rv_sort_list.setAdapter(filterSortListAdapter);
        filterSortListAdapter.setNewList(dataList);
        filterSortListAdapter.setOnItemClick(new FilterSortListAdapter.onItem() {
            @Override
            public void setOnItem(int position, FilterBean bean) {
                filterSortListAdapter.setSelection(position);
                // The label and the hint both follow the chosen name, so the user sees which type
                // the next search will use.
                tvFilter.setText(filterSortListAdapter.getSelection().getName());
                etSearch.setHint("请输入需要查询的" + filterSortListAdapter.getSelection().getName() + "名称");
                // popupWindow is never null here, because its list can only be tapped while
                // showPopupWindow's window is on screen.
                popupWindow.dismiss();
                // Re-run the search only when there is something to search for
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
        page++;
        if (page > totalPager) {
            rvLikeList.setNoMoreDate(true);
        } else {
            iPresenter.likeSearch(filterSortListAdapter.getSelection().getType(), etSearch.getText().toString().trim(), page);
        }
    }

    /**
     * Only one spinner is closed per call, and load-more is checked first. It is called from both
     * the success and the error callbacks.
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
    public void onDestroy() {
        super.onDestroy();
        if (rvLikeList != null) {
            rvLikeList.destroy();
            rvLikeList = null;
        }
    }

    @Override
    public void setOnClearItem() {
        isHotOrLike(1);
    }
}
