/*
 * Shows a paged list of collected question threads, either the viewer's own or those of the user
 * whose id was passed in, fetched from the thread endpoint. The view setup routes a reload tap and
 * a pull-down to refreshData, and the list's load-more event to getNextPageData. onActivityCreated
 * makes dataArrayList, chooses the empty-state text, fires the first refresh and then attaches an
 * adapter built on that same list. page is the shared cursor: a refresh puts it back to 1 and
 * swaps in fresh rows, while each next-page call bumps it, appends the rows and undoes the bump if
 * the request does not succeed.
 */
package com.obmetra.compet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.SKCircleListAdapter;
import com.obmetra.compet.model.CircleList;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MyColTop_Fragment extends Fragment {
    private View errView; // 错误
    private View emptyView; // 无内容
    private SwipeRefreshLayout mSwipyRefreshLayout;
    private HaoRecyclerView mListView;
    Handler mHandler = new Handler();
    private ArrayList<CircleList> dataArrayList;
    private SKCircleListAdapter mAdapter = null;
    /**
     * The page number of the most recent request; refreshData puts it back to 1, and
     * getNextPageData adds one before asking and takes it back if the request fails.
     */
    private int page = 1;
    /**
     * Used both as the requested page size and as the cutoff below which a page counts as the
     * last.
     */
    private int limit = 10;
    /**
     * Without an id this stays "", so user_id is left out and the viewer's own empty text is
     * shown. Only null or "" leaves user_id out.
     */
    private String other_id = "";
    private Gson gson = new Gson();
    private LinearLayout llLoadingView;

    private TextView emp;

    public MyColTop_Fragment() {
    }

    /**
     * The id is also kept in the arguments, so a fragment recreated by Android through the
     * no-argument constructor reads it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public MyColTop_Fragment(String other_id) {
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("other_id", other_id);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments override the field so the id comes back after recreation; a bundle without
        // the key yields null, which the later isEmpty checks treat like "".
        if (getArguments() != null) {
            other_id = getArguments().getString("other_id");
        }
        View view = inflater.inflate(R.layout.mycenter_list_layout, null);

        llLoadingView = (LinearLayout) view.findViewById(R.id.ll_loading_view);

        errView = view.findViewById(R.id.err);
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        emptyView = view.findViewById(R.id.empty);
        emp = (TextView) view.findViewById(R.id.tex);

        mListView = (HaoRecyclerView) view.findViewById(R.id.list);
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        mSwipyRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        dataArrayList = new ArrayList<>();

        // TextUtils.isEmpty covers both null and "", so both cases get the viewer's own empty
        // text.
        if (TextUtils.isEmpty(other_id)) {
            emp.setText("你还没有收藏过问答哦，快去浏览吧~");
        } else {
            emp.setText("Ta还没有收藏过问答哦~");
        }

        // mAdapter is still null while refreshData runs, and its success callback calls
        // notifyDataSetChanged on it, so the reply must arrive only after this method has
        // returned.
        refreshData();
        // The adapter is built over dataArrayList, the list the callbacks later empty and refill
        // before notifying it.
        mAdapter = new SKCircleListAdapter(getActivity(), dataArrayList);
        mListView.setAdapter(mAdapter);
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        // Going back to 1 restarts paging: after pages 1 and 2 were loaded, page was 2, and the
        // first load-more after this refresh asks for page 2 again.
        page = 1;
        Bundle bundle = new Bundle();
        bundle.putString("page", String.valueOf(page));
        bundle.putString("limit", String.valueOf(limit));
        bundle.putString("from", String.valueOf(4));
        // user_id is sent only when another user's id is present, so the viewer's own list is
        // requested without it.
        if (!TextUtils.isEmpty(other_id)) {
            bundle.putString("user_id", other_id);
        }

        // Uses the same path and parameters as getNextPageData, only the page differs, so later
        // pages continue this list.
        String URL = HttpUtil.getRequestURL("v4/", "c/gf/thread?", bundle);
        HttpAsyncTask httpAsyncTask = new HttpAsyncTask(getActivity(), URL, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject resultJSON) throws JSONException {
                if (resultJSON != null) {
                    errView.setVisibility(View.GONE);// 初始化错误界面状态
                    ArrayList<CircleList> tempList = new ArrayList<>();
                    // A missing "thread_list" key or a bad entry throws JSONException out of this
                    // callback while the rows are still in tempList, leaving the shown rows
                    // unchanged.
                    JSONArray jsonArray = new JSONArray(resultJSON.getString("thread_list"));
                    CircleList circleList = new CircleList();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tempJson = jsonArray.getJSONObject(i);
                        circleList = gson.fromJson(tempJson.toString(), CircleList.class);
                        tempList.add(circleList);
                    }

                    // The field keeps the list instance the adapter holds; only its contents are
                    // swapped.
                    dataArrayList.clear();
                    dataArrayList.addAll(tempList);
                    mAdapter.notifyDataSetChanged();

                    // Fewer than 10 items marks the last page.
                    if (tempList.size() < limit) {
                        // Example: 4 rows is fewer than 10, so load-more is disabled; 10 rows
                        // keeps it enabled, and a following page with 0 rows then disables it.
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);
                    }
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);

                    // A successful reply with no rows shows the empty view instead of the list.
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
            public void onRequestFailed(int returnCode, String msg) {
                mListView.refreshComplete();
                mSwipyRefreshLayout.setRefreshing(false);
                try {
                    isLoadingViewVisible(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The error view appears only when the list is empty; after a failed
                // pull-to-refresh, the old rows stay visible without it.
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    errView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestException(Exception exception) {
                mListView.refreshComplete();
                mSwipyRefreshLayout.setRefreshing(false);
                try {
                    isLoadingViewVisible(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    errView.setVisibility(View.VISIBLE);
                }
            }
        });
        httpAsyncTask.execute();


    }


    /**
     * 加载下一页数据
     */
    public void getNextPageData() {
        // Raised first so the request names the next page; the failure callbacks lower it again.
        page++;
        Bundle bundle = new Bundle();
        bundle.putString("page", String.valueOf(page));
        bundle.putString("limit", String.valueOf(limit));
        bundle.putString("from", String.valueOf(4));
        if (!TextUtils.isEmpty(other_id)) {
            bundle.putString("user_id", other_id);
        }

        String URL = HttpUtil.getRequestURL("v4/", "c/gf/thread?", bundle);
        HttpAsyncTask httpAsyncTask = new HttpAsyncTask(getActivity(), URL, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject resultJSON) throws JSONException {
                if (resultJSON != null) {
                    errView.setVisibility(View.GONE);// 初始化错误界面状态
                    ArrayList<CircleList> tempList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(resultJSON.getString("thread_list"));
                    CircleList circleList = new CircleList();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tempJson = jsonArray.getJSONObject(i);
                        circleList = gson.fromJson(tempJson.toString(), CircleList.class);
                        tempList.add(circleList);
                    }
                    // Appends to the current rows, where refreshData would clear them first.
                    dataArrayList.addAll(tempList);
                    if (tempList.size() < limit) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Runs whether or not resultJSON was null, so the load-more state is always
                // released on this path.
                mListView.loadMoreComplete();
                try {
                    isLoadingViewVisible(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailed(int returnCode, String msg) {
                // Undoing the increment makes the retry ask for the same page: if page 4 fails,
                // page returns to 3, and the next load-more requests 4.
                page--;

                // new Handler() uses the looper of the thread that runs this callback;
                // loadMoreComplete runs on it after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mListView.loadMoreComplete();

                    }
                }, 2000);

            }

            @Override
            public void onRequestException(Exception exception) {
                page--;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mListView.loadMoreComplete();
                    }
                }, 2000);

            }
        });
        httpAsyncTask.execute();

    }

    /**
     * A layout without ll_loading_view leaves the field null, and then this method changes
     * nothing.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }
}
