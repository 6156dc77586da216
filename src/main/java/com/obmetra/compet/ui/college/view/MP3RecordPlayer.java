package com.obmetra.compet.ui.college.view;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.obmetra.compet.utils.commonutils.LogcatUtil;

import java.io.IOException;

/**
 * Plays a recorded answer (an audio URL) with pause, resume and seek, and tells its host about
 * progress (every half second), the end and a stop, on the main thread.
 */
public class MP3RecordPlayer {

    private static final int UPDATE_INTERVAL = 500;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private onMP3Item onMP3Item;
    private boolean prepared;
    private boolean released;

    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            if (!released && mediaPlayer.isPlaying()) {
                if (onMP3Item != null) {
                    onMP3Item.setUpdatePlay();
                }
                mainHandler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    public interface onMP3Item {
        void setOnCompletePlay();

        void setOnStopPlay();

        void setUpdatePlay();
    }

    /** @param type 0 for a player made up front, 1 for one made to play a URL */
    public MP3RecordPlayer(int type) {
        mediaPlayer.setOnPreparedListener(mp -> {
            synchronized (this) {
                if (released) {
                    return;
                }
                prepared = true;
            }
            mainHandler.post(this::startPlay);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            synchronized (this) {
                if (prepared) {
                    return false;
                }
            }
            LogcatUtil.e("MP3RecordPlayer", "cannot play: " + what + ", " + extra);
            return true;
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            mainHandler.removeCallbacks(updater);
            if (onMP3Item != null) {
                onMP3Item.setOnCompletePlay();
            }
        });
    }

    public void onPlayStatus(onMP3Item onMP3Item) {
        this.onMP3Item = onMP3Item;
    }

    /** Loads the URL without blocking and starts playing once it is ready; may be called off the main thread. */
    public void playUrl(String url) {
        try {
            synchronized (this) {
                if (released) {
                    return;
                }
                prepared = false;
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            }
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            prepared = false;
            LogcatUtil.e("MP3RecordPlayer", "cannot play " + url + ": " + e);
        }
    }

    public synchronized void startPlay() {
        if (prepared && !released && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            mainHandler.removeCallbacks(updater);
            mainHandler.post(updater);
        }
    }

    public synchronized void pausePlay() {
        if (prepared && !released && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mainHandler.removeCallbacks(updater);
        }
    }

    public synchronized void seekTo(int position) {
        if (prepared && !released) {
            mediaPlayer.seekTo(position);
        }
    }

    public synchronized boolean isPlaying() {
        return prepared && !released && mediaPlayer.isPlaying();
    }

    public synchronized int getDuration() {
        return prepared && !released ? mediaPlayer.getDuration() : 0;
    }

    public synchronized int getCurrentPosition() {
        return prepared && !released ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** Stops for good and frees the player; the host hears setOnStopPlay. */
    public void stop() {
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
            prepared = false;
            mainHandler.removeCallbacks(updater);
            mediaPlayer.release();
        }
        if (onMP3Item != null) {
            onMP3Item.setOnStopPlay();
        }
    }
}
