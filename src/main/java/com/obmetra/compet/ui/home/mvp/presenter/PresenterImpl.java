/*
 * Connects the home-area screens to the network model. Each public method passes its arguments to
 * the model along with an anonymous NetCallBack. That callback parses the JSON reply and calls the
 * view method of the same name. Most replies are read for an integer code and a message first.
 * Typed data is pulled out only when the code equals the success value for that endpoint, which is
 * 200 for some and 0 for others; otherwise null, zero or empty defaults go to the view. Small
 * objects are read with org.json lookups and whole beans with Gson. Comment trees are copied field
 * by field into the shared CommentBean and CommentChildBean types. The only instance state is the
 * view and the model, plus a static promo cache written by the home-data call; calls are
 * independent and need no order.
 */
package com.obmetra.compet.ui.home.mvp.presenter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.ui.home.entity.HotelBean;
import com.obmetra.compet.ui.home.entity.HotelListBean;
import com.obmetra.compet.ui.home.entity.InternShipBean;
import com.obmetra.compet.ui.home.entity.JobDetailBean;
import com.obmetra.compet.ui.home.entity.KongMoreBean;
import com.obmetra.compet.ui.home.entity.NoticeOrNewsDetailBean;
import com.obmetra.compet.ui.home.entity.SpotBean;
import com.obmetra.compet.ui.home.entity.TakeATestBean;
import com.obmetra.compet.ui.home.entity.TourBean;
import com.obmetra.compet.ui.home.entity.TourDataBean;
import com.obmetra.compet.ui.home.entity.TourListBean;
import com.obmetra.compet.ui.home.entity.TravelBean;
import com.obmetra.compet.ui.home.entity.TravelListBean;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.model.IModel;
import com.obmetra.compet.ui.home.mvp.model.ModelImpl;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;
import com.obmetra.compet.ui.home.entity.GroupBean;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.ui.home.entity.HotCityBean;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import java.util.ArrayList;
import org.json.JSONArray;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.WorksUrlBean;
import com.obmetra.compet.ui.home.entity.HotSearchBean;
import com.obmetra.compet.ui.home.entity.HotSearchBookBean;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.ui.home.entity.SearchArticleBean;
import com.obmetra.compet.ui.home.entity.SearchBookBean;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.ui.home.entity.SearchLessonBean;
import com.obmetra.compet.ui.home.entity.SearchNewsBean;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.ui.home.entity.SearchQuestionBean;
import com.obmetra.compet.ui.home.entity.SearchTopicBean;
import com.obmetra.compet.ui.home.entity.SearchVideoBean;
import android.text.TextUtils;
import com.kerchin.widget.jingangqu.IndexIconBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ArticleBean;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.CompetitionBean;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.home.promo.HomePromoDataCache;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.ui.moment.entity.MomentCommentBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.QuestionCommentBean;
import com.obmetra.compet.ui.home.entity.QuestionDetailBean;
import com.obmetra.compet.ui.home.entity.ArticleCommentBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;

public class PresenterImpl implements IContract.IPresenter {
    /**
     * The screen that receives every parsed result and every error. It is set once in the
     * constructor and never replaced, so a reply that arrives after the request was started is
     * still delivered to this same reference.
     */
    IContract.IView iView;
    /**
     * Network calls go through this model. Responses arrive in the NetCallBack passed with each
     * call.
     */
    //p层持有m和v层的对象
    IModel iModel;

    /**
     * Stores the view and creates a fresh ModelImpl, so each presenter owns its own model. No
     * request is sent until one of the methods below is called; building the presenter does no
     * network work.
     */
    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        iModel = new ModelImpl();
    }

    @Override
    public void getLinkUs() {
        // The contact request takes no arguments. The reply is read with org.json instead of Gson
        // because only two strings are needed from the data object.
        iModel.getLinkUs(new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("联系我们P",o);
                // An empty body is dropped here. Neither the view method nor getError is called,
                // so the screen gets no signal for that case.
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String title = null;
                        String content = null;
                        // title and content are read only when code is 200. Any other code reaches
                        // the view with both null, so the view must check code before using them.
                        if (code==200){
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            title = jsonObjectData.getString("title");
                            content = jsonObjectData.getString("content");
                        }
                        // Runs for every code that parsed, success or not; the code itself tells
                        // the view which case it is in.
                        iView.getLinkUs(code,msg,title,content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("联系我们P",msg);
                // Transport failures go to the shared error entry point with the model's message
                // unchanged.
                iView.getError(msg);
            }
        });
    }

    @Override
    public void getSeeMore() {
        // Same reply layout and parsing as the contact request: code, msg, then data.title and
        // data.content on 200. Only the model call and the view method differ.
        iModel.getSeeMore(new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("查看更多P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String title = null;
                        String content = null;
                        // As above, title and content stay null for any code other than 200.
                        if (code==200){
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            title = jsonObjectData.getString("title");
                            content = jsonObjectData.getString("content");
                        }
                        // Called for every parsed code, with nulls when the request did not
                        // succeed.
                        iView.getSeeMore(code,msg,title,content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("查看更多P",msg);
                iView.getError(msg);
            }
        });
    }

    /**
     * currentPage and pageSize go to the model unchanged. The view gets the list and total page count
     * only on code 200.
     */
    @Override
    public void getInternship(int currentPage,int pageSize) {
        // The reply is read twice: org.json pulls code and msg, and on 200 Gson parses the whole
        // body again into InternShipBean to get the typed list.
        iModel.getInternship(currentPage,pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("实习列表P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<InternShipBean.DataBean.ListBean> list = null;
                        // Stays 0 unless code is 200, so a failed request reports zero pages along
                        // with a null list.
                        int totalPageData=0;
                        if (code==200){
                            InternShipBean internShipBean = new Gson().fromJson(o, InternShipBean.class);
                            InternShipBean.DataBean dataBean = internShipBean.getData();
                            // Example: data.totalPage 4 with ten entries in data.list sends those
                            // ten entries and 4 to the view; the view decides from these whether
                            // more pages exist.
                            totalPageData = dataBean.getTotalPage();
                            list = dataBean.getList();
                        }
                        // Runs for every parsed code; list is null and the page count 0 when code
                        // is not 200.
                        iView.getInternship(code,msg,list,totalPageData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("实习列表P",msg);
                iView.getError(msg);
            }
        });
    }

    /**
     * Job detail for jobId as seen by token. The data bean is passed only on code 200, otherwise
     * null.
     */
    @Override
    public void getJobDetail(String jobId,String token) {
        // jobId and token are passed to the model as given; nothing is checked or changed here.
        iModel.getJobDetail(jobId,token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("岗位详情P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        JobDetailBean.DataBean dataBean = null;
                        // Gson reads the full body into JobDetailBean only on 200; the envelope
                        // fields read above are not reused by it.
                        if (code==200){
                            JobDetailBean jobDetailBean = new Gson().fromJson(o, JobDetailBean.class);
                            dataBean = jobDetailBean.getData();
                        }
                        // The view gets a null data bean for any code other than 200.
                        iView.getJobDetail(code,msg,dataBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("岗位详情P",msg);
                iView.getError(msg);
            }
        });
    }

    @Override
    public void getCompanyDetail(String companyId) {
        // One reply carries both the company and its job list; they are split here and passed as
        // two separate arguments.
        iModel.getCompanyDetail(companyId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("公司详情P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        CompanyDetailBean.DataBean.CompanyBean companyBean = null;
                        List<CompanyDetailBean.DataBean.JobListBean> job_list = null;
                        // Both company and job_list stay null unless code is 200.
                        if (code==200){
                            CompanyDetailBean companyDetailBean = new Gson().fromJson(o, CompanyDetailBean.class);
                            CompanyDetailBean.DataBean dataBean = companyDetailBean.getData();
                            companyBean = dataBean.getCompany();
                            // job_list is taken from the same data object as the company, so both
                            // always come from the same reply.
                            job_list = dataBean.getJob_list();
                        }
                        iView.getCompanyDetail(code,msg,companyBean,job_list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("公司详情P",msg);
                iView.getError(msg);
            }
        });
    }

    @Override
    public void sendCV(String jobId, String token) {
        // jobId and token go to the model unchanged. Only code and msg are read from the reply;
        // any data the server sends back is ignored.
        iModel.sendCV(jobId,token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("投递简历P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The view decides from code alone whether the submission went through.
                        iView.sendCV(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("投递简历P",msg);
                iView.getError(msg);
            }
        });
    }

    /**
     * All arguments are forwarded unchanged. token stays a String end to end. Only code
     * and msg come back.
     */
    @Override
    public void setCompeteCalendarRemind(String contestId,  int type,int isRemind,String token) {
        // The reply holds nothing the presenter uses beyond code and msg, so no success branch is
        // needed.
        iModel.setCompeteCalendarRemind(contestId,type,isRemind,token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("设置竞赛日历提醒P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Called for every parsed code; the view reads success or failure from
                        // code.
                        iView.setCompeteCalendarRemind(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("设置竞赛日历提醒P",msg);
                iView.getError(msg);
            }
        });
    }

    /**
     * Applies isRemind and token to all entered competitions at once. The view gets only
     * code and msg.
     */
    @Override
    public void setAllCompeteCalendarRemind(int isRemind, String token) {
        // isRemind and token are the only inputs; the reply is read for code and msg only.
        iModel.setAllCompeteCalendarRemind(isRemind,token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("是否开启所有已报名竞赛日历提醒",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The view gets code and msg for every parsed reply.
                        iView.setAllCompeteCalendarRemind(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("是否开启所有已报名竞赛日历提醒",msg);
                iView.getError(msg);
            }
        });
    }

    @Override
    public void recordNeccsInfo(String token, String goodsIds, String id) {
        // token, goodsIds and id are forwarded in that order; the model defines what each one
        // means on the wire.
        iModel.recordNeccsInfo(token,goodsIds,id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("点击确认，记录证书申请信息P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String apply_id=null;
                        // apply_id is read as a string from data only on code 200, so other codes
                        // pass null to the view.
                        if (code==200){
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            apply_id = jsonObjectData.getString("apply_id");
                        }

                        // The view receives apply_id alongside code and msg and can use it for a
                        // follow-up step only when code is 200.
                        iView.recordNeccsInfo(code,msg,apply_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("点击确认，记录证书申请信息P",msg);
                iView.getError(msg);
            }
        });
    }

    /**
     * Detail for noticeOrNewsId as seen by token. The data bean is passed only on code 200.
     */
    @Override
    public void getNoticeOrNewsDetail(String noticeOrNewsId,String token) {
        // noticeOrNewsId and token go to the model unchanged.
        iModel.getNoticeOrNewsDetail(noticeOrNewsId,token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("新闻动态详情P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        NoticeOrNewsDetailBean.DataBean dataBean=null;
                        // Gson parses the full body into NoticeOrNewsDetailBean only on 200; other
                        // codes leave dataBean null.
                        if (code==200){
                            NoticeOrNewsDetailBean noticeOrNewsDetailBean = new Gson().fromJson(o, NoticeOrNewsDetailBean.class);
                            dataBean = noticeOrNewsDetailBean.getData();
                        }
                        iView.getNoticeOrNewsDetail(code,msg,dataBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("新闻动态详情P",msg);
                iView.getError(msg);
            }
        });
    }

    @Override
    public void getTourData() {
        // One request returns four separate lists, study, ticket, travel and hotel, which are
        // passed to the view as four arguments.
        iModel.getTourData(new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("游学数据P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<TourBean> tour =null;
                        List<SpotBean> ticket=null;
                        List<TravelBean> travel=null;
                        List<HotelBean> hotel=null;
                        // All four lists stay null unless code is 200.
                        if (code==200){
                            TourDataBean tourDataBean = new Gson().fromJson(o, TourDataBean.class);
                            TourDataBean.DataBean dataBean = tourDataBean.getData();
                            // The study section of the reply fills the tour argument; ticket,
                            // travel and hotel keep their own names.
                            tour = dataBean.getStudy();
                            ticket = dataBean.getTicket();
                            travel = dataBean.getTravel();
                            hotel = dataBean.getHotel();
                        }
                        // Argument order to the view is tour, ticket, travel, hotel, matching the
                        // order they were read.
                        iView.getTourData(code,msg,tour,ticket,travel,hotel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("游学数据P",msg);
                iView.getError(msg);
            }
        });
    }

    @Override
    public void getTourList() {
        // No arguments; the whole project list comes back in a single reply.
        iModel.getTourList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("获取游学项目列表P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // A raw List: its element type comes from TourListBean and is not checked
                        // here.
                        List list=null;
                        if (code==200){
                            TourListBean tourListBean = new Gson().fromJson(o, TourListBean.class);
                            // Reads data.list from the parsed bean on code 200.
                            list = tourListBean.getData().getList();
                        }
                        iView.getTourList(code,msg,list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Transport failures are only logged; no view method is called for them.
                LogcatUtil.d("获取游学项目列表P",msg);
            }
        });
    }

    @Override
    public void getTravelList() {
        // One reply carries both the ticket list and the travel route list.
        iModel.getTravelList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("获取旅行线路、景点门票列表P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<SpotBean> ticket = null;
                        List<TravelBean> travel=null;
                        // Both lists stay null for any code other than 200.
                        if (code==200){
                            TravelListBean travelListBean = new Gson().fromJson(o, TravelListBean.class);
                            TravelListBean.DataBean dataBean = travelListBean.getData();
                            ticket = dataBean.getTicket();
                            travel = dataBean.getTravel();
                        }
                        // ticket is passed before travel.
                        iView.getTravelList(code,msg,ticket,travel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Transport failures are only logged; the view is not told.
                LogcatUtil.d("获取旅行线路、景点门票列表P",msg);
            }
        });
    }

    @Override
    public void getHotelList() {
        // No arguments; one reply lists the hotels.
        iModel.getHotelList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("获取特惠酒店列表P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // A raw List whose element type comes from HotelListBean.
                        List list=null;
                        if (code==200){
                            HotelListBean hotelListBean = new Gson().fromJson(o, HotelListBean.class);
                            list = hotelListBean.getData().getList();
                        }
                        // list is null for codes other than 200.
                        iView.getHotelList(code,msg,list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Only logged; the view hears nothing on transport failure.
                LogcatUtil.d("获取特惠酒店列表P",msg);
            }
        });
    }

    @Override
    public void loginSendCoin() {
        // The success code here is 0, not 200. Either way the view only receives code and msg.
        iModel.loginSendCoin(new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("登录送氪币P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code==0){
                            Gson gson = new Gson();
                        }
                        // Runs for every parsed code; nothing is taken from data.
                        iView.loginSendCoin(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("登录送氪币P",msg);
                iView.getError(msg);
            }
        });
    }

    @Override
    public void uninterestedTopic(String topicId) {
        // topicId goes to the model as given. Only code and msg come back.
        iModel.uninterestedTopic(topicId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("动态不感兴趣P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The view gets the outcome for every parsed code.
                        iView.uninterestedTopic(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Transport failures are only logged; the view is not called.
                LogcatUtil.d("动态不感兴趣P",msg);
            }
        });
    }

    @Override
    public void addBackgroundShareCount(String topicId,TextView shareOrLikeCount) {
        // The TextView is not touched by this presenter. The callback captures it and hands it
        // back to the view with the result, so the view knows which counter the reply is for.
        iModel.addBackgroundShareCount(topicId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("增加广场分享数量P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The same TextView passed in is returned here unchanged, together with
                        // code and msg.
                        iView.addBackgroundShareCount(code,msg,shareOrLikeCount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("增加广场分享数量P",msg);
                // On transport failure the TextView is not passed on; only the error message
                // reaches the view.
                iView.getError(msg);
            }
        });
    }

    @Override
    public void goTopicLike(int type, String topicId) {
        // type and topicId are forwarded unchanged; the presenter does not look at type.
        iModel.goTopicLike(type,topicId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("点赞/取消点赞P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Only code and msg reach the view; any new count the server might return
                        // is not read.
                        iView.goTopicLike(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("点赞/取消点赞P",msg);
                iView.getError(msg);
            }
        });
    }

    @Override
    public void deleteTopic(String topicId) {
        // topicId goes to the model as given. The reply is read for code and msg only.
        iModel.deleteTopic(topicId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("删除动态P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The view decides from code whether to remove the item.
                        iView.deleteTopic(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("删除动态P",msg);
                iView.getError(msg);
            }
        });
    }

    @Override
    public void getTakeATestList() {
        // The success code for this list is 0.
        iModel.getTakeATestList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("测一测列表P",o);
                if (!o.isEmpty()){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List list = null;
                        // The list is read from data.list only on code 0; other codes pass null.
                        if (code==0){
                            Gson gson = new Gson();
                            TakeATestBean takeATestBean = gson.fromJson(o, TakeATestBean.class);
                            list = takeATestBean.getData().getList();
                        }
                        // Called for every parsed code, with a null list on failure.
                        iView.getTakeATestList(code,msg,list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Here a parse failure also reaches the view through getError with the
                        // exception message, in addition to the printed stack trace.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Transport failures are only logged; the view is not called.
                LogcatUtil.d("测一测列表P",msg);
            }
        });
    }

    @Override
    public void getKongMore() {
        // Loads the extra icon entries for the home grid. Success is code 0.
        iModel.getKongMore(new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("首页金刚区更多P",o);
                if (!o.isEmpty()){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List list=null;
                        // list comes from data.list only on code 0; other codes pass null.
                        if (code==0){
                            Gson gson = new Gson();
                            KongMoreBean kongMoreBean = gson.fromJson(o, KongMoreBean.class);
                            list = kongMoreBean.getData().getList();
                        }
                        iView.getKongMore(code,msg,list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure is passed to the view through getError as well as
                        // printed.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                // Transport failures are only logged.
                LogcatUtil.d("首页金刚区更多P",msg);
            }
        });
    }

    /**
     * Presenter that forwards home-page requests to the model and passes the parsed
     * responses back to the view.
     */
    /**
     * 竞赛团队信息
     * @param contestId
     */
    @Override
    public void competeTeamInfo(String contestId) {

        // contestId goes to the model unchanged; the reply holds the contest id and name plus two
        // team lists.
        iModel.competeTeamInfo(contestId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("竞赛团队信息P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        String str_contest_id = null;
                        String contest_name = null;
                        List<CompeteTeamBean.DataBean.EnterTeamsBean> enter_teams = null;
                        List<CompeteTeamBean.DataBean.CreateTeamsBean> create_teams = null;

                        // Success is code 0. All four values stay null for any other code.
                        if (code == 0) {
                            CompeteTeamBean bean = new Gson().fromJson(json, CompeteTeamBean.class);

                            CompeteTeamBean.DataBean data = bean.getData();

                            // The contest id is taken from the reply, not from the contestId
                            // argument, so the view sees what the server returned.
                            str_contest_id = data.getContest_id();

                            contest_name = data.getContest_name();

                            // enter_teams and create_teams are two separate lists from the same
                            // data object.
                            enter_teams = data.getEnter_teams();

                            create_teams = data.getCreate_teams();
                        }

                        // Argument order differs from the read order: contest_name is passed
                        // before str_contest_id.
                        iView.competeTeamInfo(code, msg, contest_name, str_contest_id, enter_teams, create_teams);



                    } catch (JSONException e) {
                        e.printStackTrace();

                        // Parse failures reach the view through getError with the exception
                        // message.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("竞赛团队信息P", error);
            }
        });
    }

    /**
     * 交流群列表
     */
    @Override
    public void getCommunicationGroupList() {

        // No arguments; one reply lists the groups.
        iModel.getCommunicationGroupList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("交流群列表P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        List<GroupBean.DataBean.ListBean> list = null;

                        // Success is code 0; the list is read from data.list only then.
                        if (code == 0) {
                            GroupBean bean = new Gson().fromJson(json, GroupBean.class);

                            list = bean.getData().getList();
                        }

                        // The view receives a null list for any other code.
                        iView.getCommunicationGroupList(code, msg, list);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        // Parse failures are sent to the view as well as printed.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged; the view is not told.
                LogcatUtil.d("交流群列表P", error);
            }
        });
    }

    /**
     * 竞赛、活动统一支付
     * @param payWay
     * @param teamId
     */
    @Override
    public void payCompeteAndActive(String type, String payWay, String teamId) {
        // type, payWay and teamId go to the model as given. The reply's pay_type, not the payWay
        // argument, selects how the payment data is read.
        iModel.payCompeteAndActive(type, payWay, teamId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("竞赛、活动统一支付P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        // The message is read from the "message" key, not "msg". If that key is
                        // missing, getString throws and the catch below reports the error to the
                        // view.
                        String msg = jsonObject.getString("message");

                        // This local type shadows the parameter. Inside this callback, type means
                        // the pay_type read from the reply.
                        String type = null;
                        String alipay_order = null;
                        WeChatBean weChatBean = null;

                        if (code == 0) {
                            // data is read only on code 0; otherwise type, alipay_order and
                            // weChatBean all stay null.
                            JSONObject data = jsonObject.getJSONObject("data");

                            // pay_type is compared as a string. "1" and "2" select the two layouts
                            // below; any other value leaves both payment payloads null but still
                            // passes type to the view.
                            type = data.getString("pay_type");

                            if (type.equals("1")) {

                                // For "1" the order is a single string, handed to the view as it
                                // is.
                                alipay_order = data.getString("alipay_order");

                            } else if (type.equals("2")) {
                                // For "2" the seven fields are read from the nested wxpay_order
                                // object. A missing field throws, and the view then gets only the
                                // error, not a partial bean.
                                JSONObject wxpay_order = data.getJSONObject("wxpay_order");

                                String appid = wxpay_order.getString("appid");
                                String partnerid = wxpay_order.getString("partnerid");
                                String prepayid = wxpay_order.getString("prepayid");
                                String packageX = wxpay_order.getString("package");
                                String noncestr = wxpay_order.getString("noncestr");
                                String timestamp = wxpay_order.getString("timestamp");
                                String sign = wxpay_order.getString("sign");

                                // Constructor order: appid, partnerid, prepayid, package,
                                // noncestr, timestamp, sign. It matches the read order above.
                                weChatBean = new WeChatBean(appid, partnerid, prepayid, packageX, noncestr, timestamp, sign);

                            }
                        }

                        // At most one of alipay_order and weChatBean is non-null, and type tells
                        // the view which one to use.
                        iView.payCompeteAndActive(code, msg, type, alipay_order, weChatBean);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        // Parse failures are passed to the view as well as printed.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("竞赛、活动统一支付P", error);
            }
        });
    }

    /**
     * 获取评选小程序token
     */
    @Override
    public void getChooseToken() {

        // No arguments; the reply carries a single token under data.choose_token.
        iModel.getChooseToken(new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("获取评选小程序token", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Starts as an empty string rather than null, so the view receives an
                        // empty token whenever code is not 0.
                        String token = "";

                        // Success is code 0.
                        if (code == 0) {

                            JSONObject data = jsonObject.getJSONObject("data");

                            token = data.getString("choose_token");
                        }

                        // Called for every parsed code.
                        iView.getChooseToken(code, msg, token);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        // Parse failures are sent to the view as well as printed.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取首页关注列表P", error);
            }
        });
    }

    /**
     * 获取首页关注列表
     */
    @Override
    public void getHomeCareList(int currentPage, int pageSize) {
        // currentPage and pageSize go to the model unchanged.
        iModel.getHomeCareList(currentPage, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("获取首页关注列表P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        List<HomeCareBean.DataBean.ListBean> list = null;
                        int total_num = 0;
                        int total_page = 0;
                        String day_message = "";
                        int follows = 0;
                        // Every value here has a default: null lists, 0 counts, empty day_message
                        // and false is_login. These defaults are what the view receives when code
                        // is not 0.
                        boolean is_login = false;

                        List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus = null;

                        // Success is code 0; the whole reply is parsed once by Gson.
                        if (code == 0) {

                            HomeCareBean bean = new Gson().fromJson(json, HomeCareBean.class);

                            HomeCareBean.DataBean data = bean.getData();

                            list = data.getList();

                            total_num = data.getTotal_num();

                            total_page = data.getTotal_page();

                            day_message = data.getDay_message();

                            follows = data.getFollows();

                            // is_login is a boolean read from the bean, not derived from the
                            // token.
                            is_login = data.isIs_login();

                            // recommend_focus is a second list in the same reply, separate from
                            // the main list.
                            recommend_focus = data.getRecommend_focus();
                        }

                        // Argument order: list, total_num, total_page, day_message, follows,
                        // is_login, recommend_focus.
                        iView.getHomeCareList(code, msg, list, total_num, total_page, day_message, follows, is_login, recommend_focus);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        // Parse failures are passed to the view as well as printed.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取首页关注列表P", error);
            }
        });
    }

    /**
     * 获取协办单位验证码
     * @param type
     * @param mobile
     */
    @Override
    public void getHelpOrganizationVerifyCode(String type, String mobile) {
        // type and mobile go to the model unchanged. Only code and msg come back.
        iModel.getHelpOrganizationVerifyCode(type, mobile, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("获取协办单位验证码P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // The view decides from code whether the code was sent.
                        iView.getHelpOrganizationVerifyCode(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        // Parse failures reach the view through getError.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取登录验证码P", error);
            }
        });
    }

    /**
     * 获取活动参与的小伙伴
     * @param page
     * @param pageSize
     * @param activeId
     */
    @Override
    public void getJoinFriendList(int page, int pageSize, String activeId) {
        // page, pageSize and activeId are forwarded unchanged. The reply is parsed by hand with
        // org.json: each entry of data.enter_list becomes one FansOrCareBean.
        iModel.getJoinFriendList(page, pageSize, activeId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("获取活动参与的小伙伴P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        List<FansOrCareBean> list = null;
                        int total_page = 0;

                        // Success is code 0. On other codes the list is null and total_page 0.
                        if (code == 0) {

                            JSONObject data = jsonObject.getJSONObject("data");

                            JSONArray array = data.getJSONArray("enter_list");

                            // total_page is read as an int from data; a missing key throws and
                            // stops the whole result.
                            total_page = data.getInt("total_page");

                            // The list is created only on code 0, so an empty enter_list gives an
                            // empty list, not null.
                            list = new ArrayList<>();


                            // Entries keep their array order. Every key below must be present,
                            // because getString and getInt throw on a missing key and the whole
                            // page is lost.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);

                                String uid = item.getString("uid");

                                String avatar = item.getString("avatar");

                                String sex = item.getString("sex");

                                String nick_name = item.getString("nick_name");

                                String univs_id = item.getString("univs_id");

                                String univs_name = item.getString("univs_name");

                                String major = item.getString("major");

                                // is_follow is the only integer field; every other field is read
                                // as a string.
                                int is_follow = item.getInt("is_follow");

                                String level = item.getString("level");

                                String level_name = item.getString("level_name");

                                String show_energy = item.getString("show_energy");

                                String vip_level = item.getString("vip_level");

                                String last_time = item.getString("last_time");

                                // Constructor order follows the read order above, thirteen values
                                // in all.
                                list.add(new FansOrCareBean(uid, avatar, sex, nick_name, univs_id, univs_name, major, is_follow, level, level_name, show_energy, vip_level, last_time));
                            }
                        }

                        // The view receives the list first and total_page last.
                        iView.getJoinFriendList(code, msg, list, total_page);

                    } catch (JSONException e) {
                        // Parse failures are only printed here; the view is not called.
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取活动参与的小伙伴P", error);

                // Transport failures are passed to the view with the model's message.
                iView.getError(error);
            }
        });
    }

    /**
     * 推荐主办方-推荐列表
     * @param currentPage
     * @param pageSize
     */
    @Override
    public void organizerRecommendList(int currentPage, int pageSize) {
        // currentPage and pageSize go to the model unchanged. Each entry of data.list is built
        // into an OrganizerListBean by hand.
        iModel.organizerRecommendList(currentPage, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("推荐主办方-推荐列表P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        List<OrganizerListBean> list = null;
                        int total_page = 0;

                        // Success here is code 200, unlike the code 0 used by the friend list
                        // above.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            total_page = data.getInt("total_page");

                            JSONArray array = data.getJSONArray("list");

                            // Created only on code 200, so an empty array gives an empty list and
                            // other codes give null.
                            list = new ArrayList<>();

                            // Array order is kept. Each entry must have all nine keys; a missing
                            // one throws and nothing reaches the view.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);

                                String id = item.getString("id");

                                String to_uid = item.getString("to_uid");
                                
                                String avatar = item.getString("avatar");

                                String real_name = item.getString("real_name");

                                // total, is_focus and is_new are read as ints; the rest are
                                // strings.
                                int total = item.getInt("total");

                                String influence = item.getString("influence");

                                String show_num = item.getString("show_num");

                                int is_focus = item.getInt("is_focus");

                                int is_new = item.getInt("is_new");

                                // Constructor order matches the read order: id, to_uid, avatar,
                                // real_name, total, influence, show_num, is_focus, is_new.
                                list.add(new OrganizerListBean(id, to_uid, avatar, real_name, total, influence, show_num, is_focus, is_new));
                            }
                        }

                        // Here total_page comes before the list, the reverse of getJoinFriendList.
                        iView.organizerRecommendList(code, msg, total_page, list);
                    } catch (JSONException e) {
                        // Parse failures are only printed; the view is not called.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("推荐主办方-推荐列表P", error);
            }
        });
    }

    /**
     * 推荐主办方-关注列表
     * @param currentPage
     * @param pageSize
     */
    @Override
    public void organizerCareList(int currentPage, int pageSize, String token) {
        // Same parsing as the recommended list; token is passed to the model in addition to the
        // page arguments.
        iModel.organizerCareList(currentPage, pageSize, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("推荐主办方-关注列表P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        List<OrganizerListBean> list = null;
                        int total_page = 0;

                        // Success is code 200, with the same null and zero defaults on failure.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            total_page = data.getInt("total_page");

                            JSONArray array = data.getJSONArray("list");

                            list = new ArrayList<>();

                            // Each entry needs the same nine keys as the recommended list; a
                            // missing one aborts the whole page.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);

                                String id = item.getString("id");

                                String to_uid = item.getString("to_uid");

                                String avatar = item.getString("avatar");

                                String real_name = item.getString("real_name");

                                int total = item.getInt("total");

                                String influence = item.getString("influence");

                                String show_num = item.getString("show_num");

                                int is_focus = item.getInt("is_focus");

                                int is_new = item.getInt("is_new");

                                list.add(new OrganizerListBean(id, to_uid, avatar, real_name, total, influence, show_num, is_focus, is_new));
                            }
                        }

                        // The view receives code, msg, total_page and then the list.
                        iView.organizerCareList(code, msg, total_page, list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("推荐主办方-关注列表P", error);
            }
        });
    }

    /**
     * 获取城市数据
     */
    @Override
    public void getCityData() {

        // No arguments. The server list is wrapped with an extra first entry and reset to
        // unchecked before it reaches the view.
        iModel.getCityData(new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("获取城市数据P", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // msg is not read; the view gets only code and the list.
                        int code = jsonObject.getInt("code");

                        List<HotCityBean.DataBean.CitysBean> list = null;

                        //添加全国字段显示
                        if (code == 0) {

                            // The list is created only on code 0, so other codes pass null.
                            list = new ArrayList<>();

                            // Gson parses the whole reply; the cities are read from data.citys.
                            HotCityBean bean = new Gson().fromJson(json, HotCityBean.class);

                            HotCityBean.DataBean data = bean.getData();

                            // A synthetic entry built from a fixed name is placed at index 0
                            // before the server cities. A reply with 3 cities gives a list of 4,
                            // with the server's cities at indices 1 to 3 in their original order.
                            list.add(new HotCityBean.DataBean.CitysBean("全国"));

                            // Copies the server cities one by one after the inserted entry,
                            // keeping their order.
                            for (int i = 0; i < data.getCitys().size(); i++) {
                                list.add(data.getCitys().get(i));
                            }

                            //默认都不选中
                            for (int i = 0; i < list.size(); i++) {
                                // Every entry, including the inserted one, starts unchecked,
                                // whatever check state the parsed beans held.
                                list.get(i).setCheck(false);
                            }
                        }

                        // The view receives code and the list, with no message.
                        iView.getCityData(code, list);

                    } catch (JSONException e) {
                        // Parse failures are only printed; the view is not called.
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("获取城市数据P", error);
            }
        });
    }
    
    /**
     * 意见反馈获取七牛云token
     */
    @Override
    public void getQiNiuToken(String type) {

        // type goes to the model unchanged. The reply supplies the three upload values a client
        // needs: token, file domain and key.
        iModel.getQiNiuToken(type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("意见反馈获取七牛云tokenP", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        String up_token = null;
                        String file_domain = null;
                        String up_key = null;

                        // Success is code 0. All three values stay null otherwise.
                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            up_token = data.getString("up_token");

                            file_domain = data.getString("file_domain");

                            up_key = data.getString("up_key");
                        }

                        // Argument order is up_token, file_domain, up_key.
                        iView.getQiNiuToken(code, msg, up_token, file_domain, up_key);
                    } catch (JSONException e) {
                        // Parse failures are only printed here.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("意见反馈获取七牛云tokenP", error);

                // Transport failures are passed to the view with the model's message.
                iView.getError(error);
            }
        });
    }

    /**
     * 申请协办单位
     */
    @Override
    public void applyHelpOrganization(ApplyHelpOrganizationBean applyHelpOrganizationBean) {
        // The whole form bean is handed to the model as one object; this presenter reads none of
        // its fields.
        iModel.applyHelpOrganization(applyHelpOrganizationBean, new NetCallBack<String>() {


            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("申请协办单位P", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Only code and msg come back.
                        iView.applyHelpOrganization(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Transport failures are ignored: nothing is logged and the view is not called.
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 点赞和取消点赞
     */
    @Override
    public void goShortVideoLike(int type, String videoId) {
        // type and videoId go to the model unchanged; type is not inspected here.
        iModel.goShortVideoLike(type, videoId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("点赞和取消点赞P", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // The view gets code and msg only.
                        iView.goShortVideoLike(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Transport failures are ignored with no log and no view call.
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 去关注用户
     */
    @Override
    public void goCareUser(String userId) {

        // userId goes to the model as given.
        iModel.goCareUser(userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("去关注P", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Only code and msg are passed to the view.
                        iView.goCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("去关注P", error);

                // Transport failures are passed to the view as well as logged.
                iView.getError(error);
            }
        });
    }

    /**
     * 取消关注用户
     * @param userId
     */
    @Override
    public void cancelCareUser(String userId) {
        // userId goes to the model as given. This is the counterpart of goCareUser and has the
        // same reply shape.
        iModel.cancelCareUser(userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("取消关注用户P", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Only code and msg reach the view.
                        iView.cancelCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("取消关注用户P", error);
            }
        });
    }

    /**
     * 动态搜索所有热门标签
     * @param source
     */
    @Override
    public void getHotLabel(String source) {
        // source is not sent to the model. It only picks the ordering below, and it must be
        // non-null because equals is called on it.
        iModel.getHotLabel(new NetCallBack<String>() {
            // No empty-body check here. An empty string fails in the JSONObject constructor and is
            // caught below, so the view is not called.
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("大家都在搜P", json);

                try {
                    JSONObject jsonObject = new JSONObject(json);

                    int code = jsonObject.getInt("code");

                    String msg = jsonObject.getString("msg");

                    List<HotSearchClassBean.DataBean.ListBean> hotList = null;

                    // Success is code 200; other codes send a null list.
                    if (code == 200) {

                        // Gson parses the whole reply once; both branches below start from the
                        // same data.getList() result.
                        HotSearchClassBean bean = new Gson().fromJson(json, HotSearchClassBean.class);

                        HotSearchClassBean.DataBean data = bean.getData();

                        //首页搜索显示所有
                        if (source.equals("home")) {
                            // For the home source the server order is kept as is.
                            hotList = data.getList();
                        } else {
                            // The non-home branch reorders this same list object in place, so the
                            // view receives the server list with one entry moved.
                            hotList = data.getList();

                            HotSearchClassBean.DataBean.ListBean hotBean = null;

                            //将动态热搜榜移到列表最前
                            for (int i = 0; i < hotList.size(); i++) {
                                HotSearchClassBean.DataBean.ListBean listBean = hotList.get(i);

                                // Titles are compared exactly against one fixed label.
                                if (listBean.getTitle().equals("动态热搜榜")) {
                                    // The matching entry is removed from its position and
                                    // remembered, then put back at index 0 after the loop. For
                                    // titles [A, X, B] with X matching, the result is [X, A, B].
                                    hotList.remove(i);
                                    hotBean = listBean;
                                }
                            }

                            // If no title matches, the order is left unchanged.
                            if (hotBean != null) {
                                hotList.add(0, hotBean);
                            }
                        }
                    }

                    // Runs for every parsed code, with a null list when code is not 200.
                    iView.getHotLabel(code, msg, hotList);

                } catch (JSONException e) {
                    // Parse failures are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("大家都在搜P", error);
            }
        });
    }

    @Override
    public void getLikeSearch(String searchWord) {
        // searchWord is sent to the model and also captured for the reply.
        iModel.getLikeSearch(searchWord, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("模糊匹配结果P", s);
                // No empty-body check: an empty reply fails in the JSONObject constructor and is
                // caught below without calling the view.
                try {
                    int code;
                    String msg;
                    List<String> list = null;
                    JSONObject jSObj = new JSONObject(s);
                    code = jSObj.getInt("code");
                    msg = jSObj.getString("msg");

                    // Success is code 200; other codes pass a null list.
                    if (code == 200) {
                        // Created only on 200, so an empty word_list gives an empty list rather
                        // than null.
                        list = new ArrayList<>();
                        JSONArray jsonArray = jSObj.getJSONObject("data").getJSONArray("word_list");
                        // Each element is read as a string in array order.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(jsonArray.getString(i));
                        }
                    }
                    // searchWord is handed back unchanged, so the view receives the query each
                    // suggestion list was built for.
                    iView.getLikeSearch(code, msg, list, searchWord);
                } catch (JSONException e) {
                    // Parse failures are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                // Transport failures are only logged.
                LogcatUtil.d("模糊匹配结果P", e);
            }
        });
    }

    @Override
    public void getCategoryData(String from) {
        // from goes to the model unchanged. Unlike most methods here, parsing uses the lenient opt
        // readers.
        iModel.getCategoryData(from, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取竞赛类别弹框中的数据P", s);
                // An empty body returns at once without any view call.
                if (s.isEmpty()) return;
                try {
                    int code;
                    String msg;
                    List<CompeteCategoryBean.DataBean.ClassListBean> class_list = null;
                    JSONObject jSObj = new JSONObject(s);
                    // optInt and optString do not throw. A missing code becomes 0 and a missing
                    // msg an empty string, so a reply without them still reaches the view.
                    code = jSObj.optInt("code");
                    msg = jSObj.optString("msg");
                    // data is parsed only when it is a JSON object. A missing key, null or an
                    // array leaves class_list null without an error.
                    Object dataObj = jSObj.opt("data");
                    if (dataObj instanceof JSONObject) {
                        // Gson parses only the data object into DataBean, not the whole envelope.
                        // That is why the object is turned back into a string first.
                        CompeteCategoryBean.DataBean dataBean = new Gson()
                                .fromJson(((JSONObject) dataObj).toString(), CompeteCategoryBean.DataBean.class);
                        // The null check keeps an empty data object from causing a failure here.
                        if (dataBean != null) {
                            class_list = dataBean.getClass_list();
                        }
                    }
                    // Called for any code; the code value is not used to decide whether class_list
                    // is read.
                    iView.getCategoryData(code, msg, class_list);
                } catch (JSONException e) {
                    // Only the JSONObject constructor can still throw here. The error is logged
                    // and also sent to the view.
                    LogcatUtil.d("获取竞赛类别弹框中的数据P", "parse error:" + e.getMessage());
                    iView.getError(e.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("获取竞赛类别弹框中的数据P", e);
                // Transport failures are sent to the view as well as logged.
                iView.getError(e);
            }
        });
    }

    @Override
    public void getHotSearchData(String type) {
        // type goes to the model and also picks which bean reads the reply.
        iModel.getHotSearchData(type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取热门榜单列表P", s);
                // An empty body returns with no view call.
                if (s.isEmpty()) return;
                try {
                    int code;
                    String msg;
                    List<HotSearchBean.DataBean.ListBean> list = null;
                    List<HotSearchBookBean.DataBean.ListBean> bookList = null;
                    JSONObject jSObj = new JSONObject(s);
                    code = jSObj.getInt("code");
                    msg = jSObj.getString("msg");

                    // Typed lists are read only on code 200.
                    if (code == 200) {
//如果为竞赛、社团、杂志显示学生的赛事、协会、杂志榜单
                        if (type.equals("contest") || type.equals("active") || type.equals("article")) {
                            // Three type values share one bean and fill list; bookList stays null
                            // for them.
                            HotSearchBean bean = new Gson().fromJson(s, HotSearchBean.class);
                            list = bean.getData().getList();
                        } else if (type.equals("goods")) {
//如果为图书显示图书榜单
                            HotSearchBookBean bean = new Gson().fromJson(s, HotSearchBookBean.class);
                            // Only the goods type fills bookList, from a different bean.
                            bookList = bean.getData().getList();
                        }
                    }
                    // At most one of list and bookList is non-null. Any other type on code 200
                    // sends both null.
                    iView.getHotSearchData(code, msg, list, bookList);

                } catch (JSONException e) {
                    // Parse failures are only printed here.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("获取热门榜单列表P", e);
                // Transport failures are passed to the view.
                iView.getError(e);
            }
        });
    }

    @Override
    public void getSearchResultList(int currentPage, int pageSize, String keyword, String source, String token) {

        // currentPage, pageSize and token go to the model unchanged; source also picks which
        // bean parses the reply.
        iModel.getSearchResultList(currentPage, pageSize, keyword, source, token, new NetCallBack<String>() {
            // Each call fills exactly one pair of list and page count. The view receives all
            // eleven pairs every time and reads the one that matches the source it asked for.
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取搜索列表P", s);
                // An empty body returns without any view call.
                if (s.isEmpty()) return;
                try {
                    int code;
                    String msg;
                    // Eleven page counts and eleven lists, one pair per source value handled
                    // below; all start at 0 and null.
                    int total_page_news = 0;
                    int total_page_compete = 0;
                    int total_page_active = 0;
                    int total_page_article = 0;
                    int total_page_people = 0;
                    int total_page_course = 0;
                    int total_page_question = 0;
                    int total_page_question2 = 0;
                    int total_page_book = 0;
                    int total_page_square = 0;
                    int total_page_video = 0;

                    List<SearchNewsBean.DataBean.ListBean> list_news = null;
                    List<SearchCompeteBean.DataBean.ListBean> list_compete = null;
                    List<SearchActiveBean.DataBean.ListBean> list_active = null;
                    List<SearchQuestionBean.DataBean.ListBean> list_question = null;
                    List<SearchArticleBean.DataBean.ListBean> list_article = null;
                    List<SearchPeopleBean.DataBean.ListBean> list_people = null;
                    List<TikTokBean> list_video = null;
                    List<SearchLessonBean.DataBean.ListBean> list_course = null;
                    List<SearchLessonBean.DataBean.ListBean> list_question2 = null;
                    List<SearchBookBean.DataBean.ListBean> list_book = null;
                    List<TopicBean> list_square = null;

                    JSONObject jSObj = new JSONObject(s);
                    code = jSObj.getInt("code");
                    msg = jSObj.getString("msg");

                    // Only the branch matching source fills its list and page count. Every
                    // other list stays null and every other count stays 0, and an unmatched type
                    // or a non-200 code reaches the view with all of them empty.
                    if (code == 200) {
                        // source is compared with equals, so it must not be null once code is 200.
                        if (source.equals("news")) {
                            SearchNewsBean bean = new Gson().fromJson(s, SearchNewsBean.class);
                            SearchNewsBean.DataBean dataBean = bean.getData();
                            list_news = dataBean.getList();
                            total_page_news = dataBean.getTotal_page();

                        } else if (source.equals("contest")) {
                            SearchCompeteBean bean = new Gson().fromJson(s, SearchCompeteBean.class);
                            SearchCompeteBean.DataBean dataBean = bean.getData();
                            list_compete = dataBean.getList();
                            total_page_compete = dataBean.getTotal_page();

                        } else if (source.equals("active")) {
                            SearchActiveBean bean = new Gson().fromJson(s, SearchActiveBean.class);
                            SearchActiveBean.DataBean dataBean = bean.getData();
                            list_active = dataBean.getList();
                            total_page_active = dataBean.getTotal_page();

                        } else if (source.equals("thread")) {
                            // The thread source parses SearchQuestionBean. It is different from
                            // the question source further down, which uses SearchLessonBean.
                            SearchQuestionBean bean = new Gson().fromJson(s, SearchQuestionBean.class);
                            SearchQuestionBean.DataBean dataBean = bean.getData();
                            list_question = dataBean.getList();
                            total_page_question = dataBean.getTotal_page();

                        } else if (source.equals("journal")) {
                            SearchArticleBean bean = new Gson().fromJson(s, SearchArticleBean.class);
                            SearchArticleBean.DataBean dataBean = bean.getData();
                            list_article = dataBean.getList();
                            total_page_article = dataBean.getTotal_page();

                        } else if (source.equals("user")) {
                            SearchPeopleBean bean = new Gson().fromJson(s, SearchPeopleBean.class);
                            SearchPeopleBean.DataBean dataBean = null;
                            // Guards against a null bean or data, so an absent data object leaves
                            // the user list null and the count 0 instead of failing.
                            if (bean != null) {
                                dataBean = bean.getData();
                            }
                            if (dataBean != null) {
                                list_people = dataBean.getList();
                                total_page_people = dataBean.getTotal_page();
                            }

                        } else if (source.equals("community")) {
                            SearchVideoBean bean = new Gson().fromJson(s, SearchVideoBean.class);
                            SearchVideoBean.DataBean dataBean = bean.getData();
                            List<SearchVideoBean.DataBean.ListBean> listBeans = dataBean.getList();
                            // Each video hit is copied into a TikTokBean so the view gets its
                            // short-video type. The list keeps the reply's order.
                            list_video = new ArrayList<>();
                            for (int i = 0; i < listBeans.size(); i++) {
                                SearchVideoBean.DataBean.ListBean listBean = listBeans.get(i);
                                TikTokBean tikTokBean = new TikTokBean();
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
                                // next_work_id is set to an empty string instead of being copied
                                // from the hit.
                                tikTokBean.setNext_work_id("");
                                tikTokBean.setLook_count(listBean.getLook_count());
                                tikTokBean.setCreate_time(listBean.getCreate_time());
                                tikTokBean.setSkip_url(listBean.getSkip_url());
                                tikTokBean.setUid(listBean.getUid());

                                list_video.add(tikTokBean);
                            }
                            total_page_video = dataBean.getTotal_page();

                        } else if (source.equals("course")) {
                            // course and question both parse SearchLessonBean, but each fills its
                            // own list and page count.
                            SearchLessonBean bean = new Gson().fromJson(s, SearchLessonBean.class);
                            SearchLessonBean.DataBean dataBean = bean.getData();
                            list_course = dataBean.getList();
                            total_page_course = dataBean.getTotal_page();

                        } else if (source.equals("question")) {
                            SearchLessonBean bean = new Gson().fromJson(s, SearchLessonBean.class);
                            SearchLessonBean.DataBean dataBean = bean.getData();
                            list_question2 = dataBean.getList();
                            total_page_question2 = dataBean.getTotal_page();

                        } else if (source.equals("book")) {
                            SearchBookBean bean = new Gson().fromJson(s, SearchBookBean.class);
                            SearchBookBean.DataBean dataBean = bean.getData();
                            list_book = dataBean.getList();
                            total_page_book = dataBean.getTotal_page();

                        } else if (source.equals("square")) {
                            SearchTopicBean bean = new Gson().fromJson(s, SearchTopicBean.class);
                            SearchTopicBean.DataBean dataBean = bean.getData();
                            List<SearchTopicBean.DataBean.ListBean> listBeans = dataBean.getList();
                            // Each topic hit is copied into a TopicBean, and its works_url entries
                            // become the image list.
                            list_square = new ArrayList<>();
                            for (int i = 0; i < listBeans.size(); i++) {
                                SearchTopicBean.DataBean.ListBean listBean = listBeans.get(i);
                                TopicBean topicBean = new TopicBean();
                                topicBean.setId(listBean.getId());
                                topicBean.setUid(listBean.getUid());
                                topicBean.setReal_name(listBean.getReal_name());
                                topicBean.setAvatar(listBean.getAvatar());
                                topicBean.setUnivs_name(listBean.getUnivs_name());
                                topicBean.setMajor(listBean.getMajor());
                                topicBean.setLevel(listBean.getLevel());
                                topicBean.setVip_level(listBean.getVip_level());
                                topicBean.setLevel_name(listBean.getLevel_name());
                                topicBean.setShow_energy(listBean.getShow_energy());
                                topicBean.setTopic_id(listBean.getTopic_id());
                                topicBean.setTopic(listBean.getTopic());
                                topicBean.setLocation(listBean.getLocation());
                                topicBean.setContent(listBean.getContent());
                                topicBean.setCustom_topic_list(listBean.getCustom_topic_list());
                                topicBean.setCreate_time(listBean.getCreate_time());
                                topicBean.setVote_count(listBean.getVote_count());
                                topicBean.setComment_count(listBean.getComment_count());
                                topicBean.setHas_vote(listBean.getHas_vote());
                                topicBean.setIs_follow(listBean.getIs_follow());
                                topicBean.setShare_url(listBean.getShare_url());
                                topicBean.setShare_img_url(listBean.getShare_img_url());  //用户分享后显示的图片
                                topicBean.setShare_count(listBean.getShare_count());
                                topicBean.setWorks_type(listBean.getWorks_type());
                                topicBean.setHas_coin(listBean.getHas_coin());
                                topicBean.setCoin_count(listBean.getCoin_count());
                                topicBean.setComment_list(listBean.getComment_list());
                                topicBean.setIp(listBean.getIp());
                                topicBean.setIp_address(listBean.getIp_address());

                                List<GroundChildBean> ground_child_list = new ArrayList<>();
                                // A hit with an empty works_url gets an empty image list, not
                                // null.
                                for (int j = 0; j < listBean.getWorks_url().size(); j++) {
                                    // Images keep their works_url order, with url, width and
                                    // height copied.
                                    WorksUrlBean my_url = listBean.getWorks_url().get(j);
                                    ground_child_list.add(new GroundChildBean(my_url.getUrl(), my_url.getWidth(), my_url.getHeight()));
                                }
                                //添加动态图片
                                topicBean.setImgUrlList(ground_child_list);
                                list_square.add(topicBean);
                            }
                            // Read after the loop from the same data object as the list.
                            total_page_square = dataBean.getTotal_page();
                        }
                    }
                    // The view signature takes the counts in the order compete, active, question,
                    // article, people, video, course, second question, book, square, news, then
                    // the lists in the same order. news is checked first but passed last.
                    iView.getSearchResultList(code, msg, total_page_compete, total_page_active, total_page_question, total_page_article,
                            total_page_people, total_page_video, total_page_course, total_page_question2,
                            total_page_book, total_page_square, total_page_news,
                            list_compete, list_active, list_question, list_article, list_people, list_video,
                            list_course, list_question2, list_book, list_square, list_news);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures reach the view through getError as well as being printed.
                    iView.getError(e.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("获取搜索列表P", e);
                // Transport failures are passed to the view.
                iView.getError(e);
            }
        });
    }

    @Override
    public void getSearchResultList(int currentPage, int pageSize, String keyword, String source, String token, Integer sex, String univsName, String major) {
        // Same parsing as the five-argument overload. sex, univsName and major are only forwarded
        // to the model and do not change how the reply is read.
        iModel.getSearchResultList(currentPage, pageSize, keyword, source, token, sex, univsName, major, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取搜索列表P", response);
                // An empty body is skipped with no view call.
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total_page_m = 0;
                        int total_page_o = 0;
                        int total_page_t = 0;
                        int total_page_p = 0;
                        int total_page_s = 0;
                        int total_page_v = 0;
                        int total_page_b = 0;
                        int total_page_q = 0;
                        int total_page_book = 0;
                        int total_page_te = 0;
                        int total_page_n = 0;
                        List<SearchCompeteBean.DataBean.ListBean> list_m = null;
                        List<SearchActiveBean.DataBean.ListBean> list_o = null;
                        List<SearchQuestionBean.DataBean.ListBean> list_t = null;
                        List<SearchArticleBean.DataBean.ListBean> list_p = null;
                        List<SearchPeopleBean.DataBean.ListBean> list_s = null;
                        List<TikTokBean> list_v = null;
                        List<SearchLessonBean.DataBean.ListBean> list_b = null;
                        List<SearchLessonBean.DataBean.ListBean> list_q = null;
                        List<SearchBookBean.DataBean.ListBean> list_book = null;
                        List<TopicBean> list_te = null;
                        List<SearchNewsBean.DataBean.ListBean> list_n = null;
                        // In the branches below, news fills list_n, contest list_m, active list_o,
                        // thread list_t, journal list_p, user list_s, community list_v, course
                        // list_b, question list_q, book list_book and square list_te, each with
                        // its matching page count.
                        if (code == 200) {
                            if (source.equals("news")) {
                                SearchNewsBean.DataBean data = new Gson().fromJson(response, SearchNewsBean.class).getData();
                                list_n = data.getList();
                                total_page_n = data.getTotal_page();
                            } else if (source.equals("contest")) {
                                SearchCompeteBean.DataBean data = new Gson().fromJson(response, SearchCompeteBean.class).getData();
                                list_m = data.getList();
                                total_page_m = data.getTotal_page();
                            } else if (source.equals("active")) {
                                SearchActiveBean.DataBean data = new Gson().fromJson(response, SearchActiveBean.class).getData();
                                list_o = data.getList();
                                total_page_o = data.getTotal_page();
                            } else if (source.equals("thread")) {
                                SearchQuestionBean.DataBean data = new Gson().fromJson(response, SearchQuestionBean.class).getData();
                                list_t = data.getList();
                                total_page_t = data.getTotal_page();
                            } else if (source.equals("journal")) {
                                SearchArticleBean.DataBean data = new Gson().fromJson(response, SearchArticleBean.class).getData();
                                list_p = data.getList();
                                total_page_p = data.getTotal_page();
                            } else if (source.equals("user")) {
                                SearchPeopleBean rootBean = new Gson().fromJson(response, SearchPeopleBean.class);
                                // A null root bean or missing data leaves list_s null and
                                // total_page_s 0 instead of failing.
                                SearchPeopleBean.DataBean data = rootBean != null ? rootBean.getData() : null;
                                if (data != null) {
                                    list_s = data.getList();
                                    total_page_s = data.getTotal_page();
                                }
                            } else if (source.equals("community")) {
                                SearchVideoBean.DataBean data = new Gson().fromJson(response, SearchVideoBean.class).getData();
                                List<SearchVideoBean.DataBean.ListBean> list_ = data.getList();
                                // Each video hit is copied into a TikTokBean in reply order, the
                                // same way as in the other overload.
                                list_v = new ArrayList<>();
                                for (int i = 0; i < list_.size(); i++) {
                                    SearchVideoBean.DataBean.ListBean listBean = list_.get(i);
                                    TikTokBean tikTokBean = new TikTokBean();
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
                                    // next_work_id is always empty here, not taken from the hit.
                                    tikTokBean.setNext_work_id("");
                                    tikTokBean.setLook_count(listBean.getLook_count());
                                    tikTokBean.setCreate_time(listBean.getCreate_time());
                                    tikTokBean.setSkip_url(listBean.getSkip_url());
                                    tikTokBean.setUid(listBean.getUid());
                                    list_v.add(tikTokBean);
                                }
                                total_page_v = data.getTotal_page();
                            } else if (source.equals("course")) {
                                SearchLessonBean.DataBean data = new Gson().fromJson(response, SearchLessonBean.class).getData();
                                list_b = data.getList();
                                total_page_b = data.getTotal_page();
                            } else if (source.equals("question")) {
                                SearchLessonBean.DataBean data = new Gson().fromJson(response, SearchLessonBean.class).getData();
                                list_q = data.getList();
                                total_page_q = data.getTotal_page();
                            } else if (source.equals("book")) {
                                SearchBookBean.DataBean data = new Gson().fromJson(response, SearchBookBean.class).getData();
                                list_book = data.getList();
                                total_page_book = data.getTotal_page();
                            } else if (source.equals("square")) {
                                SearchTopicBean.DataBean data = new Gson().fromJson(response, SearchTopicBean.class).getData();
                                List<SearchTopicBean.DataBean.ListBean> list_ = data.getList();
                                // Each topic becomes a TopicBean whose image list is built from
                                // works_url below.
                                list_te = new ArrayList<>();
                                for (int i = 0; i < list_.size(); i++) {
                                    SearchTopicBean.DataBean.ListBean te = list_.get(i);
                                    TopicBean topicBean = new TopicBean();
                                    topicBean.setId(te.getId());
                                    topicBean.setUid(te.getUid());
                                    topicBean.setReal_name(te.getReal_name());
                                    topicBean.setAvatar(te.getAvatar());
                                    topicBean.setUnivs_name(te.getUnivs_name());
                                    topicBean.setMajor(te.getMajor());
                                    topicBean.setLevel(te.getLevel());
                                    topicBean.setVip_level(te.getVip_level());
                                    topicBean.setLevel_name(te.getLevel_name());
                                    topicBean.setShow_energy(te.getShow_energy());
                                    topicBean.setTopic_id(te.getTopic_id());
                                    topicBean.setTopic(te.getTopic());
                                    topicBean.setLocation(te.getLocation());
                                    topicBean.setContent(te.getContent());
                                    topicBean.setCustom_topic_list(te.getCustom_topic_list());
                                    topicBean.setCreate_time(te.getCreate_time());
                                    topicBean.setVote_count(te.getVote_count());
                                    topicBean.setComment_count(te.getComment_count());
                                    topicBean.setHas_vote(te.getHas_vote());
                                    topicBean.setIs_follow(te.getIs_follow());
                                    topicBean.setShare_url(te.getShare_url());
                                    topicBean.setShare_img_url(te.getShare_img_url());
                                    topicBean.setShare_count(te.getShare_count());
                                    topicBean.setWorks_type(te.getWorks_type());
                                    topicBean.setHas_coin(te.getHas_coin());
                                    topicBean.setCoin_count(te.getCoin_count());
                                    topicBean.setComment_list(te.getComment_list());
                                    topicBean.setIp(te.getIp());
                                    topicBean.setIp_address(te.getIp_address());
                                    List<GroundChildBean> groundChildBeanList = new ArrayList<>();
                                    // Each works_url entry becomes a GroundChildBean with url,
                                    // width and height. An empty works_url gives an empty list.
                                    for (int j = 0; j < te.getWorks_url().size(); j++) {
                                        // Only url, width and height are carried
                                        // into GroundChildBean, in the original order.
                                        WorksUrlBean worksUrlBean = te.getWorks_url().get(j);
                                        GroundChildBean groundChildBean = new GroundChildBean(worksUrlBean.getUrl(), worksUrlBean.getWidth(), worksUrlBean.getHeight());
                                        groundChildBeanList.add(groundChildBean);
                                    }
                                    topicBean.setImgUrlList(groundChildBeanList);
                                    list_te.add(topicBean);
                                }
                                total_page_te = data.getTotal_page();
                            }
                        }
                        // Same argument order as the other overload: eleven counts, then eleven
                        // lists, with news last.
                        iView.getSearchResultList(code, msg, total_page_m, total_page_o, total_page_t, total_page_p, total_page_s, total_page_v, total_page_b, total_page_q, total_page_book, total_page_te, total_page_n, list_m, list_o, list_t, list_p, list_s, list_v, list_b, list_q, list_book, list_te, list_n);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse failures are passed to the view with the exception message.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取搜索列表P", error);
                // Transport failures go to the view as well as to the log.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getHomeData(String token, String version) {
        // token and version go to the model unchanged. The reply fills one large home page, and
        // two sections go to a static cache instead of the view.
        iModel.getHomeData(token,version,new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取首页数据P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        List<HomeDataBean.DataBean.TopBannerBean> top_banner=null;
                        List<IndexIconBean> index_icon=null;
                        List<HomeDataBean.DataBean.HotWatchBean> hot_watch=null;
                        List<HomeDataBean.DataBean.EnterUserBean> contest_enter_user=null;
                        List<HomeDataBean.DataBean.HotActivityBean> hot_activity=null;
                        List<HomeDataBean.DataBean.EnterUserBean> active_enter_user=null;
                        List<HomeDataBean.DataBean.RecommendJournalBean> recommend_journal=null;
                        HomeDataBean.DataBean.HotListBean hot_list=null;
                        List<HomeDataBean.DataBean.SquareTopicBean> square_topic=null;
                        List<HomeDataBean.DataBean.RecommendCourseBean> recommend_course=null;
                        List<OrganizerListBean> organizer_list=null;
                        List<HomeArticleBean> quality_article=null;
                        String traffic_url=null;
                        String traffic_banner=null;
                        String traffic_h5_url=null;
                        String avatar=null;
                        String real_name=null;
                        String uid=null;
                        List<HomeDataBean.DataBean.WebIndexData> web_index_data=null;
                        List<HomeDataBean.DataBean.WebIndexData> web_sidebar_data=null;
                        HomeDataBean.DataBean.ServerListBean server_list=null;
                        HomeDataBean.DataBean.JobListBean job_list=null;
                        HomeDataBean.DataBean.NewsListBean news_list=null;
                        // organizer_limit defaults to 10 while every other number defaults to 0,
                        // so a failed reply still reports a limit of 10.
                        int organizer_limit=10;
                        int organizer_page=0;
                        int article_total_page=0;
                        int is_show_traffic=0;
                        int is_show_replenish=0;
                        // Success is code 200; every field below is read only then.
                        if (code==200){
                            // The whole reply is parsed once by Gson; all fields below come from
                            // the same data object.
                            HomeDataBean.DataBean data = new Gson().fromJson(response, HomeDataBean.class).getData();
                            top_banner = data.getTop_banner();//头部轮播图
                            index_icon = data.getIndex_icon();//顶部ICON
                            hot_watch = data.getHot_watch();
                            contest_enter_user = data.getContest_enter_user();//最新报名用户-竞赛
                            hot_activity = data.getHot_activity();//热门活动
                            active_enter_user = data.getActive_enter_user();//最新报名用户-活动
                            recommend_journal = data.getRecommend_journal();//推荐期刊
                            hot_list = data.getHot_list();//热门榜单
                            square_topic = data.getSquare_topic();//广场话题
                            recommend_course = data.getRecommend_course();//推荐课程
                            organizer_list = data.getOrganizer_list();
                            organizer_limit = data.getOrganizer_limit();//数量限制
                            organizer_page = data.getOrganizer_page();//页数
                            quality_article = data.getQuality_article();//精品文章
                            article_total_page = data.getArticle_total_page();//文章最大页数
                            is_show_traffic = data.getIs_show_traffic();//是否显示
                            traffic_url = data.getTraffic_url();
                            traffic_banner = data.getTraffic_banner();
                            traffic_h5_url = data.getTraffic_h5_url();
                            server_list = data.getServer_list();
                            job_list = data.getJob_list();
                            news_list = data.getNews_list();
                            is_show_replenish = data.getIs_show_replenish();
                            avatar = data.getAvatar();//头像
                            real_name = data.getReal_name();//姓名
                            uid = data.getUid();//用户id
                            web_index_data = data.getWeb_index_data();
                            web_sidebar_data = data.getWeb_sidebar_data();
                            // These two sections bypass the view and go into the static
                            // HomePromoDataCache, which other code reads later. They are set on
                            // success and reset to null on any other parsed code.
                            HomePromoDataCache.setWebAppBy(data.getWeb_app_by());
                            HomePromoDataCache.setStudentStoryList(data.getStudent_story_list());

                            //超过20个图标时保留前19个和最后一个
                            if (index_icon.size()> 20){
                                // When there are more than 20 icons, the last one is kept and the
                                // list is cut to the first 19 plus that last one. Example: 25
                                // icons gives indices 0 to 18 plus the old index 24, which is 20
                                // in total; 20 or fewer are left untouched.
                                IndexIconBean bean = index_icon.get(index_icon.size() - 1);
                                // The last bean is taken before the list is cut, because after
                                // subList(0, 19) it is no longer in range.
                                index_icon = index_icon.subList(0, 19);
                                index_icon.add(bean);
                            }
                        }else {
                            // Any parsed code other than 200 clears the cached sections, so stale
                            // promo data from an earlier call is not shown.
                            HomePromoDataCache.setWebAppBy(null);
                            HomePromoDataCache.setStudentStoryList(null);
                        }

                        // The view receives about thirty values in one call; their order follows
                        // the interface and differs from the order they were read.
                        iView.getHomeData(code,msg,top_banner,index_icon,hot_watch,contest_enter_user,hot_activity,active_enter_user,
                                recommend_journal,hot_list,square_topic,recommend_course,organizer_list,organizer_limit,
                                organizer_page,quality_article,article_total_page,is_show_traffic,traffic_url,traffic_banner
                                ,traffic_h5_url,is_show_replenish,avatar,real_name,uid,web_index_data,web_sidebar_data,
                                server_list,job_list,news_list);
                    } catch (JSONException e) {
                        // Parse failures are only printed. The cache keeps whatever it held
                        // before, because every read that can throw comes before the cache writes.
                        e.printStackTrace();
                    }
                }
            }

            // Transport failures are ignored: no log and no view call.
            @Override
            public void onError(String meg) {

            }
        });
    }

    @Override
    public void getCompetitionList(int currentPage, int pageSize, String from, String cClass, String cLevel, String order, String univsId, int isMind) {
        // All eight filter and page values go to the model unchanged.
        iModel.getCompetitionList(currentPage, pageSize, from, cClass, cLevel, order, univsId, isMind, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取竞赛列表P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        List<NewContest> contest_list=null;
                        String univs_id = null;
                        String univs_name = null;
                        String default_univs_id = null;
                        String default_univs_name = null;
                        int total_page = 0;
                        // Success is code 0. On other codes the list and all four school strings
                        // are null and the page count 0.
                        if (code==0){
                             CompetitionBean.DataBean data = new Gson().fromJson(response, CompetitionBean.class).getData();
                             contest_list = data.getContest_list();//竞赛列表
                             univs_id = data.getUnivs_id();//学校id
                             univs_name = data.getUnivs_name();//学校名称
                             // The default school fields are separate from the current school
                             // fields and are passed on separately.
                             default_univs_id = data.getDefault_univs_id();//默认学校id
                             default_univs_name = data.getDefault_univs_name();//默认学校名称
                             total_page = data.getTotal_page();//总页数
                        }

                        // Called for every parsed code.
                        iView.getCompetitionList(code,msg,contest_list,univs_id,univs_name,default_univs_id,default_univs_name,total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("获取竞赛列表P",meg);
                // Transport failures are passed to the view.
                iView.getError(meg);
            }
        });
    }

    @Override
    public void getCompetitionSubjectList(int currentPage, int pageSize, String from) {
        // currentPage, pageSize and from go to the model unchanged.
        iModel.getCompetitionSubjectList(currentPage, pageSize, from, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取竞赛专题列表P",response);
                // TextUtils.isEmpty also treats a null body as empty, unlike the String.isEmpty
                // checks used elsewhere.
                if (!TextUtils.isEmpty(response)){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        List<CompetitionSubjectBean.ListsBean> lists =null;
                        // Success is code 200; the lists are read through data.lists.
                        if (code==200){
                             lists  = new Gson().fromJson(response, CompetitionSubjectBean.class).getData().getLists();
                        }
                        // lists is null for other codes.
                        iView.getCompetitionSubjectList(code,msg,lists);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("获取竞赛专题列表P",meg);
                // Transport failures go to the view.
                iView.getError(meg);
            }
        });
    }

    @Override
    public void getActiveList(int currentPage, int pageSize, String activeTime, String activeWay, String sort, String isFree, String cityName, String activeType, String duringTime) {
        // All nine filter and page values are forwarded unchanged; the presenter does not read
        // them.
        iModel.getActiveList(currentPage, pageSize, activeTime, activeWay, sort, isFree, cityName, activeType, duringTime, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取活动列表P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        List<ActiveBean.DataBean.ActiveListBean> active_list=null;
                        int total_num=0;
                        int total_page=0;
                        // Success is code 0.
                        if (code==0){
                            ActiveBean.DataBean data = new Gson().fromJson(response, ActiveBean.class).getData();
                            active_list = data.getActive_list();//活动列表
                            total_num = data.getTotal_num();//总数
                            // total_num and total_page are separate counts; both stay 0 on
                            // failure.
                            total_page = data.getTotal_page();//总页数
                        }
                        // Argument order is list, total_num, total_page.
                        iView.getActiveList(code,msg,active_list,total_num,total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("获取活动列表P",meg);
                // Transport failures are passed to the view.
                iView.getError(meg);
            }
        });
    }

    @Override
    public void getActiveBanner(String from) {
        // from goes to the model unchanged. Slides are read by hand from data.slide_list.
        iModel.getActiveBanner(from, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取活动轮播图P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        List<BannerBean> list=null;
                        // Success is code 0; the list is created only then, so other codes pass
                        // null.
                        if (code==0){
                            list = new ArrayList<>();
                            JSONObject data = object.getJSONObject("data");
                            JSONArray slide_list = data.getJSONArray("slide_list");
                            // Each slide becomes a BannerBean of img_url and active_id in array
                            // order. A missing key throws and nothing reaches the view.
                            for (int i = 0; i < slide_list.length(); i++) {
                                JSONObject bannerObject = slide_list.getJSONObject(i);
                                String img_url = bannerObject.getString("img_url");
                                String active_id = bannerObject.getString("active_id");
                                BannerBean bean=new BannerBean(img_url,active_id);
                                list.add(bean);
                            }
                        }
                        // Called for every parsed code.
                        iView.getActiveBanner(code,msg,list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                // Transport failures are only logged.
                LogcatUtil.d("获取活动轮播图P",meg);
            }
        });
    }

    @Override
    public void getArticleList(int currentPage, int pageSize) {
        // currentPage and pageSize go to the model unchanged.
        iModel.getArticleList(currentPage, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取文章列表P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        List<HomeArticleBean>list=null;
                        int total_page=0;
                        // Success is code 200.
                        if (code==200) {
                            // The fully qualified DataBean refers to the same ArticleBean imported
                            // at the top; the list comes from journal_list.
                            com.obmetra.compet.ui.home.entity.ArticleBean.DataBean data = new Gson().fromJson(response, ArticleBean.class).getData();
                            list = data.getJournal_list();
                            total_page = data.getTotal_page();
                        }
                        // The view receives the list and the total page count.
                        iView.getArticleList(code,msg,list,total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                // Transport failures are only logged.
                LogcatUtil.d("获取文章列表P",meg);
            }
        });
    }

    @Override
    public void getMoreArticleList(int currentPage, int pageSize) {
        // Same reply layout and parsing as getArticleList, but results go to a separate view
        // method.
        iModel.getMoreArticleList(currentPage, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取更多文章列表P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        List<HomeArticleBean>list=null;
                        int total_page=0;
                        if (code==200) {
                            com.obmetra.compet.ui.home.entity.ArticleBean.DataBean data = new Gson().fromJson(response, ArticleBean.class).getData();
                            // The list is read from journal_list, as in getArticleList.
                            list = data.getJournal_list();
                            total_page = data.getTotal_page();
                        }
                        // Null list and 0 pages for codes other than 200.
                        iView.getMoreArticleList(code,msg,list,total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                // Transport failures are only logged.
                LogcatUtil.d("获取更多文章列表P",meg);
            }
        });
    }

    @Override
    public void getQuestionAnswerList(int currentPage, int pageSize) {
        // currentPage and pageSize are forwarded unchanged.
        iModel.getQuestionAnswerList(currentPage, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取问答列表P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        List<QuestionBean.DataBean.ThreadListBean>list=null;
                        int total_page=0;
                        // Success is code 0; threads come from data.thread_list.
                        if (code==0) {
                            QuestionBean.DataBean data = new Gson().fromJson(response, QuestionBean.class).getData();
                            list = data.getThread_list();
                            total_page = data.getTotal_page();
                        }
                        // The view receives a null list and 0 pages on failure.
                        iView.getQuestionAnswerList(code,msg,list,total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                // Transport failures are only logged.
                LogcatUtil.d("获取问答列表P",meg);
            }
        });
    }

    @Override
    public void isTeamMember(String contestId, String teamId, String token) {
        // contestId, teamId and token go to the model unchanged.
        iModel.isTeamMember(contestId, teamId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("是否是队伍队员P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // Defaults to false, so any code other than 200 reports not a member.
                        boolean is_member=false;
                        if (code==200){
                            JSONObject data = object.getJSONObject("data");
                             // data.is_member must be a JSON boolean; other types make getBoolean
                             // throw.
                             is_member = data.getBoolean("is_member");
                        }
                        // Called for every parsed code.
                        iView.isTeamMember(code,msg,is_member);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                // Transport failures are only logged.
                LogcatUtil.d("是否是队伍队员P",meg);
            }
        });
    }

    @Override
    public void removeTeamMember(String contestId, String teamId, String token) {
        // contestId, teamId and token are forwarded unchanged; only code and msg come back.
        iModel.removeTeamMember(contestId, teamId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("同意移除队伍P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // The view reads the outcome from code.
                        iView.removeTeamMember(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                // Transport failures are only logged.
                LogcatUtil.d("同意移除队伍P",meg);
            }
        });
    }

    @Override
    public void getCompeteDetail(String competeId, String enterSource, String spreadCode, String extraParam, String ces, String token) {
        // All six arguments go to the model in this order. The reply fills the detail page and
        // several side lists.
        iModel.getCompeteDetail(competeId,enterSource, spreadCode, extraParam, ces, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("竞赛详情页P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        CompeteDetailBean.DataBean.ContestDetailBean contest_detail =null;//竞赛详情
                        List<GuessLikeBean> guess_like =null;//猜你喜欢
                        CompeteDetailBean.DataBean.OrganizerListBean organizer_list =null;//主办方列表
                        List<EnterDataBean> enter_data =null;//最近报名数据
                        AlumniDataBean alumni_data =null;//校友数据
                        AdvertFloatBean advert_float=null;
                        // Success is code 200; all six values stay null otherwise.
                        if (code==200){
                            CompeteDetailBean.DataBean data = new Gson().fromJson(response, CompeteDetailBean.class).getData();
                            contest_detail = data.getContest_detail();//竞赛详情
                            // The guess-like list is read from guess_love in the reply.
                            guess_like = data.getGuess_love();//猜你喜欢
                            organizer_list = data.getOrganizer_list();
                            enter_data = data.getEnter_data();
                            alumni_data = data.getAlumni_data();
                            advert_float = data.getAdvert_float();
                        }
                        // Argument order: detail, guess-like, organizers, enter data, alumni data,
                        // floating advert.
                        iView.getCompeteDetail(code,msg,contest_detail,guess_like,organizer_list,enter_data,alumni_data,advert_float);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Parse failures send the message and the localized message, joined by a
                        // newline, to the view.
                        iView.getError(e.getMessage()+"\n"+e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onError(String meg) {
                // The view is told before the failure is logged.
                iView.getError(meg);
                LogcatUtil.d("竞赛详情页P",meg);
            }
        });
    }

    @Override
    public void careCompete(String competeId) {
        // competeId goes to the model as given; only code and msg come back.
        iModel.careCompete(competeId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("关注竞赛P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // Called for every parsed code.
                        iView.careCompete(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                // Transport failures are only logged.
                LogcatUtil.d("关注竞赛P",meg);
            }
        });
    }

    @Override
    public void cancelCareCompete(String competeId) {
        // competeId goes to the model as given; the reply shape matches careCompete.
        iModel.cancelCareCompete(competeId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("取消关注竞赛P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // Called for every parsed code.
                        iView.cancelCareCompete(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                // Transport failures are only logged.
                LogcatUtil.d("取消关注竞赛P",meg);
            }
        });
    }

    /****************************************************
     * 功能说明:赛事模块和人活动结合的MVP模式的Presenter(控制器)
     ****************************************************/
    /*
         * 获取精彩评论列表
         * */
    @Override
    public void getCompeteWonderfulCommentList(String competeId, int currentPage, int pageSize) {
        // competeId, currentPage and pageSize go to the model unchanged. Each comment and its
        // replies are copied into CommentBean and CommentChildBean for the view.
        iModel.getCompeteWonderfulCommentList(competeId, currentPage, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String responses) {
                LogcatUtil.d("获取竞赛精彩评论列表P", responses);

                if (!responses.isEmpty()) {
                    try {
                        //解析--json串
                        JSONObject jsonObject = new JSONObject(responses);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        int totalnum = 0;
                        int maxpage = 0;

                        List<CommentBean> commentBeanList = null;

                        // Success is code 0.
                        if (code == 0) {
                            //gson解析--json串
                            Gson gson = new Gson();
                            // The whole reply is parsed once by Gson into MomentCommentBean.
                            MomentCommentBean commentBean = gson.fromJson(responses, MomentCommentBean.class);
                            MomentCommentBean.DataBean dataBean = commentBean.getData();

                            // Created only on code 0, so other codes pass null rather than an
                            // empty list.
                            commentBeanList = new ArrayList<>();

                            // The two counts come from data; totalnum is passed before maxpage.
                            totalnum = dataBean.getTotal_num();
                            maxpage = dataBean.getTotal_page();

                            //遍历评论列表
                            for (int i = 0; i < dataBean.getComment().size(); i++) {

                                // Top-level comments keep the reply's order.
                                MomentCommentBean.DataBean.CommentBean commentBean1 = dataBean.getComment().get(i);

                                // A fresh reply list is built for each comment, so replies never
                                // mix between comments.
                                List<CommentChildBean> commentChildBeanList = new ArrayList<>();

                                //遍历二级评论列表
                                for (int j = 0; j < commentBean1.getL2_comment().size(); j++) {
                                    MomentCommentBean.DataBean.CommentBean.L2CommentBean l2CommentBean = commentBean1.getL2_comment().get(j);

                                    //把对象以及对象里面的值全部设置给另一个对象
                                    CommentChildBean commentChildBean = new CommentChildBean();
                                    // Each second-level reply is copied field by field into a new
                                    // CommentChildBean.
                                    commentChildBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                    commentChildBean.setContent(l2CommentBean.getContent());
                                    commentChildBean.setParent_id(l2CommentBean.getParent_id());

                                    // A touid of "0" marks a reply that has no target user. The
                                    // reply's own author is then used as the target, so for touid
                                    // "0", create_uid "15" and nick_name "A", the copy gets touid
                                    // "15" and to_nick_name "A".
                                    if (l2CommentBean.getTouid().equals("0")) {//回复动态
                                        //给二级评论列表的动态id：touid(回复的id)赋动态产生id(回复的人就是动态发布的人)
                                        commentChildBean.setTouid(l2CommentBean.getCreate_uid());
                                        //给二级评论列表的动态名字：to_nick_name(回复的人名字)赋动态产生名字(回复的人就是动态发布的人)
                                        commentChildBean.setTo_nick_name(l2CommentBean.getNick_name());

                                    } else {//回复评论
                                        // Otherwise the stated target user and name are kept as
                                        // sent.
                                        commentChildBean.setTouid(l2CommentBean.getTouid());
                                        commentChildBean.setTo_nick_name(l2CommentBean.getTo_nick_name());

                                    }

                                    commentChildBean.setDigg_count(l2CommentBean.getDigg_count());
                                    commentChildBean.setComment_count(l2CommentBean.getComment_count());
                                    commentChildBean.setComment_id(l2CommentBean.getComment_id());
                                    // nick_name is set again here even when the branch above
                                    // already used it for to_nick_name.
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

                                    // Replies keep their order from l2_comment.
                                    commentChildBeanList.add(commentChildBean);
                                }

                                //把对象以及对象里面的值全部设置给另一个对象
                                CommentBean commentBean2 = new CommentBean();
                                // The top-level comment is copied into a new CommentBean; unlike
                                // replies, its touid and to_nick_name are copied without
                                // substitution.
                                commentBean2.setCreate_uid(commentBean1.getCreate_uid());
                                commentBean2.setCreate_time(commentBean1.getCreate_time());
                                commentBean2.setContent(commentBean1.getContent());
                                commentBean2.setParent_id(commentBean1.getParent_id());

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

                                // The reply list built above is attached to its parent comment.
                                commentBean2.setCommentChildBeans(commentChildBeanList);

                                commentBeanList.add(commentBean2);
                            }

                        }
                        // Called for every parsed code, with null list and zero counts on failure.
                        iView.getCompeteWonderfulCommentList(code, msg, totalnum, maxpage,commentBeanList);

                    } catch (JSONException e) {
                        // Parse failures are only printed; the view is not called.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String throwable) {
                // Transport failures are only logged.
                LogcatUtil.d("获取竞赛精彩评论列表P", throwable);
            }
        });
    }

    /*
     * 获取精彩评论列表
     * */
    @Override
    public void getActiveWonderfulCommentList(String activeId, int currentPage, int pageSize) {
        // Same conversion as the competition comment list, keyed by activeId and answered through
        // the activity view method.
        iModel.getActiveWonderfulCommentList(activeId, currentPage, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String responses) {
                LogcatUtil.d("获取活动精彩评论列表P", responses);

                if (!responses.isEmpty()) {
                    try {
                        //解析--json串
                        JSONObject jsonObject = new JSONObject(responses);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        List<CommentBean> commentBeanList = null;

                        int totalnum = 0;
                        int maxpage = 0;

                        // Success is code 0.
                        if (code == 0) {
                            //gson解析--json串
                            Gson gson = new Gson();
                            MomentCommentBean commentBean = gson.fromJson(responses, MomentCommentBean.class);
                            MomentCommentBean.DataBean dataBean = commentBean.getData();

                            // The list exists only on code 0; other codes pass null.
                            commentBeanList = new ArrayList<>();

                            totalnum = dataBean.getTotal_num();
                            maxpage = dataBean.getTotal_page();

                            //遍历评论列表
                            for (int i = 0; i < dataBean.getComment().size(); i++) {

                                MomentCommentBean.DataBean.CommentBean commentBean1 = dataBean.getComment().get(i);

                                List<CommentChildBean> commentChildBeanList = new ArrayList<>();

                                //遍历二级评论列表
                                for (int j = 0; j < commentBean1.getL2_comment().size(); j++) {
                                    // Replies are copied in their original order.
                                    MomentCommentBean.DataBean.CommentBean.L2CommentBean l2CommentBean = commentBean1.getL2_comment().get(j);

                                    //把对象以及对象里面的值全部设置给另一个对象
                                    CommentChildBean commentChildBean = new CommentChildBean();
                                    commentChildBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                    commentChildBean.setContent(l2CommentBean.getContent());
                                    commentChildBean.setParent_id(l2CommentBean.getParent_id());

                                    // touid "0" is replaced by the reply's author id and name,
                                    // exactly as in the competition list.
                                    if (l2CommentBean.getTouid().equals("0")) {//回复动态

                                        //给二级评论列表的动态id：touid(回复的id)赋动态产生id(回复的人就是动态发布的人)
                                        commentChildBean.setTouid(l2CommentBean.getCreate_uid());
                                        //给二级评论列表的动态名字：to_nick_name(回复的人名字)赋动态产生名字(回复的人就是动态发布的人)
                                        commentChildBean.setTo_nick_name(l2CommentBean.getNick_name());

                                    } else {//回复评论
                                        // A non-zero touid and its target name are kept as sent.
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
                                // The parent comment is copied without touid substitution.
                                commentBean2.setCreate_uid(commentBean1.getCreate_uid());
                                commentBean2.setCreate_time(commentBean1.getCreate_time());
                                commentBean2.setContent(commentBean1.getContent());
                                commentBean2.setParent_id(commentBean1.getParent_id());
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

                                // Each comment carries the reply list built for it above.
                                commentBean2.setCommentChildBeans(commentChildBeanList);

                                commentBeanList.add(commentBean2);
                            }

                        }
                        // Called for every parsed code.
                        iView.getActiveWonderfulCommentList(code, msg, totalnum, maxpage,commentBeanList);

                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String throwable) {
                // Transport failures are only logged.
                LogcatUtil.d("获取活动精彩评论列表P", throwable);
            }
        });
    }

    /* 查询竞赛日精彩评论详情---item */
    @Override
    public void getCompeteCommentDetailData(String competeId, String commentId, int currentPage, int pageSize) {
        // Loads the detail of one highlighted competition comment. currentPage and pageSize are passed only
        // to the model; this presenter does not use them.
        iModel.getCompeteCommentDetailData(competeId, commentId, currentPage, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {

                LogcatUtil.d("获取竞赛精彩评论详情P", response);

                if (!response.isEmpty()) {
                    try {
                        //解析--json串(分两步)
                        JSONObject jsonObject = new JSONObject(response);
                        // The reply is read in two steps: org.json for code and msg, then Gson for
                        // the comment on success.
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("msg");

                        int totalnum = 0;

                        WonderfulDiscussDetailBean.DataBean.CommentBean commentBean1 = null;

                        // Success is code 0; the comment stays null otherwise and totalnum 0.
                        if (code==0){

                            //gson解析--json串
                            Gson gson = new Gson();
                            // Gson parses the whole reply into WonderfulDiscussDetailBean.
                            WonderfulDiscussDetailBean wonderfulDiscussDetailBean = gson.fromJson(response, WonderfulDiscussDetailBean.class);
                            WonderfulDiscussDetailBean.DataBean dataBean = wonderfulDiscussDetailBean.getData();
                            totalnum = dataBean.getTotal_num();
                            // The comment object from the parsed bean is passed on directly; only
                            // its reply list is rebuilt.
                            commentBean1 = dataBean.getComment();

                            List<CommentChildBean> commentChildBeanList = new ArrayList<>();

                            //遍历二级评论列表
                            for (int j = 0; j < commentBean1.getL2_comment().size(); j++) {
                                // Replies already have the CommentChildBean type but are still
                                // copied into new instances, so the touid substitution is applied
                                // to the copies.
                                CommentChildBean l2CommentBean = commentBean1.getL2_comment().get(j);

                                //把对象以及对象里面的值全部设置给另一个对象
                                CommentChildBean commentChildBean = new CommentChildBean();
                                commentChildBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                commentChildBean.setContent(l2CommentBean.getContent());
                                commentChildBean.setParent_id(l2CommentBean.getParent_id());

                                // touid "0" becomes the reply author's id, and to_nick_name
                                // becomes the author's nick_name.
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
                            // The list is cleared only after all copies are built, because the
                            // loop reads from this same list; clearing first would leave nothing
                            // to copy.
                            commentBean1.getL2_comment().clear();
                            // The rebuilt replies replace the old ones inside the same list object
                            // the comment bean holds.
                            commentBean1.getL2_comment().addAll(commentChildBeanList);
                        }

                        // This runs for every parsed code. The view receives the comment bean
                        // with its replies remapped as above.
                        iView.getCompeteCommentDetailData(code, message, totalnum, commentBean1);

                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onError(String throwable) {
                // Transport failures are only logged.
                LogcatUtil.d("获取竞赛精彩评论详情P", throwable);

            }
        });

    }

    /* 查询活动日精彩评论详情---item */
    @Override
    public void getActiveCommentDetailData(String activeId, String commentId, int currentPage, int pageSize) {
        // Same flow as the competition detail, keyed by activeId. currentPage and pageSize go only to the
        // model.
        iModel.getActiveCommentDetailData(activeId, commentId, currentPage, pageSize, new NetCallBack<String>() {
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

                        WonderfulDiscussDetailBean.DataBean.CommentBean commentBean1 = null;

                        // Success is code 0.
                        if (code==0){

                            //gson解析--json串
                            Gson gson = new Gson();
                            // Parsed into the same detail bean type as the competition version.
                            WonderfulDiscussDetailBean wonderfulDiscussDetailBean = gson.fromJson(response, WonderfulDiscussDetailBean.class);
                            WonderfulDiscussDetailBean.DataBean dataBean = wonderfulDiscussDetailBean.getData();

                            totalnum = dataBean.getTotal_num();
                            commentBean1 = dataBean.getComment();

                            List<CommentChildBean> commentChildBeanList = new ArrayList<>();

                            //遍历二级评论列表
                            for (int j = 0; j < commentBean1.getL2_comment().size(); j++) {
                                // Each reply is copied into a fresh CommentChildBean before the
                                // list is rebuilt.
                                CommentChildBean l2CommentBean = commentBean1.getL2_comment().get(j);

                                //把对象以及对象里面的值全部设置给另一个对象
                                CommentChildBean commentChildBean = new CommentChildBean();
                                commentChildBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                commentChildBean.setContent(l2CommentBean.getContent());
                                commentChildBean.setParent_id(l2CommentBean.getParent_id());

                                // touid "0" is replaced by the author's id and name.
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
                            // Cleared only after the copies exist, since the loop read from this
                            // list.
                            commentBean1.getL2_comment().clear();
                            // The comment keeps its own list object, now holding the remapped
                            // replies.
                            commentBean1.getL2_comment().addAll(commentChildBeanList);
                        }

                        // This runs for every parsed code, with the comment bean's replies
                        // remapped as above.
                        iView.getActiveCommentDetailData(code, message, totalnum, commentBean1);

                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String throwable) {
                // Transport failures are only logged.
                LogcatUtil.d("获取活动精彩评论详情P", throwable);

            }
        });
    }

    /**
     * Loads one page of competition comments with their nested replies; currentPage and pageSize go to
     * the model unchanged.
     */
    @Override
    public void getCompeteDiscussList(String competeId, int currentPage, int pageSize) {
        iModel.getCompeteDiscussList(competeId, currentPage, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {

                LogcatUtil.d("获取竞赛评论列表P", title);
                if (!title.isEmpty()) {
                    try {
                        // The parameter named title holds the whole reply body.
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        int total_num = 0;
                        int total_page = 0;

                        List<CommentBean> commentBeanList = null;

                        // Success is code 0; the list is created only then.
                        if (code == 0) {
                            Gson gson = new Gson();
                            commentBeanList = new ArrayList<>();
                            // Gson parses the reply into MomentCommentBean, the same type the
                            // highlighted comment list uses.
                            MomentCommentBean bean = gson.fromJson(title, MomentCommentBean.class);

                            MomentCommentBean.DataBean dataBean = bean.getData();

                            total_num = dataBean.getTotal_num();
                            total_page = dataBean.getTotal_page();

                            // Top-level comments keep their reply order.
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
                                    // touid "0" means no target user, so the reply's author id and
                                    // nick_name are used instead.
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

                                    // This list also copies major for replies.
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
                                    // can_silent is copied for replies here.
                                    childBean.setCan_silent(l2CommentBean.getCan_silent());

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

                                // major is copied for the top-level comment as well.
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
                                // can_silent is copied for the top-level comment too.
                                bean1.setCan_silent(commentBean.getCan_silent());

                                // The replies built above are attached before the comment is added
                                // to the list.
                                bean1.setCommentChildBeans(commentChildBeans);

                                commentBeanList.add(bean1);

                            }

                        }

                        // Called for every parsed code, with a null list and zero counts on
                        // failure.
                        iView.getCompeteDiscussList(code, msg, total_num, total_page, commentBeanList);
                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("获取竞赛评论列表P", error);
            }
        });
    }

    @Override
    public void addCompeteComment(String competeId, String content, String parentId, String toUid) {
        // competeId, content, parentId and toUid go to the model as given. The new comment comes
        // back as a CommentBean.
        iModel.addCompeteComment(competeId, content, parentId, toUid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {
                LogcatUtil.d("添加评论P", title);
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        CommentBean commentBean = null;

                        // Success is code 0; commentBean stays null otherwise.
                        if (code == 0) {

                            JSONObject jsonObject = jb.getJSONObject("data");
                            // data.comment holds the created comment; its fields are read one by
                            // one.
                            jsonObject = jsonObject.getJSONObject("comment");

                            commentBean = new CommentBean();

                            commentBean.setCreate_uid(jsonObject.getString("create_uid"));
                            commentBean.setCreate_time(jsonObject.getString("create_time"));
                            commentBean.setContent(jsonObject.getString("content"));
                            commentBean.setParent_id(jsonObject.getString("parent_id"));
                            commentBean.setTouid(jsonObject.getString("touid"));
                            // digg_count is set to "0" instead of being read from the reply.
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
                            // other field is read as a string.
                            commentBean.setIs_digg(jsonObject.getInt("is_digg"));
                            commentBean.setLevel(jsonObject.getString("level"));
                            commentBean.setVip_level(jsonObject.getString("vip_level"));
                            commentBean.setIs_top(jsonObject.getString("is_top"));
                            commentBean.setIs_essence(jsonObject.getString("is_essence"));
                            commentBean.setEnter_num(jsonObject.getString("enter_num"));
                            commentBean.setIp_address(jsonObject.getString("ip_address"));
                            commentBean.setIs_first_comment(jsonObject.getBoolean("is_first_comment"));
                            commentBean.setRole_id(jsonObject.getString("role_id"));
                            // can_silent uses optInt, so a missing key gives 0, while any other
                            // missing key throws and drops the whole result.
                            commentBean.setCan_silent(jsonObject.optInt("can_silent"));


                        }

                        // Called for every parsed code.
                        iView.addCompeteComment(code, msg, commentBean);
                    } catch (JSONException e) {
                        // Parse failures are only printed; the view is not called.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("添加评论P", error);
            }
        });
    }

    @Override
    public void addCompeteCommentReplay(String competeId, String content, String parentId, String toUid) {
        // Arguments go to the model unchanged. The created reply comes back as a CommentChildBean.
        iModel.addCompeteCommentReplay(competeId, content, parentId, toUid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {
                LogcatUtil.d("添加评论回复P", title);
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        CommentChildBean commentChildBean = null;

                        // Success is code 0.
                        if (code == 0) {

                            JSONObject jsonObject = jb.getJSONObject("data");
                            jsonObject = jsonObject.getJSONObject("comment");

                            commentChildBean = new CommentChildBean();

                            commentChildBean.setCreate_uid(jsonObject.getString("create_uid"));
                            commentChildBean.setCreate_time(jsonObject.getString("create_time"));
                            commentChildBean.setContent(jsonObject.getString("content"));
                            commentChildBean.setParent_id(jsonObject.getString("parent_id"));
                            // touid is first set from the raw value and then overwritten by the
                            // branch below, so the branch result is what the bean keeps.
                            commentChildBean.setTouid(jsonObject.getString("touid"));
                            // For touid "0" the reply author's id and nick_name are used as the
                            // target. For touid "9" the raw id and to_nick_name are kept.
                            if (jsonObject.getString("touid").equals("0")) {
                                commentChildBean.setTouid(jsonObject.getString("create_uid"));
                                commentChildBean.setTo_nick_name(jsonObject.getString("nick_name"));
                            } else {
                                commentChildBean.setTouid(jsonObject.getString("touid"));
                                commentChildBean.setTo_nick_name(jsonObject.getString("to_nick_name"));
                            }
                            // digg_count starts at "0" rather than being read.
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

                        // The view receives null on any code other than 0.
                        iView.addCompeteCommentReplay(code, msg, commentChildBean);
                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("添加评论回复P", error);
            }
        });
    }

    @Override
    public void getActiveDetail(String activeId, String enterSource, String ces, String token) {


        // activeId, enterSource, ces and token are forwarded in that order.
        iModel.getActiveDetail(activeId, enterSource, ces, token, new NetCallBack<String>() {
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
                        CompeteDetailBean.DataBean.OrganizerListBean organizerListBean = null;
                        List<EnterDataBean> enterDataBeanListList = null;


                        // Success is code 200; all five values stay null otherwise.
                        if (code == 200) {
                            Gson gson = new Gson();
                            // Gson parses the whole reply into ActiveDetailBean.
                            ActiveDetailBean detailBean = gson.fromJson(title, ActiveDetailBean.class);
                            ActiveDetailBean.DataBean dataBean = detailBean.getData();
                            activeInfoBean = dataBean.getActive_info();
                            enterUsersBeanList = dataBean.getEnter_users();
                            // The guess-like list comes from guess_love.
                            guessLikeBeanList = dataBean.getGuess_love();
                            // The organizer list uses the same bean type as the competition
                            // detail.
                            organizerListBean = dataBean.getOrganizer_list();
                            enterDataBeanListList = dataBean.getEnter_data();

                        }

                        // Argument order: info, enter users, guess-like, organizers, enter data.
                        iView.getActiveDetail(code, msg, activeInfoBean, enterUsersBeanList, guessLikeBeanList
                                , organizerListBean, enterDataBeanListList);
                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {

                // The view is told before the failure is logged.
                iView.getError(error);
                LogcatUtil.d("活动详情页P", error);

            }
        });

    }

    @Override
    public void careActive(String activeId) {
        // activeId goes to the model as given; only code and msg come back.
        iModel.careActive(activeId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {
                LogcatUtil.d("关注活动P", title);
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        // Called for every parsed code.
                        iView.careActive(code, msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("关注活动P", error);

            }
        });

    }

    @Override
    public void cancelCareActive(String activeId) {
        // activeId is forwarded; same reply shape as careActive.
        iModel.cancelCareActive(activeId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String title) {
                LogcatUtil.d("取消关注活动P", title);
                if (!title.isEmpty()) {
                    try {
                        JSONObject jb = new JSONObject(title);
                        int code = jb.getInt("code");
                        String msg = jb.getString("msg");

                        // Called for every parsed code.
                        iView.cancelCareActive(code, msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("取消关注活动P", error);

            }
        });

    }

    @Override
    public void getActiveDiscussList(String activeId, int currentPage, int pageSize) {
        // activeId, currentPage and pageSize go to the model unchanged. Comments and replies are
        // copied as in the competition comment list.
        iModel.getActiveDiscussList(activeId, currentPage, pageSize, new NetCallBack<String>() {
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

                        // Success is code 0; the list exists only then.
                        if (code == 0) {
                            Gson gson = new Gson();
                            commentBeanList = new ArrayList<>();
                            // Parsed with the same MomentCommentBean type as the competition list.
                            MomentCommentBean bean = gson.fromJson(title, MomentCommentBean.class);

                            MomentCommentBean.DataBean dataBean = bean.getData();

                            total_num = dataBean.getTotal_num();
                            total_page = dataBean.getTotal_page();

                            for (int j = 0; j < dataBean.getComment().size(); j++) {

                                MomentCommentBean.DataBean.CommentBean commentBean = dataBean.getComment().get(j);

                                List<CommentChildBean> commentChildBeans = new ArrayList<>();

                                // Replies are copied in order into fresh CommentChildBean objects.
                                for (int i = 0; i < commentBean.getL2_comment().size(); i++) {
                                    MomentCommentBean.DataBean.CommentBean.L2CommentBean l2CommentBean = commentBean.getL2_comment().get(i);

                                    CommentChildBean childBean = new CommentChildBean();

                                    childBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    childBean.setCreate_time(l2CommentBean.getCreate_time());
                                    childBean.setContent(l2CommentBean.getContent());
                                    childBean.setParent_id(l2CommentBean.getParent_id());
                                    // touid "0" is replaced by the reply author's id and name.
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

                                    // major is copied for replies.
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

                                // major is copied for the top-level comment.
                                bean1.setMajor(commentBean.getMajor());
                                bean1.setTo_real_name(commentBean.getTo_real_name());
                                bean1.setTo_nick_name(commentBean.getTo_nick_name());

                                bean1.setIs_digg(commentBean.getIs_digg());
                                // The reply list is attached here, before the remaining scalar
                                // fields are copied.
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

                        // Called for every parsed code, with null list and zero counts on failure.
                        iView.getActiveDiscussList(code, msg, total_num, total_page, commentBeanList);
                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("获取活动评论列表P", error);
            }
        });
    }

    @Override
    public void addActiveComment(String activeId, String content, String parentId, String toUid) {
        // activeId, content, parentId and toUid are forwarded unchanged. The created comment comes
        // back as a CommentBean.
        iModel.addActiveComment(activeId, content,parentId,toUid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("添加评论P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        CommentBean commentBean = null;
                        // Success is code 0; commentBean stays null otherwise.
                        if (code == 0) {
                            // The created comment is read from data.comment in one chained lookup.
                            JSONObject jsonObject = jsonObject1.getJSONObject("data").getJSONObject("comment");
                            commentBean = new CommentBean();
                            commentBean.setCreate_uid(jsonObject.getString("create_uid"));
                            commentBean.setCreate_time(jsonObject.getString("create_time"));
                            commentBean.setContent(jsonObject.getString("content"));
                            commentBean.setParent_id(jsonObject.getString("parent_id"));
                            commentBean.setTouid(jsonObject.getString("touid"));
                            // digg_count starts at "0" rather than being read.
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
                            // is_digg is an int and is_first_comment a boolean; the other fields
                            // are strings, and each one must be present or the whole result is
                            // lost.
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
                        // Called for every parsed code.
                        iView.addActiveComment(code,msg,commentBean);
                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("添加评论P",error);
            }
        });
    }

    @Override
    public void addActiveCommentReplay(String activeId, String content, String parentId, String toUid) {
        // Arguments go to the model unchanged. The created reply comes back as a CommentChildBean.
        iModel.addActiveCommentReplay(activeId, content,parentId,toUid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("添加评论回复P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        CommentChildBean commentBean = null;
                        // Success is code 0.
                        if (code == 0) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data").getJSONObject("comment");
                            commentBean = new CommentChildBean();
                            commentBean.setCreate_uid(jsonObject.getString("create_uid"));
                            commentBean.setCreate_time(jsonObject.getString("create_time"));
                            commentBean.setContent(jsonObject.getString("content"));
                            commentBean.setParent_id(jsonObject.getString("parent_id"));

                            // touid "0" means no target user, so the author's id and nick_name
                            // become the target.
                            if (jsonObject.getString("touid").equals("0")) {
                                commentBean.setTouid(jsonObject.getString("create_uid"));
                                commentBean.setTo_nick_name(jsonObject.getString("nick_name"));
                            }else {
                                commentBean.setTouid(jsonObject.getString("touid"));
                                commentBean.setTo_nick_name(jsonObject.getString("to_nick_name"));
                            }
                            // digg_count starts at "0".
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
                        // Null bean for codes other than 0.
                        iView.addActiveCommentReplay(code,msg,commentBean);
                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Transport failures are only logged.
                LogcatUtil.d("添加评论回复P",error);
            }
        });
    }

    @Override
    public void bookPayOrder(String payId, String payTypeId, String token) {
        // Requests payment data for an order. The shape of the result depends on the caller's
        // payTypeId.
        iModel.bookPayOrder(payId, payTypeId,token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The log tag is shared by the first payment and a repeated payment attempt.
                LogcatUtil.d("支付与继续支付P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        String pay_body = null;
                        String pay_id = null;
                        WeChatBean wxPayBean = null;
                        // The payment fields are read only on code 200; otherwise pay_body, pay_id
                        // and wxPayBean all stay null.
                        if (code == 200) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            // pay_id is read whatever payTypeId is.
                            pay_id = jsonObject.getString("pay_id");

                            // payTypeId is the caller's argument, not a response field, and must
                            // not be null once code is 200. With "1" only the body string is read;
                            // with "2" the fields for WeChatBean are read. With any other value
                            // both pay_body and wxPayBean stay null.
                            if (payTypeId.equals("1")) {
                                JSONObject pay_data = jsonObject.getJSONObject("pay_data");
                                // For "1" only data.pay_data.body is read.
                                pay_body = pay_data.getString("body");
                            }else if (payTypeId.equals("2")) {
                                JSONObject pay_data = jsonObject.getJSONObject("pay_data");

                                String appid = pay_data.getString("appid");
                                String partnerid = pay_data.getString("partnerid");
                                String prepay_id = pay_data.getString("prepayid");
                                String package_str = pay_data.getString("package");
                                String noncestr = pay_data.getString("noncestr");
                                String timestamp = pay_data.getString("timestamp");
                                String paySign = pay_data.getString("sign");
                                // Constructor order matches the read order: appid, partnerid,
                                // prepayid, package, noncestr, timestamp, sign.
                                wxPayBean = new WeChatBean(appid, partnerid, prepay_id, package_str, noncestr, timestamp, paySign);
                            }

                        }
                        // At most one of pay_body and wxPayBean is non-null. payTypeId is passed
                        // back so the view can tell which one to use.
                        iView.bookPayOrder(code,msg,pay_body,pay_id,wxPayBean,payTypeId);
                    } catch (JSONException e) {
                        // A parse failure is logged and printed, but the view is not called.
                        LogcatUtil.d("支付与继续支付P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("支付与继续支付P",error);
                // Transport failures go to the view as well as to the log.
                iView.getError(error);
            }
        });
    }



    @Override
    public void getQuestionDetail(String threadId) {
        // threadId goes to the model as given.
        iModel.getQuestionDetail(threadId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("问答详情页P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        QuestionDetailBean.DataBean.ThreadDetailBean detailBean = null;
                        // Success is code 0; detailBean stays null otherwise.
                        if (code == 0) {
                            // Gson parses the whole reply; the detail is read from
                            // data.threadDetail.
                            detailBean = new Gson().fromJson(s, QuestionDetailBean.class).getData().getThreadDetail();
                        }
                        // Called for every parsed code.
                        iView.getQuestionDetail(code,msg,detailBean);
                    } catch (JSONException e) {
                        // Parse failures are logged and printed; the view is not called.
                        LogcatUtil.d("问答详情页P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("问答详情页P",error);
                // Transport failures are passed to the view.
                iView.getError(error);
            }
        });
    }

    @Override
    public void deleteQuestion(String threadId) {
        // threadId goes to the model as given; only code and msg come back.
        iModel.deleteQuestion(threadId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("删除问答P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        // The view decides from code whether the item is gone.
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
                // Transport failures reach the view.
                iView.getError(error);
            }
        });
    }

    @Override
    public void collectQuestion(String threadId) {
        // threadId is forwarded; the reply is read for code and msg only.
        iModel.collectQuestion(threadId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("收藏问答P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(error);
            }
        });
    }

    @Override
    public void unCollectQuestion(String threadId) {
        // threadId is forwarded; same reply shape as collectQuestion.
        iModel.unCollectQuestion(threadId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("取消收藏问答P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(error);
            }
        });
    }

    @Override
    public void getQuestionDiscussList(String threadId,int currentPage,int pageSize,String sort) {
        // threadId, currentPage, pageSize and sort are forwarded unchanged; sort is not read here.
        iModel.getQuestionDiscussList(threadId, currentPage, pageSize,sort, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取问答评论列表P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        int total_num = 0;
                        int total_page = 0;
                        List<CommentBean> commentBeans = null;
                        // Success is code 0; the list is created only then.
                        if (code == 0) {
                            Gson gson = new Gson();
                            commentBeans = new ArrayList<>();
                            // Gson parses the reply into QuestionCommentBean, whose comments sit
                            // under data.comments.
                            QuestionCommentBean.DataBean data = gson.fromJson(s, QuestionCommentBean.class).getData();
                            total_num = data.getTotal_num();
                            total_page = data.getTotal_page();

                            // Top-level comments keep their reply order.
                            for (int i = 0; i < data.getComments().size(); i++) {
                                QuestionCommentBean.DataBean.CommentsBean commentsBean = data.getComments().get(i);
                                List<CommentChildBean> commentChildBeans = new ArrayList<>();
                                // Each comment's replies are copied in order into fresh
                                // CommentChildBean objects.
                                for (int j = 0; j < commentsBean.getL2_comment().size(); j++) {
                                    QuestionCommentBean.DataBean.CommentsBean.L2CommentBean l2CommentBean = commentsBean.getL2_comment().get(j);
                                    CommentChildBean commentBean = new CommentChildBean();

                                    commentBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    commentBean.setCreate_time(l2CommentBean.getCreate_time());
                                    commentBean.setContent(l2CommentBean.getContent());
                                    commentBean.setParent_id(l2CommentBean.getParent_id());

                                    // touid "0" becomes the reply author's id and nick_name; other
                                    // values are kept with their to_nick_name.
                                    if (l2CommentBean.getTouid().equals("0")) {
                                        commentBean.setTouid(l2CommentBean.getCreate_uid());
                                        commentBean.setTo_nick_name(l2CommentBean.getNick_name());
                                    }else {
                                        commentBean.setTouid(l2CommentBean.getTouid());
                                        commentBean.setTo_nick_name(l2CommentBean.getTo_nick_name());
                                    }

                                    commentBean.setDigg_count(l2CommentBean.getDigg_count());
                                    commentBean.setComment_count(l2CommentBean.getComment_count());
                                    commentBean.setComment_id(l2CommentBean.getComment_id());
                                    commentBean.setNick_name(l2CommentBean.getNick_name());
                                    commentBean.setReal_name(l2CommentBean.getReal_name());
                                    commentBean.setAvatar(l2CommentBean.getAvatar());
                                    commentBean.setSex(l2CommentBean.getSex());
                                    commentBean.setUnivs_name(l2CommentBean.getUnivs_name());
                                    // major is copied for replies.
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
                                // major is copied for top-level comments as well.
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
                                // Each comment carries the reply list built for it.
                                commentBean.setCommentChildBeans(commentChildBeans);
                                commentBeans.add(commentBean);
                            }
                        }
                        // Called for every parsed code, with null list and zero counts on failure.
                        iView.getQuestionDiscussList(code,msg,total_num,total_page,commentBeans);
                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取问答评论列表P",error);
                // Transport failures reach the view.
                iView.getError(error);
            }
        });
    }

    @Override
    public void likeQuestionComment(String commentId) {
        // commentId goes to the model as given; only code and msg come back.
        iModel.likeQuestionComment(commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("问答评论点赞P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(error);
            }
        });
    }

    @Override
    public void cancelLikeQuestionComment(String commentId) {
        // commentId is forwarded; same reply shape as the like call.
        iModel.cancelLikeQuestionComment(commentId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("问答评论取消点赞P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(error);
            }
        });
    }

    @Override
    public void addQuestionComment(String threadId, String content, String parentId, String toUid) {
        // threadId, content, parentId and toUid go to the model unchanged. The created comment
        // comes back as a CommentBean.
        iModel.addQuestionComment(threadId, content, parentId, toUid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("问答添加评论P",s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(s);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");
                        CommentBean commentBean = null;
                        // Success is code 0; the bean stays null otherwise.
                        if (code == 0) {
                            // The created comment sits under data.comment.
                            JSONObject jsonObject = jsonObject1.getJSONObject("data").getJSONObject("comment");
                            commentBean = new CommentBean();
                            commentBean.setCreate_uid(jsonObject.getString("create_uid"));
                            commentBean.setCreate_time(jsonObject.getString("create_time"));
                            commentBean.setContent(jsonObject.getString("content"));
                            commentBean.setParent_id(jsonObject.getString("parent_id"));
                            commentBean.setTouid(jsonObject.getString("touid"));
                            // digg_count starts at "0" rather than being read.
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
                            // is_digg is an int and is_first_comment a boolean; every other field
                            // must be present as well, or the whole result is lost.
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
                        // Called for every parsed code.
                        iView.addQuestionComment(code,msg,commentBean);
                    } catch (JSONException e) {
                        // Parse failures are logged and printed; the view is not called.
                        LogcatUtil.d("问答添加评论P","e:" + e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("问答添加评论P",error);
                // Transport failures reach the view.
                iView.getError(error);
            }
        });
    }

    // Forwards each call to the model and passes the parsed response back to the view.
    @Override
    public void addQuestionCommentReplay(String threadId, String content, String parentId, String toUid) {
            // Arguments are passed to the model as given. The created reply comes back as a
            // CommentChildBean.
            iModel.addQuestionCommentReplay(threadId, content, parentId,
                    toUid,new NetCallBack<String>() {
                        @Override
                        public void onSuccess(String object) {
                            LogcatUtil.d("问答添加评论回复P",object);
                            if(!object.isEmpty()){
                                try {
                                    JSONObject jsonObject = new JSONObject(object);
                                    int code = jsonObject.getInt("code");
                                    String msg = jsonObject.getString("msg");
                                    CommentChildBean commentChildBean=null;
                                    // Success is code 0; the bean stays null otherwise.
                                    if(code==0){
                                        JSONObject commentJSONObject = jsonObject.getJSONObject("data")
                                                .getJSONObject("comment");
                                        commentChildBean=new CommentChildBean();
                                        commentChildBean.setCreate_uid(commentJSONObject.getString("create_uid"));
                                        commentChildBean.setCreate_time(commentJSONObject.getString("create_time"));
                                        commentChildBean.setContent(commentJSONObject.getString("content"));
                                        commentChildBean.setParent_id(commentJSONObject.getString("parent_id"));
                                        // For touid "0" the author's id and nick_name become the
                                        // target; any other touid keeps its own id and
                                        // to_nick_name.
                                        if(commentJSONObject.getString("touid").equals("0")){
                                            commentChildBean.setTouid(commentJSONObject.getString("create_uid"));
                                            commentChildBean.setTo_nick_name(commentJSONObject.getString("nick_name"));
                                        }else{
                                            commentChildBean.setTouid(commentJSONObject.getString("touid"));
                                            commentChildBean.setTo_nick_name(commentJSONObject.getString("to_nick_name"));
                                        }
                                        // digg_count starts at "0".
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
                                    // Called for every parsed code.
                                    iView.addQuestionCommentReplay(code,msg,commentChildBean);

                                } catch (JSONException e) {
                                    // Parse failures are logged and printed only.
                                    LogcatUtil.d("问答添加评论回复P","e:"+e);
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            LogcatUtil.d("问答添加评论回复P",errorMessage);
                            // Transport failures reach the view.
                            iView.getError(errorMessage);
                        }
                    });
    }

    @Override
    public void deleteQuestionComment(String commentId) {
        // commentId is forwarded; only code and msg come back.
        iModel.deleteQuestionComment(commentId,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("问答删除评论P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(errorMessage);
            }
        });
    }

    @Override
    public void getArticleDetail(String jid) {
        // jid goes to the model as given.
        iModel.getArticleDetail(jid,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("文章详情页P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        ArticleDetailBean.DataBean.JournalBean journalBean=null;
                        // Success is code 0; journalBean stays null otherwise.
                        if(code==0){
                            Gson gson = new Gson();
                            // Gson parses the whole reply; the article is read from data.journal.
                            journalBean = gson.fromJson(object,
                                    ArticleDetailBean.class).getData().getJournal();
                        }

                        // Called for every parsed code.
                        iView.getArticleDetail(code,msg,journalBean);
                    } catch (JSONException e) {
                        // Parse failures are logged and printed only.
                        LogcatUtil.d("文章详情页P","e:"+e);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("文章详情页P",errorMessage);
                // Transport failures reach the view.
                iView.getError(errorMessage);
            }
        });
    }

    @Override
    public void deleteArticle(String jid) {
        // jid goes to the model as given; only code and msg come back.
        iModel.deleteArticle(jid,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("删除文章P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(errorMessage);
            }
        });
    }

    @Override
    public void collectArticle(String jid) {
        // jid is forwarded; the reply is read for code and msg only.
        iModel.collectArticle(jid,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("收藏文章P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(errorMessage);
            }
        });
    }

    @Override
    public void unCollectArticle(String jid) {
        // jid is forwarded; same reply shape as collectArticle.
        iModel.unCollectArticle(jid,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("取消收藏文章P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(errorMessage);
            }
        });
    }

    /**
     * Loads a page of article comments. currentPage, pageSize and sort go to the model unchanged; the
     * response is turned into CommentBean objects, each carrying its second-level replies as
     * CommentChildBean.
     */
    @Override
    public void getArticleDiscussList(String jid, int currentPage, int pageSize, String sort) {
        iModel.getArticleDiscussList(jid,currentPage,pageSize,sort,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("获取文章评论列表P",object);
                if(!object.isEmpty()){
                    try {
                        // code and msg are read first with org.json; the comments are parsed by
                        // Gson only on success.
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<CommentBean> commentBeanList=null;
                        int total_num=0,total_page=0;
                        // Success is code 0; the list is created only then, so other codes pass
                        // null.
                        if(code==0) {
                            Gson gson = new Gson();
                            commentBeanList = new ArrayList<>();
                            // Gson parses the reply into ArticleCommentBean, with the comments
                            // under data.comments.
                            ArticleCommentBean.DataBean data = gson.fromJson(object,
                                    ArticleCommentBean.class).getData();
                             total_num = data.getTotal_num();
                             total_page = data.getTotal_page();
                            // Top-level comments keep their reply order.
                            for (int i=0;i<data.getComments().size();i++){
                                ArticleCommentBean.DataBean.CommentsBean commentsBean =
                                        data.getComments().get(i);

                                List<CommentChildBean> commentChildBeanList = new ArrayList<>();
                                // Each comment's replies are copied in order into new
                                // CommentChildBean objects.
                                for (int j=0;j<commentsBean.getL2_comment().size();j++){
                                    ArticleCommentBean.DataBean.CommentsBean.L2CommentBean
                                            l2CommentBean = commentsBean.getL2_comment().get(j);
                                    CommentChildBean commentChildBean = new CommentChildBean();
                                    commentChildBean.setCreate_uid(l2CommentBean.getCreate_uid());
                                    commentChildBean.setCreate_time(l2CommentBean.getCreate_time());
                                    commentChildBean.setContent(l2CommentBean.getContent());
                                    commentChildBean.setParent_id(l2CommentBean.getParent_id());
                                    // touid "0" is replaced by the reply author's id and
                                    // nick_name; any other touid keeps its to_nick_name.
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
                                    // major is copied for replies.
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
                                commentBean.setTouid(commentsBean.getTouid());
                                commentBean.setDigg_count(commentsBean.getDigg_count());
                                commentBean.setComment_count(commentsBean.getComment_count());
                                commentBean.setComment_id(commentsBean.getComment_id());
                                commentBean.setNick_name(commentsBean.getNick_name());
                                commentBean.setReal_name(commentsBean.getReal_name());
                                commentBean.setAvatar(commentsBean.getAvatar());
                                commentBean.setSex(commentsBean.getSex());
                                commentBean.setUnivs_name(commentsBean.getUnivs_name());
                                // major is copied for top-level comments too.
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
                                // The reply list built above is attached to its parent.
                                commentBean.setCommentChildBeans(commentChildBeanList);

                                commentBeanList.add(commentBean);
                            }
                        }
                        // Called for every parsed code, with null list and zero counts on failure.
                        iView.getArticleDiscussList(code,msg,total_num,total_page,commentBeanList);
                    } catch (JSONException e) {
                        // Parse failures are only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                LogcatUtil.d("获取文章评论列表P",errorMessage);
                // Transport failures reach the view.
                iView.getError(errorMessage);
            }
        });
    }

    @Override
    public void likeArticleComment(String commentId) {
        // commentId is forwarded; only code and msg come back.
        iModel.likeArticleComment(commentId,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("文章评论点赞P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(errorMessage);
            }
        });
    }

    @Override
    public void cancelLikeArticleComment(String commentId) {
        // commentId is forwarded; same reply shape as the like call.
        iModel.cancelLikeArticleComment(commentId,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("文章评论取消点赞P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(errorMessage);
            }
        });
    }

    /**
     * Adds a comment to an article; parentId and toUid are passed to the model as given, and the
     * created comment comes back as a CommentBean.
     */
    @Override
    public void addArticleComment(String jid, String content, String parentId,
                                  String toUid ) {
            iModel.addArticleComment(jid,content,parentId,toUid,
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
                                    // Success is code 0; commentBean stays null otherwise.
                                    if(code==0){
                                        // The created comment is read from data.comment.
                                        JSONObject commentJSONObject = jsonObject.getJSONObject("data")
                                                .getJSONObject("comment");
                                        commentBean=new CommentBean();
                                        commentBean.setCreate_uid(commentJSONObject.getString("create_uid"));
                                        commentBean.setCreate_time(commentJSONObject.getString("create_time"));
                                        commentBean.setContent(commentJSONObject.getString("content"));
                                        commentBean.setParent_id(commentJSONObject.getString("parent_id"));
                                        commentBean.setTouid(commentJSONObject.getString("touid"));
                                        // digg_count starts at "0" rather than being read.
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
                                        // is_digg is read as an int and is_first_comment as a
                                        // boolean; the other fields are strings and must all be
                                        // present.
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
                                    // Called for every parsed code.
                                    iView.addArticleComment(code,msg,commentBean);

                                } catch (JSONException e) {
                                    // Parse failures are logged and printed only.
                                    LogcatUtil.d("文章添加评论P","e:"+e);
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                            LogcatUtil.d("文章添加评论P",errorMessage);
                            // Transport failures reach the view.
                            iView.getError(errorMessage);
                        }
                    });
    }

    @Override
    public void addArticleCommentReplay(String jid, String content, String parentId, String toUid) {
        // jid, content, parentId and toUid go to the model unchanged. The created reply comes back
        // as a CommentChildBean.
        iModel.addArticleCommentReplay(jid, content, parentId,
                toUid,new NetCallBack<String>() {

                    @Override
                    public void onSuccess(String object) {
                        LogcatUtil.d("文章添加评论回复P",object);
                        if(!object.isEmpty()){
                            try {
                                JSONObject jsonObject = new JSONObject(object);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");
                                CommentChildBean commentChildBean = null;
                                // Success is code 0; the bean stays null otherwise.
                                if(code==0) {
                                    JSONObject commentJSONObject = jsonObject.getJSONObject("data")
                                            .getJSONObject("comment");
                                    commentChildBean = new CommentChildBean();
                                    commentChildBean.setCreate_uid(commentJSONObject.getString("create_uid"));
                                    commentChildBean.setCreate_time(commentJSONObject.getString("create_time"));
                                    commentChildBean.setContent(commentJSONObject.getString("content"));
                                    commentChildBean.setParent_id(commentJSONObject.getString("parent_id"));
                                    // For touid "0" the reply author's id and nick_name become the
                                    // target; other values keep the stated target.
                                    if(commentJSONObject.getString("touid").equals("0")){
                                        commentChildBean.setTouid(commentJSONObject.getString("create_uid"));
                                        commentChildBean.setTo_nick_name(commentJSONObject.getString("nick_name"));
                                    }else{
                                        commentChildBean.setTouid(commentJSONObject.getString("touid"));
                                        commentChildBean.setTo_nick_name(commentJSONObject.getString("to_nick_name"));
                                    }
                                    // digg_count starts at "0".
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

                                // Called for every parsed code.
                                iView.addArticleCommentReplay(code,msg,commentChildBean);

                            } catch (JSONException e) {
                                // Parse failures are logged and printed only.
                                LogcatUtil.d("文章添加评论回复P","e:"+e);
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        LogcatUtil.d("文章添加评论回复P",errorMessage);
                        // Transport failures reach the view.
                        iView.getError(errorMessage);
                    }
                });
    }

    @Override
    public void deleteArticleComment(String commentId) {
        // commentId goes to the model as given; only code and msg come back.
        iModel.deleteArticleComment(commentId,new NetCallBack<String>() {
            @Override
            public void onSuccess(String object) {
                LogcatUtil.d("文章删除评论P",object);
                if(!object.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(object);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Called for every parsed code.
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
                // Transport failures reach the view.
                iView.getError(errorMessage);
            }
        });
    }
}
