package com.selrinix.selrinix_pw_sdk.domain.usecases

import com.selrinix.selrinix_pw_sdk.data.model.LoadBodyModel
import com.selrinix.selrinix_pw_sdk.data.model.LoadModel
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.utils.LoadResult

import javax.inject.Inject

/**
 * Caso de uso responsable de enviar data loads.
 *
 * Esta clase actúa como una capa intermedia entre la capa de presentación y la capa de datos,
 * invocando al repositorio correspondiente para realizar la operación.
 *
 * Está anotada con `@Inject` para permitir su inyección automática mediante Dependency Injection.
 *
 * @param repository Repositorio encargado de gestionar la comunicación con la capa de datos.
 */
class SendLoadUseCase @Inject constructor(
    private val repository: ModuleRepository
) {
    /**
     * Invoca la operación para enviar un data load.
     *
     * @param environment Identificador del entorno de ejecución.
     * @param token Token de autorización del usuario.
     * @param transactionId Identificador único de la transacción.
     * @param loadBodyModel Modelo con la información necesaria para realizar el data load.
     * @return Un objeto [LoadResult] que contiene la respuesta del procesamiento del load.
     */
    suspend operator fun invoke(
        environment: String,
        token: String,
        transactionId: String,
        loadBodyModel: LoadBodyModel
    ): LoadResult<LoadModel> {
        // The result type here is `LoadResult`, not `OperationResult`, so callers handle a
        // different result type than for events or tokens. The positional Strings must follow the
        // order `sendLoad` declares.
        return repository.sendLoad(environment, token, transactionId, loadBodyModel)
    }
}
