/*
 * Copies whatever Boolean it receives into the shared dialog state, so one callback both shows and
 * hides.
 */
package pe.jaltavex.portales.features.myCars.ui

import androidx.compose.runtime.MutableState

internal class DialogVisibilityLambda(private val dialogState: MutableState<Boolean>) :
    (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        dialogState.value = value
    }
}
