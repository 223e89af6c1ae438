package com.selrinix.selrinix_pw_sdk.domain.usecases

import com.selrinix.selrinix_pw_sdk.data.model.PaymentYapeBodyModel
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

import javax.inject.Inject

/**
 * Caso de uso responsable de procesar pagos utilizando el método de pago Yape.
 *
 * Esta clase actúa como una capa intermedia entre la capa de presentación y la capa de datos,
 * invocando al repositorio correspondiente para realizar la operación de pago.
 *
 * Está anotada con `@Inject` para permitir su inyección automática mediante Dependency Injection.
 *
 * @param repository Repositorio encargado de gestionar la comunicación con la capa de datos.
 */
class PaymentYapeUseCase @Inject constructor(
    private val repository: ModuleRepository
) {
    /**
     * Invoca la operación para procesar un pago con Yape.
     *
     * @param environment Identificador del entorno de ejecución.
     * @param token Token de autorización del usuario.
     * @param transactionId Identificador único de la transacción.
     * @param paymentBodyModel Modelo con la información necesaria para realizar el pago con Yape.
     * @return Un objeto [PaymentResult] que contiene la respuesta del procesamiento del pago.
     */
    suspend operator fun invoke(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentYapeBodyModel
    ): PaymentResult<PaymentResponse> {
        // The three String arguments are positional and must keep the order `paymentYape`
        // declares, since a swap of `token` and `transactionId` would still compile. The
        // `PaymentResult` is returned exactly as the repository builds it.
        return repository.paymentYape(environment, token, transactionId, paymentBodyModel)
    }
}
