/*
 * Unregisters the receiver when its DisposableEffect is disposed. Unregistering a receiver that is
 * not registered on this context throws IllegalArgumentException.
 */
package pe.jaltavex.portales.components

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult

class LogoutReceiverDispose(
    private val context: Context,
    private val broadcast: LogoutReceiverBroadcast
) : DisposableEffectResult {
    override fun dispose() {
        context.unregisterReceiver(broadcast)
    }
}
