// Stand-in for the Qiniu cloud-storage upload SDK 8.x (com.qiniu.android; the registry serves only 7.x, whose API differs).
// Names the record that a resumable upload keeps for a file.
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {
    String gen(String key, File file);

    String gen(String key, String filePath);
}
