/*
 * Declares Retrofit POST calls for access-pass contracts: listing contracts, listing subscribers
 * and updating a subscriber's pass id. All three send a request body rather than path values.
 */
package pe.jaltavex.portales.network

import pe.jaltavex.portales.features.ctrlpassSubscriptor.data.ContratoControlPassAbonadoRequest
import pe.jaltavex.portales.features.ctrlpassSubscriptor.data.ContratoControlPassAbonadosResponse
import pe.jaltavex.portales.features.ctrlpassSubscriptor.data.ContratoControlPassRequest
import pe.jaltavex.portales.features.ctrlpassSubscriptor.data.ContratoControlPassResponse
import pe.jaltavex.portales.features.ctrlpassSubscriptor.data.UpdateContratoControlPassAbonadoRequest
import pe.jaltavex.portales.features.ctrlpassSubscriptor.data.UpdateContratoControlPassAbonadoResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface ControlPassApi {
    @POST("getContratoControlPass")
    suspend fun getContratos(
        @Body request: ContratoControlPassRequest
    ): ContratoControlPassResponse

    /**
     * EnUnaAbonadoApi.getContratoDetails uses the same relative path getAbonado but decodes it
     * into a different response type. Any change to that endpoint affects both models.
     */
    @POST("getAbonado")
    suspend fun getAbonados(
        @Body request: ContratoControlPassAbonadoRequest
    ): ContratoControlPassAbonadosResponse

    @POST("setActualizaControlPassId")
    suspend fun updateAbonados(
        @Body request: UpdateContratoControlPassAbonadoRequest
    ): UpdateContratoControlPassAbonadoResponse
}
