// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core.QRCodeView), which no registry serves. The camera
// scanner is a device: this plain stand-in shows an empty frame where the camera picture would be, and
// while spotting is on, hands the text of a code that a run shows it (scanned(String)) to its Delegate
// as a decoded result. A picture handed to decodeQRCode is not read: the Delegate hears that no code
// was found (null).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate mDelegate;
    private boolean mCameraOn;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        mCameraOn = true;
    }

    public void stopCamera() {
        mCameraOn = false;
        mSpotting = false;
    }

    public void startSpotAndShowRect() {
        mSpotting = true;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public void decodeQRCode(Bitmap bitmap) {
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(null);
        }
    }

    /** A code with this text comes before the camera; it is decoded when the camera is on and spotting. */
    public void scanned(String text) {
        if (mCameraOn && mSpotting && mDelegate != null) {
            mSpotting = false;
            mDelegate.onScanQRCodeSuccess(text);
        }
    }
}
