/*
 * Shows up to three contests an account has taken part in, lets the user pick one, and then opens
 * CheckContestUserActivity with the ACCOUNT_RECOVERY flow type. initView reads the uid extra and
 * creates the presenter, and initData asks the presenter for that account's contests. The answer
 * comes back through getAccountContests, which fills mContestList via loadContestData and rebuilds
 * the rows in updateContestList. Tapping a row goes through selectContest, which keeps at most one
 * row marked and enables the next-step button. The random-change button repeats the same request,
 * and the rows are rebuilt from the new answer.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.enter.entity.AccountContestBean;
import com.obmetra.compet.ui.enter.entity.AdClassBean;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.enter.entity.MajorBean;
import com.obmetra.compet.ui.enter.entity.SchoolDataBean;
import com.obmetra.compet.ui.enter.mvp.contract.IContract;
import com.obmetra.compet.ui.enter.mvp.presenter.PresenterImpl;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AccountContestActivity extends BaseActivity implements IContract.IView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.ll_contest_list)
    LinearLayout llContestList;
    @BindView(R.id.tv_random_change)
    TextView tvRandomChange;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * Created in initView and used by initData and the random-change handler; its results return
     * through this class's IView callbacks.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Read from the uid extra; if it is null or empty, initData closes the screen before any
     * request is made.
     */
    private String mUid;
    /**
     * Holds at most three contests copied from the latest successful response; row i in
     * llContestList shows entry i.
     */
    private List<AccountContestBean.ContestItemBean> mContestList = new ArrayList<>();
    /**
     * Index into both mContestList and llContestList's children; -1 means no selection and keeps
     * the next-step button disabled.
     */
    private int mSelectedPosition = -1;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_select_contest;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        if (tvNextStep != null) {
            // Starts disabled so the button does nothing useful until a contest is selected.
            tvNextStep.setEnabled(false);
        }
        Intent intent = getIntent();
        if (intent != null) {
            mUid = intent.getStringExtra("uid");
        }
    }

    @Override
    protected void initData() {
        // Without a uid there is nothing to query, so the screen shows a toast and finishes; the
        // return keeps the request from running with a missing id.
        if (mUid == null || mUid.isEmpty()) {
            ToastsUtils.toastCenter(this, "参数错误");
            finish();
            return;
        }
        iPresenter.getAccountContests(mUid);
    }

    /**
     * Clears the held list even when the response has no contests. It then clears the rows and the
     * selection too and returns false, so the caller skips rebuilding the rows.
     */
    private boolean loadContestData(AccountContestBean bean) {
        mContestList.clear();
        if (bean == null || bean.getContest_list() == null || bean.getContest_list().isEmpty()) {
            ToastsUtils.toastCenter(this, "您还没有参加过竞赛，无法换绑手机号");
            updateContestList();
            return false;
        }
        // Only the first three entries are kept; a response with five contests leaves entries 0 to
        // 2 in mContestList.
        int size = Math.min(bean.getContest_list().size(), 3);
        for (int i = 0; i < size; i++) {
            mContestList.add(bean.getContest_list().get(i));
        }
        // The random-change button shows only when the account's total count is above three: a
        // count of 5 shows it and a count of 3 hides it. INVISIBLE keeps its space in the layout.
        tvRandomChange.setVisibility(bean.getContest_count() <= 3 ? View.INVISIBLE : View.VISIBLE);
        return true;
    }

    private void updateContestList() {
        if (llContestList == null) {
            return;
        }
        // Every rebuild starts from an empty container and no selection, so a selection from an
        // earlier list never points at a new row.
        llContestList.removeAllViews();
        mSelectedPosition = -1;
        // This cap repeats loadContestData's limit, so at most three rows are built.
        int size = Math.min(mContestList.size(), 3);
        for (int i = 0; i < size; i++) {
            View itemView = View.inflate(this, R.layout.item_contest_select, null);
            if (itemView != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // getDimension returns pixels as a float; the cast truncates it to whole pixels
                // for the gap below each row.
                params.bottomMargin = (int) getResources().getDimension(R.dimen.dp_10);
                itemView.setLayoutParams(params);
                ImageView ivSelect = itemView.findViewById(R.id.iv_select);
                TextView tvContestName = itemView.findViewById(R.id.tv_contest_name);
                if (ivSelect != null && tvContestName != null) {
                    tvContestName.setText(mContestList.get(i).getContest_name());
                    ivSelect.setSelected(false);
                    // The loop index is copied into a final local so the lambda passes each row's
                    // own position to selectContest.
                    final int index = i;
                    itemView.setOnClickListener(view -> selectContest(index));
                    llContestList.addView(itemView);
                }
            }
        }
        // The selection was just reset to -1, so this leaves the next-step button disabled after
        // every rebuild.
        updateNextStepButton();
    }

    private void selectContest(int position) {
        // The bounds check skips the first pick, when the position is still -1, and any position
        // past the current child count.
        if (mSelectedPosition >= 0 && mSelectedPosition < llContestList.getChildCount()) {
            View prevItem = llContestList.getChildAt(mSelectedPosition);
            if (prevItem != null) {
                ImageView prevIv = prevItem.findViewById(R.id.iv_select);
                if (prevIv != null) {
                    prevIv.setSelected(false);
                }
            }
        }
        // Example: picking row 0 and then row 2 clears row 0's marker, stores 2 and marks row 2,
        // so only one row is marked.
        mSelectedPosition = position;
        View currentItem = llContestList.getChildAt(position);
        if (currentItem != null) {
            ImageView currentIv = currentItem.findViewById(R.id.iv_select);
            if (currentIv != null) {
                currentIv.setSelected(true);
            }
        }
        updateNextStepButton();
    }

    private void updateNextStepButton() {
        if (tvNextStep != null) {
            tvNextStep.setEnabled(mSelectedPosition >= 0);
        }
    }

    /**
     * Returns 0 when nothing is selected, so callers get 0 instead of an index error.
     */
    public int getSelectedContestId() {
        if (mSelectedPosition >= 0 && mSelectedPosition < mContestList.size()) {
            return mContestList.get(mSelectedPosition).getContest_id();
        }
        return 0;
    }

    /**
     * Returns an empty string when nothing is selected, matching the id getter's bounds check.
     */
    public String getSelectedContestName() {
        if (mSelectedPosition >= 0 && mSelectedPosition < mContestList.size()) {
            return mContestList.get(mSelectedPosition).getContest_name();
        }
        return "";
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_random_change)
    public void onRandomChangeClick(View view) {
        // Repeats the initial request; a successful response replaces the list and resets the
        // selection through getAccountContests.
        if (mUid != null && !mUid.isEmpty()) {
            iPresenter.getAccountContests(mUid);
        }
    }

    @OnClick(R.id.tv_next_step)
    public void onNextStepClick(View view) {
        // Guards the click even though the button is disabled without a selection, so onNextStep
        // is not reached with contest id 0.
        if (mSelectedPosition < 0) {
            return;
        }
        onNextStep();
    }

    /**
     * Protected so a subclass can change where the selection goes. The flow type is sent as the
     * enum constant's name string, and finish() takes this screen off the back stack, so going
     * back from the next screen does not return here.
     */
    protected void onNextStep() {
        Intent intent = new Intent(this, CheckContestUserActivity.class);
        intent.putExtra("contest_id", getSelectedContestId());
        intent.putExtra("uid", mUid);
        intent.putExtra("face_verify_flow_type", FaceVerifyFlowType.ACCOUNT_RECOVERY.name());
        startActivity(intent);
        finish();
    }

    @Override
    public void getAccountContests(int code, String msg, AccountContestBean bean) {
        // Only code 200 with a body counts as success. For any other result the server message is
        // shown, or a fallback text when it is null, and the current rows stay as they were.
        if (code == 200 && bean != null) {
            boolean ok = loadContestData(bean);
            // When loadContestData returns false it has already cleared the rows itself, so this
            // rebuild runs only for a non-empty list.
            if (llContestList != null && ok) {
                updateContestList();
            }
        } else {
            ToastsUtils.toastCenter(this, msg != null ? msg : "获取竞赛列表失败");
        }
    }

    @Override
    public void getError(String message) {
        ToastsUtils.toastCenter(this, message);
    }

    /**
     * The remaining IContract.IView callbacks are empty, because this screen only reacts to the
     * contest list and errors.
     */
    @Override public void quickLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String loginType, String phone, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {}
    @Override public void getNearSchoolData(int code, String msg, List<SchoolDataBean> list) {}
    @Override public void checkPhoneExist(int code, String msg, String uid) {}
    @Override public void resetPassword(int code, String msg) {}
    @Override public void accountPasswordLogin(int code, String msg, String uid, String utoken, String email, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {}
    @Override public void getQiNiuToken(int code, String msg, String uptoken, String domain, String key) {}
    @Override public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> interestTagList) {}
    @Override public void getSearchSchoolData(int code, String msg, String keyword, List<SchoolDataBean> list) {}
    @Override public void addNewSchool(int code, String msg, String schoolId, String schoolName) {}
    @Override public void getSearchMajorData(int code, String msg, String keyword, List<MajorBean> list) {}
    @Override public void addNewMajor(int code, String msg, String majorId, String majorName) {}
    @Override public void completeUserInfo(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {}
    @Override public void getGuideAd(int code, String msg, AdClassBean.DataBean adBean) {}
    @Override public void clickAd(int code, String message) {}
    @Override public void thirdLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String sex, String openid, String accessToken, String authCode, String thirdFrom, String email, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {}
    @Override public void phoneVerifyCodeLogin(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String phone, String email, String chooseToken, String vipLevel, String vipEndTime, String ext, String apiToken) {}
    @Override public void bindPhone(int code, String msg, String uid, String utoken, String realName, String avatar, String roleId, String eduToken, String chooseToken, String vipLevel, String vipEndTime, String apiToken) {}
    @Override public void completeLevelInfo(int code, String msg) {}
    @Override public void getResetVerifyCode(int code, String msg) {}
    @Override public void getLoginVerifyCode(int code, String msg) {}
    @Override public void loginSendCoin(int code, String msg) {}
    @Override public void saveInterestLabel(int code, String msg) {}
    @Override public void getHttpsKey(int code, String msg) {}
    @Override public void weChatBind(int code, String msg, String imgUrl, String action) {}
    @Override public void getDeviceToken(int code, String msg, String deviceToken) {}
    @Override public void getPolyvSecret(int code, String encryptStr, String userId, String appId, String appSecret) {}
    @Override public void changeNewPhone(int code, String msg) {}
    @Override public void checkNewPhone(int code, String msg, boolean isExist) {}
    @Override public void recordCheckFaceError(int code, String msg, int error_num) {}
    @Override public void checkUserName(int code, String msg, String orderNo) {}
    @Override public void getAesKey(String type, String aesKey, String aesIv) {}
    @Override public void getIsShowDialog(int code, String msg, int isBind, String isOpenLabel, String openUpdateNote, String openUpdateBakUrl, int openUpdateStatus, String openUpdateIsOnline, int openUpdateType, String openUpdateUrl, String openUpdateVersion, int isShowStutour, int isShowPublishTopic, int isShowNews, String newsLabelName, String realName, String sex, String univsName, String major, String beginDate, int isShowDeepseek, String deepseekUrl) {}
    @Override public void getSlide(boolean isSuccess, ImageVerifyBean imageVerifyBean) {}
    @Override public void verifySlide(int code, String msg, boolean isSuccess, String message, String accessToken, String expireTime, String captchaId) {}
}
