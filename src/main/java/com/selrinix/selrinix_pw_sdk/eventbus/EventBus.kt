package com.selrinix.selrinix_pw_sdk.eventbus

import androidx.core.util.Consumer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * Un EventBus (bus de eventos) interno basado en `SharedFlow` que permite la comunicación desacoplada
 * entre componentes mediante eventos tipados.
 *
 * Ideal para publicar y suscribirse a eventos dentro de una aplicación Android usando
 * corrutinas, evitando dependencias directas entre emisores y receptores.
 *
 * ## Publicar un evento:
 * ```
 * scope.launch {
 *     EventBus.publish(UserLoggedInEvent("username"))
 * }
 * ```
 *
 * ## Suscribirse a un tipo de evento:
 * ```
 * lifecycleScope.launchWhenStarted {
 *     eventBus.subscribe<UserLoggedInEvent> { event ->
 *         Log.d("LOGIN", "Usuario logueado: ${event.username}")
 *     }
 * }
 * ```
 *
 * ## Suscripción desde Java (sin corrutinas):
 * ```
 * eventBus.subscribeJava(UserLoggedInEvent::class.java) { event ->
 *     Log.d("LOGIN", "Usuario logueado: ${((UserLoggedInEvent) event).getUsername()}")
 * }
 * ```
 *
 * @see SharedFlow
 */
object EventBus {
    /**
     * Flujo compartido mutable que emite eventos internamente.
     */
    private val _events = MutableSharedFlow<Any>()

    /**
     * Flujo público de solo lectura para observar eventos publicados.
     */
    val events = _events.asSharedFlow()

    /**
     * Publica un nuevo evento al [SharedFlow].
     *
     * @param event El objeto de evento a emitir.
     */
    suspend fun publish(event: Any) = _events.emit(event)

    /**
     * Suscribe un callback de Kotlin para un tipo específico de evento.
     *
     * @param T Tipo de evento al cual suscribirse.
     * @param onEvent Lambda que se invoca cuando se recibe un evento del tipo especificado.
     */
    suspend inline fun <reified T : Any> subscribe(crossinline onEvent: (T) -> Unit) {
        // This call suspends for as long as the calling coroutine lives, because a `SharedFlow`
        // never completes. The flow has no replay, so only events published after collection
        // starts arrive. Subtypes of `T` match too.
        events.filterIsInstance<T>().collectLatest { event ->
            GlobalScope.coroutineContext.ensureActive()
            onEvent(event)
        }
    }

    /**
     * Suscribe un callback al bus de eventos desde Java.
     *
     * @param clazz Clase del tipo de evento.
     * @param consumer Callback de tipo [Consumer] que será invocado con cada nuevo evento.
     * @return El [Job] de la suscripción; cancelarlo la detiene.
     */
    fun subscribeJava(clazz: Class<*>, consumer: Consumer<Any>): Job {
        // `isInstance` matches subclasses and implementers of `clazz`, not only the exact class.
        val filteredEvents = events.filter { clazz.isInstance(it) }

        // The caller cancels the returned `Job` when it is destroyed, to stop this collection.
        return GlobalScope.launch {
            // The flow has no buffer, so each `publish` suspends until this collector takes the
            // event. A slow consumer holds up every publisher.
            filteredEvents.collect { event ->
                coroutineContext.ensureActive() // Permite cancelación
                // `GlobalScope.launch` with no dispatcher runs on `Dispatchers.Default`. The
                // consumer is therefore called off the main thread and must switch threads before
                // touching views.
                consumer.accept(event)
            }
        }
    }
}
