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

/**
 * Screen for choosing interest labels. It loads the labels, preselects the ones the server
 * reports, saves the choice and then opens MainActivity. Only getError, getInterestLabelList and
 * saveInterestLabel act; IContract.IView requires all the other callbacks, which stay empty.
 */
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

    private IContract.IPresenter iPresenter;
    private List<InterestLabelBean.DataBean.ListBean> mList;
    private Set<Integer> labelSet;
    private Intent intent;
    private String labelSize;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_complete_interest_label;
    }

    @Override
    protected void initView() {
        iPresenter = new PresenterImpl(this);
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
                // mList stays null until the label list arrives, so tapping before then does
                // nothing.
                if (mList == null) {
                    return;
                }
                // getSelectedList holds positions in mList, and initInterestLabel turns them into
                // label ids.
                iPresenter.saveInterestLabel(initInterestLabel(mList, aflLabel.getSelectedList()), LoginUtil.getEduToken());
                break;
            case R.id.tv_error://重试
                // A retry without a login goes to the login screen instead of issuing a request.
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
        // selectSet holds positions in lists, not ids. Every position must be below lists.size(),
        // and every id must be a numeric string, or parseInt throws. For example, ids
        // "12","30","7" with selection {0,2} give [12,7], in the set's iteration order.
        ArrayList<Integer> igVolist = new ArrayList<>();
        for (Integer integer : selectSet) {
            igVolist.add(Integer.parseInt(lists.get(integer).getId()));
        }
        UploadInterestLabelBean uploadInterestLabelBean = new UploadInterestLabelBean(igVolist);
        Gson gson = new Gson();
        String json = gson.toJson(uploadInterestLabelBean);
        LogcatUtil.d("传给后台的json", json);
        return json;
    }

    @Override
    public void getError(String msg) {
        LogcatUtil.d("请求失败", msg);
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    //获取兴趣标签
    @Override
    public void getInterestLabelList(int code, String msg, String nextPageToken, List<InterestLabelBean.DataBean.ListBean> lists, Set<Integer> selectSet) {
        // Both fields are replaced before the code is checked, so an error response also
        // overwrites the earlier list and selection.
        mList = lists;
        labelSet = selectSet;
        isLoadingViewVisible(View.GONE);
        // Code 502 logs the user out and opens login. Code 0 fills the labels. Any other code
        // shows msg and the error view.
        if (code == 502) {//登录异常
            isErrorViewVisible(View.VISIBLE);
            LoginUtil.logout(CompleteInterestLabelActivity.this, this);//退出账号
            LoginUtil.goActivityLogin(CompleteInterestLabelActivity.this, this);//去登录
        } else if (code == 0) {
            isErrorViewVisible(View.GONE);
            TagAdapter<InterestLabelBean.DataBean.ListBean> tagAdapter = new TagAdapter<InterestLabelBean.DataBean.ListBean>(lists) {
                @Override
                public View getView(FlowLayout parent, int position, InterestLabelBean.DataBean.ListBean labelBean) {
                    View view = LayoutInflater.from(CompleteInterestLabelActivity.this).inflate(R.layout.sk_item_interest_label_list, null);
                    TextView textView = view.findViewById(R.id.tv_label);
                    textView.setText(labelBean.getName());
                    return textView;
                }
            };
            aflLabel.setAdapter(tagAdapter);
            // The first text uses a fixed 5 as the total. Later changes come through setOnItem
            // with the total that the layout reports.
            tvTrue.setText("完成 （" + labelSet.size() + "/5）");
            // The next button stays disabled until at least one label is selected.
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
        // Only on success does the screen move to MainActivity and close. On failure the selection
        // stays so the user can retry.
        if (code == 0) {
            //选完兴趣标签进热门页面
            startActivity(new Intent(CompleteInterestLabelActivity.this, MainActivity.class));
            finish();
        } else {
            ToastsUtils.toastCenter(CompleteInterestLabelActivity.this, msg);
        }
    }


    //接口设计，主要是为了拿到选中的数目和总数目
    @Override
    public void setOnItem(int alreadySelectCount, int totleCount) {
        // TagFlowLayout calls this whenever the selection changes. It keeps the counter and the
        // enabled state of the next button in step with the selection.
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
        // Back goes through closeDialog so that unsaved label changes prompt before leaving.
        closeDialog();
    }

    /**
     * 进行关闭弹窗
     */
    private void closeDialog() {
        // A null labelSet means no list response has been stored. The screen then just closes
        // without opening MainActivity.
        if (labelSet == null) {
            finish();
        } else {
            // When nothing was preselected and nothing is selected, there is nothing to save, so
            // the screen moves on directly.
            if (labelSet.size() == 0 && aflLabel.getSelectedList().size() == 0) {
                startActivity(new Intent(CompleteInterestLabelActivity.this, MainActivity.class));
                finish();
            } else {
                // If the selection matches what the server returned, there are no changes, so no
                // prompt is shown.
                if (isSetEqual(labelSet, aflLabel.getSelectedList())) {
                    startActivity(new Intent(CompleteInterestLabelActivity.this, MainActivity.class));
                    finish();
                } else {
                    new CommonDialog(CompleteInterestLabelActivity.this).builder()
                            .setTitle("温馨提示")
                            .setMessage("修改了信息还未保存，是否保存本次修改？")
                            .setCancelable(true)
                            .setNegativeButton("不保存", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(CompleteInterestLabelActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            })
                            .setPositiveButton("保存", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The save button here is always tappable, unlike the disabled
                                    // next button, so an empty selection is rejected here instead.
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
        // Two null sets count as equal. Otherwise both must be non-null for the size comparison.
        if (set1 == null && set2 == null) {
            return true;
        }
        // Equal sizes plus containsAll mean the same elements in any order. For example, {1,3} and
        // {3,1} are equal, while {1,3} and {1,4} are not.
        if (set1.size() != set2.size()) {
            return false;
        }
        return set1.containsAll(set2);
    }


    /**
     * 加载中视图
     */
    private void isLoadingViewVisible(int origin) {
        // The null check makes the call do nothing when the view field is not bound.
        if (llLoadingView != null) {
            llLoadingView.setVisibility(origin);
        }
    }

    /**
     * 加载失败视图
     */
    private void isErrorViewVisible(int origin) {
        // The null check makes the call do nothing when the view field is not bound.
        if (llErrorView != null) {
            llErrorView.setVisibility(origin);
        }
    }

    /**
     * From here on, the callbacks are required by IContract.IView and are not used by this screen.
     */
    @Override
    public void setContestShow(int code, String msg) {

    }

    @Override
    public void aiChangeRecord(int code, String msg, List<ChangeRecodeBean.DataBean.ListBean> record) {

    }

    @Override
    public void aiEquityChange(int code, String msg, String privilege) {

    }

    @Override
    public void cancelAccount(int code, String msg, String codeStatus) {

    }

    @Override
    public void undoCancelAccount(int code, String msg) {

    }

    @Override
    public void getSecurityCenterStatus(int code, String msg, AuthenticationBean bean) {

    }

    @Override
    public void getPasswordVerify(int code, String msg) {

    }

    @Override
    public void goAuthentication(int code, String msg) {

    }

    @Override
    public void resetBindVerify(int code, String msg) {

    }

    @Override
    public void resetBindGetVerifyCode(int code, String msg) {

    }

    @Override
    public void getBlackList(int code, String msg, int total, List<BlackListBean.DataBean.ListBean> blackList) {

    }

    @Override
    public void deleteHonor(int code, String msg) {

    }

    @Override
    public void editHonor(int code, String msg) {

    }

    @Override
    public void saveUserInfo(int code, String msg) {

    }

    @Override
    public void centerCompleteUserInfo(int code, String msg) {

    }

    @Override
    public void getAesKey(String aesKey, String aesIv) {

    }

    @Override
    public void getEducation(int code, String msg, List<EducationBean.DataBean.EduListBean> education) {

    }

    @Override
    public void editEducation(int code, String msg) {

    }

    @Override
    public void deleteEducation(int code, String msg) {

    }

    @Override
    public void joinOrRemoveBlackList(int code, String msg, String btnStatus) {

    }

    @Override
    public void getVerifyCode(int code, String msg) {

    }

    @Override
    public void setSettingShow(int code, int type, String msg) {

    }

    @Override
    public void getUserInfo(int code, String msg, MyCenterBean.AdverBean adver, MyCenterBean.UserInfoBean user_info, List<MyCenterBean.BannerBean> banner, MyCenterBean.CustomInfoBean custominfo, String wallet_balance, String coins, String frozen_coins, String invite_url, String share_url, String sk_id, boolean sk_is_vip, String vip_end_time, int coupon, String qa_report, int service_notice_count) {

    }

    @Override
    public void getHonor(int code, String msg, List<HonorBean.DataBean.HonorListBean> honor) {

    }

    @Override
    public void myPublishArticle(int code, String msg, List<MyPublishArticleBean.DataBean.JournalsBean> publishArticle, int journalTotal, int journalTotalPages) {

    }

    @Override
    public void myCollectArticle(int code, String msg, List<MyCollectArticleBean.DataBean.JournalListBean> collectArticle, int journalTotal, int journalTotalPages) {

    }

    @Override
    public void getMyPublishCompete(int code, String msg, int activeTotal, List<NewContest> myPublishCompete, int activeTotalPages) {

    }

    @Override
    public void myCollectQuestion(int code, String msg, List<MyCollectQuestionBean.DataBean.ThreadListBean> testpapers, int threadTotal, int totalPage) {

    }

    @Override
    public void getMyPublishActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPages) {

    }

    @Override
    public void myPublishQuestion(int code, String msg, List<MyPublishQuestionBean.DataBean.ListBean> list, int total, int pages) {

    }

    @Override
    public void getMyCollectQuestion(int code, String msg, int pages, List<QuestionBankCollectBean.DataBean.FavoritesBean> favorites) {

    }

    @Override
    public void getMyCollectQuestionDetail(int code, String msg, QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfo, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean> testpapers) {

    }

    @Override
    public void getMyLearnQuestion(int code, String msg, int total, List<QuestionBankBean> lists) {

    }

    @Override
    public void getMyLikeMomentData(int code, String msg, int total, List<MomentBean> lists, int totalPage) {

    }

    @Override
    public void getMyPublishTopic(int code, String msg, List<TopicBean> listList, int total, int totalPage) {

    }

    @Override
    public void myLessonOrder(int code, String msg, List<MyOrderLessonBean.DataBean.OrdersBean> orders, int total) {

    }

    @Override
    public void payAliOrder(int code, String msg, String orderNo, MyOrderLessonBean.DataBean.OrdersBean orderId) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChat) {

    }

    @Override
    public void getBuyLessons(int code, String msg, List<MyBuyLessonBean> lessons) {

    }

    @Override
    public void deleteTopic(int code, String msg) {

    }

    @Override
    public void uninterestedTopic(int code, String msg) {

    }

    @Override
    public void discountCouponList(List<DiscountListBean.DataBean> data) {

    }

    @Override
    public void getCarePeopleList(int code, String msg, List<FansOrCareBean> dataBeans, int allCare, int totalPage) {

    }

    @Override
    public void getFansList(int code, String msg, List<FansOrCareBean> dataBeans, int allFans, int totalPage) {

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
    public void getMyTeacher(int code, String msg, int total, List<MomentBean> list) {

    }

    @Override
    public void getQiNiuToken(int code, String msg, String key, String uptoken, String cdnPrefix) {

    }

    @Override
    public void findNewFriend(int code, String msg, List<FindNewFriendBean.DataBean.RecFriendsBean> recFriends) {

    }

    @Override
    public void walletDetail(int code, String msg, List<WalletDetailBean.DataBean.WalletHistory> data, int totalPage) {

    }

    @Override
    public void goTopicLike(int code, String msg) {

    }

    @Override
    public void postFeedback(int code, String msg) {

    }

    @Override
    public void getFeedBackList(int code, String msg, List<FeedBackBean.DataBean> data) {

    }

    @Override
    public void versionUpdate(int code, String msg, String upgrade, String upgradeUrl, String upgradeText, int forceUpdate, String md5, String buildId, int buildCode) {

    }

    @Override
    public void rechargeWallet(int code, String msg, String distype, String orderNo, String payId, String key) {

    }

    @Override
    public void withdrawWallet(int code, String msg) {

    }

    @Override
    public void getMyWallet(int code, String msg, String walletBalance, String frozenWalletBalance, String withdrawBalance, String payeePercent) {

    }

    @Override
    public void workInsertCoin(int code, String msg) {

    }

    @Override
    public void getMyCoin(int code, String msg, String withdrawBalance, List<MyCoinBean.DataBean.PricesBean> prices, List<String> recharge_tips, List<String> recharge_tags, MyCoinBean.DataBean.MethodBean method, List<MyCoinBean.DataBean.QaBean> qas, double withdrawRate) {

    }

    @Override
    public void coinCreateOrder(int code, String msg, String orderNumber, String payId) {

    }

    @Override
    public void coinPayOrder(int code, String msg, String key, String indent, WeChatBean weChatBean, String aliOrderTtr) {

    }

    @Override
    public void getCoinUseRecord(int code, String msg, List<CoinUseRecordBean.DataBean.ListBean> use_record, int total, int totalPages) {

    }

    @Override
    public void bindAlipay(int code, String msg) {

    }

    @Override
    public void unBindAlipay(int code, String msg) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void saveVideo(int code, String msg) {

    }

    @Override
    public void getVideoQiNiuToken(int code, String msg, String encKey, String encPs, String token) {

    }

    @Override
    public void getVideoInfo(int code, String msg, String duration, int isNude) {

    }

    @Override
    public void getMyCertificateList(int code, String msg, List<MyCertificateBean.DataBean.ContestListBean> contest_list, int contesttotalPage, List<MyCertificateBean.DataBean.ActiveListBean> active_list, int activeTotalPage, int collegetotalPage, String compCervicate, String collegeCervicate) {

    }

    @Override
    public void getMyApplyActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPages) {

    }

    @Override
    public void getMyApplyCompete(int code, String msg, int total, List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list, int totalPages) {

    }

    @Override
    public void getOtherUserInfo(int code, String msg, OtherCenterBean.UserInfoBean userInfo, List<InterestedUserBean> interested_user) {

    }

    @Override
    public void getOtherApplyActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPages) {

    }

    @Override
    public void getOtherApplyCompete(int code, String msg, int total, List<NewContest> list, int totalPages) {

    }

    @Override
    public void getMyCareActive(int code, String msg, int total, List<MyApplyActiveBean.DataBean.EnterActivesBean> list, int totalPages) {

    }

    @Override
    public void getMyCareCompete(int code, String msg, int total, List<NewContest> list, int totalPages) {

    }

    @Override
    public void addBackgroundShareCount(int code, String msg, TextView view) {

    }

    @Override
    public void saveCutScreen(int code, String msg, int id, int position, int share) {

    }

    @Override
    public void getCutScreenCount(int code, String msg, int id, int position, int share) {

    }
}
