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

/**
 * Lists up to three contests the account has entered. After one is picked, it passes the uid, the
 * contest id and the ACCOUNT_RECOVERY flow type on to CheckContestUserActivity.
 */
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

    private IContract.IPresenter iPresenter;
    private String mUid;
    private List<AccountContestBean.ContestItemBean> mContestList = new ArrayList<>();
    /**
     * -1 means no contest is picked. The next-step button stays disabled while it holds.
     */
    private int mSelectedPosition = -1;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_select_contest;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        // Next step starts disabled and is enabled only once a row is picked.
        if (tvNextStep != null) {
            tvNextStep.setEnabled(false);
        }
        Intent intent = getIntent();
        if (intent != null) {
            mUid = intent.getStringExtra("uid");
        }
    }

    @Override
    protected void initData() {
        // With a null or empty uid the request is never sent. The screen toasts and closes
        // instead.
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
        // Keeps at most the first three entries; a list of 5 keeps items 0 to 2.
        int size = Math.min(bean.getContest_list().size(), 3);
        for (int i = 0; i < size; i++) {
            mContestList.add(bean.getContest_list().get(i));
        }
        // Shown only when the total count exceeds three, so a count of 3 hides it and 4 shows it.
        // INVISIBLE keeps its space in the layout.
        tvRandomChange.setVisibility(bean.getContest_count() <= 3 ? View.INVISIBLE : View.VISIBLE);
        return true;
    }

    private void updateContestList() {
        if (llContestList == null) {
            return;
        }
        llContestList.removeAllViews();
        // A rebuild resets the selection, so the user must pick again before next step is enabled.
        mSelectedPosition = -1;
        int size = Math.min(mContestList.size(), 3);
        for (int i = 0; i < size; i++) {
            View itemView = View.inflate(this, R.layout.item_contest_select, null);
            if (itemView != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // Puts a 10dp gap below each row.
                params.bottomMargin = (int) getResources().getDimension(R.dimen.dp_10);
                itemView.setLayoutParams(params);
                ImageView ivSelect = itemView.findViewById(R.id.iv_select);
                TextView tvContestName = itemView.findViewById(R.id.tv_contest_name);
                // selectContest finds rows by child index, so child i of llContestList is expected
                // to show mContestList item i.
                if (ivSelect != null && tvContestName != null) {
                    tvContestName.setText(mContestList.get(i).getContest_name());
                    ivSelect.setSelected(false);
                    // The lambda needs an effectively final copy of the loop index.
                    final int index = i;
                    itemView.setOnClickListener(view -> selectContest(index));
                    llContestList.addView(itemView);
                }
            }
        }
        updateNextStepButton();
    }

    /**
     * Clears the mark on the previously picked row, marks the new one and enables next step.
     */
    private void selectContest(int position) {
        // The bounds check keeps a stale index from reaching getChildAt.
        if (mSelectedPosition >= 0 && mSelectedPosition < llContestList.getChildCount()) {
            View prevItem = llContestList.getChildAt(mSelectedPosition);
            if (prevItem != null) {
                ImageView prevIv = prevItem.findViewById(R.id.iv_select);
                if (prevIv != null) {
                    prevIv.setSelected(false);
                }
            }
        }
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
     * Returns 0 when nothing is picked or the index is outside the held list.
     */
    public int getSelectedContestId() {
        if (mSelectedPosition >= 0 && mSelectedPosition < mContestList.size()) {
            return mContestList.get(mSelectedPosition).getContest_id();
        }
        return 0;
    }

    /**
     * Returns an empty string under the same conditions.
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
        // Requests the contests for the same uid again. A successful reply replaces the list and
        // resets the selection.
        if (mUid != null && !mUid.isEmpty()) {
            iPresenter.getAccountContests(mUid);
        }
    }

    @OnClick(R.id.tv_next_step)
    public void onNextStepClick(View view) {
        // This check runs even though the button is already disabled without a selection.
        if (mSelectedPosition < 0) {
            return;
        }
        onNextStep();
    }

    /**
     * finish() removes this screen, so Back from the next step does not return here. Being
     * protected, a subclass can override the destination.
     */
    protected void onNextStep() {
        Intent intent = new Intent(this, CheckContestUserActivity.class);
        intent.putExtra("contest_id", getSelectedContestId());
        intent.putExtra("uid", mUid);
        intent.putExtra("face_verify_flow_type", FaceVerifyFlowType.ACCOUNT_RECOVERY.name());
        startActivity(intent);
        finish();
    }

    /**
     * Only code 200 with a non-null bean counts as success. On any other result the server message
     * is shown, or a default text when it is null.
     */
    @Override
    public void getAccountContests(int code, String str, AccountContestBean bean) {
        if (code == 200 && bean != null) {
            boolean ok = loadContestData(bean);
            if (llContestList != null && ok) {
                updateContestList();
            }
        } else {
            ToastsUtils.toastCenter(this, str != null ? str : "获取竞赛列表失败");
        }
    }

    @Override
    public void getError(String str) {
        ToastsUtils.toastCenter(this, str);
    }

    @Override public void quickLogin(int code, String str, String phone, String headIma, String userName, String userId, String type, String contestName, String key, String topTitles, String topIco, String topTitlesLink, String topTitlesType, String isContract, String isCollege) {}
    @Override public void getNearSchoolData(int code, String str, List<SchoolDataBean> list) {}
    @Override public void checkPhoneExist(int code, String str, String msg) {}
    @Override public void resetPassword(int code, String str) {}
    @Override public void accountPasswordLogin(int code, String str, String phoneNumber, String account, String userId, String headImg, String type, String sex, String grade, String gradeName, String danName, String isPerfect, String topTitles) {}
    @Override public void getQiNiuToken(int code, String str, String token, String userId, String path) {}
    @Override public void getInterestLabelList(int code, String str, String msg, List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> designationCheckedIndexArray) {}
    @Override public void getSearchSchoolData(int code, String str, String masgee, List<SchoolDataBean> list) {}
    @Override public void addNewSchool(int code, String str, String msg, String school) {}
    @Override public void getSearchMajorData(int code, String str, String msg, List<MajorBean> list) {}
    @Override public void addNewMajor(int code, String str, String msg, String majorStr) {}
    @Override public void completeUserInfo(int code, String str, String userId, String phone, String userName, String schoolId, String school, String enterId, String enteryear, String majorId, String mojor, String userHeadImg, String token) {}
    @Override public void getGuideAd(int code, String str, AdClassBean.DataBean adUrl) {}
    @Override public void clickAd(int code, String str) {}
    @Override public void thirdLogin(int code, String str, String userId, String userHeadImg, String nickName, String sex, String type, String phoneNumner, String ageGroup, String token, String grade, String gradeName, String danName, String isPerfect, String qiNiuToken, String polyvkeysecret, String topTitles, String topIco) {}
    @Override public void phoneVerifyCodeLogin(int code, String str, String phoneNumber, String account, String userId, String headImg, String type, String sex, String grade, String gradeName, String danName, String topTitles, String xueHaoID, String gameID, String isPerfect) {}
    @Override public void bindPhone(int code, String str, String userId, String phoneNumber, String account, String headImg, String type, String sex, String grade, String gradeName, String danName, String xueHaoID) {}
    @Override public void completeLevelInfo(int code, String str) {}
    @Override public void getResetVerifyCode(int code, String str) {}
    @Override public void getLoginVerifyCode(int code, String str) {}
    @Override public void loginSendCoin(int code, String str) {}
    @Override public void saveInterestLabel(int code, String str) {}
    @Override public void getHttpsKey(int code, String str) {}
    @Override public void weChatBind(int code, String merchantId, String privateKey, String publicKey) {}
    @Override public void getDeviceToken(int code, String account, String deviceToken) {}
    @Override public void getPolyvSecret(int code, String userName, String headImg, String account, String userId) {}
    @Override public void changeNewPhone(int code, String str) {}
    @Override public void checkNewPhone(int code, String str, boolean isCheckPhone) {}
    @Override public void recordCheckFaceError(int code, String str, int times) {}
    @Override public void checkUserName(int code, String str, String msg) {}
    @Override public void getAesKey(String aesKey, String publicKey, String existKey) {}
    @Override public void getIsShowDialog(int code, String str, int showDialog, String title, String subTitle, String msg, int msgWarn, String msgWarns, int flagType, String androidUrl, String iosUrl, int contestId, int season, int danGrading, String game_id, String contestName, String contestIco, String contestUrl, String contestType, String hidden_contest_id, int is_show_interest_class_red_point, String uuid) {}
    @Override public void getSlide(boolean success, ImageVerifyBean imageVerifyBean) {}
    @Override public void verifySlide(int code, String str, boolean isVerify, String knownx, String userx, String knowny, String disy) {}
}
