/*
 * Draws the movements screen from the current view state: the balance content from its data, a
 * loading overlay while isLoading, and an error dialog under the condition below.
 */
package pe.jaltavex.portales.features.movimientos.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import pe.jaltavex.portales.components.ShowErrorDialog01
import pe.jaltavex.portales.components.ShowLoading
import pe.jaltavex.portales.features.movimientos.model.BalanceModel
import pe.jaltavex.portales.screens.MainViewState

@Composable
internal fun MovementsScreenScaffoldContent(
  uiState: State<MainViewState<BalanceModel>>,
  viewModel: MovementsViewModel,
) {
  MovementsContent(
    modifier = Modifier,
    model = uiState.value.data,
  )
  ShowLoading(isLoading = uiState.value.isLoading)
  // The dialog shows only for failures with a non-blank message that mentions neither "401" nor
  // "Unauthorized". Its OK calls clearError, which makes this condition false.
  if (
    uiState.value.isFailure &&
    uiState.value.message.isNotBlank() &&
    !uiState.value.message.contains("401", ignoreCase = true) &&
    !uiState.value.message.contains("Unauthorized", ignoreCase = true)
  ) {
    ShowErrorDialog01(
      show = true,
      message = uiState.value.message,
      onOK = { viewModel.clearError() },
    )
  }
}
