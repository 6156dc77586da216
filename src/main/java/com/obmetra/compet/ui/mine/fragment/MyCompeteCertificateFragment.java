/*
 * Shows a fixed list of contest certificates handed in by whoever creates the fragment; it sends
 * no requests, so initData is empty. The list goes to the constructor and into the arguments,
 * initView reads it back, and it backs a BaseQuickAdapter with an empty view and a no-more footer.
 * Tapping a row opens a dialog with that certificate's image and prize details, and the empty
 * view's button opens the competition screen.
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
import com.obmetra.compet.ui.home.activity.CompetitionActivity;
import com.obmetra.compet.ui.mine.adapter.MyCompeteCertificateAdapter;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.view.MyCertificateDialog;

import java.io.Serializable;
import java.util.List;

/**
 * Handles both row taps and the empty view's button itself.
 */
public class MyCompeteCertificateFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    /**
     * Inflated in initView and given to the adapter as its empty view.
     */
    private View emptyLayout;
    private TextView tv_emptyClick;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_my_compete_certificate;
    }

    /**
     * This list stays null when the no-arg constructor is used, unless the system made the page
     * again from its arguments. BaseQuickAdapter treats null as an empty list, so the empty view is
     * shown.
     */
    private List<MyCertificateBean.DataBean.ContestListBean> contestList = null;

    public MyCompeteCertificateFragment() {
    }

    /**
     * The cast to Serializable lets the list go into a Bundle; the list's own class must be
     * serializable or the cast fails.
     */
    public MyCompeteCertificateFragment(List<MyCertificateBean.DataBean.ContestListBean> compete_list) {
        this.contestList = compete_list;
        // The arguments are handed back when the system makes the page again.
        Bundle args = new Bundle();
        args.putSerializable("contestList", (Serializable) compete_list);
        setArguments(args);
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // Arguments replace the field, so a fragment made again by the system shows the same
            // list.
            contestList = (List<MyCertificateBean.DataBean.ContestListBean>) getArguments().getSerializable("contestList");
        }
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_certificate_layout, null);
        tv_emptyClick = emptyLayout.findViewById(R.id.tv_emptyClick);
        tv_emptyClick.setText("去参赛");
        tv_emptyClick.setOnClickListener(this);
        // The footer marks the end of the list; nothing more is ever loaded.
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.sk_no_more_layout, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(linearLayoutManager);
        MyCompeteCertificateAdapter competeCertificateAdapter = new MyCompeteCertificateAdapter(R.layout.sk_item_certificate_compete_list, contestList);
        rvList.setAdapter(competeCertificateAdapter);
        competeCertificateAdapter.setEmptyView(emptyLayout);
        competeCertificateAdapter.setFooterView(footerView);
        competeCertificateAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes contestList directly because the adapter was built from this same list
        // and has no header.
        MyCertificateBean.DataBean.ContestListBean contestListBean = contestList.get(position);
        new MyCertificateDialog(getActivity()).builder()
                .setData(contestListBean.getImg(),contestListBean.getPrize_detail())
                .setCancelable(true).show();
    }

    @Override
    public void onClick(View view) {
        // The empty view's button is the only view given this listener, so the clicked view is not
        // checked.
        startActivity(new Intent(getActivity(), CompetitionActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rvList != null) {
            rvList.destroy();
            rvList = null;
        }
    }
}
