/*
 * Partially expands the sheet, waits a millisecond, then jumps the pager to page 1 without
 * animation; each step finishes before the next starts, and cancellation skips the rest.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
internal suspend fun expandSheetAndScroll(
    scaffoldState: BottomSheetScaffoldState,
    pagerState: PagerState
) {
    scaffoldState.bottomSheetState.partialExpand()
    delay(1L)
    pagerState.scrollToPage(1)
}
