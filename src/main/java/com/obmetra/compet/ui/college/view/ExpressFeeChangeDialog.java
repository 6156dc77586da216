/*
 * Wraps a Dialog telling the user that a delivery address cannot be changed, offering either two
 * full-width actions or a single acknowledgement button. builder must be called first, because it
 * creates the Dialog and finds the views every other method uses. The chained setters then set
 * text, layout and click handlers, and show displays the dialog. Each button runs its listener and
 * then dismisses the dialog.
 */
package com.obmetra.compet.ui.college.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.compet.R;

public class ExpressFeeChangeDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout llDialog;
    private TextView tvTitle,tvMessage,tvPrimary,tvSecondary;

    public ExpressFeeChangeDialog(Context context) {
        this.context = context;
    }

    /**
     * The layout is inflated without a parent, so its root size is set here. The content and the
     * window both become the screen width minus 24 dp on each side. For example, a 1080 px screen
     * at density 3 gives 1080 - 2*72 = 936 px.
     */
    @SuppressLint("InflateParams")
    public ExpressFeeChangeDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.sk_view_express_fee_change_dialog, null);

        // 获取自定义Dialog布局中的控件
        llDialog = view.findViewById(R.id.ll_dialog);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMessage = view.findViewById(R.id.tv_message);
        tvPrimary = view.findViewById(R.id.tv_primary);
        tvSecondary = view.findViewById(R.id.tv_secondary);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        int targetWidth = screenWidth - margin * 2;

        // 调整LLDialog宽度
        FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(targetWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
        llDialog.setLayoutParams(llParams);

        // 调整Dialog宽度
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = targetWidth;
        window.setAttributes(params);
        return this;
    }

    public ExpressFeeChangeDialog setCancelable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /**
     * Type 1 shows both buttons at full width and 40 dp tall, with isQuick choosing between the
     * cancel-order and refund wording. Any other type shows one centered 90 dp acknowledgement
     * button and hides the secondary one. At density 3, 40 dp is 120 px and 90 dp is 270 px.
     */
    public ExpressFeeChangeDialog setType(int type,boolean isQuick) {
        // Edits the primary button's existing params in place; the cast requires that button's
        // parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvPrimary.getLayoutParams();
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());

        if (type == 1) {
            if (isQuick){
                tvMessage.setText("修改地址将产生运费变动，暂不支持自助修改。\n您可以取消订单，重新下单。");
                tvPrimary.setText("取消订单");
            }else {
                tvMessage.setText("修改地址将产生运费变动，暂不支持自助修改。\n您可以申请退款，重新下单。");
                tvPrimary.setText("申请退款");
            }
            tvPrimary.setVisibility(View.VISIBLE);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;  // 按钮高度40dp
            tvPrimary.setLayoutParams(params);

            tvSecondary.setText("不更换地址");
            tvSecondary.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams secondaryParams = (LinearLayout.LayoutParams) tvSecondary.getLayoutParams();
            secondaryParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            secondaryParams.height = height;   // 保持两个按钮高度一致
            tvSecondary.setLayoutParams(secondaryParams);
        } else {
            tvMessage.setText("当前商品不支持修改地址\n如有需要请联系客服处理");
            tvPrimary.setText("我知道了");
            tvPrimary.setVisibility(View.VISIBLE);

            int targetWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, context.getResources().getDisplayMetrics());
            params.width = targetWidth;
            params.height = height;  // 按钮高度40dp
            // Gravity is set only in this branch. If setType(1) is called afterwards, the
            // centering remains but has no visible effect at MATCH_PARENT width.
            params.gravity = Gravity.CENTER_HORIZONTAL;
            tvPrimary.setLayoutParams(params);

            tvSecondary.setVisibility(View.GONE);
        }
        return this;
    }


    public ExpressFeeChangeDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * The given listener runs before the dismiss, and a null listener just dismisses. Calling this
     * again replaces the previous handler.
     */
    public ExpressFeeChangeDialog setPrimaryButton(final View.OnClickListener listener) {
        tvPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public ExpressFeeChangeDialog setSecondaryButton(final View.OnClickListener listener) {
        tvSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Works only after builder has run, since dialog is null until then.
     */
    public void show() {
        dialog.show();
    }
}
