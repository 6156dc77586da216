/*
 * Shows a click-order image captcha in a dialog. setData decodes a Base64 image, scales its view
 * by 1.7 and shows the target sequence as text. Each tap on the image records a point scaled back
 * by 1.7 and drops a numbered marker there. The taps go into user_sequence_data, which clearData
 * creates or empties and which must exist before the first tap. The sure button hands that list
 * and the captcha id to the OnItem callback, the reset button asks the callback for a new puzzle,
 * and cancel dismisses the dialog and removes the markers. builder must run first, then clearData
 * and setData, then show.
 */
package com.obmetra.compet.ui.college.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmetra.compet.R;
import com.obmetra.compet.ui.enter.entity.ImageVerifyBean;
import com.obmetra.compet.ui.home.entity.VerifyGetCode;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.view.CommonImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出的Dialog
 */
public class ImageVerifyDialog implements View.OnClickListener {
    //上下文对象
    private Context context;
    //弹窗对象
    private Dialog dialog;
    //展示布局
    private RelativeLayout rl_dialog;
    //关闭
    private ImageView iv_close;
    //刷新
    private ImageView iv_reset;
    //验证图片
    private CommonImageView iv_verify_image;
    //文字描述
    private TextView tv_describe;
    //点击位置上标记序号的View集合
    private List<View> views;
    //确定按钮
    private TextView tv_sure;
    //主图
    private RelativeLayout rl_image;
    //设置顺序的集合
    private List<VerifyGetCode> user_sequence_data;
    //屏幕显示对象
    private Display display;

    /**
     * Keeps the context and reads the default display; nothing is inflated until builder runs, so
     * every other method needs builder to have been called first.
     */
    public ImageVerifyDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * 功能：建立弹出对话框
     *
     * @return ImageVerifyDialog
     */
    public ImageVerifyDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_image_verify, null);

        // 获取自定义Dialog布局中的控件
        rl_dialog = view.findViewById(R.id.rl_dialog);
        iv_verify_image = view.findViewById(R.id.iv_verify_image);
        iv_close = view.findViewById(R.id.iv_close);
        iv_reset = view.findViewById(R.id.iv_reset);
        tv_describe = view.findViewById(R.id.tv_describe);
        rl_image = view.findViewById(R.id.rl_image);
        tv_sure = view.findViewById(R.id.tv_sure);
        iv_close.setOnClickListener(this);
        iv_reset.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        views = new ArrayList<>();
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 调整dialog背景大小
        rl_dialog.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only ACTION_DOWN does any work, but true is returned for every event, so the image
        // consumes the whole gesture and each tap adds exactly one point.
        iv_verify_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Dividing by 1.7 undoes the 1.7 scale applied in setData, so points are
                        // in the image's config coordinates; e.g. a tap at x=170 in a view 510
                        // wide (config width 300) stores x=100.
                        int x = (int) ((double) event.getX() / 1.7);
                        int y = (int) ((double) event.getY() / 1.7);
                        VerifyGetCode verifyGetCode = new VerifyGetCode(x, y);
                        // user_sequence_data is null until clearData has run, so that call must
                        // come before the first tap.
                        user_sequence_data.add(verifyGetCode);
                        TextView textView = new TextView(context);
                        textView.setWidth(80);
                        textView.setHeight(80);
                        // The label is the list size after the add, giving 1 for the first tap, 2
                        // for the second, and so on.
                        textView.setText(user_sequence_data.size() + "");
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView.setTextSize(20);
                        textView.setGravity(Gravity.CENTER);
                        textView.setIncludeFontPadding(false);
                        textView.setBackgroundResource(R.drawable.bg_circle12_ffffff_22bfa7_solid);
                        rl_image.addView(textView);
                        views.add(textView);
                        // The marker is placed in unscaled view pixels, not the divided values,
                        // offset by 20 from the touch point.
                        textView.setX(event.getX() - 20);
                        textView.setY(event.getY() - 20);
                        LogcatUtil.d("坐标", "x: " + x + "   y: " + y);
                        LogcatUtil.d("坐标", "getRawx: " + (int) event.getRawX() + "   getRawY: " + (int) event.getRawY());
                        break;
                }
                return true;
            }
        });
        return this;
    }

    /**
     * Empties the tap list, or creates it on first use, and detaches the recorded markers from the
     * image container so numbering restarts at 1.
     */
    public void clearData() {
        if (user_sequence_data != null) {
            user_sequence_data.clear();
        } else {
            user_sequence_data = new ArrayList<>();
        }
        for (int i = 0; i < views.size(); i++) {
            // Markers are removed from rl_image, the same container onTouch added them to.
            rl_image.removeView(views.get(i));
        }
    }

    /**
     * Stores the bean for the sure button, decodes the picture and sets the caption; the image
     * text must contain a comma, as in a data URI, since only the text between the first and
     * second comma is Base64-decoded.
     */
    public ImageVerifyDialog setData(ImageVerifyBean imageVerifyBean) {
        this.imageVerifyBean = imageVerifyBean;
        String[] finals = imageVerifyBean.getImage().split(",");
        byte[] decodedString = Base64.decode(finals[1], Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        iv_verify_image.setImageBitmap(decodedByte);
        ViewGroup.LayoutParams lp;
        lp = iv_verify_image.getLayoutParams();
        // Both sides are scaled by 1.7, e.g. a 300 by 150 config gives a 510 by 255 view, matching
        // the divisor used in onTouch.
        lp.width = (int) ((double) imageVerifyBean.getConfig().getWidth() * 1.7);
        lp.height = (int) ((double) imageVerifyBean.getConfig().getHeight() * 1.7);
        iv_verify_image.setLayoutParams(lp);
        List<String> target_sequence = imageVerifyBean.getTarget_sequence();
        String content = "";
        // The target words are joined with no separator, so ["A","B","C"] is shown as "ABC".
        for (int i = 0; i < target_sequence.size(); i++) {
            content = content + target_sequence.get(i);
        }
        //加载字体
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/SourceHanSerifCN-Bold.otf");
        tv_describe.setTypeface(typeface);
        tv_describe.setText(content);
        return this;
    }

    private ImageVerifyBean imageVerifyBean;

    //刷新和确认验证的回调
    public interface OnItem {
        /**
         * resetSlide is fired by the reset button; verifySlide by the sure button, with the
         * captcha id and the live tap list itself rather than a copy.
         */
        void resetSlide();

        void verifySlide(String captcha_id, List<VerifyGetCode> user_sequence_data);
    }

    private OnItem onItem;

    public ImageVerifyDialog setOnItemClick(OnItem onItem1) {
        this.onItem = onItem1;
        return this;
    }

    /**
     * 功能:设置是否可以按取消按钮关闭dialog
     */
    public ImageVerifyDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 功能:关闭dialog
     */
    public void cancel() {
        // Dismisses and then removes the markers; the close button only dismisses, so its markers
        // stay until clearData or cancel runs.
        dialog.dismiss();
        for (int i = 0; i < views.size(); i++) {
            rl_image.removeView(views.get(i));
        }
    }

    /**
     * 功能:显示Dialog
     */
    public void show() {
        dialog.show();
    }

    public boolean isShow(){
        return dialog.isShowing();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                //关闭
                dialog.dismiss();
                break;
            case R.id.iv_reset:
                //重置图片
                if (onItem != null) {
                    onItem.resetSlide();
                }
                break;
            case R.id.tv_sure:
                //确定图片验证
                if (onItem != null) {
                    // imageVerifyBean is set only by setData, so setData must have run before the
                    // sure button is pressed.
                    onItem.verifySlide(imageVerifyBean.getCaptcha_id(), user_sequence_data);
                }
                break;
            default:
                break;
        }
    }
}
