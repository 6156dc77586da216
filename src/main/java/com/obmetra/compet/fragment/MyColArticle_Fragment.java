/*
 * Shows a paged list of collected articles, either the viewer's own or another user's when an id
 * is given, loaded from the journal endpoint. onCreateView restores other_id from the arguments
 * and wires the reload button and pull-to-refresh to refreshData, and the list's load-more to
 * getNextPageData. onActivityCreated creates dataArrayList, picks the empty text, starts the first
 * refresh and then gives the same list to the adapter. refreshData resets page to 1 and replaces
 * the rows; getNextPageData moves page up and appends, and moves it back down when the request
 * fails.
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
import com.obmetra.compet.adapter.SKMyPubArticleListAdapter;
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
public class MyColArticle_Fragment extends Fragment {
    private View errView; // 错误
    private View emptyView; // 无内容
    private SwipeRefreshLayout mSwipyRefreshLayout;
    private HaoRecyclerView mListView;
    Handler mHandler = new Handler();
    private ArrayList<CircleList> dataArrayList;
    private SKMyPubArticleListAdapter mAdapter = null;
    /**
     * Holds the last page number requested: refreshData sets it to 1, and getNextPageData raises
     * it by one before each request and lowers it by one on failure.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the threshold that turns load-more off, so changing
     * it changes both.
     */
    private int limit = 10;
    /**
     * Without an id this stays "", so user_id is left out and the viewer's own empty text is
     * shown. Only a null or empty id leaves user_id out.
     */
    private String other_id = "";
    private Gson gson = new Gson();
    private LinearLayout llLoadingView;

    private TextView emp;

    public MyColArticle_Fragment() {
    }

    /**
     * other_id is also kept in the arguments, so a fragment recreated by Android through the
     * no-argument constructor reads it back in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public MyColArticle_Fragment(String other_id) {
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("other_id", other_id);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reading the arguments restores the id after recreation; if the bundle lacks the key,
        // getString returns null, which TextUtils.isEmpty treats the same as "".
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

        // isEmpty is true for both null and "", so either case picks the viewer's own empty text.
        if (TextUtils.isEmpty(other_id)) {
            emp.setText("你还没有收藏过文章哦，快去浏览吧~");
        } else {
            emp.setText("Ta还没有收藏过文章哦~");
        }

        // refreshData runs before mAdapter is assigned on the next line, and its success callback
        // calls mAdapter.notifyDataSetChanged, so the response must not be delivered before this
        // method returns.
        refreshData();
        // The adapter receives dataArrayList itself, the list that the request callbacks clear and
        // fill before notifying it.
        mAdapter = new SKMyPubArticleListAdapter(getActivity(), dataArrayList);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Resetting to 1 restarts paging: if pages 1 to 3 were loaded, page was 3, and the next
        // load-more after this refresh asks for page 2.
        page = 1;
        Bundle bundle = new Bundle();
        bundle.putString("page", String.valueOf(page));
        bundle.putString("limit", String.valueOf(limit));
        bundle.putString("from", String.valueOf(4));
        // user_id is added only for another user's list; without it the request carries no user
        // id.
        if (!TextUtils.isEmpty(other_id)) {
            bundle.putString("user_id", other_id);
        }
        // Both methods build the URL from the same path and parameters, differing only in page, so
        // a refresh and the later pages come from the same list.
        String URL = HttpUtil.getRequestURL("v4/", "c/l/journal?", bundle);
        HttpAsyncTask httpAsyncTask = new HttpAsyncTask(getActivity(), URL, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject resultJSON) throws JSONException {
                if (resultJSON != null) {
                    errView.setVisibility(View.GONE);// 初始化错误界面状态
                    ArrayList<CircleList> tempList = new ArrayList<>();
                    // A missing "journal_list" key or a malformed entry throws JSONException out
                    // of this callback before dataArrayList is touched, because rows are parsed
                    // into tempList first.
                    JSONArray jsonArray = new JSONArray(resultJSON.getString("journal_list"));
                    CircleList circleList = new CircleList();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tempJson = jsonArray.getJSONObject(i);
                        circleList = gson.fromJson(tempJson.toString(), CircleList.class);
                        tempList.add(circleList);
                    }

                    // Clearing and refilling keeps the same list instance the adapter was given,
                    // rather than assigning a new list to the field.
                    dataArrayList.clear();
                    dataArrayList.addAll(tempList);
                    mAdapter.notifyDataSetChanged();

                    // A page shorter than 10 items is taken as the last one.
                    if (tempList.size() < limit) {
                        // Example: 7 rows returned is below 10, so load-more is switched off;
                        // exactly 10 rows leaves it on, and a later empty page then switches it
                        // off.
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);
                    }
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);

                    // Zero rows shows the empty view even though the request succeeded.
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
                // A failed refresh shows the error view only when nothing is listed; rows from an
                // earlier load stay on screen and no error is shown.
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
     * 获取下一页数据
     */
    public void getNextPageData() {
        // page moves up before the request so that the query asks for the next page; both failure
        // callbacks move it back.
        page++;
        Bundle bundle = new Bundle();
        bundle.putString("page", String.valueOf(page));
        bundle.putString("limit", String.valueOf(limit));
        bundle.putString("from", String.valueOf(4));
        if (!TextUtils.isEmpty(other_id)) {
            bundle.putString("user_id", other_id);
        }

        String URL = HttpUtil.getRequestURL("v4/", "c/l/journal?", bundle);
        HttpAsyncTask httpAsyncTask = new HttpAsyncTask(getActivity(), URL, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject resultJSON) throws JSONException {
                if (resultJSON != null) {
                    errView.setVisibility(View.GONE);// 初始化错误界面状态
                    ArrayList<CircleList> tempList = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(resultJSON.getString("journal_list"));
                    CircleList circleList = new CircleList();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject tempJson = jsonArray.getJSONObject(i);
                        circleList = gson.fromJson(tempJson.toString(), CircleList.class);
                        tempList.add(circleList);
                    }
                    // New rows go after the existing ones, unlike refreshData, which replaces
                    // them.
                    dataArrayList.addAll(tempList);
                    if (tempList.size() < limit) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Load-more is marked complete here whether or not resultJSON was null.
                mListView.loadMoreComplete();
                try {
                    isLoadingViewVisible(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailed(int returnCode, String msg) {
                // Moving page back means the next load-more asks for the same page again: a failed
                // page 3 leaves page at 2, and the retry requests 3.
                page--;
                // The no-argument Handler binds to the looper of the thread running this callback,
                // and loadMoreComplete is posted there 2000 ms later.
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
     * Does nothing when the layout has no ll_loading_view, because findViewById then left the
     * field null.
     */
    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }
}
