/*
 * Turns a SOAT quotation into a purchase request and calls the API each time the returned cold
 * flow is collected, emitting a Success or an Error Resource. Only HttpException is caught, so any
 * other failure reaches the collector as an exception.
 */
package pe.jaltavex.portales.features.soat.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.login.model.UserModel
import pe.jaltavex.portales.features.pickcard.model.PaymentTokenModel
import pe.jaltavex.portales.features.soat.model.PurchaseSoatTransactionModel
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel
import retrofit2.HttpException

internal fun buySoatFlow(
    soatCotizacionModel: SoatCotizacionModel,
    user: UserModel,
    deveiceId: String,
    cardSelected: PaymentTokenModel?,
    repository: SoatRepository
): Flow<Resource<PurchaseSoatTransactionModel>> = flow {
    try {
        val request = soatCotizacionModel.asRequest(
            user, deveiceId, cardSelected
        )
        // The request is built inside try, so an HTTP failure from this call is mapped below
        // instead of ending the flow.
        val response = repository.api.purchaseSOAT(request)
        // Only a validation of 1 counts as success; any other value, such as 0, passes the
        // server's message on as the error text.
        when (response.validation) {
            1 -> {
                emit(Resource.Success(response.asModel()))
            }

            else -> {
                emit(Resource.Error(response.message))
            }
        }
    } catch (e: HttpException) {
        // Only 500 and 401 get fixed texts; for example, a 404 falls to else and uses the HTTP
        // status message, or the generic text if that is null.
        when (e.code()) {
            500 -> {
                emit(Resource.Error("Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."))
            }

            401 -> {
                emit(Resource.Error("401 Unauthorized"))
            }

            else -> {
                emit(Resource.Error(e.message() ?: "Error desconocido"))
            }
        }
    }
}
