/*
 * Shows a paged list of published contests from the v5 myc/pb endpoint, with pull-to-refresh and
 * load-more, for the current user when other_id is empty or for the user whose id was passed in.
 * onCreateView connects the reload button, the swipe gesture and the list's load-more callback to
 * refreshData and getNextPageData. onActivityCreated creates the shared list and adapter and
 * starts the first load. refreshData sets page back to 1 and replaces the list, while
 * getNextPageData raises page and appends to it. After each reply, the item count decides whether
 * more pages may follow and whether the empty or error view is shown.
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

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.V5EnterContestListAdapter;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class MyPubConBlank extends Fragment {
    /**
     * The one list the adapter is given. refreshData clears and refills it, getNextPageData
     * appends to it, and each change is followed by notifyDataSetChanged so the adapter sees the
     * new contents.
     */
    private ArrayList<NewContest> dataArrayList;
    Handler mHandler = new Handler();
    private HaoRecyclerView mListView;
    private LinearLayout llLoadingView;
    private V5EnterContestListAdapter mAdapter = null;// 该类的适配器
    private SwipeRefreshLayout mSwipyRefreshLayout;
    private View emptyView, errView;
    private TextView emp;

    /**
     * page is the 1-based number of the last page asked for. limit is both the page size sent to
     * the server and the threshold below which a reply counts as the last page.
     */
    private int page = 1, limit = 10;

    /**
     * Sent as user_id unless empty. The no-arg constructor keeps "", so that path omits user_id
     * and shows the "你" text, as does an empty or null id from the other constructor.
     */
    private String other_id = "";

    /**
     * A single Gson instance is reused to turn every array element into a NewContest.
     */
    private Gson gson = new Gson();

    public MyPubConBlank() {
        // Required empty public constructor
    }

    /**
     * The id is also kept in the arguments Bundle. When the system recreates this fragment through
     * the no-arg constructor, onCreateView reads other_id back from it.
     */
    @SuppressLint("ValidFragment")
    public MyPubConBlank(String user_id){
        this.other_id = user_id;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putString("other_id", user_id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so an id kept in the arguments replaces the field's
        // default. A Bundle without the key gives null, and the TextUtils.isEmpty checks treat
        // null the same as an empty id.
        if (getArguments() != null) {
            other_id = getArguments().getString("other_id");
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_pub_con_blank, null);
        llLoadingView = (LinearLayout) view.findViewById(R.id.ll_loading_view);

        errView = view.findViewById(R.id.err);
        // The reload button does not retry the page that failed; it starts again from page 1.
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        emptyView = view.findViewById(R.id.empty);
        emp = (TextView)view.findViewById(R.id.tex);

        mListView = view.findViewById(R.id.list);
        // The list calls getNextPageData for load-more. The reply handlers turn this on or off
        // through setCanloadMore.
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        mSwipyRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        mSwipyRefreshLayout.setColorSchemeResources(R.color.sk_green);
        // Pulling down also goes through refreshData, and the reply handlers turn the spinner off
        // with setRefreshing(false).
        mSwipyRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is created before the first request and before the adapter, because the reply
        // handlers fill it and the adapter is handed this same object.
        dataArrayList = new ArrayList<>();

        // The empty-view text depends on the id: no id means the current user's own list, and any
        // id means another user's list.
        if(TextUtils.isEmpty(other_id)) {
            emp.setText("你还没有发布过竞赛哦~");
        }else{
            emp.setText("Ta还没有发布过竞赛哦~");
        }

        // The request starts before mAdapter is assigned on the next line, and its success handler
        // calls mAdapter. The reply must therefore be delivered after this method returns.
        refreshData();
        mAdapter = new V5EnterContestListAdapter(dataArrayList, getActivity());// 初始化适配器
        mListView.setAdapter(mAdapter);
    }

    /**
     * Loads page 1 and replaces everything shown. The request carries page, limit and from=4, plus
     * user_id when other_id is not empty.
     */
    public void refreshData() {
        // Resetting page here means the next load-more asks for page 2, however many pages were
        // loaded before.
        page = 1;
        Bundle mParamsRegister = new Bundle();
        mParamsRegister.putString("page", String.valueOf(page));
        mParamsRegister.putString("limit", String.valueOf(limit));
        mParamsRegister.putString("from", String.valueOf(4));
        if(!TextUtils.isEmpty(other_id))
            mParamsRegister.putString("user_id", other_id);
        String url = HttpUtil.getRequestURL("v5/", "myc/pb?", mParamsRegister);

        new HttpAsyncTask(getActivity(), url, "GET",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject json)
                            throws JSONException {
                        if (json != null) {
                            errView.setVisibility(View.GONE);
                            ArrayList<NewContest> childList = new ArrayList<>();
                            // publish_contests is read as a string and parsed into an array. If
                            // the key is missing or is not array text, a JSONException leaves this
                            // handler before the list is touched.
                            JSONArray array = new JSONArray(
                                    json.getString("publish_contests"));
                            NewContest c = new NewContest();

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                c = gson.fromJson(object.toString(), NewContest.class);
                                childList.add(c);
                            }
                            // The list is cleared and refilled in place, not replaced, because the
                            // adapter holds this same reference.
                            dataArrayList.clear();
                            dataArrayList.addAll(childList);
                            mAdapter.notifyDataSetChanged();
                            // A page shorter than limit is taken
                            // as the last one and load-more is switched off. With 23 items, pages
                            // come back as 10, 10 and 3, and the third ends paging. A page of
                            // exactly 10 leaves load-more on, and the next call returns 0 items.
                            if (childList.size() < limit) {
                                mListView.loadMoreEnd();
                                mListView.setCanloadMore(false);
                            } else {
                                mListView.setCanloadMore(true);
                            }
                            mListView.refreshComplete();
                            mSwipyRefreshLayout.setRefreshing(false);

                            // The empty view reflects the list after replacement. A refresh that
                            // returns 0 items shows it even if items were on screen before.
                            if(dataArrayList == null || dataArrayList.size() == 0)
                                emptyView.setVisibility(View.VISIBLE);
                            else
                                emptyView.setVisibility(View.GONE);

                            try {
                                isLoadingViewVisible(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onRequestFailed(int error, String msg) {
                        // On failure the items already shown stay in place. Both spinners stop,
                        // and the error view appears only when the list is empty.
                        mListView.refreshComplete();
                        mSwipyRefreshLayout.setRefreshing(false);
                        try {
                            isLoadingViewVisible(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(dataArrayList == null || dataArrayList.size() == 0)
                            errView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRequestException(Exception e) {
                        // A request that threw is handled the same way as onRequestFailed.
                        mListView.refreshComplete();
                        mSwipyRefreshLayout.setRefreshing(false);
                        try {
                            isLoadingViewVisible(View.GONE);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        if(dataArrayList == null || dataArrayList.size() == 0)
                            errView.setVisibility(View.VISIBLE);
                    }
                }).execute();
    }

    /**
     * Appends the next page to the shown list. page is raised before the request is sent and is
     * lowered again when the request fails or throws.
     */
    public void getNextPageData() {
        page++;
        Bundle mParamsRegister = new Bundle();
        mParamsRegister.putString("page", String.valueOf(page));
        mParamsRegister.putString("limit", String.valueOf(limit));
        mParamsRegister.putString("from", String.valueOf(4));
        if(!TextUtils.isEmpty(other_id))
            mParamsRegister.putString("user_id", other_id);
        String url = HttpUtil.getRequestURL("v5/", "myc/pb?", mParamsRegister);

        new HttpAsyncTask(getActivity(), url, "GET",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject json) throws JSONException {
                        if (json != null) {
                            errView.setVisibility(View.GONE);

                            ArrayList<NewContest> childrenList = new ArrayList<>();
                            JSONArray array = new JSONArray(
                                    json.getString("publish_contests"));
                            NewContest c = new NewContest();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                c = gson.fromJson(object.toString(), NewContest.class);
                                childrenList.add(c);
                            }

                            // New items go after the ones already shown. The same under-limit
                            // check as in refreshData decides whether paging stops.
                            dataArrayList.addAll(childrenList);
                            if (childrenList.size() < limit) {
                                mListView.loadMoreEnd();
                                mListView.setCanloadMore(false);
                            } else {
                                mListView.setCanloadMore(true);
                            }

                            mAdapter.notifyDataSetChanged();
                        }
                        // loadMoreComplete runs whether or not the reply had a body.
                        mListView.loadMoreComplete();
                        try {
                            isLoadingViewVisible(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRequestFailed(int error, String msg) {
                        // This undoes the increment so the next load-more asks for the same page
                        // again. For example, with page at 2, a failed request for page 3 sets
                        // page back to 2, and the retry asks for 3.
                        page--;
                        Handler handler = new Handler();
                        // The load-more state is ended only after a 2-second delay, not at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mListView.loadMoreComplete();
                            }
                        }, 2 * 1000);
                    }

                    @Override
                    public void onRequestException(Exception e) {
                        page--;
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mListView.loadMoreComplete();
                            }
                        }, 2 * 1000);
                    }
                }).execute();
    }

    /**
     * Sets the loading overlay's visibility, and does nothing while llLoadingView is unset. The
     * reply handlers use it to hide the overlay.
     */
    private void isLoadingViewVisible(final int visibility) {
        if(llLoadingView!=null) {
            llLoadingView.setVisibility(visibility);
        }
    }
}
