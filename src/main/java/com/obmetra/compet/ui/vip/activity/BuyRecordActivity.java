/*
 * Shows the user's purchase records in a list by asking the presenter for them and reacting to its
 * callbacks. initView prepares a reusable empty-state view and a list footer, sets the title and
 * creates the presenter with this activity as its view. initData then issues the first request and
 * gives the RecyclerView a vertical layout manager. The presenter reports back through
 * getBuyRecord or getError, which switch the loading and error views and, on success, install a
 * fresh adapter. Tapping the error button repeats the request, or sends a logged-out user to login
 * instead.
 */
package com.obmetra.compet.ui.vip.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.vip.adapter.BuyRecordAdapter;
import com.obmetra.compet.ui.vip.entity.BuyRecordBean;
import com.obmetra.compet.ui.vip.entity.RenewVipBean;
import com.obmetra.compet.ui.vip.entity.VIPLevelBean;
import com.obmetra.compet.ui.vip.mvp.contract.IContract;
import com.obmetra.compet.ui.vip.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

public class BuyRecordActivity extends BaseActivity implements IContract.IView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_error_message)
    TextView tvErrorMessage;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    //空布局
    private View emptyLayout;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    //底部布局
    private View bottomLayout;
    private LinearLayout ll_no_more;
    private TextView tv_no_more;
    //适配器
    private BuyRecordAdapter buyRecordAdapter;

    /**
     * Created in initView. initData and the retry tap both call getBuyRecord on it, so initView
     * has to run before either of them, or they fail with a NullPointerException.
     */
    private IContract.IPresenter iPresenter;

    @Override
    protected void initView() {
        // Both layouts are inflated without a parent and kept in fields, so each successful load
        // can hand the same two views to its new adapter as the empty view and the footer.
        emptyLayout = LayoutInflater.from(BuyRecordActivity.this).inflate(R.layout.sk_empty_layout, null);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_star);
        tv_emptyContent.setText("没有购买记录");
        bottomLayout = LayoutInflater.from(BuyRecordActivity.this).inflate(R.layout.sk_no_more_layout, null);
        ll_no_more = bottomLayout.findViewById(R.id.ll_no_more);
        tv_no_more = bottomLayout.findViewById(R.id.tv_no_more);
        // The footer's background is cleared so the list background shows through behind the
        // end-of-list text.
        ll_no_more.setBackgroundColor(Color.TRANSPARENT);
        tv_no_more.setText("- 已经到底了 -");
        //设置标题
        tvTopTitle.setText("购买记录");
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        // The result comes back through getBuyRecord or getError below, which set up the adapter
        // or the error view.
        iPresenter.getBuyRecord();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_error})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                //返回上一级
                finish();
                break;
            case R.id.tv_error:
                //重新加载
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, BuyRecordActivity.this);
                } else {
                    // The loading view is shown before the new request, and both result callbacks
                    // hide it again.
                    isLoadingViewVisible(View.VISIBLE);
                    iPresenter.getBuyRecord();
                }
                break;
        }
    }

    @Override
    public void getError(String error) {
        // Unlike a nonzero code in getBuyRecord, a failure reported here shows its text only in
        // the error view, with no toast.
        Log.d("请求失败", error);
        tvErrorMessage.setText(error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getUserVipLevel(int code, String message, String myVipLevel, String myVipEndTimeStr, String myVipEndTime, String payStatus, String saikrApiToken) {

    }

    @Override
    public void getVIPLevelList(int code, String message, List<VIPLevelBean.DataBean.EquityBean> golden, List<VIPLevelBean.DataBean.EquityBean> silver, List<VIPLevelBean.DataBean.EquityBean> green, List<VIPLevelBean.DataBean.VipUserListBean> vipUserList, String wechatCode) {

    }

    @Override
    public void getBuyRecord(int code, String message, List<BuyRecordBean.DataBean.ListBean> list) {
        // Every result hides the loading view. Only a code of 0 counts as success here.
        isLoadingViewVisible(View.GONE);
        if (code == 0) {
            isErrorViewVisible(View.GONE);
            //适配器
            buyRecordAdapter = new BuyRecordAdapter(list);
            rvList.setAdapter(buyRecordAdapter);
            buyRecordAdapter.setEmptyView(emptyLayout);
            buyRecordAdapter.setFooterView(bottomLayout);
        } else {
            // For any nonzero code, the message is used, both in the
            // error view and in a toast.
            isErrorViewVisible(View.VISIBLE);
            tvErrorMessage.setText(message);
            ToastsUtils.toastCenter(BuyRecordActivity.this, message);
        }
    }

    @Override
    public void renewVip(int code, String message, RenewVipBean.DataBean.LevelBean level, List<RenewVipBean.DataBean.RulesBean> rules, String myVipLevel, String myVipEndTimeStr, String myVipEndTime) {

    }

    @Override
    public void vipCreateOrder(int code, String message, String payId) {

    }

    @Override
    public void vipPayOrder(int code, String message, String alipayOrder, String payId, WeChatBean wxpayOrder, String payType) {

    }

    /**
     * unbind in the binding class below sets the bound layouts to null, so these checks skip the
     * visibility change instead of throwing when called after that.
     */
    private void isLoadingViewVisible(int visible) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visible);
        }
    }

    private void isErrorViewVisible(int visible) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visible);
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_buy_record;
    }
}
