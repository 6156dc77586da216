// Stand-in for the Qiniu cloud-storage upload SDK 8.x (com.qiniu.android; the registry serves only 7.x, whose API differs).
// Keeps resumable-upload records in a folder. The stand-in sends each upload whole, so it writes none there.
package com.qiniu.android.storage;

public class FileRecorder implements Recorder {
    private final String directory;

    public FileRecorder(String directory) {
        this.directory = directory;
    }
}
