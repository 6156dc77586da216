package com.obmetra.compet.ui.home.mvp.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.WorksUrlBean;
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
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.model.IModel;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for search. It asks the model for one page of results and turns the raw JSON into the
 * typed list for the requested source before handing it to the view.
 */
public class PresenterImpl implements IContract.IPresenter {

    /**
     * Both references must be assigned before getSearchResultList is called. Nothing in this class
     * sets them.
     */
    IContract.IView iView;
    IModel iModel;

    @Override
    public void getSearchResultList(int page_no, int page_size, String keyword, String source, String type, Integer order, String range, String sort) {
        iModel.getSearchResultList(page_no, page_size, keyword, source, type, order, range, sort, new NetCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                LogcatUtil.d("获取搜索列表P", response);
                // An empty body reaches neither getSearchResultList nor getError, so the view gets
                // no callback at all for that request.
                if (!response.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Zero and null mean the category is not part of this response. The view
                        // tells categories apart by which list is non-null.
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
                        // Only a 200 response is parsed into typed beans. Any other code skips
                        // parsing but is still forwarded together with the server's msg.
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
                                // This branch alone handles a null root or null data. In that case
                                // list_s stays null and total_page_s stays 0.
                                SearchPeopleBean rootBean = new Gson().fromJson(response, SearchPeopleBean.class);
                                SearchPeopleBean.DataBean data = rootBean != null ? rootBean.getData() : null;
                                if (data != null) {
                                    list_s = data.getList();
                                    total_page_s = data.getTotal_page();
                                }
                            } else if (source.equals("community")) {
                                SearchVideoBean.DataBean data = new Gson().fromJson(response, SearchVideoBean.class).getData();
                                List<SearchVideoBean.DataBean.ListBean> list_ = data.getList();
                                // Search results are copied field by field into the TikTokBean
                                // shape. Any field not set here keeps its TikTokBean default.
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
                                    // Always an empty string, never taken from the search entry.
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
                                // Each square entry is rebuilt as a TopicBean. The order of
                                // results is kept.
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
                                    // Always non-null. An empty works_url gives an empty image
                                    // list.
                                    List<GroundChildBean> groundChildBeanList = new ArrayList<>();
                                    for (int j = 0; j < te.getWorks_url().size(); j++) {
                                        // Each works_url element must be a WorksUrlBean, otherwise
                                        // the cast throws. Only url, width and height are carried
                                        // into GroundChildBean, in the original order.
                                        WorksUrlBean worksUrlBean = (WorksUrlBean) te.getWorks_url().get(j);
                                        GroundChildBean groundChildBean = new GroundChildBean(worksUrlBean.getUrl(), worksUrlBean.getWidth(), worksUrlBean.getHeight());
                                        groundChildBeanList.add(groundChildBean);
                                    }
                                    topicBean.setImgUrlList(groundChildBeanList);
                                    list_te.add(topicBean);
                                }
                                total_page_te = data.getTotal_page();
                            }
                        }
                        // Arguments are positional: eleven page totals, then eleven lists, both in
                        // the order m, o, t, p, s, v, b, q, book, te, n. Only the pair matching
                        // source is filled; the rest stay 0 and null. A non-200 code arrives here
                        // with every total 0 and every list null, so the view has only code and
                        // msg to act on.
                        iView.getSearchResultList(code, msg, total_page_m, total_page_o, total_page_t, total_page_p, total_page_s, total_page_v, total_page_b, total_page_q, total_page_book, total_page_te, total_page_n, list_m, list_o, list_t, list_p, list_s, list_v, list_b, list_q, list_book, list_te, list_n);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Model errors are logged and forwarded to the view unchanged. There is no retry.
                LogcatUtil.d("获取搜索列表P", error);
                iView.getError(error);
            }
        });
    }
}
