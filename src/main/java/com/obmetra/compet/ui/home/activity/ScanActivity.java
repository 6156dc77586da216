/*
 * Scans two-dimensional codes, either live from the camera or from one image picked from the
 * gallery. The ZXingView reports back through this activity as its QRCodeView.Delegate. The camera
 * runs between onStart and onStop, and the view is released in onDestroy. A non-empty decoded text
 * is returned to the caller as the "result" extra with RESULT_OK, and the screen closes. An empty
 * result only shows a toast.
 */
package com.obmetra.compet.ui.home.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.obmetra.compet.R;
import com.obmetra.compet.base.BaseActivity;
import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.StorageCompat;
import com.obmetra.compet.utils.commonutils.ToastsUtils;

import java.io.IOException;

/**
 * 二维码扫码
 */

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Tag for camera-error logging.
     */
    private static final String TAG = ScanActivity.class.getSimpleName();
    // 相册选中二维码图片解析回调
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    @BindView(R.id.btn_cancel_scan)
    ImageView btnCancelScan;
    @BindView(R.id.choose_qrcde_from_gallery)
    Button chooseQrcdeFromGallery;

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_scan;
    }
    @Override
    protected void initView() {
        // Set before onStart starts the camera, so decode results and camera errors reach this
        // activity.
        mQRCodeView.setDelegate(this);
        mQRCodeView.setType(BarcodeType.TWO_DIMENSION, null);  //指定扫描类型及解码格式
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the camera reopens when the user returns from the gallery
        // picker or from the background.
        mQRCodeView.startCamera();
        mQRCodeView.startSpotAndShowRect();

    }

    @Override
    protected void onStop() {
        // Paired with startCamera in onStart; the camera is released whenever the activity stops,
        // including while the picker is shown.
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Lets the scanning view release its own resources before the activity is destroyed.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Runs for every callback, including an empty result.
        vibrate();
        // Only a non-null, non-empty text ends the screen; otherwise a toast is shown and the
        // activity stays open.
        if (result!=null && !result.equals("")){
            Log.d("识别的结果",result);
            // Reuses the activity's launch intent as the reply, so the caller gets back its own
            // extras plus "result".
            Intent intent = getIntent();
            intent.putExtra("result", result);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            ToastsUtils.toastCenter(this,"未发现二维码");
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Camera-open failures are only logged; no message is shown to the user.
        LogcatUtil.e(TAG, "打开相机出错");
    }


    @OnClick({R.id.btn_cancel_scan, R.id.choose_qrcde_from_gallery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_scan:
                finish();
                break;
            case R.id.choose_qrcde_from_gallery:
                // Asks for a single image; the pick returns to onActivityResult with this request
                // code.
                Intent selectIntent = StorageCompat.createVisualMediaPickerIntent(false);
                startActivityForResult(selectIntent, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returned result, including cancelled picks and other request codes.
        mQRCodeView.startSpotAndShowRect(); // 显示扫描框，并开始识别
        // Both checks are needed: a cancelled pick, or a result from another request, skips
        // decoding.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            Uri uri = data.getData();
            Bitmap bitmap=null;
            try {
                // Loads the whole picked image into memory as a bitmap before decoding.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
                ToastsUtils.toastCenter(this,"读取图片失败");
                // When the image cannot be read, a toast is shown and no decode is tried.
                return;
            }
            // Decodes the still image through the same delegate, so results reach
            // onScanQRCodeSuccess just as camera scans do.
            mQRCodeView.decodeQRCode(bitmap);
        }
    }
}
