/*
 * Shows the user's contest sign-ups in a RecyclerView and handles the actions on each row.
 * setNewData replaces the list and loadMore appends a page to it. onBindViewHolder fills a row and
 * stores its position as the tag of every clickable view, and Holder.onClick reads that tag back
 * to find the entry. A row tap or continue-apply tap opens CompeteDetailActivity, and a watch tap
 * opens H5CompeteAndActiveActivity. A cancel tap asks for confirmation first; cancelApply then
 * calls the server, drops the entry on success and posts a RefreshEvent.
 */
package com.obmetra.compet.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.enter.evententity.RefreshEvent;
import com.obmetra.compet.ui.home.activity.CompeteDetailActivity;
import com.obmetra.compet.ui.home.activity.H5CompeteAndActiveActivity;
import com.obmetra.compet.ui.mine.entity.MyApplyCompeteTwoBean;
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

public class AllApplyCompeteAdapter extends RecyclerView.Adapter<AllApplyCompeteAdapter.Holder> {

    /**
     * Context used for image loading, intents, activity starts, toasts and the confirm dialog.
     */
    private Context mContext;// 设置上下文
    /**
     * Null until setNewData is called, and getItemCount reports 0 while it is null. The click
     * handlers index into this list and cancelApply removes from it.
     */
    private List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> data;// 设置数据源

    public AllApplyCompeteAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later loadMore and remove calls
     * change that same list object; a full rebind follows.
     */
    public void setNewData(List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    // 加载更多
    public void loadMore(List<MyApplyCompeteTwoBean.DataBean.EnterContestsBean> list) {
        // Requires setNewData to have been called first with a list that supports addAll; while
        // data is still null this call throws NullPointerException.
        data.addAll(list);    //加载更多
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_compete_layout, parent, false);
        //实例化viewholder
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MyApplyCompeteTwoBean.DataBean.EnterContestsBean enterContestsBean = data.get(position);
        // The cover comes from pic_big, and R.mipmap.place_book_image is passed as the default
        // image.
        GlideLoadUtils.getInstance().glideLoadImage(mContext, enterContestsBean.getPic_big(), holder.iv_image, R.mipmap.place_book_image);
        holder.tv_title.setText(enterContestsBean.getContest_name());
        // Joins the registration start and end with "--"; for example, start A and end B shows
        // "A--B".
        String strTime =  enterContestsBean.getRegist_start_time() + "--" + enterContestsBean.getRegist_end_time();
        holder.tv_time.setText(strTime);
        // Every branch sets all three buttons because holders are reused: status 0 shows cancel
        // and continue, status 1 shows only watch, and any other value hides all three.
        if (enterContestsBean.getTeam_status() == 0) {// 可取消报名，继续报名
            holder.tv_cancel_apply.setVisibility(View.VISIBLE);
            holder.tv_continue_apply.setVisibility(View.VISIBLE);
            holder.tv_watch_compete.setVisibility(View.GONE);
        } else if (enterContestsBean.getTeam_status() == 1) {// 可查看比赛
            holder.tv_cancel_apply.setVisibility(View.GONE);
            holder.tv_continue_apply.setVisibility(View.GONE);
            holder.tv_watch_compete.setVisibility(View.VISIBLE);
        } else {
            holder.tv_cancel_apply.setVisibility(View.GONE);
            holder.tv_continue_apply.setVisibility(View.GONE);
            holder.tv_watch_compete.setVisibility(View.GONE);
        }
        // These position tags are rewritten on every bind, and Holder.onClick reads them to look
        // up the entry in data.
        holder.rl_compete.setTag(position);
        holder.tv_cancel_apply.setTag(position);
        holder.tv_continue_apply.setTag(position);
        holder.tv_watch_compete.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the row views once and registers itself as the click listener for the row and its
     * three buttons; onClick then dispatches on the view id.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rl_compete;
        private CommonImageView iv_image;
        private TextView tv_title;
        private TextView tv_time;
        private TextView tv_cancel_apply;
        private TextView tv_continue_apply;
        private TextView tv_watch_compete;

        public Holder(View itemView) {
            super(itemView);

            rl_compete = itemView.findViewById(R.id.rl_compete);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_cancel_apply = itemView.findViewById(R.id.tv_cancel_apply);
            tv_continue_apply = itemView.findViewById(R.id.tv_continue_apply);
            tv_watch_compete = itemView.findViewById(R.id.tv_watch_compete);

            rl_compete.setOnClickListener(this);
            tv_cancel_apply.setOnClickListener(this);
            tv_continue_apply.setOnClickListener(this);
            tv_watch_compete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each case first drops the tap when NoFastClickUtils.isFastClick() returns true, then
            // reads the position tag set in onBindViewHolder.
            switch (v.getId()) {
                case R.id.rl_compete:// 竞赛详情
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    int position = (int) v.getTag();
                    Intent intent = new Intent(mContext, CompeteDetailActivity.class);
                    // The detail screen receives the contest id under the key "c_id";
                    // continue-apply opens the same screen with the same extra.
                    intent.putExtra("c_id", data.get(position).getContest_id());
                    mContext.startActivity(intent);
                    break;
                case R.id.tv_cancel_apply:// 取消报名
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    // The bean is captured now instead of the index, so the confirm button acts on
                    // this object even if the list changes before the user answers.
                    final MyApplyCompeteTwoBean.DataBean.EnterContestsBean entry = data.get((int) v.getTag());
                    new CommonDialog(mContext).builder()
                            .setTitle("确认不报名了？")
                            .setMessage(null)
                            .setCancelable(true)
                            .setNegativeButton("取消", new View.OnClickListener() {
                                // Choosing cancel sends no request and leaves the list unchanged.
                                @Override
                                public void onClick(View view) {

                                }
                            })
                            .setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The entry is the one tapped when the dialog opened.
                                    cancelApply(entry);
                                }
                            }).show();
                    break;
                case R.id.tv_continue_apply:// 继续报名
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    Intent contApplyIntent = new Intent(mContext, CompeteDetailActivity.class);
                    contApplyIntent.putExtra("c_id", data.get((int) v.getTag()).getContest_id());
                    mContext.startActivity(contApplyIntent);
                    break;
                case R.id.tv_watch_compete:// 查看比赛
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intentActive = new Intent(mContext, H5CompeteAndActiveActivity.class);
                    intentActive.putExtra("intent_source", "compete");
                    // enter_url is passed through HttpUtil.getRequestURL with a null second
                    // argument, and the result goes in the "h5" extra together with intent_source
                    // "compete".
                    intentActive.putExtra("h5", HttpUtil.getRequestURL(data.get((int) v.getTag()).getEnter_url(), null));
                    mContext.startActivity(intentActive);
                    break;
            }
        }
    }

    // 取消报名
    private void cancelApply(final MyApplyCompeteTwoBean.DataBean.EnterContestsBean entry) {
        // Sends the cancel for the entry's contest and, on success, removes that same entry.
        RetrofitUtil.getInstance().cancelApplyCompete(ApiConstants.BASE_API_URL, entry.getContest_id(), new NetCallBack<String>() {
            // Runs when the request completes; the body is parsed for a numeric code and a msg
            // text.
            @Override
            public void onSuccess(String json) {
                LogcatUtil.d("取消竞赛报名P", json);
                // An empty body is ignored, with no toast and no change to the list.
                if (!json.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // getInt and getString throw JSONException when code or msg is missing or
                        // has the wrong type; the catch below then toasts the exception message.
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        // On code 0 the captured entry is removed with List.remove(Object), so the
                        // right row goes even if positions have shifted. The list is then fully
                        // rebound and a RefreshEvent is posted on the default EventBus.
                        if (code == 0) {// 成功
                            data.remove(entry);
                            notifyDataSetChanged();
                            // 刷新我报名的竞赛列表
                            EventBus.getDefault().post(new RefreshEvent("刷新我报名的竞赛列表"));
                        } else {// 失败
                            // For any non-zero code the server's msg is shown as a centered toast.
                            ToastsUtils.toastCenter(mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogcatUtil.d("取消竞赛报名P", e.getMessage());
                        ToastsUtils.toastCenter(mContext, e.getMessage());
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                LogcatUtil.d("取消竞赛报名P", errMsg);
                ToastsUtils.toastCenter(mContext, errMsg);
            }
        });
    }
}
