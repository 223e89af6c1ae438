/*
 * Supplies the body of each pager page, called with the page index and the current Composer. Page
 * 0 renders the station list, with callbacks built from the injected view model, scope, sheet
 * state, pager state and dialog flag. Page 1 renders details only when locationSelected is
 * non-null. Each branch wraps its content in its own replace group, so one page's content is never
 * reused for another page. Optional tracing brackets the whole call.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlinx.coroutines.CoroutineScope
import pe.jaltavex.portales.features.stationsMaps.model.ParkingModel
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscripotorListStationsContent

// Page 0 lists the stations, page 1 shows the details of the selected one.
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
internal class SubscriptorMapsPageContent(
    private val locations: List<ParkingModel>,
    private val places: List<ParkingModel>,
    private val scaffoldState: BottomSheetScaffoldState,
    private val cancelAction: () -> Unit,
    private val viewModel: SubscriptorRegisterViewModel,
    private val locationSelected: ParkingModel?,
    private val addressFilter: State<String>,
    private val onItemClick: (ParkingModel) -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val isShowingDialog: MutableState<Boolean>
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * The pager scope is unused, and $changed only goes to tracing, so this body never skips and
     * re-runs on every recomposition.
     */
    override fun invoke(
        `$this$HorizontalPager`: PagerScope,
        page: Int,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Records source location for Compose tooling and does not change what is drawn.
        sourceInformation(`$composer`, "C:SubscriptorRegisterScreenGMS.kt#8k37tq")
        // Trace events are emitted only while a trace is recording; the end call below has the
        // same guard, so start and end stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                190120857,
                `$changed`,
                -1,
                "pe.jaltavex.portales.features.stationsMaps.ui.SubscriptorMapsContent.<anonymous>.<anonymous> (SubscriptorRegisterScreenGMS.kt:455)"
            )
        }
        when (page) {
            0 -> {
                // Every branch must close the group it opens before leaving, or the composer's
                // group stack is left unbalanced.
                `$composer`.startReplaceGroup(-2129455135)
                sourceInformation(`$composer`, "461@19202L77,456@18931L1151")
                // True only when the sheet's settled value is Expanded; a partially expanded or
                // hidden sheet gives false.
                val isFullScreen = scaffoldState.bottomSheetState.currentValue == SheetValue.Expanded
                // Reading the state here subscribes this page to it, so each filter change
                // recomposes the list.
                val filter = addressFilter.value
                `$composer`.startReplaceGroup(-2129447537)
                sourceInformation(`$composer`, "CC(remember):SubscriptorRegisterScreenGMS.kt#9igjgp")
                // A manual remember: the dismiss lambda is rebuilt only when cancelAction changed
                // since the last pass or nothing is stored yet, and Composer.Empty marks that
                // first pass.
                val cancelChanged = `$composer`.changed(cancelAction)
                var onDismiss = `$composer`.rememberedValue()
                // Example: the first composition stores a new lambda; a later pass with the same
                // cancelAction reuses it, so the list gets a stable onDismiss.
                if (cancelChanged || onDismiss === Composer.Empty) {
                    onDismiss = { cancelAction() }
                    `$composer`.updateRememberedValue(onDismiss)
                }
                `$composer`.endReplaceGroup()
                // Unlike onDismiss, the three action callbacks are built by calls made on every
                // composition. onLocationSelect takes the view model, onDismissFilter adds
                // cancelAction, and onItemClick also needs the scope, sheet state, pager state and
                // dialog flag.
                SubscripotorListStationsContent(
                    locations = locations,
                    places = places,
                    isFullScreen = isFullScreen,
                    filter = filter,
                    onDismiss = onDismiss as () -> Unit,
                    onLocationSelect = ListLocationSelectAction(viewModel),
                    onDismissFilter = ListDismissAction(cancelAction, viewModel),
                    onItemClick = ListItemClickAction(onItemClick, viewModel, scope, scaffoldState, pagerState, isShowingDialog),
                    `$composer` = `$composer`,
                    `$changed` = 72,
                    `$default` = 0
                )
                `$composer`.endReplaceGroup()
            }

            1 -> {
                `$composer`.startReplaceGroup(-2129417450)
                sourceInformation(`$composer`, "*490@20159L510")
                // With no selected station, page 1 still opens and closes its group but draws
                // nothing. Details read locationLoading from the view model, and the refresh
                // action is given the view model, scope and pager state.
                locationSelected?.let { it ->
                    DetailsContent(
                        parkModel = it,
                        locationLoading = viewModel.locationLoading,
                        refreshAction = DetailsRefreshAction(
                            viewModel = viewModel,
                            scope = scope,
                            pagerState = pagerState
                        ),
                        `$composer` = `$composer`,
                        `$changed` = ParkingModel.`$stable`,
                        `$default` = 0
                    )
                }
                `$composer`.endReplaceGroup()
            }

            else -> {
                // Indices other than 0 and 1 still open and close a group and emit nothing, which
                // keeps the group structure consistent.
                `$composer`.startReplaceGroup(-1586871648)
                `$composer`.endReplaceGroup()
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
