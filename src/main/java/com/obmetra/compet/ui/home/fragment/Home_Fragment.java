/*
 * Home screen: a tab bar over a pager of child fragments, plus top-bar actions for scanning,
 * sign-in, search and an AI page. initView builds parallel title and fragment lists. The tour and
 * news tabs are added only when their per-version switches equal 1. mPosition follows the selected
 * page. getCurrentHomeTab maps mPosition back to a tab kind using the same switches, so single and
 * double taps on the home button reported by MainActivity post the matching EventBus scroll-to-top
 * or refresh event. Scan results come back through onActivityResult and are routed by their text.
 */
package com.obmetra.compet.ui.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.obmetra.compet.R;
import com.obmetra.compet.api.SKApp;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.MainTextChangeTabLayout;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.ErCodeActivity;
import com.obmetra.compet.ui.home.activity.H5Activity;
import com.obmetra.compet.ui.home.activity.ScanActivity;
import com.obmetra.compet.ui.home.activity.SearchActivity;
import com.obmetra.compet.ui.news.fragment.Home_News_Fragment;
import com.obmetra.compet.ui.signin.activity.SignInActivity;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页
 */

public class Home_Fragment extends BaseFragment implements ViewPager.OnPageChangeListener, MainActivity.OnHomeClickItem {

    @BindView(R.id.tl_tabTitle)
    MainTextChangeTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    NoScrollViewPager vpViewPager;
    @BindView(R.id.iv_sk_ai)
    ImageView ivSkAi;
    /**
     * mTitle and mFragment are parallel: title i labels fragment i, so every conditional add must
     * happen in both lists under the same condition.
     */
    private List<String> mTitle;
    private List<Fragment> mFragment;
    /**
     * Index of the selected page, written by onPageSelected and setSelectHomePosition and read by
     * getCurrentHomeTab.
     */
    private int mPosition;
    private String versionName;
    BaseTabPagerAdapter baseTabPagerAdapter;

    @Override
    protected void initView(View rootView) {
        versionName = SKApp.getInstance().getVersionName();
        // The AI entry icon is shown only when the switch is exactly 1; any other value hides it.
        if (LoginUtil.getIsShowAi()==1){
            ivSkAi.setVisibility(View.VISIBLE);
        }else {
            ivSkAi.setVisibility(View.GONE);
        }
        mTitle = new ArrayList<>();
        mFragment = new ArrayList<>();

        mTitle.add("精选");
        mTitle.add("竞赛专题");
        mTitle.add("活动广场");
        // With the tour switch on, 游学 takes index 3 and pushes 保研讲座 to index 4. The matching
        // fragment add below keeps both lists aligned.
        if (LoginUtil.getIsShowTour(versionName)==1){
            mTitle.add("游学");
        }
        mTitle.add("保研讲座");
        if (LoginUtil.getIsShowNew(versionName)==1){
            mTitle.add(LoginUtil.getNewName(versionName));
        }

        mFragment.add(new ChoicenessFragment());
        mFragment.add(new CompetitionSubjectFragment());
        mFragment.add(new ActiveFragment());
        if (LoginUtil.getIsShowTour(versionName)==1){
            mFragment.add(new TourFragment());
        }
        mFragment.add(new HomeBaoyanLectureFragment());
//          新闻栏目根据后台按版本号返回的开关决定是否显示
        if (LoginUtil.getIsShowNew(versionName)==1){
            mFragment.add(new Home_News_Fragment());
        }


        // The adapter receives both lists together, so each pager page and its tab title come from
        // the same index.
        baseTabPagerAdapter = new BaseTabPagerAdapter(getChildFragmentManager(), mTitle, mFragment);
        vpViewPager.setCanScroll(true);
        vpViewPager.setAdapter(baseTabPagerAdapter);
        tlTabTitle.setupWithViewPager(vpViewPager);
        vpViewPager.addOnPageChangeListener(this);
        ((MainActivity) getActivity()).setOnItemClick(this);
        // Starts on the first tab without animation and syncs the tab bar's highlight by hand, so
        // mPosition, pager and indicator agree from the start.
        mPosition = 0;
        vpViewPager.setCurrentItem(0, false);
        tlTabTitle.onPageSelected(0);
        MobclickAgent.onEvent(getActivity(),"home_enter");
        // Tells the host which home tab is showing, here always 0 because of the reset above.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).notifyHomeViewPagerTabChanged(vpViewPager.getCurrentItem());
        }
    }

    /**
     * Kinds of home tab, independent of the index each one gets once optional tabs are counted.
     */
    private enum HomeTab {
        CHOICENESS,
        COMPETITION,
        ACTIVITY,
        TOUR,
        MOMENT,
        NEWS
    }

    /**
     * 根据当前指示器位置和接口开关，判定当前页面对应的Tab标识。
     */
    private HomeTab getCurrentHomeTab() {
        // The four branches mirror the four tab layouts initView can build. Example: tour on and
        // news off gives 精选, 竞赛专题, 活动广场, 游学, 保研讲座, so position 3 is TOUR and position 4 is MOMENT.
        int isShowTour = LoginUtil.getIsShowTour(versionName);
        int isShowNew = LoginUtil.getIsShowNew(versionName);
        if (isShowTour == 0 && isShowNew == 0) {
            switch (mPosition) {
                case 0:
                    return HomeTab.CHOICENESS;
                case 1:
                    return HomeTab.COMPETITION;
                case 2:
                    return HomeTab.ACTIVITY;
                case 3:
                    return HomeTab.MOMENT;
                default:
                    return null;
            }
        } else if (isShowTour != 0 && isShowNew == 0) {
            switch (mPosition) {
                case 0:
                    return HomeTab.CHOICENESS;
                case 1:
                    return HomeTab.COMPETITION;
                case 2:
                    return HomeTab.ACTIVITY;
                case 3:
                    return HomeTab.TOUR;
                case 4:
                    return HomeTab.MOMENT;
                default:
                    return null;
            }
        } else if (isShowTour == 0 && isShowNew != 0) {
            switch (mPosition) {
                case 0:
                    return HomeTab.CHOICENESS;
                case 1:
                    return HomeTab.COMPETITION;
                case 2:
                    return HomeTab.ACTIVITY;
                case 3:
                    return HomeTab.MOMENT;
                case 4:
                    return HomeTab.NEWS;
                default:
                    return null;
            }
        } else {
            switch (mPosition) {
                case 0:
                    return HomeTab.CHOICENESS;
                case 1:
                    return HomeTab.COMPETITION;
                case 2:
                    return HomeTab.ACTIVITY;
                case 3:
                    return HomeTab.TOUR;
                case 4:
                    return HomeTab.MOMENT;
                case 5:
                    return HomeTab.NEWS;
                case 6:
                    return HomeTab.NEWS;
                default:
                    return null;
            }
        }
    }

    @Override
    public void setOnHomeSingleClick() {
        // 单击首页，当前列表置顶
        HomeTab currentTab = getCurrentHomeTab();
        // A position outside the current layout maps to no tab, and then no event is posted.
        if (currentTab == null) {
            return;
        }
        // Subscribers match on these exact strings, so the text must stay identical on both sides.
        // The single-tap versions ask the list to scroll to its top.
        switch (currentTab) {
            case CHOICENESS:
                EventBus.getDefault().post(new RefreshEvent("首页精选列表置顶"));
                break;
            case COMPETITION:
                EventBus.getDefault().post(new RefreshEvent("首页竞赛列表置顶"));
                break;
            case ACTIVITY:
                EventBus.getDefault().post(new RefreshEvent("首页活动列表置顶"));
                break;
            case TOUR:
                EventBus.getDefault().post(new RefreshEvent("首页游学列表置顶"));
                break;
            case MOMENT:
                EventBus.getDefault().post(new RefreshEvent("首页保研列表置顶"));
                break;
            case NEWS:
                EventBus.getDefault().post(new RefreshEvent("首页新闻列表置顶"));
                break;
            default:
                break;
        }
    }

    @Override
    public void setOnHomeDoubleClick() {
        // 双击首页
        HomeTab currentTab = getCurrentHomeTab();
        if (currentTab == null) {
            return;
        }
        // The double-tap versions ask the current list to reload instead of scrolling.
        switch (currentTab) {
            case CHOICENESS:
                EventBus.getDefault().post(new RefreshEvent("刷新首页精选列表"));
                break;
            case COMPETITION:
                EventBus.getDefault().post(new RefreshEvent("刷新首页竞赛列表"));
                break;
            case ACTIVITY:
                EventBus.getDefault().post(new RefreshEvent("刷新首页活动列表"));
                break;
            case TOUR:
                EventBus.getDefault().post(new RefreshEvent("刷新首页游学列表"));
                break;
            case MOMENT:
                EventBus.getDefault().post(new RefreshEvent("刷新首页保研列表"));
                break;
            case NEWS:
                EventBus.getDefault().post(new RefreshEvent("刷新首页新闻列表"));
                break;
            default:
                break;
        }
    }

    /**
     * 获取当前 ViewPager 中「新闻」页签的索引，未找到则返回 -1。
     */
    public int getNewsTabIndex() {
        // Returns -1 before initView has filled the lists, and also when the news switch left the
        // news tab out.
        if (mFragment == null) {
            return -1;
        }
        for (int i = 0; i < mFragment.size(); i++) {
            final Fragment fragment = mFragment.get(i);
            if (fragment instanceof Home_News_Fragment) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 在新闻页签中选中指定名称的子栏目。
     *
     * @param channelName 栏目名称
     */
    public void selectNewsColumn(String channelName) {
        // Does nothing until the tabs exist, or when no name is given.
        if (mFragment == null || channelName == null) {
            return;
        }
        for (Fragment fragment : mFragment) {
            // Only the first news fragment receives the selection. The loop stops there.
            if (fragment instanceof Home_News_Fragment) {
                ((Home_News_Fragment) fragment).selectColumnByName(channelName);
                break;
            }
        }
    }

    @Override
    public void setSelectHomePosition(int position) {
        // Null checks cover calls that arrive while the views are not bound. The pager jumps
        // without animation, and mPosition is set directly so tap handling uses the new tab.
        if (tlTabTitle != null) {
            tlTabTitle.onPageSelected(position);
        }
        if (vpViewPager != null) {
            vpViewPager.setCurrentItem(position, false);
        }
        mPosition = position;
    }

    /**
     * 设置首页 ViewPager 是否可左右滑动。
     */
    public void setParentPagingEnabled(boolean enable) {
        // Controls only swiping between the home pages. Tab clicks still change the page.
        if (vpViewPager != null) {
            vpViewPager.setCanScroll(enable);
        }
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Resets to the first tab again after initView.
        tlTabTitle.onPageSelected(0);
        vpViewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps mPosition current on swipes and tab clicks, and forwards the new index to the
        // host.
        mPosition = position;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).notifyHomeViewPagerTabChanged(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.iv_scanning, R.id.iv_sign_in,R.id.ll_search,R.id.iv_sk_ai})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scanning:
                MobclickAgent.onEvent(getActivity(),"home_scan_onclick");
                // A return of 0 from the permission helper opens nothing. Any other value starts
                // the scanner with request code 0, and its result comes back in onActivityResult.
                if (PermissionDialogUtil.requestCameraPermission(
                        getActivity(),
                        "\"赛氪\"想使用您的相机，用于帮助您进行后续的扫码服务") == 0) {
                } else {
                    Intent intent = new Intent(getActivity(), ScanActivity.class);
                    startActivityForResult(intent, 0);
                }
                break;
            case R.id.iv_sign_in:
                // A logged-out user is sent to login instead of the sign-in page.
                boolean login = LoginUtil.isLogin();
                if (!login){
                    LoginUtil.goFragmentLogin(this,getActivity());
                }else{
                    startActivity(new Intent(getActivity(), SignInActivity.class));
                }

                break;
            case R.id.ll_search:
                MobclickAgent.onEvent(getActivity(),"home_search_onclick");
                // isFastClick filters repeated taps so that only one search page opens.
                if (!NoFastClickUtils.isFastClick()) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("intent_source", "home");
                    startActivity(intent);
                }

                break;
            case R.id.iv_sk_ai:
                // The AI page is a web page whose URL comes from LoginUtil, opened in H5Activity.
                String url = LoginUtil.getAiUrl();
                Intent aiIntent = new Intent(getActivity(), H5Activity.class);
                aiIntent.putExtra("intent_source", "other");
                aiIntent.putExtra("intent_h5_url", url);
                startActivity(aiIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK is handled as a scan result here, whatever its request code.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) { //扫码结果在result字段中保存
                String result = bundle.getString("result");
                // Links that contain the race path marker open the competition detail screen.
                // Other web links go to an outside viewer, and non-link text goes to
                // ErCodeActivity.
                if (result.startsWith("http://") || result.startsWith("https://")) {
                    if (result.contains("saikr.com/races/")) {
                        String[] race = result.split("saikr.com/races/");
                        if (race[race.length - 1].contains("?")) {
                            // Example: a text after the marker of "123?x=1" gives c_id "123" and
                            // par "x=1". The -1 limit keeps a trailing empty part, so "123?" still
                            // gives par "".
                            String[] strings = race[race.length - 1].split("\\?", -1);
                            Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
                            intent.putExtra("c_id", strings[0]);
                            intent.putExtra("par", strings[1]);
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), CompeteDetailActivity.class);
                            intent.putExtra("c_id", race[race.length - 1]);
                            getActivity().startActivity(intent);
                        }
                    } else {
                        // Hands the URL to whatever app handles ACTION_VIEW, such as a browser.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(result));
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ErCodeActivity.class);
                    intent.putExtra("result", result);
                    getActivity().startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a page-time count that onPause ends under the same key, so the two names must
        // match.
        MobclickAgent.onPageStart("shouye_gongkaike_time"); //页面统计开始
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("shouye_gongkaike_time"); //页面统计结束
    }

}
