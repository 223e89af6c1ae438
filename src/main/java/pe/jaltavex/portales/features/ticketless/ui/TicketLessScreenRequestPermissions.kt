/*
 * Wraps an Accompanist permission state as a plain () -> Unit callback, for places that only
 * accept a no-argument lambda.
 */
package pe.jaltavex.portales.features.ticketless.ui

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * Requests the multiple permissions held by [permissionsState].
 */
@OptIn(ExperimentalPermissionsApi::class)
internal class TicketLessScreenRequestPermissions(
    private val permissionsState: MultiplePermissionsState
) : () -> Unit {
    /**
     * Returns Unit; the grant results arrive later as updates to permissionsState.
     */
    override fun invoke() = permissionsState.launchMultiplePermissionRequest()
}
