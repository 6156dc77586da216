package com.obmetra.compet.recordvoice;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音：records from the microphone with AudioRecord into a WAV file (PCM), reporting start,
 * data, volume, stop, errors and the saved file to a StatusListener on the main thread. A
 * recording ends with stop() or when it reaches the configured maximum time.
 */
public class IdealRecorder {

    private static IdealRecorder instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private RecordConfig recordConfig = new RecordConfig(1, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private String recordFilePath;
    private StatusListener statusListener = new StatusListener();
    private volatile boolean recording;
    private volatile Thread recordThread;

    public static synchronized IdealRecorder getInstance() {
        if (instance == null) {
            instance = new IdealRecorder();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public RecordConfig setRecordConfig(RecordConfig recordConfig) {
        this.recordConfig = recordConfig;
        return recordConfig;
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener == null ? new StatusListener() : statusListener;
    }

    /** Starts recording on a worker thread; false (with onRecordError) when it can't start. */
    public boolean start() {
        if (recording) {
            return true;
        }
        if (context != null && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            notifyError(IdealConst.RecorderErrorCode.RECORDER_PERMISSION_ERROR, "no permission to record audio");
            return false;
        }
        final RecordConfig config = recordConfig;
        final int bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig, config.audioFormat, Math.max(bufferSize, 2048));
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                notifyError(IdealConst.RecorderErrorCode.RECORDER_EXCEPTION_OCCUR, "recorder could not be initialized");
                return false;
            }
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            notifyError(IdealConst.RecorderErrorCode.RECORDER_EXCEPTION_OCCUR, String.valueOf(e.getMessage()));
            return false;
        }
        final StatusListener listener = statusListener;
        final String path = recordFilePath;
        Thread thread = new Thread(() -> record(audioRecord, config, Math.max(bufferSize, 2048) / 2, path, listener), "IdealRecorder");
        synchronized (this) {
            recordThread = thread;
            recording = true;
        }
        mainHandler.post(listener::onStartRecording);
        thread.start();
        return true;
    }

    public void stop() {
        recording = false;
    }

    private void record(AudioRecord audioRecord, RecordConfig config, int bufferShorts, String path, StatusListener listener) {
        short[] buffer = new short[bufferShorts];
        int channels = config.channelConfig == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        long startTime = System.currentTimeMillis();
        long lastVolumeTime = 0;
        long dataBytes = 0;
        RandomAccessFile file = null;
        boolean fileOk = path != null;
        try {
            if (fileOk) {
                File parent = new File(path).getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                file = new RandomAccessFile(path, "rw");
                file.setLength(0);
                file.write(new byte[44]);
            }
            while (recording && recordThread == Thread.currentThread() && System.currentTimeMillis() - startTime < config.maxRecordTime) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    notifyError(IdealConst.RecorderErrorCode.RECORDER_READ_ERROR, "read error " + read);
                    break;
                }
                listener.onRecordDataOnWorkerThread(buffer, read);
                final short[] copy = buffer.clone();
                final int length = read;
                mainHandler.post(() -> listener.onRecordData(copy, length));
                long now = System.currentTimeMillis();
                if (now - lastVolumeTime >= config.volumeInterval) {
                    lastVolumeTime = now;
                    final int volume = volumeOf(buffer, read);
                    mainHandler.post(() -> listener.onVoiceVolume(volume));
                }
                if (file != null) {
                    byte[] bytes = new byte[read * 2];
                    for (int i = 0; i < read; i++) {
                        bytes[2 * i] = (byte) buffer[i];
                        bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                    }
                    file.write(bytes);
                    dataBytes += bytes.length;
                }
            }
            if (file != null) {
                file.seek(0);
                file.write(wavHeader(dataBytes, config.sampleRate, channels));
            }
        } catch (IOException e) {
            fileOk = false;
        } finally {
            synchronized (this) {
                if (recordThread == Thread.currentThread()) {
                    recording = false;
                }
            }
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // already stopped
            }
            audioRecord.release();
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    fileOk = false;
                }
            }
        }
        final boolean saved = fileOk;
        mainHandler.post(() -> {
            listener.onStopRecording();
            if (path != null) {
                if (saved) {
                    listener.onFileSaveSuccess(path);
                } else {
                    listener.onFileSaveFailed(path);
                }
            }
        });
    }

    /** Loudness of the buffer in dB (0 to about 90). */
    private static int volumeOf(short[] buffer, int length) {
        if (length <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < length; i++) {
            sum += buffer[i] * buffer[i];
        }
        double mean = sum / length;
        return mean <= 1 ? 0 : (int) (10 * Math.log10(mean));
    }

    private static byte[] wavHeader(long dataBytes, int sampleRate, int channels) {
        long byteRate = (long) sampleRate * channels * 2;
        long riffSize = dataBytes + 36;
        return new byte[]{
                'R', 'I', 'F', 'F', (byte) riffSize, (byte) (riffSize >> 8), (byte) (riffSize >> 16), (byte) (riffSize >> 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, (byte) channels, 0,
                (byte) sampleRate, (byte) (sampleRate >> 8), (byte) (sampleRate >> 16), (byte) (sampleRate >> 24),
                (byte) byteRate, (byte) (byteRate >> 8), (byte) (byteRate >> 16), (byte) (byteRate >> 24),
                (byte) (channels * 2), 0, 16, 0,
                'd', 'a', 't', 'a', (byte) dataBytes, (byte) (dataBytes >> 8), (byte) (dataBytes >> 16), (byte) (dataBytes >> 24)};
    }

    private void notifyError(final int code, final String msg) {
        final StatusListener listener = statusListener;
        mainHandler.post(() -> listener.onRecordError(code, msg));
    }

    /**
     * Recording parameters: audio source, sample rate, channel and encoding as AudioRecord takes
     * them (MIC = 1, CHANNEL_IN_MONO = 16, ENCODING_PCM_16BIT = 2), plus the maximum length and
     * how often the volume is reported.
     */
    public static class RecordConfig {
        private final int audioSource;
        private final int sampleRate;
        private final int channelConfig;
        private final int audioFormat;
        private long maxRecordTime = 60 * 1000L;
        private long volumeInterval = 200;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }

        public RecordConfig setMaxRecordTime(long maxRecordTime) {
            this.maxRecordTime = maxRecordTime;
            return this;
        }

        public RecordConfig setVolumeInterval(long volumeInterval) {
            this.volumeInterval = volumeInterval;
            return this;
        }
    }
}
