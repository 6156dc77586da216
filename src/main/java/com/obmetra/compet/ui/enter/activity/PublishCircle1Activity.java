/*
 * Builds a post-composing screen with a length-limited title, a rich-text body, an anonymous
 * switch, and a popup grid of tags taken from the "groups" intent extra. Picking a gallery image
 * first asks the server for an upload token and key. The image is then uploaded with the Qiniu
 * UploadManager, and the resulting URL is inserted into the body. Publishing posts the title, the
 * built body, the pipe-joined tags and the anonymous flag, then opens the new thread's detail
 * screen. dataList, list and mTags are shared between the tag grid callbacks, the popup buttons
 * and the publish handler, and initData relies on initView having already read dataList.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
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
import com.obmetra.compet.ui.home.activity.QuestionDetailActivity;
import com.obmetra.compet.ui.home.adapter.GridAdapter;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.utils.networkutils.HttpAsyncTask;
import com.obmetra.compet.utils.networkutils.HttpUtil;
import com.obmetra.compet.view.CustomProgressDialog;
import com.obmetra.compet.view.RichTextEditor;
import com.obmetra.compet.view.SwitchButton;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for the title, the add-picture button and the popup's OK and
 * reset buttons, and as the GridAdapter item callback so tag taps arrive in setOnItem.
 */
public class PublishCircle1Activity extends BaseActivity implements OnClickListener,GridAdapter.onItem {

    public static int last_item = 0;

    private TextView mTvCircle,mTvNum;
    private RichTextEditor mContentEditText;
    private RecyclerView mGridView;
    private PopupWindow mPopupWindow;
    private ArrayList<CircleType> dataList = new ArrayList<>();
    private EditText mEditText;
    private SwitchButton btn_switch;
    private ImageView mIbMore;
    private GridAdapter grideAdapter;
    private RelativeLayout mAddTagLayout;
    private TextView mOkView;
    private EditText etEditText;
    private TextView title;
    /**
     * Set from the source argument of startLoadImage; only the value 2 triggers the MediaStore
     * path lookup.
     */
    private int fromType = 1; // 图片来源，2为系统图库
    /**
     * Reset to null on every gallery load, so a failed lookup leaves it null and the file upload
     * branch is skipped.
     */
    private String choose_img_path = null; // 选择图片后的路径
    private CustomProgressDialog mProgressDialog;


    /**
     * Remembers the Uri being uploaded so the async callback can read its path in the source-1
     * branch.
     */
    private Uri mCurrentUploadUri = null;
    /**
     * Request code for the gallery pick; onActivityResult matches on this same value.
     */
    private final int INSERTIMG_CODE = 502;// 回调
    private LinearLayout line_rootView;
    private RelativeLayout line_addImg;
    /**
     * isEditTouch arms keyboard tracking when the body editor is tapped, and isKeyBoardUp records
     * that the keyboard was seen open so its closing can be detected once.
     */
    private boolean isKeyBoardUp;
    private boolean isEditTouch;
    /**
     * Sent as the string "0" or "1" in the publish request and toggled by the switch.
     */
    private String is_anonymous = "0";//是否匿名，默认否
    private TextView oldView;

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_publish_circle1;
    }

    @Override
    protected void initView() {
        // Unchecked cast of the intent extra; the result may be null when the extra is absent,
        // which the null checks in initData and setOnItem allow for.
        dataList = (ArrayList<CircleType>) getIntent().getSerializableExtra("groups");

        // 设置android.os.StrictMode
        if (Build.VERSION.SDK_INT >= 11) {
            // The thread policy only logs disk and network access on this thread, while the VM
            // policy adds penaltyDeath, so a leaked SQLite object ends the process.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
                    .penaltyLog().build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedSqlLiteObjects()
                    .penaltyLog().penaltyDeath().build());
        }
    }

    @Override
    protected void initData() {
        line_addImg = (RelativeLayout) findViewById(R.id.line_addImg);
        line_rootView = (LinearLayout) findViewById(R.id.line_rootView);
        // 键盘监听
        line_rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // When the soft keyboard resizes the layout, the content shrinks while the root
                // keeps its height. For example, a root of 2000 px with content of 1200 px gives
                // 800, which is above the raw-pixel threshold of 500 and is read as keyboard up.
                int heightDiff = line_rootView.getRootView().getHeight() - line_rootView.getHeight();

                if (isEditTouch) {
                    if (heightDiff > 500) {// 说明键盘是弹出状态
                        isKeyBoardUp = true;
                        line_addImg.setVisibility(View.VISIBLE);
                    } else {
                        // Reacts only to a close that follows a seen open, then clears both flags
                        // so later layout passes are ignored until the body editor is tapped
                        // again.
                        if (isKeyBoardUp) {// 说明键盘是回弹状态
                            isKeyBoardUp = false;
                            isEditTouch = false;
                            line_addImg.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
        mTvCircle = (TextView) findViewById(R.id.tv_cicle_name);
        if (dataList != null && dataList.size() > 0) {
            mTvCircle.setText(dataList.get(0).getGroup_name());
        }
        // The toolbar back arrow asks for confirmation; the negative button does nothing and the
        // positive one finishes the activity, the same as the hardware back key in onKeyDown.
        findViewById(R.id.iv_left).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonDialog(PublishCircle1Activity.this).builder().setTitle("温馨提示").setMessage("是否放弃编辑内容").setCancelable(true).setNegativeButton
                        ("取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("放弃", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            }
        });
        btn_switch = (SwitchButton)findViewById(R.id.btn_switch);
        btn_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                if (isChecked) {
                    is_anonymous = "1";
                } else {
                    is_anonymous = "0";
                }
            }
        });
        // Publishing needs a non-empty title and non-empty built body. With at least one tag
        // selected, it sends the tags; with none, it opens the tag popup instead so a tag can be
        // picked first.
        findViewById(R.id.tv_pub).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mEditText and mContentEditText are assigned further down in initData, which
                // finishes before any click can reach this listener.
                if (!TextUtils.isEmpty(mEditText.getText().toString()) && !TextUtils.isEmpty(mContentEditText.buildEditData())) {
                    if (mTags != null && mTags.size() > 0) {
                        String tags = "";
                        for (int i = 0;i < mTags.size();i++) {
                            // The separator is added after every tag except the last, so
                            // ["a","b","c"] becomes "a|b|c" and a single tag is sent with no "|".
                            if (i == mTags.size() - 1) {
                                tags += mTags.get(i);
                            } else {
                                tags += mTags.get(i) + "|";
                            }
                        }
                        publishCircle(tags);
                    } else {
                        if (mTags.size() > 0) {
                            mOkView.setText("确定");
                        } else {
                            mOkView.setText("关闭");
                        }
                        // The popup is anchored under the arrow icon, offset 5 dp downward.
                        mPopupWindow.showAsDropDown(mIbMore, 0, DisplayUtils.dip2px(PublishCircle1Activity.this, 5));
                    }
                } else {
                    ToastsUtils.toastCenter(PublishCircle1Activity.this, "标题和内容均不能为空");
                }
            }
        });
        mEditText = (EditText) findViewById(R.id.et_title);
        // The watcher keeps the counter label up to date and trims the title to MAX_LENGTH cost
        // units.
        mEditText.addTextChangedListener(mInputTextWatcher);
        mContentEditText = (RichTextEditor) findViewById(R.id.et_content);
        // Focusing the title turns off keyboard tracking, which is meant only for the body editor.
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isEditTouch = false;
                    line_addImg.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the body editor arms the keyboard listener above.
        mContentEditText.setLayoutClickListener(new RichTextEditor.LayoutClickListener() {

            @Override
            public void layoutClick() {
                isEditTouch = true;
                line_addImg.setVisibility(View.VISIBLE);
            }
        });
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mIbMore = (ImageView) findViewById(R.id.xia);
        title = findViewById(R.id.tv_title_name);
        title.setOnClickListener(this);
        findViewById(R.id.img_addPicture).setOnClickListener(this);
        // Builds the popup once here; every later open reuses this same window and its views.
        showPopWindow();
        // Opens the tag picker automatically 500 ms after setup, giving the anchor view time to be
        // attached to a window before showAsDropDown runs.
        mHandler.postDelayed(mRunnable, 500);
    }

    /**
     * Created during field initialisation on the thread constructing the activity, so the posted
     * runnable runs on that thread's looper.
     */
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(mIbMore, 0, DisplayUtils.dip2px(PublishCircle1Activity.this, 5));
            }
        }
    };


    /**
     * Adapter positions of the selected tags, passed to GridAdapter and kept in step with mTags;
     * at most 3 entries.
     */
    private ArrayList<Integer> list = new ArrayList<>();

    /**
     * Names of the selected tags in the order they were picked; joined with "|" on publish.
     */
    private ArrayList<String> mTags = new ArrayList<>();


    /**
     * Limit in cost units: a character whose UTF-8 form is 3 bytes costs 2 and any other costs 1,
     * so the counter shows MAX_LENGTH/2 = 36 as the word limit.
     */
    private int MAX_LENGTH = 72;// 最大字符数
    // 输入限制
    private TextWatcher mInputTextWatcher = new TextWatcher() {
        // 记录输入框的内容
        private String temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cached so afterTextChanged can check the same text after the edit is applied.
            temp = s.toString();
            int leng = currentLeng(temp);
            // currentLeng counts non-3-byte characters in pairs, so a lone "a" scores 0; this
            // branch shows "1/36" instead of "0/36" for non-empty text.
            if (temp.length() > 0 && leng == 0) {
                mTvNum.setText("1" + "/" +(MAX_LENGTH /2));
            } else {
                mTvNum.setText(currentLeng(temp) + "/" + MAX_LENGTH/2);
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // setText re-enters this watcher, but the trimmed text is within the limit, so on that
            // pass the substring equals temp and nothing is set again. The selection is moved to
            // the end because setText resets the cursor.
            if (!TextUtils.isEmpty(temp)) {
                String stringLenghtLimitation = getLimitSubstring(temp);
                if (!TextUtils.isEmpty(stringLenghtLimitation) && !stringLenghtLimitation.equals(temp)) {
                    ToastsUtils.toastCenter(PublishCircle1Activity.this,"字数已超过限制");
                    mEditText.setText(stringLenghtLimitation);
                    mEditText.setSelection(stringLenghtLimitation.length());
                }
            }
        }
    };

    //计算字符串（带有中文、英文数字、符号）字数
    private int currentLeng(String str) {
        // Each character is encoded as UTF-8 on its own. A 3-byte character adds one word; any
        // other character adds one word every second time. For example, "ab中c" gives b→1, 中→2, and
        // c is the third non-3-byte character, so the result is 2.
        int lenght = str.length(); // 输入的字符数，一个汉字算一个字符
        int Chinese = 0; // 字数
        int j = 0; //英文、数字、标点数，两个算一个字
        for (int i = 0; i < lenght; i++) {
            String temp = str.substring(i, i + 1);
            try {
                if (temp.getBytes("utf-8").length == 3) {
                    Chinese++;  // 算一个汉字
                } else {
                    j++;
                    if (j % 2 == 0) {// 每两个非汉字字符算一个字
                        Chinese++;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this handler is not
                // reached in practice.
                e.printStackTrace();
            }
        }
        return Chinese;
    }

    //截取不超过最大字符数的子串，汉字算两个字符
    private String getLimitSubstring(String s) {
        // Adds 2 per 3-byte character and 1 per other character, and returns the prefix before the
        // first character that pushes the total past MAX_LENGTH. For example, 36 CJK characters
        // total 72 and are kept whole, while a 37th brings the total to 74 and is cut, returning
        // substring(0, 36).
        int lenght = s.length();
        int Chinese = 0;// 字符数
        for (int i = 0; i < lenght; i++) {
            String temp = s.substring(i, i + 1);
            try {
                if (temp.getBytes("utf-8").length == 3) {
                    Chinese = Chinese + 2;// 算一个汉字
                } else {
                    Chinese++;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (Chinese > MAX_LENGTH) {
                return s.substring(0, i);
            }
        }
        return s;
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id for every view that registered this activity as its click
        // listener.
        switch (v.getId()) {
            // Clears positions and names together so the adapter's highlighted cells and the tags
            // to be sent stay in agreement.
            case R.id.tv_reset:
                list.clear();
                mTags.clear();
                grideAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_title_name:
                // The popup button reads as confirm when a tag is selected and as close when none
                // is, matching setOnItem and the publish path.
                if (mTags.size() > 0) {
                    mOkView.setText("确定");
                } else {
                    mOkView.setText("关闭");
                }
                mPopupWindow.showAsDropDown(mIbMore, 0, DisplayUtils.dip2px(PublishCircle1Activity.this, 5));
                // The arrow icon flips up while the popup is open and is set back down wherever
                // the popup is dismissed by these handlers.
                mIbMore.setBackgroundResource(R.drawable.icon_triangle_up);
                break;
            case R.id.tv_ok:
            // Both ids only dismiss an open popup; the selected tags stay as they are.
            case R.id.caicai:
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mIbMore.setBackgroundResource(R.drawable.icon_triangle_down);
                }
                break;
            case R.id.img_addPicture:
                // Opens the system picker for images; the chosen Uri returns through
                // onActivityResult under INSERTIMG_CODE.
                Intent i = new Intent(Intent.ACTION_PICK, null);
                i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(i, INSERTIMG_CODE);
                break;
        }
    }

    /**
     * 初始化popupWindow
     */
    private void showPopWindow() {
        // Inflated with no parent, so the size comes from the PopupWindow constructor below: full
        // width and content height.
        View popView = LayoutInflater.from(this).inflate(R.layout.popupwindow, null);
        //  设置弹出窗体的宽度和高度
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAddTagLayout = (RelativeLayout) popView.findViewById(R.id.ll_addtag);
        //  设置点击pop外侧消失,
        mPopupWindow.setOutsideTouchable(true);
        //  设置pop弹出的动画
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // Two-column tag grid; the activity mutates dataList and list itself and then calls
        // notifyDataSetChanged so the grid redraws.
        mGridView = (RecyclerView) popView.findViewById(R.id.gv_hotcity);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mGridView.setLayoutManager(gridLayoutManager);
        grideAdapter = new GridAdapter(dataList, list);
        mGridView.setAdapter(grideAdapter);
        grideAdapter.setOnItemClick(this);
        //  设置pop的背景图片
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // A new tag is appended to the end of dataList with id "0" but is not selected; the input
        // row is hidden and cleared for the next entry.
        TextView mTvSure = (TextView) popView.findViewById(R.id.tv_sure);
        mTvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etEditText.getText().toString())) {
                    mAddTagLayout.setVisibility(View.GONE);
                    dataList.add(new CircleType("0", etEditText.getText().toString()));
                    grideAdapter.notifyDataSetChanged();
                    etEditText.setText("");
                } else {
                    ToastsUtils.toastCenter(PublishCircle1Activity.this, "标签不能为空");
                }
            }
        });
        etEditText = (EditText) popView.findViewById(R.id.et_tag);
        etEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME Done key repeats the confirm button's logic; returning true consumes
                // Done, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(etEditText.getText().toString())) {
                        mAddTagLayout.setVisibility(View.GONE);
                        dataList.add(new CircleType("0", etEditText.getText().toString()));
                        grideAdapter.notifyDataSetChanged();
                        etEditText.setText("");
                    } else {
                        ToastsUtils.toastCenter(PublishCircle1Activity.this, "标签不能为空");
                    }
                    return true;
                }
                return false;
            }
        });

        // A tap on the popup's root view, outside any child that handles its own clicks, closes
        // the popup and resets the arrow.
        popView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    mIbMore.setBackgroundResource(R.drawable.icon_triangle_down);
                }
            }
        });
        // Its label is switched between two texts by the selection state, and a click on it
        // dismisses the popup through onClick.
        mOkView = (TextView) popView.findViewById(R.id.tv_ok);
        mOkView.setOnClickListener(this);
        popView.findViewById(R.id.tv_reset).setOnClickListener(this);
        // 设置PopupWindow可获得焦点
        mPopupWindow.setFocusable(true);
        // 设置PopupWindow输入法状态
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // 设置PopupWindow输入法模式
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only a successful result with data continues.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case INSERTIMG_CODE: // 图库选择
                    if (data == null) {
                        return;
                    }
                    // 相册图片选取
                    Uri mImageCaptureUri = data.getData();
                    // Gallery results always use source 2, so the file path is resolved through
                    // MediaStore before uploading.
                    startLoadImage(mImageCaptureUri, 2);
                    break;
            }
        }
    }

    // 图片处理
    private void startLoadImage(Uri picUri, int from) {
        // Copied into a final local so the anonymous callbacks read the source of this call even
        // if fromType is changed by a later one.
        final int start_load_image_from = from;
        if (picUri != null) {
            fromType = from;
            if (2 == fromType) {
                // Asks the content resolver for the DATA column to get a file path. If the cursor
                // is missing or has no row, choose_img_path stays null.
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(picUri, proj, null, null, null);
                choose_img_path = null;
                if (cursor != null) {
                    try {
                        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        // The column index check and moveToFirst guard against a cursor without
                        // that column or without rows.
                        if (column_index >= 0 && cursor.moveToFirst()) {
                            choose_img_path = cursor.getString(column_index);
                        }
                    } finally {
                        // Always closed, because the StrictMode VM policy set in initView kills
                        // the process on a leaked cursor.
                        cursor.close();
                    }
                }
            }
            mCurrentUploadUri = picUri;
            Bundle params = new Bundle();
            params.putString("type", "avatar");
            params.putString("from", "4");
            // The first request fetches the upload token, upload key and file domain from the
            // server; the image itself is sent only after this succeeds.
            String url = HttpUtil.getRequestURL("image/", "get_qiniu_key?", params);
            new HttpAsyncTask(this, url, "GET", new HttpAsyncTask.HttpCallback() {
                @Override
                public void onRequestSucceed(JSONObject result) throws JSONException {
                    // Only up_token is checked with has(); the other two fields are read inside
                    // the try and stay null if reading them throws.
                    if (result != null && result.has("up_token")) {
                        String up_token = null;
                        String file_domain = null;
                        String up_key = null;
                        try {
                            up_token = result.getString("up_token");
                            file_domain = result.getString("file_domain");
                            up_key = result.getString("up_key");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The public URL is the decoded domain followed by the decoded key,
                        // computed before upload and captured by both completion handlers.
                        String url = URLDecoder.decode(file_domain) + URLDecoder.decode(up_key);
                        UploadManager UploadManager = new UploadManager();
                        // Source 1 uploads from the Uri's path and source 2 from the resolved
                        // gallery file; in both cases the image is inserted only after a
                        // successful upload.
                        if (1 == start_load_image_from) {
                            // The image is inserted into the editor by URL once the upload
                            // completes successfully.
                            UploadManager.put(mCurrentUploadUri.getPath(), up_key, up_token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // A missing or failed upload response shows a toast and leaves
                                    // the editor unchanged.
                                    if (info == null || !info.isOK()) {
                                        ToastsUtils.toastCenter(PublishCircle1Activity.this, "图片上传失败");
                                        return;
                                    }
                                    String imgUrl = url.contains("http://") ? url : "http://" + url;
                                    mContentEditText.insertImageByURL(imgUrl);
                                }
                            }, null);
                        } else if (2 == start_load_image_from && !TextUtils.isEmpty(choose_img_path)) {
                            UploadManager.put(new File(choose_img_path), up_key, up_token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info == null || !info.isOK()) {
                                        ToastsUtils.toastCenter(PublishCircle1Activity.this, "图片上传失败");
                                        return;
                                    }
                                    String imgUrl = url.contains("http://") ? url : "http://" + url;
                                    mContentEditText.insertImageByURL(imgUrl);
                                }
                            }, null);
                        }
                    }
                }

                @Override
                public void onRequestFailed(int errorNo, String strMsg) {
                    // Shows the server's message as a toast.
                    ToastsUtils.toastCenter(PublishCircle1Activity.this, strMsg);
                }

                @Override
                public void onRequestException(Exception e) {

                }
            }).execute();
        }
    }

    /**
     * 发帖接口
     */
    private void publishCircle(String tags) {
        // Created once and reused on later publishes; it is not cancelable, so it stays up until
        // one of the three callbacks dismisses it.
        if ( mProgressDialog== null) {
            mProgressDialog = new CustomProgressDialog(PublishCircle1Activity.this,R.style.dialog );
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
        Bundle params = new Bundle();
        params.putString("from", "4");
        // The body is rebuilt from the editor at send time, so it reflects images already inserted
        // by completed uploads.
        params.putString("content", mContentEditText.buildEditData());
        params.putString("title", mEditText.getText().toString());
        params.putString("tags", tags);
        params.putString("is_anonymous", is_anonymous);
        // The URL carries no query parameters; the form fields travel in the Bundle passed to
        // execute.
        String url = HttpUtil.getRequestURL("v5/", "thread/pub?", null);
        new HttpAsyncTask(PublishCircle1Activity.this, url, "POST", new HttpAsyncTask.HttpCallback() {
            @Override
            public void onRequestSucceed(JSONObject result) throws JSONException {
                // On a non-null result, the dialog closes, the new thread's id is handed to the
                // detail screen, and this screen finishes so back does not return to the draft.
                if (result != null) {
                    if (mProgressDialog != null) {
                        if (mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                    }
                    ToastsUtils.toastCenter(PublishCircle1Activity.this, "发布成功");
                    Intent intent = new Intent();
                    intent.setClass(PublishCircle1Activity.this, QuestionDetailActivity.class);
                    intent.putExtra("thread_id", result.getString("thread_id"));
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onRequestFailed (int errorNo, String strMsg){
                // Failures only close the dialog; the draft stays intact, so publish can be
                // pressed again.
                if (mProgressDialog != null) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onRequestException(Exception e){
                if (mProgressDialog != null) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            }
        }).execute(params);
    }

    // 在Activity里监听按键动作（屏蔽返回键）
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press: an open popup is closed first, then the same discard prompt as
        // the toolbar arrow is shown, and returning true stops the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            new CommonDialog(PublishCircle1Activity.this).builder().setTitle("温馨提示").setMessage("是否放弃编辑内容").setCancelable(true).setNegativeButton
                    ("取消", new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).setPositiveButton("放弃", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }).show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void setOnItem(View view, int position) {
        // Position 0 opens the add-tag row and focuses its input instead of being selectable;
        // every other position toggles that tag's selection.
        if (dataList != null && dataList.size() > 0) {
            if (position == 0) {
                mAddTagLayout.setVisibility(View.VISIBLE);
                etEditText.requestFocus();
            } else {
                // The name is read from dataList at tap time and later removed from mTags by
                // value, matching the first entry with the same name.
                String tagName = dataList.get(position).getGroup_name();
                // Deselecting is checked first, so a selected tag can still be removed when 3 are
                // already chosen.
                if (list.contains(position)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (position == list.get(i)) {
                            list.remove(i);
                            mTags.remove(tagName);
                        }
                    }
                } else {
                    // With 3 tags selected, tapping an unselected one only shows a toast, and list
                    // and mTags stay unchanged.
                    if (list.size() < 3) {
                        list.add(position);
                        mTags.add(tagName);
                    } else {
                        ToastsUtils.toastCenter(this, "标签最多为3个哦");
                    }
                }
                // Refreshes the popup button label and redraws the grid so the highlighted cells
                // follow list.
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
