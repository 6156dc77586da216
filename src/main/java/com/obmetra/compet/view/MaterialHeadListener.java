/*
 * Callbacks a refresh header receives from MaterialRefreshLayout during a pull: begin, pull and
 * release with the pull fraction, then refreshing and completion.
 */
package com.obmetra.compet.view;

public interface MaterialHeadListener {
    void onBegin(MaterialRefreshLayout materialRefreshLayout);

    void onPull(MaterialRefreshLayout materialRefreshLayout, float fraction);

    void onRelease(MaterialRefreshLayout materialRefreshLayout, float fraction);

    void onRefreshing(MaterialRefreshLayout materialRefreshLayout);

    void onComlete(MaterialRefreshLayout materialRefreshLayout);
}
