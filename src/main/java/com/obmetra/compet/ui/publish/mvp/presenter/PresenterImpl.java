/*
 * Turns each request from the view into a call on the model, then turns the JSON reply into the
 * arguments of a matching callback on the view, so the view never sees raw JSON. Each success
 * handler follows the same path: log the body, do nothing when it is empty, read "code" and "msg",
 * build the payload only when the code means success, then call the view with that code, message
 * and payload. Failure codes still reach the view, with null, zero or empty payloads. Draft and
 * search replies count 200 as success; all other replies here count 0. The only state is the model
 * and view pair, fixed when the presenter is built.
 */
package com.obmetra.compet.ui.publish.mvp.presenter;

import android.widget.TextView;

import com.google.gson.Gson;
import com.obmetra.compet.ui.community.entity.ChildClassBean;
import com.obmetra.compet.ui.community.entity.ClassBean;
import com.obmetra.compet.ui.community.entity.GroundChildBean;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.community.entity.TopicClassBean;
import com.obmetra.compet.ui.community.entity.WorksUrlBean;
import com.obmetra.compet.ui.home.entity.SearchVideoBean;
import com.obmetra.compet.ui.mine.entity.CommunityOtherCenterBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.PublishTopicListBean;
import com.obmetra.compet.ui.publish.entity.DraftsBoxBean;
import com.obmetra.compet.ui.publish.entity.DraftsDetailBean;
import com.obmetra.compet.ui.publish.entity.SaveDraftsBean;
import com.obmetra.compet.ui.publish.mvp.contract.IContract;
import com.obmetra.compet.ui.publish.mvp.model.IModel;
import com.obmetra.compet.ui.publish.mvp.model.ModelImpl;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every public method overrides the contract and returns at once. Its result comes back later
 * through the NetCallBack that the model invokes, so the view must accept these callbacks at any
 * time after a request.
 */
public class PresenterImpl implements IContract.IPresenter {

    /**
     * Created in the constructor and used by every request method. Each request gets its own
     * anonymous callback, so several requests can be in flight at once.
     */
    IModel iModel;

    /**
     * Target of every result and error callback. The presenter keeps this reference for its whole
     * life and never replaces or clears it.
     */
    IContract.IView iView;

    /**
     * The model is built here, not injected, so every presenter gets its own ModelImpl and the
     * view only has to supply itself.
     */
    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        iModel = new ModelImpl();
    }

    @Override
    public void getDraftsBoxList(int page, int pageSize, String token) {
        // A page of draft boxes. page, pageSize and token go to the model unchanged; the view gets
        // the list together with the total page count for paging.
        iModel.getDraftsBoxList(page, pageSize, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("草稿箱P", data);
                // An empty body sends nothing to the view. A network error below goes to
                // getError.
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // getInt and getString throw JSONException when the key is missing or
                        // cannot be converted. That sends control to the catch block, which skips
                        // the view callback below.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // These defaults are what the view gets for any code other than 200: a
                        // null list and zero total pages, so the view has to tell failure apart by
                        // the code.
                        int totalPage = 0;
                        List<DraftsBoxBean.DataBean.ListBean> list = null;
                        if (code == 200) {
                            Gson gson = new Gson();
                            // The whole body is parsed a second time with Gson, because the
                            // JSONObject above was used only to read the code and message.
                            DraftsBoxBean draftsBoxBean = gson.fromJson(data, DraftsBoxBean.class);
                            DraftsBoxBean.DataBean dataBean = draftsBoxBean.getData();
                            list = dataBean.getList();
                            totalPage = dataBean.getTotal_page();
                        }
                        iView.getDraftsBoxList(code, msg, list, totalPage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("草稿箱P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void getDraftsDetail(String draftsId, String token) {
        // Loads one draft and turns its detail fields into a SaveDraftsBean, the same shape the
        // publish screens use, so an editor can refill itself from the draft.
        iModel.getDraftsDetail(draftsId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("草稿详情P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Both stay null unless the code is 200. In that case the view gets the
                        // server's code and message but no draft to restore.
                        SaveDraftsBean saveDraftsBean = null;
                        String id = null;
                        if (code == 200) {
                            Gson gson = new Gson();
                            DraftsDetailBean detailBean = gson.fromJson(data, DraftsDetailBean.class);
                            DraftsDetailBean.DataBean dataBean = detailBean.getData();
                            id = dataBean.getId();
                            // Order matters: the constructor takes the eleven values in this exact
                            // position order (drafts type, topic up type, topic id, content,
                            // location, works url, introduction, type, skip url, title, tags).
                            // Swapping two arguments of the same type would compile but fill the
                            // wrong fields.
                            saveDraftsBean = new SaveDraftsBean(dataBean.getDraftsType(), dataBean.getTopicUpType(), dataBean.getTopic_id(), dataBean.getContent(), dataBean.getLocation(), dataBean.getWorks_url(), dataBean.getIntroduction(), dataBean.getType(), dataBean.getSkip_url(), dataBean.getTitle(), dataBean.getTags());
                            // square_id is not one of the constructor's arguments, so it is copied
                            // with a setter after the object is built.
                            saveDraftsBean.setSquare_id(dataBean.getSquare_id());
                        }
                        iView.getDraftsDetail(code, msg, id, saveDraftsBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("草稿详情P", errorData);
            }
        });
    }

    @Override
    public void saveDrafts(String draftsId, String content, String token) {
        // Saves draft content on the server. draftsId, content and token go to the model
        // unchanged, and the reply gives the draft's id and update time.
        iModel.saveDrafts(draftsId, content, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("存草稿P", result);
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // With a code other than 200 the id stays 0, so the view gets the string
                        // "0" and a null update time.
                        int id = 0;
                        String updateTimeStr = null;
                        if (code == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // The id is read as an int and turned into a String below. For
                            // example, a data object with id 57 reaches the view as "57".
                            id = dataObject.getInt("id");
                            updateTimeStr = dataObject.getString("update_time_str");
                        }
                        // content is the argument passed to saveDrafts, not a value from the
                        // reply, so the view gets back exactly what it asked to save.
                        iView.saveDrafts(code, msg, String.valueOf(id), content, updateTimeStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("存草稿P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void deleteDrafts(String draftsId, String token) {
        // Unlike the other handlers, this one always calls deleteDrafts on the view, whether the
        // request succeeds, fails or the body cannot be parsed, so the view can always end a
        // pending delete.
        iModel.deleteDrafts(draftsId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("删除草稿P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.deleteDrafts(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // -1 marks a local failure, either a body that would not parse or an empty
                        // body. The message is empty in both cases.
                        iView.deleteDrafts(-1, "");
                    }
                } else {
                    iView.deleteDrafts(-1, "");
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("删除草稿P", errorData);
                // A network error also gives -1, but here the error text is passed as the message
                // so the view can show it.
                iView.deleteDrafts(-1, errorData);
            }
        });
    }

    @Override
    public void getShortComment(String smallVideoId, int page, int pageSize, String topId, String token) {
        // smallVideoId, page, pageSize, topId and token go to the model unchanged. Only the code
        // and message reach the view; no comment list is parsed from the reply.
        iModel.getShortComment(smallVideoId, page, pageSize, topId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("短视频评论P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.getShortComment(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                // A network error here is only logged; the view gets no callback.
                LogcatUtil.d("短视频评论P", errorData);
            }
        });
    }

    @Override
    public void publishArticleAndQuestionGroupData() {
        // Fetches the group names offered in the pop-up for publishing articles and questions. The
        // request takes no arguments from the view.
        iModel.publishArticleAndQuestionGroupData(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("发布文章和问答中弹框中的数据P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The list stays null for any code other than 0. A successful reply always
                        // gives a list, even when it has no groups.
                        List<String> list = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // getJSONArray throws if data has no "groups" array, and the catch
                            // block then skips the view callback.
                            JSONArray groups = dataObject.getJSONArray("groups");
                            list = new ArrayList<>();
                            for (int i = 0; i < groups.length(); i++) {
                                JSONObject string = groups.getJSONObject(i);
                                String group_name = string.getString("group_name");
                                list.add(group_name);
                            }
                            // A fixed label is always added after the server's names, so it is the
                            // last entry. For example, groups A and B give the list [A, B, label],
                            // size 3; an empty "groups" array gives a list holding only the label.
                            list.add("自定义标签");
                        }
                        iView.publishArticleAndQuestionGroupData(code, msg, list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                // A network error here is only logged; the view gets no callback.
                LogcatUtil.d("发布文章和问答中弹框中的数据P", errorData);
            }
        });
    }

    @Override
    public void uninterestedTopic(String squareId) {
        // Sends the square id to the model and passes only the reply's code and message to the
        // view. A network error is only logged.
        iModel.uninterestedTopic(squareId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("动态不感兴趣P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.uninterestedTopic(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("动态不感兴趣P", errorData);
            }
        });
    }

    @Override
    public void publishArticle(String title, String content, String tags) {
        iModel.publishArticle(title, content, tags, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("发布文章P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Stays null for any code other than 0. On code 0 a missing journal_id
                        // throws and skips the view callback.
                        String journal_id = null;
                        if (code == 0) {
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            journal_id = dataJson.getString("journal_id");
                        }
                        iView.publishArticle(code, msg, journal_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("发布文章P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void publishQuestion(String title, String content, String tags, String isAnonymous) {
        iModel.publishQuestion(title, content, tags, isAnonymous, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("发布问答P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Stays null unless the code is 0. getString turns a numeric thread_id
                        // into its text form.
                        String thread_id = null;
                        if (code == 0) {
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            thread_id = dataJson.getString("thread_id");
                        }
                        iView.publishQuestion(code, msg, thread_id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("发布问答P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void goTopicLike(int status, String squareId) {
        iModel.goTopicLike(status, squareId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("话题点赞P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.goTopicLike(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("话题点赞P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void getQiNiuToken(String type, String url, int position) {
        iModel.getQiNiuToken(type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The response carries an upload token, so its body is not logged
                LogcatUtil.d("话题发布获取七牛云tokenP", "response received");
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // All three values stay null unless the code is 0. When the code is 0, a
                        // missing key throws and skips the view callback.
                        String up_token = null, file_domain = null, up_key = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            up_token = dataObject.getString("up_token");
                            file_domain = dataObject.getString("file_domain");
                            up_key = dataObject.getString("up_key");
                        }
                        // Arguments go in the order the view expects: code, msg, token, file
                        // domain, key, then the caller's url and position.
                        iView.getQiNiuToken(code, msg, up_token, file_domain, up_key, url, position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("话题发布获取七牛云tokenP", errorData);
                iView.getError(errorData);
            }
        });
    }

    /**
     * The topic list is read from data.topic_list by Gson only on code 0. Otherwise the view gets
     * a null list with the draftsId it passed in.
     */
    @Override
    public void getTopicList(String draftsId) {
        // draftsId is not sent with the request. It is only handed back to the view together with
        // the topic list.
        iModel.getTopicList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("发布动态话题列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List list = null;
                        // A reply whose data object has no topic_list yields a null list from the
                        // getter, which the view gets as null.
                        if (code == 0) {
                            Gson gson = new Gson();
                            TopicClassBean topicClassBean = gson.fromJson(data, TopicClassBean.class);
                            list = topicClassBean.getData().getTopic_list();
                        }
                        iView.getTopicList(code, msg, list, draftsId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("发布动态话题列表P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void publishTopic(String body) {
        iModel.publishTopic(body, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("发布动态P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // The list starts empty, not null, so the size check below is safe on
                        // failure codes: with any code other than 0 it stays empty and the view
                        // gets a null topic.
                        List<TopicBean> list = new ArrayList<>();
                        if (code == 0) {
                            Gson gson = new Gson();
                            PublishTopicListBean topicListBean = gson.fromJson(data, PublishTopicListBean.class);
                            List<PublishTopicListBean.DataBean.ListBean> listBeans = topicListBean.getData().getList();
                            for (int i = 0; i < listBeans.size(); i++) {
                                PublishTopicListBean.DataBean.ListBean listBean = listBeans.get(i);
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
                                // Fields are copied one by one, so a new field in
                                // PublishTopicListBean only reaches the view if a setter call is
                                // added here.
                                topicBean.setCustom_topic_list(listBean.getCustom_topic_list());
                                topicBean.setCreate_time(listBean.getCreate_time());
                                topicBean.setVote_count(listBean.getVote_count());
                                topicBean.setComment_count(listBean.getComment_count());
                                topicBean.setHas_vote(listBean.getHas_vote());
                                topicBean.setIs_follow(listBean.getIs_follow());
                                topicBean.setShare_url(listBean.getShare_url());
                                topicBean.setShare_img_url(listBean.getShare_img_url());
                                topicBean.setShare_count(listBean.getShare_count());
                                topicBean.setWorks_type(listBean.getWorks_type());
                                topicBean.setHas_coin(listBean.getHas_coin());
                                topicBean.setCoin_count(listBean.getCoin_count());
                                topicBean.setIs_valid(listBean.getIs_valid());
                                topicBean.setIs_valid_reason(listBean.getIs_valid_reason());
                                topicBean.setType(listBean.getType());
                                topicBean.setIp(listBean.getIp());
                                topicBean.setIp_address(listBean.getIp_address());
                                // Each works_url entry becomes a GroundChildBean that keeps only
                                // its url, width and height, in that order. The resulting list is
                                // stored as the topic's image url list.
                                List<GroundChildBean> groundChildBeans = new ArrayList<>();
                                for (int j = 0; j < listBean.getWorks_url().size(); j++) {
                                    // The element is cast to WorksUrlBean, so the list must hold
                                    // WorksUrlBean objects when Gson builds it. A
                                    // ClassCastException is not caught by the JSONException
                                    // handler.
                                    WorksUrlBean worksUrlBean = (WorksUrlBean) listBean.getWorks_url().get(j);
                                    groundChildBeans.add(new GroundChildBean(worksUrlBean.getUrl(), worksUrlBean.getWidth(), worksUrlBean.getHeight()));
                                }
                                topicBean.setImgUrlList(groundChildBeans);

                                list.add(topicBean);
                            }
                        }
                        // Only the first converted topic is used. For example, a reply listing
                        // three topics gives the view the first one, and an empty list gives null.
                        TopicBean topicBean = null;
                        if (list.size() > 0) {
                            topicBean = list.get(0);
                        }
                        iView.publishTopic(code, msg, topicBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("发布动态P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void editSquare(String body) {
        iModel.editSquare(body, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("编辑动态P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        // optString returns an empty string when "msg" is missing, so a reply with
                        // only a code still reaches the view.
                        String msg = jsonObject.optString("msg");
                        iView.publishTopic(code, msg, null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike most handlers here, a parse failure is reported to the view
                        // through getError, with a fixed message.
                        iView.getError("数据解析异常");
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("编辑动态P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void getSearchResultList(int page, int pageSize, String keyword, String source, String startWorksId, String token) {
        iModel.getSearchResultList(page, pageSize, keyword, source, startWorksId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取视频列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Stays null for any code other than 200. On 200 it is always a list,
                        // possibly empty.
                        List<TikTokBean> tikTokBeanList = null;
                        if (code == 200) {
                            Gson gson = new Gson();
                            SearchVideoBean searchVideoBean = gson.fromJson(data, SearchVideoBean.class);
                            List<SearchVideoBean.DataBean.ListBean> list = searchVideoBean.getData().getList();
                            tikTokBeanList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                SearchVideoBean.DataBean.ListBean listBean = list.get(i);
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
                                // Search results have no next work id, so it is set to an empty
                                // string rather than left unset.
                                tikTokBean.setNext_work_id("");
                                tikTokBean.setLook_count(listBean.getLook_count());
                                tikTokBean.setCreate_time(listBean.getCreate_time());
                                tikTokBean.setSkip_url(listBean.getSkip_url());
                                tikTokBean.setUid(listBean.getUid());
                                tikTokBeanList.add(tikTokBean);
                            }
                        }
                        iView.getSearchResultList(code, msg, tikTokBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                // A network error here is only logged; the view gets no callback.
                LogcatUtil.d("获取视频列表P", errorData);
            }
        });
    }

    @Override
    public void getMyLikeCommunityData(String startWorksId, int start, int limit) {
        iModel.getMyLikeCommunityData(startWorksId, start, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我的喜欢社区P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // total stays 0 and the list null for any code other than 0.
                        int total = 0;
                        List<TikTokBean> tikTokBeanList = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            // This reply uses the same ChildClassBean shape as the short video
                            // list, hot list, my works and like list replies, so changing that
                            // bean affects all of them.
                            ChildClassBean childClassBean = gson.fromJson(data, ChildClassBean.class);
                            ChildClassBean.DataBean dataBean = childClassBean.getData();
                            total = dataBean.getTotal();
                            List<ChildClassBean.DataBean.ListBean> list = dataBean.getList();
                            tikTokBeanList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                ChildClassBean.DataBean.ListBean listBean = list.get(i);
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
                                // next_work_id is set to an empty string, as in the other list
                                // conversions; only playShortVideo fills it from the reply.
                                tikTokBean.setNext_work_id("");
                                tikTokBean.setLook_count(listBean.getLook_count());
                                tikTokBean.setCreate_time(listBean.getCreate_time());
                                tikTokBean.setSkip_url(listBean.getSkip_url());
                                tikTokBean.setUid(listBean.getUid());
                                tikTokBeanList.add(tikTokBean);
                            }
                        }
                        iView.getMyLikeCommunityData(code, msg, total, tikTokBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("我的喜欢社区P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void getShortVideoToken() {
        iModel.getShortVideoToken(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The response carries an upload token, so its body is not logged
                LogcatUtil.d("获取视频上传tokenP", "response received");
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // All three stay null unless the code is 0.
                        String up_token = null, file_domain = null, up_key = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            up_token = dataObject.getString("up_token");
                            file_domain = dataObject.getString("file_domain");
                            up_key = dataObject.getString("up_key");
                        }
                        iView.getShortVideoToken(code, msg, up_token, file_domain, up_key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("获取视频上传tokenP", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void publishVideo(String worksId, String introduction, String worksUrl, int type, String width, String height, int duration, String skipUrl) {
        iModel.publishVideo(worksId, introduction, worksUrl, type, width, height, duration, skipUrl, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("提交作品P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.publishVideo(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("提交作品P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void playShortVideo(int type, String worksId) {
        iModel.playShortVideo(type, worksId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("作品短视频P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // Stays null unless the code is 0. On code 0 every key read below must be
                        // present, or the JSONException skips the view callback.
                        TikTokBean tikTokBean = null;
                        if (code == 0) {
                            JSONObject dataJson = jsonObject.getJSONObject("data");
                            tikTokBean = new TikTokBean();
                            tikTokBean.setId(dataJson.getString("id"));
                            tikTokBean.setType(dataJson.getString("type"));
                            tikTokBean.setIntroduction(dataJson.getString("introduction"));
                            tikTokBean.setWorks_url(dataJson.getString("works_url"));
                            tikTokBean.setShare_count(dataJson.getInt("share_count"));
                            tikTokBean.setVote_count(dataJson.getInt("vote_count"));
                            // comment_count, width and height are read as strings while
                            // share_count, vote_count, has_vote and duration are read as ints.
                            // getInt also accepts a numeric string such as "12".
                            tikTokBean.setComment_count(dataJson.getString("comment_count"));
                            tikTokBean.setReal_name(dataJson.getString("real_name"));
                            tikTokBean.setAvatar(dataJson.getString("avatar"));
                            tikTokBean.setCover(dataJson.getString("cover"));
                            tikTokBean.setHas_vote(dataJson.getInt("has_vote"));
                            tikTokBean.setWidth(dataJson.getString("width"));
                            tikTokBean.setHeight(dataJson.getString("height"));
                            tikTokBean.setDuration(dataJson.getInt("duration"));
                            // This is the only place in the class where next_work_id comes from
                            // the server; every list conversion sets it to an empty string.
                            tikTokBean.setNext_work_id(dataJson.getString("next_work_id"));
                        }
                        iView.playShortVideo(code, msg, tikTokBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("作品短视频P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void addShareCount(String worksId, TextView tv) {
        iModel.addShareCount(worksId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("增加作品分享数量P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.addShareCount(code, msg, tv);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("增加作品分享数量P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void getClassList(String draftsId) {
        // draftsId is not sent with the request. It is only handed back to the view together with
        // the class list.
        iModel.getClassList(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取分类列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List dataBeanList = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            ClassBean classBean = gson.fromJson(data, ClassBean.class);
                            // The raw List is handed over as Gson built it; its element type is
                            // whatever ClassBean declares.
                            dataBeanList = classBean.getData();
                        }
                        iView.getClassList(code, msg, dataBeanList, draftsId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("获取分类列表P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void getShortVideoList(String startWorksId, int type, int start, int limit) {
        iModel.getShortVideoList(startWorksId, type, start, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("作品列表P1", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        int total = 0;
                        // total stays 0 and the list null for any code other than 0.
                        List<TikTokBean> tikTokBeanList = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            ChildClassBean childClassBean = gson.fromJson(data, ChildClassBean.class);
                            ChildClassBean.DataBean dataBean = childClassBean.getData();
                            total = dataBean.getTotal();
                            List<ChildClassBean.DataBean.ListBean> list = dataBean.getList();
                            tikTokBeanList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                ChildClassBean.DataBean.ListBean listBean = list.get(i);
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
                                tikTokBean.setLook_count(listBean.getLook_count());
                                tikTokBean.setCreate_time(listBean.getCreate_time());
                                tikTokBean.setSkip_url(listBean.getSkip_url());
                                tikTokBean.setUid(listBean.getUid());
                                tikTokBean.setNext_work_id("");
                                // These six fields are set only in this list conversion among the
                                // ChildClassBean handlers. A view reading them from other lists
                                // would get whatever TikTokBean holds by default.
                                tikTokBean.setUnivs_name(listBean.getUnivs_name());
                                tikTokBean.setMajor(listBean.getMajor());
                                tikTokBean.setIp(listBean.getIp());
                                tikTokBean.setIp_address(listBean.getIp_address());
                                tikTokBean.setIs_my_self(listBean.getIs_my_self());
                                tikTokBean.setIs_app_show_square_num(listBean.getIs_app_show_square_num());
                                tikTokBeanList.add(tikTokBean);
                            }
                        }
                        iView.getShortVideoList(code, msg, total, tikTokBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("作品列表P1", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void getHotSearchVideoList(String startWorksId, int start, int limit) {
        iModel.getHotSearchVideoList(startWorksId, start, limit, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("热门榜单视频列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // total stays 0 and the list null for any code other than 0.
                        int total = 0;
                        List<TikTokBean> tikTokBeanList = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            ChildClassBean childClassBean = gson.fromJson(data, ChildClassBean.class);
                            ChildClassBean.DataBean dataBean = childClassBean.getData();
                            total = dataBean.getTotal();
                            List<ChildClassBean.DataBean.ListBean> list = dataBean.getList();
                            tikTokBeanList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                ChildClassBean.DataBean.ListBean listBean = list.get(i);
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
                                tikTokBean.setLook_count(listBean.getLook_count());
                                tikTokBean.setCreate_time(listBean.getCreate_time());
                                tikTokBean.setSkip_url(listBean.getSkip_url());
                                tikTokBean.setUid(listBean.getUid());
                                tikTokBean.setNext_work_id("");
                                tikTokBeanList.add(tikTokBean);
                            }
                        }
                        iView.getHotSearchVideoList(code, msg, total, tikTokBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("热门榜单视频列表P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void goShortVideoLike(int status, String worksId) {
        iModel.goShortVideoLike(status, worksId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("点赞和取消点赞P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.goShortVideoLike(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network error is dropped entirely: nothing is logged and the view gets no
            // callback.
            @Override
            public void onError(String errorData) {
            }
        });
    }

    @Override
    public void getVideoInfo(String url, String skipUrl, int position, String flag) {
        iModel.getVideoInfo(url, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取视频信息P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // getJSONArray throws when "streams" is missing, so a reply without it
                        // gives no view callback.
                        JSONArray array = jsonObject.getJSONArray("streams");
                        // width and height stay null if no stream has codec_type "video". The view
                        // then gets nulls with a rotation of 0 or the last rotation seen.
                        String width = null, height = null;

                        int duration = 0;

                        int rotate = 0;

                        // Streams are scanned in order until the first video stream. Rotation is
                        // read from every stream visited, so the last one read before the break
                        // wins. For example, with [audio, video with rotation -90] the result is
                        // rotate -90 with the video's width and height.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);

                            // optJSONArray returns null when the stream has no side_data_list, so
                            // streams without it leave rotate unchanged. Only the first side-data
                            // entry is read.
                            JSONArray list = object.optJSONArray("side_data_list");
                            if (list != null && list.length() > 0) {
                                JSONObject jsonObject1 = list.getJSONObject(0);
                                // optInt gives 0 when the entry has no "rotation" key, so such an
                                // entry resets rotate to 0.
                                rotate = jsonObject1.optInt("rotation");
                            }

                            String codec_type = object.getString("codec_type");
                            if (codec_type.equals("video")) {
                                width = object.getString("width");
                                height = object.getString("height");
                                // The break stops at the first video stream, so a later video
                                // stream never changes width or height.
                                break;
                            }
                        }

                        // Only the "video" flag reads a duration; for "topic" or any other value
                        // duration stays 0.
                        if (flag.equals("video")) {
                            //直接获取时长
                            JSONObject object = jsonObject.optJSONObject("format");
                            if (object != null) {
                                double dur = object.getDouble("duration");
                                // Math.round rounds to the nearest second, with halves going up.
                                // For example, 12.5 gives 13 and 12.4 gives 12.
                                duration = (int) Math.round(dur);
                            }
                        } else if (flag.equals("topic")) {
                        }

                        // The order is skipUrl, rotate, width, height, duration, then position;
                        // width and height are the strings from the stream.
                        iView.getVideoInfo(skipUrl, rotate, width, height, duration, position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network error is dropped entirely: nothing is logged and the view gets no
            // callback.
            @Override
            public void onError(String errorData) {
            }
        });
    }

    @Override
    public void postShortVideoError(String reason) {
        iModel.postShortVideoError(reason, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("上传短视频报错原因P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.postShortVideoError(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
            }
        });
    }

    @Override
    public void getMyWorksList(String startWorksId, String userId, int start, int limit, String showAll) {
        iModel.getMyWorksList(startWorksId, userId, start, limit, showAll, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我的作品列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // total stays 0 and the list null for any code other than 0.
                        int total = 0;
                        List<TikTokBean> tikTokBeanList = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            ChildClassBean childClassBean = gson.fromJson(data, ChildClassBean.class);
                            ChildClassBean.DataBean dataBean = childClassBean.getData();
                            total = dataBean.getTotal();
                            List<ChildClassBean.DataBean.ListBean> list = dataBean.getList();
                            tikTokBeanList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                ChildClassBean.DataBean.ListBean listBean = list.get(i);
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
                                tikTokBean.setNext_work_id("");
                                tikTokBean.setLook_count(listBean.getLook_count());
                                tikTokBean.setCreate_time(listBean.getCreate_time());
                                tikTokBean.setSkip_url(listBean.getSkip_url());
                                tikTokBean.setUid(listBean.getUid());
                                // is_valid is copied here and in getCommunityOtherUserInfo, but
                                // not in the other ChildClassBean conversions.
                                tikTokBean.setIs_valid(listBean.getIs_valid());
                                tikTokBean.setIp(listBean.getIp());
                                tikTokBean.setIp_address(listBean.getIp_address());
                                tikTokBean.setUnivs_name(listBean.getUnivs_name());
                                tikTokBean.setMajor(listBean.getMajor());
                                tikTokBeanList.add(tikTokBean);
                            }
                        }
                        iView.getMyWorksList(code, msg, total, tikTokBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("我的作品列表P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void getLikeWork(String worksId) {
        iModel.getLikeWork(worksId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("我的作品点赞列表P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // total stays 0 and the list null for any code other than 0.
                        int total = 0;
                        List<TikTokBean> tikTokBeanList = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            ChildClassBean childClassBean = gson.fromJson(data, ChildClassBean.class);
                            ChildClassBean.DataBean dataBean = childClassBean.getData();
                            total = dataBean.getTotal();
                            List<ChildClassBean.DataBean.ListBean> list = dataBean.getList();
                            tikTokBeanList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                ChildClassBean.DataBean.ListBean listBean = list.get(i);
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
                                tikTokBean.setNext_work_id("");
                                tikTokBean.setLook_count(listBean.getLook_count());
                                tikTokBean.setCreate_time(listBean.getCreate_time());
                                tikTokBean.setSkip_url(listBean.getSkip_url());
                                tikTokBean.setUid(listBean.getUid());
                                tikTokBeanList.add(tikTokBean);
                            }
                        }
                        iView.getLikeWork(code, msg, total, tikTokBeanList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("我的作品点赞列表P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void deleteWork(String worksId) {
        iModel.deleteWork(worksId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("删除作品P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.deleteWork(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network error is dropped entirely: nothing is logged and the view gets no callback
            // for a failed delete.
            @Override
            public void onError(String errorData) {
            }
        });
    }

    @Override
    public void goCareUser(String user_id) {
        iModel.goCareUser(user_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("去关注P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.goCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("去关注P", errorData);
                iView.getError(errorData);
            }
        });
    }

    @Override
    public void cancelCareUser(String user_id) {
        iModel.cancelCareUser(user_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("取消关注用户P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.cancelCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("取消关注用户P", errorData);
            }
        });
    }

    @Override
    public void getCommunityOtherUserInfo(String user_id) {
        iModel.getCommunityOtherUserInfo(user_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取社区他人用户信息P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // All four stay null or 0 for any code other than 0. The view gets them
                        // all in the same callback either way.
                        CommunityOtherCenterBean.DataBean.UserInfoBean userInfoBean = null;
                        List<InterestedUserBean> list = null;
                        int total = 0;
                        List<TikTokBean> tikTokBeanList = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            CommunityOtherCenterBean centerBean = gson.fromJson(data, CommunityOtherCenterBean.class);
                            CommunityOtherCenterBean.DataBean dataBean = centerBean.getData();
                            userInfoBean = dataBean.getUser_info();
                            list = dataBean.getInterested_user();

                            // The community list sits one level below data, so both the items and
                            // their total are read from this nested object rather than from data
                            // itself.
                            CommunityOtherCenterBean.DataBean.CommunityListBean communityListBean = dataBean.getCommunity_list();
                            List<CommunityOtherCenterBean.DataBean.CommunityListBean.ListBean> list1 = communityListBean.getList();
                            total = communityListBean.getTotal();

                            tikTokBeanList = new ArrayList<>();
                            for (int i = 0; i < list1.size(); i++) {
                                CommunityOtherCenterBean.DataBean.CommunityListBean.ListBean listBean = list1.get(i);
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
                                tikTokBean.setNext_work_id("");
                                tikTokBean.setLook_count(listBean.getLook_count());
                                tikTokBean.setCreate_time(listBean.getCreate_time());
                                tikTokBean.setSkip_url(listBean.getSkip_url());
                                tikTokBean.setUid(listBean.getUid());
                                // is_valid is the only field copied here beyond the base set
                                // shared with the other list conversions.
                                tikTokBean.setIs_valid(listBean.getIs_valid());
                                tikTokBeanList.add(tikTokBean);
                            }
                        }
                        // The argument order differs from the data order: user info, interested
                        // users, the converted list, then total last.
                        iView.getCommunityOtherUserInfo(code, msg, userInfoBean, list, tikTokBeanList, total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String errorData) {
                LogcatUtil.d("获取他人用户信息P", errorData);
                iView.getError(errorData);
            }
        });
    }

}
