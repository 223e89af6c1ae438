/*
 * Waits 500 ms, then suspends until the scaffold's bottom sheet finishes expanding.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.delay
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun openSheetAfterDelay(state: BottomSheetScaffoldState) {
    delay(500)
    state.bottomSheetState.expand()
}
