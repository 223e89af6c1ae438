/*
 * Declares the Retrofit endpoints for a points program: reading points, joining and leaving,
 * listing active, past and assigned benefits, viewing one benefit, assigning it, and listing and
 * assigning it per parking lot. Most calls send no user id, so these methods never choose the
 * account. The two id-based GETs put an integer in the path, and the two assignments post a
 * request body.
 */
package pe.jaltavex.portales.network

import javax.inject.Singleton

import pe.jaltavex.portales.features.apparkilometros.data.AfiliarPuntosResponse
import pe.jaltavex.portales.features.apparkilometros.data.GetBeneficioResponse
import pe.jaltavex.portales.features.apparkilometros.data.ListarBeneficioActivosResponse
import pe.jaltavex.portales.features.apparkilometros.data.ListarBeneficioAsignadoResponse
import pe.jaltavex.portales.features.apparkilometros.data.ListarBeneficioHistorialResponse
import pe.jaltavex.portales.features.apparkilometros.data.ListarBeneficioPlayaResponse
import pe.jaltavex.portales.features.apparkilometros.data.PuntosResponse
import pe.jaltavex.portales.features.apparkilometros.data.SetBeneficioAsignarRequest
import pe.jaltavex.portales.features.apparkilometros.data.SetBeneficioAsignarResponse
import pe.jaltavex.portales.features.apparkilometros.data.SetBeneficioPlayaAsignarRequest
import pe.jaltavex.portales.features.apparkilometros.data.SetBeneficioPlayaAsignarResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

@Singleton
interface ApparkilometrosApi {

    @GET("getObtenerPuntos")
    suspend fun getPuntosByUser(
    ): PuntosResponse

    /**
     * Joining and leaving are both GETs with no body that return AfiliarPuntosResponse. A caller
     * can tell the results apart only by which method it called.
     */
    @GET("setAfiliarPuntos")
    suspend fun setAfiliarPuntos(
    ): AfiliarPuntosResponse

    @GET("setDesafiliarPuntos")
    suspend fun setDesafiliarPuntos(
    ): AfiliarPuntosResponse

    @GET("getListarBeneficioActivos")
    suspend fun getListarBeneficioActivos(
    ): ListarBeneficioActivosResponse

    /**
     * The Int id is converted to text and substituted for {id}.
     */
    @GET("getBeneficio/{id}")
    suspend fun getBeneficio(@Path("id") id: Int): GetBeneficioResponse

    @GET("getListarBeneficioHistorial")
    suspend fun getListarBeneficioHistorial(
    ): ListarBeneficioHistorialResponse

    @GET("getListarBeneficioAsignado")
    suspend fun getListarBeneficioAsignado(
    ): ListarBeneficioAsignadoResponse

    @POST("setBeneficioAsignar")
    suspend fun setBeneficioAsignar(
        @Body body: SetBeneficioAsignarRequest,
    ): SetBeneficioAsignarResponse

    /**
     * Lists the lots for a single benefit, using its id in the path. Assigning a benefit to a lot
     * is the separate POST below, which takes a request body.
     */
    @GET("getListarBeneficioPlaya/{id}")
    suspend fun getListarBeneficioPlaya(@Path("id") idBeneficio: Int): ListarBeneficioPlayaResponse

    @POST("setBeneficioPlayaAsignar")
    suspend fun setBeneficioPlayaAsignar(
        @Body body: SetBeneficioPlayaAsignarRequest,
    ): SetBeneficioPlayaAsignarResponse
}
