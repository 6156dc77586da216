package com.obmetra.compet.ui.home.mvp.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;
import com.obmetra.compet.ui.home.entity.GroupBean;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.ui.home.entity.HotCityBean;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.model.IModel;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that forwards home-page requests to the model and passes the parsed
 * responses back to the view.
 */
public class PresenterImpl implements IContract.IPresenter {

    /**
     * Every callback calls iView without a null check, so it must be set before any response
     * arrives.
     */
    IContract.IView iView;
    /**
     * Every request method calls iModel directly, so it must be set before the first call.
     */
    IModel iModel;

    /**
     * 竞赛团队信息
     * @param contest_id
     */
    @Override
    public void competeTeamInfo(String contest_id) {

        iModel.competeTeamInfo(contest_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("竞赛团队信息P", json);
                // An empty body is dropped with no view callback and no getError. The body must be
                // non-null, since isEmpty is called on it.
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        String str_contest_id = null;
                        String contest_name = null;
                        List<CompeteTeamBean.DataBean.EnterTeamsBean> enter_teams = null;
                        List<CompeteTeamBean.DataBean.CreateTeamsBean> create_teams = null;

                        if (code == 0) {
                            // Gson binds the body only on code 0, so error responses are never
                            // mapped to the bean. code and msg come from the JSONObject parse
                            // above.
                            CompeteTeamBean bean = new Gson().fromJson(json, CompeteTeamBean.class);

                            CompeteTeamBean.DataBean data = bean.getData();

                            str_contest_id = data.getContest_id();

                            contest_name = data.getContest_name();

                            enter_teams = data.getEnter_teams();

                            create_teams = data.getCreate_teams();
                        }

                        // On a non-zero code every data argument is null, so the view must check
                        // code before reading them.
                        iView.competeTeamInfo(code, msg, str_contest_id, contest_name, enter_teams, create_teams);



                    } catch (JSONException e) {
                        e.printStackTrace();

                        iView.getError(e.getMessage());
                    }
                }
            }

            // Network errors are only logged here; the view is not notified and keeps whatever
            // state it had.
            @Override
            public void onError(String error) {
                LogcatUtil.d("竞赛团队信息P", error);
            }
        });
    }

    /**
     * 交流群列表
     */
    @Override
    public void getCommunicationGroupList() {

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

                        if (code == 0) {
                            GroupBean bean = new Gson().fromJson(json, GroupBean.class);

                            list = bean.getData().getList();
                        }

                        iView.getCommunicationGroupList(code, msg, list);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("交流群列表P", error);
            }
        });
    }

    /**
     * 竞赛、活动统一支付
     * @param uid
     * @param goods_id
     */
    @Override
    public void payCompeteAndActive(String from_type, String uid, String goods_id) {
        iModel.payCompeteAndActive(from_type, uid, goods_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("竞赛、活动统一支付P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        // The payment response carries its text under "message", not "msg"; if
                        // that key is missing the whole response goes to getError, even when code
                        // is 0.
                        String msg = jsonObject.getString("message");

                        String type = null;
                        String alipay_order = null;
                        WeChatBean weChatBean = null;

                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            type = data.getString("pay_type");

                            // A pay_type of "1" fills only alipay_order and "2" fills only
                            // weChatBean; any other value reaches the view with both null, while
                            // type still holds the raw value.
                            if (type.equals("1")) {

                                alipay_order = data.getString("alipay_order");

                            } else if (type.equals("2")) {
                                // All seven wxpay_order fields are required. One missing key
                                // throws before WeChatBean is built, so the view gets getError and
                                // never a partially filled bean.
                                JSONObject wxpay_order = data.getJSONObject("wxpay_order");

                                String appid = wxpay_order.getString("appid");
                                String partnerid = wxpay_order.getString("partnerid");
                                String prepayid = wxpay_order.getString("prepayid");
                                String packageX = wxpay_order.getString("package");
                                String noncestr = wxpay_order.getString("noncestr");
                                String timestamp = wxpay_order.getString("timestamp");
                                String sign = wxpay_order.getString("sign");

                                weChatBean = new WeChatBean(appid, partnerid, prepayid, packageX, noncestr, timestamp, sign);

                            }
                        }

                        iView.payCompeteAndActive(code, msg, type, alipay_order, weChatBean);
                    } catch (JSONException e) {
                        e.printStackTrace();

                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("竞赛、活动统一支付P", error);
            }
        });
    }

    /**
     * 获取评选小程序token
     */
    @Override
    public void getChooseToken() {

        iModel.getChooseToken(new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("获取评选小程序token", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // token starts as an empty string rather than null, so on a non-zero code
                        // the view receives "".
                        String token = "";

                        if (code == 0) {

                            JSONObject data = jsonObject.getJSONObject("data");

                            token = data.getString("choose_token");
                        }

                        iView.getChooseToken(code, msg, token);
                    } catch (JSONException e) {
                        e.printStackTrace();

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
    public void getHomeCareList(int page, int pageSize) {
        iModel.getHomeCareList(page, pageSize, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("获取首页关注列表P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        List<HomeCareBean.DataBean.ListBean> list = null;
                        // On a non-zero code the view gets null lists, zero counts, an empty
                        // day_message and an is_login of false.
                        int total_num = 0;
                        int total_page = 0;
                        String day_message = "";
                        int follows = 0;
                        boolean is_login = false;

                        List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus = null;

                        if (code == 0) {

                            HomeCareBean bean = new Gson().fromJson(json, HomeCareBean.class);

                            HomeCareBean.DataBean data = bean.getData();

                            list = data.getList();

                            total_num = data.getTotal_num();

                            total_page = data.getTotal_page();

                            day_message = data.getDay_message();

                            follows = data.getFollows();

                            is_login = data.isIs_login();

                            recommend_focus = data.getRecommend_focus();
                        }

                        iView.getHomeCareList(code, msg, list, total_num, total_page, day_message, follows, is_login, recommend_focus);
                    } catch (JSONException e) {
                        e.printStackTrace();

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
     * @param user_id
     * @param mobile
     */
    @Override
    public void getHelpOrganizationVerifyCode(String user_id, String mobile) {
        iModel.getHelpOrganizationVerifyCode(user_id, mobile, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("获取协办单位验证码P", json);
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Only code and msg are forwarded; the response body carries nothing else
                        // this method uses.
                        iView.getHelpOrganizationVerifyCode(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();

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
     * @param enrol_id
     */
    @Override
    public void getJoinFriendList(int page, int pageSize, String enrol_id) {
        iModel.getJoinFriendList(page, pageSize, enrol_id, new NetCallBack<String>() {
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

                        if (code == 0) {

                            JSONObject data = jsonObject.getJSONObject("data");

                            JSONArray array = data.getJSONArray("enter_list");

                            // total_page and enter_list are both required once code is 0; a
                            // missing one throws and the view is not called.
                            total_page = data.getInt("total_page");

                            // The list is created fresh on code 0, so an empty enter_list yields
                            // an empty list, while null means the request did not succeed.
                            list = new ArrayList<>();


                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);

                                String uid = item.getString("uid");

                                String avatar = item.getString("avatar");

                                String sex = item.getString("sex");

                                String nick_name = item.getString("nick_name");

                                String univs_id = item.getString("univs_id");

                                String univs_name = item.getString("univs_name");

                                String major = item.getString("major");

                                int is_follow = item.getInt("is_follow");

                                String level = item.getString("level");

                                String level_name = item.getString("level_name");

                                String show_energy = item.getString("show_energy");

                                String vip_level = item.getString("vip_level");

                                String last_time = item.getString("last_time");

                                // Every key read above is required in every item. One missing key
                                // in any item throws out of the loop and drops the whole page.
                                list.add(new FansOrCareBean(uid, avatar, sex, nick_name, univs_id, univs_name, major, is_follow, level, level_name, show_energy, vip_level, last_time));
                            }
                        }

                        iView.getJoinFriendList(code, msg, list, total_page);

                    } catch (JSONException e) {
                        // Here a parse failure is only printed and the view is not told, while a
                        // network error does reach getError. Most methods above do the reverse.
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取活动参与的小伙伴P", error);

                iView.getError(error);
            }
        });
    }

    /**
     * 推荐主办方-推荐列表
     * @param page
     * @param pageSize
     */
    @Override
    public void organizerRecommendList(int page, int pageSize) {
        iModel.organizerRecommendList(page, pageSize, new NetCallBack<String>() {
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

                        // This endpoint treats code 200 as success, not 0 as most methods here do;
                        // only then are list and total_page filled, otherwise the view gets a null
                        // list and a total_page of 0.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            total_page = data.getInt("total_page");

                            JSONArray array = data.getJSONArray("list");

                            // As with the other paged lists, an empty "list" array gives an empty,
                            // non-null list; null means the code was not 200.
                            list = new ArrayList<>();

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

                        iView.organizerRecommendList(code, msg, total_page, list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("推荐主办方-推荐列表P", error);
            }
        });
    }

    /**
     * 推荐主办方-关注列表
     * @param page
     * @param pageSize
     */
    @Override
    public void organizerCareList(int page, int pageSize, String type) {
        iModel.organizerCareList(page, pageSize, type, new NetCallBack<String>() {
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

                        // Success is code 200 here as well; any other code sends a null list and a
                        // total_page of 0 to the view.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            total_page = data.getInt("total_page");

                            JSONArray array = data.getJSONArray("list");

                            list = new ArrayList<>();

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

                        iView.organizerCareList(code, msg, total_page, list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("推荐主办方-关注列表P", error);
            }
        });
    }

    /**
     * 获取城市数据
     */
    @Override
    public void getCityData() {

        iModel.getCityData(new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("获取城市数据P", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");

                        // On a non-zero code the view gets a null list. On code 0 the list is
                        // never empty because of the 全国 entry. msg is not read for this endpoint;
                        // only code reaches the view.
                        List<HotCityBean.DataBean.CitysBean> list = null;

                        //添加全国字段显示
                        if (code == 0) {

                            list = new ArrayList<>();

                            HotCityBean bean = new Gson().fromJson(json, HotCityBean.class);

                            HotCityBean.DataBean data = bean.getData();

                            // A leading "全国" entry goes ahead of the server's cities, so the view
                            // always gets one more entry than the server sent. For example, 5
                            // cities arrive as 6 entries with 全国 at index 0.
                            list.add(new HotCityBean.DataBean.CitysBean("全国"));

                            for (int i = 0; i < data.getCitys().size(); i++) {
                                list.add(data.getCitys().get(i));
                            }

                            //默认都不选中
                            for (int i = 0; i < list.size(); i++) {
                                // This clears any check state that came in the response as well as
                                // on the added entry, so the view starts with nothing selected.
                                list.get(i).setCheck(false);
                            }
                        }

                        iView.getCityData(code, list);

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取城市数据P", error);
            }
        });
    }
    
    /**
     * 意见反馈获取七牛云token
     */
    @Override
    public void getQiNiuToken(String from) {

        iModel.getQiNiuToken(from, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("意见反馈获取七牛云tokenP", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // All three stay null on a non-zero code. A parse failure is only printed,
                        // while a network error reaches getError.
                        String up_token = null;
                        String file_domain = null;
                        String up_key = null;

                        if (code == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");

                            up_token = data.getString("up_token");

                            file_domain = data.getString("file_domain");

                            up_key = data.getString("up_key");
                        }

                        iView.getQiNiuToken(code, msg, up_token, file_domain, up_key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("意见反馈获取七牛云tokenP", error);

                iView.getError(error);
            }
        });
    }

    /**
     * 申请协办单位
     */
    @Override
    public void applyHelpOrganization(ApplyHelpOrganizationBean bean) {
        iModel.applyHelpOrganization(bean, new NetCallBack<String>() {


            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("申请协办单位P", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        iView.applyHelpOrganization(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure here is neither logged nor passed to the view, so the caller gets
            // no callback.
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 点赞和取消点赞
     */
    @Override
    public void goShortVideoLike(int type, String small_video_id) {
        iModel.goShortVideoLike(type, small_video_id, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("点赞和取消点赞P", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        iView.goShortVideoLike(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // As with applyHelpOrganization, a network failure produces no log and no view
            // callback.
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 去关注用户
     */
    @Override
    public void goCareUser(String concern_uid) {

        iModel.goCareUser(concern_uid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("去关注P", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        iView.goCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("去关注P", error);

                // Network errors for following a user reach the view. Cancelling a follow below
                // only logs them.
                iView.getError(error);
            }
        });
    }

    /**
     * 取消关注用户
     * @param concern_uid
     */
    @Override
    public void cancelCareUser(String concern_uid) {
        iModel.cancelCareUser(concern_uid, new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("取消关注用户P", json);

                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        iView.cancelCareUser(code, msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("取消关注用户P", error);
            }
        });
    }

    /**
     * 动态搜索所有热门标签
     * @param enrol_id
     */
    @Override
    public void getHotLabel(String enrol_id) {
        // enrol_id is not sent to the model. It only picks the ordering below, and it must be
        // non-null because equals is called on it.
        iModel.getHotLabel(new NetCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("大家都在搜P", json);

                // Unlike the other callbacks, there is no empty-body check here. A body that
                // org.json cannot parse lands in the catch, which only prints, so the view gets no
                // callback at all.
                try {
                    JSONObject jsonObject = new JSONObject(json);

                    int code = jsonObject.getInt("code");

                    String msg = jsonObject.getString("msg");

                    List<HotSearchClassBean.DataBean.ListBean> hotList = null;

                    // Success for this endpoint is code 200; on any other code hotList stays null
                    // when it reaches the view.
                    if (code == 200) {

                        HotSearchClassBean bean = new Gson().fromJson(json, HotSearchClassBean.class);

                        HotSearchClassBean.DataBean data = bean.getData();

                        //首页搜索显示所有
                        if (enrol_id.equals("home")) {
                            hotList = data.getList();
                        } else {
                            hotList = data.getList();

                            HotSearchClassBean.DataBean.ListBean hotBean = null;

                            //将动态热搜榜移到列表最前
                            for (int i = 0; i < hotList.size(); i++) {
                                // For callers other than "home", the entry titled 动态热搜榜 is moved
                                // to the front. The list returned by the bean is changed in place
                                // rather than copied.
                                HotSearchClassBean.DataBean.ListBean listBean = hotList.get(i);

                                if (listBean.getTitle().equals("动态热搜榜")) {
                                    hotList.remove(i);
                                    hotBean = listBean;
                                }
                            }

                            hotList.add(0, hotBean);
                        }
                    }

                    iView.getHotLabel(code, msg, hotList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("大家都在搜P", error);
            }
        });
    }
}
