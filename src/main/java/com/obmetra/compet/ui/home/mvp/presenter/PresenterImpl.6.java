package com.obmetra.compet.ui.home.mvp.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.model.IModel;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.entity.MomentCommentBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/****************************************************
 * 功能说明:赛事模块和人活动结合的MVP模式的Presenter(控制器)
 ****************************************************/

public class PresenterImpl implements IContract.IPresenter  {

    //p层持有m和v层的对象
    IModel iModel;
    /**
     * Both fields must be non-null before any request method runs, because every method and
     * callback here dereferences them without a check.
     */
    IContract.IView iView;

    /*
         * 获取精彩评论列表
         * */
    @Override
    public void getCompeteWonderfulCommentList(String competIdAndMatchId, int page, int limit) {
        // Loads one page of highlighted competition comments. Each top-level comment becomes a
        // CommentBean, and its second-level replies become CommentChildBean entries.
        iModel.getCompeteWonderfulCommentList(competIdAndMatchId, page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String responses) {
                LogcatUtil.d("获取竞赛精彩评论列表P", responses);

                // An empty body produces no view call at all. The view gets neither a success nor
                // a failure for this request.
                if (!responses.isEmpty()) {
                    try {
                        //解析--json串
                        JSONObject jsonObject = new JSONObject(responses);
                        // code and msg are read with org.json before Gson runs, so a failure
                        // response whose data does not fit MomentCommentBean is still reported.
                        // getInt and getString throw a JSONException if either key is missing, and
                        // then the view is never called.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        int totalnum = 0;
                        int maxpage = 0;

                        // This stays null unless code is 0. On a failure code the view therefore
                        // receives null, not an empty list, together with totalnum 0 and maxpage
                        // 0.
                        List<CommentBean> commentBeanList = null;

                        if (code == 0) {
                            //gson解析--json串
                            Gson gson = new Gson();
                            // When code is 0, the body must contain data, data.comment and every
                            // comment's l2_comment. If any of them parses to null, the loops below
                            // throw a NullPointerException, which the JSONException handler does
                            // not catch.
                            MomentCommentBean commentBean = gson.fromJson(responses, MomentCommentBean.class);
                            MomentCommentBean.DataBean dataBean = commentBean.getData();

                            // This list is created only on success. It holds one entry per
                            // top-level comment, in the order the server sent them.
                            commentBeanList = new ArrayList<>();

                            // total_num and total_page are passed through unchanged as totalnum
                            // and maxpage.
                            totalnum = dataBean.getTotal_num();
                            maxpage = dataBean.getTotal_page();

                            //遍历评论列表
                            for (int i = 0; i < dataBean.getComment().size(); i++) {

                                MomentCommentBean.DataBean.CommentBean commentBean1 = dataBean.getComment().get(i);

                                // Each top-level comment gets a new list, so replies never carry
                                // over between parents. A comment with no replies gets an empty
                                // list, not null.
                                List<CommentChildBean> commentChildBeanList = new ArrayList<>();

                                //遍历二级评论列表
                                for (int j = 0; j < commentBean1.getL2_comment().size(); j++) {
                                    MomentCommentBean.DataBean.CommentBean.L2CommentBean l2CommentBean = commentBean1.getL2_comment().get(j);

                                    //把对象以及对象里面的值全部设置给另一个对象
                                    CommentChildBean commentChildBean = new CommentChildBean();
                                    commentChildBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                    commentChildBean.setContent(l2CommentBean.getContent());
                                    commentChildBean.setParent_id(l2CommentBean.getParent_id());

                                    // getTouid must not be null, or equals throws a
                                    // NullPointerException outside the JSONException handler. For
                                    // example, a reply with touid "0", create_uid "42" and
                                    // nick_name "A" is passed on with touid "42" and to_nick_name
                                    // "A".
                                    if (l2CommentBean.getTouid().equals("0")) {//回复动态
                                        //给二级评论列表的动态id：touid(回复的id)赋动态产生id(回复的人就是动态发布的人)
                                        commentChildBean.setTouid(l2CommentBean.getCreate_uid());
                                        //给二级评论列表的动态名字：to_nick_name(回复的人名字)赋动态产生名字(回复的人就是动态发布的人)
                                        commentChildBean.setTo_nick_name(l2CommentBean.getNick_name());

                                    } else {//回复评论
                                        commentChildBean.setTouid(l2CommentBean.getTouid());
                                        commentChildBean.setTo_nick_name(l2CommentBean.getTo_nick_name());

                                    }

                                    commentChildBean.setDigg_count(l2CommentBean.getDigg_count());
                                    commentChildBean.setComment_count(l2CommentBean.getComment_count());
                                    commentChildBean.setComment_id(l2CommentBean.getComment_id());
                                    commentChildBean.setNick_name(l2CommentBean.getNick_name());
                                    commentChildBean.setReal_name(l2CommentBean.getReal_name());
                                    commentChildBean.setAvatar(l2CommentBean.getAvatar());
                                    commentChildBean.setSex(l2CommentBean.getSex());
                                    commentChildBean.setUnivs_name(l2CommentBean.getUnivs_name());
                                    commentChildBean.setTo_real_name(l2CommentBean.getTo_real_name());
                                    commentChildBean.setIs_digg(l2CommentBean.getIs_digg());
                                    commentChildBean.setLevel(l2CommentBean.getLevel());
                                    commentChildBean.setVip_level(l2CommentBean.getVip_level());
                                    commentChildBean.setIs_top(l2CommentBean.getIs_top());
                                    commentChildBean.setIs_essence(l2CommentBean.getIs_essence());
                                    commentChildBean.setEnter_num(l2CommentBean.getEnter_num());
                                    commentChildBean.setIp_address(l2CommentBean.getIp_address());
                                    commentChildBean.setIs_first_comment(l2CommentBean.isIs_first_comment());
                                    commentChildBean.setRole_id(l2CommentBean.getRole_id());

                                    // Replies keep the order of l2_comment.
                                    commentChildBeanList.add(commentChildBean);
                                }

                                //把对象以及对象里面的值全部设置给另一个对象
                                CommentBean commentBean2 = new CommentBean();
                                commentBean2.setCreate_uid(commentBean1.getCreate_uid());
                                commentBean2.setCreate_time(commentBean1.getCreate_time());
                                commentBean2.setContent(commentBean1.getContent());
                                commentBean2.setParent_id(commentBean1.getParent_id());

                                // Top-level comments keep touid and to_nick_name exactly as
                                // received, even when touid is "0". Only second-level replies are
                                // remapped above.
                                commentBean2.setTouid(commentBean1.getTouid());
                                commentBean2.setDigg_count(commentBean1.getDigg_count());
                                commentBean2.setComment_count(commentBean1.getComment_count());
                                commentBean2.setComment_id(commentBean1.getComment_id());
                                commentBean2.setNick_name(commentBean1.getNick_name());
                                commentBean2.setReal_name(commentBean1.getReal_name());
                                commentBean2.setAvatar(commentBean1.getAvatar());
                                commentBean2.setSex(commentBean1.getSex());
                                commentBean2.setUnivs_name(commentBean1.getUnivs_name());
                                commentBean2.setTo_real_name(commentBean1.getTo_real_name());
                                commentBean2.setTo_nick_name(commentBean1.getTo_nick_name());
                                commentBean2.setIs_digg(commentBean1.getIs_digg());
                                commentBean2.setLevel(commentBean1.getLevel());
                                commentBean2.setVip_level(commentBean1.getVip_level());
                                commentBean2.setIs_top(commentBean1.getIs_top());
                                commentBean2.setIs_essence(commentBean1.getIs_essence());
                                commentBean2.setEnter_num(commentBean1.getEnter_num());
                                commentBean2.setIp_address(commentBean1.getIp_address());
                                commentBean2.setIs_first_comment(commentBean1.isIs_first_comment());
                                commentBean2.setRole_id(commentBean1.getRole_id());

                                // This is attached only after every reply of this comment has been
                                // converted.
                                commentBean2.setCommentChildBeans(commentChildBeanList);

                                commentBeanList.add(commentBean2);
                            }

                        }
                        // This runs for every parsed code, including non-zero ones. Only an empty
                        // body, a JSON error or a network error skips it.
                        iView.getCompeteWonderfulCommentList(code, msg, totalnum, maxpage,commentBeanList);

                    } catch (JSONException e) {
                        // A malformed body is only printed as a stack trace, and the view is not
                        // notified.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String throwable) {
                // A network failure is only logged, and the view is not notified.
                LogcatUtil.d("获取竞赛精彩评论列表P", throwable);
            }
        });
    }

    /*
     * 获取精彩评论列表
     * */
    @Override
    public void getActiveWonderfulCommentList(String activeId, int page, int limit) {
        // Same flow as the competition list, keyed by activeId. The rules for empty bodies,
        // failure codes, JSON errors and network errors are identical.
        iModel.getActiveWonderfulCommentList(activeId, page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String responses) {
                LogcatUtil.d("获取活动精彩评论列表P", responses);

                if (!responses.isEmpty()) {
                    try {
                        //解析--json串
                        JSONObject jsonObject = new JSONObject(responses);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // This stays null unless code is 0, so on a failure code the view receives
                        // null with totalnum 0 and maxpage 0.
                        List<CommentBean> commentBeanList = null;

                        int totalnum = 0;
                        int maxpage = 0;

                        if (code == 0) {
                            //gson解析--json串
                            Gson gson = new Gson();
                            MomentCommentBean commentBean = gson.fromJson(responses, MomentCommentBean.class);
                            MomentCommentBean.DataBean dataBean = commentBean.getData();

                            commentBeanList = new ArrayList<>();

                            totalnum = dataBean.getTotal_num();
                            maxpage = dataBean.getTotal_page();

                            //遍历评论列表
                            for (int i = 0; i < dataBean.getComment().size(); i++) {

                                MomentCommentBean.DataBean.CommentBean commentBean1 = dataBean.getComment().get(i);

                                List<CommentChildBean> commentChildBeanList = new ArrayList<>();

                                //遍历二级评论列表
                                for (int j = 0; j < commentBean1.getL2_comment().size(); j++) {
                                    MomentCommentBean.DataBean.CommentBean.L2CommentBean l2CommentBean = commentBean1.getL2_comment().get(j);

                                    //把对象以及对象里面的值全部设置给另一个对象
                                    CommentChildBean commentChildBean = new CommentChildBean();
                                    commentChildBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                    commentChildBean.setContent(l2CommentBean.getContent());
                                    commentChildBean.setParent_id(l2CommentBean.getParent_id());

                                    // getTouid must not be null. A touid of "0" points the reply
                                    // at its own author, just as in the competition list.
                                    if (l2CommentBean.getTouid().equals("0")) {//回复动态

                                        //给二级评论列表的动态id：touid(回复的id)赋动态产生id(回复的人就是动态发布的人)
                                        commentChildBean.setTouid(l2CommentBean.getCreate_uid());
                                        //给二级评论列表的动态名字：to_nick_name(回复的人名字)赋动态产生名字(回复的人就是动态发布的人)
                                        commentChildBean.setTo_nick_name(l2CommentBean.getNick_name());

                                    } else {//回复评论
                                        commentChildBean.setTouid(l2CommentBean.getTouid());
                                        commentChildBean.setTo_nick_name(l2CommentBean.getTo_nick_name());
                                    }

                                    commentChildBean.setDigg_count(l2CommentBean.getDigg_count());
                                    commentChildBean.setComment_count(l2CommentBean.getComment_count());
                                    commentChildBean.setComment_id(l2CommentBean.getComment_id());
                                    commentChildBean.setNick_name(l2CommentBean.getNick_name());
                                    commentChildBean.setReal_name(l2CommentBean.getReal_name());
                                    commentChildBean.setAvatar(l2CommentBean.getAvatar());
                                    commentChildBean.setSex(l2CommentBean.getSex());
                                    commentChildBean.setUnivs_name(l2CommentBean.getUnivs_name());
                                    commentChildBean.setTo_real_name(l2CommentBean.getTo_real_name());
                                    commentChildBean.setIs_digg(l2CommentBean.getIs_digg());
                                    commentChildBean.setLevel(l2CommentBean.getLevel());
                                    commentChildBean.setVip_level(l2CommentBean.getVip_level());
                                    commentChildBean.setIs_top(l2CommentBean.getIs_top());
                                    commentChildBean.setIs_essence(l2CommentBean.getIs_essence());
                                    commentChildBean.setEnter_num(l2CommentBean.getEnter_num());
                                    commentChildBean.setIp_address(l2CommentBean.getIp_address());
                                    commentChildBean.setIs_first_comment(l2CommentBean.isIs_first_comment());
                                    commentChildBean.setRole_id(l2CommentBean.getRole_id());

                                    commentChildBeanList.add(commentChildBean);
                                }

                                //把对象以及对象里面的值全部设置给另一个对象
                                CommentBean commentBean2 = new CommentBean();
                                commentBean2.setCreate_uid(commentBean1.getCreate_uid());
                                commentBean2.setCreate_time(commentBean1.getCreate_time());
                                commentBean2.setContent(commentBean1.getContent());
                                commentBean2.setParent_id(commentBean1.getParent_id());
                                // As in the competition list, top-level touid is copied as
                                // received, with no "0" remapping.
                                commentBean2.setTouid(commentBean1.getTouid());
                                commentBean2.setDigg_count(commentBean1.getDigg_count());
                                commentBean2.setComment_count(commentBean1.getComment_count());
                                commentBean2.setComment_id(commentBean1.getComment_id());
                                commentBean2.setNick_name(commentBean1.getNick_name());
                                commentBean2.setReal_name(commentBean1.getReal_name());
                                commentBean2.setAvatar(commentBean1.getAvatar());
                                commentBean2.setSex(commentBean1.getSex());
                                commentBean2.setUnivs_name(commentBean1.getUnivs_name());
                                commentBean2.setTo_real_name(commentBean1.getTo_real_name());
                                commentBean2.setTo_nick_name(commentBean1.getTo_nick_name());
                                commentBean2.setIs_digg(commentBean1.getIs_digg());
                                commentBean2.setLevel(commentBean1.getLevel());
                                commentBean2.setVip_level(commentBean1.getVip_level());
                                commentBean2.setIs_top(commentBean1.getIs_top());
                                commentBean2.setIs_essence(commentBean1.getIs_essence());
                                commentBean2.setEnter_num(commentBean1.getEnter_num());
                                commentBean2.setIp_address(commentBean1.getIp_address());
                                commentBean2.setIs_first_comment(commentBean1.isIs_first_comment());
                                commentBean2.setRole_id(commentBean1.getRole_id());

                                commentBean2.setCommentChildBeans(commentChildBeanList);

                                commentBeanList.add(commentBean2);
                            }

                        }
                        // This runs for every parsed code. Only an empty body, a JSON error or a
                        // network error skips it.
                        iView.getActiveWonderfulCommentList(code, msg, totalnum, maxpage,commentBeanList);

                    } catch (JSONException e) {
                        // A malformed body is only printed, and the view gets no callback.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String throwable) {
                // Only logged; the view gets no callback.
                LogcatUtil.d("获取活动精彩评论列表P", throwable);
            }
        });
    }

    /* 查询竞赛日精彩评论详情---item */
    @Override
    public void getCompeteCommentDetailData(String competIdAndMatchId, String commentId, int page, int limit) {
        // Loads the detail of one highlighted competition comment. page and limit are passed only
        // to the model; this presenter does not use them.
        iModel.getCompeteCommentDetailData(competIdAndMatchId, commentId, page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                LogcatUtil.d("获取竞赛精彩评论详情P", response);

                // An empty body produces no view call.
                if (!response.isEmpty()) {
                    try {
                        //解析--json串(分两步)
                        JSONObject jsonObject = new JSONObject(response);
                        // If code or msg is missing, a JSONException skips the view call entirely.
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("msg");

                        int totalnum = 0;

                        // This stays null on a non-zero code, so the view then receives a null
                        // comment and totalnum 0.
                        WonderfulDiscussDetailBean.DataBean.CommentBean commentBean1 = null;

                        if (code==0){

                            //gson解析--json串
                            Gson gson = new Gson();
                            // When code is 0, the body must contain data and data.comment with a
                            // non-null l2_comment. Otherwise the loop below throws a
                            // NullPointerException that is not caught here.
                            WonderfulDiscussDetailBean wonderfulDiscussDetailBean = gson.fromJson(response, WonderfulDiscussDetailBean.class);
                            WonderfulDiscussDetailBean.DataBean dataBean = wonderfulDiscussDetailBean.getData();
                            // totalnum is the only count read here. Unlike the list methods, no
                            // total_page is read.
                            totalnum = dataBean.getTotal_num();
                            commentBean1 = dataBean.getComment();

                            List<CommentChildBean> commentChildBeanList = new ArrayList<>();

                            //遍历二级评论列表
                            for (int j = 0; j < commentBean1.getL2_comment().size(); j++) {
                                CommentChildBean l2CommentBean = commentBean1.getL2_comment().get(j);

                                //把对象以及对象里面的值全部设置给另一个对象
                                CommentChildBean commentChildBean = new CommentChildBean();
                                commentChildBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                commentChildBean.setContent(l2CommentBean.getContent());
                                commentChildBean.setParent_id(l2CommentBean.getParent_id());

                                // getTouid must not be null here, or equals throws.
                                if (l2CommentBean.getTouid().equals("0")) {//回复动态

                                    commentChildBean.setTouid(l2CommentBean.getCreate_uid());
                                    commentChildBean.setTo_nick_name(l2CommentBean.getNick_name());

                                } else {//回复评论
                                    commentChildBean.setTouid(l2CommentBean.getTouid());
                                    commentChildBean.setTo_nick_name(l2CommentBean.getTo_nick_name());

                                }

                                commentChildBean.setDigg_count(l2CommentBean.getDigg_count());
                                commentChildBean.setComment_count(l2CommentBean.getComment_count());
                                commentChildBean.setComment_id(l2CommentBean.getComment_id());
                                commentChildBean.setNick_name(l2CommentBean.getNick_name());
                                commentChildBean.setReal_name(l2CommentBean.getReal_name());
                                commentChildBean.setAvatar(l2CommentBean.getAvatar());
                                commentChildBean.setSex(l2CommentBean.getSex());
                                commentChildBean.setUnivs_name(l2CommentBean.getUnivs_name());
                                commentChildBean.setTo_real_name(l2CommentBean.getTo_real_name());
                                commentChildBean.setIs_digg(l2CommentBean.getIs_digg());
                                commentChildBean.setLevel(l2CommentBean.getLevel());
                                commentChildBean.setVip_level(l2CommentBean.getVip_level());
                                commentChildBean.setIs_top(l2CommentBean.getIs_top());
                                commentChildBean.setIs_essence(l2CommentBean.getIs_essence());
                                commentChildBean.setEnter_num(l2CommentBean.getEnter_num());
                                commentChildBean.setIp_address(l2CommentBean.getIp_address());
                                commentChildBean.setIs_first_comment(l2CommentBean.isIs_first_comment());
                                commentChildBean.setRole_id(l2CommentBean.getRole_id());

                                commentChildBeanList.add(commentChildBean);
                            }
                        }

                        // This runs for every parsed code. The view receives the comment bean
                        // exactly as Gson produced it.
                        iView.getCompeteCommentDetailData(code, message, totalnum, commentBean1);

                    } catch (JSONException e) {
                        // A malformed body is only printed, and the view is not notified.
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onError(String throwable) {
                // A network failure is only logged, and the view is not notified.
                LogcatUtil.d("获取竞赛精彩评论详情P", throwable);

            }
        });

    }

    /* 查询活动日精彩评论详情---item */
    @Override
    public void getActiveCommentDetailData(String activeId, String commentId, int page, int limit) {
        // Same flow as the competition detail, keyed by activeId. page and limit go only to the
        // model.
        iModel.getActiveCommentDetailData(activeId, commentId, page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                LogcatUtil.d("获取活动精彩评论详情P", response);

                if (!response.isEmpty()) {
                    try {
                        //解析--json串(分两步)
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("msg");

                        int totalnum = 0;

                        // This stays null on a non-zero code, so the view then receives a null
                        // comment and totalnum 0.
                        WonderfulDiscussDetailBean.DataBean.CommentBean commentBean1 = null;

                        if (code==0){

                            //gson解析--json串
                            Gson gson = new Gson();
                            // When code is 0, the body must contain data and data.comment with a
                            // non-null l2_comment, or the loop below throws an uncaught
                            // NullPointerException.
                            WonderfulDiscussDetailBean wonderfulDiscussDetailBean = gson.fromJson(response, WonderfulDiscussDetailBean.class);
                            WonderfulDiscussDetailBean.DataBean dataBean = wonderfulDiscussDetailBean.getData();

                            totalnum = dataBean.getTotal_num();
                            commentBean1 = dataBean.getComment();

                            List<CommentChildBean> commentChildBeanList = new ArrayList<>();

                            //遍历二级评论列表
                            for (int j = 0; j < commentBean1.getL2_comment().size(); j++) {
                                CommentChildBean l2CommentBean = commentBean1.getL2_comment().get(j);

                                //把对象以及对象里面的值全部设置给另一个对象
                                CommentChildBean commentChildBean = new CommentChildBean();
                                commentChildBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                commentChildBean.setContent(l2CommentBean.getContent());
                                commentChildBean.setParent_id(l2CommentBean.getParent_id());

                                // getTouid must not be null here, or equals throws.
                                if (l2CommentBean.getTouid().equals("0")) {//回复动态

                                    commentChildBean.setTouid(l2CommentBean.getCreate_uid());
                                    commentChildBean.setTo_nick_name(l2CommentBean.getNick_name());

                                } else {//回复评论
                                    commentChildBean.setTouid(l2CommentBean.getTouid());
                                    commentChildBean.setTo_nick_name(l2CommentBean.getTo_nick_name());

                                }

                                commentChildBean.setDigg_count(l2CommentBean.getDigg_count());
                                commentChildBean.setComment_count(l2CommentBean.getComment_count());
                                commentChildBean.setComment_id(l2CommentBean.getComment_id());
                                commentChildBean.setNick_name(l2CommentBean.getNick_name());
                                commentChildBean.setReal_name(l2CommentBean.getReal_name());
                                commentChildBean.setAvatar(l2CommentBean.getAvatar());
                                commentChildBean.setSex(l2CommentBean.getSex());
                                commentChildBean.setUnivs_name(l2CommentBean.getUnivs_name());
                                commentChildBean.setTo_real_name(l2CommentBean.getTo_real_name());
                                commentChildBean.setIs_digg(l2CommentBean.getIs_digg());
                                commentChildBean.setLevel(l2CommentBean.getLevel());
                                commentChildBean.setVip_level(l2CommentBean.getVip_level());
                                commentChildBean.setIs_top(l2CommentBean.getIs_top());
                                commentChildBean.setIs_essence(l2CommentBean.getIs_essence());
                                commentChildBean.setEnter_num(l2CommentBean.getEnter_num());
                                commentChildBean.setIp_address(l2CommentBean.getIp_address());
                                commentChildBean.setIs_first_comment(l2CommentBean.isIs_first_comment());
                                commentChildBean.setRole_id(l2CommentBean.getRole_id());

                                commentChildBeanList.add(commentChildBean);
                            }
                        }

                        // This runs for every parsed code, with the comment bean exactly as Gson
                        // produced it.
                        iView.getActiveCommentDetailData(code, message, totalnum, commentBean1);

                    } catch (JSONException e) {
                        // A malformed body is only printed, and the view gets no callback.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String throwable) {
                // Only logged; the view gets no callback.
                LogcatUtil.d("获取活动精彩评论详情P", throwable);

            }
        });
    }

}
