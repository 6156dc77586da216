// Stand-in for the Polyv live / cloud-class SDK (com.easefun.polyv.*, not served by any registry; only Polyv's VOD player is).
// Polyv demo module livecommon: the result of launching a live scene.
package com.easefun.polyv.livecommon.module.utils.result;

public class PLVLaunchResult {
    private final boolean success;
    private final String errorMessage;

    private PLVLaunchResult(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public static PLVLaunchResult success() {
        return new PLVLaunchResult(true, null);
    }

    public static PLVLaunchResult error(String errorMessage) {
        return new PLVLaunchResult(false, errorMessage);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
