/*
 * Implements IModel by forwarding each call unchanged to the RetrofitUtil instance, adding only
 * the base URL for that request. The eight calls for Neccs years, addresses, grade search, goods,
 * the purchase check, goods confirmation, certificates and adding an address go to BASE_APIV4_URL,
 * and every other call goes to BASE_API_URL. No method checks, converts or stores anything. The
 * class holds no state, and the outcome reaches the caller only through the NetCallBack it passes
 * in.
 */
package com.obmetra.compet.ui.message.mvp.model;

import static com.obmetra.compet.api.ApiConstants.BASE_API_URL;
import static com.obmetra.compet.api.ApiConstants.BASE_APIV4_URL;

import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * 处理数据获取的model类
 */
public class ModelImpl implements IModel {

    @Override
    public <T> void myGrade(String source, String id, NetCallBack<T> netCallBack) {
        // getInstance is called on every request rather than kept in a field, so each call uses
        // whatever instance RetrofitUtil returns at that moment.
        RetrofitUtil.getInstance().myGrade(BASE_API_URL,source,id,netCallBack);
    }

    @Override
    public <T> void shareMyGrade(String source, String memberId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().shareMyGrade(BASE_API_URL,source,memberId,netCallBack);
    }

    @Override
    public <T> void getVerifyHotSearch( NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getVerifyHotSearch(BASE_API_URL,netCallBack);
    }

    /**
     * The second argument arrives as id and is forwarded in that same position.
     */
    @Override
    public <T> void getVerifyResult(String source, String id, String certType, String certNumber, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getVerifyResult(BASE_API_URL,source,id,certType,certNumber,netCallBack);
    }

    @Override
    public <T> void documentDownload(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().documentDownload(BASE_API_URL,netCallBack);
    }

    @Override
    public <T> void getGradeHotSearch(NetCallBack<T> netCallBack) {
        // No time range is taken or sent here, so the presenter's two-argument getGradeHotSearch
        // has no way to pass its times down to this call.
        RetrofitUtil.getInstance().getGradeHotSearch(BASE_API_URL,netCallBack);;
    }

    @Override
    public <T> void likeSearch(String source, String keyword, int page, NetCallBack<T> netCallBack) {
        // page is forwarded without a check, so values below one reach the request as given.
        RetrofitUtil.getInstance().likeSearch(BASE_API_URL, source, keyword, page, netCallBack);
    }

    /**
     * start and limit are forwarded with no range check, so zero or negative values reach
     * the request as given. The same holds for the comment, care and like-message lists.
     */
    @Override
    public <T> void getMessageLikeList(int start, int limit, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMessageLikeList(BASE_API_URL,start, limit, netCallBack);
    }

    @Override
    public <T> void getMessageCommentList(int page, int limit, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMessageCommentList(BASE_API_URL,page, limit, netCallBack);
    }

    @Override
    public <T> void getMessageCareList(int page, int limit, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMessageCareList(BASE_API_URL,page, limit, netCallBack);
    }

    @Override
    public <T> void deleteMessage(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().deleteMessage(BASE_API_URL,id, netCallBack);
    }

    @Override
    public <T> void readMessage(String id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().readMessage(BASE_API_URL,id, netCallBack);
    }

    @Override
    public <T> void readAllMessage(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().readAllMessage(BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void readLikeCommentCareMessage(int type, NetCallBack<T> netCallBack) {
        // type is forwarded as a raw int with no check against any set of allowed values.
        RetrofitUtil.getInstance().readLikeCommentCareMessage(BASE_API_URL,type, netCallBack);
    }

    @Override
    public <T> void getMessageCount(NetCallBack<T> netCallBack) {
        // Nothing but the base URL is sent, so the request carries no parameters chosen by the
        // caller.
        RetrofitUtil.getInstance().getMessageCount(BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void getGradeRuleList(String userId, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getGradeRuleList(BASE_API_URL,userId,netCallBack);
    }

    @Override
    public <T> void getNeccsYear(NetCallBack<T> netCallBack) {
        // The Neccs calls that follow all use BASE_APIV4_URL instead of BASE_API_URL, so changing
        // the version of one base does not affect the other.
        RetrofitUtil.getInstance().getNeccsYear(BASE_APIV4_URL, netCallBack);
    }

    /**
     * Unlike every other call, this one passes the token before the base URL. Both are
     * Strings, so swapping them would still compile.
     */
    @Override
    public <T> void getAddress(String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getAddress(token,BASE_APIV4_URL,netCallBack);
    }

    @Override
    public <T> void neccsGradeSearch(String year, String school, String sNumber, String name, NetCallBack<T> netCallBack) {
        // The RetrofitUtil method is named NeccsGradeSearch, with a capital N, unlike the
        // interface method.
        RetrofitUtil.getInstance().NeccsGradeSearch(BASE_APIV4_URL,year,school,sNumber,name,netCallBack);
    }

    @Override
    public <T> void getNeccsGoods(String id, String token, NetCallBack<T> netCallBack) {
        // Here and in the following V4 calls, token comes after the other arguments, unlike
        // getAddress, where it comes first.
        RetrofitUtil.getInstance().getNeccsGoods(BASE_APIV4_URL,id,token,netCallBack);
    }

    @Override
    public <T> void isCanBuy(String id, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().isCanBuy(BASE_APIV4_URL,id,token,netCallBack);
    }

    @Override
    public <T> void confirmGoodsData(String id, String goodsIds, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().confirmGoodsData(BASE_APIV4_URL,id,goodsIds,token,netCallBack);
    }

    @Override
    public <T> void getNeccscertData(String id, String token, NetCallBack<T> netCallBack) {
        // Keeps the lowercase c spelling of getNeccscertData on both the interface and
        // RetrofitUtil sides.
        RetrofitUtil.getInstance().getNeccscertData(BASE_APIV4_URL,id,token,netCallBack);
    }

    @Override
    public <T> void addAddress(String userName, String phone, String address, String detailAddress, String token, NetCallBack<T> netCallBack) {
        // All five values are Strings in the order userName, phone, address, detailAddress, token,
        // so swapping any two would still compile and send the wrong field.
        RetrofitUtil.getInstance().addAddress(BASE_APIV4_URL,userName,phone,address,detailAddress,token,netCallBack);
    }

    /**
     * The given version is sent alongside BASE_API_URL, and which list comes back depends on it.
     */
    @Override
    public <T> void getLikeMessageList(String version, int page, int limit, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getLikeMessageList(BASE_API_URL,version,page, limit, netCallBack);
    }

    @Override
    public <T> void goCareUser(String user_id, NetCallBack<T> netCallBack) {
        // goCareUser and cancelCareUser send the same user_id to different RetrofitUtil methods
        // and differ in nothing else.
        RetrofitUtil.getInstance().goCareUser(BASE_API_URL,user_id, netCallBack);
    }

    @Override
    public <T> void cancelCareUser(String user_id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelCareUser(BASE_API_URL,user_id, netCallBack);
    }

}
