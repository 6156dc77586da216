package com.obmetra.compet.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 话题卡片弹窗：显示生成的卡片图片，"保存图片并打开微信"按钮回调OnItem，"取消"关闭
 */
public class TopicPageShareDialog extends Dialog {

    public interface OnItem {
        void savePictureAndOpenWeChat();
    }

    private final ImageView ivCard;
    private OnItem onItem;

    public TopicPageShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ivCard = new ImageView(context);
        ivCard.setAdjustViewBounds(true);
        content.addView(ivCard, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvSave = button(context, "保存图片并打开微信", Color.parseColor("#22BFA7"), Color.WHITE, density);
        tvSave.setOnClickListener(v -> {
            dismiss();
            if (onItem != null) {
                onItem.savePictureAndOpenWeChat();
            }
        });
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
        saveParams.topMargin = (int) (16 * density);
        content.addView(tvSave, saveParams);

        TextView tvCancel = button(context, "取消", Color.WHITE, Color.parseColor("#333333"), density);
        tvCancel.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density));
        cancelParams.topMargin = (int) (10 * density);
        content.addView(tvCancel, cancelParams);

        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView button(Context context, String text, int background, int textColor, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(textColor);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        shape.setCornerRadius(22 * density);
        button.setBackground(shape);
        return button;
    }

    public void setOnItemClick(OnItem onItem) {
        this.onItem = onItem;
    }

    public void setBitmap(Bitmap bitmap) {
        ivCard.setImageBitmap(bitmap);
    }
}
