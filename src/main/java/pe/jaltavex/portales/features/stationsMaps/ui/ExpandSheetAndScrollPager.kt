/*
 * Expands the bottom sheet, waits one millisecond after that call returns, then jumps the pager to
 * index 1 without animation.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.delay
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun expandSheetAndScrollPager(state: BottomSheetScaffoldState, pagerState: PagerState) {
    state.bottomSheetState.expand()
    delay(1)
    pagerState.scrollToPage(1)
}
