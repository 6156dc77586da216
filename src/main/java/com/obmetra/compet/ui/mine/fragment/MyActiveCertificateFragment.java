/*
 * Lists certificate entries passed in at construction, in a pull-to-refresh list with an
 * empty-state view and a footer. The list is stored in the arguments and read back in initView,
 * which builds the adapter from it. Tapping a row opens a dialog with that entry's image and prize
 * detail; tapping the empty-state label starts ActiveActivity. initData is empty, so nothing is
 * fetched here.
 */
package com.obmetra.compet.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.home.activity.ActiveActivity;
import com.obmetra.compet.ui.mine.adapter.MyActiveCertificateAdapter;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.view.MyCertificateDialog;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 我的证书-我参加的活动
 */
public class MyActiveCertificateFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;

    private View emptyLayout;
    private TextView tv_emptyClick;
    private List<MyCertificateBean.DataBean.ActiveListBean> activeList;

    public MyActiveCertificateFragment(List<MyCertificateBean.DataBean.ActiveListBean> activeList) {
        this.activeList = activeList;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        // The cast requires the list passed in to be Serializable; any other list type throws
        // ClassCastException here.
        args.putSerializable("activeList", (Serializable) activeList);
        setArguments(args);
    }

    public MyActiveCertificateFragment() {
    }

    @Override
    protected void initView(View view) {
        // Replaces the field with the list from the arguments, which is the only source once the
        // system recreates the fragment through the empty constructor.
        if (getArguments() != null) {
            activeList = (List<MyCertificateBean.DataBean.ActiveListBean>) getArguments().getSerializable("activeList");
        }
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_certificate_layout, null);
        tv_emptyClick = emptyLayout.findViewById(R.id.tv_emptyClick);
        tv_emptyClick.setText("去报名");
        tv_emptyClick.setOnClickListener(this);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.sk_no_more_layout, null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        //已参加的活动
        MyActiveCertificateAdapter adapter = new MyActiveCertificateAdapter(R.layout.sk_item_certificate_compete_list, activeList);
        rvList.setAdapter(adapter);
        // Shown while the adapter's list has no rows; its label is the click target that opens
        // ActiveActivity.
        adapter.setEmptyView(emptyLayout);
        adapter.setFooterView(footerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_compete_certificate;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexing activeList directly works because the adapter was built on this same list with
        // no header, so item positions match list indices.
        MyCertificateBean.DataBean.ActiveListBean bean = activeList.get(position);

        new MyCertificateDialog(getActivity())
                .builder()
                .setData(bean.getImg(),bean.getPrize_detail())
                .setCancelable(true)
                .show();
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(getActivity(), ActiveActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips destroy() once the field has been nulled, either by unbind() or by this
        // method, so destroy() never runs twice.
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }

}
