package com.selrinix.selrinix_pw_sdk.domain.usecases

import com.selrinix.selrinix_pw_sdk.data.model.PaymentCardBodyModel
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.domain.model.PaymentResponse
import com.selrinix.selrinix_pw_sdk.utils.PaymentResult

import javax.inject.Inject

/**
 * Caso de uso responsable de procesar pagos utilizando tarjeta.
 *
 * Esta clase actúa como intermediario entre la capa de presentación y la capa de datos,
 * invocando al repositorio correspondiente para realizar la operación de pago.
 *
 * Está anotada con `@Inject` para ser gestionada por el sistema de Dependency Injection.
 *
 * @property repository Repositorio encargado de gestionar la comunicación con la capa de datos.
 */
class PaymentCardUseCase @Inject constructor(
    private val repository: ModuleRepository
) {
    /**
     * Invoca la operación para procesar un pago con tarjeta.
     *
     * @param environment Identificador del entorno de ejecución.
     * @param token Token de autorización del usuario.
     * @param transactionId Identificador único de la transacción.
     * @param paymentBodyModel Modelo con la información del pago.
     * @return Un objeto [PaymentResult] que contiene la respuesta del procesamiento del pago.
     */
    suspend operator fun invoke(
        environment: String,
        token: String,
        transactionId: String,
        paymentBodyModel: PaymentCardBodyModel
    ): PaymentResult<PaymentResponse> {
        // `environment`, `token` and `transactionId` are all Strings passed by position, so their
        // order must match `paymentCard`; the compiler would not catch a swap. The returned
        // `PaymentResult` is not mapped or checked here.
        return repository.paymentCard(environment, token, transactionId, paymentBodyModel)
    }
}
