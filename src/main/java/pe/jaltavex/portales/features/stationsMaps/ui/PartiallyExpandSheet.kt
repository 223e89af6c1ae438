/*
 * Suspends until the scaffold's bottom sheet settles at its partially expanded height.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun partiallyExpandSheet(state: BottomSheetScaffoldState) {
    state.bottomSheetState.partialExpand()
}
