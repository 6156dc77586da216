/*
 * Shows the user's interest labels as a selectable tag grid, lets them change the selection and
 * saves it through the presenter, then returns the chosen count to the caller. initView creates
 * the presenter and reads the caller's count, and initData requests the labels. The presenter
 * answers through getInterestLabelList, which fills the grid and keeps the server's selection as a
 * baseline. Tag taps arrive in setOnItem, which refreshes the counter and the save bar. Saving
 * turns the selected label ids into JSON, and on success saveInterestLabel closes the screen. Back
 * and the close icon both go through closeDialog, which compares the current selection with the
 * baseline before deciding whether to ask about unsaved changes.
 */
package com.obmetra.compet.ui.mine.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.NewContest;
import com.obmetra.compet.ui.college.entity.DiscountListBean;
import com.obmetra.compet.ui.college.entity.InterestLabelBean;
import com.obmetra.compet.ui.college.entity.QuestionBankBean;
import com.obmetra.compet.ui.college.entity.QuestionBankCollectBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.community.entity.TopicBean;
import com.obmetra.compet.ui.enter.entity.UploadInterestLabelBean;
import com.obmetra.compet.ui.mine.entity.AuthenticationBean;
import com.obmetra.compet.ui.mine.entity.BlackListBean;
import com.obmetra.compet.ui.mine.entity.ChangeRecodeBean;
import com.obmetra.compet.ui.mine.entity.CoinUseRecordBean;
import com.obmetra.compet.ui.mine.entity.EducationBean;
import com.obmetra.compet.ui.mine.entity.FansOrCareBean;
import com.obmetra.compet.ui.mine.entity.FeedBackBean;
import com.obmetra.compet.ui.mine.entity.FindNewFriendBean;
import com.obmetra.compet.ui.mine.entity.HonorBean;
import com.obmetra.compet.ui.mine.entity.InterestedUserBean;
import com.obmetra.compet.ui.mine.entity.MyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteTwoBean;
import com.obmetra.compet.ui.mine.entity.MyBuyLessonBean;
import com.obmetra.compet.ui.mine.entity.MyCareCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyCenterBean;
import com.obmetra.compet.ui.mine.entity.MyCertificateBean;
import com.obmetra.compet.ui.mine.entity.MyCoinBean;
import com.obmetra.compet.ui.mine.entity.MyCollectArticleBean;
import com.obmetra.compet.ui.mine.entity.MyCollectQuestionBean;
import com.obmetra.compet.ui.mine.entity.MyOrderLessonBean;
import com.obmetra.compet.ui.mine.entity.MyPublishActiveBean;
import com.obmetra.compet.ui.mine.entity.MyPublishArticleBean;
import com.obmetra.compet.ui.mine.entity.MyPublishCompeteBean;
import com.obmetra.compet.ui.mine.entity.MyPublishQuestionBean;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.ui.mine.entity.WalletDetailBean;
import com.obmetra.compet.ui.mine.mvp.contract.IContract;
import com.obmetra.compet.ui.mine.mvp.presenter.PresenterImpl;
import com.obmetra.compet.ui.moment.entity.MomentBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.labelview.FlowLayout;
import com.obmetra.compet.view.labelview.TagAdapter;
import com.obmetra.compet.view.labelview.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 兴趣标签
 */
public class InterestLabelActivity extends BaseActivity implements IContract.IView, TagFlowLayout.onItem {

    /**
     * Tag grid whose getSelectedList() holds the positions in mList of the currently selected
     * tags, not label ids.
     */
    @BindView(R.id.afl_label)
    TagFlowLayout aflLabel;
    /**
     * Save bar. It is enabled only while at least one tag is selected, and a disabled view gets no
     * clicks, so it can't submit an empty selection.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Shows the "完成 (selected/max)" counter, rewritten on load and on every selection change.
     */
    @BindView(R.id.tv_true)
    TextView tvTrue;
    /**
     * Spinner shown while a label request is in flight; hidden by both the success and the error
     * callbacks.
     */
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    /**
     * Error panel whose tv_error child retries the request.
     */
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;


    private IContract.IPresenter iPresenter;
    /**
     * Labels in display order as returned by the server. It stays null until the first list
     * response, and both save paths check for that.
     */
    private List<InterestLabelBean.DataBean.ListBean> mList;
    /**
     * Selection sent by the server with the list, kept as the baseline that closeDialog compares
     * the grid against. It stays null until the list arrives.
     */
    private Set<Integer> labelSet;
    /**
     * The launching intent, reused in finishActivity as the result intent.
     */
    private Intent intent;
    /**
     * Count string handed in by the caller. It is returned unchanged when the user discards edits.
     */
    private String labelSize;


    @Override
    protected int getActivityLayout() {
        return R.layout.activity_interest_label;
    }

    @Override
    protected void initView() {
        // The presenter reports back through this activity's IView callbacks.
        iPresenter = new PresenterImpl(this);
        // Registers setOnItem to receive the selected count each time the user toggles a tag.
        aflLabel.setOnItemClick(this);
        intent = getIntent();
        labelSize = intent.getStringExtra("intent_labelCount");
    }


    @Override
    protected void initData() {
        // Asynchronous: the result comes back in getInterestLabelList, or in getError on failure.
        iPresenter.getInterestLabelList(LoginUtil.getEduToken());
    }

    /**
     * 设置点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_close, R.id.ll_bottom, R.id.tv_error})
    public void onViewClicked(View view) {
        // One handler for the three bound views: close icon, save bar and error text.
        switch (view.getId()) {
            case R.id.iv_close:
                // Close uses the same unsaved-change check as the back key.
                closeDialog();
                break;
            case R.id.ll_bottom: //保存
                // Without the loaded list there are no ids to map the selected positions to, so
                // nothing is sent.
                if (mList == null) {
                    return;
                }
                // The presenter answers in saveInterestLabel, which closes the screen only when
                // the code is 0.
                iPresenter.saveInterestLabel(initInterestLabel(mList, aflLabel.getSelectedList()), LoginUtil.getEduToken());
                break;
            case R.id.tv_error: //重新加载
                // Retries only for a logged-in user; otherwise opens login instead of
                // re-requesting.
                if (LoginUtil.isLogin()) {
                    // Shows the spinner again; getInterestLabelList or getError hides it when the
                    // answer comes.
                    isLoadingViewVisible(View.VISIBLE);
                    iPresenter.getInterestLabelList(LoginUtil.getEduToken());
                } else {
                    LoginUtil.goActivityLogin(this, this);
                }
                break;
        }
    }

    /**
     * 组装兴趣标签参数
     *
     * @param list
     * @param set
     * @return
     */
    private String initInterestLabel(List<InterestLabelBean.DataBean.ListBean> list, Set<Integer> set) {
        // Maps selected positions to label ids. Example: set {0, 2} over labels with ids "11",
        // "12", "13" gives [11, 13], in the set iterator's order. A non-numeric id makes parseInt
        // throw NumberFormatException.
        List<Integer> labelList = new ArrayList<>();
        Iterator<Integer> labelIterator = set.iterator();
        while (labelIterator.hasNext()) {
            int position = labelIterator.next();
            labelList.add(Integer.parseInt(list.get(position).getId()));
        }
        // The id list is wrapped and serialised by Gson, so the save request carries it as a JSON
        // string.
        UploadInterestLabelBean uploadInterestLabel = new UploadInterestLabelBean(labelList);
        Gson gson = new Gson();
        String json = gson.toJson(uploadInterestLabel);
        LogcatUtil.d("传给后台的json", json);
        return json;
    }

    /**
     * 获取兴趣班标签失败返回
     *
     * @param error
     */
    @Override
    public void getError(String error) {
        // Any request failure hides the spinner and shows the error view, whose tv_error lets the
        // user retry.
        LogcatUtil.d("请求失败", error);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }


    /**
     * 获取兴趣标签
     *
     * @param code
     * @param msg
     * @param isOpen
     * @param listBeans
     * @param set
     */
    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {
        // Stored before the code check, so closeDialog and the save paths see whatever the server
        // returned even when the code isn't 0.
        this.mList = listBeans;
        this.labelSet = set;
        isLoadingViewVisible(View.GONE);
        // On 502 the session is cleared and the login screen is opened, with the error view left
        // showing on this screen.
        if (code == 502) {
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(this, this);
            LoginUtil.goActivityLogin(this, this);
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            // Each tag is a TextView taken from the item layout and labelled with the label's
            // name.
            TagAdapter<InterestLabelBean.DataBean.ListBean> tagAdapter = new TagAdapter<InterestLabelBean.DataBean.ListBean>(listBeans) {
                @Override
                public View getView(FlowLayout parent, int position, InterestLabelBean.DataBean.ListBean listBean) {
                    TextView tvLabel = (TextView) LayoutInflater.from(InterestLabelActivity.this).inflate(R.layout.sk_item_interest_label_list, null).findViewById(R.id.tv_label);
                    tvLabel.setText(listBean.getName());
                    return tvLabel;
                }
            };
            aflLabel.setAdapter(tagAdapter);
            // The first counter uses a fixed maximum of 5, while setOnItem later takes the maximum
            // passed by the layout.
            tvTrue.setText("完成 （" + set.size() + "/5）");
            // Saving stays blocked until at least one label is chosen.
            if (set.size() == 0) {
                ll_bottom.setEnabled(false);
            } else {
                ll_bottom.setEnabled(true);
            }
            // Pre-selects the server's saved labels once the adapter is attached, so the grid
            // opens showing the baseline.
            tagAdapter.setSelectedList(set);
        } else {
            // Other codes show the server message and the error view so the user can retry.
            ToastsUtils.toastCenter(this, msg);
            isErrorViewVisible(View.VISIBLE);
        }
    }

    /**
     * 保存兴趣标签
     *
     * @param code
     * @param msg
     * @param labelCount
     */
    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {
        // On success the count from the presenter goes back to the caller. Otherwise the screen
        // stays open and shows the message.
        if (code == 0) {
            finishActivity(labelCount + "");
        } else {
            ToastsUtils.toastCenter(this, msg);
        }
    }


    /**
     * 展示选中标签个数
     *
     * @param selectCount
     */
    @Override
    public void setOnItem(int selectCount, int maxCount) {

        //这儿是监听的实现,如果还有其他的操作和设置在这里完成就可以了
        tvTrue.setText("完成 （" + selectCount + "/" + maxCount + "）");
        // Same rule as on load: the save bar works only with at least one selection.
        if (selectCount == 0) {
            ll_bottom.setEnabled(false);
        } else {
            ll_bottom.setEnabled(true);
        }
    }


    /**
     * 系统返回按钮点击
     */
    @Override
    public void onBackPressed() {
        // Back doesn't close the screen directly; like the close icon, it goes through
        // closeDialog.
        closeDialog();
    }

    /**
     * 关闭提示对话框
     */
    private void closeDialog() {
        // No list has been received, so there is nothing to compare or save; the screen closes
        // without setting a result.
        if (labelSet == null) {
            finish();
            return;
        } else if (labelSet.size() == 0 && aflLabel.getSelectedList().size() == 0) {
            finish();
            return;
        } else if (isSetEqual(labelSet, aflLabel.getSelectedList())) {
            finishActivity(labelSet.size() + "");
            return;
        }

        // The selection differs from the baseline, so the user is asked whether to save.
        new CommonDialog(this).builder()
                .setTitle("温馨提示")
                .setMessage("修改了信息还未保存，是否保存本次修改？")
                .setCancelable(true)
                .setNegativeButton("不保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Discarding returns the count the caller originally passed, so the
                        // caller's state stays as before.
                        finishActivity(labelSize + "");
                    }
                })
                .setPositiveButton("保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saving needs at least one label. With none, the only effect is a toast.
                        if (aflLabel.getSelectedList().size() < 1) {
                            ToastsUtils.toastCenter(InterestLabelActivity.this, "最少选择1个兴趣标签");
                        } else {
                            // Same request as the save bar; success closes the screen through
                            // saveInterestLabel.
                            iPresenter.saveInterestLabel(initInterestLabel(mList, aflLabel.getSelectedList()), LoginUtil.getEduToken());
                        }
                    }
                }).show();
    }

    /**
     * 返回并携带选择的兴趣班标签个数
     */
    private void finishActivity(String labelCount) {
        // Written under the same key initView read, so the caller gets the count back as a string.
        intent.putExtra("intent_labelCount", labelCount);
        // Result code 4 goes to the caller with the count extra.
        setResult(4, intent);
        finish();
    }

    /**
     * 判断两个set集合中的元素是否相同
     *
     * @param first
     * @param second
     * @return
     */
    public static boolean isSetEqual(Set first, Set second) {
        // Compares size first, then containsAll, so element order doesn't matter. Example: {1, 3}
        // vs {3, 1} gives true, and {1, 3} vs {1, 4} gives false.
        if (first == null && second == null) {
            return true;
        }
        if (first.size() != second.size()) {
            return false;
        }
        // With equal sizes, first containing every element of second means both hold the same
        // elements.
        if (first.containsAll(second)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置加载视图状态
     * @param state
     */
    private void isLoadingViewVisible(int state){
        // The null check covers callbacks that arrive after unbind has cleared the view fields.
        if(llLoadingView != null){
            llLoadingView.setVisibility(state);
        }
    }

    /**
     * 设置错误视图状态
     * @param state
     */
    private void isErrorViewVisible(int state){
        // Same guard as the loading view, for callbacks that arrive after unbind.
        if(llErrorView != null){
            llErrorView.setVisibility(state);
        }
    }

    /**
     * From here on the IView callbacks have empty bodies, so this screen ignores any result the
     * presenter delivers through them.
     */
    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }



    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list,
                                 int total, int totalPage) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber,
                               String payFee, String noticeUrl) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay,
                            String alipayName, String payRefund) {

    }

    @Override
    public void walletDetail(int code, String message,
                             List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void getMyCertificateList(int code, String message,
                                     List<MyCertificateBean.DataBean.ContestListBean> contestList,
                                     int contestCount,
                                     List<MyCertificateBean.DataBean.ActiveListBean> activeList,
                                     int activeCount,
                                     int totalCount,
                                     String avatar,
                                     String realName) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list,
                          List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean,
                          List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }




    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }


    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }



    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }



    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }



    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

}
