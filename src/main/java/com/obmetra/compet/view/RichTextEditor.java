package com.obmetra.compet.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

/**
 * 图文混排编辑器：文字段与图片依次排列，插入图片时放在当前输入段之后并接一个新的输入段；
 * buildEditData()按顺序给出内容，文字为原文，图片为<img src="地址"/>。
 */
public class RichTextEditor extends ScrollView {

    public interface LayoutClickListener {
        void layoutClick();
    }

    private final LinearLayout allLayout;
    private EditText lastFocusEdit;
    private LayoutClickListener layoutClickListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        allLayout.setOnClickListener(v -> {
            if (lastFocusEdit != null) {
                lastFocusEdit.requestFocus();
            }
            if (layoutClickListener != null) {
                layoutClickListener.layoutClick();
            }
        });
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText("请输入内容");
        allLayout.addView(lastFocusEdit);
    }

    public void setLayoutClickListener(LayoutClickListener listener) {
        this.layoutClickListener = listener;
    }

    private EditText createEditText(String hint) {
        EditText editText = new EditText(getContext());
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setHint(hint);
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                lastFocusEdit = (EditText) v;
                if (layoutClickListener != null) {
                    layoutClickListener.layoutClick();
                }
            }
        });
        return editText;
    }

    /**
     * Puts the image after the text piece being edited, followed by a new text piece.
     */
    public void insertImageByURL(String url) {
        int index = allLayout.indexOfChild(lastFocusEdit) + 1;
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setTag(url);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        allLayout.addView(imageView, index);
        Glide.with(getContext()).load(url).into(imageView);
        EditText next = createEditText("");
        allLayout.addView(next, index + 1);
        next.requestFocus();
        lastFocusEdit = next;
    }

    /**
     * The content in order: text pieces as written, images as <img src="url"/>.
     */
    public String buildEditData() {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    data.append(text);
                }
            } else if (child instanceof ImageView && child.getTag() != null) {
                data.append("<img src=\"").append(child.getTag()).append("\"/>");
            }
        }
        return data.toString();
    }
}
