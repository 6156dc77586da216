/*
 * Shows one certificate verification result passed in by the starting Intent under the key
 * intent_verify_result_bean. initData reads that serialized bean and closes the screen if it is
 * missing. Otherwise it fills the text fields, shows the teacher row only for a non-empty teacher
 * name, and loads the certificate image with Glide. The click handler either closes this screen or
 * opens MainActivity.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.message.entity.VerifyResultBean;

/**
 * @Describe 查询结果界面
 */
public class MyCertificateSearchResultActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_grade)
    ImageView ivGrade;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_compete_name)
    TextView tvCompeteName;
    @BindView(R.id.tv_compete_name_two)
    TextView tvCompeteNameTwo;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_awards)
    TextView tvAwards;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.v_teacher)
    View v_teacher;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;

    private VerifyResultBean.DataBean dataBean;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_certificate_search_result;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("查询结果");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The caller must put a VerifyResultBean.DataBean under this key. If the extra is absent
        // the result is null, and the screen closes before any view is filled.
        dataBean = (VerifyResultBean.DataBean) intent.getSerializableExtra("intent_verify_result_bean");
        if (dataBean == null) {
            finish();
            return;
        }
        tvCompeteName.setText(dataBean.getName());
        // The layout shows the same name in two places, so both views receive it.
        tvCompeteNameTwo.setText(dataBean.getName());
        tvName.setText(dataBean.getReal_name());
        tvSchool.setText(dataBean.getSchool());
        tvAwards.setText(dataBean.getAwards_name());
        tvCode.setText(dataBean.getCert_number());
        // A null or empty teacher name hides both ll_teacher and v_teacher. Any other value shows
        // both and sets the text.
        if(dataBean.getTeacher_name()==null){
            ll_teacher.setVisibility(View.GONE);
            v_teacher.setVisibility(View.GONE);
        }else {
            if(dataBean.getTeacher_name().equals("")){
                ll_teacher.setVisibility(View.GONE);
                v_teacher.setVisibility(View.GONE);
            }else{
                ll_teacher.setVisibility(View.VISIBLE);
                v_teacher.setVisibility(View.VISIBLE);
                tv_teacher.setText(dataBean.getTeacher_name());
            }
        }
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(MyCertificateSearchResultActivity.this).load(dataBean.getCert_verify_img()).into(ivGrade);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_back_home,R.id.tv_continue_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            // Continue search only closes this screen, returning to whatever started it.
            case R.id.tv_continue_search:
                finish();
                break;
            case R.id.tv_back_home:
                // Opens MainActivity without finishing this screen or setting Intent flags, so
                // this activity stays on the back stack beneath it.
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }
}
