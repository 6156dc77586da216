/*
 * Presenter of an exam screen built in the MVP style. Each public method passes its arguments to
 * the model with a NetCallBack, reads the reply's "code" and "msg", and hands the parsed result to
 * the view; a reply body that is an empty string produces no view call at all. The paper loaders
 * (getExamResult, startExam, getTestPaperInfo) also reshape the paper before handing it over: they
 * number every question, build one SheetBean per answerable question that points back to its
 * father and son position, give each question a result to edit, and turn metas into ChoiceBean
 * options. The isHomework flag is fixed at construction, is passed to every model call that
 * accepts it, and decides whether homework results are merged into the paper. saveResult writes a
 * local copy of the answers for no-back exams before it sends them and removes that copy after a
 * 200 reply.
 */
package com.obmetra.compet.ui.exam.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.exam.activity.ExamActivity;
import com.obmetra.compet.ui.exam.entity.ChoiceBean;
import com.obmetra.compet.ui.exam.entity.DocumentBean;
import com.obmetra.compet.ui.exam.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.exam.entity.ExamInfoBean;
import com.obmetra.compet.ui.exam.entity.HomeworkResultItem;
import com.obmetra.compet.ui.exam.entity.PaperDataBean;
import com.obmetra.compet.ui.exam.entity.ResultBean;
import com.obmetra.compet.ui.exam.entity.SaveAnswersBean;
import com.obmetra.compet.ui.exam.entity.SheetBean;
import com.obmetra.compet.ui.exam.entity.TestPaperBean;
import com.obmetra.compet.ui.exam.entity.TestPaperResultBean;
import com.obmetra.compet.ui.exam.mvp.contract.IContract;
import com.obmetra.compet.ui.exam.mvp.model.IModel;
import com.obmetra.compet.ui.exam.mvp.model.ModelImpl;
import com.obmetra.compet.ui.exam.noback.ExamAnswerLocalCache;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.networkutils.NetCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PresenterImpl implements IContract.IPresenter {

    /**
     * The view that receives every reply. Most callbacks call it directly; saveResult first checks
     * isViewAlive, and getVideoInfo reports errors through ThreadSwitch on the main thread.
     */
    IContract.IView iView;

    /**
     * Both constructors assign a ModelImpl. Several methods cast it back to ModelImpl to reach the
     * overloads that take isHomework, so an IModel of any other class would make those casts throw
     * ClassCastException.
     */
    IModel iModel;

    /**
     * Defaults to false, which means an exam. It is read at call time, and the same presenter
     * always sends the same flag to the model.
     */
    private boolean isHomework = false;

    /**
     * Leaves isHomework at false, so every request made through this presenter is treated as an
     * exam request.
     */
    public PresenterImpl(IContract.IView iView) {
        this.iView = iView;
        iModel = new ModelImpl();
    }

    /**
     * 构造函数，添加作业标识
     * @param iView 视图接口
     * @param isHomework 是否是作业：true-作业，false-考试
     */
    public PresenterImpl(IContract.IView iView, boolean isHomework) {
        this.iView = iView;
        this.isHomework = isHomework;
        iModel = new ModelImpl();
    }

    /**
     * 收藏题目
     * @param paperId 收藏的题目ID
     * @param questionId
     * @param token
     */
    @Override
    public void collectQuestionBank(String paperId, String questionId, String token) {

        // The view gets code and msg whatever the code is, so a failed collect still reaches
        // collectQuestionBank rather than getError. Only transport errors (onError) and unreadable
        // JSON go to getError.
        iModel.collectQuestionBank(paperId, questionId, token, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("收藏题目P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    // A reply without an int "code" or a string "msg" throws JSONException here,
                    // and the message is logged and shown through getError.
                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        iView.collectQuestionBank(code, msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("收藏题目P", e.getMessage());
                        iView.getError(e.getMessage());
                    }
                }
            }

            // Errors from the model are logged and forwarded unchanged. No retry happens here.
            @Override
            public void onError(String error) {
                LogcatUtil.d("收藏题目P", error);
                iView.getError(error);
            }
        });
    }


    /**
     * 取消收藏题目
     * @param paperId 即test_collection_id
     * @param questionId
     * @param token
     */
    @Override
    public void unCollectQuestionBank(String paperId, String questionId, String token) {

        // Works the same way as collectQuestionBank. Only the view method that receives code and
        // msg differs.
        iModel.unCollectQuestionBank(paperId, questionId, token, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("取消收藏题目P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        iView.unCollectQuestionBank(code, msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("取消收藏题目PP", e.getMessage());
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("取消收藏题目P", error);
                iView.getError(error);

            }
        });
    }

    /**
     * 获取评阅结果（考试结束后）
     * @param id testpaper_id 试卷ID  成绩ID
     * @param token
     */
    @Override
    public void getExamResult(String id, String token) {
        // The cast reaches ModelImpl.getExamResult, whose extra isHomework argument is not part of
        // IModel.
        ModelImpl model = (ModelImpl) iModel;
        // Review flow after the paper has been marked. Unlike startExam, no homework results are
        // merged here: the results come straight from the reply's paper_data.
        model.getExamResult(id, token, isHomework, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("评阅结果P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // For a non-200 code, dataBean stays null and listSheet stays empty, so
                        // the view receives (code, msg, null, empty list).
                        TestPaperResultBean.DataBean dataBean = null;

                        // Answer sheet for the review screen. Each entry is a question that can be
                        // answered; material fathers have none, only their sons do.
                        List<SheetBean> listSheet = new ArrayList<>();

                        if (code == 200) {
                            //使用Gson解析
                            Gson gson = new Gson();
                            // The reply string is parsed a second time, now into typed beans. The
                            // JSONObject above was used only for code and msg.
                            dataBean = gson.fromJson(data, TestPaperResultBean.class).getData();

                            List<PaperDataBean> paperDataBeanList = dataBean.getPaper_data();

                            // listSheet.size() counts the sheet entries created so far, and every
                            // question number below is taken from it. The order of the steps in
                            // this loop therefore decides the numbers.
                            for (int i = 0; i < paperDataBeanList.size(); i++) {
                                //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                PaperDataBean paperDataBean = paperDataBeanList.get(i);
                                // In review every material father takes the count plus one,
                                // whether or not it has sons. Example: single choice gets 1, then
                                // a material question with two sons gets 2, and its sons later get
                                // 2 and 3.
                                if (paperDataBean.getType().equals("material") || paperDataBean.getType().equals("material_two")) {//材料题

                                    if (paperDataBean.getSons() != null && paperDataBean.getSons().size() > 0) {
                                        //有子题目 => 大题题号取第一道子题的题号
                                        paperDataBean.setQuestion_number((listSheet.size() + 1) + "");

                                    }else {
                                        //没有子题目
                                        paperDataBean.setQuestion_number((listSheet.size() + 1) + "");
                                    }
                                }else {
                                    //非材料题
                                    paperDataBean.setQuestion_number((listSheet.size() + 1) + "");

                                    // A question that is not material is numbered before its entry
                                    // is added, so count plus one is its own place on the sheet.
                                    SheetBean sheetBean = new SheetBean();
                                    sheetBean.setQuestionId(paperDataBean.getId());
                                    // The sheet entry locates the question in paper_data:
                                    // fatherPosition is the index in the list and sonPosition is 0
                                    // for a question that stands alone.
                                    sheetBean.setFatherPosition(i);
                                    sheetBean.setSonPosition(0);
                                    sheetBean.setFatherType(paperDataBean.getType());

                                    // The status is computed before the empty placeholder below is
                                    // added. A question with no result is therefore marked
                                    // "noAnswer" and never reads the placeholder.
                                    applyReviewSheetStatus(sheetBean, paperDataBean);
                                    listSheet.add(sheetBean);
                                }

                                //将答案为空的题目放入空的答案，方便编辑
                                if (paperDataBean.getResult() == null || paperDataBean.getResult().size() == 0) {
                                    // The placeholder is one ResultBean carrying the question id,
                                    // an empty answer list, an empty audio url, an empty sort list
                                    // and no attachments. Later code can then read result index 0
                                    // without a null or size check.
                                    List<String>   answer = new ArrayList<>();
                                    List<DocumentBean>  attachment = new ArrayList<>();
                                    List<String> answer_sort = new ArrayList<>();
                                    ResultBean resultBean = new ResultBean(paperDataBean.getId(),
                                            answer,
                                            "",
                                            answer_sort,
                                            attachment);
                                    List<ResultBean> resultBeans = new ArrayList<>();
                                    resultBeans.add(resultBean);
                                    paperDataBean.setResult(resultBeans);
                                }

                                //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                //如果是判断题，手动添加metas错误正确
                                if (paperDataBean.getType().equals("determine") || paperDataBean.getType().equals("determine_two")) {
                                    // True/false questions always get exactly these two entries,
                                    // and they replace any metas sent by the server.
                                    List<String> metas = new ArrayList<>();
                                    metas.add("正确");
                                    metas.add("错误");
                                    paperDataBean.setMetas(metas);
                                }

                                // A fresh choice list is built for every question and replaces the
                                // old one through setChoice.
                                List<ChoiceBean> choice = new ArrayList<>();
                                // Fill questions use the review variant of the SaveAnswersBean
                                // builder. startExam and getTestPaperInfo call buildFillChoiceList
                                // instead.
                                if (paperDataBean.getType().equals("fill")) {
                                    //如果是填空题，将填空题的blank数返回，并且将用户填写内容放入相应的blank的index中
                                    choice.addAll(SaveAnswersBean.buildFillChoiceListForReview(paperDataBean));
                                } else if (paperDataBean.getType().equals("determine") || paperDataBean.getType().equals("determine_two")) {
                                    //判断题选项通过答案文字判断是否正确
                                    for (int j = 0; j < paperDataBean.getMetas().size(); j++) {
                                        // The option value is taken from the text: "正确" gives "1"
                                        // and anything else gives "0". With the fixed metas above,
                                        // the choices are ("1", 正确) and ("0", 错误).
                                        if (paperDataBean.getMetas().get(j).equals("正确")) {
                                            choice.add(new ChoiceBean("1", paperDataBean.getMetas().get(j)));
                                        } else {
                                            choice.add(new ChoiceBean("0", paperDataBean.getMetas().get(j)));
                                        }
                                    }
                                } else {
                                    //如果有選項
                                    if (paperDataBean.getMetas() !=null){
                                        // For other types the value is the option's index as a
                                        // string. Metas [A, B, C] give values "0", "1" and "2".
                                        // With metas of null the choice list stays empty.
                                        for (int j = 0; j < paperDataBean.getMetas().size(); j++) {
                                            choice.add(new ChoiceBean(j + "", paperDataBean.getMetas().get(j)));
                                        }
                                    }
                                }
                                paperDataBean.setChoice(choice);

                                // The sons of a material father are handled after the father's own
                                // number and choices are set. That is why the father's count plus
                                // one equals the first son's number.
                                if (paperDataBean.getType().equals("material") || paperDataBean.getType().equals("material_two")) {
                                    //有子题目
                                    List<PaperDataBean> son = paperDataBean.getSons();
                                    // A material father whose sons are null adds nothing to the
                                    // sheet.
                                    if (son != null) {
                                        for (int j = 0; j < son.size(); j++) {
                                            PaperDataBean paperDataBeanSon = son.get(j);

                                            // Each son is numbered before its entry is added, so
                                            // count plus one is its own place on the sheet.
                                            paperDataBeanSon.setQuestion_number((listSheet.size() + 1) + "");

                                            // Every son gets its own entry, so the answer sheet
                                            // lists the sons of a material question and not the
                                            // father.
                                            SheetBean sheetBean = new SheetBean();
                                            sheetBean.setQuestionId(paperDataBeanSon.getId());
                                            // fatherPosition is the father's index in paper_data
                                            // and sonPosition is the son's index in getSons(), so
                                            // the view can find the exact son.
                                            sheetBean.setFatherPosition(i);
                                            sheetBean.setSonPosition(j);
                                            // The entry records the father's type, material or
                                            // material_two, and not the son's own type.
                                            sheetBean.setFatherType(paperDataBean.getType());

                                            // The son's status is worked out from its own result,
                                            // by the same rules as for a question that stands
                                            // alone.
                                            applyReviewSheetStatus(sheetBean, paperDataBeanSon);
                                            listSheet.add(sheetBean);

                                            //将答案为空的题目放入空的答案，方便编辑
                                            if (paperDataBeanSon.getResult() == null || paperDataBeanSon.getResult().size() == 0) {
                                                // The same empty placeholder as for fathers, so sons
                                                // with no answer can be edited as well.
                                                List<String>   answer = new ArrayList<>();
                                                List<DocumentBean>  attachment = new ArrayList<>();
                                                List<String> answer_sort = new ArrayList<>();
                                                ResultBean resultBean = new ResultBean(paperDataBeanSon.getId(),
                                                        answer,
                                                        "",
                                                        answer_sort,
                                                        attachment);
                                                List<ResultBean> resultBeans = new ArrayList<>();
                                                resultBeans.add(resultBean);
                                                paperDataBeanSon.setResult(resultBeans);
                                            }

                                            //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                            //如果是判断题，手动添加metas错误正确
                                            if (paperDataBeanSon.getType().equals("determine") || paperDataBeanSon.getType().equals("determine_two")) {
                                                // The same fixed two options as for a father that is
                                                // a true/false question.
                                                List<String> metas = new ArrayList<>();
                                                metas.add("正确");
                                                metas.add("错误");
                                                paperDataBeanSon.setMetas(metas);
                                            }

                                            // The son's choices are built by the same rules as the
                                            // father's: the review fill builder, the values
                                            // "1"/"0" for true/false, and the index for any other
                                            // type.
                                            List<ChoiceBean> choiceSon = new ArrayList<>();
                                            if (paperDataBeanSon.getType().equals("fill")) {
                                                //如果是填空题，将填空题的blank数返回，并且将用户填写内容放入相应的blank的index中
                                                choiceSon.addAll(SaveAnswersBean.buildFillChoiceListForReview(paperDataBeanSon));
                                            } else if (paperDataBeanSon.getType().equals("determine") || paperDataBeanSon.getType().equals("determine_two")) {
                                                //判断题选项通过答案文字判断是否正确
                                                for (int k = 0; k < paperDataBeanSon.getMetas().size(); k++) {
                                                    if (paperDataBeanSon.getMetas().get(k).equals("正确")) {
                                                        choiceSon.add(new ChoiceBean("1", paperDataBeanSon.getMetas().get(k)));
                                                    } else {
                                                        choiceSon.add(new ChoiceBean("0", paperDataBeanSon.getMetas().get(k)));
                                                    }
                                                }
                                            } else {
                                                //如果有選項
                                                if (paperDataBeanSon.getMetas() !=null){
                                                    for (int k = 0; k < paperDataBeanSon.getMetas().size(); k++) {
                                                        choiceSon.add(new ChoiceBean(k + "", paperDataBeanSon.getMetas().get(k)));
                                                    }
                                                }
                                            }
                                            paperDataBeanSon.setChoice(choiceSon);

                                        }
                                    }
                                }
                            }
                        }


                        // Called for every parsed reply. On success dataBean holds the reshaped
                        // paper, and listSheet holds one entry per answerable question, in display
                        // order.
                        iView.getExamResult(code, msg, dataBean, listSheet);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("评阅结果P", e.getMessage());
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("评阅结果P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 获取考试信息
     * @param id testpaper_id 试卷ID/成绩ID
     * @param token
     */
    @Override
    public void getExamInfo(String id, String token) {
        // The cast reaches the overload that also sends isHomework.
        ModelImpl model = (ModelImpl) iModel;
        model.getExamInfo(id, token, isHomework, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("获取考试信息P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // dataBean stays null unless the code is 200. The view then gets only code
                        // and msg to show.
                        ExamInfoBean.DataBean dataBean = null;
                        if (code == 200) {
                            //使用Gson解析
                            Gson gson = new Gson();
                            // Only the data part of the typed bean is handed on, with no
                            // reshaping.
                            ExamInfoBean examInfoBean = gson.fromJson(data, ExamInfoBean.class);
                            dataBean = examInfoBean.getData();
                        }
                        iView.getExamInfo(code, msg, dataBean);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("获取考试信息P", e.getMessage());
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取考试信息P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 开始考试
     * @param recordId testpaper_id 试卷ID/成绩ID
     * @param token
     */
    @Override
    public void startExam(String recordId, String token) {

        // The cast reaches ModelImpl.startExam with the isHomework flag.
        ModelImpl model = (ModelImpl) iModel;
        // Opening flow for a paper that has not been started. Every sheet entry starts as not
        // answered, and the question numbers follow the rule in the comment further down.
        model.startExam(recordId, token, isHomework, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("开始考试P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // dataBean stays null unless the code is 200. The view then gets (code,
                        // msg, null, empty, empty).
                        TestPaperBean.DataBean dataBean = null;

                        List<SheetBean> listSheet = new ArrayList<>();

                        //记录已做题的id,方便设置答题卡,开始考试时都是还未作答的
                        ArrayList<String> listUnDo = new ArrayList<>();

                        if (code == 200) {
                            //使用Gson解析
                            Gson gson = new Gson();
                            // The reply is parsed again by Gson into TestPaperBean. Only its data
                            // part is used after this.
                            TestPaperBean testPaperBean = gson.fromJson(data, TestPaperBean.class);
                            dataBean = testPaperBean.getData();

                            // 将作业提交结果（results字段）合并到paper_data中
                            List<PaperDataBean> paperDataBeanList = dataBean.getPaper_data();
                            // Only homework merges the submitted results, and only when the reply
                            // has a non-empty results map. An exam skips this step whatever the
                            // reply holds.
                            if (isHomework && dataBean.getResults() != null && !dataBean.getResults().isEmpty()) {
                                mergeHomeworkResultsIntoPaperData(paperDataBeanList, dataBean.getResults());
                            }

                            // As in review, listSheet.size() is the running count that every
                            // number below is taken from.
                            for (int i = 0; i < paperDataBeanList.size(); i++) {
                                //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                PaperDataBean paperDataBean = paperDataBeanList.get(i);
                                // Only questions that are not material get their own entry. A
                                // material father is represented on the sheet by its sons alone.
                                if (!paperDataBean.getType().equals("material") && !paperDataBean.getType().equals("material_two")) {
                                    //非材料题设置答题卡，材料题由子题设置

                                    SheetBean sheetBean = new SheetBean();
                                    sheetBean.setQuestionId(paperDataBean.getId());
                                    sheetBean.setFatherPosition(i);
                                    sheetBean.setSonPosition(0);
                                    sheetBean.setFatherType(paperDataBean.getType());

                                    // No question is marked as answered when an exam starts, even
                                    // in homework where results were merged above.
                                    sheetBean.setDoing(false);
                                    listSheet.add(sheetBean);
                                }
                                // Every father is numbered after its optional sheet entry. A
                                // non-material question therefore gets its own sheet position. A
                                // material question with sons gets the count plus one, the number
                                // of its first son; one without sons gets the count so far. Sons
                                // are numbered after being added. Example: single choice 1,
                                // material 2, sons 2 and 3, fill 4.
                                int fatherNumber = listSheet.size();
                                if ((paperDataBean.getType().equals("material") || paperDataBean.getType().equals("material_two"))
                                        && paperDataBean.getSons() != null && paperDataBean.getSons().size() > 0) {
                                    fatherNumber++;
                                }
                                // Set after the sheet entry is added. For a question that is not
                                // material this is therefore listSheet.size(), its own place on
                                // the sheet.
                                paperDataBean.setQuestion_number(fatherNumber + "");


                                //为题目放入空的答案，方便编辑
                                // An exam starts unanswered; homework keeps the results merged above.
                                if (!isHomework || paperDataBean.getResult() == null || paperDataBean.getResult().size() == 0) {
                                    List<String> answer = new ArrayList<>();
                                    List<DocumentBean> attachment = new ArrayList<>();
                                    List<String> answer_sort = new ArrayList<>();
                                    ResultBean resultBean = new ResultBean(paperDataBean.getId(),
                                            answer,
                                            "",
                                            answer_sort,
                                            attachment);
                                    List<ResultBean> resultBeans = new ArrayList<>();
                                    resultBeans.add(resultBean);
                                    paperDataBean.setResult(resultBeans);
                                }

                                //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                //如果是判断题，手动添加metas错误正确
                                if (paperDataBean.getType().equals("determine") || paperDataBean.getType().equals("determine_two")) {
                                    // The two fixed options replace whatever metas the server sent
                                    // for true/false questions.
                                    List<String> metas = new ArrayList<>();
                                    metas.add("正确");
                                    metas.add("错误");
                                    paperDataBean.setMetas(metas);
                                }

                                List<ChoiceBean> choice = new ArrayList<>();
                                // isFill is reused for the sons below. It is set again before each
                                // son is used.
                                boolean isFill = paperDataBean.getType().equals("fill");
                                if (isFill) {
                                    //如果是填空题，将填空题的blank数返回，并且将用户填写内容放入相应的blank的index中
                                    choice.addAll(SaveAnswersBean.buildFillChoiceList(paperDataBean));
                                } else if (paperDataBean.getType().equals("determine") || paperDataBean.getType().equals("determine_two")) {
                                    // "正确" maps to "1" and the other option to "0", the same as in
                                    // review.
                                    for (int j = 0; j < paperDataBean.getMetas().size(); j++) {
                                        if (paperDataBean.getMetas().get(j).equals("正确")) {
                                            choice.add(new ChoiceBean("1", paperDataBean.getMetas().get(j)));
                                        } else {
                                            choice.add(new ChoiceBean("0", paperDataBean.getMetas().get(j)));
                                        }
                                    }
                                } else {
                                    // Every type that is neither fill nor true/false reads
                                    // getMetas() here with no null check, and each option's value
                                    // is its index.
                                    for (int j = 0; j < paperDataBean.getMetas().size(); j++) {
                                        choice.add(new ChoiceBean(j + "", paperDataBean.getMetas().get(j)));
                                    }
                                }
                                paperDataBean.setChoice(choice);

                                // Sons are read for every father, not only for material ones.
                                List<PaperDataBean> paperDataBeanSons = paperDataBean.getSons();

                                // Sons are added to the sheet in their list order, right after the
                                // entries already made. This keeps their numbers consecutive.
                                for (int j = 0; j < paperDataBeanSons.size(); j++) {
                                    //子题目设置答题卡
                                    //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                    PaperDataBean paperDataSon = paperDataBeanSons.get(j);

                                    SheetBean sheetBean = new SheetBean();
                                    sheetBean.setQuestionId(paperDataSon.getId());
                                    sheetBean.setFatherPosition(i);
                                    sheetBean.setSonPosition(j);
                                    // The son's entry stores the father's type together with the
                                    // father and son positions.
                                    sheetBean.setFatherType(paperDataBean.getType());

                                    // Every son also starts as not answered.
                                    sheetBean.setDoing(false);

                                    listSheet.add(sheetBean);

                                    paperDataSon.setQuestion_number(listSheet.size() + "");

                                    //为题目放入空的答案，方便编辑
                                    if (!isHomework || paperDataSon.getResult() == null || paperDataSon.getResult().size() == 0) {
                                        // The same rule as for fathers: an exam always resets the
                                        // son's result to an empty placeholder, and homework keeps
                                        // a merged result when one exists.
                                        List<String> answerSon = new ArrayList<>();
                                        List<DocumentBean> attachmentSon = new ArrayList<>();
                                        List<String> answer_sortSon = new ArrayList<>();
                                        ResultBean resultBeanSon = new ResultBean(paperDataSon.getId(),
                                                answerSon,
                                                "",
                                                answer_sortSon,
                                                attachmentSon);
                                        List<ResultBean> resultBeansSon = new ArrayList<>();
                                        resultBeansSon.add(resultBeanSon);
                                        paperDataSon.setResult(resultBeansSon);
                                    }

                                    //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                    //如果是判断题，手动添加metas错误正确
                                    if (paperDataSon.getType().equals("determine") || paperDataSon.getType().equals("determine_two")) {
                                        List<String> metas = new ArrayList<>();
                                        metas.add("正确");
                                        metas.add("错误");
                                        paperDataSon.setMetas(metas);
                                    }

                                    // The choice list variable is reused, but a new list is
                                    // created for each son, so fathers and sons never share a
                                    // list.
                                    choice = new ArrayList<>();
                                    isFill = paperDataSon.getType().equals("fill");
                                    if (isFill) {
                                        //如果是填空题，将填空题的blank数返回，并且将用户填写内容放入相应的blank的index中
                                        choice.addAll(SaveAnswersBean.buildFillChoiceList(paperDataSon));
                                    } else if (paperDataSon.getType().equals("determine") || paperDataSon.getType().equals("determine_two")) {
                                        //判断题选项通过答案文字判断是否正确
                                        for (int k = 0; k < paperDataSon.getMetas().size(); k++) {
                                            if (paperDataSon.getMetas().get(k).equals("正确")) {
                                                choice.add(new ChoiceBean("1", paperDataSon.getMetas().get(k)));
                                            } else {
                                                choice.add(new ChoiceBean("0", paperDataSon.getMetas().get(k)));
                                            }
                                        }
                                    } else {
                                        for (int k = 0; k < paperDataSon.getMetas().size(); k++) {
                                            choice.add(new ChoiceBean(k + "", paperDataSon.getMetas().get(k)));
                                        }
                                    }
                                    paperDataSon.setChoice(choice);

                                }
                            }
                        }
                        // listUnDo is never filled in this method, so the view always receives an
                        // empty list here. listSheet holds the new sheet entries, all marked as
                        // not answered.
                        iView.startExam(code, msg, dataBean, listSheet, listUnDo);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("开始考试P", e.getMessage());
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("开始考试P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 获取试卷信息
     *
     * @param recordId            testpaper_id 试卷ID/成绩ID
     * @param token     activity_id 活动ID
     */
    @Override
    public void getTestPaperInfo(String recordId, String token) {

        // The cast reaches the overload with isHomework.
        ModelImpl model = (ModelImpl) iModel;
        // Resume flow for a paper already in progress. Each sheet entry is marked as answered or
        // not from the saved results, and the ids of answered questions are collected for the
        // view.
        model.getTestPaperInfo(recordId, token, isHomework,
                new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("获取试卷信息（考试中）P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // For a non-200 code the view gets a null paper, an empty sheet and an
                        // empty list of answered ids.
                        TestPaperBean.DataBean dataBean = null;

                        List<SheetBean> listSheet = new ArrayList<>();
                        //记录已作答的题的id,方便设置答题卡
                        List<String> listDoing = new ArrayList<>();
                        // The reshaping runs only on success. Any other code reaches the view
                        // untouched.
                        if (code == 200) {
                            //使用Gson解析
                            Gson gson = new Gson();
                            TestPaperBean testPaperBean = gson.fromJson(data, TestPaperBean.class);
                            dataBean = testPaperBean.getData();

                            // 将作业提交结果（results字段）合并到paper_data中
                            List<PaperDataBean> paperDataBeanList = dataBean.getPaper_data();
                            // Homework merges its submitted results before the loop, so the
                            // answered check below also sees them.
                            if (isHomework && dataBean.getResults() != null && !dataBean.getResults().isEmpty()) {
                                mergeHomeworkResultsIntoPaperData(paperDataBeanList, dataBean.getResults());
                            }

                            for (int i = 0; i < paperDataBeanList.size(); i++) {
                                //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                PaperDataBean paperDataBean = paperDataBeanList.get(i);

                                // The numbering matches startExam. Example: single choice 1,
                                // material with sons 2 (its sons 2 and 3), then fill 4. A material
                                // father with no sons gets the count so far, and adds nothing.
                                if (paperDataBean.getType().equals("material") || paperDataBean.getType().equals("material_two")) {//材料题

                                    if (paperDataBean.getSons() != null && paperDataBean.getSons().size() > 0) {
                                        //有子题目 => 大题题号取第一道子题的题号
                                        paperDataBean.setQuestion_number((listSheet.size() + 1) + "");

                                    } else {
                                        //没有子题目
                                        paperDataBean.setQuestion_number(listSheet.size() + "");
                                    }
                                }else {
                                    //非材料题

                                    SheetBean sheetBean = new SheetBean();
                                    // An entry is made only for a question that is not material,
                                    // with the same fields as in the other flows.
                                    sheetBean.setQuestionId(paperDataBean.getId());
                                    sheetBean.setFatherPosition(i);
                                    sheetBean.setSonPosition(0);
                                    sheetBean.setFatherType(paperDataBean.getType());

                                    // The answered flag is computed before the placeholder further
                                    // down is added. If the order were swapped, every question
                                    // would have a result, and every question except fill would
                                    // look answered.
                                    sheetBean.setDoing(isQuestionAnsweredForSheet(paperDataBean));
                                    if (sheetBean.isDoing()) {
                                        // listDoing collects the ids of answered questions, in
                                        // sheet order.
                                        listDoing.add(sheetBean.getQuestionId());
                                    }
                                    listSheet.add(sheetBean);

                                    //没有子题目
                                    paperDataBean.setQuestion_number(listSheet.size() + "");
                                }

                                //将答案为空的题目放入空的答案，方便编辑
                                if (paperDataBean.getResult() == null || paperDataBean.getResult().size() == 0) {
                                    // Only questions whose result is null or empty get a
                                    // placeholder here, for exams and homework alike. Answers
                                    // saved on the server are kept so they can be edited.
                                    List<String>   answer = new ArrayList<>();
                                    List<DocumentBean>  attachment = new ArrayList<>();
                                    List<String> answer_sort = new ArrayList<>();
                                    ResultBean resultBean = new ResultBean(paperDataBean.getId(),
                                            answer,
                                            "",
                                            answer_sort,
                                            attachment);
                                    List<ResultBean> resultBeans = new ArrayList<>();
                                    resultBeans.add(resultBean);
                                    paperDataBean.setResult(resultBeans);
                                }

                                //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                //如果是判断题，手动添加metas错误正确
                                if (paperDataBean.getType().equals("determine") || paperDataBean.getType().equals("determine_two")) {
                                    List<String> metas = new ArrayList<>();
                                    metas.add("正确");
                                    metas.add("错误");
                                    paperDataBean.setMetas(metas);
                                }

                                // Choices are built by the same rules as in startExam.
                                List<ChoiceBean> choice = new ArrayList<>();
                                boolean isFill = paperDataBean.getType().equals("fill");
                                if (isFill) {
                                    //如果是填空题，将填空题的blank数返回，并且将用户填写内容放入相应的blank的index中
                                    choice.addAll(SaveAnswersBean.buildFillChoiceList(paperDataBean));
                                } else if (paperDataBean.getType().equals("determine") || paperDataBean.getType().equals("determine_two")) {
                                    for (int j = 0; j < paperDataBean.getMetas().size(); j++) {
                                        if (paperDataBean.getMetas().get(j).equals("正确")) {
                                            choice.add(new ChoiceBean("1", paperDataBean.getMetas().get(j)));
                                        }else {
                                            choice.add(new ChoiceBean("0", paperDataBean.getMetas().get(j)));
                                        }
                                    }
                                } else {
                                    // The option value is the index as a string, and getMetas()
                                    // must not be null for these types.
                                    for (int j = 0; j < paperDataBean.getMetas().size(); j++) {
                                        choice.add(new ChoiceBean(j + "", paperDataBean.getMetas().get(j)));
                                    }
                                }
                                paperDataBean.setChoice(choice);

                                // Every father's sons are walked, and each son gets a sheet entry,
                                // an answered check, a placeholder and choices.
                                List<PaperDataBean> paperDataBeanSons = paperDataBean.getSons();

                                // Sons are added in list order, so their numbers continue from the
                                // entries already made.
                                for (int j = 0; j < paperDataBeanSons.size(); j++) {
                                    //子题目设置答题卡
                                    //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                    PaperDataBean paperDataSon = paperDataBeanSons.get(j);

                                    SheetBean sheetBean = new SheetBean();
                                    sheetBean.setQuestionId(paperDataSon.getId());
                                    sheetBean.setFatherPosition(i);
                                    sheetBean.setSonPosition(j);
                                    sheetBean.setFatherType(paperDataBean.getType());

                                    // Each son's answered flag is computed from its own result
                                    // before any placeholder is added, for the same reason as for
                                    // fathers.
                                    sheetBean.setDoing(isQuestionAnsweredForSheet(paperDataSon));

                                    if (sheetBean.isDoing()) {
                                        // A son's id is recorded directly, which is the same value
                                        // as its sheet entry's questionId.
                                        listDoing.add(paperDataSon.getId());
                                    }

                                    listSheet.add(sheetBean);

                                    // Numbered after its entry is added, so the number equals the
                                    // son's place on the sheet.
                                    paperDataSon.setQuestion_number(listSheet.size() + "");

                                    //将答案为空的题目放入空的答案，方便编辑
                                    if (paperDataSon.getResult() == null || paperDataSon.getResult().size() == 0) {
                                        // A placeholder only when the son has no result, so saved
                                        // son answers remain.
                                        List<String>   answer = new ArrayList<>();
                                        List<DocumentBean> attachment = new ArrayList<>();
                                        List<String> answer_sort = new ArrayList<>();
                                        ResultBean resultBean = new ResultBean(paperDataSon.getId(),
                                                answer,
                                                "",
                                                answer_sort,
                                                attachment);
                                        List<ResultBean> resultBeans = new ArrayList<>();
                                        resultBeans.add(resultBean);
                                        paperDataSon.setResult(resultBeans);
                                    }

                                    //题目类型type: single_choice单选题、material阅读理解题、fill填空题、determine判断题、essay简答题、attachment附件题
                                    //如果是判断题，手动添加metas错误正确
                                    if (paperDataSon.getType().equals("determine") || paperDataSon.getType().equals("determine_two")) {
                                        List<String> metas = new ArrayList<>();
                                        metas.add("正确");
                                        metas.add("错误");
                                        paperDataSon.setMetas(metas);
                                    }

                                    choice = new ArrayList<>();
                                    isFill = paperDataSon.getType().equals("fill");
                                    if (isFill) {
                                        //如果是填空题，将填空题的blank数返回，并且将用户填写内容放入相应的blank的index中
                                        choice.addAll(SaveAnswersBean.buildFillChoiceList(paperDataSon));
                                    } else if (paperDataSon.getType().equals("determine") || paperDataSon.getType().equals("determine_two")) {
                                        //判断题选项通过答案文字判断是否正确
                                        for (int k = 0; k < paperDataSon.getMetas().size(); k++) {
                                            if (paperDataSon.getMetas().get(k).equals("正确")) {
                                                choice.add(new ChoiceBean("1", paperDataSon.getMetas().get(k)));
                                            } else {
                                                choice.add(new ChoiceBean("0", paperDataSon.getMetas().get(k)));
                                            }
                                        }
                                    } else {
                                        for (int k = 0; k < paperDataSon.getMetas().size(); k++) {
                                            choice.add(new ChoiceBean(k + "", paperDataSon.getMetas().get(k)));
                                        }
                                    }
                                    paperDataSon.setChoice(choice);

                                }
                            }
                        }
                        // listDoing lists the ids of answered questions. listSheet holds the same
                        // questions, with doing set to match.
                        iView.getTestPaperInfo(code, msg, dataBean, listSheet, listDoing);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("获取试卷信息（考试中）P", e.getMessage());
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取试卷信息（考试中）P", error);
                iView.getError(error);
            }
        });
    }


    /**
     * 将results数据合并到paper_data中（根据题目id匹配）
     */
    private void mergeHomeworkResultsIntoPaperData(List<PaperDataBean> paperDataBeanList, Map<String, HomeworkResultItem> results) {
        // A null list or a null map ends the merge quietly and leaves the paper as it is.
        if (paperDataBeanList == null || results == null) {
            return;
        }
        // The walk is depth first. A father is merged before its sons, and the sons are looked up
        // in the same results map.
        for (PaperDataBean paperDataBean : paperDataBeanList) {
            String questionId = paperDataBean.getId();
            // A question with no id is skipped entirely. The continue also skips the merge of that
            // question's sons.
            if (questionId == null) {
                continue;
            }
            // A question that has no entry in the map keeps the result the server sent in
            // paper_data.
            HomeworkResultItem homeworkResult = findHomeworkResultItem(results, questionId);
            if (homeworkResult != null) {
                // A null return, meaning the homework item has no answer, also leaves the existing
                // result in place. Otherwise the result list is replaced by a list holding this
                // one converted result.
                ResultBean resultBean = homeworkResultToResultBean(paperDataBean, homeworkResult);
                if (resultBean != null) {
                    List<ResultBean> resultList = new ArrayList<>();
                    resultList.add(resultBean);
                    paperDataBean.setResult(resultList);
                }
            }
            // Sons are merged with a recursive call, so results for questions at any depth are
            // picked up.
            List<PaperDataBean> sons = paperDataBean.getSons();
            if (sons != null && !sons.isEmpty()) {
                mergeHomeworkResultsIntoPaperData(sons, results);
            }
        }
    }

    /**
     * Returns null for a null map, a null id, or an id that is not found.
     */
    private HomeworkResultItem findHomeworkResultItem(Map<String, HomeworkResultItem> results, String questionId) {
        if (results == null || questionId == null) {
            return null;
        }
        // A direct map lookup handles the usual case in constant time.
        HomeworkResultItem r = results.get(questionId);
        if (r != null) {
            return r;
        }
        // Fallback: a linear scan that compares the string form of each non-null key with the
        // question id. The first match wins.
        for (Map.Entry<String, HomeworkResultItem> e : results.entrySet()) {
            if (e.getKey() != null && questionId.equals(String.valueOf(e.getKey()))) {
                return e.getValue();
            }
        }
        return null;
    }

    /**
     * 根据题型和作答结果设置评阅答题卡的状态
     */
    private void applyReviewSheetStatus(SheetBean sheetBean, PaperDataBean paperDataBean) {
        // Objective types take the status of the first result. An empty result list or an empty
        // status gives "noAnswer". Essay and attachment become "subject" whenever any result
        // exists. Translate is judged only by whether its result has a recording. Every other type
        // gets "noAnswer".
        String type = paperDataBean.getType();
        if ("single_choice".equals(type) || "single_choice_two".equals(type) || "choice".equals(type)
                || "uncertain_choice".equals(type) || "fill".equals(type) || "determine".equals(type)
                || "determine_two".equals(type)) {
            //客观题取评阅结果的状态
            if (paperDataBean.getResult() != null && !paperDataBean.getResult().isEmpty()) {
                String status = paperDataBean.getResult().get(0).getStatus();
                sheetBean.setStatus(status != null && !status.isEmpty() ? status : "noAnswer");
            } else {
                sheetBean.setStatus("noAnswer");
            }
        } else if ("essay".equals(type) || "attachment".equals(type)) {
            if (paperDataBean.getResult() != null && !paperDataBean.getResult().isEmpty()) {
                sheetBean.setStatus("subject");
            } else {
                sheetBean.setStatus("noAnswer");
            }
        } else if ("translate".equals(type)) {
            //口译题根据作答结果里是否有录音判断
            String audioUrl = paperDataBean.getResult() != null && !paperDataBean.getResult().isEmpty()
                    ? paperDataBean.getResult().get(0).getAudioUrl() : null;
            if (audioUrl != null && !audioUrl.isEmpty()) {
                sheetBean.setStatus("subject");
            } else {
                sheetBean.setStatus("noAnswer");
            }
        } else {
            sheetBean.setStatus("noAnswer");
        }
    }

    /**
     * 将作业答题结果转换为ResultBean
     */
    private ResultBean homeworkResultToResultBean(PaperDataBean paperDataBean, HomeworkResultItem homeworkResult) {
        // Without an answer list nothing can be built, and the null tells the merge to keep the
        // existing result.
        if (homeworkResult == null || homeworkResult.getAnswer() == null) {
            return null;
        }
        // The result is keyed to the question's id from the paper, not to the map key it was found
        // under.
        String questionId = paperDataBean.getId();
        // A missing recording becomes an empty string, the same value the placeholders use.
        String audioUrl = homeworkResult.getAudioUrl() != null ? homeworkResult.getAudioUrl() : "";
        // The sort order may come as a list or as a comma separated string. See parseAnswerSort.
        List<String> answerSort = parseAnswerSort(homeworkResult.getAnswerSort());
        List<String> content = new ArrayList<>();
        List<DocumentBean> attachment = new ArrayList<>();
        List<java.lang.Object> answer = homeworkResult.getAnswer();
        // Attachment answers are recognised by shape: at least three elements, a number equal to 0
        // in the middle, and a list third. A JSON 0 read as 0.0 still passes, because intValue()
        // is used.
        if (answer.size() >= 3 && answer.get(1) instanceof Number && ((Number) answer.get(1)).intValue() == 0
                && answer.get(2) instanceof List) {
            //附件题答案格式：[文字, 0, [[文件名, 路径, 下载地址], ...]]
            if (answer.get(0) != null) {
                content.add(String.valueOf(answer.get(0)));
            }
            // Example: ["note", 0, [["a.pdf", "dir/a.pdf", "u"]]] gives content ["note"] and one
            // DocumentBean with name a.pdf, path dir/a.pdf and download_url u.
            List<?> attachmentList = (List<?>) answer.get(2);
            // Items that are not lists are skipped. An inner list shorter than three sets only the
            // fields it has, and the rest keep DocumentBean's defaults.
            for (java.lang.Object item : attachmentList) {
                if (item instanceof List) {
                    List<?> fileList = (List<?>) item;
                    DocumentBean doc = new DocumentBean();
                    if (fileList.size() > 0 && fileList.get(0) != null) {
                        doc.setName(String.valueOf(fileList.get(0)));
                    }
                    if (fileList.size() > 1 && fileList.get(1) != null) {
                        doc.setPath(String.valueOf(fileList.get(1)));
                    }
                    if (fileList.size() > 2 && fileList.get(2) != null) {
                        doc.setDownload_url(String.valueOf(fileList.get(2)));
                    }
                    attachment.add(doc);
                }
            }
        } else {
            // Any other answer keeps every element that is not null, as a string. ["A", null, "C"]
            // gives ["A", "C"], and the attachment list stays empty.
            for (java.lang.Object item : answer) {
                if (item != null) {
                    content.add(String.valueOf(item));
                }
            }
        }
        // The argument order matches the placeholders elsewhere: id, answer texts, audio url, sort
        // order, attachments.
        return new ResultBean(questionId, content, audioUrl, answerSort, attachment);
    }

    /**
     * Always returns a list and never null, so the ResultBean built from it gets at least an empty
     * sort.
     */
    private List<String> parseAnswerSort(Object obj) {
        List<String> out = new ArrayList<>();
        if (obj == null) {
            return out;
        }
        // List input: each element that is not null is turned into a string, in order.
        if (obj instanceof List) {
            for (Object item : (List<?>) obj) {
                if (item != null) {
                    out.add(String.valueOf(item));
                }
            }
        } else if (obj instanceof String) {
            String s = (String) obj;
            if (!s.isEmpty()) {
                // String input is split on commas, with each part trimmed and empty parts dropped.
                // " 2, 0,,1" gives ["2", "0", "1"]. Input of any other type gives an empty list.
                for (String part : s.split(",")) {
                    String t = part.trim();
                    if (!t.isEmpty()) {
                        out.add(t);
                    }
                }
            }
        }
        return out;
    }

    /**
     * 保存答题卡
     * @param id 試卷id 成绩id
     * @param answer 请求体，不可回退的考试同时写入本地缓存
     * @param token 随请求一并提交
     */
    @Override
    public void saveResult(String id, String answer, String token) {
        // The view's own context decides first whether the local cache for no-back exams is used.
        Context ctx = resolveViewContext();
        boolean useNoBackCache = ctx instanceof ExamActivity
                && ((ExamActivity) ctx).isNoBackExam();
        // A view that is a Fragment is checked a second time through its host activity, so a
        // fragment inside a no-back ExamActivity still uses the cache.
        if (!useNoBackCache && iView instanceof Fragment) {
            Activity pa = ((Fragment) iView).getActivity();
            if (pa instanceof ExamActivity && ((ExamActivity) pa).isNoBackExam()) {
                useNoBackCache = true;
                // The host activity stands in for the context only when the fragment had none. A
                // context found earlier is kept.
                if (ctx == null) {
                    ctx = pa;
                }
            }
        }
        // Copied into a final local so the callback below can capture it.
        final Context ctxForCache = ctx;
        // The answers are cached before the request leaves. If the request fails or never returns,
        // the copy stays in the cache.
        if (useNoBackCache && ctxForCache != null) {
            ExamAnswerLocalCache.putSaveJson(ctxForCache, id, answer, isHomework);
        }
        // Captured so the callback knows whether it has a cache entry to remove.
        final boolean clearCacheOnSuccess = useNoBackCache;

        // The cast reaches the overload that sends isHomework.
        ModelImpl model = (ModelImpl) iModel;
        model.saveResult(id, answer, token, isHomework,
                new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("保存答案P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // The cache entry is removed only on code 200, and before the check on the
                        // view. The entry is therefore cleared even when the screen has gone away
                        // in the meantime.
                        if (code == 200 && clearCacheOnSuccess && ctxForCache != null) {
                            ExamAnswerLocalCache.removeByJson(ctxForCache, id, answer);
                        }

                        // Skips the view call if the fragment has been detached or its activity is
                        // finishing or destroyed.
                        if (!isViewAlive()) {
                            return;
                        }

                        iView.saveResult(code, msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("保存答案P", e.getMessage());
                        // A parse error is logged in every case, but shown only while the view is
                        // still attached.
                        if (!isViewAlive()) {
                            return;
                        }
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("保存答案P", error);
                // A transport error leaves any cache entry in place. It is shown only if the view
                // is still alive.
                if (!isViewAlive()) {
                    return;
                }
                iView.getError(error);
            }
        });
    }

    /**
     * 当前视图是否仍与界面相关联
     */
    private boolean isViewAlive() {
        // A cleared view counts as gone.
        if (iView == null) {
            return false;
        }
        // A fragment counts as alive only while it is added, and while its activity exists and is
        // neither finishing nor destroyed.
        if (iView instanceof Fragment) {
            Fragment f = (Fragment) iView;
            if (!f.isAdded()) {
                return false;
            }
            Activity a = f.getActivity();
            return a != null && !a.isFinishing() && !a.isDestroyed();
        }
        // An activity counts as alive while it is neither finishing nor destroyed.
        if (iView instanceof Activity) {
            Activity a = (Activity) iView;
            return !a.isFinishing() && !a.isDestroyed();
        }
        // Any other kind of view is always treated as alive.
        return true;
    }

    /**
     * Returns the context used for the answer cache, or null when the view is neither a Fragment
     * nor a Context.
     */
    private Context resolveViewContext() {
        // For a fragment this is getContext(), which can be null while the fragment is detached.
        if (iView instanceof Fragment) {
            return ((Fragment) iView).getContext();
        }
        // An activity view is its own context.
        if (iView instanceof Context) {
            return (Context) iView;
        }
        return null;
    }

    /**
     * 交卷
     *
     * @param recordId           试卷id
     * @param testPaperInfo    activity id
     * @param token  答题数据
     */
    @Override
    public void submitTestPaper(String recordId, String testPaperInfo, String token) {

        // The cast reaches the overload with isHomework.
        ModelImpl model = (ModelImpl) iModel;
        model.submitTestPaper(recordId, testPaperInfo, token, isHomework, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("交卷P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // These defaults reach the view when the code is not 200 or a field is
                        // absent: doTimes null, redoInterval 0 and isShowScore 0.
                        String doTimes = null;
                        double redoInterval = 0;
                        int isShowScore = 0;

                        // The optional fields are read only on success.
                        if (code == 200) {
                            // A missing or null data, or data that is not an object, is passed
                            // over without an error.
                            if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                                Object dataObj = jsonObject.get("data");
                                // Example: data {"activity_testpaper":{"redoInterval":1.5}} gives
                                // the view (code, msg, null, 1.5, 0).
                                if (dataObj instanceof JSONObject) {
                                    JSONObject dataObject = (JSONObject) dataObj;
                                    // Each field under activity_testpaper is read only when it is
                                    // present and not JSON null, so a partial object never throws.
                                    if (dataObject.has("activity_testpaper") && !dataObject.isNull("activity_testpaper")) {
                                        JSONObject activityTestpaper = dataObject.getJSONObject("activity_testpaper");
                                        
                                        if (activityTestpaper.has("doTimes") && !activityTestpaper.isNull("doTimes")) {
                                            doTimes = activityTestpaper.getString("doTimes");
                                        }
                                        if (activityTestpaper.has("redoInterval") && !activityTestpaper.isNull("redoInterval")) {
                                            redoInterval = activityTestpaper.getDouble("redoInterval");
                                        }
                                        if (activityTestpaper.has("isShowScore") && !activityTestpaper.isNull("isShowScore")) {
                                            isShowScore = activityTestpaper.getInt("isShowScore");
                                        }
                                    }
                                }
                            }
                        }

                        // Called for every parsed reply, with the defaults in place of any field
                        // not found.
                        iView.submitTestPaper(code, msg, doTimes, redoInterval, isShowScore);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("交卷P", e.getMessage());
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("交卷P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 获取上传监考视频的token
     *
     * @param recordId  id
     * @param token
     */
    @Override
    public void getQNVideoToken(String recordId, String token) {

        ModelImpl model = (ModelImpl) iModel;

        // The cast reaches the overload with isHomework.
        model.getQNVideoToken(recordId, token, isHomework, new NetCallBack<String>() {

            @Override
            public void onSuccess(String result) {

                LogcatUtil.d("获取上传监考视频tokenP" , result);

                if (!result.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // This local token hides the method's token parameter. Inside the
                        // callback, the name refers to the upload token read from the reply.
                        String token = null;
                        String qn_url = null;
                        String key = null;
                        // On 200 the data object must hold token, qn_url and key, and a missing
                        // one throws.
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            token = data.getString("token");

                            qn_url = data.getString("qn_url");

                            key = data.getString("key");
                        }

                        iView.getQNVideoToken(code, msg, token, qn_url, key);

                    } catch (JSONException e) {
                        // A JSON error here is only printed: the view gets neither getQNVideoToken
                        // nor getError.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取上传监考视频tokenP", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 获取公有空间token
     *
     * @param token     id
     * @param fileKey
     */
    @Override
    public void getQNTokenPublic(String token, String fileKey) {

        // Sent through IModel directly, with no isHomework flag.
        iModel.getQNTokenPublic(
                token, fileKey,
                new NetCallBack<String>() {

                    @Override
                    public void onSuccess(String result) {

                        LogcatUtil.d("获取七牛云Token（公有空间）P" , result);

                        if (!result.isEmpty()) {

                            try {
                                //json转对象
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                String msg = jsonObject.getString("msg");

                                // This token also hides the parameter, and it holds the upload
                                // token from the reply. On 200, data must have both token and
                                // qn_url.
                                String token = null;
                                String qn_url = null;
                                if (code == 200) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    token = data.getString("token");

                                    qn_url = data.getString("qn_url");
                                }

                                iView.getQNTokenPublic(code, msg, token, qn_url);

                            } catch (JSONException e) {
                                // The same as the video token: a parse error calls no view method.
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onError(String error) {
                        LogcatUtil.d("获取七牛云Token（公有空间）P", error);
                        iView.getError(error);
                    }
                });
    }


    /**
     * 获取试卷信息 （考试结束后）
     *
     * @param recordId            试卷id/成绩id
     * @param token     activity id
     */
    @Override
    public void getTestPaperResult(String recordId, String token) {

        ModelImpl model = (ModelImpl) iModel;
        // The cast reaches the overload with isHomework.
        model.getTestPaperResult(recordId, token, isHomework, new NetCallBack<String>() {

            @Override
            public void onSuccess(String result) {

                LogcatUtil.d("试卷结果（考试结束后）P", result);

                // 返回数据不为空
                if (!result.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        if (code == 200) {

                            // 校验data存在，缺失时抛出JSONException
                            jsonObject.getJSONObject("data");
                        }

                        // Only code and msg reach the view, and the content of data is never used.
                        // A 200 reply with no data object goes to getError instead.
                        iView.getTestPaperResult(code, msg);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("试卷结果（考试结束后）P", e.getMessage());
                        iView.getError(e.getMessage());
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("试卷结果（考试结束后）P", error);
                iView.getError(error);
            }
        });
    }

    @Override
    public void getQNTokenPrivate(String token, String fileKey) {
        // Follows the same path as getQNTokenPublic, but calls the model's private token request
        // and the view's getQNTokenPrivate.
        iModel.getQNTokenPrivate(token, fileKey, new NetCallBack<String>() {

            @Override
            public void onSuccess(String result) {

                LogcatUtil.d("获取七牛云Token（公有空间）（附件题和口译题）P" , result);

                if (!result.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Both values stay null unless the code is 200, and both keys must then be
                        // present.
                        String token = null;
                        String qn_url = null;
                        if (code == 200) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            token = data.getString("token");
                            qn_url = data.getString("qn_url");
                        }

                        iView.getQNTokenPrivate(code, msg, token, qn_url);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取七牛云Token（公有空间）（附件题和口译题）P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 获取视频信息：视频时长
     * @param url url地址
     */
    @Override
    public void getVideoInfo(String url) {

        // This reply is not in the code and msg form. Only the format object and its duration
        // field are read.
        iModel.getVideoInfo(url, new NetCallBack<String>() {

            @Override
            public void onSuccess(String result) {

                LogcatUtil.d("获取视频信息P", result);

                if (!result.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(result);
                        // optJSONObject returns null for a missing format or one that is not an
                        // object. The duration then stays 0 and no error is raised.
                        JSONObject formatObject = jsonObject.optJSONObject("format");
                        int duration = 0;
                        // The duration is rounded to whole seconds: 12.5 gives 13 and 12.49 gives
                        // 12. A reply with no format object gives 0. A format object without a
                        // duration throws, and the view then gets getError.
                        if (formatObject != null) {
                            //视频时长四舍五入取整
                            duration = (int) Math.round(formatObject.getDouble("duration"));
                        }
                        //秒

                        iView.getVideoInfo(duration);
                    } catch (JSONException e) {
                        // A parse error is shown on the main thread, the same as the transport
                        // error below.
                        e.printStackTrace();
                        ThreadSwitch.switch2MainThread(() -> iView.getError(e.getMessage()));
                    }

                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取视频信息P", error);
                // OkHttp calls back on its own thread; the view shows the error on the main one.
                ThreadSwitch.switch2MainThread(() -> iView.getError(error));
            }
        });
    }

    @Override
    public void saveQuestionCutScreen(String recordId, String token) {
        ModelImpl model = (ModelImpl) iModel;

        // The cast reaches the overload with isHomework.
        model.saveQuestionCutScreen(recordId, token, isHomework, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("保存切屏记录,新题库P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Both counts stay 0 unless the code is 200. On success, data must hold
                        // both as ints.
                        int screen_num = 0;
                        int max_screen_num = 0;
                        if (code == 200) {
                           JSONObject dataObject = jsonObject.getJSONObject("data");
                           screen_num = dataObject.getInt("screen_num");
                           max_screen_num = dataObject.getInt("max_screen_num");
                        }
                        iView.saveQuestionCutScreen(code, msg, screen_num, max_screen_num);

                    } catch (JSONException e) {
                        // A parse error is only printed, so no view method runs.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("保存切屏记录，新题库P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 下载附件题资料
     *
     * @param testPaperId
     * @param questionId
     * @param token
     */
    @Override
    public void attachDownload(String testPaperId, String questionId, String token) {

        // Sent through IModel without isHomework.
        iModel.attachDownload(testPaperId, questionId, token, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("附件题资料下载P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Stays null unless the code is 200, and on success data must contain
                        // download_url.
                        String download_url = null;
                        if (code == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            download_url = dataObject.getString("download_url");
                        }
                        iView.attachDownload(code, msg, download_url);

                    } catch (JSONException e) {
                        // As with the other download replies, an unreadable reply calls no view
                        // method.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("附件题资料下载P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 下载资料详情页
     *
     * @param taskId        id
     * @param token
     */
    @Override
    public void attachDownloadDetail(String taskId, String token) {

        // Lists the materials that can be downloaded for a task.
        iModel.attachDownloadDetail(taskId, token, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("下载资料详情页P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Raw List, null unless the code is 200. It holds whatever
                        // DocumentDownloadBean's material field was parsed into.
                        List material = null;
                        if (code == 200) {
                            //使用Gson解析
                            Gson gson = new Gson();
                            DocumentDownloadBean downloadBean = gson.fromJson(data, DocumentDownloadBean.class);
                            // Reads the material field through the typed bean, after a second
                            // parse of the whole reply.
                            material = downloadBean.getData().getMaterial();
                        }
                        iView.attachDownloadDetail(code, msg, material);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("下载资料详情页P", error);
                iView.getError(error);
            }
        });
    }


    /**
     * 下载资料详情页：选中下载
     * @param id file_id
     * @param title 标题，回传给视图
     * @param token
     */
    @Override
    public void attachDownloadDetailDownload(String id, String title, String token) {

        // The request is made with id and token only.
        iModel.attachDownloadDetailDownload(id, token, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("附件下载P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        String download_url = null;
                        // Stays null unless the code is 200, and on success data must contain
                        // download_url.
                        if (code == 200) {
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            download_url = dataObject.getString("download_url");
                        }
                        // title is never sent to the server; it is passed back unchanged next to
                        // the url. token is the value that goes to the model.
                        iView.attachDownloadDetailDownload(code, msg, download_url, title);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("附件下载P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 获取試題庫收藏題目列表
     * @param token
     * @param page page
     */
    @Override
    public void getMyCollectQuestion(String token, int page) {

        // Fetches one page of the collected questions, and only the list of favorites is handed
        // on.
        iModel.getMyCollectQuestion(token, page, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("获取收藏题目列表P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Stays null when the code is not 200 or the reply has no data part, so
                        // the view must accept a null list.
                        List<QuestionBankCollectBean.DataBean.FavoritesBean> favorites = null;

                        if (code == 200) {
                            //使用Gson解析
                            Gson gson = new Gson();
                            QuestionBankCollectBean collectBean = gson.fromJson(data, QuestionBankCollectBean.class);
                            QuestionBankCollectBean.DataBean dataBean = collectBean.getData();
                            // A missing data part leaves favorites as null without an error.
                            if (dataBean != null) {
                                favorites = dataBean.getFavorites();
                            }
                        }

                        iView.getMyCollectQuestion(code, msg, favorites);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("获取收藏题目列表P", e.getMessage());
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取收藏题目列表P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 获取收藏题目详情
     * @param id id
     * @param token
     */
    @Override
    public void getMyCollectQuestionDetail(String id, String token) {

        // The detail reply can carry courseInfo as an array or as an object, so it is read by hand
        // before falling back to a full typed parse.
        iModel.getMyCollectQuestionDetail(id, token, new NetCallBack<String>() {

            @Override
            public void onSuccess(String data) {

                LogcatUtil.d("获取收藏题目详情P", data);

                //数据能转成JsonObject
                if (!data.isEmpty()) {

                    try {
                        //json转对象
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        // Both values stay null unless the code is 200 and the matching part is
                        // found.
                        QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo = null;
                        List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers = null;

                        if (code == 200) {
                            //使用Gson解析
                            Gson gson = new Gson();
                            
                            // 优先从 data 对象中提取 courseInfo
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            // optJSONObject gives null when data is missing or is not an object.
                            // Only in that case is the typed parse below used.
                            if (dataObject != null) {
                                // 尝试从对象中提取 courseInfo
                                Object courseInfoObj = dataObject.opt("courseInfo");
                                // A missing courseInfo, or one of any other JSON type, leaves
                                // courseInfo as null.
                                if (courseInfoObj != null) {
                                    if (courseInfoObj instanceof JSONArray) {
                                        // courseInfo 是数组，取第一个元素
                                        JSONArray courseInfoArray = (JSONArray) courseInfoObj;
                                        // For an array only the first element is used, and an
                                        // empty array leaves courseInfo as null.
                                        if (courseInfoArray.length() > 0) {
                                            JSONObject firstCourseInfo = courseInfoArray.getJSONObject(0);
                                            courseInfo = gson.fromJson(firstCourseInfo.toString(), 
                                                QuestionBankCollectDetailBean.DataBean.CourseInfoBean.class);
                                        }
                                    } else if (courseInfoObj instanceof JSONObject) {
                                        // courseInfo 是对象，直接解析
                                        JSONObject courseInfoJson = (JSONObject) courseInfoObj;
                                        courseInfo = gson.fromJson(courseInfoJson.toString(), 
                                            QuestionBankCollectDetailBean.DataBean.CourseInfoBean.class);
                                    }
                                }
                                
                                // 尝试从对象中提取 testpapers
                                JSONArray testpapersArray = dataObject.optJSONArray("testpapers");
                                // testpapers must be an array. Gson then reads it into a typed
                                // list through the TypeToken.
                                if (testpapersArray != null) {
                                    testpapers = gson.fromJson(testpapersArray.toString(), 
                                        new TypeToken<List<QuestionBankCollectDetailBean.DataBean.TestpapersBean>>() {}.getType());
                                }
                            } else {
                                // 没有 data 对象时，回退到使用标准解析
                                try {
                                    // Fallback typed parse of the whole reply. Any error from it
                                    // is logged, and both values remain null.
                                    QuestionBankCollectDetailBean collectDetailBean = gson.fromJson(data, QuestionBankCollectDetailBean.class);
                                    QuestionBankCollectDetailBean.DataBean dataBean = collectDetailBean.getData();
                                    if (dataBean != null) {
                                        courseInfo = dataBean.getCourseInfo();
                                        testpapers = dataBean.getTestpapers();
                                    }
                                } catch (Exception e) {
                                    // This error is not passed to the view, which still receives
                                    // the code, the msg and null values.
                                    LogcatUtil.e("获取收藏题目详情P", "解析失败: " + e.getMessage());
                                }
                            }
                        }

                        iView.getMyCollectQuestionDetail(code, msg, courseInfo, testpapers);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("获取收藏题目详情P", e.getMessage());
                        iView.getError(e.getMessage());
                    } catch (Exception e) {
                        // Errors that are not JSONException, raised anywhere in the parse above,
                        // also reach the view through getError.
                        e.printStackTrace();
                        LogcatUtil.e("获取收藏题目详情P", "解析异常: " + e.getMessage());
                        iView.getError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String error) {
                LogcatUtil.d("获取收藏题目详情P", error);
                iView.getError(error);
            }
        });
    }

    /**
     * 判断题目是否已作答，用于答题卡的doing状态（填空题需有非空文字答案）
     */
    private boolean isQuestionAnsweredForSheet(PaperDataBean paperData) {
        // With no result at all, or an empty result list, the question counts as not answered.
        if (paperData == null || paperData.getResult() == null || paperData.getResult().isEmpty()) {
            return false;
        }
        String type = paperData.getType();
        // Fill questions count as answered only when the first result has a text answer that is
        // not empty, so a placeholder with empty blanks still reads as not answered.
        if ("fill".equals(type)) {
            return paperData.getResult().get(0).hasNonEmptyTextAnswer();
        }
        // Any other type counts as answered as soon as any result exists. This is why callers test
        // it before adding placeholders.
        return true;
    }

}
