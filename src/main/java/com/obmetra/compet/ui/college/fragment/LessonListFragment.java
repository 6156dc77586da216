/*
 * Lists a course's lessons and tasks inside CollegeLessonDetailActivity. LessonListEvents from the
 * EventBus either replace the adapter's list for the bound course or update one task's progress.
 * Item clicks from LessonFatherAdapter go through onClickVideoPlay, which checks membership, then
 * task status and type, and routes to the activity's picture-text, download, qcloud or polyv
 * players or to the live-lesson logic. For qcloud live and replay tasks the presenter is asked for
 * a URL, and its getLiveUrl and lessonReplayUrl callbacks then start playback. The remaining
 * IContract.IView callbacks do nothing. Several paths cast getActivity() to
 * CollegeLessonDetailActivity, so they rely on being hosted there.
 */
package com.obmetra.compet.ui.college.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseFragment;
import com.obmetra.compet.recyclerview.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.obmetra.compet.ui.college.activity.CollegeLessonDetailActivity;
import com.obmetra.compet.ui.college.adapter.LessonFatherAdapter;
import com.obmetra.compet.ui.college.entity.CollegeLessonBean;
import com.obmetra.compet.ui.college.entity.CouponCodeBean;
import com.obmetra.compet.ui.college.entity.LessonDetailInfoBean;
import com.obmetra.compet.ui.college.entity.LessonTaskBean;
import com.obmetra.compet.ui.college.entity.WeChatBean;
import com.obmetra.compet.ui.college.mvp.lesson.contract.IContract;
import com.obmetra.compet.ui.college.mvp.lesson.presenter.PresenterImpl;
import com.obmetra.compet.ui.enter.evententity.LessonListEvent;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LessonListFragment extends BaseFragment implements IContract.IView, LessonFatherAdapter.onItem {

    @BindView(R.id.rv_list)
    PullToRefreshRecyclerView rvList;
    /**
     * Set to the task's start time in onClickLivePlay and passed as the code argument on every
     * qcloud playback. Before any live click it is 0, and after one it keeps the last value, plain
     * videos included.
     */
    private long judgeCode = 0;//网校倒计时
    private LessonFatherAdapter lessonFatherAdapter;
    /**
     * The first non-empty course id seen in a list event. Later list events carrying a different
     * non-empty id are ignored.
     */
    private String boundCourseId;
    private IContract.IPresenter iPresenter;
    private LinearLayout ll_empty;
    private ImageView iv_emptyImage;
    private TextView tv_emptyContent;
    /**
     * Built in initData and handed to rvList.setEmptyView, with a light grey background, the
     * empty-lesson icon and a "no related courses" text.
     */
    private View emptyLayout;
    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(LessonListFragment.this);
        }
        // The presenter is given this view, and its results come back through the IContract.IView
        // callbacks below.
        iPresenter = new PresenterImpl(this);
    }

    @Override
    protected void initData() {
        emptyLayout = LayoutInflater.from(getActivity()).inflate(R.layout.sk_empty_lesson_layout, null);
        ll_empty = emptyLayout.findViewById(R.id.ll_empty);
        iv_emptyImage = emptyLayout.findViewById(R.id.iv_emptyImage);
        tv_emptyContent = emptyLayout.findViewById(R.id.tv_emptyContent);
        ll_empty.setBackgroundColor(Color.parseColor("#f7f7f7"));
        iv_emptyImage.setImageResource(R.mipmap.icon_empty_lesson);
        tv_emptyContent.setText("暂无相关课程~");
        rvList.setEmptyView(emptyLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        lessonFatherAdapter = new LessonFatherAdapter(getActivity());
        rvList.setAdapter(lessonFatherAdapter);
        lessonFatherAdapter.setOnItemClick(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LessonListEvent lessonListEvent) {
        // Refresh events only update the progress of one task. They are skipped while a
        // CollegeLessonDetailActivity host reports that its page is not active, but are applied
        // under any other host.
        if (lessonListEvent.isRefresh()) {
            if (getActivity() instanceof CollegeLessonDetailActivity) {
                if (!((CollegeLessonDetailActivity) getActivity()).isPageActive()){
                    return;
                }
            }
            lessonFatherAdapter.changeProgress(lessonListEvent.getToLearnTaskBean(), lessonListEvent.getTaskStatus());
        } else {
            // ignore lesson lists that belong to a different course than the bound one
            String thisCourseId = lessonListEvent.getCourseId();
            if (!TextUtils.isEmpty(boundCourseId) &&
                    !TextUtils.isEmpty(thisCourseId) &&
                    !boundCourseId.equals(thisCourseId)) {
                return;
            }

            // An event with an empty id leaves the binding unchanged yet still replaces the list.
            // For example, with "7" bound, an event with id "" replaces the list and "7" stays
            // bound.
            if (!TextUtils.isEmpty(thisCourseId)) {
                boundCourseId = thisCourseId;
            }
            lessonFatherAdapter.setNewList(lessonListEvent.getLessonList(), lessonListEvent.isIs_member());
        }
    }

    @Override
    public void createOrder(int code, String msg, String orderSn, String createdTime) {

    }

    @Override
    public void payWXOrder(int code, String msg, WeChatBean weChatBean) {

    }

    @Override
    public void payAliOrder(int code, String msg, String alipayInfo) {

    }

    @Override
    public void getCollegeLesson(int code, String msg, List<CollegeLessonBean.DataBean.CategoryCoursesBean> categoryCoursesBeanList) {

    }

    @Override
    public void getError(String errorMsg) {

    }

    @Override
    public void getLessonDetail(int code, String msg, LessonTaskBean lastLessonTaskBean, LessonDetailInfoBean lessonDetailInfoBean, List<LessonTaskBean> lessonTaskBeanList) {

    }

    @Override
    public void lessonProgress(int code, String msg, String progress, String status) {

    }

    @Override
    public void buyLessons(int code, String msg) {

    }

    @Override
    public void discountCouponList(int code, String msg, List<CouponCodeBean> couponCodeBeanList) {

    }

    @Override
    public void discountConversion(int code, String msg) {

    }

    @Override
    public void getLiveUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {
        // A non-zero code shows the server message, but playback is still attempted whenever a URL
        // came back, so both can happen for one response.
        if (code != 0) {
            ToastsUtils.toastCenter(getActivity(), msg);
        }
        if (playUrl != null) {
            playQcloudVideo(playUrl, judgeCode, watchTime, taskId, activityId, playType, lessonTaskBean, false);
        }
    }

    @Override
    public void lessonReplayUrl(int code, String msg, String playUrl, String watchTime, String taskId, String activityId, String playType, LessonTaskBean lessonTaskBean) {
        // Replays show a fixed "replay is being generated" toast instead of the server message,
        // and they play with isReplay set to true.
        if (code != 0) {
            ToastsUtils.toastCenter(getActivity(), "回放生成中，请稍等");
        }
        if (playUrl != null) {
            playQcloudVideo(playUrl, judgeCode, watchTime, taskId, activityId, playType, lessonTaskBean, true);
        }
    }

    @Override
    public void updateAddress(int code,String msg,String addressId) {

    }
    /**
     * The task is highlighted and the activity's polyv player is released before qcloud playback
     * starts. Arguments are forwarded to initPlay in order: callers put the watch time, task id,
     * activity id and task type into the status, createTime, id and title slots.
     */
    private void playQcloudVideo(String url,long code,String status, String createTime, String id, String title,LessonTaskBean lessonTaskBean,boolean isReplay){
        lessonFatherAdapter.setHighLight(lessonTaskBean);
        ((CollegeLessonDetailActivity) getActivity()).polyvPlayer.release();
        ((CollegeLessonDetailActivity) getActivity()).initPlay(url,code, status, createTime, id, title,lessonTaskBean,isReplay);
    }
    /**
     * Mirror of playQcloudVideo: the qcloud player is reset before polyv playback, and the same
     * argument order applies.
     */
    private void playPolyvVideo(String url,String status,String createTime, String id, String title,LessonTaskBean lessonTaskBean){
        lessonFatherAdapter.setHighLight(lessonTaskBean);
        ((CollegeLessonDetailActivity) getActivity()).qcloudPlayer.resetPlayer();
        ((CollegeLessonDetailActivity) getActivity()).initPolyvPlay(url,status,createTime, id, title,lessonTaskBean);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Guards run in order. The activity's member check is stored in isCanWatch, and 0 stops here
     * without a message from this method. Status "error" shows an unknown-file toast. Any status
     * other than "published" shows a coming-soon toast. Only after that is the type dispatched.
     */
    private void onClickVideoPlay(LessonTaskBean lessonTaskBean) {
        ((CollegeLessonDetailActivity)getActivity()).isCanWatch = ((CollegeLessonDetailActivity) getActivity()).judgeMemberTimeOut();

        if (((CollegeLessonDetailActivity) getActivity()).isCanWatch == 0) {
            return;
        }

        if (lessonTaskBean.getStatus().equals("error")) {
            ToastsUtils.toastCenter(getActivity(), "未知文件类型");
            return;
        }
        if (!lessonTaskBean.getStatus().equals("published")) {
            ToastsUtils.toastCenter(getActivity(), "敬请期待！");
            return;
        }
        if (lessonTaskBean.getType().equals("text")) {
            lessonFatherAdapter.setHighLight(lessonTaskBean);
            ((CollegeLessonDetailActivity) getActivity()).pictureTextShow(lessonTaskBean);
            return;
        }
        if (lessonTaskBean.getType().equals("download")) {
            lessonFatherAdapter.setHighLight(lessonTaskBean);
            ((CollegeLessonDetailActivity) getActivity()).goDownloadPdf(lessonTaskBean);
            return;
        }
        if (lessonTaskBean.getType().equals("live")) {
            onClickLivePlay(lessonTaskBean);
            return;
        }
        // Videos branch on media source: qcloud and polyv use their own players, and any other
        // source gets an unknown-video toast. The final toast after this block covers types other
        // than text, download, live and video.
        if (lessonTaskBean.getType().equals("video")) {
            if (lessonTaskBean.getMediaSource().equals("qcloud")){
                playQcloudVideo(lessonTaskBean.getMediaUri(), judgeCode, lessonTaskBean.getWatchTime(), lessonTaskBean.getId(), lessonTaskBean.getActivityId()
                        , lessonTaskBean.getType(), lessonTaskBean,false);
            }else if (lessonTaskBean.getMediaSource().equals("polyv")){
                playPolyvVideo(lessonTaskBean.getMediaUri(),lessonTaskBean.getWatchTime(), lessonTaskBean.getId(), lessonTaskBean.getActivityId()
                        , lessonTaskBean.getType(), lessonTaskBean);
            }else{
                ToastsUtils.toastCenter(getActivity(),"未知视频类型");
            }
            return;
        }
        ToastsUtils.toastCenter(getActivity(), "未知视频类型");

    }


    private void onClickLivePlay(LessonTaskBean lessonTaskBean) {
        // Start and end times are compared with the current time as TimeStampUtils longs. For
        // example, with start 10000 and now 9300 the gap is 700, which is over 600, so "live not
        // started" is shown. With now 9500 and end 13600 the live branch runs. Once end minus now
        // is zero or less, the replay branch runs.
        if (TimeStampUtils.toLong(lessonTaskBean.getStartTime()) - TimeStampUtils.getLongTime() > 600) {
            ToastsUtils.toastCenter(getActivity(), "直播未开始");
        } else if (TimeStampUtils.toLong(lessonTaskBean.getStartTime()) - TimeStampUtils.getLongTime() <= 600 && TimeStampUtils.toLong(lessonTaskBean.getEndTime()) - TimeStampUtils.getLongTime() > 0) {
            if (lessonTaskBean.getMediaSource().equals("qcloud")){
                // The start time is stored before the URL request so that the getLiveUrl callback
                // passes it to initPlay.
                judgeCode = TimeStampUtils.toLong(lessonTaskBean.getStartTime());
                iPresenter.getLiveUrl(lessonTaskBean.getWatchTime(), lessonTaskBean.getId(), lessonTaskBean.getActivityId(), lessonTaskBean.getType(), LoginUtil.getEduToken(),lessonTaskBean);
            }else if (lessonTaskBean.getMediaSource().equals("polyv")){
                lessonFatherAdapter.setHighLight(lessonTaskBean);
                ((CollegeLessonDetailActivity) getActivity()).goPolyvLiveRoom(lessonTaskBean);
            }else{
                ToastsUtils.toastCenter(getActivity(),"未知视频类型");
            }

        } else {
            // Replays are offered only when replayStatus is "generated". Qcloud replays fetch a
            // URL through the presenter, while polyv replays play the task's media URI directly.
            if (lessonTaskBean.getReplayStatus().equals("generated")) {
                if (lessonTaskBean.getMediaSource().equals("qcloud")){
                    iPresenter.lessonReplayUrl(lessonTaskBean.getWatchTime(), lessonTaskBean.getId(), lessonTaskBean.getActivityId(), lessonTaskBean.getType(), LoginUtil.getEduToken(), lessonTaskBean);
                }else if (lessonTaskBean.getMediaSource().equals("polyv")){
                    playPolyvVideo(lessonTaskBean.getMediaUri(),lessonTaskBean.getWatchTime(), lessonTaskBean.getId(), lessonTaskBean.getActivityId()
                            , lessonTaskBean.getType(), lessonTaskBean);
                }else{
                    ToastsUtils.toastCenter(getActivity(),"未知视频类型");
                }


            } else {
                ToastsUtils.toastCenter(getActivity(), "回放生成中，请稍等");
            }
        }
    }
    @Override
    public void setOnItem(View view, LessonTaskBean lessonTaskBean) {
        // Adapter click entry point; the clicked view itself is not used.
        onClickVideoPlay(lessonTaskBean);
    }


    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_lesson_list;
    }

}
