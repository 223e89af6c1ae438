/*
 * Runs the onAction of whatever MainViewState the state holds at click time, not at construction.
 */
package pe.jaltavex.portales.features.cards.ui

import androidx.compose.runtime.State
import pe.jaltavex.portales.screens.MainViewState

internal class RunUiStateAction(
    private val uiState: State<MainViewState<String>>,
) : () -> Unit {
    override fun invoke() {
        uiState.value.onAction()
    }
}
