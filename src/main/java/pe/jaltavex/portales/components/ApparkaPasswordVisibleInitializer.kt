/*
 * Creates a fresh MutableState for password visibility, which starts hidden (false) on each call.
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ApparkaPasswordVisibleInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
