/*
 * Shows paged user search results for a keyword plus optional gender, university and major
 * filters, and lets the user open, follow or unfollow a listed user. setRefresh, the retry button,
 * pull-to-refresh, load-more and filter changes outside school-partner mode each call the
 * presenter's getSearchResultList with the shared page, limit, content and filter fields. Results
 * come back through getSearchResultList, which replaces the list on page 1 and appends later
 * pages, and failures through getError. Filters are edited in FilterPeopleActivity, return through
 * onActivityResult and are shown as removable tags. In school-partner mode the list stays hidden
 * behind a hint until a keyword or filter exists, and filter changes are passed to the host
 * activity instead of starting a search here.
 */
package com.obmetra.compet.ui.home.fragment;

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
import butterknife.OnClick;

import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.home.activity.FilterPeopleActivity;
import com.obmetra.compet.ui.home.adapter.SearchPeopleAdapter;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GroupBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.HotCityBean;
import com.obmetra.compet.ui.home.entity.HotSearchBean;
import com.obmetra.compet.ui.home.entity.HotSearchBookBean;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.ui.home.entity.HotelBean;
import com.obmetra.compet.ui.home.entity.InternShipBean;
import com.obmetra.compet.ui.home.entity.JobDetailBean;
import com.obmetra.compet.ui.home.entity.KongMoreBean;
import com.obmetra.compet.ui.home.entity.NoticeOrNewsDetailBean;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.home.entity.QuestionDetailBean;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.ui.home.entity.SearchArticleBean;
import com.obmetra.compet.ui.home.entity.SearchBookBean;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.ui.home.entity.SearchLessonBean;
import com.obmetra.compet.ui.home.entity.SearchNewsBean;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.ui.home.entity.SearchQuestionBean;
import com.obmetra.compet.ui.home.entity.SpotBean;
import com.obmetra.compet.ui.home.entity.TakeATestBean;
import com.obmetra.compet.ui.home.entity.TourBean;
import com.obmetra.compet.ui.home.entity.TravelBean;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.schoolpartner.activity.SchoolPartnerUserSearchActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.labelview.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索人
 */
public class SearchPeopleFragment extends BaseFragment implements IContract.IView, SearchPeopleAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    /**
     * Argument key for a page size; initView only uses it when it is above zero, so 0 or a missing
     * key keeps the default of 10.
     */
    private static final String ARG_PAGE_LIMIT = "page_limit";
    /**
     * Argument key that switches on school-partner mode; only newSchoolPartnerInstance sets it to
     * true.
     */
    private static final String ARG_SCHOOL_PARTNER_MODE = "school_partner_mode";
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    private SearchPeopleAdapter adapter;
    private IContract.IPresenter iPresenter;
    /**
     * One-based page of the people results; it is reset to 1 for every new search and moved back
     * by one when a later page fails.
     */
    private int page = 1;
    /**
     * Items per request, sent unchanged with every page; for example a limit of 10 asks for rows
     * 21 to 30 when page is 3, if the server pages that way.
     */
    private int limit = 10;
    /**
     * Search keyword; setRefresh turns null into an empty string, so TextUtils.isEmpty checks on
     * it only need to handle "".
     */
    private String content = "";
    /**
     * Page count from the last successful response; onRecyclerViewLoadMore stops asking once page
     * passes it.
     */
    private int totalPager;
    //筛选规则：gender=0 全部，1 女生，2 男生
    private String source = "user";
    /**
     * Uses the 0/1/2 rule noted above; apiSex converts it to the server's values before each
     * request.
     */
    private int filterGender = 0;
    /**
     * Only travels to and from FilterPeopleActivity; searches send the university name, not this
     * id, and hasActiveFilters ignores it.
     */
    private String filterUniversityId = "";
    private String filterUniversityName = "";
    private String filterMajorName = "";

    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * The row last tapped for opening or following; the follow callbacks and the profile result
     * write the new follow state into it, so it must be set before those calls return.
     */
    private SearchPeopleBean.DataBean.ListBean visitor;
    @BindView(R.id.ll_filter_entry)
    LinearLayout llFilterEntry;
    @BindView(R.id.fl_filter_tags)
    FlowLayout flFilterTags;
    @BindView(R.id.tv_school_partner_hint)
    TextView tvSchoolPartnerHint;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    /**
     * Request code for FilterPeopleActivity; the profile screen uses request code 1, and
     * onActivityResult tells them apart by both codes.
     */
    private static final int REQUEST_FILTER = 200;

    /**
     * Empty-state view given to the list; showSearching hides it so it does not show while a
     * request is pending.
     */
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Read from the arguments in initView; while true, a search only runs once a keyword or filter
     * exists, and tag or filter changes do not search from here.
     */
    private boolean schoolPartnerMode;

    /**
     * Builds the school-partner variant with a custom page size; the normal variant is created
     * without arguments and keeps limit 10 and schoolPartnerMode false.
     */
    public static SearchPeopleFragment newSchoolPartnerInstance(int pageLimit) {
        SearchPeopleFragment fragment = new SearchPeopleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_LIMIT, pageLimit);
        args.putBoolean(ARG_SCHOOL_PARTNER_MODE, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts a fresh search for the given keyword and may run before initView, so the presenter is
     * created on demand and the list view is null-checked.
     */
    public void setRefresh(String content) {
        this.content = content == null ? "" : content;
        if (iPresenter == null) {
            iPresenter = new PresenterImpl(this);
        }
        // In school-partner mode with an empty keyword and no filters, only the hint is shown and
        // no request goes out, so an empty search never reaches the server there.
        if (schoolPartnerMode && !shouldShowUserList()) {
            updateSchoolPartnerPlaceholder();
            return;
        }
        // Every new keyword starts at page 1 and clears the no-more flag so load-more works again
        // after a previous search reached its last page.
        page = 1;
        if (rvList != null) {
            rvList.setNoMoreDate(false);
        }
        updateSchoolPartnerPlaceholder();
        showSearching();
        // Empty university or major names are sent as null, and apiSex gives null for "all
        // genders", so unset filters leave those parameters out of the request.
        iPresenter.getSearchResultList(page, limit, this.content, source, LoginUtil.getSaikrApiToken(), apiSex(),
                TextUtils.isEmpty(filterUniversityName) ? null : filterUniversityName,
                TextUtils.isEmpty(filterMajorName) ? null : filterMajorName);
    }

    /**
     * Re-checks the hint and list visibility from the stored content and current filters; it does
     * nothing outside school-partner mode.
     */
    public void updateSchoolPartnerKeyword(String keyword) {
        if (!schoolPartnerMode) {
            return;
        }
        updateSchoolPartnerPlaceholder();
    }


    /**
     * Reads the arguments before anything else, because limit and schoolPartnerMode must be set
     * before the placeholder logic and the first search use them.
     */
    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            int l = getArguments().getInt(ARG_PAGE_LIMIT, 0);
            if (l > 0) {
                limit = l;
            }
            schoolPartnerMode = getArguments().getBoolean(ARG_SCHOOL_PARTNER_MODE, false);
        }

        // Replaces any presenter that setRefresh created earlier, so later callbacks go through
        // this instance.
        iPresenter = new PresenterImpl(this);

        // Inflated without a parent because the list itself takes it as its empty view.
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);

        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("暂无相关用户~");

        LinearLayoutManager searchManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(searchManager);
        adapter = new SearchPeopleAdapter(getActivity());
        rvList.setAdapter(adapter);
        adapter.setOnItemClick(this);
        rvList.setEmptyView(emptyLayout);
        rvList.setPullRefreshEnabled(true);
        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
        // The filter entry opens FilterPeopleActivity with the current filters so the user edits
        // them rather than starting over.
        llFilterEntry.setOnClickListener(v -> openFilter());
        // Hides the list behind the hint straight away when school-partner mode starts with no
        // keyword or filters.
        if (schoolPartnerMode) {
            updateSchoolPartnerPlaceholder();
        }
    }

    /**
     * Outside school-partner mode the list is always shown; inside it, a keyword or at least one
     * active filter is needed. For example, school-partner mode with content "" and filterGender 2
     * returns true.
     */
    private boolean shouldShowUserList() {
        if (!schoolPartnerMode) {
            return true;
        }
        if (!TextUtils.isEmpty(content)) {
            return true;
        }
        return hasActiveFilters();
    }

    /**
     * Switches between the hint and the list; when the list is hidden it also hides the loading
     * and error views and empties the adapter, so stale results do not reappear when the list
     * comes back.
     */
    private void updateSchoolPartnerPlaceholder() {
        if (!schoolPartnerMode) {
            return;
        }
        boolean showUserList = shouldShowUserList();
        if (tvSchoolPartnerHint != null) {
            tvSchoolPartnerHint.setVisibility(showUserList ? View.GONE : View.VISIBLE);
        }
        if (rvList != null) {
            rvList.setVisibility(showUserList ? View.VISIBLE : View.GONE);
        }
        if (!showUserList) {
            isLoadingViewVisible(View.GONE);
            isErrorViewVisible(View.GONE);
            if (adapter != null) {
                adapter.setNewData(new ArrayList<>(), content);
            }
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_search_people;
    }

    /**
     * School-partner mode is read straight from the arguments here; in that mode no search starts
     * on load, only the placeholder is applied.
     */
    @Override
    protected void initData() {
        if (getArguments() != null && getArguments().getBoolean(ARG_SCHOOL_PARTNER_MODE, false)) {
            updateSchoolPartnerPlaceholder();
            return;
        }
        // Outside that mode, a search only runs on load if a keyword or a filter was set before
        // the view was ready, for example through setRefresh.
        if (TextUtils.isEmpty(content) && !hasActiveFilters()) {
            return;
        }
        showSearching();
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken(), apiSex(),
                TextUtils.isEmpty(filterUniversityName) ? null : filterUniversityName,
                TextUtils.isEmpty(filterMajorName) ? null : filterMajorName);
    }

    /**
     * Maps the filter's 1 = female, 2 = male onto the server's 1 = male, 2 = female, and returns
     * null for "all". For example filterGender 1 gives 2, filterGender 2 gives 1, and 0 gives null
     * so no sex is sent.
     */
    private Integer apiSex() {
        // 接口的 sex 取值：1 男生，2 女生
        if (filterGender == 0) {
            return null;
        }
        return filterGender == 1 ? 2 : 1;
    }

    /**
     * Passes every current filter value as an extra; onActivityResult reads the same extra keys
     * back.
     */
    private void openFilter() {
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), FilterPeopleActivity.class);
        intent.putExtra("intent_filter_gender", filterGender);
        intent.putExtra("intent_filter_university_id", filterUniversityId);
        intent.putExtra("intent_filter_university_name", filterUniversityName);
        intent.putExtra("intent_filter_major_name", filterMajorName);
        startActivityForResult(intent, REQUEST_FILTER);
    }

    /**
     * Rebuilds all tags from the filter fields each time, so removing and re-adding them can never
     * leave duplicates. The container is hidden when no tag was added.
     */
    private void refreshFilterTags() {
        if (flFilterTags == null || getActivity() == null) {
            return;
        }
        flFilterTags.removeAllViews();
        boolean hasAnyFilter = false;
        // Gender 1 shows the female tag and 2 the male tag; 0 adds no tag.
        if (filterGender == 1) {
            addFilterTag("女生", R.drawable.female, "gender");
            hasAnyFilter = true;
        } else if (filterGender == 2) {
            addFilterTag("男生", R.drawable.male, "gender");
            hasAnyFilter = true;
        }
        if (!TextUtils.isEmpty(filterUniversityName)) {
            addFilterTag(filterUniversityName, 0, "school");
            hasAnyFilter = true;
        }
        if (!TextUtils.isEmpty(filterMajorName)) {
            addFilterTag(filterMajorName, 0, "major");
            hasAnyFilter = true;
        }
        flFilterTags.setVisibility(hasAnyFilter ? View.VISIBLE : View.GONE);
    }

    /**
     * The type string is the key the remove handler uses to decide which filter to clear; it must
     * be "gender", "school" or "major" to clear anything.
     */
    private void addFilterTag(String text, int iconRes, String type) {
        if (getActivity() == null || flFilterTags == null) {
            return;
        }
        // Inflated with attachToRoot false so the layout params come from the flow layout, then
        // added by hand at the end.
        View tagView = LayoutInflater.from(getActivity()).inflate(R.layout.item_filter_tag, flFilterTags, false);
        TextView tvText = tagView.findViewById(R.id.tv_tag_text);
        ImageView ivIcon = tagView.findViewById(R.id.iv_tag_icon);
        ImageView ivRemove = tagView.findViewById(R.id.iv_tag_remove);

        tvText.setText(text);
        // A resource id of 0 means no icon, which is how the school and major tags are built; then
        // the icon keeps its layout visibility.
        if (iconRes != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(iconRes);
        }

        // Removing the school tag clears both the university id and name, so the filter screen
        // does not reopen with an id whose name is gone.
        ivRemove.setOnClickListener(v -> {
            if ("gender".equals(type)) {
                filterGender = 0;
            } else if ("school".equals(type)) {
                filterUniversityId = "";
                filterUniversityName = "";
            } else if ("major".equals(type)) {
                filterMajorName = "";
            }
            // Tags are rebuilt before the host is notified, so the host sees the filters already
            // cleared.
            refreshFilterTags();
            notifySchoolPartnerFiltersChanged();
            // 重新搜索
            page = 1;
            // Only the normal mode searches again here; in school-partner mode the new filter
            // state is only passed to the host activity through notifySchoolPartnerFiltersChanged.
            if (!schoolPartnerMode) {
                updateSchoolPartnerPlaceholder();
                showSearching();
                iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken(), apiSex(),
                        TextUtils.isEmpty(filterUniversityName) ? null : filterUniversityName,
                        TextUtils.isEmpty(filterMajorName) ? null : filterMajorName);
            }
        });

        flFilterTags.addView(tagView);
    }

    /**
     * Retry button in the error view: always reloads page 1 with the current keyword and filters,
     * whatever page failed before.
     */
    @OnClick({R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                page = 1;
                iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken(), apiSex(),
                        TextUtils.isEmpty(filterUniversityName) ? null : filterUniversityName,
                        TextUtils.isEmpty(filterMajorName) ? null : filterMajorName);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the loading view and ends any running spinner. A failed load-more steps the page back,
     * and a failed first page shows the error view.
     */
    @Override
    public void getError(String error) {
        isLoadingViewVisible(View.GONE);
        // For example, if page 3 fails during load-more, page drops to 2, so the next load-more
        // asks for page 3 again instead of skipping it.
        if (rvList != null && rvList.isLoading() && page > 1) {
            page--;
        } else if (page == 1) {
            isErrorViewVisible(View.VISIBLE);
        }
        refreshUI();
    }

    /**
     * A code of 0 means success here, unlike the search callback which checks 200; on success the
     * remembered row is marked followed with 1.
     */
    @Override
    public void goCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(getActivity(), "关注成功");
            visitor.setIs_follow(1);
        } else {
            ToastsUtils.toastCenter(getActivity(), msg);
        }
        // The list is redrawn in both cases so the follow button shows the row's current state.
        adapter.notifyDataSetChanged();
    }

    /**
     * Mirror of goCareUser: code 0 marks the remembered row as not followed with 0, any other code
     * shows the server message.
     */
    @Override
    public void cancelCareUser(int code, String msg) {
        if (code == 0) {
            ToastsUtils.toastCenter(getActivity(), "已取消关注");
            visitor.setIs_follow(0);
        } else {
            ToastsUtils.toastCenter(getActivity(), msg);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage,
                                    int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList,
                                    List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList,
                                    List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList,
                                    List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList,
                                    List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {
        // The loading view and any pull or load-more spinner are closed before the code is
        // checked, so neither stays on after a failure.
        isLoadingViewVisible(View.GONE);
        refreshUI();
        if (code == 200) {
            isErrorViewVisible(View.GONE);
            // peopleTotalPage is treated as the number of pages, not the number of users.
            // onRecyclerViewLoadMore compares page against it.
            totalPager = peopleTotalPage;
            // The adapter is made in initView, so a result that arrives before it has no list.
            if (adapter == null) {
                return;
            }
            if (page == 1) {
                // Page 1 replaces the rows and hands the keyword to the adapter; later pages are
                // appended to what is already shown.
                adapter.setNewData(searchPeopleBeanList, content);
            } else {
                adapter.loadMore(searchPeopleBeanList);
            }
            // With a single page the list is marked finished at once, so the first load-more
            // gesture does not even start.
            if (totalPager == 1 && rvList != null) {
                rvList.setNoMoreDate(true);
            }
        } else {
            // A failed later page moves page back by one so it can be requested again; a failed
            // page 1 stays at 1 and only shows the server's message.
            if (page > 1) {
                page--;
            }
            ToastsUtils.toastCenter(getActivity(), error);
        }
    }

    /**
     * Pull-to-refresh reloads page 1 without showSearching, since the pull spinner already shows
     * progress; refreshUI stops it when the answer arrives.
     */
    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken(), apiSex(),
                TextUtils.isEmpty(filterUniversityName) ? null : filterUniversityName,
                TextUtils.isEmpty(filterMajorName) ? null : filterMajorName);
    }

    /**
     * Page is raised before the check. With totalPager 3, going from page 2 makes page 3 and
     * requests it; the next gesture makes page 4, which is above 3, so no request goes out and the
     * list is marked as finished. Page then stays at 4 until a new search resets it to 1.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        page++;
        if (page > totalPager) {
            rvList.setNoMoreDate(true);
        } else {
            iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken(), apiSex(),
                    TextUtils.isEmpty(filterUniversityName) ? null : filterUniversityName,
                    TextUtils.isEmpty(filterMajorName) ? null : filterMajorName);
        }
    }

    /**
     * The list view is destroyed and nulled after the parent's teardown; most later code checks
     * rvList for null because of this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

    /**
     * Ends whichever spinner is running; load-more is checked first, so only one of the two is
     * completed per call.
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

    private void showSearching() {
        isErrorViewVisible(View.GONE);
        isLoadingViewVisible(View.VISIBLE);
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View visibility constant; the null check lets it run when the views are not bound.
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

    /**
     * Requires login first; the tapped row is remembered before opening the profile with request
     * code 1, so onActivityResult can write back a follow change made there.
     */
    @Override
    public void setOnItem(View view, int position, SearchPeopleBean.DataBean.ListBean listBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        visitor = listBean;
        Intent communityIntent = new Intent();
        communityIntent.setClass(getActivity(), OtherUserCenterActivity.class);
        communityIntent.putExtra("user_id", listBean.getUid());
        startActivityForResult(communityIntent, 1);
    }

    /**
     * A row with is_follow 0 is followed and any other value is unfollowed; following one's own
     * account is refused locally by comparing the row's uid with the logged-in user id.
     */
    @Override
    public void setOnCareItem(View view, int position, SearchPeopleBean.DataBean.ListBean listBean) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goFragmentLogin(this, getActivity());
            return;
        }
        // Stored before the request is sent, because the follow callbacks update this row, not a
        // row found from their arguments.
        visitor = listBean;
        if (listBean.getIs_follow() == 0) {
            if (listBean.getUid().equals(LoginUtil.getUserId())) {
                ToastsUtils.toastCenter(getActivity(), "不能关注自己哦");
            } else {
                iPresenter.goCareUser(listBean.getUid());
            }
        } else {
            iPresenter.cancelCareUser(listBean.getUid());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and FilterPeopleActivity's result code must match and data must be
        // present; cancelling the filter screen leaves all filters as they were.
        if (requestCode == REQUEST_FILTER && resultCode == FilterPeopleActivity.RESULT_FILTER && data != null) {
            // Skips the update when the fragment is no longer attached to an activity, since tag
            // building and the searches below need one.
            if (!isAdded() || getActivity() == null) {
                return;
            }
            filterGender = data.getIntExtra("intent_filter_gender", 0);
            filterUniversityId = data.getStringExtra("intent_filter_university_id");
            filterUniversityName = data.getStringExtra("intent_filter_university_name");
            filterMajorName = data.getStringExtra("intent_filter_major_name");
            // Missing extras come back as null and are turned into "", which keeps the empty
            // checks and the tag code free of null handling.
            if (filterUniversityId == null) filterUniversityId = "";
            if (filterUniversityName == null) filterUniversityName = "";
            if (filterMajorName == null) filterMajorName = "";
            // 刷新筛选标签
            refreshFilterTags();
            notifySchoolPartnerFiltersChanged();
            // 重新搜索
            page = 1;
            // As with tag removal, only the normal mode searches here; the presenter check covers
            // a result arriving before initView created it.
            if (!schoolPartnerMode && iPresenter != null) {
                showSearching();
                iPresenter.getSearchResultList(page, limit, content, source, LoginUtil.getSaikrApiToken(), apiSex(),
                        TextUtils.isEmpty(filterUniversityName) ? null : filterUniversityName,
                        TextUtils.isEmpty(filterMajorName) ? null : filterMajorName);
            }
        } else if (resultCode == 2 && requestCode == 1 && data != null) {
            int is_care = data.getIntExtra("is_care", 0);
            if (visitor != null) {
                visitor.setIs_follow(is_care);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A filter counts as active when gender is not 0 or a university or major name is set; a
     * university id alone does not count.
     */
    public boolean hasActiveFilters() {
        return filterGender != 0
                || !TextUtils.isEmpty(filterUniversityName)
                || !TextUtils.isEmpty(filterMajorName);
    }

    /**
     * Only a SchoolPartnerUserSearchActivity host hears about filter changes; other hosts get
     * nothing.
     */
    private void notifySchoolPartnerFiltersChanged() {
        if (getActivity() instanceof SchoolPartnerUserSearchActivity) {
            ((SchoolPartnerUserSearchActivity) getActivity()).onSearchFiltersChanged();
        }
    }

    /**
     * The rest of the view contract is implemented with empty bodies, so any of these results
     * reaching this fragment leaves the list, tags and views unchanged.
     */
    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }


    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    /**
     * Ignored here, so the university values it carries do not affect this fragment's filters.
     */
    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }


    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {

    }

    @Override
    public void applyHelpOrganization(int code, String error) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    /**
     * Ignored like the others; follow state in this fragment only changes through goCareUser,
     * cancelCareUser and the profile screen's result.
     */
    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    /**
     * Home screen data has no place in this list and is discarded.
     */
    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }


    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }


    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }



    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    /**
     * Last empty callback. A request whose answer lands in an empty body like this one never hides
     * a loading view that showSearching turned on.
     */
    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }
}
