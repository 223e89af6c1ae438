/*
 * Handles any broadcast it receives by setting the shared showDialog state to true, which lets
 * observing composables show the dialog, and by logging a debug line. The intent's action and
 * extras are never read.
 */
package pe.jaltavex.portales.components

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.compose.runtime.MutableState

class LogoutReceiverBroadcast(
    private val showDialog: MutableState<Boolean>
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        showDialog.value = true
        Log.d("LogoutReceiver", "LogoutReceiver - Broadcast recibido, mostrando di\u00e1logo")
    }
}
