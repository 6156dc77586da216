/*
 * Sends each news request through the shared RetrofitUtil instance against the BASE_APIV4_URL base
 * address and hands the caller's callback straight on, so results arrive asynchronously and no
 * state is kept here.
 */
package com.obmetra.compet.ui.news.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

public class ModelImpl implements IModel {

    @Override
    public <T> void getNewClass(NetCallBack<T> callBack) {
        // Column classes need no page or token; only the base address and the callback are sent.
        RetrofitUtil.getInstance().getNewClass(ApiConstants.BASE_APIV4_URL, callBack);
    }

    @Override
    public <T> void getNewList(int page, int limit, String column_id, String token, NetCallBack<T> callBack) {
        // page, limit, column_id and token are passed through unchanged.
        RetrofitUtil.getInstance().getNewList(ApiConstants.BASE_APIV4_URL, page, limit, column_id, token, callBack);
    }

    @Override
    public <T> void getNewDetail(String article_id, String token, NetCallBack<T> callBack) {
        RetrofitUtil.getInstance().getNewDetail(ApiConstants.BASE_APIV4_URL, article_id, token, callBack);
    }
}
