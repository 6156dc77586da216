package com.obmetra.compet.ui.home.mvp.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.home.entity.QuestionCommentBean;
import com.obmetra.compet.ui.home.entity.QuestionDetailBean;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.model.IModel;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that turns the model's raw JSON strings into beans or plain values for the view. Every
 * response must be a JSON object with an int "code" and a string "msg". If either is missing, the
 * JSONException is caught and the view is not called.
 */
public class PresenterImpl implements IContract.IPresenter {
    /**
     * Neither field is assigned in this class. iModel must be set before any request method runs,
     * and iView before a response arrives.
     */
    IContract.IView iView;
    IModel iModel;

    @Override
    public void addActiveComment(String activeId, String content, String parentId, String touid) {
        // Posts a comment and maps the created comment in the response into a CommentBean for the
        // view.
        iModel.addActiveComment(activeId, content,parentId,touid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("添加评论P",s);
                // On an empty body nothing is parsed and the view is never called.
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        CommentBean commentBean = null;
                        // Only code 0 carries data.comment. For any other code the view gets the
                        // code and msg with a null bean.
                        if (code == 0) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data").getJSONObject("comment");
                            commentBean = new CommentBean();
                            commentBean.setCreate_uid(jsonObject.getString("create_uid"));
                            commentBean.setCreate_time(jsonObject.getString("create_time"));
                            commentBean.setContent(jsonObject.getString("content"));
                            commentBean.setParent_id(jsonObject.getString("parent_id"));
                            commentBean.setTouid(jsonObject.getString("touid"));
                            // The like count is not read from the response. A newly created
                            // comment always starts at "0".
                            commentBean.setDigg_count("0");
                            commentBean.setComment_count(jsonObject.getString("comment_count"));
                            commentBean.setComment_id(jsonObject.getString("comment_id"));

                            commentBean.setNick_name(jsonObject.getString("nick_name"));
                            commentBean.setReal_name(jsonObject.getString("real_name"));
                            commentBean.setAvatar(jsonObject.getString("avatar"));
                            commentBean.setSex(jsonObject.getString("sex"));
                            commentBean.setUnivs_name(jsonObject.getString("univs_name"));
                            commentBean.setTo_real_name(jsonObject.getString("to_real_name"));
                            commentBean.setTo_nick_name(jsonObject.getString("to_nick_name"));
                            // is_digg is read as an int and is_first_comment as a boolean; every
                            // other field is read as a string. All keys here are required: one
                            // missing key throws, and the whole response is dropped.
                            commentBean.setIs_digg(jsonObject.getInt("is_digg"));
                            commentBean.setLevel(jsonObject.getString("level"));
                            commentBean.setVip_level(jsonObject.getString("vip_level"));
                            commentBean.setIs_top(jsonObject.getString("is_top"));
                            commentBean.setIs_essence(jsonObject.getString("is_essence"));
                            commentBean.setEnter_num(jsonObject.getString("enter_num"));
                            commentBean.setIp_address(jsonObject.getString("ip_address"));
                            commentBean.setIs_first_comment(jsonObject.getBoolean("is_first_comment"));
                            commentBean.setRole_id(jsonObject.getString("role_id"));

                        }
                        // Called on success and failure alike, so the view must check code before
                        // using the bean.
                        iView.addActiveComment(code,msg,commentBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Failure is only logged here; the view is not told.
                LogcatUtil.d("添加评论P",error);
            }
        });
    }

    @Override
    public void addActiveCommentReplay(String activeId, String content, String parentId, String touid) {
        // Same flow as addActiveComment, but builds a CommentChildBean for a reply.
        iModel.addActiveCommentReplay(activeId, content,parentId,touid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("添加评论回复P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        CommentChildBean commentBean = null;
                        if (code == 0) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data").getJSONObject("comment");
                            commentBean = new CommentChildBean();
                            commentBean.setCreate_uid(jsonObject.getString("create_uid"));
                            commentBean.setCreate_time(jsonObject.getString("create_time"));
                            commentBean.setContent(jsonObject.getString("content"));
                            commentBean.setParent_id(jsonObject.getString("parent_id"));

                            // A touid of "0" is replaced by the author's own create_uid and
                            // nick_name, so the bean's touid is never "0". For example, touid "0"
                            // with create_uid "57" yields touid "57".
                            if (jsonObject.getString("touid").equals("0")) {
                                commentBean.setTouid(jsonObject.getString("create_uid"));
                                commentBean.setTo_nick_name(jsonObject.getString("nick_name"));
                            }else {
                                commentBean.setTouid(jsonObject.getString("touid"));
                                commentBean.setTo_nick_name(jsonObject.getString("to_nick_name"));
                            }
                            commentBean.setDigg_count("0");
                            commentBean.setComment_count(jsonObject.getString("comment_count"));
                            commentBean.setComment_id(jsonObject.getString("comment_id"));

                            commentBean.setNick_name(jsonObject.getString("nick_name"));
                            commentBean.setReal_name(jsonObject.getString("real_name"));
                            commentBean.setAvatar(jsonObject.getString("avatar"));
                            commentBean.setSex(jsonObject.getString("sex"));
                            commentBean.setUnivs_name(jsonObject.getString("univs_name"));
                            commentBean.setTo_real_name(jsonObject.getString("to_real_name"));

                            commentBean.setIs_digg(jsonObject.getInt("is_digg"));
                            commentBean.setLevel(jsonObject.getString("level"));
                            commentBean.setVip_level(jsonObject.getString("vip_level"));
                            commentBean.setIs_top(jsonObject.getString("is_top"));
                            commentBean.setIs_essence(jsonObject.getString("is_essence"));
                            commentBean.setEnter_num(jsonObject.getString("enter_num"));
                            commentBean.setIp_address(jsonObject.getString("ip_address"));
                            commentBean.setIs_first_comment(jsonObject.getBoolean("is_first_comment"));
                            commentBean.setRole_id(jsonObject.getString("role_id"));

                        }
                        iView.addActiveCommentReplay(code,msg,commentBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Failure is only logged here; the view is not told.
                LogcatUtil.d("添加评论回复P",error);
            }
        });
    }

    @Override
    public void bookPayOrder(String orderId, String pay_type_id, String coupon) {
        // Requests payment data for an order. The shape of the result depends on the caller's
        // pay_type_id.
        iModel.bookPayOrder(orderId, pay_type_id,coupon, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("支付与继续支付P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        String pay_body = null;
                        String pay_id = null;
                        WeChatBean wxPayBean = null;
                        // Success here is code 200, unlike the code 0 used by every other method
                        // in this class.
                        if (code == 200) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            // pay_id is read whatever pay_type_id is.
                            pay_id = jsonObject.getString("pay_id");

                            // pay_type_id is the caller's argument, not a response field, and must
                            // not be null once code is 200. With "1" only the body string is read;
                            // with "2" the fields for WeChatBean are read. With any other value
                            // both pay_body and wxPayBean stay null.
                            if (pay_type_id.equals("1")) {
                                JSONObject pay_data = jsonObject.getJSONObject("pay_data");
                                pay_body = pay_data.getString("body");
                            }else if (pay_type_id.equals("2")) {
                                JSONObject pay_data = jsonObject.getJSONObject("pay_data");

                                String appid = pay_data.getString("appid");
                                String partnerid = pay_data.getString("partnerid");
                                // The response keys "prepayid" and "sign" differ from the local
                                // names.
                                String prepay_id = pay_data.getString("prepayid");
                                String package_str = pay_data.getString("package");
                                String noncestr = pay_data.getString("noncestr");
                                String timestamp = pay_data.getString("timestamp");
                                String paySign = pay_data.getString("sign");
                                // Argument order is appid, partnerid, prepayid, package, noncestr,
                                // timestamp, sign. It must match WeChatBean's constructor, because
                                // all seven are Strings and a swap would still compile.
                                wxPayBean = new WeChatBean(appid, partnerid, prepay_id, package_str, noncestr, timestamp, paySign);
                            }

                        }
                        // At most one of pay_body and wxPayBean is non-null. pay_type_id is passed
                        // back so the view can tell which one to use.
                        iView.bookPayOrder(code,msg,pay_body,pay_id,wxPayBean,pay_type_id);
                    } catch (JSONException e) {
                        LogcatUtil.d("支付与继续支付P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("支付与继续支付P",error);
                iView.getError(error);
            }
        });
    }



    @Override
    public void getQuestionDetail(String questionId) {
        // Loads a question's detail. The body is parsed once by org.json for code and msg, and
        // again by Gson for the detail.
        iModel.getQuestionDetail(questionId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("问答详情页P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        QuestionDetailBean.DataBean.ThreadDetailBean detailBean = null;
                        if (code == 0) {
                            // Gson reports bad input with its own unchecked exceptions, which the
                            // JSONException catch below does not handle. The chain also needs data
                            // to be present in the response.
                            detailBean = new Gson().fromJson(s, QuestionDetailBean.class).getData().getThreadDetail();
                        }
                        iView.getQuestionDetail(code,msg,detailBean);
                    } catch (JSONException e) {
                        LogcatUtil.d("问答详情页P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("问答详情页P",error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void deleteQuestion(String questionId) {
        iModel.deleteQuestion(questionId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("删除问答P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        // code and msg are passed through unchanged; the view decides what counts
                        // as success. The collect, uncollect, like and cancel-like methods below
                        // follow the same pattern.
                        iView.deleteQuestion(code,msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("删除问答P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("删除问答P",error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void collectQuestion(String questionId) {
        iModel.collectQuestion(questionId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("收藏问答P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        iView.collectQuestion(code,msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("收藏问答P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("收藏问答P",error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void unCollectQuestion(String questionId) {
        iModel.unCollectQuestion(questionId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("取消收藏问答P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        iView.unCollectQuestion(code,msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("取消收藏问答P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("取消收藏问答P",error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void getQuestionDiscussList(String threadId,int page,int pageSize,String order_type) {
        // Loads one page of top-level comments, each with its second-level replies, and flattens
        // the Gson model into CommentBean and CommentChildBean.
        iModel.getQuestionDiscussList(threadId, page, pageSize,order_type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取问答评论列表P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        // These defaults reach the view when code is not 0: zero totals and a null
                        // list.
                        int total_num = 0;
                        int total_page = 0;
                        List<CommentBean> commentBeans = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            // On code 0 the list is non-null even when the page has no comments. A
                            // null list therefore means failure, and an empty list means an empty
                            // page.
                            commentBeans = new ArrayList<>();
                            QuestionCommentBean.DataBean data = gson.fromJson(s, QuestionCommentBean.class).getData();
                            total_num = data.getTotal_num();
                            total_page = data.getTotal_page();

                            // getComments() and getL2_comment() are iterated via size(), so both
                            // must be present as lists in the response. Output order follows
                            // response order at both levels.
                            for (int i = 0; i < data.getComments().size(); i++) {
                                QuestionCommentBean.DataBean.CommentsBean commentsBean = data.getComments().get(i);
                                List<CommentChildBean> commentChildBeans = new ArrayList<>();
                                for (int j = 0; j < commentsBean.getL2_comment().size(); j++) {
                                    QuestionCommentBean.DataBean.CommentsBean.L2CommentBean l2CommentBean = commentsBean.getL2_comment().get(j);
                                    CommentChildBean commentBean = new CommentChildBean();

                                    commentBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    commentBean.setCreate_time(l2CommentBean.getCreate_time());
                                    commentBean.setContent(l2CommentBean.getContent());
                                    commentBean.setParent_id(l2CommentBean.getParent_id());

                                    // Same "0" substitution as in addActiveCommentReplay. It
                                    // applies only to second-level replies; the top-level touid is
                                    // copied as is.
                                    if (l2CommentBean.getTouid().equals("0")) {
                                        commentBean.setTouid(l2CommentBean.getCreate_uid());
                                        commentBean.setTo_nick_name(l2CommentBean.getNick_name());
                                    }else {
                                        commentBean.setTouid(l2CommentBean.getTouid());
                                        commentBean.setTo_nick_name(l2CommentBean.getTo_nick_name());
                                    }

                                    // In this list the like count comes from the response, unlike
                                    // newly added comments, which start at "0".
                                    commentBean.setDigg_count(l2CommentBean.getDigg_count());
                                    commentBean.setComment_count(l2CommentBean.getComment_count());
                                    commentBean.setComment_id(l2CommentBean.getComment_id());
                                    commentBean.setNick_name(l2CommentBean.getNick_name());
                                    commentBean.setReal_name(l2CommentBean.getReal_name());
                                    commentBean.setAvatar(l2CommentBean.getAvatar());
                                    commentBean.setSex(l2CommentBean.getSex());
                                    commentBean.setUnivs_name(l2CommentBean.getUnivs_name());
                                    // major is copied only in this list mapping. Beans built by
                                    // the add methods leave it unset.
                                    commentBean.setMajor(l2CommentBean.getMajor());
                                    commentBean.setTo_real_name(l2CommentBean.getTo_real_name());

                                    commentBean.setIs_digg(l2CommentBean.getIs_digg());
                                    commentBean.setLevel(l2CommentBean.getLevel());
                                    commentBean.setVip_level(l2CommentBean.getVip_level());
                                    commentBean.setIs_top(l2CommentBean.getIs_top());
                                    commentBean.setIs_essence(l2CommentBean.getIs_essence());
                                    commentBean.setEnter_num(l2CommentBean.getEnter_num());
                                    commentBean.setIp_address(l2CommentBean.getIp_address());
                                    commentBean.setIs_first_comment(l2CommentBean.isIs_first_comment());
                                    commentBean.setRole_id(l2CommentBean.getRole_id());
                                    commentChildBeans.add(commentBean);
                                }
                                // The parent is built after its replies so their list can be
                                // attached. Every parent gets its own list, which may be empty.
                                CommentBean commentBean = new CommentBean();
                                commentBean.setCreate_uid(commentsBean.getCreate_uid());
                                commentBean.setCreate_time(commentsBean.getCreate_time());
                                commentBean.setContent(commentsBean.getContent());
                                commentBean.setParent_id(commentsBean.getParent_id());
                                commentBean.setTouid(commentsBean.getTouid());
                                commentBean.setDigg_count(commentsBean.getDigg_count());
                                commentBean.setComment_count(commentsBean.getComment_count());
                                commentBean.setComment_id(commentsBean.getComment_id());
                                commentBean.setNick_name(commentsBean.getNick_name());
                                commentBean.setReal_name(commentsBean.getReal_name());
                                commentBean.setAvatar(commentsBean.getAvatar());
                                commentBean.setSex(commentsBean.getSex());
                                commentBean.setUnivs_name(commentsBean.getUnivs_name());
                                commentBean.setMajor(commentsBean.getMajor());
                                commentBean.setTo_real_name(commentsBean.getTo_real_name());
                                commentBean.setTo_nick_name(commentsBean.getTo_nick_name());
                                commentBean.setIs_digg(commentsBean.getIs_digg());
                                commentBean.setLevel(commentsBean.getLevel());
                                commentBean.setVip_level(commentsBean.getVip_level());
                                commentBean.setIs_top(commentsBean.getIs_top());
                                commentBean.setIs_essence(commentsBean.getIs_essence());
                                commentBean.setEnter_num(commentsBean.getEnter_num());
                                commentBean.setIp_address(commentsBean.getIp_address());
                                commentBean.setIs_first_comment(commentsBean.isIs_first_comment());
                                commentBean.setRole_id(commentsBean.getRole_id());
                                commentBean.setCommentChildBeans(commentChildBeans);
                                commentBeans.add(commentBean);
                            }
                        }
                        // total_num and total_page are the server's values, not derived from the
                        // size of this page's list.
                        iView.getQuestionDiscussList(code,msg,total_num,total_page,commentBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取问答评论列表P",error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void likeQuestionComment(String commentId) {
        iModel.likeQuestionComment(commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("问答评论点赞P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        iView.likeQuestionComment(code,msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("问答评论点赞P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("问答评论点赞P",error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void cancelLikeQuestionComment(String commentId) {
        iModel.cancelLikeQuestionComment(commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("问答评论取消点赞P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        iView.cancelLikeQuestionComment(code,msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("问答评论取消点赞P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("问答评论取消点赞P",error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void addQuestionComment(String questionId, String content, String parentId, String touid) {
        // Same mapping as addActiveComment, but failures here are also passed to the view, and
        // parse errors are logged.
        iModel.addQuestionComment(questionId, content, parentId, touid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("问答添加评论P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        CommentBean commentBean = null;
                        if (code == 0) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data").getJSONObject("comment");
                            commentBean = new CommentBean();
                            commentBean.setCreate_uid(jsonObject.getString("create_uid"));
                            commentBean.setCreate_time(jsonObject.getString("create_time"));
                            commentBean.setContent(jsonObject.getString("content"));
                            commentBean.setParent_id(jsonObject.getString("parent_id"));
                            commentBean.setTouid(jsonObject.getString("touid"));
                            commentBean.setDigg_count("0");
                            commentBean.setComment_count(jsonObject.getString("comment_count"));
                            commentBean.setComment_id(jsonObject.getString("comment_id"));

                            commentBean.setNick_name(jsonObject.getString("nick_name"));
                            commentBean.setReal_name(jsonObject.getString("real_name"));
                            commentBean.setAvatar(jsonObject.getString("avatar"));
                            commentBean.setSex(jsonObject.getString("sex"));
                            commentBean.setUnivs_name(jsonObject.getString("univs_name"));
                            commentBean.setTo_real_name(jsonObject.getString("to_real_name"));
                            commentBean.setTo_nick_name(jsonObject.getString("to_nick_name"));
                            commentBean.setIs_digg(jsonObject.getInt("is_digg"));
                            commentBean.setLevel(jsonObject.getString("level"));
                            commentBean.setVip_level(jsonObject.getString("vip_level"));
                            commentBean.setIs_top(jsonObject.getString("is_top"));
                            commentBean.setIs_essence(jsonObject.getString("is_essence"));
                            commentBean.setEnter_num(jsonObject.getString("enter_num"));
                            commentBean.setIp_address(jsonObject.getString("ip_address"));
                            commentBean.setIs_first_comment(jsonObject.getBoolean("is_first_comment"));
                            commentBean.setRole_id(jsonObject.getString("role_id"));
                        }
                        iView.addQuestionComment(code,msg,commentBean);
                    } catch (JSONException e) {
                        LogcatUtil.d("问答添加评论P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("问答添加评论P",error);
                iView.getError(error);
            }
        });
    }

}
