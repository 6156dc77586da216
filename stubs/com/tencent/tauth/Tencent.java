// Stand-in for the QQ open SDK's entry class (com.tencent.tauth, not served by any registry).
// The app only records that the user granted the privacy permission; QQ sign-in and share are not here.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
