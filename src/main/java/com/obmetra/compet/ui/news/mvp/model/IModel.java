/*
 * Declares the news data requests; each starts a network call and reports its outcome through the
 * supplied callback instead of returning it.
 */
package com.obmetra.compet.ui.news.mvp.model;

import com.obmetra.compet.utils.networkutils.NetCallBack;

public interface IModel {

    <T> void getNewClass(NetCallBack<T> callBack);

    <T> void getNewList(int page, int limit, String column_id, String token, NetCallBack<T> callBack);

    <T> void getNewDetail(String article_id, String token, NetCallBack<T> callBack);
}
