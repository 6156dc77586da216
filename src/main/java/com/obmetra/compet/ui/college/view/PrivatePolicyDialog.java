/*
 * Builds a policy prompt dialog with an optional title, a content area for styled, tappable text,
 * and two text buttons. builder() must run first, because it inflates the layout, finds the views
 * and creates the Dialog that every setter and show() use. Each setter hides its view when given
 * null and returns this for chaining. Both button setters wrap the caller's listener, so the
 * dialog dismisses after that listener returns.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class PrivatePolicyDialog  {
    /**
     * One span instance, created in the constructor, is reused on every call to setContent.
     */
    private NoUnderlineSpan noUnderlineSpan;
    private Context context;
    private Dialog dialog;
    private LinearLayout ll_dialog;
    private TextView tv_title;
    private TextView tv_content;

    private TextView tv_look;
    private TextView tv_enter;
    private Display display;


    public PrivatePolicyDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        noUnderlineSpan = new NoUnderlineSpan();
    }

    public PrivatePolicyDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_private_policy, null);

        // 获取自定义Dialog布局中的控件
        ll_dialog =  view.findViewById(R.id.ll_dialog);
        tv_title =  view.findViewById(R.id.tv_title);
        tv_content =  view.findViewById(R.id.tv_content);
        tv_look =  view.findViewById(R.id.tv_look);
        tv_enter =  view.findViewById(R.id.tv_enter);

        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The link movement method, set last, is the one in effect, so clickable spans inside the
        // content answer taps. The transparent highlight keeps a tapped span from being tinted.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setHighlightColor(Color.TRANSPARENT);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // After the content view is set, the root layout is given WRAP_CONTENT in both directions,
        // so the dialog takes the size of its content.
        dialog.setContentView(view);




        // 调整cancel、dismiss区域
        ll_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return  this;
    }

    public PrivatePolicyDialog setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        return this;
    }

    /**
     * A null title hides the title view, while any other string, including an empty one, shows it.
     */
    public PrivatePolicyDialog setTitle(String title) {
        if (title == null) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        return this;
    }

    public PrivatePolicyDialog setContent(SpannableStringBuilder builder) {
        if (builder == null) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(builder);
        }
        // The span covers whatever text the view holds after the branch above, from 0 to its full
        // length; for example, a 120-character text gets the span over 0..120.
        // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span, but not text
        // appended at the end.
        if (tv_content.getText() instanceof Spannable) {
            Spannable sp = (Spannable) tv_content.getText();
            sp.setSpan(noUnderlineSpan, 0, sp.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * The text controls only the button's visibility and label, and the click handler is installed
     * in both cases. The listener must be non-null, because it is called directly before the
     * dismiss.
     */
    public PrivatePolicyDialog setPositiveButton(String text,
                                                 final View.OnClickListener listener) {

        if (text == null) {
            tv_enter.setVisibility(View.GONE);
        } else {
            tv_enter.setVisibility(View.VISIBLE);
            tv_enter.setText(text);
        }
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * The same pattern as the positive button, applied to tv_look: the caller's listener runs
     * first, then the dialog dismisses.
     */
    public PrivatePolicyDialog setNegativeButton(String text, final View.OnClickListener listener) {

        if (text == null) {
            tv_look.setVisibility(View.GONE);
        } else {
            tv_look.setVisibility(View.VISIBLE);
            tv_look.setText(text);
        }
        tv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });

        return this;
    }

    public void show() {
        dialog.show();
    }


}
