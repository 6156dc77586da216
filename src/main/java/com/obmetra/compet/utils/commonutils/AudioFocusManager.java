package com.obmetra.compet.utils.commonutils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the audio focus for a screen that plays sound. When another app takes the focus, the
 * screen is told through OnStartItem with position -1 so that it pauses its playback.
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    private AudioManager audioManager;
    private OnStartItem onStartItem;

    public interface OnStartItem {
        /** -1: the focus went to someone else; playback should pause. */
        void setOnStartItem(int position);
    }

    public void setOnStartItemClick(OnStartItem onStartItem) {
        this.onStartItem = onStartItem;
    }

    /** Asks for the music focus; returns AudioManager.AUDIOFOCUS_REQUEST_GRANTED (1) when given. */
    public int requestTheAudioFocus(Context context) {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /** Gives the focus back so that other players may go on. */
    public void releaseTheAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }

    /** The screen's sound stops (it is hidden or paused): its hold on the audio is released. */
    public void stopPlayVoice() {
        releaseTheAudioFocus();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
                && onStartItem != null) {
            onStartItem.setOnStartItem(-1);
        }
    }
}
