/*
 * Shows the activities the user has signed up for as a RecyclerView list and handles every tap on
 * a row. onBindViewHolder fills each card and stores the row position in the tag of each clickable
 * view. Holder.onClick reads that tag back to pick the entry, then opens a detail screen, an H5
 * page or the competition square, or shows a confirm dialog for cancelling. After confirmation,
 * cancelApply calls the server; on success it removes the entry from the shared data list and
 * posts a RefreshEvent. setNewData must be called before loadMore, because loadMore appends to the
 * list that setNewData stored.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.activity.MainActivity;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.ActiveDetailActivity;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.H5CompeteAndActiveActivity;
import com.obmetra.compet.ui.mine.entity.MyApplyActiveBean;
import com.obmetra.compet.ui.mine.util.RelatedContestUiHelper;
import com.obmetra.compet.utils.commonutils.GlideLoadUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.NoFastClickUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;
import com.obmetra.compet.view.CommonImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AllApplyActiveAdapter extends RecyclerView.Adapter<AllApplyActiveAdapter.Holder> {
    /**
     * Used to start every activity and to show toasts and dialogs. When it is an Activity other
     * than MainActivity, it is finished after navigating to the square.
     */
    private Context mContext;
    /**
     * Null until setNewData runs, and getItemCount reports 0 while it is null. loadMore and
     * cancelApply change this same list object, so the caller's list passed to setNewData changes
     * with them.
     */
    private List<MyApplyActiveBean.DataBean.EnterActivesBean> data;
    public AllApplyActiveAdapter(Context context){
        mContext = context;
    }

    /**
     * Keeps the given list reference instead of copying it, then redraws all rows.
     */
    public void setNewData(List<MyApplyActiveBean.DataBean.EnterActivesBean> data){
        this.data = data;
        notifyDataSetChanged();
    }
    /**
     * The list given to setNewData must already be set and must accept additions.
     */
    public void loadMore(List<MyApplyActiveBean.DataBean.EnterActivesBean> list){
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_apply_active_layout, viewGroup, false);
        AllApplyActiveAdapter.Holder vh = new AllApplyActiveAdapter.Holder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int i) {
        MyApplyActiveBean.DataBean.EnterActivesBean bean = data.get(i);
        GlideLoadUtils.getInstance().glideLoadImage(mContext, bean.getPic_big(), viewHolder.iv_image, R.mipmap.place_book_image);
        viewHolder.tv_title.setText(bean.getName());
        // The registration window is the start and end joined by "--": start "A" and end "B" show
        // as "A--B".
        viewHolder.tv_time.setText(bean.getRegist_start_time()+"--"+bean.getRegist_end_time());
        // team_status 0 shows cancel and continue; 1 shows only the watch button; any other value
        // hides all three buttons.
        if (bean.getTeam_status() == 0){
            // 取消 | 继续报名
            viewHolder.tv_cancel_apply.setVisibility(View.VISIBLE);
            viewHolder.tv_continue_apply.setVisibility(View.VISIBLE);
            viewHolder.tv_watch_active.setVisibility(View.GONE);
        }else if(bean.getTeam_status() == 1){
            viewHolder.tv_cancel_apply.setVisibility(View.GONE);
            viewHolder.tv_continue_apply.setVisibility(View.GONE);
            viewHolder.tv_watch_active.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_cancel_apply.setVisibility(View.GONE);
            viewHolder.tv_continue_apply.setVisibility(View.GONE);
            viewHolder.tv_watch_active.setVisibility(View.GONE);
        }

        //查看活动 | 查看报名信息
        if (bean.getIs_redirect_h5() == 1){
            viewHolder.tv_watch_active.setText("查看活动");
        }else {
            viewHolder.tv_watch_active.setText("查看报名信息");
        }
        // Positions are written on every bind because holders are recycled. onClick reads these
        // tags back as Integer to index data.
        viewHolder.rl_active.setTag(i);
        viewHolder.tv_cancel_apply.setTag(i);
        viewHolder.tv_continue_apply.setTag(i);
        viewHolder.tv_watch_active.setTag(i);

        // The notice text, button text and box styling all come from RelatedContestUiHelper. The
        // action computed here is computed again on click, so label and behaviour agree.
        if (RelatedContestUiHelper.shouldShowRelated(bean)) {
            viewHolder.ll_related_contest.setVisibility(View.VISIBLE);
            viewHolder.tv_related_notice.setText(
                    RelatedContestUiHelper.buildNoticeSpanned(mContext, bean));
            RelatedContestUiHelper.ActionType actionType =
                    RelatedContestUiHelper.getActionType(bean);
            viewHolder.tv_related_action.setText(
                    RelatedContestUiHelper.actionButtonText(actionType));
            RelatedContestUiHelper.styleRelatedBox(
                    viewHolder.ll_related_contest, viewHolder.tv_related_action, bean);
            viewHolder.tv_related_action.setTag(i);
            viewHolder.ll_related_contest.setTag(i);
        } else {
            // A GONE box cannot be tapped, so its stale tags are never read.
            viewHolder.ll_related_contest.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * RESELECT goes to the square and VIEW_DETAIL to the detail page. Every other action type goes
     * through the apply path, which opens the same detail page.
     */
    private void handleRelatedContestAction(MyApplyActiveBean.DataBean.EnterActivesBean bean) {
        if (bean == null) {
            return;
        }
        RelatedContestUiHelper.ActionType actionType =
                RelatedContestUiHelper.getActionType(bean);
        switch (actionType) {
            case RESELECT:
                jumpToHomeActivitySquare();
                break;
            case VIEW_DETAIL:
                jumpToRelatedContestDetailPage(bean);
                break;
            default:
                jumpToRelatedContestDetailForApply(bean);
                break;
        }
    }

    /** 点击活动关联比赛 → 跳转关联比赛详情页，无比赛 id 时打开比赛链接 */
    private void jumpToRelatedContestDetailPage(MyApplyActiveBean.DataBean.EnterActivesBean bean) {
        if (bean == null) {
            return;
        }
        // Fallback order: the native contest detail by id, then the contest URL, then a toast when
        // both are empty.
        String relatedContestId = bean.getRelated_contest_id();
        if (!TextUtils.isEmpty(relatedContestId)) {
            Intent intent = new Intent(mContext, CompeteDetailActivity.class);
            intent.putExtra("c_id", relatedContestId);
            mContext.startActivity(intent);
            return;
        }
        String contestUrl = bean.getContest_url();
        if (!TextUtils.isEmpty(contestUrl)) {
            openRelatedContestUrl(contestUrl);
            return;
        }
        ToastsUtils.toastCenter(mContext, "竞赛信息缺失，请稍后重试");
    }

    /** 报名操作同样跳转关联比赛详情页 */
    private void jumpToRelatedContestDetailForApply(MyApplyActiveBean.DataBean.EnterActivesBean bean) {
        jumpToRelatedContestDetailPage(bean);
    }

    /**
     * Absolute http or https addresses open in an external viewer through ACTION_VIEW. Any other
     * value is treated as a path, expanded by HttpUtil.getRequestURL with no parameters, and shown
     * in the in-app H5 screen with source "compete".
     */
    private void openRelatedContestUrl(String contestUrl) {
        if (TextUtils.isEmpty(contestUrl)) {
            return;
        }
        // Trimming first means a value with a leading space before the scheme still counts as
        // absolute.
        String url = contestUrl.trim();
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            mContext.startActivity(intent);
            return;
        }
        Intent intent = new Intent(mContext, H5CompeteAndActiveActivity.class);
        intent.putExtra("intent_source", "compete");
        intent.putExtra("h5", HttpUtil.getRequestURL(url, null));
        mContext.startActivity(intent);
    }

    /**
     * 跳转竞赛广场「活动」页。
     */
    private void jumpToHomeActivitySquare() {
        // If a MainActivity sits in the context chain, it switches tabs directly. Otherwise
        // MainActivity is started with CLEAR_TOP and SINGLE_TOP so an existing instance is brought
        // forward, and the extra tells it to open the square.
        MainActivity mainActivity = resolveMainActivity(mContext);
        if (mainActivity != null) {
            mainActivity.navigateToHomeActivitySquare();
            // The host is finished only when it is a different activity, so the navigation never
            // closes MainActivity itself.
            if (mContext instanceof Activity && !(mContext instanceof MainActivity)) {
                ((Activity) mContext).finish();
            }
            return;
        }

        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("extra_navigate_home_activity_square", true);
        mContext.startActivity(intent);
        if (mContext instanceof Activity && !(mContext instanceof MainActivity)) {
            ((Activity) mContext).finish();
        }
    }

    /** 从 Context 链解析出宿主 MainActivity */
    private static MainActivity resolveMainActivity(Context context) {
        // Unwraps getBaseContext step by step. Because of the post-increment test, at most 12
        // contexts are examined, and the loop stops early at null or at a context that is not a
        // ContextWrapper.
        Context current = context;
        int depth = 0;
        while (current != null && depth++ < 12) {
            if (current instanceof MainActivity) {
                return (MainActivity) current;
            }
            if (current instanceof ContextWrapper) {
                current = ((ContextWrapper) current).getBaseContext();
            } else {
                break;
            }
        }
        return null;
    }

    /**
     * One listener serves all six clickable views and tells them apart by view id.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private RelativeLayout rl_active;
        private CommonImageView iv_image;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_cancel_apply;
        private TextView tv_continue_apply;
        private TextView tv_watch_active;
        private LinearLayout ll_related_contest;
        private TextView tv_related_notice;
        private TextView tv_related_action;

        /**
         * All ten ids must exist in item_apply_active_layout, because every listener is attached
         * without a null check.
         */
        public Holder(@NonNull View view) {
            super(view);
            rl_active = view.findViewById(R.id.rl_active);
            iv_image = view.findViewById(R.id.iv_image);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            tv_cancel_apply = view.findViewById(R.id.tv_cancel_apply);
            tv_continue_apply = view.findViewById(R.id.tv_continue_apply);
            tv_watch_active = view.findViewById(R.id.tv_watch_active);
            ll_related_contest = view.findViewById(R.id.ll_related_contest);
            tv_related_notice = view.findViewById(R.id.tv_related_notice);
            tv_related_action = view.findViewById(R.id.tv_related_action);

            rl_active.setOnClickListener(this);
            tv_cancel_apply.setOnClickListener(this);
            tv_continue_apply.setOnClickListener(this);
            tv_watch_active.setOnClickListener(this);
            tv_related_action.setOnClickListener(this);
            ll_related_contest.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Each branch first asks NoFastClickUtils.isFastClick and drops the tap if it returns
            // true, so a double tap does not open two screens.
            switch (view.getId()){
                case R.id.ll_related_contest:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Tapping the box itself always opens the detail page, whatever action type
                    // the button shows.
                    jumpToRelatedContestDetailPage(data.get((Integer) view.getTag()));
                    break;
                case R.id.tv_related_action:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    handleRelatedContestAction(data.get((Integer) view.getTag()));
                    break;
                case R.id.rl_active:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                     int position = (int) view.getTag();
                    Intent intent = new Intent(mContext, ActiveDetailActivity.class);
                    intent.putExtra("a_id", data.get(position).getActive_id());
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_cancel_apply:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // Copied into finals so the anonymous dialog listener can use them.
                    final int cancelPos = (Integer) view.getTag();
                    final String cancelActiveId = data.get(cancelPos).getActive_id();
                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.builder()
                            .setTitle("确认不报名了？")
                            .setMessage(null)
                            .setCancelable(true)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View view1) {
                                      // The position and activity id are taken when the cancel
                                      // button was tapped, not when "确认" is pressed.
                                      cancelApply(cancelPos, cancelActiveId);
                                }
                            })
                            .show();
                    break;
                // Continuing the application opens the same activity detail screen as tapping the
                // card.
                case R.id.tv_continue_apply:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent1 = new Intent(mContext, ActiveDetailActivity.class);
                    intent1.putExtra("a_id", data.get((Integer) view.getTag()).getActive_id());
                    mContext.startActivity(intent1);
                    break;
                case R.id.tv_watch_active:
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    MyApplyActiveBean.DataBean.EnterActivesBean bean = data.get((Integer) view.getTag());
                    // A value of 1 opens the native detail screen. Otherwise enter_url is expanded
                    // by HttpUtil.getRequestURL and shown in the H5 screen with source "active".
                    if (bean.getIs_redirect_h5() == 1){
                        Intent intent2 = new Intent(mContext, ActiveDetailActivity.class);
                        intent2.putExtra("a_id", bean.getActive_id());
                        mContext.startActivity(intent2);
                    }else {
                        Intent intent2 = new Intent(mContext, H5CompeteAndActiveActivity.class);
                        intent2.putExtra("intent_source", "active");
                        intent2.putExtra("h5", HttpUtil.getRequestURL(bean.getEnter_url(), null));
                        mContext.startActivity(intent2);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void cancelApply(int position, String active_id) {
        RetrofitUtil.getInstance().cancelApplyActive(ApiConstants.BASE_API_URL, active_id,
                new NetCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogcatUtil.d("取消活动报名P", data);
                        // An empty response body does nothing at all, not even a toast.
                        if (!data.isEmpty()){
                            try {
                                JSONObject result = new JSONObject(data);
                                int code = result.getInt("code");
                                String msg = result.getString("msg");
                                // Code 0 means the cancellation succeeded. The entry is found by
                                // active_id rather than by position, so the right row goes even if
                                // the list changed after the tap, and only the first match is
                                // removed.
                                if (code == 0){
                                    List<MyApplyActiveBean.DataBean.EnterActivesBean> list = AllApplyActiveAdapter.this.data;
                                    for (int k = 0; k < list.size(); k++) {
                                        if (TextUtils.equals(list.get(k).getActive_id(), active_id)) {
                                            list.remove(k);
                                            break;
                                        }
                                    }
                                    notifyDataSetChanged();
                                    // Lets subscribers reload their lists of applied activities.
                                    EventBus.getDefault().post(new RefreshEvent("刷新我报名的活动列表"));
                                }else {
                                    // A non-zero code shows the server's msg text to the user.
                                    ToastsUtils.toastCenter(mContext, msg);
                                }

                            }catch (JSONException e){
                                e.printStackTrace();
                                LogcatUtil.d("取消活动报名P", e.getMessage());
                                ToastsUtils.toastCenter(mContext, e.getMessage());
                            }
                        }
                    }
                    @Override
                    public void onError(String error) {
                        // Network or server errors are logged and shown as a toast, and the list
                        // stays as it was.
                        LogcatUtil.d("取消活动报名P", error);
                        ToastsUtils.toastCenter(mContext, error);
                    }
                });
    }
}
