/*
 * Maps the haptic setting of a SensoryConfig onto a vibration. attach must run before play,
 * because play reads the flag that attach stored, and that flag starts out false.
 */
package com.pelvinex.internal

import android.content.Context
import android.os.Vibrator

internal class HapticFeedback: AnimationHandler {
    private var hapticEnabled: Boolean = false

    override fun attach(config: SensoryConfig) {
        this.hapticEnabled = config.hapticEnabled
    }

    override fun cancel() {}

    override fun play(context: Context, onComplete: (() -> Unit)?) {
        if (this.hapticEnabled == false) {
            onComplete?.invoke()
        } else {
            // If the service lookup returns null, nothing vibrates.
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

            // Alternating off/on durations in milliseconds, played once.
            val pattern = longArrayOf(0, 102, 48, 114, 179, 84, 60, 90)
            vibrator?.vibrate(pattern, -1)
        }
    }
}
