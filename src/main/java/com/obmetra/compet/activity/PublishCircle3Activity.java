/*
 * Collects up to five tags for a new topic, posts the topic and opens its detail screen. The
 * title, group id and content arrive as intent extras. Tags are typed into the edit box and added
 * on the keyboard Done action. Each tag goes both into mTags and into the TagListView, and tapping
 * a tag asks for confirmation before it is removed from both. The submit button joins the tag
 * titles with "|" and calls publishCircle, which shows a progress dialog and sends a POST. On
 * success it starts QuestionDetailActivity with the returned thread_id and finishes.
 */
package com.obmetra.compet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.CustomProgressDialog;
import com.obmetra.compet.view.MainNaviTitleBar;
import com.obmetra.compet.wiget.Tag;
import com.obmetra.compet.wiget.TagListView;
import com.obmetra.compet.wiget.TagView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishCircle3Activity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;
    private TagListView mTagListView;

    /**
     * Tags that are sent on submit. Every add or delete also calls the matching method on
     * mTagListView, which keeps this list and the view in step by tag id.
     */
    private final ArrayList<Tag> mTags = new ArrayList<>();
    EditText eText;
    private CustomProgressDialog mProgressDialog;
    /**
     * Id handed to the next new tag: one more than the last tag's id, so ids stay unique after a
     * delete.
     */
    int size = 0;

    /**
     * Read once in initView and sent unchanged with the request; each is null if the starting
     * intent did not carry that extra.
     */
    private String title, group_id, content;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        group_id = intent.getStringExtra("group_id");
        content = intent.getStringExtra("content");
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("发起话题");
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("提交");
        mainNaviTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the titles with "|" and no trailing separator: tags "a", "b", "c" give
                // "a|b|c". With no tags, the empty string is sent.
                String tags = "";
                for (int i = 0; i < mTags.size(); i++) {
                    if (i == mTags.size() - 1) {
                        tags = tags + mTags.get(i).getTitle();
                    } else {
                        tags = tags + mTags.get(i).getTitle() + "|";
                    }
                }
                publishCircle(tags);
            }
        });
        mTagListView = (TagListView) findViewById(R.id.tagview);
        mTagListView.setTags(mTags);
        mTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                new CommonDialog(PublishCircle3Activity.this)
                        .builder()
                        .setTitle("温馨提示")
                        .setMessage("确定要删除" + tag.getTitle() + "这个标签吗？")
                        .setCancelable(true)
                        .setNegativeButton("没想好...", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                        .setPositiveButton("决定了!", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The view is matched by the Tag object and the list by id. Ids
                                // are unique because each new id is one past the last tag's id, so
                                // at most one list entry matches.
                                mTagListView.removeTag(tag);
                                for (int i = 0; i < mTags.size(); i++) {
                                    if (mTags.get(i).getId() == tag.getId()) {
                                        mTags.remove(i);
                                    }
                                }
                                // size is recomputed from the last remaining tag before every add,
                                // so this decrement does not decide the next id.
                                size--;
                            }
                        }).show();
            }
        });

        eText = (EditText) findViewById(R.id.et_content);
        eText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other actions return false so their default
                // handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // Empty input only shows a toast and adds nothing. Text made only of spaces is
                    // not empty here and becomes a tag.
                    if (!TextUtils.isEmpty(eText.getText().toString())) {

                        // With five tags already present, the typed text is cleared instead of
                        // added, so the list never grows past five.
                        if (mTags.size() == 5) {
                            eText.setText("");
                            ToastsUtils.toast(PublishCircle3Activity.this, "标签最多为5个哦");
                        } else {
                            // Example: tags with ids 0, 1 and 2, then 1 is deleted, leaves ids 0
                            // and 2, so the next tag gets id 3. An empty list restarts at 0.
                            size = mTags.isEmpty() ? 0 : mTags.get(mTags.size() - 1).getId() + 1;
                            // The same id goes to the view and to the list, which lets the delete
                            // handler find the list entry for the tapped view tag.
                            mTagListView.addTag(size, eText.getText().toString());
                            mTags.add(new Tag(size, eText.getText().toString()));
                            size++;
                            eText.setText("");
                        }

                    } else {
                        ToastsUtils.toast(PublishCircle3Activity.this, "标签不能为空");
                    }


                    // Returning true consumes the Done action, whether or not a tag was added.
                    return true;

                }

                return false;
            }

        });
        //自动弹出输入法
        eText.setFocusable(true);
        eText.setFocusableInTouchMode(true);
        eText.requestFocus();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_circle3;
    }


    private void publishCircle(String tags) {
        // The dialog is built once and reused on later submits. It is not cancelable, so it can be
        // closed only by the request callbacks.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this, R.style.dialog);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        Bundle params = new Bundle();
        params.putString("from", "4");
        params.putString("content", content);
        params.putString("group_id", group_id);
        params.putString("title", title);
        params.putString("tags", tags);

        // The URL is built without parameters; the params Bundle is handed to execute instead.
        String infoUrl = HttpUtil.getRequestURL("v4/", "t/a?", null);

        new HttpAsyncTask(PublishCircle3Activity.this, infoUrl, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject response) throws JSONException {
                if (response != null) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    ToastsUtils.toast(PublishCircle3Activity.this, "发布成功");
                    Intent detialIntent = new Intent();
                    detialIntent.setClass(PublishCircle3Activity.this, QuestionDetailActivity.class);
                    // getString throws JSONException when the response has no thread_id; the
                    // callback declares that exception.
                    detialIntent.putExtra("thread_id", response.getString("thread_id"));
                    startActivity(detialIntent);
                    // Finishing removes this form, so going back from the detail screen does not
                    // return to it.
                    finish();
                }
            }

            @Override
            public void onRequestFailed(int code, String msg) {
                // A failure or exception only closes the dialog, with no message. The form and its
                // tags stay in place, so the user can submit again.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestException(Exception e) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        }).execute(params);
    }
}
