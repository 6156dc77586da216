/*
 * Lets a user pick interest labels from a server-provided list, shows a running count, and saves
 * the choice before opening MainActivity. initData asks the presenter for the label list, and the
 * presenter answers through the IContract.IView callbacks. getInterestLabelList fills a
 * TagFlowLayout and pre-selects the labels the server already has, while setOnItem keeps the
 * counter and the enabled state of the bottom button in step with each tap. Saving turns the
 * selected positions into label ids and then into JSON for the presenter. Leaving by back or skip
 * compares the current selection with the loaded one and asks whether to save when they differ.
 */
package com.obmetra.compet.ui.enter.activity;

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
import com.obmetra.compet.ui.mine.activity.OtherCenterBean;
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
import java.util.List;
import java.util.Set;

public class CompleteInterestLabelActivity extends BaseActivity implements IContract.IView, TagFlowLayout.onItem {
    @BindView(R.id.afl_label)
    TagFlowLayout aflLabel;
    @BindView(R.id.tv_true)
    TextView tvTrue;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;

    /**
     * Created in initView before initData runs, so every request below goes through this
     * presenter, which reports back to this activity.
     */
    private IContract.IPresenter iPresenter;
    /**
     * Labels from the last list response, indexed by the same positions the flow layout reports as
     * selected; null until a response arrives, so the save paths depend on it being loaded first.
     */
    private List<InterestLabelBean.DataBean.ListBean> mList;
    /**
     * Selection the server reported with the list; it seeds the default selection and is the
     * baseline closeDialog uses to decide whether anything changed.
     */
    private Set<Integer> labelSet;
    private Intent intent;
    /**
     * Read from the launching intent's intent_labelCount extra; it is null when the extra is
     * absent.
     */
    private String labelSize;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_complete_interest_label;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
        // Registers this activity as the TagFlowLayout.onItem listener, so selection changes
        // arrive in setOnItem.
        aflLabel.setOnItemClick(this);
        intent = getIntent();
        labelSize = intent.getStringExtra("intent_labelCount");
    }

    @Override
    protected void initData() {
        //获取兴趣标签
        iPresenter.getInterestLabelList(LoginUtil.getEduToken());
    }

    @OnClick({R.id.tv_jump, R.id.tv_error, R.id.ll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jump: //跳过
                closeDialog();
                break;
            case R.id.ll_bottom://下一页
                // Without a loaded list there are no positions to map to ids, so the tap does
                // nothing. The button also starts out enabled until a list response sets its
                // state.
                if (mList == null) {
                    return;
                }
                // Sends the current selection as JSON; leaving the page happens only in
                // saveInterestLabel once the server answers with code 0.
                iPresenter.saveInterestLabel(initInterestLabel(mList, aflLabel.getSelectedList()), LoginUtil.getEduToken());
                break;
            case R.id.tv_error://重试
                // A retry is only useful with a valid token, so a logged-out user is sent to login
                // instead and the loading view stays hidden.
                if (LoginUtil.isLogin()) {
                    isLoadingViewVisible(View.VISIBLE);
                    iPresenter.getInterestLabelList(LoginUtil.getEduToken());
                } else {
                    LoginUtil.goActivityLogin(this, this);
                }
                break;
        }
    }

    /**
     * 兴趣标签json化
     *
     * @param selectSet 选中集合
     */
    private String initInterestLabel(List<InterestLabelBean.DataBean.ListBean> lists, Set<Integer> selectSet) {
        // Maps each selected position to its label's numeric id, in the set's iteration order.
        // Example: if the label ids in the list are "7", "12" and "30" and positions {0, 2} are
        // selected, the list becomes [7, 30]. An id that is not a decimal integer makes parseInt
        // throw NumberFormatException.
        ArrayList<Integer> igVolist = new ArrayList<>();
        for (Integer integer : selectSet) {
            igVolist.add(Integer.parseInt(lists.get(integer).getId()));
        }
        UploadInterestLabelBean uploadInterestLabelBean = new UploadInterestLabelBean(igVolist);
        Gson gson = new Gson();
        // The JSON keys come from UploadInterestLabelBean's fields as Gson serializes them.
        String json = gson.toJson(uploadInterestLabelBean);
        LogcatUtil.d("传给后台的json", json);
        return json;
    }

    @Override
    public void getError(String error) {
        LogcatUtil.d("请求失败", error);
        // A failed request hides the spinner and shows the retry view, whose tv_error button
        // repeats the list request.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    //获取兴趣标签
    @Override
    public void getInterestLabelList(int code, String msg, String isOpen, List<InterestLabelBean.DataBean.ListBean> listBeans, Set<Integer> set) {
        // Both fields are stored before the code is checked, so a failed response still replaces
        // the list and the baseline selection used by closeDialog.
        mList = listBeans;
        labelSet = set;
        isLoadingViewVisible(View.GONE);
        if (code == 502) {//登录异常
            // The error view is shown before logout and login, so the page offers a retry if the
            // user comes back to it.
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(CompleteInterestLabelActivity.this, this);//退出账号
            LoginUtil.goActivityLogin(CompleteInterestLabelActivity.this, this);//去登录
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            TagAdapter<InterestLabelBean.DataBean.ListBean> tagAdapter = new TagAdapter<InterestLabelBean.DataBean.ListBean>(listBeans) {
                @Override
                public View getView(FlowLayout parent, int position, InterestLabelBean.DataBean.ListBean labelBean) {
                    // Each tag inflates its own item layout, and only the label TextView inside it
                    // is handed to the flow layout.
                    View view = LayoutInflater.from(CompleteInterestLabelActivity.this).inflate(R.layout.sk_item_interest_label_list, null);
                    TextView textView = view.findViewById(R.id.tv_label);
                    textView.setText(labelBean.getName());
                    return textView;
                }
            };
            aflLabel.setAdapter(tagAdapter);
            // The counter starts from the server's selection with a fixed maximum of 5. For
            // example, two saved labels show "完成 （2/5）". From then on, setOnItem rewrites it with
            // the total the flow layout reports.
            tvTrue.setText("完成 （" + labelSet.size() + "/5）");
            // An empty starting selection disables the bottom button, so nothing can be saved
            // until at least one label is tapped.
            if (labelSet.size() == 0) {
                ll_bottom.setEnabled(false);
            } else {
                ll_bottom.setEnabled(true);
            }
            //设置默认选中
            tagAdapter.setSelectedList(labelSet);
        } else {
            ToastsUtils.toastCenter(CompleteInterestLabelActivity.this, msg);
            isErrorViewVisible(View.VISIBLE);
        }
    }

    //保存感兴趣标签
    @Override
    public void saveInterestLabel(int code, String msg, int labelCount) {
        // Only a successful save leaves the page. A failure shows the server message and keeps the
        // user's selection on screen.
        if (code == 0) {
            //选完兴趣标签进热门页面
            startActivity(new Intent(CompleteInterestLabelActivity.this, MainActivity.class));
            // finish removes this page, so going back from MainActivity does not return to label
            // selection.
            finish();
        } else {
            ToastsUtils.toastCenter(CompleteInterestLabelActivity.this, msg);
        }
    }


    //接口设计，主要是为了拿到选中的数目和总数目
    @Override
    public void setOnItem(int alreadySelectCount, int totleCount) {
        // Example: tapping a third label with a total of 5 shows "完成 （3/5）" and keeps the button
        // enabled. Deselecting down to zero disables it again.
        tvTrue.setText("完成 （" + alreadySelectCount + "/" + totleCount + "）");
        if (alreadySelectCount == 0) {
            ll_bottom.setEnabled(false);
        } else {
            ll_bottom.setEnabled(true);
        }
    }

    //拦截系统返回按键
    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity never closes directly; every exit goes through
        // the unsaved-changes check.
        closeDialog();
    }

    /**
     * 进行关闭弹窗
     */
    private void closeDialog() {
        // A null baseline means no list response has arrived yet, so the page just closes without
        // opening MainActivity.
        if (labelSet == null) {
            finish();
        } else {
            // With nothing loaded and nothing picked there is nothing to save, so the user goes
            // straight to MainActivity.
            if (labelSet.size() == 0 && aflLabel.getSelectedList().size() == 0) {
                startActivity(new Intent(CompleteInterestLabelActivity.this, MainActivity.class));
                finish();
            } else {
                // An unchanged selection needs no prompt. Example: baseline {1, 3} with current
                // {3, 1} counts as equal and leaves at once.
                if (isSetEqual(labelSet, aflLabel.getSelectedList())) {
                    startActivity(new Intent(CompleteInterestLabelActivity.this, MainActivity.class));
                    finish();
                } else {
                    // The selection differs from the baseline, so the user chooses between
                    // discarding the change and saving it.
                    new CommonDialog(CompleteInterestLabelActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMessage("修改了信息还未保存，是否保存本次修改？")
                            .setCancelable(true)
                            .setNegativeButton("不保存", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Discards the change and opens MainActivity without any
                                    // request.
                                    Intent intent = new Intent(CompleteInterestLabelActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .setPositiveButton("保存", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Saving an empty selection is refused with a toast and the
                                    // dialog's action ends here. A save that is sent leaves only
                                    // through the saveInterestLabel callback.
                                    if (aflLabel.getSelectedList().size() < 1) {
                                        ToastsUtils.toastCenter(CompleteInterestLabelActivity.this, "最少选择1个兴趣标签");
                                        return;
                                    }
                                    iPresenter.saveInterestLabel(initInterestLabel(mList, aflLabel.getSelectedList()), LoginUtil.getEduToken());
                                }
                            }).show();
                }
            }
        }
    }

    /**
     * 比较两个set集合
     */
    public static boolean isSetEqual(Set set1, Set set2) {
        // Two null sets count as equal.
        if (set1 == null && set2 == null) {
            return true;
        }
        // Equal sizes plus containsAll means the sets hold the same members. Example: {1, 3} and
        // {1, 4} have the same size but fail containsAll, so they are reported as different.
        if (set1.size() != set2.size()) {
            return false;
        }
        return set1.containsAll(set2);
    }


    /**
     * 加载中视图
     */
    private void isLoadingViewVisible(int origin) {
        // Skips the change when the bound field is null, so a presenter callback never
        // dereferences a missing view.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(origin);
        }
    }

    /**
     * 加载失败视图
     */
    private void isErrorViewVisible(int origin) {
        // Same null guard as the loading view, for the retry view that getError and failed list
        // responses show.
        if (llErrorView != null) {
            llErrorView.setVisibility(origin);
        }
    }

    /**
     * This and every callback below have empty bodies. This page only calls getInterestLabelList
     * and saveInterestLabel, so any other result the presenter sends here has no effect.
     */
    @Override
    public void setContestShow(int code, String message) {

    }

    @Override
    public void aiChangeRecord(int code, String message, List<ChangeRecodeBean.DataBean.ListBean> list) {

    }

    @Override
    public void aiEquityChange(int code, String message, String changeCode) {

    }

    @Override
    public void cancelAccount(int code, String message, String cancelDays) {

    }

    @Override
    public void undoCancelAccount(int code, String message) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String message, AuthenticationBean bean) {

    }

    @Override
    public void getPasswordVerify(int code, String message) {

    }

    @Override
    public void goAuthentication(int code, String message) {

    }

    @Override
    public void resetBindVerify(int code, String message) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String message) {

    }

    @Override
    public void getBlackList(int code, String message, int totalPage, List<BlackListBean.DataBean.ListBean> list) {

    }

    @Override
    public void deleteHonor(int code, String message) {

    }

    @Override
    public void editHonor(int code, String message) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getAesKey(String key, String iv) {

    }

    @Override
    public void getEducation(int code, String message, List<EducationBean.DataBean.EduListBean> list) {

    }

    @Override
    public void editEducation(int code, String message) {

    }

    @Override
    public void deleteEducation(int code, String message) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String message, String blackStatus) {

    }

    @Override
    public void getVerifyCode(int code, String message) {

    }

    @Override
    public void setSettingShow(int setting_type, int code, String message) {

    }

    /**
     * Empty like its neighbours, so user-info results are not shown on this page.
     */
    @Override
    public void getUserInfo(int code, String message, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean userInfo, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean customInfo, String myVipLevel, String myVipEndTimeStr, String vipRemind, String myVipExpired, String myVipEndTime, String vipCustomImgUrl, boolean aiShow, String certificateNum, int isShowNeccsCustom, String neccsCustomUrl, int isAppCalendarRemind) {

    }

    @Override
    public void getHonor(int code, String message, List<HonorBean.DataBean.HonorListBean> list) {

    }

    @Override
    public void myPublishArticle(int code, String message, List<MyPublishArticleBean.DataBean.JournalsBean> list, int totalPage, int total) {

    }

    @Override
    public void myCollectArticle(int code, String message, List<MyCollectArticleBean.DataBean.JournalListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void myCollectQuestion(int code, String message, List<MyCollectQuestionBean.DataBean.ThreadListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void myPublishQuestion(int code, String message, List<MyPublishQuestionBean.DataBean.ListBean> list, int totalPage, int total) {

    }

    @Override
    public void getMyCollectQuestion(int code, String message, int totalPage, List<QuestionBankCollectBean.DataBean.FavoritesBean> list) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String message, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> list) {

    }

    @Override
    public void getMyLearnQuestion(int code, String message, int totalPage, List<QuestionBankBean> list) {

    }

    @Override
    public void getMyLikeMomentData(int code, String message, int totalPage, List<MomentBean> list, int total) {

    }

    @Override
    public void getMyPublishTopic(int code, String message, List<TopicBean> list, int totalPage, int total) {

    }

    @Override
    public void myLessonOrder(int code, String message, List<MyOrderLessonBean.DataBean.OrdersBean> list, int total) {

    }

    /**
     * Payment results are ignored here, as this page never starts an order.
     */
    @Override
    public void payAliOrder(int code, String message, String orderInfo, MyOrderLessonBean.DataBean.OrdersBean ordersBean) {

    }

    @Override
    public void payWXOrder(int code, String message, WeChatBean weChatBean) {

    }

    @Override
    public void getBuyLessons(int code, String message, List<MyBuyLessonBean> list) {

    }

    @Override
    public void deleteTopic(int code, String message) {

    }

    @Override
    public void uninterestedTopic(int code, String message) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> list) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> list, int totalPage, int total) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void goLike(int code, int position, MomentBean momentBean) {

    }

    @Override
    public void getMyTeacher(int code, String message, int totalPage, List<MomentBean> list) {

    }

    /**
     * Upload-token results are not used, since this page uploads no files.
     */
    @Override
    public void getQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> list) {

    }

    @Override
    public void walletDetail(int code, String message, List<WalletDetailBean.DataBean.WalletHistory> listBeans, int totalPage) {

    }

    @Override
    public void goTopicLike(int code, String message) {

    }

    @Override
    public void postFeedback(int code, String message) {

    }

    @Override
    public void getFeedBackList(int code, String message, List<FeedBackBean.DataBean> list) {

    }

    @Override
    public void versionUpdate(int code, String message, String versionName, String downUpLoadUrl, String description, int type, String isOnline, String onlineUrl, int status) {

    }

    @Override
    public void rechargeWallet(int code, String message, String remark, String orderNumber, String payFee, String noticeUrl) {

    }

    @Override
    public void withdrawWallet(int code, String message) {

    }

    @Override
    public void getMyWallet(int code, String message, String balance, String alipay, String alipayName, String payRefund) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String message, String myCoin, List<MyCoinBean.DataBean.PricesBean> list, List<String> introduce, List<String> purpose, MyCoinBean.DataBean.MethodBean methodBean, List<MyCoinBean.DataBean.QaBean> qaBeanList, double rate) {

    }

    @Override
    public void coinCreateOrder(int code, String message, String payWay, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String message, String aliOrder, String payId, WeChatBean weChatBean, String payType) {

    }

    @Override
    public void getCoinUseRecord(int code, String message, List<CoinUseRecordBean.DataBean.ListBean> list, int total, int totalPage) {

    }

    @Override
    public void bindAlipay(int code, String message) {

    }

    @Override
    public void unBindAlipay(int code, String message) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String message) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String message, String token, String fileDomain, String upKey) {

    }

    @Override
    public void getVideoInfo(int rotation, String width, String height, int duration) {

    }

    @Override
    public void getMyCertificateList(int code, String message, List<MyCertificateBean.DataBean.ContestListBean> contestList, int contestCount, List<MyCertificateBean.DataBean.ActiveListBean> activeList, int activeCount, int totalCount, String avatar, String realName) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int totalPage, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> listBeans, int total) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interestedUser) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int totalPage, List<MyApplyActiveBean.DataBean.EnterActivesBean> listBeans, int total) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int totalPage, List<NewContest> listBeans, int total) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView tv) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }

    /**
     * The last IView method; it is kept empty only so the class satisfies the interface.
     */
    @Override
    public void getCutScreenCount(int code, String msg, int screenNum, int maxScreenNum, int type) {

    }
}
