/*
 * Suspends while the bottom sheet animates to partially expanded, so it must be called from a
 * coroutine.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun partialExpandSheet(scaffoldState: BottomSheetScaffoldState) {
    scaffoldState.bottomSheetState.partialExpand()
}
