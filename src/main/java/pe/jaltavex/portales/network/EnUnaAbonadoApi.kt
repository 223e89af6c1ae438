/*
 * Declares Retrofit POST calls for subscriber contracts: listing contracts, reading one contract's
 * details, and updating a plate or the user on it. Every call sends a request body and returns the
 * matching raw response type.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.enuna.data.abonado.AbonadoContratoRawRequest
import pe.jaltavex.portales.features.enuna.data.abonado.AbonadoContratoRawResponse
import pe.jaltavex.portales.features.enuna.data.abonado.ContratoDetalleRawResponse
import pe.jaltavex.portales.features.enuna.data.abonado.GetContratoDetailsRawRequest
import pe.jaltavex.portales.features.enuna.data.abonado.UpdatePlacaRawRequest
import pe.jaltavex.portales.features.enuna.data.abonado.UpdatePlacasRawResponse
import pe.jaltavex.portales.features.enuna.data.abonado.UpdateUserRawRequest
import pe.jaltavex.portales.features.enuna.data.abonado.UpdateUserRawResponse

import retrofit2.http.Body
import retrofit2.http.POST

@Singleton
interface EnUnaAbonadoApi {

    /**
     * AbonadoApi.getContratos uses the same getContrato path but posts and decodes different
     * types. Both pairs of models must match what that endpoint accepts and returns.
     */
    @POST("getContrato")
    suspend fun getContratos(
        @Body request: AbonadoContratoRawRequest
    ): AbonadoContratoRawResponse

    @POST("getAbonado")
    suspend fun getContratoDetails(
        @Body request: GetContratoDetailsRawRequest
    ): ContratoDetalleRawResponse

    @POST("setPlacaUsuario")
    suspend fun updateAbonadoPlaca(
        @Body request: UpdatePlacaRawRequest
    ): UpdatePlacasRawResponse

    @POST("setActualizaUsuario")
    suspend fun updateAbonadoUser(
        @Body request: UpdateUserRawRequest
    ): UpdateUserRawResponse

}
