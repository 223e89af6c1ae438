package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.CoroutineScope
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel

/**
 * One page of the map's bottom sheet: the car parks by distance under the address search (page 0)
 * or the selected car park's details (page 1), as MapsScreenMain1_1 draws them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PagerScope.ParkingScreenRecyclerViewSection(
    parkings: List<ParkingModel>?,
    place: List<ParkingModel>,
    sheetVisibilityController: BottomSheetScaffoldState,
    cancelSheet: () -> Unit,
    model: StationsMapsViewModel,
    locationSelected: ParkingModel?,
    addressFilter: String,
    onItemClick: (ParkingModel) -> Unit,
    scope: CoroutineScope,
    pagerState: PagerState,
    page: Int,
) {
    val filter = rememberUpdatedState(addressFilter)
    with(
        MapsScreenMain1_1(
            parkings.orEmpty(), place, sheetVisibilityController, cancelSheet, model, locationSelected, filter,
            onItemClick, scope, pagerState
        )
    ) {
        invoke(page)
    }
}
