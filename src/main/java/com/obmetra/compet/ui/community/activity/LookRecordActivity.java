/*
 * Lists the users who viewed one item, named by the intent_look_type and intent_look_type_id
 * extras, and lets the viewer open a user's page or follow and unfollow them. Rows are loaded 10
 * per page; page, totalPage and dataList are shared by first load, pull-to-refresh, load-more and
 * retry. Every path calls loadData after setting page, and loadData either replaces the list (page
 * 1) or appends to it. A failed later page steps page back so the same page is requested again.
 * Follow toggles change one row's flag in place and refresh only that row.
 */
package com.obmetra.compet.ui.community.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.mine.activity.OtherUserCenterActivity;
import com.obmetra.compet.ui.mine.adapter.FansOrCareAdapter;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 谁看过
 */
public class LookRecordActivity extends BaseActivity implements FansOrCareAdapter.onItem, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    @BindView(R.id.ll_loading_view)//加载进度图View
            LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)//网络加载错误View
            LinearLayout llErrorView;
    private FansOrCareAdapter mAdapter;
    /**
     * One-based page number of the request in flight or last loaded; it is reset to 1 by refresh
     * and retry and raised by load-more.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Page count reported by the server; it stays 0 until the first successful response, which
     * blocks load-more until then.
     */
    private int totalPage;
    /**
     * Every row loaded so far, in server order; page 1 replaces its contents and later pages
     * append to it.
     */
    private List<FansOrCareBean> dataList = new ArrayList<>();
    private String lookType;
    private String lookTypeId;

    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_look_record;
    }

    @Override
    protected void initView() {
        lookType = getIntent().getStringExtra("intent_look_type");
        lookTypeId = getIntent().getStringExtra("intent_look_type_id");

        // Both extras are required, because every request sends them; without either one the
        // screen toasts and closes before any view setup.
        if (TextUtils.isEmpty(lookType) || TextUtils.isEmpty(lookTypeId)) {
            ToastsUtils.toastCenter(this, "参数错误");
            finish();
            return;
        }

        tvTopTitle.setText("谁看过");
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.drawable.no_people);
        tv_emptyContent.setText("暂无其他人看过");
        rvList.setEmptyView(emptyLayout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        // The adapter hides the follow button on the viewer's own row and, through the next call,
        // centres the name when there is no school.
        mAdapter = new FansOrCareAdapter(this, 2);
        mAdapter.setHideFollowWhenSelf(true);
        // 无学校时名称居中显示
        mAdapter.setCenterNameWhenNoSchool(true);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClick(this);

        // The top pull-to-refresh and the list's own refresh callback both restart from page 1.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadData();
        });

        rvList.setLoadMoreEnabled(true);
        rvList.setRefreshAndLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        page = 1;
        loadData();
    }

    private void loadData() {
        // The full-screen loading view is shown only for a first page with nothing on screen, so a
        // refresh over existing rows keeps them visible.
        if (page == 1 && dataList.isEmpty()) {
            isLoadingViewVisible(View.VISIBLE);
        }
        isErrorViewVisible(View.GONE);

        if (page == 1) {
            // Clearing the no-more footer on page 1 lets load-more work again after a refresh that
            // follows reaching the end.
            rvList.setNoMoreDate(false);
        }

        RetrofitUtil.getInstance()
                .getSquareLookList(ApiConstants.BASE_APIV4_URL, lookType, lookTypeId, page, limit, new NetCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The loading view and refresh spinner are stopped before any parsing, so
                        // they end even when the body turns out to be empty or invalid. The null
                        // check covers a response that arrives after the views were unbound.
                        isLoadingViewVisible(View.GONE);
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                        }
                        // An empty body leaves the list and page unchanged.
                        if (TextUtils.isEmpty(data)) {
                            return;
                        }
                        try {
                            JSONObject json = new JSONObject(data);
                            int code = json.optInt("code", -1);
                            // The list request treats only code 200 as success; the follow calls
                            // below use code 0.
                            if (code == 200) {
                                JSONObject dataObj = json.optJSONObject("data");
                                // Success without a data object empties the list only on page 1,
                                // so the empty view appears; later pages keep what is shown.
                                if (dataObj == null) {
                                    if (page == 1) {
                                        dataList.clear();
                                        mAdapter.setNewData(dataList);
                                    }
                                    return;
                                }

                                totalPage = dataObj.optInt("total_page", 0);
                                JSONArray jsonArray = dataObj.optJSONArray("list");
                                // Rows may come under either "list" or "look_list"; a missing
                                // array gives zero rows but still updates paging.
                                if (jsonArray == null) {
                                    jsonArray = dataObj.optJSONArray("look_list");
                                }

                                List<FansOrCareBean> fansOrCareBeanList = new ArrayList<>();
                                if (jsonArray != null) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject item = jsonArray.getJSONObject(i);

                                        String visitorUid = "";
                                        // uid may arrive as a number or a string; both become
                                        // text, and a row without uid keeps an empty uid.
                                        if (item.has("uid")) {
                                            visitorUid = optIntOrString(item, "uid", "");
                                        }

                                        String avatar = item.optString("avatar", "");
                                        String nickName = item.optString("nick_name", "");
                                        // nick_name falls back to real_name when it is missing or
                                        // empty.
                                        if (TextUtils.isEmpty(nickName)) {
                                            nickName = item.optString("real_name", "");
                                        }

                                        String univsName = item.optString("univs_name", "");
                                        String major = item.optString("major", "");
                                        int isFollow = optIntOrStringToInt(item, "is_follow", 0);
                                        String level = optIntOrString(item, "level", "0");
                                        String vipLevel = item.optString("vip_level", "0");
                                        String levelName = item.optString("level_name", "");
                                        String showEnergy = optIntOrString(item, "show_energy", "");
                                        // create_time may be seconds or milliseconds, as a number
                                        // or a string; it becomes the visit time shown on the row.
                                        long createTimeInt = optLongOrStringToLong(item, "create_time", 0L);
                                        String visitTime = timestampToDateString(createTimeInt);

                                        // Two constructor slots get empty strings because this
                                        // response does not supply those values.
                                        fansOrCareBeanList.add(new FansOrCareBean(
                                                visitorUid,
                                                avatar,
                                                "",
                                                nickName,
                                                "",
                                                univsName,
                                                major,
                                                isFollow,
                                                level,
                                                levelName,
                                                showEnergy,
                                                vipLevel,
                                                visitTime
                                        ));
                                    }
                                }

                                // Page 1 replaces the adapter's data with dataList; a later page
                                // appends to dataList and passes only the new rows to loadMore.
                                if (page == 1) {
                                    dataList.clear();
                                    dataList.addAll(fansOrCareBeanList);
                                    mAdapter.setNewData(dataList);
                                } else {
                                    dataList.addAll(fansOrCareBeanList);
                                    mAdapter.loadMore(fansOrCareBeanList);
                                }

                                // More pages exist only when page < totalPage. For example,
                                // totalPage 3 after page 2 keeps load-more on, while page 3, or a
                                // totalPage of 0 or 1, shows the end footer.
                                if (totalPage > 1 && page < totalPage) {
                                    rvList.setNoMoreDate(false);
                                } else {
                                    rvList.setNoMoreDate(true, "- 没有更多了 -");
                                }
                            } else {
                                // A non-200 code on page 1 shows the error view. On a later page,
                                // page is stepped back and the load-more state is ended, so the
                                // next scroll asks for the same page again; for example, a failed
                                // page 3 returns page to 2.
                                String msg = json.optString("msg", "加载失败");
                                if (page == 1) {
                                    isErrorViewVisible(View.VISIBLE);
                                } else {
                                    page--;
                                    rvList.loadMoreComplete();
                                    ToastsUtils.toastCenter(LookRecordActivity.this, msg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure shows the error view only on page 1.
                            if (page == 1) {
                                isErrorViewVisible(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        isLoadingViewVisible(View.GONE);
                        if (srlRefresh != null) {
                            srlRefresh.finishRefresh();
                        }
                        // A network error follows the same rules as a non-200 code: error view on
                        // page 1, otherwise page is rolled back and the message (or a default) is
                        // toasted.
                        if (page == 1) {
                            isErrorViewVisible(View.VISIBLE);
                        } else {
                            page--;
                            if (rvList != null) {
                                rvList.loadMoreComplete();
                            }
                            ToastsUtils.toastCenter(LookRecordActivity.this, errMsg != null ? errMsg : "网络异常");
                        }
                    }
                });
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        // The back arrow closes the screen; tv_error is the retry control, which swaps the error
        // view for the loading view and reloads from page 1.
        if (view.getId() == R.id.iv_top_turn) {
            finish();
        } else if (view.getId() == R.id.tv_error) {
            isErrorViewVisible(View.GONE);
            isLoadingViewVisible(View.VISIBLE);
            page = 1;
            loadData();
        }
    }

    @Override
    public void setOnItem(View view, FansOrCareBean fansBean) {
        // Opening a profile needs login; the row's uid is passed as user_id.
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }
        Intent toGzNew = new Intent(this, OtherUserCenterActivity.class);
        toGzNew.putExtra("user_id", fansBean.getUid());
        startActivity(toGzNew);
    }

    @Override
    public void setAddCare(View view, int position, FansOrCareBean visitor) {
        if (!LoginUtil.isLogin()) {
            LoginUtil.goActivityLogin(this, this);
            return;
        }

        // Following yourself is rejected before any request; the comparison uses the row's uid
        // string against the logged-in user id.
        if (visitor.getUid().equals(LoginUtil.getUserId())) {
            ToastsUtils.toastCenter(this, "不能关注自己哦");
            return;
        }

        // is_follow 0 sends a follow request, and any other value sends an unfollow. On code 0 the
        // flag is flipped (0 to 1 or back) and only that position is redrawn; other codes toast
        // the server message.
        if (visitor.getIs_follow() == 0) {
            RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, visitor.getUid(), new NetCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject json = new JSONObject(data);
                        int code = json.optInt("code", -1);
                        if (code == 0) {
                            visitor.setIs_follow(1);
                            mAdapter.notifyItemChanged(position);
                            ToastsUtils.toastCenter(LookRecordActivity.this, "关注成功");
                        } else {
                            ToastsUtils.toastCenter(LookRecordActivity.this, json.optString("msg", "操作失败"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errMsg) {
                    ToastsUtils.toastCenter(LookRecordActivity.this, errMsg != null ? errMsg : "操作失败");
                }
            });
        } else {
            RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, visitor.getUid(), new NetCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject json = new JSONObject(data);
                        int code = json.optInt("code", -1);
                        if (code == 0) {
                            visitor.setIs_follow(0);
                            mAdapter.notifyItemChanged(position);
                            ToastsUtils.toastCenter(LookRecordActivity.this, "已取消关注");
                        } else {
                            ToastsUtils.toastCenter(LookRecordActivity.this, json.optString("msg", "操作失败"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String errMsg) {
                    ToastsUtils.toastCenter(LookRecordActivity.this, errMsg != null ? errMsg : "操作失败");
                }
            });
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Load-more asks the server only while pages remain; for example, page 2 with totalPage 2
        // just shows the end footer without a request.
        if (page < totalPage) {
            page++;
            loadData();
        } else {
            rvList.setNoMoreDate(true, "- 没有更多了 -");
        }
    }

    // ========== 加载View ==========
    private void isLoadingViewVisible(int visibility) {
        // Null checks cover network callbacks that arrive after unbind has cleared these views.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    /**
     * 安全获取JSON字段，兼容Number和String类型
     */
    private static String optIntOrString(JSONObject obj, String key, String defaultValue) {
        // Returns the value as text: a number is cut to an int first (12.7 gives "12"), a string
        // is returned unchanged, and a missing key, JSON null or any other type gives
        // defaultValue.
        if (obj == null || !obj.has(key)) {
            return defaultValue;
        }
        try {
            Object value = obj.get(key);
            if (value instanceof Number) {
                return String.valueOf(((Number) value).intValue());
            } else if (value instanceof String) {
                return (String) value;
            }
        } catch (Exception e) {
            // ignore
        }
        return defaultValue;
    }

    /**
     * 安全获取整数字段，兼容Number和String类型
     */
    private static int optIntOrStringToInt(JSONObject obj, String key, int defaultValue) {
        // Numbers are cut to int and strings are parsed. A string that does not parse, such as
        // "abc", throws NumberFormatException, which is swallowed, so defaultValue is returned.
        if (obj == null || !obj.has(key)) {
            return defaultValue;
        }
        try {
            Object value = obj.get(key);
            if (value instanceof Number) {
                return ((Number) value).intValue();
            } else if (value instanceof String) {
                return Integer.parseInt((String) value);
            }
        } catch (Exception e) {
            // ignore
        }
        return defaultValue;
    }

    /**
     * Same rules as the int version but with long, so millisecond timestamps do not overflow; for
     * example, the string "1600000000" gives 1600000000L.
     */
    private static long optLongOrStringToLong(JSONObject obj, String key, long defaultValue) {
        if (obj == null || !obj.has(key)) {
            return defaultValue;
        }
        try {
            Object value = obj.get(key);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            } else if (value instanceof String) {
                return Long.parseLong((String) value);
            }
        } catch (Exception e) {
            // ignore
        }
        return defaultValue;
    }

    private String timestampToDateString(long timestamp) {
        long time = timestamp;
        // Exactly 10 digits counts as seconds and is scaled to milliseconds (1600000000 becomes
        // 1600000000000); any other length is used as milliseconds, so the default 0 formats the
        // epoch itself.
        if (String.valueOf(timestamp).length() == 10) {
            time = timestamp * 1000L;
        }

        try {
            // A new formatter is built on each call and uses the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA);
            return sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
