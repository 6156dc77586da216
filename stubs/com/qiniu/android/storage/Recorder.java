// Stand-in for the Qiniu cloud-storage upload SDK 8.x (com.qiniu.android; the registry serves only 7.x, whose API differs).
// Where a resumable upload keeps its progress between runs.
package com.qiniu.android.storage;

public interface Recorder {
}
