/*
 * Passes an entered plate string to the view model's addPlate, then hides the dialog by setting
 * its state false.
 */
package pe.jaltavex.portales.features.myCars.ui

import androidx.compose.runtime.MutableState

internal class AddPlateLambda(
    private val viewModel: MyCarsViewModel,
    private val dialogState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.addPlate(it)
        dialogState.value = false
    }
}
