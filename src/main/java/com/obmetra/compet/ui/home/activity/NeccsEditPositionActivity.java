/*
 * Edits the signed-in user's postal address. initData asks the presenter for the saved address,
 * and the getAddress callback fills the four fields. The area comes only from a three-level city
 * picker, while save sends the trimmed fields plus the pipe-joined area string, and the addAddress
 * callback closes the screen or shows the server message. The fields area and positionBean are
 * shared between the picker, the callbacks and the exit check in judgeShowDialog. initView must
 * run before initData, because initData uses the presenter that initView creates.
 */
package com.obmetra.compet.ui.home.activity;

import android.os.IBinder;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.citypickerview.Interface.OnCityItemClickListener;
import com.obmetra.compet.citypickerview.bean.CityBean;
import com.obmetra.compet.citypickerview.bean.DistrictBean;
import com.obmetra.compet.citypickerview.bean.ProvinceBean;
import com.obmetra.compet.citypickerview.style.cityjd.JDCityConfig;
import com.obmetra.compet.citypickerview.style.cityjd.JDCityPicker;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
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
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NeccsEditPositionActivity extends BaseActivity implements EditTextChangeListener, IContract.IView {

    /**
     * Picker that fills etArea; it is usable only after initcityPicker has called init and
     * setConfig on it.
     */
    JDCityPicker cityPicker = new JDCityPicker();
    @BindView(R.id.iv_turn)
    ImageView ivTurn;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_detailPosition)
    EditText etDetailPosition;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Built with default settings; initcityPicker later switches it to show province, city and
     * district.
     */
    private JDCityConfig jdCityConfig = new JDCityConfig.Builder().build();
    /**
     * Area in the form sent to the server, province, city and district joined by "|" (for example
     * "A|B|C"), while etArea shows them run together ("ABC"); it stays empty until the picker or
     * getAddress sets it.
     */
    String area = "";
    private CheckEditForButton checkEditForButton;

    private IContract.IPresenter iPresenter;
    /**
     * Saved address from the last successful getAddress; it stays null when the load fails or
     * returns no address, and judgeShowDialog reads null as nothing to compare against.
     */
    private NeccsAddressBean.AddressBean positionBean;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_edit_position_neccs;
    }

    @Override
    protected void initView() {
        // The presenter reports back through this activity's IView methods, of which only
        // getAddress and addAddress act.
        iPresenter = new PresenterImpl(this);
        checkEditForButton = new CheckEditForButton(btnSave);
        // Watches all four fields and reports through allHasContent whether every one has content,
        // so the save button follows them.
        checkEditForButton.addEditText(etName, etTel, etArea, etDetailPosition);
        checkEditForButton.setListener(this);
        initcityPicker();
        // With no key listener and a null input type, etArea cannot be typed into, so its text
        // comes only from the picker or the loaded address.
        etArea.setKeyListener(null);
        etArea.setInputType(InputType.TYPE_NULL);

        // Sets the starting state from the current text: save is enabled only when all four fields
        // are non-blank after trimming.
        if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etTel.getText().toString().trim()) ||
                TextUtils.isEmpty(etArea.getText().toString().trim()) || TextUtils.isEmpty(etDetailPosition.getText().toString().trim())){
            btnSave.setEnabled(false);
        }else {
            btnSave.setEnabled(true);
        }
        // The same filter goes on the three typed fields; etArea needs none because it is never
        // typed into.
        InputFilter[] inputFilters = {inputFilter};
        etName.setFilters(inputFilters);
        etTel.setFilters(inputFilters);
        etDetailPosition.setFilters(inputFilters);
    }

    @Override
    protected void initData() {
        // The saved address for this token arrives later in getAddress.
        iPresenter.getAddress(LoginUtil.getSaikrApiToken());
    }

    @OnClick({R.id.iv_turn, R.id.btn_save, R.id.et_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_turn:
                judgeShowDialog();
                break;
            case R.id.btn_save:
                // Sends the pipe-joined area, not etArea's displayed text, so the server gets the
                // three names kept apart.
                iPresenter.addAddress(etName.getText().toString().trim(), etTel.getText().toString().trim(), area,
                        etDetailPosition.getText().toString().trim(), LoginUtil.getSaikrApiToken());
                break;
            case R.id.et_area:
                // The picker's onSelected writes both etArea and area.
                cityPicker.showCityPicker();
                break;
        }
    }

    @Override
    public void allHasContent(boolean hasContent) {
        // Toggles enabled and clickable together, so a disabled button also takes no clicks.
        if (hasContent) {
            btnSave.setEnabled(true);
            btnSave.setClickable(true);
        } else {
            btnSave.setEnabled(false);
            btnSave.setClickable(false);
        }
    }

    /**
     * 表情过滤
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+\'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜\ufe41\ufe42｀．" +
                "]");// 是特诡字符

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Scans the whole source, not just start..end, so one disallowed character anywhere
            // rejects all of it.
            Matcher matcher = pattern.matcher(source);
            // Returning "" drops the entire inserted text, and returning null keeps it as typed;
            // pasting "ab" followed by one character outside the class inserts nothing.
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checks only on finger down whether the tap should close the keyboard; the event is still
        // passed to super in every case, so views receive it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (HideInputUtil.isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    private void hideSoftInput(IBinder token) {
        // getWindowToken can be null when the focused view is detached, and in that case nothing
        // is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 初始化城市选择器
     */
    private void initcityPicker() {
        // Selection goes through three levels, so onSelected always gets a province, a city and a
        // district.
        jdCityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
        cityPicker.init(this);
        cityPicker.setConfig(jdCityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The display joins the names with no separator, while area keeps them apart with
                // "|"; picking names A, B, C shows "ABC" and stores "A|B|C".
                NeccsEditPositionActivity.this.etArea.setText(province.getName() + city.getName() + district.getName());
                area = province.getName() + "|" + city.getName() + "|" + district.getName();
            }

            @Override
            public void onCancel() {
                // Cancelling leaves etArea and area unchanged.
                super.onCancel();
            }
        });
    }

    /**
     * This and the following empty methods complete the shared view contract; this screen reacts
     * only to getAddress and addAddress.
     */
    @Override
    public void getGradeHotSearch(int code, String msg, List<GradeHotSearchBean.DataBean> lists) {

    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

    }

    @Override
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {

    }

    @Override
    public void getVerifyHotSearch(int code, String msg, List<VerifyHotSearchBean.DataBean> lists) {

    }

    @Override
    public void getVerifyResult(int code, String msg, VerifyResultBean.DataBean data) {

    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean, MyOrderBookBean myOrderBookBean) {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getError(String msg) {

    }

    @Override
    public void readMessage() {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void readAllMessage() {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void deleteMessage() {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {
        // Each step of the chain is checked before it is dereferenced; on a non-200 code or a
        // missing address the fields stay as they were and positionBean stays null.
        if (code == 200 && neccsAddressBean != null && neccsAddressBean.getData() != null && neccsAddressBean.getData().getAddress() != null){
            positionBean = neccsAddressBean.getData().getAddress();
            etName.setText(positionBean.getUser_name());
            etTel.setText(positionBean.getPhone());
            etArea.setText(positionBean.getProvince_name() + positionBean.getCity_name() + positionBean.getCounty_name());
            // Rebuilds area from the saved names, so saving without reopening the picker sends the
            // same area back.
            area = positionBean.getProvince_name() + "|" + positionBean.getCity_name() + "|" + positionBean.getCounty_name();
            etDetailPosition.setText(positionBean.getShort_address());
            // Moves the caret to the end of each prefilled field, using the lengths of the shown
            // texts.
            etName.setSelection(etName.getText().length());
            etTel.setSelection(etTel.getText().length());
            etDetailPosition.setSelection(etDetailPosition.getText().length());
        }
    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {
        // On success, result code 100 is handed to the caller before closing; otherwise the screen
        // stays open and shows the server message.
        if (code == 200){
            setResult(100);
            finish();
        }else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    @Override
    public void onBackPressed() {
        // The system back button goes through the same unsaved-changes check as iv_turn instead of
        // finishing directly.
        judgeShowDialog();
    }

    /**
     * 判断要不要显示弹框
     */
    private void judgeShowDialog(){
        // With no loaded address there is nothing to compare against, so the screen closes at
        // once.
        if (positionBean == null){
            finish();
        }else {
            // If all four fields are blank after trimming, the screen closes without asking.
            if (TextUtils.isEmpty(etName.getText().toString().trim()) &&
                    TextUtils.isEmpty(etTel.getText().toString().trim()) &&
                    TextUtils.isEmpty(etArea.getText().toString().trim()) &&
                    TextUtils.isEmpty(etDetailPosition.getText().toString().trim())){
                finish();
            }else {
                // Compares each field with the saved value; the saved address has its "|" removed
                // to match etArea's display form, so "A|B|C" is compared with "ABC".
                if (positionBean.getUser_name().equals(etName.getText().toString().trim()) &&
                        positionBean.getPhone().equals(etTel.getText().toString().trim()) &&
                        positionBean.getAddress().replace("|","").equals(etArea.getText().toString().trim()) &&
                        positionBean.getShort_address().equals(etDetailPosition.getText().toString().trim())){
                    finish();
                }else {
                    // Asks for confirmation only when some field differs from the saved address;
                    // only the confirm button finishes the activity.
                    new CommonDialog(this).builder()
                            .setTitle("修改了信息还未保存，确认现在返回吗？").setMessage(null).setCancelable(true).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
                }
            }
        }
    }
}
