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

/**
 * Presenter for the home screens. Each method asks IModel for a request and reads the JSON body
 * for "code" and "msg". It then calls the matching IView method. In every onSuccess, an empty body
 * makes no view call at all. A body that is not JSON, or has no int "code" or no "msg", throws
 * JSONException, which is printed and again makes no view call. The view gets the server's code
 * and msg for any code. Payload arguments stay null, or 0, unless code equals that endpoint's
 * success value, so view code must check code before using a payload.
 */
public class PresenterImpl implements IContract.IPresenter {
    IContract.IView iView;
    IModel iModel;

    /**
     * Only the view is supplied. The presenter builds and owns its own ModelImpl and keeps the
     * view reference for as long as the presenter lives, using it from inside the NetCallBack
     * callbacks.
     */
    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        iModel = new ModelImpl();
    }

    /**
     * Loads a title/content pair. Both reach the view only when code is 200; on any other code the
     * view gets null for both, along with the server msg.
     */
    @Override
    public void getLinkUs() {
        iModel.getLinkUs(new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("联系我们P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String title = null;
                        String content = null;
                        // For this endpoint only 200 counts as success. "data" is read only then,
                        // so an error reply with no data object still reaches the view with its
                        // msg.
                        if (code==200){
                            // If "data", "title" or "content" is missing, getJSONObject or
                            // getString throws JSONException and the view is not called.
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            title = jsonObjectData.getString("title");
                            content = jsonObjectData.getString("content");
                        }
                        iView.getLinkUs(code,msg,title,content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("联系我们P",msg);
                iView.getError(msg);
            }
        });
    }

    /**
     * Same shape as getLinkUs: title and content are filled only on code 200, otherwise null.
     */
    @Override
    public void getSeeMore() {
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
                        if (code==200){
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            title = jsonObjectData.getString("title");
                            content = jsonObjectData.getString("content");
                        }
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
     * page and pageSize go to the model unchanged. The view gets the list and total page count
     * only on code 200.
     */
    @Override
    public void getInternship(int page,int pageSize) {
        iModel.getInternship(page,pageSize, new NetCallBack<String>() {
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
                        // Stays 0 on any non-200 code, so a caller that pages by total page count
                        // sees no further pages.
                        int totalPageData=0;
                        if (code==200){
                            // Gson parses the whole body a second time into the bean. The
                            // JSONObject above is used only for code and msg. Gson reports bad
                            // input with its own unchecked exceptions, not JSONException, so this
                            // catch does not handle them.
                            InternShipBean internShipBean = new Gson().fromJson(o, InternShipBean.class);
                            InternShipBean.DataBean dataBean = internShipBean.getData();
                            totalPageData = dataBean.getTotalPage();
                            list = dataBean.getList();
                        }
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
     * Job detail for jobId as seen by user_id. The data bean is passed only on code 200, otherwise
     * null.
     */
    @Override
    public void getJobDetail(String jobId,String user_id) {
        iModel.getJobDetail(jobId,user_id, new NetCallBack<String>() {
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
                        if (code==200){
                            JobDetailBean jobDetailBean = new Gson().fromJson(o, JobDetailBean.class);
                            dataBean = jobDetailBean.getData();
                        }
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
                        // The company and its job list are both null unless code is 200, and are
                        // filled together from the same data object.
                        CompanyDetailBean.DataBean.CompanyBean companyBean = null;
                        List<CompanyDetailBean.DataBean.JobListBean> job_list = null;
                        if (code==200){
                            CompanyDetailBean companyDetailBean = new Gson().fromJson(o, CompanyDetailBean.class);
                            CompanyDetailBean.DataBean dataBean = companyDetailBean.getData();
                            companyBean = dataBean.getCompany();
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

    /**
     * No payload is read. The view gets code and msg for every code, so it decides on its own what
     * counts as a delivered CV.
     */
    @Override
    public void sendCV(String jodId, String resumeId) {
        iModel.sendCV(jodId,resumeId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("投递简历P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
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
     * All arguments are forwarded unchanged. remind_minute stays a String end to end. Only code
     * and msg come back.
     */
    @Override
    public void setCompeteCalendarRemind(String competeId,  int type,int is_remind,String remind_minute) {
        iModel.setCompeteCalendarRemind(competeId,type,is_remind,remind_minute, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("设置竞赛日历提醒P",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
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
     * Applies is_remind and remind_minute to all entered competitions at once. The view gets only
     * code and msg.
     */
    @Override
    public void setAllCompeteCalendarRemind(int is_remind, String remind_minute) {
        iModel.setAllCompeteCalendarRemind(is_remind,remind_minute, new NetCallBack<String>() {
            @Override
            public void onSuccess(String o) {
                LogcatUtil.d("是否开启所有已报名竞赛日历提醒",o);
                if (!o.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(o);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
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

    /**
     * apply_id is read from "data" only on code 200 and is null otherwise. A 200 reply without
     * apply_id throws JSONException and makes no view call.
     */
    @Override
    public void recordNeccsInfo(String name, String idNumber, String mobile) {
        iModel.recordNeccsInfo(name,idNumber,mobile, new NetCallBack<String>() {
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
                        if (code==200){
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            apply_id = jsonObjectData.getString("apply_id");
                        }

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
     * Detail for topicId as seen by user_id. The data bean is passed only on code 200.
     */
    @Override
    public void getNoticeOrNewsDetail(String topicId,String user_id) {
        iModel.getNoticeOrNewsDetail(topicId,user_id, new NetCallBack<String>() {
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

    /**
     * Fills four lists from one reply. The bean's "study" list becomes the tour argument. All four
     * are null on any non-200 code.
     */
    @Override
    public void getTourData() {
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
                        if (code==200){
                            TourDataBean tourDataBean = new Gson().fromJson(o, TourDataBean.class);
                            TourDataBean.DataBean dataBean = tourDataBean.getData();
                            tour = dataBean.getStudy();
                            ticket = dataBean.getTicket();
                            travel = dataBean.getTravel();
                            hotel = dataBean.getHotel();
                        }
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

    /**
     * Network errors here are only logged. onError does not call iView.getError, so on failure the
     * view receives nothing from this method.
     */
    @Override
    public void getTourList() {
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
                        // A raw List is passed on, so the element type is fixed only by
                        // TourListBean.
                        List list=null;
                        if (code==200){
                            TourListBean tourListBean = new Gson().fromJson(o, TourListBean.class);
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
                LogcatUtil.d("获取游学项目列表P",msg);
            }
        });
    }

    /**
     * Ticket and travel lists come from one reply and are both null unless code is 200. As with
     * getTourList, onError only logs.
     */
    @Override
    public void getTravelList() {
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
                        if (code==200){
                            TravelListBean travelListBean = new Gson().fromJson(o, TravelListBean.class);
                            TravelListBean.DataBean dataBean = travelListBean.getData();
                            ticket = dataBean.getTicket();
                            travel = dataBean.getTravel();
                        }
                        iView.getTravelList(code,msg,ticket,travel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("获取旅行线路、景点门票列表P",msg);
            }
        });
    }

    /**
     * Hotel list is filled only on code 200. onError only logs, so the view is not told of network
     * failures.
     */
    @Override
    public void getHotelList() {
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
                        List list=null;
                        if (code==200){
                            HotelListBean hotelListBean = new Gson().fromJson(o, HotelListBean.class);
                            list = hotelListBean.getData().getList();
                        }
                        iView.getHotelList(code,msg,list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("获取特惠酒店列表P",msg);
            }
        });
    }

    /**
     * The view gets code and msg for every code; nothing else is read from the reply.
     */
    @Override
    public void loginSendCoin() {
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

    /**
     * Only code and msg reach the view. onError only logs, so a failed request makes no view call.
     */
    @Override
    public void uninterestedTopic(String topicId) {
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
                        iView.uninterestedTopic(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("动态不感兴趣P",msg);
            }
        });
    }

    /**
     * The TextView is not passed to the model. It is handed back to the view with the result, so
     * the view updates the count on the widget that started the request. The presenter holds that
     * widget until the callback runs.
     */
    @Override
    public void addBackgroundShareCount(String topicId,TextView tv_share_count) {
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
                        iView.addBackgroundShareCount(code,msg,tv_share_count);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("增加广场分享数量P",msg);
                iView.getError(msg);
            }
        });
    }

    /**
     * type is forwarded unchanged to select like or unlike. The view gets only code and msg.
     */
    @Override
    public void goTopicLike(int type, String topicId) {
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

    /**
     * The view gets code and msg for every code. Removing the topic from the screen is left to the
     * view.
     */
    @Override
    public void deleteTopic(String topicId) {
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

    /**
     * Test list. Unlike most methods above, success here is code 0, not 200. onError only logs.
     */
    @Override
    public void getTakeATestList() {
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
                        // Code 0 is the success value for this endpoint and getKongMore. Any other
                        // code, including 200, leaves list null.
                        if (code==0){
                            Gson gson = new Gson();
                            TakeATestBean takeATestBean = gson.fromJson(o, TakeATestBean.class);
                            list = takeATestBean.getData().getList();
                        }
                        iView.getTakeATestList(code,msg,list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure here is also passed to the view through getError with
                        // the exception message. The other methods of this class only print it.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("测一测列表P",msg);
            }
        });
    }

    /**
     * Success is code 0, as in getTakeATestList. A JSONException goes to getError, while a network
     * error only logs.
     */
    @Override
    public void getKongMore() {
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
                        if (code==0){
                            Gson gson = new Gson();
                            KongMoreBean kongMoreBean = gson.fromJson(o, KongMoreBean.class);
                            list = kongMoreBean.getData().getList();
                        }
                        iView.getKongMore(code,msg,list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogcatUtil.d("首页金刚区更多P",msg);
            }
        });
    }
}
