/*
 * Builds a tabbed news screen whose tabs are the news columns returned by the presenter. initView
 * creates the presenter and initData asks it for the columns. The getNewClass callback takes one
 * of three paths: it sends the user to log in on code 1201, builds one NewsChildFragment per
 * column behind a pager and tab layout on code 200, or otherwise shows the error view.
 * selectPosition and pendingColumnName carry the wanted tab across the asynchronous load, so a
 * column asked for by name before the tabs exist is applied once they are built. Tapping the error
 * text hides the error view, shows the loading view and requests the columns again.
 */
package com.obmetra.compet.ui.news.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.base.BaseTabPagerStateAdapter;
import com.obmetra.compet.recyclerview.customview.tablayout.TextBoldTabLayout;
import com.obmetra.compet.ui.college.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.NewBean;
import com.obmetra.compet.ui.news.entity.HomeNewClassBean;
import com.obmetra.compet.ui.news.entity.HomeNewDetailBean;
import com.obmetra.compet.ui.news.mvp.contract.IContract;
import com.obmetra.compet.ui.news.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class Home_News_Fragment extends BaseFragment implements IContract.IView, OnTabSelectListener {
    @BindView(R.id.tl_tabTitle)
    TextBoldTabLayout tlTabTitle;
    @BindView(R.id.vp_viewPager)
    ViewPager vpViewPager;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    private List<String> mTabTitle;
    private int selectPosition;
    private List<Fragment> mFragment;
    private BaseTabPagerStateAdapter baseTabPagerAdapter;
    private IContract.IPresenter iPresenter;
    /**
     * Trimmed column name still waiting for a match; cleared when a tab matches, left set
     * otherwise so the next column load tries again.
     */
    private String pendingColumnName;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_home_news_list;
    }

    @Override
    protected void initView(View view) {
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        iPresenter.getNewClass();
    }

    /**
     * Picks the first tab whose trimmed title equals the name, contains it, or is contained in it.
     * For example, "Tech" matches a tab titled " Tech News " because "Tech News" contains "Tech".
     * Tabs are tried in list order, so an earlier partial match beats a later exact one.
     */
    public void selectColumnByName(String name) {
        if (name == null || name.isEmpty()) {
            return;
        }
        String target = name.trim();
        // Saved before the readiness check, so a call made before the tabs are loaded still takes
        // effect in getNewClass.
        pendingColumnName = target;
        if (mTabTitle == null || mTabTitle.isEmpty() || vpViewPager == null || tlTabTitle == null) {
            return;
        }
        for (int i = 0; i < mTabTitle.size(); i++) {
            String title = mTabTitle.get(i);
            if (title == null) {
                continue;
            }
            String current = title.trim();
            if (target.equals(current) || current.contains(target) || target.contains(current)) {
                selectPosition = i;
                vpViewPager.setCurrentItem(i, false);
                // The tab strip is told of the new page directly, alongside the pager, so the
                // highlighted tab matches the shown page.
                tlTabTitle.onPageSelected(i);
                pendingColumnName = null;
                return;
            }
        }
    }

    @OnClick({R.id.tv_error})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_error:
                isErrorViewVisible(View.GONE);
                isLoadingViewVisible(View.VISIBLE);
                iPresenter.getNewClass();
                break;
        }
    }

    @Override
    public void getError(String errorReason) {
        // Swaps the loading view for the error view so the user can retry through tv_error.
        Log.d("请求失败", errorReason);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    /**
     * Required by the view contract; this screen only loads columns, so detail results are
     * ignored.
     */
    @Override
    public void getNewDetail(int code, String msg, HomeNewDetailBean.DataBean homeNewDetailBean) {

    }

    /**
     * Also ignored here; article lists are handled per column by the child fragments.
     */
    @Override
    public void getNewList(int code, String msg, List<NewBean> list, int total_page, List<BannerBean> banner) {

    }

    @Override
    public void getNewClass(int code, List<HomeNewClassBean.DataBean.TopColumnsBean> list) {
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        // The lists are rebuilt on every response, so after a logout or error response they are
        // empty and selectColumnByName returns early.
        mTabTitle = new ArrayList<>();
        mFragment = new ArrayList<>();
        // Code 1201 logs the user out and opens the login screen from this fragment; no tabs are
        // built.
        if (code == 1201) {
            LoginUtil.logout(getContext(), getActivity());
            LoginUtil.goFragmentLogin(Home_News_Fragment.this, getActivity());
        } else if (code == 200) {
            isErrorViewVisible(View.GONE);
            // On code 200 the column list must be non-null; tab i and fragment i come from the
            // same column, so titles and pages stay aligned.
            for (int i = 0; i < list.size(); i++) {
                mTabTitle.add(list.get(i).getName());
                mFragment.add(new NewsChildFragment(list.get(i).getId()));
            }
            baseTabPagerAdapter = new BaseTabPagerStateAdapter(getChildFragmentManager(), mTabTitle, mFragment);
            vpViewPager.setAdapter(baseTabPagerAdapter);
            tlTabTitle.setupWithViewPager(vpViewPager);
            tlTabTitle.setOnTabSelectListener(Home_News_Fragment.this);
            // Applying a pending name here may change selectPosition before the bounds check
            // below.
            if (pendingColumnName != null) {
                selectColumnByName(pendingColumnName);
            }
            // Keeps the index in range when the column count changes. For example, a saved tab 5
            // with only 3 columns now resets to 0.
            if (selectPosition < 0 || selectPosition >= mTabTitle.size()) {
                selectPosition = 0;
            }
            vpViewPager.setCurrentItem(selectPosition, false);
            tlTabTitle.onPageSelected(selectPosition);
        } else {
            isErrorViewVisible(View.VISIBLE);
        }
    }

    /**
     * Reloads the columns the same way as the first load, but without showing the loading view
     * first.
     */
    public void refresh() {
        iPresenter.getNewClass();
    }

    /**
     * The bound views are null once the bindings are cleared, so a late presenter callback only
     * changes visibility while they exist.
     */
    private void isLoadingViewVisible(int visible) {
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (null != llErrorView) {
            llErrorView.setVisibility(visible);
        }
    }
    @Override
    public void onTabSelect(int position) {
        // Remembers the user's tab so a later reload in getNewClass reopens it.
        selectPosition = position;
    }

    @Override
    public void onTabReselect(int position) {
    }
}
