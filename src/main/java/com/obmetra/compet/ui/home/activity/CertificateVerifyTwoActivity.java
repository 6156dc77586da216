/*
 * Screen that looks up a certificate. It reads a source, an id and a title from the launching
 * Intent. It lets the user pick a certificate type from a drop-down list whose entries depend on
 * that source, then sends the typed query with the chosen type to the presenter. Both the search
 * button and the Enter key go through initSearch, which shows a non-cancelable loading dialog; the
 * presenter answers through getVerifyResult or getError, and both close that dialog. A successful
 * answer opens MyCertificateSearchResultActivity with the returned data, while code 502 logs the
 * user out and sends them to login.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.home.adapter.FilterSortListAdapterTwo;
import com.obmetra.compet.ui.home.entity.NeccsAddressBean;
import com.obmetra.compet.ui.home.entity.NeccsCertsBean;
import com.obmetra.compet.ui.home.entity.NeccsConfirmInfoBean;
import com.obmetra.compet.ui.home.entity.NeccsGoodsBean;
import com.obmetra.compet.ui.home.entity.NeccsGradeBean;
import com.obmetra.compet.ui.message.entity.DKLikeBean;
import com.obmetra.compet.ui.message.entity.DocumentDownloadBean;
import com.obmetra.compet.ui.message.entity.FilterBean;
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
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;

public class CertificateVerifyTwoActivity extends BaseActivity implements IContract.IView, TextWatcher {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * A new instance is built on every showPopupWindow call around the same popupView; the item
     * click handler dismisses whichever instance was shown last.
     */
    private PopupWindow popupWindow;
    /**
     * Holds the filter entries and the current selection, whose type goes with each verify request
     * and whose name is shown in tvFilter.
     */
    private FilterSortListAdapterTwo filterSortListAdapter;
    private IContract.IPresenter iPresenter;
    private List<FilterBean> dataList;
    /**
     * Set in initView and read by the Enter key listener to hide the keyboard before a search.
     */
    InputMethodManager manager;
    private View popupView;
    private RecyclerView rv_sort_list;
    private String id;
    private String title;
    private CommonLoadingDialog loadingDialog;
    /**
     * Intent extra that both picks the filter entries in initPopupWindow and is passed to the
     * presenter with each request.
     */
    private String source;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        source = intent.getStringExtra("source");
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("intent_title");
        tvTitle.setText(title);
        search();
        // The user cannot dismiss this dialog; it stays until closeDialog runs from
        // getVerifyResult or getError.
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);

        initPopupWindow();
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("证书验证");
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        iPresenter = new PresenterImpl(this);
        etSearch.addTextChangedListener(this);
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_certificate_search_two;
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_filter, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_filter:
                showPopupWindow(rlSearch);
                break;
            // The text is trimmed before the check, so a query made only of spaces is rejected in
            // initSearch.
            case R.id.tv_search:
                initSearch(etSearch.getText().toString().trim());

                break;
        }
    }

    private void initSearch(String s) {
        // Drops taps that NoFastClickUtils judges too close to the previous one, so one press does
        // not send two requests.
        if (NoFastClickUtils.isFastClick()) return;
        if (TextUtils.isEmpty(s)) {
            ToastsUtils.toastCenter(this, "请输入查询内容");
        } else {
            // The reply comes back through getVerifyResult or getError, and each of them closes
            // the dialog shown here.
            iPresenter.getVerifyResult(source, id, filterSortListAdapter.getSelection().getType(), etSearch.getText().toString().trim());
            loadingDialog.show();
        }
    }

    /**
     * The contract callbacks in this class with empty bodies have no effect on this screen; it
     * acts only on getError and getVerifyResult.
     */
    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

    }

    @Override
    public void deleteMessage() {

    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {

    }

    @Override
    public void readMessage() {

    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    /**
     * Every failed request ends here: the loading dialog is closed and the message is shown as a
     * centered toast.
     */
    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        closeDialog();
        ToastsUtils.toastCenter(this, msg);
    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {
        closeDialog();
        // 502: login token is no longer valid
        if (code == 502) {
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
        } else if (code == 0) {
            // The result is handed over under the key intent_verify_result_bean, and this screen
            // stays on the back stack underneath.
            Intent intent = new Intent(this, MyCertificateSearchResultActivity.class);
            intent.putExtra("intent_verify_result_bean", data);

            startActivity(intent);
        } else {
            // Any code other than 0 or 502 just shows the server message.
            ToastsUtils.toastCenter(this, msg);
        }
    }

    private void search() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press does not search
                // twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
                    }
                    initSearch(etSearch.getText().toString().trim());
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch start, the keyboard is hidden when HideInputUtil.isShouldHideInput says so
        // for the focused view; the event is still passed on to super so normal touch handling
        // goes ahead.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(view, ev)) {
                hideSoftInput(view.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showPopupWindow(RelativeLayout rl) {
        // Focusable plus outside-touchable lets the popup take key input and react to taps outside
        // it; it is placed under rlSearch, shifted 40 pixels to the left.
        popupWindow = new PopupWindow(popupView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(rl, -40, 0, Gravity.BOTTOM);
    }

    private void initPopupWindow() {
        dataList = new ArrayList<>();
        // Entries depend on source: contest gives prize and qualify, active gives prize and vo,
        // and any other value leaves the list empty.
        if (source.equals("contest")) {
            dataList.add(new FilterBean("获奖证书", "prize"));
            dataList.add(new FilterBean("资格证书", "qualify"));
        } else if (source.equals("active")) {
            dataList.add(new FilterBean("获奖证书", "prize"));
            dataList.add(new FilterBean("志愿者证书", "vo"));
        }

        popupView = LayoutInflater.from(this).inflate(R.layout.dialog_filter_sort_list_two, null);


        rv_sort_list = popupView.findViewById(R.id.rv_sort_list);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_sort_list.setLayoutManager(manager);
        filterSortListAdapter = new FilterSortListAdapterTwo(this);
        rv_sort_list.setAdapter(filterSortListAdapter);
        filterSortListAdapter.setNewList(dataList);
        // Picking an entry records it in the adapter, shows its name on tvFilter and closes the
        // popup held in popupWindow.
        filterSortListAdapter.setOnItemClick(new FilterSortListAdapterTwo.onItem() {
            @Override
            public void setOnItem(int position, FilterBean filterBean) {
                filterSortListAdapter.setSelection(position);
                tvFilter.setText(filterSortListAdapter.getSelection().getName());
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Length is checked on the untrimmed text, so typing two spaces enables the button;
        // initSearch then trims them to an empty string and shows the prompt toast instead of
        // searching.
        if (editable.toString().length() > 0) {
            tvSearch.setEnabled(true);
        } else {
            tvSearch.setEnabled(false);
        }

    }

    /**
     * Shared by both result callbacks; it does nothing when the dialog has not been created.
     */
    private void closeDialog() {
        if (loadingDialog != null)
            loadingDialog.cancel();

    }
}
