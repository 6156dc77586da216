package com.obmetra.compet.recordvoice;

/**
 * 录音相关常量
 */
public class IdealConst {

    /**
     * 录音出错错误码
     * RECORDER_EXCEPTION_OCCUR               录制失败
     * RECORDER_READ_ERROR                     录制时出现异常
     * RECORDER_PERMISSION_ERROR            录音权限被禁止
     */
    public static final class RecorderErrorCode {
        /**
         * The codes are not contiguous: 2 is not assigned in this class.
         */
        public static final int RECORDER_EXCEPTION_OCCUR = 0;
        public static final int RECORDER_READ_ERROR = 1;
        public static final int RECORDER_PERMISSION_ERROR = 3;
    }
}
