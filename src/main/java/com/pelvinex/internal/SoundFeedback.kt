package com.pelvinex.internal

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.pelvinex.R

/**
 * Plays the branding sound through a MediaPlayer that is released once playback completes.
 */
internal class SoundFeedback: AnimationHandler {
    private var soundEnabled: Boolean = false

    override fun attach(config: SensoryConfig) {
        this.soundEnabled = config.soundEnabled
    }

    override fun cancel() {}

    override fun play(context: Context, onComplete: (() -> Unit)?) {
        // When sound is off, completion is reported at once so the caller does not wait.
        if (soundEnabled == false) {
            onComplete?.invoke()
            return
        }

        val mediaPlayer = MediaPlayer.create(context, R.raw.visa_sound)

        // A new player is created on each play and freed here once playback ends.
        mediaPlayer.setOnCompletionListener { mp ->
            mp.reset()
            mp.release()
            onComplete?.invoke()
        }

        // Playback starts after a short delay.
        Handler(Looper.getMainLooper()).postDelayed({
            mediaPlayer.start()
        }, 220L)
    }
}
