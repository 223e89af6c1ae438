/*
 * Stores the chosen phone country directly in a MutableState, not in the view model. Readers of
 * that state see each new value.
 */
package pe.jaltavex.portales.features.registerUser.ui

import androidx.compose.runtime.MutableState

internal class PhoneCountryChangedHandler(
    private val phoneCountry: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        phoneCountry.value = it
    }
}
