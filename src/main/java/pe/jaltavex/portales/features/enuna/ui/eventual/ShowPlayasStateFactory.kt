/*
 * Creates a fresh Compose Boolean state starting at false on each call.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowPlayasStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
