package com.selrinix.selrinix_pw_sdk.domain.usecases

import com.selrinix.selrinix_pw_sdk.data.model.EventBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.EventModel
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.utils.OperationResult

import javax.inject.Inject

/**
 * Caso de uso responsable de enviar eventos.
 *
 * Esta clase actúa como capa intermedia entre la capa de presentación y el [ModuleRepository],
 * delegando la lógica de envío de eventos al repositorio correspondiente.
 *
 * Está anotada con `@Inject` para permitir su inyección automática mediante Dependency Injection.
 *
 * @param repository Instancia de [ModuleRepository] que proporciona la funcionalidad para enviar eventos.
 */
class EventUseCase @Inject constructor(
    private val repository: ModuleRepository
) {
    /**
     * Envía un evento utilizando los datos proporcionados.
     *
     * @param environment Identificador del entorno de ejecución.
     * @param token Token de autenticación del usuario.
     * @param transactionId Identificador único de la transacción asociada al evento.
     * @param eventBodyModel Modelo que contiene la información detallada del evento a enviar.
     *
     * @return [OperationResult] Objeto que representa el resultado de la operación, con encapsulamiento de éxito o error.
     */
    suspend operator fun invoke(
        environment: String,
        token: String,
        transactionId: String,
        eventBodyModel: EventBodyModel
    ): OperationResult<EventModel> {
        // All four arguments go through unchanged and the result comes back as is. The first three
        // are Strings passed by position, so their order must match `sendEvent`; a swap would
        // still compile.
        return repository.sendEvent(environment, token, transactionId, eventBodyModel)
    }
}
