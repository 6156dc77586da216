/*
 * Lists the activities a user follows, in pages fetched by GET from "mya/fl?", for the viewer or
 * for the user whose id was given to the constructor. Pull-to-refresh, the error view's reload
 * button and the first load all go through refreshData. Scrolling to the end of the list calls
 * getNextPageData. Both methods share page and dataArrayList: a refresh restarts at page 1 and
 * replaces the list contents, and a next-page load appends. A reply shorter than 10 items disables
 * further load-more.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.V5EnterActivListAdapter;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class V5CollActive_Fragment extends Fragment {

    private HaoRecyclerView mListView;
    Handler mHandler = new Handler();
    private V5EnterActivListAdapter mAdapter = null;
    /**
     * Current page. It is reset to 1 by refreshData, incremented by getNextPageData, and
     * decremented when that next-page request fails so the same page is requested again.
     */
    private int page = 1;
    /**
     * Sent as "limit". The callbacks test the literal 10, not this field, to decide whether more
     * pages exist.
     */
    private int limit = 10;
    /**
     * Defaults to "", so the no-arg constructor leaves out user_id and shows the second-person
     * text, as any null or empty id does.
     */
    private String other_id = "";
    /**
     * Shared with the adapter, so every update changes this instance in place and then notifies
     * the adapter.
     */
    private ArrayList<ActiveBean.DataBean.ActiveListBean> dataArrayList;
    private Gson gson = new Gson();

    public V5CollActive_Fragment() {

    }

    @SuppressLint("ValidFragment")
    public V5CollActive_Fragment(String other_id) {
        // The id lives only in this field, not in the fragment's argument Bundle.
        this.other_id = other_id;

    }

    private View errView;
    private TextView emp;
    private View emptyView;
    private LinearLayout llLoadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root's layout params from XML are not applied against
        // container.
        View view = inflater.inflate(R.layout.mycenter_list_layout, null);

        llLoadingView = view.findViewById(R.id.ll_loading_view);
        errView = view.findViewById(R.id.err);
        // The reload button restarts from page 1 rather than repeating the last request.
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        emptyView = view.findViewById(R.id.empty);
        emp = view.findViewById(R.id.tex);
        mListView = (HaoRecyclerView) view.findViewById(R.id.list);
        // Fired by the list when it is scrolled to its end.
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        mSwipyRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        mSwipyRefreshLayout.setColorSchemeResources(
                R.color.sk_green);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        return view;
    }

    private SwipeRefreshLayout mSwipyRefreshLayout;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be created before refreshData, whose callbacks touch it. The adapter is set after
        // the request starts, so the callbacks rely on arriving after this method returns.
        dataArrayList = new ArrayList<ActiveBean.DataBean.ActiveListBean>();

        // The empty text is chosen once, from whether an id was given.
        if (TextUtils.isEmpty(other_id)) {
            emp.setText("你还没有关注过活动哦，快去浏览吧~");
        } else {
            emp.setText("Ta还没有关注过活动哦~");
        }
        refreshData();
        mAdapter = new V5EnterActivListAdapter(dataArrayList, this.getActivity());
        mListView.setAdapter(mAdapter);
    }

    /**
     * Reloads from the first page, replacing whatever the list holds. Triggered by the first load,
     * by the reload button and by a swipe.
     */
    public void refreshData() {
        page = 1;
        Bundle params = new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        params.putString("from", String.valueOf(4));
        // user_id is added only for a non-empty id. Otherwise the request names no user.
        if (!TextUtils.isEmpty(other_id)) {
            params.putString("user_id", other_id);
        }
        String url = HttpUtil.getRequestURL("v5/", "mya/fl?", params);
        HttpAsyncTask task = new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject json) throws JSONException {
                if (json != null) {
                    errView.setVisibility(View.GONE);
                    ArrayList<ActiveBean.DataBean.ActiveListBean> result = new ArrayList<>();
                    // getString hands back an array value as JSON text, which is then parsed into
                    // a JSONArray.
                    JSONArray jsonArray = new JSONArray(json.getString("follow_actives"));
                    // Only its class is used, as the target type for each Gson conversion.
                    ActiveBean.DataBean.ActiveListBean entity = new ActiveBean.DataBean.ActiveListBean();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ActiveBean.DataBean.ActiveListBean singleInfo = gson.fromJson(jsonObject.toString(), entity.getClass());
                        result.add(singleInfo);
                    }
                    // Contents are replaced inside the same list object the adapter holds.
                    dataArrayList.clear();
                    dataArrayList.addAll(result);
                    mAdapter.notifyDataSetChanged();
                    // For example, 4 items ends paging and shows the no-more state. Exactly 10
                    // leaves load-more on, and the next scroll requests page 2 even if it comes
                    // back empty.
                    if (result.size() < 10) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);

                    }
                    // Both the list's own refresh state and the swipe spinner are stopped on
                    // success.
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);

                    // The empty view is updated only on a successful reply. A failed refresh never
                    // shows it.
                    if (dataArrayList == null || dataArrayList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                    try {
                        isLoadingViewVisible(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String error) {
                mListView.refreshComplete();
                mSwipyRefreshLayout.setRefreshing(false);
                try {
                    isLoadingViewVisible(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After a failed refresh, items already loaded remain. The error view appears only
                // if the list is still empty.
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    errView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestException(Exception e) {
                mListView.refreshComplete();
                mSwipyRefreshLayout.setRefreshing(false);

                try {
                    isLoadingViewVisible(View.GONE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Same handling as onRequestFailed, so failure codes and thrown exceptions look
                // alike on screen.
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    errView.setVisibility(View.VISIBLE);
                }
            }

        });
        task.execute();
    }

    /**
     * Requests page+1 and appends the reply after the existing items.
     */
    public void getNextPageData() {
        page++;
        Bundle params = new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        params.putString("from", String.valueOf(4));
        if (!TextUtils.isEmpty(other_id)) {
            params.putString("user_id", other_id);
        }
        String url = HttpUtil.getRequestURL("v5/", "mya/fl?", params);
        HttpAsyncTask task = new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject json) throws JSONException {
                // loadMoreComplete below runs whether or not json is null, so the footer is
                // released in both cases.
                if (json != null) {
                    errView.setVisibility(View.GONE);
                    ArrayList<ActiveBean.DataBean.ActiveListBean> result = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(json.getString("follow_actives"));
                    ActiveBean.DataBean.ActiveListBean entity = new ActiveBean.DataBean.ActiveListBean();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ActiveBean.DataBean.ActiveListBean singleInfo = gson.fromJson(jsonObject.toString(), entity.getClass());
                        result.add(singleInfo);
                    }
                    // Appended without clearing, so earlier pages remain.
                    dataArrayList.addAll(result);
                    // A short page, such as 6 items on page 3, ends paging here. A full page of 10
                    // keeps load-more enabled.
                    if (result.size() < 10) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);

                    }
                    mAdapter.notifyDataSetChanged();
                }
                mListView.loadMoreComplete();
                try {
                    isLoadingViewVisible(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String error) {
                // Undoes the increment so the next attempt repeats this page: a failed page 4 sets
                // page back to 3, and the retry asks for 4 again.
                page--;
                // The load-more state is cleared only after 2000 ms, through a new Handler on the
                // calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.loadMoreComplete();
                    }
                }, 2000);

            }

            @Override
            public void onRequestException(Exception e) {
                // Thrown exceptions roll the page back and release the footer exactly as request
                // failures do.
                page--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.loadMoreComplete();
                    }
                }, 2000);
            }

        });
        task.execute();
    }


    /**
     * 是否显示进度圈
     */
    private void isLoadingViewVisible(int visible) {
        // Skipped when the layout has no loading view.
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visible);
        }
    }
}
