/*
 * Shows a paged, pull-to-refresh list of published articles, either the signed-in user's own or
 * another user's picked by other_id. onCreateView finds the views and wires swipe, the reload
 * button and load-more to the two loaders. onActivityCreated then creates the shared row list,
 * sets the empty-list prompt, starts the first load and attaches an adapter over that same list.
 * refreshData replaces every row with page 1, and getNextPageData appends the next page. Both send
 * the same GET request, which differs only in page, and map each element of the reply's journals
 * array to a CircleList row.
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
public class V5PublishArti_Fragment extends Fragment {

    Handler mHandler = new Handler();
    private HaoRecyclerView mListView;
    private SwipeRefreshLayout mSwipyRefreshLayout;
    /**
     * Created in onActivityCreated and given to the adapter. The loaders only clear and add to
     * this one instance, so the adapter always sees the current rows.
     */
    private ArrayList<CircleList> dataArrayList;
    private SKMyPubArticleListAdapter mAdapter = null;
    /**
     * page counts from 1. refreshData resets it to 1, and getNextPageData advances it before
     * sending and steps it back when that request fails, so after each reply it holds the last
     * page loaded.
     */
    private int page = 1;
    /**
     * Rows asked for per request, and also the size a reply must reach for load-more to stay on.
     */
    private int limit = 10;
    /**
     * An empty other_id means the signed-in user's own list: user_id is left out of the request
     * and the prompt addresses "you". The default is empty, so the no-argument constructor shows
     * the user's own list.
     */
    private String other_id = "";

    private LinearLayout llLoadingView;

    /**
     * One Gson instance is reused to map every reply element to a CircleList.
     */
    private Gson gson = new Gson();
    private View emptyView;
    private TextView emp;
    /**
     * Shown only when a refresh fails while no rows are on screen, and hidden again by any
     * non-null reply.
     */
    private View errView;

    public V5PublishArti_Fragment() {
    }

    /**
     * other_id is also kept in the arguments. When the framework recreates a fragment through the
     * no-argument constructor, onCreateView reads it back from them.
     */
    @SuppressLint("ValidFragment")
    public V5PublishArti_Fragment(String other_id) {
        this.other_id = other_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("other_id", other_id);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This replaces whatever the constructor set. If arguments exist without the key,
        // Bundle.getString gives null, which TextUtils.isEmpty treats like an empty id, so the
        // user's own list is shown.
        if (getArguments() != null) {
            other_id = getArguments().getString("other_id");
        }

        // Inflated with no parent, so the view is not attached here and the framework attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.mycenter_list_layout, null);
        llLoadingView = view.findViewById(R.id.ll_loading_view);
        errView = view.findViewById(R.id.err);
        // Reload reruns a full refresh from page 1, which also hides the error view once a reply
        // arrives.
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        emptyView = view.findViewById(R.id.empty);
        emp = view.findViewById(R.id.tex);
        mListView = view.findViewById(R.id.list);
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        mSwipyRefreshLayout = view.findViewById(R.id.refresh);
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        mSwipyRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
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
        // The list is created here, after the views exist. Every loader callback writes into it,
        // so it must exist before any reply is handled.
        dataArrayList = new ArrayList<CircleList>();
        if (TextUtils.isEmpty(other_id)) {
            emp.setText("你还没有发表过文章哦，快去发表吧~");
        } else {
            emp.setText("Ta还没有发表过文章哦~");
        }
        refreshData();
        // The adapter wraps the very list the loaders fill, so they only need to call
        // notifyDataSetChanged after changing it.
        mAdapter = new SKMyPubArticleListAdapter(getActivity(), dataArrayList);

        mListView.setAdapter(mAdapter);
    }

    /**
     * Reloads from page 1 and replaces all rows. It sends page, limit and a fixed from value, and
     * adds user_id only for another user's list.
     */
    public void refreshData() {
        page = 1;
        Bundle mBundle = new Bundle();
        mBundle.putString("page", String.valueOf(page));
        mBundle.putString("limit", String.valueOf(limit));
        mBundle.putString("from", String.valueOf(4));
        if (!TextUtils.isEmpty(other_id)) {
            mBundle.putString("user_id", other_id);
        }
        // The URL is built the same way in getNextPageData, so the two requests differ only in the
        // page value.
        String url = HttpUtil.getRequestURL("v4/", "j/ml?", mBundle);
        HttpAsyncTask mHttp = new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                // A null reply changes nothing here. The rows, the swipe spinner and the loading
                // view stay as they were.
                if (response != null) {
                    errView.setVisibility(View.GONE);
                    ArrayList<CircleList> dataArrayList2 = new ArrayList<>();
                    // The journals value is read as text and parsed again as an array. If the key
                    // is missing, getString throws JSONException out of this callback.
                    JSONArray jsonArray = new JSONArray(response.getString("journals"));
                    CircleList mCircleList1 = new CircleList();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each element is turned back into text and mapped by Gson. JSON fields
                        // that CircleList lacks are skipped, and fields absent from the JSON keep
                        // their defaults.
                        mCircleList1 = gson
                                .fromJson(jsonObject.toString(), CircleList.class);
                        dataArrayList2.add(mCircleList1);
                    }
                    // The rows are cleared and refilled in place rather than replaced, because the
                    // adapter holds this instance. A reply of 0 rows therefore empties the list
                    // and brings up the empty view below.
                    dataArrayList.clear();
                    dataArrayList.addAll(dataArrayList2);
                    mAdapter.notifyDataSetChanged();
                    // A page shorter than 10 rows counts as the last one. For example, 7 rows
                    // returned ends and disables load-more. Exactly 10
                    // keeps it on, even if the next page turns out empty.
                    if (dataArrayList2.size() < limit) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);
                    }

                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);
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

            // On an HTTP failure the rows already shown stay put. The error view appears only when
            // nothing is listed, for example when the first load fails.
            @Override
            public void onRequestFailed(int responseCode, String responseContent) {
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

            // This is handled the same way as an HTTP failure: it stops both refresh indicators
            // and shows the error view only over an empty list.
            @Override
            public void onRequestException(Exception e) {
                mListView.refreshComplete();
                mSwipyRefreshLayout.setRefreshing(false);
                try {
                    isLoadingViewVisible(View.GONE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (dataArrayList == null || dataArrayList.size() == 0) {
                    errView.setVisibility(View.VISIBLE);
                }
            }
        });
        mHttp.execute();
    }

    /**
     * Appends the following page. page is raised before the URL is built, so after page 2 has
     * loaded, this asks for page=3.
     */
    public void getNextPageData() {
        page = page + 1;
        Bundle mBundle = new Bundle();
        mBundle.putString("page", String.valueOf(page));
        mBundle.putString("limit", String.valueOf(limit));
        mBundle.putString("from", String.valueOf(4));
        if (!TextUtils.isEmpty(other_id)) {
            mBundle.putString("user_id", other_id);
        }
        String url = HttpUtil.getRequestURL("v4/", "j/ml?", mBundle);
        HttpAsyncTask mHttp = new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {

            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (response != null) {
                    errView.setVisibility(View.GONE);
                    ArrayList<CircleList> dataArrayList2 = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(response.getString("journals"));
                    CircleList mCircleList1 = new CircleList();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        mCircleList1 = gson
                                .fromJson(jsonObject.toString(), CircleList.class);
                        dataArrayList2.add(mCircleList1);
                    }
                    // Rows are appended without clearing. The empty view is left alone here
                    // because it is decided only on refresh.
                    dataArrayList.addAll(dataArrayList2);
                    // This uses the same test as refresh. For example, if page 3 returns 10 rows,
                    // load-more stays on, and if page 4 then returns 0, load-more ends there.
                    if (dataArrayList2.size() < limit) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // This runs even for a null reply, so a successful callback always closes the
                // load-more footer.
                mListView.loadMoreComplete();
                try {
                    isLoadingViewVisible(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailed(int responseCode, String responseContent) {
                // Undoes the raise made before sending, so the next attempt asks for the same
                // page. For example, if page 3 fails, page goes back to 2 and the retry requests 3
                // again.
                page = page - 1;
                // The footer is closed after 2000 ms, through a new Handler on the looper of the
                // thread running this callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mListView.loadMoreComplete();
                    }
                }, 2000);
            }

            @Override
            public void onRequestException(Exception e) {
                page = page - 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mListView.loadMoreComplete();
                    }
                }, 2000);
            }
        });
        mHttp.execute();
    }

    /**
     * findViewById returns null when the layout has no such id, hence the check before setting
     * visibility.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

}
