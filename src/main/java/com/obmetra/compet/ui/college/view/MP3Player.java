package com.obmetra.compet.ui.college.view;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obmetra.compet.utils.commonutils.LogcatUtil;
import com.obmetra.compet.utils.commonutils.TimeStampUtils;

import java.io.IOException;

/**
 * Plays the audio of an interpreting exam: a question or guide audio from a URL (type 1,
 * "online"), with its progress bar and times kept up to date, or the user's own recording from a
 * file (type 0, "local"). The host hears the start and the end (with that kind) on the main
 * thread.
 */
public class MP3Player {

    private static final int UPDATE_INTERVAL = 500;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final int type;
    private onMP3Item onMP3Item;
    private ProgressBar progressBar;
    private TextView playTime;
    private TextView totalTime;
    private boolean released;

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            if (released || !mediaPlayer.isPlaying()) {
                return;
            }
            showProgress(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
            mainHandler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    public interface onMP3Item {
        /** @param id "online" for audio from a URL, "local" for a recording file */
        void setOnCompletePlay(String id);

        void setOnStartPlay();
    }

    public MP3Player(int type) {
        this.type = type;
        mediaPlayer.setOnCompletionListener(mp -> {
            mainHandler.removeCallbacks(updater);
            if (!released) {
                showProgress(mediaPlayer.getDuration(), mediaPlayer.getDuration());
            }
            if (onMP3Item != null) {
                onMP3Item.setOnCompletePlay(this.type == 1 ? "online" : "local");
            }
        });
    }

    public void onPlayStatus(onMP3Item onMP3Item) {
        this.onMP3Item = onMP3Item;
    }

    /** Loads and plays the URL, showing its progress in the given views; may run off the main thread. */
    public void playUrl(String url, ProgressBar progressBar, TextView playTime, TextView totalTime) {
        this.progressBar = progressBar;
        this.playTime = playTime;
        this.totalTime = totalTime;
        play(url);
    }

    public void playLocalUrl(String path) {
        play(path);
    }

    private void play(String source) {
        try {
            synchronized (this) {
                if (released) {
                    return;
                }
                mediaPlayer.reset();
                mediaPlayer.setDataSource(source);
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    LogcatUtil.e("MP3Player", "cannot play " + source + ": " + what + "/" + extra);
                    return true;
                });
                mediaPlayer.setOnPreparedListener(mp -> mainHandler.post(() -> {
                    synchronized (MP3Player.this) {
                        if (released) {
                            return;
                        }
                        mediaPlayer.start();
                        // An error while playing ends the audio as before the listener was set.
                        mediaPlayer.setOnErrorListener(null);
                    }
                    if (onMP3Item != null) {
                        onMP3Item.setOnStartPlay();
                    }
                    mainHandler.post(updater);
                }));
                mediaPlayer.prepareAsync();
            }
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            LogcatUtil.e("MP3Player", "cannot play " + source + ": " + e);
        }
    }

    public synchronized boolean isPlaying() {
        return !released && mediaPlayer.isPlaying();
    }

    /** Stops for good and frees the player. */
    public synchronized void stop() {
        if (released) {
            return;
        }
        released = true;
        mainHandler.removeCallbacks(updater);
        mediaPlayer.release();
    }

    private void showProgress(int position, int duration) {
        if (progressBar != null) {
            progressBar.setMax(Math.max(duration, 1));
            progressBar.setProgress(position);
        }
        if (playTime != null) {
            playTime.setText(TimeStampUtils.formatTime(position));
        }
        if (totalTime != null) {
            totalTime.setText(TimeStampUtils.formatTime(duration));
        }
    }
}
