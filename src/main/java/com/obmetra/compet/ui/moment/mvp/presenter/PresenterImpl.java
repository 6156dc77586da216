/*
 * Turns the server's JSON replies for the moment list, video detail, comments, follows, purchases,
 * payments, address and playback calls into calls on the view. Each public method starts one
 * IModel request with its own NetCallBack. The callback's onSuccess parses the reply string and
 * reads a numeric code. It builds beans only when that code is 0, then passes the code and
 * whatever was built to the IView method of the same name. An empty reply, or a JSONException
 * while parsing, ends the callback without reaching the view. onError always logs, and some
 * methods also forward the text to iView.getError.
 */
package com.obmetra.compet.ui.moment.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.LessonListBean;
import com.obmetra.compet.ui.college.entity.MaterialsBean;
import com.obmetra.compet.ui.college.entity.PdfDownloadBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.ui.moment.entity.MomentCommentBean;
import com.obmetra.compet.ui.moment.entity.MomentDetailBean;
import com.obmetra.compet.ui.moment.entity.VideoDetailInfoBean;
import com.obmetra.compet.ui.moment.mvp.contract.IContract;
import com.obmetra.compet.ui.moment.mvp.model.IModel;
import com.obmetra.compet.ui.moment.mvp.model.ModelImpl;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one view and one model for its whole life. Results reach the view only through the
 * asynchronous callbacks, so a view method runs whenever the network layer calls onSuccess, not
 * when the public method returns.
 */
public class PresenterImpl implements IContract.IPresenter {
    /**
     * Receives every parsed result and every forwarded error. It is set once in the constructor
     * and is not reassigned anywhere in this class.
     */
    IContract.IView iView;
    /**
     * Sends every request this presenter makes. The presenter keeps no other state, so concurrent
     * requests do not share anything here beyond these two references.
     */
    IModel iModel;

    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        // The presenter builds its own ModelImpl rather than taking one in, so each presenter
        // instance talks to a model of its own and the view never sees the model.
        iModel = new ModelImpl();
    }

    /**
     * Requests one page of the moment list and flattens each item's JSON into a MomentBean. The
     * view gets the reply code, the message, the total page count and the list, in server order.
     */
    @Override
    public void getMomentData(int page, String token) {
        iModel.getMomentData(page, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取须臾列表数据P", result);
                // An empty body gives no view call at all, neither a result nor an error, so the
                // caller's loading state is left as it was.
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        // When the code is not 0, these defaults are what the view receives:
                        // totalPage 0 and an empty, non-null list.
                        int totalPage = 0;

                        List<MomentBean> momentDataBeans = new ArrayList<>();

                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            totalPage = dataObject.getInt("total_page");
                            JSONArray listArray = dataObject.getJSONArray("list");

                            LogcatUtil.d("获取须臾列表数据P", listArray.length() + "");

                            String courseTitle,
                                    courseId, courseImg, courseLiveStatus,
                                    courseTag, leaderImg, leaderName;
                            int liveNum;
                            boolean liveStatus;

                            // Every one of these is assigned again on each pass of the loop, in
                            // both branches of every if, so no value from one item can reach the
                            // next item's bean.
                            courseTitle = courseId = courseImg = courseLiveStatus
                                    = courseTag = leaderImg = leaderName = null;
                            liveNum = 0;
                            liveStatus = false;

                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject itemObject = listArray.getJSONObject(i);
                                courseId = itemObject.getString("id");
                                String courseSetId = itemObject.getString("defaultCourseId");
                                courseImg = itemObject.getString("cover");
                                courseLiveStatus = itemObject.getString("courseLiveStatus");
                                JSONArray tagsObject = itemObject.getJSONArray("tags");
                                // Only the first tag is kept. For example, tags ["A","B"] give
                                // courseTag "A", and an empty tags array gives "" rather than
                                // null.
                                if (tagsObject.length() > 0) {
                                    courseTag = tagsObject.getString(0);
                                } else {
                                    courseTag = "";
                                }
                                courseTitle = itemObject.getString("title");
                                JSONArray teacherArray = itemObject.getJSONArray("teachers");
                                // Only the first teacher is used. Items with no teacher get null
                                // teacher fields, and their favorite values are read only if present.
                                if (teacherArray.length() > 0) {
                                    JSONObject teacherObject = teacherArray.getJSONObject(0);
                                    leaderImg = teacherObject.getString("largeAvatar");
                                    leaderName = teacherObject.getString("nickname");

                                    //点赞
                                    liveNum = itemObject.getInt("favoriteCount");
                                    liveStatus = itemObject.getBoolean("is_favorite");
                                } else {
                                    leaderImg = leaderName = null;
                                    liveNum = itemObject.optInt("favoriteCount");
                                    liveStatus = itemObject.optBoolean("is_favorite");
                                }

                                // The constructor takes positional strings, so this order (id,
                                // default course id, cover, live status, tag, title, teacher
                                // avatar, teacher name, favorite count, favorite flag) must match
                                // MomentBean's parameters exactly.
                                momentDataBeans.add(new MomentBean(courseId, courseSetId, courseImg,
                                        courseLiveStatus, courseTag, courseTitle, leaderImg, leaderName,
                                        liveNum, liveStatus));
                            }
                        }

                        // The view is called for any parsed code, including non-zero codes. It
                        // must check code before using the empty list and zero page count.
                        iView.getMomentData(code, message, totalPage, momentDataBeans);

                    } catch (JSONException e) {
                        // A missing key or wrong type anywhere, including in one list item, lands
                        // here. Any beans built so far are dropped, and the view is not called.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取须臾列表数据P", error);

                // Network failures, unlike empty or malformed replies, do reach the view as an
                // error string.
                iView.getError(error);
            }
        });
    }

    /**
     * Sends a like or unlike for a course set and reports only the reply code. The type string is
     * passed to the model unchanged, so its meaning is set by the model and server.
     */
    @Override
    public void goLike(String type, String courseSetId, String token, int position, MomentBean bean) {
        iModel.goLike(type, courseSetId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("点赞和取消点赞P", result);
                // The reply body beyond the code is not read, so any updated count must be worked
                // out by the view from the bean it already holds.
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        // position and bean are not sent to the server. They are returned
                        // with the code so the view can update the same row it started the like
                        // from.
                        iView.goLike(code, position, bean);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed like is only logged. The view gets no goLike or getError call, so its like
            // button keeps whatever state it showed before the request.
            @Override
            public void onError(String error) {
                LogcatUtil.d("点赞和取消点赞P", error);
            }
        });
    }

    /**
     * Same flow as goLike but for the detail screen. The VideoDetailInfoBean and position are
     * echoed back untouched, so the view can update the bean it sent.
     */
    @Override
    public void goDetailLike(String type, String courseSetId, String token, int position, VideoDetailInfoBean bean) {
        iModel.goDetailLike(type, courseSetId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("点赞和取消点赞P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        // Only the code is read from the reply. position and bean are passed
                        // through as given, with no check against the server data.
                        iView.goDetailLike(code, position, bean);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // As with goLike, a failure here is logged and the view is not told.
                LogcatUtil.d("点赞和取消点赞P", error);
            }
        });
    }

    /**
     * Loads one course's detail and splits it into a header bean, teachers, recommended courses, a
     * summary, two lesson lists and the index of the task to resume. The reply is read twice: Gson
     * maps it to MomentDetailBean, and the raw JSONObject is used for the address block.
     */
    @Override
    public void getShortVideoDetail(String courseId) {
        iModel.getShortVideoDetail(courseId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("短视频详情页成功P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        // This reply's text is read from the "msg" key, while the list and payment
                        // replies in this class read "message". A reply without "msg" throws here
                        // before the code is even checked.
                        String msg = jsonObject.getString("msg");

                        // These defaults are what the view receives for a non-zero code: a null
                        // header bean, null summary, teachers and recommendations, two empty
                        // lesson lists, a count of 0 and a position of 0.
                        VideoDetailInfoBean videoDetailInfoBean = null;
                        ArrayList<LessonListBean> lessonChapterList = new ArrayList<>();
                        ArrayList<LessonListBean> lessonListBeans = new ArrayList<>();

                        String videoSummary = null;
                        List<MomentDetailBean.DataBean.RecommendCourseBean> recommend_course = null;
                        List<MomentDetailBean.DataBean.TeacherBean> teacherBeans = null;
                        List<MomentDetailBean.DataBean.TaskdataBean.TasksBean> totalList = null;

                        int videoPosition = 0;

                        //接口成功返回
                        if (code == 0) {
                            // Gson maps the whole reply again into typed beans. The JSONObject
                            // above is kept only for code, msg and the address fields below.
                            MomentDetailBean momentDetailBean = new Gson().fromJson(result, MomentDetailBean.class);
                            MomentDetailBean.DataBean data = momentDetailBean.getData();
                            videoDetailInfoBean = new VideoDetailInfoBean();
                            videoDetailInfoBean.setVideoId(data.getCourseId());
                            videoDetailInfoBean.setVideoLikeId(data.getCourseSetId());
                            videoDetailInfoBean.setVideoCover(data.getBannerCover());
                            videoDetailInfoBean.setVideoTitle(data.getTitle());
                            videoDetailInfoBean.setVideoTags(data.getTagsName());
                            videoDetailInfoBean.setVideoOriginPrice(data.getVideo_price());
                            videoDetailInfoBean.setVideoRealPrice(data.getPrice());
                            videoDetailInfoBean.setVideoBrowseCount(data.getHitNum());
                            // The header shows the first task's length as the video time. For
                            // example, if total is 2 and the first task's length is "05:30", that
                            // is shown; a total of 0 shows "00:00" and does not touch the task
                            // list.
                            if (data.getTaskdata().getTotal() > 0) {
                                videoDetailInfoBean.setVideoTime(data.getTaskdata().getTasks().get(0).getLength());
                            } else {
                                videoDetailInfoBean.setVideoTime("00:00");
                            }
                            videoDetailInfoBean.setVideoLikeCount(data.getFavoriteCount());
                            videoDetailInfoBean.setIsShowAddress(data.getIsWriteAddress());
                            AddressBean addressBean = null;
                            // The flag is stored from the Gson bean and then read again from raw
                            // JSON. Only a raw value of exactly 1 builds an AddressBean; any other
                            // value leaves the address null.
                            videoDetailInfoBean.setIsHaveAddress(data.getIsset_address());

                            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                            if (dataJsonObject.getInt("isset_address") == 1) {
                                JSONObject addressJsonObject = dataJsonObject.getJSONObject("address");
                                String addressId = addressJsonObject.getString("address_id");
                                String addressName = addressJsonObject.getString("user_name");
                                String addressPhone = addressJsonObject.getString("phone");
                                String addressProvince = addressJsonObject.getString("province_name");
                                String addressCity = addressJsonObject.getString("city_name");
                                String shortAddress = addressJsonObject.getString("short_address");
                                // Province and city are joined with a pipe into one region string.
                                // For example, province "A" and city "B" give "A|B", and a reader
                                // that splits on "|" gets the two names back.
                                addressBean = new AddressBean(addressId, addressName, addressPhone,
                                        addressProvince + "|" + addressCity, shortAddress);
                            }

                            videoDetailInfoBean.setAddressBean(addressBean);
                            videoDetailInfoBean.setFavorite(data.isIs_favorite());
                            videoDetailInfoBean.setBuy(data.isIs_buy());
                            // The id of the task to resume. parseLesson compares each task id with
                            // it to pick videoPosition.
                            String toLearnTaskId = data.getToLearnTask();
                            //简介
                            videoSummary = data.getSummary();
                            //推荐
                            recommend_course = data.getRecommend_course();
                            //讲师
                            teacherBeans = data.getTeacher();
                            //目录列表
                            totalList = data.getTaskdata().getTasks();
                            //精选
                            if (totalList.size() >= 0 && totalList.size() <= 3) {
                                // Lists of up to three tasks go entirely into lessonChapterList,
                                // and lessonListBeans stays empty. For example, 2 tasks give 2
                                // chapter entries and 0 catalogue entries.
                                videoPosition = parseLesson(null, totalList, totalList.size(), toLearnTaskId, 0, lessonChapterList);
                            } else {
                                // Longer lists are read twice: the first three tasks fill
                                // lessonChapterList, then every task, starting again from index 0,
                                // fills lessonListBeans. So the first three tasks appear in both
                                // lists.
                                int choiceSize = 3;
                                //精选
                                videoPosition = parseLesson(null, totalList, choiceSize, toLearnTaskId, 0, lessonChapterList);
                                //目录
                                videoPosition = parseLesson(null, totalList, totalList.size(), toLearnTaskId, videoPosition, lessonListBeans);
                            }
                        }

                        // totalList is null only when the code was not 0, so the count sent is the
                        // number of tasks on success and 0 otherwise.
                        if (totalList != null) {
                            iView.getShortVideoDetail(code, msg, videoDetailInfoBean, teacherBeans, totalList.size(),
                                    lessonChapterList, lessonListBeans, recommend_course, videoSummary, videoPosition);
                        } else {
                            iView.getShortVideoDetail(code, msg, videoDetailInfoBean, teacherBeans, 0,
                                    lessonChapterList, lessonListBeans, recommend_course, videoSummary, videoPosition);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("短视频详情页失败P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * Copies the first chapterSize tasks into new LessonListBeans appended to list, and returns
     * the index of the last task whose id equals toLearnTaskId, or the videoPosition passed in if
     * none matches. The lessonListBean argument is overwritten before it is read, so callers pass
     * null. chapterSize must not exceed totalList.size(), or get throws IndexOutOfBoundsException.
     */
    private int parseLesson(LessonListBean lessonListBean, List<MomentDetailBean.DataBean.TaskdataBean.TasksBean> totalList, int chapterSize, String toLearnTaskId, int videoPosition, List<LessonListBean> list) {
        String videoId;
        String mediaUri;
        String subTitle;
        String mediaSource;
        String startTime;
        String endTime;
        String publishStatus;
        String playType;
        String replayStatus;
        String roomId;
        String activityId;
        String isFree;
        String courseId;
        String videoLength;
        String watchTime;
        List<MaterialsBean> materialsBeans;

        // The returned index is the task's position in totalList, not its position in list.
        // Callers pass lists that start at index 0, so the two agree here.
        for (int i = 0; i < chapterSize; i++) {
            // A fresh bean is made on every pass, because list keeps a reference to each one.
            // Reusing a single bean would leave every entry showing the last task.
            lessonListBean = new LessonListBean();
            MomentDetailBean.DataBean.TaskdataBean.TasksBean taskData = totalList.get(i);
            courseId = taskData.getCourseId();
            videoId = taskData.getId();
            mediaUri = taskData.getMediaUri();
            subTitle = taskData.getTitle();
            mediaSource = taskData.getMediaSource();
            startTime = taskData.getStartTime();
            endTime = taskData.getEndTime();
            publishStatus = taskData.getStatus();
            playType = taskData.getType();
            replayStatus = taskData.getReplayStatus();
            roomId = taskData.getRoom_id();
            activityId = taskData.getActivityId();
            isFree = taskData.getIsFree();
            videoLength = taskData.getLength();
            watchTime = taskData.getWatchTime();
            materialsBeans = taskData.getMaterials();
            // Task ids must be non-null, since equals is called on the task's id. If two tasks
            // share the resume id, the later one wins because the loop keeps overwriting.
            if (videoId.equals(toLearnTaskId)) {
                videoPosition = i;
            }
            lessonListBean.setCourseId(courseId);
            lessonListBean.setVideoId(videoId);
            lessonListBean.setMediaUri(mediaUri);
            lessonListBean.setSubTitle(subTitle);
            lessonListBean.setMediaSource(mediaSource);
            lessonListBean.setStartTime(startTime);
            lessonListBean.setEndTime(endTime);
            lessonListBean.setPublishStatus(publishStatus);
            lessonListBean.setPlayType(playType);
            lessonListBean.setReplayStatus(replayStatus);
            lessonListBean.setRoomId(roomId);
            lessonListBean.setActivityId(activityId);
            lessonListBean.setIsFree(isFree);
            lessonListBean.setVideoLength(videoLength);
            lessonListBean.setWatchTime(watchTime);
            // The task's materials list is wrapped as given into a PdfDownloadBean for the
            // lesson's download section.
            PdfDownloadBean pdfDownloadBean = new PdfDownloadBean(materialsBeans);
            lessonListBean.setPdfDownloadBeans(pdfDownloadBean);
            list.add(lessonListBean);
        }
        return videoPosition;
    }

    /**
     * Follows a user and reports the reply code to the view. Network errors are also forwarded,
     * unlike cancelCareUser.
     */
    @Override
    public void goCareUser(String toUid) {
        iModel.goCareUser(toUid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("去关注P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");

                        // Only the code is read, so any follower count or state change is the
                        // view's to apply.
                        iView.goCareUser(code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("去关注P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * Unfollows a user. Only the reply code reaches the view.
     */
    @Override
    public void cancelCareUser(String toUid) {
        iModel.cancelCareUser(toUid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("取消关注用户P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");

                        iView.cancelCareUser(code);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // A failed unfollow is logged only. The view gets no cancelCareUser or getError
                // call.
                LogcatUtil.d("取消关注用户P", error);
            }
        });
    }

    /**
     * Loads one page of comments for a video and rebuilds each into a CommentBean holding its
     * second-level replies as CommentChildBeans. toLearnTaskPosition is not sent to the server; it
     * is handed back unchanged so the view knows which lesson the page belongs to.
     */
    @Override
    public void getMomentCommentList(String videoId, int page, int limit, int toLearnTaskPosition) {
        iModel.getMomentCommentList(videoId, page, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取须臾评论列表P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total_num = 0;
                        int total_page = 0;
                        // On a non-zero code the view gets a null list, not an empty one, along
                        // with zero totals. This differs from getMomentData, which always sends a
                        // list.
                        List<CommentBean> commentBeans = null;

                        if (code == 0) {
                            Gson gson = new Gson();
                            commentBeans = new ArrayList<>();

                            MomentCommentBean momentCommentBean = gson.fromJson(result, MomentCommentBean.class);
                            MomentCommentBean.DataBean dataBean = momentCommentBean.getData();
                            total_num = dataBean.getTotal_num();
                            total_page = dataBean.getTotal_page();

                            // Outer comments and their replies keep server order. A comment with
                            // no replies still gets an empty, non-null child list.
                            for (int i = 0; i < dataBean.getComment().size(); i++) {
                                MomentCommentBean.DataBean.CommentBean commentBean = dataBean.getComment().get(i);
                                CommentBean comment = null;
                                CommentChildBean childBean = null;
                                List<CommentChildBean> commentChildBeans = new ArrayList<>();

                                for (int j = 0; j < commentBean.getL2_comment().size(); j++) {
                                    MomentCommentBean.DataBean.CommentBean.L2CommentBean l2CommentBean = commentBean.getL2_comment().get(j);
                                    childBean = new CommentChildBean();
                                    childBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    childBean.setCreate_time(l2CommentBean.getCreate_time());
                                    childBean.setContent(l2CommentBean.getContent());
                                    childBean.setParent_id(l2CommentBean.getParent_id());
                                    // A reply whose touid is "0" is shown as addressed to its own
                                    // author. For example, user 12 with nick "N" replying with
                                    // touid "0" gets touid 12 and to_nick_name "N". Any other
                                    // touid keeps the server's target and target name.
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

                                // Top-level comments copy touid and to_nick_name as they come,
                                // with no "0" substitution, and also copy the major field.
                                comment = new CommentBean();
                                comment.setCreate_uid(commentBean.getCreate_uid());
                                comment.setCreate_time(commentBean.getCreate_time());
                                comment.setContent(commentBean.getContent());
                                comment.setParent_id(commentBean.getParent_id());
                                comment.setTouid(commentBean.getTouid());
                                comment.setDigg_count(commentBean.getDigg_count());
                                comment.setComment_count(commentBean.getComment_count());
                                comment.setComment_id(commentBean.getComment_id());
                                comment.setNick_name(commentBean.getNick_name());
                                comment.setReal_name(commentBean.getReal_name());
                                comment.setAvatar(commentBean.getAvatar());
                                comment.setSex(commentBean.getSex());
                                comment.setUnivs_name(commentBean.getUnivs_name());
                                comment.setMajor(commentBean.getMajor());
                                comment.setTo_real_name(commentBean.getTo_real_name());
                                comment.setTo_nick_name(commentBean.getTo_nick_name());
                                comment.setIs_digg(commentBean.getIs_digg());
                                comment.setLevel(commentBean.getLevel());
                                comment.setVip_level(commentBean.getVip_level());
                                comment.setIs_top(commentBean.getIs_top());
                                comment.setIs_essence(commentBean.getIs_essence());
                                comment.setEnter_num(commentBean.getEnter_num());
                                comment.setIp_address(commentBean.getIp_address());
                                comment.setIs_first_comment(commentBean.isIs_first_comment());
                                comment.setRole_id(commentBean.getRole_id());
                                comment.setCommentChildBeans(commentChildBeans);
                                commentBeans.add(comment);
                            }
                        }
                        // Total count and total page are passed separately so the view can stop
                        // paging when the page number reaches total_page.
                        iView.getMomentCommentList(code, msg, total_num, commentBeans, toLearnTaskPosition, total_page);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Failures here are logged only, so the comment list keeps its current state on
                // screen.
                LogcatUtil.d("获取须臾评论列表P", error);
            }
        });
    }

    /**
     * Posts a comment and, on code 0, turns the returned comment object into a CommentBean. This
     * lets the view insert it without reloading the list.
     */
    @Override
    public void addMomentComment(String videoId, String content, String parentId, String toUid) {
        iModel.addMomentComment(videoId, content, parentId, toUid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("添加评论P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        CommentBean comment = null;
                        // Every key read below is required. A single missing key throws
                        // JSONException, and the view is not called even though the server
                        // accepted the comment.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONObject commentObject = dataObject.getJSONObject("comment");
                            comment = new CommentBean();
                            comment.setCreate_uid(commentObject.getString("create_uid"));
                            comment.setCreate_time(commentObject.getString("create_time"));
                            comment.setContent(commentObject.getString("content"));
                            comment.setParent_id(commentObject.getString("parent_id"));
                            comment.setTouid(commentObject.getString("touid"));
                            // The like count is fixed at "0" rather than read from the reply,
                            // since a new comment is shown as unliked.
                            comment.setDigg_count("0");
                            comment.setComment_count(commentObject.getString("comment_count"));
                            comment.setComment_id(commentObject.getString("comment_id"));
                            comment.setNick_name(commentObject.getString("nick_name"));
                            comment.setReal_name(commentObject.getString("real_name"));
                            comment.setAvatar(commentObject.getString("avatar"));
                            comment.setSex(commentObject.getString("sex"));
                            comment.setUnivs_name(commentObject.getString("univs_name"));
                            comment.setTo_real_name(commentObject.getString("to_real_name"));
                            comment.setTo_nick_name(commentObject.getString("to_nick_name"));
                            // is_digg is read as an int and is_first_comment as a boolean. A reply
                            // that sends these in another JSON type fails the whole parse.
                            comment.setIs_digg(commentObject.getInt("is_digg"));
                            comment.setLevel(commentObject.getString("level"));
                            comment.setVip_level(commentObject.getString("vip_level"));
                            comment.setIs_top(commentObject.getString("is_top"));
                            comment.setIs_essence(commentObject.getString("is_essence"));
                            comment.setEnter_num(commentObject.getString("enter_num"));
                            comment.setIp_address(commentObject.getString("ip_address"));
                            comment.setIs_first_comment(commentObject.getBoolean("is_first_comment"));
                            comment.setRole_id(commentObject.getString("role_id"));
                        }
                        // comment is null whenever the code is not 0, so the view must check the
                        // code before using it.
                        iView.addMomentComment(code, msg, comment);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // A failed post is logged only. The view is not told and keeps any typed text as
                // it is.
                LogcatUtil.d("添加评论P", error);
            }
        });
    }

    @Override
    public void addMomentCommentReplay(String videoId, String content, String parentId, String toUid) {
        // Replies post through the same model call as top-level comments. The only difference is
        // that parentId and toUid are set.
        iModel.addMomentComment(videoId, content, parentId, toUid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("添加评论回复P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        CommentChildBean commentChildBean = null;
                        // Builds a CommentChildBean in the same way as the list parsing in
                        // getMomentCommentList, so a new reply looks like those already loaded.
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONObject commentObject = dataObject.getJSONObject("comment");
                            commentChildBean = new CommentChildBean();
                            commentChildBean.setCreate_uid(commentObject.getString("create_uid"));
                            commentChildBean.setCreate_time(commentObject.getString("create_time"));
                            commentChildBean.setContent(commentObject.getString("content"));
                            commentChildBean.setParent_id(commentObject.getString("parent_id"));
                            // The same "0" rule as the list: a reply with no target is shown as
                            // addressed to its own author, using create_uid and nick_name.
                            if (commentObject.getString("touid").equals("0")) {
                                commentChildBean.setTouid(commentObject.getString("create_uid"));
                                commentChildBean.setTo_nick_name(commentObject.getString("nick_name"));
                            } else {
                                commentChildBean.setTouid(commentObject.getString("touid"));
                                commentChildBean.setTo_nick_name(commentObject.getString("to_nick_name"));
                            }
                            // The like count starts at "0" for the new reply instead of coming
                            // from the reply body. No major field is set here.
                            commentChildBean.setDigg_count("0");
                            commentChildBean.setComment_count(commentObject.getString("comment_count"));
                            commentChildBean.setComment_id(commentObject.getString("comment_id"));
                            commentChildBean.setNick_name(commentObject.getString("nick_name"));
                            commentChildBean.setReal_name(commentObject.getString("real_name"));
                            commentChildBean.setAvatar(commentObject.getString("avatar"));
                            commentChildBean.setSex(commentObject.getString("sex"));
                            commentChildBean.setUnivs_name(commentObject.getString("univs_name"));
                            commentChildBean.setTo_real_name(commentObject.getString("to_real_name"));
                            commentChildBean.setIs_digg(commentObject.getInt("is_digg"));
                            commentChildBean.setLevel(commentObject.getString("level"));
                            commentChildBean.setVip_level(commentObject.getString("vip_level"));
                            commentChildBean.setIs_top(commentObject.getString("is_top"));
                            commentChildBean.setIs_essence(commentObject.getString("is_essence"));
                            commentChildBean.setEnter_num(commentObject.getString("enter_num"));
                            commentChildBean.setIp_address(commentObject.getString("ip_address"));
                            commentChildBean.setIs_first_comment(commentObject.getBoolean("is_first_comment"));
                            commentChildBean.setRole_id(commentObject.getString("role_id"));
                        }
                        // commentChildBean is null unless the code is 0.
                        iView.addMomentCommentReplay(code, msg, commentChildBean);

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
     * Likes a comment. Only the reply code reaches the view, and nothing identifies which comment,
     * so the view must remember the target itself.
     */
    @Override
    public void likeMomentComment(String commentId) {
        iModel.likeMomentComment(commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("评论点赞P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");

                        iView.likeMomentComment(code);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures are logged only.
            @Override
            public void onError(String error) {
                LogcatUtil.d("评论点赞P", error);
            }
        });
    }

    /**
     * Removes a like from a comment. Like likeMomentComment, the view receives only the code and
     * must track which comment it changed.
     */
    @Override
    public void cancelLikeMomentComment(String commentId) {
        iModel.cancelLikeMomentComment(commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("评论取消点赞P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");

                        iView.cancelLikeMomentComment(code);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("评论取消点赞P", error);
            }
        });
    }

    /**
     * Deletes a comment. The view receives only the code, so it must keep the id or row of the
     * comment it asked to remove.
     */
    @Override
    public void deleteComment(String commentId) {
        iModel.deleteComment(commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("删除评论P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");

                        iView.deleteComment(code);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures are logged only, so the comment stays on screen.
            @Override
            public void onError(String error) {
                LogcatUtil.d("删除评论P", error);
            }
        });
    }

    /**
     * Sends a purchase request whose JSON body is built by the caller, and reports the code and
     * message. The reply's data section is not read.
     */
    @Override
    public void buyLessons(String json, String token) {
        iModel.buyLessons(json, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("购买课程P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        iView.buyLessons(code, message);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("购买课程P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * Creates an order from a caller-built JSON body. On code 0 the order number is taken from
     * data.sn; otherwise the view gets a null order id.
     */
    @Override
    public void createOrder(String json, String token) {
        iModel.createOrder(json, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("创建订单P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        String orderId = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // This sn is what the payment calls below take as out_trade_no, so an
                            // order must be created before either payAliOrder or payWXOrder is
                            // called.
                            orderId = dataObject.getString("sn");
                        }
                        iView.createOrder(code, message, orderId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("创建订单P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * Asks the server for an Alipay order string for an existing order number. On code 0 the view
     * gets data.alipay_order as one opaque string to hand to the Alipay client.
     */
    @Override
    public void payAliOrder(String out_trade_no, String token) {
        iModel.payAliOrder(out_trade_no, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("课程支付宝支付订单P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        String aliPayData = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            aliPayData = dataObject.getString("alipay_order");
                        }
                        iView.payAliOrder(code, message, aliPayData);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Errors here use a different log tag from onSuccess, so searching the log for the
                // success tag does not show failures.
                LogcatUtil.d("支付订单P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * Asks the server for WeChat Pay parameters for an existing order number and packs the seven
     * fields of data.wxpay_order into a WeChatBean. The bean is null on a non-zero code.
     */
    @Override
    public void payWXOrder(final String out_trade_no, final String token) {
        iModel.payWXOrder(out_trade_no, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("课程微信支付订单P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        WeChatBean weChatBean = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONObject weChatObject = dataObject.getJSONObject("wxpay_order");

                            String appid = weChatObject.getString("appid");
                            String partnerid = weChatObject.getString("partnerid");
                            String prepayid = weChatObject.getString("prepayid");
                            // The JSON key is "package", which is a reserved word in Java, so the
                            // local variable carries another name.
                            String packageValue = weChatObject.getString("package");
                            String nonceStr = weChatObject.getString("noncestr");
                            String timestamp = weChatObject.getString("timestamp");
                            String sign = weChatObject.getString("sign");

                            // Argument order must match WeChatBean's constructor: appid,
                            // partnerid, prepayid, package, noncestr, timestamp, sign. All seven
                            // are required; any missing key aborts the parse.
                            weChatBean = new WeChatBean(appid, partnerid, prepayid,
                                    packageValue, nonceStr, timestamp, sign);
                        }
                        iView.payWXOrder(code, message, weChatBean);

                    } catch (JSONException e) {
                        // Only this parse failure is also logged through LogcatUtil. Like the
                        // other methods, the view is still not called.
                        e.printStackTrace();
                        LogcatUtil.d("课程微信支付订单P", e.toString());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("课程微信支付订单P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * Redeems a coupon code. The view gets the code and message only, with no coupon details.
     */
    @Override
    public void discountConversion(String discountCode, String token) {
        iModel.discountConversion(discountCode, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("优惠券兑换P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        iView.discountConversion(code, message);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("优惠券兑换P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * Loads the coupons usable for one course and flattens each entry and its batch into a
     * CouponCodeBean. This method parses with Gson alone and never uses JSONObject.
     */
    @Override
    public void discountCouponList(String courseId, String token) {
        iModel.discountCouponList(courseId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("优惠券列表P", result);
                if (!result.isEmpty()) {
                    DiscountListBean discountBean;
                    int code;
                    String message;
                    List<CouponCodeBean> couponCodeBeans = new ArrayList<>();

                    Gson gson = new Gson();
                    // Gson reports malformed JSON with an unchecked exception, which is printed
                    // here, and the view is not called.
                    try {
                        discountBean = gson.fromJson(result, DiscountListBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    code = discountBean.getCode();
                    message = discountBean.getMessage();
                    // The code is not checked before the coupon list is read. A missing data
                    // array gives the view an empty list.
                    List<DiscountListBean.DataBean> discountData = discountBean.getData();

                    CouponCodeBean beanCoupon;
                    // The null check sits in the loop condition, so a missing data array skips the
                    // loop and sends an empty list instead of throwing.
                    for (int i = 0; discountData != null && i < discountData.size(); i++) {
                        beanCoupon = new CouponCodeBean();
                        DiscountListBean.DataBean data = discountData.get(i);
                        DiscountListBean.DataBean.BatchBean dataBatch = data.getBatch();
                        // Rate, created time, deadline and the multiply flag come from the entry's
                        // batch object. Name, code and status come from the entry itself.
                        beanCoupon.setRate(dataBatch.getRate());
                        beanCoupon.setName(data.getTargetCourseTitle());
                        beanCoupon.setCreatedTime(dataBatch.getCreatedTime());
                        beanCoupon.setDeadline(dataBatch.getDeadline());
                        beanCoupon.setIs_multiply(dataBatch.getIs_multiply());
                        beanCoupon.setCode(data.getCode());
                        beanCoupon.setCoupon_status(data.getCoupon_status());
                        couponCodeBeans.add(beanCoupon);
                    }
                    // The view is called for any successfully parsed reply, whatever the code.
                    iView.discountCouponList(code, message, couponCodeBeans);
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("优惠券列表P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * Fetches the playback URL for a recorded lesson. Only replayId and the token are sent;
     * taskId, activityId, playType, selectPosition, videoLength and watchTime are echoed back so
     * the view can start the right lesson with the URL.
     */
    @Override
    public void lessonReplayUrl(String replayId, String taskId, String activityId, String playType,
                                String userToken, int selectPosition, String videoLength, String watchTime) {
        iModel.lessonReplayUrl(replayId, userToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("课程回放地址P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        String courseIMUrl = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // The URL sits under data.play_url. It stays null on a non-zero code,
                            // and the echoed values are sent either way.
                            courseIMUrl = dataObject.getString("play_url");
                        }
                        iView.lessonReplayUrl(code, message, courseIMUrl, taskId, activityId, playType,
                                selectPosition, videoLength, watchTime);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("课程回放地址P", error);

                // Network errors are forwarded, but the echoed lesson values are not, so the view
                // cannot tell which lesson's request failed.
                iView.getError(error);
            }
        });
    }

    /**
     * Fetches the URL of a live lesson. It mirrors lessonReplayUrl: only liveId and the token are
     * sent, and the other arguments are passed back to iView.getLiveUrl.
     */
    @Override
    public void getLiveUrl(String liveId, String taskId, String activityId, String playType,
                           String userToken, int selectPosition, String videoLength, String watchTime) {
        iModel.getLiveUrl(liveId, userToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取直播地址P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        String courseIMUrl = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // The live reply uses the same data.play_url key as the replay reply.
                            courseIMUrl = dataObject.getString("play_url");
                        }
                        iView.getLiveUrl(code, message, courseIMUrl, taskId, activityId, playType,
                                selectPosition, videoLength, watchTime);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取直播地址P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * Saves a delivery address. On code 0 the server's data.address_id is returned as newId, so
     * the view can keep the id the server assigned, which may differ from addressId.
     */
    @Override
    public void updateAddress(String addressId, String userName, String tel, String address,
                              String detailAddress) {
        iModel.updateAddress(addressId, userName, tel, address, detailAddress, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("更新地址P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        // newId stays null for a non-zero code.
                        String newId = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            newId = dataObject.getString("address_id");
                        }
                        iView.updateAddress(code, message, newId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("更新地址P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * Reports watch progress in a caller-built JSON body. On code 0 the view gets
     * data.learnprogress as a string; otherwise it gets null.
     */
    @Override
    public void lessonProgress(String json, String token) {
        iModel.lessonProgress(json, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("课程进度记录P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        String learnProgress = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            learnProgress = dataObject.getString("learnprogress");
                        }
                        iView.lessonProgress(code, message, learnProgress);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed progress report is logged only. The view is not told, so a lost update does
            // not interrupt playback.
            @Override
            public void onError(String error) {
                LogcatUtil.d("课程进度记录P", error);
            }
        });
    }
}
