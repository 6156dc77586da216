/*
 * Attaches ScanActivity's scanning view, cancel button and gallery button to its fields and sends
 * taps on both buttons to its onViewClicked. The constructor keeps both clickable views. unbind,
 * which may run only once, nulls the three fields and then removes both listeners.
 */
package com.obmetra.compet.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.obmetra.compet.R;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to reject a second call.
   */
  private ScanActivity target;

  /**
   * Kept here so the listener can still be removed after target.btnCancelScan is nulled.
   */
  private View btnCancelScanView;

  private View chooseQrcdeFromGalleryView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    // Requires the view with id zxingview to be a ZXingView; otherwise an IllegalStateException
    // naming the field is thrown.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
    // Found once and used both as the field value and as the click target.
    View view = Utils.findRequiredView(source, R.id.btn_cancel_scan, "field 'btnCancelScan' and method 'onViewClicked'");
    target.btnCancelScan = Utils.castView(view, R.id.btn_cancel_scan, "field 'btnCancelScan'", ImageView.class);
    btnCancelScanView = view;
    // Debouncing means a quick double tap calls onViewClicked, and so finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.choose_qrcde_from_gallery, "field 'chooseQrcdeFromGallery' and method 'onViewClicked'");
    target.chooseQrcdeFromGallery = Utils.castView(view, R.id.choose_qrcde_from_gallery, "field 'chooseQrcdeFromGallery'", Button.class);
    chooseQrcdeFromGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.btnCancelScan = null;
    target.chooseQrcdeFromGallery = null;

    // Removing the listeners ends the views' references to the activity through the captured
    // target.
    btnCancelScanView.setOnClickListener(null);
    btnCancelScanView = null;
    chooseQrcdeFromGalleryView.setOnClickListener(null);
    chooseQrcdeFromGalleryView = null;
  }
}
