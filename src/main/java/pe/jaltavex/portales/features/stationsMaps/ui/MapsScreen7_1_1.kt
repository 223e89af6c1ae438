package pe.jaltavex.portales.features.stationsMaps.ui

import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.ExperimentalPermissionsApi

/**
 * Launches a permission request for multiple permissions.
 *
 * @param permissionsState The state of the multiple permissions.
 */
@OptIn(ExperimentalPermissionsApi::class)
class MapsScreen7_1_1(private val permissionsState: MultiplePermissionsState) : () -> Unit {
    /**
     * The result is not returned. Grant results arrive later through permissionsState.
     */
    override fun invoke() = permissionsState.launchMultiplePermissionRequest()
}
