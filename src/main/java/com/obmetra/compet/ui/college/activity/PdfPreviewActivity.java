package com.obmetra.compet.ui.college.activity;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.entity.LessonProgress;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.ui.college.entity.MaterialsBean;
import com.obmetra.compet.ui.college.entity.PdfDownloadBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.lesson.contract.IContract;
import com.obmetra.compet.ui.college.mvp.lesson.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课件列表：一节课（intent_source lesson）或一段视频（moment）有多份资料时列出它们，点开一份用
 * {@link OfficeBrowserActivity} 查看并记一次学习进度。返回时以结果码 1 交回 intent_learn_progress 与
 * intent_learn_status。
 */
public class PdfPreviewActivity extends BaseActivity implements IContract.IView {

    private final List<MaterialsBean> materials = new ArrayList<>();
    private IContract.IPresenter iPresenter;
    private String taskId;
    private String activityId;
    private int learnProgress;
    private String learnStatus;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_pdf_preview;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        Intent intent = getIntent();
        Serializable extra = intent.getSerializableExtra("intent_pdf_preview");
        if (extra instanceof PdfDownloadBean) {
            List<MaterialsBean> list = ((PdfDownloadBean) extra).getMaterialsBean();
            if (list != null) {
                materials.addAll(list);
            }
        } else if (extra instanceof List) {
            materials.addAll((List<MaterialsBean>) extra);
        }
        taskId = intent.getStringExtra("intent_taskId");
        activityId = intent.getStringExtra("intent_activityId");
        learnProgress = intent.getIntExtra("intent_learn_progress", 0);
        learnStatus = intent.getStringExtra("intent_learn_status");
        ((TextView) findViewById(R.id.tv_top_title)).setText(intent.getStringExtra("intent_title"));
        findViewById(R.id.iv_top_turn).setOnClickListener(v -> finish());
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        List<String> titles = new ArrayList<>();
        for (MaterialsBean bean : materials) {
            titles.add(bean.getTitle());
        }
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            MaterialsBean bean = materials.get(position);
            LessonProgress lessonProgress = new LessonProgress();
            lessonProgress.setTaskId(taskId);
            lessonProgress.setActivityId(activityId);
            iPresenter.lessonProgress(new Gson().toJson(lessonProgress), LoginUtil.getEduToken());
            Intent intent = new Intent(this, OfficeBrowserActivity.class);
            intent.putExtra("intent_office_file_url", bean.getLink());
            intent.putExtra("intent_office_file_name", bean.getTitle());
            startActivity(intent);
        });
    }

    @Override
    public void lessonProgress(int code, String msg, String progress, String status) {
        if (code == 0) {
            learnProgress = Integer.parseInt(progress);
            learnStatus = status;
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("intent_learn_progress", learnProgress);
        data.putExtra("intent_learn_status", learnStatus);
        setResult(1, data);
        super.finish();
    }

    @Override
    public void getError(String errorMsg) {
    }

    @Override
    public void getCollegeLesson(int code, String msg, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeanList) {
    }

    @Override
    public void getLessonDetail(int code, String msg, LessonTaskBean lastLessonTaskBean, LessonDetailInfoBean lessonDetailInfoBean, List<LessonTaskBean> lessonTaskBeanList) {
    }

    @Override
    public void buyLessons(int code, String msg) {
    }

    @Override
    public void createOrder(int code, String msg, String orderSn, String createdTime) {
    }

    @Override
    public void payAliOrder(int code, String msg, String alipayInfo) {
    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {
    }

    @Override
    public void discountConversion(int code, String msg) {
    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> couponCodeBeanList) {
    }

    @Override
    public void lessonReplayUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {
    }

    @Override
    public void getLiveUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {
    }
}
