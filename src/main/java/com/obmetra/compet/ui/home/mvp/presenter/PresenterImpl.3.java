package com.obmetra.compet.ui.home.mvp.presenter;

import com.google.gson.Gson;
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
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.model.IModel;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the raw JSON strings from IModel into IView callbacks for suggestions, the category list,
 * hot rankings and search results. Each reply is first read for code and msg; suggestions,
 * rankings and search results fill their lists only when code is 200.
 */
public class PresenterImpl implements IContract.IPresenter {

    /**
     * Both fields must be set before any method here runs: every request dereferences iModel and
     * every reply dereferences iView.
     */
    IModel iModel;
    IContract.IView iView;

    @Override
    public void getLikeSearch(String search_word) {
        iModel.getLikeSearch(search_word, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("模糊匹配结果P", s);
                try {
                    int code;
                    String msg;
                    List<String> list = null;
                    JSONObject jSObj = new JSONObject(s);
                    // getInt and getString throw when code or msg is absent, which skips the view
                    // callback; the exception is only printed. An empty body also throws here,
                    // since this method has no isEmpty check.
                    code = jSObj.getInt("code");
                    msg = jSObj.getString("msg");

                    // On a non-200 code the list stays null, not empty.
                    if (code == 200) {
                        list = new ArrayList<>();
                        JSONArray jsonArray = jSObj.getJSONObject("data").getJSONArray("word_list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(jsonArray.getString(i));
                        }
                    }
                    // search_word is handed back unchanged, so the view receives the query each
                    // suggestion list was built for.
                    iView.getLikeSearch(code, msg, list, search_word);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are only logged; this method never passes them to the view.
            @Override
            public void onError(String e) {
                LogcatUtil.d("模糊匹配结果P", e);
            }
        });
    }

    @Override
    public void getCategoryData(String en_search_type) {
        iModel.getCategoryData(en_search_type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取竞赛类别弹框中的数据P", s);
                // An empty body returns without calling the view at all, neither with data nor
                // with an error.
                if (s.isEmpty()) return;
                try {
                    int code;
                    String msg;
                    List<CompeteCategoryBean.DataBean.ClassListBean> class_list = null;
                    JSONObject jSObj = new JSONObject(s);
                    // optInt and optString fall back to 0 and "" instead of throwing, so a body
                    // with no code or msg still reaches the view.
                    code = jSObj.optInt("code");
                    msg = jSObj.optString("msg");
                    // data is converted only when it is a JSON object; null, an array or a string
                    // leave class_list null. The list is passed on whatever the code value is,
                    // with no check for 200.
                    Object dataObj = jSObj.opt("data");
                    if (dataObj instanceof JSONObject) {
                        CompeteCategoryBean.DataBean dataBean = new Gson()
                                .fromJson(((JSONObject) dataObj).toString(), CompeteCategoryBean.DataBean.class);
                        if (dataBean != null) {
                            class_list = dataBean.getClass_list();
                        }
                    }
                    iView.getCategoryData(code, msg, class_list);
                } catch (JSONException e) {
                    LogcatUtil.d("获取竞赛类别弹框中的数据P", "parse error:" + e.getMessage());
                    // Parse failures reach the view as an error message here, while getLikeSearch
                    // and getHotSearchData only print them.
                    iView.getError(e.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("获取竞赛类别弹框中的数据P", e);
                iView.getError(e);
            }
        });
    }

    @Override
    public void getHotSearchData(String search_type) {
        iModel.getHotSearchData(search_type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取热门榜单列表P", s);
                if (s.isEmpty()) return;
                try {
                    int code;
                    String msg;
                    List<HotSearchBean.DataBean.ListBean> list = null;
                    List<HotSearchBookBean.DataBean.ListBean> bookList = null;
                    JSONObject jSObj = new JSONObject(s);
                    code = jSObj.getInt("code");
                    msg = jSObj.getString("msg");

                    if (code == 200) {
//如果为竞赛、社团、杂志显示学生的赛事、协会、杂志榜单
                        if (search_type.equals("contest") || search_type.equals("active") || search_type.equals("article")) {
                            // Gson parses the whole response string again; the JSONObject above
                            // only supplies code and msg.
                            HotSearchBean bean = new Gson().fromJson(s, HotSearchBean.class);
                            list = bean.getData().getList();
                        } else if (search_type.equals("goods")) {
//如果为图书显示图书榜单
                            HotSearchBookBean bean = new Gson().fromJson(s, HotSearchBookBean.class);
                            bookList = bean.getData().getList();
                        }
                    }
                    iView.getHotSearchData(code, msg, list, bookList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("获取热门榜单列表P", e);
                iView.getError(e);
            }
        });
    }

    @Override
    public void getSearchResultList(int page, int page_size, String search_word, String search_type, String order_field) {

        // page, page_size and order_field go to the model unchanged; search_type also picks which
        // bean parses the reply.
        iModel.getSearchResultList(page, page_size, search_word, search_type, order_field, new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("获取搜索列表P", s);
                if (s.isEmpty()) return;
                try {
                    int code;
                    String msg;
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

                    // Only the branch matching search_type fills its list and page count. Every
                    // other list stays null and every other count stays 0, and an unmatched type
                    // or a non-200 code reaches the view with all of them empty.
                    if (code == 200) {
                        if (search_type.equals("news")) {
                            SearchNewsBean bean = new Gson().fromJson(s, SearchNewsBean.class);
                            SearchNewsBean.DataBean dataBean = bean.getData();
                            list_news = dataBean.getList();
                            total_page_news = dataBean.getTotal_page();

                        } else if (search_type.equals("contest")) {
                            SearchCompeteBean bean = new Gson().fromJson(s, SearchCompeteBean.class);
                            SearchCompeteBean.DataBean dataBean = bean.getData();
                            list_compete = dataBean.getList();
                            total_page_compete = dataBean.getTotal_page();

                        } else if (search_type.equals("active")) {
                            SearchActiveBean bean = new Gson().fromJson(s, SearchActiveBean.class);
                            SearchActiveBean.DataBean dataBean = bean.getData();
                            list_active = dataBean.getList();
                            total_page_active = dataBean.getTotal_page();

                        } else if (search_type.equals("thread")) {
                            SearchQuestionBean bean = new Gson().fromJson(s, SearchQuestionBean.class);
                            SearchQuestionBean.DataBean dataBean = bean.getData();
                            list_question = dataBean.getList();
                            total_page_question = dataBean.getTotal_page();

                        } else if (search_type.equals("journal")) {
                            SearchArticleBean bean = new Gson().fromJson(s, SearchArticleBean.class);
                            SearchArticleBean.DataBean dataBean = bean.getData();
                            list_article = dataBean.getList();
                            total_page_article = dataBean.getTotal_page();

                        } else if (search_type.equals("user")) {
                            SearchPeopleBean bean = new Gson().fromJson(s, SearchPeopleBean.class);
                            SearchPeopleBean.DataBean dataBean = null;
                            // Unlike the other branches, "user" checks for a null bean or null
                            // data; in either case list_people stays null and its page count 0.
                            if (bean != null) {
                                dataBean = bean.getData();
                            }
                            if (dataBean != null) {
                                list_people = dataBean.getList();
                                total_page_people = dataBean.getTotal_page();
                            }

                        } else if (search_type.equals("community")) {
                            SearchVideoBean bean = new Gson().fromJson(s, SearchVideoBean.class);
                            SearchVideoBean.DataBean dataBean = bean.getData();
                            List<SearchVideoBean.DataBean.ListBean> listBeans = dataBean.getList();
                            // One TikTokBean per result, in response order, with fields copied one
                            // at a time.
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
                                // For search results the next-work id is always blank; no value is
                                // taken from listBean.
                                tikTokBean.setNext_work_id("");
                                tikTokBean.setLook_count(listBean.getLook_count());
                                tikTokBean.setCreate_time(listBean.getCreate_time());
                                tikTokBean.setSkip_url(listBean.getSkip_url());
                                tikTokBean.setUid(listBean.getUid());

                                list_video.add(tikTokBean);
                            }
                            total_page_video = dataBean.getTotal_page();

                        } else if (search_type.equals("course")) {
                            SearchLessonBean bean = new Gson().fromJson(s, SearchLessonBean.class);
                            SearchLessonBean.DataBean dataBean = bean.getData();
                            list_course = dataBean.getList();
                            total_page_course = dataBean.getTotal_page();

                        } else if (search_type.equals("question")) {
                            // "question" is read with the same SearchLessonBean as "course", but
                            // lands in list_question2 and total_page_question2, apart from the
                            // "thread" results held in list_question.
                            SearchLessonBean bean = new Gson().fromJson(s, SearchLessonBean.class);
                            SearchLessonBean.DataBean dataBean = bean.getData();
                            list_question2 = dataBean.getList();
                            total_page_question2 = dataBean.getTotal_page();

                        } else if (search_type.equals("book")) {
                            SearchBookBean bean = new Gson().fromJson(s, SearchBookBean.class);
                            SearchBookBean.DataBean dataBean = bean.getData();
                            list_book = dataBean.getList();
                            total_page_book = dataBean.getTotal_page();

                        } else if (search_type.equals("square")) {
                            SearchTopicBean bean = new Gson().fromJson(s, SearchTopicBean.class);
                            SearchTopicBean.DataBean dataBean = bean.getData();
                            List<SearchTopicBean.DataBean.ListBean> listBeans = dataBean.getList();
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
                                for (int j = 0; j < listBean.getWorks_url().size(); j++) {
                                    // The cast expects every works_url entry to be a WorksUrlBean.
                                    // Images keep their works_url order, with url, width and
                                    // height copied.
                                    WorksUrlBean my_url = (WorksUrlBean) listBean.getWorks_url().get(j);
                                    ground_child_list.add(new GroundChildBean(my_url.getUrl(), my_url.getWidth(), my_url.getHeight()));
                                }
                                //添加动态图片
                                topicBean.setImgUrlList(ground_child_list);
                                list_square.add(topicBean);
                            }
                            total_page_square = dataBean.getTotal_page();
                        }
                    }
                    // Arguments are positional and must keep this order: compete, active,
                    // question, article, people, video, course, question2, book, square, then news
                    // last, which differs from the order of the declarations above. Swapping two
                    // page counts or two lists of the same type still compiles but sends data to
                    // the wrong tab.
                    iView.getSearchResultList(code, msg, total_page_compete, total_page_active, total_page_question, total_page_article,
                            total_page_people, total_page_video, total_page_course, total_page_question2,
                            total_page_book, total_page_square, total_page_news,
                            list_compete, list_active, list_question, list_article, list_people, list_video,
                            list_course, list_question2, list_book, list_square, list_news);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON error in code or msg reaches the view through getError with the
                    // exception message.
                    iView.getError(e.getMessage());
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("获取搜索列表P", e);
                iView.getError(e);
            }
        });
    }
}
