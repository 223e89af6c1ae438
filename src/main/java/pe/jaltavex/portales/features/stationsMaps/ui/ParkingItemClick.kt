/*
 * Handles a click on a parking list position: it reports that item to the callback right away,
 * then launches a coroutine that expands the sheet and moves the pager to index 1.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
private class ParkingItemClick(
    private val locations: List<ParkingModel>,
    private val onItemClick: (ParkingModel) -> Unit,
    private val scope: CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val pagerState: PagerState
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside locations throws here, before anything else happens.
        onItemClick(locations[index])
        scope.launch {
            expandSheetAndScrollPager(scaffoldState, pagerState)
        }
    }
}
