package com.obmetra.compet.ui.home.mvp.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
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

/**
 * Presenter for the competition and activity pages. It turns raw JSON responses from IModel into
 * beans and hands them to IView. Both fields must be set before any request method is called,
 * because every method and callback dereferences them.
 */
public class PresenterImpl implements IContract.IPresenter {

    IModel iModel;
    IContract.IView iView;

    /**
     * Loads one page of competition comments with their nested replies; page and page_size go to
     * the model unchanged.
     */
    @Override
    public void getCompeteDiscussList(String competeId, int page, int page_size) {
        iModel.getCompeteDiscussList(competeId, page, page_size, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {

                LogcatUtil.d("获取竞赛评论列表P", title);
                // An empty body produces no view callback. A body that fails to parse produces
                // none either, since the catch only prints the trace.
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        int total_num = 0;
                        int total_page = 0;

                        List<CommentBean> commentBeanList = null;

                        // Success here is code 0. On any other code the view still gets code and
                        // msg, but with total_num and total_page at 0 and a null list. On success
                        // the list is non-null, and it is empty when the page has no comments.
                        if (code == 0) {
                            Gson gson = new Gson();
                            commentBeanList = new ArrayList<>();
                            // The body is parsed twice. org.json reads code and msg, which must be
                            // present on every response. Gson reads the typed payload, and only on
                            // success.
                            MomentCommentBean bean = gson.fromJson(title, MomentCommentBean.class);

                            MomentCommentBean.DataBean dataBean = bean.getData();

                            total_num = dataBean.getTotal_num();
                            total_page = dataBean.getTotal_page();

                            // getComment and getL2_comment are iterated without null checks, so a
                            // success response must carry both arrays, even if they are empty.
                            for (int j = 0; j < dataBean.getComment().size(); j++) {

                                MomentCommentBean.DataBean.CommentBean commentBean = dataBean.getComment().get(j);

                                List<CommentChildBean> commentChildBeans = new ArrayList<>();

                                for (int i = 0; i < commentBean.getL2_comment().size(); i++) {
                                    MomentCommentBean.DataBean.CommentBean.L2CommentBean l2CommentBean = commentBean.getL2_comment().get(i);

                                    CommentChildBean childBean = new CommentChildBean();

                                    childBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    childBean.setCreate_time(l2CommentBean.getCreate_time());
                                    childBean.setContent(l2CommentBean.getContent());
                                    childBean.setParent_id(l2CommentBean.getParent_id());
                                    // A reply whose touid is "0" is shown as addressed to its own
                                    // author, so touid becomes create_uid and to_nick_name becomes
                                    // nick_name. For example, touid "0" with create_uid "15" and
                                    // nick_name "Li" gives touid "15" and to_nick_name "Li". Any
                                    // other touid is copied unchanged along with its to_nick_name.
                                    if (l2CommentBean.getTouid().equals("0")) {
                                        childBean.setTouid(l2CommentBean.getCreate_uid());
                                        childBean.setTo_nick_name(l2CommentBean.getNick_name());
                                    } else {
                                        childBean.setTouid(l2CommentBean.getTouid());
                                        childBean.setTo_nick_name(l2CommentBean.getTo_nick_name());
                                    }
                                    childBean.setDigg_count(l2CommentBean.getDigg_count());
                                    childBean.setComment_count(l2CommentBean.getComment_count());
                                    childBean.setComment_id(l2CommentBean.getComment_id());

                                    childBean.setNick_name(l2CommentBean.getNick_name());
                                    childBean.setReal_name(l2CommentBean.getReal_name());
                                    childBean.setAvatar(l2CommentBean.getAvatar());
                                    childBean.setSex(l2CommentBean.getSex());
                                    childBean.setUnivs_name(l2CommentBean.getUnivs_name());

                                    childBean.setMajor(l2CommentBean.getMajor());
                                    childBean.setTo_real_name(l2CommentBean.getTo_real_name());

                                    childBean.setIs_digg(l2CommentBean.getIs_digg());
                                    childBean.setLevel(l2CommentBean.getLevel());
                                    childBean.setVip_level(l2CommentBean.getVip_level());
                                    childBean.setIs_top(l2CommentBean.getIs_top());
                                    childBean.setIs_essence(l2CommentBean.getIs_essence());
                                    childBean.setEnter_num(l2CommentBean.getEnter_num());
                                    childBean.setIp_address(l2CommentBean.getIp_address());
                                    childBean.setIs_first_comment(l2CommentBean.isIs_first_comment());
                                    childBean.setRole_id(l2CommentBean.getRole_id());
                                    childBean.setCan_silent(l2CommentBean.getCan_silent());

                                    commentChildBeans.add(childBean);
                                }

                                // Top-level comments keep touid exactly as sent; the "0" rewrite
                                // applies only to replies.
                                CommentBean bean1 = new CommentBean();

                                bean1.setCreate_uid(commentBean.getCreate_uid());
                                bean1.setCreate_time(commentBean.getCreate_time());
                                bean1.setContent(commentBean.getContent());
                                bean1.setParent_id(commentBean.getParent_id());

                                bean1.setTouid(commentBean.getTouid());
                                bean1.setDigg_count(commentBean.getDigg_count());
                                bean1.setComment_count(commentBean.getComment_count());
                                bean1.setComment_id(commentBean.getComment_id());

                                bean1.setNick_name(commentBean.getNick_name());
                                bean1.setReal_name(commentBean.getReal_name());
                                bean1.setAvatar(commentBean.getAvatar());
                                bean1.setSex(commentBean.getSex());
                                bean1.setUnivs_name(commentBean.getUnivs_name());

                                bean1.setMajor(commentBean.getMajor());
                                bean1.setTo_real_name(commentBean.getTo_real_name());
                                bean1.setTo_nick_name(commentBean.getTo_nick_name());

                                bean1.setIs_digg(commentBean.getIs_digg());
                                bean1.setLevel(commentBean.getLevel());
                                bean1.setVip_level(commentBean.getVip_level());
                                bean1.setIs_top(commentBean.getIs_top());
                                bean1.setIs_essence(commentBean.getIs_essence());
                                bean1.setEnter_num(commentBean.getEnter_num());
                                bean1.setIp_address(commentBean.getIp_address());
                                bean1.setIs_first_comment(commentBean.isIs_first_comment());
                                bean1.setRole_id(commentBean.getRole_id());
                                bean1.setCan_silent(commentBean.getCan_silent());

                                // Each comment gets its own reply list, built fresh on every
                                // iteration so replies never carry over between comments.
                                bean1.setCommentChildBeans(commentChildBeans);

                                commentBeanList.add(bean1);

                            }

                        }

                        // Called on every parsed response, success or not, so the view must handle
                        // a null list alongside a non-zero code.
                        iView.getCompeteDiscussList(code, msg, total_num, total_page, commentBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取竞赛评论列表P", error);
            }
        });
    }

    /**
     * Posts a top-level comment. The server's copy of it goes back to the view, or null when code
     * is not 0.
     */
    @Override
    public void addCompeteComment(String competeId, String content, String parentId, String touid) {
        iModel.addCompeteComment(competeId, content, parentId, touid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {
                LogcatUtil.d("添加评论P", title);
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        CommentBean commentBean = null;

                        if (code == 0) {

                            // The created comment sits under data.comment. If either object is
                            // missing, JSONException is thrown and the view is not called.
                            JSONObject jsonObject = jb.getJSONObject("data");
                            jsonObject = jsonObject.getJSONObject("comment");

                            commentBean = new CommentBean();

                            commentBean.setCreate_uid(jsonObject.getString("create_uid"));
                            commentBean.setCreate_time(jsonObject.getString("create_time"));
                            commentBean.setContent(jsonObject.getString("content"));
                            commentBean.setParent_id(jsonObject.getString("parent_id"));
                            commentBean.setTouid(jsonObject.getString("touid"));
                            // A comment just created has no likes yet, so the count is fixed at
                            // "0" rather than read from the response.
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
                            // optInt yields 0 when can_silent is absent or not a number. Every
                            // getString, getInt and getBoolean above throws JSONException on a
                            // missing key, which skips the view callback entirely.
                            commentBean.setCan_silent(jsonObject.optInt("can_silent"));


                        }

                        iView.addCompeteComment(code, msg, commentBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("添加评论P", error);
            }
        });
    }

    /**
     * Posts a reply. On code 0 the echoed reply is mapped to a CommentChildBean; otherwise the
     * view gets null.
     */
    @Override
    public void addCompeteCommentReplay(String competeId, String content, String parentId, String touid) {
        iModel.addCompeteCommentReplay(competeId, content, parentId, touid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {
                LogcatUtil.d("添加评论回复P", title);
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        CommentChildBean commentChildBean = null;

                        if (code == 0) {

                            JSONObject jsonObject = jb.getJSONObject("data");
                            jsonObject = jsonObject.getJSONObject("comment");

                            commentChildBean = new CommentChildBean();

                            commentChildBean.setCreate_uid(jsonObject.getString("create_uid"));
                            commentChildBean.setCreate_time(jsonObject.getString("create_time"));
                            commentChildBean.setContent(jsonObject.getString("content"));
                            commentChildBean.setParent_id(jsonObject.getString("parent_id"));
                            commentChildBean.setTouid(jsonObject.getString("touid"));
                            // Same touid "0" rule as the list loaders, applied to the reply the
                            // server echoes back, so a fresh reply renders like one loaded later.
                            if (jsonObject.getString("touid").equals("0")) {
                                commentChildBean.setTouid(jsonObject.getString("create_uid"));
                                commentChildBean.setTo_nick_name(jsonObject.getString("nick_name"));
                            } else {
                                commentChildBean.setTouid(jsonObject.getString("touid"));
                                commentChildBean.setTo_nick_name(jsonObject.getString("to_nick_name"));
                            }
                            // Fixed at "0" for the same reason as a new top-level comment.
                            commentChildBean.setDigg_count("0");
                            commentChildBean.setComment_count(jsonObject.getString("comment_count"));
                            commentChildBean.setComment_id(jsonObject.getString("comment_id"));
                            commentChildBean.setNick_name(jsonObject.getString("nick_name"));
                            commentChildBean.setReal_name(jsonObject.getString("real_name"));
                            commentChildBean.setAvatar(jsonObject.getString("avatar"));
                            commentChildBean.setSex(jsonObject.getString("sex"));
                            commentChildBean.setUnivs_name(jsonObject.getString("univs_name"));

                            commentChildBean.setTo_real_name(jsonObject.getString("to_real_name"));
                            commentChildBean.setIs_digg(jsonObject.getInt("is_digg"));
                            commentChildBean.setLevel(jsonObject.getString("level"));
                            commentChildBean.setVip_level(jsonObject.getString("vip_level"));
                            commentChildBean.setIs_top(jsonObject.getString("is_top"));
                            commentChildBean.setIs_essence(jsonObject.getString("is_essence"));
                            commentChildBean.setEnter_num(jsonObject.getString("enter_num"));
                            commentChildBean.setIp_address(jsonObject.getString("ip_address"));
                            commentChildBean.setIs_first_comment(jsonObject.getBoolean("is_first_comment"));
                            commentChildBean.setRole_id(jsonObject.getString("role_id"));
                        }

                        iView.addCompeteCommentReplay(code, msg, commentChildBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("添加评论回复P", error);
            }
        });
    }

    /**
     * Loads an activity's detail. In one call the view receives the info, the enrolled users, the
     * guess-like list, the organizer and the enter data.
     */
    @Override
    public void getActiveDetail(String activeId, String showType, String number, String uid) {


        iModel.getActiveDetail(activeId, showType, number, uid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {
                LogcatUtil.d("活动详情页P", title);
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean = null;
                        List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList = null;
                        List<GuessLikeBean> guessLikeBeanList = null;
                        ActiveDetailBean.DataBean.OrganizerListBean organizerListBean = null;
                        List<EnterDataBean> enterDataBeanListList = null;


                        // This endpoint reports success as code 200, unlike the comment endpoints
                        // in this class, which use 0. Any other code sends all five detail values
                        // to the view as null.
                        if (code == 200) {
                            Gson gson = new Gson();
                            ActiveDetailBean detailBean = gson.fromJson(title, ActiveDetailBean.class);
                            ActiveDetailBean.DataBean dataBean = detailBean.getData();
                            activeInfoBean = dataBean.getActive_info();
                            enterUsersBeanList = dataBean.getEnter_users();
                            guessLikeBeanList = dataBean.getGuess_love();
                            organizerListBean = dataBean.getOrganizer_list();
                            // Each value is passed through as Gson produced it, so a field absent
                            // from the payload arrives as null even on success.
                            enterDataBeanListList = dataBean.getEnter_data();

                        }

                        iView.getActiveDetail(code, msg, activeInfoBean, enterUsersBeanList, guessLikeBeanList
                                , organizerListBean, enterDataBeanListList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {

                // Only this request forwards network errors to the view. The other requests in
                // this class just log the error, and the view gets no callback.
                iView.getError(error);
                LogcatUtil.d("活动详情页P", error);

            }
        });

    }

    /**
     * Forwards only code and msg, leaving the view to decide what counts as success.
     */
    @Override
    public void careActive(String activeId) {
        iModel.careActive(activeId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {
                LogcatUtil.d("关注活动P", title);
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        iView.careActive(code, msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("关注活动P", error);

            }
        });

    }

    /**
     * Mirror of careActive: only code and msg reach the view, and network errors are only logged.
     */
    @Override
    public void cancelCareActive(String activeId) {
        iModel.cancelCareActive(activeId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {
                LogcatUtil.d("取消关注活动P", title);
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        iView.cancelCareActive(code, msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("取消关注活动P", error);

            }
        });

    }

    /**
     * Same mapping as getCompeteDiscussList, applied to activity comments.
     */
    @Override
    public void getActiveDiscussList(String activeId, int page, int page_size) {
        iModel.getActiveDiscussList(activeId, page, page_size, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {

                LogcatUtil.d("获取活动评论列表P", title);
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        int total_num = 0;
                        int total_page = 0;

                        List<CommentBean> commentBeanList = null;

                        // Success is code 0 here, not 200 as in getActiveDetail.
                        if (code == 0) {
                            Gson gson = new Gson();
                            commentBeanList = new ArrayList<>();
                            MomentCommentBean bean = gson.fromJson(title, MomentCommentBean.class);

                            MomentCommentBean.DataBean dataBean = bean.getData();

                            total_num = dataBean.getTotal_num();
                            total_page = dataBean.getTotal_page();

                            for (int j = 0; j < dataBean.getComment().size(); j++) {

                                MomentCommentBean.DataBean.CommentBean commentBean = dataBean.getComment().get(j);

                                List<CommentChildBean> commentChildBeans = new ArrayList<>();

                                for (int i = 0; i < commentBean.getL2_comment().size(); i++) {
                                    MomentCommentBean.DataBean.CommentBean.L2CommentBean l2CommentBean = commentBean.getL2_comment().get(i);

                                    CommentChildBean childBean = new CommentChildBean();

                                    childBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    childBean.setCreate_time(l2CommentBean.getCreate_time());
                                    childBean.setContent(l2CommentBean.getContent());
                                    childBean.setParent_id(l2CommentBean.getParent_id());
                                    // Same touid "0" rule as the competition list: the reply's own
                                    // author and nick name stand in as the target.
                                    if (l2CommentBean.getTouid().equals("0")) {
                                        childBean.setTouid(l2CommentBean.getCreate_uid());
                                        childBean.setTo_nick_name(l2CommentBean.getNick_name());
                                    } else {
                                        childBean.setTouid(l2CommentBean.getTouid());
                                        childBean.setTo_nick_name(l2CommentBean.getTo_nick_name());
                                    }
                                    childBean.setDigg_count(l2CommentBean.getDigg_count());
                                    childBean.setComment_count(l2CommentBean.getComment_count());
                                    childBean.setComment_id(l2CommentBean.getComment_id());

                                    childBean.setNick_name(l2CommentBean.getNick_name());
                                    childBean.setReal_name(l2CommentBean.getReal_name());
                                    childBean.setAvatar(l2CommentBean.getAvatar());
                                    childBean.setSex(l2CommentBean.getSex());
                                    childBean.setUnivs_name(l2CommentBean.getUnivs_name());

                                    childBean.setMajor(l2CommentBean.getMajor());
                                    childBean.setTo_real_name(l2CommentBean.getTo_real_name());

                                    childBean.setIs_digg(l2CommentBean.getIs_digg());
                                    childBean.setLevel(l2CommentBean.getLevel());
                                    childBean.setVip_level(l2CommentBean.getVip_level());
                                    childBean.setIs_top(l2CommentBean.getIs_top());
                                    childBean.setIs_essence(l2CommentBean.getIs_essence());
                                    childBean.setEnter_num(l2CommentBean.getEnter_num());
                                    childBean.setIp_address(l2CommentBean.getIp_address());
                                    childBean.setIs_first_comment(l2CommentBean.isIs_first_comment());
                                    childBean.setRole_id(l2CommentBean.getRole_id());

                                    commentChildBeans.add(childBean);
                                }

                                CommentBean bean1 = new CommentBean();

                                bean1.setCreate_uid(commentBean.getCreate_uid());
                                bean1.setCreate_time(commentBean.getCreate_time());
                                bean1.setContent(commentBean.getContent());
                                bean1.setParent_id(commentBean.getParent_id());

                                bean1.setTouid(commentBean.getTouid());
                                bean1.setDigg_count(commentBean.getDigg_count());
                                bean1.setComment_count(commentBean.getComment_count());
                                bean1.setComment_id(commentBean.getComment_id());

                                bean1.setNick_name(commentBean.getNick_name());
                                bean1.setReal_name(commentBean.getReal_name());
                                bean1.setAvatar(commentBean.getAvatar());
                                bean1.setSex(commentBean.getSex());
                                bean1.setUnivs_name(commentBean.getUnivs_name());

                                bean1.setMajor(commentBean.getMajor());
                                bean1.setTo_real_name(commentBean.getTo_real_name());
                                bean1.setTo_nick_name(commentBean.getTo_nick_name());

                                bean1.setIs_digg(commentBean.getIs_digg());
                                bean1.setCommentChildBeans(commentChildBeans);
                                bean1.setLevel(commentBean.getLevel());
                                bean1.setVip_level(commentBean.getVip_level());
                                bean1.setIs_top(commentBean.getIs_top());
                                bean1.setIs_essence(commentBean.getIs_essence());
                                bean1.setEnter_num(commentBean.getEnter_num());
                                bean1.setIp_address(commentBean.getIp_address());
                                bean1.setIs_first_comment(commentBean.isIs_first_comment());
                                bean1.setRole_id(commentBean.getRole_id());

                                commentBeanList.add(bean1);

                            }

                        }

                        // As in the competition list, a non-zero code reaches the view with zero
                        // totals and a null list.
                        iView.getActiveDiscussList(code, msg, total_num, total_page, commentBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取活动评论列表P", error);
            }
        });
    }

}
