/*
 * Android screen where a user applies to join as a supporting organizer for a competition (source
 * "compete") or an activity (source "active"). initView wires the presenter, the request bean, the
 * loading dialog and a 60-second code timer, and ties five required inputs to the submit button
 * through allHasContent. initData reads the intent extras; for "compete" it also shows the
 * province row and builds the province wheel and dialog in that order. A picked logo is copied to
 * the app cache, an upload token is fetched, and the file is uploaded on a worker thread; the
 * handler then stores the resulting URL on the bean. Submit copies the form into the bean and
 * sends it, and a code of 0 in the reply closes the screen.
 */
package com.obmetra.compet.ui.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kerchin.widget.jingangqu.IndexIconBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CompeteCategoryBean;
import com.obmetra.compet.model.CompeteTeamBean;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CheckEditForButton;
import com.obmetra.compet.ui.college.view.EditTextChangeListener;
import com.obmetra.compet.ui.community.entity.TikTokBean;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.activity.SelectSchoolActivity;
import com.obmetra.compet.ui.enter.view.CommonLoadingDialog;
import com.obmetra.compet.ui.home.entity.ActiveBean;
import com.obmetra.compet.ui.home.entity.ActiveDetailBean;
import com.obmetra.compet.ui.home.entity.AdvertFloatBean;
import com.obmetra.compet.ui.home.entity.AlumniDataBean;
import com.obmetra.compet.ui.home.entity.ApplyHelpOrganizationBean;
import com.obmetra.compet.ui.home.entity.ArticleDetailBean;
import com.obmetra.compet.ui.home.entity.BannerBean;
import com.obmetra.compet.ui.home.entity.CompanyDetailBean;
import com.obmetra.compet.ui.home.entity.CompeteDetailBean;
import com.obmetra.compet.ui.home.entity.CompetitionSubjectBean;
import com.obmetra.compet.ui.home.entity.EnterDataBean;
import com.obmetra.compet.ui.home.entity.GroupBean;
import com.obmetra.compet.ui.home.entity.GuessLikeBean;
import com.obmetra.compet.ui.home.entity.HomeArticleBean;
import com.obmetra.compet.ui.home.entity.HomeCareBean;
import com.obmetra.compet.ui.home.entity.HomeDataBean;
import com.obmetra.compet.ui.home.entity.HotCityBean;
import com.obmetra.compet.ui.home.entity.HotSearchBean;
import com.obmetra.compet.ui.home.entity.HotSearchBookBean;
import com.obmetra.compet.ui.home.entity.HotSearchClassBean;
import com.obmetra.compet.ui.home.entity.HotelBean;
import com.obmetra.compet.ui.home.entity.InternShipBean;
import com.obmetra.compet.ui.home.entity.JobDetailBean;
import com.obmetra.compet.ui.home.entity.KongMoreBean;
import com.obmetra.compet.ui.home.entity.NoticeOrNewsDetailBean;
import com.obmetra.compet.ui.home.entity.OrganizerListBean;
import com.obmetra.compet.ui.home.entity.ProvinceBean;
import com.obmetra.compet.ui.home.entity.QuestionBean;
import com.obmetra.compet.ui.home.entity.QuestionDetailBean;
import com.obmetra.compet.ui.home.entity.SearchActiveBean;
import com.obmetra.compet.ui.home.entity.SearchArticleBean;
import com.obmetra.compet.ui.home.entity.SearchBookBean;
import com.obmetra.compet.ui.home.entity.SearchCompeteBean;
import com.obmetra.compet.ui.home.entity.SearchLessonBean;
import com.obmetra.compet.ui.home.entity.SearchNewsBean;
import com.obmetra.compet.ui.home.entity.SearchPeopleBean;
import com.obmetra.compet.ui.home.entity.SearchQuestionBean;
import com.obmetra.compet.ui.home.entity.SpotBean;
import com.obmetra.compet.ui.home.entity.TakeATestBean;
import com.obmetra.compet.ui.home.entity.TourBean;
import com.obmetra.compet.ui.home.entity.TravelBean;
import com.obmetra.compet.ui.home.entity.WonderfulDiscussDetailBean;
import com.obmetra.compet.ui.home.mvp.contract.IContract;
import com.obmetra.compet.ui.home.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.mine.adapter.ArrayWheelBeanAdapter;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.moment.entity.CommentBean;
import com.obmetra.compet.ui.moment.entity.CommentChildBean;
import com.obmetra.compet.utils.commonutils.FileReadUtils;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.PermissionDialogUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.ThreadSwitch;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.WheelView;

import java.io.InputStream;
import java.util.List;

import org.json.JSONObject;

public class ApplyHelpOrganizationActivity extends BaseActivity implements IContract.IView, EditTextChangeListener {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_organizer_name)
    TextView tvOrganizerName;
    @BindView(R.id.et_organizer_name)
    EditText etOrganizerName;
    @BindView(R.id.tv_manager_name)
    TextView tvManagerName;
    @BindView(R.id.et_manager_name)
    EditText etManagerName;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_link_tel)
    TextView tvLinkTel;
    @BindView(R.id.et_link_tel)
    EditText etLinkTel;
    @BindView(R.id.tv_link_email)
    TextView tvLinkEmail;
    @BindView(R.id.et_link_email)
    EditText etLinkEmail;
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_support_title)
    TextView tvSupportTitle;
    @BindView(R.id.tv_support_detail)
    TextView tvSupportDetail;
    @BindView(R.id.et_province)
    EditText et_province;
    @BindView(R.id.ll_province)
    LinearLayout ll_province;
    private IContract.IPresenter iPresenter;
    /**
     * Contest id or activity id, depending on source; it is written onto the bean at submit time,
     * not in initData.
     */
    private String support_id;
    /**
     * Decides which id field submit fills and whether the province row is shown; initData and
     * submit both call equals on it, so the starting intent must carry intent_source.
     */
    private String source;
    /**
     * Phone number passed in by the caller; it prefills the contact field, which also counts
     * toward enabling submit.
     */
    private String phone;
    /**
     * Request body built in stages: source in initData, logo after a successful upload, and the
     * remaining fields when submit is tapped.
     */
    private ApplyHelpOrganizationBean applyHelpOrganizationBean;
    /**
     * Watches the five required inputs and reports through allHasContent whether all of them hold
     * text.
     */
    private CheckEditForButton checkEditForButton;
    private CommonLoadingDialog loadingDialog;
    /**
     * School id returned by the school picker; it is only sent back to that picker so it can show
     * the current choice, while the bean receives only the school name.
     */
    private String univs_id;

    /**
     * Runs the resend cooldown on the code button; started on each code request and cancelled on a
     * failed reply or on destroy.
     */
    private MyCountDownTimer myCountDownTimer;
    /**
     * Cache-file path of the picked logo; set in onActivityResult before the token request and
     * read once the token arrives in getQiNiuToken.
     */
    private String upPath;
    /**
     * Upload token, file domain and key from the token reply; they are stored even on a failed
     * reply and read later from the upload thread.
     */
    private String up_token;
    private String file_domain;
    private String up_key;
    /**
     * Public URL of the uploaded logo, built as file domain plus returned key; for domain "D/" and
     * key "K" it becomes "D/K".
     */
    private String logoPath;
    private String supported_organize_publish_title;
    private String supported_organize_publish_name;

    private ArrayWheelBeanAdapter mProvinceAdapter;
    private WheelView mProvinceWheel;
    /**
     * Index into provinceData; changed only by the dialog's OK button or the matching loop in
     * initProvinceWheel, and read at submit to pick the province id.
     */
    private int mSelectPosition = 0;
    private Dialog mProvinceDialog;
    private Button mProvinceOk;
    private Button mProvinceCancel;
    private View mProvinceDialogView;
    /**
     * Parsed province list shared by the wheel adapter, the OK button and submit; filled only when
     * source is "compete".
     */
    private List<ProvinceBean.DataBean> provinceData;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_apply_help_organization;
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, so its results come back through the
        // IContract.IView methods below.
        iPresenter = new PresenterImpl(this);
        applyHelpOrganizationBean = new ApplyHelpOrganizationBean();
        loadingDialog = new CommonLoadingDialog(this).builder().setCancelable(false);
        // 60000 ms total with 1000 ms ticks; each tick shows whole seconds left, so 45300 ms
        // remaining reads as 45.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        checkEditForButton = new CheckEditForButton(tvSubmit);
        // Logo, school and province are not watched, so submit can be enabled while they are still
        // empty.
        checkEditForButton.addEditText(etOrganizerName, etManagerName, etLinkTel, etLinkEmail, etVerifyCode);
        checkEditForButton.setListener(this);
        // Starts disabled; only allHasContent turns it on once every watched field has text.
        tvSubmit.setEnabled(false);
    }

    @Override
    protected void initData() {
        tvTopTitle.setText("组织单位申请");
        // The red asterisk in each label marks the five fields that CheckEditForButton requires.
        tvOrganizerName.setText(Html.fromHtml("单位名称<font color='#E02020'>*</font>"));
        tvManagerName.setText(Html.fromHtml("负责人姓名<font color='#E02020'>*</font>"));
        tvLinkTel.setText(Html.fromHtml("联系电话<font color='#E02020'>*</font>"));
        tvLinkEmail.setText(Html.fromHtml("联系邮箱<font color='#E02020'>*</font>"));
        tvVerifyCode.setText(Html.fromHtml("手机验证码<font color='#E02020'>*</font>"));
        Intent intent = getIntent();
        support_id = intent.getStringExtra("intent_support_cid");
        phone = intent.getStringExtra("intent_phone");
        source = intent.getStringExtra("intent_source");
        // Only competitions use a province, so the wheel and its dialog exist only on this branch;
        // for activities the row is hidden and its click can't reach showProvinceDialog.
        if (source.equals("compete")) {
            ll_province.setVisibility(View.VISIBLE);
            supported_organize_publish_title = intent.getStringExtra("intent_support_title");
            supported_organize_publish_name = intent.getStringExtra("intent_support_detail");
            tvSupportTitle.setText(supported_organize_publish_title);
            tvSupportDetail.setText(supported_organize_publish_name);
            // Must come before initProvinceDialog and any showProvinceDialog, since it fills
            // provinceData and the adapter that the dialog's wheel and OK button read.
            initProvinceWheel();
            initProvinceDialog();
        } else {
            ll_province.setVisibility(View.GONE);
        }
        // Setting this text also counts toward enabling submit, because the contact field is among
        // the watched inputs.
        etLinkTel.setText(phone);
        // Source is set once here; submit later adds the id field that matches it.
        applyHelpOrganizationBean.setSource(source);
    }

    @Override
    public void getError(String error) {
        // Shared failure path for any presenter call; it also closes the loading dialog so a
        // failed submit or upload does not leave the screen blocked.
        ToastsUtils.toastCenter(this, error);
        closeDialog();
    }

    @Override
    public void getHelpOrganizationVerifyCode(int code, String error) {
        // Code 0 means the SMS was sent; any other code stops the countdown and resets the button
        // label so the user can ask again at once.
        if (code == 0) {
            ToastsUtils.toastCenter(this, "获取成功");
        } else {
            myCountDownTimer.cancel();
            tvGetCode.setText("获取短信验证码");
            tvGetCode.setEnabled(true);
            ToastsUtils.toastCenter(this, error);
        }
    }

    @Override
    public void getQiNiuToken(int code, String msg, String token, String fileDomain, String upKey) {
        // The token values are kept before the code is checked; the upload starts only when the
        // code is 0.
        this.up_token = token;
        this.file_domain = fileDomain;
        this.up_key = upKey;
        if (code == 0) {
            // The upload runs on its own thread and returns at once, so the dialog shown next
            // stays up until the handler's message 12 or the upload failure path closes it.
            uploadInfoToQiNiu(upPath);
            loadingDialog.show();
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }

    @Override
    public void applyHelpOrganization(int code, String error) {
        // Closes the dialog opened at submit; on code 0 the server message is shown and the screen
        // finishes, otherwise it stays open with the form as entered.
        closeDialog();
        if (code == 0) {
            ToastsUtils.toastCenter(this, error);
            finish();
        } else {
            ToastsUtils.toastCenter(this, error);
        }
    }


    /**
     * Inner class so its callbacks can update tvGetCode directly; onTick keeps the button disabled
     * during the whole 60 seconds.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "s后重新获取");
        }

        @Override
        public void onFinish() {
            // After the countdown the button is re-enabled with a resend label.
            tvGetCode.setEnabled(true);
            tvGetCode.setText("重新获取");
        }
    }


    @OnClick({R.id.iv_top_turn, R.id.iv_logo, R.id.tv_get_code, R.id.tv_submit,R.id.et_school,R.id.et_province})
    public void onClick(View view) {
        // Handles back, logo pick, code request, submit, school pick and province pick from one
        // listener.
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.iv_logo:
                // Asks for storage access with an explanation text; a result of 0 stops here
                // without opening the picker.
                int permissionCheck = PermissionDialogUtil.requestStoragePermission(ApplyHelpOrganizationActivity.this, "\"示例应用\"想访问您的相册，用于帮助您进行上传图片服务");
                if (permissionCheck == 0) {
                    return;
                }
                // Uses request code 1, the same as the school picker; onActivityResult tells the
                // two apart by result code.
                startActivityForResult(StorageCompat.createVisualMediaPickerIntent(false), 1);
                break;
            case R.id.et_school:
                Intent intent = new Intent(this, SelectSchoolActivity.class);
                // Passes the current school id and name so the picker can start from the existing
                // choice.
                intent.putExtra("intent_university_id", univs_id);
                intent.putExtra("intent_university_name", etSchool.getText().toString().trim());
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_get_code:
                // The code is requested for the phone in the contact field, so an empty field is
                // rejected before the timer starts.
                if (TextUtils.isEmpty(etLinkTel.getText().toString().trim())) {
                    ToastsUtils.toastCenter(this, "手机号为空");
                    return;
                }
                // The timer starts before the request; if the reply fails,
                // getHelpOrganizationVerifyCode cancels it and restores the button.
                myCountDownTimer.start();
                iPresenter.getHelpOrganizationVerifyCode("sms_login", etLinkTel.getText().toString().trim());
                break;
            case R.id.et_province:
                showProvinceDialog();
                break;
            case R.id.tv_submit:
                // Every text value is trimmed before it is placed on the bean.
                applyHelpOrganizationBean.setOrganizer(etOrganizerName.getText().toString().trim());
                applyHelpOrganizationBean.setManager_name(etManagerName.getText().toString().trim());
                applyHelpOrganizationBean.setManager_tel(etLinkTel.getText().toString().trim());
                applyHelpOrganizationBean.setManager_email(etLinkEmail.getText().toString().trim());
                applyHelpOrganizationBean.setUnivs_name(etSchool.getText().toString().trim());
                // Competition requests carry the contest id and, when a province was chosen, its
                // id from provinceData at mSelectPosition; for example, confirming the third wheel
                // row sets mSelectPosition to 2 and sends provinceData.get(2).getProvs_id().
                if (source.equals("compete")) {
                    applyHelpOrganizationBean.setContest_id(support_id);
                    // An empty province field sends an empty id instead of reading the list.
                    if (et_province.getText().toString().trim().equals("")) {
                        applyHelpOrganizationBean.setProvs_id("");
                    } else {
                        applyHelpOrganizationBean.setProvs_id(provinceData.get(mSelectPosition).getProvs_id());
                    }
                } else if (source.equals("active")) {
                    // Activity requests carry only the activity id; any other source adds no id.
                    applyHelpOrganizationBean.setActive_id(support_id);
                }
                applyHelpOrganizationBean.setCode(etVerifyCode.getText().toString().trim());
                // The loading dialog shown next is closed by applyHelpOrganization or getError.
                iPresenter.applyHelpOrganization(applyHelpOrganizationBean);
                loadingDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 相册选图与选择学校共用此请求码，按结果码区分
            case 1: {
                // RESULT_OK comes from the image picker and 10 from the school picker, both under
                // request code 1.
                switch (resultCode) {
                    case RESULT_OK: {
                        // The picked image is copied to a cache file first, and then an upload
                        // token of type "avatar" is requested; the upload itself waits for
                        // getQiNiuToken.
                        Uri uri = data.getData();
                        upPath = fromImageUriGetPath(uri);
                        LogcatUtil.d("图片链接-相册", upPath);
                        iPresenter.getQiNiuToken("avatar");
                        break;
                    }
                    case 10: {
                        // Keeps the returned id for the next picker launch and shows the returned
                        // name, which submit later reads from the field.
                        univs_id = data.getStringExtra("intent_university_id");
                        etSchool.setText(data.getStringExtra("intent_university_name"));
                        break;
                    }
                }
                break;
            }
        }

    }

    private void closeDialog() {
        // Called from callbacks and onDestroy; the null check covers any call before initView has
        // created the dialog.
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeDialog();
        // Cancelling stops further ticks from updating the button after the screen is gone.
        myCountDownTimer.cancel();
    }

    /**
     * Created with the thread that builds the activity, so messages posted from the upload thread
     * are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 12 carries the uploaded logo URL as its object; a null object leaves the
                // preview, the bean and the dialog unchanged.
                case 12:
                    String imgs = (String) msg.obj;
                    if (imgs != null) {
                        LogcatUtil.d("七牛云返回的链接", imgs);
                        closeDialog();
                        // Shows the uploaded image in the logo slot, with the add-picture drawable
                        // as placeholder, and stores the same URL on the bean for submit.
                        GlideLoadUtils.getInstance().glideLoadImage(ApplyHelpOrganizationActivity.this, imgs, ivLogo, R.drawable.image_add_picture);
                        applyHelpOrganizationBean.setLogo(imgs);
                    }
                    break;
            }
        }
    };

    @Override
    public void allHasContent(boolean allHasContent) {
        // Submit is enabled only while every watched field holds text.
        if (allHasContent) {
            tvSubmit.setEnabled(true);
        } else {
            tvSubmit.setEnabled(false);
        }
    }

    private String fromImageUriGetPath(Uri imageUri) {
        // Returns the cache-file path that the uploader reads; the content Uri itself is not
        // passed on.
        return StorageCompat.copyUriToCache(this, imageUri);
    }

    /**
     * Uploads the file at imgsPath under up_key with up_token; both must already be set by
     * getQiNiuToken, and the trailing null passes no extra upload options.
     */
    private void uploadInfoToQiNiu(final String imgsPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadManager uploadManager = new UploadManager();
                uploadManager.put(imgsPath, up_key, up_token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        // On success the URL is the file domain followed by the key the server
                        // returns, posted to the handler as message 12.
                        if (info.isOK()) {
                            logoPath = file_domain + key;
                            Message message = handler.obtainMessage(12, logoPath);
                            handler.sendMessage(message);
                        } else {
                            // On failure the status code and error are logged, then the toast and
                            // dialog close are moved to the main thread through ThreadSwitch.
                            LogcatUtil.e("tagxx", info.statusCode + info.error);
                            ThreadSwitch.switch2MainThread(new ThreadSwitch.SwitchListener() {
                                @Override
                                public void run() {
                                    ToastsUtils.toastCenter(ApplyHelpOrganizationActivity.this, "上传失败");
                                    closeDialog();
                                }
                            });
                        }
                    }
                }, null);
            }
        }).start();
    }


    /**
     * Reads the bundled province JSON from raw resources; any exception is logged and yields an
     * empty string.
     */
    private String initProvinceList() {
        try {
            InputStream is = getResources().openRawResource(R.raw.province);
            return FileReadUtils.getInstance().readTextFromSDcard(is);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void initProvinceWheel() {
        String test = initProvinceList();
        Gson gs = new Gson();
        // Gson builds the province list from the file text; provinceData is the list the wheel
        // shows and submit indexes.
        ProvinceBean provinceBean = gs.fromJson(test, ProvinceBean.class);
        provinceData = provinceBean.getData();

        // mSelectPosition keeps its value of 0 unless an entry compares equal to the field's
        // trimmed text; the loop stops at the first match.
        for (int i = 0; i < provinceData.size(); i++) {
            if (provinceData.get(i).equals(et_province.getText().toString().trim())) {
                mSelectPosition = i;
                break;
            }
        }
        // The adapter wraps the same list, so wheel row i matches provinceData index i.
        mProvinceAdapter = new ArrayWheelBeanAdapter(this, provinceData);
    }

    private void initProvinceDialog() {
        // The dialog view is inflated once and reused each time showProvinceDialog builds a new
        // Dialog.
        mProvinceDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_time_select, null);
        mProvinceOk = (Button) mProvinceDialogView.findViewById(R.id.set);
        mProvinceCancel = (Button) mProvinceDialogView.findViewById(R.id.cancel);
        mProvinceWheel = (WheelView) mProvinceDialogView.findViewById(R.id.mins);
        mProvinceOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the wheel's row as the selected index and shows that province's name;
                // submit reads the id at the same index.
                mSelectPosition = mProvinceWheel.getCurrentItem();
                et_province.setText(provinceData.get(mSelectPosition).getProvs_name());
                mProvinceDialog.cancel();
            }
        });
        mProvinceCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without touching mSelectPosition, so the last confirmed
                // province stays in effect.
                mProvinceDialog.cancel();
            }
        });
    }
    private void showProvinceDialog() {
        // A fresh Dialog is built on every open while the content view is reused.
        mProvinceDialog = new Dialog(this, R.style.download_dialog);

        // A view can have only one parent, so the reused view is detached from the previous dialog
        // before setContentView adds it again.
        if (mProvinceDialogView.getParent() != null) {
            ((ViewGroup) mProvinceDialogView.getParent()).removeView(mProvinceDialogView);
        }
        //设置对话框的参数
        mProvinceDialog.setContentView(mProvinceDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window win = mProvinceDialog.getWindow();
        // The window gets the dialogAnim animation style before it is shown.
        win.setWindowAnimations(R.style.dialogAnim);

        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0;
        // The vertical offset is the full display height in pixels, and the width spans the
        // screen.
        lp.y = getResources().getDisplayMetrics().heightPixels;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the changed layout attributes to the window before show.
        mProvinceDialog.onWindowAttributesChanged(lp);
        mProvinceDialog.setCanceledOnTouchOutside(true);
        mProvinceDialog.show();
        // The adapter and start row are set on every open, so the wheel reopens at the last
        // confirmed province rather than the last scrolled row.
        mProvinceWheel.setViewAdapter(mProvinceAdapter);
        mProvinceWheel.setCyclic(false);
        // 设置初始选中的位置
        mProvinceWheel.setCurrentItem(mSelectPosition);
        // 设置最大可见条目数
        mProvinceWheel.setVisibleItems(7);
    }

    /**
     * Left empty; the click handler and onActivityResult only ask the presenter for a verify code,
     * an upload token and the application itself, so only those replies need handling here.
     */
    @Override
    public void getSearchResultList(int code, String error, int competeTotalPage, int activeTotalPage, int questionTotalPage, int articleTotalPage, int peopleTotalPage, int shortVideoTotalPage, int lessonTotalPage, int questionBankTotalPage, int bookTotalPage, int topicTotalPage, int newsTotalPage, List<SearchCompeteBean.DataBean.ListBean> searchCompeteBeanList, List<SearchActiveBean.DataBean.ListBean> searchActiveBeanList, List<SearchQuestionBean.DataBean.ListBean> searchQuestionBeanList, List<SearchArticleBean.DataBean.ListBean> searchArticleBeanList, List<SearchPeopleBean.DataBean.ListBean> searchPeopleBeanList, List<TikTokBean> searchShortVideoList, List<SearchLessonBean.DataBean.ListBean> searchLessonBeanList, List<SearchLessonBean.DataBean.ListBean> searchQuestionBankBeanList, List<SearchBookBean.DataBean.ListBean> searchBookBeanList, List<TopicBean> searchTopicBeanList, List<SearchNewsBean.DataBean.ListBean> searchNewsBeanList) {

    }

    @Override
    public void getSearchActiveBanner(int code, String msg, List<BannerBean> searchActiveBannerBeanList) {

    }

    @Override
    public void getHomeData(int code, String error, List<HomeDataBean.DataBean.TopBannerBean> topBanner, List<IndexIconBean> indexIconList, List<HomeDataBean.DataBean.HotWatchBean> hotWatchList, List<HomeDataBean.DataBean.EnterUserBean> contestEnterUserList, List<HomeDataBean.DataBean.HotActivityBean> hotActiveList, List<HomeDataBean.DataBean.EnterUserBean> activeEnterUserList, List<HomeDataBean.DataBean.RecommendJournalBean> recommendJournalList, HomeDataBean.DataBean.HotListBean hotList, List<HomeDataBean.DataBean.SquareTopicBean> topicList, List<HomeDataBean.DataBean.RecommendCourseBean> recommendCourseList, List<OrganizerListBean> organizerList, int organizerLimit, int organizerTotalPage, List<HomeArticleBean> qualityArticleList, int articleTotalPage, int isShowTraffic, String trafficUrl, String trafficBanner, String trafficH5Url, int isShowReplenish, String avatar, String realName, String uid, List<HomeDataBean.DataBean.WebIndexData> webIndexData, List<HomeDataBean.DataBean.WebIndexData> webSidebarData, HomeDataBean.DataBean.ServerListBean serverList, HomeDataBean.DataBean.JobListBean jobList, HomeDataBean.DataBean.NewsListBean newsList) {

    }

    @Override
    public void getHomeCareList(int code, String error, List<HomeCareBean.DataBean.ListBean> careList, int totalNum, int totalPage, String dayMessage, int follows, boolean isLogin, List<HomeCareBean.DataBean.RecommendFocusBean> recommend_focus) {

    }

    @Override
    public void getArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getMoreArticleList(int code, String msg, List<HomeArticleBean> list, int totalPage) {

    }

    @Override
    public void getNoticeOrNewsDetail(int code, String message, NoticeOrNewsDetailBean.DataBean data) {

    }

    @Override
    public void getCompetitionList(int code, String error, List<NewContest> list, String univsId, String univsName, String defaultUnivsId, String defaultUnivsName, int totalPage) {

    }

    @Override
    public void getCompetitionSubjectList(int code, String msg, List<CompetitionSubjectBean.ListsBean> lists) {

    }

    @Override
    public void getCompeteDetail(int code, String msg, CompeteDetailBean.DataBean.ContestDetailBean contestDetailBean, List<GuessLikeBean> guessLikeBeanList, CompeteDetailBean.DataBean.OrganizerListBean organizerBean, List<EnterDataBean> enterDataBeanList, AlumniDataBean alumniData, AdvertFloatBean advertFloatBean) {

    }

    @Override
    public void getCompeteDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveList(int code, String msg, List<ActiveBean.DataBean.ActiveListBean> activeBeanList, int totalNum, int totalPage) {

    }

    @Override
    public void getActiveBanner(int code, String error, List<BannerBean> bannerList) {

    }

    @Override
    public void getActiveDetail(int code, String msg, ActiveDetailBean.DataBean.ActiveInfoBean activeInfoBean, List<ActiveDetailBean.DataBean.EnterUsersBean> enterUsersBeanList, List<GuessLikeBean> aboutRecommendList, CompeteDetailBean.DataBean.OrganizerListBean organizerList, List<EnterDataBean> enterDataBeanList) {

    }

    @Override
    public void getActiveDiscussList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void organizerCareList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void organizerRecommendList(int code, String msg, int totalPage, List<OrganizerListBean> list) {

    }

    @Override
    public void getJoinFriendList(int code, String msg, List<FansOrCareBean> list, int totalPage) {

    }

    @Override
    public void getCommunicationGroupList(int code, String msg, List<GroupBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void careActive(int code, String msg) {

    }

    @Override
    public void careCompete(int code, String msg) {

    }

    @Override
    public void cancelCareActive(int code, String msg) {

    }

    @Override
    public void cancelCareCompete(int code, String msg) {

    }

    /**
     * Calendar-reminder replies are not requested by this screen, so the body stays empty.
     */
    @Override
    public void setCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void setAllCompeteCalendarRemind(int code, String msg) {

    }

    @Override
    public void getSeeMore(int code, String msg, String title, String content) {

    }

    @Override
    public void getJobDetail(int code, String msg, JobDetailBean.DataBean jobDetail) {

    }

    @Override
    public void getTakeATestList(int code, String msg, List<TakeATestBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getCompanyDetail(int code, String msg, CompanyDetailBean.DataBean.CompanyBean company, List<CompanyDetailBean.DataBean.JobListBean> jobList) {

    }

    @Override
    public void getArticleDetail(int code, String msg, ArticleDetailBean.DataBean.JournalBean journal) {

    }

    @Override
    public void getInternship(int code, String msg, List<InternShipBean.DataBean.ListBean> listBeanList, int totalPage) {

    }

    @Override
    public void getCategoryData(int code, String error, List<CompeteCategoryBean.DataBean.ClassListBean> classListBeanList) {

    }

    @Override
    public void getHotSearchData(int code, String error, List<HotSearchBean.DataBean.ListBean> hotClassList, List<HotSearchBookBean.DataBean.ListBean> hotBookList) {

    }

    @Override
    public void getHotLabel(int code, String msg, List<HotSearchClassBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getKongMore(int code, String msg, List<KongMoreBean.DataBean.ListBean> listBeanList) {

    }

    @Override
    public void getLikeSearch(int code, String error, List<String> likeSearchList, String searchWord) {

    }

    @Override
    public void getLinkUs(int code, String msg, String title, String content) {

    }

    @Override
    public void getTravelList(int code, String msg, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList) {

    }

    @Override
    public void getTourList(int code, String msg, List<TourBean> tourList) {

    }

    @Override
    public void getHotelList(int code, String msg, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getTourData(int code, String msg, List<TourBean> tourBeanList, List<SpotBean> spotBeanList, List<TravelBean> travelBeanList, List<HotelBean> hotelBeanList) {

    }

    @Override
    public void getQuestionAnswerList(int code, String msg, List<QuestionBean.DataBean.ThreadListBean> threadList, int totalPage) {

    }

    @Override
    public void getQuestionDetail(int code, String msg, QuestionDetailBean.DataBean.ThreadDetailBean thread) {

    }

    @Override
    public void getQuestionDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> questionDiscussList) {

    }

    @Override
    public void getCompeteWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getActiveWonderfulCommentList(int code, String error, int totalNum, int totalPage, List<CommentBean> commentBeanList) {

    }

    @Override
    public void getCompeteCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getActiveCommentDetailData(int code, String msg, int totalNum, WonderfulDiscussDetailBean.DataBean.CommentBean commentBean) {

    }

    @Override
    public void getArticleDiscussList(int code, String msg, int totalNum, int totalPage, List<CommentBean> articleDiscussList) {

    }

    @Override
    public void addCompeteComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addActiveComment(int code, String msg, CommentBean commentBean) {

    }

    /**
     * Payment results would come only from a payment call, which this screen never makes through
     * iPresenter, so nothing is handled.
     */
    @Override
    public void payCompeteAndActive(int code, String message, String type, String alipayOrder, WeChatBean weChatBean) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void bookPayOrder(int code, String msg, String payBody, String payId, WeChatBean weChatBean, String payTypeId) {

    }

    @Override
    public void recordNeccsInfo(int code, String error, String applyId) {

    }

    @Override
    public void isTeamMember(int code, String msg, boolean isMember) {

    }

    @Override
    public void removeTeamMember(int code, String msg) {

    }

    @Override
    public void competeTeamInfo(int code, String msg, String contestName, String contestId, List<CompeteTeamBean.DataBean.EnterTeamsBean> enterTeams, List<CompeteTeamBean.DataBean.CreateTeamsBean> createTeams) {

    }

    @Override
    public void getGuideAd(int code, String error) {

    }

    @Override
    public void getChooseToken(int code, String msg, String token) {

    }

    @Override
    public void loginSendCoin(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goShortVideoLike(int code, String msg) {

    }

    @Override
    public void addArticleComment(int code, String msg, CommentBean comment) {

    }

    @Override
    public void addArticleCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void sendCV(int code, String msg) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView shareOrLikeCount) {

    }

    @Override
    public void addCompeteCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void addActiveCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    /**
     * City data is unused here; provinces come from the bundled raw file instead of the presenter.
     */
    @Override
    public void getCityData(int code, List<HotCityBean.DataBean.CitysBean> citysBeanList) {

    }

    @Override
    public void collectArticle(int code, String msg) {

    }

    @Override
    public void likeArticleComment(int code, String msg) {

    }

    @Override
    public void unCollectArticle(int code, String msg) {

    }

    @Override
    public void cancelLikeArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticleComment(int code, String msg) {

    }

    @Override
    public void deleteArticle(int code, String msg) {

    }

    @Override
    public void collectQuestion(int code, String msg) {

    }

    @Override
    public void likeQuestionComment(int code, String msg) {

    }

    @Override
    public void unCollectQuestion(int code, String msg) {

    }

    @Override
    public void cancelLikeQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestionComment(int code, String msg) {

    }

    @Override
    public void deleteQuestion(int code, String msg) {

    }

    @Override
    public void addQuestionCommentReplay(int code, String msg, CommentChildBean commentChildBean) {

    }

    /**
     * Last of the empty contract methods; adding handling to any of them has no effect unless this
     * screen also starts the matching presenter call.
     */
    @Override
    public void addQuestionComment(int code, String msg, CommentBean comment) {

    }
}
