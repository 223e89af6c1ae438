package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.material3.BottomSheetScaffoldState

/**
 * Suspends until the partial expand settles, so callers can sequence later steps.
 */
private suspend fun partiallyExpandSheet(state: BottomSheetScaffoldState) {
    state.bottomSheetState.partialExpand()
}
