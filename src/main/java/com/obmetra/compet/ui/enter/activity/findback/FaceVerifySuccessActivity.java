/*
 * Shows the face-verification success screen. initView fills its icon, title and button text from
 * Intent extras, and keeps the layout defaults where an extra is missing or empty. The next button
 * either forwards the order number to ChangeNewPhoneActivity or, when there is none, just closes
 * the screen; both paths finish this activity.
 */
package com.obmetra.compet.ui.enter.activity.findback;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;

public class FaceVerifySuccessActivity extends BaseActivity {

    @BindView(R.id.iv_face_icon)
    ImageView ivFaceIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Read once in initView, and onNextClick chooses its route from this value.
     */
    private String mOrderNo;
    private String title;
    private String image;
    private String actionName;

    public static final String EXTRA_ORDER_NO = "orderNo";

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_face_verify_success;
    }

    @Override
    protected void initView() {
        try {
            // 获取传递的参数
            Intent intent = getIntent();
            if (intent != null) {
                mOrderNo = intent.getStringExtra(EXTRA_ORDER_NO);
                title = intent.getStringExtra("title");
                image = intent.getStringExtra("image");
                actionName = intent.getStringExtra("actionName");
            }

            // 设置图片
            if (image != null && !image.isEmpty() && ivFaceIcon != null) {
                try {
                    // image is a resource name, not a path: getIdentifier looks it up among this
                    // package's mipmap resources and returns 0 when nothing matches, for example
                    // for a name such as "face_ok.png" that includes a file extension.
                    int resId = getResources().getIdentifier(
                            image, "mipmap", getPackageName()
                    );
                    if (resId != 0) {
                        ivFaceIcon.setImageResource(resId);
                    } else{
                        // A light grey fill stands in for an icon that cannot be found.
                        ivFaceIcon.setBackgroundColor(0xFFE8E8E8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // 加载失败时显示灰色背景
                    if (ivFaceIcon != null) {
                        ivFaceIcon.setBackgroundColor(0xFFE8E8E8);
                    }
                }
            }

            // 设置标题
            if (title != null && !title.isEmpty() && tvTitle != null) {
                tvTitle.setText(title);
            }

            // 设置按钮文本
            if (actionName != null && !actionName.isEmpty() && tvNext != null) {
                tvNext.setText(actionName);
            }
        } catch (Exception e) {
            // Any failure while reading extras or filling views is printed, and the screen keeps
            // whatever was already set.
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_next})
    public void onNextClick(View view) {
        // 跳转到修改手机号码页面
        // 如果 orderNo 返回为空，则退出页面
        if (mOrderNo == null || mOrderNo.isEmpty()) {
            finish();
            return;
        }
        
        Intent intent = new Intent(this, ChangeNewPhoneActivity.class);
        // 通过 Intent 参数传递 orderNo
        intent.putExtra(EXTRA_ORDER_NO, mOrderNo);
        
        startActivity(intent);
        // Finishing after starting the next screen keeps this page off the back stack, so Back
        // from ChangeNewPhoneActivity does not return here.
        finish();
    }
}
