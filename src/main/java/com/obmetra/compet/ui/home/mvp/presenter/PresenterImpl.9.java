package com.obmetra.compet.ui.home.mvp.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.home.entity.ArticleCommentBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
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

// Forwards each call to the model and passes the parsed response back to the view.
public class PresenterImpl implements IContract.IPresenter  {

    /**
     * Neither field is assigned in this class; both must be set before any method runs, or the
     * first call throws NullPointerException.
     */
    IContract.IView iView;
    IModel iModel;

    /**
     * Posts a reply under a question comment and hands the created reply, built as a
     * CommentChildBean, to the view.
     */
    @Override
    public void addQuestionCommentReplay(String question_id, String parent_id, String touid, String content) {
            iModel.addQuestionCommentReplay(question_id, parent_id, touid,
                    content,new NetCallBack<String>() {
                        @Override
                        public void onSuccess(String object) {
                            LogcatUtil.d("问答添加评论回复P",object);
                            // An empty body produces no callback to the view at all, neither a
                            // result nor getError.
                            if(!object.isEmpty()){
                                try {
                                    JSONObject jsonObject = new JSONObject(object);
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("msg");
                                    CommentChildBean commentChildBean=null;
                                    if(code==0){
                                        JSONObject commentJSONObject = jsonObject.getJSONObject("data")
                                                .getJSONObject("comment");
                                        commentChildBean=new CommentChildBean();
                                        // Every field read below is required: a single missing key
                                        // throws and discards the reply, not just that field.
                                        commentChildBean.setCreate_uid(commentJSONObject.getString("create_uid"));
                                        commentChildBean.setCreate_time(commentJSONObject.getString("create_time"));
                                        commentChildBean.setContent(commentJSONObject.getString("content"));
                                        commentChildBean.setParent_id(commentJSONObject.getString("parent_id"));
                                        // A touid of "0" is replaced by the reply author's own uid
                                        // and nick name, so the view never receives "0" as the
                                        // target of a reply. The same rule is applied in
                                        // addArticleCommentReplay and to second-level comments in
                                        // getArticleDiscussList; keep the three in step.
                                        if(commentJSONObject.getString("touid").equals("0")){
                                            commentChildBean.setTouid(commentJSONObject.getString("create_uid"));
                                            commentChildBean.setTo_nick_name(commentJSONObject.getString("nick_name"));
                                        }else{
                                            commentChildBean.setTouid(commentJSONObject.getString("touid"));
                                            commentChildBean.setTo_nick_name(commentJSONObject.getString("to_nick_name"));
                                        }
                                        // The digg count of a newly created reply is fixed at "0"
                                        // rather than read from the response.
                                        commentChildBean.setDigg_count("0");
                                        commentChildBean.setComment_count(commentJSONObject.getString("comment_count"));
                                        commentChildBean.setComment_id(commentJSONObject.getString("comment_id"));
                                        commentChildBean.setNick_name(commentJSONObject.getString("nick_name"));
                                        commentChildBean.setReal_name(commentJSONObject.getString("real_name"));
                                        commentChildBean.setAvatar(commentJSONObject.getString("avatar"));
                                        commentChildBean.setSex(commentJSONObject.getString("sex"));
                                        commentChildBean.setUnivs_name(commentJSONObject.getString("univs_name"));
                                        commentChildBean.setTo_real_name(commentJSONObject.getString("to_real_name"));
                                        // is_digg must be an int and is_first_comment a boolean;
                                        // if the server sends a type these getters cannot convert,
                                        // they throw and the whole reply is dropped.
                                        commentChildBean.setIs_digg(commentJSONObject.getInt("is_digg"));
                                        commentChildBean.setLevel(commentJSONObject.getString("level"));
                                        commentChildBean.setVip_level(commentJSONObject.getString("vip_level"));
                                        commentChildBean.setIs_top(commentJSONObject.getString("is_top"));
                                        commentChildBean.setIs_essence(commentJSONObject.getString("is_essence"));
                                        commentChildBean.setEnter_num(commentJSONObject.getString("enter_num"));
                                        commentChildBean.setIp_address(commentJSONObject.getString("ip_address"));
                                        commentChildBean.setIs_first_comment(commentJSONObject.getBoolean("is_first_comment"));
                                        commentChildBean.setRole_id(commentJSONObject.getString("role_id"));
                                    }
                                    // For any code other than 0 the view receives the server's msg
                                    // with a null bean, so view code must check code before using
                                    // the bean.
                                    iView.addQuestionCommentReplay(code,msg,commentChildBean);

                                } catch (JSONException e) {
                                    LogcatUtil.d("问答添加评论回复P","e:"+e);
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            LogcatUtil.d("问答添加评论回复P",errorMessage);
                            // Transport failures are the only path to getError; a reply with a
                            // non-zero code goes to the method's own view callback instead.
                            iView.getError(errorMessage);
                        }
                    });
    }

    /**
     * Deletes a question comment; the view receives only code and msg, with no bean.
     */
    @Override
    public void deleteQuestionComment(String question_comment_id) {
        iModel.deleteQuestionComment(question_comment_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("问答删除评论P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.deleteQuestionComment(code,msg);

                    } catch (JSONException e) {
                        LogcatUtil.d("问答删除评论P","e:"+e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("问答删除评论P",errorMessage);
                iView.getError(errorMessage);
            }
        });
    }

    /**
     * Loads one article; code and msg are read with org.json and the journal itself with Gson.
     */
    @Override
    public void getArticleDetail(String journal_id) {
        iModel.getArticleDetail(journal_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("文章详情页P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Stays null unless code is 0, so on failure the view gets the code and
                        // msg with a null journal.
                        ArticleDetailBean.DataBean.JournalBean journalBean=null;
                        if(code==0){
                            Gson gson = new Gson();
                            // The body is parsed a second time, by Gson, into the full bean. Gson
                            // throws its own unchecked exceptions, which the JSONException handler
                            // below does not catch, so a body that org.json accepts but that Gson
                            // cannot map to ArticleDetailBean escapes onSuccess.
                            journalBean = gson.fromJson(object,
                                    ArticleDetailBean.class).getData().getJournal();
                        }

                        // Called for every parsed body, success or not, so the view must branch on
                        // code.
                        iView.getArticleDetail(code,msg,journalBean);
                    } catch (JSONException e) {
                        LogcatUtil.d("文章详情页P","e:"+e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("文章详情页P",errorMessage);
                iView.getError(errorMessage);
            }
        });
    }

    /**
     * Deletes an article; the view receives only code and msg.
     */
    @Override
    public void deleteArticle(String journal_id) {
        iModel.deleteArticle(journal_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("删除文章P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.deleteArticle(code, msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("删除文章P","e:"+e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("删除文章P",errorMessage);
                iView.getError(errorMessage);
            }
        });
    }

    /**
     * Adds the article to the user's collection; the view receives only code and msg.
     */
    @Override
    public void collectArticle(String journal_id) {
        iModel.collectArticle(journal_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("收藏文章P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.collectArticle(code, msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("收藏文章P","e:"+e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("收藏文章P",errorMessage);
                iView.getError(errorMessage);
            }
        });
    }

    /**
     * Removes the article from the collection; the response is handled exactly as in
     * collectArticle.
     */
    @Override
    public void unCollectArticle(String journal_id) {
        iModel.unCollectArticle(journal_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("取消收藏文章P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.unCollectArticle(code, msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("取消收藏文章P","e:"+e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("取消收藏文章P",errorMessage);
                iView.getError(errorMessage);
            }
        });
    }

    /**
     * Loads a page of article comments. num_start, num and order go to the model unchanged; the
     * response is turned into CommentBean objects, each carrying its second-level replies as
     * CommentChildBean.
     */
    @Override
    public void getArticleDiscussList(String journal_id, int num_start, int num, String order) {
        iModel.getArticleDiscussList(journal_id,num_start,num,order,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("获取文章评论列表P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<CommentBean> commentBeanList=null;
                        // For a non-zero code the view receives zero totals and a null list, not
                        // an empty one.
                        int total_num=0,total_page=0;
                        if(code==0) {
                            Gson gson = new Gson();
                            // With code 0 the list is never null: an empty comments array yields
                            // an empty list, so the view can tell "no comments" from a failed
                            // request.
                            commentBeanList = new ArrayList<>();
                            // Gson parse errors here are likewise outside the JSONException
                            // handler and escape onSuccess.
                            ArticleCommentBean.DataBean data = gson.fromJson(object,
                                    ArticleCommentBean.class).getData();
                             total_num = data.getTotal_num();
                             total_page = data.getTotal_page();
                            // Top-level comments keep the server's order; each gets its
                            // second-level comments attached before it is added.
                            for (int i=0;i<data.getComments().size();i++){
                                ArticleCommentBean.DataBean.CommentsBean commentsBean =
                                        data.getComments().get(i);

                                // A fresh list per top-level comment, so children never mix
                                // between comments; a comment with no second-level entries gets an
                                // empty list, not null.
                                List<CommentChildBean> commentChildBeanList = new ArrayList<>();
                                for (int j=0;j<commentsBean.getL2_comment().size();j++){
                                    ArticleCommentBean.DataBean.CommentsBean.L2CommentBean
                                            l2CommentBean = commentsBean.getL2_comment().get(j);
                                    CommentChildBean commentChildBean = new CommentChildBean();
                                    commentChildBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                    commentChildBean.setContent(l2CommentBean.getContent());
                                    commentChildBean.setParent_id(l2CommentBean.getParent_id());
                                    if(l2CommentBean.getTouid().equals("0")){
                                        commentChildBean.setTouid(l2CommentBean.getCreate_uid());
                                        commentChildBean.setTo_nick_name(l2CommentBean.getNick_name());
                                    }else{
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
                                    // Major is copied only when building the list; comments
                                    // created through the add methods leave it unset.
                                    commentChildBean.setMajor(l2CommentBean.getMajor());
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

                                CommentBean commentBean = new CommentBean();
                                commentBean.setCreate_uid(commentsBean.getCreate_uid());
                                commentBean.setCreate_time(commentsBean.getCreate_time());
                                commentBean.setContent(commentsBean.getContent());
                                commentBean.setParent_id(commentsBean.getParent_id());
                                // Top-level comments copy touid and to_nick_name unchanged, so a
                                // "0" touid reaches the view here; only second-level comments get
                                // the author substitution.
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
                                // Attached only after every child is converted, so the view never
                                // sees a partly filled child list.
                                commentBean.setCommentChildBeans(commentChildBeanList);

                                commentBeanList.add(commentBean);
                            }
                        }
                        // Called for every parsed body; totals and list are only meaningful when
                        // code is 0.
                        iView.getArticleDiscussList(code,msg,total_num,total_page,commentBeanList);
                    } catch (JSONException e) {
                        // Unlike the other handlers this one does not log through LogcatUtil; as
                        // elsewhere, the view is not told about the failure.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("获取文章评论列表P",errorMessage);
                iView.getError(errorMessage);
            }
        });
    }

    /**
     * Likes an article comment; the view receives only code and msg, so any local count change is
     * left to the view.
     */
    @Override
    public void likeArticleComment(String journal_comment_id) {
        iModel.likeArticleComment(journal_comment_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("文章评论点赞P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.likeArticleComment(code,msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("文章评论点赞P","e:"+e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("文章评论点赞P",errorMessage);
                iView.getError(errorMessage);
            }
        });
    }

    /**
     * Removes a like from an article comment; handled exactly as likeArticleComment.
     */
    @Override
    public void cancelLikeArticleComment(String journal_comment_id) {
        iModel.cancelLikeArticleComment(journal_comment_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("文章评论取消点赞P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.cancelLikeArticleComment(code,msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("文章评论取消点赞P","e:"+e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("文章评论取消点赞P",errorMessage);
                iView.getError(errorMessage);
            }
        });
    }

    /**
     * Adds a comment to an article; parent_id and touid are passed to the model as given, and the
     * created comment comes back as a CommentBean.
     */
    @Override
    public void addArticleComment(String journal_id, String content, String parent_id,
                                  String touid ) {
            iModel.addArticleComment(journal_id,content,parent_id,touid,
                    new NetCallBack<String>() {
                        @Override
                        public void onSuccess(String object) {
                            LogcatUtil.d("文章添加评论P",object);
                            if(!object.isEmpty()){
                                try {
                                    JSONObject jsonObject = new JSONObject(object);
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("msg");
                                    CommentBean commentBean=null;
                                    if(code==0){
                                        JSONObject commentJSONObject = jsonObject.getJSONObject("data")
                                                .getJSONObject("comment");
                                        commentBean=new CommentBean();
                                        commentBean.setCreate_uid(commentJSONObject.getString("create_uid"));
                                        commentBean.setCreate_time(commentJSONObject.getString("create_time"));
                                        commentBean.setContent(commentJSONObject.getString("content"));
                                        commentBean.setParent_id(commentJSONObject.getString("parent_id"));
                                        // A new top-level comment keeps touid as sent, including
                                        // "0"; the author substitution applies only to replies, as
                                        // in the list.
                                        commentBean.setTouid(commentJSONObject.getString("touid"));
                                        commentBean.setDigg_count("0");
                                        commentBean.setComment_count(commentJSONObject.getString("comment_count"));
                                        commentBean.setComment_id(commentJSONObject.getString("comment_id"));
                                        commentBean.setNick_name(commentJSONObject.getString("nick_name"));
                                        commentBean.setReal_name(commentJSONObject.getString("real_name"));
                                        commentBean.setAvatar(commentJSONObject.getString("avatar"));
                                        commentBean.setSex(commentJSONObject.getString("sex"));
                                        commentBean.setUnivs_name(commentJSONObject.getString("univs_name"));
                                        commentBean.setTo_real_name(commentJSONObject.getString("to_real_name"));
                                        commentBean.setTo_nick_name(commentJSONObject.getString("to_nick_name"));
                                        commentBean.setIs_digg(commentJSONObject.getInt("is_digg"));
                                        commentBean.setLevel(commentJSONObject.getString("level"));
                                        commentBean.setVip_level(commentJSONObject.getString("vip_level"));
                                        commentBean.setIs_top(commentJSONObject.getString("is_top"));
                                        commentBean.setIs_essence(commentJSONObject.getString("is_essence"));
                                        commentBean.setEnter_num(commentJSONObject.getString("enter_num"));
                                        commentBean.setIp_address(commentJSONObject.getString("ip_address"));
                                        commentBean.setIs_first_comment(commentJSONObject.getBoolean("is_first_comment"));
                                        commentBean.setRole_id(commentJSONObject.getString("role_id"));
                                    }
                                    iView.addArticleComment(code,msg,commentBean);

                                } catch (JSONException e) {
                                    LogcatUtil.d("文章添加评论P","e:"+e);
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            LogcatUtil.d("文章添加评论P",errorMessage);
                            iView.getError(errorMessage);
                        }
                    });
    }

    /**
     * Posts a reply to an article comment; the created reply comes back as a CommentChildBean with
     * the same touid rule as question replies.
     */
    @Override
    public void addArticleCommentReplay(String journal_id, String parent_id, String touid, String content) {
        iModel.addArticleCommentReplay(journal_id, parent_id, touid,
                content,new NetCallBack<String>() {

                    @Override
                    public void onSuccess(String object) {
                        LogcatUtil.d("文章添加评论回复P",object);
                        if(!object.isEmpty()){
                            try {
                                JSONObject jsonObject = new JSONObject(object);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                CommentChildBean commentChildBean = null;
                                if(code==0) {
                                    // The reply is read from data.comment; if either object is
                                    // absent the reply is dropped by the handler below.
                                    JSONObject commentJSONObject = jsonObject.getJSONObject("data")
                                            .getJSONObject("comment");
                                    commentChildBean = new CommentChildBean();
                                    commentChildBean.setCreate_uid(commentJSONObject.getString("create_uid"));
                                    commentChildBean.setCreate_time(commentJSONObject.getString("create_time"));
                                    commentChildBean.setContent(commentJSONObject.getString("content"));
                                    commentChildBean.setParent_id(commentJSONObject.getString("parent_id"));
                                    if(commentJSONObject.getString("touid").equals("0")){
                                        commentChildBean.setTouid(commentJSONObject.getString("create_uid"));
                                        commentChildBean.setTo_nick_name(commentJSONObject.getString("nick_name"));
                                    }else{
                                        commentChildBean.setTouid(commentJSONObject.getString("touid"));
                                        commentChildBean.setTo_nick_name(commentJSONObject.getString("to_nick_name"));
                                    }
                                    commentChildBean.setDigg_count("0");
                                    commentChildBean.setComment_count(commentJSONObject.getString("comment_count"));
                                    commentChildBean.setComment_id(commentJSONObject.getString("comment_id"));
                                    commentChildBean.setNick_name(commentJSONObject.getString("nick_name"));
                                    commentChildBean.setReal_name(commentJSONObject.getString("real_name"));
                                    commentChildBean.setAvatar(commentJSONObject.getString("avatar"));
                                    commentChildBean.setSex(commentJSONObject.getString("sex"));
                                    commentChildBean.setUnivs_name(commentJSONObject.getString("univs_name"));
                                    commentChildBean.setTo_real_name(commentJSONObject.getString("to_real_name"));
                                    commentChildBean.setIs_digg(commentJSONObject.getInt("is_digg"));
                                    commentChildBean.setLevel(commentJSONObject.getString("level"));
                                    commentChildBean.setVip_level(commentJSONObject.getString("vip_level"));
                                    commentChildBean.setIs_top(commentJSONObject.getString("is_top"));
                                    commentChildBean.setIs_essence(commentJSONObject.getString("is_essence"));
                                    commentChildBean.setEnter_num(commentJSONObject.getString("enter_num"));
                                    commentChildBean.setIp_address(commentJSONObject.getString("ip_address"));
                                    commentChildBean.setIs_first_comment(commentJSONObject.getBoolean("is_first_comment"));
                                    commentChildBean.setRole_id(commentJSONObject.getString("role_id"));
                                }

                                iView.addArticleCommentReplay(code,msg,commentChildBean);

                            } catch (JSONException e) {
                                LogcatUtil.d("文章添加评论回复P","e:"+e);
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        LogcatUtil.d("文章添加评论回复P",errorMessage);
                        iView.getError(errorMessage);
                    }
                });
    }

    /**
     * Deletes an article comment; the view receives only code and msg.
     */
    @Override
    public void deleteArticleComment(String journal_comment_id) {
        iModel.deleteArticleComment(journal_comment_id,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("文章删除评论P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.deleteArticleComment(code,msg);
                    } catch (JSONException e) {
                        LogcatUtil.d("文章删除评论P","e:"+e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("文章删除评论P",errorMessage);
                iView.getError(errorMessage);
            }
        });
    }

}
