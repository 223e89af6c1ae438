/*
 * Declares a suspending call that returns a flow of Resource-wrapped Location values.
 */
package pe.jaltavex.portales.managers.location

import android.location.Location
import kotlinx.coroutines.flow.Flow
import pe.jaltavex.portales.data.Resource

interface LocationTracker {
    suspend fun getCurrentLocationV2(): Flow<Resource<Location>>
}
