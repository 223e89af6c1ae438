package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Represents the pager pages of the stations maps screen: the stations list
 * on page 0 and the details of the selected location on page 1.
 *
 * @param locations A list of locations shown in the stations list.
 * @param places A list of places shown in the stations list.
 * @param scaffoldState The state of the bottom sheet scaffold.
 * @param cancelAction The cancel action; also run before a place is looked up.
 * @param viewModel The view model for the stations maps screen.
 * @param locationSelected The location that is currently selected.
 * @param addressFilter The address filter for the locations and places.
 * @param onItemClick The action to perform when an item in the list is clicked.
 * @param scope The coroutine scope for launching coroutines.
 * @param pagerState The state of the pager.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MapsScreenMain1_1(
    private val locations: List<ParkingModel>,
    private val places: List<ParkingModel>,
    private val scaffoldState: BottomSheetScaffoldState,
    private val cancelAction: () -> Unit,
    private val viewModel: StationsMapsViewModel,
    private val locationSelected: ParkingModel?,
    private val addressFilter: State<String>,
    private val onItemClick: (ParkingModel) -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // Only pages 0 and 1 render content. Any other index shows nothing.
        when (page) {
            0 -> {
                // A place click runs cancelAction before getPlaceInfo. An item click notifies
                // onItemClick, recenters on its coordinates, then switches to page 1.
                ListStationsContent(
                    locations = locations,
                    places = places,
                    hidden = scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded,
                    filter = addressFilter.value,
                    onCancelClick = {
                        cancelAction()
                    },
                    onFilterChange = { address ->
                        viewModel.updateAddressFilter(address)
                    },
                    onPlaceClick = { place ->
                        cancelAction()
                        viewModel.getPlaceInfo(place.id)
                    },
                    onItemClick = { location ->
                        onItemClick(location)
                        viewModel.updateCurrentLocation(location.latitude, location.longitude)
                        scope.launch {
                            // The 1 ms delay suspends the coroutine, so the scroll runs only after
                            // this click handler and its state updates have finished.
                            delay(1L)
                            // Page 1 draws nothing unless a non-null locationSelected is supplied.
                            pagerState.scrollToPage(1)
                        }
                    }
                )
            }

            1 -> {
                // locationSelected is fixed at construction. When it is null, page 1 stays empty.
                if (locationSelected != null) {
                    DetailsContent(
                        location = locationSelected,
                        isLoading = viewModel.locationLoading,
                        onClose = {
                            viewModel.setLocationSelected(null)
                            scope.launch {
                                // The selection is cleared before the deferred scroll back to the
                                // list.
                                delay(1L)
                                pagerState.scrollToPage(0)
                            }
                        }
                    )
                }
            }
        }
    }
}
