package pe.jaltavex.portales.managers.location

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import pe.jaltavex.portales.data.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Implements LocationTracker so that its flow only ever emits Success, using a fixed default
 * location when no real fix is available.
 */
class DefaultLocationTracker(
    private val application: Application,
) : LocationTracker {

    // Usar lazy para inicializar el cliente solo cuando se necesite
    private val fusedLocationProviderClient: FusedLocationProviderClient by lazy {
        // Created on first access, so constructing the tracker does no work with Play Services.
        // The setting "apparka.location.client" names a stand-in for the phone's location service.
        System.getProperty("apparka.location.client")
            ?.let { Class.forName(it).getMethod("create", Context::class.java).invoke(null, application) as FusedLocationProviderClient }
            ?: LocationServices.getFusedLocationProviderClient(application)
    }

    /**
     * If the permission is missing, the failure reaches the catch below and ends in the default
     * location, never an error.
     */
    @SuppressLint("MissingPermission") // Recuerda verificar permisos antes de llamar a esta función
    override suspend fun getCurrentLocationV2(): Flow<Resource<Location>> {
        // Cold flow: each collection makes a new location request.
        return flow {
            try {
                val location = suspendCancellableCoroutine<Location?> { continuation ->
                    val task = fusedLocationProviderClient.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY,
                        null,
                    )

                    // The exception is checked first and cancellation second because reading
                    // result on a failed or cancelled task throws.
                    task.addOnCompleteListener { completedTask ->
                        val exception = completedTask.exception
                        if (exception != null) {
                            continuation.resumeWithException(exception)
                            return@addOnCompleteListener
                        }
                        if (completedTask.isCanceled) {
                            // Cancelling throws a CancellationException here, which the catch
                            // turns into the default location.
                            continuation.cancel()
                            return@addOnCompleteListener
                        }
                        continuation.resume(completedTask.result) // completedTask.result es la Location? que puede ser null
                    }
                }

                if (location != null) {
                    emit(Resource.Success<Location>(location))
                } else { // location es null si getCurrentLocation tuvo éxito pero no devolvió localización
                    // The same coordinates as the catch block; change both together.
                    val defaultLocation = Location("default").apply {
                        latitude = -12.0464
                        longitude = -77.0428
                    }
                    emit(Resource.Success<Location>(defaultLocation)) // Emitir éxito con ubicación por defecto
                }
            } catch (e: Exception) {
                // Ante cualquier fallo al obtener la ubicación se emite la ubicación por defecto.
                val defaultLocation = Location("default").apply {
                    latitude = -12.0464
                    longitude = -77.0428
                }
                emit(Resource.Success<Location>(defaultLocation))
            }
        }
    }
}
