/*
 * Wraps the products and promotions API calls in cold flows, so each collection makes a fresh
 * request on the IO dispatcher. A flow that completes normally emits one Resource: Success with
 * mapped models when the server validates and returns entries, otherwise Error with a message.
 * Both methods share only the injected api and keep no state between calls.
 */
package pe.jaltavex.portales.features.home.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import pe.jaltavex.portales.data.Resource
import pe.jaltavex.portales.features.home.model.ProductoModel
import pe.jaltavex.portales.features.home.model.PromocionModel
import pe.jaltavex.portales.network.ProductoApi

import retrofit2.HttpException

@Singleton
class ProductoRepository @Inject constructor(
    private val api: ProductoApi
) {
    suspend fun getProductos(): Flow<Resource<List<ProductoModel>>> =
        flow {
            // Only HttpException is caught; other failures, such as network IOExceptions,
            // propagate to the collector.
            try {
                val response: GetProductosResponse = api.getProductos()
                // Success needs both validation == 1 and a non-empty list, so validation 1 with
                // zero products still becomes an Error carrying the server's message.
                if (response.validation == 1 && response.productos.isNotEmpty()) {
                    val domainList: List<ProductoModel> = response.productos.map {
                        // Resolves to the ProductoEntity.asModel extension, so empty externalURL
                        // values become null.
                        it.asModel()
                    }
                    emit(Resource.Success(data = domainList))
                } else {
                    emit(Resource.Error(message = response.message, data = emptyList()))
                }
            } catch (e: HttpException) {
                // HTTP 500 gets a fixed user-facing message and an empty data list instead of the
                // server's text.
                if (e.code() == 500) {
                    emit(
                        Resource.Error(
                            message = "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde.",
                            data = emptyList()
                        )
                    )
                } else {
                    // Other HTTP status codes surface Retrofit's status message and pass no data.
                    emit(
                        Resource.Error(
                            message = e.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."
                        )
                    )
                }
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Same contract as getProductos, applied to promotions and mapped through
     * PromocionEntity.asModel.
     */
    suspend fun getPromociones(): Flow<Resource<List<PromocionModel>>> =
        flow {
            try {
                val response: GetPromocionesResponse = api.getPromociones()
                if (response.validation == 1 && response.promociones.isNotEmpty()) {
                    val domainList: List<PromocionModel> = response.promociones.map {
                        it.asModel()
                    }
                    emit(Resource.Success(data = domainList))
                } else {
                    emit(Resource.Error(message = response.message, data = emptyList()))
                }
            } catch (e: HttpException) {
                if (e.code() == 500) {
                    emit(
                        Resource.Error(
                            message = "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde.",
                            data = emptyList()
                        )
                    )
                } else {
                    emit(
                        Resource.Error(
                            message = e.message() ?: "Ha ocurrido un error inesperado. Por favor, inténtalo nuevamente más tarde."
                        )
                    )
                }
            }
        }.flowOn(Dispatchers.IO)
}
