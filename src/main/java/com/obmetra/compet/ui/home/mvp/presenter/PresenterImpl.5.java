package com.obmetra.compet.ui.home.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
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
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.model.IModel;
import com.obmetra.compet.ui.home.promo.HomePromoDataCache;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request method parses the JSON envelope (code, msg, data) and forwards the fields to the
 * matching IView callback. Both iModel and iView must be set before any request method is called.
 */
public class PresenterImpl implements IContract.IPresenter{
    /**
     * Network calls go through this model. Responses arrive in the NetCallBack passed with each
     * call.
     */
    IModel iModel;
    IContract.IView iView;
    @Override
    public void getHomeData(String uid, String token) {
        iModel.getHomeData(uid,token,new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取首页数据P",response);
                // An empty body is dropped silently and the view is never called.
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        // The code and msg fields are required. If either is missing,
                        // JSONException is thrown, it is only printed, and the view receives no
                        // callback for this response.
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
                        // These defaults reach the view whenever the code is not 200. Lists and
                        // strings stay null, organizer_limit stays 10 and every other int stays 0.
                        int organizer_limit=10;
                        int organizer_page=0;
                        int article_total_page=0;
                        int is_show_traffic=0;
                        int is_show_replenish=0;
                        // The home endpoint signals success with 200, while the competition,
                        // activity, banner and question endpoints use 0. Each method checks its
                        // own endpoint's value.
                        if (code==200){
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
                            // The promo cache is written only on the success path. Other screens
                            // reading HomePromoDataCache depend on this call happening before the
                            // view is notified.
                            HomePromoDataCache.setWebAppBy(data.getWeb_app_by());
                            HomePromoDataCache.setStudentStoryList(data.getStudent_story_list());

                            //超过20个图标时保留前19个和最后一个
                            if (index_icon.size()> 20){
                                IndexIconBean bean = index_icon.get(index_icon.size() - 1);
                                index_icon = index_icon.subList(0, 19);
                                // Adding to the subList view inserts into the backing list at
                                // index 19, so the view grows to 20. The view passed on is
                                // index_icon, not the original list.
                                index_icon.add(bean);
                            }
                        }else {
                            // On any non-200 code, both promo cache entries are reset to null so
                            // that later readers never see data from an earlier successful load.
                            HomePromoDataCache.setWebAppBy(null);
                            HomePromoDataCache.setStudentStoryList(null);
                        }

                        // The argument order must match IView.getHomeData exactly. Several
                        // neighbours share a type (the String and int groups), so a swap would
                        // still compile.
                        iView.getHomeData(code,msg,top_banner,index_icon,hot_watch,contest_enter_user,hot_activity,active_enter_user,
                                recommend_journal,hot_list,square_topic,recommend_course,organizer_list,organizer_limit,
                                organizer_page,quality_article,article_total_page,is_show_traffic,traffic_url,traffic_banner
                                ,traffic_h5_url,is_show_replenish,avatar,real_name,uid,web_index_data,web_sidebar_data,
                                server_list,job_list,news_list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network errors for the home request are not forwarded to the view, so the screen
            // gets neither data nor an error.
            @Override
            public void onError(String meg) {

            }
        });
    }

    @Override
    public void getCompetitionList(int page, int pageSize, String type, String areaCode, String keywords, String sort, String courseId, int needAddress) {
        iModel.getCompetitionList(page, pageSize, type, areaCode, keywords, sort, courseId, needAddress, new NetCallBack<String>() {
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
                        // The view is called for every parsed response. Callers must check code
                        // before using the list, which is null unless code is 0.
                        if (code==0){
                             CompetitionBean.DataBean data = new Gson().fromJson(response, CompetitionBean.class).getData();
                             contest_list = data.getContest_list();//竞赛列表
                             univs_id = data.getUnivs_id();//学校id
                             univs_name = data.getUnivs_name();//学校名称
                             default_univs_id = data.getDefault_univs_id();//默认学校id
                             default_univs_name = data.getDefault_univs_name();//默认学校名称
                             total_page = data.getTotal_page();//总页数
                        }

                        // The selected and default school fields are passed separately, so the
                        // view can fall back to the default when no school is selected.
                        iView.getCompetitionList(code,msg,contest_list,univs_id,univs_name,default_univs_id,default_univs_name,total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("获取竞赛列表P",meg);
                iView.getError(meg);
            }
        });
    }

    @Override
    public void getCompetitionSubjectList(int page, int pageSize, String keywords) {
        iModel.getCompetitionSubjectList(page, pageSize, keywords, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取竞赛专题列表P",response);
                // TextUtils.isEmpty treats both null and "" as empty, so either one skips parsing.
                if (!TextUtils.isEmpty(response)){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        List<CompetitionSubjectBean.DataBean.ListsBean> lists =null;
                        // The lists field is filled only when code is 200. Otherwise the view gets
                        // null.
                        if (code==200){
                             lists  = new Gson().fromJson(response, CompetitionSubjectBean.class).getData().getLists();
                        }
                        iView.getCompetitionSubjectList(code,msg,lists);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("获取竞赛专题列表P",meg);
                iView.getError(meg);
            }
        });
    }

    @Override
    public void getActiveList(int page, int pageSize, String universityId, String payType, String activeType, String sort, String keywords, String provinceCode, String cityCode) {
        iModel.getActiveList(page, pageSize, universityId, payType, activeType, sort, keywords, provinceCode, cityCode, new NetCallBack<String>() {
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
                        // total_num and total_page are 0 whenever the code is not 0, which the
                        // view can read as "no more pages".
                        if (code==0){
                            ActiveBean.DataBean data = new Gson().fromJson(response, ActiveBean.class).getData();
                            active_list = data.getActive_list();//活动列表
                            total_num = data.getTotal_num();//总数
                            total_page = data.getTotal_page();//总页数
                        }
                        iView.getActiveList(code,msg,active_list,total_num,total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("获取活动列表P",meg);
                iView.getError(meg);
            }
        });
    }

    @Override
    public void getActiveBanner(String activeId) {
        iModel.getActiveBanner(activeId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取活动轮播图P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        List<BannerBean> list=null;
                        // The list is created only on success. On any other code the view gets
                        // null, not an empty list.
                        if (code==0){
                            list = new ArrayList<>();
                            JSONObject data = object.getJSONObject("data");
                            JSONArray slide_list = data.getJSONArray("slide_list");
                            // Each slide must have both img_url and active_id. One slide missing
                            // either key throws, which drops the whole list, and no callback
                            // reaches the view.
                            for (int i = 0; i < slide_list.length(); i++) {
                                JSONObject bannerObject = slide_list.getJSONObject(i);
                                String img_url = bannerObject.getString("img_url");
                                String active_id = bannerObject.getString("active_id");
                                BannerBean bean=new BannerBean(img_url,active_id);
                                list.add(bean);
                            }
                        }
                        iView.getActiveBanner(code,msg,list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Banner failures are only logged and never reach the view.
            @Override
            public void onError(String meg) {
                LogcatUtil.d("获取活动轮播图P",meg);
            }
        });
    }

    @Override
    public void getArticleList(int page, int pageSize) {
        iModel.getArticleList(page, pageSize, new NetCallBack<String>() {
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
                        // The same ArticleBean parsing serves both the first page and load-more.
                        // Only the view callback differs.
                        if (code==200) {
                            com.obmetra.compet.ui.home.entity.ArticleBean.DataBean data = new Gson().fromJson(response, ArticleBean.class).getData();
                            list = data.getJournal_list();
                            total_page = data.getTotal_page();
                        }
                        iView.getArticleList(code,msg,list,total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("获取文章列表P",meg);
            }
        });
    }

    @Override
    public void getMoreArticleList(int page, int pageSize) {
        // This mirrors getArticleList but calls the model's load-more request and reports through
        // getMoreArticleList, so the view can append instead of replace.
        iModel.getMoreArticleList(page, pageSize, new NetCallBack<String>() {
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
                            list = data.getJournal_list();
                            total_page = data.getTotal_page();
                        }
                        iView.getMoreArticleList(code,msg,list,total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("获取更多文章列表P",meg);
            }
        });
    }

    @Override
    public void getQuestionAnswerList(int page, int pageSize) {
        iModel.getQuestionAnswerList(page, pageSize, new NetCallBack<String>() {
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
                        // The question list treats 0 as success, unlike the article lists directly
                        // above, which use 200.
                        if (code==0) {
                            QuestionBean.DataBean data = new Gson().fromJson(response, QuestionBean.class).getData();
                            list = data.getThread_list();
                            total_page = data.getTotal_page();
                        }
                        iView.getQuestionAnswerList(code,msg,list,total_page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("获取问答列表P",meg);
            }
        });
    }

    @Override
    public void isTeamMember(String cate, String type, String token) {
        iModel.isTeamMember(cate, type, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("是否是队伍队员P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // is_member stays false on any non-200 code, so the view cannot tell "not
                        // a member" from a failed check without looking at code.
                        boolean is_member=false;
                        if (code==200){
                            JSONObject data = object.getJSONObject("data");
                             // getBoolean throws if is_member is missing or not a boolean. The
                             // view is then never called.
                             is_member = data.getBoolean("is_member");
                        }
                        iView.isTeamMember(code,msg,is_member);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("是否是队伍队员P",meg);
            }
        });
    }

    @Override
    public void removeTeamMember(String cate, String type, String token) {
        iModel.removeTeamMember(cate, type, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("同意移除队伍P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // The view receives the raw code and msg with no success check.
                        // Interpreting them is left to the view.
                        iView.removeTeamMember(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("同意移除队伍P",meg);
            }
        });
    }

    @Override
    public void getCompeteDetail(String uid, String token, String sign, String timeStamp, String version, String contest) {
        iModel.getCompeteDetail(uid,token, sign, timeStamp, version, contest, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("竞赛详情页P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // Every field stays null unless code is 200. The view must handle all of
                        // them being absent together.
                        CompeteDetailBean.DataBean.ContestDetailBean contest_detail =null;//竞赛详情
                        List<GuessLikeBean> guess_like =null;//猜你喜欢
                        CompeteDetailBean.DataBean.OrganizerListBean organizer_list =null;//主办方列表
                        List<EnterDataBean> enter_data =null;//最近报名数据
                        AlumniDataBean alumni_data =null;//校友数据
                        AdvertFloatBean advert_float=null;
                        if (code==200){
                            CompeteDetailBean.DataBean data = new Gson().fromJson(response, CompeteDetailBean.class).getData();
                            contest_detail = data.getContest_detail();//竞赛详情
                            // The server key is guess_love, but it is handed to the view as
                            // guess_like.
                            guess_like = data.getGuess_love();//猜你喜欢
                            organizer_list = data.getOrganizer_list();
                            enter_data = data.getEnter_data();
                            alumni_data = data.getAlumni_data();
                            advert_float = data.getAdvert_float();
                        }
                        iView.getCompeteDetail(code,msg,contest_detail,guess_like,organizer_list,enter_data,alumni_data,advert_float);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // This is the only method here that reports a JSON parse failure to the
                        // view, so the detail screen can leave its loading state.
                        iView.getError(e.getMessage()+"\n"+e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onError(String meg) {
                // The error is sent to the view before it is logged.
                iView.getError(meg);
                LogcatUtil.d("竞赛详情页P",meg);
            }
        });
    }

    @Override
    public void careCompete(String contest) {
        iModel.careCompete(contest, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("关注竞赛P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        // Follow and unfollow pass code and msg straight through without a success
                        // check. Network errors are only logged.
                        iView.careCompete(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("关注竞赛P",meg);
            }
        });
    }

    @Override
    public void cancelCareCompete(String contest) {
        iModel.cancelCareCompete(contest, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("取消关注竞赛P",response);
                if (!response.isEmpty()){
                    try {
                        JSONObject object = new JSONObject(response);
                        int code = object.getInt("code");
                        String msg = object.getString("msg");
                        iView.cancelCareCompete(code,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String meg) {
                LogcatUtil.d("取消关注竞赛P",meg);
            }
        });
    }

}
