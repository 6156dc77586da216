/*
 * Screen for writing and publishing an article: a length-limited title, a rich-text body that can
 * hold images, and up to three tags picked in a popup grid. A gallery pick is turned into a file
 * path, a storage token is fetched from the server, the file is uploaded with the Qiniu
 * UploadManager, and the resulting URL is inserted into the editor. Tag state lives in two
 * parallel lists, selected grid positions in list and their names in mTags, which the popup, the
 * grid adapter and the publish button all read and change. Publishing posts title, body and
 * "|"-joined tags, then opens the article detail screen and closes this one; leaving by the back
 * icon or key asks for confirmation first.
 */
package com.obmetra.compet.ui.enter.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.model.CircleType;
import com.obmetra.compet.ui.college.view.CommonDialog;
import com.obmetra.compet.ui.home.activity.ArticleDetailActivity;
import com.obmetra.compet.ui.home.adapter.GridAdapter;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.CustomProgressDialog;
import com.obmetra.compet.view.RichTextEditor;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the title, add-picture, reset and confirm views, and as the
 * GridAdapter item callback for the tag grid.
 */
public class PublishArticle1Activity extends BaseActivity implements View.OnClickListener, GridAdapter.onItem {
    //来自相册
    private static final int ALBUM_FROM = 2;
    /**
     * Source of the image last passed to startLoadImage; onActivityResult always passes
     * ALBUM_FROM, which makes the upload read from choose_img_path.
     */
    private int fromType = 1;
    public static int last_item = 0;
    /**
     * Filesystem path read from MediaStore for an album pick; it is reset to null before each
     * query, so a failed lookup leaves it empty and no upload starts.
     */
    private String choose_img_path = null;
    /**
     * Uri of the image being uploaded; the upload branch for source 1 reads its path.
     */
    private Uri mCurrentUploadUri = null;
    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    private final int INSERTIMG_CODE = 502;
    private GridAdapter grideAdapter;
    private TextView title, mTvNum;
    private RichTextEditor mContentEditText;
    private EditText mEditText,etEditText;
    private ImageView mIbMore;
    private RelativeLayout line_addImg,mAddTagLayout;
    private LinearLayout line_rootView;
    private boolean isKeyBoardUp = false;//软键盘是否已经弹起
    private boolean isEditTouch = false;//edit事件
    private CustomProgressDialog mProgressDialog;
    private TextView oldView;
    /**
     * Kept in step with mTags: a position added or removed here has its group name added or
     * removed there. The same list object is handed to GridAdapter, which uses it to show which
     * cells are selected.
     */
    private ArrayList<Integer> list = new ArrayList<>();//选中标签下标
    /**
     * Comes from the "groups" intent extra and is shared by reference with GridAdapter, so tags
     * appended in the popup appear after notifyDataSetChanged. Entry 0 acts as the "add tag" cell
     * (see setOnItem), and entry 0's name also labels the circle.
     */
    private ArrayList<CircleType> dataList;
    private ArrayList<String> mTags = new ArrayList<>();//选中标签
    private PopupWindow mPopupWindow;
    private RecyclerView mGridView;
    private TextView mOkView,mTvCircle;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_article;
    }

    @Override
    protected void initView() {
        // dataList must be set here before showPopWindow builds the adapter from it and before
        // initData reads the first group name.
        dataList = (ArrayList<CircleType>) getIntent().getSerializableExtra("groups");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            // Main-thread disk reads, disk writes and network calls are only logged, so the
            // MediaStore query in startLoadImage shows up in the log without stopping the app.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .detectNetwork()
                    .penaltyLog()
                    .build());
            // penaltyDeath ends the process when a leaked SQLite object is detected, so any cursor
            // opened in this screen must be closed, as startLoadImage does in its finally block.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedSqlLiteObjects()
                    .penaltyLog()
                    .penaltyDeath()
                    .build());
        }
    }

    @Override
    protected void initData() {
        line_addImg = (RelativeLayout) findViewById(R.id.line_addImg);
        line_rootView = findViewById(R.id.line_rootView);
        //判断软键盘弹起
        line_rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The root view height minus this layout's height grows when the soft keyboard
                // shrinks the layout; more than 500 px is taken as "keyboard up".
                int heightDiff = line_rootView.getRootView().getHeight() - line_rootView.getHeight();
                // Only reacts after the body editor was tapped (layoutClick sets isEditTouch).
                // When the keyboard later drops after having been up, both flags reset, so the
                // next shrink needs another tap before it counts.
                if (isEditTouch) {
                    if (heightDiff > 500) {
                        isKeyBoardUp = true;
                        line_addImg.setVisibility(View.VISIBLE);
                    } else {
                        if (isKeyBoardUp) {
                            isKeyBoardUp = false;
                            isEditTouch = false;
                            line_addImg.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        mTvCircle = findViewById(R.id.tv_cicle_name);
        // With no groups in the intent the circle label keeps its layout text.
        if (dataList!=null&&dataList.size()>0){
            mTvCircle.setText(dataList.get(0).getGroup_name());
        }
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back icon asks for confirmation; only the positive button finishes, and the
                // negative button just closes the dialog.
                new CommonDialog(PublishArticle1Activity.this).builder().setTitle("温馨提示").setMessage("是否放弃编辑内容")
                        .setCancelable(true)
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .setPositiveButton("放弃",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                }
                        ).show();
            }
        });
        //发布
        findViewById(R.id.tv_pub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both title and body text (as built by RichTextEditor.buildEditData) must be
                // non-empty before tags are checked.
                if (!TextUtils.isEmpty(mEditText.getText().toString()) && !TextUtils.isEmpty(mContentEditText.buildEditData())) {
                    new Intent().setClass(PublishArticle1Activity.this, PublishArticle2Activity.class);
                    if (mTags != null && mTags.size() > 0) {
                        // Joins the selected tag names with "|" and no trailing separator, e.g.
                        // ["a","b","c"] becomes "a|b|c".
                        String tag = "";
                        for (int i = 0; i < mTags.size(); i++) {
                            if (i == mTags.size() - 1) {
                                tag = tag + mTags.get(i);
                            } else {
                                tag = tag + mTags.get(i) + "|";
                            }
                        }
                        // With at least one tag chosen the article is posted straight away;
                        // otherwise the tag popup opens so the user can pick one.
                        publishCircle(tag);
                    } else {
                        //弹出标签
                        if (mTags.size() > 0) {
                            mOkView.setText("确定");
                        } else {
                            mOkView.setText("关闭");
                        }
                        // Popup hangs 5 dp below the arrow icon, the same placement used by the
                        // title click and the delayed runnable.
                        mPopupWindow.showAsDropDown(mIbMore, 0, DisplayUtils.dip2px(PublishArticle1Activity.this, 5));
                    }
                } else {
                    ToastsUtils.toastCenter(PublishArticle1Activity.this, "标题和内容均不能为空");
                }
            }
        });
        mEditText = findViewById(R.id.et_title);
        // The watcher keeps the counter label updated and cuts the title back to the length limit.
        mEditText.addTextChangedListener(mInputTextWatcher);
        mContentEditText = findViewById(R.id.et_content);
        // Focusing the title clears isEditTouch, so keyboard changes caused by the title field are
        // ignored by the layout listener.
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    isEditTouch = false;
                    line_addImg.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the body editor arms the keyboard detector through isEditTouch.
        mContentEditText.setLayoutClickListener(new RichTextEditor.LayoutClickListener() {

            @Override
            public void layoutClick() {
                isEditTouch = true;
                line_addImg.setVisibility(View.VISIBLE);
            }
        });
        mTvNum = findViewById(R.id.tv_num);
        // mIbMore is both the popup anchor and the arrow whose drawable flips between up and down
        // as the popup opens and closes.
        mIbMore = findViewById(R.id.xia);
        title = findViewById(R.id.tv_title_name);
        title.setOnClickListener(this);
        //添加图片
        findViewById(R.id.img_addPicture).setOnClickListener(this);
        //标签选择
        showPopWindow();
        // Opens the tag popup automatically half a second after setup; showAsDropDown needs the
        // anchor attached to a window, which it may not be while the activity is still being
        // created.
        mHandler.postDelayed(mRunnable, 500);
    }

    /**
     * Counts a title in display units: each character whose UTF-8 form is 3 bytes counts 1, other
     * characters count 1 per pair. For "ab中": a leaves len1 odd and adds nothing, b makes len1
     * even and adds 1, 中 adds 1, giving 2. A lone "a" gives 0, which onTextChanged shows as 1.
     */
    private int currentLeng(String temp) {
        int length = temp.length();
        int len = 0;
        int len3 = 0;
        int len1 = 0;
        for (int i = 0; i < length; i++) {
            // Each char is converted to UTF-8 separately; the count relies on the byte length of
            // that one char.
            String temp1 = temp.substring(i, i + 1);
            try {
                if (temp1.getBytes("utf-8").length == 3) {
                    len = len + 1;
                } else {
                    len1 = len1 + 1;
                    len3 = len1 % 2;
                    if (len3 == 0) {
                        len = len + 1;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return len;
    }

    /**
     * The limit in half-units: a 3-byte UTF-8 character costs 2 and others 1, so 72 matches the
     * "/36" counter (36 such characters, or 72 others).
     */
    private int MAX_LENGTH = 72;

    /**
     * Returns the longest prefix whose cost stays within MAX_LENGTH, or the whole string when it
     * fits. With 37 three-byte characters the cost reaches 74 at index 36, so the first 36 are
     * kept.
     */
    private String getLimitSubstring(String s) {
        int count = 0;
        for (int i = 0, len = s.length(); i < len; i++) {
            String temp = s.substring(i, i + 1);
            try {
                if (temp.getBytes("utf-8").length == 3) {
                    count = count + 2;
                } else {
                    count = count + 1;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The check runs after adding the current character, so s.substring(0, i) drops the
            // character that crossed the limit and everything after it.
            if (count > MAX_LENGTH) {
                return s.substring(0, i);
            }
        }
        return s;
    }

    /**
     * temp carries the text from onTextChanged to afterTextChanged for the same edit.
     */
    private TextWatcher mInputTextWatcher = new TextWatcher() {
        private String temp;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            temp = charSequence.toString();
            int len3 = currentLeng(temp);
            // Non-empty text that currentLeng rounds down to 0 (a single one-byte character) is
            // shown as 1 so the counter never reads 0 for visible text.
            if (temp.length() > 0 && len3 == 0) {
                mTvNum.setText("1" + "/36");
            } else {
                mTvNum.setText(currentLeng(temp) + "" + "/36");
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(temp)) {
                String substring = getLimitSubstring(temp);
                // setText re-enters this watcher, but the shortened text already fits, so
                // substring equals temp on that pass and no further change is made.
                if (!TextUtils.isEmpty(substring) && !substring.equals(temp)) {
                    ToastsUtils.toastCenter(PublishArticle1Activity.this, "字数已超过限制");
                    mEditText.setText(substring);
                    // Places the cursor at the end of the shortened title; setText would otherwise
                    // move it to the start.
                    mEditText.setSelection(substring.length());
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_name:
                // Button label is "confirm" when tags are selected and "close" when none are.
                if (mTags.size() > 0) {
                    mOkView.setText("确定");
                } else {
                    mOkView.setText("关闭");
                }
                mPopupWindow.showAsDropDown(mIbMore, 0, DisplayUtils.dip2px(this, 5));
                // Shows the upward arrow while the popup is open; every dismiss path in this class
                // sets it back to down.
                mIbMore.setBackgroundResource(R.drawable.icon_triangle_up);
                break;
            //插入图片
            case R.id.img_addPicture:
                // ACTION_PICK over external images; the chosen Uri comes back in onActivityResult
                // under INSERTIMG_CODE.
                Intent intent1 = new Intent(Intent.ACTION_PICK, null);
                intent1.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent1, INSERTIMG_CODE);
                break;
            //重置
            case R.id.tv_reset:
                // Clears both parallel lists together so positions and names stay in step, then
                // redraws the grid without highlights.
                list.clear();
                mTags.clear();
                grideAdapter.notifyDataSetChanged();
                break;
            //确定
            case R.id.tv_ok:
            // The confirm button and the caicai view both just close the popup; the selection
            // stays in mTags for publishing.
            case R.id.caicai:
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mIbMore.setBackgroundResource(R.drawable.icon_triangle_down);
                }
                break;
        }
    }

    //标签选择弹窗
    private void showPopWindow() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popupwindow, null);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values: full width, content height.
        mPopupWindow = new PopupWindow(popupView, -1, -2);
        //设置弹出窗体动画效果
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mAddTagLayout = popupView.findViewById(R.id.ll_addtag);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setTouchable(true);
        mGridView = popupView.findViewById(R.id.gv_hotcity);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mGridView.setLayoutManager(manager);
        // The adapter keeps references to dataList and list, so later changes to either need only
        // notifyDataSetChanged.
        grideAdapter = new GridAdapter(dataList, list);
        mGridView.setAdapter(grideAdapter);
        grideAdapter.setOnItemClick(this);
        //确定
        mOkView = (TextView) popupView.findViewById(R.id.tv_ok);
        mOkView.setOnClickListener(this);
        // A background drawable is set so that outside touches, enabled above, can dismiss the
        // popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupView.findViewById(R.id.tv_reset).setOnClickListener(this);
        TextView btnSubmit = popupView.findViewById(R.id.tv_sure);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //添加标签
                if (!TextUtils.isEmpty(etEditText.getText().toString())) {
                    mAddTagLayout.setVisibility(View.GONE);
                    // New tags go to the end of dataList with id "0", so they never take position
                    // 0, which setOnItem treats as the add-tag cell. The input row is hidden again
                    // and cleared for the next tag.
                    dataList.add(new CircleType("0", etEditText.getText().toString()));
                    grideAdapter.notifyDataSetChanged();
                    etEditText.setText("");
                }else {
                    ToastsUtils.toastCenter(PublishArticle1Activity.this,"标签不能为空");
                }
            }
        });
        etEditText = popupView.findViewById(R.id.et_tag);
        etEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard "done" action adds a tag in the same way as the submit button;
                // returning true consumes the action only for IME_ACTION_DONE.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(etEditText.getText().toString())) {
                        mAddTagLayout.setVisibility(View.GONE);
                        dataList.add(new CircleType("0", etEditText.getText().toString()));
                        grideAdapter.notifyDataSetChanged();
                        etEditText.setText("");
                    }else {
                        ToastsUtils.toastCenter(PublishArticle1Activity.this,"标签不能为空");
                    }
                    return true;
                }
                return false;
            }
        });
        // 点击外边消失
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the popup's own background close it like the confirm button.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mIbMore.setBackgroundResource(R.drawable.icon_triangle_down);
                }
            }
        });
        // Focusable lets the tag EditText inside the popup take keyboard input.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The second setSoftInputMode call replaces the first, so the popup ends up with
        // adjust-resize.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored; a null data intent also ends
        // processing.
        if (resultCode == RESULT_OK) {
            if (requestCode == INSERTIMG_CODE) {
                if (data == null)
                    return;
                Uri mLocalSelectUri = data.getData();
                startLoadImage(mLocalSelectUri, ALBUM_FROM);
            }
        }
    }

    /**
     * Resolves an image, fetches an upload token and uploads the image, then inserts its URL into
     * the editor. A null uri returns before any state changes.
     */
    private void startLoadImage(final Uri uri, int from) {
        if (uri == null)
            return;
        fromType = from;
        if (ALBUM_FROM == fromType) {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Reads the DATA column, the file path behind the content Uri; the path stays null if
            // the cursor is null, the column is missing or there are no rows.
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            choose_img_path = null;
            if (cursor != null) {
                try {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index >= 0 && cursor.moveToFirst()) {
                        choose_img_path = cursor.getString(column_index);
                    }
                } finally {
                    // Closing in finally keeps the cursor from leaking, which the StrictMode VM
                    // policy would punish with penaltyDeath.
                    cursor.close();
                }
            }
        }
        mCurrentUploadUri = uri;
        Bundle params1 = new Bundle();
        params1.putString("type", "avatar");
        params1.putString("from", "4");
        // Asks the server for an upload token; the response is expected to hold up_token,
        // file_domain and up_key.
        String request = HttpUtil.getRequestURL("image/", "get_qiniu_key?", params1);
        HttpAsyncTask task = new HttpAsyncTask(PublishArticle1Activity.this, request, "GET",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject response) throws JSONException {
                        // A response without up_token ends the callback silently with no upload.
                        if (null == response || !response.has("up_token"))
                            return;
                        String token = null;
                        String image_path = null;
                        String up_key = null;
                        try {
                            token = response.getString("up_token");
                            image_path = response.getString("file_domain");
                            up_key = response.getString("up_key");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The public URL is the percent-decoded file domain followed by the
                        // percent-decoded key, so an encoded "%2F" in either becomes "/".
                        final String url = URLDecoder.decode(image_path) + URLDecoder.decode(up_key);
                        UploadManager uploadManager = new UploadManager();
                        // Source 1 uploads from the Uri's path and source 2 from the MediaStore
                        // file path; for an album pick whose path lookup failed neither branch
                        // runs.
                        if (1 == from) {
                            uploadManager.put(mCurrentUploadUri.getPath(), up_key, token, new UpCompletionHandler() {
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info == null || !info.isOK()) {
                                        ToastsUtils.toastCenter(PublishArticle1Activity.this, "图片上传失败");
                                        return;
                                    }
                                    String image_url;
                                    if (url.contains("http://")) {
                                        image_url = url;
                                    } else {
                                        image_url = "http://" + url;
                                    }
                                    PublishArticle1Activity.this.mContentEditText.insertImageByURL(image_url);
                                }
                            }, null);
                        } else if (ALBUM_FROM == from && !TextUtils.isEmpty(choose_img_path)) {
                            // up_key names the stored object, so the server chooses where the file
                            // lands; the final null means no extra upload options.
                            uploadManager.put(new File(choose_img_path), up_key, token, new UpCompletionHandler() {
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info == null || !info.isOK()) {
                                        ToastsUtils.toastCenter(PublishArticle1Activity.this, "图片上传失败");
                                        return;
                                    }
                                    String image_url;
                                    if (url.contains("http://")) {
                                        image_url = url;
                                    } else {
                                        image_url = "http://" + url;
                                    }
                                    PublishArticle1Activity.this.mContentEditText.insertImageByURL(image_url);
                                }
                            }, null);
                        }
                    }

                    @Override
                    public void onRequestFailed(int code, String error_msg) {
                        // Token request failures show the server message; exceptions are ignored
                        // and nothing is uploaded.
                        ToastsUtils.toastCenter(PublishArticle1Activity.this, error_msg);
                    }

                    @Override
                    public void onRequestException(Exception e) {


                    }
                });
        task.execute();
    }

    /**
     * 文章发布
     */
    private void publishCircle(String tag) {
        // The dialog is created once and reused; being non-cancelable keeps the user on this
        // screen until a callback dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new CustomProgressDialog(this, R.style.dialog);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        Bundle params = new Bundle();
        params.putString("from", "4");
        // Content is whatever RichTextEditor.buildEditData produces, including inserted image
        // URLs; tags is the "|"-joined string from the publish click.
        params.putString("content", mContentEditText.buildEditData());
        params.putString("title", mEditText.getText().toString());
        params.putString("tags", tag);
        // The URL is built without parameters; the fields go to execute with the POST request.
        String request = HttpUtil.getRequestURL("v5/", "journal/pub?", null);
        HttpAsyncTask httpAsyncTask = new HttpAsyncTask(this, request, "POST",
                new HttpAsyncTask.HttpCallback() {
                    @Override
                    public void onRequestSucceed(JSONObject response) throws JSONException {
                        if (response != null) {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            ToastsUtils.toastCenter(PublishArticle1Activity.this, "发布成功");
                            Intent intent = new Intent();
                            intent.setClass(PublishArticle1Activity.this, ArticleDetailActivity.class);
                            // journal_id, title and summary from the response are passed to the
                            // detail screen, and this screen finishes so back does not return to
                            // the editor.
                            intent.putExtra("journal_id", response.getString("journal_id"));
                            intent.putExtra("title", response.getString("title"));
                            intent.putExtra("summary", response.getString("summary"));
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    public void onRequestFailed(int code, String error_msg) {
                        // Shows the server message and hides the dialog so the user can try
                        // publishing again.
                        ToastsUtils.toastCenter(PublishArticle1Activity.this, error_msg);
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onRequestException(Exception e) {
                        // On an exception the dialog is hidden with no message shown.
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                });
        httpAsyncTask.execute(params);
    }

    private Handler mHandler = new Handler();
    /**
     * Runnable behind the delayed popup opening in initData; it skips the call if the popup was
     * never built.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(mIbMore, 0, DisplayUtils.dip2px(PublishArticle1Activity.this, 5));
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled only on ACTION_DOWN; an open tag popup is closed before the discard
        // prompt appears.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            new CommonDialog(this).builder().setTitle("温馨提示").setMessage("是否放弃编辑内容")
                    .setCancelable(true)
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .setPositiveButton("放弃",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            }
                    ).show();
            // Returning true consumes the back key so the activity finishes only through the
            // dialog's positive button.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setOnItem(View view, int postition) {
        if (dataList!=null&&dataList.size()>0){
            if (postition == 0) {
                mAddTagLayout.setVisibility(View.VISIBLE);
                etEditText.requestFocus();
            } else {
                // The name is read before the toggle so the same string can be removed from or
                // added to mTags.
                String tag = dataList.get(postition).getGroup_name();
                if (list.contains(postition)) {
                    for (int i = 0; i < list.size(); i++) {
                        // list holds Integers: contains and the == here compare by value after
                        // boxing and unboxing, and remove(i) uses the int index overload, so the
                        // entry at index i is removed rather than a matching value.
                        if (postition == list.get(i)) {
                            list.remove(i);
                            // mTags.remove(String) removes the first equal name; two groups
                            // sharing a name would both map to that one entry.
                            mTags.remove(tag);
                        }
                    }
                } else {
                    // A fourth selection is refused with a toast, leaving both lists unchanged.
                    if (list.size() < 3) {
                        list.add(postition);
                        mTags.add(tag);
                    } else {
                        ToastsUtils.toastCenter(this, "标签最多为3个哦");
                    }
                }
                // The button label follows the selection count after each toggle, as on popup
                // open.
                if (mTags.size() > 0) {
                    mOkView.setText("确定");
                } else {
                    mOkView.setText("关闭");
                }
                grideAdapter.notifyDataSetChanged();
            }
        }
    }
}
