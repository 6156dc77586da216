package com.obmetra.compet.ui.message.mvp.model;

import static com.obmetra.compet.api.ApiConstants.BASE_API_URL;
import static com.obmetra.compet.api.ApiConstants.BASE_APIV4_URL;

import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * 处理数据获取的model类
 */
public class ModelImpl implements IModel {

    /**
     * Every method passes its arguments unchanged to the RetrofitUtil singleton, adding only a
     * base URL. The class holds no fields.
     */
    @Override
    public <T> void myGrade(String keywords, String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().myGrade(BASE_API_URL,keywords,type,netCallBack);
    }

    @Override
    public <T> void shareMyGrade(String keywords, String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().shareMyGrade(BASE_API_URL,keywords,type,netCallBack);
    }

    @Override
    public <T> void getVerifyHotSearch( NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getVerifyHotSearch(BASE_API_URL,netCallBack);
    }

    /**
     * The second argument arrives as idNumber and is forwarded in that same position.
     */
    @Override
    public <T> void getVerifyResult(String name, String idNumber, String educationQualifications, String year, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getVerifyResult(BASE_API_URL,name,idNumber,educationQualifications,year,netCallBack);
    }

    @Override
    public <T> void documentDownload(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().documentDownload(BASE_API_URL,netCallBack);
    }

    @Override
    public <T> void getGradeHotSearch(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getGradeHotSearch(BASE_API_URL,netCallBack);;
    }

    @Override
    public <T> void likeSearch(String code, String key, int currentPage, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().likeSearch(BASE_API_URL, code, key, currentPage, netCallBack);
    }

    /**
     * pageSize and currentPage are forwarded with no range check, so zero or negative values reach
     * the request as given. The same holds for the comment, care and like-message lists.
     */
    @Override
    public <T> void getMessageLikeList(int pageSize, int currentPage, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMessageLikeList(BASE_API_URL,pageSize, currentPage, netCallBack);
    }

    @Override
    public <T> void getMessageCommentList(int pageSize, int currentPage, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMessageCommentList(BASE_API_URL,pageSize, currentPage, netCallBack);
    }

    @Override
    public <T> void getMessageCareList(int pageSize, int currentPage, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMessageCareList(BASE_API_URL,pageSize, currentPage, netCallBack);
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
        RetrofitUtil.getInstance().readLikeCommentCareMessage(BASE_API_URL,type, netCallBack);
    }

    @Override
    public <T> void getMessageCount(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getMessageCount(BASE_API_URL, netCallBack);
    }

    @Override
    public <T> void getGradeRuleList(String type, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getGradeRuleList(BASE_API_URL,type,netCallBack);
    }

    /**
     * The year, address, grade search, goods, purchase check, confirm, certificate and add-address
     * calls use BASE_APIV4_URL. All other calls use BASE_API_URL. Moving a call to the other
     * constant changes which base it is sent to.
     */
    @Override
    public <T> void getNeccsYear(NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getNeccsYear(BASE_APIV4_URL, netCallBack);
    }

    /**
     * Unlike every other call, this one passes the order number before the base URL. Both are
     * Strings, so swapping them would still compile.
     */
    @Override
    public <T> void getAddress(String order_no, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getAddress(order_no,BASE_APIV4_URL,netCallBack);
    }

    @Override
    public <T> void neccsGradeSearch(String type, String keywords, String identity_number, String graduation_year, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().NeccsGradeSearch(BASE_APIV4_URL,type,keywords,identity_number,graduation_year,netCallBack);
    }

    @Override
    public <T> void getNeccsGoods(String order_no, String identity_number, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getNeccsGoods(BASE_APIV4_URL,order_no,identity_number,netCallBack);
    }

    @Override
    public <T> void isCanBuy(String color, String spec, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().isCanBuy(BASE_APIV4_URL,color,spec,netCallBack);
    }

    @Override
    public <T> void confirmGoodsData(String goods_id, String color, String spec, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().confirmGoodsData(BASE_APIV4_URL,goods_id,color,spec,netCallBack);
    }

    /**
     * The method name here is spelled getNeccscertData, with a lowercase c, both in IModel and
     * RetrofitUtil. The presenter-side name is getNeccsCertData.
     */
    @Override
    public <T> void getNeccscertData(String id, String token, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getNeccscertData(BASE_APIV4_URL,id,token,netCallBack);
    }

    @Override
    public <T> void addAddress(String city, String name, String mobile, String address, String order_no, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().addAddress(BASE_APIV4_URL,city,name,mobile,address,order_no,netCallBack);
    }

    /**
     * The given url is sent alongside BASE_API_URL, and which list comes back depends on it.
     */
    @Override
    public <T> void getLikeMessageList(String url, int pageSize, int currentPage, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().getLikeMessageList(BASE_API_URL,url,pageSize, currentPage, netCallBack);
    }

    @Override
    public <T> void goCareUser(String user_id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().goCareUser(BASE_API_URL,user_id, netCallBack);
    }

    @Override
    public <T> void cancelCareUser(String user_id, NetCallBack<T> netCallBack) {
        RetrofitUtil.getInstance().cancelCareUser(BASE_API_URL,user_id, netCallBack);
    }

}
