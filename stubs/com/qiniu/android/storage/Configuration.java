// Stand-in for the Qiniu cloud-storage upload SDK 8.x (com.qiniu.android; the registry serves only 7.x, whose API differs).
// The stand-in sends every upload in one request, chunkSize bytes at a time (progress and cancellation are checked
// between chunks); the resumable-upload settings are kept but have nothing to steer.
package com.qiniu.android.storage;

public class Configuration {
    public static final int RESUME_UPLOAD_VERSION_V1 = 1;
    public static final int RESUME_UPLOAD_VERSION_V2 = 2;
    final int resumeUploadVersion;
    final boolean useConcurrentResumeUpload;
    final int concurrentTaskCount;
    final int chunkSize;
    final int putThreshold;
    final Recorder recorder;
    final KeyGenerator keyGenerator;

    private Configuration(Builder builder) {
        resumeUploadVersion = builder.resumeUploadVersion;
        useConcurrentResumeUpload = builder.useConcurrentResumeUpload;
        concurrentTaskCount = builder.concurrentTaskCount;
        chunkSize = builder.chunkSize;
        putThreshold = builder.putThreshold;
        recorder = builder.recorder;
        keyGenerator = builder.keyGenerator;
    }

    public static class Builder {
        private int resumeUploadVersion = RESUME_UPLOAD_VERSION_V1;
        private boolean useConcurrentResumeUpload;
        private int concurrentTaskCount = 3;
        private int chunkSize = 2 * 1024 * 1024;
        private int putThreshold = 4 * 1024 * 1024;
        private Recorder recorder;
        private KeyGenerator keyGenerator;

        public Builder resumeUploadVersion(int version) {
            this.resumeUploadVersion = version;
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean use) {
            this.useConcurrentResumeUpload = use;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            this.concurrentTaskCount = count;
            return this;
        }

        public Builder chunkSize(int size) {
            this.chunkSize = size;
            return this;
        }

        public Builder putThreshold(int threshold) {
            this.putThreshold = threshold;
            return this;
        }

        public Builder recorder(Recorder recorder, KeyGenerator keyGenerator) {
            this.recorder = recorder;
            this.keyGenerator = keyGenerator;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
