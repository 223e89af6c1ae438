package pe.jaltavex.portales.features.ticketless.ui

import android.util.Log

/**
 * Logs a debug message when the back button is pressed.
 */
internal object TicketLessScaffoldOnBackPressed : () -> Unit {
    override fun invoke() {
        // Only logs; no navigation or state change happens on back press.
        Log.d("TAG", "OnBackPressed")
    }
}
