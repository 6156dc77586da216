// Stand-in for the Qiniu cloud-storage upload SDK 8.x (com.qiniu.android; the registry serves only 7.x, whose API differs).
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
