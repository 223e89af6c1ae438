/*
 * Flips the shared visibility flag: it reads the flag with isPasswordVisible and writes its
 * negation with setPasswordVisible.
 */
package pe.jaltavex.portales.components

import androidx.compose.runtime.MutableState

internal class ApparkaPasswordVisibilityToggle(
    private val passwordVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setPasswordVisible(passwordVisible, !isPasswordVisible(passwordVisible))
    }
}
