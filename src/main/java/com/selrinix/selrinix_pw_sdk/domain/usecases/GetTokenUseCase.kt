package com.selrinix.selrinix_pw_sdk.domain.usecases

import com.selrinix.selrinix_pw_sdk.data.model.TokenModel
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository
import com.selrinix.selrinix_pw_sdk.utils.OperationResult

import javax.inject.Inject

/**
 * Caso de uso responsable de obtener un token a partir de los parámetros requeridos.
 *
 * Esta clase interactúa con [ModuleRepository] para delegar la generación del token.
 * Está anotada con `@Inject` para permitir su uso con inyección de dependencias.
 *
 * @param repository Fuente de datos que realiza la operación final de generación de token.
 */
class GetTokenUseCase @Inject constructor(
    private val repository: ModuleRepository
) {
    /**
     * Invoca la operación para obtener un token con los parámetros especificados.
     *
     * @param environment Tipo de entorno.
     * @param transactionId Identificador de la transacción.
     * @param requestSource Fuente de la solicitud.
     * @param merchantCode Código del comercio.
     * @param orderNumber Número de orden que originó la solicitud.
     * @param publicKey Clave pública del comercio.
     * @param amount Monto total de la operación.
     *
     * @return [OperationResult] con el token generado o un error.
     */
    suspend operator fun invoke(
        environment: String,
        transactionId: String,
        requestSource: String,
        merchantCode: String,
        orderNumber: String,
        publicKey: String,
        amount: String
    ): OperationResult<TokenModel> {
        // Named arguments are used because all seven parameters are Strings. Passing them by
        // position would let a swapped pair, such as `orderNumber` and `transactionId`, compile
        // without error. Any error travels back inside the returned `OperationResult`, unchanged.
        return repository.getToken(
            environment = environment,
            transactionId = transactionId,
            requestSource = requestSource,
            merchantCode = merchantCode,
            orderNumber = orderNumber,
            publicKey = publicKey,
            amount =  amount
        )
    }
}
