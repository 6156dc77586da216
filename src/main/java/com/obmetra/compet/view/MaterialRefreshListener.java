/*
 * Callback base for MaterialRefreshLayout; onRefresh must be implemented, while the load-more and
 * finish hooks do nothing by default.
 */
package com.obmetra.compet.view;

public abstract class MaterialRefreshListener {
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    //加载更多
    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {

    }

    //结束加载更多
    public void onfinish() {

    }
}
