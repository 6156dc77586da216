/*
 * Presenter for the college lesson screens: each request method passes its arguments to a
 * ModelImpl and handles the reply in an anonymous NetCallBack that parses the JSON text and hands
 * the values to the view. Every callback logs the raw reply, does nothing when the reply is empty,
 * and reads "code" and a message before anything else. Payload fields are read only on the success
 * code, which is 0 for most calls but 200 for lesson detail. Network errors go to iView.getError
 * in every method except lessonProgress. The only shared state is the view and model held in two
 * fields.
 */
package com.obmetra.compet.ui.college.mvp.lesson.presenter;

import com.google.gson.Gson;
import com.obmetra.compet.ui.college.entity.AddressBean;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.LessonDetailBean;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.lesson.contract.IContract;
import com.obmetra.compet.ui.college.mvp.lesson.model.IModel;
import com.obmetra.compet.ui.college.mvp.lesson.model.ModelImpl;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both fields are set once in the constructor and never reassigned, so every reply from every
 * request reaches the same view object.
 */
public class PresenterImpl implements IContract.IPresenter {

    /**
     * Receives every parsed result and every network error, always from inside a model callback
     * rather than from the request method itself.
     */
    IContract.IView iView;
    /**
     * Every request goes through this model; the presenter itself does no networking.
     */
    IModel iModel;

    /**
     * The model is built here rather than passed in, so each presenter owns its own ModelImpl.
     */
    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        iModel = new ModelImpl();
    }

    //获取学院课程列表
    @Override
    public void getCollegeLesson() {
        // No arguments are sent, so the course list does not depend on a token or user.
        iModel.getCollegeLesson(new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取学院课程P", data);
                // An empty reply calls neither getCollegeLesson nor getError on the view, so
                // nothing on screen changes.
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        // getInt and getString throw JSONException when a key is missing, which
                        // jumps to the catch and skips the view call.
                        int code = jsonObject1.getInt("code");
                        String message = jsonObject1.getString("message");
                        // Stays null unless the code is 0, so on any other code the view gets the
                        // code and message with a null course list.
                        List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCourses = null;
                        if (code == 0) {
                            Gson gson = new Gson();
                            // The same reply text is parsed a second time, this time by Gson into
                            // the full bean, only after the code check passed.
                            CollegeLessonBean collegeLessonBean = gson.fromJson(data, CollegeLessonBean.class);
                            CollegeLessonBean.DataBean dataBean = collegeLessonBean.getData();
                            categoryCourses = dataBean.getCategoryCourses();
                        }

                        iView.getCollegeLesson(code, message, categoryCourses);

                    } catch (JSONException e) {
                        // A parse failure is only printed; the view is not told.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("获取学院课程P", e);
                iView.getError(e);
            }
        });
    }

    //获取课程详情
    @Override
    public void getLessonDetail(String courseId, String token, String versionName) {
        // courseId, token and versionName go to the model unchanged; the callback below turns the
        // reply into an info bean plus a flagged task list.
        iModel.getLessonDetail(courseId, token, versionName, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取课程详情P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        // This endpoint reports its text under "msg" and uses 200 as its success
                        // code, unlike the other calls here, which use "message" and 0.
                        String message = jsonObject1.getString("msg");

                        // All three stay null when the code is not 200. lastLessonTaskBean also
                        // stays null when no entry's id matches the task to learn.
                        LessonDetailInfoBean lessonDetailInfoBean = null;
                        List<LessonTaskBean> lessonTaskBeanList = null;
                        LessonTaskBean lastLessonTaskBean = null;
                        List<LessonTaskBean> task_detail;


                        if (code == 200) {
                            JSONObject dataObject = jsonObject1.getJSONObject("data");
                            // isset_address is read as an int and decides below whether an address
                            // object is read; isWriteAddress is kept as text and passed straight
                            // into the info bean.
                            int isset_address = dataObject.getInt("isset_address");
                            String isWriteAddress = dataObject.getString("isWriteAddress");
                            AddressBean addressBean = null;
                            // The address object is read only when isset_address equals 1; for any
                            // other value addressBean is null in the info bean.
                            if (isset_address == 1) {
                                JSONObject addressObject = dataObject.getJSONObject("address");
                                String address_id = addressObject.getString("address_id");
                                String user_name = addressObject.getString("user_name");
                                String phone = addressObject.getString("phone");
                                String province_name = addressObject.getString("province_name");
                                String city_name = addressObject.getString("city_name");
                                String short_address = addressObject.getString("short_address");
                                // Province and city are joined with a bar, so "A" and "B" give
                                // "A|B"; AddressBean receives that single region string.
                                String region = province_name + "|" + city_name;
                                addressBean = new AddressBean(address_id, user_name, phone, region, short_address);
                            }
                            Gson gson = new Gson();
                            // The address part was read by hand above; everything else in the
                            // detail comes from this Gson parse of the same text.
                            LessonDetailBean lessonDetailBean = gson.fromJson(data, LessonDetailBean.class);
                            LessonDetailBean.DataBean dataBean = lessonDetailBean.getData();

                            String courseId = dataBean.getCourseId();
                            String cover = dataBean.getCover();
                            String title = dataBean.getTitle();
                            List<String> tagsName = dataBean.getTagsName();
                            String price = dataBean.getPrice();
                            String summary = dataBean.getSummary();
                            String assistantQrcode = dataBean.getAssistantQrcode();
                            // The id of the task to learn; entries below whose id equals it are
                            // marked selected and remembered.
                            String taskId = dataBean.getToLearnTask();
                            String type = dataBean.getTypeName();
                            boolean full = dataBean.isFull();
                            boolean isMember = dataBean.isIs_member();
                            boolean isCanBuy = dataBean.isIs_can_buy();
                            String not_can_buy_reason = dataBean.getNot_can_buy_reason();
                            boolean isFree = dataBean.isFree();
                            lessonDetailInfoBean = new LessonDetailInfoBean(courseId, cover, title, tagsName, price, summary, assistantQrcode, isWriteAddress, isset_address, addressBean, type, full, isMember, isCanBuy, not_can_buy_reason, isFree);
                            String third_link = dataBean.getThird_link();
                            lessonDetailInfoBean.setThird_link(third_link);

                            // Top-level entries whose getType is "chapter", "unit" or anything
                            // else, each later given four top and bottom line flags from its
                            // neighbours.
                            lessonTaskBeanList = dataBean.getCourse_chapter();
                            for (int i = 0; i < lessonTaskBeanList.size(); i++) {
                                LessonTaskBean lessonTaskBean = lessonTaskBeanList.get(i);
                                // Every top-level entry is reset to show false before its other
                                // flags are set.
                                lessonTaskBean.setShow(false);
                                // If several entries match, the last match in loop order wins, and
                                // a nested task checked later overwrites a top-level match.
                                if (lessonTaskBean.getId().equals(taskId)) {
                                    lessonTaskBean.setSelect(true);
                                    lastLessonTaskBean = lessonTaskBean;
                                } else {
                                    lessonTaskBean.setSelect(false);
                                }
                                // For the first entry a chapter keeps its flags as parsed, a unit
                                // loses only its section top line, and any other type loses only
                                // its task top line.
                                if (i == 0) {
                                    if (!lessonTaskBean.getType().equals("chapter")) {
                                        if (lessonTaskBean.getType().equals("unit")) {
                                            lessonTaskBean.setShowSectionTopLine(false);
                                        } else {
                                            lessonTaskBean.setShowTaskTopLine(false);
                                        }
                                    }

                                } else {
                                    if (i < lessonTaskBeanList.size()) {
                                        // The top lines depend on the entry before: after a
                                        // chapter both are off, otherwise both are on. For types
                                        // [chapter, unit, task], the unit at 1 gets them off and
                                        // the task at 2 gets them on.
                                        LessonTaskBean lessonTaskBean1 = lessonTaskBeanList.get(i - 1);
                                        boolean equals = lessonTaskBean1.getType().equals("chapter");
                                        if (equals) {
                                            lessonTaskBean.setShowSectionTopLine(false);
                                            lessonTaskBean.setShowTaskTopLine(false);
                                        } else {
                                            lessonTaskBean.setShowTaskTopLine(true);
                                            lessonTaskBean.setShowSectionTopLine(true);
                                        }

                                    }

                                }

                                // The last entry never has bottom lines. Before it, both bottom
                                // lines are off when the next entry is a chapter and on otherwise;
                                // in [unit, task, chapter] the task at 1 gets them off.
                                if (i == lessonTaskBeanList.size() - 1) {
                                    lessonTaskBean.setShowSectionBottomLine(false);
                                    lessonTaskBean.setShowTaskBottomLine(false);
                                } else {
                                    if (i < lessonTaskBeanList.size() - 1){
                                        LessonTaskBean lessonTaskBean1 = lessonTaskBeanList.get(i + 1);
                                        boolean equals = lessonTaskBean1.getType().equals("chapter");

                                        if (equals) {
                                            lessonTaskBean.setShowSectionBottomLine(false);
                                            lessonTaskBean.setShowTaskBottomLine(false);
                                        } else {
                                            lessonTaskBean.setShowSectionBottomLine(true);
                                            lessonTaskBean.setShowTaskBottomLine(true);
                                        }
                                    }

                                }
                                // Each entry carries its own nested task list, handled below with
                                // the same selection rule but line flags taken from position only,
                                // not type.
                                task_detail = lessonTaskBean.getTask_detail();
                                for (int j = 0; j < task_detail.size(); j++) {
                                    LessonTaskBean taskDetailBean = task_detail.get(j);
                                    if (taskDetailBean.getId().equals(taskId)) {
                                        taskDetailBean.setSelect(true);
                                        lastLessonTaskBean = taskDetailBean;
                                    } else {
                                        taskDetailBean.setSelect(false);
                                    }
                                    // First child: no top lines, bottom lines only when there are
                                    // more children. With 3 children, j=0 is top off and bottom
                                    // on, j=1 all on, j=2 top on and bottom off. With 1 child the
                                    // j=0 branch runs and 1 > 1 is false, so all four are off.
                                    if (j == 0) {
                                        taskDetailBean.setShowSectionTopLine(false);
                                        taskDetailBean.setShowTaskTopLine(false);
                                        taskDetailBean.setShowSectionBottomLine(task_detail.size() > 1);
                                        taskDetailBean.setShowTaskBottomLine(task_detail.size() > 1);
                                    } else if (j == task_detail.size() - 1) {

                                        taskDetailBean.setShowSectionTopLine(true);
                                        taskDetailBean.setShowTaskTopLine(true);
                                        taskDetailBean.setShowSectionBottomLine(false);
                                        taskDetailBean.setShowTaskBottomLine(false);
                                    } else {

                                        taskDetailBean.setShowSectionTopLine(true);
                                        taskDetailBean.setShowTaskTopLine(true);
                                        taskDetailBean.setShowSectionBottomLine(true);
                                        taskDetailBean.setShowTaskBottomLine(true);
                                    }
                                }
                            }
                        }

                        // The view gets the selected bean, the info bean and the flagged list
                        // together; on a non-200 code all three arrive null.
                        iView.getLessonDetail(code, message, lastLessonTaskBean, lessonDetailInfoBean, lessonTaskBeanList);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("获取课程详情P", e);
                iView.getError(e);
            }
        });
    }

    //购买课程
    @Override
    public void buyLessons(String json, String token) {
        // The request body arrives already encoded as json; the view only learns the code and
        // message.
        iModel.buyLessons(json, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("购买课程P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String message = jsonObject1.getString("message");
                        iView.buyLessons(code, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("购买课程P", e);
                iView.getError(e);
            }
        });
    }

    @Override
    public void createOrder(String json, String token) {
        // json and token are passed through to the model unchanged; the reply yields an order
        // number and creation time.
        iModel.createOrder(json, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("创建订单P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        // Order data is read only when the code is 0.
                        int code = jsonObject1.getInt("code");
                        String message = jsonObject1.getString("message");
                        // Both stay null when the code is not 0, and the view is still called with
                        // them.
                        String sn = null;
                        String createdTime = null;
                        if (code == 0) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            sn = jsonObject.getString("sn");
                            createdTime = jsonObject.getString("createdTime");
                        }

                        iView.createOrder(code, message, sn, createdTime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unlike the other methods, a parse failure here also reaches the view
                        // through getError with the exception message.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("创建订单P", e);
                iView.getError(e);
            }
        });
    }

    // 课程支付宝支付订单
    @Override
    public void payAliOrder(String orderSn, String token) {
        // The order number from createOrder is sent with the token to request the payment string
        // for this order.
        iModel.payAliOrder(orderSn, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("课程支付宝支付订单P", data);

                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String message = jsonObject1.getString("message");
                        // The Alipay order string is passed on untouched, and is null when the
                        // code is not 0.
                        String alipay_order = null;
                        if (code == 0) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            alipay_order = jsonObject.getString("alipay_order");
                        }
                        iView.payAliOrder(code, message, alipay_order);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("支付订单P", e);
                iView.getError(e);
            }
        });
    }

    @Override
    public void payWXOrder(String orderSn, String token) {
        iModel.payWXOrder(orderSn, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("课程微信支付订单P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String message = jsonObject1.getString("message");
                        WeChatBean weChatBean = null;
                        if (code == 0) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            // The WeChat order object sits inside data; its seven fields are read
                            // as strings and handed to WeChatBean in this order.
                            JSONObject wxpay_order = jsonObject.getJSONObject("wxpay_order");
                            String appid = wxpay_order.getString("appid");
                            String partnerid = wxpay_order.getString("partnerid");
                            String prepayid = wxpay_order.getString("prepayid");
                            // The key "package" is held as packageName because package is a
                            // reserved word in Java.
                            String packageName = wxpay_order.getString("package");
                            String noncestr = wxpay_order.getString("noncestr");
                            // getString also accepts a numeric value and returns it as text, so a
                            // number or a string timestamp both work here.
                            String timestamp = wxpay_order.getString("timestamp");
                            String sign = wxpay_order.getString("sign");

                            weChatBean = new WeChatBean(appid, partnerid, prepayid, packageName, noncestr, timestamp, sign);


                        }
                        iView.payWXOrder(code, message, weChatBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse failure is printed and logged, and the view is not called.
                        LogcatUtil.d("课程微信支付订单P", e.toString());
                    }
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("课程微信支付订单P", e);
                iView.getError(e);
            }
        });
    }

    //优惠卷兑换
    @Override
    public void discountConversion(String couponCode, String token) {
        // Only the code and message reach the view; no payload is read from the reply.
        iModel.discountConversion(couponCode, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("优惠券兑换P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        iView.discountConversion(code, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("优惠券兑换P", e);
                iView.getError(e);
            }
        });
    }

    //查询优惠卷列表
    @Override
    public void discountCouponList(String courseId, String token) {
        iModel.discountCouponList(courseId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("优惠券列表P", data);
                if (!data.isEmpty()) {
                    // Created before parsing, so the view always gets a list, empty when data is
                    // missing or holds no items.
                    List<CouponCodeBean> couponCodeBeanList = new ArrayList<>();
                    Gson gson = new Gson();
                    // Unlike the other callbacks this reply is parsed only by Gson, with no
                    // JSONException handler around it.
                    DiscountListBean discountListBean = gson.fromJson(data, DiscountListBean.class);
                    int code = discountListBean.getCode();
                    String message = discountListBean.getMessage();
                    List<DiscountListBean.DataBean> dataBeans = discountListBean.getData();

                    // A null data list ends the loop before the first pass, so the code and
                    // message still reach the view with an empty list.
                    for (int i = 0; dataBeans != null && i < dataBeans.size(); i++) {
                        CouponCodeBean couponCodeBean = new CouponCodeBean();
                        DiscountListBean.DataBean dataBean = dataBeans.get(i);
                        // Rate, created time, deadline and multiply flag come from the batch,
                        // while title, code and status come from the item; two items give two
                        // beans in the same order.
                        DiscountListBean.DataBean.BatchBean batchBean = dataBean.getBatch();

                        couponCodeBean.setRate(batchBean.getRate());
                        couponCodeBean.setName(dataBean.getTargetCourseTitle());
                        couponCodeBean.setCreatedTime(batchBean.getCreatedTime());
                        couponCodeBean.setDeadline(batchBean.getDeadline());
                        couponCodeBean.setIs_multiply(batchBean.getIs_multiply());
                        couponCodeBean.setCode(dataBean.getCode());
                        couponCodeBean.setCoupon_status(dataBean.getCoupon_status());
                        couponCodeBeanList.add(couponCodeBean);
                    }

                    iView.discountCouponList(code, message, couponCodeBeanList);
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("优惠券列表P", e);
                iView.getError(e);
            }
        });
    }

    // 获取课程回放地址
    @Override
    public void lessonReplayUrl(String watchTime, String taskId, String activityId, String playType, String token, LessonTaskBean lessonTaskBean) {
        // Only taskId and token go to the model. The other arguments are handed back unchanged
        // with the reply, so the view can start playback without keeping its own state.
        iModel.lessonReplayUrl(taskId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("课程回放地址P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String message = jsonObject1.getString("message");
                        // Stays null unless the code is 0; the view still gets the caller's
                        // arguments either way.
                        String play_url = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject1.getJSONObject("data");
                            play_url = dataObject.getString("play_url");
                        }
                        // The URL is returned together with the watch time, ids, play type and
                        // task bean the caller passed in.
                        iView.lessonReplayUrl(code, message, play_url, watchTime, taskId, activityId, playType, lessonTaskBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("课程回放地址P", e);
                iView.getError(e);
            }
        });
    }

    @Override
    public void getLiveUrl(String watchTime, String taskId, String activityId, String playType, String token, LessonTaskBean lessonTaskBean) {
        // Like the replay request, only taskId and token are sent; the other arguments return to
        // the view with the live URL.
        iModel.getLiveUrl(taskId, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("获取直播地址P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String message = jsonObject1.getString("message");
                        // Null unless the code is 0, in which case it is read from data.
                        String play_url = null;
                        if (code == 0) {
                            JSONObject dataObject = jsonObject1.getJSONObject("data");
                            play_url = dataObject.getString("play_url");
                        }
                        iView.getLiveUrl(code, message, play_url, watchTime, taskId, activityId, playType, lessonTaskBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("获取直播地址P", e);
                iView.getError(e);
            }
        });
    }

    @Override
    public void updateAddress(String addressId, String receiver, String phone, String area, String detailAddress) {
        // No token is passed to this model call, unlike most requests here.
        iModel.updateAddress(addressId, receiver, phone, area, detailAddress, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("更新地址P", data);
                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String message = jsonObject1.getString("message");
                        // Holds the server's address_id on code 0 and null otherwise.
                        String add_id = null;
                        if (code == 0) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            add_id = jsonObject.getString("address_id");
                        }

                        iView.updateAddress(code, message, add_id);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String e) {
                LogcatUtil.d("更新地址P", e);
                iView.getError(e);

            }
        });
    }

    //记录课程进度
    @Override
    public void lessonProgress(String json, String token) {
        // The progress record is sent as the given json body with the token; the reply returns
        // learning progress and a task result status.
        iModel.lessonProgress(json, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                LogcatUtil.d("课程进度记录P", data);

                if (!data.isEmpty()) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(data);
                        int code = jsonObject1.getInt("code");
                        String message = jsonObject1.getString("message");
                        // Both stay null unless the code is 0; note the view receives progress
                        // before status, the reverse of the read order.
                        String status = null;
                        String progress = null;
                        if (code == 0) {
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            // learnprogress and task_result_status are both read as text, so any
                            // numeric value arrives as its string form.
                            progress = jsonObject.getString("learnprogress");
                            status = jsonObject.getString("task_result_status");
                        }
                        iView.lessonProgress(code, message, progress, status);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onError(String e) {
                // A network error here is only logged; unlike every other method the view is not
                // told.
                LogcatUtil.d("课程进度记录P", e);
            }
        });
    }

}
