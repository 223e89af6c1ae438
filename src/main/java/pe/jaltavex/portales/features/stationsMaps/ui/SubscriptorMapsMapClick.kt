/*
 * Map-tap callback that ignores the tapped coordinates and hides the dialog by clearing
 * isShowingDialog.
 */
package pe.jaltavex.portales.features.stationsMaps.ui

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng

internal class SubscriptorMapsMapClick(
    private val isShowingDialog: MutableState<Boolean>
) : Function1<LatLng, Unit> {
    override fun invoke(latLng: LatLng) {
        isShowingDialog.value = false
    }
}
