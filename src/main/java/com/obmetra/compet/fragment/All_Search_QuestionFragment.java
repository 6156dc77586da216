/*
 * Shows a paged list of questions found by a keyword search, fetched from "search/info" with
 * source "thread", through AllSearchQuestionListAdapter. refres stores the keyword and reloads
 * page 1. Swipe-to-refresh, the reload button and the list's load-more hook also reach loadData.
 * Each request records its paging state and a sequence number, so stale load-more replies are
 * dropped. Refresh and first-load replies replace the rows, load-more replies append them, and the
 * callbacks then set the empty, error and loading views. Rows have no actions, so no handler is
 * used. The list and adapter exist only after onActivityCreated.
 */
package com.obmetra.compet.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.adapter.AllSearchQuestionListAdapter;
import com.obmetra.compet.model.QuestionList;
import com.obmetra.compet.utils.manageutils.ContestDownloadEngine;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.HaoRecyclerView;
import com.obmetra.compet.view.LoadMoreListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_Search_QuestionFragment extends Fragment {
    private LinearLayout llLoadingView;
    private HaoRecyclerView mListView;
    private AllSearchQuestionListAdapter mAdapter=null;
    private SwipeRefreshLayout mSwipyRefreshLayout;
    private ArrayList<QuestionList> dataArrayList;
    /**
     * 1-based page sent to the server. Load more raises it before sending, and a failed load more
     * lowers it back.
     */
    private int page=1;
    /**
     * Page size sent as "limit" and also the last-page threshold.
     */
    private int limit=10;
    private View errView;
    private View empView;
    private Gson gson = new Gson();
    private String kw="";
    /**
     * Copied into requestState by loadData, so each reply is handled in the mode that was current
     * when its request was sent.
     */
    private ContestDownloadEngine.DownloadState currentState = ContestDownloadEngine.DownloadState.DownloadState_first;
    /**
     * Only load-more replies are compared with this. A refresh reply is always applied.
     */
    private int requestSeq = 0; //最近一次请求的序号

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.all_search_list_layout, null);
        llLoadingView=(LinearLayout) view.findViewById(R.id.ll_loading_view);
        mListView= (HaoRecyclerView) view.findViewById(R.id.list);
        // Load more raises page and requests the next one.
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        errView = view.findViewById(R.id.err);
        empView = view.findViewById(R.id.emp);
        // The reload button in the error view reruns page 1 with the current keyword.
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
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

    /**
     * State and page are set before loadData reads them to build the request.
     */
    private void refreshData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_refresh;
        page = 1;
        loadData();
    }

    /**
     * The host calls this to search for a new keyword. It is stored before the refresh so the
     * request carries it.
     */
    public void refres(String kw) {
        this.kw = kw;
        refreshData();
    }

    /**
     * From page 2 this requests page 3. If the request fails, page is lowered back to 2.
     */
    private void getNextPageData() {
        currentState = ContestDownloadEngine.DownloadState.DownloadState_loadmore;
        page++;
        loadData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter shares this list instance, so replies fill it in place before
        // notifyDataSetChanged.
        dataArrayList= new ArrayList<>();
        mAdapter=new AllSearchQuestionListAdapter(getActivity(),dataArrayList);
        mListView.setAdapter(mAdapter);
    }


    public void loadData(){
        // A new id per call. With load-more requests 5 and 6 in flight, the reply to 5 is ignored.
        final int requestId = ++requestSeq;
        final ContestDownloadEngine.DownloadState requestState = currentState;
        Bundle bundle=new Bundle();
        bundle.putString("page", String.valueOf(page));
        bundle.putString("limit", String.valueOf(limit));
        bundle.putString("from", String.valueOf(4));
        bundle.putString("kw",kw);
        bundle.putString("source","thread");
        String reqUrl = HttpUtil.getRequestURL("v5/", "search/info?", bundle);
        final HttpAsyncTask httpAsyncTask = new HttpAsyncTask(getActivity(), reqUrl, "GET", new HttpAsyncTask.HttpCallback() {
            /**请求成功*/
            @Override
            public void onRequestSucceed(JSONObject obj) throws JSONException {
                // Drops a load-more reply if any request started after it, so pages are not
                // appended out of order.
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                    return;
                }
                if (obj != null) {
                    errView.setVisibility(View.GONE);
                    ArrayList<QuestionList> msgListTemp = new ArrayList<QuestionList>();
                    // A missing "list" throws JSONException out of this callback. Each element is
                    // decoded by Gson into QuestionList.
                    JSONArray array=new JSONArray(obj.getString("list"));
                    QuestionList questionList;
                    questionList=new QuestionList();
                    for(int i=0;i<array.length();i++){
                        JSONObject json=array.getJSONObject(i);
                        questionList = gson.fromJson(json.toString(), QuestionList.class);
                        msgListTemp.add(questionList);
                    }
                    // Fewer than 10 rows ends paging. With limit 10, a reply of 4 rows turns
                    // load-more off.
                    if (msgListTemp.size() < limit) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    }else{
                        mListView.setCanloadMore(true);
                    }
                    // The first load and a refresh both replace the rows. Only load more appends.
                    if(requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore){
                        dataArrayList.addAll(msgListTemp);
                        mListView.loadMoreComplete();
                    }else{
                        dataArrayList.clear();
                        dataArrayList.addAll(msgListTemp);
                        mListView.refreshComplete();
                        mSwipyRefreshLayout.setRefreshing(false);
                    }
                    if(dataArrayList.size()==0){
                        empView.setVisibility(View.VISIBLE);;
                    }else {
                        empView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                    isLoadingViewVisible(View.GONE);
                }
            }
            /**请求失败*/
            @Override
            public void onRequestFailed(int failCode, String fail) {
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                    return;
                }
                // Lowering page lets the next scroll retry the same page. loadMoreComplete is
                // delayed 2000 ms through a Handler on the current thread's looper.
                if(requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore){
                    page--;
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            mListView.loadMoreComplete();
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                }else{
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);
                }
                isLoadingViewVisible(View.GONE);
                // The error view replaces the empty view only when there are no rows. Rows already
                // shown are kept.
                if(dataArrayList == null || dataArrayList.size() == 0){
                    empView.setVisibility(View.GONE);
                    errView.setVisibility(View.VISIBLE);
                }
            }

            /**请求异常*/
            @Override
            public void onRequestException(Exception e) {
                // Same handling as onRequestFailed above.
                if (requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore && requestId != requestSeq) {
                    return;
                }
                if(requestState == ContestDownloadEngine.DownloadState.DownloadState_loadmore){
                    page--;
                    Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            mListView.loadMoreComplete();
                        }
                    };
                    handler.postDelayed(runnable, 2000);
                }else{
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);
                }
                isLoadingViewVisible(View.GONE);
                if(dataArrayList == null || dataArrayList.size() == 0){
                    empView.setVisibility(View.GONE);
                    errView.setVisibility(View.VISIBLE);
                }
            }
        });
        httpAsyncTask.execute();
    }



    /**
     * The null check covers calls made before onCreateView has bound the view.
     */
    private void isLoadingViewVisible(int i) {
        if(llLoadingView!=null){
            llLoadingView.setVisibility(i);
        }
    }
}
