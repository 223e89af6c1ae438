/*
 * Converts a quotation with asRaw and sends it to the client-update endpoint, emitting the result
 * as a Resource of a customer model. The body runs again on every collection. A validation of 1
 * becomes Success, and any other value becomes Error with the server message. HTTP failures and
 * I/O failures become Error texts.
 */
package pe.jaltavex.portales.features.soat.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.soat.model.CustomerSoatModel
import pe.jaltavex.portales.features.soat.model.SoatCotizacionModel
import retrofit2.HttpException
import java.io.IOException

/**
 * As with buySoat, each collection calls the API again, and only HttpException and IOException are
 * turned into an error.
 */
internal fun updateClienteFlow(
    soatCotizacionModel: SoatCotizacionModel,
    repository: SoatRepository
): Flow<Resource<CustomerSoatModel>> = flow {
    try {
        val request = soatCotizacionModel.asRaw()
        val response = repository.api.updateClientSOATQuotation(request)
        when (response.validation) {
            1 -> {
                emit(Resource.Success(response.asModel()))
            }

            else -> {
                emit(Resource.Error(response.message))
            }
        }
    } catch (e: HttpException) {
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
    } catch (e: IOException) {
        emit(Resource.Error(e.message ?: "Error desconocido"))
    }
}
