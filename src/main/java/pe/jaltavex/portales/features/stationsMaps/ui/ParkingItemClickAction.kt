/*
 * Handles a tap on a parking item. It first notifies the caller, then points the view model at the
 * item's coordinates and loads the item's location. After that, a coroutine partially expands the
 * bottom sheet, moves the pager to page 1 and raises the dialog flag. The three calls before the
 * launch run synchronously, ahead of any UI motion.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
class ParkingItemClickAction(
    private val onItemClick: (ParkingModel) -> Unit,
    private val viewModel: SubscriptorRegisterViewModel,
    private val scope: CoroutineScope,
    private val scaffoldState: BottomSheetScaffoldState,
    private val pagerState: PagerState,
    private val isShowingDialog: MutableState<Boolean>
) : (ParkingModel) -> Unit {
    override fun invoke(item: ParkingModel) {
        onItemClick.invoke(item)
        viewModel.updateCurrentLocation(
            latitude = item.latitude, longitude = item.longitude
        )
        viewModel.loadLocation(item = item)
        scope.launch {
            scaffoldState.bottomSheetState.partialExpand()
            // A one-millisecond suspension sits between the sheet change and the page scroll.
            delay(1)
            pagerState.scrollToPage(1)
            // The flag is set only after the scroll returns.
            isShowingDialog.value = true
        }
    }
}
