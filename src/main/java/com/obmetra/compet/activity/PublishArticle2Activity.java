/*
 * Final step of publishing an article. It takes title, group_id and content from the launching
 * intent, lets the user add up to five tags, and posts everything to the server. The mTags list
 * and the TagListView are changed together on every add and delete, and mTags is what gets
 * submitted. On success it opens ArticleDetailActivity for the new article and closes itself.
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
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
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

public class PublishArticle2Activity extends BaseActivity {
    private MainNaviTitleBar mainNaviTitleBar;

    private String title;
    private String group_id;
    private String content;

    private CustomProgressDialog mProgressDialog;

    private TagListView mTagListView;
    /**
     * The source of the submitted tags; every add or delete also updates mTagListView so the two
     * stay in step.
     */
    private final ArrayList<Tag> mTags = new ArrayList<>();
    /**
     * Id given to the next tag: one more than the last tag's id, so ids stay unique after a delete.
     */
    int size = 0;

    EditText eText;

    @Override
    protected void initView() {
        // Only reads the extras here; the views are looked up and set up in initData.
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        group_id = intent.getStringExtra("group_id");
        content = intent.getStringExtra("content");
    }

    @Override
    protected void initData() {
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("发表文章");
        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublishArticle2Activity.this.finish();
            }
        });
        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("提交");
        mainNaviTitleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins tag titles with "|": tags a, b and c give "a|b|c". With no tags the string
                // is empty and is still submitted.
                String str = "";
                for (int i = 0; i < mTags.size(); i++) {
                    if (i == mTags.size() - 1) {
                        str = str + mTags.get(i).getTitle();
                    } else {
                        str = str + mTags.get(i).getTitle() + "|";
                    }
                }
                publishCircle(str);
            }
        });

        mTagListView = (TagListView) findViewById(R.id.tagview);
        mTagListView.setTags(mTags);
        mTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, final Tag tag) {
                // Asks before deleting a tag; the negative button only closes the dialog.
                CommonDialog commonDialog = new CommonDialog(PublishArticle2Activity.this);
                commonDialog.builder().setTitle("温馨提示")
                        .setMessage("确定要删除" + tag.getTitle() + "这个标签吗？")
                        .setCancelable(true)
                        .setNegativeButton("没想好...", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setPositiveButton("决定了!", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mTagListView.removeTag(tag);
                        // Ids are unique, so at most one entry matches the tag removed from the
                        // view.
                        for (int i = 0; i < mTags.size(); i++) {
                            if (mTags.get(i).getId() == tag.getId()) {
                                mTags.remove(i);
                            }
                        }
                        // Has no effect on the next id, because size is recomputed from the last
                        // tag before each add.
                        size--;
                    }
                }).show();
            }
        });

        eText = (EditText) findViewById(R.id.et_content);
        eText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done key adds a tag, and returning true consumes it; other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(eText.getText().toString())) {
                        // A sixth tag is refused and the typed text is cleared.
                        if (mTags.size() == 5) {
                            eText.setText("");
                            ToastsUtils.toast(PublishArticle2Activity.this, "标签最多为5个哦");
                        } else {
                            // Example: tags with ids 0, 1 and 2; after 1 is deleted the ids are 0
                            // and 2, so the next tag gets 3 rather than 2. An empty list starts
                            // again at 0.
                            size = mTags.isEmpty() ? 0 : mTags.get(mTags.size() - 1).getId() + 1;
                            mTagListView.addTag(size, eText.getText().toString());
                            mTags.add(new Tag(size, eText.getText().toString()));
                            size++;
                            eText.setText("");
                        }
                    } else {
                        ToastsUtils.toast(PublishArticle2Activity.this, "标签不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
        // Focuses the tag field so typing can start at once.
        eText.setFocusable(true);
        eText.setFocusableInTouchMode(true);
        eText.requestFocus();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_article2;
    }

    private void publishCircle(String tag) {
        // Created once and reused for later submits; not cancelable, so it cannot be dismissed
        // while the request runs.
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
        params.putString("tags", tag);

        // The URL has no query parameters; the form values go in the POST body through
        // execute(params).
        String url = HttpUtil.getRequestURL("v4/", "j/a?", null);

        new HttpAsyncTask(PublishArticle2Activity.this, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject data) throws JSONException {
                // Reads journal_id, title and summary from the response; getString throws
                // JSONException if any key is missing.
                if (data != null) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    ToastsUtils.toast(PublishArticle2Activity.this, "发布成功");
                    Intent detialIntent = new Intent();
                    detialIntent.setClass(PublishArticle2Activity.this, ArticleDetailActivity.class);
                    detialIntent.putExtra("journal_id", data.getString("journal_id"));
                    detialIntent.putExtra("title", data.getString("title"));
                    detialIntent.putExtra("summary", data.getString("summary"));
                    startActivity(detialIntent);
                    // Finished so that Back from the article detail does not return to this form.
                    PublishArticle2Activity.this.finish();
                }
            }

            @Override
            public void onRequestFailed(int responseCode, String errorReason) {
                // Only dismisses the dialog; the tags and inputs stay so the user can submit
                // again.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onRequestException(final Exception e) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        }).execute(params);
    }
}
