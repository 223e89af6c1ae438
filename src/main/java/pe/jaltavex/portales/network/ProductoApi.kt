/*
 * Declares two Retrofit GETs with no parameters, which fetch the product banner list and the
 * promotion banner list.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.home.data.GetProductosResponse
import pe.jaltavex.portales.features.home.data.GetPromocionesResponse

import retrofit2.http.GET

@Singleton
interface ProductoApi {
    @GET("getListarProductoBannerV2")
    suspend fun getProductos(
    ): GetProductosResponse

    @GET("getListarPromocionBannerV2")
    suspend fun getPromociones(
    ): GetPromocionesResponse
}
