/*
 * Presenter between a question-bank and interpreting-exam view and its model. Each public method
 * calls the IModel method of the same name with a NetCallBack. When the callback fires, it parses
 * the JSON text and reports to the IView method of the same name, or to getError. Parsing mixes
 * org.json lookups and Gson mapping, and endpoints differ on the success code (0 or 200) and on
 * the text key (msg or message). The only state is the view and model held in fields, and one
 * request chains a second: the exam-status handler may fetch paper info before the view hears
 * anything.
 */
package com.obmetra.compet.ui.college.mvp.question.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.obmetra.compet.ui.college.entity.CalendarChildBean;
import com.obmetra.compet.ui.college.entity.ChooseSubjectBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.CreateQuestionBankOrderDetailBean;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.DoingQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamQuestionBean;
import com.obmetra.compet.ui.college.entity.InterpretExamStatusBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.QuestionBankDetailBean;
import com.obmetra.compet.ui.college.entity.QuestionBankListBean;
import com.obmetra.compet.ui.college.entity.QuestionBankTabBean;
import com.obmetra.compet.ui.college.entity.QuestionDetailInfoBean;
import com.obmetra.compet.ui.college.entity.UseTimeBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.question.contract.IContract;
import com.obmetra.compet.ui.college.mvp.question.model.IModel;
import com.obmetra.compet.ui.college.mvp.question.model.ModelImpl;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.mine.entity.MyOrderQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.StringUtils;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PresenterImpl implements IContract.IPresenter {

    /**
     * The view given to the constructor and never replaced; every result and every error in this
     * class is reported through it, from inside the model's callbacks.
     */
    IContract.IView iView;
    /**
     * Built as a ModelImpl in the constructor rather than passed in, so only the view is chosen by
     * the caller; every request in this class goes through this one model.
     */
    IModel iModel;

    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        this.iModel = new ModelImpl();
    }

    /**
     * 获取七牛云token
     */
    @Override
    public void getVideoQiNiuToken(String type) {
        // Asks the model for upload credentials of the given type. A parse failure and a network
        // failure both reach getError with the tag 3, so both failure routes of this request share
        // one tag.
        iModel.getVideoQiNiuToken(type, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取七牛云tokenP-onSuccess", result);
                // An empty body is dropped here: neither the view's success method nor getError is
                // called for it.
                if (!result.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // getInt throws JSONException when code is absent or not a number, which
                        // lands in the catch below; msg is read with getString too, so a response
                        // without msg also fails as a whole.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        String uptoken = null;
                        String fileDomain = null;
                        String upKey = null;
                        // The three credential fields are read only for code 0, and all three must
                        // then be present in data or the whole response falls to the catch; for
                        // any other code they reach the view as null alongside the server's code
                        // and msg.
                        if (code == 0){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            uptoken = dataObject.getString("up_token");
                            fileDomain = dataObject.getString("file_domain");
                            upKey = dataObject.getString("up_key");
                        }
                        iView.getVideoQiNiuToken(code,msg,uptoken,fileDomain,upKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("获取七牛云tokenP-Exception:", e.getMessage());
                        iView.getError(e.getMessage(),3);
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取七牛云tokenP-onError:", error);
                iView.getError(error,3);
            }
        });
    }


    /**
     * 口译考试状态
     * */
    @Override
    public void interpretExamStatus(String courseId, String taskId, String eduToken, String token) {
        // Fetches the exam status with eduToken. The separate token argument is not used for this
        // request; it is kept, together with taskId, for the follow-up paper-info request.
        iModel.interpretExamStatus(courseId, taskId, eduToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("口译考试状态P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        // Defaults the view receives when code is not 0: length and is_show_score
                        // stay 0, and every string and the paper data stay null.
                        int length = 0;
                        String status = null;
                        InterpretExamStatusBean.DataBean.TestpaperDataBean testpaper_data = null;
                        String id = null;
                        String audioUrl = null;
                        String testpaperStartTime = null;
                        String testpaperEndTime = null;
                        String testMode = null;
                        int is_show_score = 0;
                        // The view receives the contest id from the server response (null when
                        // code is not 0).
                        String contest_id = null;
                        if (code == 0){
                            Gson gson = new Gson();
                            // Gson maps the whole response text, not only data. For code 0 this
                            // relies on data and data.example being present, since the results of
                            // getData and getExample are used directly.
                            InterpretExamStatusBean examStatusBean = gson.fromJson(result, InterpretExamStatusBean.class);
                            InterpretExamStatusBean.DataBean dataBean = examStatusBean.getData();
                            length = dataBean.getTestpaperLength();
                            status = dataBean.getTestpaperStatus();
                            testpaper_data = dataBean.getTestpaperData();
                            testpaperStartTime = dataBean.getTestpaperStartTime();
                            testpaperEndTime = dataBean.getTestpaperEndTime();
                            testMode = dataBean.getTestMode();
                            is_show_score = dataBean.getIs_show_score();
                            contest_id = dataBean.getContest_id();
                            InterpretExamStatusBean.DataBean.ExampleBean example = dataBean.getExample();
                            audioUrl = example.getAudioUrl();
                            id = example.getId();
                        }
                        // The paper-info request runs only when the status call succeeded, paper
                        // data exists, and both taskId and token are non-empty. Otherwise the
                        // status goes to the view directly. Either way the view hears back once
                        // per successful response.
                        if (code == 0 && testpaper_data != null
                                && !TextUtils.isEmpty(taskId) && !TextUtils.isEmpty(token)) {
                            fetchTestpaperInfoAndDeliver(taskId, token, code, message, length, status,
                                    testpaper_data, id, audioUrl, testpaperStartTime, testpaperEndTime,
                                    testMode, is_show_score, contest_id);
                        } else {
                            deliverInterpretExamStatus(code, message, length, status, testpaper_data, id, audioUrl,
                                    testpaperStartTime, testpaperEndTime, testMode, is_show_score, contest_id);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("口译考试状态P", e.getMessage());
                        iView.getError(e.getMessage(),1);
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("口译考试状态P", error);
                iView.getError(error,1);
            }
        });
    }

    /**
     * Hands the collected status fields to the view unchanged; the direct path and every outcome
     * of the paper-info request end here, so interpretExamStatus on the view is the one delivery
     * point for a status response.
     */
    private void deliverInterpretExamStatus(int code, String message, int length, String status,
                                            InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData,
                                            String id, String audioUrl, String testpaperStartTime,
                                            String testpaperEndTime, String testMode,
                                            int is_show_score, String contest_id) {
        iView.interpretExamStatus(code, message, length, status,
                testpaperData, id, audioUrl,
                testpaperStartTime, testpaperEndTime, testMode,
                is_show_score, contest_id);
    }

    /**
     * Runs a second request for paper info and then delivers the status. The code and message
     * delivered are the status call's, never the paper-info call's; the paper-info response can
     * only change testpaperData. Example: status code 0 with paper data, paper-info answering code
     * 500, so testpaperData is left as it was and the view still gets code 0.
     */
    private void fetchTestpaperInfoAndDeliver(String taskId, String alv2ApiToken, int code,
                                              String message, int length, String status,
                                              InterpretExamStatusBean.DataBean.TestpaperDataBean testpaperData,
                                              String id, String audioUrl, String testpaperStartTime,
                                              String testpaperEndTime, String testMode,
                                              int is_show_score, String contest_id) {
        iModel.getTestpaperInfo(taskId, alv2ApiToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("口译考试状态P-testpaperInfo", result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int c = jsonObject.getInt("code");
                        // This endpoint signals success with 200, unlike the status endpoint's 0;
                        // any other code leaves testpaperData untouched.
                        if (c == 200) {
                            Gson gson = new Gson();
                            ExamInfoBean examInfoBean = gson.fromJson(result, ExamInfoBean.class);
                            if (examInfoBean.getData() != null
                                    && examInfoBean.getData().getPaper_info() != null) {
                                // applyPaperInfoInstructions is called on the same object that is
                                // passed on below, so whatever it sets is seen by the view in the
                                // delivery that follows; it is skipped when data or paper_info is
                                // missing.
                                testpaperData.applyPaperInfoInstructions(examInfoBean.getData().getPaper_info());
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged; control leaves the try and still reaches
                        // the delivery below, so the view gets the status without the paper-info
                        // additions.
                        LogcatUtil.d("口译考试状态P-testpaperInfo", e.getMessage());
                    }
                }
                // Runs after the try whatever happened inside it, an empty body included, so each
                // successful paper-info response leads to exactly one delivery.
                deliverInterpretExamStatus(code, message, length, status, testpaperData, id, audioUrl,
                        testpaperStartTime, testpaperEndTime, testMode, is_show_score, contest_id);
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("口译考试状态P-testpaperInfo", error);
                // A network failure of the follow-up request is not reported through getError; the
                // status already fetched is delivered as it was.
                deliverInterpretExamStatus(code, message, length, status, testpaperData, id, audioUrl,
                        testpaperStartTime, testpaperEndTime, testMode, is_show_score, contest_id);
            }
        });
    }


    /**
     * 口译考试题目
     * */
    @Override
    public void interpretExamQuestion(String courseId, String taskId, String eduToken) {
        // Loads the questions of an exam; both a parse failure and a network failure reach
        // getError tagged 2.
        iModel.interpretExamQuestion(courseId, taskId, eduToken, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("口译考试题P-Success", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");

                        String currentQuestionId = null;
                        int restTime = 0;
                        List<InterpretExamQuestionBean.DataBean.StudentQuestionBean> studentQuestion = null;
                        // For code 0 Gson fills the current question id, remaining time and
                        // question list; otherwise the view gets restTime 0 and null for the id
                        // and the list, with the server's code and message.
                        if (code == 0){
                            Gson gson = new Gson();
                            InterpretExamQuestionBean examQuestionBean = gson.fromJson(result, InterpretExamQuestionBean.class);
                            InterpretExamQuestionBean.DataBean dataBean = examQuestionBean.getData();
                            currentQuestionId = dataBean.getCurrentQuestionId();
                            restTime = dataBean.getRestTime();
                            studentQuestion = dataBean.getStudentQuestion();
                        }
                        iView.interpretExamQuestion(code, message, restTime, currentQuestionId, studentQuestion);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("口译考试题P-Exception", e.getMessage());
                        iView.getError(e.getMessage(),2);
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("口译考试题P-Error", error);
                iView.getError(error,2);
            }
        });
    }


    /**
     * 提交答案或提交试卷
     * */
    @Override
    public void interpretSubmitResult(String json, String token) {
        // Sends an answer or a whole-paper submission. This handler uses opt lookups instead of
        // get, so missing fields fall back to defaults instead of failing the parse.
        iModel.interpretSubmitResult(json, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("提交答案或提交试卷P", result);
                // There is no empty-body check here: an empty string makes the JSONObject
                // constructor throw JSONException, so it reaches getError tagged 4 like any
                // malformed body.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A response without code yields -1, which never matches the success check
                    // below.
                    int code = jsonObject.optInt("code", -1);
                    // Prefers the message key and falls back to msg. Example: a body of code 0,
                    // msg ok and data holding nextQuestionId q2 gives code 0, message ok,
                    // nextQuestionId q2 and testResult false, because testResult is absent.
                    String messageKey = jsonObject.has("message") ? "message" : "msg";
                    String message = jsonObject.optString(messageKey, "");
                    String nextQuestionId = null;
                    boolean testResult = false;
                    // nextQuestionId stays null unless code is 0 and data is an object; when data
                    // is present but lacks the key it becomes an empty string, so both null and
                    // empty can mean no id.
                    if (code == 0 && jsonObject.has("data")) {
                        JSONObject dataObject = jsonObject.optJSONObject("data");
                        if (dataObject != null) {
                            nextQuestionId = dataObject.optString("nextQuestionId", "");
                            testResult = dataObject.optBoolean("testResult", false);
                        }
                    }
                    iView.interpretSubmitResult(code, message, testResult, nextQuestionId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogcatUtil.d("提交答案或提交试卷P", e.getMessage());
                    iView.getError(e.getMessage(),4);
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("提交答案或提交试卷P", error);
                iView.getError(error,4);
            }
        });
    }

    /**
     *  学院题库列表
     * */
    @Override
    public void getQuestionBank(String token) {
        // Loads the question-bank home summary. Success here is code 200 and the text key is msg.
        iModel.getQuestionBank(token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("学院题库列表P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        DoingQuestionBean doingQuestion = null;
                        String collectQuestionNum = null;
                        String doQuestionNum = null;
                        int is_doing_question = 0;
                        String startTime = null;
                        String endTime = null;
                        // These two lists start empty rather than null, so the view receives lists
                        // even when the user is logged out or code is not 200.
                        List<String> doingList = new ArrayList<>();
                        List<CalendarChildBean> calendarChildBeans = new ArrayList<>();
                        int isLogin = 0;
                        if (code == 200){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // is_login is required whenever code is 200. Everything below is read
                            // only for the value 1, so a logged-out user gets code, msg and
                            // isLogin with the other values at their defaults.
                            isLogin = dataObject.getInt("is_login");
                            //当用户已登录时
                            if (isLogin == 1){
                                collectQuestionNum = dataObject.getString("collect_question_num");
                                doQuestionNum = dataObject.getString("do_question_num");
                                is_doing_question = dataObject.getInt("is_doing_question");
                                // doing_question is read only when is_doing_question is 1, and all
                                // its fields and its tags array must then be present; tags keep
                                // the server's order.
                                if (is_doing_question == 1){
                                    JSONObject doingQuestionObject = dataObject.getJSONObject("doing_question");
                                    String title = doingQuestionObject.getString("title");
                                    String course_id = doingQuestionObject.getString("course_id");
                                    String cover = doingQuestionObject.getString("cover");
                                    String subtitle = doingQuestionObject.getString("subtitle");
                                    String subjects = doingQuestionObject.getString("subjects");
                                    JSONArray tagsArray = doingQuestionObject.getJSONArray("tags");
                                    List<String> tags = new ArrayList<>();
                                    for (int i =0;i < tagsArray.length();i++){
                                        String tag = tagsArray.getString(i);
                                        tags.add(tag);
                                    }
                                    doingQuestion = new DoingQuestionBean(title ,course_id ,cover,subtitle,subjects,tags);
                                }
                                // calendarArr with startTime, endTime, list and doingList is
                                // required for any logged-in response; a missing piece sends the
                                // whole response to getError.
                                JSONObject calendarArrObject = dataObject.getJSONObject("calendarArr");
                                startTime = calendarArrObject.getString("startTime");
                                endTime = calendarArrObject.getString("endTime");
                                JSONArray listArray = calendarArrObject.getJSONArray("list");
                                // Entries of the server's list go unchanged, as strings, into the
                                // local doingList that is passed to the view.
                                for (int i =0;i<listArray.length();i++){
                                    String timeStamp = listArray.getString(i);
                                    doingList.add(timeStamp);
                                }
                                JSONArray doingListArray = calendarArrObject.getJSONArray("doingList");
                                // Each entry of the server's doingList is split by TimeStampUtils
                                // into year, month and day and becomes one CalendarChildBean, in
                                // order; two entries on the same day give two beans with equal
                                // dates.
                                for (int i =0;i<doingListArray.length();i++){
                                    String timeStamp = doingListArray.getString(i);
                                    int year = TimeStampUtils.getYearByDate(timeStamp);
                                    int month = TimeStampUtils.getMonthByDate(timeStamp);
                                    int day = TimeStampUtils.getDayByDate(timeStamp);
                                    CalendarChildBean calendarChildBean = new CalendarChildBean(year,month,day);
                                    calendarChildBeans.add(calendarChildBean);
                                }
                            }
                        }
                        iView.getQuestionBank(code ,msg ,doingQuestion ,doQuestionNum ,collectQuestionNum
                                ,is_doing_question ,startTime ,endTime ,doingList,calendarChildBeans,isLogin);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // From here on the handlers use the one-argument getError, without the
                        // numeric tag that the exam handlers pass.
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("学院题库列表P", error);
                iView.getError(error);
            }
        });
    }


    /**
     *  保存选中的标签
     */
    @Override
    public void saveQuestionLabel(String token, String json) {
        // Saves the chosen labels; only code and the text are passed on, and this endpoint's text
        // key is message, not msg.
        iModel.saveQuestionLabel(token, json, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("保存选中的标签P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        iView.saveQuestionLabel(code ,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("保存选中的标签P", error);
                iView.getError(error);
            }
        });
    }


    /**
     *  获取一级/二级/三级分类数据
     */
    @Override
    public void getSectionData(String token) {
        // Loads the category tree used for subject selection; success is code 0.
        iModel.getSectionData(token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("获取一级二级三级分类数据P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = null;
                        // Both lists start empty, so the view gets empty lists rather than null
                        // when code is not 0.
                        List<ChooseSubjectBean.DataBean.CategoryCoursesBean> category_courses = new ArrayList<>();
                        List<ChooseSubjectBean.DataBean.ListBean> list = new ArrayList<>();
                        if (code == 0){
                            Gson gson = new Gson();
                            ChooseSubjectBean chooseSubjectBean = gson.fromJson(result, ChooseSubjectBean.class);
                            ChooseSubjectBean.DataBean dataBean = chooseSubjectBean.getData();
                            category_courses = dataBean.getCategory_courses();
                            // A fixed first entry named 我的题库 with count 0 and no children goes
                            // ahead of the server's entries, so the list is one longer than the
                            // server's. Example: the server sends two entries, so the view gets
                            // three, the fixed one first.
                            list.add(new ChooseSubjectBean.DataBean.ListBean("我的题库" ,"0" ,new ArrayList<>()));
                            // Each server entry is rebuilt as a new ListBean from its name, count
                            // and second-level list, keeping the server's order.
                            for (int i = 0;i<dataBean.getList().size();i++){
                                ChooseSubjectBean.DataBean.ListBean listBean = dataBean.getList().get(i);
                                list.add(new ChooseSubjectBean.DataBean.ListBean(listBean.getName() ,listBean.getIcount(),listBean.getSecond()));
                            }
                        }else {
                            // msg is taken from message only on failure; on success it stays null.
                            msg = jsonObject.getString("message");
                        }
                        iView.getSectionData(code ,msg ,category_courses ,list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取一级二级三级分类数据P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyLearnQuestion(String token, int page, String userId) {
        // The response body is only logged; the view's getMyLearnQuestion takes no data and is
        // called for every successful response, an empty one included.
        iModel.getMyLearnQuestion(token, page, userId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("我的学习题库列表P", result);
                iView.getMyLearnQuestion();
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("我的学习题库列表P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void getChildQuestion(String token, String sort, String categoryCode,int page) {
        // Loads one page of sub-banks for a category code and sort order; success is code 200.
        iModel.getChildQuestion(token, sort ,categoryCode, page,new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("首页子题库列表P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // total_page stays 0 and the list stays empty unless code is 200.
                        int total_page = 0;
                        List<QuestionBankBean> questionBankBeans = new ArrayList<>();
                        if (code == 200){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                             total_page = dataObject.getInt("total_page");
                            JSONArray jsonArray = dataObject.getJSONArray("courses");
                            // Every course must carry id, title, defaultCourseId, subtitle,
                            // subjects, cover and a tags array; one missing field throws
                            // JSONException and the whole page goes to getError instead of a
                            // partial list.
                            for (int i =0;i<jsonArray.length();i++){
                                JSONObject object = jsonArray.getJSONObject(i);
                                String id = object.getString("id");
                                String title = object.getString("title");
                                String defaultCourseId = object.getString("defaultCourseId");
                                String subtitle = object.getString("subtitle");
                                String subjects = object.getString("subjects");
                                String cover = object.getString("cover");
                                List<String> tags = new ArrayList<>();
                                JSONArray tagsArray = object.getJSONArray("tags");
                                for (int x = 0;x<tagsArray.length();x++){
                                    String tag = tagsArray.getString(x);
                                    tags.add(tag);
                                }
                                QuestionBankBean questionBankBean = new QuestionBankBean(id ,title, defaultCourseId ,
                                        subtitle ,subjects ,cover ,tags);
                                questionBankBeans.add(questionBankBean);
                            }
                        }
                        iView.getChildQuestion(code ,msg ,total_page,questionBankBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("首页子题库列表P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyCollectQuestion(String token, int page) {
        // Loads one page of collected banks through Gson; for any code other than 200 the view
        // gets total_page 0 and a null list.
        iModel.getMyCollectQuestion(token, page, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("收藏的题P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        int total_page = 0;
                        List<QuestionBankCollectBean.DataBean.FavoritesBean> favorites = null;
                        if (code == 200){
                            Gson gson = new Gson();
                            QuestionBankCollectBean questionBankCollectBean = gson.fromJson(result, QuestionBankCollectBean.class);
                            QuestionBankCollectBean.DataBean dataBean = questionBankCollectBean.getData();
                            total_page = dataBean.getTotal_page();
                            favorites = dataBean.getFavorites();
                        }
                        iView.getMyCollectQuestion(code ,msg ,total_page ,favorites);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("收藏的题P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void getMyCollectQuestionDetail(String id, String token) {
        // Loads a collected bank's course info and its test papers; both stay null unless code is
        // 200.
        iModel.getMyCollectQuestionDetail(id, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("收藏的题详情P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        QuestionBankCollectDetailBean.DataBean.CourseInfoBean course_info = null;
                        List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers = null;
                        if (code == 200){
                            Gson gson = new Gson();
                            QuestionBankCollectDetailBean questionBankCollectDetailBean = gson.fromJson(result, QuestionBankCollectDetailBean.class);
                            QuestionBankCollectDetailBean.DataBean dataBean = questionBankCollectDetailBean.getData();
                            course_info = dataBean.getCourseInfo();
                            testpapers = dataBean.getTestpapers();
                        }
                        iView.getMyCollectQuestionDetail(code ,msg ,course_info,testpapers);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("收藏的题详情P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void getQuestionDoingOrDid(String token, String type, int page) {
        // Loads banks being done or already done, chosen by type, one page at a time; success is
        // code 200.
        iModel.getQuestionDoingOrDid(token, type, page, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("正在做的题或者做过的题P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        int total_page = 0;
                        // courses and calendarArr stay null on failure, while calendarChildBeans
                        // starts empty, so only the last of the three is never null for the view.
                        List<QuestionBankBean> courses = null;
                        QuestionBankListBean.DataBean.CalendarArrBean calendarArr = null;
                        List<CalendarChildBean> calendarChildBeans = new ArrayList<>();
                        if (code == 200){
                            Gson gson = new Gson();
                            QuestionBankListBean questionBankListBean = gson.fromJson(result, QuestionBankListBean.class);
                            QuestionBankListBean.DataBean dataBean = questionBankListBean.getData();
                            total_page = dataBean.getTotal_page();
                            calendarArr = dataBean.getCalendarArr();
                            courses = dataBean.getCourses();
                            // For code 200 this expects calendarArr and its doingList to be
                            // present; each string becomes one CalendarChildBean in order, the
                            // same conversion getQuestionBank uses.
                            List<String> doingList = calendarArr.getDoingList();
                            for (int i = 0;i<doingList.size();i++){
                                String timeStamp = doingList.get(i);
                                int year = TimeStampUtils.getYearByDate(timeStamp);
                                int month = TimeStampUtils.getMonthByDate(timeStamp);
                                int day = TimeStampUtils.getDayByDate(timeStamp);
                                CalendarChildBean calendarChildBean = new CalendarChildBean(year,month,day);
                                calendarChildBeans.add(calendarChildBean);
                            }
                        }
                        iView.getQuestionDoingOrDid(code ,msg ,total_page ,courses ,calendarArr,calendarChildBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("正在做的题或者做过的题P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void getQuestionBankDetail(String token, String questionId) {
        // Loads a bank's details. For code 200 the response either carries a third-party link,
        // which cuts the parse short, or full task and course data.
        iModel.getQuestionBankDetail(token, questionId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("题库详情P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<QuestionBankDetailBean.DataBean.TaskBean> task = null;
                        QuestionDetailInfoBean questionDetailInfoBeans = null;
                        QuestionBankDetailBean.DataBean.TaskBean doneTaskBean = null;
                        if (code == 200){
                            // Example: a third_link of ' abc ' becomes abc and the view gets a
                            // bean holding only that link, with the task list and done task null;
                            // a missing, empty, blank or 'null' link falls through to the full
                            // parse.
                            String thirdLink = parseQuestionThirdLink(jsonObject);
                            if (!TextUtils.isEmpty(thirdLink)) {
                                QuestionDetailInfoBean thirdBean = new QuestionDetailInfoBean();
                                thirdBean.setThird_link(thirdLink);
                                iView.getQuestionBankDetail(code, msg, null, thirdBean, null);
                                // Returning here skips the delivery at the end of the try, so the
                                // view is called once, not twice.
                                return;
                            }
                            Gson gson = new Gson();
                            QuestionBankDetailBean questionBankDetailBeans = gson.fromJson(result, QuestionBankDetailBean.class);
                            QuestionBankDetailBean.DataBean dataBeans = questionBankDetailBeans.getData();
                            task = dataBeans.getTask();
                            boolean is_login = dataBeans.isIs_login();
                            String do_task_id = dataBeans.getDo_task_id();
                            // Scans all tasks without stopping, so when several share do_task_id
                            // the last one wins; with no match doneTaskBean stays null.
                            for (int i = 0;i<task.size();i++){
                                QuestionBankDetailBean.DataBean.TaskBean taskBean = task.get(i);
                                if (taskBean.getTask_id().equals(do_task_id)){
                                    doneTaskBean = task.get(i);
                                }
                            }
                            QuestionBankDetailBean.DataBean.CourseBean course = dataBeans.getCourse();
                            String defaultCourseId = course.getDefaultCourseId();
                            String courseSetId = course.getCourseSetId();
                            String cover = course.getCover();
                            String title = course.getTitle();
                            String subtitle = course.getSubtitle();
                            String subjects = course.getSubjects();
                            List<String> tags = course.getTags();
                            String price = course.getPrice();
                            boolean isFree = course.isIsFree();
                            boolean isMemberNonExpired = course.isIsMemberNonExpired();
                            boolean isCourseExpired = course.isIsCourseExpired();
                            boolean isFull = course.isIs_full();
                            boolean is_member = course.isIs_member();
                            int use_new_question_android = course.getUse_new_question_android();
                            String course_expiry = course.getCourse_expiry();
                            String assistantQrcode = course.getAssistantQrcode();
                            int timer = dataBeans.getTimer();
                            int is_need_contest = dataBeans.getIs_need_contest();
                            int is_can_join = dataBeans.getIs_can_join();
                            String reason = dataBeans.getReason();

                            // contest_info and its status are required for code 200; a response
                            // without them goes to getError through the catch.
                            JSONObject contest_info = jsonObject.getJSONObject("data").getJSONObject("contest_info");
                            int status = contest_info.getInt("status");
                            String contest_id = null;
                            String contest_name = null;
                            String web_pic_big = null;
                            String organiser = null;
                            // The contest fields are read only for status 1, with optString, so a
                            // missing key becomes an empty string; for any other status they stay
                            // null.
                            if (status == 1){
                                contest_id = contest_info.optString("contest_id");
                                contest_name = contest_info.optString("contest_name");
                                web_pic_big = contest_info.optString("web_pic_big");
                                organiser = contest_info.optString("organiser");
                            }
                            // The bean mixes course values with timer, contest, login and reason
                            // values taken from data itself; courseSetId is not among the
                            // constructor arguments and is set right after.
                            questionDetailInfoBeans = new QuestionDetailInfoBean(defaultCourseId ,
                                    cover,tags,title,subtitle,subjects,price,isFree,is_member,isMemberNonExpired,
                                    isCourseExpired,timer,isFull,is_can_join,is_need_contest,status,contest_id,contest_name,
                                    web_pic_big,organiser ,reason ,is_login,use_new_question_android,course_expiry,
                                    assistantQrcode);
                            questionDetailInfoBeans.setCourseSetId(courseSetId);
                        }
                        iView.getQuestionBankDetail(code ,msg ,task ,questionDetailInfoBeans,doneTaskBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("题库详情P", error);
                iView.getError(error);
            }
        });
    }


    /**
     * Walks data, then course, then third_link with opt lookups, so a missing level at any step
     * yields an empty string instead of an exception.
     */
    private String parseQuestionThirdLink(JSONObject root) {
        if (root == null) {
            return "";
        }
        JSONObject data = root.optJSONObject("data");
        if (data == null) {
            return "";
        }
        JSONObject course = data.optJSONObject("course");
        if (course == null) {
            return "";
        }
        return meaningfulLink(course.optString("third_link"));
    }

    /**
     * Turns a raw link into either a usable value or an empty string: null, empty and the text
     * null in any letter case become empty, and anything else comes back trimmed. Example: ' NULL
     * ' gives an empty string and '  x ' gives x.
     */
    private String meaningfulLink(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return "";
        }
        String value = raw.trim();
        if ("null".equalsIgnoreCase(value)) {
            return "";
        }
        return value;
    }

    /**
     *  题库列表分类
     */
    @Override
    public void getQuestionBankClass(String token) {
        // Loads the top-level tabs; each topCat item must have code and name, where code is the
        // category's code and not the response status read above.
        iModel.getQuestionBankClass(token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("题库列表分类P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        List<QuestionBankTabBean> questionBankTabBeans = new ArrayList<>();
                        if (code == 200){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONArray topCat = dataObject.getJSONArray("topCat");
                            for (int i =0;i<topCat.length();i++){
                                JSONObject object = topCat.getJSONObject(i);
                                String catCode = object.getString("code");
                                String catName = object.getString("name");
                                questionBankTabBeans.add(new QuestionBankTabBean(catCode ,catName));
                            }
                        }
                        iView.getQuestionBankClass(code ,msg ,questionBankTabBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("题库列表分类P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 题库解析创建订单
     * */
    @Override
    public void createQuestionBankParseOrderDetail(String token, String courseId) {
        // Loads the price options for buying answer analysis; success is code 0 with the text
        // under message.
        iModel.createQuestionBankParseOrderDetail(token, courseId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("题库解析创建订单详情P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        JSONObject dataObject;
                        String title = null;
                        String cover = null;
                        List<UseTimeBean> useTimeBeans = null;
                        if (code == 0){
                            // useTimeBeans is created only for code 0, so the view gets null on
                            // failure and a list, possibly empty, on success.
                            useTimeBeans = new ArrayList<>();
                            dataObject = jsonObject.getJSONObject("data");
                            title = dataObject.getString("title");
                            cover = dataObject.getString("cover");
                            JSONArray analysisPrice = dataObject.getJSONArray("analysisPrice");
                            for (int i =0;i<analysisPrice.length();i++){
                                JSONObject object = analysisPrice.getJSONObject(i);
                                String deadline = object.getString("deadline");
                                // Each analysisPrice entry's price string goes through
                                // StringUtils.stringToDouble before it is stored next to its
                                // deadline; entries keep the server's order.
                                String price = StringUtils.stringToDouble(object.getString("price"));
                                useTimeBeans.add(new UseTimeBean(price,deadline));
                            }
                        }
                        iView.createQuestionBankParseOrderDetail(code ,message ,title ,cover,useTimeBeans);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("题库解析创建订单详情P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 题库创建订单详情
     * */
    @Override
    public void createQuestionBankOrderDetail(String token, String courseId) {
        // Loads the data for an order page; Gson maps it for code 200, and otherwise the view gets
        // a null data bean.
        iModel.createQuestionBankOrderDetail(token, courseId, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("题库创建订单详情P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        CreateQuestionBankOrderDetailBean.DataBean dataBean = null;
                        if (code == 200){
                            Gson gson = new Gson();
                            CreateQuestionBankOrderDetailBean orderDetailBean = gson.fromJson(result, CreateQuestionBankOrderDetailBean.class);
                            dataBean = orderDetailBean.getData();
                        }
                        iView.createQuestionBankOrderDetail(code ,msg ,dataBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("题库创建订单详情P", error);
                iView.getError(error);
            }
        });
    }

    /**
     *  题库订单支付
     */
    @Override
    public void payQuestionOrder(String payWay ,String token, String json) {
        // Pays an order. payWay is not sent to the model; it decides how the response is read and
        // is passed back to the view.
        iModel.payQuestionOrder(token, json, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("题库订单支付P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        String alipayOrder = null;
                        WeChatBean weChatBean = null;
                        if (code == 0){
                            // alipay reads one alipay_order string; wxpay reads the seven signing
                            // fields from the nested wxpay_order object into a WeChatBean. Any
                            // other payWay leaves both null even for code 0.
                            if (payWay.equals("alipay")){
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                alipayOrder = dataObject.getString("alipay_order");
                            }else if (payWay.equals("wxpay")){
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                JSONObject wxpay_order = dataObject.getJSONObject("wxpay_order");
                                String appid = wxpay_order.getString("appid");
                                String partnerid = wxpay_order.getString("partnerid");
                                String prepayid = wxpay_order.getString("prepayid");
                                String aPackage = wxpay_order.getString("package");
                                String noncestr = wxpay_order.getString("noncestr");
                                String timestamp = wxpay_order.getString("timestamp");
                                String sign = wxpay_order.getString("sign");
                                weChatBean = new WeChatBean(appid ,partnerid ,prepayid ,aPackage ,
                                        noncestr ,timestamp,sign);
                            }
                        }
                        // At most one of alipayOrder and weChatBean is non-null, and which one
                        // matches the payWay passed back here.
                        iView.payQuestionOrder(code ,message,payWay,alipayOrder,weChatBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("题库订单支付P", error);
                iView.getError(error);
            }
        });
    }

    /**
     *  题库订单列表
     */
    @Override
    public void questionOrderList(String targetType, int start, int limit, String token) {
        // Loads orders of targetType, paged by start and limit; for code 0 Gson fills orders and
        // total, otherwise they reach the view as null and 0.
        iModel.questionOrderList(targetType, start, limit, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("题库订单列表P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        List<MyOrderQuestionBean.DataBean.OrdersBean> orders = null;
                        int total = 0;
                        if (code == 0){
                            Gson gson = new Gson();
                            MyOrderQuestionBean myOrderQuestionBean = gson.fromJson(result, MyOrderQuestionBean.class);
                            MyOrderQuestionBean.DataBean dataBean = myOrderQuestionBean.getData();
                            orders = dataBean.getOrders();
                            total = dataBean.getTotal();
                        }
                        iView.questionOrderList(code ,message,orders,total);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("题库订单列表P", error);
                iView.getError(error);
            }
        });
    }

    /**
     *  题库订单继续支付
     */
    @Override
    public void questionBankOrderContinuePay(String token, String orderSn, int payType) {
        // Resumes payment for an existing order by its order number; success here is code 200 with
        // the text under msg.
        iModel.questionBankOrderContinuePay(token, orderSn, payType, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("题库订单继续支付P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        WeChatBean weChatBean = null;
                        String body = null;
                        if (code == 200){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // payType 1 reads a single body string. Any other payType reads the WeChat
                            // fields directly from data, not from a nested wxpay_order as in
                            // payQuestionOrder.
                            if (payType == 1){
                                body = dataObject.getString("body");
                            }else {
                                String appid = dataObject.getString("appid");
                                String partnerid = dataObject.getString("partnerid");
                                String prepayid = dataObject.getString("prepayid");
                                String aPackage = dataObject.getString("package");
                                String noncestr = dataObject.getString("noncestr");
                                String timestamp = dataObject.getString("timestamp");
                                String sign = dataObject.getString("sign");
                                weChatBean = new WeChatBean(appid,partnerid,prepayid,aPackage,noncestr
                                        ,timestamp,sign);
                            }
                        }
                        // payType is passed back to the view; on code 200 exactly one of body and
                        // weChatBean is filled, decided by it.
                        iView.questionBankOrderContinuePay(code ,msg ,payType ,body ,weChatBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("题库订单继续支付P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 创建题库订单
     * */
    @Override
    public void createQuestionBankOrder(String courseId, int payType, String ces,String token) {
        // Creates a paid order for a course with the given pay type and ces value; success is code
        // 200 with the text under msg.
        iModel.createQuestionBankOrder(courseId ,payType ,ces ,token ,new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("创建题库订单P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        WeChatBean weChatBean = null;
                        String body = null;
                        if (code == 200){
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            // Same split as the continue-pay handler: payType 1 gives body, and
                            // anything else gives a WeChatBean built from the fields at the top
                            // level of data.
                            if (payType == 1){
                                body = dataObject.getString("body");
                            }else {
                                String appid = dataObject.getString("appid");
                                String partnerid = dataObject.getString("partnerid");
                                String prepayid = dataObject.getString("prepayid");
                                String aPackage = dataObject.getString("package");
                                String noncestr = dataObject.getString("noncestr");
                                String timestamp = dataObject.getString("timestamp");
                                String sign = dataObject.getString("sign");
                                weChatBean = new WeChatBean(appid,partnerid,prepayid,aPackage,noncestr
                                        ,timestamp,sign);
                            }
                        }
                        // On any code other than 200, body and weChatBean both reach the view as
                        // null.
                        iView.createQuestionBankOrder(code ,msg ,payType ,body ,weChatBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("创建题库订单P", error);
                iView.getError(error);
            }
        });
    }

    /**
     *  创建题库免费订单
     */
    @Override
    public void createQuestionBankFreeOrder(String courseId, String ces, String token) {
        // Creates a free order; only code and msg are passed on, since there is no payment data to
        // read.
        iModel.createQuestionBankFreeOrder(courseId, ces, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("创建题库免费订单P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        iView.createQuestionBankFreeOrder(code ,msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("创建题库免费订单P", error);
                iView.getError(error);
            }
        });
    }

    /**
     *  购买课程
     */
    @Override
    public void buyLessons(String json, String token) {
        // Buys the lessons described by the JSON body; the view gets code and message only.
        iModel.buyLessons(json, token, new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("购买课程P", result);
                if (!result.isEmpty()){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        iView.buyLessons(code ,message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iView.getError(e.getMessage());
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
     *  优惠券列表
     */
    @Override
    public void discountCouponList(String courseId, String token) {
        // Loads the coupons for a course and turns each into a CouponCodeBean for the view.
        iModel.discountCouponList(courseId,token,new NetCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                LogcatUtil.d("优惠券列表P", result);
                if (!result.isEmpty()){
                    List<CouponCodeBean> couponCodeBeans = new ArrayList<>();
                    Gson gson = new Gson();
                    // Parsed with Gson instead of JSONObject, so there is no JSONException path.
                    // The loop runs whatever the code is. A missing data list gives an empty result,
                    // and every batch must be present.
                    DiscountListBean discountListBean = gson.fromJson(result, DiscountListBean.class);
                    int code = discountListBean.getCode();
                    String message = discountListBean.getMessage();
                    List<DiscountListBean.DataBean> data = discountListBean.getData();
                    for (int i =0;data != null && i<data.size();i++){
                        // Each data entry becomes one CouponCodeBean in the same order: rate,
                        // created time, deadline and is_multiply come from its batch, while name,
                        // code and coupon_status come from the entry itself. Example: two entries
                        // give two beans, the first built from the first entry.
                        CouponCodeBean couponCodeBean = new CouponCodeBean();
                        DiscountListBean.DataBean dataBean = data.get(i);
                        DiscountListBean.DataBean.BatchBean batchBean = dataBean.getBatch();
                        String rate = batchBean.getRate();
                        couponCodeBean.setRate(rate);
                        String targetCourseTitle = dataBean.getTargetCourseTitle();
                        couponCodeBean.setName(targetCourseTitle);
                        String createTime = batchBean.getCreatedTime();
                        couponCodeBean.setCreatedTime(createTime);
                        String deadline = batchBean.getDeadline();
                        couponCodeBean.setDeadline(deadline);
                        String is_multiply = batchBean.getIs_multiply();
                        couponCodeBean.setIs_multiply(is_multiply);
                        // code1 is the coupon's own code string, separate from the response code
                        // that goes to the view.
                        String code1 = dataBean.getCode();
                        couponCodeBean.setCode(code1);
                        String coupon_status = dataBean.getCoupon_status();
                        couponCodeBean.setCoupon_status(coupon_status);
                        couponCodeBeans.add(couponCodeBean);
                    }
                    iView.discountCouponList(code ,message,couponCodeBeans);
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("优惠券列表P", error);
                iView.getError(error);
            }
        });
    }
}
