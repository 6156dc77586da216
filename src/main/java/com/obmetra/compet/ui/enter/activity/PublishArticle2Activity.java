/*
 * Publishes an article with up to five user-entered tags, using the title, group id and content
 * taken from the launching Intent. Tags are typed into the text field and added on the keyboard's
 * Done action. Each tag is kept both in the TagListView and in mTags, and tapping one asks for
 * confirmation before removing it from both. The title bar's right button joins the tag titles
 * with "|" and passes them to publishCircle, which shows a progress dialog and posts everything
 * through HttpAsyncTask. A non-null reply opens ArticleDetailActivity for the returned journal and
 * closes this screen, while a failure only hides the dialog.
 */
package com.obmetra.compet.ui.enter.activity;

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

    /**
     * Mirror of the tags shown in mTagListView, kept in insertion order; it is the source for both
     * the five-tag limit and the submitted tag string.
     */
    private final ArrayList<Tag> mTags = new ArrayList<Tag>();

    //标签列表
    private TagListView mTagListView;

    EditText eText;

    /**
     * Id given to the next added tag: one more than the last tag's id, so ids stay unique after a
     * delete.
     */
    int size = 0;

    /**
     * Filled from Intent extras in initView and sent unchanged in the publish request.
     */
    private String title;
    private String group_id;
    private String content;
    private CustomProgressDialog mProgressDialog;

    @Override
    protected void initView() {
        Intent intent =getIntent();
        title=intent.getStringExtra("title");
        group_id=intent.getStringExtra("group_id");
        content=intent.getStringExtra("content");
    }

    @Override
    protected void initData() {
        mainNaviTitleBar = (MainNaviTitleBar) findViewById(R.id.main_navi_title_bar);
        mainNaviTitleBar.setTitleName("发表文章");

        mainNaviTitleBar.setLeftBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mainNaviTitleBar.setRightBtnVisibility(View.VISIBLE);
        mainNaviTitleBar.setRightBtnText("提交");
        mainNaviTitleBar.setRightBtnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Separators go only between titles, so tags "a", "b", "c" become "a|b|c", and no
                // tags sends an empty string.
                String tags = "";
                //标签的标题用|连接
                for (int i = 0; i < mTags.size(); i++) {
                    if (i ==  mTags.size()-1) {
                        tags+=mTags.get(i).getTitle();
                    } else {
                        tags+=mTags.get(i).getTitle()+"|";
                    }
                }
                publishCircle(tags);
            }
        });


        mTagListView = (TagListView) findViewById(R.id.tagview);
        mTagListView.setTags(mTags);
        mTagListView.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView view, final Tag tag) {
                //点击标签
                new CommonDialog(PublishArticle2Activity.this)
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
                                mTagListView.removeTag(tag);
                                // Matches by id rather than by object. Ids are unique because each
                                // new one is the last id plus one, so at most one entry is
                                // removed.
                                for (int i = 0; i < mTags.size(); i++) {
                                    if (mTags.get(i).getId() == tag.getId()) {
                                        mTags.remove(i);
                                    }
                                }
                                size--;
                            }
                        }).show();
            }
        });

        eText = (EditText) findViewById(R.id.et_content);
        eText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(eText.getText().toString())) {
                        // At the limit the typed text is cleared and discarded rather than kept
                        // for later.
                        if (mTags.size() == 5) {
                            //限制标签最多为5个
                            eText.setText(""); //清空
                            ToastsUtils.toastCenter(PublishArticle2Activity.this, "标签最多为5个哦");
                        } else {
                            // The id is computed from the last tag in the list, not from the
                            // running counter. For example, with ids 0, 1 and 2, deleting 1 leaves
                            // 0 and 2, so the next tag gets 3 and does not clash with 2.
                            size = mTags.isEmpty() ? 0 : mTags.get(mTags.size() - 1).getId() + 1;
                            mTagListView.addTag(size, eText.getText().toString());
                            mTags.add(new Tag(size, eText.getText().toString()));
                            size++;
                            eText.setText(""); //清空
                        }
                    } else {
                        ToastsUtils.toastCenter(PublishArticle2Activity.this, "标签不能为空");
                    }
                    // Returning true marks Done as handled, including the empty-text case. Other
                    // editor actions return false and get their default handling.
                    return true;
                }
                return false;
            }
        });

        // Focuses the input at startup so the user can type a tag immediately.
        eText.setFocusable(true);
        eText.setFocusableInTouchMode(true);
        eText.requestFocus();
    }

    private void publishCircle(String tags) {
        // The dialog is created once and reused on later submissions. It cannot be cancelled, so
        // it stays up until one of the callbacks dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this, R.style.dialog);
            mProgressDialog.setCancelable(false);

        }
        mProgressDialog.show();
        Bundle data = new Bundle();
        data.putString("from", "4");
        data.putString("content", content);
        data.putString("group_id", group_id);
        data.putString("title", title);
        data.putString("tags", tags);
        // Built from path fragments by HttpUtil; the Bundle above supplies the POST fields.
        String url=HttpUtil.getRequestURL("v4/","j/a?",null);
        HttpAsyncTask asyncTask = new HttpAsyncTask(this, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject data) throws JSONException {
                if (data != null) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    ToastsUtils.toastCenter(PublishArticle2Activity.this, "发布成功");
                    Intent intent=new Intent();
                    intent.setClass(PublishArticle2Activity.this,ArticleDetailActivity.class);
                    // getString throws JSONException if the reply lacks a key, and
                    // onRequestSucceed declares that exception; by then the dialog has already
                    // been dismissed.
                    intent.putExtra("journal_id",data.getString("journal_id"));
                    intent.putExtra("title",data.getString("title"));
                    intent.putExtra("summary",data.getString("summary"));
                    startActivity(intent);
                    // Finishing removes this screen, so pressing back from the article detail does
                    // not return to the tag editor.
                    PublishArticle2Activity.this.finish();
                }


            }

            @Override
            public void onRequestFailed(int status, String json) {
                // Both failure paths only hide the dialog, leaving the entered tags in place so
                // the user can press submit again.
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
        });
        asyncTask.execute(data);
    }
    @Override
    protected int getActivityLayout() {
        // Layout that must contain main_navi_title_bar, tagview and et_content, which initData
        // looks up by id.
        return R.layout.activity_publish_article2;
    }
}
