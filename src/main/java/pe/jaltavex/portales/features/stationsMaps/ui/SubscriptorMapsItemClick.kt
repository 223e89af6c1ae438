/*
 * Handles a tap on a station by its index. It picks that ParkingModel, passes it to the caller and
 * the view model, shows the dialog, and then opens the sheet on page 1. Everything except the
 * sheet and pager moves runs directly inside the call.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel

@OptIn(ExperimentalMaterial3Api::class)
internal class SubscriptorMapsItemClick(
    private val viewModel: SubscriptorRegisterViewModel,
    private val locations: List<ParkingModel>,
    private val onItemClick: (ParkingModel) -> Unit,
    private val scope: CoroutineScope,
    private val isShowingDialog: MutableState<Boolean>,
    private val scaffoldState: BottomSheetScaffoldState,
    private val pagerState: PagerState,
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        viewModel.doNotChangedMarked()
        // An out-of-range index throws here, after doNotChangedMarked has already run.
        val location = locations[index]
        onItemClick(location)
        viewModel.updateCurrentLocation(location.latitude, location.longitude)
        isShowingDialog.value = true
        viewModel.loadLocation(location)
        // The sheet and pager moves suspend, so they run in the given scope and the click returns
        // at once.
        scope.launch {
            expandSheetAndScroll(
                scaffoldState = scaffoldState,
                pagerState = pagerState
            )
        }
    }
}
