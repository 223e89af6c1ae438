/*
 * Clears the selected location in the view model. A coroutine then waits one millisecond and
 * scrolls the pager back to page 0.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel

class ResetLocationAction(
    private val viewModel: SubscriptorRegisterViewModel, private val scope: CoroutineScope,
    private val pagerState: PagerState
) : () -> Unit {
    override fun invoke() {
        // The selection is cleared synchronously, before the scroll is scheduled.
        viewModel.setLocationSelected(item = null)
        scope.launch {
            delay(1)
            pagerState.scrollToPage(page = 0)
        }
    }
}
