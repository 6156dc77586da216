package com.obmetra.compet.ui.moment.mvp.model;

import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

/**
 * Thin forwarder to the RetrofitUtil singleton. Moment, like, lesson, order, payment, coupon and
 * progress calls go to BASE_EDU_URL. Short-video detail, follow, comment and address calls go to
 * BASE_API_URL. Moving an endpoint to another host means changing the constant here.
 */
public class ModelImpl implements IModel {


    @Override
    public <T> void getMomentData(int pageNumber, String token, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().getMomentData(ApiConstants.BASE_EDU_URL, pageNumber,token,mListener);
    }

    @Override
    public <T>  void goLike(String id, String token, String  Id, final NetCallBack<T> mListener) {
        RetrofitUtil.getInstance().goLike(ApiConstants.BASE_EDU_URL,id,token,Id,mListener);
    }

    /**
     * Sends exactly the same goLike request as goLike. The two differ only in the bean type the
     * presenter and view carry.
     */
    @Override
    public <T>  void goDetailLike(String id, String token, String  Id, final NetCallBack<T> mListener) {
        RetrofitUtil.getInstance().goLike(ApiConstants.BASE_EDU_URL,id,token,Id,mListener);
    }

    @Override
    public <T> void getShortVideoDetail(String id,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().getShortVideoDetail(ApiConstants.BASE_API_URL, id,mListener);
    }

    @Override
    public <T> void goCareUser(String id,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().goCareUser(ApiConstants.BASE_API_URL, id,mListener);
    }

    @Override
    public <T> void cancelCareUser(String id,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().cancelCareUser(ApiConstants.BASE_API_URL, id,mListener);
    }

    @Override
    public <T> void getMomentCommentList(String id,int page, int total_page, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().getMomentCommentList(ApiConstants.BASE_API_URL, id,page,total_page,mListener);
    }

    @Override
    public <T> void addMomentComment(String id,String token, String type, String parent_id,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().addMomentComment(ApiConstants.BASE_API_URL, id,token,type,parent_id,mListener);
    }

    /**
     * Replies use the same addMomentComment request as top-level comments. Only the arguments the
     * caller passes differ.
     */
    @Override
    public <T> void addMomentCommentReplay(String id,String token, String type, String parent_id,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().addMomentComment(ApiConstants.BASE_API_URL, id,token,type,parent_id,mListener);
    }

    @Override
    public <T> void likeMomentComment(String id,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().likeMomentComment(ApiConstants.BASE_API_URL, id,mListener);
    }

    @Override
    public <T> void cancelLikeMomentComment(String id,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().cancelLikeMomentComment(ApiConstants.BASE_API_URL, id,mListener);
    }

    @Override
    public <T> void deleteComment(String id,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().deleteComment(ApiConstants.BASE_API_URL, id,mListener);
    }

    /**
     * Named token in IModel but integral here. The second argument is forwarded unchanged either
     * way.
     */
    @Override
    public <T> void buyLessons(String course_id,String integral,final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().buyLessons(ApiConstants.BASE_EDU_URL, course_id,integral,mListener);
    }

    @Override
    public <T> void createOrder(String course_id, String quantile, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().createOrder(ApiConstants.BASE_EDU_URL, course_id,quantile,mListener);
    }

    @Override
    public <T> void payAliOrder(String out_trade_no, String total_price, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().payAliOrder(ApiConstants.BASE_EDU_URL, out_trade_no,total_price,mListener);
    }

    @Override
    public <T> void payWXOrder(String out_trade_no, String total_price, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().payWXOrder(ApiConstants.BASE_EDU_URL, out_trade_no,total_price,mListener);
    }

    /**
     * IModel calls the second argument total_price; here it is forwarded as course_id.
     */
    @Override
    public <T> void discountConversion(String code, String course_id, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().discountConversion(ApiConstants.BASE_EDU_URL, code, course_id, mListener);
    }

    /**
     * IModel passes uId and money. Here they are forwarded as course_id and tag.
     */
    @Override
    public <T> void discountCouponList(String course_id, String tag, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().discountCouponList(ApiConstants.BASE_EDU_URL, course_id, tag, mListener);
    }

    @Override
    public <T> void lessonReplayUrl(String course_id, String lesson_id, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().lessonReplayUrl(ApiConstants.BASE_EDU_URL, course_id, lesson_id, mListener);
    }

    @Override
    public <T> void getLiveUrl(String live_id, String token, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().getLiveUrl(ApiConstants.BASE_EDU_URL, live_id, token, mListener);
    }

    @Override
    public <T> void updateAddress(String addressId, String userName, String tel, String address, String detailAddress, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().updateAddress(ApiConstants.BASE_API_URL,addressId,userName,tel,address,detailAddress,mListener);
    }

    @Override
    public <T> void lessonProgress(String json, String token, final NetCallBack<T> mListener){
        RetrofitUtil.getInstance().lessonProgress(ApiConstants.BASE_EDU_URL, json, token, mListener);
    }

}
