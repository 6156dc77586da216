/*
 * Shows a paged list of followed contests, fetched with GET requests to "myc/fl?", either for the
 * viewer or for the user whose id was passed to the constructor. onCreateView wires the reload
 * button and the swipe gesture to refreshData, and the list's load-more callback to
 * getNextPageData. onActivityCreated sets the empty-state text, starts the first refresh and
 * attaches the adapter to dataArrayList. Both fetches share page and dataArrayList: refreshData
 * resets page to 1 and replaces the list contents, while getNextPageData advances page and
 * appends. A response with fewer than 10 items switches load-more off.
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
public class MyColComp_Fragment extends Fragment {

    private HaoRecyclerView mListView;
    Handler mHandler=new Handler();
    private V5EnterContestListAdapter mAdapter=null;
    /**
     * Page number sent with each request. refreshData sets it to 1, getNextPageData raises it, and
     * a failed next-page request lowers it again so the retry asks for the same page.
     */
    private int page=1;
    /**
     * Sent as the page size. The end-of-list checks in the callbacks compare against the literal
     * 10, not against this field.
     */
    private int limit=10;
    /**
     * Defaults to "", so the no-arg constructor leaves out user_id and shows the viewer's own
     * empty text. Only a null or empty id leaves out user_id.
     */
    private String other_id="";
    /**
     * Backing list shared with the adapter. It is created once in onActivityCreated and then
     * changed in place, so the adapter keeps reading the same instance.
     */
    private ArrayList<NewContest> dataArrayList;
    private Gson gson=new Gson();
    public MyColComp_Fragment(){

    }
    @SuppressLint("ValidFragment")
    public MyColComp_Fragment(String other_id){
        this.other_id=other_id;

    }

    private View errView;
    private TextView emp;
    private View emptyView;
    private LinearLayout llLoadingView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against
        // container.
        View view = inflater.inflate(R.layout.mycenter_list_layout, null);

        llLoadingView = view.findViewById(R.id.ll_loading_view);
        errView=view.findViewById(R.id.err);
        // A retry from the error view always reloads from page 1.
        view.findViewById(R.id.reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshData();
            }
        });
        emptyView=view.findViewById(R.id.empty);
        emp = view.findViewById(R.id.tex);
        mListView=(HaoRecyclerView)view.findViewById(R.id.list);
        // Scrolling to the end of the list requests the next page.
        mListView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNextPageData();
            }
        });
        mSwipyRefreshLayout=(SwipeRefreshLayout)view.findViewById(R.id.refresh);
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
        // The list must exist before refreshData starts the request. The adapter is attached only
        // after the request has started, so the callbacks depend on being delivered after this
        // method returns.
        dataArrayList =new ArrayList<NewContest>();

        // An empty id means the viewer's own list, so the second-person empty text is shown; any
        // other id gets the third-person text.
        if (TextUtils.isEmpty(other_id)){
            emp.setText("你还没有关注过竞赛哦，快去浏览吧~");
        }else{
            emp.setText("Ta还没有关注过竞赛哦~");
        }
        refreshData();
        mAdapter = new V5EnterContestListAdapter (dataArrayList,this.getActivity());
        mListView.setAdapter(mAdapter);

    }

    /**
     * Reloads from page 1 and replaces everything shown. Runs on the first load, on the reload
     * button and on a swipe.
     */
    public void refreshData() {
        page=1;
        Bundle params=new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        params.putString("from",String.valueOf(4));
        // Without user_id the request carries no user parameter at all.
        if (!TextUtils.isEmpty(other_id)){
            params.putString("user_id",other_id);
        }
        String url= HttpUtil.getRequestURL("v51/", "myc/fl?",params);
        HttpAsyncTask task=new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject json) throws JSONException {
                if (json!= null) {
                    errView.setVisibility(View.GONE);
                    ArrayList<NewContest> result=new ArrayList<>();
                    // getString returns an array value as its JSON text, which is parsed again
                    // into a JSONArray here.
                    JSONArray jsonArray=new JSONArray(json.getString("follow_contests"));
                    // Used only for its class, which every Gson call maps each element to.
                    NewContest entity = new NewContest();
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=   jsonArray.getJSONObject(i);
                        NewContest singleInfo=gson.fromJson(jsonObject.toString(),entity.getClass());
                        result.add(singleInfo);
                    }
                    // Cleared and refilled rather than reassigned, because the adapter holds this
                    // same list.
                    dataArrayList.clear();
                    dataArrayList.addAll(result);
                    mAdapter.notifyDataSetChanged();
                    // For example, 7 items marks the last page and stops load-more. Exactly 10
                    // keeps it on, so the next scroll asks for page 2, which may come back empty.
                    if (result.size() < 10) {
                        mListView.loadMoreEnd();
                        mListView.setCanloadMore(false);
                    } else {
                        mListView.setCanloadMore(true);

                    }
                    mListView.refreshComplete();
                    mSwipyRefreshLayout.setRefreshing(false);

                    // The empty view is decided only after a successful reply, so a failure never
                    // shows it.
                    if (dataArrayList == null||dataArrayList.size()==0){
                        emptyView.setVisibility(View.VISIBLE);
                    }else {
                        emptyView.setVisibility(View.GONE);
                    }
                    try {
                        isLoadingViewVisible(View.GONE);
                    }catch (Exception e){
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
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Items already loaded stay on screen after a failed refresh. The error view
                // appears only when there is nothing to show.
                if (dataArrayList == null||dataArrayList.size()==0){
                    errView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRequestException(Exception e) {
                mListView.refreshComplete();
                mSwipyRefreshLayout.setRefreshing(false);
                try {
                    isLoadingViewVisible(View.GONE);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
                if (dataArrayList == null||dataArrayList.size()==0){
                    errView.setVisibility(View.VISIBLE);
                }
            }

        });
        task.execute();
    }

    /**
     * Advances page and appends the reply to the current list. It is called by the list's
     * load-more callback.
     */
    public void getNextPageData() {
        page++;
        Bundle params=new Bundle();
        params.putString("page", String.valueOf(page));
        params.putString("limit", String.valueOf(limit));
        params.putString("from",String.valueOf(4));
        if (!TextUtils.isEmpty(other_id)){
            params.putString("user_id",other_id);
        }
        String url= HttpUtil.getRequestURL("v51/", "myc/fl?",params);
        HttpAsyncTask task=new HttpAsyncTask(getActivity(), url, "GET", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject json) throws JSONException {
                // Unlike the refresh path, loadMoreComplete below runs even when json is null.
                if (json!=null) {
                    errView.setVisibility(View.GONE);
                    ArrayList<NewContest> result=new ArrayList<>();
                    JSONArray jsonArray=new JSONArray(json.getString("follow_contests"));
                    NewContest entity = new NewContest();
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject=   jsonArray.getJSONObject(i);
                        NewContest singleInfo=gson.fromJson(jsonObject.toString(),entity.getClass());
                        result.add(singleInfo);
                    }
                    // Appended without clearing, so earlier pages stay in place.
                    dataArrayList.addAll(result);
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
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestFailed(int errorCode, String error) {
                // Rolling back keeps paging in step: if page 3 fails, page returns to 2 and the
                // next load-more asks for 3 again.
                page--;
                // loadMoreComplete runs 2000 ms later, on a new Handler bound to the calling
                // thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.loadMoreComplete();
                    }
                },2000);

            }

            @Override
            public void onRequestException(Exception e) {
                page--;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListView.loadMoreComplete();
                    }
                },2000);
            }

        });
        task.execute();
    }


    /**
     * 是否显示进度圈
     *
     */
    private void isLoadingViewVisible(int visible) {
        // The loading view may be null if the layout has no such child.
        if (null != llLoadingView) {
            llLoadingView.setVisibility(visible);
        }
    }
}
