/*
 * Runs a grade lookup screen: a form takes a year, school, student name and student number, and
 * the screen then switches to a result panel when the presenter replies. initView creates the
 * presenter and the year spinner listener. initData asks for the year list, which returns through
 * getNeccsYear and fills the spinner. A search click checks the three text fields, hides the
 * keyboard and calls the presenter's neccsGradeSearch, whose reply fills the result views and
 * stores the record id that the two certificate buttons pass on. The other IContract.IView
 * callbacks have empty bodies here.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.home.adapter.NeccsYearAdapter;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.ui.message.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.message.entity.GradeHotSearchBean;
import com.obmetra.compet.ui.message.entity.GradeRuleBean;
import com.obmetra.compet.ui.message.entity.MessageBean;
import com.obmetra.compet.ui.message.entity.MessageCareBean;
import com.obmetra.compet.ui.message.entity.MessageCommentBean;
import com.obmetra.compet.ui.message.entity.MyGradeBean;
import com.obmetra.compet.ui.message.entity.SearchChildBean;
import com.obmetra.compet.ui.message.entity.ShareMyGradeBean;
import com.obmetra.compet.ui.message.entity.VerifyHotSearchBean;
import com.obmetra.compet.ui.message.entity.VerifyResultBean;
import com.obmetra.compet.ui.message.mvp.contract.IContract;
import com.obmetra.compet.ui.message.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.HideInputUtil;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.Collections;
import java.util.List;

/**
 * Serves as the view side of PresenterImpl. The presenter is built with this instance, and its
 * replies come back through the callbacks below.
 */
public class NeccsGradeSearchActivity extends BaseActivity implements IContract.IView {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.et_name)
    EditText etStudentName;
    @BindView(R.id.et_student_id)
    EditText etStudentId;
    @BindView(R.id.sp_year)
    Spinner spYear;
    @BindView(R.id.ns_sraech)
    NestedScrollView nsSearch;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.result_view)
    LinearLayout resultView;
    @BindView(R.id.ns_result)
    NestedScrollView nsResult;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_cert_num)
    TextView tvCertNum;
    @BindView(R.id.tv_final_level)
    TextView tvFinalLevel;
    @BindView(R.id.tv_final_result)
    TextView tvFinalResult;
    @BindView(R.id.tv_first_level)
    TextView tvFirstLevel;
    @BindView(R.id.tv_first_result)
    TextView tvFirstResult;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_paper_down)
    TextView tvPaperDown;
    @BindView(R.id.ll_school_level)
    LinearLayout llSchoolLevel;
    @BindView(R.id.tv_school_level)
    TextView tvSchoolLevel;
    @BindView(R.id.tv_no_down)
    TextView tvNoDownTip;
    @BindView(R.id.line)
    View line;
    /**
     * Set in initView and used by the search click to hide the keyboard before the form is
     * replaced by results.
     */
    InputMethodManager manager;
    private IContract.IPresenter iPresenter;
    /**
     * Starts empty, so a search made before the year list arrives sends an empty year. After that
     * it follows the first loaded entry and then the spinner selection.
     */
    private String year = "";
    /**
     * Record id of the last shown result. It stays null until a search returns data, and it is
     * sent as the "id" extra to both certificate screens.
     */
    private String id;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_neccs_grade_search;
    }

    @Override
    protected void initView() {
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The presenter keeps this activity as its view, so every request below answers through
        // one of this class's callbacks.
        iPresenter = new PresenterImpl(this);
        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes yearStrValues, which lines up with the spinner rows because
                // getNeccsYear builds the adapter from that same array.
                year = yearStrValues[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData() {
        // The answer is delivered to getNeccsYear, which fills the spinner.
        iPresenter.getNeccsYear();
    }

    /**
     * Being static, the array is shared by every instance of this activity in the process. It
     * starts empty, so a selection has nothing to index until the list is loaded.
     */
    private static String[] yearStrValues = {};

    @OnClick({R.id.iv_top_turn, R.id.tv_search, R.id.tv_down, R.id.tv_paper_down, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The fields are checked in order: school, then name, then student number. The
                // first empty one shows a toast and stops the search. Text made only of spaces
                // passes, because TextUtils.isEmpty only checks length.
                if (TextUtils.isEmpty(etSchoolName.getText())) {
                    ToastsUtils.toastCenter(this, "请输入报考的院校全称");
                    return;
                }
                if (TextUtils.isEmpty(etStudentName.getText())) {
                    ToastsUtils.toastCenter(this, "请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etStudentId.getText())) {
                    ToastsUtils.toastCenter(this, "请输入真实学号");
                    return;
                }
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(etStudentName.getApplicationWindowToken(), 0);
                }
                // Arguments go in the order year, school, student number, name, so the number
                // comes before the name, unlike the order of the form.
                iPresenter.neccsGradeSearch(year, etSchoolName.getText().toString(), etStudentId.getText().toString(), etStudentName.getText().toString());
                break;
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_down://查询电子证书
                Intent intent1 = new Intent();
                intent1.setClass(this, NeccsGradeElectronActivity.class);
                // tvDown is made visible only in the success branch of neccsGradeSearch, which is
                // where id is assigned.
                intent1.putExtra("id", id);
                startActivity(intent1);
                break;
            case R.id.tv_paper_down://查询纸质证书
                // The paper certificate screen needs a login. A user who is not logged in is sent
                // to login, and no screen is opened.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(this, this);
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(this, NeccsGradePaperActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            case R.id.tv_back:
                // Goes back to the form without clearing it, so the earlier input stays for
                // another search.
                nsSearch.setVisibility(View.VISIBLE);
                nsResult.setVisibility(View.GONE);
                break;

        }
    }


    @Override
    public void getError(String msg) {
        // Only logs the failure. The visible panel is left unchanged.
        LogcatUtil.d("请求失败", msg);
    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {
        // The list is applied only for code 200 with at least one entry. Otherwise the spinner
        // keeps its adapter and year keeps its value.
        if (code == 200 && !lists.isEmpty()) {
            // Reverses the list in place, so for example [A, B, C] becomes [C, B, A], the spinner
            // lists C first and year becomes C.
            Collections.reverse(lists);
            yearStrValues = lists.toArray(new String[lists.size()]);
            NeccsYearAdapter spinnerAdapter = new NeccsYearAdapter(yearStrValues, this);
            spYear.setAdapter(spinnerAdapter);
            // Sets year directly instead of waiting for the spinner's selection callback. That
            // callback would pick the same first entry anyway.
            year = lists.get(0);
        }
    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {
        // The result panel replaces the form for both success and failure, and each branch shows a
        // way back.
        nsResult.setVisibility(View.VISIBLE);
        nsSearch.setVisibility(View.GONE);
        // Only the first element of the data list is displayed. Any further records are ignored.
        if (code == 200 && neccsGradeBean != null && neccsGradeBean.getData() != null && !neccsGradeBean.getData().isEmpty()) {
            emptyView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            NeccsGradeBean.DataBean bean = neccsGradeBean.getData().get(0);
            tvSchool.setText(bean.getSchool());
            tvName.setText(bean.getName());
            tvType.setText(bean.getType());
            tvFirstResult.setText(bean.getFirst_result());
            // An empty final result, first level or certificate number is shown as "-". The first
            // result is shown as it arrives.
            tvFinalResult.setText(TextUtils.isEmpty(bean.getFinal_result()) ? "-" : bean.getFinal_result());
            tvFirstLevel.setText(TextUtils.isEmpty(bean.getFirst_level()) ? "-" : bean.getFirst_level());
            tvCertNum.setText(!TextUtils.isEmpty(bean.getC_number()) ? bean.getC_number() : "-");
            // The school level row and its divider line are always shown or hidden together.
            if (!TextUtils.isEmpty(bean.getSchool_level())) {
                llSchoolLevel.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tvSchoolLevel.setText(bean.getSchool_level());
            } else {
                llSchoolLevel.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }
            // The flags below choose the buttons. download 0 shows back plus the no-download tip.
            // download 1 with show_cert 1 shows the electronic and paper buttons. download 1 with
            // show_cert 0 shows back only. Any other combination matches no branch and leaves the
            // previous visibility.
            id = bean.getId();
            //0:不展示 1 展示 ；is_show_cert 0:不展示纸质 1: 展示纸质
            if (bean.getIs_start_cert_download() == 0) {
                tvBack.setVisibility(View.VISIBLE);
                tvDown.setVisibility(View.GONE);
                tvNoDownTip.setVisibility(View.VISIBLE);
                tvPaperDown.setVisibility(View.GONE);
            } else if (bean.getIs_start_cert_download() == 1 && bean.getIs_show_cert() == 1) {
                // Back is hidden in this case, so the user leaves through the top turn icon.
                tvBack.setVisibility(View.GONE);
                tvDown.setVisibility(View.VISIBLE);
                tvNoDownTip.setVisibility(View.GONE);
                tvPaperDown.setVisibility(View.VISIBLE);
            } else if (bean.getIs_start_cert_download() == 1 && bean.getIs_show_cert() == 0) {
                tvBack.setVisibility(View.VISIBLE);
                tvDown.setVisibility(View.GONE);
                tvNoDownTip.setVisibility(View.GONE);
                tvPaperDown.setVisibility(View.GONE);
            }
        } else {
            // No usable record: the server message goes into the empty view, and only the back
            // button stays visible.
            emptyView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            tvMsg.setText(msg);
            tvBack.setVisibility(View.VISIBLE);
            tvDown.setVisibility(View.GONE);
            tvPaperDown.setVisibility(View.GONE);
            tvNoDownTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void readMessage() {

    }

    @Override
    public void deleteMessage() {

    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {

    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on finger down, so one tap is checked once rather than on every move.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            // The keyboard is hidden when HideInputUtil decides that this touch, relative to the
            // focused view, should hide it.
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        // The event is always passed on, so normal touch handling continues after the keyboard
        // check.
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        // A null token skips hiding, so a missing window does nothing.
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user forced it to show.
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
