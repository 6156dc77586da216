// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core.BarcodeType), which no registry serves: which kind
// of code a scan looks for.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    TWO_DIMENSION
}
