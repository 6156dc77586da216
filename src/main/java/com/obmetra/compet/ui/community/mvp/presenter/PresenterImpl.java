/*
 * Connects the community screens to the network layer. Each public method passes its arguments to
 * the matching IModel call along with an anonymous NetCallBack, and that callback turns the
 * returned JSON string into the arguments of the matching IContract.IView method. Every success
 * callback skips an empty body, reads the top-level code and msg, and builds typed results only
 * when code equals the endpoint's success value: 0 for most endpoints, 200 for the short-comment
 * and discovery ones. List responses are decoded with Gson and then copied field by field into the
 * shared TopicBean, CommentBean, CommentChildBean and TikTokBean types. The only state is the view
 * and model pair fixed at construction.
 */
package com.obmetra.compet.ui.community.mvp.presenter;

import android.widget.TextView;

import com.google.gson.Gson;
import com.kerchin.widget.huati.TopicListBean;
import com.obmetra.compet.ui.community.entity.AllLiveBean;
import com.obmetra.compet.ui.community.entity.BackgroundBean;
import com.obmetra.compet.ui.community.entity.BackgroundCommentBean;
import com.obmetra.compet.ui.community.entity.ChildClassBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.DynamicCareBean;
import com.obmetra.compet.ui.community.entity.FindBean;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.ui.community.entity.LessonExcelBean;
import com.obmetra.compet.ui.community.entity.LikeTopicDetailBean;
import com.obmetra.compet.ui.community.entity.LiveChildBean;
import com.obmetra.compet.ui.community.entity.PublishShortCommentBean;
import com.obmetra.compet.ui.community.entity.ReportBean;
import com.obmetra.compet.ui.community.entity.ShortCommentBean;
import com.obmetra.compet.ui.community.entity.ShortVideoCommentBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassListBean;
import com.obmetra.compet.ui.community.entity.TopicDetailBean;
import com.obmetra.compet.ui.community.entity.WorksUrlBean;
import com.obmetra.compet.ui.community.mvp.contract.IContract;
import com.obmetra.compet.ui.community.mvp.model.IModel;
import com.obmetra.compet.ui.community.mvp.model.ModelImpl;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no request state of its own. Each call builds a fresh callback that captures only its own
 * arguments, so several requests can be in flight at once, and each reports to the same view with
 * the values it captured. Nothing here tracks, orders or cancels outstanding requests, so results
 * reach the view in whatever order their callbacks run.
 */
public class PresenterImpl implements IContract.IPresenter {
    /**
     * Receives every result and every error report. The constructor sets it once, and the
     * callbacks call it without a null check, so it must stay usable for as long as any request
     * started through this presenter can still complete.
     */
    IContract.IView iView;
    /**
     * Performs each request. Every public method delegates to it and supplies the callback that
     * receives the response body as a string.
     */
    IModel iModel;

    /**
     * Binds the presenter to one view. A presenter built through this constructor always gets its
     * own new ModelImpl rather than a shared one.
     */
    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        iModel = new ModelImpl();
    }

    /**
     * Requests one page of comments for a short video, passing videoId, page, limit, topId and
     * apiToken to the model unchanged. On success the whole body is decoded as ShortCommentBean
     * and only its data part is kept. On any other code the view receives null data together with
     * the server's code and msg.
     */
    @Override
    public void getShortComment(String videoId, int page, int limit, String topId, String apiToken) {
        iModel.getShortComment(videoId, page, limit, topId, apiToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("短视频评论P", s);
                // An empty body ends the callback without telling the view. A body that is not
                // JSON, or that lacks code or msg, raises JSONException, which is printed, and the
                // view is again not called.
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        // Android's getInt also coerces a numeric string such as "200" to an int.
                        // A missing key throws instead of returning a default.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        ShortCommentBean.DataBean dataBean = null;
                        // Success here is 200, not 0 as in the square and topic endpoints. topId
                        // and page are not read from the response; the request values are passed
                        // back unchanged with the result.
                        if (code == 200) {
                            Gson gson = new Gson();
                            // The body is parsed a second time here, by Gson, into the entity
                            // type. The JSONObject above serves only to read code and msg; both
                            // parses work on the same string.
                            dataBean = gson.fromJson(s, ShortCommentBean.class).getData();
                        }
                        iView.getShortComment(code, msg, topId, dataBean, page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Transport failures here are only logged. The view gets no callback, so it learns
            // nothing of a failed comment load through this path.
            @Override
            public void onError(String s) {
                LogcatUtil.d("短视频评论P", s);
            }
        });
    }

    /**
     * Sends the comment text for videoId along with toCommentId and apiToken. The reply is decoded
     * as PublishShortCommentBean, whose data part is a ShortVideoCommentBean. toCommentId is
     * handed back to the view unchanged with the result, so the view can match the result to the
     * request it made.
     */
    @Override
    public void publishShortComment(String videoId, String content, String toCommentId, String apiToken) {
        iModel.publishShortComment(videoId, content, toCommentId, apiToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("发布短视频评论P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Typed as the inner data class rather than the wrapper, because only
                        // getData() is kept. It stays null unless code is 200.
                        ShortVideoCommentBean dataBean = null;
                        if (code == 200) {
                            Gson gson = new Gson();
                            dataBean = gson.fromJson(s, PublishShortCommentBean.class).getData();
                        }
                        // Runs for every parsed response, success or not, so the view must handle
                        // null data whenever code is not 200.
                        iView.publishShortComment(code, msg, toCommentId, dataBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("发布短视频评论P", s);
            }
        });
    }

    /**
     * Forwards commentId and the integer type and isLike values without checking them, so their
     * allowed values are set by the model and the server. Only code and msg are read from the
     * reply; any data in the body is ignored.
     */
    @Override
    public void likeShortComment(String commentId, int type, int isLike, String apiToken) {
        iModel.likeShortComment(commentId, type, isLike, apiToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("点赞、点踩、取消点赞、取消点踩P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The view gets no indication of which comment or action the result
                        // belongs to. A view that sends several of these at once must track that
                        // itself.
                        iView.likeShortComment(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("点赞、点踩、取消点赞、取消点踩P", s);
            }
        });
    }

    /**
     * Forwards commentId and the isTop flag as given. Like the other comment actions, it reports
     * only code and msg, and a transport failure is only logged.
     */
    @Override
    public void topShortComment(String commentId, int isTop, String apiToken) {
        iModel.topShortComment(commentId, isTop, apiToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("置顶、取消置顶P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.topShortComment(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("置顶、取消置顶P", s);
            }
        });
    }

    /**
     * Forwards a report on commentId with reason and reasonDetail exactly as given. Neither value
     * is trimmed or checked for emptiness here.
     */
    @Override
    public void reportShortComment(String commentId, String reason, String reasonDetail, String apiToken) {
        iModel.reportShortComment(commentId, reason, reasonDetail, apiToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("举报评论P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.reportShortComment(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("举报评论P", s);
            }
        });
    }

    /**
     * Sends videoId together with toUid. The result carries only code and msg, and which user was
     * named is not handed back, so the view must remember it if it needs to update that user's
     * entries.
     */
    @Override
    public void blockShortComment(String videoId, String toUid, String apiToken) {
        iModel.blockShortComment(videoId, toUid, apiToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("拉黑用户P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.blockShortComment(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("拉黑用户P", s);
            }
        });
    }

    /**
     * Passes the view only code: msg is never read. A body without msg still reaches the view,
     * while one without code raises JSONException and reaches nothing. Unlike the other like
     * calls, type is a String here, and eduToken takes the place of apiToken.
     */
    @Override
    public void goLike(String type, String courseSetId, String eduToken) {
        iModel.goLike(type, courseSetId, eduToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("保研点赞和取消点赞P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        iView.goLike(code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("保研点赞和取消点赞P", s);
            }
        });
    }

    /**
     * Sends topicId alone. No token argument is taken, so whatever identifies the user is left to
     * the model. The view gets code and msg, and a transport failure is only logged.
     */
    @Override
    public void uninterestedTopic(String topicId) {
        iModel.uninterestedTopic(topicId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("动态不感兴趣P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.uninterestedTopic(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("动态不感兴趣P", s);
            }
        });
    }

    /**
     * Fetches the list of report entries. Success is code 0 here, unlike the 200 used by the
     * short-comment calls above. On success the list is taken from getData().getReport_list(); on
     * any other code the view receives a null list with the code and msg.
     */
    @Override
    public void getReportList() {
        iModel.getReportList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("举报列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<ReportBean.DataBean.ReportListBean> reportListBeans = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            reportListBeans = gson.fromJson(s, ReportBean.class).getData().getReport_list();
                        }
                        iView.getReportList(code, msg, reportListBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("举报列表P", s);
            }
        });
    }

    /**
     * Uploads the content string as given and reports code and msg.
     */
    @Override
    public void postReportInfo(String content) {
        iModel.postReportInfo(content, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("上传举报信息P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.postReportInfo(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Of all the callbacks here, only this one also logs the JSONException
                        // message under its log tag, so a malformed reply appears in the log right
                        // after the raw body.
                        LogcatUtil.d("上传举报信息P", e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("上传举报信息P", s);
            }
        });
    }

    /**
     * Sends the post id to the model. The TextView is never read or changed here; the callback
     * captures it and hands it back unchanged, so the view can update that exact widget when the
     * result arrives. A transport failure is both logged and passed to getError.
     */
    @Override
    public void addBackgroundShareCount(String id, TextView textView) {
        iModel.addBackgroundShareCount(id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("增加广场分享数量P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.addBackgroundShareCount(code, msg, textView);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("增加广场分享数量P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Sends excelUrl. On code 0 it reads data.card_image directly from the JSONObject, without
     * Gson; on any other code path stays null. If code is 0 but data or card_image is missing,
     * getJSONObject or getString throws and the view is not called at all.
     */
    @Override
    public void saveLessonExcel(String excelUrl) {
        iModel.saveLessonExcel(excelUrl, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("保存课程表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String path = null;
                        if (code == 0) {
                            path = jsonObject.getJSONObject("data").getString("card_image");
                        }
                        iView.saveLessonExcel(code, msg, path);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("保存课程表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Decodes LessonExcelBean and takes three things from one data object: the items of
     * square_list, card_image and topic_id. All three stay null when code is not 0, so the view
     * must check code before using any of them.
     */
    @Override
    public void getLessonExcelList() {
        iModel.getLessonExcelList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取课程表列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String topic_id = null;
                        String card_image = null;
                        List<LessonExcelBean.DataBean.SquareListBean.ListBean> list = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            LessonExcelBean.DataBean dataBean = gson.fromJson(s, LessonExcelBean.class).getData();
                            // The items come from a list nested one level deeper, under
                            // square_list, while card_image and topic_id sit directly on data.
                            list = dataBean.getSquare_list().getList();
                            card_image = dataBean.getCard_image();
                            topic_id = dataBean.getTopic_id();
                        }
                        iView.getLessonExcelList(code, msg, list, card_image, topic_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("获取课程表列表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Uploads errorJson as given and forwards code and msg on success. onError has an empty body,
     * so a failed upload is neither logged nor reported to the view.
     */
    @Override
    public void postShortVideoError(String errorJson) {
        iModel.postShortVideoError(errorJson, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("上传短视频报错原因P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.postShortVideoError(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * Requests upload credentials for the given type. path and position are not sent; they are
     * captured and handed back with the credentials so the view gets them with the result of its
     * own request. This success callback, alone among those here, does not log the raw body.
     */
    @Override
    public void getQiNiuToken(String type, String path, int position) {
        iModel.getQiNiuToken(type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String qiniu_token = null;
                        String file_domain = null;
                        String up_key = null;
                        // When code is 0, all three keys must be present in data. If one is
                        // missing, the callback throws and the view is not called. Any other code
                        // leaves all three null.
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            qiniu_token = data.getString("up_token");
                            file_domain = data.getString("file_domain");
                            up_key = data.getString("up_key");
                        }
                        // up_token from the response reaches the view in the qiniu_token position.
                        // The view receives the credentials first and the caller's path and
                        // position last.
                        iView.getQiNiuToken(code, msg, qiniu_token, file_domain, up_key, path, position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("意见反馈获取七牛云tokenP", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Loads one page of comments on a post together with their replies. It flattens the
     * Gson-decoded BackgroundCommentBean into CommentBean and CommentChildBean from the moment
     * entity package. The view receives total_page, the list, last_comment_has_del and total_num.
     * When code is not 0, the list is null and the three numbers are 0.
     */
    @Override
    public void getBackgroundDiscussList(String articleId, String commentId, int page, int limit) {
        iModel.getBackgroundDiscussList(articleId, commentId, page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取广场评论列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<CommentBean> commentList = null;
                        int total_page = 0;
                        int total_num = 0;
                        int last_comment_has_del = 0;
                        if (code == 0) {
                            Gson gson = new Gson();
                            // The list is created only on success, so a page with no comments
                            // yields an empty list rather than null. The view can therefore tell
                            // an empty page from a failure by the list as well as by the code.
                            commentList = new ArrayList<>();
                            BackgroundCommentBean.DataBean dataBean = gson.fromJson(s, BackgroundCommentBean.class).getData();
                            total_page = dataBean.getTotal_page();
                            total_num = dataBean.getTotal_num();
                            // The view's last_comment_has_del value is filled from the response's
                            // start_comment_has_del field. The names differ, but this is the only
                            // place the value is carried across.
                            last_comment_has_del = dataBean.getStart_comment_has_del();
                            // Order is kept: comments, and the replies under each one, appear in
                            // the output in the order the response lists them.
                            for (int i = 0; i < dataBean.getComment().size(); i++) {
                                BackgroundCommentBean.DataBean.CommentBean comment = dataBean.getComment().get(i);
                                // A fresh child list is made for every comment, even one with no
                                // replies. Each parent therefore gets its own non-null list, which
                                // may be empty.
                                List<CommentChildBean> commentChildList = new ArrayList<>();
                                for (int j = 0; j < comment.getL2_comment().size(); j++) {
                                    BackgroundCommentBean.DataBean.CommentBean.L2CommentBean l2CommentBean = comment.getL2_comment().get(j);
                                    CommentChildBean commentChildBean = new CommentChildBean();
                                    commentChildBean.setCreate_uid(l2CommentBean.getUid());
                                    commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                    commentChildBean.setContent(l2CommentBean.getContent());
                                    // A reply whose touid is the string "0" gets its own author as
                                    // target. For a reply with uid "15" and nick name "n1", the
                                    // child ends with touid "15" and to_nick_name "n1". Any other
                                    // touid, such as "22", is kept along with the response's
                                    // to_nick_name.
                                    if (l2CommentBean.getTouid().equals("0")) {
                                        commentChildBean.setTouid(l2CommentBean.getUid());
                                        commentChildBean.setTo_nick_name(l2CommentBean.getNick_name());
                                    } else {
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
                                    commentChildBean.setMajor(l2CommentBean.getMajor());
                                    // to_real_name is always copied from the reply, even when the
                                    // "0" fallback above replaced the target uid and nick name
                                    // with the author's own.
                                    commentChildBean.setTo_real_name(l2CommentBean.getTo_real_name());
                                    commentChildBean.setIs_digg(l2CommentBean.getIs_digg());
                                    commentChildBean.setLevel(l2CommentBean.getLevel());
                                    commentChildBean.setVip_level(l2CommentBean.getVip_level());
                                    commentChildBean.setIp_address(l2CommentBean.getIp_address());
                                    commentChildBean.setIs_first_comment(l2CommentBean.isIs_first_comment());
                                    commentChildBean.setRole_id(l2CommentBean.getRole_id());
                                    commentChildBean.setSquare_id(l2CommentBean.getSquare_id());
                                    commentChildBean.setIs_author(l2CommentBean.isIs_author());
                                    commentChildList.add(commentChildBean);
                                }
                                // The parent comment keeps touid exactly as received, with no "0"
                                // substitution. Its create_uid comes from uid, the same renaming
                                // used for replies.
                                CommentBean commentBean = new CommentBean();
                                commentBean.setCreate_uid(comment.getUid());
                                commentBean.setCreate_time(comment.getCreate_time());
                                commentBean.setContent(comment.getContent());
                                commentBean.setTouid(comment.getTouid());
                                commentBean.setDigg_count(comment.getDigg_count());
                                commentBean.setComment_count(comment.getComment_count());
                                commentBean.setComment_id(comment.getComment_id());
                                commentBean.setNick_name(comment.getNick_name());
                                commentBean.setReal_name(comment.getReal_name());
                                commentBean.setAvatar(comment.getAvatar());
                                commentBean.setSex(comment.getSex());
                                commentBean.setUnivs_name(comment.getUnivs_name());
                                commentBean.setMajor(comment.getMajor());
                                commentBean.setTo_real_name(comment.getTo_real_name());
                                commentBean.setTo_nick_name(comment.getTo_nick_name());
                                commentBean.setIs_digg(comment.getIs_digg());
                                commentBean.setLevel(comment.getLevel());
                                commentBean.setVip_level(comment.getVip_level());
                                commentBean.setIp_address(comment.getIp_address());
                                commentBean.setIs_first_comment(comment.isIs_first_comment());
                                commentBean.setRole_id(comment.getRole_id());
                                commentBean.setSquare_id(comment.getSquare_id());
                                commentBean.setIs_author(comment.isIs_author());
                                // Attaches the reply list built above before the parent is added,
                                // so every CommentBean in the result already carries its replies.
                                commentBean.setCommentChildBeans(commentChildList);
                                commentList.add(commentBean);
                            }
                        }
                        // Also runs when code is not 0, with a null list and zero counts, so the
                        // view always hears back once a body has been parsed.
                        iView.getBackgroundDiscussList(code, msg, total_page, commentList, last_comment_has_del, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("获取广场评论列表P", s);
            }
        });
    }

    /**
     * Sends articleId, content and commentId. On code 0 it builds one CommentBean from
     * data.comment using org.json getters rather than Gson. Every key read below must be present:
     * a missing one throws JSONException and ends the callback before the view is called, even
     * though code was 0.
     */
    @Override
    public void addBackgroundComment(String articleId, String content, String commentId) {
        iModel.addBackgroundComment(articleId, content, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("添加评论P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        CommentBean commentBean = null;
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject comment = data.getJSONObject("comment");
                            commentBean = new CommentBean();
                            commentBean.setCreate_uid(comment.getString("uid"));
                            commentBean.setCreate_time(comment.getString("create_time"));
                            commentBean.setContent(comment.getString("content"));
                            commentBean.setTouid(comment.getString("touid"));
                            // digg_count is fixed at "0" rather than read from the response, so
                            // any value the server sends for it is ignored.
                            commentBean.setDigg_count("0");
                            commentBean.setComment_count(comment.getString("comment_count"));
                            commentBean.setComment_id(comment.getString("comment_id"));
                            commentBean.setNick_name(comment.getString("nick_name"));
                            commentBean.setReal_name(comment.getString("real_name"));
                            commentBean.setAvatar(comment.getString("avatar"));
                            commentBean.setSex(comment.getString("sex"));
                            // major is neither read nor set here, unlike in the list mapping, so a
                            // comment built by this method has no major taken from the response.
                            commentBean.setUnivs_name(comment.getString("univs_name"));
                            commentBean.setTo_real_name(comment.getString("to_real_name"));
                            commentBean.setTo_nick_name(comment.getString("to_nick_name"));
                            // is_digg is read with getInt, and the two flags below with
                            // getBoolean. Android's JSONObject accepts numeric strings and
                            // "true"/"false" strings for these, but any other value throws.
                            commentBean.setIs_digg(comment.getInt("is_digg"));
                            commentBean.setLevel(comment.getString("level"));
                            commentBean.setVip_level(comment.getString("vip_level"));
                            commentBean.setIp_address(comment.getString("ip_address"));
                            commentBean.setIs_first_comment(comment.getBoolean("is_first_comment"));
                            commentBean.setRole_id(comment.getString("role_id"));
                            commentBean.setSquare_id(comment.getString("square_id"));
                            commentBean.setIs_author(comment.getBoolean("is_author"));
                        }
                        // commentBean is null for any code other than 0, and the view must check
                        // code before using it.
                        iView.addBackgroundComment(code, msg, commentBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("添加评论P", s);
            }
        });
    }

    /**
     * Same request arguments as addBackgroundComment, but the result is built as a
     * CommentChildBean. digg_count is again fixed at "0" and major is again not set. A missing key
     * in data.comment aborts the callback before the view call, just as above.
     */
    @Override
    public void addBackgroundCommentReplay(String articleId, String content, String commentId) {
        iModel.addBackgroundCommentReplay(articleId, content, commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("添加评论回复P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        CommentChildBean commentChildBean = null;
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONObject comment = data.getJSONObject("comment");
                            commentChildBean = new CommentChildBean();
                            commentChildBean.setCreate_uid(comment.getString("uid"));
                            commentChildBean.setCreate_time(comment.getString("create_time"));
                            commentChildBean.setContent(comment.getString("content"));
                            // This follows the same "0" rule as the list mapping. The fallback
                            // target uid is read from the uid key, as in the list mapping.
                            if (comment.getString("touid").equals("0")) {
                                commentChildBean.setTouid(comment.getString("uid"));
                                commentChildBean.setTo_nick_name(comment.getString("nick_name"));
                            } else {
                                commentChildBean.setTouid(comment.getString("touid"));
                                commentChildBean.setTo_nick_name(comment.getString("to_nick_name"));
                            }
                            commentChildBean.setDigg_count("0");
                            commentChildBean.setComment_count(comment.getString("comment_count"));
                            commentChildBean.setComment_id(comment.getString("comment_id"));
                            commentChildBean.setNick_name(comment.getString("nick_name"));
                            commentChildBean.setReal_name(comment.getString("real_name"));
                            commentChildBean.setAvatar(comment.getString("avatar"));
                            commentChildBean.setSex(comment.getString("sex"));
                            commentChildBean.setUnivs_name(comment.getString("univs_name"));
                            commentChildBean.setTo_real_name(comment.getString("to_real_name"));
                            commentChildBean.setIs_digg(comment.getInt("is_digg"));
                            commentChildBean.setLevel(comment.getString("level"));
                            commentChildBean.setVip_level(comment.getString("vip_level"));
                            commentChildBean.setIp_address(comment.getString("ip_address"));
                            commentChildBean.setIs_first_comment(comment.getBoolean("is_first_comment"));
                            commentChildBean.setRole_id(comment.getString("role_id"));
                            commentChildBean.setSquare_id(comment.getString("square_id"));
                            commentChildBean.setIs_author(comment.getBoolean("is_author"));
                        }
                        iView.addBackgroundCommentReplay(code, msg, commentChildBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("添加评论回复P", s);
            }
        });
    }

    /**
     * Sends beCaredId and reports code and msg. A transport failure is passed to getError, whereas
     * a failure in cancelCareUser below is only logged, so a screen that uses both sees transport
     * errors from only this one.
     */
    @Override
    public void goCareUser(String beCaredId) {
        iModel.goCareUser(beCaredId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("去关注P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.goCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("去关注P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Sends userId and reports code and msg. A transport failure goes to the log only.
     */
    @Override
    public void cancelCareUser(String userId) {
        iModel.cancelCareUser(userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("取消关注用户P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.cancelCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("取消关注用户P", s);
            }
        });
    }

    /**
     * Sends page and limit, decodes DynamicCareBean, and copies each list item into a TopicBean,
     * turning its works_url entries into GroundChildBean image items. The view also receives
     * is_login from the response, which stays false whenever code is not 0.
     */
    @Override
    public void getDynamicCareList(int page, int limit) {
        iModel.getDynamicCareList(page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("关注动态列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<TopicBean> topicBeans = null;
                        boolean isLogin = false;
                        if (code == 0) {
                            Gson gson = new Gson();
                            DynamicCareBean.DataBean dataBean = gson.fromJson(s, DynamicCareBean.class).getData();
                            List<DynamicCareBean.DataBean.ListBean> careList = dataBean.getList();
                            isLogin = dataBean.isIs_login();
                            topicBeans = new ArrayList<>();
                            // A new TopicBean is created for every item, so no two list entries
                            // share an instance even though the variable is reused.
                            TopicBean grandChildBean;
                            for (int i = 0; i < careList.size(); i++) {
                                DynamicCareBean.DataBean.ListBean listBean = careList.get(i);
                                grandChildBean = new TopicBean();
                                grandChildBean.setId(listBean.getId());
                                grandChildBean.setUid(listBean.getUid());
                                grandChildBean.setReal_name(listBean.getReal_name());
                                grandChildBean.setAvatar(listBean.getAvatar());
                                grandChildBean.setUnivs_name(listBean.getUnivs_name());
                                grandChildBean.setMajor(listBean.getMajor());
                                grandChildBean.setLevel(listBean.getLevel());
                                grandChildBean.setVip_level(listBean.getVip_level());
                                grandChildBean.setLevel_name(listBean.getLevel_name());
                                grandChildBean.setShow_energy(listBean.getShow_energy());
                                grandChildBean.setTopic_id(listBean.getTopic_id());
                                grandChildBean.setTopic(listBean.getTopic());
                                grandChildBean.setLocation(listBean.getLocation());
                                grandChildBean.setContent(listBean.getContent());
                                grandChildBean.setCustom_topic_list(listBean.getCustom_topic_list());
                                grandChildBean.setCreate_time(listBean.getCreate_time());
                                grandChildBean.setVote_count(listBean.getVote_count());
                                grandChildBean.setComment_count(listBean.getComment_count());
                                grandChildBean.setHas_vote(listBean.getHas_vote());
                                grandChildBean.setIs_follow(listBean.getIs_follow());
                                grandChildBean.setShare_url(listBean.getShare_url());
                                grandChildBean.setShare_img_url(listBean.getShare_img_url());
                                grandChildBean.setShare_count(listBean.getShare_count());
                                grandChildBean.setWorks_type(listBean.getWorks_type());
                                grandChildBean.setComment_list(listBean.getComment_list());
                                grandChildBean.setHas_coin(listBean.getHas_coin());
                                grandChildBean.setCoin_count(listBean.getCoin_count());
                                grandChildBean.setIp(listBean.getIp());
                                // This mapper copies the common post fields only. type, is_square,
                                // look_count, square_card_list, banner_img, btn_title and
                                // user_list, which the square list mapper sets, are left unset
                                // here.
                                grandChildBean.setIp_address(listBean.getIp_address());

                                // Each image keeps its url, width and height in response order. An
                                // item with an empty works_url gets an empty image list, never
                                // null.
                                List<GroundChildBean> imgList = new ArrayList<>();
                                for (int j = 0; j < listBean.getWorks_url().size(); j++) {
                                    WorksUrlBean worksUrlBean = listBean.getWorks_url().get(j);
                                    imgList.add(new GroundChildBean(worksUrlBean.getUrl(), worksUrlBean.getWidth(), worksUrlBean.getHeight()));
                                }
                                grandChildBean.setImgUrlList(imgList);
                                topicBeans.add(grandChildBean);
                            }
                        }
                        // The fourth argument is always the literal 0. page and limit are not
                        // handed back either, so the view must remember which page it asked for.
                        iView.getDynamicCareList(code, msg, topicBeans, 0, isLogin);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("关注动态列表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Loads the square page. Besides the paged posts, it passes on topic_list, square_comm_list
     * and square_banner_list exactly as Gson decoded them, plus total_page. topicMore is sent to
     * the model but plays no part in parsing.
     */
    @Override
    public void getBackgroundList(int page, int limit, int topicMore) {
        iModel.getBackgroundList(page, limit, topicMore, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("广场动态列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total_page = 0;
                        List<TopicBean> topicBeans = null;
                        List<TopicListBean> topicListBeans = null;
                        List<BackgroundBean.DataBean.SquareCommListBean> squareCommListBeanList = null;
                        List<BackgroundBean.DataBean.SquareBannerListBean> bannerListBeanList = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            BackgroundBean.DataBean dataBean = gson.fromJson(s, BackgroundBean.class).getData();
                            topicListBeans = dataBean.getTopic_list();
                            squareCommListBeanList = dataBean.getSquare_comm_list();
                            bannerListBeanList = dataBean.getSquare_banner_list();
                            BackgroundBean.DataBean.SquareListBean squareListBean = dataBean.getSquare_list();
                            List<BackgroundBean.DataBean.SquareListBean.ListBean> topicList = squareListBean.getList();
                            // total_page comes from the nested square_list object, not from data
                            // itself.
                            total_page = squareListBean.getTotal_page();
                            topicBeans = new ArrayList<>();
                            TopicBean grandChildBean;
                            for (int i = 0; i < topicList.size(); i++) {
                                BackgroundBean.DataBean.SquareListBean.ListBean listBean = topicList.get(i);
                                grandChildBean = new TopicBean();
                                grandChildBean.setId(listBean.getId());
                                grandChildBean.setUid(listBean.getUid());
                                grandChildBean.setReal_name(listBean.getReal_name());
                                grandChildBean.setAvatar(listBean.getAvatar());
                                grandChildBean.setUnivs_name(listBean.getUnivs_name());
                                grandChildBean.setMajor(listBean.getMajor());
                                grandChildBean.setLevel(listBean.getLevel());
                                grandChildBean.setVip_level(listBean.getVip_level());
                                grandChildBean.setLevel_name(listBean.getLevel_name());
                                grandChildBean.setShow_energy(listBean.getShow_energy());
                                grandChildBean.setTopic_id(listBean.getTopic_id());
                                grandChildBean.setTopic(listBean.getTopic());
                                grandChildBean.setLocation(listBean.getLocation());
                                grandChildBean.setContent(listBean.getContent());
                                grandChildBean.setCustom_topic_list(listBean.getCustom_topic_list());
                                grandChildBean.setCreate_time(listBean.getCreate_time());
                                grandChildBean.setVote_count(listBean.getVote_count());
                                grandChildBean.setComment_count(listBean.getComment_count());
                                grandChildBean.setHas_vote(listBean.getHas_vote());
                                grandChildBean.setIs_follow(listBean.getIs_follow());
                                grandChildBean.setShare_url(listBean.getShare_url());
                                grandChildBean.setShare_img_url(listBean.getShare_img_url());
                                grandChildBean.setShare_count(listBean.getShare_count());
                                grandChildBean.setWorks_type(listBean.getWorks_type());
                                grandChildBean.setHas_coin(listBean.getHas_coin());
                                grandChildBean.setCoin_count(listBean.getCoin_count());
                                grandChildBean.setComment_list(listBean.getComment_list());
                                // type, is_square, square_card_list, banner_img, btn_title and
                                // user_list are copied only by this mapper; look_count is copied
                                // here and by getBackgroundDetail.
                                grandChildBean.setType(listBean.getType());
                                grandChildBean.setIs_square(listBean.getIs_square());
                                grandChildBean.setLook_count(listBean.getLook_count());
                                grandChildBean.setSquare_card_list(listBean.getSquare_card_list());
                                grandChildBean.setBanner_img(listBean.getBanner_img());
                                grandChildBean.setBtn_title(listBean.getBtn_title());
                                grandChildBean.setUser_list(listBean.getUser_list());
                                grandChildBean.setIp(listBean.getIp());
                                grandChildBean.setIp_address(listBean.getIp_address());

                                List<GroundChildBean> imgList = new ArrayList<>();
                                for (int j = 0; j < listBean.getWorks_url().size(); j++) {
                                    WorksUrlBean worksUrlBean = listBean.getWorks_url().get(j);
                                    imgList.add(new GroundChildBean(worksUrlBean.getUrl(), worksUrlBean.getWidth(), worksUrlBean.getHeight()));
                                }
                                grandChildBean.setImgUrlList(imgList);
                                topicBeans.add(grandChildBean);
                            }
                        }
                        // When code is not 0, all four lists are null and total_page is 0.
                        iView.getBackgroundList(code, msg, topicListBeans, topicBeans, total_page, squareCommListBeanList, bannerListBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // This is the only method that answers an empty body. The view gets a code of
                    // 404 made up here, not received, along with msg "0", total page 0 and four
                    // empty but non-null lists.
                    iView.getBackgroundList(404, "0", new ArrayList<TopicListBean>(), new ArrayList<TopicBean>(), 0, new ArrayList<BackgroundBean.DataBean.SquareCommListBean>(), new ArrayList<BackgroundBean.DataBean.SquareBannerListBean>());
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("广场动态列表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Gson decodes AllLiveBean, and the two lists are passed on exactly as decoded, with no
     * copying. Both are null when code is not 0, and a transport failure reaches getError.
     */
    @Override
    public void getLiveList() {
        iModel.getLiveList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("直播列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<LiveChildBean> doingList = null;
                        List<LiveChildBean> endList = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            AllLiveBean.DataBean dataBean = gson.fromJson(s, AllLiveBean.class).getData();
                            doingList = dataBean.getDoing_lists();
                            endList = dataBean.getEnd_lists();
                        }
                        iView.getLiveList(code, msg, doingList, endList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("直播列表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Sends liveId and reports only code and msg. A transport failure reaches getError.
     */
    @Override
    public void addLiveLookNum(String liveId) {
        iModel.addLiveLookNum(liveId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("直播增加pv、uvP", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.addLiveLookNum(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("直播增加pv、uvP", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Sends topicId, sort, page and limit, decodes TopicDetailBean, and maps the posts under
     * square_list to TopicBean with the same field set as the followed list. The topic_list object
     * is passed on as decoded, and is_login stays false when code is not 0.
     */
    @Override
    public void getTopicDetail(String topicId, String sort, int page, int limit) {
        iModel.getTopicDetail(topicId, sort, page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("话题详情P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<TopicBean> topicBeans = null;
                        TopicDetailBean.DataBean.TopicListBean topicListBean = null;
                        int total_page = 0;
                        int total_num = 0;
                        boolean isLogin = false;
                        if (code == 0) {
                            Gson gson = new Gson();
                            TopicDetailBean.DataBean dataBean = gson.fromJson(s, TopicDetailBean.class).getData();
                            topicListBean = dataBean.getTopic_list();
                            TopicDetailBean.DataBean.SquareListBean squareListBean = dataBean.getSquare_list();
                            isLogin = dataBean.isIs_login();
                            List<TopicDetailBean.DataBean.SquareListBean.ListBean> topicList = squareListBean.getList();
                            total_page = squareListBean.getTotal_page();
                            // Both paging numbers come from square_list, not from data or
                            // topic_list.
                            total_num = squareListBean.getTotal_num();
                            topicBeans = new ArrayList<>();
                            TopicBean grandChildBean;
                            for (int i = 0; i < topicList.size(); i++) {
                                TopicDetailBean.DataBean.SquareListBean.ListBean listBean = topicList.get(i);
                                grandChildBean = new TopicBean();
                                grandChildBean.setId(listBean.getId());
                                grandChildBean.setUid(listBean.getUid());
                                grandChildBean.setReal_name(listBean.getReal_name());
                                grandChildBean.setAvatar(listBean.getAvatar());
                                grandChildBean.setUnivs_name(listBean.getUnivs_name());
                                grandChildBean.setMajor(listBean.getMajor());
                                grandChildBean.setLevel(listBean.getLevel());
                                grandChildBean.setVip_level(listBean.getVip_level());
                                grandChildBean.setLevel_name(listBean.getLevel_name());
                                grandChildBean.setShow_energy(listBean.getShow_energy());
                                grandChildBean.setTopic_id(listBean.getTopic_id());
                                grandChildBean.setTopic(listBean.getTopic());
                                grandChildBean.setLocation(listBean.getLocation());
                                grandChildBean.setContent(listBean.getContent());
                                grandChildBean.setCustom_topic_list(listBean.getCustom_topic_list());
                                grandChildBean.setCreate_time(listBean.getCreate_time());
                                grandChildBean.setVote_count(listBean.getVote_count());
                                grandChildBean.setComment_count(listBean.getComment_count());
                                grandChildBean.setHas_vote(listBean.getHas_vote());
                                grandChildBean.setIs_follow(listBean.getIs_follow());
                                grandChildBean.setShare_url(listBean.getShare_url());
                                grandChildBean.setShare_img_url(listBean.getShare_img_url());
                                grandChildBean.setShare_count(listBean.getShare_count());
                                grandChildBean.setWorks_type(listBean.getWorks_type());
                                grandChildBean.setHas_coin(listBean.getHas_coin());
                                grandChildBean.setCoin_count(listBean.getCoin_count());
                                grandChildBean.setComment_list(listBean.getComment_list());
                                grandChildBean.setIp(listBean.getIp());
                                grandChildBean.setIp_address(listBean.getIp_address());

                                List<GroundChildBean> imgList = new ArrayList<>();
                                for (int j = 0; j < listBean.getWorks_url().size(); j++) {
                                    WorksUrlBean worksUrlBean = listBean.getWorks_url().get(j);
                                    imgList.add(new GroundChildBean(worksUrlBean.getUrl(), worksUrlBean.getWidth(), worksUrlBean.getHeight()));
                                }
                                grandChildBean.setImgUrlList(imgList);
                                topicBeans.add(grandChildBean);
                            }
                        }
                        // The view's argument order differs from the order of the fields read
                        // above: total_page, then isLogin, then total_num.
                        iView.getTopicDetail(code, msg, topicListBean, topicBeans, total_page, isLogin, total_num);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("话题详情P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Sends topicId and the isCare value as given, and reports code and msg. A transport failure
     * reaches getError.
     */
    @Override
    public void careTopic(String topicId, int isCare) {
        iModel.careTopic(topicId, isCare, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("关注话题P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.careTopic(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("关注话题P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Unlike the post lists, the topic entries are not copied into another type; the view receives
     * Gson's ListBean objects directly. Note the order in the view call: total_num comes before
     * total_page.
     */
    @Override
    public void allTopicList(int page, int limit, int isCare) {
        iModel.allTopicList(page, limit, isCare, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("全部话题-全部列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total_num = 0;
                        int total_page = 0;
                        List<TopicClassListBean.DataBean.TopicListBean.ListBean> listBeans = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            // The paging numbers and the list all sit under data.topic_list, one
                            // level below data.
                            TopicClassListBean.DataBean.TopicListBean dataBean = gson.fromJson(s, TopicClassListBean.class).getData().getTopic_list();
                            listBeans = dataBean.getList();
                            total_num = dataBean.getTotal_num();
                            total_page = dataBean.getTotal_page();
                        }
                        iView.allTopicList(code, msg, total_num, total_page, listBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("全部话题-全部列表P", s);
            }
        });
    }

    /**
     * Sends the integer type and topicId and reports code and msg. A transport failure reaches
     * getError.
     */
    @Override
    public void goTopicLike(int type, String topicId) {
        iModel.goTopicLike(type, topicId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("点赞/取消点赞P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.goTopicLike(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("点赞/取消点赞P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Sends id, decodes LikeTopicDetailBean, and maps each item of data.list to a TopicBean. This
     * mapper alone also sets title, content_base64, is_app_show_square_num, is_my_self and
     * is_user_silent. isRefresh is not sent to the model; it is handed back to the view unchanged.
     */
    @Override
    public void getBackgroundDetail(String id, boolean isRefresh) {
        iModel.getBackgroundDetail(id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("点赞动态详情P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<TopicBean> topicBeans = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            List<LikeTopicDetailBean.DataBean.ListBean> topicList = gson.fromJson(s, LikeTopicDetailBean.class).getData().getList();
                            // 从原始JSON中获取is_user_silent字段
                            JSONArray originalListArray = null;
                            // optJSONObject returns null when data is absent or not an object, and
                            // originalListArray then stays null rather than throwing.
                            if (jsonObject.optJSONObject("data") != null) {
                                originalListArray = jsonObject.optJSONObject("data").optJSONArray("list");
                            }
                            topicBeans = new ArrayList<>();
                            TopicBean grandChildBean;
                            for (int i = 0; i < topicList.size(); i++) {
                                LikeTopicDetailBean.DataBean.ListBean listBean = topicList.get(i);
                                grandChildBean = new TopicBean();
                                grandChildBean.setId(listBean.getId());
                                grandChildBean.setUid(listBean.getUid());
                                grandChildBean.setReal_name(listBean.getReal_name());
                                grandChildBean.setAvatar(listBean.getAvatar());
                                grandChildBean.setUnivs_name(listBean.getUnivs_name());
                                grandChildBean.setMajor(listBean.getMajor());
                                grandChildBean.setLevel(listBean.getLevel());
                                grandChildBean.setVip_level(listBean.getVip_level());
                                grandChildBean.setLevel_name(listBean.getLevel_name());
                                grandChildBean.setShow_energy(listBean.getShow_energy());
                                grandChildBean.setTopic_id(listBean.getTopic_id());
                                grandChildBean.setTopic(listBean.getTopic());
                                grandChildBean.setLocation(listBean.getLocation());
                                grandChildBean.setTitle(listBean.getTitle());
                                grandChildBean.setContent(listBean.getContent());
                                grandChildBean.setCustom_topic_list(listBean.getCustom_topic_list());
                                grandChildBean.setContent_base64(listBean.getContent_base64());
                                grandChildBean.setCreate_time(listBean.getCreate_time());
                                grandChildBean.setVote_count(listBean.getVote_count());
                                grandChildBean.setComment_count(listBean.getComment_count());
                                grandChildBean.setHas_vote(listBean.getHas_vote());
                                grandChildBean.setIs_follow(listBean.getIs_follow());
                                grandChildBean.setShare_url(listBean.getShare_url());
                                grandChildBean.setShare_img_url(listBean.getShare_img_url());
                                grandChildBean.setShare_count(listBean.getShare_count());
                                grandChildBean.setWorks_type(listBean.getWorks_type());
                                grandChildBean.setHas_coin(listBean.getHas_coin());
                                grandChildBean.setCoin_count(listBean.getCoin_count());
                                grandChildBean.setIp(listBean.getIp());
                                grandChildBean.setIp_address(listBean.getIp_address());
                                // 设置广场动态新字段
                                grandChildBean.setIs_app_show_square_num(listBean.getIs_app_show_square_num());
                                grandChildBean.setIs_my_self(listBean.getIs_my_self());
                                // 设置广场动态字段（使用optFlexibleInt，兼容String类型的数字）
                                JSONObject originalItem = originalListArray != null ? originalListArray.optJSONObject(i) : null;
                                // For example, "is_user_silent": "1" gives 1, a plain 1 also gives
                                // 1, and "" or a missing key gives 0.
                                grandChildBean.setIs_user_silent(optFlexibleInt(originalItem, "is_user_silent", 0));
                                grandChildBean.setLook_count(listBean.getLook_count());

                                List<GroundChildBean> imgList = new ArrayList<>();
                                for (int j = 0; j < listBean.getWorks_url().size(); j++) {
                                    WorksUrlBean worksUrlBean = listBean.getWorks_url().get(j);
                                    imgList.add(new GroundChildBean(worksUrlBean.getUrl(), worksUrlBean.getWidth(), worksUrlBean.getHeight()));
                                }
                                grandChildBean.setImgUrlList(imgList);
                                topicBeans.add(grandChildBean);
                            }
                        }
                        // topicBeans is null when code is not 0, so the view must check code
                        // before reading it.
                        iView.getBackgroundDetail(code, msg, topicBeans, isRefresh);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("点赞动态详情P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Sends topicId and reports code and msg. A transport failure reaches getError.
     */
    @Override
    public void deleteTopic(String topicId) {
        iModel.deleteTopic(topicId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("删除动态P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.deleteTopic(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("删除动态P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * On code 0, Gson's decoded data list is passed straight to the view with no copying;
     * otherwise the view receives null.
     */
    @Override
    public void getClassList() {
        iModel.getClassList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取分类列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<ClassBean.DataBean> dataBeans = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            dataBeans = gson.fromJson(s, ClassBean.class).getData();
                        }
                        iView.getClassList(code, msg, dataBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("获取分类列表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Sends type, start and limit, decodes ChildClassBean, and copies each item into a TikTokBean.
     * total comes from data.total and stays 0 when code is not 0.
     */
    @Override
    public void getShortVideoList(int type, int start, int limit) {
        iModel.getShortVideoList(type, start, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("作品列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total = 0;
                        List<TikTokBean> tikTokBeans = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            ChildClassBean.DataBean dataBean = gson.fromJson(s, ChildClassBean.class).getData();
                            total = dataBean.getTotal();
                            List<ChildClassBean.DataBean.ListBean> list = dataBean.getList();
                            tikTokBeans = new ArrayList<>();
                            TikTokBean tikTokBean;
                            for (int i = 0; i < list.size(); i++) {
                                ChildClassBean.DataBean.ListBean listBean = list.get(i);
                                tikTokBean = new TikTokBean();
                                tikTokBean.setId(listBean.getId());
                                tikTokBean.setType(listBean.getType());
                                tikTokBean.setIntroduction(listBean.getIntroduction());
                                tikTokBean.setWorks_url(listBean.getWorks_url());
                                tikTokBean.setShare_count(listBean.getShare_count());
                                tikTokBean.setVote_count(listBean.getVote_count());
                                tikTokBean.setComment_count(listBean.getComment_count());
                                tikTokBean.setReal_name(listBean.getReal_name());
                                tikTokBean.setAvatar(listBean.getAvatar());
                                tikTokBean.setHas_vote(listBean.getHas_vote());
                                tikTokBean.setCover(listBean.getCover());
                                tikTokBean.setWidth(listBean.getWidth());
                                tikTokBean.setHeight(listBean.getHeight());
                                tikTokBean.setDuration(listBean.getDuration());
                                // next_work_id is always set to an empty string rather than read
                                // from the item, so every bean from this list starts with no next
                                // id.
                                tikTokBean.setNext_work_id("");
                                tikTokBean.setLook_count(listBean.getLook_count());
                                tikTokBean.setCreate_time(listBean.getCreate_time());
                                tikTokBean.setSkip_url(listBean.getSkip_url());
                                tikTokBean.setUid(listBean.getUid());
                                tikTokBeans.add(tikTokBean);
                            }
                        }
                        iView.getShortVideoList(code, msg, total, tikTokBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("作品列表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Success is 200 here, as with the short-comment calls, not the 0 used by the square
     * endpoints. On success the view receives total_page and the item list from data.trendas_list
     * as Gson decoded them; otherwise it receives 0 and null.
     */
    @Override
    public void getCommunityFindList(int page, int limit, String apiToken) {
        iModel.getCommunityFindList(page, limit, apiToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("社区发现列表P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total_page = 0;
                        List<FindBean.DataBean.TrendasListBean.ListBean> list = null;
                        if (code == 200) {
                            Gson gson = new Gson();
                            FindBean.DataBean.TrendasListBean data = gson.fromJson(s, FindBean.class).getData().getTrendas_list();
                            total_page = data.getTotal_page();
                            list = data.getList();
                        }
                        iView.getCommunityFindList(code, msg, total_page, list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {
                LogcatUtil.d("社区发现列表P", s);
                iView.getError(s);
            }
        });
    }

    /**
     * Sends type and videoId with no token and reports code and msg. onError has an empty body, so
     * a failed request is neither logged nor reported to the view.
     */
    @Override
    public void goShortVideoLike(int type, String videoId) {
        iModel.goShortVideoLike(type, videoId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("点赞和取消点赞P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.goShortVideoLike(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * 灵活解析int值，兼容后端返回的数字类型和String类型的字段
     */
    private int optFlexibleInt(JSONObject json, String key, int defaultValue) {
        // A null object, a missing key and an explicit JSON null all give defaultValue. has()
        // alone would return true for a key holding null, which is why isNull is also tested.
        if (json == null || !json.has(key) || json.isNull(key)) {
            return defaultValue;
        }
        // opt returns the stored value without coercion, so the type checks below see exactly what
        // the JSON held.
        Object value = json.opt(key);
        if (value instanceof Number) {
            // Numbers are narrowed with intValue, so 2.9 becomes 2, and a long beyond the int
            // range keeps only its low 32 bits.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            // Whitespace is trimmed first, so " 3 " parses as 3, and a blank string counts as
            // empty and gives defaultValue.
            String strValue = ((String) value).trim();
            if (strValue.length() == 0) {
                return defaultValue;
            }
            try {
                // 支持String类型的字段返回，如 "is_user_silent": "0"
                return Integer.parseInt(strValue);
            } catch (NumberFormatException e) {
                // Non-numeric text such as "yes", or a decimal string such as "1.5", fails
                // parseInt and gives defaultValue.
                return defaultValue;
            }
        }
        // Any other type, such as a boolean, array or nested object, also gives defaultValue.
        return defaultValue;
    }

}
