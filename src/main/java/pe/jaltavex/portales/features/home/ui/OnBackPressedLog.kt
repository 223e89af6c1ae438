package pe.jaltavex.portales.features.home.ui

import android.util.Log

/** Acción de retroceso de `ToolBarHome`: sólo registra el evento. */
internal object OnBackPressedLog : () -> Unit {
    override fun invoke() {
        // Back press only logs and never pops or navigates.
        Log.d("TAG", "OnBackPressed")
    }
}
