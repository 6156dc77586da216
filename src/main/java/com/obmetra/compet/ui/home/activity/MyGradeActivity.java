/*
 * Shows one member's result for a contest or activity. initData reads the "source" and "id" extras
 * and asks the presenter for the grade, and the presenter answers through myGrade, or through
 * getError on failure. myGrade stores the returned code, data bean and order-book bean in fields
 * that onClick later reads to decide where each tap goes, so most click handling depends on an
 * earlier response. A zero code fills the result card and picks either a no-award layout (level
 * "0") or an award layout that starts a like animation repeating every 500 ms; any other code
 * shows the server message in an empty state. Only myGrade and getError among the IContract.IView
 * callbacks do any work here, and onDestroy stops the animation loop.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.likeview.like.KsgLikeView;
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
import com.obmetra.compet.ui.mine.activity.OrderBookDetailActivity;
import com.obmetra.compet.ui.mine.entity.MyOrderBookBean;
import com.obmetra.compet.utils.commonutils.LoginUtil;

import java.util.List;

/**
 * 我的成绩
 */
public class MyGradeActivity extends BaseActivity implements IContract.IView {
    @BindView(R.id.ll_loading_view)
    LinearLayout llLoadingView;
    @BindView(R.id.ll_error_view)
    LinearLayout llErrorView;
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
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_certificate_electronic)
    TextView tvCertificateElectronic;
    @BindView(R.id.tv_certificate_paper)
    TextView tvCertificatePaper;
    @BindView(R.id.tv_certificate_line)
    TextView tvCertificateLine;
    @BindView(R.id.ll_bottom_two)
    LinearLayout llBottomTwo;
    @BindView(R.id.ll_bottom_one)
    LinearLayout llBottomOne;
    @BindView(R.id.tv_see_compete_one)
    TextView tvSeeCompeteOne;
    @BindView(R.id.tv_see_compete_two)
    TextView tvSeeCompeteTwo;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    @BindView(R.id.live_view)
    KsgLikeView liveView;
    /**
     * Record id taken from the launching intent; it goes to the presenter together with source and
     * is passed on as "c_id" or "a_id" to the detail screens.
     */
    private String id;
    /**
     * Compared against "contest" and "active" throughout; any other value matches no branch, so
     * the see-compete taps start nothing and the labels keep their earlier text.
     */
    private String source;
    /**
     * Bean from the last myGrade call; it stays null until the first response and is read by the
     * certificate and see-compete click branches.
     */
    private MyGradeBean.DataBean data;
    /**
     * Set only on a zero-code response; it is sent as the "id" extra to the share screen, so it
     * stays null if sharing is tapped before such a response.
     */
    private String member_id;
    /**
     * Result code of the last myGrade call; 0 means a grade was found and selects the filled
     * layout.
     */
    private int code;
    private IContract.IPresenter iPresenter;
    /**
     * Order returned with the grade; when it is present and the bean reports is_pdf_order_get, the
     * paper-certificate tap opens this order instead of the PDF page.
     */
    private MyOrderBookBean myOrderBookBean;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_my_grade;
    }

    @Override
    protected void initView() {
        tvTopTitle.setText("我的成绩");
        // Both initData and the retry tap send requests through this presenter, so it has to exist
        // before either runs.
        iPresenter = new PresenterImpl(this);
        // Sets the image that the like view animates each time the repeating runnable calls
        // addFavor.
        liveView.addLikeImage(R.mipmap.icon_add_one);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        source = intent.getStringExtra("source");
        id = intent.getStringExtra("id");
        // Starts the grade request; the answer comes back through myGrade on success or getError
        // on failure.
        iPresenter.myGrade(source, id);
    }

    @OnClick({R.id.iv_top_turn, R.id.tv_certificate_electronic, R.id.tv_certificate_paper,
            R.id.tv_see_compete_one, R.id.tv_see_compete_two, R.id.tv_error, R.id.tv_share_grade})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_turn:
                finish();
                break;
            case R.id.tv_certificate_electronic:
                Intent intent = new Intent(MyGradeActivity.this, H5Activity.class);
                // The URL comes from the last response; myGrade shows this link only when that URL
                // is non-empty.
                intent.putExtra("intent_h5_url", data.getEle_prize_url());
                intent.putExtra("intent_source","gradeSearch");
                startActivity(intent);
                break;
            case R.id.tv_certificate_paper:
                // A claimed paper order takes priority: with is_pdf_order_get true and an order
                // bean present, the tap opens that order's detail; otherwise the PDF URL opens in
                // the H5 screen.
                if (data.isIs_pdf_order_get() && myOrderBookBean != null){
                    //申领
                    Intent intent2 = new Intent(MyGradeActivity.this, OrderBookDetailActivity.class);
                    intent2.putExtra("intent_orderId", myOrderBookBean.getOrderId());
                    startActivity(intent2);
                }else {
                    //正常
                    Intent intent1 = new Intent(MyGradeActivity.this, H5Activity.class);
                    intent1.putExtra("intent_h5_url", data.getPdf_prize_url());
                    intent1.putExtra("intent_source","gradeSearch");
                    startActivity(intent1);
                }
                break;
            case R.id.tv_see_compete_one:
                // Level "0" means no award, so after a found grade this button offers other items
                // through the list screens. Example: code 0, level "0", source "contest" opens
                // CompetitionActivity; code 0, level "2", source "active" opens
                // ActiveDetailActivity with a_id set to id.
                if (code == 0 && data != null) {
                    if (data.getLevel().equals("0")) {
                        if (source.equals("contest")) {
                            startActivity(new Intent(MyGradeActivity.this, CompetitionActivity.class));
                        } else if (source.equals("active")) {
                            startActivity(new Intent(MyGradeActivity.this, ActiveActivity.class));
                        }
                    } else {
                        if (source.equals("contest")) {
                            Intent intent2 = new Intent(MyGradeActivity.this, CompeteDetailActivity.class);
                            intent2.putExtra("c_id", id);
                            startActivity(intent2);
                        } else if (source.equals("active")) {
                            Intent intent2 = new Intent(MyGradeActivity.this, ActiveDetailActivity.class);
                            intent2.putExtra("a_id", id);
                            startActivity(intent2);
                        }
                    }
                } else {
                    // A non-zero code, or no data yet, falls back to the detail screen for the
                    // current id.
                    if (source.equals("contest")) {
                        Intent intent2 = new Intent(MyGradeActivity.this, CompeteDetailActivity.class);
                        intent2.putExtra("c_id", id);
                        startActivity(intent2);
                    } else if (source.equals("active")) {
                        Intent intent2 = new Intent(MyGradeActivity.this, ActiveDetailActivity.class);
                        intent2.putExtra("a_id", id);
                        startActivity(intent2);
                    }
                }
                break;
            case R.id.tv_see_compete_two:
                // Opens the detail screen for the current id, choosing the screen by source.
                if (source.equals("contest")) {
                    Intent intent2 = new Intent(MyGradeActivity.this, CompeteDetailActivity.class);
                    intent2.putExtra("c_id", id);
                    startActivity(intent2);
                } else if (source.equals("active")) {
                    Intent intent2 = new Intent(MyGradeActivity.this, ActiveDetailActivity.class);
                    intent2.putExtra("a_id", id);
                    startActivity(intent2);
                }
                break;
            case R.id.tv_error:
                // Retry first sends a logged-out user to the login screen; otherwise it swaps the
                // error view for the loading view and repeats the same request with the original
                // source and id.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin(MyGradeActivity.this,this);
                } else {
                    isErrorViewVisible(View.GONE);
                    isLoadingViewVisible(View.VISIBLE);
                    iPresenter.myGrade(source,id);
                }
                break;
            case R.id.tv_share_grade:
                // Sharing passes member_id, not the record id, under the same "id" extra key.
                Intent intent2 = new Intent(MyGradeActivity.this, ShareMyGradeActivity.class);
                intent2.putExtra("source",source);
                intent2.putExtra("id",member_id);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public void getError(String msg) {
        Log.d("请求失败", msg);
        // Any request failure hides the loading state and shows the error view, whose tv_error
        // button starts a retry.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.VISIBLE);
    }

    @Override
    public void getMessageCount(int code, String msg, String voteMsg, String noticeMsg, int num, int voteNum, int noticeNum, String noticeTime, String commentMsg, int commentNum, String careMsg, int careNum) {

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
    public void neccsGradeSearch(int code, String msg, NeccsGradeBean neccsGradeBean) {

    }

    @Override
    public void shareMyGrade(int code, String msg, ShareMyGradeBean.DataBean dataBean) {

    }

    @Override
    public void likeSearch(int code, String msg, int totalPage, List<SearchChildBean> list, String keyword) {

    }

    @Override
    public void getGradeRuleList(int code, String msg, List<GradeRuleBean.DataBean.ListBean> lists, GradeRuleBean.DataBean.UserEnergyBean userEnergyBean, List<GradeRuleBean.DataBean.LevelsBean> levels, String myVipEndTimeStr, String myVipLevel, String endTime, String expired, String level) {

    }

    @Override
    public void getLikeMessageList(int code, String msg, int totalPage, List<MessageBean.DataBean.NoticeBean> lists, MessageBean.DataBean.CustomInfoBean customInfoBean, String customImg) {

    }

    @Override
    public void getMessageCommentList(int code, String msg, int totalPage, List<MessageCommentBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void getMessageCareList(int code, String msg, int totalPage, List<MessageCareBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void isCanBuy(int code, String msg) {

    }

    @Override
    public void goCareUser(int code, String msg) {

    }

    @Override
    public void cancelCareUser(int code, String msg) {

    }

    @Override
    public void readLikeCommentCareMessage(int code, String msg, int type) {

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
    public void getMessageLikeList(int code, String msg, List<DKLikeBean.DataBean.ListBean> lists, int total) {

    }

    @Override
    public void documentDownload(int code, String msg, List<DocumentDownloadBean.DataBean> list) {

    }

    @Override
    public void getAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    @Override
    public void addAddress(int code, String msg, NeccsAddressBean neccsAddressBean) {

    }

    /**
     * The null check lets this helper run even when the bound view fields are null, as they are
     * after unbind clears them.
     */
    private void isErrorViewVisible(int visibility) {
        if (llErrorView != null) {
            llErrorView.setVisibility(visibility);
        }
    }

    private void isLoadingViewVisible(int visibility) {
        if (llLoadingView != null) {
            llLoadingView.setVisibility(visibility);
        }
    }

    @Override
    public void myGrade(int code, String msg, MyGradeBean.DataBean dataBean,MyOrderBookBean myOrderBookBean) {
        // These are stored before the branch, so later taps read this response, including a
        // failing one whose bean may be null.
        this.code = code;
        this.data = dataBean;
        this.myOrderBookBean = myOrderBookBean;
        // Both overlays are hidden for either outcome; the result layout or the empty layout below
        // then decides what shows.
        isLoadingViewVisible(View.GONE);
        isErrorViewVisible(View.GONE);
        if (code == 0) {
            //有数据
            member_id = dataBean.getMember_id();
            tvCompeteName.setText(dataBean.getName());
            tvCompeteNameTwo.setText(dataBean.getName());
            tvName.setText(dataBean.getReal_name());
            tvSchool.setText(dataBean.getSchool());
            tvAwards.setText(dataBean.getAwards_name());
            tvCode.setText(dataBean.getTeam_number());
            tvCertificateElectronic.setText("查看电子版证书");
            tvCertificatePaper.setText("申领/查看纸质版证书");
            // Underline is added to the paint's existing flag set, so the default flags are kept.
            tvCertificateElectronic.getPaint().setFlags(tvCertificateElectronic.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvCertificatePaper.getPaint().setFlags(tvCertificatePaper.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The icon loads asynchronously into ivGrade even when the level-"0" branch below then
            // hides that view.
            Glide.with(MyGradeActivity.this)
                    .load(dataBean.getLevel_icon())
                    .into(ivGrade);
            // Level "0" selects the no-award layout: single bottom bar, no icon and no like
            // animation. Any other level shows the icon, the two-button bar and the like view.
            if (dataBean.getLevel().equals("0")) {
                ivGrade.setVisibility(View.GONE);
                llBottomOne.setVisibility(View.VISIBLE);
                llBottomTwo.setVisibility(View.GONE);
                liveView.setVisibility(View.GONE);
                if (source.equals("contest")) {
                    tvSeeCompeteOne.setText("试试其它竞赛");
                } else if (source.equals("active")) {
                    tvSeeCompeteOne.setText("试试其它活动");
                }
            } else {
                ivGrade.setVisibility(View.VISIBLE);
                llBottomOne.setVisibility(View.GONE);
                llBottomTwo.setVisibility(View.VISIBLE);
                liveView.setVisibility(View.VISIBLE);
                // Default label, kept when source matches neither known value.
                tvSeeCompeteTwo.setText("查看活动");
                if (source.equals("contest")) {
                    tvSeeCompeteTwo.setText("查看竞赛");
                } else if (source.equals("active")) {
                    tvSeeCompeteTwo.setText("查看活动");
                }
            }
            // The placeholder line shows only when there is no electronic URL, no PDF URL and no
            // claimed paper order. Example: empty electronic URL, non-empty PDF URL and
            // is_pdf_order_get false give a hidden line, a hidden electronic link and a shown
            // paper link.
            if (dataBean.getEle_prize_url().equals("") && dataBean.getPdf_prize_url().equals("") && !dataBean.isIs_pdf_order_get()) {
                tvCertificateElectronic.setVisibility(View.GONE);
                tvCertificatePaper.setVisibility(View.GONE);
                tvCertificateLine.setVisibility(View.VISIBLE);
            } else {
                tvCertificateLine.setVisibility(View.GONE);
                if (dataBean.getEle_prize_url().equals("")) {
                    tvCertificateElectronic.setVisibility(View.GONE);
                } else {
                    tvCertificateElectronic.setVisibility(View.VISIBLE);
                }
                // The paper link stays for a claimed order even without a PDF URL, because its tap
                // can then open the order detail.
                if (dataBean.getPdf_prize_url().equals("") && !dataBean.isIs_pdf_order_get()) {
                    tvCertificatePaper.setVisibility(View.GONE);
                } else {
                    tvCertificatePaper.setVisibility(View.VISIBLE);
                }
            }
            // Starts the like loop after 500 ms; the runnable posts itself again, so it keeps
            // firing until onDestroy removes it.
            handler.postDelayed(runnable, 500);
        } else {
            //无数据
            llData.setVisibility(View.GONE);
            llEmptyData.setVisibility(View.VISIBLE);
            ivGrade.setVisibility(View.GONE);
            llBottomOne.setVisibility(View.VISIBLE);
            llBottomTwo.setVisibility(View.GONE);
            liveView.setVisibility(View.GONE);
            tvEmptyMessage.setText(msg);
            if (source.equals("contest")) {
                tvSeeCompeteOne.setText("查看竞赛");
            } else if (source.equals("active")) {
                tvSeeCompeteOne.setText("查看活动");
            }
        }
    }

    @Override
    public void getNeccsYear(int code, String msg, List<String> lists) {

    }

    @Override
    public void confirmGoodsData(int code, String msg, NeccsConfirmInfoBean confirmInfoBean) {

    }

    @Override
    public void getNeccsGoods(int code, String msg, NeccsGoodsBean neccsGoodsBean) {

    }

    @Override
    public void getNeccsCertData(int code, String msg, NeccsCertsBean neccsCertsBean) {

    }

    /**
     * 喜欢动画
     */
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            liveView.addFavor();
            // Posting itself again on the same handler makes this an endless 500 ms loop, and each
            // pass adds one like image to liveView.
            handler.postDelayed(runnable, 500);
        }
    };

    /**
     * Created while the activity is built, so it posts to that thread's looper and the liveView
     * calls run there.
     */
    Handler handler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending post of runnable, which ends the loop so it no longer touches
        // liveView once the activity is gone.
        handler.removeCallbacks(runnable);
    }
}
