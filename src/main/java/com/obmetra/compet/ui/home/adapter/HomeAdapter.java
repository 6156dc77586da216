/*
 * Drives a fixed seven-row home feed in a RecyclerView, where each position holds one section, and
 * rows 1, 3 and 4 turn into a blank row when their list is null or empty. setNewData stores the
 * latest home payload, splits journals into pages of two and topics into pages of three, inflates
 * one page view per group and four hot-search views, then rebinds everything. onBindViewHolder
 * reads those shared fields and creates each nested adapter once per holder, afterwards only
 * passing it new data. Clicks either start an activity directly or go out through the onItem
 * callback, and the two load-more methods append to the held lists and rebind.
 */
package com.obmetra.compet.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BasePagerAdapter;
import com.obmetra.compet.base.BaseTabPagerViewAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.HotTextChangeTabLayout;
import com.obmetra.compet.ui.college.view.HotSearchView;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.home.activity.TopicPageActivity;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.HomeHotSearchBean;
import com.obmetra.compet.ui.home.entity.NewBean;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.home.entity.StudentStoryBean;
import com.obmetra.compet.ui.news.activity.HomeNewsActivity;
import com.obmetra.compet.ui.news.adapter.HomeNewsAdapter;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.view.CommonImageView;
import com.obmetra.compet.view.EndlessRecyclerOnScrollListener;
import com.obmetra.compet.view.HomeExchangeImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are told apart by holder class rather than by position once bound, so the mapping from
 * position to section lives only in getItemViewType.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate page views, load images through GlideLoadUtils and start activities from the
     * click handlers.
     */
    private Context context;
    /**
     * Only passed on to HomeOrganizerAdapter when the organizer list is first bound.
     */
    private Fragment fragment;

    /**
     * recommend_journal cut into pages of at most two by groupConsultList; index i here matches
     * page view i in consultViews.
     */
    private List<List<HomeDataBean.DataBean.RecommendJournalBean>> consultClassList;
    /**
     * One inflated page per journal group, shown by the row-1 ViewPager; rebuilt from scratch on
     * every setNewData.
     */
    private List<View> consultViews;
    /**
     * Selected page of the journal pager, kept on the adapter so it survives rebinds; reset to 0
     * on bind when it is past the current page count.
     */
    private int curIndexConsult = 0;
    /**
     * Four hot-search lists in the fixed order contest, active, article, goods; index-aligned with
     * titles and views.
     */
    private List<List<HomeHotSearchBean>> hotClassList;
    /**
     * Tab titles for the hot-search pager, one per entry of hotClassList and in the same order.
     */
    private List<String> titles;
    /**
     * One HotSearchView per tab, paired by index with titles when the tab adapter is built.
     */
    private List<View> views;
    /**
     * square_topic cut into pages of at most three by groupTopicList; index-aligned with
     * topicViews.
     */
    private List<List<HomeDataBean.DataBean.SquareTopicBean>> topicClassList;
    private List<View> topicViews;
    /**
     * Selected page of the topic pager, with the same clamping and listener rules as
     * curIndexConsult.
     */
    private int curIndexTopic = 0;
    /**
     * Bold typeface read once in the constructor and applied to the section headings on every
     * bind.
     */
    private Typeface type;

    /**
     * The fields from here down hold the payload from the last setNewData by reference;
     * loadArticleMore and loadOrganizerMore append directly into quality_article and
     * organizer_list.
     */
    private List<HomeDataBean.DataBean.RecommendJournalBean> recommend_journal;
    private HomeDataBean.DataBean.HotListBean hot_list;
    private List<HomeDataBean.DataBean.SquareTopicBean> square_topic;
    private List<HomeDataBean.DataBean.RecommendCourseBean> recommend_course;
    private List<OrganizerListBean> organizer_list;
    private List<HomeArticleBean> quality_article;
    /**
     * The traffic banner in row 2 is shown only when this equals 1 and trafficUrl is non-empty.
     */
    private int isShowTraffic;
    private String trafficUrl;
    private String traffic_banner;
    private String traffic_h5_url;
    private HomeDataBean.DataBean.ServerListBean serverList;
    private HomeDataBean.DataBean.JobListBean jobList;
    private HomeDataBean.DataBean.NewsListBean newsList;
    private List<StudentStoryBean> student_story_list;

    /**
     * Fixed target page opened when the employment-rank image in row 2 is tapped.
     */
    private static final String EMPLOYMENT_RANK_PAGE_URL = "https://m.competition.example/employment-rank?isApp=1";
    /**
     * Image loaded into the employment-rank view on every bind of row 2, whatever the traffic
     * flag.
     */
    private static final String EMPLOYMENT_RANK_BANNER_URL = "https://cdn.competition.example/thumb/1784260781673_ns2cshj91j.png";

    /**
     * HOLDER_EMPTY marks a hidden section; HOLDER_ONE to HOLDER_SEVEN are returned for positions 0
     * to 6 as mapped in getItemViewType.
     */
    public static final int HOLDER_EMPTY = 0;
    public static final int HOLDER_ONE = 1;
    public static final int HOLDER_TWO = 2;
    public static final int HOLDER_THREE = 3;
    public static final int HOLDER_FOUR = 4;
    public static final int HOLDER_FIVE = 5;
    public static final int HOLDER_SIX = 6;
    public static final int HOLDER_SEVEN = 7;

    /**
     * Host callback for "more" links and organizer paging; may be null, and every use checks it
     * first.
     */
    private HomeAdapter.onItem onItem;

    /**
     * The font asset is read once here so every bind reuses the same Typeface instead of reloading
     * it.
     */
    public HomeAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.type = Typeface.createFromAsset(context.getAssets(), "font/heiti_bold.ttf");
    }

    /**
     * Replaces the whole payload and rebuilds every derived structure in order: journal pages and
     * their views, topic pages and their views, the four hot-search lists, titles and views, then
     * notifyDataSetChanged so all seven rows rebind against the new state.
     */
    public void setNewData(List<HomeDataBean.DataBean.RecommendJournalBean> recommend_journal,
                           HomeDataBean.DataBean.HotListBean hot_list,
                           List<HomeDataBean.DataBean.SquareTopicBean> square_topic,
                           List<HomeDataBean.DataBean.RecommendCourseBean> recommend_course,
                           List<OrganizerListBean> organizer_list,
                           List<HomeArticleBean> quality_article,
                           int isShowTraffic,
                           String trafficUrl,
                           String traffic_banner,
                           String traffic_h5_url,
                           HomeDataBean.DataBean.ServerListBean serverList,
                           HomeDataBean.DataBean.JobListBean jobList,
                           HomeDataBean.DataBean.NewsListBean newsList,
                           List<StudentStoryBean> student_story_list) {
        this.recommend_journal = recommend_journal;
        this.hot_list = hot_list;
        this.square_topic = square_topic;
        this.recommend_course = recommend_course;
        this.organizer_list = organizer_list;
        this.quality_article = quality_article;
        this.isShowTraffic = isShowTraffic;
        this.trafficUrl = trafficUrl;
        this.traffic_banner = traffic_banner;
        this.traffic_h5_url = traffic_h5_url;
        this.serverList = serverList;
        this.jobList = jobList;
        this.newsList = newsList;
        this.student_story_list = student_story_list;

        // Groups and page views are rebuilt rather than patched, so page views from an earlier
        // call are simply dropped.
        consultClassList = groupConsultList(recommend_journal);
        consultViews = new ArrayList<View>();

        for (int i = 0; i < consultClassList.size(); i++) {
            // Inflated without a parent, so the page gets attached only when the pager adapter
            // adds it.
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_like_list, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_consult_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ConsultListAdapter consultListAdapter = new ConsultListAdapter(consultClassList.get(i), context);
            recyclerView.setAdapter(consultListAdapter);
            // Stops the inner list from taking part in nested scrolling with the outer feed.
            recyclerView.setNestedScrollingEnabled(false);
            consultViews.add(view);
        }

        // Each group of three topics gets its own page built the same way as the journal pages.
        topicClassList = groupTopicList(square_topic);
        topicViews = new ArrayList<View>();

        for (int i = 0; i < topicClassList.size(); i++) {
            // Topic pages reuse the journal page layout and its rv_consult_list id; only the
            // adapter placed in it differs.
            View view = LayoutInflater.from(context).inflate(R.layout.item_consult_like_list, null);
            RecyclerView recyclerView = view.findViewById(R.id.rv_consult_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            TopicListAdapter topicListAdapter = new TopicListAdapter(topicClassList.get(i), context);
            recyclerView.setAdapter(topicListAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            topicViews.add(view);
        }

        // The order of these four adds has to match the order of the titles below, because the
        // loop at 164 pairs list i with title i.
        hotClassList = new ArrayList<>();
        hotClassList.add(hot_list.getContest());
        hotClassList.add(hot_list.getActive());
        hotClassList.add(hot_list.getArticle());
        hotClassList.add(hot_list.getGoods());

        titles = new ArrayList<>();
        views = new ArrayList<>();

        // Four tab titles, in the same order as the lists in hotClassList.
        titles.add("\u7ade\u8d5b\u699c\u5355");
        titles.add("\u6d3b\u52a8\u699c\u5355");
        titles.add("\u70ed\u6587\u699c\u5355");
        titles.add("\u56fe\u4e66\u699c\u5355");

        // Looping over titles.size() means a title added without a matching list in hotClassList
        // would run past that list's end.
        for (int i = 0; i < titles.size(); i++) {
            // Each HotSearchView gets its own list and its tab index i.
            HotSearchView hotSearchView = new HotSearchView(context, hotClassList.get(i), i);
            views.add(hotSearchView);
        }

        // Rebinds all seven rows so that pagers, dots and nested adapters pick up the new groups
        // and views.
        notifyDataSetChanged();
    }

    /**
     * Splits the recommended journals into pages of two items.
     *
     * @param data recommended journals
     * @return pages of at most two items
     */
    public List<List<HomeDataBean.DataBean.RecommendJournalBean>> groupConsultList(List<HomeDataBean.DataBean.RecommendJournalBean> data) {
        // Example with 5 journals: i=0 gives [0,2), i=2 gives [2,4), and at i=4 4+2>5 so limit
        // drops to 1, giving [4,5); the pages hold 2, 2 and 1 items. An empty list yields no
        // pages.
        int size = data.size();
        List<List<HomeDataBean.DataBean.RecommendJournalBean>> groupList = new ArrayList<>();
        int limit = 2;
        for (int i = 0; i < data.size(); i = i + limit) {
            // Only the last group can be short, since once limit shrinks, i+limit equals size and
            // the loop ends after this pass.
            if (i + limit > size) {
                limit = size - i;
            }

            // Each page is a subList view of data rather than a copy, so later structural changes
            // to data affect these pages.
            List<HomeDataBean.DataBean.RecommendJournalBean> listSub = data.subList(i, i + limit);
            groupList.add(listSub);
        }
        return groupList;
    }

    /**
     * Splits the square topics into pages of three items.
     *
     * @param data square topics
     * @return pages of at most three items
     */
    public List<List<HomeDataBean.DataBean.SquareTopicBean>> groupTopicList(List<HomeDataBean.DataBean.SquareTopicBean> data) {
        // Example with 7 topics: [0,3), [3,6), then at i=6 6+3>7 so limit becomes 1 and the last
        // page is [6,7); an empty list gives no pages.
        int size = data.size();
        List<List<HomeDataBean.DataBean.SquareTopicBean>> groupList = new ArrayList<>();
        int limit = 3;
        for (int i = 0; i < data.size(); i = i + limit) {
            if (i + limit > size) {
                limit = size - i;
            }

            // Pages are subList views backed by data, the same as the journal pages.
            List<HomeDataBean.DataBean.SquareTopicBean> listSub = data.subList(i, i + limit);
            groupList.add(listSub);
        }
        return groupList;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HOLDER_ONE;
        } else if (position == 1) {
            // Row 1 shows the journal pager only when recommend_journal is non-null and non-empty;
            // otherwise it is a blank row.
            if (recommend_journal == null) {
                return HOLDER_EMPTY;
            } else {
                if (recommend_journal.size() == 0) {
                    return HOLDER_EMPTY;
                } else {
                    return HOLDER_TWO;
                }
            }
        } else if (position == 2) {
            return HOLDER_THREE;
        } else if (position == 3) {
            // Row 3 follows the same rule for square_topic.
            if (square_topic == null) {
                return HOLDER_EMPTY;
            } else {
                if (square_topic.size() == 0) {
                    return HOLDER_EMPTY;
                } else {
                    return HOLDER_FOUR;
                }
            }
        } else if (position == 4) {
            // Row 4 needs at least one course; null or empty gives the blank row, so HolderFive
            // only ever binds with a non-empty course list.
            if (recommend_course == null) {
                return HOLDER_EMPTY;
            } else {
                if (recommend_course.size() > 0) {
                    return HOLDER_FIVE;
                } else {
                    return HOLDER_EMPTY;
                }
            }
        } else if (position == 5) {
            // Rows 5 and 6 are always created, even with empty lists; their own bind code hides or
            // keeps sub-blocks.
            return HOLDER_SIX;
        } else if (position == 6) {
            return HOLDER_SEVEN;
        }
        // Reached only for positions past 6, which getItemCount never produces.
        return HOLDER_EMPTY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a type outside HOLDER_EMPTY..HOLDER_SEVEN; getItemViewType returns
        // nothing else.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HOLDER_EMPTY:
                // The blank layout keeps the position taken, so hidden sections still use a row.
                View view = inflater.inflate(R.layout.item_home_empty_list, parent, false);
                holder = new HolderEmpty(view);
                break;
            case HOLDER_ONE:
                View view1 = inflater.inflate(R.layout.item_home_one_list, parent, false);
                holder = new HolderOne(view1);
                break;
            case HOLDER_TWO:
                View view2 = inflater.inflate(R.layout.item_home_two_list, parent, false);
                holder = new HolderTwo(view2);
                break;
            case HOLDER_THREE:
                View view3 = inflater.inflate(R.layout.item_home_three_list, parent, false);
                holder = new HolderThree(view3);
                break;
            case HOLDER_FOUR:
                View view4 = inflater.inflate(R.layout.item_home_four_list, parent, false);
                holder = new HolderFour(view4);
                break;
            case HOLDER_FIVE:
                View view5 = inflater.inflate(R.layout.item_home_five_list, parent, false);
                holder = new HolderFive(view5);
                break;
            case HOLDER_SIX:
                View view6 = inflater.inflate(R.layout.item_home_six_list, parent, false);
                holder = new HolderSix(view6);
                break;
            case HOLDER_SEVEN:
                View view7 = inflater.inflate(R.layout.item_home_seven_list, parent, false);
                holder = new HolderSeven(view7);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HolderTwo) {
            final HolderTwo holderTwo = (HolderTwo) holder;
            holderTwo.tv_home_consult.setTypeface(type);

            // The inline list always shows the first page of journals, while the pager below holds
            // every page.
            if (consultClassList != null && consultClassList.size() > 0) {
                // The adapter and its layout manager are set up once per holder; a recycled or
                // rebound holder only receives new data.
                if (holderTwo.consultListAdapter == null) {
                    holderTwo.consultListAdapter = new ConsultListAdapter(consultClassList.get(0), context);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    holderTwo.rv_consult_list.setLayoutManager(layoutManager);
                    holderTwo.rv_consult_list.setAdapter(holderTwo.consultListAdapter);
                } else {
                    holderTwo.consultListAdapter.setNewData(consultClassList.get(0));
                }
            }

            // A fresh pager adapter is made on each bind over the shared consultViews built in
            // setNewData.
            BasePagerAdapter basePagerAdapter = new BasePagerAdapter(consultViews);
            holderTwo.vp_pager_consult.setAdapter(basePagerAdapter);

            // Dots and old listeners are cleared first; without this, each rebind would add
            // another set of dots and another listener toggling them.
            holderTwo.ll_dot_consult.removeAllViews();
            holderTwo.vp_pager_consult.clearOnPageChangeListeners();
            // With one page or none, no dots are drawn and no listener is added.
            if (consultViews.size() > 1) {
                for (int i = 0; i < consultViews.size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.dot, null);
                    holderTwo.ll_dot_consult.addView(view);
                }
                // Example: the user was on page 2 and new data yields only 2 pages, so the index
                // goes back to 0 before getChildAt is used with it.
                if (curIndexConsult >= consultViews.size()) {
                    curIndexConsult = 0;
                }
                // Highlight the dot of the current page
                holderTwo.ll_dot_consult.getChildAt(curIndexConsult).findViewById(R.id.v_dot).setSelected(true);
                // The pager is moved to the saved page so a rebind keeps the user's place.
                holderTwo.vp_pager_consult.setCurrentItem(curIndexConsult);

                holderTwo.vp_pager_consult.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // The old dot is cleared through curIndexConsult before it is overwritten;
                        // swapping these steps would leave the previous dot selected.
                        holderTwo.ll_dot_consult.getChildAt(curIndexConsult).findViewById(R.id.v_dot).setSelected(false);
                        holderTwo.ll_dot_consult.getChildAt(i).findViewById(R.id.v_dot).setSelected(true);
                        curIndexConsult = i;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            }
        } else if (holder instanceof HolderThree) {
            HolderThree holderThree = (HolderThree) holder;
            // The banner is shown only for flag 1 with a non-empty target; otherwise it is removed
            // from layout.
            if (isShowTraffic == 1 && !trafficUrl.equals("")) {
                holderThree.iv_image.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoadImage(context, traffic_banner, holderThree.iv_image, R.mipmap.place_lesson_image);
            } else {
                holderThree.iv_image.setVisibility(View.GONE);
            }

            // The employment-rank image is loaded on every bind, whether or not the traffic banner
            // shows.
            GlideLoadUtils.getInstance().glideLoadImage(context, EMPLOYMENT_RANK_BANNER_URL, holderThree.iv_employment_rank, R.mipmap.place_lesson_image);

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holderThree.iv_employment_rank.getLayoutParams();
            // This reads the visibility just set above, so it must run after that branch: margin 0
            // when the banner is visible, else the dp_10 size.
            int margin = holderThree.iv_image.getVisibility() == View.VISIBLE ? 0 : context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            layoutParams.topMargin = margin;
            holderThree.iv_employment_rank.setLayoutParams(layoutParams);

            // Titles and views are paired by index; the tab layout then takes its tabs from this
            // pager.
            BaseTabPagerViewAdapter baseTabPagerViewAdapter = new BaseTabPagerViewAdapter(titles, views);
            holderThree.vp_viewPager.setAdapter(baseTabPagerViewAdapter);
            holderThree.tl_tabTitle.setupWithViewPager(holderThree.vp_viewPager);

            // A limit of 4 keeps all four hot-search pages alive, so switching tabs does not
            // rebuild them.
            holderThree.vp_viewPager.setOffscreenPageLimit(4);

            // When serverList is null the service block is left as the previous bind set it.
            if (serverList != null) {
                holderThree.tv_service_title.setText(serverList.getTitle());
                holderThree.tv_service_title.setTypeface(type);
                holderThree.tv_service_describe.setText(serverList.getDesc());

                // Service adapter is created once per holder and fed new lists after that.
                if (holderThree.homeServiceListAdapter == null) {
                    holderThree.homeServiceListAdapter = new HomeServiceListAdapter(serverList.getList(), context);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    holderThree.rv_service_list.setLayoutManager(layoutManager);
                    holderThree.rv_service_list.setAdapter(holderThree.homeServiceListAdapter);
                } else {
                    holderThree.homeServiceListAdapter.setNewData(serverList.getList());
                }
            }
        } else if (holder instanceof HolderFour) {
            final HolderFour holderFour = (HolderFour) holder;
            holderFour.tv_home_topic.setTypeface(type);

            // The inline topic list shows the first page; the pager holds every page.
            if (topicClassList != null && topicClassList.size() > 0) {
                if (holderFour.topicListAdapter == null) {
                    holderFour.topicListAdapter = new TopicListAdapter(topicClassList.get(0), context);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    holderFour.rv_topic_list.setLayoutManager(layoutManager);
                    holderFour.rv_topic_list.setAdapter(holderFour.topicListAdapter);
                } else {
                    holderFour.topicListAdapter.setNewData(topicClassList.get(0));
                }
            }

            // Rebuilt each bind over the shared topicViews, like the journal pager.
            BasePagerAdapter basePagerAdapter1 = new BasePagerAdapter(topicViews);
            holderFour.vp_pager_topic.setAdapter(basePagerAdapter1);

            // Cleared before rebuilding so repeated binds do not stack dots or listeners.
            holderFour.ll_dot_topic.removeAllViews();
            holderFour.vp_pager_topic.clearOnPageChangeListeners();
            if (topicViews.size() > 1) {
                for (int i = 0; i < topicViews.size(); i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.dot, null);
                    holderFour.ll_dot_topic.addView(view);
                }
                // The saved topic page is clamped to 0 when the new data has fewer pages.
                if (curIndexTopic >= topicViews.size()) {
                    curIndexTopic = 0;
                }
                holderFour.ll_dot_topic.getChildAt(curIndexTopic).findViewById(R.id.v_dot).setSelected(true);
                holderFour.vp_pager_topic.setCurrentItem(curIndexTopic);

                holderFour.vp_pager_topic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Clears the dot at the old index before recording the new one, the same
                        // order as the journal pager.
                        holderFour.ll_dot_topic.getChildAt(curIndexTopic).findViewById(R.id.v_dot).setSelected(false);
                        holderFour.ll_dot_topic.getChildAt(i).findViewById(R.id.v_dot).setSelected(true);
                        curIndexTopic = i;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
            }
        } else if (holder instanceof HolderFive) {
            HolderFive holderFive = (HolderFive) holder;
            holderFive.tv_home_lesson.setTypeface(type);

            // Only a null check is needed here, since an empty course list makes position 4 a
            // blank row instead.
            if (recommend_course != null) {
                if (holderFive.homeLessonAdapter == null) {
                    holderFive.homeLessonAdapter = new HomeLessonAdapter(recommend_course, context);
                    // Courses are laid out as a two-column grid.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    holderFive.rv_lesson_list.setLayoutManager(gridLayoutManager);
                    holderFive.rv_lesson_list.setAdapter(holderFive.homeLessonAdapter);
                } else {
                    holderFive.homeLessonAdapter.setNewList(recommend_course);
                }
            }

            // When jobList is null the job block keeps whatever an earlier bind put there.
            if (jobList != null) {
                holderFive.tv_job_title.setText(jobList.getTitle());
                holderFive.tv_job_title.setTypeface(type);
                holderFive.tv_job_describe.setText(jobList.getDesc());

                if (holderFive.HomeJobListAdapter == null) {
                    holderFive.HomeJobListAdapter = new HomeJobListAdapter(jobList.getList(), context);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    holderFive.rv_job_list.setLayoutManager(layoutManager);
                    holderFive.rv_job_list.setAdapter(holderFive.HomeJobListAdapter);
                } else {
                    holderFive.HomeJobListAdapter.setNewData(jobList.getList());
                }
            }
            // The row position is stored as a tag on the view that the click callback later
            // receives.
            holderFive.tv_job_more.setTag(position);
        } else if (holder instanceof HolderSix) {
            HolderSix holderSix = (HolderSix) holder;
            holderSix.tv_home_organizer.setTypeface(type);
            holderSix.tv_home_scholar.setTypeface(type);

            // The scholar title and list are shown or hidden together, depending on whether any
            // stories exist.
            if (student_story_list != null && student_story_list.size() > 0) {
                holderSix.rl_scholar_title.setVisibility(View.VISIBLE);
                holderSix.rv_scholar_list.setVisibility(View.VISIBLE);
                if (holderSix.homeScholarAdapter == null) {
                    holderSix.homeScholarAdapter = new HomeScholarAdapter(student_story_list, context);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    // Student stories scroll horizontally.
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holderSix.rv_scholar_list.setLayoutManager(linearLayoutManager);
                    holderSix.rv_scholar_list.setAdapter(holderSix.homeScholarAdapter);
                } else {
                    holderSix.homeScholarAdapter.setNewList(student_story_list);
                }
            } else {
                holderSix.rl_scholar_title.setVisibility(View.GONE);
                holderSix.rv_scholar_list.setVisibility(View.GONE);
            }

            // A null organizer list leaves both views as they were; an empty one shows the
            // placeholder and hides the list.
            if (organizer_list != null) {
                if (organizer_list.size() > 0) {
                    holderSix.ll_organizers_empty.setVisibility(View.GONE);
                    holderSix.rv_organizers_list.setVisibility(View.VISIBLE);
                    if (holderSix.homeOrganizerAdapter == null) {
                        // The organizer adapter is the one nested adapter that also gets the
                        // fragment.
                        holderSix.homeOrganizerAdapter = new HomeOrganizerAdapter(organizer_list, context, fragment);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        holderSix.rv_organizers_list.setLayoutManager(linearLayoutManager);
                        holderSix.rv_organizers_list.setAdapter(holderSix.homeOrganizerAdapter);
                    } else {
                        holderSix.homeOrganizerAdapter.setNewList(organizer_list);
                    }
                } else {
                    holderSix.ll_organizers_empty.setVisibility(View.VISIBLE);
                    holderSix.rv_organizers_list.setVisibility(View.GONE);
                }
            }

            // The first news item fills the banner and the rest fill the list below it.
            if (newsList != null) {
                holderSix.tv_new_title.setText(newsList.getTitle());
                holderSix.tv_new_title.setTypeface(type);
                holderSix.tv_new_describe.setText(newsList.getDesc());
                List<NewBean> list = newsList.getList();
                // With no news the banner is not touched and keeps the image from an earlier bind.
                if (list.size() > 0) {
                    NewBean newBean = list.get(0);
                    GlideLoadUtils.getInstance().glideLoadImage(context, newBean.getTheme_img_url(), holderSix.iv_banner, R.mipmap.place_book_image);
                    holderSix.tv_banner_title.setText(newBean.getTitle());
                }

                if (holderSix.homeNewsAdapter == null) {
                    // Math.min keeps the start index valid: an empty list gives subList(0,0),
                    // which is empty, and 3 items give subList(1,3), items 1 and 2.
                    holderSix.homeNewsAdapter = new HomeNewsAdapter(context, list.subList(Math.min(1, list.size()), list.size()));
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    holderSix.rv_new_list.setLayoutManager(layoutManager);
                    holderSix.rv_new_list.setAdapter(holderSix.homeNewsAdapter);
                } else {
                    holderSix.homeNewsAdapter.setNewData(list.subList(Math.min(1, list.size()), list.size()));
                }
            }
            // Both "more" links carry the row position as a tag for the callback.
            holderSix.tv_scholar_more.setTag(position);
            holderSix.tv_organizers_more.setTag(position);
        } else if (holder instanceof HolderSeven) {
            HolderSeven holderSeven = (HolderSeven) holder;
            holderSeven.tv_home_article.setTypeface(type);

            // The article adapter gets the same list object that loadArticleMore appends to, and
            // setNewList on later binds passes it again.
            if (holderSeven.homeCommunityAdapter == null) {
                holderSeven.homeCommunityAdapter = new HomeCommunityAdapter(quality_article, context);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holderSeven.rv_community_list.setLayoutManager(linearLayoutManager);
                holderSeven.rv_community_list.setAdapter(holderSeven.homeCommunityAdapter);
            } else {
                holderSeven.homeCommunityAdapter.setNewList(quality_article);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always seven rows; hidden sections are blank rows rather than a smaller count.
        return 7;
    }

    /**
     * Placeholder for a hidden section; it holds no views and binds nothing.
     */
    public class HolderEmpty extends RecyclerView.ViewHolder {
        public HolderEmpty(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row 0 binds nothing and registers no listeners, so it shows only its layout.
     */
    public class HolderOne extends RecyclerView.ViewHolder implements View.OnClickListener {
        public HolderOne(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * consultListAdapter stays null until the first bind fills it.
     */
    public class HolderTwo extends RecyclerView.ViewHolder {
        private TextView tv_home_consult;
        private ViewPager vp_pager_consult;
        private LinearLayout ll_dot_consult;
        private RecyclerView rv_consult_list;
        private ConsultListAdapter consultListAdapter;

        public HolderTwo(@NonNull View itemView) {
            super(itemView);
            tv_home_consult = itemView.findViewById(R.id.tv_home_consult);
            rv_consult_list = itemView.findViewById(R.id.rv_consult_list);
            vp_pager_consult = itemView.findViewById(R.id.vp_pager_consult);
            ll_dot_consult = itemView.findViewById(R.id.ll_dot_consult);
        }
    }

    /**
     * Holds the traffic banner, the employment-rank image, the hot-search tabs and the service
     * list; both images send their clicks to this holder.
     */
    public class HolderThree extends RecyclerView.ViewHolder implements View.OnClickListener {
        private HotTextChangeTabLayout tl_tabTitle;
        private ViewPager vp_viewPager;
        private HomeExchangeImageView iv_image;
        private HomeExchangeImageView iv_employment_rank;
        private TextView tv_service_title;
        private TextView tv_service_describe;
        private RecyclerView rv_service_list;
        private HomeServiceListAdapter homeServiceListAdapter;

        public HolderThree(@NonNull View itemView) {
            super(itemView);
            tl_tabTitle = itemView.findViewById(R.id.tl_tabTitle);
            vp_viewPager = itemView.findViewById(R.id.vp_viewPager);
            iv_image = itemView.findViewById(R.id.iv_image);
            iv_employment_rank = itemView.findViewById(R.id.iv_employment_rank);
            tv_service_title = itemView.findViewById(R.id.tv_service_title);
            tv_service_describe = itemView.findViewById(R.id.tv_service_describe);
            rv_service_list = itemView.findViewById(R.id.rv_service_list);
            iv_image.setOnClickListener(this);
            iv_employment_rank.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_employment_rank) {
                Intent intent = new Intent(context, H5Activity.class);
                intent.putExtra("intent_source", "employmentRank");
                intent.putExtra("intent_h5_url", EMPLOYMENT_RANK_PAGE_URL);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, TopicPageActivity.class);
                intent.putExtra("intent_url", trafficUrl);
                intent.putExtra("intent_h5_url", traffic_h5_url);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Topic counterpart of HolderTwo; topicListAdapter stays null until the first bind.
     */
    public class HolderFour extends RecyclerView.ViewHolder {
        private TextView tv_home_topic;
        private ViewPager vp_pager_topic;
        private LinearLayout ll_dot_topic;
        private RecyclerView rv_topic_list;
        private TopicListAdapter topicListAdapter;

        public HolderFour(@NonNull View itemView) {
            super(itemView);
            tv_home_topic = itemView.findViewById(R.id.tv_home_topic);
            rv_topic_list = itemView.findViewById(R.id.rv_topic_list);
            vp_pager_topic = itemView.findViewById(R.id.vp_pager_topic);
            ll_dot_topic = itemView.findViewById(R.id.ll_dot_topic);
        }
    }

    /**
     * Courses and jobs row; both "more" links go to the host, which tells them apart by the view's
     * id.
     */
    public class HolderFive extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_home_lesson;
        private TextView tv_lesson_more;
        private RecyclerView rv_lesson_list;
        private HomeLessonAdapter homeLessonAdapter;
        private TextView tv_job_title;
        private TextView tv_job_describe;
        private RecyclerView rv_job_list;
        private HomeJobListAdapter HomeJobListAdapter;
        private TextView tv_job_more;

        public HolderFive(@NonNull View itemView) {
            super(itemView);
            tv_home_lesson = itemView.findViewById(R.id.tv_home_lesson);
            tv_lesson_more = itemView.findViewById(R.id.tv_lesson_more);
            rv_lesson_list = itemView.findViewById(R.id.rv_lesson_list);
            tv_job_title = itemView.findViewById(R.id.tv_job_title);
            tv_job_describe = itemView.findViewById(R.id.tv_job_describe);
            rv_job_list = itemView.findViewById(R.id.rv_job_list);
            tv_job_more = itemView.findViewById(R.id.tv_job_more);

            tv_lesson_more.setOnClickListener(this);
            tv_job_more.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                // getAdapterPosition gives the current position, or NO_POSITION while the row is
                // being removed or not yet laid out.
                onItem.setOnItem(view, getAdapterPosition());
            }
        }
    }

    /**
     * Scholars, organizers and news in one row; the two "more" links go to the host and the banner
     * opens the first news item.
     */
    public class HolderSix extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_home_organizer;
        private RecyclerView rv_organizers_list;
        private HomeOrganizerAdapter homeOrganizerAdapter;
        private TextView tv_organizers_more;
        private RelativeLayout rl_scholar_title;
        private TextView tv_home_scholar;
        private RecyclerView rv_scholar_list;
        private TextView tv_scholar_more;
        private HomeNewsAdapter homeNewsAdapter;
        private HomeScholarAdapter homeScholarAdapter;
        private LinearLayout ll_organizers_empty;
        private TextView tv_new_title;
        private TextView tv_new_describe;
        private RecyclerView rv_new_list;
        private CommonImageView iv_banner;
        private TextView tv_banner_title;

        public HolderSix(@NonNull View itemView) {
            super(itemView);
            tv_home_organizer = itemView.findViewById(R.id.tv_home_organizer);
            tv_organizers_more = itemView.findViewById(R.id.tv_organizers_more);
            rv_organizers_list = itemView.findViewById(R.id.rv_organizers_list);
            ll_organizers_empty = itemView.findViewById(R.id.ll_organizers_empty);
            rl_scholar_title = itemView.findViewById(R.id.rl_scholar_title);
            tv_home_scholar = itemView.findViewById(R.id.tv_home_scholar);
            tv_scholar_more = itemView.findViewById(R.id.tv_scholar_more);
            rv_scholar_list = itemView.findViewById(R.id.rv_scholar_list);
            tv_new_title = itemView.findViewById(R.id.tv_new_title);
            tv_new_describe = itemView.findViewById(R.id.tv_new_describe);
            rv_new_list = itemView.findViewById(R.id.rv_new_list);
            iv_banner = itemView.findViewById(R.id.iv_banner);
            tv_banner_title = itemView.findViewById(R.id.tv_banner_title);
            tv_organizers_more.setOnClickListener(this);
            tv_scholar_more.setOnClickListener(this);
            iv_banner.setOnClickListener(this);

            // Registered once in the constructor because the holder outlives single binds;
            // reaching the end of the organizer list asks the host for more, and loadOrganizerMore
            // is the adapter's entry for appending that page.
            rv_organizers_list.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    if (onItem != null) {
                        onItem.setOnOrganizerLoadMore();
                    }
                }
            });
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_banner:
                    // Opens the first news item, the same one shown on the banner at bind, after
                    // checking the list exists and is non-empty.
                    if (newsList != null && newsList.getList() != null && newsList.getList().size() > 0) {
                        Intent intent = new Intent(context, HomeNewsActivity.class);
                        intent.putExtra("intent_news_id", newsList.getList().get(0).getId());
                        context.startActivity(intent);
                    }
                    break;
                // Both "more" links share one path to the host callback.
                case R.id.tv_organizers_more:
                case R.id.tv_scholar_more:
                    if (onItem != null) {
                        onItem.setOnItem(view, getAdapterPosition());
                    }
                    break;
            }
        }
    }

    /**
     * Article row; only its "more" link is registered with this holder.
     */
    public class HolderSeven extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_home_article;
        private RecyclerView rv_community_list;
        private HomeCommunityAdapter homeCommunityAdapter;
        private TextView tv_community_more;

        public HolderSeven(@NonNull View itemView) {
            super(itemView);
            tv_home_article = itemView.findViewById(R.id.tv_home_article);
            tv_community_more = itemView.findViewById(R.id.tv_community_more);
            rv_community_list = itemView.findViewById(R.id.rv_community_list);
            tv_community_more.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItem != null) {
                onItem.setOnItem(view, getAdapterPosition());
            }
        }
    }

    /**
     * Replaces any earlier callback; passing null turns off forwarding, since every caller checks
     * for null.
     */
    public void setOnItemClick(HomeAdapter.onItem onItem) {
        this.onItem = onItem;
    }

    /**
     * setOnItem receives the clicked view and its row position; setOnOrganizerLoadMore is called
     * when the organizer list scrolls to its end.
     */
    public interface onItem {
        void setOnItem(View v, int position);

        void setOnOrganizerLoadMore();
    }

    /**
     * Appends into the list kept since setNewData, so that list must be non-null and growable; the
     * rebind then hands the grown list to the article adapter.
     */
    public void loadArticleMore(List<HomeArticleBean> quality_article) {
        this.quality_article.addAll(quality_article);
        notifyDataSetChanged();
    }

    /**
     * Appends to the held organizer list and rebinds, so row 5 passes the longer list to
     * setNewList; no pages or groups are rebuilt.
     */
    public void loadOrganizerMore(List<OrganizerListBean> organizer_list) {
        this.organizer_list.addAll(organizer_list);
        notifyDataSetChanged();
    }
}
