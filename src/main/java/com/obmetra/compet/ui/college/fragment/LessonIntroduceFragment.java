/*
 * Shows the introduction of one course. It registers on the EventBus in initView. Each
 * LessonDetailInfoBean delivered on the main thread fills the title, the HTML summary, up to two
 * tag labels and the enter button. The last accepted bean stays in lessonIntroduceBean, and the
 * enter button's click handler reads it: a logged-out user is sent to login, a member gets a
 * TwoCodeDialog, and anyone else gets a toast. The subscription is dropped in onDestroy.
 */
package com.obmetra.compet.ui.college.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.view.TwoCodeDialog;
import com.obmetra.compet.utils.CourseLinkJumpUtils;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class LessonIntroduceFragment extends BaseFragment{

    @BindView(R.id.tv_lessonTitle)
    TextView tvLessonTitle;
    @BindView(R.id.tv_summary)
    HtmlTextView tvSummary;
    @BindView(R.id.ll_summary)
    LinearLayout llSummary;
    @BindView(R.id.tv_label_one)
    TextView tvLabelOne;
    @BindView(R.id.tv_label_two)
    TextView tvLabelTwo;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    /**
     * Null until the first detail event arrives, so clicks on the enter button before then do
     * nothing.
     */
    private LessonDetailInfoBean lessonIntroduceBean;
    @Override
    protected void initView(View view) {
        // EventBus refuses to register the same subscriber twice, so the check keeps a repeated
        // initView from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LessonDetailInfoBean lessonIntroduceEntity) {
        // ignore details that belong to a different course than the one already shown
        if (lessonIntroduceBean!=null){
            // Only a clash between two non-empty ids is rejected. For example, stored "12" and
            // incoming "15" is ignored, but stored "12" and incoming "" replaces the stored bean,
            // and so does an empty stored id.
            if (!TextUtils.isEmpty(lessonIntroduceBean.getCourseId()) &&
                    !TextUtils.isEmpty(lessonIntroduceEntity.getCourseId()) &&
                    !lessonIntroduceBean.getCourseId().equals(lessonIntroduceEntity.getCourseId())){
                return;
            }
        }
        lessonIntroduceBean = lessonIntroduceEntity;
        Log.d("123456785432",String.valueOf(lessonIntroduceBean.getCourseId()));
        tvLessonTitle.setText(lessonIntroduceEntity.getTitle());
        // Null and empty summaries both hide the whole summary block. Otherwise the text is
        // rendered as HTML, with HtmlHttpImageGetter loading its remote images into tvSummary.
        if (lessonIntroduceEntity.getSummary()!=null){
            if (!lessonIntroduceEntity.getSummary().equals("")){
                llSummary.setVisibility(View.VISIBLE);
                tvSummary.setHtml(lessonIntroduceEntity.getSummary(), new HtmlHttpImageGetter(tvSummary, null, true));
                CourseLinkJumpUtils.bindHtmlTextView(tvSummary);
            }else {
                llSummary.setVisibility(View.GONE);
            }
        }else {
            llSummary.setVisibility(View.GONE);
        }

        // With zero tags both labels are hidden. With one tag it goes into tvLabelTwo and
        // tvLabelOne is hidden. With two or more tags the first two are shown and any extras are
        // dropped, so ["A","B","C"] gives labelOne "A" and labelTwo "B".
        if (lessonIntroduceEntity.getTagsName().size()<=0){
            tvLabelOne.setVisibility(View.GONE);
            tvLabelTwo.setVisibility(View.GONE);
        }else if (lessonIntroduceEntity.getTagsName().size()==1){
            tvLabelOne.setVisibility(View.GONE);
            tvLabelTwo.setVisibility(View.VISIBLE);
            tvLabelTwo.setText(lessonIntroduceEntity.getTagsName().get(0));
        }else{
            tvLabelOne.setVisibility(View.VISIBLE);
            tvLabelTwo.setVisibility(View.VISIBLE);
            tvLabelOne.setText(lessonIntroduceEntity.getTagsName().get(0));
            tvLabelTwo.setText(lessonIntroduceEntity.getTagsName().get(1));
        }
        // The enter button appears only for members whose two-code is non-empty, which matches the
        // member branch of the click handler that shows that code.
        if (lessonIntroduceEntity.isIs_member()){
            if (lessonIntroduceEntity.getTwoCode().equals("")){
                tvEnter.setVisibility(View.GONE);
            }else{
                tvEnter.setVisibility(View.VISIBLE);
            }
        }else{
            tvEnter.setVisibility(View.GONE);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed fragment no longer receives
        // detail events.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_enter)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_enter) {
            // Login is checked before membership, so a logged-out user goes to login whatever the
            // stored membership flag says.
            if (lessonIntroduceBean!=null){
                if (LoginUtil.isLogin()){
                    if (lessonIntroduceBean.isIs_member()){
                        new TwoCodeDialog(getActivity())
                                .builder()
                                .setTwoCode(lessonIntroduceBean.getTwoCode())
                                .setCancelable(true)
                                .show();
                    }else{
                        // When the course cannot be bought, the server-supplied reason is shown.
                        // Otherwise a fixed prompt to buy the course first is shown.
                        if (!lessonIntroduceBean.isIs_can_buy()){
                            ToastsUtils.toastCenter(getActivity(),lessonIntroduceBean.getNot_can_buy_reason());
                        }else {
                            ToastsUtils.toastCenter(getActivity(),"请先购买课程");
                        }
                    }
                }else{
                    LoginUtil.goFragmentLogin(this,getActivity());
                }
            }
        }
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_lesson_introduce;
    }
}
