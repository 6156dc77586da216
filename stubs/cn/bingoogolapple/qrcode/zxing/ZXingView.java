// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.zxing.ZXingView), which no registry serves: the QR code
// scanner view of the scan screen; see QRCodeView for what this plain stand-in of the camera device does.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context) {
        this(context, null);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The code a run hands in is taken as it is, whatever type is asked for. */
    public void setType(BarcodeType barcodeType, Map<?, ?> hintMap) {
    }
}
