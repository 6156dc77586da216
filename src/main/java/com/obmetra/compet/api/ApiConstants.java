package com.obmetra.compet.api;

import android.Manifest;

/**
 * 接口地址、权限组和请求码。
 *
 * <p>The base URLs are not final: EnvSwitcher.apply sets them for the chosen environment, or
 * points them all at the server named by the system property {@link #HOST_PROPERTY}.</p>
 */
public class ApiConstants {

    /** System property holding a base URL such as http://127.0.0.1:8080/; set, every base URL uses it. */
    public static final String HOST_PROPERTY = "compet.api.host";

    /** 是否调试版本：显示设备 token、环境切换入口，人脸核身用测试参数 */
    public static final boolean IS_DEBUG = false;

    /** 主接口（v4~v8、square、community 等） */
    public static String BASE_API_URL = "https://api.example/";
    /** api/v1 接口 */
    public static String BASE_APIV4_URL = "https://api.example/";
    /** 网校接口 */
    public static String BASE_EDU_URL = "https://edu.platform.example/";
    /** 活动订单页，后接订单号 */
    public static String BASE_API_ACTIVE_ORDER_URL = BASE_API_URL + "active/order/";
    /** 图书分享地址，后接商品 id */
    public static String BASE_API_SHARE_URL = BASE_API_URL + "book/";
    /** 短视频分享地址，后接视频 id */
    public static String BASE_API_SHORT_VIDEO_SHARE_URL = BASE_API_URL + "video/";
    /** 网校课程分享地址，后接课程 id */
    public static String BASE_EDU_SHARE_URL = BASE_EDU_URL + "course/";

    /** 推送或外部链接要打开的 H5 地址，空串表示没有 */
    public static String H5_OPEN_APP_URL = "";

    /** 修改手机号/邮箱/密码流程的目标（201、202、211、212、213） */
    public static int modifyClas;
    /** 身份验证方式（101 邮箱、102 手机、103 密码） */
    public static int modifyBy;
    /** 小蓝书要显示的页 */
    public static int POSITION;

    public static final int STORAGE_CODE = 1;
    public static final int CAMERA_CODE = 2;
    public static final int LOCATION_CODE = 3;
    public static final int AUDIO_CODE = 4;
    public static final int CAMERA_AUDIO_STORAGE_CODE = 5;
    public static final int CAMERA_STORAGE_CODE = 6;
    public static final int DEVICE_CODE = 7;
    public static final int PHONE_CODE = 8;
    public static final int CALENDAR_CODE = 9;

    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};
    public static final String[] PERMISSIONS_AUDIO = {Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] PERMISSIONS_STORAGE_AND_AUDIO = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSIONS_CAMERA_AND_STORAGE_AND_AUDIO = {
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
    public static final String[] PERMISSIONS_PHONE = {Manifest.permission.READ_PHONE_STATE};
    public static final String[] PERMISSIONS_DEVICE = {Manifest.permission.READ_PHONE_STATE};
    public static final String[] PERMISSIONS_CALENDAR = {
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
}
