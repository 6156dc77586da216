/*
 * Lists the questions a user collected within one test paper, showing each question's HTML stem in
 * a per-row WebView next to a collect toggle. The adapter keeps a running collectCount that starts
 * at the list size. A toggle changes the count and the question's flag before the server answers,
 * and a non-200 reply rolls both back. Each change to the count is passed to the OnItem listener.
 * Tapping the row or its overlay view checks login, paper status and the oral-task flag in that
 * order, then opens either the native result screen, when the course info says so, or the H5
 * question screen.
 */
package com.obmetra.compet.ui.college.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obmetra.compet.R;
import com.obmetra.compet.api.ApiConstants;
import com.obmetra.compet.ui.college.activity.H5CollegeQuestionActivity;
import com.obmetra.compet.ui.college.activity.QuestionBankCollectDetailActivity;
import com.obmetra.compet.ui.exam.activity.ExamResultActivity;
import com.obmetra.compet.ui.mine.entity.QuestionBankCollectDetailBean;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.NetCallBack;
import com.obmetra.compet.utils.networkutils.RetrofitUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBankCollectDetailChildAdapter extends RecyclerView.Adapter<QuestionBankCollectDetailChildAdapter.Holder> {

    private Context context;
    /**
     * Shared by every row. It supplies the paper status, the oral-task flag, the result and paper
     * ids used when a row is opened, and the paper id sent with collect requests.
     */
    private QuestionBankCollectDetailBean.DataBean.TestpapersBean testpapersBean;
    private List<QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean> questionList;
    private QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean;
    /**
     * Set from the list size alone, whatever each item's is_collect flag is. After that it changes
     * only by toggles and rollbacks.
     */
    private int collectCount;
    private OnItem onItem;

    /**
     * questionList must be non-null, because its size is read here.
     */
    public QuestionBankCollectDetailChildAdapter(Context context, QuestionBankCollectDetailBean.DataBean.TestpapersBean testpapersBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean> questionList) {
        this.context = context;
        this.testpapersBean = testpapersBean;
        this.questionList = questionList;
        this.collectCount = questionList.size();
    }

    /**
     * Resets the count to the new list's size, dropping any earlier toggle changes.
     */
    public void setNewData(QuestionBankCollectDetailBean.DataBean.TestpapersBean testpapersBean, List<QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean> questionList) {
        this.testpapersBean = testpapersBean;
        this.questionList = questionList;
        this.collectCount = questionList.size();
        notifyDataSetChanged();
    }

    /**
     * Does not redraw the list. The value is read only when a row is tapped, and while it is null,
     * taps take the H5 path.
     */
    public void setCourseInfoBean(QuestionBankCollectDetailBean.DataBean.CourseInfoBean courseInfoBean) {
        this.courseInfoBean = courseInfoBean;
    }


    @Override
    public QuestionBankCollectDetailChildAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout parameters from the
        // RecyclerView without being added to it twice.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sk_item_question_bank_collect_detail_child_list, parent, false);
        Holder holder = new Holder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean questionsBean = questionList.get(position);

        // Both states are set explicitly because recycled holders keep the selected state of
        // whatever they showed before.
        if (questionsBean.isIs_collect()) {
            holder.iv_collect.setSelected(true);
        } else {
            holder.iv_collect.setSelected(false);
        }

        // A stem that is null, empty or only whitespace counts as empty. An empty stem with a
        // non-blank audio URL gets the audio placeholder paragraph, and an empty stem without one
        // gets the no-stem placeholder.
        String strStem = "";
        if (questionsBean.getStem() != null) {
            strStem = questionsBean.getStem();
        }
        boolean hasAudio = false;
        if (questionsBean.getAudioUrl() != null && !questionsBean.getAudioUrl().trim().isEmpty()) {
            hasAudio = true;
        }
        if (strStem.trim().isEmpty() && hasAudio) {
            strStem = "<p>本题包含音频与文案，点击进入查看</p>";
        } else if (strStem.trim().isEmpty()) {
            strStem = "<p>本题暂无题干，点击进入查看</p>";
        }

        // A null base URL means relative links in the stem are not resolved against any site.
        holder.wwWebView.loadDataWithBaseURL(null, getHtmlData(strStem), "text/html", "utf-8", null);

        holder.rl_item.setTag(position);
        // Only this tag is read by the click handler's collect branch. The row branch uses
        // getAdapterPosition instead.
        holder.iv_collect.setTag(position);
        holder.v_view.setTag(position);
    }

    /**
     * Wraps the body in a page whose viewport starts at 0.8 scale and blocks user scaling. Its CSS
     * resets all margins to zero and stretches images to the full width while keeping their aspect
     * ratio.
     */
    private String getHtmlData(String bodyHTML) {
        if (bodyHTML == null || bodyHTML.trim().isEmpty()) {
            bodyHTML = "<p>本题暂无题干，点击进入查看</p>";
        }
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=0.8, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>";
        String tail = "</body></html>";
        return head + bodyHTML + tail;
    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    /**
     * The holder is the click listener for the row, the overlay view and the collect icon, and it
     * tells them apart by view id.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_collect;
        private RelativeLayout rl_item;
        private WebView wwWebView;
        private View v_view;

        public Holder(View itemView) {
            super(itemView);

            rl_item = itemView.findViewById(R.id.rl_item);
            wwWebView = itemView.findViewById(R.id.wb_title);
            iv_collect = itemView.findViewById(R.id.iv_collect);
            v_view = itemView.findViewById(R.id.v_view);

            rl_item.setOnClickListener(this);
            iv_collect.setOnClickListener(this);
            v_view.setOnClickListener(this);

            wwWebView.getSettings().setJavaScriptEnabled(true);
            WebSettings webSettings = wwWebView.getSettings();
            // The app marker token is appended to the WebView's default user agent, so the default
            // parts of the string are kept.
            String ua = webSettings.getUserAgentString();
            webSettings.setUserAgentString(ua + " isSaikrAPPAndroid");
            //设置支持缩放
            wwWebView.getSettings().setSupportZoom(true);
            wwWebView.getSettings().setBuiltInZoomControls(true);
            //将图片调整到适合webview的大小
            wwWebView.getSettings().setUseWideViewPort(true);
            // 缩放至屏幕的大小
            wwWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            wwWebView.getSettings().setLoadWithOverviewMode(true);
            wwWebView.getSettings().setDomStorageEnabled(true);
            wwWebView.getSettings().setDefaultTextEncodingName("UTF-8");
            // Turns off content-URI and file access, including access from file URLs, for stem
            // pages.
            wwWebView.getSettings().setAllowContentAccess(false);
            wwWebView.getSettings().setAllowFileAccess(false);
            wwWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            wwWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            wwWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.rl_item || viewId == R.id.v_view) {
                // Opening the login screen casts the context to Activity, so this adapter must be
                // created with an Activity context.
                if (!LoginUtil.isLogin()) {
                    LoginUtil.goActivityLogin((Activity) context, context);
                    return;
                }
                // Any status other than "open" shows a "not yet published" toast and stops.
                if (!testpapersBean.getTestpaperStatus().equals("open")) {
                    ToastsUtils.toastCenter(context, "该任务尚未发布，敬请期待");
                    return;
                }
                // Oral tasks, flag 1 or 2, ignore the tap without any message.
                if (testpapersBean.getIs_oral_task() == 1 || testpapersBean.getIs_oral_task() == 2) {
                    return;
                }
                // The native result screen is used only when course info is set and its flag
                // equals 1. Every other case falls through to the H5 page.
                if (courseInfoBean != null && courseInfoBean.getUse_new_question_android() == 1) {
                    Intent intent = new Intent(context, ExamResultActivity.class);
                    intent.putExtra("intent_result", testpapersBean.getResult_id());
                    if (testpapersBean.getPaper_id() != null) {
                        intent.putExtra("intent_paper_id", testpapersBean.getPaper_id());
                    }
                    intent.putExtra("intent_CourseSetId", String.valueOf(courseInfoBean.getId()));
                    int position = getAdapterPosition();
                    // getAdapterPosition can return -1 while a layout is pending. In that case the
                    // question id and single-review extras are left out, and the result screen
                    // opens without them.
                    if (position >= 0 && position < questionList.size()) {
                        QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean questionsBean = questionList.get(position);
                        String questionId = questionsBean.getId();
                        if (questionId != null && !questionId.isEmpty()) {
                            intent.putExtra("intent_result_question_id", questionId);
                            intent.putExtra("intent_single_question_review", true);
                        }
                    }
                    // Inside QuestionBankCollectDetailActivity, the screen is started for a result
                    // with request code 1793 so that activity can react when it returns. Any other
                    // context just starts it.
                    if (context instanceof QuestionBankCollectDetailActivity) {
                        ((QuestionBankCollectDetailActivity)context).startActivityForResult(intent, 1793);
                    } else {
                        context.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(context, H5CollegeQuestionActivity.class);
                    // Source value 2 and the paper's URL are handed to the H5 screen, which loads
                    // the whole paper rather than a single question.
                    intent.putExtra("intent_questionSource", 2);
                    intent.putExtra("intent_questionUrl", testpapersBean.getTestpaper_url());
                    context.startActivity(intent);
                }
            } else if (viewId == R.id.iv_collect) {
                // For example, with five questions loaded and all collected, tapping a collected
                // icon clears its flag and drops the count to 4, and the listener receives 4. If
                // the server then replies with a non-200 code, the flag comes back and the
                // listener receives 5.
                int position = (int) v.getTag();
                QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean questionsBean = questionList.get(position);
                if (questionsBean.isIs_collect()) {
                    questionsBean.setIs_collect(false);
                    unCollectQuestionBank(questionsBean);
                    collectCount--;
                } else {
                    questionsBean.setIs_collect(true);
                    collectQuestionBank(questionsBean);
                    collectCount++;
                }
                // A full redraw refreshes this row's icon through its selected state.
                notifyDataSetChanged();

                if (onItem != null) {
                    onItem.setOnItem(collectCount);
                }
            }
        }
    }

    /**
     * On a non-200 response the flag and counter are rolled back, the list is refreshed and the
     * listener gets the restored count. On a network error, an empty body or unparsable JSON,
     * the optimistic state stays.
     */
    private void collectQuestionBank(final QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean questionsBean) {
        // Sends the paper id, the question id and the current user's API token.
        RetrofitUtil.getInstance().collectQuestionBank(ApiConstants.BASE_APIV4_URL, testpapersBean.getPaper_id(), questionsBean.getId(), LoginUtil.getSaikrApiToken(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("收藏题目P", s);
                // An empty body is ignored, so the optimistic change stays.
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            ToastsUtils.toastCenter(context, "收藏成功");
                        } else {
                            ToastsUtils.toastCenter(context, msg);
                            questionsBean.setIs_collect(false);
                            collectCount--;
                            notifyDataSetChanged();
                            if (onItem != null) {
                                onItem.setOnItem(collectCount);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Mirrors collectQuestionBank. On a non-200 reply it sets the flag back to collected, adds one
     * to the count, redraws and reports the count. Network errors, empty bodies and unparsable
     * JSON leave the optimistic state in place.
     */
    private void unCollectQuestionBank(final QuestionBankCollectDetailBean.DataBean.TestpapersBean.QuestionsBean questionsBean) {
        RetrofitUtil.getInstance().unCollectQuestionBank(ApiConstants.BASE_APIV4_URL, testpapersBean.getPaper_id(), questionsBean.getId(), LoginUtil.getSaikrApiToken(), new NetCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                LogcatUtil.d("取消收藏题目P", s);
                if (!s.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            ToastsUtils.toastCenter(context, "已取消收藏");
                        } else {
                            ToastsUtils.toastCenter(context, msg);
                            questionsBean.setIs_collect(true);
                            collectCount++;
                            notifyDataSetChanged();
                            if (onItem != null) {
                                onItem.setOnItem(collectCount);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Receives the running count of collected questions after each toggle and each rollback.
     */
    public interface OnItem {
        void setOnItem(int collectCount);
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }
}
