// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf, served only by Huawei's own repository).
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
