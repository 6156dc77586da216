package com.obmetra.compet.ui.moment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.recyclerview.util.DisplayUtils;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.LoginUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;
import com.obmetra.compet.utils.commonutils.ToastsUtils;
import com.obmetra.compet.view.richeditor.EmojiAdapter;
import com.obmetra.compet.view.richeditor.EmojiUtil;
import com.obmetra.compet.view.richeditor.EmojiView;
import com.obmetra.compet.view.richeditor.RichEditor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputCommentDialog extends Dialog implements TextWatcher, EmojiView.OnItem, DialogInterface.OnDismissListener, EmojiAdapter.onItem {

    @BindView(R.id.ev_emoji)
    EmojiView evEmoji;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.rv_recommend_emoji)
    RecyclerView rvRecommendEmoji;
    @BindView(R.id.et_comment_content)
    RichEditor etCommentContent;
    @BindView(R.id.tv_comment_publish)
    TextView tvCommentPublish;
    @BindView(R.id.tv_comment_replay)
    TextView tvCommentReplay;
    @BindView(R.id.tv_edit_count)
    TextView tvEditCount;
    @BindView(R.id.fl_emoji)
    FrameLayout flEmoji;

    @BindView(R.id.iv_smile)
    ImageView ivSmile;
    @BindView(R.id.fl_send)
    FrameLayout flSend;
    @BindView(R.id.v_bottom)
    View vBottom;
    private Context context;
    private String nickName;
    private Activity activity;
    private int type;
    private List<String> keyList;
    private int length;
    private EmojiKeyboard emojiKeyboard;
    private String currentCommentContent = "";

    public InputCommentDialog(Context context) {

        super(context);
        this.context = context;
    }

    public InputCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public InputCommentDialog(Context context, Activity activity, int themeResId, int type, String nickName, String currentCommentContent) {

        super(context, themeResId);
        this.context = context;
        this.activity = activity;
        this.type = type;
        this.nickName = nickName;
        this.currentCommentContent = currentCommentContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.sk_view_comment_reply, null);
        final Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //窗口完全在底部显示
        window.setGravity(Gravity.BOTTOM);
        //去除padding，不然对话框宽高无法撑满屏幕
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置宽高
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        //设置刘海屏遮盖（9.0及以上）
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= 28) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(layoutParams);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);//设置状态栏颜色为透明
        window.setNavigationBarColor(0);//设置导航栏颜色为透明
        setContentView(contentView);
        ButterKnife.bind(this);
        if (LoginUtil.getKeyboardHeight(context) > 0) {
            RelativeLayout.LayoutParams flEmojiLp = (RelativeLayout.LayoutParams) flEmoji.getLayoutParams();
            flEmojiLp.height = LoginUtil.getKeyboardHeight(context);
            flEmoji.setLayoutParams(flEmojiLp);

        } else {
            new SoftKeyboardStateWatcher(rlDialog, context).addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
                @Override
                public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                    if (DisplayUtils.isNavigationBarExist(activity)) {
                        keyboardHeightInPx += DisplayUtils.getNavigationBarHeight(activity);
                    }
                    LogcatUtil.d("InputCommentDialog", "=====:" + keyboardHeightInPx + DisplayUtils.isNavigationBarExist(activity));
                    LoginUtil.setKeyboardHeight(context, keyboardHeightInPx);
                    RelativeLayout.LayoutParams flEmojiLp = (RelativeLayout.LayoutParams) flEmoji.getLayoutParams();
                    flEmojiLp.height = keyboardHeightInPx;
                    flEmoji.setLayoutParams(flEmojiLp);
                }

                @Override
                public void onSoftKeyboardClosed() {

                }
            });
        }
        keyList = new ArrayList<>();
        keyList.add("[em_85]");
        keyList.add("[em_100]");
        keyList.add("[em_101]");
        keyList.add("[em_93]");
        keyList.add("[em_4]");
        keyList.add("[em_8]");
        keyList.add("[em_15]");
        keyList.add("[em_96]");
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 8);
        rvRecommendEmoji.setLayoutManager(linearLayoutManager);
        EmojiAdapter emojiAdapter = new EmojiAdapter(context, keyList);
        rvRecommendEmoji.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClick(this);

        if (type == 0) {
            tvCommentReplay.setVisibility(View.VISIBLE);
            tvCommentPublish.setVisibility(View.GONE);
        } else {
            tvCommentReplay.setVisibility(View.GONE);
            tvCommentPublish.setVisibility(View.VISIBLE);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        etCommentContent.addTextChangedListener(this);
        etCommentContent.requestFocus();
        etCommentContent.setFocusable(true);
        evEmoji.setOnEventItem(this);
        etCommentContent.setHint(nickName);
        etCommentContent.handleText(currentCommentContent);
        etCommentContent.setSelection(currentCommentContent.length());
        InputFilter[] filters = {emojiFilter};
        etCommentContent.setFilters(filters);
        emojiKeyboard = new EmojiKeyboard(activity, etCommentContent, evEmoji, ivSmile);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                vBottom.setVisibility(View.GONE);
            }
        }, 800);
        setOnDismissListener(this);
    }

    @OnClick({R.id.tv_comment_publish, R.id.tv_comment_replay, R.id.v_outView})
    public void onViewClicked(View view) {
        String commentContent = etCommentContent.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_comment_publish:
                if (length > 140) {
                    ToastsUtils.toastCenter(context, "文字超出140字上限");
                } else {
                    if (onEventItem != null) {
                        onEventItem.setOnPublishItem(commentContent);
                    }
                }
                break;
            case R.id.tv_comment_replay:
                if (length > 140) {
                    ToastsUtils.toastCenter(context, "文字超出140字上限");
                } else {
                    if (onEventItem != null) {
                        onEventItem.setOnReplayItem(commentContent);
                    }
                }
                break;
            case R.id.v_outView:
                dismiss();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            flSend.setVisibility(View.VISIBLE);
        } else {
            flSend.setVisibility(View.GONE);
        }
        if (etCommentContent.getLineCount() >= 3) {
            tvEditCount.setVisibility(View.VISIBLE);
        } else {
            tvEditCount.setVisibility(View.GONE);
        }
        length = TimeStampUtils.getStringCharLength(s.toString()) / 2;
        if (length > 140) {
            tvEditCount.setText(Html.fromHtml("<font color='#FF4F4F'> " + length + " </font>/140"));
        } else {
            tvEditCount.setText(length + "/140");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setOnDelete() {
        EmojiUtil.deleteEmoText(etCommentContent);
    }

    @Override
    public void setOnEmojiClick(String emoji) {
        String editContent = etCommentContent.getText().toString().trim() + emoji;
        currentCommentContent = editContent;
        etCommentContent.handleText(editContent);
        etCommentContent.setSelection(currentCommentContent.length());
    }

    private onEventItem onEventItem;

    public interface onEventItem {
        void setOnReplayItem(String content);

        void setOnPublishItem(String content);

        void setOnDismissItem(String currentCommentContent);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onEventItem != null) {
            onEventItem.setOnDismissItem(etCommentContent.getText().toString());
        }
    }

    @Override
    public void setOnItem(View view, String emoji) {
        String editContent = etCommentContent.getText().toString().trim() + emoji;
        currentCommentContent = editContent;
        etCommentContent.handleText(editContent);
        etCommentContent.setSelection(currentCommentContent.length());
    }

    public void setOnItemClick(InputCommentDialog.onEventItem onEventItem) {
        this.onEventItem = onEventItem;
    }

    InputFilter emojiFilter = new InputFilter() {
        String regex = "[^\\u0000-\\uFFFF]";
        Pattern p = Pattern.compile(regex);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher m = p.matcher(source);
            if (!m.find()) {// 如果没有找到 emoji表情
                return null;
            } else {
                ToastsUtils.toastCenter(context, "不支持该系统表情");
                return "";
            }
        }
    };
}
