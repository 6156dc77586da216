/*
 * Callback pair reporting whether a requested permission was granted or denied.
 */
package com.obmetra.compet.api;

public interface OnPermissionCallback {

    void onGranted();

    void onDenied();
}
